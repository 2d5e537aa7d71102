/*
 * Lets JS trigger a confetti burst over the current activity. It layers a full-size KonfettiView
 * on the activity's content and starts the view with the app's default settings.
 */
package com.eltatra.android.reactNative

import android.view.ViewGroup
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.eltatra.android.ui.konfetti.buildWithDefaults
import nl.dionsegijn.konfetti.KonfettiView

class ReactNativeVisualEffects(val reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {

    override fun getName(): String {
        return "ReactNativeVisualEffects"
    }

    @ReactMethod
    fun confetti() {
        // Runs on the UI thread because views must be added there; with no current activity
        // nothing happens, and each call adds one more view.
        currentActivity?.runOnUiThread {
            val container = KonfettiView(reactContext.applicationContext)
            currentActivity?.addContentView(container, ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT))

            container.buildWithDefaults(reactContext)
        }
    }
}
