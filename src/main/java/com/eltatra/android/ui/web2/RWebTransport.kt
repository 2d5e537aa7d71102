/*
 * Serves WebView resource requests through an OkHttp client instead of the WebView's own loader,
 * so that rover hosts get the API key, Cloudflare token and app headers and HTML from them gets
 * the Cordova bridge script injected. Cookies are shared both ways with the WebView's
 * CookieManager through a cookie jar installed before the client is built. execute() and
 * getCrossDomainRedirect() apply the same gates: non-https without the insecure flag, local
 * assets, and body-carrying methods. Requests that pass the gates go through makeRequest(), and
 * execute() then converts the OkHttp Response with newWebResourceResponse(). A null result hands
 * the request back to the WebView, while a failure yields an empty text/plain response.
 */
package com.eltatra.android.ui.web2

import android.net.Uri
import android.os.Build
import android.webkit.CookieManager
import android.webkit.WebResourceResponse
import com.google.common.base.Strings
import com.eltatra.android.api.Slow
import com.eltatra.android.config.Config
import com.eltatra.android.config.FeatureFlag
import com.eltatra.android.utils.CloudflareSharedPreferences
import com.eltatra.api.LogManager
import com.eltatra.api.http.CommonHeaders
import com.eltatra.api.http.HttpClient
import com.eltatra.api.models.ApiKey
import java.io.InputStream
import java.net.URL
import java.nio.charset.Charset
import java.util.HashMap
import java.util.Locale
import java.util.regex.Pattern
import javax.inject.Inject
import javax.inject.Provider
import okhttp3.Call
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.http.HttpMethod
import okio.BufferedSource

class RWebTransport @Inject constructor(
    @Slow httpBuilder: OkHttpClient.Builder,
    private val localAssetLoader: LocalAssetLoader,
    private val cookieManager: CookieManager,
    private val apiKeyProvider: Provider<ApiKey>,
    private val cordovaBridge: CordovaBridge,
    private val config: Config,
    private val cloudflareSharedPreferences: CloudflareSharedPreferences
) {
    /**
     * Assigned in init from the injected builder, after the cookie jar is set on it.
     */
    private val httpClient: Call.Factory

    private fun emptyResponse(): WebResourceResponse {
        return WebResourceResponse("text/plain", Charset.defaultCharset().name(), "".byteInputStream())
    }

    init {
        // Must run before build(), because the built client only sees settings already on the
        // builder.
        setupCookies(httpBuilder)
        httpClient = httpBuilder.build()
    }

    private fun getDataAndInjectScript(url: HttpUrl, mimeType: String?, body: BufferedSource): InputStream {
        // Only text/html bodies from rover hosts get the script; everything else streams through
        // unchanged.
        if (isRoverDomain(url.url()) && mimeType != null && mimeType.startsWith("text/html")) {
            return cordovaBridge.injectScript(body)
        }
        return body.inputStream()
    }

    private fun isRoverHost(host: String?): Boolean {
        for (roverHost in roverHosts) {
            // This is a suffix match, so "api.eltatra.com" matches ".eltatra.com" but the bare
            // "eltatra.com" does not.
            if (host?.endsWith(roverHost) == true) {
                return true
            }
        }
        return false
    }

    private fun makeRequest(method: String, headers: Map<String, String>, uri: Uri): Response {
        // The body is always null, which is why callers turn away methods that require a body
        // before reaching here.
        val builder = Request.Builder().url(uri.toString()).method(method, null)
        for ((key, value) in headers) {
            builder.header(key, sanitizeHeader(value))
        }
        val apiKey = apiKeyProvider.get()
        if (apiKey != null && isRoverDomain(uri)) {
            builder.header("AUTHORIZATION", HttpClient.authorizationHeader(apiKey))
        }
        val token = cloudflareSharedPreferences.getCloudflareToken()
        token?.takeIf { isRoverDomain(uri) }?.let {
            // When a token is stored, it is sent only to rover hosts.
            builder.header(CF_TOKEN_HEADER, token)
        }

        // These headers are set after the page's own headers, and header() replaces existing
        // values, so the app's values always win.
        CommonHeaders.addCommonHeaders(builder)
        builder.header("X-MOBILE-EMBEDDED", "android 21.1124.06")
        builder.header("User-Agent", userAgent)

        return httpClient.newCall(builder.build()).execute()
    }

    private fun newWebResourceResponse(response: Response): WebResourceResponse {
        val body = response.body()
        return if (body != null) {
            // If the body has no content type, both the MIME type and the encoding stay null and
            // nothing is injected.
            val contentType = body.contentType()
            val headers = HashMap<String, String>()
            for (headerName in response.headers().names()) {
                // For a repeated header, OkHttp's Headers.get returns only the last value, so the
                // map keeps one value per name.
                val headerValue = response.headers()[headerName]
                if (headerValue != null) {
                    headers[headerName] = headerValue
                }
            }
            var type: String? = null
            var encoding: String? = null
            contentType?.let {
                type = it.type() + "/" + it.subtype()
                it.charset()?.let {
                    encoding = it.name()
                }
            }
            WebResourceResponse(
                type,
                encoding,
                response.code(),
                if (Strings.isNullOrEmpty(response.message())) "OK" else response.message(),
                headers,
                getDataAndInjectScript(response.request().url(), type, body.source()))
        } else {
            emptyResponse()
        }
    }

    private fun sanitizeHeader(value: String): String {
        // Every character outside printable ASCII (space through tilde) becomes an underscore,
        // e.g. "café" becomes "caf_".
        return disallowedHeaderChars.matcher(value).replaceAll("_")
    }

    private fun setupCookies(builder: OkHttpClient.Builder) {
        builder.cookieJar(object : CookieJar {
            override fun loadForRequest(url: HttpUrl): List<Cookie> {
                val cookieStr = cookieManager.getCookie(url.toString())

                return if (cookieStr != null) {
                    val collection: MutableList<Cookie> = arrayListOf()
                    // For example, "a=1; b=2; " splits into "a=1", "b=2" and "", and the next line
                    // keeps only up to the last non-empty piece.
                    val pairs = cookieStr.split("; *".toRegex())
                    val cookieHeaders = pairs.take(pairs.indexOfLast { it.isNotEmpty() } + 1)
                    for (header in cookieHeaders) {
                        // Pieces that Cookie.parse rejects for this URL are silently dropped.
                        Cookie.parse(url, header)?.let {
                            collection.add(it)
                        }
                    }

                    collection
                } else {
                    emptyList()
                }
            }

            override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
                val urlString = url.toString()
                for (cookie in cookies) {
                    // Each cookie is written separately, with its attributes included in the
                    // string.
                    cookieManager.setCookie(urlString, cookie.toString())
                }
            }
        })
    }

    fun execute(method: String, headers: Map<String, String>?, uri: Uri): WebResourceResponse? {
        try {
            if (uri.scheme != "https" && !config.isEnabled(FeatureFlag.WEBVIEW2_ALLOW_INSECURE)) {
                return null // leave the request to the WebView
            }
            // The local-asset check comes before the method check, so local assets are served for
            // any method.
            if (localAssetLoader.isLocalAsset(uri)) {
                return localAssetLoader.loadAsset(uri)
            }
            if (HttpMethod.requiresRequestBody(method)) {
                return null // requests with a body are left to the WebView
            }

            return newWebResourceResponse(makeRequest(method, headers ?: emptyMap(), uri))
        } catch (e: Throwable) {
            LogManager.e(TAG, "could not download resource", e)
            return emptyResponse()
        }
    }

    fun getCrossDomainRedirect(method: String, headers: Map<String, String>?, uri: Uri): HttpUrl? {
        try {
            if (uri.scheme != "https" && !config.isEnabled(FeatureFlag.WEBVIEW2_ALLOW_INSECURE)) {
                return null // leave the request to the WebView
            }
            if (localAssetLoader.isLocalAsset(uri)) {
                return null
            }
            if (HttpMethod.requiresRequestBody(method)) {
                return null // requests with a body are left to the WebView
            }

            val response = makeRequest(method, headers ?: emptyMap(), uri)
            // Only the final URL is needed, so the body is closed unread to release the
            // connection.
            response.close()
            // response.request() is the request that produced the final response, so its host
            // differs from the original one only when the client followed a redirect to another
            // host.
            return if (uri.host != response.request().url().host()) response.request().url() else null
        } catch (e: Throwable) {
            LogManager.e(TAG, "could not download resource", e)
            return null
        }
    }

    fun isRoverDomain(uri: Uri): Boolean {
        return isRoverHost(uri.host)
    }

    private fun isRoverDomain(uri: URL?): Boolean {
        return isRoverHost(uri?.host)
    }

    internal companion object {
        val TAG: String = RWebTransport::class.java.simpleName
        /**
         * Built once per process from fixed values and the device model and OS version, and sent
         * on every proxied request.
         */
        val userAgent = String.format(
            Locale.ENGLISH,
            "Rover.com/%d %s (%s; Android %d %s)",
            163958444,
            "21.1124.06",
            Build.MODEL,
            Build.VERSION.SDK_INT,
            Build.VERSION.RELEASE)

        /**
         * Declared as internal var, so it can be replaced from inside the module.
         */
        internal var disallowedHeaderChars = Pattern.compile("[^ -~]")

        /**
         * Entries are matched as host suffixes by isRoverHost.
         */
        val roverHosts = listOf(
            ".eltatra.com",
            ".roverstaging.com",
            "rover.local",
            )

        private const val CF_TOKEN_HEADER = "cf-access-token"
    }
}
