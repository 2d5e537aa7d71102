/*
 * Reports each network call to the tracker. It adds an access token header when the tracker has
 * one and announces the start. After proceeding, it checks the response for an upgrade header, a
 * Cloudflare HTML prompt and a 401. It also passes the request and response text to the tracker.
 * The helpers return null when reading fails, and the response is returned to the caller
 * unchanged.
 */
package com.eltatra.api.interceptors

import com.eltatra.api.Api
import com.eltatra.api.ApiTracker
import com.eltatra.api.http.HttpClient
import com.eltatra.api.models.ApiKey
import java.io.IOException
import java.nio.charset.Charset
import javax.inject.Inject
import javax.inject.Provider
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okio.Buffer
import okio.BufferedSource

class TrackingInterceptor @Inject constructor(private val apiTracker: ApiTracker, private val apiKeyProvider: Provider<ApiKey>) : Interceptor {

    /**
     * Writes the request body into a fresh buffer and decodes it as UTF-8. A request with no body
     * yields an empty string, and a write failure yields null.
     */
    private fun requestToString(request: Request): String? {
        try {
            val copy = request.newBuilder().build()
            val buffer = Buffer()
            val requestBody = copy.body()
            if (requestBody != null) {
                requestBody.writeTo(buffer)
            }
            return buffer.readUtf8()
        } catch (e: IOException) {
            return null
        }
    }

    private fun responseToString(response: Response): String? {
        try {
            val responseBody = response.body()
            if (responseBody != null) {
                val source: BufferedSource = responseBody.source()
                if (source != null) {
                    // A length of zero makes the method return an empty string without reading. An
                    // unknown length of -1 still reads the buffered content.
                    val contentLength = response.body()?.contentLength()?:0L
                    // Buffers the whole body and reads a copy, so the response stays consumable
                    source.request(Long.MAX_VALUE)
                    val buffer = source.buffer()
                    return if (contentLength != 0L) buffer.clone().readString(Charset.forName("UTF-8")) else ""
                }
            }
            return null
        }
        catch (e: IOException) {
            return null
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response = chain.request()
            .newBuilder()
            .also{
                // The header is added only while the tracker holds a token, so earlier requests go
                // out without it.
                val cloudflareAccessToken = apiTracker.cloudflareAccessToken
                if (cloudflareAccessToken != null) {
                    it.addHeader("cf-access-token", cloudflareAccessToken)
                }

            }
            .build()
            .also {
                val body = it.body()
                apiTracker.onNetworkCallStarted(it.url().toString(), it.method(), "$body")
            }
            .let { request ->
                chain.proceed(request).also { response ->
                    val specialHeader = response.header(HEADER_UPGRADE_STORE_URL)
                    if (specialHeader != null) {
                        apiTracker.onSpecialRoverHeader(HEADER_UPGRADE_STORE_URL, specialHeader)
                    }
                    // Defaults to empty, so a missing Server header just fails the cloudflare
                    // comparison.
                    val server = response.header("Server", "")
                    val contentType = response.body()?.contentType()
                    // Only an HTML body from a cloudflare server counts as an access prompt. Other
                    // content types from that server do not trigger it.
                    if (server.equals("cloudflare") && HttpClient.MEDIA_TYPE_TEXT_HTML == contentType) {
                        apiTracker.onCloudflareAccessPrompt()
                    }

                    val requestString = requestToString(request)
                    val responseString = responseToString(response)
                    apiTracker.onNetworkCallCompleted(Api.createRoverUrl(request.url().toString()), request.method(), response.code(), response.headers().toMultimap(), requestString, responseString)
                    // Only a 401 triggers the not-logged-in callback, which receives the key the
                    // provider returns at that moment.
                    if (response.isSuccessful.not() && response.code() == 401) apiTracker.onUserNotLoggedIn(apiKeyProvider.get())
                }
            }

    companion object {
        private const val HEADER_UPGRADE_STORE_URL = "X-Rover-Force-App-Upgrade-Store-URL"
    }
}
