/*
 * Connects a DrawerActivity's drawer, drawer layout and profile-completion banner fields to views
 * found by id in the given source, and clears those fields again on unbind.
 */
package com.eltatra.android.ui.nav;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.ButterKnife;

import com.eltatra.android.R;
import com.eltatra.android.ui.dogbuddy.SitterProfileCompletionBannerView;

public class DrawerActivity$$ViewBinder<T extends com.eltatra.android.ui.nav.DrawerActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each view is required; the string names the field in the error ButterKnife raises when the
    // view is missing or cannot be cast.
    target.drawer = (NavigationDrawer) finder.castView((View) finder.findRequiredView(source, R.id.drawer, "field 'drawer'"), R.id.drawer, "field 'drawer'");
    target.drawerLayout = (DrawerLayout) finder.castView((View) finder.findRequiredView(source, R.id.drawer_layout, "field 'drawerLayout'"), R.id.drawer_layout, "field 'drawerLayout'");
    target.sitterProfileCompletionBanner = (SitterProfileCompletionBannerView) finder.castView((View) finder.findRequiredView(source, R.id.sitterProfileCompletionBanner, "field 'sitterProfileCompletionBanner'"), R.id.sitterProfileCompletionBanner, "field 'sitterProfileCompletionBanner'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields releases the views, so the target no longer holds them after unbind.
    target.drawer = null;
    target.drawerLayout = null;
    target.sitterProfileCompletionBanner = null;
  }
}
