/*
 * Binds and unbinds RoverFragment's toolbar field. The action_bar lookup is optional, so a layout
 * without that view leaves the field null instead of failing, and unbind clears the field again.
 */
package com.eltatra.android.ui.app;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.eltatra.android.R;

public class RoverFragment$$ViewBinder<T extends RoverFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findOptionalView(source, R.id.action_bar, null);
        target.toolbar = finder.castView(view, R.id.action_bar, "field 'toolbar'");
    }

    @Override
    public void unbind(T target) {
        target.toolbar = null;
    }
}
