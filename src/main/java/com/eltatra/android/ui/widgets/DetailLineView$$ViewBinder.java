/*
 * Binds a DetailLineView's child views to its package-private fields and clears them again. The
 * middle layout, both icons and the main text are looked up as required views. The subtext and
 * right text are looked up as optional views, so layouts without them leave those fields null.
 * DetailLineView.init calls ButterKnife.bind right after inflating, so every lookup runs against
 * the freshly inflated children.
 */
package com.eltatra.android.ui.widgets;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.eltatra.android.R;

public class DetailLineView$$ViewBinder<T extends DetailLineView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id for a required view makes binding fail; the quoted string names the field in
    // that failure message.
    view = (View) finder.findRequiredView(source, R.id.middle_layout, "field 'middleLayout'");
    target.middleLayout = (ViewGroup) finder.castView(view, R.id.middle_layout, "field 'middleLayout'");
    view = (View) finder.findRequiredView(source, R.id.detail_icon_left, "field 'iconLeft'");
    target.iconLeft = (ImageView) finder.castView(view, R.id.detail_icon_left, "field 'iconLeft'");
    view = (View) finder.findRequiredView(source, R.id.detail_icon_right, "field 'iconRight'");
    target.iconRight = (ImageView) finder.castView(view, R.id.detail_icon_right, "field 'iconRight'");
    view = (View) finder.findRequiredView(source, R.id.detail_text, "field 'textView'");
    target.textView = (TextView) finder.castView(view, R.id.detail_text, "field 'textView'");
    // Optional lookup: when the layout has no such id, the field ends up null, which
    // DetailLineView checks before each use.
    view = (View) finder.findOptionalView(source, R.id.detail_subtext, null);
    target.subtextView = (TextView) finder.castView(view, R.id.detail_subtext, "field 'subtextView'");
    view = (View) finder.findOptionalView(source, R.id.detail_text_right, null);
    target.rightTextView = (TextView) finder.castView(view, R.id.detail_text_right, "field 'rightTextView'");
  }

  @Override
  public void unbind(T target) {
    // Nulls all six fields, so the target stops holding references to its child views.
    target.middleLayout = null;
    target.iconLeft = null;
    target.iconRight = null;
    target.textView = null;
    target.subtextView = null;
    target.rightTextView = null;
  }
}
