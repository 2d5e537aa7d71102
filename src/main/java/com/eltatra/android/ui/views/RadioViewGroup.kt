/*
 * Makes a LinearLayout act as a single-choice group using the View selected state. Each added
 * child gets a click listener that calls selectView, which clears all children, marks the clicked
 * one and then reports the choice through optional id and tag callbacks. The select overloads run
 * the same path from code, and selected scans for the first marked child.
 */
package com.eltatra.android.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.IdRes
import kotlin.jvm.JvmOverloads

class RadioViewGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defaultStyleAttr: Int = 0
) : LinearLayout(context, attrs, defaultStyleAttr) {

    private var onSelectionChanged: ((viewId: Int) -> Unit)? = null
    private var onTagSelectionChanged: ((tag: String) -> Unit)? = null

    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        super.addView(child, index, params)
        // This replaces any click listener the child already had.
        child?.setOnClickListener {
            selectView(it)
        }
    }

    private fun selectView(child: View) {
        // A disabled or already selected child leaves the selection unchanged, but both callbacks
        // still fire.
        if (!child.isSelected && child.isEnabled) {
            for (i in 0 until childCount) {
                getChildAt(i).isSelected = false
            }
            child.isSelected = true
        }
        onSelectionChanged?.invoke(child.id)
        // The cast requires the child to carry a String tag whenever this line runs with a tag
        // callback set. A null or non-String tag throws here.
        onTagSelectionChanged?.invoke(child.tag as String)
    }

    fun getOnSelectionChanged(): ((viewId: Int) -> Unit)? = onSelectionChanged

    fun getOnTagSelectionChanged(): ((tag: String) -> Unit)? = onTagSelectionChanged

    /**
     * Returns the id of the first selected child, or null when none is selected.
     */
    val selected: Int? get() {
        for (i in 0 until childCount) {
            with(getChildAt(i)) {
                if (isSelected) {
                    return id
                }
            }
        }
        return null
    }

    /**
     * When no view has the id, this returns null without firing any callbacks.
     */
    fun select(@IdRes id: Int) = findViewById<View>(id)?.run(::selectView)

    fun setOnSelectionChanged(onSelectionChanged: ((viewId: Int) -> Unit)?) {
        this.onSelectionChanged = onSelectionChanged
    }

    fun setOnTagSelectionChanged(onTagSelectionChanged: ((tag: String) -> Unit)?) {
        this.onTagSelectionChanged = onTagSelectionChanged
    }

    fun select(tag: String) = findViewWithTag<View>(tag)?.run(::selectView)

}
