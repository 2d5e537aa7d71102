/*
 * Wires a PetsSelectorView to its inflated layout. It looks up the title, the pet list and the
 * tap-to-add text by id and stores them in the target's fields. It also attaches a click handler
 * on the title row that calls the target's tapToAdd method. Unbinding nulls the three fields but
 * leaves the row's click listener in place.
 */
package com.eltatra.android.ui.forms.widgets;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.eltatra.android.R;

public class PetsSelectorView$$ViewBinder<T extends com.eltatra.android.ui.forms.widgets.PetsSelectorView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // All bindings here are required, so binding fails if the layout lacks any of these ids. The
    // ids all come from the app's R.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    // The petList field is bound to the view with id tap_to_add, while tapToAdd is bound to
    // text_tap_to_add, so the layout must give the list container the tap_to_add id.
    view = finder.findRequiredView(source, com.eltatra.android.R.id.tap_to_add, "field 'petList'");
    target.petList = finder.castView(view, com.eltatra.android.R.id.tap_to_add, "field 'petList'");
    view = finder.findRequiredView(source, com.eltatra.android.R.id.text_tap_to_add, "field 'tapToAdd'");
    target.tapToAdd = finder.castView(view, com.eltatra.android.R.id.text_tap_to_add, "field 'tapToAdd'");
    view = finder.findRequiredView(source, com.eltatra.android.R.id.pet_title_row, "method 'tapToAdd'");
    // A debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a quick double tap on the row yields one tapToAdd call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tapToAdd();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.title = null;
    target.petList = null;
    target.tapToAdd = null;
  }
}
