/*
 * Connects a ParallaxHeader to the views inside source: bind looks up each view by id through the
 * Finder, casts it to the type of the target field and assigns it, and unbind sets the same eight
 * fields back to null. bind must run before the header touches any of these fields. The quoted
 * field name in each lookup labels the failure raised when that view is missing.
 */
package com.eltatra.android.ui.core;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

public class ParallaxHeader$$ViewBinder<T extends com.eltatra.android.ui.core.ParallaxHeader> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // body is declared as a plain View, so it is assigned directly without a cast.
    view = finder.findRequiredView(source, 2131361999, "field 'body'");
    target.body = view;
    view = finder.findRequiredView(source, 2131362881, "field 'pager'");
    target.pager = finder.castView(view, 2131362881, "field 'pager'");
    view = finder.findRequiredView(source, android.R.id.icon2, "field 'icon2'");
    target.icon2 = finder.castView(view, android.R.id.icon2, "field 'icon2'");
    view = finder.findRequiredView(source, android.R.id.text1, "field 'text1'");
    target.text1 = finder.castView(view, android.R.id.text1, "field 'text1'");
    view = finder.findRequiredView(source, android.R.id.text2, "field 'text2'");
    target.text2 = finder.castView(view, android.R.id.text2, "field 'text2'");
    view = finder.findRequiredView(source, com.eltatra.android.R.id.page_of_total, "field 'page_of_total'");
    target.page_of_total = finder.castView(view, com.eltatra.android.R.id.page_of_total, "field 'page_of_total'");
    view = finder.findRequiredView(source, com.eltatra.android.R.id.image_holder, "field 'imageHolder'");
    target.imageHolder = finder.castView(view, com.eltatra.android.R.id.image_holder, "field 'imageHolder'");
    view = finder.findRequiredView(source, com.eltatra.android.R.id.texts_holder, "field 'texts_holder'");
    target.texts_holder = finder.castView(view, com.eltatra.android.R.id.texts_holder, "field 'texts_holder'");
  }

  /**
   * Clearing every field drops the header's references to the views bound above.
   */
  @Override public void unbind(T target) {
    target.body = null;
    target.pager = null;
    target.icon2 = null;
    target.text1 = null;
    target.text2 = null;
    target.page_of_total = null;
    target.imageHolder = null;
    target.texts_holder = null;
  }
}
