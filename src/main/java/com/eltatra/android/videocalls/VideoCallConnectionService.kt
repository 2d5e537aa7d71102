/*
 * Telecom ConnectionService that builds a VideoCallConnection for each incoming or outgoing
 * request from the request extras. It stores the connection as VideoCallManager.connection,
 * replacing any earlier one. Both paths mark the connection as self-managed, bidirectional video
 * and VoIP. Incoming connections start ringing and outgoing ones start initializing. A failed
 * incoming connection declines the call through the manager, while a failed outgoing one only
 * shows a toast.
 */
package com.eltatra.android.videocalls

import android.os.Build
import android.telecom.Connection
import android.telecom.ConnectionRequest
import android.telecom.ConnectionService
import android.telecom.PhoneAccountHandle
import android.telecom.TelecomManager
import android.telecom.VideoProfile

import androidx.annotation.RequiresApi

import com.eltatra.android.R
import com.eltatra.android.wrappers.ToastWrapper
import com.eltatra.api.LogManager

import dagger.android.AndroidInjection

import javax.inject.Inject

@RequiresApi(Build.VERSION_CODES.O)
open class VideoCallConnectionService : ConnectionService() {
    @Inject
    lateinit var videoCallManager: VideoCallManager

    @Inject
    internal lateinit var toastWrapper: ToastWrapper

    companion object {
        const val CALLER_EXTRA = "Caller"
    }

    override fun onCreate() {
        // Injected before super.onCreate so the lateinit fields are set before any create callback
        // can use them.
        AndroidInjection.inject(this)
        super.onCreate()
    }

    override fun onCreateIncomingConnection(
        connectionManagerPhoneAccount: PhoneAccountHandle,
        request: ConnectionRequest?
    ): Connection {
        LogManager.Remote.send("video_call", "eventDescription", "VideoCallConnectionService.onCreateIncomingConnection")
        // Incoming data is nested twice: the request extras hold EXTRA_INCOMING_CALL_EXTRAS, and
        // that bundle holds the receiver's EXTRA_INCOMING_CALL bundle. A miss at either level
        // leaves incomingVideoCall null.
        val bundle = request?.extras?.getBundle(TelecomManager.EXTRA_INCOMING_CALL_EXTRAS)
        val incomingVideoCall = bundle?.getBundle(VideoCallBroadcastReceiver.EXTRA_INCOMING_CALL)?.let {
            IncomingVideoCall(it)
        }
        val connection = VideoCallConnection(videoCallManager, incomingVideoCall).apply {
            connectionProperties = Connection.PROPERTY_SELF_MANAGED
            // A null call gives a null display name rather than failing.
            setCallerDisplayName(
                incomingVideoCall?.callerName,
                TelecomManager.PRESENTATION_ALLOWED
            )
            setVideoState(VideoProfile.STATE_BIDIRECTIONAL)
            setRingbackRequested(true)
            // The ringing state marks the call as incoming, and for a self-managed connection
            // Telecom answers it with onShowIncomingCallUi.
            setRinging()
            setAudioModeIsVoip(true)
        }
        // Set before returning so the manager can drive this connection; a later request
        // overwrites it.
        videoCallManager.connection = connection
        return connection
    }

    override fun onCreateIncomingConnectionFailed(
        connectionManagerPhoneAccount: PhoneAccountHandle,
        request: ConnectionRequest?
    ) {
        LogManager.Remote.send("video_call", "eventDescription", "VideoCallConnectionService.onCreateIncomingConnectionFailed")
        super.onCreateIncomingConnectionFailed(connectionManagerPhoneAccount, request)
        // Declining takes the same manager path as a user reject in VideoCallConnection.onReject.
        videoCallManager.declineCall()
    }

    override fun onCreateOutgoingConnection(
        connectionManagerPhoneAccount: PhoneAccountHandle,
        request: ConnectionRequest?
    ): Connection {
        LogManager.Remote.send("video_call", "eventDescription", "VideoCallConnectionService.onCreateOutgoingConnection")
        // Telecom hands on the bundle placed under EXTRA_OUTGOING_CALL_EXTRAS as the request's extras.
        // The data only supplies the caller display name.
        val bundle = request?.extras
        val outgoingVideoCall = bundle?.getBundle(VideoCallBroadcastReceiver.EXTRA_OUTGOING_CALL)?.let {
            OutgoingVideoCall(it)
        }
        // No IncomingVideoCall is passed, so answering or showing UI on this connection triggers
        // no manager call.
        val connection = VideoCallConnection(videoCallManager).apply {
            connectionProperties = Connection.PROPERTY_SELF_MANAGED
            setCallerDisplayName(
                outgoingVideoCall?.callerName,
                TelecomManager.PRESENTATION_ALLOWED
            )
            setVideoState(VideoProfile.STATE_BIDIRECTIONAL)
            setAudioModeIsVoip(true)
            setInitializing()
        }
        videoCallManager.connection = connection
        return connection
    }

    override fun onCreateOutgoingConnectionFailed(
        connectionManagerPhoneAccount: PhoneAccountHandle,
        request: ConnectionRequest?
    ) {
        LogManager.Remote.send("video_call", "eventDescription", "VideoCallConnectionService.onCreateOutgoingConnectionFailed",
            "error", "R.string.video_call_connection_failed")
        super.onCreateOutgoingConnectionFailed(connectionManagerPhoneAccount, request)
        // The user sees a short toast, and unlike the incoming failure, the manager is not told.
        toastWrapper.showShort(R.string.video_call_connection_failed)
    }
}
