/*
 * Shows a list of strings as checkbox tags that flow left to right and wrap into rows, and makes
 * tags with long text taller so they fit. setTags inflates one checkbox per string through
 * addItem, which records that tag's line count in sizeList. onMeasure and onLayout read sizeList
 * by child index and turn line counts into heights, so children must be added only through
 * setTags. onMeasure sums the row heights to get the view height, and onLayout places each child
 * using the same wrapping rule.
 */
package com.eltatra.android.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout

import androidx.annotation.AttrRes

import com.eltatra.android.R

class RTagView : LinearLayout {

    /**
     * Entry i is the line count of child i, so a child added any other way leaves an index with no
     * entry and the list lookups in measure and layout throw.
     */
    private val sizeList = mutableListOf<Int>()

    val rowSpacing = resources.getDimension(R.dimen.r_form_pill_row_spacing).toInt()
    val columnSpacing = resources.getDimension(R.dimen.r_form_feature_column_spacing).toInt()
    /**
     * Each line after the first adds newLineHeight to a tag's height, on top of the one-line
     * height held in realHeight.
     */
    var newLineHeight = resources.getDimension(R.dimen.r_form_new_line_height).toInt()
    var pillHeight = resources.getDimension(R.dimen.r_form_pill_height).toInt()
    var realHeight = resources.getDimension(R.dimen.r_form_pill_height).toInt()

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, @AttrRes defaultStyleAttr: Int)
        : super(context, attrs, defaultStyleAttr) {
        // Vertical orientation is set only when the view is inflated from XML; a view built in
        // code keeps the LinearLayout default.
        if (attrs != null) {
            orientation = VERTICAL
        }
    }

    private fun addItem(text: String) {
        val viewChild = LayoutInflater.from(context).inflate(R.layout.r_sitter_feature_view, this, false) as CheckBox
        // For example, 45 characters gives floor(2.25) = 2, so the text gets wrapped, while text
        // under 20 characters is used unchanged.
        val sizeNum = Math.floor((text.length.toDouble() / 20.toDouble()))
        val modifiedText = if (sizeNum >= 1) {
            // break the line at each space once more than 20 characters have been written
            var j = 0
            var string = ""
            for (i in text.indices) {
                // j counts the characters since the last break. For example, 22 letters followed
                // by a space and "bb" becomes two lines, because the space is replaced by the
                // newline rather than kept. A single word longer than 20 characters is never
                // split.
                if (j > 20 && text[i] == ' ') {
                    string += "\n"
                    j = 0
                } else {
                    string += text[i]
                    j++
                }
            }
            string
        } else {
            text
        }
        // Line count of the displayed text.
        sizeList.add(modifiedText.count { it == '\n' } + 1)
        viewChild.text = modifiedText
        // The id comes from the original unbroken text, so two equal strings give two children
        // with the same id.
        viewChild.id = text.hashCode()
        addView(viewChild)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val childCount = childCount
        val parentLeft = paddingLeft
        val parentRight = measuredWidth - paddingRight
        var x = parentLeft
        var y = paddingTop
        var bottom = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // A skipped child still keeps its index, so sizeList[i] continues to line up with
            // child i.
            if (child.visibility == View.GONE) {
                continue
            }
            val childWidth = child.measuredWidth
            // A tag with n lines is realHeight + (n - 1) * newLineHeight + rowSpacing tall. With a
            // realHeight of 40, a newLineHeight of 20 and a rowSpacing of 8, three lines give 88.
            val childPillHeight = if (sizeList[i] > 1) {
                realHeight + (sizeList[i] - 1) * newLineHeight + rowSpacing
            } else {
                resources.getDimension(R.dimen.r_form_pill_height).toInt()
            }
            // pillHeight keeps the last laid-out child's height.
            pillHeight = childPillHeight
            // The row wraps when this child's right edge would pass the right padding edge; x then
            // returns to the left padding.
            if (x + childWidth > parentRight) {
                x = parentLeft
                // A wrapped row starts below the bottom of the tallest child laid out so far.
                y = bottom + rowSpacing
            }
            bottom = maxOf(bottom, y + childPillHeight)
            child.layout(x, y, x + childWidth, y + childPillHeight)
            x += childWidth + columnSpacing
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val allowedWidth = MeasureSpec.getSize(widthMeasureSpec)
        val availableWidth = allowedWidth - paddingLeft - paddingRight
        var occupiedWidth = 0
        var occupiedHeight = 0
        var rowHeight = 0
        val childCount = childCount
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // WRAP_CONTENT and MATCH_PARENT are negative constants, so children sized that way are
            // measured with no width limit.
            val widthSpec = if (child.layoutParams.width < 0) {
                View.MeasureSpec.UNSPECIFIED
            } else {
                View.MeasureSpec.makeMeasureSpec(pillHeight, View.MeasureSpec.EXACTLY)
            }
            val childPillHeight = if (sizeList[i] > 1) {
                realHeight + (sizeList[i] - 1) * newLineHeight + rowSpacing
            } else {
                realHeight
            }
            child.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(childPillHeight, View.MeasureSpec.EXACTLY))
            val childWidth = child.measuredWidth
            // The test leaves out the spacing after this child. With 300 available, 200 already
            // used and a child 120 wide, 320 > 300 starts a new row.
            val childOccupiedWidth = (occupiedWidth + childWidth)
            val realHeightAndSeparatorHeight = childPillHeight + rowSpacing
            when (i) {
                // The first child always opens the first row, even if it is wider than the
                // available width.
                0 -> {
                    occupiedHeight += realHeightAndSeparatorHeight
                    rowHeight = realHeightAndSeparatorHeight
                    occupiedWidth += childWidth + columnSpacing
                }

                else -> when {
                    // Height grows when a child starts a new row, or when a child is taller than
                    // its row so far.
                    childOccupiedWidth > availableWidth -> {
                        occupiedHeight += realHeightAndSeparatorHeight
                        rowHeight = realHeightAndSeparatorHeight
                        occupiedWidth = childWidth + columnSpacing
                    }

                    else -> {
                        // A taller child in the current row adds only the difference to the total.
                        // For example, a row height of 48 followed by an 88-high tag adds 40.
                        if (realHeightAndSeparatorHeight > rowHeight) {
                            occupiedHeight += realHeightAndSeparatorHeight - rowHeight
                            rowHeight = realHeightAndSeparatorHeight
                        }
                        occupiedWidth += childWidth + columnSpacing
                    }
                }
            }
        }

        // The measured height is only the sum of the row heights, whatever mode the height spec
        // uses.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), occupiedHeight)
    }

    /**
     * Tags are appended after any existing children; no views are removed, so calling this twice
     * shows both lists.
     */
    fun setTags(list: List<String>) {
        list.forEach {
            addItem(it)
        }
    }

}
