/*
 * Shows or removes an ongoing visit-in-progress notification by running this as a foreground
 * service. Callers use the companion's start with a flag; it stores the flag as an intent extra
 * and starts the service, as a foreground service from API 26. From API 26, onCreate calls
 * startForeground at once, because a service started that way must enter the foreground soon
 * after. onStartCommand then reads the flag, and either keeps the notification and asks for a
 * sticky restart, or removes it and stops. Each lifecycle step is sent to the remote logger.
 */
package com.eltatra.android.ui.servicedelivery

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.eltatra.android.Constants
import com.eltatra.android.R
import com.eltatra.android.RoverApplication
import com.eltatra.api.LogManager
import java.util.Date
import javax.inject.Inject

/**
 * Key used to talk to ActiveVisitNotification service.
 * This Key contains a boolean value whose value will indicate either
 * to turn ON or OFF the notification service.
 */
const val ACTIVE_VISIT_NOTIFICATION_SERVICE_ACTION = "ACTIVE_VISIT_NOTIFICATION_SERVICE_ACTION"

/**
 * This service is responsible for showing/hiding a notification to the user during a visit,
 * the notification opens the today screen when tapped.
 */
class ActiveVisitNotificationService : Service() {

    /**
     * Filled from the application component in onCreate; any logger.send before that injection
     * would fail on the uninitialized property.
     */
    @Inject
    lateinit var logger: LogManager.RemoteLoggerImpl

    val tag = ActiveVisitNotificationService::class.java.simpleName

    /**
     * Payload for every remote log entry: the step name, the current time in epoch milliseconds
     * and the device API level.
     */
    private fun makeLoggingData(action: ServiceLifecycle): Map<String, Any> {
        return hashMapOf<String, Any>(
                "action" to action.name,
                "timestamp" to Date().time,
                "sdk" to Build.VERSION.SDK_INT
        )
    }

    override fun onCreate() {
        super.onCreate()
        RoverApplication.component(this).inject(this)
        logger.send(tag, makeLoggingData(ServiceLifecycle.CREATE))

        if (Build.VERSION.SDK_INT >= 26) {
            shouldStart()
        }
    }

    private fun shouldStart() {
        // The fixed VISIT_NOTIFICATION_ID means repeated start commands reuse the same
        // notification instead of stacking new ones.
        startForeground(Constants.VISIT_NOTIFICATION_ID, getInProgressNotification(this))
        logger.send(tag, makeLoggingData(ServiceLifecycle.START_FOREGROUND))
    }

    private fun shouldStop() {
        // Passing true also removes the notification; stopSelf then ends the service so it is not
        // left running without it.
        stopForeground(true)
        stopSelf()
        logger.send(tag, makeLoggingData(ServiceLifecycle.STOP_FOREGROUND))
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        logger.send(tag, makeLoggingData(ServiceLifecycle.START_COMMAND))
        // A null intent, as on a sticky restart, keeps the notification shown; a missing extra
        // counts as false and stops the service.
        val serviceShouldStart = intent?.getBooleanExtra(ACTIVE_VISIT_NOTIFICATION_SERVICE_ACTION, false) ?: true
        return if (serviceShouldStart) {
            shouldStart()
            Service.START_STICKY
        } else {
            shouldStop()
            Service.START_NOT_STICKY
        }
    }

    override fun onBind(intent: Intent): IBinder? {
        // Clients can't bind to this service
        return null
    }

    companion object {
        @JvmStatic
        fun start(context: Context?, shouldStart: Boolean) {
            // With a null context nothing is started or logged.
            context?.apply {
                val startServiceIntent = Intent(this, ActiveVisitNotificationService::class.java).apply {
                    putExtra(ACTIVE_VISIT_NOTIFICATION_SERVICE_ACTION, shouldStart)
                }

                // The action entry is overwritten in both branches below, so its initial value is
                // never sent.
                val logData = mutableMapOf<String, Any>(
                        "timestamp" to Date().time,
                        "sdk" to Build.VERSION.SDK_INT,
                        "action" to "placeholder"
                )

                if (Build.VERSION.SDK_INT >= 26) {
                    logData["action"] = ServiceLifecycle.START_FOREGROUND_SERVICE.name
                    startForegroundService(startServiceIntent)
                } else {
                    logData["action"] = ServiceLifecycle.START_SERVICE.name
                    startService(startServiceIntent)
                }

                LogManager.Remote.send(ActiveVisitNotificationService::class.java.simpleName, logData)
            }
        }

        /**
         * Runs on every notification build. From API 26 it registers the channel before use, and
         * re-creating a channel with an existing id does not add a duplicate. On older versions it
         * only returns the id.
         */
        private fun getChannelId(context: Context): String {
            val serviceChannelId = context.getString(R.string.channel_sdv_id)
            if (Build.VERSION.SDK_INT >= 26) {
                val channel = NotificationChannel(serviceChannelId, "Rover Channel", NotificationManager.IMPORTANCE_DEFAULT)
                channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
                val service = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                service.createNotificationChannel(channel)
            }
            return serviceChannelId
        }

        /**
         * Tapping opens the today screen through a view intent. Auto-cancel is off, so the
         * notification stays after the tap. Only-alert-once stops later updates from sounding
         * again.
         */
        private fun getInProgressNotification(context: Context): Notification {
            return NotificationCompat.Builder(context, getChannelId(context))
                    .setSmallIcon(R.drawable.ic_stat_icon)
                    .setColor(ContextCompat.getColor(context, R.color.green_base))
                    .setContentTitle(context.getString(R.string.visit_in_progress))
                    .setContentIntent(PendingIntent.getActivity(context, 0, Intent(Intent.ACTION_VIEW, Uri.parse("rover://today/")), 0))
                    .setPriority(Notification.PRIORITY_LOW)
                    .setAutoCancel(false)
                    .setOnlyAlertOnce(true)
                    .build()
        }
    }
}
