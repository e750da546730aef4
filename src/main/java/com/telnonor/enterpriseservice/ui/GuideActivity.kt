/*
 * Shows a swipeable banner of three bundled guide images and reveals an enter image only on the
 * last page. initData fills the banner, registers this activity as its page listener, and stores a
 * first-login flag of 1 in preferences. The flag is therefore written as soon as the guide opens,
 * whether or not the user reaches the end. Tapping the enter image opens the main screen and
 * finishes this activity.
 */
package com.telnonor.enterpriseservice.ui

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.telnonor.common.base.BaseActivity
import com.telnonor.common.support.Constants
import com.telnonor.common.utils.SpUtils
import com.telnonor.enterpriseservice.R
import com.telnonor.enterpriseservice.adapter.GuideAdapter
import com.telnonor.enterpriseservice.databinding.ActivityGuideBinding
import com.youth.banner.Banner
import com.youth.banner.listener.OnPageChangeListener

@Route(path = Constants.PATH_ADVERTISING_GUIDE)
class GuideActivity : BaseActivity<ActivityGuideBinding>()
    , OnPageChangeListener {
    /**
     * Used only to set the adapter; the page listener is attached through a second lookup of the
     * same view.
     */
    private var guideBanner: Banner<Int, GuideAdapter>? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_guide
    }

    override fun initData(savedInstanceState: Bundle?) {
        ARouter.getInstance().inject (this)
        val list = mutableListOf(
                R.mipmap.advertising_guide_iv1,
                R.mipmap.advertising_guide_iv2,
                R.mipmap.advertising_guide_iv3
        )
        guideBanner = findViewById(R.id.advertising_guide_banner)
        guideBanner?.setAdapter(GuideAdapter(list))
        val guideBannerView: Banner<Int, GuideAdapter> =
                findViewById(R.id.advertising_guide_banner)
        guideBannerView.addOnPageChangeListener(this)
        SpUtils.put(Constants.SP_KEY_IS_FIRST_LOGIN,1)
        // The visibility of this image is switched by onPageSelected, while the click handler set
        // here stays in place.
        val adv = findViewById<ImageView>(R.id.advertising_guide_iv)
        adv.setOnClickListener{
            ARouter.getInstance().build(Constants.PATH_MAIN_MAINACTIVITY).navigation()
            finish()
        }
    }

    /**
     * Scroll progress is not used; only the selected page matters.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageSelected(position: Int) {
        // Index 2 is the third and last image in the list built in initData, so this index must
        // change if images are added or removed.
        if (position == 2) {
            val adv = findViewById<ImageView>(R.id.advertising_guide_iv)
            adv.visibility = View.VISIBLE
        }else{
            val adv = findViewById<ImageView>(R.id.advertising_guide_iv)
            adv.visibility = View.GONE
        }
    }

    /**
     * Scroll state changes are not used either.
     */
    override fun onPageScrollStateChanged(state: Int) {

    }
}
