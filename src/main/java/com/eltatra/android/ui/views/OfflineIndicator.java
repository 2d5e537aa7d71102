package com.eltatra.android.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.eltatra.android.R;

/**
 * The bar at the bottom of a screen that tells the user the device is offline. The activity shows
 * and hides it (RoverActivity.updateOfflineIndicator); CoordinatorLayout behaviors keep other
 * views above it.
 */
public class OfflineIndicator extends AppCompatTextView {

    public OfflineIndicator(Context context) {
        super(context);
        init();
    }

    public OfflineIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public OfflineIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setGravity(Gravity.CENTER);
        if (getText() == null || getText().length() == 0) {
            setText(R.string.offline_indicator_text);
        }
        setTextColor(ContextCompat.getColor(getContext(), R.color.neutral_white));
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.offline_indicator_background));
        int padding = getResources().getDimensionPixelSize(R.dimen.offline_indicator_padding);
        setPadding(padding, padding, padding, padding);
    }
}
