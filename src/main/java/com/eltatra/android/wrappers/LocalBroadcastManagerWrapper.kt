/*
 * Sends and registers in-process broadcasts through the LocalBroadcastManager for the injected
 * application context. Each call looks the manager up again. The string overload wraps the action
 * in a bare Intent with no extras before sending. Receivers registered here get only broadcasts
 * sent within this app process.
 */
package com.eltatra.android.wrappers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.eltatra.android.utils.inject.UseAppContext

import javax.inject.Inject

open class LocalBroadcastManagerWrapper
@Inject
constructor(
    @param:UseAppContext open val context: Context
) {

    /**
     * Register the given receiver to receive intents matching the given filter
     */
    open fun registerReceiver(receiver: BroadcastReceiver, filter: IntentFilter) {
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter)
    }

    open fun sendBroadcast(intent: Intent) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    open fun sendBroadcast(action: String) {
        sendBroadcast(Intent(action))
    }
}
