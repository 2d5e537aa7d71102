/*
 * Extends the parent fragment binder to attach the header title and dismissible info views, both
 * optional, so a layout without them leaves the fields null. unbind calls the parent first, then
 * clears both fields.
 */
package com.eltatra.android.ui.assignment.owner;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.eltatra.android.R;
import com.eltatra.android.ui.app.RoverFragment$$ViewBinder;
import com.eltatra.android.ui.today.visor.DismissibleInfoView;

public class InquiryFormBaseFragment$$ViewBinder<T extends InquiryFormBaseFragment> extends RoverFragment$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    // findOptionalView returns null instead of throwing when the id is missing from the layout.
    target.headerTitle = finder.castView((View) finder.findOptionalView(source, R.id.header_title, null), R.id.header_title, "field 'headerTitle'");
    target.dismissibleInfoView = finder.castView((View) finder.findOptionalView(source, R.id.dismissible_info, null), R.id.dismissible_info, "field 'dismissibleInfoView'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);
    target.headerTitle = null;
    target.dismissibleInfoView = null;
  }
}
