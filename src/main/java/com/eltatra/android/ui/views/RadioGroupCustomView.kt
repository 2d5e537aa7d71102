/*
 * Tracks one selected child of a RadioGroup through the View selected state rather than radio
 * checking. Each added child gets a click listener that routes to selectChild, and selectOption
 * takes the same path by index. The selected field is the shared state, and removeAllViews clears
 * it.
 */
package com.eltatra.android.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup

class RadioGroupCustomView : RadioGroup {
    constructor(context: Context) : super(context) {}
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}

    var onClickListener: ((Int) -> Unit)? = null
    private var selected: View? = null

    private fun selectChild(view: View?, index: Int) {
        // Selecting the current view again does nothing and does not fire onClickListener.
        if (selected === view) {
            return
        }
        if (selected != null) {
            selected!!.isSelected = false
        }
        if (view != null) {
            view.isSelected = true
        }
        selected = view
        onClickListener?.invoke(index)
    }

    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        // Index -1 means append, so the position is childCount before the add; for example, a
        // third appended child gets 2. The index is captured at add time.
        var i = index
        if (index == -1) {
            i = childCount
        }
        child?.setOnClickListener { view -> selectChild(view, i) }
        super.addView(child, index, params)
    }

    override fun removeAllViews() {
        super.removeAllViews()
        selected = null
    }

    fun selectOption(index: Int) {
        // An out-of-range index yields a null view: any previous selection is cleared and the
        // listener still receives the index.
        selectChild(getChildAt(index), index)
    }

}
