/*
 * Exposes logging and analytics calls to JS. Plain event names go to the remote log, and error
 * messages become breadcrumbs. Structured events are converted to JSON for the web-event tracker.
 */
package com.eltatra.android.reactNative

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.eltatra.android.tracking.Trackers
import com.eltatra.android.utils.ReactNativeUtils
import com.eltatra.api.LogManager
import org.json.JSONException

class ReactNativeTracker(reactContext: ReactApplicationContext) :
    ReactContextBaseJavaModule(reactContext) {

    override fun getName(): String {
        return "ReactNativeTracker"
    }

    @ReactMethod
    fun log(eventName: String?) {
        // A null event name from JS is ignored, and nothing is sent.
        if (eventName == null) return
        LogManager.Remote.send(eventName)
    }

    @ReactMethod
    fun reportError(message: String) {
        LogManager.leaveBreadcrumb(message)
    }

    @ReactMethod
    @Throws(JSONException::class)
    fun sendReactNativeEvent(analyticData: ReadableMap) {
        // A JSONException raised during conversion is thrown back to the bridge instead of being
        // handled here.
        Trackers.get().logWebEvent(ReactNativeUtils.convertMapToJson(analyticData))
    }
}
