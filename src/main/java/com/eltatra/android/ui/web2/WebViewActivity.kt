/*
 * Hosts a single WebView that loads the url extra and exposes two JavaScript bridges to its pages.
 * Injected chrome and view clients handle toolbar, navigation and page loading. onCreate must
 * inflate the layout before building the WebView, which reads the injected fields, and must build
 * it before the chrome client looks up its views. WebView state is saved and restored across
 * recreation, and back presses and activity results are forwarded to the chrome client.
 */
package com.eltatra.android.ui.web2

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.CookieManager
import android.webkit.WebView
import android.widget.FrameLayout

import androidx.annotation.VisibleForTesting

import com.eltatra.android.R
import com.eltatra.android.RoverActivity
import com.eltatra.android.RoverActivityComponent
import com.eltatra.android.RoverApplication
import com.eltatra.api.http.HttpClient

import javax.inject.Inject

class WebViewActivity : RoverActivity() {

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    lateinit var webView: WebView

    @Inject
    protected lateinit var cordovaBridge: CordovaBridge

    @Inject
    protected lateinit var roverWebBridge: RoverWebBridge

    @Inject
    protected lateinit var webChromeClient: RWebChromeClient

    @Inject
    protected lateinit var webViewClient: RWebViewClient

    /**
     * Sets up UI chrome for this activity: toolbar and nav buttons.
     */
    private fun setupUIChrome() {
        webChromeClient.findViews(this, webView)
        webChromeClient.setupToolbar(intent?.extras?.getString("title"))
        webChromeClient.setupNavBar()
    }

    /**
     * True while the page shown is one of the app's own (the API host or a rover host): only its
     * script may act through the bridges. Call on the UI thread, as the WebView requires.
     */
    fun showsOwnPage(): Boolean {
        val uri = Uri.parse(webView.url ?: "")
        val host = uri.host ?: return false
        return host == Uri.parse(HttpClient.API_SCHEME_AND_HOST).host || webViewClient.webTransport.isRoverDomain(uri)
    }

    /**
     * Sets up the WebView by configuring the chromeClient, webViewClient, JavaScript bridge.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        webView = WebView(this)
        val webSettings = webView.settings
        // File URLs may load, but their script may not read other files or cross-origin content.
        webSettings.allowFileAccess = true
        webSettings.allowFileAccessFromFileURLs = false
        webSettings.allowUniversalAccessFromFileURLs = false
        // Script is needed for both bridges to receive calls, and DOM storage lets pages keep
        // local data.
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        webView.webChromeClient = webChromeClient
        webView.webViewClient = webViewClient
        webView.addJavascriptInterface(cordovaBridge, "_cordovaNative")
        webView.addJavascriptInterface(roverWebBridge, RoverWebBridge.JS_INTERFACE_NAME)
        val layout = findViewById<FrameLayout>(R.id.webview_frame)
        // Index 0 places the WebView beneath any other children already in the frame.
        layout.addView(webView, 0)
        val cookieManager = CookieManager.getInstance()
        // This applies only to this WebView and lets its pages set and send cookies of other
        // sites.
        cookieManager.setAcceptThirdPartyCookies(webView, true)
    }

    //**************************** RoverActivity implementation ********************************//
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_webview)
        setupWebView()
        setupUIChrome()
        // A fresh start loads the url extra. After recreation, the state saved in
        // onSaveInstanceState is restored instead.
        if (null == savedInstanceState) {
            val uri = intent?.getSerializableExtra("url")
            webView.loadUrl("$uri")
        } else {
            webView.restoreState(savedInstanceState)
        }
    }

    override fun updateAnalyticsValues() {
        // Only the blocking extra changes the screen name; the page category is "other" either
        // way.
        if (intent != null && intent!!.getBooleanExtra("blocking", false)) {
            screenName = "blocking-modal"
            pageCategory = "other"
        } else {
            screenName = "webview"
            pageCategory = "other"
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        webView.saveState(outState)
    }

    override fun onBackPressed() {
        // super is not called, so back handling is left entirely to the chrome client.
        webChromeClient.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        webChromeClient.onActivityResult(requestCode, resultCode, intent)
    }

    override fun createActivityComponentAndInject(activity: RoverActivity, savedInstanceState: Bundle?): RoverActivityComponent {
        val roverComponent = RoverApplication.component(this)
        // The subcomponent gets this activity and its saved state, then fills the four lateinit
        // fields that setupWebView reads.
        val webViewActivityComponent = roverComponent.plus(WebViewActivityModule(this, savedInstanceState))
        webViewActivityComponent.inject(this)
        return webViewActivityComponent
    }

}
