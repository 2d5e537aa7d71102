/*
 * Holds the validated base URL for API calls and builds RoverUrl objects from URL keys, OPK
 * templates or full URLs. Setting urlBase also publishes it to HttpClient.API_SCHEME_AND_HOST, so
 * both hold the same value after each assignment.
 */
package com.eltatra.api

import com.eltatra.api.http.HttpClient
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class Api @Inject constructor(networkEnvironment: NetworkEnvironment) {

    var urlBase = ""
        set(value: String) {
            require(value.startsWith("https://") || value.startsWith("http://")) { "base url must start with https://.(http:// is okay in debug mode)" }

            val baseUrl: String =
                if (value.endsWith("/")) {
                    value.dropLast(1)
                } else {
                    value
                }

            field = baseUrl
            HttpClient.API_SCHEME_AND_HOST = baseUrl
        }

    fun createUrl(urlKey: UrlKey): RoverUrl {
        if (urlKey == UrlKey.NONE) {
            throw IllegalArgumentException("cannot get Url NONE")
        }

        val url = "$urlBase${urlKey.path}"

        return RoverUrlImpl(url, urlKey)
    }

    fun createUrlWithOpk(urlKey: UrlKey, opk: String): RoverUrl {
        if (urlKey.withOpk == null) {
            throw IllegalArgumentException("UrlKey with OPK not defined")
        }

        // Every {opk} in the template is replaced, e.g. "/x/{opk}/" with opk "42" gives "/x/42/",
        // and the base is then prefixed.
        val url = "${urlKey.withOpk.replace("{opk}", opk)}"

        return RoverUrlImpl(urlBase + url, urlKey)
    }

    fun isSetToProduction() : Boolean {
        return urlBase == "https://www.petcare.example"
    }

    /**
     * The string is used as given; no base is prepended.
     */
    fun createUrl(urlFromApi: String): RoverUrl {
        return RoverUrlImpl(urlFromApi)
    }

    companion object {
        const val API_VERSION: String = "/api/v6"

        @JvmStatic
        fun createRoverUrl(url: String): RoverUrl {
            return RoverUrlImpl(url)
        }
    }

    /**
     * The property initializer assigns "" without the setter; this block then routes the
     * environment's URL through the setter so it is validated and published.
     */
    init {
        urlBase = networkEnvironment.baseUrl
    }
}
