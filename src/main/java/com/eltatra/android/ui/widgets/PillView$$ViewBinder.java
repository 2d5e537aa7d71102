/*
 * Binds a PillView's fields from its inflated children and resources. bind looks up the text and
 * close views by id, failing with the field name if either is missing or of the wrong type, and
 * reads the 14 dp dimension in pixels for both paddings. unbind clears only the view references,
 * leaving the padding values in place.
 */
package com.eltatra.android.ui.widgets;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.eltatra.android.R;

public class PillView$$ViewBinder<T extends PillView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text, "field 'textView'");
    target.textView = finder.castView(view, R.id.text, "field 'textView'");
    view = finder.findRequiredView(source, com.eltatra.android.R.id.closeButton, "field 'closeButton'");
    target.closeButton = finder.castView(view, com.eltatra.android.R.id.closeButton, "field 'closeButton'");
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    target.paddingLeft = res.getDimensionPixelSize(com.eltatra.android.R.dimen.fourteen_dp);
    target.paddingRight = res.getDimensionPixelSize(com.eltatra.android.R.dimen.fourteen_dp);
  }

  @Override public void unbind(T target) {
    target.textView = null;
    target.closeButton = null;
  }
}
