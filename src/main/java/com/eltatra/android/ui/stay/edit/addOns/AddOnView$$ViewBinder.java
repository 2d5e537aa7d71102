/*
 * Connects AddOnView's widget fields to the views of an inflated layout, and disconnects them
 * again. bind looks up each id in source through the finder, casts the view to the field's type
 * and stores it on target. unbind sets the same thirteen fields back to null. The pet and
 * recurring binders extend this class, call these methods first, and then handle their own
 * addOnRate field.
 */
package com.eltatra.android.ui.stay.edit.addOns;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.eltatra.android.R;
import com.eltatra.android.ui.forms.widgets.ListSpinner;
import com.eltatra.android.ui.forms.widgets.PriceEditText;

public class AddOnView$$ViewBinder<T extends AddOnView> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup goes through findRequiredView, so a layout without one of these ids makes the
   * bind fail. The quoted string names the field in that failure's message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_addon_info, "field 'infoRow'");
    target.infoRow = (ViewGroup) finder.castView(view, R.id.view_addon_info, "field 'infoRow'");
    view = finder.findRequiredView(source, R.id.icon, "field 'icon'");
    target.icon = (ImageView) finder.castView(view, R.id.icon, "field 'icon'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.subtitle, "field 'subtitle'");
    target.subtitle = (TextView) finder.castView(view, R.id.subtitle, "field 'subtitle'");
    view = finder.findRequiredView(source, R.id.view_addon_price_row, "field 'addonPriceRow'");
    target.addonPriceRow = (ViewGroup) finder.castView(view, R.id.view_addon_price_row, "field 'addonPriceRow'");
    view = finder.findRequiredView(source, R.id.view_addon_price, "field 'priceEditText'");
    target.priceEditText = (PriceEditText) finder.castView(view, R.id.view_addon_price, "field 'priceEditText'");
    view = finder.findRequiredView(source, R.id.view_addon_price_title, "field 'priceTitle'");
    target.priceTitle = (TextView) finder.castView(view, R.id.view_addon_price_title, "field 'priceTitle'");
    view = finder.findRequiredView(source, R.id.addon_rate_layout, "field 'rateLayout'");
    target.rateLayout = (ViewGroup) finder.castView(view, R.id.addon_rate_layout, "field 'rateLayout'");
    view = finder.findRequiredView(source, R.id.addon_rate_title, "field 'rateTitle'");
    target.rateTitle = (TextView) finder.castView(view, R.id.addon_rate_title, "field 'rateTitle'");
    // The cast pins this assignment to the addOnRate declared in AddOnView. Subclasses that
    // redeclare the field get their own copy set by their own binder.
    view = finder.findRequiredView(source, R.id.addon_rate, "field 'addOnRate'");
    ((AddOnView) target).addOnRate = (ListSpinner) finder.castView(view, R.id.addon_rate, "field 'addOnRate'");
    view = finder.findRequiredView(source, R.id.checkbox, "field 'toggle'");
    target.toggle = (Switch) finder.castView(view, R.id.checkbox, "field 'toggle'");
    // placeHolder is kept as a plain View, so the found view is stored without a cast.
    view = finder.findRequiredView(source, R.id.view_addon_place_holder, "field 'placeHolder'");
    target.placeHolder = view;
    view = finder.findRequiredView(source, R.id.view_addon_enhanced_price, "field 'enhancedPriceText'");
    target.enhancedPriceText = (TextView) finder.castView(view, R.id.view_addon_enhanced_price, "field 'enhancedPriceText'");
  }

  /**
   * Clears exactly the set of references that bind filled, so the target no longer holds on to the
   * layout's views.
   */
  @Override public void unbind(T target) {
    target.infoRow = null;
    target.icon = null;
    target.title = null;
    target.subtitle = null;
    target.addonPriceRow = null;
    target.priceEditText = null;
    target.priceTitle = null;
    target.rateLayout = null;
    target.rateTitle = null;
    ((AddOnView) target).addOnRate = null;
    target.toggle = null;
    target.placeHolder = null;
    target.enhancedPriceText = null;
  }
}
