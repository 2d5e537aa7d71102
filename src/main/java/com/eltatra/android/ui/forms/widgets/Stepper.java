/*
 * Lets the user pick a whole number within a range using plus and minus buttons, and shows the
 * value, a label and an optional icon. Child views are found in onFinishInflate, so the stepper's
 * layout must contain them; the label read in init is kept until then. update clamps the value
 * into the range and refreshes the buttons, the value text and the icon, and every setter except
 * setLabel and setListener, as well as every click, goes through it. Only button clicks notify the
 * listener.
 */
package com.eltatra.android.ui.forms.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.common.base.Preconditions;
import com.eltatra.android.R;

public class Stepper extends LinearLayout implements View.OnClickListener {
    private ImageView icon;
    private Bitmap iconBitmap;
    private TextView label;
    private String labelString;
    private StepperListener listener;
    /**
     * minValue and maxValue start at 0, so until setRange runs, update clamps every value to 0.
     */
    private int maxValue;
    private int minValue;
    private View minus;
    private View plus;
    private int value;
    private TextView valueText;

    @SuppressWarnings("UnusedDeclaration")
    public Stepper(Context context) {
        super(context);
        init(null, 0);
    }

    @SuppressWarnings("UnusedDeclaration")
    public Stepper(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    @SuppressWarnings("UnusedDeclaration")
    public Stepper(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle) {
        // Reads only the label attribute; the array is recycled once it has been read.
        TypedArray a = getContext().getTheme().obtainStyledAttributes(
            attrs, R.styleable.Stepper, defStyle, 0);
        labelString = a.getString(R.styleable.Stepper_stepper_label);
        a.recycle();
    }

    private void update() {
        if (value < minValue)
            value = minValue;
        else if (value > maxValue)
            value = maxValue;
        if (plus != null) {
            // At a limit the matching button is disabled: with range 0 to 5 and value 5, plus is
            // off and minus is on. Only plus is null-checked because onFinishInflate assigns both
            // together.
            plus.setEnabled(value < maxValue);
            minus.setEnabled(value > minValue);
        }
        if (valueText != null) {
            valueText.setText(Integer.toString(value));
            // Zero is shown in the tertiary color, any other value in the primary one.
            if (value == 0)
                valueText.setTextColor(getResources().getColor(R.color.text_tertiary));
            else
                valueText.setTextColor(getResources().getColor(R.color.text_primary));
        }
        // The icon stays hidden until a bitmap is set; setting null later leaves the last bitmap
        // shown.
        if (icon != null && iconBitmap != null) {
            icon.setVisibility(View.VISIBLE);
            icon.setImageBitmap(iconBitmap);
        }
    }

    public int getValue() {
        return value;
    }

    @Override
    public void onClick(View v) {
        int oldValue = value;
        if (v == plus)
            value += 1;
        else if (v == minus)
            value -= 1;
        // The step is applied and then clamped, so a click at a limit is undone: with range 0 to 5
        // and value 5, plus gives 6, update sets it back to 5, and the listener is not called
        // because nothing changed.
        update();
        if (listener != null) {
            if (oldValue != value) {
                listener.onValueChanged(this, value, oldValue < value);
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        plus = findViewById(R.id.stepper_plus);
        plus.setOnClickListener(this);
        minus = findViewById(R.id.stepper_minus);
        minus.setOnClickListener(this);
        valueText = (TextView) findViewById(R.id.value);
        label = (TextView) findViewById(R.id.stepper_label);
        label.setText(labelString);
        icon = (ImageView) findViewById(R.id.icon);
        // Hidden here and shown by update only once a bitmap exists.
        icon.setVisibility(View.GONE);
        update();
    }

    public void setIcon(Bitmap bitmap) {
        iconBitmap = bitmap;
        update();
    }

    public void setLabel(String label) {
        labelString = label;
        if (this.label != null) {
            this.label.setText(label);
        }
    }

    public void setListener(StepperListener listener) {
        this.listener = listener;
    }

    public void setMarginLeft(int margin) {
        LayoutParams lp = (LayoutParams) getLayoutParams();
        // The margin is given in dp and converted to pixels, so 8 at density 2.0 gives 16 px. The
        // cast requires LinearLayout layout parameters from the parent.
        lp.setMargins((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, margin, getResources()
            .getDisplayMetrics()), lp.topMargin, lp.rightMargin, lp.bottomMargin);
        // then setting this layout parameter
        setLayoutParams(lp);
        invalidate();
    }

    public void setRange(int min, int max) {
        // Throws IllegalArgumentException unless min is strictly below max; the current value is
        // then clamped into the new range.
        Preconditions.checkArgument(min < max, "Min value must be less than maxValue");
        minValue = min;
        maxValue = max;
        update();
    }

    @SuppressWarnings("UnusedDeclaration")
    public void setValue(int value) {
        // The value is clamped by update, but no listener is called.
        this.value = value;
        update();
    }

    public interface StepperListener {
        void onValueChanged(Stepper stepper, int value, boolean increased);
    }
}
