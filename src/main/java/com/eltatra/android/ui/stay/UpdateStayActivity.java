/*
 * Runs a form that either asks another person for a new stay or edits an existing one, keeping the
 * StayDataModel held by the injected StayDataClient in step with the on-screen cards. onCreate
 * injects dependencies and then loads what the form needs: status and enhanced add-ons for an
 * edit, or the other person's summary, services, pets and add-ons for a new request. Only then
 * does it inflate or fill the views through updateViews and updateViewWithData. Each user change
 * goes through updateDataModel, which copies the widgets into the model, re-evaluates blocks
 * through NewStayBlockHandler and asks the data client for a new price, which comes back through
 * accept. Sending posts a one-time or recurring request through Client, saving an edit commits
 * through the data client, and both then open the resulting conversation through a deep link.
 */
package com.eltatra.android.ui.stay;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import bolts.CancellationTokenSource;
import bolts.Continuation;
import bolts.Task;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.google.common.base.Strings;
import com.eltatra.android.Constants;
import com.eltatra.android.R;
import com.eltatra.android.ReactNativeActivity;
import com.eltatra.android.RoverActivity;
import com.eltatra.android.RoverApplication;
import com.eltatra.android.RoverData;
import com.eltatra.android.api.ClientHelper;
import com.eltatra.android.api.ServiceTypeFromSlug;
import com.eltatra.android.api.ServiceTypeSlug;
import com.eltatra.android.config.Config;
import com.eltatra.android.config.FeatureFlag;
import com.eltatra.android.requesteditor.sections.VerifyPhoneSection;
import com.eltatra.android.requesteditor.sections.VerifyPhoneSectionPresentation;
import com.eltatra.android.tracking.AnalyticEvent;
import com.eltatra.android.tracking.ExperimentClient;
import com.eltatra.android.tracking.Trackers;
import com.eltatra.android.ui.AsyncTaskWithDialog;
import com.eltatra.android.ui.AsyncTaskWithDialogWrapper;
import com.eltatra.android.ui.FontRover;
import com.eltatra.android.ui.Icons;
import com.eltatra.android.ui.address.NewHomeDialog;
import com.eltatra.android.ui.app.RoverFragmentHelper;
import com.eltatra.android.ui.forms.widgets.NewStayScheduleView;
import com.eltatra.android.ui.forms.widgets.PetsSelectorView;
import com.eltatra.android.ui.forms.widgets.ServiceTypeSpinner;
import com.eltatra.android.ui.relationships.RelationshipsDataClient;
import com.eltatra.android.ui.stay.blocks.BlockViewHolder;
import com.eltatra.android.ui.stay.blocks.InfoBlockViewHolder;
import com.eltatra.android.ui.stay.edit.addOns.CostAdjustmentsAddOnView;
import com.eltatra.android.ui.stay.edit.addOns.OneTimeAddOnView;
import com.eltatra.android.ui.stay.edit.addOns.PetAddOnView;
import com.eltatra.android.ui.stay.edit.addOns.RecurringAddOnView;
import com.eltatra.android.ui.stay.edit.addOns.SimpleAddOnView;
import com.eltatra.android.ui.views.CatAnnouncementFactory;
import com.eltatra.android.ui.web.WebViewLauncher;
import com.eltatra.android.ui.widgets.FormToolTip;
import com.eltatra.android.utils.InAppBrowserLinkMovementMethod;
import com.eltatra.android.utils.PhoneNumberFormatter;
import com.eltatra.android.utils.RoverCurrencyUtils;
import com.eltatra.android.utils.RoverTextUtils;
import com.eltatra.api.Client;
import com.eltatra.api.DevEvent;
import com.eltatra.api.LogManager;
import com.eltatra.api.TaskHelper;
import com.eltatra.api.async.AsyncResult;
import com.eltatra.api.async.Executor;
import com.eltatra.api.async.RoverExecutors;
import com.eltatra.api.dates.RecurringStayDays;
import com.eltatra.api.dates.ShortDate;
import com.eltatra.api.dates.StayDates;
import com.eltatra.api.models.AddOn;
import com.eltatra.api.models.Address;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.models.Conversation;
import com.eltatra.api.models.ConversationStatus;
import com.eltatra.api.models.CountryConfiguration;
import com.eltatra.api.models.CreationData;
import com.eltatra.api.models.Experiment;
import com.eltatra.api.models.ModelBase;
import com.eltatra.api.models.Person;
import com.eltatra.api.models.PersonAddress;
import com.eltatra.api.models.PersonSummary;
import com.eltatra.api.models.PersonSummaryWithPrivateData;
import com.eltatra.api.models.Pet;
import com.eltatra.api.models.PetType;
import com.eltatra.api.models.RecurringConversation;
import com.eltatra.api.models.Self;
import com.eltatra.api.models.Service;
import com.eltatra.api.models.ServiceFilter;
import com.eltatra.api.rebook.RelationshipType;
import com.eltatra.api.requesteditor.PhoneVerificationClient;
import com.eltatra.api.requesteditor.VerifiedPhoneData;
import com.eltatra.api.responses.EnhancedAddOnsResponse;
import com.eltatra.api.responses.PagedResponse;
import com.eltatra.api.urls.BaseUrl;
import com.eltatra.func.Callback;
import com.usebutton.merchant.ButtonMerchant;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

import static com.eltatra.android.ui.stay.StayDataModel.Mode.EDIT;
import static com.eltatra.android.ui.stay.StayDataModel.Mode.NEW;

/**
 * Implements Callback<StayDataClient> so the data client can push price changes into accept once
 * setupListeners registers this activity, and HasAndroidInjector so injection requests are served
 * by the injected dispatching injector.
 */
public class UpdateStayActivity extends RoverActivity implements Callback<StayDataClient>,
        HasAndroidInjector {

    /**
     * Request code that onActivityResult answers by rereading the stored home into the address
     * row.
     */
    private static final int EDIT_ADDRESS = 100;

    /**
     * Key for an optional preselected Service, written by start(Context, String, String, Service)
     * and read back in onCreate as a Serializable when the new-request model is built.
     */
    private static final String EXTRA_SERVICE = "service";

    /**
     * The ID of the conversation that the user is editing.
     */
    public static final String EXTRA_CONVERSATION_ID = "conversation_id";

    /**
     * URL of the provider of this conversation.
     */
    public static final String EXTRA_PROVIDER = "provider_url";

    /**
     * URL of the requester of this conversation.
     */
    public static final String EXTRA_REQUESTER = "requester_url";

    /**
     * The {@link StayDataModel} to populate the form with.
     */
    public static final String EXTRA_STAY_DATA = "stay_data";

    /**
     * Key under which getIntent stores the model's full pet list as an array, set only when that
     * list is non-null.
     */
    public static final String EXTRA_ALL_PETS = "opt_all_pets";

    @Inject
    Config config;

    @Inject
    CatAnnouncementFactory catAnnouncementFactory;

    /**
     * Used to post new one-time and recurring requests and to fetch person summaries, enhanced
     * add-ons, the current user and conversations.
     */
    @Inject
    @NonNull
    Client client;

    /**
     * A provider rather than a value, so each call to get() reads the current key; the setup
     * methods check it for null before taking its person url.
     */
    @Inject
    Provider<ApiKey> apiKey;

    /**
     * Continuations that touch views or start activities are run on this executor.
     */
    @Inject
    Executor uiExecutor;

    @Inject
    PhoneNumberFormatter phoneFormatter;

    @Inject
    RoverData data;

    @Inject
    ExperimentClient experimentClient;

    /**
     * Shows a progress dialog tied to the lifetime of the tasks that submit starts.
     */
    @Inject
    AsyncTaskWithDialogWrapper taskDialogWrapper;

    /**
     * The injected Activity is used as the context for deep link launches, error responses and the
     * sending icon.
     */
    @Inject
    Activity activity;

    @Inject
    RelationshipsDataClient relationshipsDataClient;

    /**
     * Set when the toolbar send or save item is tapped and cleared when the service type changes;
     * updateDataModel passes it to enableOrDisableLocalBlocks, so most local validation blocks
     * appear only after the first send attempt.
     */
    boolean hasPressedSend = false;
    private static final String TAG = "UpdateStayActivity";

    /**
     * Owns the StayDataModel shared by every card, plus the active pets, active add-ons and price;
     * most methods here read and write dataClient.dataModel directly, so it must be loaded before
     * any card is set up.
     */
    @Inject
    @NonNull
    StayDataClient dataClient;

    @Inject
    CountryConfiguration countryConfiguration;

    @Inject
    @NonNull
    PhoneVerificationClient phoneVerificationClient;

    @Inject
    DispatchingAndroidInjector<Object> androidInjector;

    /**
     * Kept so the component built from it in setComponent stays reachable.
     */
    UpdateStayActivityModule module;

    public UpdateStayActivityComponent component;
    /**
     * The inflated layout, stored by createView and later handed to setupToolbar to find the
     * toolbar.
     */
    View rootView;
    /**
     * Replaced by updateBlockHandler on create, on each resume and after a new model is built,
     * with blockListener moved from the old instance to the new one.
     */
    NewStayBlockHandler blockHandler;
    /**
     * Captured in setupContactCard from the stored self; showAddressField keeps the address row
     * hidden when a home already existed at that point.
     */
    boolean hasHomeAtStart;

    /**
     * The view fields below are filled by ButterKnife.bind in createView, so they stay null until
     * the layout is inflated, which for an edit happens only after its add-ons have loaded.
     */
    @Bind(R.id.add_on_card)
    CardView addOnCard;
    @Bind(R.id.addon_list)
    LinearLayout addOnList;
    @Bind(R.id.addon_title)
    TextView addOnTitle;
    @Bind(R.id.address_edit_text)
    EditText addressEditText;
    @Bind(R.id.address_icon)
    ImageView addressIcon;
    @Bind(R.id.address_row_view)
    ViewGroup addressLayout;
    @Bind(R.id.address_validation_area)
    ViewGroup addressValidationArea;
    @Bind(R.id.contact_card)
    CardView contactCard;
    @Bind(R.id.checkbox)
    CheckBox checkBox;
    @Bind(R.id.edit_warning)
    ViewGroup warningOnEditCard;
    @Bind(R.id.form_tooltip)
    FormToolTip formToolTip;
    @Bind(R.id.general_validation_area)
    ViewGroup generalValidationArea;
    @Bind(R.id.general_validation_card)
    ViewGroup generalValidationCard;
    /**
     * Holds the recurring billing explanation whose text updateRecurringText builds and whose
     * links updateScheduleUI makes clickable.
     */
    @NonNull
    @Bind(R.id.recurring_info_message)
    TextView recurringInfoMessage;
    @Bind(R.id.main_layout)
    ScrollView mainLayout;
    @Bind(R.id.message_card)
    CardView messageCard;
    @Bind(R.id.message_edit_text)
    EditText messageText;
    @Bind(R.id.message_validation_area)
    ViewGroup messageValidationArea;
    @Bind(R.id.new_schedule_view)
    NewStayScheduleView newStayScheduleView;
    @Bind(R.id.pet_addon_list)
    LinearLayout petAddonList;
    @Bind(R.id.pet_card_title)
    TextView petCardTitle;
    @Bind(R.id.pet_row_view)
    ViewGroup petRowView;
    @Bind(R.id.pet_icon)
    ImageView petsIcon;
    @Bind(R.id.pet_selector_view)
    PetsSelectorView petsSelectorView;
    @Bind(R.id.pet_validation_area)
    ViewGroup petsValidationArea;
    @Bind(R.id.pet_validation_area_separator)
    View petsValidationAreaSeparator;
    @Bind(R.id.phone_edit_text)
    EditText phoneEditText;
    @Bind(R.id.phone_row_view)
    ViewGroup phoneLayout;
    @Bind(R.id.phone_icon)
    ImageView phoneIcon;
    @Bind(R.id.phone_validation_area)
    ViewGroup phoneValidationArea;
    @Bind(R.id.price_layout)
    ViewGroup priceLayout;
    @Bind(R.id.schedule_card_title)
    TextView scheduleCardTitle;
    @Bind(R.id.schedule_validation_area)
    ViewGroup scheduleValidationArea;
    @Bind(R.id.schedule_validation_area_separator)
    View scheduleValidationAreaSeparator;
    @NonNull
    @Bind(R.id.service_card)
    CardView serviceCard;
    @NonNull
    @Bind(R.id.service_spinner)
    ServiceTypeSpinner serviceTypes;
    @Bind(R.id.simplified_message_group)
    View simplifiedMessageGroup;
    @Bind(R.id.simplified_message)
    TextView simplifiedMessageText;
    @Bind(R.id.text_me_on_response_text)
    TextView textMeOnResponse;
    @Bind(R.id.text_icon)
    ImageView textIcon;
    @Bind(R.id.text_row)
    ViewGroup textRow;
    @Bind(R.id.total_price)
    TextView totalPriceText;
    @Bind(R.id.verify_phone_section_parent)
    VerifyPhoneSection verifyPhoneSection;

    /**
     * Date message from the schedule view, used when the message text
     * is auto populated.
     */
    private DateMessageHolder dateMessageHolder = new DateMessageHolder(null);

    /**
     * Scrolls to the bottom of the screen and focuses the message,
     * so the user sees it.
     */
    final Runnable scrollToMessage = new Runnable() {
        @Override
        public void run() {
            // The runnable is posted with a delay by MessageTextGenerator, so by the time it runs
            // the activity may be destroyed or the views unbound; onPause also removes it from the
            // message view's queue.
            if (!isDestroyed() && mainLayout != null) {
                mainLayout.fullScroll(ScrollView.FOCUS_DOWN);
                messageText.requestFocus();
            }
        }
    };

    /**
     * Registered in onCreate for the local "add-pet" action and unregistered in onDestroy; each
     * received intent carries the new Pet as a Serializable under "pet", which is passed to the
     * pet selector.
     */
    @NonNull
    private final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            Pet pet = (Pet) intent.getSerializableExtra("pet");
            petsSelectorView.updatePets(pet);
        }
    };
    /**
     * Dialog button handler that submits the request directly, without the toolbar's send flag.
     */
    private DialogInterface.OnClickListener sendButtonListener = (dialog, which) -> submit();
    /**
     * Used as the dismiss button of the hard block dialog that showLocalBlocks builds.
     */
    private DialogInterface.OnClickListener closeButtonListener = (dialog, which) -> dialog.dismiss();

    /**
     * Routes every block category to the validation area of its card; any category without its own
     * area falls to the general card, whose card view doubles as the separator so the whole card
     * hides when it has no block views.
     */
    private NewStayBlockHandler.BlockListener blockListener = new NewStayBlockHandler.BlockListener() {
        @Override
        public void onBlock(NewStayBlockHandler.Blocks blocks) {
            for (BlockCategory category : blocks.getAllCategories()) {
                View separator = null;
                ViewGroup validationArea = null;
                // Pets and availability have a separator view next to their area; phone, address
                // and message have none, so only their area changes.
                if (category == BlockCategory.PETS) {
                    validationArea = petsValidationArea;
                    separator = petsValidationAreaSeparator;
                } else if (category == BlockCategory.AVAILABILITY) {
                    validationArea = scheduleValidationArea;
                    separator = scheduleValidationAreaSeparator;
                } else if (category == BlockCategory.PHONE) {
                    validationArea = phoneValidationArea;
                } else if (category == BlockCategory.ADDRESS) {
                    validationArea = addressValidationArea;
                } else if (category == BlockCategory.MESSAGE) {
                    validationArea = messageValidationArea;
                } else {
                    validationArea = generalValidationArea;
                    separator = generalValidationCard;
                }
                if (validationArea != null) {
                    List<Block> blocksInCategory = blocks.getBlocksInCategory(category);
                    updateValidationView(validationArea, separator, blocksInCategory);
                }
            }
        }
    };

    /**
     * On a new service type the model is refreshed first so the following steps read the new type;
     * hasPressedSend resets so local blocks hide again, then the schedule and address rows are
     * reset and updateViews reloads phone data, which rebuilds the form.
     */
    ServiceTypeSpinner.OnSelectionChanged spinnerChangedListener = (type) -> {
        updateDataModel();
        hasPressedSend = false;
        updateScheduleUI();
        updateAddressUI();
        updateViews();
    };

    /**
     * Kept in a field so setupContactCard can remove it before adding it again, leaving one copy
     * of this watcher on the phone field across repeated calls.
     */
    TextWatcher phoneTextWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Each keystroke copies the phone into the model and re-runs block checks and pricing.
            updateDataModel();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }
    };

    /**
     * Set to true once the phone verification section is shown; showContactCard reads it only
     * under the verification experiment's variant.
     */
    private boolean showPhoneVerification = false;

    /**
     * Guards setupListeners so that listeners added on the first pass are not added again when
     * updateViewWithData runs after later data loads.
     */
    private boolean listenersAdded = false;

    /**
     * Assigned only in setupAutoText, so it is null for edits; setupListeners reads it only in new
     * mode.
     */
    private MessageTextGenerator messageTextGenerator;

    /**
     * Builds the conversation-created analytics event from the service type, conversation id and
     * total price; the new-customer flag is attached only when the marketing rollout flag is on
     * and the creation data reports that a need was created.
     */
    private void conversationCreated(String conversationId, int totalPrice, String currency, @Nullable CreationData creationData) {
        AnalyticEvent event = new AnalyticEvent(AnalyticEvent.Type.Conv_Create);
        event.putExtra("serviceType", dataClient.getService().type);
        event.putExtra("serviceType", dataClient.getService().type);
        event.putExtra("conversationId", conversationId);
        event.putExtra("totalPrice", totalPrice);
        event.putExtra("totalCurrency", currency);

        if (config.isEnabled(FeatureFlag.ROLLOUT_MARKETING_EVENTS_UPDATES) &&
                creationData != null && creationData.getCreatedNeed()) {
            event.putExtra("isNewCustomer", data.getServiceExperience().isNewCustomer());
        }

        event.send();
    }

    /**
     * Sends the same event type marked as failed, carrying only the service type.
     */
    private void conversationCreationFailed() {
        AnalyticEvent event = new AnalyticEvent(AnalyticEvent.Type.Conv_Create);
        event.putExtra("serviceType", dataClient.getService().type);
        event.sendAsFailed();
    }

    /**
     * Create intent for starting this activity from a conversation
     *
     * @param context       context
     * @param dataModel      the stay data
     * @return Intent
     */
    private static Intent createIntentFromConversation(Context context,
                                                       StayDataModel dataModel) {
        // getIntent forces the mode to EDIT, and the conversation id is added on top for the
        // receiving activity.
        Intent intent = getIntent(context, dataModel);
        intent.putExtra(EXTRA_CONVERSATION_ID, dataModel.getConversationId());
        return intent;
    }

    /***
     * Enables/disables the local blocks.
     *
     * @param canDisable whether send has been pressed; most local blocks are only enabled after that.
     */
    private void enableOrDisableLocalBlocks(boolean canDisable) {
        // At most one of the no-days and no-dates blocks is enabled, matching the schedule form on
        // screen; for example with send pressed and the recurring form shown, no-days is on and
        // no-dates is off. The no-phone block also needs the phone field to be shown.
        boolean isRecurring = newStayScheduleView.isShowingRecurring();
        blockHandler.setBlockEnabled(canDisable, Block.LOCAL_NO_PETS_BLOCK);
        blockHandler.setBlockEnabled(canDisable && isRecurring, Block.LOCAL_NO_DAYS_BLOCK);
        blockHandler.setBlockEnabled(canDisable && !isRecurring, Block.LOCAL_NO_DATES_BLOCK);
        blockHandler.setBlockEnabled(canDisable && showPhoneField(), Block.LOCAL_NO_PHONE_BLOCK);

        // Unlike the others this block ignores send and follows whether the message card and all
        // its ancestors are visible.
        blockHandler.setBlockEnabled(messageCard.isShown(), Block.LOCAL_NO_MESSAGE_BLOCK);
    }

    /**
     * Filters out the services that aren't visible to the requester.
     *
     * @param filterForProvider true if the current user is the provider; nothing is filtered then
     */
    private void filterServices(StayDataModel dataModel, boolean filterForProvider) {
        // When the current user is the provider, the model's service list is left as it is.
        if (filterForProvider) {
            // The provider sees all the services.
            return;
        }

        Person provider = dataModel.getProvider();
        List<Service> servicesProvidedToRequester;
        List<Service> allServices = dataModel.getServices();
        // Visibility is decided by the provider's person model against the loaded history of
        // relationships in which the current user was the requester.
        servicesProvidedToRequester = provider.getVisibleServices(allServices,
                relationshipsDataClient.getRelationshipHistory(RelationshipType.AS_REQUESTER).getAllLoaded());

        // If none of the services are visible, keep all of them.
        if (servicesProvidedToRequester.size() == 0) {
            dataModel.setServices(allServices);
        } else {
            dataModel.setServices(servicesProvidedToRequester);
        }
    }

    /**
     * Emits the help center link for recurring billing, looked up as a base url constant.
     */
    private Maybe<String> getHowToLink() {
        return baseUrlsClient.getBaseConstant(BaseUrl.Constants.HELP_CENTER_RECURRING_BILLING_HOW_TO_ACTION);
    }

    @NonNull
    private static Intent getIntent(Context context, StayDataModel dataModel) {
        Intent intent = new Intent(context, UpdateStayActivity.class);

        if (dataModel.getBookingAddOns() == null) {
            dataModel.setBookingAddOns(new ArrayList<>());
        }

        dataModel.setMode(EDIT);
        intent.putExtra(EXTRA_STAY_DATA, dataModel);

        if (dataModel.getAllPets() != null) {
            intent.putExtra(EXTRA_ALL_PETS, dataModel.getAllPets().toArray());
        }

        return intent;
    }

    /**
     * Fetches phone verification information on an IO thread and builds the form on the main
     * thread; on error the form is still built, with null data, which keeps the verification
     * section hidden and falls back to the plain phone field.
     */
    private void getPhoneData() {
        compositeDisposable.add(phoneVerificationClient.getPhoneInformation()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        this::updateViewWithData,
                        e -> updateViewWithData(null))
        );
    }

    /**
     * The current user counts as provider when their url matches either the provider url extra or
     * the model's provider; when the data client has no model yet, the model is read from the
     * intent instead, which covers calls made before loading finishes.
     */
    private boolean isProvider() {
        PersonSummary self = data.getSelf();

        boolean isProviderFromIntent = self != null && self.url.equals(getIntent().getStringExtra(EXTRA_PROVIDER));

        StayDataModel dataModel = dataClient.dataModel;
        if (dataModel == null)
            dataModel = getIntent().getParcelableExtra(EXTRA_STAY_DATA);
        boolean isProviderFromModel =
                dataModel != null && dataModel.getProvider() != null && self != null && self.url.equals(dataModel.getProvider().url);

        return isProviderFromIntent || isProviderFromModel;
    }

    /**
     * Shows the message as a short toast on the application context, reports the event and cause
     * remotely, then closes the form.
     */
    private void logErrorAndFinish(@NonNull String eventName, @StringRes int errorMessage, @Nullable Throwable cause) {
        Toast.makeText(getApplicationContext(), errorMessage, Toast.LENGTH_SHORT).show();
        LogManager.Remote.send(eventName, cause);
        finish();
    }

    /**
     * Joins block messages one per line with a trailing newline; for blocks "A" and "B" the result
     * is "A\nB\n".
     */
    private String messageFromBlocks(List<Block> blocks) {
        StringBuilder builder = new StringBuilder();
        for (Block block : blocks) {
            builder.append(block.message);
            builder.append("\n");
        }
        return builder.toString();
    }

    /**
     * A request that rebooks from an original conversation opens a plain link to the new
     * conversation; a fresh one adds the "just-created" marker to the link.
     */
    private void navigateToNewConversation(Conversation conversation) {
        Uri deepLink = dataClient.dataModel.getOriginalConversation() != null
                ? deepLinkCreator.createDeepLink(conversation)
                : deepLinkCreator.createDeepLink(conversation, "just-created");
        deepLinkLauncher.launch(this, deepLink, true);
    }

    private void onBlockCtaClicked() {
        // The block's recovery action is opened as a view intent and the form is closed.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(blockHandler.getCurrentRecoveryAction())));
        finish();
    }

    /**
     * Returns the other participant of the stay, as seen by the current user.
     */
    private Person other() {
        // Returns the requester when the stored self's url equals the provider's url, and the
        // provider in every other case, including when no self is stored.
        ModelBase self = RoverApplication.component(activity).data().getSelf();
        Person provider = dataClient.dataModel.getProvider();
        if (self != null && provider.url.equals(self.url)) {
            return dataClient.dataModel.getRequester();
        }
        return provider;
    }

    /**
     * Builds one view per displayable add-on by frequency: walks and recurring events get a
     * recurring view, one-time and per-unit events a one-time view. The cost-adjustments add-on is
     * shown only to the provider, and add-ons with a null or other frequency add nothing.
     */
    private void setupAddOnsCard() {
        // Earlier views are cleared because this runs on every rebuild of the form.
        addOnList.removeAllViews();

        for (AddOn addOn : dataClient.getAddOnsToDisplay()) {
            SimpleAddOnView addOnView = null;
            if (addOn.frequency != null) {
                switch (addOn.frequency) {
                    case WALK:
                    case RECURRING_EVENT:
                        addOnView = new RecurringAddOnView(this, addOn, dataClient);
                        break;

                    case ONE_TIME_EVENT:
                    case PER_UNIT_EVENT:
                        if (addOn.slug.equals("cost-adjustments")) {
                            if (isProvider()) {
                                addOnView = new CostAdjustmentsAddOnView(this, addOn, dataClient);
                            }
                        } else {
                            addOnView = new OneTimeAddOnView(this, addOn, dataClient);
                        }
                        break;
                }
            }

            if (addOnView != null) {
                addOnList.addView(addOnView);
            }
        }

        // Card title and visibility follow the number of views actually added, so the card hides
        // when no add-on applies to this user.
        if (addOnList.getChildCount() > 0) {
            addOnTitle.setText(isProvider() ? R.string.edit_add_ons : R.string.add_ons);
            addOnCard.setVisibility(View.VISIBLE);
        } else {
            addOnCard.setVisibility(View.GONE);
        }
    }

    private void setupAddressUI() {
        // Update the home icon
        addressIcon.setImageBitmap(
                FontRover.icon(this,
                        24,
                        Icons.HOME,
                        getResources().getColor(R.color.text_tertiary))
        );

        // Tapping the field opens NewHomeDialog prefilled with the stored home when the current
        // user has one; on dismissal the page view is sent again and the row is refreshed from the
        // stored self.
        addressEditText.setOnClickListener(v -> {
            PersonSummaryWithPrivateData self = data.getSelf();

            Address address = null;
            if (self != null && self.private_data != null && self.private_data.hasHome()) {
                address = PersonAddress.toAddress(self.private_data.home);
            }

            NewHomeDialog dialog = new NewHomeDialog(UpdateStayActivity.this, address, false);
            dialog.setOnDismissListener(dialog1 -> {
                AnalyticEvent.sendPageView(screenName, pageCategory);
                updateAddressUI();
            });
            dialog.show();
        });
        addressLayout.setVisibility(View.VISIBLE);
        // The contact card shows when any of its rows applies; see showContactCard.
        contactCard.setVisibility(showContactCard() ? View.VISIBLE : View.GONE);
    }

    /**
     * Wires MessageTextGenerator for a new request: typing stores the message and hides its
     * validation, and changes to schedule, pets or service refresh the model before the text is
     * regenerated.
     */
    private void setupAutoText() {
        // shouldDisplayMessage is true only for the control group of the simplified messaging
        // experiment; in other groups the generator writes text without touching the card's
        // visibility.
        MessageTextGenerator textGen =
                new MessageTextGenerator(
                        data,
                        messageCard,
                        messageText,
                        dataClient.dataModel,
                        dateMessageHolder,
                        scrollToMessage,
                        config.isInGroup(Experiment.Definition.SIMPLIFIED_CONTACT_MESSAGING, "control"),
                        config.isEnabled(FeatureFlag.ROLLOUT_RECURRING_BILLING_UPDATES_ANDROID));

        messageText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Any text change clears a message validation error shown earlier.
                messageValidationArea.setVisibility(View.GONE);
                dataClient.dataModel.setMessage(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Advances the generator's tag after each change, so a change the generator made
                // keeps auto-fill on while a user edit turns it off.
                textGen.updateMessageTag();
            }

        });

        // Fills the message once before any listener fires, so the card starts with text matching
        // the initial model.
        textGen.updateMessageContent();
        messageTextGenerator = textGen;

        // These listeners run after the ones setupListeners adds for the spinner, so a service
        // change both rebuilds the screen and regenerates the text.
        newStayScheduleView.events().addChangeListener((view) -> {
            updateDataModel();
            textGen.updateMessageContent();
        });

        petsSelectorView.setOnPetSelectionChanged((picker) -> {
            updateDataModel();
            textGen.updateMessageContent();
        });

        serviceTypes.addOnSelectionChanged((type) -> {
            updateDataModel();
            textGen.updateMessageContent();
        });
    }

    /**
     * Decides which contact rows appear: the verification section under the experiment variant
     * when verification data arrived, otherwise a plain phone field for a new request from a user
     * with no phone number, plus an SMS opt-in row when the country supports SMS.
     */
    private void setupContactCard(PagedResponse<VerifiedPhoneData> verifiedPhoneData) {
        Self self = data.getSelf();

        if (self != null) {
            hasHomeAtStart = self.private_data.hasHome();
        } else {
            hasHomeAtStart = false;
        }

        if (showAddressField()) {
            setupAddressUI();
        }

        // checkAndReport both reads the experiment group and reports exposure; missing
        // verification data keeps the plain phone path.
        boolean shouldShowPhoneVerification = "variant".equals(experimentClient.
                checkAndReport(Experiment.Definition.OWNER_PHONE_VERIFICATION)) && verifiedPhoneData != null;

        if (shouldShowPhoneVerification) {
            verifyPhoneSection.setVisibility(View.VISIBLE);
            phoneLayout.setVisibility(View.GONE);

            // Only the first result is used; an empty result list is treated as having no phone on
            // file.
            VerifiedPhoneData verifyPhoneEntity = verifiedPhoneData.results.size() > 0 ? verifiedPhoneData.results.get(0) : null;

            int visibility = verifyPhoneEntity != null && verifyPhoneEntity.isVerified() ? View.VISIBLE : View.GONE;

            String text = getString(R.string.tap_to_add_for_updates);

            // No entry shows the add prompt, an unverified entry shows the verify prompt, and a
            // verified entry shows the number with the section's visibility value set to VISIBLE.
            if (verifyPhoneEntity != null && !verifyPhoneEntity.isVerified())
                text = getString(R.string.tap_to_verify);
            else if (verifyPhoneEntity != null && verifyPhoneEntity.isVerified())
                text = verifyPhoneEntity.getPhoneNumber();

            showPhoneVerification = true;

            // An empty string is passed to the verification screen when there is no phone on file.
            final String numberToSend = verifyPhoneEntity != null ? verifyPhoneEntity.getPhoneNumber() : "";

            // Tapping launches the phone verification screen for the country only when there is no
            // verified number; its result comes back through onActivityResult, which refetches
            // phone data.
            verifyPhoneSection.update(new VerifyPhoneSectionPresentation(text, visibility, () -> {
                if (verifyPhoneEntity == null || !verifyPhoneEntity.isVerified())
                    ReactNativeActivity.startActivity(UpdateStayActivity.this, ReactNativeActivity.newPhoneVerificationContainerIntent(UpdateStayActivity.this, countryConfiguration.getCountryCode(), numberToSend));
                return null;
            }));

        } else if (showPhoneField()) {
            phoneIcon.setImageBitmap(
                    FontRover.icon(this,
                            24,
                            Icons.PHONE2,
                            getResources().getColor(R.color.text_tertiary))
            );

            // Removing before adding keeps a single copy of this watcher when the form is rebuilt.
            phoneEditText.removeTextChangedListener(phoneTextWatcher);
            phoneEditText.addTextChangedListener(phoneTextWatcher);
            // The formatting watcher from PhoneNumberFormatter rewrites the digits as they are
            // typed.
            phoneEditText.addTextChangedListener(phoneFormatter.phoneNumberFormattingTextWatcher());
            phoneLayout.setVisibility(View.VISIBLE);
        }
        if (showSmsField()) {

            // A null opt-out means the user has not chosen yet, so the stored prompt default is
            // used; otherwise the box shows opt-in, the inverse of the stored opt-out.
            final Boolean smsOptOut = dataClient.dataModel.getSmsOptOut();

            textMeOnResponse.setText(getString(R.string.text_me_when_x_replies, other().first_name));

            checkBox.setChecked(
                    smsOptOut != null
                            ? !smsOptOut
                            : data.getSelf().private_data.smsPromptDefault());

            // Any toggle rewrites the opt-out through updateDataModel, which reads the box while
            // this row is visible.
            checkBox.setOnCheckedChangeListener((compoundButton, b) -> {
                updateDataModel();
            });

            textIcon.setImageBitmap(
                    FontRover.icon(this,
                            24,
                            Icons.PHONE_ANDROID,
                            getResources().getColor(R.color.text_tertiary)));

            // Tapping anywhere in the row toggles the box, which in turn fires the listener above.
            textRow.setOnClickListener((view) -> {
                checkBox.toggle();
            });
            textRow.setVisibility(View.VISIBLE);
        }
    }

    private void setupListeners() {
        // Listeners are added once; later calls only refresh what the mode shows.
        if (listenersAdded) {
            // New requests regenerate the message from the refreshed model; edits keep the message
            // card hidden, since updateViewWithData shows it again on each pass.
            if (NEW == dataClient.dataModel.getMode()) {
                messageTextGenerator.updateMessageContent();
            } else {
                messageCard.setVisibility(View.GONE);
            }
            return;
        }
        listenersAdded = true;

        // Update on any changes
        dataClient.addListener(this);

        serviceTypes.addOnSelectionChanged(spinnerChangedListener);

        if (NEW == dataClient.dataModel.getMode()) {
            setupAutoText();
        } else {
            messageCard.setVisibility(View.GONE);

            // For edits, schedule and pet changes only refresh the model and price; no message
            // text is generated.
            newStayScheduleView.events().addChangeListener((view) -> {
                updateDataModel();
            });

            petsSelectorView.setOnPetSelectionChanged((picker) -> {
                updateDataModel();
            });

            serviceTypes.addOnSelectionChanged((type) -> {
                // Changing service clears the recurring days before the refresh, so weekdays
                // picked for the previous type are not carried into the new one.
                dataClient.dataModel.setRecurringStayDays(new RecurringStayDays());
                updateDataModel();
                updateViews();
            });
        }
    }

    private void setupPetsCard() {
        // The cat tooltip shows only for new requests when the announcement factory allows it for
        // this service type and pet list, and it is marked as seen as soon as it is shown.
        if (NEW == dataClient.dataModel.getMode() && catAnnouncementFactory.shouldShowToolTip(this,
                dataClient.getService().type,
                dataClient.dataModel.getAllPets())) {

            catAnnouncementFactory.markAddCatSeen();
            formToolTip.setShowCloseButton(false);
            formToolTip.setPointerGravity(Gravity.START);
            formToolTip.setAnchor(petsSelectorView.getSubtitleView(), Gravity.BOTTOM | Gravity.START);
            formToolTip.setVisibility(View.VISIBLE);
            formToolTip.setAdditionalInset((int) getResources().getDimension(R.dimen.twelve_dp));

            View tooltipView = LayoutInflater.from(this).inflate(
                    R.layout.tooltip_cats, formToolTip, false);
            // The tooltip's okay button only dismisses it; there is no close button.
            tooltipView.findViewById(R.id.tooltip_okay).setOnClickListener((v) -> formToolTip.dismiss());
            formToolTip.setContent(tooltipView, null);
        }

        if (NEW == dataClient.dataModel.getMode()) {
            petCardTitle.setText(R.string.pets);

            // Update the header icon
            petsIcon.setImageBitmap(
                    FontRover.icon(this,
                            24,
                            Icons.FAVORITE,
                            getResources().getColor(R.color.text_tertiary))
            );

            petsSelectorView.setTitle(getString(R.string.pets_selector_header));
            petsSelectorView.setPets(dataClient.dataModel.getPets(), dataClient.dataModel.getAllPets());

            // The current user is the requester when the requester's url equals the api key's
            // person url; with no key, the comparison is against an empty string. Only the
            // requester may create new pets from the selector.
            boolean isRequester = dataClient.dataModel.getRequester().url.equals(apiKey.get() != null ? apiKey.get().person : "");

            petsSelectorView.setCanCreateNewPets(isRequester);
        } else {
            // Edits replace the pet selector with one add-on view per pet, which update the data
            // client's active pets used by updateDataModel.
            petCardTitle.setText(R.string.manage_pets);

            petRowView.setVisibility(View.GONE);
            petAddonList.removeAllViews();
            for (Pet pet : dataClient.dataModel.getAllPets()) {
                PetAddOnView view = new PetAddOnView(UpdateStayActivity.this, pet,
                        dataClient.service, dataClient);

                petAddonList.addView(view);
            }
        }
    }

    private void setupScheduleCard() {
        // Only the title depends on the mode; the rest of the schedule setup is shared.
        if (EDIT == dataClient.dataModel.getMode()) {
            scheduleCardTitle.setText(R.string.edit_schedule);
        } else {
            scheduleCardTitle.setText(R.string.schedule);
        }

        boolean isRequester = dataClient.dataModel.getRequester().url.equals(apiKey.get() != null ? apiKey.get().person : "");

        // The schedule view is told whether the current user is the pet owner, using the same api
        // key comparison as the pets card.
        newStayScheduleView.setIsOwner(isRequester);
        newStayScheduleView.setServiceType(dataClient.dataModel.getServiceType());

        updateScheduleUI();
    }

    private void setupServiceCard() {
        // Without a model the form cannot be built, so the error is reported and the form closes.
        if (dataClient.dataModel == null) {
            logErrorAndFinish("update_stay_null_staydatamodel", R.string.error_generic, null);
            return;
        }

        List<Service> services = dataClient.dataModel.getServices();
        if (services == null) {
            // A null service list becomes empty, so the spinner gets no options rather than
            // failing.
            services = Collections.emptyList();
        }
        serviceTypes.setSelectedWithServices(dataClient.dataModel.getServiceType(), services);
        // The spinner handles its own clicks.
        serviceTypes.setOnClickListener(serviceTypes);

        // Hide this card for edits.
        boolean isEdit = EDIT == dataClient.dataModel.getMode();
        serviceCard.setVisibility(isEdit ? View.GONE : View.VISIBLE);
    }

    private void setupToolbar(View v) {
        Toolbar toolbar = RoverFragmentHelper.findToolbar(v);
        RoverFragmentHelper.setHomeType(toolbar, RoverFragmentHelper.HomeType.CANCEL);

        if (toolbar == null)
            return;

        // The navigation button closes the form without saving.
        toolbar.setNavigationOnClickListener((View view) -> finish());

        final MenuItem menuItem;
        // New requests get a send item titled with the other person's short name; edits get a save
        // item that commits through the data client.
        if (NEW == dataClient.dataModel.getMode()) {
            toolbar.setTitle(getString(R.string.contact_x, other().short_name));

            menuItem = toolbar.getMenu().add(R.string.send);
            menuItem.setIcon(FontRover.menuIcon(activity, Icons.SEND));
            menuItem.setOnMenuItemClickListener((item) -> {
                hasPressedSend = true;
                submit();
                return true;
            });
        } else {
            toolbar.setTitle(getString(R.string.edit_details));

            menuItem = toolbar.getMenu().add(R.string.save);
            menuItem.setIcon(FontRover.menuIcon(activity, Icons.CHECK));
            menuItem.setOnMenuItemClickListener((item) -> {
                hasPressedSend = true;
                // Any local hard block stops the save; returning false leaves the click unhandled.
                if (showLocalBlocks()) {
                    return false;
                }

                // The schedule on screen is pushed into the data client in whichever form is
                // showing.
                if (newStayScheduleView.isShowingRecurring()) {
                    RecurringStayDays stayDays = newStayScheduleView.getDays();
                    dataClient.updateRecurringDates(stayDays);
                } else {
                    StayDates stayDates = newStayScheduleView.getDates();
                    dataClient.updateDates(stayDates);
                }

                // An edit that switches between recurring and one-time converts the conversation
                // first and then commits against the converted result; any other edit commits
                // directly.
                boolean isEditChangingRecurringness = dataClient.dataModel.getMode() == StayDataModel.Mode.EDIT &&
                        dataClient.dataModel.isOriginallyRecurring() != newStayScheduleView.isShowingRecurring();

                if (isEditChangingRecurringness) {
                    ProgressDialog progressDialog = AsyncTaskWithDialog.createProgressDialog(this);
                    progressDialog.show();
                    Task task = dataClient.switchToRecurringOrOneTime();


                    task.continueWith((Continuation<Conversation, Object>) task1 -> {
                        // A failed switch only dismisses the progress dialog; the message comes
                        // from the commonErrorResponse attached to the same task below.
                        if (task1.isFaulted()) {
                            if (progressDialog.isShowing())
                                progressDialog.dismiss();
                        } else {
                            Task editCommitTask = dataClient.commit(task1.getResult(), false, mainLayout);
                            editCommitTask.continueWith((Continuation<Conversation,Object>) editTask -> {

                                if (progressDialog.isShowing())
                                    progressDialog.dismiss();

                                // A successful commit stores the conversation, opens it through
                                // its deep link and closes the form; a failed one is logged.
                                if (!editTask.isFaulted()) {
                                    data.storeConversation(editTask.getResult());
                                    Uri deepLink = deepLinkCreator.createDeepLink(editTask.getResult());

                                    deepLinkLauncher.launch(activity, deepLink, true);
                                    finish();

                                } else {
                                    LogManager.e(TAG, "Edit after switch failed");
                                }

                                return null;
                            }, RoverExecutors.BACKGROUND_EXECUTOR());
                            ClientHelper.commonErrorResponse(activity, editCommitTask, mainLayout);
                        }
                        return null;
                    }, RoverExecutors.BACKGROUND_EXECUTOR());
                    ClientHelper.commonErrorResponse(activity, task, mainLayout);
                } else {
                    // The plain commit path shows no progress dialog of its own and only acts on
                    // success.
                    Task commitTask = dataClient.commit(null, true, mainLayout);
                    commitTask.continueWith((Continuation<Conversation,Object>) task -> {
                                if (!task.isFaulted()) {
                                    data.storeConversation(task.getResult());
                                    Uri deepLink = deepLinkCreator.createDeepLink(task.getResult());
                                    deepLinkLauncher.launch(activity, deepLink, true);

                                    finish();
                                }
                                return null;
                            },
                            RoverExecutors.BACKGROUND_EXECUTOR());
                }
                return true;
            });
        }
        // The send or save item stays in the toolbar rather than the overflow menu.
        menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    }

    private boolean showAddressField() {
        // With no type selected the home is assumed to be needed. For example hasHomeAtStart false
        // with a REQUESTER_HOME type gives true, while a type at another location or a home
        // present at start gives false.
        Service.Type serviceType = serviceTypes.getSelected();

        boolean locationRequiresHome = true;
        if (serviceType != null) {
            locationRequiresHome = serviceType.location == Service.Type.Location.REQUESTER_HOME;
        }

        return !hasHomeAtStart && locationRequiresHome;
    }

    private boolean showContactCard() {
        // Under the verification variant a shown verification section alone is enough to keep the
        // card visible.
        boolean shouldShowPhoneVerification = "variant".equals(experimentClient.
                checkAndReport(Experiment.Definition.OWNER_PHONE_VERIFICATION));

        if (shouldShowPhoneVerification)
            return showPhoneVerification || showAddressField() || showPhoneField() || showSmsField();
        return showAddressField() || showPhoneField() || showSmsField();
    }

    private boolean showPhoneField() {
        // Shown only for new requests from a stored self whose private data has no phone number.
        PersonSummaryWithPrivateData self = data.getSelf();
        return self != null && !self.private_data.has_phone_number && NEW == dataClient.dataModel.getMode();
    }

    private boolean showLocalBlocks() {
        // Refreshes the model and re-evaluates blocks with the true flag so the check sees the
        // latest input; when local hard blocks remain, the validation areas are redrawn and a
        // dialog lists their messages.
        updateDataModel();
        blockHandler.dataModelUpdated(dataClient.dataModel, true);

        List<Block> localHardBlocks = blockHandler.getLocalHardBlocks();

        boolean show = !localHardBlocks.isEmpty();

        if (show) {
            blockListener.onBlock(blockHandler.getCurrentBlocks());

            new AlertDialog.Builder(this)
                    .setTitle(R.string.hard_block_dialog_title)
                    .setMessage(messageFromBlocks(localHardBlocks))
                    .setNegativeButton(R.string.dismiss, closeButtonListener)
                    .show();
        }

        return show;
    }

    private boolean showRecurringToggle() {
        // Recurring toggle needs to be shown if booking is recurring.  Otherwise check if service type supports recurring billing.
        boolean isNowRecurring;
        // For example an originally recurring booking gives true even if its type has no recurring
        // billing, while services present but none matching the current type gives false.
        if (dataClient.dataModel.isOriginallyRecurring()) {
            isNowRecurring = true;
        } else if (dataClient.dataModel.getServices().size() > 0) {
            isNowRecurring = false;
            for (Service s : dataClient.dataModel.getServices()) {
                if (s.type.equals(dataClient.dataModel.getServiceType())) {
                    isNowRecurring = s.type.supports_recurring_billing;
                    break;
                }
            }
        } else {
            isNowRecurring = false;
        }

        return isNowRecurring;
    }

    private boolean showSmsField() {
        // Needs a stored self whose prompt setting allows it, a new request and a country that
        // supports SMS.
        PersonSummaryWithPrivateData self = data.getSelf();
        return self != null && self.private_data.showSmsPrompt() && NEW == dataClient.dataModel.getMode() && countryConfiguration.getSupportsSMS();
    }

    /**
     * Start a new stay form.
     *
     * @param context               the context.
     * @param providerPersonSummary the provider's url.
     * @param serviceType           the service to preselect, may be null.
     * @param requesterPersonUrl    the requester's url.
     */
    public static void start(Context context, String providerPersonSummary, String requesterPersonUrl, @Nullable Service serviceType) {
        // The intent carries only the two urls and an optional service; onCreate builds the model
        // from them after fetching the other person's summary.
        Intent intent = new Intent(context, UpdateStayActivity.class);
        intent.putExtra(EXTRA_PROVIDER, providerPersonSummary);
        intent.putExtra(EXTRA_REQUESTER, requesterPersonUrl);

        if (serviceType != null) {
            intent.putExtra(EXTRA_SERVICE, serviceType);
        }
        context.startActivity(intent);
    }

    /**
     * Start the edit form for an existing conversation
     *
     * @param context context
     * @param dataModel StayDataModel containing stay data
     */
    public static void startFromConversation(Context context, StayDataModel dataModel) {
        context.startActivity(createIntentFromConversation(context, dataModel));
    }

    /**
     * Start a new stay form with data
     *
     * @param context context
     * @param dataModel StayDataModel containing stay data
     */
    @SuppressLint("HardwareIds")
    public static void start(Context context, StayDataModel dataModel) {
        // Unlike the url-based start, this passes a prepared model and sets it to NEW mode on the
        // caller's object before sending it.
        Intent intent = new Intent(context, UpdateStayActivity.class);

        // Prefill the phone number when the permission is granted.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyManager != null) {
                dataModel.setPhone(telephonyManager.getLine1Number());
            }
        }

        dataModel.setMode(NEW);
        intent.putExtra(EXTRA_STAY_DATA, dataModel);
        context.startActivity(intent);
    }

    /**
     * Posts the request in one of two shapes, chosen by whether the schedule view shows the
     * recurring form. On success both reload the current user in the background, store and track
     * the conversation and navigate; on failure only the failed analytics event is sent, with
     * user-facing errors left to commonErrorResponse.
     */
    private void submit() {
        Service service = dataClient.getService();

        // If the service is null, log it and show an error.
        if ((service == null)) {
            PersonSummary provider = dataClient.provider;
            String providerUrl = (provider != null) ? provider.url : null;
            LogManager.Remote.logDevEvent(new DevEvent("Service is null cannot contact").addAttribute("provider", providerUrl));
            Snackbar.make(mainLayout, R.string.error_generic, Snackbar.LENGTH_SHORT).show();
            return;
        }

        // An empty original conversation id is sent as null, so only a real rebook links to an
        // earlier conversation.
        String originalConversationId = dataClient.dataModel.getOriginalConversation();

        if (newStayScheduleView.isShowingRecurring()) {
            // The recurring request normalizes the phone through the formatter; an empty phone is
            // sent as null.
            Task<RecurringConversation> t = client.startPostRecurringRelationships(apiKey.get(),
                    dataClient.getService(),
                    dataClient.dataModel.getRecurringStayDays(),
                    dataClient.dataModel.getStartDate(),
                    dataClient.dataModel.getPets(),
                    Strings.isNullOrEmpty(dataClient.dataModel.getPhone()) ? null : phoneFormatter.normalize(dataClient.dataModel.getPhone()),
                    dataClient.dataModel.getSmsOptOut(),
                    dataClient.dataModel.getRequester(),
                    dataClient.dataModel.getMessage(),
                    Strings.isNullOrEmpty(originalConversationId) ? null : originalConversationId
            );
            ClientHelper.commonErrorResponse(activity, t, mainLayout);
            taskDialogWrapper.fromTask(activity, t);

            // The continuation runs on the UI executor, so navigation and activity starts inside
            // it happen on the main thread.
            Task<Object> continuation = t.continueWith((task) -> {
                if (!task.isFaulted()) {
                    // The current user is refetched and stored so stored private data reflects the
                    // new request.
                    AsyncResult<Self> selfResult = client.startGetMe(apiKey.get());
                    selfResult.next((self1) -> data.storeSelf(self1), RoverExecutors.BACKGROUND_EXECUTOR());
                    ClientHelper.commonErrorResponse(UpdateStayActivity.this, selfResult, mainLayout);

                    RecurringConversation conservationResponse = task.getResult();

                    // The recurring response carries only a link to its active conversation, so
                    // the full conversation is fetched through taskWithRetries with a count of 3;
                    // a fault or cancellation after that becomes an exception, which the error
                    // response below reports.
                    Task<Conversation> conversationTask = TaskHelper.<Conversation>taskWithRetries(3, () -> {
                        // A new token source is made for each attempt.
                        CancellationTokenSource source = new CancellationTokenSource();
                        return client.startGetConversation(apiKey.get(), conservationResponse.active_conversation.url, source.getToken());
                    }).continueWith((returnedTask) -> {
                        boolean success = !returnedTask.isFaulted() && !returnedTask.isCancelled();
                        if (!success) {
                            throw new Exception("Conversation retrieval failed.", returnedTask.getError());
                        }

                        Conversation conversation = returnedTask.getResult();

                        data.storeConversation(conversation);
                        Trackers.get().onNewConversation(activity);
                        navigateToNewConversation(conversation);

                        return conversation;

                    }, uiExecutor);
                    ClientHelper.commonErrorResponse(activity, conversationTask, mainLayout);

                    // Analytics use the recurring response's id and price and are sent right after
                    // the conversation fetch starts, not after it finishes.
                    conversationCreated(conservationResponse.url_id(), conservationResponse.total_price_obj.getIntegerValue(), conservationResponse.total_price_obj.getCurrencyIso(), conservationResponse.active_conversation.creation_data);
                } else {
                    conversationCreationFailed();
                }

                return null;
            }, uiExecutor);

            ClientHelper.commonErrorResponse(activity, continuation, mainLayout);
            taskDialogWrapper.fromTask(activity, continuation);
        } else {
            // The one-time request sends the phone as typed, the attribution token from
            // ButtonMerchant and the active add-ons.
            Task<Conversation> httpRequest = client.startPostConversation(
                    apiKey.get(),
                    dataClient.getService(),
                    dataClient.dataModel.getDates(),
                    dataClient.dataModel.getPets(),
                    Strings.isNullOrEmpty(dataClient.dataModel.getPhone()) ? null : dataClient.dataModel.getPhone(),
                    dataClient.dataModel.getSmsOptOut(),
                    dataClient.dataModel.getRequester(),
                    dataClient.dataModel.getMessage(),
                    Strings.isNullOrEmpty(originalConversationId) ? null : originalConversationId,
                    ButtonMerchant.getAttributionToken(this),
                    dataClient.activeAddOns);
            // Failures of the post show the generic error string on the main layout.
            ClientHelper.commonErrorResponse(httpRequest, getString(R.string.error_generic), mainLayout);
            taskDialogWrapper.fromTask(activity, httpRequest);

            Task<Object> task = httpRequest.continueWith((task1) -> {
                if (!task1.isFaulted()) {
                    AsyncResult<Self> selfResult = client.startGetMe(apiKey.get());
                    selfResult.next((self1) -> data.storeSelf(self1), RoverExecutors.BACKGROUND_EXECUTOR());
                    ClientHelper.commonErrorResponse(UpdateStayActivity.this, selfResult, mainLayout);

                    Conversation conversation = task1.getResult();
                    data.storeConversation(conversation);
                    Trackers.get().onNewConversation(activity);

                    // When the creation data asks for recommended providers, the user goes to
                    // backup provider selection instead of the new conversation.
                    if (conversation.creation_data != null && conversation.creation_data.getShouldShowRecommendedProviders()) {
                        ReactNativeActivity.startActivity(this, ReactNativeActivity.newSelectBackupProviderIntent(this, conversation));
                    } else {
                        navigateToNewConversation(conversation);
                    }

                    conversationCreated(conversation.url_id(), conversation.total_price_obj.getIntegerValue(), conversation.total_price_obj.getCurrencyIso(), conversation.creation_data);

                } else {
                    conversationCreationFailed();
                }
                return null;
            }, uiExecutor);
        }
    }

    /**
     * Three cases: a stored home fills the field; otherwise a hidden row is set up when the
     * current type needs the requester's home; otherwise the row hides when showAddressField says
     * it is not needed. The model is then refreshed and the contact card's visibility recomputed,
     * since it depends on the address row.
     */
    private void updateAddressUI() {
        PersonSummaryWithPrivateData self = data.getSelf();

        if (self != null && self.private_data.hasHome()) {
            PersonAddress address = self.private_data.home;
            addressEditText.setText(Address.singleLine(PersonAddress.toAddress(address)));
        } else if (!(addressLayout.getVisibility() == View.VISIBLE)
                && dataClient.dataModel.getServiceType().location == Service.Type.Location.REQUESTER_HOME) {
            setupAddressUI();
        } else if (!showAddressField()) {
            addressLayout.setVisibility(View.GONE);
        }

        updateDataModel();

        boolean contactCardVisible = showContactCard();
        contactCard.setVisibility(contactCardVisible ? View.VISIBLE : View.GONE);
    }

    private void updateBlockHandler() {
        // The listener is taken off the old handler so its results no longer reach the views.
        if (blockHandler != null) {
            blockHandler.removeListener(blockListener);
        }

        boolean hardSoftBlocksEnabled = this.config.isEnabled(FeatureFlag.SHOW_HARD_SOFT_BLOCKS);
        // Hard and soft blocks are off for edits and while no model is loaded; otherwise they
        // follow the feature flag.
        if (dataClient.dataModel == null || EDIT == dataClient.dataModel.getMode()) {
            hardSoftBlocksEnabled = false;
        }
        blockHandler = new NewStayBlockHandler(this, client, apiKey, hardSoftBlocksEnabled);
        blockHandler.addListener(blockListener);
    }

    /**
     * Update the data model based on the servicePickerView, and the schedule view.
     */
    private void updateDataModel() {
        // Copies every widget into the model between clearing the price and asking for a new one,
        // so the price request is made from the values just copied.
        dataClient.clearPrice();

        enableOrDisableLocalBlocks(hasPressedSend);

        dataClient.dataModel.setServiceType(serviceTypes.getSelected());

        // New requests take pets from the selector; edits take the data client's active pets, set
        // through the per-pet add-on views.
        if (NEW == dataClient.dataModel.getMode()) {
            dataClient.dataModel.setPets(petsSelectorView.getSelectedPets());
        } else {
            dataClient.dataModel.setPets(dataClient.activePets);
        }

        // The address is kept only while the contact card is shown, and phone only while its row
        // is shown; otherwise null is stored.
        if (contactCard.getVisibility() != View.GONE) {
            dataClient.dataModel.setAddress(addressEditText.getText().toString());
        } else {
            dataClient.dataModel.setAddress(null);
        }

        if (phoneLayout.getVisibility() != View.GONE) {
            dataClient.dataModel.setPhone(phoneEditText.getText().toString());
        } else {
            dataClient.dataModel.setPhone(null);
        }

        // The opt-out is written only while its row is visible; otherwise the model keeps its
        // previous value, such as one restored from saved state.
        if (textRow.getVisibility() != View.GONE) {
            dataClient.dataModel.setSmsOptOut(!checkBox.isChecked());
        }

        // A hidden add-on card in a new request clears the active add-ons, so none are sent with
        // the post.
        if (NEW == dataClient.dataModel.getMode() && addOnCard.getVisibility() == View.GONE) {
            dataClient.activeAddOns.clear();
        }

        dataClient.dataModel.setMessage(messageText.getText().toString());

        // Updating the shared holder lets the message generator see the schedule view's new date
        // wording.
        dateMessageHolder.value = newStayScheduleView.getMessage();

        dataClient.dataModel.setShowingRecurring(newStayScheduleView.isShowingRecurring());
        // Only one of recurring days or dates is written, matching the form on screen.
        if (dataClient.dataModel.isShowingRecurring()) {
            dataClient.dataModel.setRecurringStayDays(newStayScheduleView.getDays());
        } else {
            dataClient.dataModel.setDates(newStayScheduleView.getDates());
        }

        CharSequence petNames = petsSelectorView.getSelectedNames();
        dataClient.dataModel.setSelectedPetNames(petNames != null ? petNames.toString() : null);
        // The false flag marks a routine refresh; showLocalBlocks passes true when checking before
        // a save.
        blockHandler.dataModelUpdated(dataClient.dataModel, false);

        dataClient.updatePrice();
    }

    private void updateRecurringText() {
        // The more-info url from the data client is placed into a string resource, which is then
        // placed into one of three templates by service slug: dog walking and on-demand dog
        // walking share one, drop-in has its own, and every other slug uses the general one.
        String helpCenterRecurringBillingUrl = getResources().getString(R.string.recurring_more_info_url, dataClient.recurringMoreInfoUrl);
        Spanned infoMessage = Html.fromHtml(
                "dog-walking".equalsIgnoreCase(dataClient.getService().type.getSlug()) || "on-demand-dog-walking".equalsIgnoreCase(dataClient.getService().type.getSlug()) ?
                        String.format(getResources().getString(R.string.recurring_info_walk), helpCenterRecurringBillingUrl) :
                        "drop-in".equalsIgnoreCase(dataClient.getService().type.getSlug()) ?
                                String.format(getResources().getString(R.string.recurring_info_drop_in), helpCenterRecurringBillingUrl) :
                                String.format(getResources().getString(R.string.recurring_info_other), helpCenterRecurringBillingUrl)
        );

        recurringInfoMessage.setText(infoMessage);
    }

    private void updateScheduleUI() {
        // The recurring form is used only when the stay was originally recurring, the toggle is
        // allowed and recurring days exist; every other case shows the date form with the model's
        // dates.
        boolean showRecurringToggle = showRecurringToggle();

        newStayScheduleView.setSupportsRecurring(showRecurringToggle);
        newStayScheduleView.setServiceType(dataClient.dataModel.getServiceType());

        if (dataClient.dataModel.isOriginallyRecurring() && showRecurringToggle && dataClient.dataModel.getRecurringStayDays() != null) {
            newStayScheduleView.setShowRecurring(true);
            newStayScheduleView.setWeekdays(dataClient.dataModel.getRecurringStayDays());
        } else {
            newStayScheduleView.setShowRecurring(false);
            newStayScheduleView.setDates(dataClient.dataModel.getDates());
        }

        // A booked stay with complete recurring days hides both the start date and the toggle, so
        // its weekly shape is edited in place.
        if (dataClient.dataModel.hasCompleteRecurringStayDays() &&
                dataClient.dataModel.getConversationStatus() == ConversationStatus.BOOKED) {
            newStayScheduleView.hideStartDate();
            newStayScheduleView.hideToggle();
        }

        newStayScheduleView.setVisibility(View.VISIBLE);

        // The movement method makes the links in the recurring text open inside the app.
        recurringInfoMessage.setMovementMethod(makeInAppBrowserLinkMovementMethod());
        updateRecurringText();
    }

    /**
     * Compares existing child views with the new block list: a child tagged with a block still
     * present stays, a tagged child whose block is gone is removed, and blocks left in the copy
     * are the new ones handed to InfoBlockViewHolder. For example views for A and B with blocks
     * now B and C removes A, keeps B and adds C.
     */
    private void updateValidationView(ViewGroup validationViewGroup, View separator, Collection<Block> blocks) {
        List<Block> blocksForValidationView = new ArrayList<>(blocks);
        List<View> validationViewBlocksForRemoval = new ArrayList<>();

        int hardBlocks = 0;
        for (Block b : blocks) {
            if (!b.isLocal) hardBlocks++;
        }

        View ctaBlockView = null;

        for (int i = 0; i < validationViewGroup.getChildCount(); i++) {
            View blockView = validationViewGroup.getChildAt(i);
            Object tag = blockView.getTag();
            if (tag instanceof Block) {
                // List.remove uses equals and drops one match, so each kept view consumes its
                // block from the copy.
                if (!blocksForValidationView.remove(tag)) {
                    validationViewBlocksForRemoval.add(blockView);
                }
            } else {
                // A child with no block tag is taken to be the call-to-action view.
                ctaBlockView = blockView;
            }
        }

        for (View blockView : validationViewBlocksForRemoval) {
            validationViewGroup.removeView(blockView);
        }

        BlockViewHolder blockViewHolder = new InfoBlockViewHolder(blocksForValidationView, validationViewGroup);
        blockViewHolder.bind();
        // The call-to-action text and click handler are set only when there are new blocks; with
        // none, any call-to-action view is removed even if older block views remain.
        if (!blocksForValidationView.isEmpty()) {
            blockViewHolder.setBlockCtaText(blockHandler.getCurrentMobileCta());
            blockViewHolder.setBlockClickListener(view -> onBlockCtaClicked());
        } else if (ctaBlockView != null) {
            validationViewGroup.removeView(ctaBlockView);
        }

        if (separator != null) {
            // The separator follows whether the area still has any child views.
            separator.setVisibility((validationViewGroup.getChildCount() == 0) ? View.GONE : View.VISIBLE);
        }
    }

    private void updateViewWithData(@Nullable final PagedResponse<VerifiedPhoneData> verifiedPhoneData) {
        // Builds or rebuilds the whole form once data is available. Card setup order matters:
        // setupContactCard fixes hasHomeAtStart before updateAddressUI reads it, and
        // updateDataModel runs after every card is set up because it reads their final visibility.
        mainLayout.setVisibility(View.VISIBLE);

        // The price row is hidden in owner mode and for new requests, which matches accept
        // skipping price text for new requests.
        if (dataClient.ownerMode || (NEW == dataClient.dataModel.getMode()))
            priceLayout.setVisibility(View.GONE);
        else
            priceLayout.setVisibility(View.VISIBLE);

        // In the simplified messaging variant a requester starting a new request sees a prompt
        // naming the other person instead of the message card.
        if (!dataClient.isProvider() && config.isInGroup(Experiment.Definition.SIMPLIFIED_CONTACT_MESSAGING, "variant")
                && NEW == dataClient.dataModel.getMode()) {
            messageCard.setVisibility(View.GONE);
            simplifiedMessageGroup.setVisibility(View.VISIBLE);
            simplifiedMessageText.setText(getResources().getString(R.string.contact_sitter_message_prompt, other().short_name));
        } else {
            messageCard.setVisibility(View.VISIBLE);
            simplifiedMessageGroup.setVisibility(View.GONE);
        }

        // Exposure to the messaging experiment is reported for every new request, whichever group
        // it lands in.
        if (NEW == dataClient.dataModel.getMode()) {
            experimentClient.report(Experiment.Definition.SIMPLIFIED_CONTACT_MESSAGING);
        }

        if (dataClient.dataModel.isOriginallyRecurring() && dataClient.dataModel.hasCompleteRecurringStayDays()) {

            // A positive comparison means today is after the start date; for example a booked
            // recurring stay that started yesterday shows the edit warning.
            int localDateComparison = ShortDate.today().compareTo(dataClient.dataModel.getStartDate());
            if (dataClient.dataModel.getConversationStatus() == ConversationStatus.BOOKED
                    && localDateComparison > 0) {
                warningOnEditCard.setVisibility(View.VISIBLE);
            }
        }

        setupServiceCard();
        setupScheduleCard();
        setupContactCard(verifiedPhoneData);
        setupPetsCard();
        updateAddressUI();
        setupAddOnsCard();
        updateDataModel();
        setupListeners();
    }

    private void updateViews() {
        // Phone data is refetched on each call, and its result rebuilds the form through
        // updateViewWithData.
        getPhoneData();
        // The help link is fetched only until one load has succeeded; a success also refreshes the
        // recurring text.
        if (!dataClient.isRecurringInfoUrlReady) {
            compositeDisposable.add(getHowToLink()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(recurringInfoUrl -> {
                        dataClient.recurringMoreInfoUrl = recurringInfoUrl;
                        dataClient.isRecurringInfoUrlReady = true;
                        updateRecurringText();
                    }, e -> {
                        // On failure a fallback in-app web link is stored but the ready flag stays
                        // false, so the next updateViews call tries the lookup again.
                        dataClient.recurringMoreInfoUrl = "petapp://web/?url=" + "https://www.petcare.example/blog/how-recurring-bookings-work/";
                        dataClient.isRecurringInfoUrlReady = false;
                    })
            );
        }
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return androidInjector;
    }

    public View createView(final LayoutInflater inflater,
                           final ViewGroup container,
                           Bundle savedInstanceState) {

        // A model saved by onSaveInstanceState replaces the one already in the data client.
        if (savedInstanceState != null) {
            dataClient.dataModel = savedInstanceState.getParcelable(EXTRA_STAY_DATA);
        }

        // inflate the layout for the fragment and bind view elements
        View rootView =
                new RoverFragmentHelper(null)
                        .addActionBar(inflater.inflate(R.layout.fragment_update_stay,
                                container,
                                false));
        // Binding must happen here, before any card setup, because the setup methods use the bound
        // views.
        ButterKnife.bind(this, rootView);

        // The data client shows its snackbars on the main layout.
        dataClient.setSnackBarView(mainLayout);

        this.rootView = rootView;
        return rootView;
    }

    protected InAppBrowserLinkMovementMethod makeInAppBrowserLinkMovementMethod() {
        // Links open through the deep link launcher and the web view launcher from the base
        // activity.
        WebViewLauncher webViewLauncher = getWebViewLauncher();
        return new InAppBrowserLinkMovementMethod(this, deepLinkLauncher, webViewLauncher);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == EDIT_ADDRESS) {
            updateAddressUI();
        }
        if (requestCode == Constants.REQUEST_EDIT_PET) {

            // A returned pet is added to the full list if absent and selected, and the pet names
            // in the model are refreshed.
            if (data != null && data.hasExtra("pet")) {

                Pet pet = (Pet) data.getSerializableExtra("pet");

                List<Pet> allPets = dataClient.dataModel.getAllPets();
                if (!allPets.contains(pet)) {
                    allPets.add(pet);
                }

                dataClient.dataModel.setAllPets(allPets);
                dataClient.dataModel.addSelectedPet(pet);

                CharSequence selectedPetsNames = petsSelectorView.getSelectedNames();
                dataClient.dataModel.setSelectedPetNames(selectedPetsNames == null ? null : selectedPetsNames.toString());
                // Tagging the message IGNORE_CHANGE makes the next regeneration overwrite it even
                // after a user edit, so the text picks up the new pet; the generator then returns
                // the tag to AUTOMATIC.
                messageText.setTag(MessageTextGenerator.IGNORE_CHANGE);
                petsSelectorView.updatePets(pet);
            }
        } else if (requestCode == Constants.REQUEST_ADD_OR_VALIDATE_PHONE_NUMBER) {
            // The verification screen may have changed the phone, so phone data is reloaded and
            // the form rebuilt.
            getPhoneData();
        }
    }

    /********************************************
     * Activity Lifecycle
     *******************************************/

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injects through setComponent only when the injected fields are still empty.
        if (data == null) {
            setComponent(new UpdateStayActivityModule(this));
        }

        LocalBroadcastManager.getInstance(this).registerReceiver(
                broadcastReceiver,
                new IntentFilter("add-pet"));

        // A handler is built before any model load; the new-request path builds another once its
        // model exists.
        updateBlockHandler();

        if (dataClient.dataModel != null && EDIT == dataClient.dataModel.getMode()) {
            // Edits with a loaded model wait for the data client's status and then fetch the
            // provider's enhanced add-ons; onSuccessTask skips the fetch on a failed status and
            // passes the fault on.
            dataClient
                    .status()
                    .onSuccessTask((task1) -> {
                        ModelBase provider = dataClient.dataModel.getProvider();

                        ApiKey key = data.getApiKey();

                        if (provider != null && provider.url != null) {
                            return client.startGetEnhancedAddOns(key, provider.url);
                        } else {
                            return Task.forError(new IllegalStateException("Provider is null"));
                        }

                    })
                    .continueWith((connection -> {
                        if (connection.isFaulted()) {
                            logErrorAndFinish("update_stay_edit_loading_failed", R.string.unexpected_network_error, connection.getError());
                        } else if (connection.getResult() != null) {
                            setContentView(createView(getLayoutInflater(), null, savedInstanceState));

                            dataClient.dataModel.setEnhancedAddOns(connection.getResult().results);

                            setupToolbar(rootView);
                            updateViews();
                        }
                        return null;
                    }), uiExecutor);

        } else {
            setContentView(createView(getLayoutInflater(), null, savedInstanceState));

            // No model yet: it is built from the intent's urls after fetching the other person's
            // summary.
            if (dataClient.dataModel == null) {
                Intent intent = getIntent();

                if (intent == null) {
                    logErrorAndFinish("update_stay_null_intent", R.string.error_generic, null);
                    return;
                }

                final String providerUrl = intent.getStringExtra(EXTRA_PROVIDER);
                final String requesterUrl = intent.getStringExtra(EXTRA_REQUESTER);
                final Service service = (Service) intent.getSerializableExtra(EXTRA_SERVICE);
                final Self selfUrl = data.getSelf();
                final String selfId = selfUrl != null ? selfUrl.url : null;

                // Any missing url or stored self ends the form before a request is made.
                if (selfId == null || providerUrl == null || requesterUrl == null || selfUrl == null) {
                    logErrorAndFinish("update_stay_null_person_data", R.string.error_generic, null);
                    return;
                }

                // The other person is whichever of provider and requester is not the current user.
                final String otherUrl = !selfId.equals(providerUrl) ? providerUrl : requesterUrl;

                Task<PersonSummary> task = client.startGetPersonSummary(data.getApiKey(), otherUrl).asTask();

                Task<Object> updateTask = task
                        .<EnhancedAddOnsResponse>continueWithTask((connection) -> {
                            PersonSummary other = connection.getResult();

                            // If there's no person summary, finish this activity.
                            if (connection.isFaulted() || other == null) {
                                logErrorAndFinish("update_stay_new_loading_failed", R.string.unexpected_network_error, connection.getError());
                                return null;
                            }

                            // The current user is the requester when the fetched person is the
                            // provider named in the intent.
                            boolean isMyselfRequester = providerUrl.equals(other.url);
                            PersonSummary requester = isMyselfRequester ? selfUrl : other;
                            PersonSummary provider = isMyselfRequester ? other : selfUrl;

                            // Services are left unfiltered when the current user is the provider.
                            boolean filterForProvider = !isMyselfRequester;
                            StayDataModel stayDataModel = new StayDataModel(provider, requester);
                            // The list starts with the provider's approved, browsable services.
                            List<Service> services = provider.getServices(ServiceFilter.APPROVED, ServiceFilter.BROWSABLE);
                            stayDataModel.setServices(services);
                            filterServices(stayDataModel, filterForProvider);

                            // An explicit service wins; otherwise the first service of the
                            // unfiltered list is taken. With no services and no explicit service,
                            // the form shows a toast and closes.
                            Service serviceObj = null;
                            if (services.isEmpty()) {
                                if (service != null) {
                                    serviceObj = service;
                                } else {
                                    Toast.makeText(getApplicationContext(), R.string.user_has_no_services, Toast.LENGTH_SHORT).show();
                                    finish();
                                    return null;

                                }
                            } else if (service != null) {
                                serviceObj = service;
                            } else {
                                // Select the first one by default if no service was provided.
                                serviceObj = services.get(0);
                            }

                            Service.Type type = serviceObj.type;

                            if (type != null) {
                                // Set the service type and schedule view.
                                stayDataModel.setServiceType(type);
                                // Recurring scheduling is shown by default when the type supports
                                // recurring billing, as a new request.
                                stayDataModel.setShowingRecurring(type.supports_recurring_billing);
                                stayDataModel.setOriginallyRecurring(false);
                                stayDataModel.setRecurringStayDays(new RecurringStayDays());

                                if (provider.url != null && requester.pets != null) {
                                    List<Pet> petsForStayDataModel;

                                    // Dog walking preselects only non-cat pets while the full list
                                    // still holds them all; for example a dog and a cat gives the
                                    // dog selected and both listed.
                                    if (stayDataModel.getServiceType() != null && ServiceTypeFromSlug.getServiceType(stayDataModel.getServiceType()) == ServiceTypeSlug.DOG_WALKING) {
                                        petsForStayDataModel = new ArrayList<>();
                                        for (Pet pet : requester.pets) {
                                            if (pet.pet_type != PetType.CAT) {
                                                petsForStayDataModel.add(pet);
                                            }
                                        }
                                    } else {
                                        petsForStayDataModel = requester.pets;
                                    }

                                    stayDataModel.setAllPets(requester.pets);
                                    stayDataModel.setPets(petsForStayDataModel);


                                    // The model is installed before the add-ons fetch so the
                                    // continuation below can attach add-ons to it.
                                    dataClient.dataModel = stayDataModel;

                                    return client.startGetEnhancedAddOns(data.getApiKey(), provider.url);

                                } else {
                                    logErrorAndFinish("update_stay_invalid_person_data", R.string.error_generic, null);
                                    return null;
                                }
                            } else {
                                Toast.makeText(getApplicationContext(), R.string.user_has_no_services, Toast.LENGTH_SHORT).show();
                                finish();
                                return null;
                            }


                        }).continueWith((connection) -> {
                            // Add-ons are attached only on success; the handler is rebuilt so its
                            // block settings match the new model, then the toolbar and data load
                            // follow.
                            if (!connection.isFaulted() && connection.getResult() != null) {
                                dataClient.dataModel.setEnhancedAddOns(connection.getResult().results);
                            }

                            updateBlockHandler();
                            setupToolbar(rootView);
                            updateViews();
                            return null;
                        }, uiExecutor);
                ClientHelper.commonErrorResponse(this, updateTask, mainLayout);
                AsyncTaskWithDialog.fromTask(UpdateStayActivity.this, updateTask);

            } else {
                // An existing new-request model is filtered as for a requester before the views
                // load.
                filterServices(dataClient.dataModel, false);

                updateViews();

                setupToolbar(rootView);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Undoes the registration from onCreate.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Detaches the listener so block results stop updating views while paused; onResume builds
        // a new handler and reattaches it.
        if (blockHandler != null) {
            blockHandler.removeListener(blockListener);
        }

        if (messageText != null) {
            // Drops any pending delayed scroll.
            messageText.removeCallbacks(scrollToMessage);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        updateBlockHandler();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (outState == null) {
            outState = new Bundle();
        }

        // The model goes under the stay data key, which createView reads back on recreation.
        Bundle dataModelBundle = new Bundle();
        dataModelBundle.putParcelable(EXTRA_STAY_DATA, dataClient.dataModel);

        outState.putAll(dataModelBundle);
        super.onSaveInstanceState(outState);
    }

    void setComponent(UpdateStayActivityModule module) {
        this.module = module;

        // Builds a subcomponent from the application component and injects the activity fields.
        component = RoverApplication.component(this).plus(module);
        component.inject(this);
    }

    @Override
    protected void updateAnalyticsValues() {
        // Page category and screen name come from the mode and role: edits are in inbox as
        // provider or client, and new requests are in contact toward a client or a provider.
        if (dataClient.dataModel != null && EDIT == dataClient.dataModel.getMode()) {
            pageCategory = "inbox";
            if (isProvider()) {
                screenName = "editor-as-provider";
            } else {
                screenName = "editor-as-client";
            }
        } else {
            pageCategory = "contact";
            if (isProvider()) {
                screenName = "contact-a-client";
            } else {
                screenName = "contact-a-provider";
            }
        }
    }

    @Override
    public void accept(StayDataClient stayDataClient) {
        // New requests hide the price row, so price updates are ignored for them.
        if (NEW == dataClient.dataModel.getMode()) {
            return;
        }

        String totalPriceString = RoverCurrencyUtils.formatCurrency(
                stayDataClient.total.getAmount(),
                stayDataClient.total.getCurrencyIso());

        // A recurring schedule shows the formatted total through the per-week string.
        if (newStayScheduleView.isShowingRecurring()) {
            totalPriceString = getString(R.string.per_week_fmt, totalPriceString);
        }

        totalPriceText.setText(totalPriceString);
    }

    protected static class MessageTextGenerator {
        /**
         * Plain objects used only as identity markers and compared with ==.
         */
        static final Object AUTOMATIC = new Object();
        static final Object IGNORE_CHANGE = new Object();

        private final RoverData data;
        private final CardView messageCard;
        private final EditText messageText;
        private final StayDataModel dataModel;
        private final DateMessageHolder dateMessageHolder;
        private final Runnable scrollCallback;
        private final boolean shouldDisplayMessage;
        private final boolean recurringBilling;

        MessageTextGenerator(RoverData data,
                             CardView messageCard,
                             EditText messageText,
                             StayDataModel dataModel,
                             DateMessageHolder dateMessageHolder) {
            // Defaults to no scroll callback, full card handling and no recurring billing wording.
            this(data,
                    messageCard,
                    messageText,
                    dataModel,
                    dateMessageHolder,
                    null, true, false);
        }

        MessageTextGenerator(RoverData data,
                             CardView messageCard,
                             EditText messageText,
                             StayDataModel dataModel,
                             DateMessageHolder dateMessageHolder,
                             Runnable scrollCallback,
                             boolean shouldDisplayMessage,
                             boolean recurringBilling) {
            this.data = data;
            this.messageCard = messageCard;
            this.messageText = messageText;
            this.dataModel = dataModel;
            this.dateMessageHolder = dateMessageHolder;
            this.scrollCallback = scrollCallback;
            this.shouldDisplayMessage = shouldDisplayMessage;
            this.recurringBilling = recurringBilling;

            // The field starts in AUTOMATIC, so the first generated message is written.
            messageText.setTag(AUTOMATIC);
        }

        public String generateMessageText() {
            // Returns null while no date wording or no pets are selected, which the caller takes
            // as a reason to hide the card.
            String generatedMessageText = null;
            if (dateMessageHolder.value == null
                    || dataModel.getPets().size() == 0) {
                generatedMessageText = null;
                return generatedMessageText;
            }

            Self self = data.getSelf();

            Person requester = dataModel.getRequester();
            Person provider = dataModel.getProvider();

            // Extending a stay uses a template naming the other person and the current user;
            // otherwise the requester gets a service-specific template with pet names and dates,
            // and anyone else gets the provider template.
            if (self != null && dataModel.isExtendingExisting()) {
                Person other = self.url.equals(requester.url) ? provider : requester;
                generatedMessageText =
                        messageText.getResources().getString(
                                R.string.default_message_extending_existing_stay,
                                other.first_name, self.first_name);

            } else if (self != null && self.equals(dataModel.getRequester())) {
                // Recurring schedules pick a template by slug and the recurring billing setting;
                // one-time schedules pick by slug alone.
                int templateId = dataModel.isShowingRecurring() ? RoverTextUtils
                    .getDefaultRecurringRequesterMessageByServiceShortName(dataModel.getServiceType().getSlug(), recurringBilling) :
                    RoverTextUtils
                    .getDefaultRequesterMessageByServiceShortName(dataModel.getServiceType().getSlug());
                generatedMessageText =
                    messageText.getResources().getString(templateId,
                        dataModel.getSelectedPetNames(), dateMessageHolder.value);
            } else {
                generatedMessageText =
                        messageText.getResources().getString(
                                R.string.default_message_provider,
                                requester.first_name, provider.first_name);
            }
            return generatedMessageText;
        }

        void updateMessageContent() {
            String message = generateMessageText();

            // When the card is not managed here, the text is written as is, null included, with no
            // tag check.
            if (!shouldDisplayMessage) {
                messageText.setText(message);
                return;
            }

            boolean shouldHide = (message == null);

            int visibility = shouldHide ? View.GONE : View.VISIBLE;
            // Visibility is changed only when it differs, and the scroll is posted 800 ms after
            // the card appears.
            if (messageCard.getVisibility() != visibility) {
                messageCard.setVisibility(visibility);
                if (visibility == View.VISIBLE && scrollCallback != null) {
                    messageText.postDelayed(scrollCallback, 800);
                }
            }

            if (!shouldHide) {
                // Text is replaced only while auto-fill is on or the generator's last write is
                // pending; setTextKeepState keeps the cursor and selection, and focus is suspended
                // while the text is swapped.
                if (messageText.getTag() == AUTOMATIC || messageText.getTag() == IGNORE_CHANGE) {
                    messageText.setTag(IGNORE_CHANGE);
                    messageText.setFocusable(false);
                    messageText.setTextKeepState(message);
                    messageText.setFocusable(true);
                    messageText.setFocusableInTouchMode(true);
                }
            }
        }

        void updateMessageTag() {
            // A change seen while AUTOMATIC came from the user, so auto-fill stops; a change seen
            // while IGNORE_CHANGE came from the generator, so auto-fill resumes.
            if (messageText.getTag() == AUTOMATIC) {
                messageText.setTag(null);
            } else if (messageText.getTag() == IGNORE_CHANGE) {
                messageText.setTag(AUTOMATIC);
            }
        }
    }

    /**
     * A mutable box shared by the activity and the generator, so date wording written by
     * updateDataModel is seen by a generator built earlier.
     */
    static class DateMessageHolder {
        public String value;

        DateMessageHolder(String message) {
            value = message;
        }
    }

}
