/*
 * ButterKnife view binder for RequestSummaryView. bind() finds each required child view by id,
 * casts it to the field's declared type and stores it, then reads two dimensions for the card's
 * elevation and corner radius. unbind() clears only the view fields and leaves the float
 * dimensions as they were.
 */
package com.eltatra.android.ui.conversation;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.eltatra.android.R;
import com.eltatra.android.ui.maps.MapDrawableView;
import com.eltatra.android.ui.servicedelivery.PetThumbnailsView;

public class RequestSummaryView$$ViewBinder<T extends RequestSummaryView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with the given field description when the id is absent from the
    // inflated layout. castView then checks that the view has the field's type.
    target.staticMap = (MapDrawableView) finder.castView((View) finder.findRequiredView(source, R.id.staticMap, "field 'staticMap'"), R.id.staticMap, "field 'staticMap'");
    target.summaryTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.summaryTitle, "field 'summaryTitle'"), R.id.summaryTitle, "field 'summaryTitle'");
    target.summaryPets = (PetThumbnailsView) finder.castView((View) finder.findRequiredView(source, R.id.summaryPets, "field 'summaryPets'"), R.id.summaryPets, "field 'summaryPets'");
    target.summaryText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.summaryText, "field 'summaryText'"), R.id.summaryText, "field 'summaryText'");
    target.summaryPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.summary_price, "field 'summaryPrice'"), R.id.summary_price, "field 'summaryPrice'");
    target.viewDetails = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.viewDetails, "field 'viewDetails'"), R.id.viewDetails, "field 'viewDetails'");
    target.summaryLocation = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.summaryLocation, "field 'summaryLocation'"), R.id.summaryLocation, "field 'summaryLocation'");
    // This field is typed as a plain View, so no cast step is needed.
    target.petSeparator = (View) finder.findRequiredView(source, R.id.petSeparator, "field 'petSeparator'");
    target.petCount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.petCount, "field 'petCount'"), R.id.petCount, "field 'petCount'");
    target.petCards = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.petCards, "field 'petCards'"), R.id.petCards, "field 'petCards'");
    target.googleMap = (RequestSummaryMapView) finder.castView((View) finder.findRequiredView(source, R.id.googleMap, "field 'googleMap'"), R.id.googleMap, "field 'googleMap'");
    // The dimensions are read from the source's context resources; getDimension returns pixel
    // values as floats.
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    target.elevation = res.getDimension(R.dimen.message_card_elevation);
    target.radius = res.getDimension(R.dimen.message_card_radius);
  }

  @Override
  public void unbind(T target) {
    // Only view references are cleared; elevation and radius are primitives and hold no views.
    target.staticMap = null;
    target.summaryTitle = null;
    target.summaryPets = null;
    target.summaryText = null;
    target.summaryPrice = null;
    target.viewDetails = null;
    target.summaryLocation = null;
    target.petSeparator = null;
    target.petCount = null;
    target.petCards = null;
    target.googleMap = null;
  }
}
