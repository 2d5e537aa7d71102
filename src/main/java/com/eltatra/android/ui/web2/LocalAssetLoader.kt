/*
 * Serves the app's assets to a WebView for URLs on the FAKE_ASSET_SERVER host. isLocalAsset checks
 * the host, and loadAsset maps the URL path to an asset name and wraps the stream in a
 * WebResourceResponse whose content type is guessed from the extension.
 */
package com.eltatra.android.ui.web2

import android.content.res.AssetManager
import android.net.Uri
import android.webkit.WebResourceResponse
import com.eltatra.api.LogManager
import java.nio.charset.Charset
import javax.inject.Inject
import okio.buffer
import okio.source

class LocalAssetLoader @Inject constructor(
    private val assetManager: AssetManager
) {
    companion object {
        val TAG: String = LocalAssetLoader::class.java.simpleName
        const val FAKE_ASSET_SERVER = "android_asset.android.app.example"
    }

    fun isLocalAsset(uri: Uri) =
        uri.host == FAKE_ASSET_SERVER

    fun loadAsset(uri: Uri): WebResourceResponse {
        val path = (uri.path ?: "").let {
            // Asset names have no leading slash, so "/www/cordova.js" becomes "www/cordova.js".
            if (it.startsWith("/")) it.substring(1) else it
        }
        return try {
            val contentType = guessType(path)
            val inputStream = assetManager.open(path)

            WebResourceResponse(contentType, "utf-8", inputStream.source().buffer().inputStream())
        } catch (throwable: Throwable) {
            LogManager.e(TAG, "could not load asset", throwable)
            emptyResponse()
        }
    }

    private fun emptyResponse() =
        WebResourceResponse(
            "text/plain",
            Charset.defaultCharset().name(),
            "".byteInputStream()
        )

    private fun guessType(path: String) =
        when (path.substring(path.lastIndexOf('.').coerceAtLeast(0))) {
            ".htm", ".html" -> "text/html"
            ".css" -> "text/css"
            ".json" -> "application/json"
            ".js" -> "application/javascript"
            else -> "text/plain"
        }
}
