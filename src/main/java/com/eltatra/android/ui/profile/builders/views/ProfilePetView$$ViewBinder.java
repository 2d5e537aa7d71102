/*
 * Binds and releases the five view fields of ProfilePetView with ButterKnife. bind looks each view
 * up by id under source and casts it to the field's type, and unbind sets all five back to null.
 */
package com.eltatra.android.ui.profile.builders.views;

import butterknife.ButterKnife;

import com.eltatra.android.R;

public class ProfilePetView$$ViewBinder<T extends com.eltatra.android.ui.profile.builders.views.ProfilePetView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails when the id is missing from the layout, and the quoted field name is
    // what that error reports.
    target.profilePic = finder.castView(finder.findRequiredView(source, R.id.profile_pet_photo, "field 'profilePic'"), R.id.profile_pet_photo, "field 'profilePic'");
    target.name = finder.castView(finder.findRequiredView(source, R.id.profile_pet_name, "field 'name'"), R.id.profile_pet_name, "field 'name'");
    target.breed = finder.castView(finder.findRequiredView(source, R.id.breed, "field 'breed'"), R.id.breed, "field 'breed'");
    target.info = finder.castView(finder.findRequiredView(source, R.id.info, "field 'info'"), R.id.info, "field 'info'");
    target.textHolder = finder.castView(finder.findRequiredView(source, R.id.text_holder, "field 'textHolder'"), R.id.text_holder, "field 'textHolder'");
  }

  @Override
  public void unbind(T target) {
    target.profilePic = null;
    target.name = null;
    target.breed = null;
    target.info = null;
    target.textHolder = null;
  }
}
