/*
 * Card section that edits a stay schedule through an EditScheduleView and shows validation blocks
 * beneath it. init stores the caller's callback, hides the NewStayScheduleView and sets up the
 * edit view. Changes in the edit view flow through editScheduleViewCallback to that stored
 * callback. toggleBlocks is called separately and redraws scheduleValidationArea from a BlockInfo,
 * merging its local blocks with any API block.
 */
package com.eltatra.android.requesteditor.sections

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.eltatra.android.R
import com.eltatra.android.requesteditor.BlockDisplayType
import com.eltatra.android.requesteditor.BlockInfo
import com.eltatra.android.requesteditor.SchedulePresentation
import com.eltatra.android.ui.forms.widgets.NewStayScheduleView
import com.eltatra.android.ui.stay.Block
import com.eltatra.android.ui.stay.blocks.InfoBlockViewHolder
import com.eltatra.android.ui.tod.EditScheduleView
import com.eltatra.android.ui.views.extension.gone
import com.eltatra.android.ui.views.extension.visible
import com.eltatra.api.dates.NonRecurringSchedule
import com.eltatra.api.dates.RecurringSchedule
import com.eltatra.api.dates.RecurringStayDays
import com.eltatra.api.dates.StayDates
import com.eltatra.func.Callback

class ScheduleSection @JvmOverloads constructor(context: Context,
                                                attrs: AttributeSet? = null,
                                                defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Starts as a no-op, so edit events that arrive before init are ignored. The object in
     * editScheduleViewCallback reads this field at call time, so it always uses the latest
     * callback set by init.
     */
    private var callback: (Boolean,
                               RecurringStayDays?,
                               StayDates?,
                               RecurringSchedule?,
                               NonRecurringSchedule?,
                               Boolean) -> Unit = { _, _, _, _, _, _ -> }

    fun init(presentation: SchedulePresentation, callback: (Boolean,
                                                            RecurringStayDays?,
                                                            StayDates?,
                                                            RecurringSchedule?,
                                                            NonRecurringSchedule?,
                                                            Boolean) -> Unit) {
        this.callback = callback
        findViewById<NewStayScheduleView>(R.id.newScheduleView).gone()
        setupEditScheduleView(presentation)
    }

    fun getTitle() : String {
        return  findViewById<TextView>(R.id.scheduleCardTitle).text.toString()
    }

    fun setTitle(value: String) {
        findViewById<TextView>(R.id.scheduleCardTitle).text = value
    }

    private fun setupEditScheduleView(presentation: SchedulePresentation) {
        findViewById<EditScheduleView>(R.id.editScheduleView).init(presentation)
        findViewById<EditScheduleView>(R.id.editScheduleView).visible()
        // The listener is attached after the view has been initialised with the presentation and
        // made visible.
        findViewById<EditScheduleView>(R.id.editScheduleView).setCallback(editScheduleViewCallback)
    }

    private val editScheduleViewCallback = object: Callback<EditScheduleView> {
        override fun accept(t: EditScheduleView) {
            // Arguments, in order: whether the recurring view is showing, two always-null slots
            // typed as RecurringStayDays and StayDates, the view's recurring and non-recurring
            // schedules, and its showBlocks result.
            callback.invoke(
                    t.isShowingRecurring,
                    null,
                    null,
                    t.recurringSchedule,
                    t.nonRecurringSchedule,
                    t.showBlocks()
            )
        }
    }

    fun toggleBlocks(blocks: BlockInfo, navCallback: (String?) -> Unit) {
        findViewById<LinearLayout>(R.id.scheduleValidationArea).removeAllViews()

        // Returning after the clear leaves the area empty for GONE.
        if (blocks.type == BlockDisplayType.GONE) return

        Block.updateDisplayText(context)
        // The list is copied so the API block can be appended without changing blocks.blocks; for
        // example, two local blocks plus an apiBlock give three, with the API block last.
        val blocksToShow: MutableList<Block> = blocks.blocks.toMutableList()

        blocks.apiBlock?.let {
            blocksToShow.add(Block(it))
        }

        // SOFT gets the clickable info holder; any other type gets the hard holder, which here
        // receives no BlockInfo.
        val viewHolder = when(blocks.type) {
            BlockDisplayType.SOFT -> {
                InfoBlockViewHolder(blocksToShow, findViewById<LinearLayout>(R.id.scheduleValidationArea))
            }
            else -> {
                HardBlockViewHolder(blocksToShow, findViewById<LinearLayout>(R.id.scheduleValidationArea))
            }
        }

        viewHolder.bind()

        if(viewHolder is InfoBlockViewHolder) {
            viewHolder.setBlockClickListener(View.OnClickListener {
                blocks.recoveryAction?.let { action ->
                    navCallback.invoke(action)
                }
            })

            // Only the soft holder gets CTA text; mobileCta is never applied to the hard holder.
            viewHolder.setBlockCtaText(blocks.mobileCta)
        }
    }
}
