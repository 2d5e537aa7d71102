package com.eltatra.android;

import android.app.Application;

import androidx.appcompat.app.AppCompatDelegate;

/**
 * AppCompat settings the whole app runs with; registered once when the application starts.
 */
public final class RoverAppCompat {

    private RoverAppCompat() {
    }

    public static void register(Application application) {
        // Vector drawables referenced from resources (selectors, compound drawables) load
        // through AppCompat on every API level.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        // The app has a single light look.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
    }
}
