/*
 * Shows a set of checkbox pills, each carrying an arbitrary item in its tag, flowed into wrapped
 * rows of equal height. addItem inflates each pill and wires its click handling. In single-select
 * mode a click unchecks every pill and then checks the tapped one; the text turns green when
 * checked and tertiary when not, and the callback from setClickListener then receives the tag and
 * the checked state. Selection can be set by tag or by displayed text and is read back as tags.
 * onMeasure and onLayout apply the same wrap rule, with every pill pillHeight tall.
 */
package com.eltatra.android.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout

import androidx.annotation.AttrRes
import androidx.annotation.VisibleForTesting
import androidx.core.content.ContextCompat

import com.eltatra.android.R

/**
 * A pill option selector for accepting customer input via Text.
 * It is a horizontal [LinearLayout] of [CheckBox]s.
 */
class RTextPillFormRow : LinearLayout {

    val pillHeight = resources.getDimension(R.dimen.r_form_pill_height).toInt()
    val rowSpacing = resources.getDimension(R.dimen.r_form_pill_row_spacing).toInt()
    val columnSpacing = resources.getDimension(R.dimen.r_form_pill_column_spacing).toInt()
    /**
     * This is read when a click happens, so setClickListener can be called before or after pills
     * are added.
     */
    private var clickListener: OnClickListener? = null
    private var isMultiSelect: Boolean = true

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, @AttrRes defaultStyleAttr: Int)
        : super(context, attrs, defaultStyleAttr) {
        // The multi-select attribute and horizontal orientation are applied only when inflating
        // from XML; a row built in code stays multi-select and keeps the LinearLayout default
        // orientation.
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(
                attrs,
                R.styleable.RTextPillFormRow,
                0,
                0
            )
            // Defaults to multi-select when absent.
            isMultiSelect = typedArray.getBoolean(R.styleable.RTextPillFormRow_rtpfr_multiSelect, true)
            orientation = HORIZONTAL
            typedArray.recycle()
        }
    }

    @VisibleForTesting
    fun setMultiSelectable(isMultiSelect: Boolean) {
        // Selections are cleared whichever way the mode changes, so several checked pills never
        // carry over into single-select mode.
        clearCheckedItems()
        this.isMultiSelect = isMultiSelect
    }

    private fun clearCheckedItems() {
        for (index in 0 until childCount) {
            // Every child is cast to CheckBox, so any other child type throws ClassCastException
            // here and in the other loops over children.
            val pill = getChildAt(index) as CheckBox
            pill.isChecked = false
            pill.setTextColor(ContextCompat.getColor(context, R.color.text_tertiary))
        }
    }

    fun setClickListener(listener: (item: Any, isChecked: Boolean) -> Unit) {
        clickListener = OnClickListener { view ->
            val pill = view as CheckBox
            // The tag is the item passed to addItem, not the displayed text.
            listener.invoke(pill.tag, pill.isChecked)
        }
    }

    fun setSelectedItemsViaTag(items: List<Any>) {
        for (index in 0 until childCount) {
            val pill = getChildAt(index) as CheckBox
            // Matching uses equals against each pill's tag, entries that match no pill are
            // ignored, and an empty list unchecks every pill.
            pill.isChecked = items.contains(pill.tag)
            pill.setTextColor(
                ContextCompat.getColor(
                    context,
                    if (pill.isChecked) R.color.green_700 else R.color.text_tertiary
                )
            )
        }
    }

    fun setSelectedItemsViaText(displayedTexts: List<Any>) {
        for (index in 0 until childCount) {
            val pill = getChildAt(index) as CheckBox
            // Here the match is against each pill's displayed text rather than its tag.
            pill.isChecked = displayedTexts.contains(pill.text)
            pill.setTextColor(
                ContextCompat.getColor(
                    context,
                    if (pill.isChecked) R.color.green_700 else R.color.text_tertiary
                )
            )
        }
    }

    fun addItem(
        item: Any,
        text: String
    ) {
        val pill = LayoutInflater.from(context).inflate(R.layout.r_form_text_pill, this, false) as CheckBox
        pill.text = text
        pill.tag = item
        // Pills with the same text get the same id.
        pill.id = text.hashCode()
        pill.setOnClickListener(object : OnClickListener {
            override fun onClick(view: View?) {
                // CompoundButton toggles its checked state before calling the click listener. In
                // multi-select mode isChecked therefore already holds the new state, while in
                // single-select mode clearing and re-checking means tapping a checked pill leaves
                // it checked.
                if (!isMultiSelect) {
                    clearCheckedItems()
                    pill.isChecked = true
                }
                if (pill.isChecked) {
                    pill.setTextColor(ContextCompat.getColor(context, R.color.green_700))
                } else {
                    pill.setTextColor(ContextCompat.getColor(context, R.color.text_tertiary))
                }
                clickListener?.onClick(pill)
            }

        })
        addView(pill)
    }

    /**
     * Tags are returned in child order, and the list is empty when nothing is checked.
     */
    fun getSelectedItems(): List<Any> {
        val selectedItems = mutableListOf<Any>()
        for (index in 0 until childCount) {
            val pill = getChildAt(index) as CheckBox
            if (pill.isChecked) {
                selectedItems.add(pill.tag)
            }
        }

        return selectedItems
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val childCount = childCount
        val parentLeft = paddingLeft
        val parentRight = measuredWidth - paddingRight
        var x = parentLeft
        var y = paddingTop
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) {
                continue
            }
            val childWidth = child.measuredWidth
            if (x + childWidth > parentRight) {
                x = parentLeft
                // Rows are pillHeight + rowSpacing apart, matching the amount onMeasure adds for
                // each row.
                y += rowSpacing + pillHeight
            }
            child.layout(x, y, x + childWidth, y + pillHeight)
            x += childWidth + columnSpacing
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val allowedWidth = MeasureSpec.getSize(widthMeasureSpec)
        val availableWidth = allowedWidth - paddingLeft - paddingRight
        var occupiedWidth = 0
        // The height starts at one row, so an empty view still measures pillHeight + rowSpacing,
        // and two rows give 2 * (pillHeight + rowSpacing).
        var occupiedHeight = pillHeight + rowSpacing
        val childCount = childCount
        for (i in 0 until childCount) {
            val child: View = getChildAt(i)
            val widthSpec = if (child.layoutParams.width < 0) {
                MeasureSpec.UNSPECIFIED
            } else {
                MeasureSpec.makeMeasureSpec(pillHeight, MeasureSpec.EXACTLY)
            }
            child.measure(widthSpec, MeasureSpec.makeMeasureSpec(pillHeight, MeasureSpec.EXACTLY))
            val childWidth = child.measuredWidth
            val childOccupiedWidth = (occupiedWidth + childWidth)
            // As in layout, the spacing after this child is not counted, so a child that just fits
            // against the edge stays on the current row.
            if (childOccupiedWidth > availableWidth) {
                occupiedHeight += pillHeight + rowSpacing
                occupiedWidth = childWidth + columnSpacing
            } else {
                occupiedWidth += childWidth + columnSpacing
            }
        }
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), occupiedHeight)
    }
}
