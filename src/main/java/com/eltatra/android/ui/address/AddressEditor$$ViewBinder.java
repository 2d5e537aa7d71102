/*
 * Copies the nine view references an AddressEditor needs out of its inflated layout. bind looks up
 * each required id in the source and casts the found view into the matching field. unbind sets the
 * same nine fields back to null. bind only works once the layout holding these ids is inside the
 * source, since every lookup here is a required one.
 */
package com.eltatra.android.ui.address;

import android.view.View;

import butterknife.ButterKnife;

import com.eltatra.android.R;

@SuppressWarnings("ALL")
public class AddressEditor$$ViewBinder<T extends com.eltatra.android.ui.address.AddressEditor> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field takes two steps: find the view by id, then cast it to the field's type. The
    // quoted field name is the text that describes the field if the lookup or cast fails.
    view = finder.findRequiredView(source, R.id.address_line_1_input_layout, "field 'addressLine1Layout'");
    target.addressLine1Layout = finder.castView(view, R.id.address_line_1_input_layout, "field 'addressLine1Layout'");
    view = finder.findRequiredView(source, R.id.address_line_1_input, "field 'addressLine1'");
    target.addressLine1 = finder.castView(view, R.id.address_line_1_input, "field 'addressLine1'");
    view = finder.findRequiredView(source, R.id.address_line_2_input, "field 'addressLine2'");
    target.addressLine2 = finder.castView(view, R.id.address_line_2_input, "field 'addressLine2'");
    view = finder.findRequiredView(source, R.id.city_input_layout, "field 'cityLayout'");
    target.cityLayout = finder.castView(view, R.id.city_input_layout, "field 'cityLayout'");
    view = finder.findRequiredView(source, R.id.city_input, "field 'cityText'");
    target.cityText = finder.castView(view, R.id.city_input, "field 'cityText'");
    view = finder.findRequiredView(source, R.id.state_input_layout, "field 'stateLayout'");
    target.stateLayout = finder.castView(view, R.id.state_input_layout, "field 'stateLayout'");
    view = finder.findRequiredView(source, R.id.state_input, "field 'stateText'");
    target.stateText = finder.castView(view, R.id.state_input, "field 'stateText'");
    view = finder.findRequiredView(source, R.id.zip_code_input_layout, "field 'zipLayout'");
    target.zipLayout = finder.castView(view, R.id.zip_code_input_layout, "field 'zipLayout'");
    view = finder.findRequiredView(source, R.id.zip_code_input, "field 'postalText'");
    target.postalText = finder.castView(view, R.id.zip_code_input, "field 'postalText'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field that bind set, so the target stops holding the views.
    target.addressLine1Layout = null;
    target.addressLine1 = null;
    target.addressLine2 = null;
    target.cityLayout = null;
    target.cityText = null;
    target.stateLayout = null;
    target.stateText = null;
    target.zipLayout = null;
    target.postalText = null;
  }
}
