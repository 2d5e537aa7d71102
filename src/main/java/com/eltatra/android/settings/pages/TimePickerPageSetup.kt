/*
 * Sets up two time-range demos. The first is a TimeRangePicker whose chosen range is stored in
 * timeRange, shown as subtext and in a snackbar, and handed back to the picker each time its
 * middle is clicked. The second is a button that builds a new TimeRangeDialog on every click and
 * reports the selection or a cancel with a toast.
 */
package com.eltatra.android.settings.pages

import android.text.format.DateFormat
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.google.android.material.snackbar.Snackbar
import com.eltatra.android.R
import com.eltatra.android.settings.StyleGuidePage
import com.eltatra.android.ui.forms.dialogs.TimeRangeDialog
import com.eltatra.android.ui.forms.widgets.TimeRangePicker
import com.eltatra.android.ui.forms.widgets.TimeRangePickerPresentation
import com.eltatra.android.ui.models.TimeItem
import com.eltatra.api.dates.SimpleTime
import com.eltatra.api.dates.SimpleTimeRange

class TimePickerPageSetup : StyleGuidePage.SetupPageAction {
	
	/**
	 * Null until the picker callback first runs; after that it holds the latest range. The list in
	 * the activity file keeps this object alive across activity instances, so the value persists
	 * while the process does.
	 */
	var timeRange: SimpleTimeRange? = null
	
	override fun setupPage(root: ViewGroup) {
		// This is set from the device's clock setting before the callback below builds any
		// TimeItem description, so the subtext follows that setting.
		TimeItem.use24HourFormat = DateFormat.is24HourFormat(root.context)
		
		val timePicker = root.findViewById<TimeRangePicker>(R.id.timePickerButton)
		// Inside the callback, the lambda parameter shadows the field, so this.timeRange is needed
		// to store the result.
		timePicker.setup(
			TimeRangePickerPresentation(
				30,
				"Drop-off range",
				callback = { timeRange ->
					this.timeRange = timeRange
					val startTime = TimeItem.forSimpleTime(root.context, timeRange.startTime).description
					val endTime = TimeItem.forSimpleTime(root.context, timeRange.endTime).description
					timePicker.setSubtext("$startTime - $endTime")
					Snackbar.make(root, "Start time $startTime & end time $endTime", Snackbar.LENGTH_LONG).show()
				}
			)
		)
		timePicker.setMiddleClickListener(object : View.OnClickListener {
			override fun onClick(v: View?) {
				// Passing the stored range back before show() makes the picker reopen on the last
				// selection; on the first open it gets null.
				timePicker.timeRange = timeRange
				timePicker.show()
			}
		})
		
		val dialogButton = root.findViewById<Button>(R.id.timeRangeDialogButton)
		// root's context must be a FragmentActivity; otherwise the cast throws ClassCastException
		// when setupPage runs.
		val activity = root.context as FragmentActivity
		dialogButton.setOnClickListener(object: View.OnClickListener {
			override fun onClick(v: View?) {
				val timeRangeDialog = TimeRangeDialog(
					activity,
					title = "My Title",
					onSelectCallback = { timeRange ->
						Toast.makeText(activity, "Received ${timeRange.startTime} - ${timeRange.endTime}", Toast.LENGTH_LONG).show()
					},
					onCancelCallback = {
						Toast.makeText(activity, "Cancelled", Toast.LENGTH_LONG).show()
					},
					timeRange = SimpleTimeRange(15, 30, 0, 75),
					minutesIncrement = 15,
					minimumTime = SimpleTime(9, 0, 0)
				)
				// The dialog is shown through the activity's support FragmentManager with a null
				// tag. Its callbacks only show toasts and do not touch timeRange.
				timeRangeDialog.show(activity.supportFragmentManager, null)
			}
		})
	}
}
