/*
 * Connects a WebView screen to its activity's UI: the toolbar title, a fading progress indicator,
 * back/forward/refresh controls, JavaScript confirm and prompt handling, camera access for page
 * video capture, and an image picker for file inputs. findViews must run first, because most
 * methods read the lateinit views and webView it assigns. A file chooser request stores its
 * callback and launches a picker through the activity, and the host must forward onActivityResult
 * here for the page to get its answer. Page loads start a render-time transaction in the metrics
 * logger, and onDismiss ends it.
 */
package com.eltatra.android.ui.web2

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.MenuItem
import android.view.View
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar

import com.eltatra.android.AndroidFWHelper
import com.eltatra.android.Constants
import com.eltatra.android.R
import com.eltatra.android.RoverActivity
import com.eltatra.android.permissions.PermissionRequestListener
import com.eltatra.android.tracking.DeveloperMetricsLogger
import com.eltatra.android.tracking.TransactionMetric
import com.eltatra.android.utils.inject.PerActivity
import com.eltatra.api.LogManager

import javax.inject.Inject

import kotlin.Pair

@PerActivity
class RWebChromeClient @Inject
constructor(private val activity: RoverActivity, private val cordovaBridge: CordovaBridge, private val devLogger: DeveloperMetricsLogger) : WebChromeClient(), DialogInterface.OnDismissListener {

    private lateinit var webView: WebView

    private lateinit var back: View
    private lateinit var forward: View
    // Nullable because onDismiss clears it; once null, showLoading and dismissLoading no longer
    // animate anything.
    private var progress: View? = null

    private lateinit var navBar: View
    private lateinit var toolbar: Toolbar

    // Callback from the most recent onShowFileChooser, held until onActivityResult or a newer
    // chooser request answers it.
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    // Set by setupToolbar when it gets a non-null title; after that, page titles no longer replace
    // the toolbar title.
    private var hasInitialTitle: Boolean = false

    // Fades the indicator from fully opaque to transparent over 200 ms and then sets it GONE; any
    // throwable from animating is swallowed.
    private fun dismissLoading() {
        try {
            // The local copy is what the end action captures, so it still hides this view even if
            // the field is cleared during the fade.
            val progress = progress ?: return
            progress.alpha = 1.0f
            progress.animate()
                    .alpha(0.0f)
                    .setDuration(200L)
                    .withEndAction {
                        progress.visibility = View.GONE
                    }
                    .start()
        } catch (e: Throwable) {
        }

    }

    private fun showLoading(view: WebView?) {
        // While the indicator is already visible, repeated progress updates for one load neither
        // restart the fade-in nor start another transaction.
        if (progress?.visibility == View.VISIBLE) {
            return
        }

        devLogger.startTransaction(TransactionMetric.WEBVIEW_RENDER_TIME)
        view?.let {
            // Attaches the page URL, or an empty string when the view has none.
            devLogger.attachAdditionalInfo(Pair("uri", it.url ?: ""))
        }

        progress?.let {
            it.visibility = View.VISIBLE
            it.alpha = 0f
            it.animate()
                    .alpha(1.0f)
                    .setDuration(200L)
                    .start()
        }
    }

    // Must be called before setupToolbar, setupNavBar, updateNavBar, onBackPressed or any chooser
    // result, or the lateinit fields throw.
    fun findViews(webViewActivity: WebViewActivity, webView: WebView) {
        back = webViewActivity.findViewById(R.id.back)
        forward = webViewActivity.findViewById(R.id.forward)
        navBar = webViewActivity.findViewById(R.id.nav_bar)
        toolbar = webViewActivity.findViewById(R.id.toolbar)
        progress = webViewActivity.findViewById(R.id.progress)

        this.webView = webView
    }

    //region Activity lifecycle ready methods
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        if (requestCode == REQ_CODE_PICK_IMAGE) {
            // A cancelled pick or missing data gives null, which the callback receives as "nothing
            // chosen"; otherwise a one-element array holds the picked URI.
            val dataString = if (resultCode != Activity.RESULT_CANCELED && data != null) data.dataString else null
            val results = dataString?.let {
                arrayOf(
                        Uri.parse(it))
            }

            val filePathCallback = filePathCallback
            if (filePathCallback != null) {
                filePathCallback.onReceiveValue(results)
                // Cleared after use so a later result cannot answer the same request twice; a
                // result with nothing pending is only reported remotely.
                this.filePathCallback = null
            } else {
                LogManager.Remote.send("webview_file_path_callback_null")
            }
        }
    }

    fun onBackPressed() {
        // Walks back through the WebView's history first and closes the activity only when there
        // is none.
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            activity.finish()
        }
    }

    override fun onDismiss(dialog: DialogInterface?) {
        progress = null
        devLogger.stopTransaction()
    }
    //endregion

    //region WebChromeClient sub-class methods
    override fun onJsAlert(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
        LogManager.d(TAG, "onJsAlert: $message")
        return super.onJsAlert(view, url, message, result)
    }

    override fun onJsConfirm(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
        LogManager.d(TAG, "onJsConfirm: $message")

        if (view?.context == null) {
            return true
        }

        // Every way out, Cancel, OK or cancelling the dialog, resolves the JS result, and
        // returning true tells the WebView the app shows the dialog itself.
        val dialog = AlertDialog.Builder(activity)
                .setTitle("")
                .setMessage(message)
                .setNegativeButton(R.string.cancel) { di, which ->
                    result?.cancel()
                    di.dismiss()
                }
                .setPositiveButton(R.string.ok) { di, which ->
                    result?.confirm()
                    di.dismiss()
                }
                .setOnCancelListener { result?.cancel() }
                .create()
        dialog.show()
        return true
    }

    override fun onJsPrompt(view: WebView?, url: String?, message: String?, defaultValue: String?, result: JsPromptResult?): Boolean {
        LogManager.d(TAG, "onJsPrompt: $message")
        // The Cordova bridge gets the first chance at every prompt; only prompts it declines get
        // the default WebView handling.
        return if (cordovaBridge.onJsPrompt(message, defaultValue, result)) {
            true
        } else super.onJsPrompt(view, url, message, defaultValue, result)
    }

    override fun onPermissionRequest(request: PermissionRequest) {
        // Requests without video capture are denied outright; in the loop only the video-capture
        // resource is granted, right away if the camera permission is held, otherwise after the
        // runtime permission result.
        if (request.resources?.contains("android.webkit.resource.VIDEO_CAPTURE") != true) {
            request.deny()
            return
        }
        request.resources?.forEach {
            if (it == "android.webkit.resource.VIDEO_CAPTURE") {
                if (activity.arePermissionsGranted(listOf(Manifest.permission.CAMERA))) {
                    request.grant(arrayOf(it))
                } else {
                    activity.requestPermissions(Constants.PERMISSIONS_REQUEST_CAMERA, object : PermissionRequestListener {
                        override fun onPermissionRequestFailure(requestCode: Int, grantedPermissions: List<String>) {
                            // A refused camera permission denies the page request and shows the
                            // missing-permission error.
                            request.deny()
                            activity.showPermissionsMissingError(listOf(Manifest.permission.CAMERA), null, null, null)
                        }

                        override fun onPermissionRequestSuccess(requestCode: Int, grantedPermissions: List<String>) {
                            request.grant(arrayOf(it))
                        }
                    }, listOf(Manifest.permission.CAMERA), null)
                }
            }
        }
    }

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        // For example, progress 40 shows the indicator and progress 100 starts the fade-out.
        if (newProgress < 100) {
            showLoading(view)
        } else {
            dismissLoading()
        }
    }

    override fun onReceivedTitle(view: WebView?, title: String?) {
        setTitle(title)
    }

    override fun onShowFileChooser(webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>?, fileChooserParams: FileChooserParams?): Boolean {
        LogManager.d(TAG, "onShowFileChooser")
        // An earlier pending request is answered with null before being replaced, so its page is
        // not left waiting.
        if (this.filePathCallback != null) {
            this.filePathCallback?.onReceiveValue(null)
        }
        this.filePathCallback = filePathCallback
        showImageChooser()
        // Returning true tells the WebView the app handles the chooser and will answer the stored
        // callback.
        return true
    }
    //endregion

    //region Custom methods Not in WebViewClient

    fun setTitle(title: String?) {
        if (!hasInitialTitle) {
            toolbar.title = title
        }
    }

    fun setupNavBar() {
        back.setOnClickListener { v -> webView.goBack() }
        forward.setOnClickListener { v -> webView.goForward() }

        val intent = activity.intent

        // The nav bar is shown only when the launching intent has show_nav_controls set to true.
        if (intent != null && intent.getBooleanExtra("show_nav_controls", false)) {
            navBar.visibility = View.VISIBLE
        } else {
            navBar.visibility = View.GONE
        }

        // A refresh item is added on every call, so calling this twice gives two refresh buttons.
        val refreshItem = toolbar.menu.add(R.string.refresh)
        refreshItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        refreshItem.setIcon(R.drawable.ic_refresh_24dp)
        refreshItem.setOnMenuItemClickListener { item ->
            webView.reload()
            true
        }
    }

    fun setupToolbar(title: String?) {
        setTitle(title)
        // The flag is set after setTitle, so the initial title is still applied even though later
        // page titles are ignored.
        hasInitialTitle = title != null

        val intent = activity.intent

        // A launch intent with "blocking" set to true removes the close icon; otherwise the icon
        // hides the keyboard and closes the activity.
        if (intent != null && intent.getBooleanExtra("blocking", false)) {
            toolbar.navigationIcon = null
        } else {
            toolbar.setNavigationIcon(R.drawable.ic_close_24dp)
            toolbar.setNavigationOnClickListener { v ->
                AndroidFWHelper.hideKeyboard(activity, webView)
                activity.finish()
            }
        }
    }

    fun showImageChooser() {
        val docsIntent = Intent(Intent.ACTION_GET_CONTENT)
        docsIntent.addCategory(Intent.CATEGORY_OPENABLE)
        // Only openable image content is offered; the chooser wraps that request under the title
        // "Upload Image".
        docsIntent.type = "image/*"

        val chooser = Intent(Intent.ACTION_CHOOSER)
        chooser.putExtra(Intent.EXTRA_INTENT, docsIntent)
        chooser.putExtra(Intent.EXTRA_TITLE, "Upload Image")

        // The picked result returns through the activity into onActivityResult, which matches it
        // by this request code.
        activity.startActivityForResult(chooser, REQ_CODE_PICK_IMAGE)
    }

    fun updateNavBar() {
        // Each button is enabled only while the WebView has history in that direction.
        forward.isEnabled = webView.canGoForward()
        back.isEnabled = webView.canGoBack()
    }
    //endregion

    companion object {
        private val TAG = RWebChromeClient::class.java.simpleName

        /**
         * Request code shared by showImageChooser and onActivityResult to recognise the image pick
         * result.
         */
        private val REQ_CODE_PICK_IMAGE = 655
    }
}
