/*
 * Draws a button whose fill, border and text colors come from a ColorSet picked by variant, style
 * and the current enabled or pressed state. The constructor stores its arguments, lets XML
 * attributes override them, then calls prepareView, which applies text size, caps, centering, a
 * semibold typeface, a per-state text color list and padding. onDraw paints a rounded fill and an
 * inset rounded border before the normal text drawing. setButtonSize and modifyButton change the
 * stored fields and rerun prepareView, so fields must be set before it runs.
 */
package com.eltatra.android.kibble.button

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

import androidx.appcompat.widget.AppCompatButton

import com.eltatra.android.kibble.BorderRadiusRound
import com.eltatra.android.kibble.R
import com.eltatra.android.kibble.Weight600

class Button: AppCompatButton
{
    private var variant: Variant = DefaultVariant
    private var style: Style = StandardStyle
    private var size: Size = DefaultSize
    private var textAllCaps: Boolean = false

    var handler: ((Button)->Unit)? = null
        set(value) {
            field = value
            // Each assignment installs a new listener; assigning null still installs one that does
            // nothing.
            super.setOnClickListener {
                value?.invoke(this)
            }
        }

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        variant: Variant = DefaultVariant,
        size: Size = DefaultSize,
        style: Style = StandardStyle,
        textAllCaps: Boolean = false,
        handler: ((Button)->Unit)? = null
    ) : super(context, attrs, androidx.appcompat.R.attr.borderlessButtonStyle) {
        this.variant = variant
        this.style = style
        this.size = size
        this.textAllCaps = textAllCaps
        this.handler = handler
        // XML attributes take precedence over the constructor arguments
        if (attrs != null) {
            val attrArr = context.obtainStyledAttributes(attrs, R.styleable.Button)
            // A null result from getString or invoke keeps the current value.
            attrArr.getString(R.styleable.Button_style)?.let { str ->
                Style.invoke(str)
            }?.let { this.style = it }
            attrArr.getString(R.styleable.Button_variant)?.let { str ->
                Variant.invoke(str)
            }?.let { this.variant = it }
            attrArr.getString(R.styleable.Button_size)?.let { str ->
                Size.invoke(str)
            }?.let { this.size = it }
            // With attrs present, a missing attribute gives false and replaces the constructor
            // value.
            this.textAllCaps = attrArr.getBoolean(R.styleable.Button_textAllCaps, false)

            // Recycle only after all reads, since the array is returned for reuse.
            attrArr.recycle()
        }
        prepareView()
    }

    override fun onDraw(canvas: Canvas?) {
        // Disabled outranks pressed, so a pressed disabled button still draws disabled colors.
        val colorSet = if (!isEnabled) {
            colorSetForState(DisabledState)
        } else if (isPressed) {
            colorSetForState(PressedState)
        } else {
            colorSetForState(NormalState)
        }

        // A null paint skips the fill layer entirely.
        colorSet.backgroundColor.paint(height)?.let { paint ->
            paint.style = Paint.Style.FILL
            canvas?.drawRoundRect(0.0f,
                0.0f,
                width.toFloat(),
                height.toFloat(),
                BorderRadiusRound.dp,
                BorderRadiusRound.dp,
                paint)
        }

        colorSet.borderColor.paint(height)?.let { paint ->
            val strokePx = dpToPx(2.0f).toFloat()
            paint.strokeWidth = strokePx
            paint.style = Paint.Style.STROKE

            // Insetting by half the stroke keeps the whole line inside the view; at density 2,
            // strokePx is 4 and the rectangle runs from 2 to width-2.
            canvas?.drawRoundRect(strokePx / 2.0f,
                strokePx / 2.0f,
                width.toFloat() - strokePx / 2.0f,
                height.toFloat() - strokePx / 2.0f,
                BorderRadiusRound.dp,
                BorderRadiusRound.dp,
                paint)
        }

        // Called last so the text draws over the custom background and border.
        super.onDraw(canvas)
    }

    private fun prepareView() {
        // SP units let the user's font scale change the size.
        setTextSize(TypedValue.COMPLEX_UNIT_SP, size.typography.size)
        setAllCaps(textAllCaps)

        setTextAlignment(View.TEXT_ALIGNMENT_CENTER)

        // Always forces Weight600, whatever weight the size's typography names.
        setTypeface(this.size.typography.getTypeface(context, overrideWeight = Weight600))

        setTextColor(textStateList())

        dpToPx(size.horizontalPadding).let { horizontalPadding ->
            dpToPx(size.verticalPadding).let { verticalPadding ->
                setPadding(
                    horizontalPadding,
                    verticalPadding,
                    horizontalPadding,
                    verticalPadding
                )
            }
        }
    }


    // The fields are private, so changes go through setButtonSize or modifyButton, which reapply
    // prepareView.
    fun getVariant(): Variant {
        return this.variant
    }

    fun getStyle(): Style {
        return this.style
    }

    fun getSize(): Size {
        return this.size
    }

    fun getTextAllCaps(): Boolean {
        return this.textAllCaps
    }

    // Keeps variant and style; only size-driven text and padding are reapplied.
    fun setButtonSize(size: Size) {
        this.size = size
        prepareView()
    }

    @JvmOverloads
    fun modifyButton(variant: Variant = DefaultVariant, style: Style = StandardStyle, size: Size = DefaultSize) {
        this.variant = variant
        this.style = style
        this.size = size
        this.textAllCaps = textAllCaps
        prepareView()
    }

    private fun colorSetForState(state: State): ColorSet {
        return ColorSet(variant, style, state)
    }

    private fun dpToPx(dp: Float): Int {
        // Truncates toward zero: 1.5 dp at density 1.5 gives 2.25, so 2 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
            dp,
            context.resources.displayMetrics).toInt()
    }

    private fun textStateList(): ColorStateList {
        // Both arrays follow State.all order, so colors[i] belongs to state spec i, and
        // ColorStateList uses the first spec that matches.
        val states = State.all

        val states2DArray = ArrayList<IntArray>()
        states.forEach { states2DArray.add(it.value) }

        val colors = ArrayList<Int>()
        states.forEach {
            colors.add(ColorSet(variant = variant, style = style, state = it).textColor.colorValue)
        }

        return ColorStateList(states2DArray.toTypedArray(), colors.toIntArray())
    }
}
