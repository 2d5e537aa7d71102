/*
 * Loads the API root metadata through one cached Maybe and answers constant lookups from it.
 * Failures reach callers as empty results.
 */
package com.eltatra.api.urls

import com.eltatra.api.LogManager
import io.reactivex.Maybe
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Singleton scope means every injection point shares one cache.
 */
@Singleton
class BaseUrlsClient @Inject constructor(api: BaseUrlsApi) {

    // Successful responses are cached for an hour; errors are reported and not cached
    private val cachedBase = SingleCacheSuccess.create(api.getBaseUrls(), 1, TimeUnit.HOURS)
            .doOnError { LogManager.Remote.send("Error getting baseUrl metadata", it) }
            .toMaybe().onErrorComplete()

    fun getBaseUrls(): Maybe<BaseUrl> = cachedBase

    fun getBaseConstant(constants: BaseUrl.Constants): Maybe<String> {
        return cachedBase.flatMap { baseUrl ->
            val value = baseUrl.constants[constants.name]
            if (value != null) Maybe.just(value)
            else Maybe.empty()
        }
    }
}
