/*
 * Registers this device with Twilio Notify for video-call pushes and removes that registration.
 * register proceeds only when the VIDEO_CALL experiment returns "variant", no request is in
 * flight, no registration is recorded and the network is connected. It then builds an FCM binding
 * from the first notification channel and the Firebase token. The returned binding SID is saved in
 * private SharedPreferences. unregister sends the saved SID and clears it on success.
 */
package com.eltatra.android.videocalls

import android.content.Context
import android.content.SharedPreferences

import com.eltatra.android.gcm.FirebaseHelper
import com.eltatra.android.tracking.ExperimentClient
import com.eltatra.android.utils.NetworkConnection
import com.eltatra.android.utils.inject.UseAppContext
import com.eltatra.api.LogManager
import com.eltatra.api.models.ApiKey
import com.eltatra.api.models.Experiment
import com.eltatra.api.videocall.Binding
import com.eltatra.api.videocall.TwilioNotifyClient

import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

@Singleton
open class TwilioNotifyManager @Inject constructor(
  @UseAppContext private val context: Context,
  private val apiKeyProvider: Provider<ApiKey>,
  private val twilioNotifyClient: TwilioNotifyClient,
  private val firebaseHelper: FirebaseHelper,
  private val networkConnection : NetworkConnection,
  private val experimentClient: ExperimentClient
) {
  /**
   * Changed only by storeBindingSid: true once a non-null SID is stored, and false again after
   * clearing.
   */
  open var hasRegistered : Boolean = false
  /**
   * Blocks overlapping register calls. doFinally resets it whether the request succeeds or fails.
   */
  open var isSendingRequest : Boolean = false

  private fun getPreferences(): SharedPreferences {
    return context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE)
  }

  private fun storeBindingSid(bindingSid: String?) {
    getPreferences().edit().putString(BINDING_SID_KEY, bindingSid).apply()
    hasRegistered = bindingSid != null
  }

  private fun getBindingSid(): String? {
    return getPreferences().getString(BINDING_SID_KEY, null)
  }

  open fun register() {
    // The experiment check is evaluated first on every call, before the in-memory flags can
    // short-circuit.
    if (experimentClient.checkAndReport(Experiment.Definition.VIDEO_CALL) != "variant"
      || isSendingRequest
      || hasRegistered || !networkConnection.isConnected()) {
      return
    }

    apiKeyProvider.get()?.let {
      // Nothing happens if the api key, its channel list or the list's first entry is null or
      // empty.
      it.notification_channels?.firstOrNull()?.let { deviceUid ->
        isSendingRequest = true
        // For example, channel "abc" gives the identity "voip-abc".
        val identity = "voip-" + deviceUid
        // The same FCM token is used as both the endpoint and the address of the binding.
        firebaseHelper.getToken()
          .flatMap { token ->
            val binding = Binding(
              identity = identity,
              endpoint = token,
              address = token,
              bindingType = "fcm"
            )
            twilioNotifyClient.resgiterBinding(binding)
          }
          .doFinally { isSendingRequest = false }
          .subscribe(
            { storeBindingSid(it.bindingSid) },
            { LogManager.Remote.send("twilio_notify_register_failed", it) }
          )
      }
    }
  }

  open fun unregister() {
    // Does nothing if no SID has been saved. On failure, the stored SID is kept.
    getBindingSid()?.let {
      twilioNotifyClient.unregisterBinding(it).subscribe(
        {
          storeBindingSid(null)
        },
        {
          LogManager.Remote.send("twilio_notify_unregister_failed", it)
        }
      )
    }
  }

  private companion object {
    @Deprecated("") const val PREFS_FILE = "TwilioNotifyManager"

    @Deprecated("") const val BINDING_SID_KEY = "bindingSid"

  }
}
