/*
 * Shows and hides a full-screen loading dialog that the user cannot cancel. Native code calls
 * show, and JS dismisses the dialog through the hide method exported as ReactNativeLoading. The
 * dialog is kept in a companion field so both sides reach the same instance.
 */
package com.eltatra.android.reactNative

import android.app.Activity
import android.app.Dialog
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.eltatra.android.R

class ReactNativeLoading(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {
    companion object {
        var mSplashDialog: Dialog? = null

        fun hide(activity: Activity?) {
            activity?.runOnUiThread(Runnable { mSplashDialog?.dismiss() })
        }

        fun show(activity: Activity?) {
            // Dialog work is posted to the UI thread because callers, including the JS bridge, may
            // run on other threads; an activity that is finishing gets no dialog.
            activity?.runOnUiThread(Runnable {
                if (!activity.isFinishing) {
                    mSplashDialog = Dialog(activity, R.style.Rover_DialogWhenLarge)
                    mSplashDialog?.setContentView(R.layout.react_native_loading)
                    mSplashDialog?.setCancelable(false)
                    mSplashDialog?.show()
                }
            })
        }
    }

    override fun getName(): String {
        return "ReactNativeLoading"
    }

    @ReactMethod
    fun hide() {
        hide(currentActivity)
    }
}
