/*
 * Binds the gallery frame's views and pixel sizes from its inflated layout, and later clears the
 * view references. `bind` looks up each required view by id, casts it to the field's type and
 * stores it on the target. It then reads two dimension resources through the source's context.
 * `unbind` nulls only the view fields.
 */
package com.eltatra.android.ui.today.builders;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.eltatra.android.R;

public class PhotoGalleryCardBuilder$GalleryFrame$$ViewBinder<T extends PhotoGalleryCardBuilder.GalleryFrame> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // `findRequiredView` fails at bind time with the quoted field name if the layout lacks this
    // id, so a missing view surfaces here rather than as a later null.
    view = finder.findRequiredView(source, 2131362971, "field 'petNames'");
    target.petNames = (TextView) finder.castView(view, 2131362971, "field 'petNames'");
    view = finder.findRequiredView(source, 2131363014, "field 'photos'");
    target.photos = (LinearLayout) finder.castView(view, 2131363014, "field 'photos'");
    // The `add_photo_button` id fills the field named `no_photo_button`, so renaming either side
    // must keep this pairing.
    view = finder.findRequiredView(source, R.id.add_photo_button, "field 'no_photo_button'");
    target.no_photo_button = (Button) finder.castView(view, R.id.add_photo_button, "field 'no_photo_button'");
    view = finder.findRequiredView(source, R.id.no_photo_area, "field 'no_photo_area'");
    // No cast is needed because the field is declared as a plain `View`.
    target.no_photo_area = (android.view.View) view;
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    // `getDimensionPixelSize` rounds the dimension to whole pixels, which the gallery uses
    // directly as integer margins and spacer widths.
    target.photoSpacing = res.getDimensionPixelSize(R.dimen.photo_gallery_spacing_small);
    target.sidePadding = res.getDimensionPixelSize(R.dimen.profile_card_padding_side);
  }

  @Override
  public void unbind(T target) {
    target.petNames = null;
    target.photos = null;
    target.no_photo_button = null;
    target.no_photo_area = null;
  }
}
