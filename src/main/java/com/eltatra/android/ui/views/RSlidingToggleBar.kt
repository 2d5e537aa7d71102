/*
 * A FrameLayout whose child 0 is a slider view and child 1 is a RSlidingToggleBarGroup of buttons.
 * Selecting a button moves and resizes the slider over it, marks only that button activated,
 * notifies listeners and posts the index to selectionLiveData. A selection requested by index or
 * tag before the group has children is stored and applied by onLayoutChange once the bar has a
 * nonzero width. onFinishInflate assigns the lateinit group and must run before any selection
 * call; a bar built in code calls it from its constructor. The selected index is kept across save
 * and restore through SavedState.
 */
package com.eltatra.android.ui.views

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import com.eltatra.android.R
import com.eltatra.api.LogManager

class RSlidingToggleBar : FrameLayout, View.OnLayoutChangeListener {
    /**
     * Half the divider width. The group is padded by it, and the slider reaches this far past each
     * side of the selected button.
     */
    private var inset: Int
    private val shadowElevation: Float

    private var sliderLayout: Int = R.layout.toggle_bar_slider
    private var backgroundDrawable: Int = R.drawable.toggle_bar_slider_bg

    /**
     * When set, onDraw paints a rounded white shape with a shadow at the slider's position, in
     * addition to the slider's own elevation.
     */
    private var useSoftwareLayerShadow = false
    private var radius: Float = 0f
    /**
     * The width last given to the slider. onDraw uses it for the shadow's right edge, so the
     * shadow matches the target width even while minimumWidth is still animating.
     */
    private var targetWidth = 0
    private val listeners: MutableSet<ToggleBarListener> = mutableSetOf()

    private lateinit var group: RSlidingToggleBarGroup
    val slider: View

    /**
     * An index into the group's children. It may be set before any children exist.
     */
    private var selection = 0
    /**
     * A tag requested before the group had children. onLayoutChange consumes it once.
     */
    private var toSelect: Any? = null

    /**
     * Set while selecting during layout or state restore, so that the
     * highlight moves without animation.
     */
    private var skipAnimation = true

    private val shapeDrawable = ShapeDrawable()
    private val shadowRadius = 8f

    /**
     * Receives the index on every selection, including programmatic ones and the reselection that
     * follows a layout change.
     */
    val selectionLiveData: MutableLiveData<Int> = MutableLiveData()

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int =0
    ): super(context, attrs, defStyleAttr) {
        // getDimension gives pixels as a float, and halving then truncating turns 5 px into an
        // inset of 2.
        inset = (context.resources.getDimension(R.dimen.togglebar_divider_width) / 2).toInt()
        shadowElevation = context.resources.getDimension(R.dimen.two_dp)

        // Without attrs, every field keeps its default: no software shadow, radius 0, and the
        // default background and slider layout.
        attrs?.also {
            context.obtainStyledAttributes(
                it,
                R.styleable.RSlidingToggleBar,
                defStyleAttr,
                0
            ).apply {
                useSoftwareLayerShadow = getBoolean(R.styleable.RSlidingToggleBar_rstb_softwareLayerShadow, false)
                radius = getDimensionPixelSize(R.styleable.RSlidingToggleBar_rstb_radius, DEFAULT_RADIUS).toFloat()
                backgroundDrawable = getResourceId(R.styleable.RSlidingToggleBar_rstb_background, R.drawable.toggle_bar_slider_bg)
                sliderLayout = getResourceId(R.styleable.RSlidingToggleBar_rstb_sliderLayout, R.layout.toggle_bar_slider)
                recycle()
            }
        }
        // Set background
        background = ContextCompat.getDrawable(context, backgroundDrawable)

        // Construct and add default slider
        slider = LayoutInflater.from(context).inflate(sliderLayout, this, false)
        // The slider's height fills the bar and its width wraps content, so moveHighlight widens
        // it through minimumWidth.
        slider.layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
        //slider param
        slider.elevation = shadowElevation

        if (useSoftwareLayerShadow) {
            // Eight radii, two for each corner, all equal, give evenly rounded corners.
            shapeDrawable.shape = RoundRectShape(
                floatArrayOf(
                    radius,
                    radius,
                    radius,
                    radius,
                    radius,
                    radius,
                    radius,
                    radius
                ), null, null
            )
            shapeDrawable.paint.style = Paint.Style.FILL
            shapeDrawable.paint.color = ContextCompat.getColor(context, R.color.neutral_white)
            // A shadow of radius 8, shifted 4 px down, in the overlay color.
            shapeDrawable.paint.setShadowLayer(
                shadowRadius,
                0f,
                4f,
                ContextCompat.getColor(context, R.color.background_overlay)
            )
        }

        // Added first, so the slider is child 0 and any group must be child 1.
        addView(slider)
        // A bar built in code is never inflated, so it sets up its group here.
        if (attrs == null) onFinishInflate()
    }

    /**
     * Used when the layout supplied no group; the new group becomes child 1.
     */
    private fun makeGroup(): RSlidingToggleBarGroup {
        val answer = RSlidingToggleBarGroup(context)
        addView(answer)
        return answer
    }

    /**
     * For a button at x=100 with width 80 and inset 2, the slider moves to x=98 with width 84. It
     * animates only on API 23 and above, once the slider already has a nonzero minimumWidth, and
     * outside layout or restore.
     */
    private fun moveHighlight(view: View) {
        val targetLeft = view.x - inset
        targetWidth = view.width + 2 * inset

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && slider.minimumWidth != 0 && !skipAnimation) {
            ObjectAnimator.ofFloat(slider, "x", targetLeft).start()
            ObjectAnimator.ofInt(slider, "minimumWidth", targetWidth).start()
        } else {
            slider.minimumWidth = targetWidth
            slider.x = targetLeft
        }
    }

    private fun notifyListeners(isUser: Boolean) {
        for (listener in listeners) {
            listener.onToggleChanged(this, isUser)
        }
    }

    /**
     * Visits every button, so exactly one ends up activated. A view not in the group deactivates
     * all buttons and leaves selection unchanged. Listeners run even when the same button is
     * selected again.
     */
    private fun selectButton(view: View?, fromUser: Boolean) {
        if (view != null) {
            for (i in 0 until group.childCount) {
                val button = group.getChildAt(i)
                if (view === button) {
                    selection = i
                    moveHighlight(view)
                    notifyListeners(fromUser)
                    selectionLiveData.value = selection
                    (button).isActivated = true
                } else {
                    (button).isActivated = false
                }
            }
        }
    }

    /**
     * Listeners are kept in a set, so adding the same listener twice registers it once.
     */
    fun addListener(listener: ToggleBarListener) {
        listeners.add(listener)
    }

    val selectedButton: Int
        get() {
          return selection
        }

    val selectedButtonTag: Any?
        get() = group.getChildAt(selection).tag

    /**
     * Children are drawn after onDraw, so the shadow shape sits beneath the slider and buttons.
     */
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (useSoftwareLayerShadow && canvas != null) {
            shapeDrawable.bounds = Rect(
                slider.x.toInt(),
                slider.top,
                (slider.x.toInt() + targetWidth),
                slider.bottom
            )
            shapeDrawable.draw(canvas)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // One child means only the slider exists, and two means the layout supplied a group. Any
        // other count throws.
        when (childCount) {
            1 -> group = makeGroup()
            2 -> group = getChildAt(1) as RSlidingToggleBarGroup
            else -> {
                throw RuntimeException("bad layout")
            }
        }

        group.elevation = shadowElevation
        group.setPadding(inset, inset, inset, inset)
        group.setToggleBar(this)
        // This listener removes itself on the first change that has a nonzero width, so a stored
        // selection is applied only once.
        addOnLayoutChangeListener(this)

    }

    fun onItemClicked(v: View) {
        selectButton(v, true)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // After a changed layout, the current index is reselected 100 ms later so the slider
        // follows the buttons' new positions. That notifies listeners again with byUser false.
        if (changed) {
            // Reselect the current button shortly after the layout has changed
            postDelayed({ selectButton(selectedButton) }, 100)
        }
    }

    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // A zero width means the buttons have no real positions yet, so the listener keeps
        // waiting.
        if (width != 0) {
            skipAnimation = true
            removeOnLayoutChangeListener(this)

            // A stored tag takes priority over the stored index.
            if (toSelect != null) {
                selectButton(toSelect!!)
                toSelect = null
            } else {
                selectButton(selection)
            }
            skipAnimation = false
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
        } else {
            // The restored index is applied without animation. If the group is still empty,
            // selectButton(index) only stores it.
            super.onRestoreInstanceState(state.superState)
            skipAnimation = true
            selectButton(state.selection)
            skipAnimation = false
        }
    }

    override fun onSaveInstanceState(): Parcelable? {
        val state = SavedState(super.onSaveInstanceState())
        state.selection = selection

        return state
    }

    /**
     * An out-of-range index makes getChildAt return null, which the view overload ignores.
     */
    fun selectButton(index: Int) {
        if (group.childCount == 0) {
            // don't have any children yet.  Just store the selection, we'll
            // apply it when we do.
            selection = index
        } else {
            selectButton(group.getChildAt(index), false)
        }
    }

    /**
     * Tags unknown to the group are logged and ignored.
     */
    fun selectButton(tag: Any) {
        if (group.childCount == 0) {
            toSelect = tag
        } else {
            val id = group.findViewWithTag<View>(tag)
            if (id == null) {
                LogManager.d("RSlidingToggle", "ignoring unknown tag")
            } else {
                selectButton(id, false)
            }
        }
    }

    interface ToggleBarListener {
        /**
         * byUser is true only for selections from onItemClicked.
         */
        fun onToggleChanged(toggleBar: RSlidingToggleBar?, byUser: Boolean)
    }

    /**
     * Persists only the index. The super state must be written first, then the int, and the Parcel
     * constructor reads them in that same order.
     */
    class SavedState : BaseSavedState {
        var selection = 0

        constructor(source: Parcel) : super(source) {
            selection = source.readInt()
        }

        constructor(superState: Parcelable?) : super(superState)

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeInt(selection)
        }

        companion object {
            @JvmField
            val CREATOR: Creator<SavedState> = object : Creator<SavedState> {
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
        /**
         * Used in pixels when attrs are given but rstb_radius is absent, because
         * getDimensionPixelSize returns the default as passed.
         */
        private const val DEFAULT_RADIUS = 44
    }
}
