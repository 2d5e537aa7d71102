/*
 * Copies the dialog's views into its fields and clears them again. bind looks up each view in the
 * inflated source by resource id and assigns it to the field of the same name on the target.
 * unbind sets all fifteen of those fields back to null. Every lookup goes through
 * findRequiredView, so a layout that lacks any of these ids makes binding fail rather than leave a
 * field null.
 */
package com.eltatra.android.ui.assignment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.eltatra.android.R;
import com.eltatra.android.ui.widgets.CallSettingsView;
import com.eltatra.android.ui.widgets.DetailLineView;
import com.eltatra.android.ui.widgets.ServiceScheduleRow;

/**
 * The type parameter lets the same binder fill a subclass of the dialog, because the fields are
 * reached through T.
 */
public class InquiryDetailsDialog$$ViewBinder<T extends InquiryDetailsDialog> implements ButterKnife.ViewBinder<T> {
    /**
     * Run after the dialog's layout is inflated; source is that layout, and finder resolves ids
     * within it.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted field description when the id is absent, and
        // castView then checks the view against the field's declared type, reporting the same
        // description on a mismatch.
        target.toolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        target.inquiryCard = (InquiryInstructionsCardView) finder.castView((View) finder.findRequiredView(source, R.id.inquiry_card, "field 'inquiryCard'"), R.id.inquiry_card, "field 'inquiryCard'");
        target.visor = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.visor, "field 'visor'"), R.id.visor, "field 'visor'");
        target.payoutLineItemContainer = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.payoutLineItemContainer, "field 'payoutLineItemContainer'"), R.id.payoutLineItemContainer, "field 'payoutLineItemContainer'");
        target.priceLine = (DetailLineView) finder.castView((View) finder.findRequiredView(source, R.id.detail_price, "field 'priceLine'"), R.id.detail_price, "field 'priceLine'");
        target.addressLine = (DetailLineView) finder.castView((View) finder.findRequiredView(source, R.id.detail_address, "field 'addressLine'"), R.id.detail_address, "field 'addressLine'");
        target.petsLine = (DetailLineView) finder.castView((View) finder.findRequiredView(source, R.id.pets_line, "field 'petsLine'"), R.id.pets_line, "field 'petsLine'");
        target.petsList = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.pets_list, "field 'petsList'"), R.id.pets_list, "field 'petsList'");
        target.startDate = (DetailLineView) finder.castView((View) finder.findRequiredView(source, R.id.start_date, "field 'startDate'"), R.id.start_date, "field 'startDate'");
        target.scheduleLine = (DetailLineView) finder.castView((View) finder.findRequiredView(source, R.id.detail_schedule, "field 'scheduleLine'"), R.id.detail_schedule, "field 'scheduleLine'");
        target.scheduleView = (ServiceScheduleRow) finder.castView((View) finder.findRequiredView(source, R.id.inquiry_schedule_view, "field 'scheduleView'"), R.id.inquiry_schedule_view, "field 'scheduleView'");
        // No castView here because the field is declared as a plain View, so any view found under
        // this id fits.
        target.callSettingsCard = (View) finder.findRequiredView(source, R.id.call_settings_card, "field 'callSettingsCard'");
        target.callSettingsView = (CallSettingsView) finder.castView((View) finder.findRequiredView(source, R.id.call_settings_view, "field 'callSettingsView'"), R.id.call_settings_view, "field 'callSettingsView'");
        // Same as the call-settings card: stored as a plain View, so only its presence is checked.
        target.emergencyCallCard = (View) finder.findRequiredView(source, R.id.emergency_hotline_card, "field 'emergencyCallCard'");
        target.cancelAction = (Button) finder.castView((View) finder.findRequiredView(source, R.id.cancel_action, "field 'cancelAction'"), R.id.cancel_action, "field 'cancelAction'");
    }

    /**
     * Drops every view reference so the target no longer points into a layout that has been torn
     * down.
     */
    @Override
    public void unbind(T target) {
        // Cleared in the same order they were bound; each field read after this sees null until
        // the next bind.
        target.toolbar = null;
        target.inquiryCard = null;
        target.visor = null;
        target.payoutLineItemContainer = null;
        target.priceLine = null;
        target.addressLine = null;
        target.petsLine = null;
        target.petsList = null;
        target.startDate = null;
        target.scheduleLine = null;
        target.scheduleView = null;
        target.callSettingsCard = null;
        target.callSettingsView = null;
        target.emergencyCallCard = null;
        target.cancelAction = null;
    }
}
