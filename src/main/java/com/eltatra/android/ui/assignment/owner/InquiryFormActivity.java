/*
 * Runs a multi-screen inquiry form for the assignment service type named in the intent, holding
 * one InquiryFormData that each hosted fragment reads and edits through the InquiryFormHost
 * methods. On first launch the form is filled from intent extras, shared preferences and the
 * latest inquiry of that type; when none is cached, that inquiry is fetched first and the first
 * screen waits for it. Each screen is a fragment in one content frame, added to the back stack
 * under its screen tag. next moves from details to instructions to summary and then books, while
 * prev pops a screen or finishes.
 */
package com.eltatra.android.ui.assignment.owner;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import bolts.Task;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableList;
import com.eltatra.android.Constants;
import com.eltatra.android.R;
import com.eltatra.android.RoverActivity;
import com.eltatra.android.RoverApplication;
import com.eltatra.android.api.ClientHelper;
import com.eltatra.android.api.ServiceTypeSlug;
import com.eltatra.android.config.Config;
import com.eltatra.android.config.FeatureFlag;
import com.eltatra.android.tracking.AnalyticEvent;
import com.eltatra.android.ui.AsyncTaskWithDialog;
import com.eltatra.android.ui.BackAwareFragment;
import com.eltatra.android.ui.assignment.AssignmentDataClient;
import com.eltatra.android.ui.payments.PaymentsDataClient;
import com.eltatra.android.ui.views.RAppBar;
import com.eltatra.api.LogManager;
import com.eltatra.api.async.RoverExecutors;
import com.eltatra.api.models.Inquiry;
import com.eltatra.api.models.MarketOffering;
import com.eltatra.api.models.Pet;
import com.eltatra.api.models.PetType;
import com.eltatra.api.models.Self;
import com.eltatra.api.responses.AssignmentUnits;
import com.eltatra.api.responses.PagedResponse;

import java.util.ArrayList;
import java.util.List;

public class InquiryFormActivity extends RoverActivity implements InquiryFormHost {
    /**
     * Each screen tag is also used as the fragment tag and back-stack name, so currentScreenTag
     * can be compared directly with a fragment's tag.
     */
    private static final String SCREEN_INSTRUCTIONS = "instructions";
    private static final String SCREEN_DETAILS = "details";
    private static final String SCREEN_SUMMARY = "summary";

    /**
     * These are optional intent extras. A missing market offering falls back to the first
     * configured offering, and passed-in notes take precedence over saved or previous notes.
     */
    public static final String EXTRA_ADDITIONAL_NOTES = "AdditionalNotes";
    public static final String EXTRA_MARKET_OFFERING = "MarketOffering";
    public static final String EXTRA_IS_CONSOLIDATED = "isConsolidated";
    public static final String EXTRA_CONSOLIDATED_SELECTED_TODAY = "selectedToday";

    @Bind(R.id.layout)
    CoordinatorLayout layout;

    @Bind(R.id.app_bar)
    RAppBar appBar;

    /**
     * Read by InquiryFormBaseFragment.onResume through a cast on the activity, so it has to be set
     * before any form fragment resumes.
     */
    protected Toolbar toolbar;

    /**
     * The shared form state. replaceFormData can swap in a new object, so a reference taken
     * earlier may no longer be the one in use.
     */
    InquiryFormData inquiryData;

    AssignmentDataClient dataClient;
    PaymentsDataClient paymentsDataClient;
    Config config;

    /**
     * Non-null only while a booking request is pending. book() creates no second request while it
     * is set, so repeated taps send one inquiry.
     */
    private Task<AssignmentUnits> bookTask;
    /**
     * True while the recent-inquiry download runs. onCreate then leaves showing the first screen
     * to the download callback.
     */
    private boolean downloadInProgress;
    /**
     * Tag of the screen on show, kept in step by displayCorrectFragment and by the back-stack
     * listener. It can be null when no fragment remains in the frame.
     */
    private String currentScreenTag;
    /**
     * Set by initForm only when a previous inquiry exists and the owner's home is complete with
     * non-empty access text. It skips the instructions screen and can open straight on the
     * summary.
     */
    private boolean useQuickRebookFlow;
    private boolean isConsolidated;
    /**
     * When true, the quick rebook flow never starts on the summary, and prev does not finish from
     * the summary.
     */
    private boolean selectedToday;

    AssignmentUIController controller;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inquiry_form);
        ButterKnife.bind(this);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(null);
        dataClient = RoverApplication.component(this).assignmentDataClient();
        paymentsDataClient = RoverApplication.component(this).paymentsDataClient();
        config = RoverApplication.component(this).config();

        // Written on every creation, including recreation after a configuration change.
        getSharedPreferences("roverpreferences", Context.MODE_PRIVATE).edit().putBoolean("visitedOnDemand", true).apply();

        // On recreation the saved form and flags are restored and no download starts.
        // displayCorrectFragment then finds the restored fragment already tagged with the saved
        // screen and adds nothing.
        if (savedInstanceState != null) {
            inquiryData = (InquiryFormData) savedInstanceState.getSerializable("inquiryData");
            currentScreenTag = savedInstanceState.getString("currentScreen");
            useQuickRebookFlow = savedInstanceState.getBoolean("useQuickRebookFlow");
            isConsolidated = savedInstanceState.getBoolean("isConsolidated");
            selectedToday = savedInstanceState.getBoolean("selectedToday");
        } else {
            String serviceType = getIntent().getStringExtra("service_type");
            isConsolidated = getIntent().getBooleanExtra(EXTRA_IS_CONSOLIDATED, false);
            selectedToday = getIntent().getBooleanExtra(EXTRA_CONSOLIDATED_SELECTED_TODAY, false);
            // The offering is resolved before the form is built, because InquiryFormData takes it
            // in its constructor.
            MarketOffering offering = findMarketOffering(getIntent(), serviceType);
            inquiryData = new InquiryFormData(roverData.getSelf(), offering, serviceType);
            // When a recent inquiry is cached, this fills the form right away and sets
            // useQuickRebookFlow before the check below. Otherwise the flag is still false here,
            // and the download callback repeats the check.
            initFormToDefaultValues();
            currentScreenTag = SCREEN_DETAILS;
            // Example: with quick rebook, time frame NOW and selectedToday false, the form opens
            // on the summary. With selectedToday true, it opens on details.
            if (useQuickRebookFlow && inquiryData.getTimeFrame() == Inquiry.TimeFrame.NOW && !selectedToday) {
                currentScreenTag = SCREEN_SUMMARY;
            }
        }

        // Created after inquiryData exists, since it reads the service type through getFormData().
        controller = new AssignmentUIController(this, baseUrlsClient, compositeDisposable, config, getFormData().getServiceType());

        // While the download runs the screen is shown by its callback instead, so it is displayed
        // only once.
        if (!downloadInProgress) {
            displayCorrectFragment(currentScreenTag);
        }

        addBackStackListener();
    }

    /**
     * Returns the offering passed in the intent, else the first offering configured for the
     * service. get(0) throws if that configured list is empty.
     */
    private MarketOffering findMarketOffering(Intent intent, String service) {
        MarketOffering offering = (MarketOffering) intent.getSerializableExtra(EXTRA_MARKET_OFFERING);
        if (offering == null) {
            offering = config.getAssignmentConfig(service).getMarketOfferings().get(0);
        }
        return offering;
    }

    private void addBackStackListener() {
        FragmentManager manager = getSupportFragmentManager();

        // A pop does not go through displayCorrectFragment, so this resyncs currentScreenTag with
        // whatever fragment is now in the frame and lets it restyle the toolbar.
        manager.addOnBackStackChangedListener(() -> {
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content_frame);
            currentScreenTag = fragment != null ? fragment.getTag() : null;
            if (fragment instanceof InquiryFormBaseFragment) {
                ((InquiryFormBaseFragment) fragment).updateToolbar(toolbar);
            }
        });
    }

    /**
     * Precedence for location and behavior is saved preference text, then the previous inquiry.
     * For notes it is the intent extra, then the preference, then the previous inquiry. The time
     * frame always comes from the intent and may be null.
     */
    private void initForm(@Nullable Inquiry previous) {
        Inquiry.TimeFrame timeFrame = (Inquiry.TimeFrame) getIntent().getSerializableExtra("timeFrame");
        inquiryData.setTimeFrame(timeFrame);

        SharedPreferences preferences = getSharedPreferences("roverpreferences", Context.MODE_PRIVATE);
        String pickUpLocation = preferences.getString("onDemandPetLocationText", null);
        // Example: with no saved location text and a previous inquiry, the previous location is
        // used. Saved text wins even when a previous inquiry exists.
        if (pickUpLocation == null && previous != null) {
            pickUpLocation = previous.getPetLocation();
        }
        inquiryData.setPetLocationText(pickUpLocation);
        String behavior = preferences.getString("onDemandPetBehaviorText", null);
        if (behavior == null && previous != null) {
            behavior = previous.getPetBehavior();
        }
        inquiryData.setPetBehaviorText(behavior);

        String notes = getIntent().getStringExtra(EXTRA_ADDITIONAL_NOTES);
        if (notes == null) {
            notes = preferences.getString("onDemandAdditionalNotesText", null);
        }
        if (notes == null && previous != null) {
            notes = previous.getAdditionalNotes();
        }
        inquiryData.setAdditionalNotesText(notes);

        // Without a self, home access, pets and the quick-rebook flag keep their current values.
        Self self = getRoverData().getSelf();
        if (self == null) {
            return;
        }

        // Home access stays null when the profile has no home.
        String homeAccess = self.private_data.hasHome() ? self.private_data.home.access_to_home : null;
        inquiryData.setHomeAccessText(homeAccess);

        ArrayList<Pet> pets = new ArrayList<>();
        // Keeps only the previous inquiry's pets that the owner still has, matched with contains.
        // Example: previous pets A and B, owner now has only B, so the form gets B. If none
        // remain, or there is no previous inquiry, the owner's own pets are used through addPets.
        if (previous != null) {
            for (Pet pet : previous.getPets()) {
                if (self.pets.contains(pet)) {
                    pets.add(pet);
                }
            }
            if (pets.size() == 0) {
                addPets(self, pets);
            }
        } else {
            addPets(self, pets);
        }

        inquiryData.setPets(pets);

        // Quick rebook needs a previous inquiry, a complete home, and non-empty home access. The
        // access checked is the one just copied from the profile.
        useQuickRebookFlow = false;
        if (previous != null) {
            useQuickRebookFlow = self.private_data.hasHome() && self.private_data.home.isComplete() && !Strings.isNullOrEmpty(inquiryData.getHomeAccess());
        }
    }

    /**
     * For dog walking, cats are left out. Every other service type takes all of the owner's pets.
     */
    private void addPets(Self self, List<Pet> pets) {
        if (getFormData().getServiceTypeSlug() == ServiceTypeSlug.ASSIGNMENT_DOG_WALKING) {
            for (Pet pet : self.pets) {
                if (pet.pet_type != PetType.CAT) {
                    pets.add(pet);
                }
            }
        } else {
            pets.addAll(self.pets);
        }
    }

    /**
     * Uses the cached latest inquiry of this service type when one exists. Otherwise it fetches
     * recent inquiries behind a progress dialog and finishes setup on the UI thread.
     */
    private void initFormToDefaultValues() {
        Inquiry recentAssignmentUnit = getRoverData().getLatestRequesterInquiry(inquiryData.getServiceType());
        if (recentAssignmentUnit == null) {
            downloadInProgress = true;
            Task<PagedResponse<Inquiry>> task = dataClient.getRecentAssignmentUnit(inquiryData.getServiceType());
            task.continueWith(response -> {
                downloadInProgress = false;

                Inquiry recentInquiry = null;
                // A failed request or an empty result leaves recentInquiry null, so the form is
                // filled from the intent and preferences alone. On success the results are cached
                // and the first one is used.
                if (!response.isFaulted() && !response.getResult().results.isEmpty()) {
                    getRoverData().storeInquiries(response.getResult().results);
                    recentInquiry = response.getResult().results.get(0);
                }

                initForm(recentInquiry);

                // Repeats onCreate's start-screen check, because useQuickRebookFlow is known only
                // after initForm has run.
                if (useQuickRebookFlow && inquiryData.getTimeFrame() == Inquiry.TimeFrame.NOW && !selectedToday) {
                    currentScreenTag = SCREEN_SUMMARY;
                }

                displayCorrectFragment(currentScreenTag);
                return null;
            }, RoverExecutors.UI_THREAD_EXECUTOR());

            AsyncTaskWithDialog.fromTask(this, task);
        } else {
            initForm(recentAssignmentUnit);
        }
    }

    @Override
    protected void updateAnalyticsValues() {
        screenName = "notRequired";
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu_inquiry, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // Up navigation goes through onBackPressed so the current fragment can handle it. Both
            // cases still fall through to the superclass.
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.menu_item_help:
                controller.openHelpBottomSheet();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public InquiryFormData getFormData() {
        return inquiryData;
    }

    @Override
    public void replaceFormData(InquiryFormData newCopy) {
        inquiryData = newCopy;
    }

    @Override
    public void showEditor(String editorName) {
        // A request for the screen already on show is ignored, so the same editor is not stacked
        // twice.
        if (!editorName.equals(currentScreenTag)) {
            displayCorrectFragment(editorName);
        }
    }

    /**
     * Builds a new fragment for the given tag unless one with that tag is already in the frame,
     * and records the tag. An unknown tag commits nothing, and a null tag throws.
     */
    private void displayCorrectFragment(final String screenName) {
        Preconditions.checkNotNull(screenName);
        Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (currentFragment == null || !screenName.equals(currentFragment.getTag())) {
            InquiryFormBaseFragment inquiryFragment = null;
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            switch (screenName) {
                case SCREEN_DETAILS:
                    inquiryFragment = InquiryFormDetailsFragment.newInstance(useQuickRebookFlow, isConsolidated, selectedToday);
                    break;
                case SCREEN_INSTRUCTIONS:
                    inquiryFragment = InquiryFormInstructionsFragment.newInstance();
                    break;
                case SCREEN_SUMMARY:
                    inquiryFragment = InquiryFormPreBookSummaryFragment.newInstance(isConsolidated, selectedToday);
                    break;
                case "editorSchedule":
                    inquiryFragment = InquiryFormEditSchedule.newInstance();
                    break;
                case "editorLocation":
                    inquiryFragment = InquiryFormEditLocation.newInstance();
                    break;
                case "editorWalks":
                    inquiryFragment = InquiryFormEditWalks.newInstance(isConsolidated, selectedToday);
                    break;
            }
            if (inquiryFragment != null) {
                // The tag and back-stack name are both the screen tag, which the back-stack
                // listener relies on to restore currentScreenTag after a pop.
                transaction.replace(R.id.content_frame, inquiryFragment, screenName)
                        .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                        .addToBackStack(screenName);
                transaction.commit();
                currentScreenTag = screenName;
            }
        }
    }

    @Override
    public void next() {
        // On the summary, next books the inquiry. Otherwise it reports the screen being left and
        // moves forward: details goes to instructions, or to the summary under quick rebook, and
        // instructions goes to the summary.
        if (currentScreenTag.equals(SCREEN_SUMMARY)) {
            book();
        } else {
            sendAnalytics();
            String nextScreen = null;
            switch (currentScreenTag) {
                case SCREEN_DETAILS:
                    if (!useQuickRebookFlow) {
                        nextScreen = SCREEN_INSTRUCTIONS;
                    } else {
                        nextScreen = SCREEN_SUMMARY;
                    }
                    break;
                case SCREEN_INSTRUCTIONS:
                    nextScreen = SCREEN_SUMMARY;
            }
            displayCorrectFragment(nextScreen);
        }
    }

    /**
     * Only leaving details or instructions sends an event, each carrying the whole form. Other
     * screens send nothing.
     */
    private void sendAnalytics() {
        AnalyticEvent event = null;
        switch (currentScreenTag) {
            case InquiryFormActivity.SCREEN_DETAILS:
                event = new AnalyticEvent(AnalyticEvent.Type.InquiryDetails);
                event.putExtra("inquiryForm", inquiryData);
                break;
            case InquiryFormActivity.SCREEN_INSTRUCTIONS:
                event = new AnalyticEvent(AnalyticEvent.Type.InquiryInstructions);
                event.putExtra("inquiryForm", inquiryData);
                break;
        }
        if (event != null) {
            event.send();
        }
    }

    @Override
    public void prev() {
        // Leaving details closes the activity. Under quick rebook, the summary with time frame NOW
        // and selectedToday false also closes it, the same condition under which onCreate opens on
        // the summary. Every other case pops one back-stack entry.
        if (SCREEN_DETAILS.equals(currentScreenTag)) {
            finish();
        } else if (useQuickRebookFlow) {
            if (inquiryData.getTimeFrame() == Inquiry.TimeFrame.NOW && !selectedToday && SCREEN_SUMMARY.equals(currentScreenTag)) {
                finish();
            } else {
                getSupportFragmentManager().popBackStack();
            }
        } else {
            getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    public void closeEditor() {
        // Editors close the same way back navigation does.
        prev();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read in onCreate. downloadInProgress is not saved.
        outState.putSerializable("inquiryData", inquiryData);
        outState.putString("currentScreen", currentScreenTag);
        outState.putBoolean("useQuickRebookFlow", useQuickRebookFlow);
        outState.putBoolean("isConsolidated", isConsolidated);
        outState.putBoolean("selectedToday", selectedToday);
    }

    private void book() {
        // The form state is saved before the request check, so it runs even when a request is
        // already pending.
        getFormData().saveState(this);

        // On success, book collects the URL of each created inquiry, reports the first one, opens
        // the confirmation screen and finishes. On failure it only clears bookTask.
        if (bookTask == null) {
            bookTask = dataClient.createInquiry(inquiryData);
            bookTask.continueWith(task -> {
                // Cleared first, so a failed attempt can be retried with a new request.
                bookTask = null;
                if (!task.isFaulted() && task.getResult() != null) {
                    AssignmentUnits inquiries = (AssignmentUnits) task.getResult();
                    ArrayList<String> inquiryUrls = new ArrayList<>();
                    for (Inquiry inquiry : inquiries) {
                        inquiryUrls.add(inquiry.url);
                    }
                    // The first created inquiry drives both the analytics event and the
                    // confirmation screen.
                    Inquiry inquiry = task.getResult().get(0);
                    new AnalyticEvent(AnalyticEvent.Type.InquiryBookComplete).putExtra("inquiryType", getFormData().getTimeFrame()).putExtra("inquiryID", inquiry.url_id()).send();

                    AssignmentBookedConfirmationActivity.createAndRun(InquiryFormActivity.this, inquiryUrls, inquiry);
                    finish();
                }
                return null;
            }, RoverExecutors.UI_THREAD_EXECUTOR());

            // Shared error handling and the progress dialog are attached to the same task that the
            // success continuation hangs from.
            ClientHelper.commonErrorResponse(this, bookTask);

            AsyncTaskWithDialog.fromTask(this, bookTask, R.string.sending_inquiry);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A pet returned for REQUEST_EDIT_PET goes only to the details or walks screen. On other
        // screens it is dropped.
        if (requestCode == Constants.REQUEST_EDIT_PET && data != null && data.hasExtra("pet")) {
            Pet pet = (Pet) data.getSerializableExtra("pet");
            Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.content_frame);
            if (currentFragment instanceof InquiryFormDetailsFragment) {
                ((InquiryFormDetailsFragment) currentFragment).onPetAdded(pet);
            } else if (currentFragment instanceof InquiryFormEditWalks) {
                ((InquiryFormEditWalks) currentFragment).onPetAdded(pet);
            }
        }
    }

    @Override
    public void onAddressChanged() {
        // With the rollout flag on, the current offering is kept if any configured offering for
        // the service has the same slug. Otherwise the first default offering replaces it, with
        // the switch or the lack of a default logged remotely. With the flag off, the owner is
        // sent to search instead.
        if (config.isEnabled(FeatureFlag.ROLLOUT_REQUESTER_ASSIGNMENT_DOG_WALKING)) {
            ImmutableList<MarketOffering> offerings = config.getAssignmentConfig(inquiryData.getServiceType()).getMarketOfferings();
            MarketOffering currentOffering = getFormData().getMarketOffering();
            for (MarketOffering offering : offerings) {
                if (offering.getSlug().equals(currentOffering.getSlug())) {
                    return;
                }
            }
            for (MarketOffering offering : offerings) {
                if (offering.isDefault()) {
                    LogManager.Remote.send("on_demand_flow_forced_offering_change");
                    getFormData().setMarketOffering(offering);
                    return;
                }
            }
            LogManager.Remote.send("on_demand_flow_no_default_offering");
        } else {
            LogManager.Remote.send("on_demand_flow_kicked_out");
            deepLinkLauncher.launch(this, "rover://search", true);
        }
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // A BackAwareFragment that returns true consumes the press. Form fragments always do, and
        // they route it to prev, so default handling runs only for other fragments or an empty
        // frame.
        if (!(fragment instanceof BackAwareFragment && ((BackAwareFragment) fragment).onBackPressed())) {
            super.onBackPressed();
        }
    }
}
