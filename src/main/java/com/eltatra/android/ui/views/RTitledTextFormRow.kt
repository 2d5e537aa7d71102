/*
 * Shows a titled form row that displays a value or, when the value is empty, a hint in its place.
 * The init block inflates the row layout and binds the three child text views, and only then
 * applies XML attributes, because readAttrs goes through the property setters. Visibility is
 * decided in the text setter, which reads the current hint, so the hint has to be set before the
 * text for the hint to appear.
 */
package com.eltatra.android.ui.views

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.eltatra.android.R

class RTitledTextFormRow(context: Context, attrs: AttributeSet?, defStyle: Int) : ConstraintLayout(context, attrs, defStyle) {
    private val titleView: TextView
    private val hintView: TextView
    private val textView: TextView

    /**
     * A null hint hides both hint and value. A non-null hint changes no visibility; the text
     * setter decides that later.
     */
    var hint: String?
        get() = hintView.text?.toString()
        set(value) {
            hintView.text = value
            if (value == null) {
                hintView.visibility = View.GONE
                textView.visibility = View.GONE
            }
        }

    var text: String?
        get() = textView.text?.toString()
        set(value) {
            textView.text = value
            // With an empty value, the hint shows only if it is non-empty. For example, text ""
            // with hint "None" shows the hint and hides the value, while text "" with no hint
            // hides both.
            if (textView.text == null || textView.text.isEmpty()) {
                val hint = hint
                if (hint == null || hint.isEmpty()) {
                    hintView.visibility = View.GONE;
                } else {
                    hintView.visibility = View.VISIBLE
                }
                textView.visibility = View.GONE
            } else {
                hintView.visibility = View.GONE
                textView.visibility = View.VISIBLE
            }
        }

    var title: String?
        get() = titleView.text?.toString()
        set(value) {
            titleView.text = value
        }

    private fun readAttrs(attrs: AttributeSet?) {
        // Without attributes, nothing is read and the title keeps its layout defaults.
        if (attrs == null) {
            return
        }
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.RTitledTextFormRow, 0, 0)

        // Text is applied last so that its setter sees the hint that was just set.
        title = typedArray.getString(R.styleable.RTitledTextFormRow_rttfr_title)
        hint = typedArray.getString(R.styleable.RTitledTextFormRow_rttfr_hint)
        text = typedArray.getString(R.styleable.RTitledTextFormRow_rttfr_text)

        // Unset attributes fall back to green_700, sub_form_text_size and all-caps true. The size
        // is read in pixels and applied with COMPLEX_UNIT_PX, so it is not scaled a second time.
        titleView.setTextColor(typedArray.getColor(R.styleable.RTitledTextFormRow_rttfr_titleColor, ContextCompat.getColor(context, R.color.green_700)))
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, typedArray.getDimensionPixelSize(R.styleable.RTitledTextFormRow_rttfr_titleSize, resources.getDimensionPixelSize(R.dimen.sub_form_text_size)).toFloat())
        titleView.isAllCaps = typedArray.getBoolean(R.styleable.RTitledTextFormRow_rttfr_titleAllCaps, true)

        typedArray.recycle()
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context) : this(context, null)

    init {
        LayoutInflater.from(context).inflate(R.layout.r_titled_text_form_row, this, true)
        titleView = findViewById(R.id.ttfr_title)
        hintView = findViewById(R.id.ttfr_hint)
        textView = findViewById(R.id.ttfr_text)

        readAttrs(attrs)
    }
}
