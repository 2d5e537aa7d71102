/*
 * Makes the header subtitle vanish with an animated layout change when tapped.
 */
package com.eltatra.android.settings.pages;

import android.view.View;
import android.view.ViewGroup;

import androidx.transition.TransitionManager;

import com.eltatra.android.R;
import com.eltatra.android.settings.StyleGuidePage;

public class LayoutPageSetup implements StyleGuidePage.SetupPageAction {

    @Override
    public void setupPage(final ViewGroup root) {
        root.findViewById(R.id.header_subtitle).setOnClickListener(v -> {
            // Must run before the visibility change so the transition records the starting layout.
            TransitionManager.beginDelayedTransition(root);
            v.setVisibility(View.GONE);
        });
    }
}
