/*
 * Shows the current global notification as a dialog at most once per slug and reports the user's
 * choice. The getter fetches from the repository and checks a private SharedPreferences flag keyed
 * by the slug. Only then does it build the dialog in showGlobalAlert. The resulting Single emits
 * the notification on the primary button and absent otherwise.
 */
package com.eltatra.android.dialogs

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.google.common.base.Optional
import com.eltatra.android.R
import com.eltatra.android.notifications.NotificationRepository
import com.eltatra.android.ui.app.RRoverDialog
import com.eltatra.android.utils.inject.UseAppContext
import com.eltatra.api.models.Notification
import io.reactivex.Single
import javax.inject.Inject

class GlobalNotificationDialog @Inject constructor(private val notificationRepository: NotificationRepository,
                                                   private val activity: FragmentActivity,
                                                   @param:UseAppContext private val context: Context) {

    /**
     * Each read of this property builds a new Single. Only the first result is considered, and
     * absent is emitted when there is none or its slug was already seen.
     */
    val showNotification: Single<Optional<Notification>>
        get() = notificationRepository.getGlobalNotification().flatMap { globalNotificationResponse ->
            val notification = globalNotificationResponse.results.firstOrNull()
            if (notification != null) {
                val sharedPreferences = context.getSharedPreferences("roverpreferences", Context.MODE_PRIVATE)
                if (!sharedPreferences.getBoolean(notification.slug, false)) {
                    // The slug is marked before the dialog appears, so the notification is not
                    // offered again whichever button is clicked.
                    sharedPreferences.edit().putBoolean(notification.slug, true).apply()
                    return@flatMap showGlobalAlert(notification)
                }
            }
            Single.just(Optional.absent())
        }

    private fun showGlobalAlert(notification: Notification): Single<Optional<Notification>> {
        return Single.create { emitter ->
            val dismiss = context.getString(R.string.dismiss)
            val alertDialog = RRoverDialog.newInstance(notification.headline, notification.textDescription,
                    dismiss, notification.actionText)
            // The secondary button carries the dismiss label and yields absent, while the primary
            // carries actionText and yields the notification; the Single emits only from these two
            // listeners.
            alertDialog.setSecondaryClickListener {
                alertDialog.dismiss()
                emitter.onSuccess(Optional.absent())
            }
            alertDialog.setPrimaryClickListener {
                alertDialog.dismiss()
                emitter.onSuccess(Optional.of(notification))
            }
            val fragmentManager = activity.supportFragmentManager
            alertDialog.showAllowingStateLoss(fragmentManager, "GlobalNotificationDialog")
        }
    }
}
