/*
 * Extends the platform time picker dialog so a caller also hears each wheel change, not just the
 * confirmed time. The stored listener is attached to the inner TimePicker when the window is
 * attached, so it must be set before the dialog is shown.
 */
package com.eltatra.android.ui.forms.widgets

import android.annotation.SuppressLint
import android.app.TimePickerDialog
import android.content.Context
import android.widget.TimePicker

class RoverTimePickerDialog(
    context: Context,
    themeResId: Int,
    onTimeSetListener: TimePickerDialog.OnTimeSetListener,
    hour: Int,
    minute: Int,
    is24Hour: Boolean
) : TimePickerDialog(
    context,
    themeResId,
    onTimeSetListener,
    hour,
    minute,
    is24Hour
) {
    private var onTimeChangedListener: TimePicker.OnTimeChangedListener? = null

    @SuppressLint("PrivateApi")
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        try {
            // The inner picker's id is read by reflection from the platform's internal static id
            // field, so the receiver passed to getInt is null.
            val clazz = Class.forName("com.android.internal.R\$id")
            val field = clazz.getField("timePicker")

            val timePicker = findViewById<TimePicker>(field.getInt(null))
            timePicker?.setOnTimeChangedListener(onTimeChangedListener)

        } catch (ex: Exception) {
            // On failure the dialog still works, but without change callbacks.
            ex.printStackTrace()
        }
    }

    /**
     * Set an interface to listen for when the time picker's time has been changed.
     *
     * @param listener Listener
     */
    fun setTimeChangeListener(listener: TimePicker.OnTimeChangedListener) {
        this.onTimeChangedListener = listener
    }
}
