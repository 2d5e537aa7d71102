/*
 * Injectable pass-through over VideoCallApi: each method hands its URL unchanged to the matching
 * API call and returns that Single as is, adding no scheduling, retries or error handling, so
 * subscribers must choose threads and handle failures.
 */
package com.eltatra.api.videocall

import io.reactivex.Single

import javax.inject.Inject

class VideoCallClient @Inject constructor(
    private val api: VideoCallApi
) {
    fun createVideoCall(videoCallUrl: String): Single<VideoCallStatusResponse> {
        return api.createVideoCall(videoCallUrl)
    }

    fun getVideoCall(videoCallUrl: String): Single<VideoCallStatusResponse> {
        return api.getVideoCall(videoCallUrl)
    }

    fun getVideoCallRelationship(videoCallRelationshipUrl: String): Single<VideoCallRelationship> {
        return api.getVideoCallRelationship(videoCallRelationshipUrl)
    }
}
