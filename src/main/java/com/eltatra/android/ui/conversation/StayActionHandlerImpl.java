/*
 * Keeps one list of allowed stay actions in step with the conversation held in
 * ConversationLiveData, and carries out the action the user picks. Each change to the live data
 * reaches the observer, which runs updateActions; that rebuilds the list in computeActions and
 * notifies listeners only when the list or the conversation object differs. performAction sends
 * each action to a method that opens an API link, shows a dialog or activity, or posts a status
 * change. A posted status change writes the updated conversation back into the live data, so the
 * list is rebuilt again. Destroying the lifecycle disposes pending requests and drops all
 * listeners.
 */
package com.eltatra.android.ui.conversation;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import com.google.android.material.snackbar.Snackbar;
import com.eltatra.android.R;
import com.eltatra.android.api.ClientHelper;
import com.eltatra.android.RoverData;
import com.eltatra.android.config.Config;
import com.eltatra.android.conversation.ConversationDataHelper;
import com.eltatra.android.conversation.ConversationLiveData;
import com.eltatra.android.deeplink.DeepLinkLauncher;
import com.eltatra.android.messaging.STCHelper;
import com.eltatra.android.requesteditor.RequestEditorActivity;
import com.eltatra.android.storage.repositories.TodayDashboardRepository;
import com.eltatra.android.tracking.ExperimentClient;
import com.eltatra.android.ui.conversation.archive.ArchiveReasonDialogFragment;
import com.eltatra.android.ui.conversation.archive.ArchiveReasonPresenter;
import com.eltatra.android.ui.conversation.archive.SnackbarPresentation;
import com.eltatra.android.ui.inbox.v1.touch.ArchivePrompt;
import com.eltatra.android.ui.servicedelivery.ServiceDeliveryDataClient;
import com.eltatra.android.ui.stay.StayDataModel;
import com.eltatra.android.ui.stay.StayDetailsDialog;
import com.eltatra.android.ui.stay.UpdateStayActivity;
import com.eltatra.android.ui.web.WebViewLauncher;
import com.eltatra.android.utils.LoginHelper;
import com.eltatra.android.utils.NetworkConnection;
import com.eltatra.android.utils.date.UIDates;
import com.eltatra.android.utils.rx.RoverSchedulers;
import com.eltatra.api.Client;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.models.BookingRequestStatus;
import com.eltatra.api.models.Conversation;
import com.eltatra.api.models.Experiment;
import com.eltatra.api.models.StayStatus;
import com.eltatra.api.urls.BaseUrlsClient;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import javax.inject.Inject;

import io.reactivex.disposables.CompositeDisposable;

/**
 * StayActionHandler for the conversation on screen. It follows the ConversationLiveData for as
 * long as the given lifecycle lives, works out which stay actions the signed-in user may take
 * (from the conversation's status, the user's side and the actions the API offers) and tells its
 * listeners whenever that set changes. Actions that the API describes with a link
 * (checkout, price details, cancellation, reviews, modification details) open that link.
 */
public class StayActionHandlerImpl implements StayActionHandler {

    /** Request code of the archive reason dialog (see ArchivePrompt, which passes Gravity.CENTER). */
    static final int ARCHIVE_REASON_REQUEST_CODE = 17;

    /**
     * Reloaded next to the live data each time the stay changes, so the helper's view of the
     * conversation keeps up.
     */
    private final ConversationDataHelper conversationDataHelper;
    private final ConversationLiveData conversationLiveData;
    /**
     * Null when the instance comes from the first public constructor.
     */
    @Nullable private final ServiceDeliveryDataClient serviceDeliveryDataClient;
    private final AppCompatActivity activity;
    private final RoverData data;
    private final Client client;
    private final ExternalCalls externalCalls;
    private final Config config;
    private final UIDates uiDates;
    private final ExperimentClient experimentClient;
    /**
     * Nullable because the second public constructor takes it from ExternalCalls, whose fields are
     * injected one by one.
     */
    @Nullable private final STCHelper stcHelper;
    private final BaseUrlsClient baseUrlsClient;
    private final TodayDashboardRepository todayDashboardRepository;
    private final StayActionHandlerRepository stayActionHandlerRepository;
    private final RoverSchedulers roverSchedulers;
    private final Lifecycle lifecycle;
    private final ArchiveReasonPresenter archiveReasonPresenter;

    /**
     * A copy-on-write set ignores duplicate registrations and lets a listener add or remove itself
     * inside onActionsChanged while the loop in updateActions is still iterating.
     */
    private final Set<Listener> listeners = new CopyOnWriteArraySet<>();
    /**
     * Holds the status updates in flight; cleared on ON_DESTROY, so a late response cannot touch
     * the live data or the activity after that.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * The delivered value is ignored: updateActions reads the live data's current value through
     * getConversation, which is the same object.
     */
    private final Observer<Conversation> conversationObserver = conversation -> updateActions();

    /**
     * The last result of computeActions, returned as is by getValidActions.
     */
    private BookingActions validActions = new BookingActions();

    public StayActionHandlerImpl(ConversationDataHelper conversationDataHelper,
                                 ConversationLiveData conversationLiveData,
                                 AppCompatActivity activity,
                                 RoverData data,
                                 Client client,
                                 ExternalCalls externalCalls,
                                 Config config,
                                 UIDates uiDates,
                                 ExperimentClient experimentClient,
                                 STCHelper stcHelper,
                                 BaseUrlsClient baseUrlsClient,
                                 TodayDashboardRepository todayDashboardRepository,
                                 StayActionHandlerRepository stayActionHandlerRepository,
                                 RoverSchedulers roverSchedulers,
                                 Lifecycle lifecycle,
                                 ArchiveReasonPresenter archiveReasonPresenter) {
        // Passes null for the service delivery client and keeps the STC helper it was given.
        this(conversationDataHelper, conversationLiveData, null, activity, data, client, externalCalls, config,
                uiDates, experimentClient, stcHelper, baseUrlsClient, todayDashboardRepository,
                stayActionHandlerRepository, roverSchedulers, lifecycle, archiveReasonPresenter);
    }

    public StayActionHandlerImpl(ConversationDataHelper conversationDataHelper,
                                 ConversationLiveData conversationLiveData,
                                 ServiceDeliveryDataClient serviceDeliveryDataClient,
                                 AppCompatActivity activity,
                                 RoverData data,
                                 Client client,
                                 ExternalCalls externalCalls,
                                 Config config,
                                 UIDates uiDates,
                                 ExperimentClient experimentClient,
                                 BaseUrlsClient baseUrlsClient,
                                 TodayDashboardRepository todayDashboardRepository,
                                 StayActionHandlerRepository stayActionHandlerRepository,
                                 RoverSchedulers roverSchedulers,
                                 Lifecycle lifecycle,
                                 ArchiveReasonPresenter archiveReasonPresenter) {
        // Takes the STC helper from externalCalls, so that object's fields must already be
        // injected when it is passed in.
        this(conversationDataHelper, conversationLiveData, serviceDeliveryDataClient, activity, data, client,
                externalCalls, config, uiDates, experimentClient, externalCalls.stcHelper, baseUrlsClient,
                todayDashboardRepository, stayActionHandlerRepository, roverSchedulers, lifecycle,
                archiveReasonPresenter);
    }

    private StayActionHandlerImpl(ConversationDataHelper conversationDataHelper,
                                  ConversationLiveData conversationLiveData,
                                  @Nullable ServiceDeliveryDataClient serviceDeliveryDataClient,
                                  AppCompatActivity activity,
                                  RoverData data,
                                  Client client,
                                  ExternalCalls externalCalls,
                                  Config config,
                                  UIDates uiDates,
                                  ExperimentClient experimentClient,
                                  @Nullable STCHelper stcHelper,
                                  BaseUrlsClient baseUrlsClient,
                                  TodayDashboardRepository todayDashboardRepository,
                                  StayActionHandlerRepository stayActionHandlerRepository,
                                  RoverSchedulers roverSchedulers,
                                  Lifecycle lifecycle,
                                  ArchiveReasonPresenter archiveReasonPresenter) {
        this.conversationDataHelper = conversationDataHelper;
        this.conversationLiveData = conversationLiveData;
        this.serviceDeliveryDataClient = serviceDeliveryDataClient;
        this.activity = activity;
        this.data = data;
        this.client = client;
        this.externalCalls = externalCalls;
        this.config = config;
        this.uiDates = uiDates;
        this.experimentClient = experimentClient;
        this.stcHelper = stcHelper;
        this.baseUrlsClient = baseUrlsClient;
        this.todayDashboardRepository = todayDashboardRepository;
        this.stayActionHandlerRepository = stayActionHandlerRepository;
        this.roverSchedulers = roverSchedulers;
        this.lifecycle = lifecycle;
        this.archiveReasonPresenter = archiveReasonPresenter;

        // Follows the conversation while the lifecycle is at least started; the observer and the
        // pending requests go away when it is destroyed.
        conversationLiveData.observe(() -> lifecycle, conversationObserver);
        lifecycle.addObserver(new androidx.lifecycle.LifecycleEventObserver() {
            @Override
            public void onStateChanged(androidx.lifecycle.LifecycleOwner source, Lifecycle.Event event) {
                // LiveData removes its own observer when the lifecycle is destroyed; this handles
                // what it does not, the pending requests and the listeners.
                if (event == Lifecycle.Event.ON_DESTROY) {
                    compositeDisposable.clear();
                    listeners.clear();
                }
            }
        });
        // The observer gets values only once the lifecycle is started, so this fills validActions
        // from whatever the live data already holds. No listener can be registered yet, so nobody
        // is notified.
        updateActions();
    }

    /**
     * Run by member injection after the constructor, this recomputes once more so the list
     * reflects the state after injection.
     */
    @Inject
    void afterInject() {
        updateActions();
    }

    // ---- actions ----

    @Override
    public void performAction(Action action) {
        // Any Action without a case here does nothing.
        switch (action) {
            case CHECKOUT:
            case BOOK:
            case BOOK_OWNER:
                book();
                break;
            case BOOK_SITTER:
                bookOrAcceptIfRequester();
                break;
            case EDIT_UNBOOKED:
            case EDIT_BOOKED:
                edit();
                break;
            case EDIT_CANCEL_BOOKED:
                // The false and null arguments are passed to the sheet as they are; this path
                // needs no other state.
                new ModifyBookingActionSheet(activity, getConversation(), false,
                        externalCalls.networkConnection, null).show();
                break;
            case VIEW_MODIFICATIONS:
                handleEditModificationAction();
                break;
            case ACCEPT_BOOKING:
            case ACCEPT_MODIFICATION:
                accept();
                break;
            case DECLINE_REQUEST_TO_BOOK:
            case DECLINE_MODIFICATION:
            case CANCEL_REQUEST_TO_BOOK:
            case CANCEL_MODIFICATION:
                cancelOrDeclineRequestToBook();
                break;
            case CANCEL_BOOKED_STAY:
                cancelBookedStay();
                break;
            case REVIEW:
            case REVIEW_OR_TIP:
                review();
                break;
            case ARCHIVE:
                // The activity's content root is the view passed to archive.
                archive(activity.findViewById(android.R.id.content));
                break;
            case UNARCHIVE:
                unarchive();
                break;
            case VIEW_CARE:
                seeCareInstructions();
                break;
            case VIEW_DETAILS:
                showDetails();
                break;
            case VIEW_MODIFY_RECURRING_SCHEDULE:
                showModifyRecurringSchedule();
                break;
            case SEE_IN_TODAY:
                seeInToday();
                break;
        }
    }

    @Override
    public void performAction(final String actionString) throws IllegalArgumentException {
        // A null string and a string that matches no Action both end in the exception below,
        // before anything runs.
        final Action action = actionString == null ? null : Action.findActionForApiString(actionString);
        if (action == null) {
            throw new IllegalArgumentException("unknown stay action: " + actionString);
        }
        performAction(action);
    }

    @Override
    public void onDialogResult(final int requestCode, int resultCode, @Nullable final Intent data) {
        // Cancelled or failed dialogs change nothing and trigger no reload.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // The reason list is read only for the archive reason request; results for other request
        // codes go straight to the reload below.
        if (requestCode == ARCHIVE_REASON_REQUEST_CODE && data != null
                && data.hasExtra(ArchiveReasonDialogFragment.EXTRA_REASONS)) {
            ArrayList<String> reasons = data.getStringArrayListExtra(ArchiveReasonDialogFragment.EXTRA_REASONS);
            View root = activity.findViewById(android.R.id.content);
            // The success snackbar appears only with at least two reasons and an attached content
            // view; with one reason, or none, only the reload happens.
            if (reasons != null && reasons.size() >= 2 && root != null) {
                SnackbarPresentation presentation = archiveReasonPresenter.createSuccessSnackBar(reasons, "", activity);
                Snackbar.make(root, presentation.getSnackbarText(), presentation.getLength()).show();
            }
        }
        // Whatever the dialog changed (archive, booking, modification), the stay is loaded again.
        reload();
    }

    /**
     * Repository lookups keyed by the stay id; hasVisitInToday also feeds the SEE_IN_TODAY check
     * in computeActions.
     */
    @Override
    public boolean hasVisitPrecommittedOrSending(final String currentStayId) {
        return todayDashboardRepository.hasVisitPrecommitedOrSending(currentStayId);
    }

    @Override
    public boolean hasVisitInProgress(String currentStayId) {
        return todayDashboardRepository.hasVisitInProgress(currentStayId);
    }

    @Override
    public boolean hasVisitInToday(String currentStayId) {
        return todayDashboardRepository.hasVisitToday(currentStayId);
    }

    @Override
    public BookingActions getValidActions() {
        return validActions;
    }

    @Nullable
    @Override
    public Conversation getConversation() {
        return conversationLiveData.getValue();
    }

    @Override
    public void book() {
        Conversation conversation = getConversation();
        if (conversation == null) return;
        // A checkout link from the API wins; without one, booking is posted as an ACCEPTED status
        // update.
        if (conversation.checkout_action != null) {
            openLink(conversation.checkout_action);
        } else {
            updateStatus(conversation, BookingRequestStatus.ACCEPTED);
        }
    }

    @Override
    public void showPriceDetails() {
        Conversation conversation = getConversation();
        if (conversation != null && conversation.price_details_action != null) {
            openLink(conversation.price_details_action);
        }
    }

    @Override
    public void bookOrAcceptIfRequester() {
        Conversation conversation = getConversation();
        if (conversation == null) return;
        // The requester takes the book path, checkout link or ACCEPTED; the other side is always
        // sent through accept.
        if (conversation.isRequester(apiKey())) {
            book();
        } else {
            accept();
        }
    }

    @Override
    public void accept() {
        Conversation conversation = getConversation();
        if (conversation != null) {
            updateStatus(conversation, BookingRequestStatus.ACCEPTED);
        }
    }

    @Override
    public void cancelOrDeclineRequestToBook() {
        Conversation conversation = getConversation();
        if (conversation != null) {
            updateStatus(conversation, BookingRequestStatus.DECLINED);
        }
    }

    @Override
    public void cancelBookedStay() {
        Conversation conversation = getConversation();
        if (conversation == null) return;
        // Same pattern as book: the API's cancellation link if present, else a DECLINED status
        // update.
        if (conversation.cancel_stay_action != null) {
            openLink(conversation.cancel_stay_action);
        } else {
            updateStatus(conversation, BookingRequestStatus.DECLINED);
        }
    }

    @Override
    public void review() {
        Conversation conversation = getConversation();
        if (conversation != null && conversation.reviews_action != null) {
            openLink(conversation.reviews_action);
        }
    }

    @Override
    public void archive(final View v) {
        Conversation conversation = getConversation();
        if (conversation == null) return;
        // Archive completion and unarchive completion both reload the stay; a cancelled prompt
        // leaves it as it was.
        new ArchivePrompt(data, config, experimentClient, new ArchivePrompt.ArchiveCallback() {
            @Override
            public void onArchiveComplete(Conversation[] conversations) {
                reload();
            }

            @Override
            public void onArchiveCancelled(Conversation[] conversations) {
            }

            @Override
            public void onUnarchiveComplete(Conversation[] conversations) {
                reload();
            }
        }, conversation).show(activity, apiKey(), this::reload, null);
    }

    @Override
    public void unarchive() {
        Conversation conversation = getConversation();
        if (conversation == null) return;
        // The reload starts as soon as the call returns, without waiting for any result from it.
        ArchivePrompt.Unarchive(activity, apiKey(), data, conversation);
        reload();
    }

    @Override
    public void seeCareInstructions() {
        Conversation conversation = getConversation();
        if (conversation != null) {
            new CareInstructionDialog(activity, conversation).show();
        }
    }

    @Override
    public void seeInToday() {
        Conversation conversation = getConversation();
        if (conversation != null) {
            // The deep link is built from the conversation's url_id.
            externalCalls.deepLinkLauncher.launch(activity, "rover://today/" + conversation.url_id());
        }
    }

    @Override
    public void showDetails() {
        Conversation conversation = getConversation();
        if (conversation != null) {
            new StayDetailsDialog(activity, conversation).show();
        }
    }

    @Override
    public void showModifyRecurringSchedule() {
        Conversation conversation = getConversation();
        if (conversation != null) {
            openBookingForm(conversation);
        }
    }

    @Override
    public void edit() {
        Conversation conversation = getConversation();
        if (conversation == null) return;
        // A missing connection helper counts as connected; only a helper that reports no
        // connection shows its dialog and stops the edit.
        if (externalCalls.networkConnection != null && !externalCalls.networkConnection.isConnected()) {
            externalCalls.networkConnection.showDialogIfNotConnected(activity, false);
            return;
        }
        openBookingForm(conversation);
    }

    /** The booking form on the conversation's stay: the request editor when it is rolled out, else the legacy form. */
    private void openBookingForm(Conversation conversation) {
        // The request editor opens only when the experiment returns exactly "variant"; any other
        // value, null included, opens UpdateStayActivity.
        if ("variant".equals(experimentClient.checkAndReport(Experiment.Definition.ROLLOUT_ANDROID_CONVERSATION_CREATE))) {
            RequestEditorActivity.start(activity, new StayDataModel(conversation));
        } else {
            UpdateStayActivity.startFromConversation(activity, new StayDataModel(conversation));
        }
    }

    @Override
    public void handleEditModificationAction() {
        Conversation conversation = getConversation();
        if (conversation == null) return;
        // The details link is used only while a modification is pending and the link exists;
        // otherwise this falls back to edit, with its connectivity check.
        if (conversation.isModificationPending() && conversation.modificationDetailsActionUrl != null) {
            openLink(conversation.modificationDetailsActionUrl);
        } else {
            edit();
        }
    }

    @Override
    public void addListener(Listener callback) {
        listeners.add(callback);
    }

    @Override
    public void removeListener(Listener callback) {
        listeners.remove(callback);
    }

    // ---- state ----

    private ApiKey apiKey() {
        return data.getApiKey();
    }

    /**
     * Both sources are refreshed; a new value in the live data comes back through the observer and
     * rebuilds the actions.
     */
    private void reload() {
        conversationLiveData.reloadFromAPI();
        conversationDataHelper.reload();
    }

    /** Links from the API are deep links (rover://...) or pages of the web site. */
    private void openLink(String link) {
        if (link.startsWith("http")) {
            activity.startActivity(externalCalls.webViewLauncher.showEmbedded(link).showNavControls().build());
        } else {
            externalCalls.deepLinkLauncher.launch(activity, link);
        }
    }

    private void updateStatus(Conversation conversation, BookingRequestStatus status) {
        // The request runs on the io scheduler and its result is handled on the main thread, where
        // setValue must be called.
        compositeDisposable.add(stayActionHandlerRepository.updateConversationStatus(conversation, status)
                .subscribeOn(roverSchedulers.io())
                .observeOn(roverSchedulers.mainThread())
                .subscribe(updated -> {
                    // Setting the value notifies the observer, which recomputes the actions for
                    // the new status.
                    conversationLiveData.setValue(updated);
                    conversationDataHelper.reload();
                }, throwable -> ClientHelper.commonErrorResponse(activity, throwable,
                        activity.getString(R.string.error_generic))));
    }

    private void updateActions() {
        BookingActions actions = computeActions(getConversation());
        // A previous list of null counts as a change. The conversations are compared by reference,
        // so a reloaded but identical conversation still notifies, while an equal list for the
        // same object does not.
        boolean changed = validActions.actions == null || !validActions.actions.equals(actions.actions)
                || validActions.conversation != actions.conversation;
        validActions = actions;
        if (changed) {
            // The new list is already stored in validActions, so a listener calling
            // getValidActions sees it.
            for (Listener listener : listeners) {
                listener.onActionsChanged();
            }
        }
    }

    private BookingActions computeActions(@Nullable Conversation conversation) {
        BookingActions result = new BookingActions();
        result.conversation = conversation;
        result.actions = new ArrayList<>();
        if (conversation == null) {
            return result;
        }
        ApiKey apiKey = apiKey();
        boolean isRequester = conversation.isRequester(apiKey);
        StayStatus status = conversation.getSelfStatus(apiKey);
        result.currentStatus = status;
        List<Action> actions = result.actions;

        // The allowed status changes come from the user's side of the conversation, then from its
        // request, else an empty list. For example, a provider whose provider_actions is null and
        // whose request offers [ACCEPTED, DECLINED] gets that request list.
        List<BookingRequestStatus> offered = isRequester ? conversation.requester_actions : conversation.provider_actions;
        if (offered == null && conversation.request != null) {
            offered = isRequester ? conversation.request.requester_actions : conversation.request.provider_actions;
        }
        if (offered == null) {
            offered = new ArrayList<>();
        }

        // Modification actions come first in the list, ahead of those for the stay status.
        if (conversation.isModificationPending()) {
            if (offered.contains(BookingRequestStatus.ACCEPTED)) {
                actions.add(Action.ACCEPT_MODIFICATION);
            }
            if (offered.contains(BookingRequestStatus.DECLINED)) {
                actions.add(Action.DECLINE_MODIFICATION);
            } else {
                // With no DECLINED offered, the other side is shown CANCEL instead; for example,
                // offered [ACCEPTED] gives ACCEPT_MODIFICATION, CANCEL_MODIFICATION,
                // VIEW_MODIFICATIONS.
                actions.add(Action.CANCEL_MODIFICATION);
            }
            actions.add(Action.VIEW_MODIFICATIONS);
        }

        if (status != null) {
            switch (status) {
                // For a provider offered [ACCEPTED, DECLINED] this yields ACCEPT_BOOKING,
                // EDIT_UNBOOKED, DECLINE_REQUEST_TO_BOOK; a requester offered [DECLINED] gets
                // BOOK_OWNER, EDIT_UNBOOKED, CANCEL_REQUEST_TO_BOOK.
                case PENDING_REQUEST:
                    if (isRequester) {
                        actions.add(Action.BOOK_OWNER);
                        actions.add(Action.EDIT_UNBOOKED);
                    } else {
                        // Without ACCEPTED on offer, the provider gets BOOK_SITTER, which
                        // performAction sends to bookOrAcceptIfRequester.
                        if (offered.contains(BookingRequestStatus.ACCEPTED)) {
                            actions.add(Action.ACCEPT_BOOKING);
                        } else {
                            actions.add(Action.BOOK_SITTER);
                        }
                        actions.add(Action.EDIT_UNBOOKED);
                    }
                    if (offered.contains(BookingRequestStatus.DECLINED)) {
                        actions.add(isRequester ? Action.CANCEL_REQUEST_TO_BOOK : Action.DECLINE_REQUEST_TO_BOOK);
                    }
                    break;
                case PENDING_PAY:
                    // Checkout is listed only when there is a link for it; book would otherwise
                    // post ACCEPTED instead.
                    if (isRequester && conversation.checkout_action != null) {
                        actions.add(Action.CHECKOUT);
                    }
                    break;
                case UPCOMING_STAY:
                case ACTIVE_STAY:
                    // Only the provider sees this, only when the stay is flagged for today or has
                    // a visit in the today dashboard, and only when its service type supports
                    // delivery verification.
                    if (!isRequester && (conversation.today || hasVisitInToday(conversation.url))
                            && conversation.service_type != null
                            && conversation.service_type.supports_service_delivery_verification) {
                        actions.add(Action.SEE_IN_TODAY);
                    }
                    // Recurring stays get the schedule action and never the modify/cancel sheet,
                    // even when canStillModify holds.
                    if (conversation.isRecurring()) {
                        actions.add(Action.VIEW_MODIFY_RECURRING_SCHEDULE);
                    } else if (conversation.canStillModify()) {
                        actions.add(Action.EDIT_CANCEL_BOOKED);
                    }
                    // Care instructions go to the provider only; both sides get the details.
                    if (!isRequester) {
                        actions.add(Action.VIEW_CARE);
                    }
                    actions.add(Action.VIEW_DETAILS);
                    break;
                case PENDING_REVIEWS:
                case COMPLETED:
                    if (conversation.canBeReviewed(apiKey)) {
                        // Only the requester of a tippable stay sees REVIEW_OR_TIP; both map to
                        // review, which opens the reviews link.
                        actions.add(isRequester && conversation.isTippable ? Action.REVIEW_OR_TIP : Action.REVIEW);
                    }
                    actions.add(Action.VIEW_DETAILS);
                    break;
                default:
                    break;
            }
        }

        // Archive and unarchive are checked on their own after the status switch, so they end the
        // list; a null status still gets them.
        if (conversation.canArchive(apiKey)) {
            actions.add(Action.ARCHIVE);
        }
        if (conversation.canUnarchive(apiKey)) {
            actions.add(Action.UNARCHIVE);
        }
        return result;
    }

    /**
     * What the handler reaches outside the conversation: navigation, sign-in, connectivity and
     * flags. Injected field by field (see StayActionHandlerImpl_ExternalCalls_MembersInjector).
     */
    public static class ExternalCalls {
        AppCompatActivity activity;
        LoginHelper loginHelper;
        DeepLinkLauncher deepLinkLauncher;
        /**
         * May be null; edit then skips its connectivity check.
         */
        NetworkConnection networkConnection;
        Config config;
        ExperimentClient experimentClient;
        /**
         * The second public constructor reads this field as the handler's STC helper.
         */
        STCHelper stcHelper;
        WebViewLauncher webViewLauncher;

        @Inject
        public ExternalCalls() {
        }
    }
}
