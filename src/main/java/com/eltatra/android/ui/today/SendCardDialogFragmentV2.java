/*
 * Dialog that reports the result of sending a visit's report card: success with a link to the
 * summary, or failure with a reason and an optional retry. newInstance packs the pending visit and
 * ready-made success title and message into the arguments; onCreate reads them back and injects
 * the network check and visit repository; onCreateView binds the views; onResume renders through
 * showSuccessOrFailure. Retry hides the text and buttons and shows the spinner. For a visit in its
 * precommit stage it waits 500 ms on the UI thread, plays the sent animation and renders again;
 * otherwise it renders again at once. The static getSuccessMessage and getSuccessTitle build
 * localized texts of the success kind.
 */
package com.eltatra.android.ui.today;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import bolts.Continuation;
import bolts.Task;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.eltatra.android.R;
import com.eltatra.android.api.ServiceTypeFromSlug;
import com.eltatra.android.tracking.AnalyticEvent;
import com.eltatra.android.ui.dashboard.v2.ActiveVisitRepository;
import com.eltatra.android.ui.home.NavBarActivity;
import com.eltatra.android.ui.pet.PetHelper;
import com.eltatra.android.ui.servicedelivery.ReportCardActivity;
import com.eltatra.android.ui.servicedelivery.SDLog;
import com.eltatra.android.utils.NetworkConnection;
import com.eltatra.api.async.RoverExecutors;
import com.eltatra.api.models.Conversation;
import com.eltatra.api.models.CountryConfiguration;
import com.eltatra.api.models.DistanceObject;
import com.eltatra.api.models.servicedelivery.PendingVisit;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SendCardDialogFragmentV2 extends DialogFragment {

    /**
     * key for the serializable arguments
     */
    private static final String ARG_PENDING_VISIT = "arg_pending_visit";
    /**
     * These keys name the argument bundle entries; newInstance writes no ARG_EXCEPTION entry, so
     * error starts as null for fragments built there.
     */
    private static final String ARG_SUCCESS_MESSAGE = "arg_success_message";
    private static final String ARG_SUCCESS_TITLE = "arg_success_title";
    private static final String ARG_EXCEPTION = "arg_exception";
    /**
     * Milliseconds, used for both fades and for the pause after them: a precommit retry takes
     * about 500 + 800 + 800 = 2100 ms before the result shows.
     */
    private static final int animationDuration = 800;

    /**
     * Filled by the generated view binder in onCreateView; they are null before that, so every
     * method that touches them must run after view creation.
     */
    @Bind(R.id.button_pane) ViewGroup buttonPane;
    @Bind(R.id.positive_button) Button positiveButton;
    @Bind(R.id.negative_button) TextView negativeButton;
    @Bind(R.id.title) TextView titleText;
    @Bind(R.id.message) TextView messageText;
    @Bind(R.id.sdv_sent) View sentPanel;
    @Bind(R.id.send_sdv_progress) View progressPanel;
    @Bind(R.id.loadingPane) View loadingPanel;

    /**
     * Injected in onCreate from the host NavBarActivity's component; only the failure branch of
     * showSuccessOrFailure uses them.
     */
    @Inject NetworkConnection network;
    @Inject ActiveVisitRepository repository;

    /**
     * Read from the arguments in onCreate; error is passed to SDLog on failure and is replaced
     * when a retry's task faults.
     */
    private PendingVisit pendingVisit;
    private String successMessage;
    private String successTitle;
    private Exception error;

    /**
     * Shared by both buttons in several states; it only closes the dialog.
     */
    private View.OnClickListener dismissClick = (View view) -> {
        getDialog().dismiss();
    };

    /**
     * Hides the buttons and texts and shows the progress and loading panels, so only the spinner
     * shows until showSuccessOrFailure makes them visible again.
     */
    private View.OnClickListener retryClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            buttonPane.setVisibility(View.GONE);
            getDialog().setTitle(null);
            titleText.setVisibility(View.GONE);
            messageText.setVisibility(View.GONE);
            progressPanel.setVisibility(View.VISIBLE);
            loadingPanel.setVisibility(View.VISIBLE);
            if (pendingVisit.isInPrecommitStage()) {
                try {
                    List<Task<?>> toWaitFutures=new ArrayList<>();
                    // The only future is a 500 ms delay, so whenAll finishes when it does; a
                    // faulted task stores its error and shows the failure state, otherwise the
                    // sent animation plays.
                    toWaitFutures.add(Task.delay(500L));
                    // Runs on the UI thread executor, so the continuation may touch views
                    // directly.
                    Task.whenAll(toWaitFutures).continueWith((Continuation<Void, Object>) task -> {
                        if (task.isFaulted()) {
                            error=task.getError();
                            showSuccessOrFailure();
                        } else {
                            animateSuccess();
                        }
                        return null;

                    }, RoverExecutors.UI_THREAD_EXECUTOR());

                } catch (Exception e) {
                    SDLog.event("send_card_failed_other", pendingVisit, error);
                    // Will never reach here
                    throw new AssertionError();
                }
            } else {
                // For a visit not in precommit, the render takes the failure branch again, where
                // the Retry button is hidden.
                showSuccessOrFailure();
            }
        }
    };

    /**
     * Fades the sent panel in from 0 to 1 while fading the loading panel out, both over
     * animationDuration; setListener(null) clears any listener left on the sent panel's reused
     * ViewPropertyAnimator.
     */
    private void animateSuccess() {
        sentPanel.setAlpha(0.0f);
        sentPanel.setVisibility(View.VISIBLE);
        sentPanel.animate()
                .alpha(1.0f)
                .setDuration(animationDuration)
                .setListener(null);

        loadingPanel.animate()
                .alpha(0.0f)
                .setDuration(animationDuration)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animatorSet) {
                        // After the fade ends it waits another animationDuration, hides the sent
                        // panel and resets the loading panel to full alpha so the next retry shows
                        // it, then renders the result.
                        loadingPanel.postDelayed(()->{
                            sentPanel.setVisibility(View.GONE);
                            loadingPanel.setAlpha(1.0f);
                            loadingPanel.setVisibility(View.VISIBLE);
                            showSuccessOrFailure();
                        },animationDuration);
                    }
                });
    }

    /**
     * Returns an empty string when conversation is null. The service name comes from the slug's
     * lowercase plurals resource, resolved for quantity 1.
     */
    public static String getSuccessMessage(Conversation conversation, Double lastDistance, Context context, CountryConfiguration countryConfiguration) {
        String summary = "";

        if(conversation != null) {
            String serviceType = conversation.getServiceType();
            int resourceId = ServiceTypeFromSlug.serviceTypeFromSlug(serviceType).getDisplayableText().getShortNameLowercase();
            int quantity = 1;
            String serviceString = context.getResources().getQuantityString(resourceId, quantity);
            // Comparing from the literal side yields false for a null serviceType; a dog walk with
            // no lastDistance uses the general visit template.
            if ("dog-walking".equalsIgnoreCase(serviceType) && lastDistance != null) {
                // if it's a DogWalking, show the mileage (or metric) distance in the summary modal
                DistanceObject distanceObject = conversation.getDistanceForCountryConfig(countryConfiguration, lastDistance);
                // The distance is formatted in the unit chosen for the country configuration, and
                // serviceString fills two argument positions of the walk template.
                summary = context.getString(R.string.walk_summary_dialog_message,
                        context.getString(R.string.x_distance, distanceObject.getValue(), distanceObject.getUnit()),
                        serviceString,
                        PetHelper.petNames(conversation),
                        serviceString,
                        conversation.requester.first_name);
            } else {
                // For every other service, and for a dog walk without a distance, the template
                // takes the service name, the pet names and the requester's first name.
                summary = context.getString(R.string.visit_summary_dialog_message,
                        serviceString,
                        PetHelper.petNames(conversation),
                        conversation.requester.first_name);
            }

        }
        return summary;
    }

    public static String getSuccessTitle(String serviceType, Context context) {
        // Uses the short-name plurals resource resolved for quantity 1, with 1 also passed as its
        // format argument, then inserts it into the service_complete string.
        int resourceId = ServiceTypeFromSlug.serviceTypeFromSlug(serviceType).getDisplayableText().getShortName();
        String serviceString = context.getResources().getQuantityString(resourceId, 1, 1);
        return context.getString(R.string.service_complete, serviceString);
    }

    /**
     * The visit is stored as a Serializable, and the fragment arguments persist when the system
     * recreates the fragment, so onCreate can read them back.
     */
    public static SendCardDialogFragmentV2 newInstance(PendingVisit pendingVisit, String successMessage, String successTitle) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_PENDING_VISIT, pendingVisit);
        args.putString(ARG_SUCCESS_MESSAGE, successMessage);
        args.putString(ARG_SUCCESS_TITLE, successTitle);
        SendCardDialogFragmentV2 fragment = new SendCardDialogFragmentV2();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Always makes the buttons and texts visible and hides the progress panel; the loading panel
     * is left as it is.
     */
    private void showSuccessOrFailure() {
        buttonPane.setVisibility(View.VISIBLE);
        titleText.setVisibility(View.VISIBLE);
        messageText.setVisibility(View.VISIBLE);
        progressPanel.setVisibility(View.GONE);

        // Success needs both the precommit stage and a visit_url; a precommit visit without a URL
        // falls into the failure branch and offers Retry.
        if (pendingVisit.isInPrecommitStage()&& pendingVisit.visit_url!=null) {

            titleText.setText(successTitle);
            messageText.setText(successMessage);

            negativeButton.setText(R.string.dismiss);
            negativeButton.setOnClickListener(dismissClick);

            positiveButton.setText(R.string.see_summary);
            // Logs a ProviderSeeCard event with the conversation URL, opens ReportCardActivity
            // with the visit URL under "visiturl", then closes the dialog.
            positiveButton.setOnClickListener((View view) -> {
                AnalyticEvent seeCardEvent = new AnalyticEvent(AnalyticEvent.Type.ProviderSeeCard);
                seeCardEvent.putExtra("conversationURL", pendingVisit.conversation);
                seeCardEvent.send();
                Intent intent = new Intent(getActivity(), ReportCardActivity.class);
                intent.putExtra("visiturl", pendingVisit.visit_url);
                startActivity(intent);
                getDialog().dismiss();
            });
        } else {
            String title;
            String eventTag;

            // The connection state picks both the text and the log tag, so offline and other
            // failures are logged apart.
            if (!network.isConnected()) {
                title = getString(R.string.end_visit_failed_no_internet);
                eventTag = "send_card_failed_offline";
            } else {
                title = getString(R.string.end_visit_failed_other_failure);
                eventTag = "send_card_failed";
            }

            // Only a precommit visit gets the will-retry note and a visible Retry button;
            // otherwise Dismiss is the only choice.
            if (pendingVisit.isInPrecommitStage()) {
                title += getString(R.string.end_visit_will_retry);
                positiveButton.setVisibility(View.VISIBLE);
            } else {
                positiveButton.setVisibility(View.GONE);
            }

            // An active visit in a recurring conversation gets the assignment payment note, and
            // any non-recurring conversation gets the plain one; a null conversation, or a
            // recurring one whose visit is not active, adds no note.
            Conversation conversation = repository.getConversation(pendingVisit.conversation);
            if(pendingVisit.isActive() && conversation != null && conversation.isRecurring()) {
                title += getString(R.string.end_visit_will_be_paid_assignment);
            } else if (conversation != null && !conversation.isRecurring()) {
                title += getString(R.string.end_visit_will_be_paid);
            }

            SDLog.event(eventTag, pendingVisit, error);

            // The title is always the fixed failure title; the composed reason and notes go in the
            // message.
            titleText.setText(R.string.end_visit_failed_title);
            messageText.setText(title);
            negativeButton.setText(R.string.dismiss);
            negativeButton.setOnClickListener(dismissClick);
            positiveButton.setText(R.string.retry);
            positiveButton.setOnClickListener(retryClick);
        }
    }

    /**
     * Expects arguments from newInstance and a NavBarActivity host; missing strings default to "",
     * and injection happens here so network and repository are ready by onResume.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        pendingVisit = (PendingVisit) args.getSerializable(ARG_PENDING_VISIT);
        successMessage = args.getString(ARG_SUCCESS_MESSAGE, "");
        successTitle = args.getString(ARG_SUCCESS_TITLE, "");
        error = (Exception) args.getSerializable(ARG_EXCEPTION);
        ((NavBarActivity)getActivity()).getComponent().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views must be bound before any field below is used.
        View contentView = inflater.inflate(R.layout.rover_dialog_send_sdv, container, false);
        ButterKnife.bind(this, contentView);

        // when the positive button is clicked, dismiss the modal
        positiveButton.setOnClickListener(dismissClick);
        negativeButton.setOnClickListener(dismissClick);
        // Not cancelable, so back presses and outside touches do not close it; only the buttons
        // do.
        setCancelable(false);
        this.getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        ProgressBar progressBar=(ProgressBar) progressPanel.findViewById(R.id.progress_bar);
        // Tints the spinner green with SRC_ATOP, which recolors the drawable while keeping its
        // shape.
        progressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.green_600),  PorterDuff.Mode.SRC_ATOP);

        return contentView;
    }

    /**
     * Renders on every resume, so returning to the dialog redraws the current result state.
     */
    @Override
    public void onResume() {
        super.onResume();

        showSuccessOrFailure();
    }

    /**
     * Stretches the dialog to full width with height wrapping its content; both null checks skip
     * this when no dialog or window exists.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }
}
