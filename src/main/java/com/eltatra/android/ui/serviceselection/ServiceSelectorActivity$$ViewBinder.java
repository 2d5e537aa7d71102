/*
 * Binds this activity's own views after the drawer parent binder has bound its own. bind looks up
 * the content frame and the toolbar in the given source and stores them on the target. unbind runs
 * the parent first and then clears both fields, so the target does not keep the views after
 * unbinding.
 */
package com.eltatra.android.ui.serviceselection;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.eltatra.android.R;
import com.eltatra.android.ui.nav.DrawerActivity$$ViewBinder;

public class ServiceSelectorActivity$$ViewBinder<T extends ServiceSelectorActivity> extends DrawerActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.ss_content_frame, "field 'contentFrame'");
        target.contentFrame = view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        // castView checks that the found view really is a Toolbar before it is assigned. Both ids
        // must exist in whichever layout onCreate inflated, because findRequiredView fails if an
        // id is missing.
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    }

    @Override public void unbind(T target) {
        super.unbind(target);
        target.contentFrame = null;
        target.toolbar = null;
    }
}
