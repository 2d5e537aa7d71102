/*
 * Retrofit endpoints that fetch and replace assignment settings, each at a full URL the caller
 * passes through @Url.
 */
package com.eltatra.api.assignment.settings

import com.eltatra.api.models.AssignmentSettings

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Url

interface AssignmentSettingsApi {

    @GET
    fun getAssignmentSettings(@Url url: String): Single<AssignmentSettings>

    /**
     * Completable ignores any response body and signals only success or failure.
     */
    @PUT
    fun putAssignmentStatus(@Url url: String, @Body assignmentSettingsUpdate: AssignmentSettingsUpdate): Completable

}
