/*
 * Looks up the five views of a CareInstructionDialog from a source and assigns them to the
 * dialog's fields, then sets them to null on unbind. Each lookup goes through findRequiredView,
 * which fails with the given field description when the view is absent; castView then converts it
 * to the field's type. The toolbar and empty view are looked up by numeric id, the other three by
 * R.id constants.
 */
package com.eltatra.android.ui.conversation;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.eltatra.android.R;
import com.eltatra.android.ui.inbox.v2.RoverEmptyView;
import com.eltatra.android.ui.views.DirectionCardView;

public class CareInstructionDialog$$ViewBinder<T extends CareInstructionDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131363597, "field 'toolbar'");
    target.toolbar = finder.castView(view, 2131363597, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.directions_card, "field 'directionCardView'");
    target.directionCardView = finder.castView(view, R.id.directions_card, "field 'directionCardView'");
    view = finder.findRequiredView(source, R.id.content_view, "field 'content'");
    target.content = finder.castView(view, R.id.content_view, "field 'content'");
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scroll_view, "field 'scrollView'");
    view = finder.findRequiredView(source, 2131362402, "field 'emptyView'");
    target.emptyView = finder.castView(view, 2131362402, "field 'emptyView'");
  }

  @Override
  public void unbind(T target) {
    // Clears every view reference so the dialog holds none after unbinding.
    target.toolbar = null;
    target.directionCardView = null;
    target.content = null;
    target.scrollView = null;
    target.emptyView = null;
  }
}
