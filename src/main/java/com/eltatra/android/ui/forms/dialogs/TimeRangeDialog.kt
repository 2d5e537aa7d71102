/*
 * Shows a dialog with two number pickers for choosing a start and end time of day in steps of
 * minutesIncrement minutes, and passes the result to onSelectCallback as a SimpleTimeRange. Each
 * picker value is an option index, the count of increments since midnight, which option() and
 * time() convert to and from SimpleTime. The dialog is built in init, but the pickers exist only
 * after its onViewCreated callback has assigned and seeded them. A user change to either picker
 * moves the other so the start stays at or before the end.
 */
package com.eltatra.android.ui.forms.dialogs

import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker

import androidx.annotation.VisibleForTesting
import androidx.fragment.app.FragmentManager

import com.eltatra.android.R
import com.eltatra.android.ui.app.RRoverDialog
import com.eltatra.api.dates.SimpleTime
import com.eltatra.api.dates.SimpleTimeRange

import java.util.Date
import java.util.TimeZone

class TimeRangeDialog(val context: Context,
                      val title: String,
                      val onSelectCallback: (range: SimpleTimeRange) -> Unit,
                      val onCancelCallback: (() -> Unit)? = null,
                      var timeRange: SimpleTimeRange? = null,
                      val minutesIncrement: Int = 30,
                      val minimumTime: SimpleTime? = null) {

    /**
     * This is the lowest selectable option: minimumTime rounded up to a step. For example, 9:10
     * with 30-minute steps becomes 9:30, option 19. Without a minimum it is 0. The option count
     * below is the ceiling of 1440 / minutesIncrement minus this value, so (30 + 1439) / 30 = 48
     * and 48 - 19 = 29 options.
     */
    private val firstValidOption = minimumTime?.let { time -> option(adjusted(time)) } ?: 0
    // Number of options in a day, rounded up
    private val optionCount = ((minutesIncrement + 1439) / minutesIncrement - firstValidOption)
    /**
     * The labels are indexed from 0, while picker values start at firstValidOption, so label i
     * shows option firstValidOption + i.
     */
    private val displayTimes = (0 until optionCount).map { format(time(firstValidOption + it)) }.toTypedArray()
    private val dialog: RRoverDialog
    private lateinit var pickerStart: NumberPicker
    private lateinit var pickerEnd: NumberPicker

    /**
     * This clock supplies the default picker positions, and tests can replace it to fix the time.
     */
    @VisibleForTesting
    var now: () -> SimpleTime = { SimpleTime.now() }

    init {
        val doneText = context.getString(R.string.done)
        val cancelText = context.getString(R.string.cancel)
        dialog = RRoverDialog.newInstance(title,
                "",
                cancelText,
                doneText,
                contentView = R.layout.time_range_dialog)
        dialog.setPrimaryClickListener { onDone() }
        dialog.setSecondaryClickListener { onCancel() }
        dialog.onCancelListener = DialogInterface.OnCancelListener { onCancel() }
        dialog.onViewCreated = { view -> onViewCreated(view) }
    }

    /**
     * Rounds up to the next multiple of minutesIncrement since midnight; for example, 9:10 with
     * 30-minute steps gets 20 minutes added.
     */
    private fun adjusted(time: SimpleTime): SimpleTime {
        val minutes = (time.hour * 60) + time.minutes
        val excessMinutes = minutes % minutesIncrement
        return if (excessMinutes != 0) time.addMinutes(minutesIncrement - excessMinutes) else time
    }

    private fun format(time: SimpleTime): String {
        val format = android.text.format.DateFormat.getTimeFormat(context)
        // The date sits on the epoch day at millisOfDay, so formatting it in UTC shows exactly
        // that time of day, with no local offset.
        format.timeZone = TimeZone.getTimeZone("UTC")
        return format.format(Date(time.millisOfDay))
    }

    /**
     * Converts an option to a clock time: option 19 with 30-minute steps is 570 minutes, which is
     * hour 9, minute 30.
     */
    private fun hours(option: Int): Int = option * minutesIncrement / 60

    private fun minutes(option: Int): Int = option * minutesIncrement % 60

    private fun onCancel() {
        dialog.dismiss()
        onCancelCallback?.invoke()
    }

    private fun onDone() {
        dialog.dismiss()
        val start = time(pickerStart.value)
        val end = time(pickerEnd.value)
        onSelectCallback(SimpleTimeRange(start, end))
    }

    private fun onPickerValueChange(picker: NumberPicker, oldVal: Int, newVal: Int) {
        when {
            picker == pickerStart && pickerEnd.value < newVal -> pickerEnd.value = newVal
            picker == pickerEnd && pickerStart.value > newVal -> pickerStart.value = newVal
        }
    }

    /**
     * Without a timeRange, both pickers start at the current time rounded up to a step.
     */
    private fun onViewCreated(view: View) {
        pickerStart = view.findViewById(R.id.number_picker_start)
        pickerEnd = view.findViewById(R.id.number_picker_end)
        setupNumberPicker(pickerStart)
        setupNumberPicker(pickerEnd)
        val now = now()
        val start = timeRange?.startTime ?: now
        setPickerTime(pickerStart, adjusted(start))
        val end = timeRange?.endTime ?: now
        setPickerTime(pickerEnd, adjusted(end))
    }

    private fun option(time: SimpleTime): Int {
        val minutes = time.hour * 60 + time.minutes
        return minutes / minutesIncrement
    }

    private fun setPickerTime(picker: NumberPicker, time: SimpleTime) {
        picker.setValue(option(time))
    }

    private fun setupNumberPicker(picker: NumberPicker) {
        picker.minValue = firstValidOption
        picker.maxValue = firstValidOption + optionCount - 1
        picker.displayedValues = displayTimes
        // Without wrapping, scrolling past the last slot cannot jump back to the first one.
        picker.wrapSelectorWheel = false
        picker.setOnValueChangedListener { p, oldVal, newVal -> onPickerValueChange(p, oldVal, newVal) }
        // Stops the picker's inner text field from taking focus, so times are chosen only by
        // scrolling.
        picker.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
    }

    private fun time(option: Int): SimpleTime {
        val hour = hours(option)
        val min = minutes(option)
        return SimpleTime(hour, min, 0)
    }

    fun show(fragmentManager: FragmentManager, tag: String?) {
        dialog.show(fragmentManager, tag)
    }
}
