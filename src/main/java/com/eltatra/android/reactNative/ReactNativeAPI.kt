/*
 * Exposes native helpers to JavaScript as the React Native module "ReactNativeAPI". One call logs
 * a remote event with the device's ANDROID_ID and, if the Cloudflare prompt has not yet been
 * shown, opens WebViewActivity on a login page. Another resolves the API host from preferences. A
 * third builds the list of HTTP headers for the JavaScript side from the API key in RoverData and
 * the optional token in CloudflareSharedPreferences. Results go back through a Promise, except for
 * the prompt call, which returns nothing.
 */
package com.eltatra.android.reactNative

import android.content.Intent
import android.preference.PreferenceManager
import android.provider.Settings

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.eltatra.android.R
import com.eltatra.android.RoverData
import com.eltatra.android.ui.web2.WebViewActivity
import com.eltatra.android.utils.CloudflareSharedPreferences
import com.eltatra.api.LogManager
import com.eltatra.api.http.CommonHeaders

/**
 * <p>Communicates particular functionality to the react native modules.</p>
 */
class ReactNativeAPI(
        reactContext: ReactApplicationContext,
        internal var roverData: RoverData,
        internal var cloudflareSharedPreferences: CloudflareSharedPreferences
) : ReactContextBaseJavaModule(reactContext) {

    /**
     * JavaScript finds this module under this exact string in NativeModules, so renaming it breaks
     * every caller.
     */
    override fun getName(): String {
        return "ReactNativeAPI"
    }

    // Prompts user to authenticate with Cloudflare
    @ReactMethod
    fun authenticateWithCloudflare() {
        // The event is sent before the prompt check, so it is logged on every call, even when no
        // page opens.
        LogManager.Remote.send(
                "cloudflareAccessPrompt",
                "visitorDevice",
                Settings.Secure.getString(reactApplicationContext.contentResolver,
                        Settings.Secure.ANDROID_ID))

        // The login page opens only while the stored prompt-shown flag is false.
        if (!cloudflareSharedPreferences.isPromptShown().get()) {
            val react_context = reactApplicationContext
            val activity = react_context.currentActivity
            // With no foreground activity, nothing opens and JavaScript gets no signal, since this
            // method has no promise.
            if (activity != null) {
                val webViewActivity = Intent(activity, WebViewActivity::class.java)
                webViewActivity.putExtra("url", "https://mobile-login.staging.example/")
                activity.startActivity(webViewActivity)
            }
        }
    }

    @ReactMethod
    fun getAPIBase(promise: Promise) {
        val prefs = PreferenceManager.getDefaultSharedPreferences(reactApplicationContext)
        try {
            // A host saved under "api_host_v2" overrides the R.string.api_host default. getString
            // throws ClassCastException when that key holds a non-String value, which becomes a
            // rejection.
            promise.resolve(prefs.getString("api_host_v2", currentActivity?.getString(R.string.api_host)))
        } catch (classCastException: ClassCastException) {
            promise.reject("Cannot get API Base", classCastException)
        }

    }

    // Sends a token and a header key as an array of Maps
    @ReactMethod
    fun getAuthHeaders(promise: Promise) {
        val maybeApiKey = roverData.apiKey

        // Without an API key there is no Authorization header to send, so the call rejects with
        // code "api_key_not_found".
        if (maybeApiKey == null) {
            LogManager.Remote.send("rxn_api_key_not_found")
            promise.reject("api_key_not_found", "APIKey is not found. Not logged in?")
            return
        }

        val authHeader = Arguments.createMap()
        // Username "ann" with key "k1" gives the value "ApiKey ann:k1".
        authHeader.putString("value", "ApiKey " + maybeApiKey.username + ":" + maybeApiKey.api_key)
        authHeader.putString("header", "Authorization")
        // Each entry is a map with "header" and "value" keys. The order is Authorization, the
        // optional cf-access-token, X-Rover-Source, then X-Rover-Source-Version.
        val headerArray = Arguments.createArray()
        headerArray.pushMap(authHeader)

        val cloudflareToken = cloudflareSharedPreferences.getCloudflareToken()

        // The token header is added only when a token is stored, so the array holds three or four
        // entries.
        if (cloudflareToken != null) {
            val cloudflareHeader = Arguments.createMap()
            cloudflareHeader.putString("value", cloudflareToken)
            cloudflareHeader.putString("header", "cf-access-token")
            headerArray.pushMap(cloudflareHeader)
        }

        val rxnSource = Arguments.createMap()
        rxnSource.putString("header", "X-Rover-Source")
        rxnSource.putString("value", "android")
        headerArray.pushMap(rxnSource)

        val rxnSourceVersion = Arguments.createMap()
        rxnSourceVersion.putString("header", "X-Rover-Source-Version")
        rxnSourceVersion.putString("value", CommonHeaders.getAppShortVersion())
        headerArray.pushMap(rxnSourceVersion)

        promise.resolve(headerArray)
    }
}
