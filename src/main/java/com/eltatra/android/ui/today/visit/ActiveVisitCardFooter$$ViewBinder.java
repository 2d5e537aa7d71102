/*
 * Binds an ActiveVisitCardFooter to its views: finds four required views by id in the source,
 * stores the call_owner view in callOwner, and gives each view a debouncing click listener that
 * forwards to callOwner, careInfo, addNote or takePhoto on the target. unbind clears only the
 * callOwner field.
 */
package com.eltatra.android.ui.today.visit;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.eltatra.android.R;

public class ActiveVisitCardFooter$$ViewBinder<T extends ActiveVisitCardFooter> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description text goes into the error thrown when the id is missing, so each of these
    // four views must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.call_owner, "field 'callOwner' and method 'callOwner'");
    target.callOwner = finder.castView(view, R.id.call_owner, "field 'callOwner'");
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a quick double tap triggers the action once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callOwner(

        );
      }
    });
    view = finder.findRequiredView(source, R.id.care_info, "method 'careInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.careInfo(

        );
      }
    });
    view = finder.findRequiredView(source, R.id.add_note, "method 'addNote'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addNote(

        );
      }
    });
    view = finder.findRequiredView(source, R.id.take_photo, "method 'takePhoto'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.takePhoto(

        );
      }
    });
  }

  @Override public void unbind(T target) {
    target.callOwner = null;
  }
}
