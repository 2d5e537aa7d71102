/*
 * Base class for a profile tab. It builds its content lazily, the first time layout params are
 * set, using an inflater extended by the injected activity component, and a subclass supplies the
 * content view and the tab title.
 */
package com.eltatra.android.ui.profile.tabs;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.eltatra.android.ui.FrameLayout;
import com.eltatra.android.ui.profile.ProfileActivityComponent;

import javax.inject.Inject;

/**
 * Base view for a profile tab; its content is created once layout params are set.
 */
public abstract class ProfileTabView extends FrameLayout {

    @Inject
    ProfileActivityComponent component;
    public abstract View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);
    public abstract CharSequence getTitle();

    protected ProfileTabView(Context context) {
        super(context);
    }

    /**
     * The child-count check makes init idempotent, because setLayoutParams can be called many
     * times and would otherwise add the content again.
     */
    protected void init() {
        if (getChildCount() > 0) {
            return;
        }
        // The component must be injected before this runs. The inflater is extended first, so
        // views inflated by the subclass go through the component.
        addView(onCreateView(component.extend(LayoutInflater.from(getContext())), this, null));
    }

    /**
     * Lazy creation hooks into layout params, so content does not exist until the view is given
     * params by its parent.
     */
    @Override
    public void setLayoutParams(ViewGroup.LayoutParams layoutParams) {
        super.setLayoutParams(layoutParams);
        init();
    }
}
