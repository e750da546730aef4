package com.telnonor.me

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.telnonor.common.base.BaseVmActivity
import com.telnonor.common.support.Constants
import com.telnonor.common.utils.PackageUtils
import com.telnonor.me.databinding.ActivityAboutBinding

@Route(path = Constants.PATH_ME_ABOUT)
class AboutActivity : BaseVmActivity<ActivityAboutBinding>(),
        View.OnClickListener {
    override fun getLayoutId() = R.layout.activity_about

    override fun initData() {
        findViewById<TextView>(R.id.about_tv_copyright).text =
                "Copyright 2021\n" + "示例机构版权所有"
        // The version field shows whatever PackageUtils.versionName returns for this context.
        findViewById<TextView>(R.id.about_tv_version_code).text =
                PackageUtils.versionName(this)
        findViewById<ImageView>(R.id.about_iv_back).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.about_rl_idea).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // A null view or any other id falls through and does nothing.
        when (v?.id) {
            R.id.about_iv_back -> finish()
            R.id.about_rl_idea ->
                ARouter.getInstance().build(Constants.PATH_ME_IDEA).navigation()
        }
    }
}
