/*
 * Acts as the WebView client for one activity: it sends page traffic through RWebTransport,
 * refreshes the nav bar when pages start and finish, and handles links with the rover scheme. For
 * main-frame requests, it first asks the transport whether the URL redirects to another host. If
 * it does, the WebView is sent to the new URL directly, so the page loads under the host it ends
 * up on. Otherwise the request goes through the transport's execute(), whose null result leaves
 * loading to the WebView.
 */
package com.eltatra.android.ui.web2

import android.content.Context
import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.eltatra.android.RoverActivity
import com.eltatra.android.deeplink.DeepLinkLauncher
import com.eltatra.android.utils.inject.PerActivity
import javax.inject.Inject

@PerActivity
class RWebViewClient @Inject constructor(
    private val webChromeClient: RWebChromeClient,
    val webTransport: RWebTransport,
    private val activity: RoverActivity,
    private val deepLinkLauncher: DeepLinkLauncher
) : WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        webChromeClient.updateNavBar()
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        webChromeClient.updateNavBar()
    }

    override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
        return if (request != null) {

            // A main-frame request that passes the transport's gates is fetched twice when there
            // is no cross-host redirect: once here to find the final host, and again by execute().
            if (request.isForMainFrame) {
                val redirectUrl = webTransport.getCrossDomainRedirect(
                        request.method,
                        request.requestHeaders,
                        request.url
                )
                if (redirectUrl != null) {
                    // shouldInterceptRequest runs off the UI thread, so loadUrl is posted to the
                    // view.
                    view?.post {
                        view.loadUrl(redirectUrl.toString())
                    }

                    // Returning null lets the WebView proceed with the original request while the
                    // posted load replaces it.
                    return null
                }
            }

            webTransport.execute(
                    request.method,
                    request.requestHeaders,
                    request.url
            )
        } else {
            super.shouldInterceptRequest(view, request as WebResourceRequest?)
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val webView = view
        if (request?.url != null && webView != null) {
            val context: Context? = webView.context
            if (context != null) {
                // Links with the rover scheme are never loaded by the WebView; navigation=pop
                // closes the activity and any other value goes to the deep-link launcher.
                if ("rover" == request.url.scheme) {
                    val navigation = request.url.getQueryParameter("navigation")
                    if ("pop" == navigation) {
                        activity.finish()
                    } else {
                        deepLinkLauncher.launch(context, request.url)
                    }
                    // Returning true tells the WebView the navigation has been handled.
                    return true
                }
            }
        }

        return super.shouldOverrideUrlLoading(webView, request)
    }

    internal companion object {
        val TAG: String = RWebViewClient::class.java.simpleName
    }
}
