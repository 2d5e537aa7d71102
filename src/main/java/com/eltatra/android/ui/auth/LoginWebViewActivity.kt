/*
 * Loads a login web page in a WebView and returns the string the page sends back. getIntent puts
 * the URL into the launch intent, and onCreate loads it. Page script calls login on the bridge
 * registered as "android"; that call stores the data in a result intent and finishes the activity.
 * The caller then reads the data with getDataFromIntent. A progress overlay covers each page while
 * it loads.
 */
package com.eltatra.android.ui.auth

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout

import androidx.appcompat.widget.Toolbar

import com.eltatra.android.R
import com.eltatra.android.injection.BaseRoverActivity

class LoginWebViewActivity : BaseRoverActivity() {

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login_web_view)
        // JavaScript must be on for page script to reach the "android" bridge; a missing URL extra
        // loads an empty string.
        findViewById<WebView>(R.id.webView).settings.apply {
            this.javaScriptEnabled = true
            this.domStorageEnabled = true
            userAgentString = ""
        }
        findViewById<WebView>(R.id.webView).webViewClient = LoginWebViewClient()
        findViewById<WebView>(R.id.webView).loadUrl(intent.getStringExtra(LOGIN_URL) ?: "")
        findViewById<WebView>(R.id.webView).addJavascriptInterface(LoginJavascriptInterface(), "android")
        findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(R.drawable.ic_close_24dp)
        // Closing from the toolbar finishes without setting any result data.
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { finish() }
    }

    override fun updateAnalyticsValues() {
        screenName = "webview"
        pageCategory = "other"
    }

    inner class LoginJavascriptInterface {
        /**
         * WebView calls bridge methods on a background thread, not the main thread. The result
         * code set here is URL_REQUEST_CODE, which is 1 and is also exposed as requestCode.
         */
        @JavascriptInterface
        fun login(data: String) {
            val result = Intent()
            result.putExtra(RESULT_DATA, data)
            setResult(URL_REQUEST_CODE, result)
            finish()
        }
    }

    /**
     * The overlay shows again for each page started, so redirects keep it visible until each page
     * finishes.
     */
    inner class LoginWebViewClient : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String?) {
            super.onPageFinished(view, url)
            findViewById<FrameLayout>(R.id.progress).visibility = View.GONE
        }

        override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            findViewById<FrameLayout>(R.id.progress).visibility = View.VISIBLE
        }
    }

    companion object {

        private val LOGIN_URL = "loginUrl"
        private val RESULT_DATA = "resultData"
        /**
         * Exposes the private constant to Java callers as a static getter.
         */
        @JvmStatic
        val requestCode: Int
            get() = URL_REQUEST_CODE
        private val URL_REQUEST_CODE = 1

        @JvmStatic
        fun getDataFromIntent(intent: Intent): String? {
            return intent.getStringExtra(RESULT_DATA);
        }

        @JvmStatic
        fun getIntent(context: Context, url: String): Intent {
            val intent = Intent(context, LoginWebViewActivity::class.java)
            intent.putExtra(LOGIN_URL, url)
            return intent
        }
    }
}
