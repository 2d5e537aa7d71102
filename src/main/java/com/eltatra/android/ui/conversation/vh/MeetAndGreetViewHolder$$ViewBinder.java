/*
 * Binds the modify button, confirm label, map image, address, timestamp and detail area of a
 * meeting row, all as required views, on top of the parent's optional timestamp lookup. It also
 * reads the four_dp dimension in pixels from the row's resources. Unbind clears the view fields;
 * fourDp is an int and stays as it is.
 */
package com.eltatra.android.ui.conversation.vh;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;

import com.eltatra.android.R;

public class MeetAndGreetViewHolder$$ViewBinder<T extends MeetAndGreetViewHolder> extends EventViewHolder$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.modify_button, "field 'modify'");
    target.modify = finder.castView(view, R.id.modify_button, "field 'modify'");
    view = finder.findRequiredView(source, R.id.confirm, "field 'confirm'");
    target.confirm = finder.castView(view, R.id.confirm, "field 'confirm'");
    view = finder.findRequiredView(source, R.id.location, "field 'location'");
    target.location = finder.castView(view, R.id.location, "field 'location'");
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
    view = finder.findRequiredView(source, R.id.timestamp, "field 'timestamp'");
    // With T bounded by MeetAndGreetViewHolder, this sets that class's own timestamp field, which
    // hides the inherited one. The parent binder already filled the inherited field with the same
    // view.
    target.timestamp = finder.castView(view, R.id.timestamp, "field 'timestamp'");
    view = finder.findRequiredView(source, R.id.detail_area, "field 'detailArea'");
    target.detailArea = view;
    Context context = finder.getContext(source);
    // getDimensionPixelSize rounds to whole pixels and never returns zero for a non-zero
    // dimension.
    target.fourDp = context.getResources()
      .getDimensionPixelSize(R.dimen.four_dp);
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.modify = null;
    target.confirm = null;
    target.location = null;
    target.address = null;
    target.timestamp = null;
    target.detailArea = null;
  }
}
