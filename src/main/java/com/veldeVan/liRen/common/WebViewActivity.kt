/*
 * Shows a web page inside this activity's WebView. The URL and a flag arrive as intent extras,
 * which initData reads before initView uses them. initView then wires title and progress updates,
 * decides how clicked links are handled, turns on JavaScript and loads the page. The companion
 * start methods build that intent.
 */
package com.veldeVan.liRen.common

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.veldeVan.liRen.R
import com.veldeVan.liRen.base.ui.BaseActivity
import com.veldeVan.liRen.util.gone
import com.veldeVan.liRen.util.show
import com.veldeVan.liRen.view.ActionBar
import kotlinx.android.synthetic.main.activity_article_detail.*

open class WebViewActivity : BaseActivity() {

    protected lateinit var url: String
    private var isTop = false

    override fun onSetContentView(): Int = R.layout.activity_article_detail

    override fun initData(savedInstanceState: Bundle?) {
        intent.also {
            // The !! throws if DATA_URL is missing, so callers must go through start or put that
            // extra themselves.
            url = it.getStringExtra(DATA_URL)!!
            isTop = it.getBooleanExtra(DATA_IS_TOP, false)
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView() {
        commentBarContainer.gone()
        webView.webChromeClient = object: WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                progressBar.progress = newProgress
                // Only at full progress is the page title copied into the action bar and the
                // progress bar hidden.
                if (newProgress == 100) {
                    ab.setTitle(webView.title)
                    progressBar.visibility = View.GONE
                }
            }
        }

        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // tel: links open the dialer with the number filled in. Any other link is loaded
                // into this same WebView. Returning true in both cases stops the WebView from
                // handling the link on its own.
                if (url.startsWith("tel:")) {
                    val intent = Intent(Intent.ACTION_DIAL)
                    intent.data = Uri.parse(url)
                    startActivity(intent)
                } else {
                    webView.loadUrl(url)
                }

                return true
            }
        }

        webView.settings.also {
            it.javaScriptEnabled = true
            it.loadWithOverviewMode = true
            it.useWideViewPort = true
        }
        webView.loadUrl(url)

        // The two-argument start passes isTop as false, so the page opened from appt does not show
        // the button again.
        if (isTop) {
            appt.show()
            appt.setOnClickListener {
                start(this, "http://kfx.zoossoft.cn/LR/Chatpre.aspx?id=YOUR_CHAT_ID")
            }
        } else {
            appt.gone()
        }
    }

    override fun initAdapter() {
    }

    override fun initListener() {
        ab.setLeftOnClickListener(FinishClickListener())
    }

    companion object {
        private val DATA_URL = "DATA_URL"
        private val DATA_IS_TOP = "DATA_IS_TOP"
        private val TAG = "WebViewActivity"

        @JvmStatic
        fun start(context: Context, url: String) {
            start(context, url, false)
        }

        @JvmStatic
        fun start(context: Context, url: String, isTop: Boolean) {
            // Always launches WebViewActivity itself, even when called for a subclass.
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra(DATA_URL, url)
            intent.putExtra(DATA_IS_TOP, isTop)
            context.startActivity(intent)
            Log.i(TAG, "start: $url")
        }
    }

}
