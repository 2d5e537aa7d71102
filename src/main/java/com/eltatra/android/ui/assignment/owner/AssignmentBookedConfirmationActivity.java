/*
 * Shows a confirmation screen after an assignment request is sent and, when it is closed, rebuilds
 * the back stack toward the booking. createAndRun packs the inquiry URL list and the Inquiry into
 * the launch intent. onCreate reads both back, picks an icon and message from the inquiry's
 * service type, and wires the close button to closeOnboarding. closeOnboarding chooses the
 * destination from the number of URLs and an experiment group, then launches a TaskStackBuilder
 * stack.
 */
package com.eltatra.android.ui.assignment.owner;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.TaskStackBuilder;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.eltatra.android.MainActivity;
import com.eltatra.android.R;
import com.eltatra.android.RoverActivity;
import com.eltatra.android.api.ServiceTypeFromSlug;
import com.eltatra.android.api.ServiceTypeSlug;
import com.eltatra.android.assignment.details.AssignmentUnitDetailsActivity;
import com.eltatra.android.ui.conversation.ConversationActivity;
import com.eltatra.android.ui.home.NavBarActivity;
import com.eltatra.api.models.Experiment;
import com.eltatra.api.models.Inbox;
import com.eltatra.api.models.Inquiry;

import java.util.ArrayList;

public class AssignmentBookedConfirmationActivity extends RoverActivity {
    private static String EXTRA_INQUIRY_URLS = "inquiryUrls";
    private static String EXTRA_SERVICE_TYPE_SLUG = "serviceTypeSlug";
    private Inquiry inquiry;

    @Bind(R.id.closeButton)
    Button closeButton;

    @Bind(R.id.icon)
    ImageView icon;

    @Bind(R.id.title)
    TextView title;

    @Bind(R.id.message)
    TextView message;

    /**
     * Read in onCreate and used only by closeOnboarding. Its size picks the destination, so it
     * must be present when the close button is pressed.
     */
    private ArrayList<String> inquiryUris;

    /**
     * Only the URL list goes into this Bundle; createAndRun adds the inquiry separately under
     * "inquiry".
     */
    private static Bundle argsFor(ArrayList<String> inquiryUris) {
        Bundle args = new Bundle();
        args.putStringArrayList(EXTRA_INQUIRY_URLS, inquiryUris);
        return args;
    }

    /**
     * Exactly one inquiry URL opens that single booking. Zero or several URLs fall back to the
     * upcoming inbox in NavBarActivity.
     */
    private void closeOnboarding() {

        Intent upIntent;

        // Intents added here are started together in the order added, with the last one on top.
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        Bundle upIntentExtras = new Bundle();

        if(inquiryUris.size() == 1) {

            // In the experiment's variant group the stack is MainActivity opened on the upcoming
            // inbox, with the assignment details screen above it. Both receive the same extras,
            // which carry the serialized Inquiry rather than the URL.
            if(config.isInGroup(Experiment.Definition.ROLLOUT_STATUS_TRACKER, "variant")){
                upIntent = new Intent(this, AssignmentUnitDetailsActivity.class);
                Intent secondUpIntent = new Intent(this, MainActivity.class);

                upIntentExtras.putString("targetScreen", "inbox");
                upIntentExtras.putString("inboxName", Inbox.UPCOMING.apiName);
                upIntentExtras.putSerializable("inquiry", inquiry);

                secondUpIntent.setFlags(
                        Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                secondUpIntent.putExtras(upIntentExtras);
                stackBuilder.addNextIntent(secondUpIntent);
            } else {
                upIntent = new Intent(this, ConversationActivity.class);
                String inquiryUri = inquiryUris.get(0);
                // open the conversation with the assignment unit URL
                upIntentExtras.putString("targetScreen", "inbox");
                upIntentExtras.putString("inboxName", Inbox.UPCOMING.apiName);
                upIntentExtras.putString("assignmentUnitUrl", inquiryUri);
            }
        } else {
            upIntentExtras.putString("targetScreen", "inbox");
            upIntentExtras.putString("inboxName", Inbox.UPCOMING.apiName);
            upIntent = new Intent(this, NavBarActivity.class);
        }
        // The top intent gets FLAG_ACTIVITY_FORWARD_RESULT in every branch, matching the flag set
        // on MainActivity in the variant branch.
        upIntent.setFlags(
                Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        upIntent.putExtras(upIntentExtras);

        // Any parent activities declared for the chosen screen are pushed beneath it. In the
        // variant branch they go above the MainActivity intent added earlier.
        stackBuilder.addNextIntentWithParentStack(upIntent);
        stackBuilder.startActivities();
        // Passing zero for both animations switches off the transition into the new stack.
        overridePendingTransition(0, 0);
    }

    /**
     * The Inquiry must not be null, because onCreate reads its service type at once. The URL list
     * decides where the close button leads.
     */
    public static void createAndRun(Activity currentActivity, ArrayList<String> inquiryUris, Inquiry inquiry) {
        Intent intent = new Intent(currentActivity, AssignmentBookedConfirmationActivity.class);
        intent.putExtras(argsFor(inquiryUris));
        intent.putExtra("inquiry", inquiry);
        currentActivity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_booked_onboarding);

        // Binding comes right after setContentView because the binder looks the views up in the
        // inflated layout.
        ButterKnife.bind(this);

        inquiryUris = getIntent().getStringArrayListExtra(EXTRA_INQUIRY_URLS);
        this.inquiry = (Inquiry)getIntent().getSerializableExtra("inquiry");

        // Only the drop-in slug gets the drop-in icon; every other slug shows the walking icon.
        String serviceTypeSlug = this.inquiry.getServiceType();
        if (serviceTypeSlug.equals(ServiceTypeSlug.ASSIGNMENT_DROP_IN.getSlug())) {
            icon.setImageResource(R.drawable.confirmation_drop_in);
        } else {
            icon.setImageResource(R.drawable.confirmation_walking);
        }
        // Quantity 1 selects the singular form of the plural resource returned for this service
        // type. That word is then inserted into request_sent_message.
        String humanReadableServiceType = getString(R.string.request_sent_message,
                getResources().getQuantityString(ServiceTypeFromSlug.serviceTypeFromSlug(serviceTypeSlug).getDisplayableText().getProviderStringLowercase(), 1));
        message.setText(humanReadableServiceType);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbarAssignment);
        setSupportActionBar(toolbar);

        closeButton.setOnClickListener((View v) -> {
            closeOnboarding();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void updateAnalyticsValues() {
        // Fixed analytics names for this screen, set whenever RoverActivity asks for them.
        screenName = "booked-onboarding";
        pageCategory = "on-demand";
    }
}
