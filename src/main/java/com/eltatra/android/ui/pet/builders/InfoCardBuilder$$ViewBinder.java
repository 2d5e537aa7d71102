/*
 * Connects the info card's age, breeds and size-gender text views: bind finds each required view
 * by id in the source and casts it into the target's field, and unbind sets all three fields back
 * to null.
 */
package com.eltatra.android.ui.pet.builders;

import butterknife.ButterKnife;

import com.eltatra.android.R;

public class InfoCardBuilder$$ViewBinder<T extends InfoCardBuilder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.age = finder.castView(finder.findRequiredView(source, R.id.age, "field 'age'"), R.id.age, "field 'age'");
    target.breeds = finder.castView(finder.findRequiredView(source, 2131362019, "field 'breeds'"), 2131362019, "field 'breeds'");
    target.size_gender = finder.castView(finder.findRequiredView(source, R.id.size_gender, "field 'size_gender'"), R.id.size_gender, "field 'size_gender'");
  }

  @Override public void unbind(T target) {
    target.age = null;
    target.breeds = null;
    target.size_gender = null;
  }
}
