/*
 * Binds the certification card's views into a CertificationsCardBuilder. Each id is looked up
 * inside the given source view and the result is stored in a field. unbind clears those fields
 * again.
 */
package com.eltatra.android.ui.profile.builders;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.eltatra.android.R;

public class CertificationsCardBuilder$$ViewBinder<T extends CertificationsCardBuilder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is missing from the source. The quoted field name
        // appears in that failure message.
        view = finder.findRequiredView(source, R.id.rover_certified_body, "field 'certifiedBody'");
        target.certifiedBody = finder.castView(view, R.id.rover_certified_body, "field 'certifiedBody'");
        view = finder.findRequiredView(source, R.id.insured_title, "field 'insuredTitle'");
        target.insuredTitle = finder.castView(view, R.id.insured_title, "field 'insuredTitle'");
        view = finder.findRequiredView(source, R.id.insured_body, "field 'insuredBody'");
        target.insuredBody = finder.castView(view, R.id.insured_body, "field 'insuredBody'");
        view = finder.findRequiredView(source, R.id.background_checked_body, "field 'backgroundCheckBody'");
        target.backgroundCheckBody = finder.castView(view, R.id.background_checked_body, "field 'backgroundCheckBody'");
        // The array's middle entry uses the same id as insuredTitle, so titles[1] and insuredTitle
        // point to one TextView.
        target.titles = ButterKnife.Finder.arrayOf(new TextView[]{
                (TextView) finder.findRequiredView(source, R.id.title1, "field 'titles'"),
                (TextView) finder.findRequiredView(source, R.id.insured_title, "field 'titles'"),
                (TextView) finder.findRequiredView(source, R.id.title3, "field 'titles'")});
    }

    @Override
    public void unbind(T target) {
        // Only the builder's references are cleared. The views themselves stay in their layout.
        target.certifiedBody = null;
        target.insuredTitle = null;
        target.insuredBody = null;
        target.backgroundCheckBody = null;
        target.titles = null;

    }
}
