/*
 * Binds RelationshipActivity's four layout views to its fields by resource id, after the parent
 * binder has bound the drawer views, and sets them back to null on unbind.
 */
package com.eltatra.android.ui.relationships;

import android.view.View;

import butterknife.ButterKnife;

import com.eltatra.android.R;
import com.eltatra.android.ui.nav.DrawerActivity$$ViewBinder;

public class RelationshipActivity$$ViewBinder<T extends RelationshipActivity> extends DrawerActivity$$ViewBinder<T> {

    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        // findRequiredView fails if the id is not in the source hierarchy, and castView converts
        // the view to the field's type; the quoted field name is used only in error messages.
        target.contentFrame = finder.castView((View) finder.findRequiredView(source, R.id.rel_content_frame, "field 'contentFrame'"), R.id.rel_content_frame, "field 'contentFrame'");
        target.toolbar = finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        target.tabLayout = finder.castView((View) finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'"), R.id.tab_layout, "field 'tabLayout'");
        target.pager = finder.castView((View) finder.findRequiredView(source, R.id.pager, "field 'pager'"), R.id.pager, "field 'pager'");
    }

    @Override public void unbind(T target) {
        // Parent fields are cleared first, then this class's fields, so the target keeps no view
        // references after unbind.
        super.unbind(target);
        target.contentFrame = null;
        target.toolbar = null;
        target.tabLayout = null;
        target.pager = null;
    }
}
