package com.eltatra.android.utils

import android.app.Activity
import android.net.Uri
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.MotionEvent
import android.widget.TextView
import com.eltatra.android.deeplink.DeepLinkLauncher
import com.eltatra.android.ui.web.WebTransport
import com.eltatra.android.ui.web.WebViewLauncher

/**
 * Opens the links of a TextView inside the app: "rover:" links go to the deep link launcher, links
 * on the app's own domain open in the in-app web view, and any other link in the browser.
 * With [addOptedInFlag], links on the app's own domain get the query parameter `opted_in=true`.
 */
class InAppBrowserLinkMovementMethod @JvmOverloads constructor(
        private val activity: Activity,
        private val deepLinkLauncher: DeepLinkLauncher,
        private val webViewLauncher: WebViewLauncher,
        private val addOptedInFlag: Boolean = true
) : LinkMovementMethod() {

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        if (event.action != MotionEvent.ACTION_UP) {
            return super.onTouchEvent(widget, buffer, event)
        }
        val x = event.x.toInt() - widget.totalPaddingLeft + widget.scrollX
        val y = event.y.toInt() - widget.totalPaddingTop + widget.scrollY
        val layout = widget.layout ?: return super.onTouchEvent(widget, buffer, event)
        val offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x.toFloat())
        val span = buffer.getSpans(offset, offset, URLSpan::class.java).firstOrNull()
                ?: return super.onTouchEvent(widget, buffer, event)
        openUrl(span.url)
        return true
    }

    fun openUrl(url: String) {
        val uri = Uri.parse(url)
        when {
            uri.scheme == "rover" -> deepLinkLauncher.launch(activity, uri)
            WebTransport.isRoverDomain(uri) -> {
                val target = if (addOptedInFlag) {
                    uri.buildUpon().appendQueryParameter("opted_in", "true").build().toString()
                } else url
                activity.startActivity(webViewLauncher.showEmbedded(target).build())
            }
            else -> webViewLauncher.startExternalWebIntent(url)
        }
    }
}
