/*
 * Binds the list fragment's three views after the base fragment binder has run, looking each one
 * up by id in the layout and casting it to the field's type, and clears the same three fields on
 * unbind.
 */
package com.eltatra.android.ui.servicedelivery;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.eltatra.android.R;
import com.eltatra.android.ui.app.RoverFragment$$ViewBinder;
import com.eltatra.android.ui.inbox.v1.RoverEmptyView;

public class ReportCardListFragment$$ViewBinder<T extends ReportCardListFragment>
    extends RoverFragment$$ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // Each lookup is required, so a layout without this id makes bind fail rather than leave
        // the field null.
        view = finder.findRequiredView(source, R.id.list, "field 'list'");
        target.list = finder.castView(view, R.id.list, "field 'list'");
        view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
        target.swipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
        view = finder.findRequiredView(source, R.id.empty_inbox, "field 'emptyView'");
        target.emptyView = finder.castView(view, R.id.empty_inbox, "field 'emptyView'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        // Nulling these fields is what lets the fragment's posted update detect a torn-down view
        // by testing swipeRefreshLayout for null.
        target.list = null;
        target.swipeRefreshLayout = null;
        target.emptyView = null;
    }
}
