/*
 * Copies the toolbar and pager views from the bound source into the activity's fields; unbind sets
 * both fields back to null.
 */
package com.eltatra.android.ui.images;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.eltatra.android.R;

public class ImageListActivity$$ViewBinder<T extends ImageListActivity> implements ButterKnife.ViewBinder<T> {
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView() throws if either view is missing from the bound layout.
        view = finder.findRequiredView(source, R.id.action_bar, "field 'toolbar'");
        // castView converts the found view to the field's type; the description string names the
        // field in any error.
        target.toolbar = finder.castView(view, R.id.action_bar, "field 'toolbar'");

        view = finder.findRequiredView(source, R.id.image_pager, "field 'pager'");
        target.pager = finder.castView(view, R.id.image_pager, "field 'pager'");
    }

    public void unbind(T target) {
        // Clearing the fields drops the activity's references to the unbound views.
        target.toolbar = null;
        target.pager = null;
    }
}
