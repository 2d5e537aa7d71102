/*
 * Runs walk location tracking as a started Android service: each start intent is queued to a
 * private background handler thread and dispatched by action, so requests are handled one at a
 * time in arrival order. Active walks live in the `tracking` map of Uri to notification, and that
 * map decides two things: whether the fused location request uses high accuracy or no-power
 * settings, and which notifications keep the service in the foreground. A location settings check
 * must succeed before updates are requested; each update is saved to shared preferences and
 * broadcast locally, once in general and once per tracked Uri. `onCreate` must build the handler
 * before `onStartCommand` posts to it.
 */
package com.eltatra.android.location

import android.app.Notification
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.tasks.Task
import com.eltatra.android.AndroidFWHelper
import com.eltatra.android.Constants
import com.eltatra.android.R
import com.eltatra.android.RoverApplication
import com.eltatra.android.deeplink.DeepLinkCreator
import com.eltatra.api.LogManager
import com.eltatra.api.Utils
import com.eltatra.api.location.Location
import com.eltatra.api.models.RoverIncomingNotification

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse

import com.google.android.gms.tasks.OnCompleteListener

/**
 * Clients use the companion helpers, which only call `startService` with an action and extras; all
 * real work happens later on the handler thread.
 */
class WalkTrackingService : Service() {

    private val TAG = WalkTrackingService::class.java.simpleName
    /**
     * Filled in `attachBaseContext`, so it is ready before `onCreate` and before any notification
     * summary needs a deep link.
     */
    @Inject
    lateinit var deepLinkCreator: DeepLinkCreator

    //region Fields

    //region Constants

    companion object {
        private const val PACKAGE_NAME = "com.eltatra.android.location.WalkTrackingService"

        /**
         * Action of the general location broadcast, which has no data Uri.
         */
        const val ACTION_LOCATION =
                "$PACKAGE_NAME.ACTION_LOCATION"

        /**
         * Action of each per-walk broadcast; the walk's Uri is set as the intent data.
         */
        const val ACTION_LOCATION_TRACKING =
                "$PACKAGE_NAME.ACTION_LOCATION_TRACKING"

        const val ACTION_CHECK_SETTINGS =
                "$PACKAGE_NAME.ACTION_CHECK_SETTINGS"

        const val EXTRA_RESULT_LOCATION =
                "location"

        const val EXTRA_RESULT_SETTINGS =
                "failure"

        const val EXTRA_RESULT_EXCEPTION =
                "exception"
        private const val EXTRA_RESULT =
                "$PACKAGE_NAME.EXTRA_RESULT"

        private const val EXTRA_INTENT =
                "$PACKAGE_NAME.EXTRA_INTENT"

        private const val EXTRA_TRACKING_ID =
                "$PACKAGE_NAME.EXTRA_TRACKING_ID"

        private const val EXTRA_TRACKING_NOTIFICATION =
                "$PACKAGE_NAME.EXTRA_TRACKING_NOTIFICATION"

        private const val EXTRA_SUMMARY_TITLE_QUANTITY_RES =
                "$PACKAGE_NAME.EXTRA_SUMMARY_TITLE_QUANTITY_RES"

        private const val EXTRA_SUMMARY_LINE =
                "$PACKAGE_NAME.EXTRA_SUMMARY_LINE"

        private const val EXTRA_SUMMARY_ACTION =
                "$PACKAGE_NAME.EXTRA_SUMMARY_ACTION"
        private const val ACTION_SET_GEOFENCES =
                "$PACKAGE_NAME.ACTION_SET_GEOFENCES"

        private const val ACTION_TRACKING_START =
                "$PACKAGE_NAME.ACTION_TRACKING_START"

        private const val ACTION_TRACKING_STOP =
                "$PACKAGE_NAME.ACTION_TRACKING_STOP"

        private const val ACTION_TRACKING_STOP_ALL =
                "$PACKAGE_NAME.ACTION_TRACKING_STOP_ALL"

        private const val ACTION_REQUEST_LOCATION =
                "$PACKAGE_NAME.ACTION_REQUEST_LOCATION"


        /**
         * Values of `lastLocationSettingStatus`, sent to receivers under `EXTRA_RESULT_SETTINGS`.
         */
        const val SETTINGS_UNKNOWN = 0
        const val SETTINGS_AVAILABLE = 1
        const val SETTINGS_NOT_ENABLED = 2
        const val SETTINGS_NOT_AVAILABLE = 3

        private const val SHARED_PREFS_NAME = "LocationService"

        /**
         * The result arrives later as a local broadcast with action `ACTION_CHECK_SETTINGS`.
         */
        fun checkSettings(context: Context) {
            context.startService(Intent(context, WalkTrackingService::class.java).setAction(ACTION_CHECK_SETTINGS))
        }

        /**
         * The intent has no action, so `onHandleIntent` ignores it; the call only creates the
         * service if it is not running.
         */
        fun start(context: Context) {
            context.startService(Intent(context, WalkTrackingService::class.java))
        }

        /**
         * The tracking intent is validated before the service is asked to start. Any exception,
         * from validation or from `startService`, is reported through `LogManager.Remote` and
         * swallowed, so callers never see a failure.
         */
        fun startTracking(context: Context, id: Uri, notification: Notification) {
            try {
                LocationTrackingEventReceiver.validate(getLocationTrackingIntent(id, null, 0))
                context.startService(Intent(context, WalkTrackingService::class.java)
                        .setAction(ACTION_TRACKING_START)
                        .putExtra(EXTRA_TRACKING_ID, id)
                        .putExtra(EXTRA_TRACKING_NOTIFICATION, notification)
                )
            } catch (e: Exception) {
                LogManager.Remote.send("attempted_to_start_service_in_bg", e)
            }
        }

        /**
         * Same builder for the validation check and for broadcasts; `broadcastLocation` replaces
         * the action when `id` is null. Accuracy goes under the plain key "accuracy".
         */
        private fun getLocationTrackingIntent(id: Uri?, lastLocation: Location?, lastAccuracy: Int): Intent =
                Intent(ACTION_LOCATION_TRACKING, id)
                        .putExtra(EXTRA_RESULT_LOCATION, lastLocation)
                        .putExtra("accuracy", lastAccuracy)

        fun stopTracking(context: Context, id: Uri) {
            context.startService(
                    Intent(context, WalkTrackingService::class.java)
                            .setAction(ACTION_TRACKING_STOP)
                            .putExtra(EXTRA_TRACKING_ID, id)
            )
        }

        /**
         * Callers put this bundle in their walk notifications' extras. `buildOngoingNotifications`
         * reads the title plural resource, the line and the action back when it builds a group
         * summary.
         */
        fun summaryExtras(titleQuantityRes: Int, action: String?, rin: RoverIncomingNotification): Bundle {
            val bundle = Bundle()
            bundle.putInt(EXTRA_SUMMARY_TITLE_QUANTITY_RES, titleQuantityRes)
            bundle.putString(EXTRA_SUMMARY_ACTION, action)
            bundle.putCharSequence(EXTRA_SUMMARY_LINE, rin.content)
            return bundle
        }

        const val GROUP_WALKS = "group_walks_in_progress"

        /**
         * Clears every tracked walk at once, unlike the overload that removes a single Uri.
         */
        fun stopTracking(context: Context) {
            context.startService(
                    Intent(context, WalkTrackingService::class.java)
                            .setAction(ACTION_TRACKING_STOP_ALL)
            )
        }
    }

    //endregion


    private val INITIAL_UPDATE_INTERVAL_IN_MILLISECONDS =
            TimeUnit.SECONDS.toMillis(60)

    /**
     * Fastest intervals are half of their paired interval: 30 s initially, 15 s while walks are
     * tracked and 20 s otherwise.
     */
    private val INITIAL_FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS =
            INITIAL_UPDATE_INTERVAL_IN_MILLISECONDS / 2

    private val WITH_VISIT_UPDATE_INTERVAL_IN_MILLISECONDS =
            TimeUnit.SECONDS.toMillis(30)

    private val WITH_VISIT_FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS =
            WITH_VISIT_UPDATE_INTERVAL_IN_MILLISECONDS / 2

    private val WITHOUT_VISIT_UPDATE_INTERVAL_IN_MILLISECONDS =
            TimeUnit.SECONDS.toMillis(40)

    private val WITHOUT_VISIT_FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS =
            WITHOUT_VISIT_UPDATE_INTERVAL_IN_MILLISECONDS / 2

    /**
     * Used only after `onCreate` has set it, together with the callback and the request.
     */
    private lateinit var mFusedLocationClient: FusedLocationProviderClient
    private lateinit var mLocationCallback: LocationCallback
    private lateinit var mLocationRequest: LocationRequest
    /**
     * True only when a client sent `ACTION_CHECK_SETTINGS`, so checks started from inside
     * `registerForUpdates` do not broadcast a settings result.
     */
    private var checkingSettingsForClient = false
    /**
     * Non-null while a settings check is in flight, which stops `checkSettings` from starting a
     * second one.
     */
    private var settingsCheckTask: Task<LocationSettingsResponse>? = null
    /**
     * Kept only from a failed check until its completion listener runs, so it can go out in the
     * client's settings broadcast.
     */
    private var resolvableException: ResolvableApiException? = null
    private var lastLocationSettingStatus =
            SETTINGS_UNKNOWN
    @Volatile
    private lateinit var mServiceHandler: ServiceHandler
    @Volatile
    private lateinit var mServiceLooper: Looper
    private lateinit var mNotificationManager: NotificationManagerCompat

    private var lastLocation: Location? = null
    private var lastAccuracy = 0

    /**
     * Keyed by walk Uri; starting the same Uri again replaces its notification. Iteration order
     * sets the order of the broadcasts and notifications.
     */
    private val tracking = mutableMapOf<Uri, Notification>()
    /**
     * Count of notification slots last posted from `WALK_NOTIFICATION_ID` upward.
     * `dismissSuperfluousNotifications` uses it to cancel slots that are no longer needed.
     */
    private var trackingSize: Int = 0
    //endregion
    //region Lifecycle

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Injection runs here, before `onCreate`, so injected fields exist during the whole
        // lifecycle.
        RoverApplication.component(this).inject(this)
    }


    override fun onCreate() {
        super.onCreate()

        /*
        Checking for last recorded location in SharedPreferences file
         */
        val sharedPrefs = getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE)
        // The default is the JSON text "null", which Gson turns into a null object, so a missing
        // entry falls back to the device default below.
        val lastLocationJson = sharedPrefs.getString("lastLocation", "null")
        lastLocation = Utils.getGson().fromJson(lastLocationJson, Location::class.java)
        if (lastLocation == null) { // Falling back to the device's default location
            lastLocation = AndroidFWHelper.getDefaultLocationFromDevice(this);
        }


        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        // Updates are delivered on `mServiceLooper` (see `registerForUpdates`), so `onLocation`
        // runs on the same thread as intent handling.
        mLocationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                super.onLocationResult(locationResult)
                onLocation(locationResult)
            }
        }

        createLocationRequest()
        // Must come before any `onStartCommand`, which posts straight to `mServiceHandler`.
        createServiceLooper()

        mNotificationManager = NotificationManagerCompat.from(this)
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    fun LocationUpdatesService() {}

    /**
     * The intent is handed to the handler thread rather than processed on the main thread.
     */
    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        Log.i(TAG, "Service started")
        val msg = mServiceHandler.obtainMessage()
        msg.obj = intent
        mServiceHandler.sendMessage(msg);

        // If the system kills the service after onStartCommand() returns, do not recreate the service
        // unless there are pending intents to deliver. This is suitable if we call
        // startService() to perform any arbitrary task pass in by
        // either an Activity or PendingIntent. Use START_STICKY if the service is
        // explicitly started and stopped as needed.
        return Service.START_NOT_STICKY
    }

    /**
     * Pending intents are dropped before the looper quits. A failure while removing updates is
     * ignored so `super.onDestroy()` still runs.
     */
    override fun onDestroy() {
        mServiceHandler.removeCallbacksAndMessages(null)
        mServiceLooper.quitSafely()
        try { mFusedLocationClient.removeLocationUpdates(mLocationCallback) } catch (e: Exception) { }
        super.onDestroy()
    }

    //endregion
    //region Location Tracking

    private inner class ServiceHandler(looper: Looper) : Handler(looper) {
        /**
         * Only `onStartCommand` posts messages here, so `obj` is always the start intent.
         */
        override fun handleMessage(msg: Message) { onHandleIntent(msg.obj as Intent) }
    }


    /**
     * Intents without an action, such as the one from `start`, do nothing here.
     */
    protected fun onHandleIntent(intent: Intent?) {
        if (intent == null || intent.getAction() == null) return

        when (intent.getAction()) {
            ACTION_CHECK_SETTINGS -> {
                checkingSettingsForClient = true
                checkSettings()
            }
            // Replies synchronously with the last location, using the action string passed in
            // `EXTRA_RESULT`.
            ACTION_REQUEST_LOCATION -> broadcastLocationWithSpecificAction(intent.getStringExtra(EXTRA_RESULT))
            ACTION_TRACKING_STOP_ALL -> stopAllTracking()
            ACTION_TRACKING_START -> startTracking(
                    intent.getParcelableExtra(EXTRA_TRACKING_ID),
                    intent.getParcelableExtra(EXTRA_TRACKING_NOTIFICATION)
            )
            ACTION_TRACKING_STOP -> stopTracking(intent.getParcelableExtra(EXTRA_TRACKING_ID))
        }
    }

    /**
     * Both extras are required; a missing one drops the request silently. The notifications are
     * refreshed before the location request switches to high accuracy.
     */
    private fun startTracking(id: Uri?, notification: Notification?) {
        if (id == null) return
        if (notification == null) return
        tracking[id] = notification
        trackingSize = Math.max(trackingSize, tracking.size)
        updateForeground()
        registerForUpdates()
    }

    /**
     * Removing a null or unknown id changes nothing, but notifications and the location request
     * are still refreshed.
     */
    private fun stopTracking(id: Uri?) {
        tracking.remove(id)
        updateForeground()
        registerForUpdates()
    }

    private fun stopAllTracking() {
        tracking.clear()
        updateForeground()
        registerForUpdates()
    }

    /**
     * Sends one `ACTION_LOCATION` broadcast plus one per tracked walk that also carries the
     * settings status. For example, two tracked walks give three broadcasts.
     */
    private fun broadcastLocation() {
        val broadcastManager = LocalBroadcastManager.getInstance(this)
        if (lastLocation == null) {
            lastLocation = AndroidFWHelper.getDefaultLocationFromDevice(this)
        }
        val lastItem = getLocationTrackingIntent(null, lastLocation, lastAccuracy).setAction(ACTION_LOCATION)
        broadcastManager.sendBroadcast(lastItem)
        for (uri in tracking.keys) {
            val trackingItem = getLocationTrackingIntent(uri, lastLocation, lastAccuracy)
                    .putExtra(EXTRA_RESULT_SETTINGS, lastLocationSettingStatus)

            broadcastManager.sendBroadcast(trackingItem)
        }
    }

    private fun broadcastLocationWithSpecificAction(action: String?) {
        val broadcastManager = LocalBroadcastManager.getInstance(this)
        if (lastLocation == null) {
            lastLocation = AndroidFWHelper.getDefaultLocationFromDevice(this)
        }
        val lastItem = getLocationTrackingIntent(null, lastLocation, lastAccuracy).setAction(action)
        // Unlike `broadcastLocation`, receivers run before this call returns, on the handler
        // thread.
        broadcastManager.sendBroadcastSync(lastItem)
    }

    /**
     * The exception extra is null unless the last check failed with a resolvable error that is
     * still held.
     */
    private fun broadcastLocationSettings() {
        LocalBroadcastManager.getInstance(this).sendBroadcast(
                Intent()
                        .setAction(ACTION_CHECK_SETTINGS)
                        .putExtra(EXTRA_RESULT_SETTINGS, lastLocationSettingStatus)
                        .putExtra(EXTRA_RESULT_EXCEPTION, resolvableException)
        )
    }

    private fun createServiceLooper() {
        // The thread is never stopped directly; `onDestroy` ends it through `quitSafely` on its
        // looper.
        val handlerThread = HandlerThread(TAG)
        handlerThread.start()
        mServiceLooper = handlerThread.looper
        mServiceHandler = ServiceHandler(mServiceLooper)
    }

    /**
     * These initial values are used only by a settings check that runs before the first
     * `registerForUpdates`, which overwrites them.
     */
    private fun createLocationRequest() {
        mLocationRequest = LocationRequest()
        mLocationRequest.setInterval(INITIAL_UPDATE_INTERVAL_IN_MILLISECONDS)
        mLocationRequest.setFastestInterval(INITIAL_FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS)
        mLocationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY)
    }

    /**
     * Success marks settings available and registers for updates. A resolvable failure marks them
     * not enabled and keeps the exception; any other failure marks them not available. Either
     * failure still broadcasts the last known location. If `registerForUpdates` calls back into
     * this method during success, that call does nothing, because the task field is cleared only
     * on completion.
     */
    private fun checkSettings() {
        if (settingsCheckTask == null) {
            val builder = LocationSettingsRequest.Builder()
            builder.addLocationRequest(mLocationRequest)
            settingsCheckTask = LocationServices.getSettingsClient(this).checkLocationSettings(builder.build())
            settingsCheckTask!!.addOnSuccessListener(object : com.google.android.gms.tasks.OnSuccessListener<LocationSettingsResponse>{
                override fun onSuccess(result: LocationSettingsResponse) {
                    lastLocationSettingStatus =
                            SETTINGS_AVAILABLE
                    registerForUpdates()
                }
            }).addOnFailureListener(object : com.google.android.gms.tasks.OnFailureListener{
                override fun onFailure(exception: Exception) {
                    if (exception is ResolvableApiException) {
                        lastLocationSettingStatus =
                                SETTINGS_NOT_ENABLED
                        resolvableException = exception
                    } else {
                        lastLocationSettingStatus =
                                SETTINGS_NOT_AVAILABLE
                    }
                    broadcastLocation()
                }
            }).addOnCompleteListener(object : OnCompleteListener<LocationSettingsResponse>{
                // Runs after success or failure and resets the per-check state, so the next call
                // can start a fresh check.
                override fun onComplete(task: Task<LocationSettingsResponse>) {
                    if (checkingSettingsForClient) {
                        broadcastLocationSettings()
                    }
                    settingsCheckTask = null
                    checkingSettingsForClient = false
                    resolvableException = null
                }
            })
        }
    }

    /**
     * With walks tracked, it asks for 30 s updates (15 s fastest) at high accuracy; with none, 40
     * s (20 s fastest) at no-power priority. Requesting again with the same callback replaces the
     * earlier request. If the settings check has not succeeded, it starts a check instead, and
     * that check's success calls back here.
     */
    private fun registerForUpdates() {
        val highAccuracy = tracking.isNotEmpty()
        if (highAccuracy) {
            mLocationRequest.setFastestInterval(WITH_VISIT_FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS)
            mLocationRequest.setInterval(WITH_VISIT_UPDATE_INTERVAL_IN_MILLISECONDS)
            mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
            mLocationRequest.getInterval()
        } else {
            mLocationRequest.setFastestInterval(WITHOUT_VISIT_FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS)
            mLocationRequest.setInterval(WITHOUT_VISIT_UPDATE_INTERVAL_IN_MILLISECONDS)
            mLocationRequest.setPriority(LocationRequest.PRIORITY_NO_POWER)
        }
        if (isLocationServiceInitialized()) {
            try {
                mFusedLocationClient.requestLocationUpdates(
                        mLocationRequest,
                        mLocationCallback, mServiceLooper)
            } catch (unlikely: SecurityException) {
                Log.e(TAG, "Lost location permission. Could not request updates. " + unlikely)
            }

        } else {
            checkSettings()
        }
    }

    /**
     * Uses only the newest fix from the batch. Accuracy is cut to whole meters, so 12.8 becomes
     * 12. The location is saved as JSON under the key `onCreate` reads, then broadcast, and
     * notifications are rebuilt.
     */
    private fun onLocation(locationResult: LocationResult) {
        val newLocation = locationResult.getLastLocation()
        lastLocation = newLocation.latitude.let {
            Location(
                    it,
                    newLocation.longitude,
                    Location.Source.GPS
            )
        }
        lastAccuracy = newLocation.accuracy.toInt()

        getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE).edit().putString("lastLocation", Utils.getGson().toJson(lastLocation)).apply()

        broadcastLocation()
        updateForeground()
    }

    /**
     * Ready only after the last settings check succeeded and the client's getApiKey() is non-null.
     */
    private fun isLocationServiceInitialized() =
            mFusedLocationClient.getApiKey() != null && lastLocationSettingStatus == SETTINGS_AVAILABLE

    //endregion

    //region Notifications

    private fun updateForeground() {
        if (tracking.isEmpty()) {
            stopForeground(true)
            dismissSuperfluousNotifications(mNotificationManager)
            return
        }

        val list: List<Notification> = buildOngoingNotifications()
        // Empty when the list has a single entry. Only these extra entries get the ongoing flag;
        // the foreground entry is already kept by `startForeground`.
        for (i in 1.. list.size - 1) {
            val notification = list[i]
            notification.flags = notification.flags or Notification.FLAG_ONGOING_EVENT or Notification.FLAG_ONLY_ALERT_ONCE
            mNotificationManager.notify(Constants.WALK_NOTIFICATION_ID + i, notification)
        }

        // For example, if 4 slots were posted before and the list now has 2, ids base+2 and base+3
        // are cancelled and `trackingSize` becomes 2.
        dismissSuperfluousNotifications(mNotificationManager, list.size)

        val mainNotification = list.get(0)
        mainNotification.flags = mainNotification.flags or Notification.FLAG_ONLY_ALERT_ONCE
        startForeground(Constants.WALK_NOTIFICATION_ID, mainNotification)
    }

    /**
     * Cancels ids from `sizeToDismiss` up to `trackingSize` minus one. The default of 1 keeps the
     * base id, which `stopForeground` handles.
     */
    private fun dismissSuperfluousNotifications(
        notificationManager: NotificationManagerCompat,
        sizeToDismiss: Int = 1) {
        for (i in sizeToDismiss..trackingSize - 1) {
            notificationManager.cancel(Constants.WALK_NOTIFICATION_ID + i)
        }
        trackingSize = sizeToDismiss
    }

    /**
     * Groups tracked notifications by their group key; notifications without a key stay ungrouped.
     * A group with two or more members gets an inbox-style summary, and summaries go before all
     * tracked notifications. For example, walks A and B in one group plus ungrouped C give
     * [summary, A, B, C].
     */
    private fun buildOngoingNotifications(): MutableList<Notification> {
        val groupedNotifications = mutableMapOf<CharSequence?, MutableList<Notification>>()
        val result = mutableListOf<Notification>()
        val summaries = mutableListOf<Notification>()
        for (notification in tracking.values) {
            val groupKey = NotificationCompat.getGroup(notification)
            if (groupKey?.isNotEmpty() == true) {
                var sameGroup = groupedNotifications[groupKey]
                if (sameGroup == null) {
                    sameGroup = mutableListOf()
                    groupedNotifications[groupKey] = sameGroup
                }

                if (sameGroup.contains(notification).not()) {
                    sameGroup.add(notification)
                }
            }
            result.add(notification)
        }

        for (notifications in groupedNotifications.values) {
            // A single-member group gets no summary; its notification is still in `result`.
            if (notifications.size == 1) continue

            val notification = notifications[0]
            
            // The first member must carry `summaryExtras`, or the `!!` throws. The group size is
            // both the plural quantity and the format argument, so three walks give the "3" form.
            val title: String = resources.getQuantityString(
                    NotificationCompat.getExtras(notification)!!.getInt(EXTRA_SUMMARY_TITLE_QUANTITY_RES),
                    notifications.size,
                    notifications.size
            )
            var inboxStyle = NotificationCompat.InboxStyle().setBigContentTitle(title)
            for (item in notifications) {
                inboxStyle = inboxStyle.addLine(
                        NotificationCompat.getExtras(item)!!.getCharSequence(EXTRA_SUMMARY_LINE)
                )
            }

            // The summary action extra must be non-null, or the `!!` throws.
            val intent = deepLinkCreator.createViewDeeplinkIntent(NotificationCompat.getExtras(notification)!!.getString(EXTRA_SUMMARY_ACTION)!!)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            val contentIntent = PendingIntent.getActivity(
                    this, 0, intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT)
            val notificationBuilder =
                    NotificationCompat.Builder(this, getString(R.string.channel_sdv_id))
                            .setColor(resources.getColor(R.color.green_600))
                            .setGroup(NotificationCompat.getGroup(notification))
                            .setGroupSummary(true)
                            .setContentTitle(title)
                            .setStyle(inboxStyle)
                            .setSmallIcon(R.drawable.ic_notify_location)

            notificationBuilder.setContentIntent(contentIntent)

            summaries.add(notificationBuilder.build())
        }
        result.addAll(0, summaries)
        return result
    }
    //endregion

}
