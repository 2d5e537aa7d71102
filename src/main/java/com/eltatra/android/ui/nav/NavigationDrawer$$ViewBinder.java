/*
 * Binds NavigationDrawer's scrollView and menu to the drawer_scrollView and drawer_list views, and
 * sets both back to null on unbind.
 */
package com.eltatra.android.ui.nav;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.ButterKnife;

import com.eltatra.android.R;

// CHECKSTYLE OFF
public class NavigationDrawer$$ViewBinder<T extends NavigationDrawer> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Both views are required, so the navigation_drawer layout must contain both ids or the bind
    // fails with an error naming the field.
    target.scrollView = finder.castView((View) finder.findRequiredView(source, R.id.drawer_scrollView, "field 'scrollView'"), R.id.drawer_scrollView, "field 'scrollView'");
    target.menu = finder.castView((View) finder.findRequiredView(source, R.id.drawer_list, "field 'menu'"), R.id.drawer_list, "field 'menu'");
  }

  @Override public void unbind(T target) {
    target.scrollView = null;
    target.menu = null;
  }
}
// CHECKSTYLE ON
