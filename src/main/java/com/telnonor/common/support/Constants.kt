/*
 * Holds the app's shared string keys as compile-time constants in one companion object: navigation
 * route paths, argument keys passed between screens, fragment keys, SP_KEY names and event action
 * names. Both sides of a route, argument or event must use the same constant, since matching is on
 * the exact string.
 */
package com.telnonor.common.support

class Constants {


    companion object{
        const val KEY_BUGLY = "YOUR_BUGLY_APP_ID"

        /**
         * 路由
         */
        const val PATH_MAIN_MAINACTIVITY = "/main/MainActivity"//Mainactivity
        /**
         * Route values follow a /group/Name pattern, and each value here is distinct, so no two
         * screens share a path.
         */
        const val PATH_WEB_VIEW = "/webview/WebviewActivity"//webview入口
        const val PATH_LOGIN_LOGIN = "/login/LoginActivity"//登录界面
        const val PATH_ME_SETTING = "/me/SettingActivity"//设置界面
        /**
         * Shares its comment with PATH_ME_ADDCOMPANYMESSAGE but points to a different screen path.
         */
        const val PATH_ME_ADDCOMPANY = "/me/AddCompanyActivity"//加入企业
        const val PATH_LOGIN_REGIEST = "/login/RegiestActivity"//注册界面
        const val PATH_ME_IDEA = "/me/IdeaActivity"//意见反馈
        const val PATH_ME_QUESTION = "/me/QuestionActivity"//常见问题
        const val PATH_ME_ABOUT = "/me/AboutActivity"//关于我们
        const val PATH_COMMENT = "/me/CommentActivity"//我要点评
        const val PATH_ID_PIC = "/idpic/IdPicActivity"//证件照(拍摄)
        const val PATH_LOGIN_UPDATE_PASSWORD = "/login/UpdatePasswordActivity"//忘记密码
        const val PATH_LOGIN_UPDATE_PASSWORD_CHECK = "/login/UpdatePasswordCheckActivity"//校验修改密码
        /**
         * Unlike the other routes, the name segment here is lowercase rather than an Activity
         * class name.
         */
        const val PATH_ADVERTISING_ADVERTISING = "/main/advertising"
        /**
         * An argument key, not a route path, though it sits among the routes.
         */
        const val PARAMETER_ADVERTISING_IV_PATH = "parameter_advertising_iv_path"
        const val PATH_HOME_NEWS_CONTENT = "/main/NewsContentActivity"
        const val PATH_HOME_NEWS = "/main/NewsActivity"
        /**
         * A separate route from PATH_HOME_NEWS; the trailing 1 is part of the path string.
         */
        const val PATH_HOME_NEWS1 = "/main/NewsActivity1"
        /**
         * PATH_HOME_ constants are split across groups: this one and PATH_POLICY use /home, while
         * PATH_HOME_NEWS and PATH_HOME_NEWS_CONTENT use /main.
         */
        const val PATH_HOME_SEARCH = "/home/SearchActivity"
        const val PATH_NEWS_LIST = "/main/NewsListActivity"
        const val PATH_ADVERTISING_GUIDE = "/main/GuideActivity"
        const val PATH_ME_COMPANY = "/me/CompanyActivity"
        const val PATH_ID_PIC_SHOW = "/idpic/IdPicShowActivity"//证件照(预览)
        const val PATH_POLICY = "/home/PolicyActivity"
        const val PATH_ENT_CODE = "/enterprisecode/EnterpriseCodeActivity"//企业码
        const val PATH_ME_ADDCOMPANYMESSAGE = "/me/AddCompanyMessageActivity"//加入企业

        /**
         * webview
         */
        const val PARAMETER_WEBVIEW_URL_PATH = "parameter_webview_url_path"
        /**
         * Argument keys for the webview entry, alongside PARAMETER_WEBVIEW_URL_PATH above.
         */
        const val PARAMETER_WEBVIEW_NAME_PATH = "parameter_webview_name_path"
        const val PARAMETER_WEBVIEW_ID_PATH = "parameter_webview_id_path"

        /**
         * Fragment key values are the lowercase form of their constant names.
         */
        const val FRAGMENT_HOME = "fragment_home"
        const val FRAGMENT_ME = "fragment_me"
        const val FRAGMENT_MESSAGE = "fragment_message"
        const val FRAGMENT_INFORMATION = "fragment_information"
        const val FRAGMENT_SERVICE = "fragment_service"

        const val FRAGMENT_REGIEST_GUIDE_FRAGMENT1 = "fragment_regiest_guide_fragment1"
        const val FRAGMENT_REGIEST_GUIDE_FRAGMENT2 = "fragment_regiest_guide_fragment2"
        const val FRAGMENT_REGIEST_GUIDE_FRAGMENT3 = "fragment_regiest_guide_fragment3"
        const val FRAGMENT_ADD_COMPANY = "fragment_add_company"
        const val FRAGMENT_ADD_COMPANY_MESSAGE = "fragment_add_company_message"
        const val FRAGMENT_ID_PIC = "fragment_id_pic"
        const val FRAGMENT_ENTERPRISE_CODE = "fragment_enterprise_code"
        const val FRAGMENT_SEARCH_SERVICE = "fragment_search_service"
        const val FRAGMENT_SEARCH_RDZC = "fragment_search_rdzc"
        const val FRAGMENT_SEARCH_ZXZC = "fragment_search_zxzc"


        /**
         * Values mix uppercase copies of the names with lowercase forms, so use the constant
         * rather than a retyped string or the key will not match.
         */
        const val SP_KEY_IS_SHOW_SERVER = "SP_KEY_IS_SHOW_SERVER"
        const val SP_KEY_LOGIN_COMP_CODE = "sp_key_login_comp_code"
        const val SP_KEY_LOGIN_COMP_NAME = "sp_key_login_comp_name"
        const val SP_KEY_LOGIN_IMG = "sp_key_login_img"
        const val SP_KEY_LOGIN_ID = "sp_key_login_id"
        const val SP_KEY_USER_IS_SHOW_RZ = "SP_KEY_USER_IS_SHOW_RZ"
        const val SP_KEY_USER_INFO_NAME = "SP_KEY_USER_INFO_NAME"
        const val SP_KEY_NET_APP_VERSION = "sp_key_net_app_version"
        const val SP_KEY_REGIEST_TIME = "sp_key_regiest_time"
        const val SP_KEY_AUTHENTICATION_TYPE = "sp_key_authentication_type"
        const val SP_KEY_IS_FIRST_LOGIN = "sp_key_is_first_login"
        const val SP_KEY_SEND_GUIDE_IDMD_DATA = "sp_key_send_guide_idmd_data"
        const val SP_KEY_SEND_GUIDE_VERIFY_DATA = "sp_key_send_guide_verify_data"
        const val SP_KEY_RECENTLY_RDZC_MUNU_DATA = "sp_key_recently_rdzc_munu_data"
        const val SP_KEY_HISTORY_DATA = "sp_key_history_data"

        /**
         * 通用
         */
        const val PARAMETER_REGIEST_DATE_PATH = "parameter_regiest_date_path"
        /**
         * Argument keys shared across screens rather than tied to one route.
         */
        const val PARAMETER_PIC_SHOW_TITLE_PATH = "parameter_pic_show_title_path"


        /**
         * rxbus
         */
        const val ACTION_CHECK_ME_FRAGMENT = "action_check_me_fragment"
        //消息刷新
        const val ACTION_REFRESH_ME_FRAGMENT = "ACTION_REFRESH_ME_FRAGMENT"
        /**
         * Action strings are compared by exact value; ACTION_REFRESH_ME_FRAGMENT and
         * ACTION_REFRESH_LOGIN_DATA use uppercase values, the rest lowercase.
         */
        const val ACTION_CHECK_ADD_COMPANY_FRAGMENT = "action_check_add_company_fragment"
        /**
         * The value spells messge, unlike the constant name, so anything matching the raw string
         * must use that spelling.
         */
        const val ACTION_CHECK_ADD_COMPANY_MESSAGE_FRAGMENT = "action_check_add_company_messge_fragment"
        const val ACTION_ADD_COMPANY_FINISH = "action_add_company_finish"
        const val ACTION_REFRESH_LOGIN_DATA = "ACTION_REFRESH_LOGIN_DATA"
        //搜索
        const val ACTION_SEARCH_DATA = "action_search_data"
    }
}
