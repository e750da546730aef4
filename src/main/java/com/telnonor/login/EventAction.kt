/*
 * Holds string constants in a companion object: action names for steps of the registration flow
 * and one app login encryption constant.
 */
package com.telnonor.login

/**
 * Every member lives in the companion object, so callers read each one as EventAction.NAME without
 * creating an instance.
 */
class EventAction {

    companion object {

        //注册成功
        const val ACTION_REGIEST_FINISH = "ACTION_REGIEST_finish"

        /**
         * 返回注册第二页
         */
        const val ACTION_REGIEST_SHOW_GUIDE_FRAGMENT2 = "action_regiest_show_guide_fragment2"

        /**
         * 返回注册第三页
         */
        const val ACTION_REGIEST_SHOW_GUIDE_FRAGMENT3 = "action_regiest_show_guide_fragment3"


        /**
         * 显示企业类型弹出框
         */
        const val ACTION_REGIEST_SHOW_ENTERPRISE_TYPE_DIALOG = "action_regiest_show_enterprise_type_dialog"

        //app登录加密盐
        const val APP_ENCRYPT_SKEWING = "REPLACE_ME_16CHR"
    }
}
