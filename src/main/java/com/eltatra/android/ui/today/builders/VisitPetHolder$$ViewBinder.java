/*
 * Binds a pet row's thumbnail, name and checkbox views and its tint color from the inflated item.
 * `bind` requires each view by id and resolves the color through the source's context. `unbind`
 * clears the three view references.
 */
package com.eltatra.android.ui.today.builders;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.eltatra.android.R;
import com.eltatra.android.ui.views.RoverCheckbox;

public class VisitPetHolder$$ViewBinder<T extends VisitPetHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pet_thumbnail, "field 'pet_thumbnail'");
    target.pet_thumbnail = (ImageView) finder.castView(view, R.id.pet_thumbnail, "field 'pet_thumbnail'");
    view = finder.findRequiredView(source, R.id.pet_name, "field 'pet_name'");
    target.pet_name = (TextView) finder.castView(view, R.id.pet_name, "field 'pet_name'");
    view = finder.findRequiredView(source, R.id.checkbox, "field 'checkbox'");
    target.checkbox = (RoverCheckbox) finder.castView(view, R.id.checkbox, "field 'checkbox'");
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    // The color is read once per holder and used as the thumbnail filter for unselected pets.
    target.tintColor = res.getColor(R.color.background_overlay);
  }

  @Override
  public void unbind(T target) {
    target.pet_thumbnail = null;
    target.pet_name = null;
    target.checkbox = null;
  }
}
