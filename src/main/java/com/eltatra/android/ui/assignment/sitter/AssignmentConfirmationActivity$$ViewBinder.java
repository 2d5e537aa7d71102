/*
 * Connects an AssignmentConfirmationActivity's view fields to the views of its inflated layout,
 * and later releases them. bind looks up each ID through the finder with findRequiredView. The
 * description string it passes names the field in the error raised when that ID is missing. The
 * view is then cast with castView to the field's declared type, except for fields declared as
 * plain View, which take the lookup result directly. bind must run after the layout is set, and
 * unbind clears the view references so the activity no longer holds its views.
 */
package com.eltatra.android.ui.assignment.sitter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.eltatra.android.R;
import com.eltatra.android.ui.CardHeader;
import com.eltatra.android.ui.views.RButtonHeaderView;
import com.eltatra.android.ui.views.RCountdownView;
import com.eltatra.android.ui.widgets.DetailLineView;
import com.eltatra.android.ui.widgets.ServiceScheduleView;

/**
 * Typed to T so the same binder serves this activity and any subclass of it.
 */
public class AssignmentConfirmationActivity$$ViewBinder<T extends AssignmentConfirmationActivity>
    implements ButterKnife.ViewBinder<T> {
  /**
   * source is what the finder searches for each ID and also where it takes the context used to
   * load resources.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Every field follows the same two steps: a required lookup by ID, then a cast checked against
    // the field's type, both carrying the field name for error messages.
    target.appBar =
        finder.castView(
            (View) finder.findRequiredView(source, R.id.appbar, "field 'appBar'"),
            R.id.appbar,
            "field 'appBar'");
    target.toolbar =
        finder.castView(
            (View) finder.findRequiredView(source, R.id.action_bar, "field 'toolbar'"),
            R.id.action_bar,
            "field 'toolbar'");
    target.buttonHeaderView =
        finder.castView(
            (View)
                finder.findRequiredView(
                    source, R.id.confirmation_loading, "field 'buttonHeaderView'"),
            R.id.confirmation_loading,
            "field 'buttonHeaderView'");
    target.countdownView =
        finder.castView(
            (View) finder.findRequiredView(source, R.id.countdown_timer, "field 'countdownView'"),
            R.id.countdown_timer,
            "field 'countdownView'");
    target.scrollView =
        finder.castView(
            (View) finder.findRequiredView(source, R.id.scroll_view, "field 'scrollView'"),
            R.id.scroll_view,
            "field 'scrollView'");
    target.header =
        finder.castView(
            (View) finder.findRequiredView(source, R.id.card_profile, "field 'header'"),
            R.id.card_profile,
            "field 'header'");
    target.loading =
        finder.castView(
            (View) finder.findRequiredView(source, R.id.loading, "field 'loading'"),
            R.id.loading,
            "field 'loading'");
    target.distance =
        finder.castView(
            (View) finder.findRequiredView(source, R.id.card_distance, "field 'distance'"),
            R.id.card_distance,
            "field 'distance'");
    target.exclusiveCard =
        finder.castView(
            (View)
                finder.findRequiredView(source, R.id.exclusive_info_card, "field 'exclusiveCard'"),
            R.id.exclusive_info_card,
            "field 'exclusiveCard'");
    target.exclusiveCardText =
        finder.castView(
            (View)
                finder.findRequiredView(
                    source, R.id.exclusive_info_card_text, "field 'exclusiveCardText'"),
            R.id.exclusive_info_card_text,
            "field 'exclusiveCardText'");
    target.asapSchedule =
        finder.castView(
            (View) finder.findRequiredView(source, R.id.asap, "field 'asapSchedule'"),
            R.id.asap,
            "field 'asapSchedule'");
    target.startDate =
        finder.castView(
            (View) finder.findRequiredView(source, R.id.start_date, "field 'startDate'"),
            R.id.start_date,
            "field 'startDate'");
    target.scheduleView =
        finder.castView(
            (View) finder.findRequiredView(source, R.id.service_detail, "field 'scheduleView'"),
            R.id.service_detail,
            "field 'scheduleView'");
    target.scheduleCardHeader =
        finder.castView(
            (View) finder.findRequiredView(source, R.id.card_header, "field 'scheduleCardHeader'"),
            R.id.card_header,
            "field 'scheduleCardHeader'");
    // Declared as plain View, so the lookup result is assigned without the cast step.
    target.payoutLayoutDivider =
        (View) finder.findRequiredView(source, R.id.card_payout_divider, "field 'payoutLayoutDivider'");
    target.payoutLayout =
        finder.castView(
            (View) finder.findRequiredView(source, R.id.card_payout, "field 'payoutLayout'"),
            R.id.card_payout,
            "field 'payoutLayout'");
    target.payoutTitle =
        finder.castView(
            (View) finder.findRequiredView(source, R.id.card_payout_title, "field 'payoutTitle'"),
            R.id.card_payout_title,
            "field 'payoutTitle'");
    target.payoutValue =
        finder.castView(
            (View) finder.findRequiredView(source, R.id.card_payout_value, "field 'payoutValue'"),
            R.id.card_payout_value,
            "field 'payoutValue'");
    target.petsView =
        finder.castView(
            (View) finder.findRequiredView(source, R.id.confirm_card_pets, "field 'petsView'"),
            R.id.confirm_card_pets,
            "field 'petsView'");
    target.petsList =
        finder.castView(
            (View) finder.findRequiredView(source, R.id.confirm_pets_list, "field 'petsList'"),
            R.id.confirm_pets_list,
            "field 'petsList'");
    target.petBehaviorCard =
        (View) finder.findRequiredView(source, R.id.pet_behavior_card, "field 'petBehaviorCard'");
    target.petBehaviorText =
        finder.castView(
            (View) finder.findRequiredView(source, R.id.pet_behavior_text, "field 'petBehaviorText'"),
            R.id.pet_behavior_text,
            "field 'petBehaviorText'");
    target.additionalNotesCard =
        (View)
            finder.findRequiredView(source, R.id.additional_notes_card, "field 'additionalNotesCard'");
    target.additionalNotesText =
        finder.castView(
            (View)
                finder.findRequiredView(source, R.id.additional_notes_text, "field 'additionalNotesText'"),
            R.id.additional_notes_text,
            "field 'additionalNotesText'");
    target.homeEntryText =
        finder.castView(
            (View) finder.findRequiredView(source, R.id.home_entry_text, "field 'homeEntryText'"),
            R.id.home_entry_text,
            "field 'homeEntryText'");
    target.homeEntryFooter =
        finder.castView(
            (View) finder.findRequiredView(source, R.id.home_entry_footer, "field 'homeEntryFooter'"),
            R.id.home_entry_footer,
            "field 'homeEntryFooter'");
    // Loads the secondary text colour through the source's context; unlike the views it is an int
    // value and needs no lookup by ID.
    target.loadingColor =
        finder.getContext(source).getResources().getColor(R.color.text_secondary);
  }

  /**
   * Nulls each view reference that bind set; loadingColor is a primitive and is left as it is.
   */
  @Override
  public void unbind(T target) {
    // Order mirrors bind; after this call any access to these fields through the target sees null.
    target.appBar = null;
    target.toolbar = null;
    target.buttonHeaderView = null;
    target.countdownView = null;
    target.scrollView = null;
    target.header = null;
    target.loading = null;
    target.distance = null;
    target.exclusiveCard = null;
    target.exclusiveCardText = null;
    target.asapSchedule = null;
    target.startDate = null;
    target.scheduleView = null;
    target.scheduleCardHeader = null;
    target.payoutLayoutDivider = null;
    target.payoutLayout = null;
    target.payoutTitle = null;
    target.payoutValue = null;
    target.petsView = null;
    target.petsList = null;
    target.petBehaviorCard = null;
    target.petBehaviorText = null;
    target.additionalNotesCard = null;
    target.additionalNotesText = null;
    target.homeEntryText = null;
    target.homeEntryFooter = null;
  }
}
