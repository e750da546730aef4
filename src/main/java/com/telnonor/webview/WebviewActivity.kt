/*
 * Shows a web page whose name and URL arrive as intent extras under the same keys
 * ServiceContentAdapter writes. The title starts as the name; the WebChromeClient swaps in each
 * page title only when that name is null or empty.
 */
package com.telnonor.webview

import android.os.Bundle
import android.text.TextUtils
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.telnonor.common.base.BaseActivity
import com.telnonor.common.support.Constants
import com.telnonor.webview.databinding.ActivityWebviewBinding

/**
 * Web page screen. The title is the caller's name extra, or the page's own title when that is
 * empty; the URL extra is loaded with JavaScript on.
 */
@Route(path = Constants.PATH_WEB_VIEW)
class WebviewActivity : BaseActivity<ActivityWebviewBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_webview

    override fun initData(savedInstanceState: Bundle?) {
        val bundle: Bundle? = intent.extras
        // bundle is null when the intent has no extras, so both values are then null.
        val name = bundle?.getString(Constants.PARAMETER_WEBVIEW_NAME_PATH)
        val url = bundle?.getString(Constants.PARAMETER_WEBVIEW_URL_PATH)
        val titleView = findViewById<TextView>(R.id.webview_tv_title)
        titleView.text = name
        val webView = findViewById<WebView>(R.id.webview_wv)
        webView.settings.javaScriptEnabled = true
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.webViewClient = WebViewClient()
        webView.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String?) {
                if (TextUtils.isEmpty(name)) {
                    titleView.text = title
                }
            }
        }
        // A missing URL extra loads the empty string rather than null.
        webView.loadUrl(url ?: "")
        findViewById<ImageView>(R.id.webview_iv_back).setOnClickListener { finish() }
    }
}
