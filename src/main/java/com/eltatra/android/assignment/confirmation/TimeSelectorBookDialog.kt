/*
 * Shows a cancel/confirm dialog that hosts the chooser and turns the user's choice into a
 * Single<BookResult>. All listeners are wired inside Single.create. Cancelling emits
 * BookResult.Cancel. Confirming reads the adapter's selection and, when it is a ShortDate paired
 * with a SimpleTimeRange, emits BookWithValue carrying a ServiceDateTime that holds that range.
 * The list is attached in onViewCreated, which also disables confirm until the adapter's selection
 * callback enables it again.
 */
package com.eltatra.android.assignment.confirmation

import android.content.DialogInterface
import android.content.res.Resources
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.eltatra.android.R
import com.eltatra.android.ui.app.RRoverDialog
import com.eltatra.android.utils.date.UIDates
import com.eltatra.api.dates.ServiceDateTime
import com.eltatra.api.dates.ShortDate
import com.eltatra.api.dates.SimpleTimeI
import com.eltatra.api.dates.SimpleTimeRange
import io.reactivex.Single
import javax.inject.Inject
import kotlin.Pair

class TimeSelectorBookDialog @Inject constructor(
        val activity: FragmentActivity,
        val resources: Resources,
        val uiDates: UIDates
) {

    /**
     * The dialog is built and shown only when the returned Single is subscribed, and each
     * subscription creates its own dialog.
     */
    fun show(dates: List<Pair<ShortDate, SimpleTimeI>>): Single<BookResult> {
        return Single.create { emitter ->
            val dialog = RRoverDialog.newInstance(
                    resources.getString(R.string.appointment_dialog_body),
                    "",
                    resources.getString(R.string.cancel),
                    resources.getString(R.string.confirm),
                contentView = R.layout.view_time_selector
            )
            // Emits Cancel, then dismisses. The secondary button does not emit anything itself; it
            // only calls cancel().
            dialog.onCancelListener = DialogInterface.OnCancelListener {
                emitter.onSuccess(BookResult.Cancel)
                dialog.dismiss()
            }
            // Any selection enables confirm, and the selected index is ignored here.
            val adapter = TimeSelectorAdapter(uiDates) {
                dialog.enablePrimaryClickDefault(true)
            }
            dialog.setSecondaryClickListener {
                dialog.cancel()
            }
            // If the selection is not a ShortDate with a SimpleTimeRange, nothing is emitted and
            // the dialog stays open.
            dialog.setPrimaryClickListener {
                val date = adapter.selectedDate?.first as? ShortDate
                val time = adapter.selectedDate?.second as? SimpleTimeRange
                if (date is ShortDate && time is SimpleTimeRange) {
                    // The chosen range is appended to the times of a new ServiceDateTime for that
                    // date, so the result carries one date and one range.
                    val serviceTimes = ServiceDateTime(date)
                    (serviceTimes.times as MutableList<SimpleTimeRange>).add(time)
                    emitter.onSuccess(BookResult.BookWithValue(serviceTimes))
                    dialog.dismiss()
                }
            }
            // Runs once the dialog's view exists. The first child of the custom container is
            // expected to be the RecyclerView; if it is not, the layout manager and adapter stay
            // unset, but the adapter still receives the dates.
            dialog.onViewCreated = {
                val view = it.findViewById<FrameLayout>(R.id.customViewContainer).getChildAt(0)
                val recyclerLayout = view as? RecyclerView
                val manager = LinearLayoutManager(
                        activity,
                        LinearLayoutManager.HORIZONTAL,
                        false
                )
                recyclerLayout?.layoutManager = manager
                recyclerLayout?.adapter = adapter
                adapter.dates = dates
                // Confirm stays disabled until a time is picked
                dialog.enablePrimaryClickDefault(false)
            }
            // showAllowingStateLoss lets the dialog be committed under this tag even after the
            // activity has saved its state.
            dialog.showAllowingStateLoss(activity.supportFragmentManager, "GroomingRequestConfirmation")
        }
    }

}
