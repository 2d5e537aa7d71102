package com.eltatra.android.ui.views

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.ShapeDrawable
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.eltatra.android.R

/**
 * A ToggleBar is a self contained layout for [Views][View]
 * that represent a list of options that behave like a group of radio buttons. It is essentially
 * a fancy [RadioGroup][android.widget.RadioGroup]. This class also has the option
 * of making the contained views behave like checkboxes with the "multiselect" attribute.
 *
 *
 * Xml attributes for this view:
 * ToggleBar:multiSelect - could be "true" or "false". Refer to [isMultiSelect] for more info.
 * ToggleBar:minCount - refer to [minimumCount] for more info.
 *
 */
open class ToggleBar : LinearLayout {

    interface ToggleBarListener {
        fun onToggleChanged(toggleBar: ToggleBar, byUser: Boolean)
    }

    private val chromeLayout = R.layout.toggle_bar_button_chrome
    /**
     * Listeners are notified in the order they were added. Adding the same listener twice
     * registers it once.
     */
    private val listeners = LinkedHashSet<ToggleBarListener>()



    protected var minimumCount: Int = 0
    protected var isMultiSelect = false

    /**
     * Instantiates a new ToggleBar.
     *
     * @param context the context
     * @param attrs the attrs
     */
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        orientation = HORIZONTAL
        setDivider()

        if (attrs != null) {
            val multiSelectAtrs = context.obtainStyledAttributes(attrs,
                    R.styleable.ToggleBar, 0, 0)

            isMultiSelect = multiSelectAtrs.getBoolean(R.styleable.ToggleBar_tb_multiSelect, false)
            minimumCount = multiSelectAtrs.getInt(R.styleable.ToggleBar_tb_minimumCount, 0)

            // A TypedArray must be recycled once its values have been read.
            multiSelectAtrs.recycle()
        }
    }

    private fun notifyListeners(byUser: Boolean) {
        listeners.forEach { listener -> listener.onToggleChanged(this, byUser) }
    }

    /**
     * Deactivate the button with the tag provided and assign the new onClickListener.
     *
     * @param tag         the value that was set in the xml for the tag attribute of the child view.
     * @param newListener a new listner to listen for clicks instead of the one specified.
     */
    fun deactivateButton(tag: String, newListener: View.OnClickListener? = null) {
        val buttonToDeactivate = findViewWithTag<View>(tag)
        buttonToDeactivate?.isActivated = false
        buttonToDeactivate?.setOnClickListener(newListener)
    }

    /**
     * Enabls or disables the button with the tag provided.
     *
     * @param tag     the value that was set in the xml for the tag attribute of the child view.
     * @param enabled the enabled
     */
    fun enableButton(tag: String, enabled: Boolean) {

        val buttonToEnable = findViewWithTag<View>(tag)
        buttonToEnable?.isEnabled = enabled
    }

    /**
     * Gets selected button.
     *
     * @return [UNSELECTED] if no selected button is found or index of selected button.
     */
    fun getSelectedButton(): Int {
        // Returns the first selected child. In multiselect mode any later selections are not
        // reported.
        for (i in 0 until childCount) {
            if (getChildAt(i).isSelected) {
                return i
            }
        }
        return UNSELECTED
    }

    /**
     * This method returns the Tag object blindly. The caller should cast this Object to
     * more restricted type if needed.
     *
     * @return the selected button tag
     */
    fun getSelectedButtonTag(): Any? {
        return if (getSelectedButton() == UNSELECTED) {
            null
        } else getChildAt(getSelectedButton()).tag
    }

    /**
     * @return A list of [Tag][Any] of selected button (checked if in mulitselect mode)
     */
    fun getSelectedButtonsTags(): List<Any> {

        val selected = mutableListOf<Any>()
        for (i in 0 until childCount) {
            val childToCheck = getChildAt(i)

            if (childToCheck.isSelected) {
                selected.add(childToCheck.tag)
            }
        }

        return selected
    }

    /**
     * Checks if a tag is literally selected and returns a boolean.
     *
     * @param tag if this is an [Int] it will be checked against the
     * matching String value in resources. All other types will be ignored.
     * @return true if selected ToggleBar option which has a tag that matches the given tag string.
     */
    fun hasOptionSelected(tag: Any): Boolean {
        var match = false

        // Only Int resource ids are compared, so any other tag type yields false. The resource
        // string is matched against the first selected tag only.
        when (tag) {
            is Int -> match = resources?.getString(tag)?.equals(getSelectedButtonTag()) == true
        }
        return match
    }

    /**
     * Each XML child is wrapped in place. wrapView removes it and inserts its wrapper at the same
     * index, so child order is kept.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()

        for (i in 0 until childCount) {
            wrapView(getChildAt(i), i)
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
        } else {
            super.onRestoreInstanceState(state.superState)
            // A saved index of -1 gives a null view. In single mode this clears every button, and
            // in multiselect mode nothing matches.
            selectButton(getChildAt(state.selected))
        }
    }

    override fun onSaveInstanceState(): Parcelable? {
        return SavedState(super.onSaveInstanceState()).apply {
            // Only one index is saved, even in multiselect mode.
            selected = getSelectedButton()
        }
    }

    /**
     * Convenience method used to select a button with the tag provided.
     *
     * @param tag      to select
     * @param selected sets the button activated or not (if used in conjunction with xml, this has
     * the same affect as the selector used for a button in the resource folder).
     */
    fun selectButton(tag: String, selected: Boolean) {
        // Wrappers copy their child's tag, and findViewWithTag checks a parent before its
        // children. The wrapper is therefore found first, and selection state lives on the
        // wrapper.
        val buttonToEnable = findViewWithTag<View>(tag)
        buttonToEnable?.isSelected = selected
    }

    /**
     * Performs the same function as [ToggleBar.selectButton] with the addition of
     * notifying the listener of the change.
     *
     * @param tag      to select
     * @param selected sets the button activated or not (if used in conjunction with xml, this has
     * the same affect as the selector used for a button in the resource folder).
     * @param byUser   true if the selection if a product of direct user interaction with the view.
     * false otherwise.
     */
    fun selectButton(tag: String, selected: Boolean, byUser: Boolean) {
        selectButton(tag, selected)
        notifyListeners(byUser)
    }

    /**
     * Convenience method used by the listeners and the "save instance" methods to select a button
     * with the view provided.
     *
     * @param button to select
     */
    protected fun selectButton(button: View?) {
        // The count is taken before toggling and is only needed to enforce minimumCount in
        // multiselect mode.
        var selectedOptionCount = 0

        if (isMultiSelect) {
            for (i in 0 until childCount) {
                val childToCheck = getChildAt(i)

                if (childToCheck.isSelected) {
                    selectedOptionCount++
                }
            }
        }

        for (i in 0 until childCount) {
            val currentChild = getChildAt(i)
            if (currentChild == button) {
                if (isMultiSelect) {
                    currentChild.isSelected = !currentChild.isSelected

                    // Undoes a deselect that would drop below the minimum. For example, with
                    // minCount 1 and one option selected, clicking that option leaves it selected.
                    if (selectedOptionCount == minimumCount && !currentChild.isSelected) {
                        currentChild.isSelected = true
                    }
                    // In multiselect mode the other children keep their state.
                    return
                } else {
                    currentChild.isSelected = true
                }
            } else if (!isMultiSelect) {
                // In single mode every other child is cleared, so selectButton(null) clears all of
                // them.
                currentChild.isSelected = false
            }
        }
    }


    /**
     * Adds the listener.
     *
     * @param listener the listener
     * @see ToggleBar.ToggleBarListener
     */
    fun addListener(listener: ToggleBarListener) {
        listeners.add(listener)
    }

    /**
     * Wrap this [View] object with one of its chrome layout and ensure that it
     * has a click listener to allow it to be selected.
     *
     * @param view
     * @param index
     */
    private fun wrapView(view: View, index: Int) {

        // Ensures the reference to this parent is removed to allow this
        // View to be added to the chrome wrapper.
        if (view.parent == this) {
            // A view that already has a parent cannot be added to another one, so it is detached
            // first.
            removeView(view)
        }

        // The wrapper takes layout params for this parent but is not attached yet. It is attached
        // at the requested index below.
        val chrome = LayoutInflater.from(view.context).inflate(
                chromeLayout, this, false) as ViewGroup
        chrome.tag = view.tag

        if (orientation == HORIZONTAL) {
            // A zero size with weight 1 gives every wrapper an equal share along the bar's
            // orientation.
            chrome.layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
        } else {
            chrome.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f)
        }

        chrome.addView(view)
        // Calls super to bypass the addView overrides, which would wrap the wrapper again.
        super.addView(chrome, index)

        // Activated by default. deactivateButton clears this flag and replaces the click listener.
        chrome.isActivated = true
        // Here v is the wrapper. Clicks are ignored while the wrapped view is disabled.
        chrome.setOnClickListener { v ->
            if (view.isEnabled) {
                selectButton(v)
                notifyListeners(true)
            }
        }
    }

    override fun addView(child: View) {
        addView(child, childCount)
    }

    /**
     * Every added child is routed through wrapView, so all buttons get a wrapper and a click
     * handler.
     */
    override fun addView(child: View, pos: Int) {
        wrapView(child, pos)
    }

    /**
     * Sets the divider drawable.
     */
    private fun setDivider() {
        showDividers = SHOW_DIVIDER_MIDDLE

        val div = ShapeDrawable()
        // CLEAR mode draws nothing, so the divider acts as a transparent 20-pixel gap between
        // buttons.
        div.colorFilter = PorterDuffColorFilter(android.graphics.Color.BLACK, PorterDuff.Mode.CLEAR)
        div.intrinsicWidth = 20
        div.intrinsicHeight = 20

        dividerDrawable = div
    }

    class SavedState : View.BaseSavedState {

        var selected = UNSELECTED

        constructor(source: Parcel) : super(source) {
            // Fields are read in the same order writeToParcel writes them.
            selected = source.readInt()
        }

        constructor(superState: Parcelable?) : super(superState)

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeInt(selected)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(source: Parcel): SavedState {
                    return SavedState(source)
                }

                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    companion object {
        const val UNSELECTED = -1
    }
}
