/*
 * Binds home menu entries as square tiles, each with a title and a Glide-loaded image. A click
 * first records the entry in a recently-used list of names, stored as JSON in SpUtils. It then
 * routes to the login screen when no login id is stored. Otherwise it opens the web view with the
 * entry's url, extended by a company_id parameter. The recently-used list is written before the
 * login check, so it updates even when the user is sent to log in.
 */
package com.telnonor.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.telnonor.bean.HomeMenuBean
import com.telnonor.common.support.Constants
import com.telnonor.common.utils.DpUtils
import com.telnonor.common.utils.ScreenUtils
import com.telnonor.common.utils.SpUtils
import com.telnonor.home.R

class HomeMenuAdapter(data: MutableList<HomeMenuBean>) : BaseQuickAdapter<HomeMenuBean, BaseViewHolder>(
        R.layout.home_menu_item_view,
        data){
    override fun convert(helper: BaseViewHolder, item: HomeMenuBean) {


        // Each tile side is a quarter of the screen width minus 34dp; for example, a 1080px screen
        // at density 3 gives (1080 - 102) / 4 = 244px.
        val screenWidth = ScreenUtils.getScreenWidth(context) - DpUtils.dp2px(34f)

        val ll = helper.getView<LinearLayout>(R.id.home_item_menu_ll)
        val layoutParams = ll.layoutParams
        layoutParams.width = screenWidth /4
        layoutParams.height = screenWidth/4
        ll.layoutParams = layoutParams

        helper.setText(R.id.home_item_menu_tv_title, item.name)

        val homeMenuIv = helper.getView<ImageView>(R.id.home_item_menu_iv)

        Glide.with(context).load(item.img).into(homeMenuIv)

        helper.itemView.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                val gson = Gson()
                val arrayData = ArrayList<String?>()

                val localSpData = SpUtils.getString(Constants.SP_KEY_RECENTLY_RDZC_MUNU_DATA)
                val menuName = item.name

                // When nothing is stored yet, the list starts as just this name, for example
                // ["B"].
                if (TextUtils.isEmpty(localSpData)) {
                    arrayData.add(menuName)
                    SpUtils.put(Constants.SP_KEY_RECENTLY_RDZC_MUNU_DATA,
                            gson.toJson(arrayData))
                } else {

                    val listType = object : TypeToken<List<String>>() {}.type
                    val localMenuList: List<String> =
                            gson.fromJson(localSpData, listType)
                    arrayData.clear()
                    arrayData.addAll(localMenuList)
                    var isContain = false
                    var index = -1
                    // Records the index of the last entry equal to this name, so the old copy can
                    // be removed and the name moved to the front; for example [A, B, C] with B
                    // clicked becomes [B, A, C].
                    for (i in arrayData.indices) {
                        if (arrayData.get(i) == menuName) {
                            isContain = true
                            index = i
                        }
                    }
                    if (isContain) {
                        arrayData.removeAt(index)
                    }
                    arrayData.add(0, menuName)
                    val jsonData = Gson().toJson(arrayData)
                    SpUtils.put(Constants.SP_KEY_RECENTLY_RDZC_MUNU_DATA,
                            jsonData)
                }

                if (TextUtils.isEmpty(SpUtils.getString(Constants.SP_KEY_LOGIN_ID))){
                    ARouter.getInstance().build(Constants.PATH_LOGIN_LOGIN).navigation()
                } else {
                    // 用户已经登录
                    val loginId = SpUtils.getString(Constants.SP_KEY_LOGIN_ID)
                     var webUrl = item.url
                    // A null url becomes an empty string. Otherwise company_id is added with &
                    // when the url already has a query and with ? when it does not; for example
                    // path?a=1 becomes path?a=1&company_id=<login id>.
                    if (webUrl == null)
                    {
                        webUrl = ""
                    } else if (webUrl.contains("?"))
                    {
                        webUrl = "$webUrl&company_id=$loginId"
                    } else {
                        webUrl = "$webUrl?company_id=$loginId"
                    }

                    ARouter.getInstance().build(Constants.PATH_WEB_VIEW)
                        .withString(Constants.PARAMETER_WEBVIEW_NAME_PATH, item.name).withString(
                    Constants.PARAMETER_WEBVIEW_URL_PATH,webUrl)
                    .navigation()
                }

            }
        })

    }

}
