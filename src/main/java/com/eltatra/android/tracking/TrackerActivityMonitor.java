/*
 * Application-wide activity lifecycle listener that forwards each create, start, resume, pause,
 * stop and destroy callback to the shared Trackers instance. Saving instance state is the only
 * callback not forwarded.
 */
package com.eltatra.android.tracking;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;

public class TrackerActivityMonitor implements Application.ActivityLifecycleCallbacks {

  public TrackerActivityMonitor(@NonNull final Application app) {
    // Constructing the monitor is enough to activate it. Constructing a second one registers it
    // too, so each callback would reach Trackers twice.
    app.registerActivityLifecycleCallbacks(this);
  }

  @Override
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    // Trackers.get() is looked up on each callback rather than cached, so it must return a usable
    // instance by the time the first activity is created.
    Trackers.get().onCreate(activity);
  }

  @Override
  public void onActivityDestroyed(Activity activity) {
    Trackers.get().onDestroy(activity);
  }

  @Override
  public void onActivityPaused(Activity activity) {
    Trackers.get().onPause(activity);
  }

  @Override
  public void onActivityResumed(Activity activity) {
    Trackers.get().onResume(activity);
  }

  @Override
  public void onActivityStarted(Activity activity) {
    Trackers.get().onStart(activity);
  }

  @Override
  public void onActivityStopped(Activity activity) {
    Trackers.get().onStop(activity);
  }

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    // NO-OP
  }
}
