/*
 * Footer preference whose view is the pref_ff_footer layout on Lollipop and newer and an empty
 * Space on older versions, so it shows nothing there. The base view from super.onCreateView is
 * built but not returned.
 */
package com.eltatra.android.ui.settings;

import android.content.Context;
import android.os.Build;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.legacy.widget.Space;

import com.eltatra.android.R;

public class FeatureFlagFooter extends Preference {

    public FeatureFlagFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected View onCreateView(ViewGroup parent) {
        super.onCreateView(parent);
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return inflater.inflate(R.layout.pref_ff_footer, parent, false);
        } else {
            return new Space(getContext());
        }
    }

    public FeatureFlagFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FeatureFlagFooter(Context context) {
        super(context);
    }
}
