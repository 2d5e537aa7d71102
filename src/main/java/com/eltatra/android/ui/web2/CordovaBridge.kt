/*
 * Lets a WebView page that expects the Cordova native bridge run without a Cordova runtime.
 * injectScript rewrites the page's HTML so that it loads cordova.js from the host that
 * LocalAssetLoader serves. onJsPrompt answers the gap_init prompt, and the JavaScript interface
 * methods answer bridge calls with empty results, acting only on ui_popBackStack.
 */
package com.eltatra.android.ui.web2

import android.webkit.JavascriptInterface
import android.webkit.JsPromptResult
import com.eltatra.android.RoverActivity
import java.io.BufferedReader
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import javax.inject.Inject
import okio.BufferedSource
import org.json.JSONException

class CordovaBridge @Inject constructor(
    private val activity: RoverActivity
) {
    companion object {
        const val JS_INTERFACE_NAME = "_cordovaNative"
    }

    @Throws(IOException::class)
    fun injectScript(body: BufferedSource): InputStream {
        val reader = BufferedReader(InputStreamReader(body.inputStream()))
        // Reads the whole body and closes it. Each exact lowercase "<head>" gets the script tag,
        // while a tag with attributes, such as <head lang="en">, is left unchanged.
        return reader.use { it.readText() }
            .replace("<head>", "<head>" + "<script src='https://${LocalAssetLoader.FAKE_ASSET_SERVER}/www/cordova.js'></script>")
            .toByteArray()
            .inputStream()
    }

    fun onJsPrompt(message: String?, defaultValue: String?, result: JsPromptResult?) =
        if (defaultValue?.startsWith("gap_init") == true) {
            result?.confirm("")
            true
        } else {
            false
        }

    @JavascriptInterface
    @Throws(JSONException::class, IllegalAccessException::class)
    fun exec(bridgeSecret: Int, service: String, action: String, callbackId: String, arguments: String): String =
        if (action == "ui_popBackStack") {
            // Only a page of the app's own hosts may close the screen; the WebView is read on the UI thread.
            activity.runOnUiThread { if ((activity as? WebViewActivity)?.showsOwnPage() == true) activity.finish() }
            ""
        } else {
            ""
        }

    @JavascriptInterface
    @Throws(IllegalAccessException::class)
    fun setNativeToJsBridgeMode(bridgeSecret: Int, value: Int) {
        // No-op
    }

    @JavascriptInterface
    @Throws(IllegalAccessException::class)
    fun retrieveJsMessages(bridgeSecret: Int, fromOnlineEvent: Boolean) = ""

    @JavascriptInterface
    fun trigger(param: String) {
        // No-op
    }
}
