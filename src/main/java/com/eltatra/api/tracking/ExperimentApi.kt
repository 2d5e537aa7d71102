/*
 * Posts string key-value experiment data; the Completable signals only success or failure.
 */
package com.eltatra.api.tracking

import io.reactivex.Completable
import retrofit2.http.Body
import retrofit2.http.POST

interface ExperimentApi {
    @POST("/api/v6/experiments/")
    fun reportExperiment(@Body body: Map<String, String>): Completable
}
