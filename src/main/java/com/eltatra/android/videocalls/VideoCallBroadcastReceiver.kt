/*
 * Turns broadcast intents into video-call commands: the intent action must equal the name of an
 * Action constant. onReceive hands each action to a private handler, which unwraps any call data
 * from the intent's extras and calls the injected VideoCallManager. getIntentFilter builds the
 * matching filter from every Action name, so a registration that uses it covers each constant.
 * Injection runs at the start of every onReceive, before any handler reads videoCallManager.
 */
package com.eltatra.android.videocalls

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import com.eltatra.api.LogManager

import dagger.android.AndroidInjection

import javax.inject.Inject

class VideoCallBroadcastReceiver : BroadcastReceiver() {
    /**
     * Constant names double as the intent action strings, so renaming one changes the value
     * senders must use and what getIntentFilter registers.
     */
    enum class Action {
        INCOMING_CALL,
        OUTGOING_CALL,
        DECLINE_CALL,
        END_CALL,
        ANSWER_CALL,
        JOIN_CALL,
        CANCEL_INCOMING_CALL,
    }

    @Inject
    lateinit var videoCallManager: VideoCallManager

    /**
     * EXTRA_INCOMING_CALL and EXTRA_OUTGOING_CALL are also read by VideoCallConnectionService to
     * find the call bundle inside Telecom request extras.
     */
    companion object {
        val EXTRA_INCOMING_CALL = "incoming_call"
        val EXTRA_OUTGOING_CALL = "outgoing_call"
        val EXTRA_LOCAL_HANGUP = "local_hangup"
        val EXTRA_VIDEO_CALL_URL = "video_call_url"
    }

    private fun onAnswerCall(intent: Intent) {
        LogManager.d(VideoCallBroadcastReceiver::class.java.simpleName, "onAnswerCall")
        // A missing bundle makes the answer a silent no-op.
        val extras = intent.getBundleExtra(EXTRA_INCOMING_CALL)
        extras?.let {
            val incomingCall = IncomingVideoCall(extras)
            videoCallManager.acceptCall(incomingCall)
        }
    }

    private fun onCancelIncomingCall(intent: Intent) {
        LogManager.d(VideoCallBroadcastReceiver::class.java.simpleName, "onCancelIncomingCall")
        // Without a URL there is nothing to identify the call, so the cancel is skipped.
        val url = intent.getStringExtra(EXTRA_VIDEO_CALL_URL)
        url?.let {
            videoCallManager.cancelIncomingCall(it)
        }
    }

    private fun onDeclineCall() {
        LogManager.d(VideoCallBroadcastReceiver::class.java.simpleName, "onDeclineCall")
        videoCallManager.declineCall()
    }

    private fun onEndCall(intent: Intent) {
        LogManager.d(VideoCallBroadcastReceiver::class.java.simpleName, "onEndCall")
        // With no extra the hangup counts as local, so a sender must put false explicitly to
        // report a remote end.
        val localHangup = intent.getBooleanExtra(EXTRA_LOCAL_HANGUP, true)
        videoCallManager.endCall(localHangup)
    }

    private fun onIncomingCall(intent: Intent) {
        LogManager.d(VideoCallBroadcastReceiver::class.java.simpleName, "onIncomingCall")
        val extras = intent.getBundleExtra(EXTRA_INCOMING_CALL)
        extras?.let {
            val incomingCall = IncomingVideoCall(extras)
            videoCallManager.startIncomingCall(incomingCall)
        }
    }

    private fun onJoinCall(intent: Intent) {
        LogManager.d(VideoCallBroadcastReceiver::class.java.simpleName, "onJoinCall")
        videoCallManager.joinCall()
    }

    private fun onOutgoingCall(intent: Intent) {
        LogManager.d(VideoCallBroadcastReceiver::class.java.simpleName, "onOutgoingCall")
        val extras = intent.getBundleExtra(EXTRA_OUTGOING_CALL)
        extras?.let {
            val outgoingCall = OutgoingVideoCall(extras)
            videoCallManager.startOutgoingCall(outgoingCall)
        }
    }

    /**
     * A new Action constant is registered here automatically, but onReceive ignores it until it
     * gets its own branch in the when.
     */
    fun getIntentFilter(): IntentFilter {
        val intentFilter = IntentFilter()
        Action.values().forEach { action ->
            intentFilter.addAction(action.name)
        }
        return intentFilter
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // Must run before dispatch, because videoCallManager is lateinit and reading it before
        // injection throws.
        AndroidInjection.inject(this, context)
        intent?.let { theIntent ->
            val action = try {
                // Ignore null values and ones that don't match any of our enum values
                intent.action?.let { Action.valueOf(it) }
            } catch (e: IllegalArgumentException) {
                null
            }
            action?.let {
                when (it) {
                    Action.INCOMING_CALL -> onIncomingCall(theIntent)
                    Action.OUTGOING_CALL -> onOutgoingCall(theIntent)
                    Action.DECLINE_CALL -> onDeclineCall()
                    Action.END_CALL -> onEndCall(theIntent)
                    Action.ANSWER_CALL -> onAnswerCall(theIntent)
                    Action.JOIN_CALL -> onJoinCall(theIntent)
                    Action.CANCEL_INCOMING_CALL -> onCancelIncomingCall(theIntent)
                    else -> Unit
                }
            }
        }
    }
}
