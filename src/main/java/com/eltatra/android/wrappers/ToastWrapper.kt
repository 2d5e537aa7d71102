/*
 * Wraps Toast creation and display so it can be injected; both showShort overloads build a toast
 * from the injected application context with LENGTH_SHORT and show it at once.
 */
package com.eltatra.android.wrappers

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes
import com.eltatra.android.utils.inject.UseAppContext
import javax.inject.Inject

/**
 * Wrapper class for [android.widget.Toast]
 */
internal class ToastWrapper @Inject constructor(@UseAppContext val context: Context) {

    /**
     * The makeText overloads take their own context, so callers may use one other than the
     * injected one and must call show themselves.
     */
    fun makeText(context: Context, @StringRes resId: Int, duration: Int): Toast {
        return Toast.makeText(context, resId, duration)
    }

    fun showShort(@StringRes stringId: Int) {
        makeText(context, stringId, lengthShort).show()
    }

    fun makeText(context: Context, text: String, duration: Int): Toast {
        return Toast.makeText(context, text, duration)
    }

    fun showShort(message: String) {
        makeText(context, message, lengthShort).show()
    }

    /**
     * Aliases of the Toast durations for callers passing a duration to makeText.
     */
    companion object {
        const val lengthLong = Toast.LENGTH_LONG
        const val lengthShort = Toast.LENGTH_SHORT
    }
}
