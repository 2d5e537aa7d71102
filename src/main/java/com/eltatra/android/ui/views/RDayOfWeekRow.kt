/*
 * Builds one inflated check box for each value of Days.localizedValues(), tags each box with its
 * Days value and gives it that value's ordinal as its id. Selection is then read and written by
 * matching those tags. A click recolors the box and then calls the single stored listener.
 * setSelectedDays clears every box first and does not call the listener. getSelectedDays returns
 * days in child order, which is the order localizedValues produced. Transparent dividers add a
 * fixed gap between neighbouring boxes.
 */
package com.eltatra.android.ui.views

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.eltatra.android.R
import com.eltatra.android.utils.RoverTextUtils
import com.eltatra.api.search.Days
import java.util.Calendar

/**
 * [RDayOfWeekRow] shows a row of check boxes, one for each day in
 * [Days.localizedValues], and lets the user select days of the week.
 */
class RDayOfWeekRow : LinearLayout {
    /**
     * Raised only after a user click on a box. setOnChangedListener wraps a Kotlin lambda in this
     * interface.
     */
    interface ChangeListener {
        fun onChanged(dayOfWeekRow: RDayOfWeekRow)
    }

    /**
     * Holds at most one listener, and a later setOnChangedListener call replaces the earlier one.
     * While it is null, clicks only recolor the box.
     */
    private var listener: ChangeListener? = null

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
    ) : super(context, attrs, defStyleAttr) {
        setupDivider()
        initDisplay()
    }

    /**
     * Casts every child to CheckBox, which holds as long as initDisplay is the only code that adds
     * views.
     */
    private fun clearSelection() {
        for (i in 0 until childCount) {
            (getChildAt(i) as CheckBox).isChecked = false
            refreshCheckBox(getChildAt(i) as CheckBox)
        }
    }

    private fun initDisplay() {
        for (day in Days.localizedValues()) {
            val cb =
                LayoutInflater.from(context)
                    .inflate(
                        R.layout.r_day_of_week_checkbox,
                        this,
                        false,
                    ) as CheckBox

            cb.text = RoverTextUtils.getOneLetterDayDescription(context, day)
            cb.contentDescription = RoverTextUtils.getCapitalDayDescription(context, day, Calendar.SHORT)
            // The tag is the key that getSelectedDays and setSelectedDays use to find a day's box.
            // The ordinal id gives each box a distinct id.
            cb.tag = day
            cb.id = day.ordinal
            cb.setOnClickListener(
                object : OnClickListener {
                    override fun onClick(v: View?) {
                        // The box has already toggled its checked state when onClick runs, so the
                        // color matches the new state before the listener reads the selection.
                        refreshCheckBox(v as CheckBox)
                        listener?.onChanged(this@RDayOfWeekRow)
                    }
                },
            )
            addView(cb)
        }
    }

    /**
     * Returns checked days in child order, or an empty list when no box is checked.
     */
    fun getSelectedDays(): List<Days> {
        val select = mutableListOf<Days>()
        for (i in 0 until childCount) {
            if ((getChildAt(i) as CheckBox).isChecked) {
                select.add(getChildAt(i).tag as Days)
            }
        }
        return select
    }

    /**
     * Green text marks a checked box and tertiary text an unchecked one. It must be called after
     * every isChecked change made in code, because a plain isChecked write does not recolor.
     */
    private fun refreshCheckBox(cb: CheckBox) {
        if (cb.isChecked) {
            cb.setTextColor(ContextCompat.getColor(context, R.color.green_700))
        } else {
            cb.setTextColor(ContextCompat.getColor(context, R.color.text_tertiary))
        }
    }

    fun setOnChangedListener(listener: (RDayOfWeekRow) -> Unit) {
        this.listener = object : ChangeListener {
            override fun onChanged(dayOfWeekRow: RDayOfWeekRow) {
                listener(dayOfWeekRow)
            }
        }
    }

    /**
     * Days with no matching box are ignored, and a repeated day just checks the same box again. No
     * listener is notified.
     */
    fun setSelectedDays(days: List<Days>) {
        clearSelection()
        for (day in days) {
            val cb = findViewWithTag<CheckBox>(day)
            if (cb != null) {
                cb.isChecked = true
                refreshCheckBox(cb)
            }
        }
    }

    /**
     * A transparent rectangle whose intrinsic width is day_of_week_button_margin. With
     * SHOW_DIVIDER_MIDDLE, that gap appears between adjacent boxes but not before the first or
     * after the last.
     */
    private fun setupDivider() {
        setShowDividers(SHOW_DIVIDER_MIDDLE)
        val shapeDrawable = ShapeDrawable(RectShape())
        shapeDrawable.intrinsicWidth =
            context.resources.getDimension(R.dimen.day_of_week_button_margin).toInt()
        shapeDrawable.paint.color = Color.TRANSPARENT
        dividerDrawable = shapeDrawable
    }
}
