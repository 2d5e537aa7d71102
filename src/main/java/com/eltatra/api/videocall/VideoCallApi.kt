/*
 * Retrofit endpoints that take their full URL per call through @Url, so no path is fixed here.
 */
package com.eltatra.api.videocall

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

interface VideoCallApi {

  /**
   * Both GETs and the POST return a Single that emits one parsed reply or an error.
   */
  @GET
  fun getVideoCall(
    @Url videoCallUrl: String
  ): Single<VideoCallStatusResponse>

  @GET
  fun getVideoCallRelationship(
    @Url videoCallRelationshipUrl: String
  ): Single<VideoCallRelationship>

  /**
   * The POST sends no body; only the URL reaches the server.
   */
  @POST
  fun createVideoCall(
    @Url videoCallUrl: String
  ): Single<VideoCallStatusResponse>
}
