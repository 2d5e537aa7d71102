/*
 * Looks up the inbox screen's views in an inflated hierarchy by resource id, assigns them to the
 * fragment's fields, and clears those fields again on unbind. bind and unbind each call the
 * superclass first, so inherited fields are handled before these seven.
 */
package com.eltatra.android.ui.inbox.v1;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.eltatra.android.R;
import com.eltatra.android.ui.app.RoverFragment$$ViewBinder;
import com.eltatra.android.ui.views.RSlidingToggleBar;

@SuppressWarnings("unchecked") public class InboxFragment$$ViewBinder<T extends InboxFragment> extends RoverFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted field description
    // names the binding in that failure; castView then checks that the found view has the field's
    // type.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.action_bar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.emptyView = (RoverEmptyView) finder.castView(view, R.id.empty_view, "field 'emptyView'");
    view = finder.findRequiredView(source, R.id.toggle_bar_area, "field 'toggleBarArea'");
    // No castView here because the field is declared as View, so any found view fits.
    target.toggleBarArea = (View) view;
    view = finder.findRequiredView(source, R.id.toggle_bar, "field 'toggleBar'");
    target.toggleBar = (RSlidingToggleBar) finder.castView(view, R.id.toggle_bar, "field 'toggleBar'");
    view = finder.findRequiredView(source, R.id.sort_label, "field 'sortLabel'");
    target.sortLabel = (TextView) finder.castView(view, R.id.sort_label, "field 'sortLabel'");
  }

  /**
   * Nulling the fields drops the fragment's references to the view hierarchy; any use of them
   * after this point would hit null.
   */
  @Override public void unbind(T target) {
    super.unbind(target);
    target.toolbar = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.emptyView = null;
    target.toggleBarArea = null;
    target.toggleBar = null;
    target.sortLabel = null;
  }
}
