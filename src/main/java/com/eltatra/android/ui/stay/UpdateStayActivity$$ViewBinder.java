/*
 * Connects the view fields of UpdateStayActivity to the views in its inflated layout, and later
 * clears them. bind goes through the fields one by one. For each, it finds the required view by
 * its resource id in source through the finder and stores it on the activity. unbind sets the same
 * fields back to null. bind must run after the layout exists and before the activity reads any of
 * these fields. unbind belongs where the activity is done with its views, so the fields no longer
 * reference them.
 */
package com.eltatra.android.ui.stay;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.ButterKnife;

import com.eltatra.android.R;
import com.eltatra.android.requesteditor.sections.VerifyPhoneSection;
import com.eltatra.android.ui.forms.widgets.NewStayScheduleView;
import com.eltatra.android.ui.forms.widgets.PetsSelectorView;
import com.eltatra.android.ui.forms.widgets.ServiceTypeSpinner;
import com.eltatra.android.ui.widgets.FormToolTip;

/**
 * T is the activity or a subclass. Because the fields are written directly as target.name, each
 * one must be visible to this class from the same package and cannot be private.
 */
public class UpdateStayActivity$$ViewBinder<T extends UpdateStayActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is whatever the finder searches for views. Lookups run in field order and stop at the
   * first failure: if a required id is missing from the layout, findRequiredView throws. The
   * fields assigned before that point stay set and the later ones stay untouched. The quoted field
   * text only feeds the error message, so keep it matching the real field name when renaming.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // castView casts the found view to the declared type of the field on the left, which the
    // compiler infers. If the layout puts a view of a different class under this id, the cast
    // fails at bind time, and the id and field text identify which entry is wrong.
    target.warningOnEditCard = finder.castView((View) finder.findRequiredView(source, R.id.edit_warning, "field 'warningOnEditCard'"), R.id.edit_warning, "field 'warningOnEditCard'");
    target.generalValidationCard = finder.castView((View) finder.findRequiredView(source, R.id.general_validation_card, "field 'generalValidationCard'"), R.id.general_validation_card, "field 'generalValidationCard'");
    target.generalValidationArea = finder.castView((View) finder.findRequiredView(source, R.id.general_validation_area, "field 'generalValidationArea'"), R.id.general_validation_area, "field 'generalValidationArea'");
    target.serviceCard = finder.castView((View) finder.findRequiredView(source, R.id.service_card, "field 'serviceCard'"), R.id.service_card, "field 'serviceCard'");
    target.serviceTypes = finder.castView((View) finder.findRequiredView(source, R.id.service_spinner, "field 'serviceTypes'"), R.id.service_spinner, "field 'serviceTypes'");
    target.scheduleCardTitle = finder.castView((View) finder.findRequiredView(source, R.id.schedule_card_title, "field 'scheduleCardTitle'"), R.id.schedule_card_title, "field 'scheduleCardTitle'");
    // newStayScheduleView, like verifyPhoneSection, petsSelectorView and formToolTip, is a custom
    // widget class. The layout entry for its id must use that class or a subclass, or castView
    // rejects it.
    target.newStayScheduleView = finder.castView((View) finder.findRequiredView(source, R.id.new_schedule_view, "field 'newStayScheduleView'"), R.id.new_schedule_view, "field 'newStayScheduleView'");
    target.recurringInfoMessage = finder.castView((View) finder.findRequiredView(source, R.id.recurring_info_message, "field 'recurringInfoMessage'"), R.id.recurring_info_message, "field 'recurringInfoMessage'");
    // This field is declared as plain View, so it is assigned without castView, and any view
    // carrying the id is accepted.
    target.scheduleValidationAreaSeparator = (View) finder.findRequiredView(source, R.id.schedule_validation_area_separator, "field 'scheduleValidationAreaSeparator'");
    target.scheduleValidationArea = finder.castView((View) finder.findRequiredView(source, R.id.schedule_validation_area, "field 'scheduleValidationArea'"), R.id.schedule_validation_area, "field 'scheduleValidationArea'");
    target.contactCard = finder.castView((View) finder.findRequiredView(source, R.id.contact_card, "field 'contactCard'"), R.id.contact_card, "field 'contactCard'");
    target.addressIcon = finder.castView((View) finder.findRequiredView(source, R.id.address_icon, "field 'addressIcon'"), R.id.address_icon, "field 'addressIcon'");
    target.addressEditText = finder.castView((View) finder.findRequiredView(source, R.id.address_edit_text, "field 'addressEditText'"), R.id.address_edit_text, "field 'addressEditText'");
    target.addressLayout = finder.castView((View) finder.findRequiredView(source, R.id.address_row_view, "field 'addressLayout'"), R.id.address_row_view, "field 'addressLayout'");
    target.addressValidationArea = finder.castView((View) finder.findRequiredView(source, R.id.address_validation_area, "field 'addressValidationArea'"), R.id.address_validation_area, "field 'addressValidationArea'");
    target.verifyPhoneSection = finder.castView((View) finder.findRequiredView(source, R.id.verify_phone_sec, "field 'verifyPhoneSection'"), R.id.verify_phone_sec, "field 'verifyPhoneSection'");
    target.phoneIcon = finder.castView((View) finder.findRequiredView(source, R.id.phone_icon, "field 'phoneIcon'"), R.id.phone_icon, "field 'phoneIcon'");
    target.phoneLayout = finder.castView((View) finder.findRequiredView(source, R.id.phone_row_view, "field 'phoneLayout'"), R.id.phone_row_view, "field 'phoneLayout'");
    target.phoneEditText = finder.castView((View) finder.findRequiredView(source, R.id.phone_edit_text, "field 'phoneEditText'"), R.id.phone_edit_text, "field 'phoneEditText'");
    target.phoneValidationArea = finder.castView((View) finder.findRequiredView(source, R.id.phone_validation_area, "field 'phoneValidationArea'"), R.id.phone_validation_area, "field 'phoneValidationArea'");
    target.textRow = finder.castView((View) finder.findRequiredView(source, R.id.text_row, "field 'textRow'"), R.id.text_row, "field 'textRow'");
    target.textIcon = finder.castView((View) finder.findRequiredView(source, R.id.text_icon, "field 'textIcon'"), R.id.text_icon, "field 'textIcon'");
    target.textMeOnResponse = finder.castView((View) finder.findRequiredView(source, R.id.text_me_on_response_text, "field 'textMeOnResponse'"), R.id.text_me_on_response_text, "field 'textMeOnResponse'");
    target.checkBox = finder.castView((View) finder.findRequiredView(source, R.id.checkbox, "field 'checkBox'"), R.id.checkbox, "field 'checkBox'");
    target.petCardTitle = finder.castView((View) finder.findRequiredView(source, R.id.pet_card_title, "field 'petCardTitle'"), R.id.pet_card_title, "field 'petCardTitle'");
    target.petRowView = finder.castView((View) finder.findRequiredView(source, R.id.pet_row_view, "field 'petRowView'"), R.id.pet_row_view, "field 'petRowView'");
    target.petsIcon = finder.castView((View) finder.findRequiredView(source, R.id.pet_icon, "field 'petsIcon'"), R.id.pet_icon, "field 'petsIcon'");
    target.petsSelectorView = finder.castView((View) finder.findRequiredView(source, R.id.pet_selector_view, "field 'petsSelectorView'"), R.id.pet_selector_view, "field 'petsSelectorView'");
    // Like the schedule separator and simplifiedMessageGroup, this pet separator is taken as a
    // plain View with no cast.
    target.petsValidationAreaSeparator = (View) finder.findRequiredView(source, R.id.pet_validation_area_separator, "field 'petsValidationAreaSeparator'");
    target.petsValidationArea = finder.castView((View) finder.findRequiredView(source, R.id.pet_validation_area, "field 'petsValidationArea'"), R.id.pet_validation_area, "field 'petsValidationArea'");
    target.petAddonList = finder.castView((View) finder.findRequiredView(source, R.id.pet_addon_list, "field 'petAddonList'"), R.id.pet_addon_list, "field 'petAddonList'");
    target.messageCard = finder.castView((View) finder.findRequiredView(source, R.id.message_card, "field 'messageCard'"), R.id.message_card, "field 'messageCard'");
    target.messageText = finder.castView((View) finder.findRequiredView(source, R.id.message_edit_text, "field 'messageText'"), R.id.message_edit_text, "field 'messageText'");
    target.messageValidationArea = finder.castView((View) finder.findRequiredView(source, R.id.message_validation_area, "field 'messageValidationArea'"), R.id.message_validation_area, "field 'messageValidationArea'");
    target.addOnCard = finder.castView((View) finder.findRequiredView(source, R.id.add_on_card, "field 'addOnCard'"), R.id.add_on_card, "field 'addOnCard'");
    target.addOnTitle = finder.castView((View) finder.findRequiredView(source, R.id.addon_title, "field 'addOnTitle'"), R.id.addon_title, "field 'addOnTitle'");
    target.addOnList = finder.castView((View) finder.findRequiredView(source, R.id.addon_list, "field 'addOnList'"), R.id.addon_list, "field 'addOnList'");
    target.priceLayout = finder.castView((View) finder.findRequiredView(source, R.id.price_layout, "field 'priceLayout'"), R.id.price_layout, "field 'priceLayout'");
    target.totalPriceText = finder.castView((View) finder.findRequiredView(source, R.id.total_price, "field 'totalPriceText'"), R.id.total_price, "field 'totalPriceText'");
    target.mainLayout = finder.castView((View) finder.findRequiredView(source, R.id.main_layout, "field 'mainLayout'"), R.id.main_layout, "field 'mainLayout'");
    target.formToolTip = finder.castView((View) finder.findRequiredView(source, R.id.form_tooltip, "field 'formToolTip'"), R.id.form_tooltip, "field 'formToolTip'");
    // Kept as a plain View, so the activity can use only View methods on it, such as visibility,
    // unless it casts the view itself.
    target.simplifiedMessageGroup = (View) finder.findRequiredView(source, R.id.simplified_message_group, "field 'simplifiedMessageGroup'");
    // This is the last lookup; getting past it means every required view was found and every field
    // listed above is set.
    target.simplifiedMessageText = finder.castView((View) finder.findRequiredView(source, R.id.simplified_message, "field 'simplifiedMessageText'"), R.id.simplified_message, "field 'simplifiedMessageText'");
  }

  /**
   * Clears every field that bind assigns, in the same order, so reading any of them afterwards
   * yields null. No finder is needed because nothing is looked up. Any field added to bind needs a
   * matching line here, or it keeps a view reference after unbinding.
   */
  @Override public void unbind(T target) {
    target.warningOnEditCard = null;
    target.generalValidationCard = null;
    target.generalValidationArea = null;
    target.serviceCard = null;
    target.serviceTypes = null;
    target.scheduleCardTitle = null;
    target.newStayScheduleView = null;
    target.recurringInfoMessage = null;
    target.scheduleValidationAreaSeparator = null;
    target.scheduleValidationArea = null;
    target.contactCard = null;
    target.addressIcon = null;
    target.addressEditText = null;
    target.addressLayout = null;
    target.addressValidationArea = null;
    target.verifyPhoneSection = null;
    target.phoneIcon = null;
    target.phoneLayout = null;
    target.phoneEditText = null;
    target.phoneValidationArea = null;
    target.textRow = null;
    target.textIcon = null;
    target.textMeOnResponse = null;
    target.checkBox = null;
    target.petCardTitle = null;
    target.petRowView = null;
    target.petsIcon = null;
    target.petsSelectorView = null;
    target.petsValidationAreaSeparator = null;
    target.petsValidationArea = null;
    target.petAddonList = null;
    target.messageCard = null;
    target.messageText = null;
    target.messageValidationArea = null;
    target.addOnCard = null;
    target.addOnTitle = null;
    target.addOnList = null;
    target.priceLayout = null;
    target.totalPriceText = null;
    target.mainLayout = null;
    target.formToolTip = null;
    target.simplifiedMessageGroup = null;
    target.simplifiedMessageText = null;
  }
}
