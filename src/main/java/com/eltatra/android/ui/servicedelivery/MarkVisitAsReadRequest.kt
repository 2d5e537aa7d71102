/*
 * Builds a PUT request to a visit's URL that carries the read flag, which is true unless the
 * caller changes it; the request's result is typed as a Visit or null.
 */
package com.eltatra.android.ui.servicedelivery

import com.eltatra.api.RoverUrl
import com.eltatra.api.models.ApiKey
import com.eltatra.api.models.servicedelivery.Visit
import com.eltatra.api.requests.RequestBase

/**
 * Mark a ReportCard as having been seen
 */
internal class MarkVisitAsReadRequest(apiKey: ApiKey, url: RoverUrl) : RequestBase<Visit?>(apiKey, url) {
    var read: Boolean = true

    override fun getMethod(): String {
        return "PUT"
    }
}
