/*
 * Shares one local broadcast receiver among push listeners: it is registered when the first
 * listener arrives and unregistered when the last one leaves. When a matching push broadcast
 * arrives, the receiver first suppresses that push's notification and then calls every listener's
 * onPushReceived.
 */
package com.eltatra.android.conversation

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.eltatra.android.gcm.PushHandler
import com.eltatra.android.gcm.RoverNotificationBuilder
import com.eltatra.android.utils.inject.UseAppContext

import javax.inject.Inject
import javax.inject.Named

class ConvPushBroadcastReceiver @Inject constructor(
        @param:UseAppContext
        val context: Context,
        val pushHandler: PushHandler,
        @param:Named("convUrlArg")
        val convUrl: String?,
        @param:Named("auUrlArg")
        val auUrl: String?) {

    val listeners: MutableSet<PushListener> = mutableSetOf()

    interface PushListener {
        fun onPushReceived()
    }

    val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            cancelNotificationDisplay(intent)
            notifyListeners()
        }
    }

    /**
     * sendBroadcastSync delivers the cancel intent, which carries the push's data URI, before
     * returning, so the notification is suppressed before any listener reacts.
     */
    private fun cancelNotificationDisplay(i: Intent?) {
        //Keep the notification for this push from being displayed.
        i?.let {
            val cancelIntent = Intent("com.eltatra.android.push.action.CANCEL", i.data)
            LocalBroadcastManager.getInstance(context).sendBroadcastSync(cancelIntent)
        }
    }

    /**
     * The filter is chosen in order: the assignment unit URL if set, else the conversation URL,
     * else the push handler's general filter. Example: with both URLs set, only broadcasts
     * matching auUrl are received.
     */
    private fun maybeRegister() {
        //Register the receiver when the first listener arrives.
        if (listeners.size == 1) {
            (auUrl?.let {
                RoverNotificationBuilder.getBroadcastFilterForAction("com.eltatra.android.push.action.EVALUATE", auUrl)
            } ?: convUrl?.let {
                RoverNotificationBuilder.getBroadcastFilterForAction("com.eltatra.android.push.action.EVALUATE", convUrl)
            } ?: pushHandler.getGeneralIntentFilter()).also {
                LocalBroadcastManager.getInstance(context).registerReceiver(broadcastReceiver, it)
            }
        }
    }

    private fun notifyListeners() {
        (listeners.forEach { it.onPushReceived() })
    }

    fun listen(pushListener: PushListener) {
        listeners.add(pushListener)
        maybeRegister()
    }

    /**
     * Unregisters as soon as the set becomes empty, so the next listen registers the receiver
     * afresh.
     */
    fun unlisten(pushListener: PushListener) {
        listeners.remove(pushListener)
        if (listeners.isEmpty()) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(broadcastReceiver)
        }
    }
}
