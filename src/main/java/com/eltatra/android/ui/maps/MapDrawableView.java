/*
 * A frame layout that shows one MapDrawable in a centre-cropped ImageView, with a ratio read from
 * XML. Both setOptions and onLayout call loadMap. The drawable is created on the first call that
 * finds options with a location and a nonzero size. After that, loadMap returns at once, so later
 * options are ignored. When the height is WRAP_CONTENT, onMeasure derives it from the width times
 * the ratio.
 */
package com.eltatra.android.ui.maps;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.eltatra.android.R;
import com.eltatra.android.ui.FrameLayout;
import com.eltatra.api.LogManager;

public class MapDrawableView extends FrameLayout {
    private static final String TAG = MapDrawableView.class.getSimpleName();
    /**
     * Height divided by width, 9/16 by default. It is used only by onMeasure.
     */
    private float ratio = MapOptions.WIDTH_TO_HEIGHT_FACTOR;

    private MapDrawable mapDrawable;

    private ImageView imageView;
    private MapOptions options;

    public MapDrawableView(Context context) {
        super(context);
        init(null, 0);
    }

    public MapDrawableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public MapDrawableView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle) {
        if (attrs != null) {
            final TypedArray a = getContext().getTheme().obtainStyledAttributes(
                    attrs, R.styleable.MapDrawableView, 0, 0);

            try {
                // If the attribute is absent, the default is 9/16.
                ratio = a.getFloat(R.styleable.MapDrawableView_mapWidthToHeight, MapOptions.WIDTH_TO_HEIGHT_FACTOR);
            } finally {
                // Recycling in finally releases the TypedArray even if reading the attribute
                // throws.
                a.recycle();
            }
        }

        imageView = new ImageView(getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setAdjustViewBounds(false);
        addView(imageView, imageView.getLayoutParams());

        setBackgroundResource(R.drawable.map_loader_bg_copy);
    }

    /**
     * Creates the drawable at most once.
     */
    private void loadMap() {
        // If already loaded
        if (mapDrawable != null) { return; }

        // If don't have map options or location set
        if (options == null ||
              options.location == null) {

            return;
        }

        // Measured sizes are in pixels. If setOptions runs before measurement, they are 0, and
        // MapDrawable then falls back to a screen-based size.
        if (options.width == 0 || options.height == 0) {
            options.width = getMeasuredWidth();
            options.height = getMeasuredHeight();
        }

        // No callback is passed, so nothing is told when the bitmap arrives.
        mapDrawable = new MapDrawable(getContext(), options, null);
        imageView.setImageDrawable(mapDrawable);
    }

    /**
     * We can't load a map before the view has finished being measured
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Skips loading while the view has no size yet.
        if (getWidth() > 0 && getHeight() > 0) {
            loadMap();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // If WRAP_CONTENT, we need to set the height
        if (getLayoutParams().height == LayoutParams.WRAP_CONTENT) {
            // For example, a measured width of 1080 at ratio 0.5625 gives 607.5, which the int
            // cast truncates to 607.
            float h = getMeasuredWidth() * ratio;
            setMeasuredDimension(getMeasuredWidth(), (int) h);

            // Measuring again with exact specs makes the children, including the ImageView, fill
            // the new height.
            super.onMeasure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
        }
    }

    /**
     * Options without a location are still stored, but loadMap then returns without loading.
     */
    public void setOptions(@NonNull MapOptions options) {
        this.options = options;
        if (options.location == null) {
            LogManager.e(TAG, "No location set");
        }
        loadMap();
    }
}
