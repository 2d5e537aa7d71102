/*
 * Connects the location editor fragment's view fields to the views of its inflated layout, and
 * clears them again on unbind. bind first lets the base class bind its own views. It then uses
 * ButterKnife's required lookup on eight ids, casting where the field has a concrete widget type.
 * unbind clears this class's fields after the base class has cleared its own.
 */
package com.eltatra.android.ui.assignment.owner;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.ButterKnife;

import com.eltatra.android.R;
import com.eltatra.android.ui.address.AddressEditor;

public class InquiryFormEditLocation$$ViewBinder<T extends InquiryFormEditLocation> extends InquiryFormBaseFragment$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Base-class views are bound first, so a layout missing one of them fails before any of the
    // lookups below run.
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.scroll, "field 'scroll'");
    target.scroll = finder.castView(view, R.id.scroll, "field 'scroll'");
    view = finder.findRequiredView(source, R.id.address_editor, "field 'addressEditor'");
    target.addressEditor = finder.castView(view, R.id.address_editor, "field 'addressEditor'");
    // The save button and the two validation markers are stored as plain View, so these three skip
    // the cast step.
    view = finder.findRequiredView(source, R.id.btn_save, "field 'btnSave'");
    target.btnSave = view;
    view = finder.findRequiredView(source, R.id.edit_home_access, "field 'editHomeAccess'");
    target.editHomeAccess = finder.castView(view, R.id.edit_home_access, "field 'editHomeAccess'");
    view = finder.findRequiredView(source, R.id.home_access_info, "field 'homeAccessInfo'");
    target.homeAccessInfo = finder.castView(view, R.id.home_access_info, "field 'homeAccessInfo'");
    view = finder.findRequiredView(source, R.id.home_access_required, "field 'homeAccessValidation'");
    target.homeAccessValidation = view;
    view = finder.findRequiredView(source, R.id.edit_pet_location, "field 'editPetLocation'");
    target.editPetLocation = finder.castView(view, R.id.edit_pet_location, "field 'editPetLocation'");
    view = finder.findRequiredView(source, R.id.pet_location_required, "field 'petLocationValidation'");
    target.petLocationValidation = view;
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    // Nulling these references stops the fragment from holding on to an old view tree once its
    // layout is gone.
    target.scroll = null;
    target.addressEditor = null;
    target.btnSave = null;
    target.editHomeAccess = null;
    target.homeAccessInfo = null;
    target.homeAccessValidation = null;
    target.editPetLocation = null;
    target.petLocationValidation = null;
  }
}
