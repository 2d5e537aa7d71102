/*
 * Shows the details of one booking conversation in a dialog. The dialog injects itself, inflates
 * its layout and hands the container view to an injected Holder, which binds the detail views and
 * fills them in. Holder.attachToViews starts observing ConversationLiveData and asks it to reload
 * from the API. Each non-null conversation it emits redraws price, address, schedule, pets, cards
 * and times, then calls a listener that the dialog uses to rebuild the toolbar menu. Network
 * subscriptions share one CompositeDisposable that onStop clears, along with removing the LiveData
 * observer, and onStart adds the observer back. What appears depends on whether the current user
 * is the requester or the provider, and on Config flags and experiments.
 */
package com.eltatra.android.ui.stay;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.eltatra.android.Constants;
import com.eltatra.android.R;
import com.eltatra.android.ReactNativeActivity;
import com.eltatra.android.RoverActivity;
import com.eltatra.android.RoverApplication;
import com.eltatra.android.RoverData;
import com.eltatra.android.api.ServiceTypeFromSlug;
import com.eltatra.android.api.ServiceTypeSlug;
import com.eltatra.android.config.Config;
import com.eltatra.android.config.FeatureFlag;
import com.eltatra.android.conversation.ConversationLiveData;
import com.eltatra.android.deeplink.DeepLinkLauncher;
import com.eltatra.android.lockrates.LockRatesActivity;
import com.eltatra.android.messaging.STCHelper;
import com.eltatra.android.messaging.thread.MessageThreadActivity;
import com.eltatra.android.tracking.AnalyticEvent;
import com.eltatra.android.tracking.ExperimentClient;
import com.eltatra.android.ui.FontRover;
import com.eltatra.android.ui.Icons;
import com.eltatra.android.ui.app.RoverDialog;
import com.eltatra.android.ui.assignment.DetailsDialogPresenter;
import com.eltatra.android.ui.conversation.CareInstructionDialog;
import com.eltatra.android.ui.conversation.ConversationActivityComponent;
import com.eltatra.android.ui.conversation.ModifyBookingActionSheet;
import com.eltatra.android.ui.conversation.StayActionHandler;
import com.eltatra.android.ui.home.NavBarActivity;
import com.eltatra.android.ui.profile.builders.views.ProfilePetView;
import com.eltatra.android.ui.servicedelivery.ServiceDeliveryDataClient;
import com.eltatra.android.ui.views.EmergencyCardView;
import com.eltatra.android.ui.views.GenericAlertCard;
import com.eltatra.android.ui.web.WebViewLauncher;
import com.eltatra.android.ui.widgets.CallSettingsView;
import com.eltatra.android.ui.widgets.DetailLineView;
import com.eltatra.android.ui.widgets.FormToolTip;
import com.eltatra.android.utils.EmergencyContact;
import com.eltatra.android.utils.MapsHelper;
import com.eltatra.android.utils.NetworkConnection;
import com.eltatra.android.utils.RoverCurrencyUtils;
import com.eltatra.android.utils.RoverTextUtils;
import com.eltatra.android.utils.date.Concat;
import com.eltatra.android.utils.date.DisplayFormat;
import com.eltatra.android.utils.date.UIDates;
import com.eltatra.android.utils.rx.RoverSchedulers;
import com.eltatra.android.wrappers.SnackbarWrapper;
import com.eltatra.api.conversation.ConversationsClient;
import com.eltatra.api.dates.ShortDate;
import com.eltatra.api.dates.TimeRanges;
import com.eltatra.api.models.Address;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.models.Conversation;
import com.eltatra.api.models.ConversationStatus;
import com.eltatra.api.models.Experiment;
import com.eltatra.api.models.HomeProfile;
import com.eltatra.api.models.ImageInfo;
import com.eltatra.api.models.Person;
import com.eltatra.api.models.Pet;
import com.eltatra.api.models.Service;
import com.eltatra.api.models.ShortDateWithNumUnits;
import com.eltatra.api.models.StayMeta;
import com.eltatra.api.models.WeekDaysWithNumUnits;
import com.eltatra.api.search.Days;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * The dialog's own fields are set in the constructor: holder and emergencyContact by the
 * activity's injection component, and container and toolbar by ButterKnife.bind(this) once the
 * layout is set. The EXTRA_ keys are the names Holder.setLockRates puts into the LockRatesActivity
 * intent.
 */
public class StayDetailsDialog extends RoverDialog {
    /**
     * setLockRates stores conversation.urls.locked_service_add_on_url under this key.
     */
    public static final String EXTRA_CUSTOMER_URL = "customer_url";
    public static final String EXTRA_CONVERSATION_URL = "conversation_url";
    public static final String EXTRA_REQUESTER_NAME = "requester_name";
    public static final String EXTRA_SERVICE_TYPE = "service_type";
    public static final String EXTRA_RATES_LOCKED = "rates_locked";
    /**
     * This is the root passed to Holder.attachToViews, so every Holder view is looked up beneath
     * this ViewGroup.
     */
    @NonNull
    @Bind(R.id.container)
    ViewGroup container;
    /**
     * The constructor hands this injected value to the emergency card. Holder has its own injected
     * emergencyContact field, which it uses to decide whether the card is shown.
     */
    @Inject
    EmergencyContact emergencyContact;
    /**
     * holder stays null when the constructor finds no component to inject from. In that case the
     * constructor, onStart and onStop skip all Holder work.
     */
    @Inject public Holder holder;
    @NonNull
    @Bind(R.id.toolbar)
    Toolbar toolbar;

    public static class Holder {
        /**
         * update() sets this from FeatureFlag.SHOW_RB_PENDING_SCHEDULE. When it is true, a
         * recurring booking shows this week's dates and pets and the schedule-updated card,
         * exactly as when conversation.useThisWeeksData() is true.
         */
        private boolean hasScheduleChangedFeatureFlagEnabled = false;
        /**
         * This is true when the signed-in person's url equals the conversation provider's url. It
         * is computed once in attachToViews.
         */
        private boolean isSitter = false;
        /**
         * The root handed to attachToViews. It is passed to the archive action and used as the
         * snackbar parent in showLockRatesUpdate, so both need attachToViews to have run.
         */
        private View rootContent;
        /**
         * Built once in attachToViews and attached to the pets line's right icon on every redraw.
         */
        private View.OnClickListener careOnClickListener;
        /**
         * Rebuilt on each refresh. It holds only those pets of the displayed week that have a
         * booking add-on, and it drives both the pet count and the pet views.
         */
        List<Pet> filteredPets;
        /**
         * Called at the end of each refresh with the conversation just drawn. The dialog sets it
         * to rebuild the toolbar menu.
         */
        HolderListener holderListener;

        /**
         * Limits checkHomeProfile to one request until it is reset. The requester's tap into the
         * home profile editor sets it back to false, so the next refresh fetches the profile
         * again.
         */
        private boolean checkedHomeProfile = false;

        /**
         * Kept so the dialog can remove it on stop and register it again on start.
         */
        private Observer<Conversation> conversationObserver;

        private interface HolderListener {
            void onViewsUpdated(@NonNull Conversation conversation);
        }

        @NonNull
        @Bind(R.id.address_area)
        DetailLineView addressArea;
        @NonNull
        @Bind(R.id.pet_container)
        ViewGroup pet_container;
        @NonNull
        @Bind(R.id.schedule_updated)
        GenericAlertCard scheduleUpdated;
        @NonNull
        @Bind(R.id.modify_booking_accept_decline)
        GenericAlertCard modifyBookingAcceptDecline;
        @NonNull
        @Bind(R.id.emergency_hotline_card)
        EmergencyCardView emergency_hotline_card;
        @NonNull
        @Bind(R.id.rover_number)
        TextView rover_number_text;
        @NonNull
        @Bind(R.id.detail_recur_weekly)
        DetailLineView detail_recur_weekly;
        @NonNull
        @Bind(R.id.detail_recur_weekdays)
        DetailLineView detail_weekdays;
        @NonNull
        @Bind(R.id.detail_recur_start_date)
        DetailLineView detail_recur_start_date;
        @NonNull
        @Bind(R.id.modify_schedule)
        DetailLineView detail_modify_schedule;
        @NonNull
        @Bind(R.id.detail_cancellation_policy)
        DetailLineView detailCancellationPolicy;

        /**
         * This is a plain divider view. refreshBookingStatusViews shows it for recurring bookings
         * and hides it for one-time ones.
         */
        @NonNull
        @Bind(R.id.detail_recur_separator)
        View detail_recur_separator;
        @NonNull
        @Bind(R.id.detail_price)
        DetailLineView detail_price;
        @NonNull
        @Bind(R.id.lock_rates)
        DetailLineView lock_rates;
        @NonNull
        @Bind(R.id.detail_dates)
        DetailLineView detail_dates;
        @NonNull
        @Bind(R.id.detail_service_type)
        DetailLineView detail_service_type;
        @NonNull
        @Bind(R.id.detail_times_recurring)
        DetailLineView detail_times_recurring;
        @NonNull
        @Bind(R.id.detail_times)
        DetailLineView detail_times;
        @NonNull
        @Bind(R.id.detail_pick_up)
        DetailLineView detail_pick_up;
        @NonNull
        @Bind(R.id.detail_drop_off)
        DetailLineView detail_drop_off;
        @NonNull
        @Bind(R.id.detail_pets)
        DetailLineView detail_pets;
        @NonNull
        @Bind(R.id.lockRatesTooltip)
        FormToolTip tooltip;
        /**
         * setupHomeProfile shows this card or addressArea, never both: when the card is visible,
         * addressArea is hidden.
         */
        @NonNull
        @Bind(R.id.home_profile)
        HomeProfileCardView homeProfileView;
        /**
         * checkHomeProfile hides this container at the start of each response and shows it again
         * only when a warning applies.
         */
        @NonNull
        @Bind(R.id.home_profile_warning)
        View homeProfileWarning;
        @NonNull
        @Bind(R.id.home_profile_warning_text)
        TextView homeProfileWarningText;
        @NonNull
        @Bind(R.id.call_settings_view)
        CallSettingsView call_settings_view;

        /**
         * The message and button are found by id inside this view each time the SDV result
         * arrives.
         */
        @NonNull
        @Bind(R.id.sdvRequiredInfoCard)
        View sdvRequiredInfoCard;

        @NonNull
        @Bind(R.id.goToMessageContainer)
        View goToMessageContainer;

        @NonNull
        @Bind(R.id.modifyRequestBlurb)
        TextView modifyRequestBlurb;

        @NonNull
        @Bind(R.id.messageThreadLabel)
        DetailLineView messageThreadLabel;

        /**
         * The injected activity is the lifecycle owner for the LiveData observer. It also supplies
         * every string, inflater, intent, dialog and shared-preferences read in this holder.
         */
        @Inject
        AppCompatActivity activity;

        @Inject
        ConversationsClient conversationsClient;

        @Inject
        DetailsDialogPresenter presenter;

        @Inject
        RoverData data;

        @Inject
        ExperimentClient experimentClient;

        /**
         * get() is called at each use, so person comparisons use whatever key the provider returns
         * at that moment.
         */
        @Inject
        Provider<ApiKey> apiKey;

        @Inject
        NetworkConnection networkConnection;

        @Inject
        EmergencyContact emergencyContact;

        /**
         * The single source of conversation updates. It is observed in listenForChanges and
         * reloaded in update, and its url is refetched in showLockRatesUpdate.
         */
        @Inject
        ConversationLiveData conversationLiveData;

        @Inject
        UIDates uiDates;

        @Inject
        SnackbarWrapper snackbarWrapper;

        @Inject
        StayActionHandler stayActionHandler;

        @Inject
        Config config;

        @Inject
        ServiceDeliveryDataClient sddc;

        @Inject
        RoverSchedulers roverSchedulers;

        @Inject
        DeepLinkLauncher deepLinkLauncher;

        @Inject
        WebViewLauncher webViewLauncher;

        @Inject
        STCHelper stcHelper;

        /**
         * Collects the home profile, SDV and lock-rates subscriptions. The dialog calls clear() in
         * onStop, which disposes them but, unlike dispose(), leaves the composite usable for
         * subscriptions added after the dialog starts again.
         */
        @NonNull
        private CompositeDisposable compositeDisposable = new CompositeDisposable();

        /**
         * The constructor is empty; every dependency arrives through field injection after
         * construction.
         */
        @Inject
        public Holder() { }

        /**
         * Fetches the home profile from conversation.urls.home_profile and handles the response on
         * the main thread. For the requester it can show a warning banner; for the provider it
         * sets what a tap on the home profile card does. The caller guards with checkedHomeProfile
         * so repeated refreshes do not refetch.
         */
        private void checkHomeProfile(Conversation conversation) {
            compositeDisposable.add(conversationsClient.getHomeProfile(conversation.urls.home_profile)
                    .observeOn(roverSchedulers.mainThread())
                    .subscribe(response -> {
                        HomeProfile homeProfile = response.body();
                        boolean isRequester = conversation.isRequester(apiKey.get());
                        int code = response.code();
                        // Hiding the banner first means a warning left from an earlier response
                        // disappears when the new response calls for none.
                        homeProfileWarning.setVisibility(View.GONE);

                        // && binds tighter than ||, so this reads as 404, or 200 with a null body:
                        // the case where there is no profile. For example, 200 with an empty body
                        // lands here, while a 500 matches neither branch and only the banner
                        // hiding above takes effect.
                        if (code == 404 || code == 200 && homeProfile == null) {
                            // The requester sees a missing-profile warning. Anyone else gets a tap
                            // action that explains, using the requester's first name, that there
                            // is no profile yet.
                            if (isRequester) {
                                homeProfileWarningText.setText(R.string.home_profile_warning_missing);
                                homeProfileWarning.setVisibility(View.VISIBLE);
                            } else {
                                String perpetual_first_name = conversation.requester.first_name;

                                homeProfileView.setOnClickListener(view -> {
                                    new AlertDialog.Builder(activity, R.style.Rover_Dialog_Alert_Plain)
                                            .setTitle(R.string.home_profile_zero_case_dialog_title)
                                            .setMessage(activity.getString(R.string.home_profile_zero_case_dialog_text, perpetual_first_name))
                                            .setNegativeButton(R.string.home_profile_sitter_dialog_negative_button,
                                                    (dialogInterface, i) -> dialogInterface.dismiss())
                                            .setCancelable(true)
                                            .show();
                                    // The same HomeProfile event and button-tap value are sent
                                    // from the listing branch below, so both outcomes are counted
                                    // under one tap.
                                    new AnalyticEvent(AnalyticEvent.Type.HomeProfile)
                                            .putExtra("conversationId", conversation.url_id())
                                            .putExtra("button-tap", "BookingDetails-view-Home-Profile")
                                            .send();
                                });
                            }
                        } else if (code == 200) {
                            if (isRequester) {
                                // Reaching here with code 200 means homeProfile is non-null, since
                                // 200 with a null body was handled by the first branch.
                                ImageInfo homeProfilePhoto = homeProfile.getDefaultImage();
                                // The photo warning shows when there is no default image or when
                                // that image is marked as a fallback. Otherwise the banner stays
                                // hidden from the reset above.
                                if (homeProfilePhoto == null || homeProfilePhoto.is_fallback) {
                                    homeProfileWarningText.setText(R.string.home_profile_warning_missing_photo);
                                    homeProfileWarning.setVisibility(View.VISIBLE);
                                }

                            } else {
                                // When a profile exists, the provider's tap opens the home profile
                                // listing in ReactNativeActivity instead of the zero-case dialog.
                                homeProfileView.setOnClickListener(view -> {
                                    Intent intent = ReactNativeActivity.newHomeProfileListingIntent(activity, conversation);
                                    ReactNativeActivity.startActivity(activity, intent);
                                    new AnalyticEvent(AnalyticEvent.Type.HomeProfile)
                                            .putExtra("conversationId", conversation.url_id())
                                            .putExtra("button-tap", "BookingDetails-view-Home-Profile")
                                            .send();
                                });
                            }
                        }
                    }));
        }

        /**
         * Starts from the service's full display name. For services that support several units per
         * day, it replaces that name with the unit count and generic name, a dot separator and the
         * minutes each. For example, 6 units of 30 minutes becomes digit_space_string(6, plural
         * for 6) + separator + num_minutes_each(30).
         */
        @NonNull private String getServiceCountString(Conversation conversation, Resources resources) {
            String serviceCountString;
            ServiceTypeSlug serviceTypeSlug = ServiceTypeFromSlug.getServiceTypeSlug(conversation);
            serviceCountString = resources.getString(serviceTypeSlug.getDisplayableText().getFullName());
            if (conversation.service_type.supports_num_units_per_day) {
                int appointmentDuration = presenter.getDuration(conversation);
                int totalUnits = conversation.totalNumberOfUnits();
                // getQuantityString picks the plural form by totalUnits, so a count of 1 and a
                // count of 6 can produce different wording.
                String genericName = resources.getQuantityString(serviceTypeSlug.getDisplayableText().getGenericName(), totalUnits);
                serviceCountString = resources.getString(R.string.digit_space_string, totalUnits, genericName) +
                        resources.getString(R.string.dot_separator_with_spaces) +
                        resources.getString(R.string.num_minutes_each, appointmentDuration);
            }
            return serviceCountString;
        }

        /**
         * Must run once before any redraw. ButterKnife.bind comes first because every later step
         * here, and each LiveData emission, touches bound views. The conversation passed in seeds
         * the call settings and the care listener; later conversations come only through the
         * observer.
         */
        @SuppressWarnings("WeakerAccess")
        void attachToViews(final View root, final Conversation conversation) {
            ButterKnife.bind(this, root);
            rootContent = root;
            isSitter = conversation.provider.url.equals(apiKey.get().person);

            // The price line's info icon delegates to the injected StayActionHandler.
            detail_price.setRightIconListener(view -> stayActionHandler.showPriceDetails());

            boolean isExperiment;
            // The experiment is read once here. The care-instructions screen chosen below
            // therefore stays fixed for this holder across all redraws; a null client counts as
            // not in the variant.
            if (experimentClient == null) {
                isExperiment = false;
            } else {
                isExperiment = "variant"
                        .equals(experimentClient.checkAndReport(Experiment.Definition.PET_CARE_INSTRUCTIONS));
            }

            // The listener captures the conversation given to attachToViews. Tapping it after a
            // LiveData update still passes the pets from attach time.
            careOnClickListener = view -> {
                if(isExperiment) {
                    Intent intent = ReactNativeActivity.newCareInstructionIntent(activity, conversation.pets);
                    ReactNativeActivity.startActivity(activity, intent);
                } else {
                    CareInstructionDialog careDialog = new CareInstructionDialog(activity, conversation);
                    // When the care dialog closes, the details page view is sent again with the
                    // same screen name and category that updateAnalyticsValues sets for this
                    // dialog.
                    careDialog.setOnDismissListener(dialogInterface -> AnalyticEvent.sendPageView
                            (
                                    "conversation-details",
                                    "inbox"
                            ));
                    careDialog.show();
                }

            };

            // The call settings get the first conversation now, and the observer passes each later
            // one.
            call_settings_view.setConversation(conversation);

            // The observer must be registered before update() calls reloadFromAPI, or the reloaded
            // conversation would have no one to redraw the views.
            listenForChanges();

            update();
        }

        /**
         * Only one listener is kept; a second call replaces the first.
         */
        public void setHolderListener(HolderListener listener) {
            this.holderListener = listener;
        }

        /**
         * Runs after every refresh, so the menu is cleared first to keep items from piling up. It
         * can add archive, unarchive and modify, each gated by the conversation for the current
         * key. Modify is left out while the stcHelper experiment is active; that same check shows
         * the message-thread card in setupMessageThreadCard.
         */
        void setupMenu(final Conversation conversation, @NonNull Menu menu) {
            menu.clear();

            if (conversation.canArchive(apiKey.get())) {
                MenuItem item = menu.add(R.string.archive);
                item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
                item.setIcon(FontRover.menuIcon(activity, Icons.ARCHIVE));
                item.setOnMenuItemClickListener(menuItem -> {
                    // The archive action receives the root view stored in attachToViews.
                    stayActionHandler.archive(rootContent);
                    return true;
                });
            }
            if (conversation.canUnarchive(apiKey.get())) {
                MenuItem item = menu.add(R.string.unarchive);
                item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
                item.setIcon(R.drawable.ic_unarchive_24dp);
                item.setOnMenuItemClickListener(menuItem -> {
                    stayActionHandler.unarchive();
                    return true;
                });
            }
            if (conversation.canStillModify() && !(stcHelper != null && stcHelper.isExperimentActive())) {
                MenuItem item = menu.add(R.string.modify);
                item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
                item.setOnMenuItemClickListener(menuItem -> {
                    new ModifyBookingActionSheet(activity, conversation, false, null, null).show();
                    return true;
                });
            }
        }

        /**
         * The observer is created once and reused. onStop can then remove the exact instance that
         * was registered, and onStart can register it again. Observing again with the same
         * observer and the same activity is ignored by LiveData, so repeat calls add no second
         * callback.
         */
        private void listenForChanges() {
            if (conversationObserver == null) {
                conversationObserver = conversation -> {
                    // Null emissions are skipped, so the views keep the last conversation drawn.
                    if(conversation != null) {
                        call_settings_view.setConversation(conversation);
                        refreshBookingStatusViews(conversation);
                    }
                };
            }
            conversationLiveData.observe(activity, conversationObserver);
        }

        /**
         * Redraws every section for one conversation. It runs on every LiveData emission, so each
         * section has to set both the visible and hidden state of its views; the times lines, for
         * example, are reset to hidden just before setupTimes. The listener is called near the
         * end, after the main content is set.
         */
        private void refreshBookingStatusViews(@NonNull final Conversation conversation) {
            Resources resources = activity.getResources();
            LayoutInflater inflater = activity.getLayoutInflater();
            int price;
            String priceString;
            // The same flag also chooses the recurring price label below and gates
            // updateCancellationPolicy.
            boolean isRbFlagEnabled = config.isEnabled(FeatureFlag.ROLLOUT_RECURRING_BILLING_UPDATES_ANDROID);

            priceString = RoverCurrencyUtils.formatCurrency(conversation.getStayPriceObject().getAmount(), conversation.getStayPriceObject().getCurrencyIso(), !isRbFlagEnabled);

            // The SDV request starts here and finishes later on the main thread, so the card may
            // change after the rest of this redraw is done.
            showHideSDVRequiredCard(conversation);

            // Pricing
            if (conversation.isRecurring()) {
                // For a recurring booking, the formatted amount is wrapped in a weekly price
                // string, and the flag picks which one. The subtext shows the provider the
                // payout-day string and the requester the charge-day string.
                price = isRbFlagEnabled ? R.string.price_weekly_total : R.string.price_every_week;
                priceString = activity.getString(price, priceString);
                String frequencyBreakdown = activity.getString(R.string.charged_each_monday_morning);
                detail_price.setSubtext(isSitter ? activity.getString(R.string.paid_each_tuesday_morning) : frequencyBreakdown);
            }

            detail_price.setText(priceString);

            // Address
            boolean serviceAtRequesterLocation = Service.Type.Location.REQUESTER_HOME.equals(conversation.service_type.location);
            // The booking is in the user's own home when the service is at the requester's home
            // and the user is the requester, or it is elsewhere and the user is not the requester.
            // For example, a requester viewing a booking hosted at the provider's location gets
            // false and true, so showAddress is false and the line reads at_X_home with the
            // provider's first name.
            boolean isRequester = conversation.isRequester(apiKey.get());
            boolean showAddress = serviceAtRequesterLocation == isRequester;
            if (showAddress) {
                addressArea.setText(R.string.in_your_home);
            } else {
                Person perpetual = serviceAtRequesterLocation ? conversation.requester : conversation.provider;
                addressArea.setText(resources.getString(R.string.at_X_home, perpetual.first_name));
                StayMeta stayMeta = conversation.stay_meta;
                if (stayMeta != null) {
                    Address address = serviceAtRequesterLocation ? stayMeta.requester_location : stayMeta.provider_location;
                    // A subtext and a maps tap are set only when the stay meta carries this
                    // address. The tap is added only for a complete address, and a missing address
                    // makes the line unclickable.
                    if (address != null) {
                        addressArea.setSubtext(Address.singleLine(address));
                        if(Address.isComplete(address)) {
                            addressArea.setOnClickListener(v -> MapsHelper.showAddressOnExternalMap(activity, address));
                        }
                    } else {
                        addressArea.setOnClickListener(null);
                        addressArea.setClickable(false);
                    }
                }
            }

            if (conversation.isRecurring()) {
                // Recurring layout: the weekly start line, the weekdays and the separator are
                // shown, while the service type, recurring start date and one-time dates are
                // hidden.
                detail_recur_weekly.setVisibility(View.VISIBLE);
                detail_weekdays.setVisibility(View.VISIBLE);

                ServiceTypeFromSlug.getServiceTypeSlug(conversation);

                detail_service_type.setVisibility(View.GONE);
                detail_recur_start_date.setVisibility(View.GONE);

                String startDate = uiDates.format(conversation.recurring_relationship.start_date, DisplayFormat.DateLong, new HashSet<>(), false);
                detail_recur_weekly.setText(resources.getString(R.string.starts_on_fmt, startDate));
                detail_recur_weekly.setSubtext(activity.getString(R.string.repeats_weekly));

                // The weekday list is hidden for services with non-contiguous dates, unless they
                // use flexible time ranges.
                if (conversation.service_type.supports_non_contiguous_dates && !conversation.service_type.usesFlexibleTimeRanges) {
                    detail_weekdays.setVisibility(View.GONE);
                }
                detail_recur_separator.setVisibility(View.VISIBLE);

                detail_dates.setVisibility(View.GONE);

                // By default the line lists next week's days. times is an empty list, so only the
                // days are formatted, with no times.
                List<Days> days = WeekDaysWithNumUnits.toDaysList(conversation.getNextWeeksDays());
                List<List<com.eltatra.api.dates.SimpleTimeRange>> times = new ArrayList<>();

                String available_dates = uiDates.formatListOfDaysWithTimes(days, times, DisplayFormat.DayShortWithDateShort, Concat.PunctuationOnly);

                // assign this week's available dates (instead of the next week's available dates) to the UI if needed
                if (conversation.useThisWeeksData() || this.hasScheduleChangedFeatureFlagEnabled) {
                    // This is the same condition used for the banner below and for the pets source
                    // further down, so dates, banner and pets always come from the same week.
                    List<ShortDate> dates = ShortDateWithNumUnits.toShortDateList(conversation.getThisWeeksDates());
                    available_dates = uiDates.formatList(dates, DisplayFormat.DayShort, new HashSet<>(), false);
                }

                detail_weekdays.setText(activity.getString(R.string.available_inquiry_recurring_inbox_fmt, available_dates));

                // The visibility set here is read on the next line as the condition for styling
                // the banner.
                scheduleUpdated.setVisibility(conversation.useThisWeeksData() || this.hasScheduleChangedFeatureFlagEnabled ? View.VISIBLE : View.GONE);

                if (scheduleUpdated.getVisibility() == View.VISIBLE) {
                    scheduleUpdated.setIconColor(activity.getResources().getColor(R.color.text_primary_inverse));
                    scheduleUpdated.setRightCtaColor(activity.getResources().getColor(R.color.text_primary_inverse));
                    scheduleUpdated.setBodyColor(activity.getResources().getColor(R.color.neutral_white));
                    scheduleUpdated.setCtaPosition(Gravity.END);
                    scheduleUpdated.setZeroRadius();
                    // The left action hides the banner only until the next refresh, which sets it
                    // visible again while the condition holds. The right action opens
                    // PendingScheduleDialog for this conversation.
                    scheduleUpdated.setLeftClickListener(v -> scheduleUpdated.setVisibility(View.GONE));
                    scheduleUpdated.setRightClickListener(v -> {
                        PendingScheduleDialog dialog = new PendingScheduleDialog(activity, conversation);
                        dialog.setOnDismissListener(d -> AnalyticEvent.sendPageView("conversation-details", "inbox"));
                        dialog.show();
                    });

                    // The provider reads that the schedule was updated with their own changes; the
                    // requester reads that it was updated with the other side's changes.
                    if (isSitter) {
                        scheduleUpdated.setBody(activity.getString(R.string.updated_with_your_changes));
                    } else {
                        scheduleUpdated.setBody(activity.getString(R.string.updated_with_walker_changes));
                    }
                }
            } else { // one-time bookings
                // One-time layout: every recurring line and the schedule banner are hidden and the
                // dates line is shown. The service-type line stays hidden unless the switch
                // reaches its default case.
                detail_recur_weekly.setVisibility(View.GONE);
                detail_recur_start_date.setVisibility(View.GONE);
                detail_recur_separator.setVisibility(View.GONE);
                detail_weekdays.setVisibility(View.GONE);
                detail_dates.setVisibility(View.VISIBLE);
                scheduleUpdated.setVisibility(View.GONE);
                detail_service_type.setVisibility(View.GONE);

                ServiceTypeSlug serviceTypeSlug = ServiceTypeFromSlug.getServiceTypeSlug(conversation);
                // Boarding and house sitting show long dates with times, day care shows short
                // dates, and walking and drop-in show long dates. Any other service shows the
                // service-type line with its count, plus the schedule string in default format.
                switch (serviceTypeSlug) {
                    case BOARDING:
                    case HOUSE_SITTING:
                        detail_dates.setVisibility(View.VISIBLE);
                        detail_dates.setText(RoverTextUtils.conversationScheduleStringWithTimes(activity, uiDates, conversation, DisplayFormat.DateLong, true, null));
                        break;
                    case DAY_CARE:
                        detail_dates.setVisibility(View.VISIBLE);
                        detail_dates.setText(RoverTextUtils.conversationScheduleString(activity, uiDates, conversation, DisplayFormat.DateShort));
                        break;
                    case DOG_WALKING:
                    case DROP_IN:
                        detail_dates.setVisibility(View.VISIBLE);
                        detail_dates.setText(RoverTextUtils.conversationScheduleString(activity, uiDates, conversation, DisplayFormat.DateLong));
                        break;
                    // This case is used for any service not listed above. For grooming with phase
                    // 2 enabled, the presenter also supplies a date and time subtext.
                    default:
                        detail_service_type.setVisibility(View.VISIBLE);
                        detail_service_type.setLeftIcon(ServiceTypeFromSlug.getServiceTypeSlug(conversation).getIcon());

                        String serviceCountString = getServiceCountString(conversation, resources);

                        detail_service_type.setText(serviceCountString);
                        if (presenter.isGroomingAndIsPhase2Enabled(conversation)) {
                            detail_service_type.setSubtext(presenter.getDateTimeForGrooming(conversation, activity));
                        }
                        detail_dates.setText(RoverTextUtils.conversationScheduleString(activity, uiDates, conversation));
                        break;
                }
            }

            // Both cards check the same stcHelper experiment, so the inline modify card and the
            // message-thread card are never shown together.
            setupModifyBookingCard(conversation);
            setupMessageThreadCard(conversation);

            // Pets
            final int numberOfPets;
            // A recurring booking uses next week's pets unless this week's data is in use; a
            // one-time booking uses this week's pets.
            if (conversation.isRecurring() && !conversation.useThisWeeksData() && !this.hasScheduleChangedFeatureFlagEnabled) {
                numberOfPets = conversation.getNextWeeksPets().size();
            } else {
                numberOfPets = conversation.getThisWeeksPets().size();
            }

            // The total pet count is only an upper bound, used as the list's starting capacity;
            // the displayed count is reassigned below.
            int numberOfVisitLevelBookingAddonPets = numberOfPets;
            filteredPets = new ArrayList<>(numberOfVisitLevelBookingAddonPets);
            Pet pet;
            for (int index = 0; index < numberOfPets; index++) {
                if (conversation.isRecurring() && !conversation.useThisWeeksData() && !this.hasScheduleChangedFeatureFlagEnabled) {
                    pet = conversation.getNextWeeksPets().get(index);
                } else {
                    pet = conversation.getThisWeeksPets().get(index);
                }
                // Pets are kept only when they have a booking add-on. For example, 3 pets of which
                // 2 have add-ons give a count of 2 and two pet views.
                if (conversation.findBookingAddOn(pet) != null) {
                    filteredPets.add(pet);
                }
            }

            numberOfVisitLevelBookingAddonPets = filteredPets.size();
            // The plural is chosen by the filtered count. With no add-on pets the count reads 0
            // and the container below ends up empty.
            detail_pets.setText(resources.getQuantityString(R.plurals.pets_count, numberOfVisitLevelBookingAddonPets, numberOfVisitLevelBookingAddonPets));
            detail_pets.setRightIconListener(careOnClickListener);

            // setupHomeProfile decides whether addressArea or the home profile card is visible, so
            // it runs after the address text is set.
            setupHomeProfile(conversation);

            setupModifySchedule(conversation);

            {
                // Clearing first keeps a refresh from adding a second set of pet views.
                pet_container.removeAllViews();
                for (int idx = 0; idx < numberOfVisitLevelBookingAddonPets; idx++) {
                    final Pet currentPet = filteredPets.get(idx);
                    // The view is inflated against pet_container for its layout params without
                    // being attached, then injected and bound before being added.
                    ProfilePetView petView = (ProfilePetView) inflater.inflate(R.layout.profile_view_pet, pet_container, false);
                    RoverApplication.component(activity).inject(petView);
                    petView.bind(currentPet);
                    pet_container.addView(petView);
                    // Tapping a pet logs the conversation and pet urls, then opens that pet's
                    // profile screen.
                    petView.setOnClickListener((view) -> {
                        new AnalyticEvent(AnalyticEvent.Type.ConversationDetailsPetProfile)
                                .putExtra("conversationURL", conversation.url)
                                .putExtra("petUrl", currentPet.url)
                                .send();
                        Intent intent;
                        intent = ReactNativeActivity.newPetProfileIntent(activity, currentPet);
                        ReactNativeActivity.startActivity(activity, intent);
                    });
                }
            }
            // Emergency line
            final boolean canCall = emergencyContact.canCall(activity);
            // The card is shown only for a BOOKED conversation where the device can call or add a
            // contact. When it cannot call, the CTA is hidden. For example, BOOKED with canCall
            // false and canAddContact true shows the card without its CTA.
            final boolean canAddContact = emergencyContact.canAddContact(activity);
            if (!(conversation.status == ConversationStatus.BOOKED && (canCall || canAddContact))) {
                emergency_hotline_card.setVisibility(View.GONE);
            } else {
                emergency_hotline_card.setVisibility(View.VISIBLE);
                if (!canCall) {
                    emergency_hotline_card.hideCta();
                }
            }

            updateCancellationPolicy(conversation);

            // "Lock In Rates" for sitters.
            if (isSitter && !conversation.isRecurring() && (!ServiceTypeFromSlug.isGrooming(conversation) || !config.isEnabled(FeatureFlag.ROLLOUT_BROWSE_GROOMING_PHASE_2))) {
                // Reached only for the provider on a one-time booking, and for grooming only while
                // the phase-2 flag is off. lock_rates is not hidden in any other path here.
                setLockRates(conversation);
            }

            // The listener runs after the main sections are drawn, so the menu rebuilt from it
            // matches the conversation now on screen.
            if (holderListener != null) {
                holderListener.onViewsUpdated(conversation);
            }

            // times
            detail_pick_up.setVisibility(View.GONE);
            // All four time lines are hidden before setupTimes, which shows only those that apply,
            // so lines from an earlier redraw do not linger.
            detail_drop_off.setVisibility(View.GONE);
            detail_times_recurring.setVisibility(View.GONE);
            detail_times.setVisibility(View.GONE);
            setupTimes(conversation);
        }

        /**
         * Shows the home profile card only for the overnight-traveling service: to the requester
         * when ROLLOUT_HOME_PROFILE_V2 is on, and to anyone else when the HOME_PROFILE experiment
         * returns variant. With a null experimentClient it returns before changing any visibility,
         * leaving addressArea as it was.
         */
        private void setupHomeProfile(Conversation conversation) {
            boolean isOvernight = "overnight-traveling".equals(conversation.service_type.getSlug());
            if (experimentClient == null) {
                return;
            }
            boolean shouldDisplayHomeProfile = false;
            boolean isRequester = conversation.isRequester(apiKey.get());
            if (isOvernight) {
                // For example, a requester with the flag on sees the card, a provider in the
                // variant sees it, and a provider in control sees addressArea instead.
                boolean rolloutHP = isRequester
                        && config.isEnabled(FeatureFlag.ROLLOUT_HOME_PROFILE_V2);
                boolean variantHP = !isRequester && experimentClient
                        .checkAndReport(Experiment.Definition.HOME_PROFILE)
                        .equals("variant");
                shouldDisplayHomeProfile = rolloutHP || variantHP;
            }
            if (shouldDisplayHomeProfile) {
                if (isRequester) {
                    homeProfileView.setHeadingText(activity.getString(R.string.in_your_home));
                    homeProfileView.setEditIconVisible(true);
                } else {
                    String perpetual_first_name = conversation.requester.first_name;
                    homeProfileView.setHeadingText(activity.getString(R.string.at_X_home, perpetual_first_name));
                    homeProfileView.setEditIconVisible(false);
                }
                StayMeta stayMeta = conversation.stay_meta;
                if (stayMeta != null) {
                    // For both roles the body shows the requester's location, which is the home
                    // the heading names.
                    homeProfileView.setBodyText(Address.singleLine(stayMeta.requester_location));
                }

                if (isRequester) {
                    homeProfileView.setOnClickListener(view -> {
                        Intent intent = ReactNativeActivity.newHomeProfileIntent(activity, conversation);
                        ReactNativeActivity.startActivity(activity, intent);
                        // Resetting the flag makes the next refresh fetch the profile again after
                        // the user returns from editing.
                        checkedHomeProfile = false;

                        new AnalyticEvent(AnalyticEvent.Type.HomeProfile)
                                .putExtra("conversationId", conversation.url_id())
                                .putExtra("button-tap", "BookingDetails-Home-Profile")
                                .send();
                    });
                }

                addressArea.setVisibility(View.GONE);
                homeProfileView.setVisibility(View.VISIBLE);
                // At most one fetch is made per reset. Its response sets the banner and the
                // provider's tap action.
                if (!checkedHomeProfile) {
                    checkHomeProfile(conversation);
                    checkedHomeProfile = true;
                }
            } else {
                homeProfileView.setVisibility(View.GONE);
                addressArea.setVisibility(View.VISIBLE);
            }
            // Exposure is reported for every overnight booking, whether or not the card was shown.
            if (isOvernight) {
                experimentClient.report(Experiment.Definition.HOME_PROFILE);
            }
        }

        // Names are user input and must not be read as markup by Html.fromHtml.
        private static String escapeHtml(String text) {
            // htmlEncode turns characters such as < and & into entities, so a name like A<b> is
            // shown literally after Html.fromHtml.
            return text == null ? null : TextUtils.htmlEncode(text);
        }

        /**
         * Shown while a modification is pending and the stcHelper experiment is off. The provider
         * can only cancel the request; the requester gets decline on the left and accept on the
         * right. The title is HTML containing a link built from modificationDetailsActionUrl.
         */
        private void setupModifyBookingCard(final Conversation conversation) {
            boolean showSTCModification = stcHelper != null && stcHelper.isExperimentActive();
            if (conversation.isModificationPending() && !showSTCModification) {
                modifyBookingAcceptDecline.setVisibility(View.VISIBLE);
                modifyBookingAcceptDecline.setIconColor(activity.getResources().getColor(R.color.text_primary_inverse));
                modifyBookingAcceptDecline.setLeftCtaColor(activity.getResources().getColor(R.color.text_primary_inverse));
                modifyBookingAcceptDecline.setRightCtaColor(activity.getResources().getColor(R.color.text_primary_inverse));
                modifyBookingAcceptDecline.setCtaPosition(Gravity.END);
                modifyBookingAcceptDecline.setTitleLinkable(activity, deepLinkLauncher, webViewLauncher);
                modifyBookingAcceptDecline.setTitleColor(activity.getResources().getColor(R.color.text_primary_inverse));

                // The provider's message, naming the requester, is built first. For the requester
                // it is replaced below with the owner message naming the provider.
                String message = String.format(activity.getString(R.string.sitter_modification_card_message),
                        escapeHtml(conversation.requester.first_name),
                        activity.getString(R.string.sitter_modification_url, conversation.modificationDetailsActionUrl));
                if (isSitter) {
                    modifyBookingAcceptDecline.setLeftCtaVisibility(View.GONE);
                    modifyBookingAcceptDecline.setRightCtaText(R.string.cancel_modification_request);
                    modifyBookingAcceptDecline.setRightClickListener(v -> stayActionHandler.performAction(StayActionHandler.Action.CANCEL_MODIFICATION));
                } else {
                    message = String.format(activity.getString(R.string.owner_modification_card_message),
                            escapeHtml(conversation.provider.first_name),
                            activity.getString(R.string.owner_modification_url, conversation.modificationDetailsActionUrl));
                    modifyBookingAcceptDecline.setLeftCtaVisibility(View.VISIBLE);
                    modifyBookingAcceptDecline.setRightCtaText(R.string.accept_btn);
                    modifyBookingAcceptDecline.setLeftClickListener(v -> stayActionHandler.performAction(StayActionHandler.Action.DECLINE_MODIFICATION));
                    modifyBookingAcceptDecline.setRightClickListener(v -> stayActionHandler.performAction(StayActionHandler.Action.ACCEPT_MODIFICATION));
                }

                // fromHtml turns the template's markup into spans. Because names were escaped,
                // only the template's own markup is read as HTML.
                modifyBookingAcceptDecline.setTitle(Html.fromHtml(message));
            } else {
                modifyBookingAcceptDecline.setVisibility(View.GONE);
            }
        }

        private void setupModifySchedule(Conversation conversation) {
            // All four conditions must hold: recurring, BOOKED, the relationship not ended, and
            // the rollout flag on. For example, a booked recurring stay whose relationship has an
            // ended_at keeps the line hidden.
            if (conversation.isRecurring()
                    && conversation.status == ConversationStatus.BOOKED
                    && conversation.recurring_relationship.ended_at == null
                    && config.isEnabled(FeatureFlag.ROLLOUT_MODIFY_RECURRING_SCHEDULE)) {
                detail_modify_schedule.setVisibility(View.VISIBLE);
                detail_modify_schedule.setOnClickListener(view -> {
                    new AnalyticEvent(AnalyticEvent.Type.RecurringDetailsModifyUpcomingSchedule).send();
                    Intent intent = ReactNativeActivity.newModifyRecurringScheduleIntent(
                            activity,
                            data.getSelf().url,
                            conversation
                    );
                    ReactNativeActivity.startActivity(activity, intent);
                });
            } else {
                detail_modify_schedule.setVisibility(View.GONE);
            }
        }

        private void setupMessageThreadCard(Conversation conversation) {
            boolean showSTCLink = stcHelper != null && stcHelper.isExperimentActive();
            goToMessageContainer.setVisibility(View.GONE);
            // The container is hidden first and shown only while the stcHelper experiment is
            // active, the same condition that removes the modify menu item and card.
            if(showSTCLink) {
                goToMessageContainer.setVisibility(View.VISIBLE);

                Person other = conversation.getOther(apiKey.get());
                String firstName = other.first_name;
                boolean isRequester = conversation.isRequester(apiKey.get());
                boolean isBooked = conversation.status == ConversationStatus.BOOKED;

                // The hint to contact the other person about changes is shown only to a requester
                // on a BOOKED conversation. The label's subtext and icon switch on
                // has_unread_user_message.
                modifyRequestBlurb.setVisibility(isRequester && isBooked ? View.VISIBLE : View.GONE);
                modifyRequestBlurb.setText(activity.getString(R.string.contact_name_to_modify, firstName));
                messageThreadLabel.setText(activity.getString(R.string.message_name, firstName));
                messageThreadLabel.setSubtext(conversation.has_unread_user_message ? activity.getString(R.string.view_unread_message) : null);
                messageThreadLabel.setLeftIcon(conversation.has_unread_user_message ? R.drawable.ic_nav_inbox_badge_unchecked : R.drawable.ic_nav_inbox_unchecked);
                messageThreadLabel.setOnClickListener(v -> goToMessageThread(conversation));
            }
        }

        /**
         * Fills the time lines that refreshBookingStatusViews has just hidden, depending on the
         * service. Boarding and house sitting use the conversation's start and end time ranges.
         * Walking and drop-in combine the count and the schedule into one text. Day care uses the
         * first flexible time range of the first day. Other services leave all time lines hidden.
         */
        private void setupTimes(@NonNull final Conversation conversation) {
            ServiceTypeSlug serviceTypeSlug = ServiceTypeFromSlug.getServiceTypeSlug(conversation);
            switch (serviceTypeSlug) {
                case BOARDING:
                case HOUSE_SITTING:
                    TimeRanges timeRanges = conversation.timeRanges;
                    // Both ranges must be present; otherwise pick-up and drop-off stay hidden from
                    // the earlier reset.
                    if (timeRanges != null &&
                            timeRanges.getStartTimeRange() != null && conversation.timeRanges.getEndTimeRange() != null) {
                        detail_pick_up.setVisibility(View.VISIBLE);
                        String formattedStart = activity.getString(R.string.from, RoverTextUtils.formatTimeRange(uiDates, conversation.timeRanges.getStartTimeRange()));
                        detail_pick_up.setText(formattedStart);
                        detail_drop_off.setVisibility(View.VISIBLE);
                        String formattedEnd = activity.getString(R.string.to, RoverTextUtils.formatTimeRange(uiDates, conversation.timeRanges.getEndTimeRange()));
                        detail_drop_off.setText(formattedEnd);
                    }
                    break;
                case DROP_IN:
                case DOG_WALKING:
                    detail_times.setVisibility(View.VISIBLE);
                    String countString = getServiceCountString(conversation, activity.getResources());
                    String dateTimeString;
                    // With times set, the multiline schedule is used. Without them, the schedule
                    // is wrapped in the available-days string, or left empty when there is no
                    // schedule text.
                    if (conversation.hasTimes()) {
                        dateTimeString = RoverTextUtils.conversationScheduleStringWithTimesMultiline(activity, uiDates, conversation, DisplayFormat.DayShortWithDateShort);
                    } else {
                        String availableString = RoverTextUtils.conversationScheduleString(activity, uiDates, conversation, DisplayFormat.DayShortWithDateShort);
                        if (availableString == null || availableString.isEmpty())
                            dateTimeString = "";
                        else {
                            dateTimeString = activity.getString(R.string.available_inquiry_recurring_inbox_fmt, availableString);
                        }
                    }
                    // A non-empty schedule goes on a new line after the count; an empty one leaves
                    // just the count.
                    if (dateTimeString != null && !dateTimeString.isEmpty()) {
                        countString = countString + "\n" + dateTimeString;
                    }
                    // A recurring booking uses detail_times_recurring and a one-time booking uses
                    // detail_times; the other line is hidden.
                    if (conversation.isRecurring()) {
                        detail_times_recurring.setText(countString);
                        detail_times_recurring.setVisibility(View.VISIBLE);
                        detail_times.setVisibility(View.GONE);
                    } else {
                        detail_times.setText(countString);
                        detail_times.setVisibility(View.VISIBLE);
                        detail_times_recurring.setVisibility(View.GONE);
                    }
                    break;
                case DAY_CARE:
                    TimeRanges softTimeRaw = null;

                    if (conversation.isRecurring()) {
                        // The collection is copied into a list to read its first element. Only the
                        // first recurring day's first flexible range is used, and other days'
                        // times are not shown.
                        ArrayList<WeekDaysWithNumUnits> tempRecurringDays = new ArrayList<>(Arrays.asList(conversation.recurring_relationship.days.toArray(new WeekDaysWithNumUnits[0])));
                        if (tempRecurringDays.size() > 0) {
                            WeekDaysWithNumUnits tempDay = tempRecurringDays.get(0);
                            if (tempDay.flexible_times.size() > 0) {
                                softTimeRaw = tempDay.flexible_times.get(0);
                            }
                        }
                    } else {
                        ArrayList<ShortDateWithNumUnits> tempDates = new ArrayList<>(Arrays.asList(conversation.dates.toArray(new ShortDateWithNumUnits[0])));
                        if (tempDates.size() > 0) {
                            ShortDateWithNumUnits tempDate = tempDates.get(0);
                            if (tempDate.flexible_times.size() > 0) {
                                softTimeRaw = tempDate.flexible_times.get(0);
                            }
                        }
                    }

                    if (softTimeRaw != null) {
                        if (conversation.isRecurring()) {
                            // For recurring day care, pick-up and drop-off are moved to sit
                            // directly after the modify-schedule line.
                            ViewGroup parent = (ViewGroup) detail_pick_up.getParent();
                            if (parent != null) {
                                //remove the views from their current parent
                                parent.removeView(detail_pick_up);
                                // Both views are removed before the index is read and before
                                // adding, because addView throws if a child still has a parent.
                                // For example, if modify schedule sits at index 5 after the
                                // removals, pick-up goes to 6 and drop-off to 7. Repeat refreshes
                                // put them back in the same place.
                                parent.removeView(detail_drop_off);
                                //set them back after modify schedule
                                int index = parent.indexOfChild(detail_modify_schedule);
                                parent.addView(detail_pick_up, index + 1);
                                parent.addView(detail_drop_off, index + 2);
                            }
                        }
                        detail_pick_up.setVisibility(View.VISIBLE);
                        String formattedStart = activity.getString(R.string.from, RoverTextUtils.formatTimeRange(uiDates, softTimeRaw.getStartTimeRange()));
                        detail_pick_up.setText(formattedStart);
                        detail_drop_off.setVisibility(View.VISIBLE);
                        String formattedEnd = activity.getString(R.string.to, RoverTextUtils.formatTimeRange(uiDates, softTimeRaw.getEndTimeRange()));
                        detail_drop_off.setText(formattedEnd);
                    }
                    break;
                default:
                    break;
            }
        }

        /**
         * The label depends on hasLockedRates. A tap opens LockRatesActivity with the stay's
         * extras and request code REQUEST_LOCKED_RATES, or shows the offline dialog.
         */
        private void setLockRates(Conversation conversation) {
            // The line is made visible here; the right icon acts only on tap, checking
            // connectivity at that moment.
            lock_rates.setVisibility(View.VISIBLE);
            if (conversation.hasLockedRates) {
                lock_rates.setText(activity.getString(R.string.lock_rates_details_cell_label_unlock_v2, conversation.requester.first_name));
            } else {
                lock_rates.setText(activity.getString(R.string.lock_rates_details_cell_label_lock, conversation.requester.first_name));
            }
            lock_rates.setRightIconListener(view -> {
                // When offline, no activity starts and only the connection dialog appears.
                if (networkConnection.isConnected()) {
                    Intent intent = new Intent(activity, LockRatesActivity.class);
                    intent.putExtra(StayDetailsDialog.EXTRA_CUSTOMER_URL, conversation.urls.locked_service_add_on_url);
                    intent.putExtra(StayDetailsDialog.EXTRA_CONVERSATION_URL, conversation.url);
                    intent.putExtra(StayDetailsDialog.EXTRA_REQUESTER_NAME, conversation.requester.first_name);
                    intent.putExtra(StayDetailsDialog.EXTRA_SERVICE_TYPE, conversation.service_type.name);
                    intent.putExtra(StayDetailsDialog.EXTRA_RATES_LOCKED, conversation.hasLockedRates);
                    activity.startActivityForResult(intent, Constants.REQUEST_LOCKED_RATES);
                } else {
                    networkConnection.showDialogIfNotConnected(activity, false);
                }
            });

            // Add the tooltip.
            boolean shouldShowTooltip = !activity.getSharedPreferences("roverpreferences", Context.MODE_PRIVATE).getBoolean("hasDismissedLockRatesTooltip", false);
            // The tooltip keeps showing until its dismiss button writes
            // hasDismissedLockRatesTooltip to the same preferences file.
            showTooltip(shouldShowTooltip);
        }

        /**
         * When passed false it does nothing, leaving the tooltip's current visibility as it is.
         */
        private void showTooltip(boolean shouldShowTooltip) {
            // If we need to show the tooltip, set up its parameters.
            if (shouldShowTooltip) {
                // An empty listener makes the tooltip clickable, so taps on it are consumed rather
                // than reaching the views behind it.
                tooltip.setOnClickListener(view -> {/* Nothing. */});

                tooltip.setVisibility(View.VISIBLE);
                tooltip.setElevation(100);
                tooltip.setShowCloseButton(true);
                tooltip.setPointerGravity(Gravity.START);
                // The pointer attaches under the detail_text child of lock_rates, with an extra
                // inset of twelve dp.
                tooltip.setAnchor(lock_rates.findViewById(R.id.detail_text), Gravity.START | Gravity.BOTTOM);
                tooltip.setAdditionalInset((int) activity.getResources().getDimension(R.dimen.twelve_dp));

                // The content is inflated with the tooltip as parent for layout params but left
                // unattached; setContent adds it.
                View view = LayoutInflater.from(activity).inflate(R.layout.tooltip_lockrates, tooltip, false);
                view.findViewById(R.id.dismiss).setOnClickListener(v -> {
                    activity.getSharedPreferences("roverpreferences", Context.MODE_PRIVATE).edit().putBoolean("hasDismissedLockRatesTooltip", true).apply();
                    tooltip.dismiss();
                });

                tooltip.setContent(view, null);
            }
        }

        /**
         * Reads the pending-schedule flag, then triggers an API reload whose result reaches the
         * views through the observer. With a null config the flag stays false, and with no
         * LiveData no reload happens.
         */
        private void update() {
            if (config != null) {
                this.hasScheduleChangedFeatureFlagEnabled = config.isEnabled(FeatureFlag.SHOW_RB_PENDING_SCHEDULE);
            }

            if (conversationLiveData != null) {
                conversationLiveData.reloadFromAPI();
            }
        }

        private void showHideSDVRequiredCard(Conversation conversation) {
            if (presenter == null) return;
            // A url from the presenter shows the card, with its message and a learn-more button
            // that opens that url in the web view. An error, or the completion callback, hides the
            // card. Missing child views are skipped rather than failing.
            compositeDisposable.add(presenter.showHideSDVRequired(conversation)
                    .observeOn(roverSchedulers.mainThread())
                    .subscribe(
                            url -> {
                                sdvRequiredInfoCard.setVisibility(View.VISIBLE);
                                TextView sdvRequiredInfoMessage = sdvRequiredInfoCard.findViewById(R.id.sdvRequiredMessage);
                                if (sdvRequiredInfoMessage != null) {
                                    sdvRequiredInfoMessage.setText(activity.getString(R.string.sdv_required_info));
                                }
                                Button sdvRequiredPrimaryCta = sdvRequiredInfoCard.findViewById(R.id.sdvRequiredPrimaryCta);
                                if (sdvRequiredPrimaryCta != null) {
                                    sdvRequiredPrimaryCta.setText(activity.getString(R.string.learn_more));
                                    sdvRequiredPrimaryCta.setOnClickListener(view -> {
                                        webViewLauncher.showRoverWebsite(url);
                                    });
                                }
                            },
                            e -> {
                                sdvRequiredInfoCard.setVisibility(View.GONE);
                            },
                            () -> sdvRequiredInfoCard.setVisibility(View.GONE)));
        }

        private void updateCancellationPolicy(Conversation conversation) {
            detailCancellationPolicy.setVisibility(View.GONE);
            if (!config.isEnabled(FeatureFlag.ROLLOUT_RECURRING_BILLING_UPDATES_ANDROID)) return;
            // The line is hidden first and stays hidden when the flag is off or when either the
            // policy or its action is empty. For example, a policy with an empty action stays
            // hidden. A tap launches cancellationPolicyAction as a deep link.
            if (!TextUtils.isEmpty(conversation.cancellationPolicy) && !TextUtils.isEmpty(conversation.cancellationPolicyAction)) {
                detailCancellationPolicy.setVisibility(View.VISIBLE);
                detailCancellationPolicy.setText(activity.getString(R.string.cancellation_policy));
                detailCancellationPolicy.setSubtext(conversation.cancellationPolicyTranslated);
                detailCancellationPolicy.setOnClickListener(view -> {
                    deepLinkLauncher.launch(activity, conversation.cancellationPolicyAction);
                });
            }
        }

        /**
         * Refetches the conversation from the LiveData url and shows a long snackbar in
         * rootContent. If rates are now locked, the lock message names the requester; otherwise
         * the unlock message appears. It needs attachToViews to have set rootContent, and it does
         * nothing when the LiveData, its url or the client is null.
         */
        public void showLockRatesUpdate() {
            if (conversationLiveData != null && conversationLiveData.getConvUrl() != null && conversationsClient != null) {
                compositeDisposable.add(conversationsClient.getConversation(conversationLiveData.getConvUrl()).observeOn(roverSchedulers.mainThread()).subscribe(
                        conversation -> (conversation.hasLockedRates ? snackbarWrapper.make(rootContent, activity.getString(R.string.lock_rates_success_message_lock, conversation.requester.first_name), Snackbar.LENGTH_LONG) : snackbarWrapper.make(rootContent, activity.getString(R.string.lock_rates_success_message_unlock), Snackbar.LENGTH_LONG)
                        ).show()));
            }
        }

        /**
         * Logs the other person, the conversation and the unread flag, then opens
         * MessageThreadActivity with the other person's url and messages url.
         */
        private void goToMessageThread(Conversation conversation) {
            Person other = conversation.getOther(apiKey.get());
            new AnalyticEvent(AnalyticEvent.Type.BookingDetailsMessage)
                    .putExtra("otherPersonId", other.url_id())
                    .putExtra("conversationId", conversation.url_id())
                    .putExtra("unreadIndicator", conversation.has_unread_user_message)
                    .send();
            // The extras are named person_url and messages_url for MessageThreadActivity.
            Intent messagingIntent = new Intent(activity, MessageThreadActivity.class);
            messagingIntent.putExtra("person_url", other.url);
            messagingIntent.putExtra("messages_url", other.urls.messages);
            activity.startActivity(messagingIntent);
        }

    }

    /**
     * Order matters: injection first so holder exists, then the layout and the dialog's own
     * binding, then the holder. The listener is set before attachToViews because attaching can
     * trigger a refresh, which calls it.
     */
    public StayDetailsDialog(@NonNull final FragmentActivity activity, final Conversation conversation) {
        super(activity, true);

        // A RoverActivity injects through its ConversationActivityComponent and a NavBarActivity
        // through its component. With no component, nothing is injected and holder stays null.
        if (activity instanceof RoverActivity) {
            ConversationActivityComponent component = ((RoverActivity) activity).getActivityComponent(ConversationActivityComponent.class);
            if (component != null) {
                component.inject(this);
            }
        } else if (activity instanceof NavBarActivity) {
            ((NavBarActivity) activity).getComponent().inject(this);
        }

        setContentView(R.layout.fragment_details_stay);
        ButterKnife.bind(this);

        // The card is looked up directly because the holder's views are not bound yet at this
        // point. It receives the dialog's own emergencyContact.
        EmergencyCardView emergencyCardView = findViewById(R.id.emergency_hotline_card);
        emergencyCardView.setEmergencyContact(emergencyContact);

        toolbar.setTitle(RoverTextUtils.getServiceTypeName(activity, conversation.service_type));
        toolbar.setNavigationOnClickListener(view -> dismiss());

        Menu menu = toolbar.getMenu();
        // Without a holder or a menu, only the toolbar title and back navigation are set up.
        if (holder != null && menu != null) {
            // Each refresh rebuilds the toolbar menu from the conversation just drawn.
            holder.setHolderListener(conversation1 -> {
                holder.setupMenu(conversation1, menu);
            });
            holder.attachToViews(container, conversation);
        }
    }

    /**
     * While stopped, the holder's pending requests are cancelled and the observer is removed, so
     * no callback touches the views until onStart.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (holder != null) {
            holder.compositeDisposable.clear();
            if (holder.conversationObserver != null) {
                holder.conversationLiveData.removeObserver(holder.conversationObserver);
            }
        }
    }

    /**
     * The observer is re-added only if attachToViews created it. On the first start it is already
     * registered, and LiveData ignores the repeat.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (holder != null && holder.conversationObserver != null) {
            holder.listenForChanges();
        }
    }

    /**
     * These are the same screen name and category that the care and pending-schedule dialogs send
     * again when they close.
     */
    @Override
    protected void updateAnalyticsValues() {
        super.screenName = "conversation-details";
        super.pageCategory = "inbox";
    }
}
