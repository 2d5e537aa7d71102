/*
 * Wires a PetPhotoCard's view fields and resource values from its inflated layout. bind looks up
 * each required view by id and casts it into the matching target field, then reads two colors and
 * three pixel sizes from the context's resources. unbind clears only the three view fields.
 */
package com.eltatra.android.ui.servicedelivery;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.eltatra.android.R;

public class PetPhotoCard$$ViewBinder<T extends PetPhotoCard> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the id is absent, so the card
    // layout must contain all three ids.
    view = finder.findRequiredView(source, R.id.photo_card_photos, "field 'photos'");
    target.photos = (ViewGroup) finder.castView(view, R.id.photo_card_photos, "field 'photos'");
    view = finder.findRequiredView(source, R.id.photo_card_failed_text, "field 'failText'");
    target.failText = (TextView) finder.castView(view, R.id.photo_card_failed_text, "field 'failText'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) finder.castView(view, R.id.title, "field 'title'");
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    // Colors and sizes are copied once at bind time, and unbind leaves them in place.
    target.loadingColor = res.getColor(R.color.green_600);
    target.failBackgroundColor = res.getColor(R.color.separator_primary);
    target.photoSpacing = res.getDimensionPixelSize(R.dimen.spacing_small);
    target.failImageSize = res.getDimensionPixelSize(R.dimen.image_fail_image_size);
    target.photoPaddingSize = res.getDimensionPixelSize(R.dimen.report_card_padding);
  }

  @Override public void unbind(T target) {
    target.photos = null;
    target.failText = null;
    target.title = null;
  }
}
