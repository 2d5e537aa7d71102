/*
 * Shows a single conversation, or an assignment unit that has no conversation yet, with its event
 * list, message composer, attachment strip and a toolbar carrying the other person's name,
 * schedule and a status line. onCreate waits for the injected ConversationLiveData or
 * AssignmentUnitLiveData to load, then setupConversation lazily creates the Holder from the
 * activity component, binds its views and wires the send and attach buttons, after which
 * processIntent runs any one-shot action passed in the intent. Sending reads the composer text and
 * the attachments presenter, clears both at once and hands the captured values to
 * BackgroundMessageService on a background executor. The Holder observes both live data sources
 * and the event list and rebuilds the toolbar, empty view and entry bar whenever they change,
 * while the activity records the last seen conversation status to decide when the meet-and-greet
 * survey is due.
 */
package com.eltatra.android.ui.conversation;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bolts.Task;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.snackbar.Snackbar;
import com.google.common.base.Joiner;
import com.google.common.base.Strings;
import com.eltatra.android.R;
import com.eltatra.android.ReactNativeActivity;
import com.eltatra.android.RoverActivity;
import com.eltatra.android.RoverActivityComponent;
import com.eltatra.android.RoverApplication;
import com.eltatra.android.RoverData;
import com.eltatra.android.api.DisplayableText;
import com.eltatra.android.api.ServiceTypeFromSlug;
import com.eltatra.android.config.Config;
import com.eltatra.android.config.FeatureFlag;
import com.eltatra.android.conversation.AssignmentUnitLiveData;
import com.eltatra.android.conversation.ConversationDataHelper;
import com.eltatra.android.conversation.ConversationLiveData;
import com.eltatra.android.conversation.EventListLiveData;
import com.eltatra.android.gcm.RoverNotificationManager;
import com.eltatra.android.kibble.button.Button;
import com.eltatra.android.kibble.button.DefaultVariant;
import com.eltatra.android.kibble.button.PrimaryVariant;
import com.eltatra.android.meetandgreet.MeetAndGreetSurveyService;
import com.eltatra.android.messaging.STCHelper;
import com.eltatra.android.messaging.services.BackgroundMessageService;
import com.eltatra.android.messaging.services.MessageInTransitStatusReceiver;
import com.eltatra.android.messaging.thread.MessageThreadActivity;
import com.eltatra.android.rating.AppRatingPresenter;
import com.eltatra.android.tracking.AnalyticEvent;
import com.eltatra.android.tracking.ExperimentClient;
import com.eltatra.android.tracking.MediaUploadLogger;
import com.eltatra.android.ui.AsyncTaskWithDialog;
import com.eltatra.android.ui.BlockErrorSnackbar;
import com.eltatra.android.ui.FragmentHelper;
import com.eltatra.android.ui.address.NewHomeDialog;
import com.eltatra.android.ui.app.RRoverDialog;
import com.eltatra.android.ui.app.RoverDialog;
import com.eltatra.android.ui.app.RoverDialogResultReceiver;
import com.eltatra.android.ui.app.RoverFragmentHelper;
import com.eltatra.android.ui.assignment.cancel.CancellationResultHelper;
import com.eltatra.android.ui.conversation.wrappers.Attachment;
import com.eltatra.android.ui.inbox.v1.RoverEmptyView;
import com.eltatra.android.ui.onboarding.OnBoardingPrimer;
import com.eltatra.android.ui.pet.PetHelper;
import com.eltatra.android.ui.videocall.VideoCallOnboardingActivity;
import com.eltatra.android.ui.widgets.IconView;
import com.eltatra.android.utils.RoverTextUtils;
import com.eltatra.android.utils.date.DisplayFormat;
import com.eltatra.android.utils.date.UIDates;
import com.eltatra.api.Client;
import com.eltatra.api.LogManager;
import com.eltatra.api.async.RoverExecutors;
import com.eltatra.api.conversation.ConversationsClient;
import com.eltatra.api.dates.ShortDate;
import com.eltatra.api.dates.SimpleTimeRange;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.models.BookingRequestStatus;
import com.eltatra.api.models.Conversation;
import com.eltatra.api.models.ConversationStatus;
import com.eltatra.api.models.Experiment;
import com.eltatra.api.models.HomeProfile;
import com.eltatra.api.models.Inbox;
import com.eltatra.api.models.InboxItem;
import com.eltatra.api.models.Inquiry;
import com.eltatra.api.models.Person;
import com.eltatra.api.models.Pet;
import com.eltatra.api.models.Self;
import com.eltatra.api.models.Service;
import com.eltatra.api.models.ShortDateWithNumUnits;
import com.eltatra.api.models.StayStatus;
import com.eltatra.api.videocall.VideoCallClient;
import com.eltatra.api.videocall.VideoCallRelationship;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Observable;
import java.util.Observer;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Implements RoverDialogResultReceiver and StayActionHandler.Listener so that dialog results and
 * changes to the available stay actions both reach this activity; both kinds of result are
 * forwarded to stayActionHandlerImpl.
 */
public class ConversationActivity extends RoverActivity implements RoverDialogResultReceiver,
                                                                   StayActionHandler.Listener {
    private static final String TAG = ConversationActivity.class.getSimpleName();

    @Inject ConversationsClient conversationClient;
    @Inject ConversationLiveData conversationLiveData;

    @Inject AssignmentUnitLiveData assignmentUnitLiveData;
    @Inject AttachmentsPresenter attachmentsPresenter;
    @Inject AppRatingPresenter appRatingPresenter;
    @Inject BlockErrorSnackbar blockErrorSnackbar;
    @Inject ExperimentClient experimentClient;
    @Inject RoverNotificationManager notificationManager;
    @Inject MediaUploadLogger mediaUploadLogger;
    @Inject MeetAndGreetSurveyService meetAndGreetSurveyService;
    @Inject SharedPreferences sharedPreferences;
    @Inject StayActionHandler stayActionHandlerImpl;
    @Inject VideoCallClient videoCallClient;
    @Inject ConversationDataHelper conversationDataHelper;
    @Inject Client client;
    /**
     * Set in createActivityComponentAndInject before onCreate continues; setupUI and setupEmptyUI
     * call component.holder() on it, so the Holder can only be created after injection has run.
     */
    ConversationActivityComponent component;
    /**
     * Null until the first setupUI or setupEmptyUI call; both create it only when it is still
     * null, so at most one Holder is bound to the views for the life of the activity.
     */
    Holder holder;
    /**
     * Remembers the last error snackbar so showSnackbarError can skip a new one while this one is
     * still on screen.
     */
    private Snackbar snackbar;
    /**
     * Intent extra names read by the injected data sources and by processIntent; EXTRA_ACTION is
     * removed from the intent once read so the same action is not run twice.
     */
    public static final String EXTRA_CONVERSATION_URL = "conversationUrl";
    public static final String EXTRA_AU_URL = "assignmentUnitUrl";
    public static final String EXTRA_IS_FAILING = "isFailing";
    public static final String EXTRA_ACTION = "action";
    /**
     * Key of a boolean in the "roverpreferences" file; onResume reads it, clears it and then shows
     * the rating prompt, so a true value triggers the prompt once.
     */
    public static final String PREFS_REVIEW_FIVE_STARS = "review_five_stars";

    // Activity Result request codes
    public static final int CANCELLATION_REQUEST_CODE = 15;

    /**
     * Rebuilt by setupHelpBottomSheet each time the conversation or its video call relationship
     * loads; the "more" menu item does nothing while it is still null.
     */
    private ConversationHelpActionSheet bottomSheet;
    /**
     * Conversation status as last seen by this activity, first set when the conversation loads and
     * then updated by showMeetAndGreetSurveyIfNeeded, which compares the current status against
     * it.
     */
    private ConversationStatus conversationStatusOnLoad;

    /**
     * Receives send results for messages in transit; it is registered in onStart and stopped in
     * onStop, so results that arrive while the activity is stopped do not reach it.
     */
    private final MessageInTransitStatusReceiver messageInTransitStatusReceiver =
            new MessageInTransitStatusReceiver() {
                @Override
                public void success(Intent intent, String messageUuid) {
                    // The receiver can fire before field injection has filled
                    // conversationLiveData; in that case the success is ignored rather than
                    // dereferencing null.
                    if (conversationLiveData == null) {
                        return;
                    }
                    // After a message is sent the video call relationship is fetched again once
                    // the conversation is available, since a new message can change what the event
                    // list shows for video calls; no callback follows the reload.
                    conversationLiveData.whenLoaded(ConversationActivity.this, c -> maybeLoadVideoCallRelationship(c, null));
                }

                @Override
                public void fail(Intent intent, String messageUuid) {
                    // A failure only produces feedback when the intent carries the message extra;
                    // a failed send without that extra is dropped without any user-visible error.
                    if (intent.getExtras() != null && intent.getExtras()
                                                                                                      .getString("com.eltatra.android.messaging.MessageInTransitStatus.extra.MESSAGE") != null) {
                        String message = intent.getExtras()
                                                                                                                         .getString("com.eltatra.android.messaging.MessageInTransitStatus.extra.MESSAGE");
                        Objects.requireNonNull(message);
                        showSnackbarError(message);
                    }
                }
            };

    /**
     * Builds the activity-scoped component by extending the application component with a module
     * that carries this activity and its saved state, then injects this activity's fields; the
     * component is kept so the Holder can be obtained from it later.
     */
    @Override
    protected RoverActivityComponent createActivityComponentAndInject(
            RoverActivity activity, Bundle savedInstanceState
                                                                     ) {
        component = RoverApplication.component(this)
                                    .plus(new ConversationActivityModule(this, savedInstanceState));
        component.inject(this);
        return component;
    }

    /**
     * Up and back both lead to a deep link for the conversation's inbox when the conversation has
     * loaded and has one; the passed deeplink is ignored, and without an inbox super receives
     * null.
     */
    @Override
    public void navigateUp(Uri deeplink) {
        Conversation c = conversationLiveData.getValue();
        Inbox i = null;
        if (c != null) {
            i = c.inbox;
        }

        if (i != null) {
            Uri conversationDeeplink = deepLinkCreator.createDeepLink(i);
            super.navigateUp(conversationDeeplink);
        } else {
            super.navigateUp(null);
        }
    }

    /**
     * Called by the stay action handler while this activity is registered as its listener (between
     * onResume and onPause); rebuilds the options menu and checks whether the new status calls for
     * the meet-and-greet survey.
     */
    @Override
    public void onActionsChanged() {
        supportInvalidateOptionsMenu();
        showMeetAndGreetSurveyIfNeeded();
    }

    /**
     * Results go first to the headless attachments fragment and to the stay action handler, and
     * only then is the cancellation case checked, so both have handled the result before the
     * activity may finish.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AttachmentsFragment attachmentsFragment = findAttachmentsFragment();
        // The attachments fragment only exists after setupUI has run with a loaded conversation,
        // so results that arrive before that, or for an assignment unit without a conversation,
        // are not forwarded to it.
        if (attachmentsFragment != null) {
            attachmentsFragment.onActivityResult(requestCode, resultCode, data);
        }
        if (stayActionHandlerImpl != null) {
            stayActionHandlerImpl.onDialogResult(requestCode, resultCode, data);
        }

        // A cancellation screen that returns a result makes this activity pass the same result
        // code and data back to its own caller and close; a cancelled or empty result leaves the
        // conversation open.
        if (requestCode == CANCELLATION_REQUEST_CODE && data != null
                && CancellationResultHelper.getResult(data) != null) {
            setResult(resultCode, data);
            finish();
        }
    }

    /**
     * Back is routed through navigateUp so it lands on the inbox deep link when one is known
     * instead of simply popping the task stack.
     */
    @Override
    public void onBackPressed() {
        navigateUp(null);
    }

    /**
     * The layout is set before any live data callback can fire, because the Holder later binds its
     * views from this activity's content view.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_conversation);

        // Without an API key nothing is observed; the activity shows a generic error toast and
        // closes.
        if (apiKey.get() == null) {
            forceFinishActivity();
        } else {
            // Once the conversation loads the UI is set up first, then the intent action is
            // processed so actions such as profile can read the loaded conversation, and finally
            // the status is recorded for the survey check.
            conversationLiveData.whenLoaded(this, c -> {
                setupConversation(c);
                processIntent();
                conversationStatusOnLoad = c.status;
            });

            // The assignment unit can also load; when it has no conversation only the empty view
            // and help sheet are set up, otherwise it drives the same setup as the conversation
            // path, and because the Holder is created only once both paths may run without binding
            // twice.
            assignmentUnitLiveData.whenLoaded(this, a -> {
                // no conversation for this assignment unit - display empty view
                if (a.getFirstConversation() == null) {
                    setupEmptyUI();
                    setupHelpBottomSheet(a, null);
                } else {
                    setupConversation(a.getFirstConversation());
                    processIntent();
                }
            });
        }
    }

    /**
     * Adds a single "more" item that is always shown as an action; clicking it opens the help
     * bottom sheet if one has been built, and the click is consumed either way.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuItem more = menu.add(R.string.more);
        more.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        more.setIcon(R.drawable.ic_more_dots);
        more.setOnMenuItemClickListener(item -> {
            if (bottomSheet != null) {
                bottomSheet.show();
            }
            return true;
        });
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Attachments are deleted only when the activity is really finishing, not on a configuration
     * change; the map fragment is removed with commitAllowingStateLoss because by this point the
     * fragment state may already have been saved, and a fragment already detaching or being
     * removed is left alone.
     */
    @Override
    protected void onDestroy() {

        if (holder != null) {
            holder.onDestroy(isFinishing());
        }
        Fragment mapFragment
                = getSupportFragmentManager().findFragmentById(R.id.mapFragment);
        if (mapFragment != null) {
            if (!mapFragment.isDetached() &&
                    !mapFragment.isRemoving()) {
                getSupportFragmentManager().beginTransaction()
                                           .remove(mapFragment)
                                           .commitAllowingStateLoss();
            }
        }
        super.onDestroy();
    }

    /**
     * Dialog results from RoverDialog are handed to the stay action handler, which decides by
     * request code whether they belong to it.
     */
    @Override
    public void onDialogResult(int requestCode, int resultCode, Intent data) {
        if (stayActionHandlerImpl != null) {
            stayActionHandlerImpl.onDialogResult(requestCode, resultCode, data);
        }
    }

    /**
     * setIntent must run before processIntent, which reads getIntent(); without it the new extras
     * would be ignored and the old intent processed again.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        processIntent();
    }

    /**
     * Removes the listener added in onResume so stay action changes are only delivered while the
     * activity is in the foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();
        stayActionHandlerImpl.removeListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Restarts pending background sends and reloads the conversation data each time the
        // activity returns, so the list reflects anything that changed while it was away.
        BackgroundMessageService.restartAll(this);
        conversationDataHelper.reload();

        stayActionHandlerImpl.addListener(this);

        // dismiss other notifications for this conversation
        conversationLiveData.whenLoaded(this, c -> {
            // Runs once the conversation is available, so notifications for it are cleared even if
            // the data is still loading when onResume runs.
            notificationManager.dismiss(c);
        });

        // Registers an observer that keeps the conversation's unread count at zero; see
        // markAsRead.
        markAsRead();

        // The flag is reset and written with apply before the prompt is requested, so even if the
        // prompt fails it is not attempted again on the next resume.
        SharedPreferences prefs = getSharedPreferences("roverpreferences", MODE_PRIVATE);
        if (prefs.getBoolean(PREFS_REVIEW_FIVE_STARS, false)) {
            LogManager.Remote.send("appRating",
                    "eventDescription",
                    "Viewing conversation after reviewing 5 stars");
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean(PREFS_REVIEW_FIVE_STARS, false);
            editor.apply();

            LogManager.leaveBreadcrumb("AppRating - Review 5 Stars");

            // The prompt completable is added to compositeDisposable so it is disposed with the
            // activity; completion and errors are only logged remotely.
            compositeDisposable.add(appRatingPresenter.showPrePromptOrRatingDialog()
                                                                         .observeOn(roverSchedulers.mainThread())
                                                                         .subscribe(() -> LogManager.Remote.send("app_rating_preprompt_complete"),
                                                                                 e -> LogManager.Remote.send("app_rating_preprompt_error", e)));
        }
    }

    /**
     * After any Rover dialog closes the page view is sent again, the data is reloaded, and the
     * event list is redrawn once the conversation is available, since the dialog may have changed
     * its state.
     */
    @Override
    protected void onRoverDialogDismissed(RoverDialog roverDialog) {
        super.onRoverDialogDismissed(roverDialog);

        AnalyticEvent.sendPageView("conversation", "inbox");

        conversationDataHelper.reload();

        conversationLiveData.whenLoaded(this, c -> {
            holder.redrawList();
        });
    }

    /**
     * Starts listening for in-transit message results; paired with stop in onStop.
     */
    @Override
    protected void onStart() {
        super.onStart();
        messageInTransitStatusReceiver.listen(this, client);
    }

    @Override
    protected void onStop() {
        super.onStop();
        messageInTransitStatusReceiver.stop(this);
    }

    /**
     * Handles the one-shot action passed in EXTRA_ACTION. It is called after each data load and
     * from onNewIntent, and because the extra is removed before the switch only the first of those
     * calls acts on a given intent.
     */
    protected void processIntent() {
        final Intent intent = getIntent();
        if (intent == null) {
            return;
        }

        if (intent.hasExtra(EXTRA_ACTION)) {
            final String action = intent.getStringExtra(EXTRA_ACTION);
            intent.removeExtra(EXTRA_ACTION);
            switch (action) {
                // Offers to send the request to the next tier of providers; the provider word is
                // taken from the service type's plural resource with quantity 2 to get its plural
                // form.
                case "contact-backup-providers":
                    conversationLiveData.whenLoaded(this, c -> {
                        final String nextProvidersTier = c.urls.next_providers_tier;
                        // Without a next_providers_tier URL no dialog is shown and the action is
                        // simply consumed.
                        if (nextProvidersTier != null) {
                            int providerString = ServiceTypeFromSlug.getServiceTypeSlug(c)
                                                                    .getDisplayableText()
                                                                    .getProviderStringLowercase();
                            String providers = getResources().getQuantityString(providerString, 2);
                            RRoverDialog dialog = RRoverDialog.newInstance(
                                    getString(R.string.ready_contact_backup_title),
                                    getString(R.string.ready_contact_backup_message, providers),
                                    getString(R.string.cancel),
                                    getString(R.string.send)
                                                                          );
                            // The dialog is tagged with the action string; the secondary button
                            // only dismisses it.
                            dialog.show(getSupportFragmentManager(), action);
                            dialog.setSecondaryCtaClickListener(v -> dialog.dismiss());
                            dialog.setPrimaryCtaClickListener(v -> {
                                // Posts to the next-tier URL through AsyncTaskWithDialog on the
                                // main thread; on success the conversation and login data are
                                // reloaded, while errors are swallowed by the empty handler.
                                compositeDisposable.add(conversationClient.postNextProviderTier(nextProvidersTier)
                                                                        .observeOn(roverSchedulers.mainThread())
                                                                        .compose(AsyncTaskWithDialog.fromCompletable(this))
                                                                        .subscribe(() -> {
                                                                            conversationDataHelper.reload();
                                                                            loginHelper.refresh();
                                                                        }, e -> {}));
                                // The dialog is dismissed as soon as the request starts, without
                                // waiting for its result.
                                dialog.dismiss();
                            });
                        }
                    });
                    break;
                // Checks run in priority order: a missing home address comes first when the
                // service happens at the requester's home or the credit-card-after-request
                // experiment applies, then the credit card page, and only if neither applies the
                // app rating prompt. For example a requester with a home on file, no payment
                // method and the experiment in "variant" goes straight to the credit card page,
                // which also finishes this activity.
                case "just-created":
                    conversationLiveData.whenLoaded(this, c -> {
                        if (needsHomeAddress() && (isRequesterHome(c) || isCreditCardPostRequest(c))) {
                            promptForMissingAddress(c);
                        } else if (isCreditCardPostRequest(c)) {
                            openAddCreditCardPage();
                        } else {
                            LogManager.leaveBreadcrumb("AppRating - Conversation Creation");
                            compositeDisposable.add(appRatingPresenter.showPrePromptOrRatingDialog()
                                                                    .observeOn(roverSchedulers.mainThread())
                                                                    .subscribe(() -> LogManager.Remote.send("app_rating_preprompt_complete"),
                                                                            e -> LogManager.Remote.send("app_rating_preprompt_error", e)));
                        }
                    });
                    break;
                // Opens the recommended providers screen only when the conversation has that URL
                // and the feature flag is on; EXTRA_IS_FAILING defaults to false. Otherwise the
                // user is sent to the home deep link.
                case "recommended-providers":
                    conversationLiveData.whenLoaded(this, c -> {
                        if (c.urls.recommended_providers != null
                                && config.isEnabled(FeatureFlag.ENABLE_RECOMMENDED_PROVIDERS_DEEPLINK)) {
                            ReactNativeActivity.startActivity(this,
                                    ReactNativeActivity.newSelectRecommendedProviderIntent(this, c,
                                            intent.getBooleanExtra(EXTRA_IS_FAILING, false)));
                        } else {
                            deepLinkLauncher.launch(this, "rover://home");
                        }
                    });
                    break;
                // Reads the current value instead of waiting for a load, so when this runs from
                // onNewIntent before the conversation is available the action is consumed without
                // showing anything.
                case "profile":
                    Conversation conversation = conversationLiveData.getValue();
                    if (conversation != null) {
                        Person other = conversation.getOther(apiKey.get());
                        if (other != null) {
                            FragmentHelper.showProfile(this, other.url, Service.Type.ASSIGNMENT_DOG_WALKING);
                        }
                    }
                    break;
                // Any other action name is handed to the stay action handler; names it rejects
                // with IllegalArgumentException are logged and otherwise ignored.
                default:
                    try {
                        stayActionHandlerImpl.performAction(action);
                    } catch (IllegalArgumentException e) {
                        LogManager.e(TAG, "could not process conversation action " + action);
                    }
                    break;
            }
        }
    }

    /**
     * Sets the screen name and page category that the base activity uses for analytics.
     */
    @Override
    protected void updateAnalyticsValues() {
        screenName = "conversation";
        pageCategory = "inbox";
    }

    /**
     * Uses the same tag that safeAddFragments adds the fragment with; returns null until that has
     * happened.
     */
    private AttachmentsFragment findAttachmentsFragment() {
        return (AttachmentsFragment) getSupportFragmentManager().findFragmentByTag(
                "AttachmentsFragment"
                                                                                  );
    }

    /**
     * Used when there is no API key; the toast is skipped if the activity is already destroyed,
     * and finish is called either way.
     */
    private void forceFinishActivity() {
        LogManager.w(TAG, "forceFinishActivity");

        if (!isDestroyed()) {
            Toast.makeText(this, R.string.error_generic, Toast.LENGTH_SHORT).show();
        }

        finish();
    }

    /**
     * Per-conversation flag stored in the "home_profile_dialog" preferences under the conversation
     * URL; false until setHomeProfileDialogSeenForConversation has run for that URL.
     */
    private boolean hasSeenHomeProfileDialogForConversation(final Conversation conversation) {
        return getSharedPreferences("home_profile_dialog", MODE_PRIVATE).getBoolean(
                conversation.url,
                false
                                                                                   );
    }

    /**
     * True only for the requester of a conversation with no payment method who is in the "variant"
     * group of the credit-card-post-request experiment; the && chain means the experiment is only
     * checked and reported once the first two conditions hold, and it is checked again on every
     * call.
     */
    private boolean isCreditCardPostRequest(Conversation c) {
        return c.isRequester(apiKey.get()) &&
               !c.hasPaymentMethod &&
               experimentClient.checkAndReport(Experiment.Definition.CREDIT_CARD_POST_REQUEST)
                               .equals("variant");
    }

    /**
     * True when the current user is the requester and the service takes place at the requester's
     * home.
     */
    private boolean isRequesterHome(Conversation c) {
        return c.isRequester(apiKey.get()) &&
               c.service_type.location == Service.Type.Location.REQUESTER_HOME;
    }

    /**
     * Uses observe rather than whenLoaded, so it reacts to every new conversation value; the count
     * is set to zero and stored locally before the server call, so the next emission of the same
     * conversation is skipped by the zero check. Server failures are only logged remotely and do
     * not restore the count.
     */
    private void markAsRead() {
        conversationLiveData.observe(this, c -> {
            // check zero
            if (c == null || c.unread_count == 0) {
                return;
            }

            c.unread_count = 0;
            roverData.storeConversation(c);
            compositeDisposable.add(conversationClient.markConversationAsRead(c)
                                                    .subscribe(() -> {},
                                                            e -> LogManager.Remote.send(
                                                                    "MarkConversationRead",
                                                                    e
                                                                                       )));
        });
    }

    /**
     * Loads the video call relationship for the conversation, passes it to the event adapter and
     * rebuilds the help sheet with it, then runs onRelationshipUpdated. If a dependency or the
     * Holder's adapter is missing it returns at once without running the callback, so the
     * onboarding passed in from setupUI is skipped in that case.
     */
    private void maybeLoadVideoCallRelationship(
            @NonNull Conversation conversation,
            @Nullable Runnable onRelationshipUpdated
                                               ) {

        if (videoCallClient == null
            || experimentClient == null
            || roverSchedulers == null
            || holder == null
            || holder.eventRecyclerAdapter == null) {
            return;
        }

        final String video_call_relationship = conversation.urls.video_call_relationship;

        // When the user is not in the video call experiment's "variant" group or the conversation
        // has no relationship URL, nothing is fetched and the callback runs immediately, which
        // keeps onboarding working without a relationship.
        if (!"variant".equals(
                experimentClient.checkAndReport(Experiment.Definition.VIDEO_CALL))
            || video_call_relationship == null) {
            if (onRelationshipUpdated != null) {
                onRelationshipUpdated.run();
            }
            return;
        }

        // doAfterTerminate runs the callback after the success or error handler has finished, so
        // onboarding checks see the adapter already updated with the relationship; fetch errors
        // are ignored and still lead to the callback.
        compositeDisposable.add(videoCallClient.getVideoCallRelationship(video_call_relationship)
                                             .observeOn(roverSchedulers.mainThread())
                                             .doAfterTerminate(() -> {
                                                 if (onRelationshipUpdated != null) {
                                                     onRelationshipUpdated.run();
                                                 }
                                             })
                                             .subscribe(relationship -> {
                                                 holder.eventRecyclerAdapter.setupVideoCallRelationship(
                                                         relationship);
                                                 setupHelpBottomSheet(conversation, relationship);
                                             }, e -> {}));
    }

    /**
     * Reports a missing home only when the self profile is loaded and has no home; with no profile
     * loaded it returns false.
     */
    private boolean needsHomeAddress() {
        boolean isMissing = false;

        Self self = roverData.getSelf();
        if (self != null) {
            isMissing = !self.private_data.hasHome();
        }

        return isMissing;
    }

    /**
     * Opens the add-credit-card screen for the current conversation and closes this activity, so
     * the user does not return here from that screen.
     */
    private void openAddCreditCardPage() {
        Intent addCreditCardIntent = ReactNativeActivity.newAddCreditCardPageIntent(
                this,
                conversationLiveData.getValue()
                                                                                   );
        ReactNativeActivity.startActivity(this, addCreditCardIntent);
        finish();
    }

    /**
     * The attachments fragment is added without a container view, by tag only, and only when none
     * exists yet, so a recreated activity that restored the fragment does not get a second one;
     * the other person's short name is passed to it, or null if there is none.
     */
    private void safeAddFragments(Conversation c) {

        if (findAttachmentsFragment() == null) {
            Person otherPerson = c.getOther(apiKey.get());
            String otherPersonFirstName = otherPerson != null ? otherPerson.short_name : null;
            AttachmentsFragment photoFragment = AttachmentsFragment.newInstance(
                    otherPersonFirstName,
                    0
                                                                               );
            getSupportFragmentManager().beginTransaction()
                                       .add(photoFragment, "AttachmentsFragment")
                                       .commit();
        }
    }

    /**
     * Builds the send from the composer text, the image attachments and at most one video. For
     * example empty text with two images, one of which has no URI, plus one video gives sendMsg "
     * ", one photo URI and numMedia 2, while empty text with no attachments only shows a toast.
     */
    private void sendMessage() {
        System.gc();
        // store values at UI change to reuse
        final String msg = holder.message_entry.getText().toString();
        boolean hasMessage = !msg.equals("");
        List<Attachment> images = attachmentsPresenter.getAttachmentsForType(Attachment.ATTACHMENT_IMAGE);
        List<Attachment> videos = attachmentsPresenter.getAttachmentsForType(Attachment.ATTACHMENT_VIDEO);
        // Only the first video attachment is sent; any further videos are dropped when the
        // attachments are cleared below.
        Attachment videoToSend = videos.size() > 0 ? videos.get(0) : null;
        // hasPhotos counts image attachments, including ones without a URI, so a space is still
        // sent as the message text even if no photo URI survives the loop below.
        boolean hasPhotos = images.size() > 0;
        boolean hasVideo = videoToSend != null;

        if (!hasMessage && !hasPhotos && !hasVideo) {
            Toast.makeText(this, R.string.no_content_in_msg, Toast.LENGTH_LONG).show();
            return;
        }

        // Send a space character if the message is empty but photos are attached
        final String sendMsg = hasPhotos && !hasMessage ? " " : msg;

        // Collect the chosen photos as URIs
        List<String> photos = new ArrayList<>();
        for (Attachment a : images) {
            if (a.uri != null) {
                photos.add(a.uri.toString());
            }
        }

        // Number of media items reported to the upload logger: photo URIs actually collected plus
        // one for the video, if any.
        int numMedia = photos.size() + (hasVideo ? 1 : 0);

        mediaUploadLogger.beganSendingSelectedAssets(numMedia);

        final boolean sendVideo = hasVideo;

        // The send waits until the conversation is loaded and then runs on the background
        // executor, while the composer and attachments are cleared at once below; the message
        // text, the list of photo URI strings and the video reference were captured beforehand for
        // that reason.
        conversationLiveData.whenLoaded(this, c -> {
            Task.call(() -> {
                sendToService(c, hasPhotos, hasMessage, sendMsg, photos, sendVideo, videoToSend);
                return null;
            }, RoverExecutors.BACKGROUND_EXECUTOR());
        });

        holder.message_entry.setText("");
        attachmentsPresenter.clearAttachments();
    }

    /**
     * Runs on the background executor. Text and photos go out as one send, with the public photo
     * switch read at this point, and a video goes out as a separate send, so a message with text
     * and a video results in two sends.
     */
    private void sendToService(
            final Conversation conversation,
            boolean sendPhotos,
            boolean sendMessage,
            String sendMsg,
            List<String> photos,
            boolean sendVideo,
            Attachment videoToSend
                              ) {
        // Store the message and uris in the background service if you have data to send
        if (sendPhotos || sendMessage) {
            BackgroundMessageService.send(
                    this,
                    conversation,
                    sendMsg,
                    holder.public_photo_switch.isChecked(),
                    photos
                                         );
        }

        if (sendVideo) {
            BackgroundMessageService.send(this, conversation, videoToSend.uri.toString());
        }
    }

    /**
     * Marks the home profile prompt as handled for this conversation URL; apply writes the
     * preference asynchronously.
     */
    private void setHomeProfileDialogSeenForConversation(final Conversation conversation) {
        SharedPreferences prefs = getSharedPreferences("home_profile_dialog", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(conversation.url, true);
        editor.apply();
    }

    /**
     * The UI has to be set up first because the push update observer reads the Holder that setupUI
     * creates.
     */
    private void setupConversation(@Nullable Conversation c) {
        setupUI(c);
        setupPushUpdateObserver(c);
    }

    /**
     * Binds the Holder with no conversation, which puts it into the empty assignment-unit state;
     * an existing Holder is left unchanged.
     */
    private void setupEmptyUI() {
        if (holder == null) {
            holder = component.holder();
            holder.attachToViews(null);
        }
    }

    /**
     * Replaces any previous sheet; it is first built with a null relationship and rebuilt once
     * maybeLoadVideoCallRelationship has a relationship.
     */
    private void setupHelpBottomSheet(
            InboxItem conversation,
            VideoCallRelationship relationship
                                     ) {
        bottomSheet = new ConversationHelpActionSheet(this, conversation, networkConnection, conversationClient, relationship);
    }

    /**
     * Every push update on the Holder's event list reloads the video call relationship for this
     * conversation on the main thread; the subscription lives in compositeDisposable, and each
     * call adds a new one.
     */
    private void setupPushUpdateObserver(Conversation c) {
        compositeDisposable.add(holder.eventListLd.getPushUpdate()
                                                .observeOn(roverSchedulers.mainThread())
                                                .subscribe(ignore -> maybeLoadVideoCallRelationship(
                                                        c,
                                                        null
                                                                                                   )));
    }

    /**
     * Creates and binds the Holder on the first call only; the steps for a non-null conversation
     * run on every call, replacing the button listeners and re-running the conversation UI setup,
     * help sheet and relationship load.
     */
    private void setupUI(@Nullable final Conversation c) {
        if (holder == null) {
            holder = component.holder();
            holder.attachToViews(c);
        }

        if (c != null) {
            safeAddFragments(c);

            // Opens the attachment source picker only while the activity is not finishing and the
            // attachments fragment exists; the upload logger is told first that asset selection
            // began.
            holder.attach_button.setOnClickListener(v -> {
                AttachmentsFragment attachmentsFragment = findAttachmentsFragment();
                if (!isFinishing() && attachmentsFragment != null) {
                    if (mediaUploadLogger != null) {
                        mediaUploadLogger.initiatedAssetSelection();
                    }
                    attachmentsFragment.showSourcePicker();
                }
            });

            // The conversation id and requester flag come from the current live data value at
            // click time, while the extra fields below use the conversation captured when setupUI
            // ran.
            holder.send_button.setOnClickListener(v -> {
                Conversation conversation = conversationLiveData.getValue();
                AnalyticEvent analyticEvent = new AnalyticEvent(AnalyticEvent.Type.SendMessage);
                analyticEvent.putExtra("conversationId",
                        conversation == null ? null : conversation.url_id()
                                      );
                analyticEvent.putExtra("isRequester",
                        conversation != null && conversation.isRequester(apiKey.get())
                                      );

                // The extra booking fields are only attached when either analytics rollout flag is
                // on; a null pet list is replaced by an empty one before the pet selection type is
                // derived.
                if(config.isEnabled(FeatureFlag.ROLLOUT_BRANCH_MMP_TRANSITION_ANDROID) ||
                        config.isEnabled(FeatureFlag.ROLLOUT_FIREBASE_ANALYTICS_ANDROID)) {
                    analyticEvent.putExtra("start_date", c.start_date)
                                 .putExtra("end_date", c.end_date)
                                 .putExtra("service_type", c.service_type)
                                 .putExtra("pet_type",
                                         PetHelper.petSelectionType(
                                                 c.pets == null
                                                         ? new ArrayList<Pet>()
                                                         : c.pets, null))
                                 .putExtra("account_zip", roverData.getSelfZipCode());
                }

                analyticEvent.send();

                // The analytics event is sent before the message, so it is recorded even when
                // sendMessage stops early with the empty-content toast.
                ConversationActivity.this.sendMessage();
            });

            holder.setupConversationUI(c);

            setupHelpBottomSheet(c, null);

            // Onboarding waits for the video call relationship, because
            // shouldShowVideoCallOnboarding asks the adapter whether a start video call entry
            // applies, which depends on that relationship.
            maybeLoadVideoCallRelationship(c, () -> showOnboardingIfNeeded(c));
        }
    }

    /**
     * All three must hold: the user was migrated from Dogbuddy, has no services, and the
     * conversation is NEW. With no self profile loaded it returns false.
     */
    private boolean shouldShowDogBuddyTooltips(final Conversation conversation) {
        Self self = roverData.getSelf();

        if (self == null) {
            return false;
        }

        boolean isMigratedFromDogbuddy = self.private_data.migratedFromDogbuddy();
        boolean hasLeftLegacyTourTooltips = !self.services.isEmpty();
        boolean isNewConversation = conversation.status == ConversationStatus.NEW;

        return isMigratedFromDogbuddy && !hasLeftLegacyTourTooltips && isNewConversation;
    }

    /**
     * Requires the adapter to offer a start video call for this conversation and the
     * "hasSeenVideoCallOnboarding" preference to be unset, which counts as false.
     */
    private boolean shouldShowVideoCallOnboarding(final Conversation conversation) {
        return holder.eventRecyclerAdapter.shouldShowStartVideoCall(conversation) &&
               !sharedPreferences.getBoolean("hasSeenVideoCallOnboarding",
                       false
                                            );
    }

    /**
     * Triggers the survey only on a change into REQUEST or BOOKED relative to the last recorded
     * status, then records the current status whatever it is. For example a conversation loaded as
     * NEW that becomes REQUEST triggers it once; a later call that still sees REQUEST does not.
     */
    private void showMeetAndGreetSurveyIfNeeded() {
        Conversation c = conversationLiveData.getValue();
        if (c != null) {
            if (c.status == ConversationStatus.REQUEST || c.status == ConversationStatus.BOOKED) {
                boolean statusChanged = conversationStatusOnLoad != c.status;
                if (statusChanged) {
                    meetAndGreetSurveyService.showMeetAndGreetSurveyIfNeeded(
                            conversationLiveData.getValue(),
                            experimentClient,
                            config,
                            this,
                            compositeDisposable
                                                                            );
                }
            }

            conversationStatusOnLoad = c.status;
        }
    }

    /**
     * At most one onboarding is shown, in priority order: video call onboarding, then the Dogbuddy
     * primer (which also checks its own shouldShow), then the home profile prompt.
     */
    private void showOnboardingIfNeeded(final Conversation conversation) {
        if (shouldShowVideoCallOnboarding(conversation)) {
            Intent onboardingIntent = new Intent(this, VideoCallOnboardingActivity.class);
            startActivity(onboardingIntent);
        } else if (shouldShowDogBuddyTooltips(conversation)) {
            OnBoardingPrimer.Primer dogBuddyBookOnRoverPrimer = OnBoardingPrimer.createDogBuddyBookOnRoverPrimer(
                    this);
            if (dogBuddyBookOnRoverPrimer.shouldShow()) {
                dogBuddyBookOnRoverPrimer.show();
            }
        } else {
            if (experimentClient == null) {
                return;
            }

            boolean isRequester = conversation.isRequester(apiKey.get());

            // The home profile prompt needs an "overnight-traveling" service, a home_profile URL
            // and no earlier prompt for this conversation, plus either the requester with the home
            // profile v2 rollout or the provider in the HOME_PROFILE experiment's "variant" group;
            // the experiment is only checked and reported for the provider.
            boolean shouldShowHomeProfile = "overnight-traveling".equals(conversation.service_type.getSlug())
                                            && (
                                                    (isRequester && config.isEnabled(FeatureFlag.ROLLOUT_HOME_PROFILE_V2))
                                                    || (
                                                            !isRequester && experimentClient.checkAndReport(
                                                                    Experiment.Definition.HOME_PROFILE)
                                                                                                               .equals(
                                                                                                                       "variant")
                                                       )
                                               ) && conversation.urls.home_profile != null && !hasSeenHomeProfileDialogForConversation(
                    conversation
                                                                                                                                      );
            if (shouldShowHomeProfile) {
                compositeDisposable.add(conversationClient.getHomeProfile(
                        conversation.urls.home_profile
                                                                       )
                                                        .observeOn(roverSchedulers.mainThread())
                                                        .subscribe(response -> {
                                                            // A 404, or a 200 with an empty body, means there is
                                                            // no home profile yet; another status code does
                                                            // nothing and leaves the prompt unmarked, so it can
                                                            // be tried again on a later setup.
                                                            HomeProfile homeProfile = response.body();
                                                            int code = response.code();
                                                            if (code == 404 || (code == 200 && homeProfile == null)) {
                                                                // The requester is sent to create the profile only
                                                                // when they already have a home address and the
                                                                // credit card flow does not apply; the prompt is
                                                                // marked as seen just before the screen opens, so
                                                                // declining those cases leaves it unmarked.
                                                                if (isRequester &&
                                                                    !needsHomeAddress()
                                                                        && !isCreditCardPostRequest(
                                                                        conversation)) {
                                                                    setHomeProfileDialogSeenForConversation(
                                                                            conversation);
                                                                    ReactNativeActivity.startActivity(
                                                                            this,
                                                                            ReactNativeActivity.newHomeProfileIntent(
                                                                                    this,
                                                                                    conversation
                                                                                                                    )
                                                                                                     );
                                                                }
                                                            } else if (code == 200 && !isRequester) {
                                                                // Marked as seen before the dialog appears, so
                                                                // closing it by any route still counts as seen.
                                                                setHomeProfileDialogSeenForConversation(
                                                                        conversation);
                                                                String firstName = conversation.requester.first_name;
                                                                new AlertDialog.Builder(this,
                                                                        R.style.Rover_Dialog_Alert_Plain).setTitle(
                                                                     R.string.home_profile_sitter_dialog_title)
                                                                                                      .setMessage(
                                                                                                              getString(
                                                                                                                      R.string.home_profile_sitter_dialog_text,
                                                                                                                      firstName
                                                                                                                       )
                                                                                                                  )
                                                                                                                                                                                                                            .setNegativeButton(
                                 R.string.home_profile_sitter_dialog_negative_button,
                                 (dialog, which) -> {
                                     // The close button dismisses the dialog and reports a
                                     // "modal-Close" tap for this conversation.
                                     dialog.dismiss();

                                     AnalyticEvent analyticEvent = new AnalyticEvent(
                                                                                                                                                                      AnalyticEvent.Type.HomeProfile);

                                     analyticEvent.putExtra("conversationId", conversation.url_id())
                                                  .putExtra("button-tap",
                                                          "modal-Close")
                                                  .send();
                                 }
                                                                                                                                                                           )
                                    .setPositiveButton(
                                                                                                                                                                              R.string.home_profile_sitter_dialog_positive_button,
                                                                                                                                                                              (
                                                                                                                                                                                      dialog,
                                                                                                                                                                                      which
                                                                                                                                                                               ) -> {
                                                                                                                                                                                  // Opens the home profile listing and reports a
                                                                                                                                                                                  // "modal-Open-Home-Info" tap; the AlertDialog button
                                                                                                                                                                                  // closes the dialog by itself.
                                                                                                                                                                                  Intent intent = ReactNativeActivity.newHomeProfileListingIntent(
                                                                                                                                                                                          this,
                                                                                                                                                                                          conversation
                                                                                                                                                                                                                                                                            );
                                                                                                                                                                                  ReactNativeActivity.startActivity(
                                                                                                                                                                                          this,
                                                                                                                                                                                          intent
                                                                                                                                                                                                                   );

                                                                                                                                                                                  AnalyticEvent
                                                                                                                                                                                  analyticEvent = new AnalyticEvent(
                                                                                                                                                                                          AnalyticEvent.Type.HomeProfile);

                                                                                                                                                                                  analyticEvent.putExtra(
                                                                                                                                                                                          "conversationId",
                                                                                                                                                                                          conversation.url_id()
                                                                                                                                                                                                        )
                                                                                                                                                                                               .putExtra(
                                                                                                                                                                                                       "button-tap",
                                                                                                                                                                                                       "modal-Open-Home-Info"
                                                                                                                                                                                                        )
                                                                                                                                                                                               .send();
                                                                                                                                                                              }
                                                                                                                                                           )
                                                                                                                           .setCancelable(
                                                                                                                                   true)
                                                                                                                           .show();
                                                            }
                                                        }, e -> {}));
            }
        }
    }

    /**
     * Shows the new home dialog, passing whether the credit card flow applies; after a home is
     * saved the credit card condition is checked again, which reports the experiment again, and
     * only then is the credit card page opened.
     */
    public void promptForMissingAddress(Conversation conversation) {
        NewHomeDialog dialog = new NewHomeDialog(this,
                null,
                isCreditCardPostRequest(conversation)
        );

        dialog.setOnSuccessListener(() -> {
            // check if the user has a credit card on file, if not, prompt
            if (isCreditCardPostRequest(conversation)) {
                openAddCreditCardPage();
            }
        });
        dialog.show();
    }

    /**
     * Public entry point that reloads the conversation data through the shared helper.
     */
    public void reloadData() {
        conversationDataHelper.reload();
    }

    /**
     * Shows a long error snackbar for the given message, unless there is no content view or the
     * previous snackbar is still shown, in which case the new error is dropped.
     */
    private void showSnackbarError(@NonNull String msgUuid) {
        View contentView = findViewById(android.R.id.content);
        if (contentView != null) {
            if (snackbar != null && snackbar.isShown()) {
                return;
            }

            snackbar = blockErrorSnackbar.showBlockError(msgUuid, Snackbar.LENGTH_LONG);
        }
    }

    public static class Holder implements Observer {
        @Inject ConversationLiveData conversationLiveData;
        @Inject Provider<ApiKey> apiKey;
        @Inject EventListLiveData eventListLd;
        @Inject AttachmentRecyclerAdapter attachmentRecyclerAdapter;
        @Inject AssignmentUnitLiveData assignmentUnitLiveData;
        @Inject AttachmentsPresenter attachmentsPresenter;
        @Inject Config config;
        @Inject RoverData data;
        @Inject ExperimentClient experimentClient;
        @Inject RoverActivity activity;
        @Inject EventRecyclerAdapter eventRecyclerAdapter;
        @Bind(R.id.action_bar) Toolbar toolbar;
        @Bind(R.id.appBar) AppBarLayout appBar;
        @Bind(R.id.message_recycler_view) RecyclerView messageRecyclerView;
        @Bind(R.id.attachment_recycler_view) RecyclerView attachmentRecyclerView;
        @Bind(R.id.message_entry) BackAwareEditText message_entry;
        @Bind(R.id.permissions_frame) ViewGroup permissions_frame;
        @Bind(R.id.message_entry_container) View messageEntryContainer;
        @Bind(R.id.send_button) View send_button;
        @Bind(R.id.attach_button) View attach_button;
        @Bind(R.id.public_photo_help) IconView public_photo_help;
        @Bind(R.id.public_photo_switch) SwitchCompat public_photo_switch;
        @Bind(R.id.rover_empty_view) RoverEmptyView emptyView;
        @Bind(R.id.visor) StayActionVisor visor;
        @Bind(R.id.date_pill) TextView datePill;
        @Bind(R.id.entry_bar) LinearLayout entryBar;
        @Bind(R.id.goToMessageButton) Button goToMessageButton;
        @Inject StayActionHandler stayActionHandlerImpl;
        @Bind(R.id.goToMessageContainer) View goToMessageContainer;
        @Inject UIDates uiDates;
        @Bind(R.id.newMessageLabel) TextView newMessageLabel;
        @Inject STCHelper stcHelper;
        /**
         * Created in setupEventRecyclerView and kept so the layout manager and animator are not
         * rebuilt for each change.
         */
        LinearLayoutManager chatLayoutManager;
        ChatItemAnimator chatItemAnimator;
        /**
         * Replaced by setupConversationUI on each call; drives the floating date pill from the
         * message list.
         */
        DatePillCoordinator datePillCoordinator;
        /**
         * True when the current person is the conversation's provider; only then does the
         * permissions frame with the public photo switch appear for attachments.
         */
        boolean isSitter;
        /**
         * Read from the four_dp dimension on each scroll event and used as the app bar's elevation
         * once the list is scrolled past 60.
         */
        private float maxElevation;

        @Inject
        public Holder() {
        }

        /**
         * Forces every row of the event list to rebind, for example after a dialog has changed the
         * conversation's state.
         */
        public void redrawList() {
            eventRecyclerAdapter.notifyDataSetChanged();
        }

        /**
         * Called by the attachments coordinator after attachments change; only the attachment
         * strip and permissions frame are updated.
         */
        @Override
        public void update(Observable observable, Object o) {
            updateAttachmentVisibility();
        }

        /**
         * Records a booking-actions-message event with the unread flag and both ids, then opens
         * the message thread with the other person's URL and messages URL. The other person is
         * used without a null check, so this relies on the conversation having one.
         */
        private void gotoMessageThread(final Conversation c) {
            Person personToMessage = c.getOther(apiKey.get());
            new AnalyticEvent(AnalyticEvent.Type.BookingActionsMessage).putExtra(
                    "unreadIndicator",
                    c.has_unread_user_message)
                                                                       .putExtra(
                                                                               "otherPersonId",
                                                                               personToMessage.url_id()
                                                                                )
                                                                       .putExtra(
                                                                               "conversationId",
                                                                               c.url_id()
                                                                                )
                                                                       .send();
            Intent i = new Intent(activity, MessageThreadActivity.class);
            i.putExtra("person_url", personToMessage.url);
            i.putExtra("messages_url", personToMessage.urls.messages);
            activity.startActivity(i);
            // Resets the bottom button to its plain state right after opening the thread, so the
            // unread highlight is cleared without waiting for new data.
            resetBottomButton(c);
        }

        /**
         * Sets up the action bar and then adds the custom name and details layout to the toolbar;
         * which layout is inflated depends on the recurring billing rollout flag.
         */
        private void initToolbar() {
            setupToolbar();

            // An existing toolbar_layout child is reused instead of inflating a new one.
            View toolbarLayout = toolbar.findViewById(R.id.toolbar_layout);
            if (toolbarLayout == null) {
                if (!config.isEnabled(FeatureFlag.ROLLOUT_RECURRING_BILLING_UPDATES_ANDROID)) {
                    toolbarLayout = activity.getLayoutInflater()
                                                              .inflate(R.layout.name_details_toolbar, null);
                } else {
                    toolbarLayout = activity.getLayoutInflater()
                                                              .inflate(R.layout.name_details_toolbar_v2, null);
                }
            }

            // The custom layout fills the toolbar in both directions; refreshViews later finds its
            // name, dog_info and conversation_status views by id.
            toolbarLayout.setLayoutParams(new LinearLayoutCompat.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            ));

            toolbar.addView(toolbarLayout);
        }

        /**
         * Puts the bottom button into its default state: "message <first name>" text, default
         * style and no new-message label. The other person is used without a null check.
         */
        private void resetBottomButton(final Conversation c) {
            Person firstName = c.getOther(apiKey.get());
            String name = firstName.first_name;
            goToMessageButton.setText(activity.getString(R.string.message_name, name));
            newMessageLabel.setVisibility(View.GONE);
            goToMessageButton.modifyButton(DefaultVariant.INSTANCE);
        }

        /**
         * Only when the STC experiment is active is the message composer replaced by a button that
         * opens the separate message thread; with unread user messages the button turns primary,
         * shows the view-unread text and the new-message label names the sender. Without the
         * experiment the composer is left as it is.
         */
        private void setUpBottomView(final Conversation c) {
            final boolean stc = stcHelper != null && stcHelper.isExperimentActive();
            if (stc) {
                String personToMessage = c.getOther(apiKey.get()).first_name;
                messageEntryContainer.setVisibility(View.GONE);
                goToMessageContainer.setVisibility(View.VISIBLE);
                resetBottomButton(c);

                if (c.has_unread_user_message) {
                    String message = activity.getString(R.string.new_message_from_name,
                            personToMessage
                                                       );
                    newMessageLabel.setText(message);
                    newMessageLabel.setVisibility(View.VISIBLE);
                    goToMessageButton.modifyButton(PrimaryVariant.INSTANCE);
                    goToMessageButton.setText(activity.getString(R.string.view_unread_message));
                }

                goToMessageButton.setOnClickListener(v -> gotoMessageThread(c));
            }
        }

        /**
         * Sets up the horizontal attachment strip, routes its touches to the message list and
         * starts observing attachment changes.
         */
        private void setupAttachmentRecyclerView() {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity,
                    LinearLayoutManager.HORIZONTAL,
                    false
            ) {
                // For example adding 2 items at position 3 scrolls to position 4, the last of the
                // added items.
                @Override public void onItemsAdded(
                        @NonNull RecyclerView recyclerView,
                        int positionStart,
                        int itemCount
                                                  ) {
                    // scroll to bottom of stack when added to (scrolls to position of first
                    // item as items are added in list-last first out)
                    scrollToPosition(positionStart + itemCount - 1);
                }

                // For example 5 items scrolls to position 4 and an empty list scrolls to 0, so the
                // index never goes negative.
                @Override public void onItemsChanged(@NonNull RecyclerView recyclerView) {
                    // scroll to bottom of stack when removed (scrolls to position of last
                    // item as items are added in list-last first out)
                    scrollToPosition(getItemCount() > 0 ? getItemCount() - 1 : 0);
                }
            };

            // stack from end, items last shown on left
            // 0 right      ...
            // 1  |         |
            // 2  |         |
            // 3  |         |
            // 4  |         |
            // 5 /         4 left
            //
            // when stacked at beginning, item in position
            // 0 would be pushed left after adding 2 items
            // 0 left      ...
            // 1  |         |
            // 2  |         |
            // 3  |         |
            // 4  |         |
            // 5 /         2 right
            linearLayoutManager.setStackFromEnd(true);
            // The manager must be set before the adapter so the scrolling overrides above are in
            // place when the first items arrive.
            attachmentRecyclerView.setLayoutManager(linearLayoutManager);
            attachmentRecyclerView.setAdapter(attachmentRecyclerAdapter);

            attachmentRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
                @Override
                public boolean onInterceptTouchEvent(
                        @NonNull RecyclerView rv,
                        @NonNull MotionEvent e
                                                    ) {

                    // While the strip itself is idle, each touch is also passed to the message
                    // list so a vertical drag that starts on the strip still scrolls the
                    // conversation.
                    if (rv.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                        messageRecyclerView.onTouchEvent(e);
                    }

                    // intercept touch events to stop if the message recycler view is scrolling
                    return messageRecyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE;
                }

                @Override
                public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                    // forward touch events on to the message list
                    messageRecyclerView.onTouchEvent(e);
                }

                @Override
                public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {}
            });

            // Registers this Holder as the observer whose update refreshes the strip, then applies
            // the current attachments once, since no change has been notified yet.
            attachmentsPresenter.observeAttachmentsCoordinator(this);
            updateAttachmentVisibility();
        }

        /**
         * Sets up the message list, the attachment strip and the bottom view in that order, then
         * the empty state, optional scroll, date pill and public photo switch; isSitter has to be
         * set first because updateAttachmentVisibility reads it.
         */
        private void setupConversationUI(@NonNull Conversation c) {
            isSitter = c.provider.url.equals(apiKey.get().person);
            setupEventRecyclerView();
            setupAttachmentRecyclerView();
            setUpBottomView(c);

            updateEmptyConversationState();

            boolean shouldScrollToBottom = eventRecyclerAdapter.shouldScrollToOwnerLocationMap(c);
            if (shouldScrollToBottom) {
                // scroll to bottom
                messageRecyclerView.smoothScrollToPosition(0);
            }

            datePill.setVisibility(View.VISIBLE);

            datePillCoordinator = new DatePillCoordinator(messageRecyclerView,
                    datePill,
                    datePill,
                    uiDates
            );

            // Photos default to public only for BOOKED conversations; sendToService reads this
            // switch when it sends the photos.
            public_photo_switch.setChecked(c.status == ConversationStatus.BOOKED);
            // The help icon only shows a short toast explaining public photos.
            public_photo_help.setOnClickListener(v -> {
                Toast.makeText(activity, R.string.public_info, Toast.LENGTH_SHORT).show();
            });
        }

        /**
         * Attaches the chat layout manager, the item animator and the shared event adapter to the
         * message list, and raises the app bar's elevation as the list scrolls.
         */
        private void setupEventRecyclerView() {
            chatLayoutManager = new ChatLayoutManager(activity);
            chatItemAnimator = new ChatItemAnimator(eventRecyclerAdapter);

            messageRecyclerView.setNestedScrollingEnabled(true);
            messageRecyclerView.setVisibility(View.VISIBLE);
            messageRecyclerView.setLayoutManager(chatLayoutManager);
            messageRecyclerView.setItemAnimator(chatItemAnimator);
            messageRecyclerView.setAdapter(eventRecyclerAdapter);
            messageRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    // The elevation follows the scroll offset linearly: 0 at or below 0, the full
                    // four_dp above 60, and in between the proportional part, so an offset of 30
                    // gives half of four_dp.
                    maxElevation = activity.getResources()
                                                     .getDimension(R.dimen.four_dp);
                    float scrolledOffset = recyclerView.computeVerticalScrollOffset();
                    if (scrolledOffset <= 0) {
                        ViewCompat.setElevation(appBar, 0);
                    } else if (scrolledOffset > 60) {
                        ViewCompat.setElevation(appBar, maxElevation);
                    } else {
                        //scale from 0 to 4dp
                        float elevation = (scrolledOffset / 60) * maxElevation;
                        ViewCompat.setElevation(appBar, elevation);
                    }
                }
            });
        }

        /**
         * setSupportActionBar must run before getSupportActionBar, which would otherwise return no
         * action bar; the title is cleared so only the custom toolbar layout shows.
         */
        private void setupToolbar() {
            RoverFragmentHelper.setHomeType(toolbar, RoverFragmentHelper.HomeType.BACK);
            activity.setSupportActionBar(toolbar);
            activity.getSupportActionBar().setTitle(null);

            // On API 23 and above the status bar is switched to a light style with dark icons on
            // the neutral white color; older versions keep the theme's status bar.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                toolbar.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

                Window window = activity.getWindow();

                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.setStatusBarColor(activity.getResources()
                                                                         .getColor(R.color.neutral_white));
            }
            // The toolbar's back arrow goes through the activity's navigateUp, which for
            // ConversationActivity leads to the inbox deep link.
            toolbar.setNavigationOnClickListener(v -> activity.navigateUp(null));
        }

        /**
         * The permissions frame needs both attachments and the sitter role; the strip's adapter is
         * refreshed only when its visibility actually flips, so repeated updates with the same
         * state do no extra work.
         */
        private void updateAttachmentVisibility() {
            boolean hasAttachments = attachmentsPresenter.hasAttachments();
            permissions_frame.setVisibility(hasAttachments && isSitter ? View.VISIBLE : View.GONE);

            int visibility = hasAttachments ? View.VISIBLE : View.GONE;
            if (attachmentRecyclerView.getVisibility() != visibility) {
                if (attachmentRecyclerView.getAdapter() != null) {
                    attachmentRecyclerView.getAdapter().notifyDataSetChanged();
                }
                attachmentRecyclerView.setVisibility(visibility);
            }
        }

        /**
         * The empty view's visibility always follows isEmpty, but its texts and the date pill and
         * entry bar are only changed once the assignment unit has loaded. A cancelled stay shows
         * the cancelled title with no message, any other state shows the booked title plus a
         * message naming the provider; the singular forms come from quantity 1.
         */
        private void updateEmptyAuState(boolean isEmpty, @Nullable StayStatus stayStatus) {
            Inquiry assignmentUnit = assignmentUnitLiveData.getValue();

            emptyView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
            if (assignmentUnit != null) {
                DisplayableText displayableText =
                        ServiceTypeFromSlug.getServiceTypeSlug(assignmentUnit)
                                                                     .getDisplayableText();
                String plural = activity.getResources()
                                                            .getQuantityString(displayableText.getShortNameLowercase(), 1);
                if (isEmpty) {
                    if (stayStatus == StayStatus.CANCELLED) {
                        emptyView.setText(activity.getString(R.string.you_cancelled_walk, plural),
                                null
                                         );
                    } else {
                        String message = activity.getResources()
                                                                  .getQuantityString(displayableText.getProviderStringLowercase(),
                                                                          1);
                        emptyView.setText(activity.getString(R.string.walk_is_booked, plural),
                                activity.getString(R.string.empty_au_message, message)
                                         );
                    }

                    // An empty assignment unit hides the date pill and the message entry bar, so
                    // nothing can be typed while there is no conversation.
                    datePill.setVisibility(View.GONE);
                    entryBar.setVisibility(View.GONE);
                } else {
                    datePill.setVisibility(View.VISIBLE);
                    entryBar.setVisibility(View.VISIBLE);
                }
            }
        }

        /**
         * Does nothing until the event list has loaded; while the STC experiment is active the
         * empty view stays hidden even with no events, because the bottom view shows the message
         * button instead.
         */
        private void updateEmptyConversationState() {
            if (eventListLd.getValue() == null) {
                return;
            }

            // hybrid adapter - don't show empty if showing STC or events
            final boolean showStc = experimentClient != null && stcHelper.isExperimentActive();
            final boolean isEmpty = eventListLd.getValue().isEmpty() && !showStc;
            emptyView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
            if (isEmpty) {
                Conversation conversation = conversationLiveData.getValue();
                if (conversation != null) {
                    Person person = conversation.getOther(apiKey.get());
                    // The empty text naming the other person is only set when both the
                    // conversation and that person are known; otherwise the view keeps whatever
                    // text it had.
                    if (person != null) {
                        emptyView.setText(R.string.no_messages,
                                activity.getString(R.string.send_a_message_below,
                                        person.first_name
                                                  )
                                         );
                    }
                }
            }
        }

        /**
         * Builds the toolbar status line. For a Conversation, requestableString is first derived
         * from a pending request or modification, then replaced by the archived or cancelled text
         * (both grey) and by "happening now" for an active stay without a request and without
         * delivery verification; the visit state then picks the final text. For an Inquiry only
         * today's visits are shown. An empty result hides the status view.
         */
        private void updateStatusString(
                InboxItem conversation,
                View toolbarLayout
                                       ) {
            TextView conversationStatus = (TextView) toolbarLayout.findViewById(R.id.conversation_status);
            String displayString = "";
            int statusColor = 0;
            if (conversation instanceof Conversation) {
                Conversation conversation_part = (Conversation) conversation;
                String requestableString = "";
                if (conversation_part.request != null &&
                        conversation_part.status == ConversationStatus.REQUEST) {
                    List<BookingRequestStatus> actions;
                    // Compares the self and requester Person objects with ==, so the requester
                    // branch is taken only when getSelf returns that very instance.
                    if (conversation_part.getSelf(apiKey.get()) == conversation_part.requester) {
                        actions = conversation_part.request.requester_actions;
                        requestableString = activity.getString(R.string.staystatus_pending_their_response);
                    } else {
                        actions = conversation_part.request.provider_actions;
                        requestableString = activity.getString(R.string.staystatus_pending_owner_response);
                    }

                    // A pending request keeps the role-based pending text unless EXPIRED or
                    // DECLINED also appear among the actions; without PENDING the text is cleared.
                    if (actions.contains(BookingRequestStatus.PENDING)) {
                        if (actions.contains(BookingRequestStatus.EXPIRED)) {
                            requestableString = activity.getString(R.string.expired);
                        } else if (actions.contains(BookingRequestStatus.DECLINED)) {
                            if (conversation_part.isRequester(apiKey.get())) {
                                requestableString = activity.getString(R.string.staystatus_pending_your_response);
                            } else {
                                // A declined request seen by the provider is shown as already paid
                                // and awaiting their response, preceded by a fixed symbol string.
                                requestableString = "\u26a1 \ufe0f" + activity.getString(R.string.staystatus_pending_already_paid) +
                                                    " - " +
                                                    activity.getString(R.string.staystatus_pending_your_response);
                            }
                        }
                    } else {
                        requestableString = "";
                    }

                } else if (conversation_part.request != null &&
                        conversation_part.status == ConversationStatus.BOOKED) {
                    // A BOOKED conversation that still has a request is treated as a modification
                    // waiting for one side; the role text is appended to the empty string.
                    if (conversation_part.getSelf(apiKey.get()) == conversation_part.requester) {
                        requestableString += activity.getString(R.string.modification_pending_your_response);
                    } else {
                        requestableString += activity.getString(R.string.modification_pending_their_response);
                    }
                }
                // Archived and cancelled states replace any request text and set the grey color;
                // getSelfStatus is called again for each comparison.
                if (conversation_part.getSelfStatus(apiKey.get())
                                     .equals(StayStatus.ARCHIVED)) {
                    requestableString = RoverTextUtils.getStayStatusDescription(activity,
                            conversation_part.getSelfStatus(apiKey.get())
                                                                               );
                    statusColor = R.color.neutral_600;
                } else if (conversation_part.getSelfStatus(apiKey.get())
                                            .equals(StayStatus.CANCELLED)) {
                    requestableString = activity.getString(R.string.cancelled);
                    statusColor = R.color.neutral_600;
                }
                if(conversation_part.request == null
                        && conversation_part.getSelfStatus(apiKey.get()).equals(StayStatus.ACTIVE_STAY)
                        && !conversation_part.service_type.supports_service_delivery_verification) {
                    requestableString = activity.getString(R.string.happening_now);
                }
                boolean hasTodayVisit = stayActionHandlerImpl.hasVisitInToday(conversation_part.url);
                boolean hasVisitInProgress = stayActionHandlerImpl.hasVisitInProgress(conversation_part.url);
                boolean hasVisitPrecommittedOrSending = stayActionHandlerImpl.hasVisitPrecommittedOrSending(conversation_part.url);

                // A visit in progress that is not precommitted or sending wins over everything
                // else; with no visit today the request-derived text is used.
                if(hasVisitInProgress && !hasVisitPrecommittedOrSending) {
                    displayString = activity.getString(R.string.happening_now);
                } else if(!hasTodayVisit) {
                    displayString = requestableString;
                } else {

                    int numWalks = 0;
                    // Looks for today's entry in the conversation dates and takes its unit count;
                    // without an entry for today numWalks stays 0.
                    for (ShortDateWithNumUnits dateWithUnits : conversation_part.dates) {
                        if (dateWithUnits.date.equals(ShortDate.today())) {
                            numWalks = dateWithUnits.num_units;
                            break;
                        }
                    }

                    // For example 2 units today gives the today-walks text with 2 and the
                    // quantity-2 plural of the walk word, taken from dog_walk without the
                    // recurring billing flag and from the service type's header status with it.
                    requestableString = !config.isEnabled(FeatureFlag.ROLLOUT_RECURRING_BILLING_UPDATES_ANDROID)
                            ? activity.getString(
                            R.string.today_num_walks,
                            numWalks,
                            activity.getResources()
                                                 .getQuantityString(R.plurals.dog_walk, numWalks)
                                                )
                            :
                            activity.getString(
                                    R.string.today_num_walks_v2,
                                    numWalks,
                                    activity.getResources()
                                            .getQuantityString(
                                                    ServiceTypeFromSlug.getServiceTypeSlug(conversation)
                                                                       .getDisplayableText()
                                                                       .getHeaderStatus(),
                                            numWalks
                                                              )
                                              );

                    // With a visit today but no units recorded for today, displayString stays
                    // empty and the status view is hidden.
                    if(numWalks != 0) displayString = requestableString;
                }

            } else if(conversation instanceof Inquiry) {
                Inquiry inquiry = (Inquiry) conversation;

                // The Inquiry checks mix two URLs: today's visit and the precommitted state use
                // the first conversation's URL, while the in-progress check uses the inquiry's own
                // URL.
                boolean hasTodayVisit = stayActionHandlerImpl.hasVisitInToday(inquiry.getFirstConversation().url);
                boolean hasVisitInProgress = stayActionHandlerImpl.hasVisitInProgress(inquiry.url);
                boolean hasVisitPrecommittedOrSending = stayActionHandlerImpl.hasVisitPrecommittedOrSending(inquiry.getFirstConversation().url);

                if(hasVisitInProgress && !hasVisitPrecommittedOrSending) {
                    displayString = activity.getString(R.string.happening_now);
                } else if(hasTodayVisit) {
                    // Today's time ranges are turned into strings with toString and joined with
                    // commas into the today-at-times text; with no visit today the status stays
                    // empty.
                    List<String> times = new ArrayList<>();
                    for (SimpleTimeRange timeRange : inquiry.getTodayDateTimes().getTimes()) {
                        times.add(timeRange.toString());
                    }
                    displayString = activity.getString(R.string.today_at_times, Joiner.on(",").join(times));
                }
            }
            // isNullOrEmpty treats both null and "" as nothing to show; the text color is only
            // changed when a status color was chosen, otherwise the view keeps its current color.
            if (!Strings.isNullOrEmpty(displayString)) {
                conversationStatus.setVisibility(View.VISIBLE);
                conversationStatus.setText(displayString);
                if (statusColor != 0) {
                    conversationStatus.setTextColor(conversationStatus.getResources()
                                                                      .getColor(statusColor)
                                                   );
                }
            } else {
                conversationStatus.setVisibility(View.GONE);
            }
        }

        // displays either the name of the other person or a status message
        private void updateTitle(@NonNull InboxItem conversation, TextView conversationTitle) {
            // With another person the title shows their short name and opens their profile, using
            // the loaded conversation's service type or AT_SITTERS when none is loaded. Without
            // another person the title reads "cancelled" for a cancelled item and "match in
            // progress" otherwise, with no click action.
            final Person person = conversation.getOther(apiKey.get());
            if (person != null) {
                conversationTitle.setText(person.short_name);
                conversationTitle.setOnClickListener(view -> {
                    Service.Type serviceType = null;
                    if (conversationLiveData.getValue() != null) {
                        serviceType = ((Conversation) conversationLiveData.getValue()).service_type;
                    }
                    FragmentHelper.showProfile(
                            view.getContext(),
                            person.url,
                            serviceType == null ? Service.Type.AT_SITTERS : serviceType
                                              );
                });
            } else {
                if (conversation.inboxStatus.status == StayStatus.CANCELLED) {
                    conversationTitle.setText(R.string.cancelled);
                } else {
                    conversationTitle.setText(R.string.match_in_progress);
                }
            }
        }

        void attachToViews(@Nullable final Conversation conversation) {
            ButterKnife.bind(this, activity);

            if (conversation != null) {
                setupConversationUI(conversation);
            } else {
                Inquiry assignmentUnit = assignmentUnitLiveData.getValue();
                StayStatus stayStatus = assignmentUnit != null ? assignmentUnit.inboxStatus.status : null;
                updateEmptyAuState(true, stayStatus);
            }

            initToolbar();

            visor.setup(stayActionHandlerImpl, config, activity);

            // Each new conversation value refreshes the toolbar and empty state, each assignment
            // unit value refreshes the toolbar, and each event list value re-checks the empty
            // state; all observers are tied to the activity's lifecycle.
            conversationLiveData.observe(activity, c -> {
                refreshViews();
                updateEmptyConversationState();
            });

            assignmentUnitLiveData.observe(activity, a -> {
                refreshViews();
            });

            eventListLd.observe(activity, list -> updateEmptyConversationState());

            // One refresh with whatever values are already loaded, so the toolbar is filled even
            // if the observers above have not delivered anything yet.
            refreshViews();
        }

        /**
         * Attachments are deleted only when the activity is finishing, so a configuration change
         * keeps the user's unsent attachments.
         */
        private void onDestroy(boolean isFinishing) {
            if (isFinishing) {
                if (attachmentsPresenter != null) {
                    attachmentsPresenter.deleteAttachments();
                }
            }
        }

        /**
         * Reads both current live data values and delegates; either may still be null.
         */
        private void refreshViews() {
            Conversation conversation = conversationLiveData.getValue();
            Inquiry au = assignmentUnitLiveData.getValue();
            refreshViews(conversation, au);
        }

        /**
         * The assignment unit takes precedence over the conversation for the title and schedule
         * subtitle; the conversation alone drives the composer, the empty states and the status
         * line.
         */
        private void refreshViews(
                @Nullable Conversation conversation,
                @Nullable Inquiry au
                                 ) {
            View toolbarLayout = toolbar.findViewById(R.id.toolbar_layout);

            InboxItem inboxItem = au != null ? au : conversation;

            if (inboxItem != null) {
                TextView conversationTitle = (TextView) toolbarLayout.findViewById(R.id.name);
                updateTitle(inboxItem, conversationTitle);

                TextView conversationSubtitle = (TextView) toolbarLayout.findViewById(R.id.dog_info);

                String scheduleString;
                boolean whiteLabelEnabled = config.isEnabled(FeatureFlag.ROLLOUT_GROOMING_OWNER_FLEXIBILITY);
                boolean disableGroomingTimes = config.isEnabled(FeatureFlag.ROLLOUT_BROWSE_GROOMING_PHASE_2);
                boolean isServiceGrooming = ServiceTypeFromSlug.isGrooming(inboxItem) && disableGroomingTimes;

                // When the white-label flag is on and an unbooked assignment unit has alternative
                // dates, the subtitle names the service and the number of time preferences; for
                // example 3 alternative dates give the grooming-time-preferences text with 3.
                if (whiteLabelEnabled &&
                    au != null &&
                    !au.getAlternativeDates()
                       .isEmpty() &&
                    au.getStatus() != Inquiry.InquiryStatus.BOOKED) {
                    int shortName = ServiceTypeFromSlug.getServiceTypeSlug(au)
                                                                      .getDisplayableText()
                                                                      .getShortName();
                    String serviceString = activity.getResources()
                                                                         .getQuantityString(shortName, 1);
                    String alternativeDatesString = activity.getString(
                            R.string.grooming_time_preferences,
                            au.getAlternativeDates()
                              .size()
                                                                      );

                    scheduleString = activity.getString(
                            R.string.visor_title_with_length,
                            serviceString,
                            alternativeDatesString
                                                       );
                } else {
                    // Otherwise the subtitle is the standard short-day schedule line, where
                    // isServiceGrooming is true only when the item is grooming and the browse
                    // grooming phase 2 flag is on.
                    scheduleString = RoverTextUtils.inboxItemScheduleSummaryLine(
                            activity,
                            uiDates,
                            inboxItem,
                            DisplayFormat.DayShort,
                            isServiceGrooming,
                            false,
                            ""
                                                                                );
                }

                conversationSubtitle.setText(scheduleString);
            }

            if (conversation != null) {
                // don't show message entry
                if (conversation.composerActive != null && !conversation.composerActive) {
                    messageEntryContainer.setVisibility(View.GONE);
                }

                StayStatus stayStatus = conversation.inboxStatus != null ? conversation.inboxStatus
                        .status : null;
                // Passing false shows the date pill and entry bar again once the assignment unit
                // has loaded, then the conversation's own empty state and the toolbar status line
                // are recomputed.
                updateEmptyAuState(false, stayStatus);
                updateEmptyConversationState();
                updateStatusString(conversation, toolbarLayout);
            }
        }
    }
}
