package com.eltatra.android.ui

import android.app.Activity
import android.os.Build
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.eltatra.android.R
import com.eltatra.android.utils.inject.PerActivity
import com.eltatra.android.ui.DensityUtils
import javax.inject.Inject

/**
 * SnackBar view for errors shown in Block view.
 *
 */
@PerActivity
class BlockErrorSnackbar @Inject constructor(private val activity: Activity) {

    /**
     * Show the snackbar with the provided text.
     *
     * @param error the text to display.
     * @param snackbarLength the amount of time to show the error for. Should be one of [Snackbar.LENGTH_INDEFINITE],
     * [Snackbar.LENGTH_LONG], [Snackbar.LENGTH_SHORT], or some custom length in milliseconds.
     * @return the snackbar instance.
     */
    @Suppress("MagicNumber", "DEPRECATION")
    fun showBlockError(error: String, snackbarLength: Int = Snackbar.LENGTH_LONG): Snackbar {
        val snackbar = Snackbar.make(
            activity.findViewById(android.R.id.content),
            error,
            snackbarLength,
        )
        val snackbarLayout = snackbar.view
        // For example, 16dp at a density of 2.0 gives 32px.
        val sideMargin = DensityUtils.dpToPx(activity, 16)

        snackbarLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.background_contrast))
        // The cast throws ClassCastException if the snackbar view's layout params are not
        // FrameLayout ones.
        val params = snackbarLayout.layoutParams as FrameLayout.LayoutParams
        // The 16dp is added to the existing margins rather than replacing them, so the default
        // offsets stay. The top margin is left as it is.
        params.setMargins(
            params.leftMargin + sideMargin,
            params.topMargin,
            params.rightMargin + sideMargin,
            params.bottomMargin + sideMargin
        )

        val textView = snackbarLayout.findViewById<TextView>(R.id.snackbar_text)
        // Below API 23 the text is centred through gravity instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER)
        } else {
            textView.gravity = Gravity.CENTER_HORIZONTAL
        }
        // The error icon goes in the top slot, so it sits above the text. The zeros leave the
        // other sides empty.
        textView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_send_message_error_icon, 0, 0)
        textView.compoundDrawablePadding = activity.resources.getDimensionPixelOffset(R.dimen.sixteen_dp)

        snackbar.show()

        return snackbar
    }
}
