/*
 * Wires an AlertCardView to the views of its inflated layout. bind() looks up each required view
 * by id, casts it to the field's type and assigns it. It also attaches debounced click listeners
 * that forward taps on the two call-to-action views to performLeftCta() and performRightCta().
 * unbind() nulls the same eleven fields, so the card no longer holds them.
 */
package com.eltatra.android.ui.views;

import android.view.View;

import butterknife.ButterKnife;

import com.eltatra.android.R;

public class AlertCardView$$ViewBinder<T extends com.eltatra.android.ui.views.AlertCardView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted description names the field in the error raised when a required id is absent
        // from the source, so a layout missing any of these ids fails at bind time rather than
        // later.
        view = finder.findRequiredView(source, R.id.alert_icon, "field 'icon'");
        target.icon = finder.castView(view, R.id.alert_icon, "field 'icon'");
        view = finder.findRequiredView(source, R.id.alert_title, "field 'title'");
        target.title = finder.castView(view, R.id.alert_title, "field 'title'");
        view = finder.findRequiredView(source, R.id.alert_body, "field 'body'");
        target.body = finder.castView(view, R.id.alert_body, "field 'body'");
        // Plain View fields need no cast, so the found view is assigned directly.
        target.ctaSeparator = finder.findRequiredView(source, R.id.alert_cta_separator, "field 'ctaSeparator'");
        view = finder.findRequiredView(source, R.id.button_layout, "field 'buttonLayout'");
        target.buttonLayout = finder.castView(view, R.id.button_layout, "field 'buttonLayout'");
        // One lookup serves both the field and the click binding, so the description names both.
        view = finder.findRequiredView(source, R.id.alert_cta_left, "field 'ctaLeft' and method 'performLeftCta'");
        target.ctaLeft = finder.castView(view, R.id.alert_cta_left, "field 'ctaLeft'");
        // DebouncingOnClickListener drops repeated clicks arriving in quick succession, so a fast
        // double tap runs the action once.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.performLeftCta();
            }
        });
        view = finder.findRequiredView(source, R.id.alert_cta_right, "field 'ctaRight' and method 'performRightCta'");
        target.ctaRight = finder.castView(view, R.id.alert_cta_right, "field 'ctaRight'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.performRightCta();
            }
        });
        target.defaultTextMargin = finder.findRequiredView(source, R.id.alert_text_default_left_margin, "field 'defaultTextMargin'");
        target.alternativeTextMargin = finder.findRequiredView(source, R.id.alert_text_alternative_left_margin, "field 'alternativeTextMargin'");
        target.defaultButtonMargin = finder.findRequiredView(source, R.id.alert_button_default_left_margin, "field 'defaultButtonMargin'");
        target.alternativeButtonMargin = finder.findRequiredView(source, R.id.alert_button_alternative_left_margin, "field 'alternativeButtonMargin'");
    }

    /**
     * Clears every field set in bind(); the click listeners stay on the views themselves.
     */
    @Override
    public void unbind(T target) {
        target.icon = null;
        target.title = null;
        target.body = null;
        target.ctaSeparator = null;
        target.buttonLayout = null;
        target.ctaLeft = null;
        target.ctaRight = null;
        target.defaultTextMargin = null;
        target.alternativeTextMargin = null;
        target.defaultButtonMargin = null;
        target.alternativeButtonMargin = null;
    }
}
