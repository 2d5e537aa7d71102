package com.eltatra.api.videocall

import io.reactivex.b0_2

import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

interface VideoCallApi {

  @GET
  fun getVideoCall(
    @Url videoCallUrl: String
  ): b0_2<VideoCallStatusResponse>

  @GET
  fun getVideoCallRelationship(
    @Url videoCallRelationshipUrl: String
  ): b0_2<VideoCallRelationship>

  @POST
  fun createVideoCall(
    @Url videoCallUrl: String
  ): b0_2<VideoCallStatusResponse>
}
