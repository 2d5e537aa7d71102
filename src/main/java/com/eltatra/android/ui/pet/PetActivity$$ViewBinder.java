/*
 * Attaches a pet screen's views to a PetActivity's fields and detaches them again. bind looks up
 * each required view in source by id, casts it to the field's type and assigns it, and the quoted
 * field name appears in the error raised when a view is missing.
 */
package com.eltatra.android.ui.pet;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.eltatra.android.R;
import com.eltatra.android.ui.core.ParallaxHeader;

public class PetActivity$$ViewBinder<T extends PetActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131362185, "field 'container'");
    target.container = finder.castView(view, 2131362185, "field 'container'");
    view = finder.findRequiredView(source, R.id.action_bar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.action_bar, "field 'toolbar'");
    view = finder.findRequiredView(source, 2131362508, "field 'header'");
    target.header = finder.castView(view, 2131362508, "field 'header'");
  }

  /**
   * Clears exactly the three fields that bind set, so the target no longer holds views after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.container = null;
    target.toolbar = null;
    target.header = null;
  }
}
