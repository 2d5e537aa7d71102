/*
 * Builds and runs the help bottom sheet for a conversation or inquiry screen. The constructor
 * takes its dependencies from the host activity's component. It then shows, hides or relabels each
 * menu row based on the inbox item's type and inbox, the other participant's details and the
 * video-call relationship. It installs one click listener that sends each row to a private
 * handler. Handlers find the underlying Conversation through getInboxItemConversation and the
 * other participant through the current user's API key from dataProvider. The caller builds the
 * sheet and then calls show; every tap dismisses it after its handler runs.
 */
package com.eltatra.android.ui.conversation;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;
import com.eltatra.android.AndroidFWHelper;
import com.eltatra.android.R;
import com.eltatra.android.ReactNativeActivity;
import com.eltatra.android.RoverActivity;
import com.eltatra.android.RoverData;
import com.eltatra.android.api.ServiceTypeFromSlug;
import com.eltatra.android.config.Config;
import com.eltatra.android.config.FeatureFlag;
import com.eltatra.android.tracking.AnalyticEvent;
import com.eltatra.android.tracking.ExperimentClient;
import com.eltatra.android.ui.assignment.cancel.CancelInquiryEntryUIController;
import com.eltatra.android.ui.conversation.report.ReportConversationDialog;
import com.eltatra.android.ui.videocall.VideoCallStarter;
import com.eltatra.android.ui.widgets.RBottomSheet;
import com.eltatra.android.utils.NetworkConnection;
import com.eltatra.android.utils.rx.RoverSchedulers;
import com.eltatra.api.conversation.ConversationsClient;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.models.Conversation;
import com.eltatra.api.models.Experiment;
import com.eltatra.api.models.Inbox;
import com.eltatra.api.models.InboxItem;
import com.eltatra.api.models.Inquiry;
import com.eltatra.api.models.Person;
import com.eltatra.api.models.RecurringConversation;
import com.eltatra.api.urls.BaseUrlsClient;
import com.eltatra.api.videocall.VideoCallRelationship;

import javax.inject.Inject;
import javax.inject.Provider;

import kotlin.Unit;

public class ConversationHelpActionSheet {

    /**
     * Either an Inquiry or a Conversation, or null. When null, the call row is hidden and the
     * other-person lookups return null.
     */
    @Nullable
    private InboxItem item;
    private RBottomSheet bottomSheet;
    private AppCompatActivity activity;
    /**
     * When this is null or getMenuCta() is false, the constructor hides the video call row;
     * videoCallUser reads its URL.
     */
    private @Nullable VideoCallRelationship videoCallRelationship;

    @Inject
    Config config;
    @Inject
    ExperimentClient experimentClient;
    @Inject
    CancelInquiryEntryUIController cancelUI;
    @Inject
    StayActionHandler stayActionHandler;
    @Inject
    BaseUrlsClient baseUrlsClient;
    @Inject
    RoverSchedulers roverSchedulers;
    /**
     * Held as a Provider, so each lookup calls get() and reads the API key at that moment.
     */
    @Inject
    Provider<RoverData> dataProvider;
    @Inject
    VideoCallStarter videoCallStarter;
    @Inject
    Provider<ApiKey> apiKey;

    /**
     * contextActivity must be a RoverActivity, because it is cast to get the
     * ConversationActivityComponent. Injection has to come before the row checks, since they use
     * dataProvider and cancelUI.
     */
    ConversationHelpActionSheet(@NonNull AppCompatActivity contextActivity,
                                @Nullable InboxItem item,
                                @Nullable NetworkConnection networkConnection,
                                @Nullable ConversationsClient conversationsClient,
                                @Nullable VideoCallRelationship videoCallRelationship) {
        RoverActivity roverActivity = (RoverActivity) contextActivity;
        ConversationActivityComponent component =
                roverActivity.getActivityComponent(ConversationActivityComponent.class);
        // Fills the @Inject fields; the getOtherPerson call below already needs dataProvider.
        component.inject(this);

        activity = contextActivity;
        this.item = item;
        this.videoCallRelationship = videoCallRelationship;
        bottomSheet = new RBottomSheet(contextActivity, R.menu.menu_conversation_help);

        Person otherPerson = getOtherPerson();
        // The call row needs an item, a known other participant and a phone number; if any is
        // missing the row is removed, not disabled.
        if (item == null || otherPerson == null || getOtherPhoneNumber() == null) {
            bottomSheet.setItemVisibility(R.id.call_user, View.GONE);
        } else {
            bottomSheet.setItemText(R.id.call_user, contextActivity.getString(R.string.call_user, otherPerson.first_name));
        }

        if (otherPerson == null || videoCallRelationship == null || !videoCallRelationship.getMenuCta()) {
            bottomSheet.setItemVisibility(R.id.video_call_user, View.GONE);
        } else {
            bottomSheet.setItemText(R.id.video_call_user, contextActivity.getString(R.string.video_call_user, otherPerson.first_name));
        }

        // Modify booking is hidden for inquiries and for conversations outside the upcoming inbox
        // or with an ended recurring relationship; null items keep it.
        if (item instanceof Inquiry || isNotValidConversationForModifyingBooking(item)) {
            bottomSheet.setItemVisibility(R.id.modify_booking, View.GONE);
        }

        // Only an Inquiry in the upcoming inbox keeps the cancel row, and cancelUI is given that
        // inquiry now so the cancellation flow can use it later.
        if (item instanceof Inquiry && Inbox.UPCOMING.apiName.equals(item.inbox.apiName)) {
            cancelUI.setAssignmentUnit((Inquiry) item);
        } else {
            bottomSheet.setItemVisibility(R.id.cancel_booking, View.GONE);
        }

        // Conversations lose the text-support row; inquiries and null items keep it.
        if (item instanceof Conversation) {
            bottomSheet.setItemVisibility(R.id.text_support, View.GONE);
        }

        //Hide report conversation for inquiries/booking requests
        if (item instanceof Inquiry) {
            bottomSheet.setItemVisibility(R.id.report_conversation, View.GONE);
        }

        // Each tap runs its handler and then dismisses the sheet; returning Unit satisfies the
        // Kotlin listener type.
        bottomSheet.setOnItemClickListener(menuItem -> {
            switch (menuItem.getItemId()) {
                case R.id.call_user:
                    callUser();
                    break;

                case R.id.cancel_booking:
                    if (item instanceof Conversation) {
                        stayActionHandler.cancelBookedStay();

                    } else if (item instanceof Inquiry) {
                        Inquiry inquiry = (Inquiry) item;
                        String cancelableUrl = inquiry.getCancellableUrl();
                        com.eltatra.android.api.ServiceTypeSlug serviceTypeSlug = ServiceTypeFromSlug.getServiceTypeSlug(inquiry);
                        // Opens the cancellation flow with the fixed label "conversation", the
                        // inquiry's cancel URL, its own URL and its service-type slug.
                        cancelUI.openCancellationFlow("conversation",
                                cancelableUrl,
                                inquiry.url,
                                serviceTypeSlug
                                );
                    }
                    break;

                case R.id.video_call_user:
                    videoCallUser(roverActivity);
                    break;

                case R.id.text_support:
                    textSupport();
                    break;

                case R.id.care_instructions:
                    openCareInstructions();
                    break;

                case R.id.modify_booking:
                    modifyBooking(networkConnection, conversationsClient);
                    break;

                case R.id.report_conversation:
                    // Reporting needs a connection; when offline, only the not-connected dialog
                    // appears.
                    if (networkConnection.isConnected()) {
                        reportConversation();
                    } else {
                        networkConnection.showDialogIfNotConnected(contextActivity, false);
                    }
                    break;
            }
            bottomSheet.dismiss();
            return Unit.INSTANCE;
        });
    }

    /**
     * Dials only when the other side's call preference for the current API key is callable and a
     * number exists. Otherwise it shows a long snackbar on the content view. It returns silently
     * when no conversation resolves.
     */
    private void callUser() {
        String number = getOtherPhoneNumber();
        Conversation conversation = getInboxItemConversation(item);
        if (activity == null || dataProvider == null || conversation == null) {
            return;
        }

        if (conversation.getOtherCallPreference(dataProvider.get().getApiKey()).is_callable && number != null) {
            AndroidFWHelper.openCall(activity, number);
        } else if (activity != null) {
            View rootView = activity.findViewById(android.R.id.content);
            if (rootView != null) {
                Snackbar.make(rootView, activity.getString(R.string.call_user_error_message), Snackbar.LENGTH_LONG).show();
            }
        }
    }

    @Nullable
    private Conversation getInboxItemConversation(InboxItem inboxItem) {
        Conversation conversation = null;
        if (inboxItem instanceof Conversation) {
            conversation = (Conversation) inboxItem;
        } else if (inboxItem instanceof Inquiry) {
            conversation = ((Inquiry) inboxItem).getFirstConversation();
        }
        return conversation;
    }

    @Nullable
    private Person getOtherPerson() {
        Conversation conversation = getInboxItemConversation(item);
        if (conversation != null) {
            return conversation.getOther(dataProvider.get().getApiKey());
        }
        return null;
    }

    private String getOtherPhoneNumber() {
        Conversation conversation = getInboxItemConversation(item);
        if (conversation != null) {
            return conversation.getOtherPhoneNumber(dataProvider.get().getApiKey());
        }
        return null;
    }

    /*
     Only upcoming conversations whose recurring relationship has not ended can be modified
     */
    private boolean isNotValidConversationForModifyingBooking(@Nullable InboxItem item) {
        if (item instanceof Conversation) {
            Conversation conversation = (Conversation) item;

            // Compares by reference against the Inbox constant, while the constructor checks
            // inquiries by apiName string.
            boolean isNotUpcoming = conversation.inbox != Inbox.UPCOMING;

            RecurringConversation recurringConversation = conversation.recurring_relationship;
            boolean hasEnded = (recurringConversation != null) && (recurringConversation.ended_at != null);

            return isNotUpcoming || hasEnded;
        }
        return false;
    }

    private void modifyBooking(NetworkConnection networkConnection, ConversationsClient conversationsClient) {
        // Sends the analytic event first, then opens the nested modify sheet with true and the
        // same network and conversations clients.
        new AnalyticEvent(AnalyticEvent.Type.RecurringDetailsModifyBooking).send();
        ModifyBookingActionSheet modifyBookingActionSheet = new ModifyBookingActionSheet(activity, item,
                true, networkConnection, conversationsClient);
        modifyBookingActionSheet.show();
    }

    /**
     * Reports experiment exposure before reading the group. The "variant" group opens the React
     * Native screen; any other group gets the native dialog.
     */
    private void openCareInstructions() {
        experimentClient.report(Experiment.Definition.PET_CARE_INSTRUCTIONS);
        boolean isReactEnabled = config.isInGroup(Experiment.Definition.PET_CARE_INSTRUCTIONS, "variant");

        if (isReactEnabled) {
            Intent intent = ReactNativeActivity.newCareInstructionIntent(activity, item.pets);
            ReactNativeActivity.startActivity(activity, intent);

        } else {
            CareInstructionDialog careInstructionsDialog;
            if (item instanceof Conversation) {
                careInstructionsDialog = new CareInstructionDialog(activity, (Conversation) item);

            } else {
                // Any item that is not a Conversation is cast to Inquiry here, so this path
                // expects one of those two types.
                careInstructionsDialog = new CareInstructionDialog(activity, item.getPets(), (Inquiry) item);
            }
            careInstructionsDialog.show();
        }
    }

    /**
     * Opens the report dialog only when the url id, report URL, cancel URL, the other person's
     * short name and config are all present; otherwise the tap does nothing. The constructor hides
     * this row for Inquiry items.
     */
    private void reportConversation() {
        Conversation conversation = (Conversation) item;
        String urlId = (conversation != null && conversation.url_id() != null) ? conversation.url_id() : null;
        String reportUrl = (conversation != null && conversation.urls != null) ? conversation.urls.report : null;
        String fido = (getOtherPerson() != null) ? getOtherPerson().short_name : null;
        String cancelUrl = (conversation != null && conversation.urls != null) ? conversation.urls.cancel_web_url : null;

        if (activity != null && urlId != null && reportUrl != null && fido != null && cancelUrl != null
                && config != null) {
            // The rollout flag decides whether the dialog offers blocking.
            boolean isBlockingEnabled = config.isEnabled(FeatureFlag.ROLLOUT_BLOCK_A_USER_ANDROID);
            ReportConversationDialog.newInstance(reportUrl, urlId, fido, cancelUrl, isBlockingEnabled)
                    .show(activity.getSupportFragmentManager(), "report");
        }
    }

    /**
     * Opens text messaging addressed to the support number from config.
     */
    private void textSupport() {
        String supportNumber = config.getAssignmentSupportPhoneNumber();
        AndroidFWHelper.openTextMessaging(activity, supportNumber);
    }

    /**
     * Logs the tap with the conversation's url id, then passes the relationship's video-call URL
     * and the other person's first name to the starter dialog, along with the activity's
     * permission handler. The constructor shows this row only when otherPerson and
     * videoCallRelationship were non-null.
     */
    private void videoCallUser(RoverActivity activity) {
        Conversation conversation = getInboxItemConversation(item);
        Person otherPerson = getOtherPerson();

        new AnalyticEvent(AnalyticEvent.Type.VideoCallMenuCTATap)
                .putExtra("conversationId", conversation.url_id())
                .send();

        String otherPersonName = otherPerson.first_name;
        String videoCallUrl = videoCallRelationship.getVideoCallUrl();

        videoCallStarter.showStartVideoCallDialog(videoCallUrl, otherPersonName,
                activity, activity.permissionRequestHandler,
                new ConversationVideoCallStarterListener(conversation));
    }

    public void show() {
        bottomSheet.show();
    }
}
