package com.eltatra.android.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

/**
 * The app's base frame: an android.widget.FrameLayout that can report its size changes to an
 * {@link OnSizeChangedListener}.
 */
public class FrameLayout extends android.widget.FrameLayout {

    /**
     * Told of a view's new and old size, in pixels.
     */
    public interface OnSizeChangedListener {
        void sizeChanged(int w, int h, int oldw, int oldh);
    }

    @Nullable
    private OnSizeChangedListener sizeChangedListener;

    public FrameLayout(Context context) {
        super(context);
    }

    public FrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setSizeChangedListener(@Nullable OnSizeChangedListener sizeChangedListener) {
        this.sizeChangedListener = sizeChangedListener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (sizeChangedListener != null) {
            sizeChangedListener.sizeChanged(w, h, oldw, oldh);
        }
    }
}
