/*
 * Runs location tracking as a started service that processes every command on one background
 * looper, in the style of an intent service, and publishes results as local broadcasts. Static
 * helpers pack a command into an Intent, onStartCommand posts it to the looper, and onHandleIntent
 * dispatches it by action. The first command builds a Google Play services client; once it
 * connects, a location settings check sets lastLocationSettingStatus, and updates are requested
 * only when that status is available. Fused location updates come back to this service as
 * "onLocation" intents, which refresh the cached location, persist it, broadcast it and rebuild
 * the foreground notifications from the tracked Uri map.
 */
package com.eltatra.android.location;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.location.GeofenceStatusCodes;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.common.base.Strings;
import com.eltatra.android.AndroidFWHelper;
import com.eltatra.android.R;
import com.eltatra.android.RoverApplication;
import com.eltatra.android.deeplink.DeepLinkCreator;
import com.eltatra.api.LogManager;
import com.eltatra.api.Utils;
import com.eltatra.api.location.Location;
import com.eltatra.api.models.RoverIncomingNotification;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class LocationService extends Service {
  private static final String TAG = LocationService.class.getSimpleName();

  public static final String ACTION_LOCATION = "com.eltatra.android.location.LocationService.ACTION_LOCATION";
  public static final String ACTION_LOCATION_TRACKING = "com.eltatra.android.location.LocationService.ACTION_LOCATION_TRACKING";
  private static final String ACTION_REQUEST_LOCATION = "com.eltatra.android.location.LocationService.ACTION_REQUEST_LOCATION";
  private static final String ACTION_TRACKING_START = "com.eltatra.android.location.LocationService.ACTION_TRACKING_START";
  private static final String ACTION_TRACKING_STOP = "com.eltatra.android.location.LocationService.ACTION_TRACKING_STOP";
  private static final String ACTION_TRACKING_STOP_ALL = "com.eltatra.android.location.LocationService.ACTION_TRACKING_STOP_ALL";
  public static final String ACTION_CHECK_SETTINGS = "com.eltatra.android.location.LocationService.ACTION_CHECK_SETTINGS";
  private static final String ACTION_SET_GEOFENCES = "com.eltatra.android.location.LocationService.ACTION_SET_GEOFENCES";

  private static final String EXTRA_REQUEST = "com.eltatra.android.location.LocationService.EXTRA_REQUEST";
  private static final String EXTRA_RESULT = "com.eltatra.android.location.LocationService.EXTRA_RESULT";
  private static final String EXTRA_TRACKING_ID = "com.eltatra.android.location.LocationService.EXTRA_TRACKING_ID";
  private static final String EXTRA_TRACKING_NOTIFICATION = "com.eltatra.android.location.LocationService.EXTRA_TRACKING_NOTIFICATION";
  private static final String EXTRA_SUMMARY_TITLE_QUANTITY_RES = "com.eltatra.android.location.LocationService.EXTRA_SUMMARY_TITLE_QUANTITY_RES";
  private static final String EXTRA_SUMMARY_ACTION = "com.eltatra.android.location.LocationService.EXTRA_SUMMARY_ACTION";
  private static final String EXTRA_SUMMARY_LINE = "com.eltatra.android.location.LocationService.EXTRA_SUMMARY_LINE";
  private static final String EXTRA_INTENT = "com.eltatra.android.location.LocationService.EXTRA_INTENT";
  public static final String EXTRA_RESULT_SETTINGS = "failure";
  public static final String EXTRA_RESULT_LOCATION = "location";
  /**
   * Settings states sent to clients; only SETTINGS_AVAILABLE, together with a connected client,
   * lets updates and geofences be registered.
   */
  public static final int SETTINGS_UNKNOWN = 0;
  public static final int SETTINGS_AVAILABLE = 1;
  public static final int SETTINGS_NOT_ENABLED = 2;
  public static final int SETTINGS_NOT_AVAILABLE = 3;
  public static final String GROUP_WALKS = "group_walks_in_progress";

  private LocationRequest locationRequest;
  private GoogleApiClient locationClient;
  private PendingIntent locationIntent;
  /**
   * Tracked Uri to the notification shown for it, kept in insertion order so notification slots
   * follow the order tracking started.
   */
  private Map<Uri, Notification> tracking;
  /**
   * Highest number of notification slots posted so far, so stale ids up to this count can be
   * cancelled when fewer notifications remain.
   */
  private int trackingSize;

  private int lastAccuracy;
  private Location lastLocation;
  private Handler serviceHandler;
  /**
   * Pending settings check; while non-null a second check is not started.
   */
  private PendingResult<LocationSettingsResult> settingsCheck;
  private BroadcastReceiver receiver;

  /**
   * Dispatches start commands to the worker looper; serviceHandler wraps the same looper and is
   * created lazily for the API client and geofence retries.
   */
  private volatile ServiceHandler mServiceHandler;
  private volatile Looper mServiceLooper;
  private int lastLocationSettingStatus;
  private boolean checkingSettingsForClient;

  public LocationService() {
    locationRequest = new LocationRequest();
    tracking = new LinkedHashMap<>();
    trackingSize = 0;
    lastLocationSettingStatus = SETTINGS_UNKNOWN;
    checkingSettingsForClient = false;
  }

  public static void start(Context context) {
    context.startService(new Intent(context, LocationService.class));
  }

  public static void checkSettings(Context context) {
    context.startService(new Intent(context, LocationService.class)
        .setAction(ACTION_CHECK_SETTINGS));
  }

  // Asks a running service for its last location over a synchronous local broadcast
  @Deprecated
  public static Location getLastLocation(Context context) {
    final Location[] holder = {AndroidFWHelper.getDefaultLocationFromDevice(context)};
    // A random action makes sure only the reply to this request reaches resultReceiver.
    final String requestAction = UUID.randomUUID().toString();

    BroadcastReceiver resultReceiver = new BroadcastReceiver() {
      @Override public void onReceive(Context context, Intent intent) {
        holder[0] = (Location) intent.getSerializableExtra(EXTRA_RESULT_LOCATION);
      }
    };

    LocalBroadcastManager.getInstance(context).registerReceiver(
        resultReceiver, new IntentFilter(requestAction));
    // Both this send and the service's reply are synchronous, so holder is filled before the
    // receiver is unregistered.
    LocalBroadcastManager.getInstance(context).sendBroadcastSync(
        new Intent(ACTION_REQUEST_LOCATION).putExtra(EXTRA_RESULT, requestAction));
    LocalBroadcastManager.getInstance(context).unregisterReceiver(resultReceiver);

    return holder[0];
  }

  public static void setGeofences(
      Context context, PendingIntent intent, com.google.android.gms.location.GeofencingRequest request) {
    context.startService(new Intent(context, LocationService.class)
        .setAction(ACTION_SET_GEOFENCES)
        .putExtra(EXTRA_INTENT, intent)
        .putExtra(EXTRA_REQUEST, request));
  }

  public static void startTracking(Context context, Uri id, Notification notification) {
    // The receiver validates the same intent shape that tracking broadcasts use, with no location
    // and zero accuracy; a failure there or in startService is reported remotely and not rethrown.
    try {
      LocationTrackingEventReceiver.validate(getLocationTrackingIntent(id, null, 0));
      context.startService(new Intent(context, LocationService.class)
          .setAction(LocationService.ACTION_TRACKING_START)
          .putExtra(LocationService.EXTRA_TRACKING_ID, id)
          .putExtra(LocationService.EXTRA_TRACKING_NOTIFICATION, notification));
    } catch (Exception e) {
      LogManager.Remote.send("attempted_to_start_service_in_bg", e);
    }
  }

  public static void stopTracking(Context context, Uri id) {
    context.startService(new Intent(context, LocationService.class)
        .setAction(LocationService.ACTION_TRACKING_STOP)
        .putExtra(LocationService.EXTRA_TRACKING_ID, id));
  }

  public static void stopTracking(Context context) {
    context.startService(new Intent(context, LocationService.class)
        .setAction(LocationService.ACTION_TRACKING_STOP_ALL));
  }

  /**
   * Builds the extras read by buildOngoingNotifications: the plurals resource for the group
   * summary title, the deep link it opens and the line this item adds to the inbox style.
   */
  public static Bundle summaryExtras(int pluralsRes, String actionUrl,
                                     RoverIncomingNotification capture) {
    Bundle extras = new Bundle();
    extras.putInt(EXTRA_SUMMARY_TITLE_QUANTITY_RES, pluralsRes);
    extras.putString(EXTRA_SUMMARY_ACTION, actionUrl);
    extras.putCharSequence(EXTRA_SUMMARY_LINE, capture.content);
    return extras;
  }

  @Override
  protected void attachBaseContext(Context base) {
    super.attachBaseContext(base);
    // Injection runs before onCreate so deepLinkCreator is ready when notifications are built.
    RoverApplication.component(this).inject(this);
  }

  @Override
  public void onCreate() {
    super.onCreate();
    createServiceLooper();

    SharedPreferences prefs = getSharedPreferences("LocationService", Context.MODE_PRIVATE);
    // A missing key yields the JSON text null, which Gson parses to null, so the device default is
    // used then.
    if ((lastLocation = Utils.getGson().fromJson(prefs.getString("lastLocation", "null"),
        Location.class)) == null) {
      lastLocation = AndroidFWHelper.getDefaultLocationFromDevice(this);
    }

    // Initial balanced request; registerForUpdates later replaces these settings based on whether
    // anything is tracked.
    locationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
    locationRequest.setFastestInterval(TimeUnit.SECONDS.toMillis(30));
    locationRequest.setInterval(TimeUnit.MINUTES.toMillis(15));
    // Location updates are delivered back to this service as start commands with the "onLocation"
    // action.
    locationIntent = PendingIntent.getService(this, 0, new Intent(this, LocationService.class)
        .setAction("onLocation"), 0);
    receiver = new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
        onHandleIntent(intent);
      }
    };
    // Lets getLastLocation reach the service directly through a local broadcast, outside the
    // start-command queue.
    LocalBroadcastManager.getInstance(this).registerReceiver(
        receiver, new IntentFilter(ACTION_REQUEST_LOCATION));
  }

  @Override
  public void onDestroy() {
    mServiceLooper.quit();
    LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
    // The client is only built when the first command is handled, so it can still be null here.
    try {
      locationClient.disconnect();
    } catch (NullPointerException npe) {
    }
    super.onDestroy();
  }

  private void createServiceLooper() {
    super.onCreate();
    HandlerThread thread = new HandlerThread("IntentService[LocationService]");
    thread.start();
    mServiceLooper = thread.getLooper();
    mServiceHandler = new ServiceHandler(mServiceLooper);
  }

  /**
   * Hands each queued start command to onHandleIntent on the worker thread, one at a time.
   */
  private final class ServiceHandler extends Handler {
    ServiceHandler(Looper looper) {
      super(looper);
    }

    @Override
    public void handleMessage(Message msg) {
      onHandleIntent((Intent) msg.obj);
    }
  }

  @Override
  public void onStart(Intent intent, int startId) {
    Message msg = mServiceHandler.obtainMessage();
    msg.arg1 = startId;
    msg.obj = intent;
    mServiceHandler.sendMessage(msg);
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    onStart(intent, startId);
    // START_STICKY asks the system to recreate the service after it is killed; the redelivered
    // intent can be null, which onHandleIntent ignores.
    return Service.START_STICKY;
  }

  @Override
  @Nullable
  public IBinder onBind(Intent intent) {
    return null;
  }

  /**
   * Synchronized because the start-command looper and the local broadcast receiver can both call
   * in. The first call creates serviceHandler and starts connecting the client.
   */
  protected synchronized void onHandleIntent(final Intent intent) {
    if (serviceHandler == null) onCreateInThread();

    if (intent != null && intent.getAction() != null) {
      switch (intent.getAction()) {
        case ACTION_TRACKING_START:
          startTracking((Uri) intent.getParcelableExtra(EXTRA_TRACKING_ID),
              intent.<Notification>getParcelableExtra(EXTRA_TRACKING_NOTIFICATION));
          break;
        case ACTION_TRACKING_STOP:
          stopTracking((Uri) intent.getParcelableExtra(EXTRA_TRACKING_ID));
          break;
        case ACTION_TRACKING_STOP_ALL:
          stopAllTracking();
          break;
        case ACTION_REQUEST_LOCATION:
          broadcastLocationWithSpecificAction(intent.getStringExtra(EXTRA_RESULT));
          break;
        case ACTION_CHECK_SETTINGS:
          // This flag makes the settings check result be sent to clients through
          // broadcastLocationSettings.
          checkingSettingsForClient = true;
          checkSettings();
          break;
        case "onLocation":
          LocationAvailability availability;
          LocationResult locationResult;
          // Malformed update intents are reported remotely and dropped so one bad delivery does
          // not stop the service.
          try {
            intent.getExtras();
            availability = LocationAvailability.extractLocationAvailability(intent);
            locationResult = LocationResult.extractResult(intent);
          } catch (RuntimeException e) {
            LogManager.Remote.send("Extract_location_failure", e);
            break;
          }
          if (availability != null) onAvailability(availability);
          if (locationResult != null) onLocation(locationResult);
          break;
        case ACTION_SET_GEOFENCES:
          // The delay starts at zero, so the geofences are set at once if the client is ready.
          queueSetGeofences(intent.<PendingIntent>getParcelableExtra(EXTRA_INTENT),
              intent.<com.google.android.gms.location.GeofencingRequest>getParcelableExtra(EXTRA_REQUEST),
              0);
      }
    }
  }

  /**
   * Blocks the calling thread for up to 30 seconds and returns whether the call succeeded; a
   * failure is only logged.
   */
  private boolean logErrorAndContinue(PendingResult<Status> r) {
    com.google.android.gms.common.api.Status status = r.await(30, TimeUnit.SECONDS);

    if (!status.isSuccess()) {
      if (status.getStatusCode() == GeofenceStatusCodes.GEOFENCE_NOT_AVAILABLE) {
        Log.e(TAG, "location disabled by user");
      } else {
        Log.e(TAG, status.toString());
      }
    }
    return status.isSuccess();
  }

  private class LocationCallbacks implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    @Override
    public void onConnected(@Nullable Bundle bundle) {
      // Re-entering initializeLocationService now finds the client connected, so it goes on to the
      // settings check.
      initializeLocationService();
    }

    @Override
    public void onConnectionSuspended(int i) {
      // Resetting the status makes isLocationServiceInitialized false until a new settings check
      // succeeds.
      lastLocationSettingStatus = SETTINGS_UNKNOWN;
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
      Log.e(TAG, "connection to google api client failed");

    }
  }

  /**
   * The client is built once, with serviceHandler, so its callbacks run on the worker looper. When
   * the client is already connected the settings are checked; otherwise a connection starts, and
   * onConnected comes back here.
   */
  private void initializeLocationService() {
    if (locationClient == null) {
      LocationCallbacks callbacks = new LocationCallbacks();
      locationClient = new GoogleApiClient.Builder(this)
          .addConnectionCallbacks(callbacks)
          .addOnConnectionFailedListener(callbacks)
          .addApi(LocationServices.API)
          .setHandler(serviceHandler)
          .build();
    }
    if (!locationClient.isConnected()) {
      if (!locationClient.isConnecting()) {
        locationClient.connect();
      }
    } else {
      checkSettings();
    }

  }

  private void queueSetGeofences(final PendingIntent pendingIntent,
                                 final com.google.android.gms.location.GeofencingRequest request, final long delay) {
    // Any earlier scheduled attempt is dropped, so only the latest geofence request stays pending.
    serviceHandler.removeCallbacksAndMessages(ACTION_SET_GEOFENCES);
    serviceHandler.postAtTime(new Runnable() {
          @Override
          public void run() {
            // Example: starting at 0 ms the waits go 5 s, 10 s, 20 s and so on, until 320 s is
            // capped to 300 s.
            if (!isLocationServiceInitialized()) {
              // retry with a doubled delay, between 5 seconds and 5 minutes
              long newDelay = Math.min(TimeUnit.MINUTES.toMillis(5),
                  Math.max(delay * 2, TimeUnit.SECONDS.toMillis(5)));
              queueSetGeofences(pendingIntent, request, newDelay);
            } else {
              setGeofences(pendingIntent, request);
            }
          }
        }, ACTION_SET_GEOFENCES,
        SystemClock.uptimeMillis() + delay);
  }

  private void setGeofences(
      PendingIntent pendingIntent, com.google.android.gms.location.GeofencingRequest request) {
    // Returns without doing anything when the client is not ready or the settings are not
    // available.
    if (!isLocationServiceInitialized()) return;

    try {
      com.google.android.gms.location.GeofencingApi geofencingApi = LocationServices.GeofencingApi;
      // Existing geofences for this PendingIntent are always removed first, so a null request just
      // clears them.
      logErrorAndContinue(geofencingApi.removeGeofences(locationClient, pendingIntent));
      if (request != null) {
        logErrorAndContinue(
            geofencingApi.addGeofences(locationClient, request, pendingIntent));
      }
    } catch (SecurityException e) {
      Log.e(TAG, "Location permissions have been denied by user");
    }
  }

  private void onCreateInThread() {
    serviceHandler = new Handler(mServiceLooper);
    initializeLocationService();
  }

  /**
   * While something is tracked, losing availability resets the status, so the next
   * registerForUpdates goes back through a settings check.
   */
  private void onAvailability(LocationAvailability availability) {
    if (isLocationServiceInitialized() && tracking.size() != 0
        && !availability.isLocationAvailable()) {
      lastLocationSettingStatus = SETTINGS_UNKNOWN;
    }
  }

  private void onLocation(LocationResult locationResult) {
    android.location.Location deviceLocation = locationResult.getLastLocation();
    lastLocation = new Location(deviceLocation.getLatitude(),
        deviceLocation.getLongitude(), Location.Source.GPS);
    lastAccuracy = (int) deviceLocation.getAccuracy();

    // Persisted so that onCreate can restore the last known location after the service restarts.
    getSharedPreferences("LocationService", Context.MODE_PRIVATE)
        .edit()
        .putString("lastLocation", Utils.getGson().toJson(lastLocation))
        .apply();

    // broadcast results
    broadcastLocation();
    updateForeground();
  }

  /**
   * Returns all tracked notifications in map order, with one summary in front for each group that
   * has two or more members. Example: a and b in group g and c ungrouped give [summary g, a, b,
   * c]; a group with a single member gets no summary.
   */
  private List<Notification> buildOngoingNotifications() {
    Map<String, List<Notification>> grouped = new LinkedHashMap<>();
    List<Notification> flat = new ArrayList<>();

    for (Notification notification : tracking.values()) {
      String group = NotificationCompat.getGroup(notification);
      if (!Strings.isNullOrEmpty(group)) {
        List<Notification> bucket = grouped.get(group);
        if (bucket == null) grouped.put(group, bucket = new ArrayList<>());
        // A notification object seen twice is added to its group only once, though it still
        // appears twice in the flat list.
        if (!bucket.contains(notification)) bucket.add(notification);
      }
      flat.add(notification);
    }

    List<Notification> summaries = new ArrayList<>();
    for (List<Notification> b : grouped.values()) {
      if (b.size() == 1) continue;
      Notification first = b.get(0);
      // The plurals resource, deep link and line come from the extras set with summaryExtras; the
      // first member supplies the title and link.
      String title = getResources().getQuantityString(
          NotificationCompat.getExtras(first)
              .getInt(EXTRA_SUMMARY_TITLE_QUANTITY_RES), b.size(), b.size());

      NotificationCompat.InboxStyle style = new NotificationCompat.InboxStyle()
          .setBigContentTitle(title);
      for (Notification n : b) {
        style = style.addLine(
            NotificationCompat.getExtras(n).getCharSequence(EXTRA_SUMMARY_LINE));
      }

      String deepLink = NotificationCompat.getExtras(first)
          .getString(EXTRA_SUMMARY_ACTION);
      Intent intent = deepLinkCreator.createViewDeeplinkIntent(deepLink);
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
          | Intent.FLAG_ACTIVITY_CLEAR_TOP);
      PendingIntent contentIntent = PendingIntent.getActivity(this, 0, intent,
          PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);

      NotificationCompat.Builder builder = new NotificationCompat.Builder(
          this, getString(R.string.channel_sdv_id))
          .setColor(getResources().getColor(R.color.green_base))
          .setGroup(NotificationCompat.getGroup(first))
          .setGroupSummary(true)
          .setContentTitle(title)
          .setStyle(style);
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        builder.setSmallIcon(R.drawable.ic_notify_location);
      }
      builder.setContentIntent(contentIntent);

      summaries.add(builder.build());
    }

    flat.addAll(0, summaries);
    return flat;
  }

  /**
   * The first notification becomes the foreground one with id 1001, and each later one at index i
   * gets id 1001 + i. Example: [S, a, b, c] puts S on 1001 and a, b, c on 1002 to 1004, leaving
   * lastUsedIndex at 4.
   */
  private void updateForeground() {
    NotificationManagerCompat manager = NotificationManagerCompat.from(this);
    // With nothing tracked the service leaves the foreground and cancels every extra notification
    // slot.
    if (tracking.size() == 0) {
      stopForeground(true);
      dismissSuperfluousNotifications(manager);
    } else {
      List<Notification> notifications = buildOngoingNotifications();
      int lastUsedIndex = 1;
      for (int i = 1; i < notifications.size(); ++i, ++lastUsedIndex) {
        Notification notification = notifications.get(i);
        notification.flags |= Notification.FLAG_ONGOING_EVENT
            | Notification.FLAG_ONLY_ALERT_ONCE;
        manager.notify(1000 + 1 + lastUsedIndex, notification);
      }
      // Cancels slots from the first unused index up to the highest ever posted, so ids freed when
      // tracking shrinks do not linger.
      dismissSuperfluousNotifications(manager, lastUsedIndex);

      Notification notification = notifications.get(0);
      notification.flags |= Notification.FLAG_ONLY_ALERT_ONCE;
      startForeground(1000 + 1, notification);
    }
  }

  private void dismissSuperfluousNotifications(NotificationManagerCompat manager) {
    dismissSuperfluousNotifications(manager, 1);
  }

  private void dismissSuperfluousNotifications(NotificationManagerCompat manager, int start) {
    // Cancels ids 1001 + i for each i from start up to trackingSize, then lowers trackingSize to
    // start.
    for (int i = start; i < trackingSize; ++i) manager.cancel(1000 + 1 + i);
    trackingSize = start;
  }

  private void registerForUpdates() {
    // Without tracking the request is passive and only takes fixes other apps obtain; with
    // tracking it asks for high accuracy every 15 seconds, and at most every 5 seconds.
    if (tracking.size() == 0) {
      locationRequest.setFastestInterval(TimeUnit.SECONDS.toMillis(30));
      locationRequest.setInterval(TimeUnit.MINUTES.toMillis(15));
      locationRequest.setPriority(LocationRequest.PRIORITY_NO_POWER);
    } else {
      locationRequest.setFastestInterval(TimeUnit.SECONDS.toMillis(5));
      locationRequest.setInterval(TimeUnit.SECONDS.toMillis(15));
      locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }
    if (isLocationServiceInitialized()) {
      try {
        // Re-requesting with the same PendingIntent applies the new interval and priority to the
        // existing update stream.
        LocationServices.FusedLocationApi.requestLocationUpdates(
            locationClient, locationRequest, locationIntent);
      } catch (SecurityException s) {
        Log.e(TAG, "Location permissions have been denied by user");
      } catch (IllegalStateException ids) {
        Log.e(TAG, "requestLocationUpdates IllegalStateException", ids);
      }
    } else {
      // When the client is not ready, the settings check this starts calls registerForUpdates
      // again once the status is available.
      initializeLocationService();
    }
  }

  /**
   * Starts at most one check at a time and needs a connected client. The result sets
   * lastLocationSettingStatus, then either registers for updates or broadcasts the cached
   * location, then refreshes the notifications.
   */
  private void checkSettings() {
    if (settingsCheck == null) {
      if (!locationClient.isConnected()) {
        // The check runs again from onConnected once the client is connected.
        initializeLocationService();
        return;
      }
      LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
      settingsCheck = LocationServices.SettingsApi.checkLocationSettings(
          locationClient, builder.build());
      // Passing a one-second timeout means the callback still runs if the check takes longer.
      settingsCheck.setResultCallback(result -> {
          settingsCheck = null;
          // Location not present means not available; present but unusable means not enabled;
          // anything else is available. A result without states is treated as not available.
          if (result.getLocationSettingsStates() != null) {
            if (!result.getLocationSettingsStates().isLocationPresent()) {
              lastLocationSettingStatus = SETTINGS_NOT_AVAILABLE;
            } else if (!result.getLocationSettingsStates().isLocationUsable()) {
              lastLocationSettingStatus = SETTINGS_NOT_ENABLED;
            } else {
              lastLocationSettingStatus = SETTINGS_AVAILABLE;
            }
          } else {
            lastLocationSettingStatus = SETTINGS_NOT_AVAILABLE;
          }
          if (checkingSettingsForClient) broadcastLocationSettings();

          if (isLocationServiceInitialized())
            registerForUpdates();
          else
            broadcastLocation();

          updateForeground();
      }, 1, TimeUnit.SECONDS);
    }
  }

  /**
   * The tracking id becomes the intent's data Uri, so receivers can tell tracked items apart; it
   * is null for plain location broadcasts.
   */
  private static Intent getLocationTrackingIntent(Uri trackingId, Location location, int accuracy) {
    return new Intent(ACTION_LOCATION_TRACKING, trackingId)
        .putExtra(EXTRA_RESULT_LOCATION, location)
        .putExtra("accuracy", accuracy);
  }

  /**
   * True only when the client is connected and the last settings check reported location as
   * available.
   */
  private boolean isLocationServiceInitialized() {
    return locationClient != null && locationClient.isConnected()
        && lastLocationSettingStatus == SETTINGS_AVAILABLE;
  }

  private void startTracking(Uri trackingId, Notification notification) {
    // Putting an id that is already tracked replaces its notification but keeps its original place
    // in the order.
    tracking.put(trackingId, notification);
    // The slot count only grows here; dismissSuperfluousNotifications lowers it after cancelling
    // stale ids.
    trackingSize = Math.max(trackingSize, tracking.size());
    updateForeground();
    registerForUpdates();
  }

  private void stopTracking(Uri trackingId) {
    // Removing an id that is not tracked still refreshes the notifications and the request.
    tracking.remove(trackingId);
    updateForeground();
    registerForUpdates();
  }

  private void stopAllTracking() {
    tracking.clear();
    updateForeground();
    // With the map empty, updateForeground leaves the foreground and registerForUpdates switches
    // to the passive request.
    registerForUpdates();
  }

  /**
   * Sends one ACTION_LOCATION broadcast and then one tracking broadcast for each tracked Uri, each
   * carrying the cached location, accuracy and the current settings status.
   */
  private void broadcastLocation() {
    LocalBroadcastManager manager = LocalBroadcastManager.getInstance(this);
    if (lastLocation == null)
      lastLocation = AndroidFWHelper.getDefaultLocationFromDevice(this);
    // lastAccuracy stays 0 until the first real fix arrives through onLocation.
    manager.sendBroadcast(getLocationTrackingIntent(null, lastLocation, lastAccuracy)
        .setAction(ACTION_LOCATION));
    for (Uri trackingCompleteUri : tracking.keySet())
      manager.sendBroadcast(
          getLocationTrackingIntent(trackingCompleteUri, lastLocation, lastAccuracy)
              .putExtra(EXTRA_RESULT_SETTINGS, lastLocationSettingStatus));
  }

  private void broadcastLocationSettings() {
    Intent intent = new Intent();
    intent.setAction(ACTION_CHECK_SETTINGS);
    intent.putExtra(EXTRA_RESULT_SETTINGS, lastLocationSettingStatus);
    LocalBroadcastManager.getInstance(this)
        .sendBroadcast(intent);
  }

  /**
   * Synchronous, so the reply reaches the getLastLocation caller before its sendBroadcastSync
   * returns.
   */
  private void broadcastLocationWithSpecificAction(String action) {
    LocalBroadcastManager manager = LocalBroadcastManager.getInstance(this);
    if (lastLocation == null)
      lastLocation = AndroidFWHelper.getDefaultLocationFromDevice(this);
    manager.sendBroadcastSync(getLocationTrackingIntent(null, lastLocation, lastAccuracy)
        .setAction(action));
  }

  @Inject DeepLinkCreator deepLinkCreator;
}
