/*
 * Tracks the single current video call and drives its notification, call screen, ringback and
 * Telecom connection. Starting a call stores it, re-registers a self-managed video phone account,
 * and hands the call to Telecom when Telecom permits it. An incoming call falls back to a
 * full-screen, insistent notification when Telecom is unavailable, refuses or throws
 * SecurityException; an outgoing call goes straight to the in-call screen with ringback on every
 * path. Accept and join activate the Telecom connection. Cancel, decline and end all funnel into
 * disconnect, which reports a cause to Telecom, clears every piece of call state and broadcasts
 * ACTION_CALL_ENDED locally.
 */
package com.eltatra.android.videocalls

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.telecom.DisconnectCause
import android.telecom.PhoneAccount
import android.telecom.PhoneAccountHandle
import android.telecom.TelecomManager

import androidx.core.app.NotificationCompat

import com.eltatra.android.R
import com.eltatra.android.config.Config
import com.eltatra.android.ui.videocall.VideoCallReceiverActivity
import com.eltatra.android.ui.videocall.VideoInCallActivity
import com.eltatra.android.utils.inject.UseAppContext
import com.eltatra.android.wrappers.AudioManagerWrapper
import com.eltatra.android.wrappers.BuildWrapper
import com.eltatra.android.wrappers.LocalBroadcastManagerWrapper
import com.eltatra.android.wrappers.NotificationManagerWrapper
import com.eltatra.android.wrappers.TelecomManagerWrapper
import com.eltatra.android.wrappers.ToastWrapper
import com.eltatra.api.LogManager

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Holds the state of the one video call this device takes part in. VideoCallBroadcastReceiver hands
 * it the call events; on Oreo and later the call is also registered with Telecom as a self-managed
 * call, whose Connection (made by VideoCallConnectionService) is kept in [connection].
 */
@Singleton
open class VideoCallManager @Inject internal constructor(
    @UseAppContext private val context: Context,
    private val telecomManager: TelecomManagerWrapper,
    private val notificationManager: NotificationManagerWrapper,
    private val toastWrapper: ToastWrapper,
    private val localBroadcastManager: LocalBroadcastManagerWrapper,
    private val buildWrapper: BuildWrapper,
    private val audioManager: AudioManagerWrapper,
    private val config: Config
) {
    /**
     * The two extras are put on the VideoInCallActivity intents built in acceptCall and
     * startOutgoingCall.
     */
    companion object {
        /** Sent locally whenever the current call ends, so the call screens close. */
        const val ACTION_CALL_ENDED = "com.eltatra.android.videocalls.CALL_ENDED"
        const val EXTRA_CALLER_NAME = "caller_name"
        const val EXTRA_IS_OUTGOING = "is_outgoing"

        /**
         * PHONE_ACCOUNT_ID, together with the VideoCallConnectionService component, identifies the
         * phone account; changing it registers a separate account.
         */
        private const val PHONE_ACCOUNT_ID = "rover_video_call"
        private const val NOTIFICATION_TAG = "video_call"
        /**
         * Also used as the PendingIntent request code. The tag and id pair is what acceptCall and
         * disconnect cancel, so all three must match.
         */
        private const val NOTIFICATION_ID = 4201
        private const val CHANNEL_ID = "video_calls"
    }

    /**
     * Assigned from outside this class; here it is only activated in acceptCall and joinCall and
     * torn down and nulled in disconnect.
     */
    open var connection: VideoCallConnection? = null

    /**
     * Compared by videoCallUrl in cancelIncomingCall, so a hang-up push only ends the call it
     * belongs to.
     */
    private var incomingCall: IncomingVideoCall? = null
    private var outgoingCall: OutgoingVideoCall? = null
    private val receiver = VideoCallBroadcastReceiver()

    /**
     * Lazy, so the handle is built once on first use. Telecom routes calls on this account to
     * VideoCallConnectionService.
     */
    private val phoneAccountHandle: PhoneAccountHandle by lazy {
        PhoneAccountHandle(ComponentName(context, VideoCallConnectionService::class.java), PHONE_ACCOUNT_ID)
    }

    open fun registerBroadcastReceiver() {
        localBroadcastManager.registerReceiver(receiver, receiver.getIntentFilter())
    }

    private fun registerPhoneAccount() {
        // A self-managed account lets the app show its own call UI. It is registered again before
        // each call; registering the same handle again updates the account.
        val account = PhoneAccount.builder(phoneAccountHandle, context.getString(R.string.video_call_phone_account))
            .setCapabilities(PhoneAccount.CAPABILITY_SELF_MANAGED or PhoneAccount.CAPABILITY_VIDEO_CALLING)
            .build()
        telecomManager.registerPhoneAccount(account)
    }

    open fun startIncomingCall(call: IncomingVideoCall) {
        LogManager.Remote.send("video_call", "eventDescription", "VideoCallManager.startIncomingCall")
        incomingCall = call
        // Self-managed phone accounts exist only from Android O, so older devices always take the
        // notification path.
        if (buildWrapper.isOreoOrGreater()) {
            try {
                registerPhoneAccount()
                // When Telecom does not permit the call, execution falls through to showing the
                // notification directly.
                if (telecomManager.isIncomingCallPermitted(phoneAccountHandle)) {
                    // The call is nested two bundles deep: Telecom delivers
                    // EXTRA_INCOMING_CALL_EXTRAS to the connection service, which finds the call
                    // under EXTRA_INCOMING_CALL.
                    val callExtras = Bundle().apply { putBundle(VideoCallBroadcastReceiver.EXTRA_INCOMING_CALL, call.toBundle()) }
                    telecomManager.addNewIncomingCall(phoneAccountHandle, Bundle().apply {
                        putBundle(TelecomManager.EXTRA_INCOMING_CALL_EXTRAS, callExtras)
                    })
                    // Telecom calls back VideoCallConnection.onShowIncomingCallUi, which shows the notification.
                    return
                }
            } catch (e: SecurityException) {
                // The SecurityException is logged and the notification is shown instead, so the
                // user still sees the call.
                LogManager.Remote.send("video_call", "eventDescription", "VideoCallManager.startIncomingCall", "exception", e)
            }
        }
        showIncomingCallNotification(call)
    }

    open fun showIncomingCallNotification(call: IncomingVideoCall) {
        if (buildWrapper.isOreoOrGreater()) {
            // Created on every call; creating a channel that already exists does not reset its
            // importance.
            notificationManager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, context.getString(R.string.video_call_channel_name), NotificationManager.IMPORTANCE_HIGH)
            )
        }
        val receiverIntent = Intent(context, VideoCallReceiverActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .putExtra(VideoCallBroadcastReceiver.EXTRA_INCOMING_CALL, call.toBundle())
        // FLAG_UPDATE_CURRENT makes a later call's extras replace those of an earlier pending
        // intent with the same request code.
        val pendingIntent = PendingIntent.getActivity(context, NOTIFICATION_ID, receiverIntent, PendingIntent.FLAG_UPDATE_CURRENT)
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_stat_icon)
            .setContentTitle(context.getString(R.string.video_call_incoming_title))
            .setContentText(context.getString(R.string.video_call_incoming_text, call.callerName))
            .setCategory(NotificationCompat.CATEGORY_CALL)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentIntent(pendingIntent)
            .setFullScreenIntent(pendingIntent, true)
            .setOngoing(true)
            .build()
        // FLAG_INSISTENT repeats the sound until the notification is cancelled. Together with
        // setOngoing, it stays until acceptCall or disconnect cancels it.
        notification.flags = notification.flags or Notification.FLAG_INSISTENT
        notificationManager.notify(NOTIFICATION_TAG, NOTIFICATION_ID, notification)
    }

    open fun acceptCall(call: IncomingVideoCall) {
        LogManager.Remote.send("video_call", "eventDescription", "VideoCallManager.acceptCall")
        // Cancelled first, so the insistent ringing stops before the in-call screen opens.
        notificationManager.cancel(NOTIFICATION_TAG, NOTIFICATION_ID)
        incomingCall = call
        // Does nothing when no Telecom connection exists, as on the pre-O or fallback path.
        connection?.setActive()
        context.startActivity(
            Intent(context, VideoInCallActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .putExtra(VideoCallBroadcastReceiver.EXTRA_VIDEO_CALL_URL, call.videoCallUrl)
                .putExtra(EXTRA_CALLER_NAME, call.callerName)
                .putExtra(EXTRA_IS_OUTGOING, false)
        )
    }

    open fun cancelIncomingCall(videoCallUrl: String) {
        LogManager.Remote.send("video_call", "eventDescription", "VideoCallManager.cancelIncomingCall")
        // A hang-up push for another call leaves the current one alone.
        if (incomingCall?.videoCallUrl == videoCallUrl) {
            // Reported as MISSED because the caller hung up before it was answered.
            disconnect(DisconnectCause.MISSED)
        }
    }

    open fun declineCall() {
        LogManager.Remote.send("video_call", "eventDescription", "VideoCallManager.declineCall")
        disconnect(DisconnectCause.REJECTED)
    }

    open fun endCall(localHangup: Boolean) {
        LogManager.Remote.send("video_call", "eventDescription", "VideoCallManager.endCall")
        // Tells Telecom which side hung up: LOCAL for this device, REMOTE otherwise.
        disconnect(if (localHangup) DisconnectCause.LOCAL else DisconnectCause.REMOTE)
    }

    open fun joinCall() {
        LogManager.Remote.send("video_call", "eventDescription", "VideoCallManager.joinCall")
        // Stops the ringback that startOutgoingCall began, once the other party joins.
        audioManager.stopRingback()
        connection?.setActive()
    }

    open fun startOutgoingCall(call: OutgoingVideoCall) {
        LogManager.Remote.send("video_call", "eventDescription", "VideoCallManager.startOutgoingCall")
        outgoingCall = call
        if (buildWrapper.isOreoOrGreater()) {
            try {
                registerPhoneAccount()
                // When Telecom does not permit the call, nothing is placed, but ringback and the
                // in-call screen still start below.
                if (telecomManager.isOutgoingCallPermitted(phoneAccountHandle)) {
                    val callExtras = Bundle().apply { putBundle(VideoCallBroadcastReceiver.EXTRA_OUTGOING_CALL, call.toBundle()) }
                    // Telecom needs an address URI, so the video call URL travels as a SIP
                    // address. The connection service can read the call back from
                    // EXTRA_OUTGOING_CALL inside the outgoing extras.
                    telecomManager.placeCall(Uri.fromParts(PhoneAccount.SCHEME_SIP, call.videoCallUrl, null), Bundle().apply {
                        putParcelable(TelecomManagerWrapper.EXTRA_PHONE_ACCOUNT_HANDLE, phoneAccountHandle)
                        putBoolean(TelecomManagerWrapper.EXTRA_START_CALL_WITH_SPEAKERPHONE, true)
                        putBundle(TelecomManager.EXTRA_OUTGOING_CALL_EXTRAS, callExtras)
                    })
                }
            } catch (e: SecurityException) {
                LogManager.Remote.send("video_call", "eventDescription", "VideoCallManager.startOutgoingCall", "exception", e)
                // Only a toast; the ringback and the in-call screen still start after it.
                toastWrapper.showShort(R.string.video_call_connection_failed)
            }
        }
        // Plays on every path until joinCall or disconnect stops it.
        audioManager.startRingback()
        context.startActivity(
            Intent(context, VideoInCallActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .putExtra(VideoCallBroadcastReceiver.EXTRA_VIDEO_CALL_URL, call.videoCallUrl)
                .putExtra(EXTRA_CALLER_NAME, call.callerName)
                .putExtra(EXTRA_IS_OUTGOING, true)
        )
    }

    private fun disconnect(cause: Int) {
        // Audio and notification are torn down before Telecom state, so the ringing stops even if
        // there is no connection.
        audioManager.stopRingback()
        notificationManager.cancel(NOTIFICATION_TAG, NOTIFICATION_ID)
        if (buildWrapper.isOreoOrGreater()) {
            connection?.let {
                // The cause is set before destroy, so Telecom records why the call ended before
                // the connection is released.
                it.setDisconnected(DisconnectCause(cause))
                it.destroy()
            }
        }
        // Cleared on every Android version, so a later cancelIncomingCall for the old URL matches
        // nothing.
        connection = null
        incomingCall = null
        outgoingCall = null
        // Sent for every end cause, whether missed, rejected, local or remote, so any open call
        // screen closes.
        localBroadcastManager.sendBroadcast(ACTION_CALL_ENDED)
    }
}
