/*
 * Binds the relationship fragment's list, pull-to-refresh container, loading indicator and empty
 * view from the inflated layout after the parent binder has bound its own fields, and clears them
 * again on unbind.
 */
package com.eltatra.android.ui.relationships;

import butterknife.ButterKnife;

import com.eltatra.android.R;
import com.eltatra.android.ui.app.RoverFragment$$ViewBinder;

public class RelationshipFragment$$ViewBinder<T extends RelationshipFragment> extends RoverFragment$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The parent binder runs first, so fields it owns are set before these; unbind follows the
        // same order.
        super.bind(finder, target, source);
        target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.fragment_relationship_list, "field 'recyclerView'"), R.id.fragment_relationship_list, "field 'recyclerView'");
        target.swipeRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.fragment_relationship_swipe_refresh, "field 'swipeRefreshLayout'"), R.id.fragment_relationship_swipe_refresh, "field 'swipeRefreshLayout'");
        // progress is declared as a plain View, so it is found but needs no cast.
        target.progress = finder.findRequiredView(source, R.id.loading_indicator, "field 'progress'");
        target.emptyView = finder.castView(finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'"), R.id.empty_view, "field 'emptyView'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        // Nulling these lets the fragment drop its view hierarchy once unbound.
        target.recyclerView = null;
        target.swipeRefreshLayout = null;
        target.progress = null;
        target.emptyView = null;
    }
}
