/*
 * Two-button selector that inflates a row layout into itself, binds the left and right button
 * groups, and stores its selection in their activated flags. setState writes the flags and
 * invalidates; getState reads them back, and dispatchDraw draws a vertical divider only while
 * neither button is activated. Clicking an inactive button activates it alone and then notifies
 * the optional listener. All three constructors call init, which must finish before any state call
 * because the button fields stay null until bound.
 */
package com.eltatra.android.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.eltatra.android.R;

public class Toggle extends LinearLayout {

    @Bind(R.id.left_button)
    ViewGroup leftButton;
    @Bind(R.id.right_button)
    ViewGroup rightButton;

    /**
     * Built on the first divider draw and then reused, so the stroke values are read only once.
     */
    private Paint paint;

    /**
     * Field initializers run after the LinearLayout constructor and before init, so resources are
     * already available here.
     */
    int strokeColor = getResources().getColor(R.color.border_primary);
    float strokeWidth = getResources().getDimension(R.dimen.toggle_stroke_width);

    public enum State {
        NEITHER,
        LEFT,
        RIGHT
    }

    public interface ToggleListener {
        void onLeftButtonClicked(Toggle toggle);
        void onRightButtonClicked(Toggle toggle);
    }

    private ToggleListener listener;

    public Toggle(Context context) {
        super(context);
        init(context, null);
    }

    public Toggle(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public Toggle(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (getState() == State.NEITHER) {
            if (paint == null) {
                paint = new Paint();
                paint.setStrokeWidth(strokeWidth);
                paint.setColor(strokeColor);
            }
            // A canvas 200 px wide gives a line at x = 100.0, running from the top to the view
            // height.
            float middle = canvas.getWidth() / 2.f;
            canvas.drawLine(middle, 0, middle, getHeight(), paint);
        }
    }

    public State getState() {
        // Left is checked first, so if both buttons were activated the result is LEFT.
        if (leftButton.isActivated()) {
            return State.LEFT;
        } else if (rightButton.isActivated()) {
            return State.RIGHT;
        } else  {
            return State.NEITHER;
        }
    }

    void init(Context context, AttributeSet attrs) {
        final TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.Toggle, 0, 0);

        int layoutResId;

        try {
            // With no value given, the default two-button row layout is used.
            layoutResId = a.getResourceId(R.styleable.Toggle_toggle_layout, R.layout.two_button_toggle_row);
        } finally {
            a.recycle();
        }

        // With this as root, the layout's views join the Toggle directly, where ButterKnife.bind
        // then finds left_button and right_button.
        LayoutInflater.from(getContext()).inflate(layoutResId, this);
        ButterKnife.bind(this);

        setOrientation(HORIZONTAL);
        setState(false, false);

        leftButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click on the already active button changes nothing and skips the listener.
                if (!leftButton.isActivated()) {
                    setState(true, false);
                    if (listener != null) {
                        listener.onLeftButtonClicked(Toggle.this);
                    }
                }
            }
        });

        rightButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!rightButton.isActivated()) {
                    setState(false, true);
                    if (listener != null) {
                        listener.onRightButtonClicked(Toggle.this);
                    }
                }
            }
        });
    }

    public void setListener(ToggleListener listener) {
        this.listener = listener;
    }

    /**
     * Any value other than NEITHER or LEFT, including null, selects RIGHT.
     */
    public void setState(Toggle.State state) {
        if (state == State.NEITHER) {
            setState(false, false);
        } else if (state == State.LEFT) {
            setState(true, false);
        } else {
            setState(false, true);
        }
    }

    private void setState(boolean left, boolean right) {
        leftButton.setActivated(left);
        rightButton.setActivated(right);
        // Forces a redraw so the divider appears or disappears with the new state.
        invalidate();
    }
}
