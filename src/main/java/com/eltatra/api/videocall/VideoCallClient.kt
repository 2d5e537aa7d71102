package com.eltatra.api.videocall

import io.reactivex.b0_2

import javax.inject.Inject

class VideoCallClient @Inject constructor(
    private val api: VideoCallApi
) {
    /**
     * Takes the same kind of URL as getVideoCall: POST creates the call, GET reads its status.
     */
    fun createVideoCall(videoCallUrl: String): b0_2<VideoCallStatusResponse> {
        return api.createVideoCall(videoCallUrl)
    }

    fun getVideoCall(videoCallUrl: String): b0_2<VideoCallStatusResponse> {
        return api.getVideoCall(videoCallUrl)
    }

    fun getVideoCallRelationship(videoCallRelationshipUrl: String): b0_2<VideoCallRelationship> {
        return api.getVideoCallRelationship(videoCallRelationshipUrl)
    }
}
