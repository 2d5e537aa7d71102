/*
 * Callbacks for a video call's disconnection, failed connection, and participants joining or
 * leaving.
 */
package com.eltatra.android.ui.videocall.twilio

import com.twilio.video.TwilioException

interface VideoCallListener {
    fun onDisconnected()
    fun onConnectionFailed(exception: TwilioException)
    fun onParticipantJoined()
    fun onParticipantLeft()
}
