/*
 * An image view that keeps the width from normal measurement and forces its height to width times
 * a ratio, 9/16 unless the layout sets heightToWidthRatio. onMeasure stores the computed size in
 * targetWidth and targetHeight. The getters expose that size, and onSizeChanged passes it to an
 * optional listener.
 */
package com.eltatra.android.ui.images;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.eltatra.android.R;
import com.eltatra.android.ui.FrameLayout;

/**
 * An ImageView with a configurable fixed height-to-width ratio.
 */
public class FixedRatioImageView extends AppCompatImageView  {

    /**
     * Height divided by width; the default 9/16 is 0.5625.
     */
    private float heightToWidthRatio = 9/16f; // 16:9
    private int targetWidth;
    private int targetHeight;
    private FrameLayout.OnSizeChangedListener sizeChangedListener;

    public FixedRatioImageView(Context context) {
        super(context);
        init(null);
    }

    public FixedRatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public FixedRatioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void calculateSizes(int width) {
        targetWidth = width;
        // The cast truncates: width 1080 at 0.5625 gives 607.5, stored as 607.
        targetHeight = (int)(width * heightToWidthRatio);
    }

    public int getTargetHeight() {
        return targetHeight;
    }

    public int getTargetWidth() {
        return targetWidth;
    }

    void init(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.FixedRatioImageView, 0, 0);
        // The default ratio is kept unless the layout sets it.
        if (a.hasValue(R.styleable.FixedRatioImageView_heightToWidthRatio)) {
            heightToWidthRatio = a.getFloat(R.styleable.FixedRatioImageView_heightToWidthRatio, heightToWidthRatio);
        }
        // A TypedArray must be recycled once read.
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The superclass pass only supplies the width; its measured height is replaced just below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        calculateSizes(this.getMeasuredWidth());
        // For a measured width of 1080 the view ends up 1080 by 607.
        setMeasuredDimension(getTargetWidth(), getTargetHeight());
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldwidth, int oldheight) {
        super.onSizeChanged(width, height, oldwidth, oldheight);
        if (width != oldwidth || height != oldheight) {
            if (sizeChangedListener != null) {
                // The listener gets the target size from the last onMeasure, not the width and
                // height arguments, plus the old size.
                sizeChangedListener.sizeChanged(targetWidth, targetHeight, oldwidth, oldheight);
            }
        }
    }

    public void setSizeChangedListener(FrameLayout.OnSizeChangedListener sizeChangedListener) {
        this.sizeChangedListener = sizeChangedListener;
    }
}
