/*
 * Gathers device, permission, notification and marketing data into a DeviceInfo and posts it to
 * the devices API only when it differs from the last successful post. The public update methods
 * write timestamps or the last notification uuid into the roverpreferences shared preferences,
 * then call postDeviceInfoIfDataChanged. That call debounces on the main looper: it cancels any
 * pending run and schedules postIfChangedTask for 3 seconds later. The task serializes the data
 * with Gson, compares the result with last_sent_data, and stores the new string only after the
 * request succeeds.
 */
package com.eltatra.android.gcm;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.eltatra.android.api.ClientHelper;
import com.eltatra.android.tracking.Trackers;
import com.eltatra.android.utils.inject.UseAppContext;
import com.eltatra.android.wrappers.NotificationManagerWrapper;
import com.eltatra.api.LogManager;
import com.eltatra.api.Utils;
import com.eltatra.api.dates.LongDate;
import com.eltatra.api.devices.DeviceInfo;
import com.eltatra.api.devices.DevicesClient;
import com.eltatra.api.http.CommonHeaders;
import com.eltatra.api.models.RoverIncomingNotification;

import io.reactivex.disposables.CompositeDisposable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DeviceHelper {

    /**
     * Kept as one instance so that removeCallbacks can find and cancel the run already scheduled;
     * a new method reference on each call would not match it.
     */
    @VisibleForTesting
    Runnable postIfChangedRunnable;
    @VisibleForTesting
    Handler handler;
    private CompositeDisposable disposables = new CompositeDisposable();

    private final Context context;
    private final NotificationManagerWrapper notificationManager;
    private final DevicesClient devicesClient;
    private final Trackers trackers;

    /**
     * Static and volatile because it is written outside this class and read on the main thread in
     * postIfChangedTask, where volatile makes the latest write visible.
     */
    public volatile static boolean isAdTrackingEnabled;

    @Inject
    public DeviceHelper(@UseAppContext Context appContext, NotificationManagerWrapper notificationManager, Trackers trackers, DevicesClient devicesClient) {
        context = appContext;
        this.notificationManager = notificationManager;
        this.devicesClient = devicesClient;
        this.trackers = trackers;

        handler = new Handler(Looper.getMainLooper());
        postIfChangedRunnable = this::postIfChangedTask;
    }

    /**
     * The preference holds a JSON array of strings, and the default "[]" parses to an empty list.
     * A null context or null preferences also give an empty list.
     */
    private List<String> getLastNotificationUuid() {
        List<String> uuidList = new ArrayList<>();
        if (context != null) {
            SharedPreferences prefs = getPreferences(context);
            if (prefs != null) {
                String listString = prefs.getString("last_notification_uuid", "[]");
                Gson gson = Utils.getGson();
                Type stringListType = new TypeToken<List<String>>(){}.getType();
                uuidList = gson.fromJson(listString, stringListType);
            }
        }
        return uuidList;
    }

    private LongDate getLastOpenedTimestamp() {
        return retrieveTimestampForField("last_opened");
    }

    private LongDate getLastReceivedNotificationTimestamp() {
        return retrieveTimestampForField("last_received_notification");
    }

    private SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("roverpreferences", Context.MODE_PRIVATE);
    }

    private boolean isCameraPermissionAccepted() {
        return isPermissionAccepted(PackageManager.FEATURE_CAMERA, Manifest.permission.CAMERA);
    }

    private boolean isLocationServicesEnabled() {
        return isPermissionAccepted(PackageManager.FEATURE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    private boolean isMicrophonePermissionAccepted() {
        return isPermissionAccepted(PackageManager.FEATURE_MICROPHONE, Manifest.permission.RECORD_AUDIO);
    }

    private boolean isNotificationsEnabled() {
        return notificationManager.areNotificationsEnabled();
    }

    /**
     * Requires both the hardware feature and the runtime grant. For example, a device without a
     * camera reports false even if CAMERA has been granted.
     */
    private boolean isPermissionAccepted(String feature, String permission) {
        PackageManager pm = context.getPackageManager();
        return pm.hasSystemFeature(feature) &&
                ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private void postIfChangedTask() {
        // Returning here does not reschedule the task; the next call to
        // postDeviceInfoIfDataChanged retries once an installation id exists.
        if (context == null) return;
        if (CommonHeaders.installationId == null) return;

        String applicationSemanticVersion = ClientHelper.shortVersionFromPackageInfo();
        LongDate lastOpenedAt = getLastOpenedTimestamp();
        LongDate lastReceivedAt = getLastReceivedNotificationTimestamp();
        boolean adTrackingIsEnabled = isAdTrackingEnabled;
        boolean areNotificationsEnabled = isNotificationsEnabled();
        boolean cameraAccess = isCameraPermissionAccepted();
        boolean microphoneAccess = isMicrophonePermissionAccepted();
        boolean locationService = isLocationServicesEnabled();
        Map<String, String> marketingAnalytics = trackers.getMarketingAnalytics();
        List<String> lastUuid = getLastNotificationUuid();

        DeviceInfo newData = new DeviceInfo(
                Build.MODEL, Build.VERSION.RELEASE,
                applicationSemanticVersion,
                lastOpenedAt,
                lastReceivedAt,
                adTrackingIsEnabled,
                areNotificationsEnabled,
                locationService,
                cameraAccess,
                microphoneAccess,
                lastUuid);

        Gson gson = Utils.getGson();
        // Both JSON strings are joined into one, so a change in either part (a new permission
        // grant or a new marketing key, for example) makes the comparison fail and triggers a
        // post.
        String combinedData = gson.toJson(newData) + gson.toJson(marketingAnalytics);
        String lastPostedData = retrieveStringForField("last_sent_data");
        if (combinedData.equals(lastPostedData)) return;

        // doFinally runs after both success and error. It reads the marketing analytics again,
        // takes original_url out of the returned map, and logs only when other keys remain.
        disposables.add(devicesClient.postDeviceInfo(newData, marketingAnalytics).doFinally(() -> {
            Map<String, String> marketingInfo = trackers.getMarketingAnalytics();
            String url = marketingInfo.remove("original_url");
            if (!marketingInfo.isEmpty()) {
                LogManager.Remote.send("utm_logging",
                        "action", "device",
                        "tracking_metadata", Utils.getGson().toJson(marketingInfo),
                        "original_deeplink", url);
            }
        }).subscribe((v, error) -> {
            // last_sent_data is updated only when there is no error, so a failed post is tried
            // again on the next trigger even if the data is unchanged.
            if (error == null) {
                storeStringForField("last_sent_data", combinedData);
            }
        }));
    }

    private String retrieveStringForField(String fieldName) {
        SharedPreferences prefs = getPreferences(context);
        return prefs.getString(fieldName, "");
    }

    private LongDate retrieveTimestampForField(String fieldName) {
        String timeString = retrieveStringForField(fieldName);
        return LongDate.fromString(timeString);
    }

    private void storeStringForField(String fieldName, String value) {
        SharedPreferences prefs = getPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(fieldName, value);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // later reads in this class already see the value.
        editor.apply();
    }

    private void storeTimestampForField(String fieldName, LongDate timeStamp) {
        // Stored in LongDate.toString form, which retrieveTimestampForField reads back through
        // LongDate.fromString.
        String valueToStore = timeStamp.toString();
        storeStringForField(fieldName, valueToStore);
    }

    private void updateTimestampForField(String fieldName) {
        LongDate currentTime = LongDate.now();
        storeTimestampForField(fieldName, currentTime);
    }


    /**
     * Cancels requests still in flight. Scheduled runs on the handler are not removed, and RxJava
     * disposes straight away anything added to a CompositeDisposable after it has been disposed.
     */
    public void dispose() {
        disposables.dispose();
    }

    public void postDeviceInfoIfDataChanged() {
        // Debounce example: calls at 0 s and 1 s leave one run at 4 s, because the second call
        // cancels the first schedule.
        handler.removeCallbacks(postIfChangedRunnable);

        int seconds = 3;
        long waitInterval = TimeUnit.SECONDS.toMillis(seconds);
        handler.postDelayed(postIfChangedRunnable, waitInterval);
    }

    public void updateLastNotificationData(@NonNull RoverIncomingNotification pushMessageContent) {
        Gson gson = Utils.getGson();
        // Written as JSON under last_notification_uuid, which getLastNotificationUuid parses back
        // as a list of strings.
        String notificationListJson = gson.toJson(pushMessageContent.uuid);
        storeStringForField("last_notification_uuid", notificationListJson);
        // An opened notification updates both the last opened time and the last received time.
        updateTimestampForField("last_opened");
        updateTimestampForField("last_received_notification");

        postDeviceInfoIfDataChanged();
    }

    /**
     * Records the current time as the last opened moment, then schedules the debounced post.
     */
    public void updateLastOpenedTimestamp() {
        updateTimestampForField("last_opened");
        postDeviceInfoIfDataChanged();
    }
}
