/*
 * Receives location updates sent over LocalBroadcastManager and records each one. start registers
 * a fresh receiver with the filter from getIntentFilter, and onReceive injects its own fields,
 * logs a SAVE_LOCATION event with the walk id and accuracy, then hands the URI, location and
 * accuracy to LocationHistory. validate checks an intent against that same filter and throws when
 * it would not match.
 */
package com.eltatra.android.location;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.eltatra.android.RoverApplication;
import com.eltatra.android.ui.dashboard.v2.SDVAction;
import com.eltatra.android.ui.dashboard.v2.SDVEvent;
import com.eltatra.android.ui.dashboard.v2.SDVLogger;
import com.eltatra.api.LogManager;
import com.eltatra.api.location.Location;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

/**
 * BroadcastReceiver to handle location tracking events from the {@link WalkTrackingService}.
 *
 * <p>Each received location is passed along to the {@link LocationHistory} object.
 */
public class LocationTrackingEventReceiver extends BroadcastReceiver {

  /**
   * Null until onReceive injects it, since start builds the receiver with no arguments.
   */
  @Inject
  LocationHistory locationHistory;

  @Inject
  SDVLogger logger;

  @NonNull
  public static IntentFilter getIntentFilter() {
    // An intent matches only with this exact action and a data URI whose scheme is one of the five
    // added below; once data schemes are set, an intent with no data does not match.
    IntentFilter f =
        new IntentFilter("com.eltatra.android.location.WalkTrackingService.ACTION_LOCATION_TRACKING");
    f.addDataScheme("https");
    f.addDataScheme("testing");
    f.addDataScheme("PendingWalk");
    f.addDataScheme("GroupedPendingWalk");
    f.addDataScheme("VisitWalk");
    return f;
  }

  /**
   * Start listening for walk tracking events.
   */
  public static void start(Context context) {
    IntentFilter intentFilter = getIntentFilter();
    // Each call registers another receiver instance, so calling start twice means every broadcast
    // is handled twice.
    LocalBroadcastManager.getInstance(context).registerReceiver(
        new LocationTrackingEventReceiver(), intentFilter);
  }

  public static void validate(Intent intent) {
    IntentFilter f = getIntentFilter();
    String action = intent.getAction();
    String resolvedType = intent.resolveTypeIfNeeded(null);
    Uri data = intent.getData();
    String scheme = intent.getScheme();
    Set<String> categories = intent.getCategories();
    // match returns a negative code on any mismatch of action, type, scheme or categories.
    if (f.match(action, resolvedType, scheme, data, categories, "LocalBroadcastManager") < 0) {
      throw new RuntimeException(
          "Tracking ID must use either https or testing for the scheme: " + scheme);
    }
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    try {
      Uri data = intent.getData();
      Location location = (Location) intent.getSerializableExtra("location");
      int accuracy = intent.getIntExtra("accuracy", 0);

      // Injection runs on every broadcast and must come before the logger and history fields are
      // read below.
      RoverApplication.component(context).inject(this);

      Map<String, Object> eventMetadata = new HashMap<>();
      String walkId = data.toString().replace("VisitWalk://", "");
      eventMetadata.put("walkId", walkId);
      eventMetadata.put("accuracy", accuracy);
      logger.log(new SDVEvent.Action(SDVAction.SAVE_LOCATION, data.toString(), null, eventMetadata));

      locationHistory.add(data, location, accuracy);
    } catch (Throwable t) {
      LogManager.e("LocationTrackingEventReceiver", "wat wat, the unexpected", t);
    }
  }
}
