/*
 * Assigns the three DirectionCardView fields from views found by id in the source, casting the two
 * text views to their field type; unbind() nulls the same fields.
 */
package com.eltatra.android.ui.views;

import android.view.View;

import butterknife.ButterKnife;

import com.eltatra.android.R;

public class DirectionCardView$$ViewBinder<T extends com.eltatra.android.ui.views.DirectionCardView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The area is a plain View, so it is stored without a cast; a missing id fails binding
        // with the quoted field name.
        target.directionsArea = finder.findRequiredView(source, R.id.directions_area, "field 'directionsArea'");
        view = finder.findRequiredView(source, R.id.directions_title, "field 'directionsTitle'");
        target.directionsTitle = finder.castView(view, R.id.directions_title, "field 'directionsTitle'");
        view = finder.findRequiredView(source, R.id.directions_text, "field 'directionsText'");
        target.directionsText = finder.castView(view, R.id.directions_text, "field 'directionsText'");
    }

    @Override
    public void unbind(T target) {
        target.directionsArea = null;
        target.directionsTitle = null;
        target.directionsText = null;
    }
}
