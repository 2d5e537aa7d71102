package com.eltatra.api.urls

import com.eltatra.api.LogManager
import io.reactivex.l_2
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton

/**
 * As a singleton, the one-hour cache below is shared by every caller.
 */
@Singleton
class BaseUrlsClient @Inject constructor(api: BaseUrlsApi) {

    // Successful responses are cached for an hour; errors are reported and not cached
    private val cachedBase = SingleCacheSuccess.create(api.getBaseUrls(), 1, TimeUnit.HOURS)
            .doOnError { LogManager.Remote.send("Error getting baseUrl metadata", it) }
            .toMaybe().x()

    /**
     * Returns the same cached instance each time, so repeated calls share one cached response.
     */
    fun getBaseUrls(): l_2<BaseUrl> = cachedBase

    fun getBaseConstant(constants: BaseUrl.Constants): l_2<String> {
        // A missing constant goes to the else branch instead of raising an error.
        return cachedBase.n { baseUrl ->
            val value = baseUrl.constants[constants.name]
            if (value != null) l_2.u(value)
            else l_2.m()
        }
    }
}
