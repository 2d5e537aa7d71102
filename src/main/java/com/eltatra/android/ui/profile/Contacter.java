/*
 * Drives the contact action on a profile screen. It reads the requested service type, dates and
 * pets from the launching intent, shows and wires the contact button, and starts the contact flow
 * on a tap or when a deep link or an "action" extra asks for "contact". The flow checks sign-in
 * and availability, then opens one of two request screens; in one path it first fetches the
 * provider's add-ons and summary in the background. The intent data is read in the constructor,
 * before any injected field is set, so attachToViews and contact must only run after injection.
 */
package com.eltatra.android.ui.profile;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import bolts.Continuation;
import bolts.Task;

import butterknife.ButterKnife;

import com.google.common.base.Optional;
import com.eltatra.android.R;
import com.eltatra.android.RoverApplication;
import com.eltatra.android.RoverData;
import com.eltatra.android.api.ClientHelper;
import com.eltatra.android.api.ServiceTypeFromSlug;
import com.eltatra.android.api.ServiceTypeSlug;
import com.eltatra.android.config.Config;
import com.eltatra.android.logging.SearchFunnelLogger;
import com.eltatra.android.requesteditor.RequestEditorActivity;
import com.eltatra.android.tracking.AnalyticEvent;
import com.eltatra.android.tracking.ExperimentClient;
import com.eltatra.android.ui.AsyncTaskWithDialog;
import com.eltatra.android.ui.auth.AuthenticationActivity;
import com.eltatra.android.ui.stay.StayDataModel;
import com.eltatra.android.ui.stay.UpdateStayActivity;
import com.eltatra.android.ui.widgets.FormToolTip;
import com.eltatra.api.Client;
import com.eltatra.api.RoverApiError;
import com.eltatra.api.async.RoverExecutors;
import com.eltatra.api.dates.ShortDate;
import com.eltatra.api.dates.StayDates;
import com.eltatra.api.models.Experiment;
import com.eltatra.api.models.Person;
import com.eltatra.api.models.PersonSummary;
import com.eltatra.api.models.Pet;
import com.eltatra.api.models.PetType;
import com.eltatra.api.models.Self;
import com.eltatra.api.models.Service;
import com.eltatra.api.models.ServiceFilter;
import com.eltatra.api.responses.EnhancedAddOnsResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class Contacter {
    private static final String CONTACT_ACTION = "contact";
    /**
     * Starts true, so contacting is allowed until setCanContact(false); only contact() reads it,
     * and when it is false contact() shows the not-available tooltip instead.
     */
    boolean canContact = true;
    @Inject
    Optional<PersonSummary> person;
    /**
     * Filled from intent extras by processIntent; each field is null when its extra is absent.
     */
    Service.Type serviceType;
    ShortDate start;
    ShortDate end;
    List<Pet> pets;
    @Inject
    Activity context;
    @Inject
    RoverData roverData;
    @Inject
    ProfileVariant variant;
    @Inject
    Config config;
    @Inject
    ExperimentClient experimentClient;
    /**
     * The launching intent, kept so attachToViews can read its deep link or action extra and
     * contact() can hand it to RequestEditorActivity.
     */
    private final Intent intent;

    @Inject
    public Contacter(Activity activity) {
        // Reads the intent extras before the views are bound; the injected fields are still null
        // at this point and are set after construction.
        this(activity.getIntent());
        ButterKnife.bind(this, activity);
    }

    /**
     * Takes the intent alone and binds no views, so only the extras are parsed; the injected
     * fields must be set separately before use.
     */
    Contacter(Intent intent) {
        this.intent = intent;
        processIntent();
    }

    /**
     * Does nothing without a person; otherwise it fetches in the background and opens a request
     * screen once both fetches succeed. The resulting task resolves to the provider's summary or
     * faults with the no-services error below.
     */
    private void contactWithData() {
        if (!person.isPresent()) {
            return;
        }
        final Person p = person.get();
        // Local copy of the requested type, read inside the background continuation.
        Service.Type serviceType = this.serviceType;
        final Client client = RoverApplication.component(context).client();
        final List<Service> services = new ArrayList<>();
        final List<Pet> myPets = new ArrayList<>();
        // Selected pets for the request, while myPets holds every pet of the signed-in user.
        final List<Pet> un = new ArrayList<>();

        // Fetch the provider's enhanced add-ons and person summary together
        Task<EnhancedAddOnsResponse> addOnsTask = client.startGetEnhancedAddOns(roverData.getApiKey(), p.url);
        Task<PersonSummary> personSummaryTask = client.startGetPersonSummary(roverData.getApiKey(), p)
                .asTask();
        // Runs the continuation on the background executor once both fetches have completed; a
        // fault or cancellation of the combined task is passed on without running it.
        Task<PersonSummary> task = Task.whenAll(Arrays.asList(addOnsTask, personSummaryTask))
                .onSuccessTask((Continuation<Void, Task<PersonSummary>>) task1 -> {
                    List addOns = new ArrayList<>();
                    if (!addOnsTask.isFaulted()) {
                        addOns = addOnsTask.getResult().results;
                    }
                    PersonSummary personSummary = personSummaryTask.getResult();
                    services.addAll(personSummary.getServices(ServiceFilter.APPROVED, ServiceFilter.BROWSABLE));
                    // A provider with no approved, browsable services ends the flow: the task
                    // faults with an error whose validation message is the user-facing no-services
                    // text.
                    if (services.size() == 0) {
                        RoverApiError error = new RoverApiError("no services for " + p.url_id());
                        error.setPrimaryValidationError(context.getString(R.string.user_has_no_services));
                        return Task.forError(error);
                    }
                    Self self = RoverApplication.component(context).data().getSelf();
                    // Defaults to the first service, then prefers one whose slug matches the
                    // requested type; e.g. services [boarding, walking] with walking requested
                    // gives walking, while a requested type the provider lacks leaves boarding.
                    Service.Type chosenServiceType = services.get(0).type;
                    if (serviceType != null) {
                        for (Service service : services) {
                            if (service.type.getSlug().equals(serviceType.getSlug())) {
                                chosenServiceType = service.type;
                                break;
                            }
                        }
                    }
                    myPets.addAll(self.pets);
                    List<Pet> tmpPets = myPets;
                    // Pets passed in the intent win when the list is non-empty; otherwise every
                    // pet of the signed-in user is a candidate.
                    if (pets != null && pets.size() > 0) {
                        tmpPets = pets;
                    }
                    // Uses the requested type, not chosenServiceType. For dog walking, cats are left
                    // out of the selected pets.
                    if (ServiceTypeFromSlug.getServiceType(serviceType) == ServiceTypeSlug.DOG_WALKING) {
                        // E.g. a dog and a cat requested for dog walking leave only the dog in un,
                        // while myPets still lists all the user's pets.
                        for (Pet pet : tmpPets) {
                            if (pet.pet_type != PetType.CAT) {
                                un.add(pet);
                            }
                        }
                    } else {
                        un.addAll(tmpPets);
                    }
                    final Boolean smsNotifyOptOutPreference = self.private_data.getSmsNotifyOptOutPreference();
                    StayDataModel data = new StayDataModel(chosenServiceType, services, addOns,
                            new StayDates(start, end == null ? start : end, true, 1), smsNotifyOptOutPreference, un, myPets, personSummary, self);
                    // The experiment is checked and reported again here: "variant" picks the
                    // request editor, and any other value picks the update-stay screen, now with
                    // the prepared data.
                    String requestEditor = experimentClient.checkAndReport(Experiment.Definition.ROLLOUT_ANDROID_CONVERSATION_CREATE);
                    if("variant".equals(requestEditor)){
                        RequestEditorActivity.start(context, data);
                    } else {
                        UpdateStayActivity.start(context, data);
                    }
                    // Returning the summary task makes the overall task resolve to the provider's
                    // PersonSummary.
                    return personSummaryTask;
                }, RoverExecutors.BACKGROUND_EXECUTOR());
        ClientHelper.commonErrorResponse(context, task);
        AsyncTaskWithDialog.fromTask(context, task);
    }

    /**
     * Leaves the screen untouched when the profile variant forbids contact; otherwise it shows the
     * button if the layout has one and may start contacting at once.
     */
    public void attachToViews() {
        if (!variant.canContact()) {
            return;
        }

        Button contactBtn = (Button) context.findViewById(R.id.contactBtn);
        if (contactBtn != null) {
            contactBtn.setVisibility(View.VISIBLE);
            contactBtn.setOnClickListener(v -> contact());
        }
        Uri uri = intent.getData();
        String programaticAction;
        if (uri != null && "rover".equals(uri.getScheme()) && uri.getPathSegments().size() >= 2) {
            programaticAction = uri.getPathSegments().get(1);
        } else if (intent.hasExtra("action")) {
            programaticAction = intent.getStringExtra("action");
        } else {
            programaticAction = "none";
        }

        // Opening the screen with the contact action runs the same flow as a tap on the button.
        if (CONTACT_ACTION.equals(programaticAction)) {
            contact();
        }
    }

    /**
     * Each call logs the funnel event first, then stops at the first check that fails: sign-in,
     * then availability, then the presence of both the person and the signed-in user.
     */
    public void contact() {
        SearchFunnelLogger.contactSelected();
        if (!roverData.isLoggedIn()) {
            Intent intent = AuthenticationActivity.signUpPromptIntent(context, true);
            // The request code identifies this sign-up prompt in onActivityResult.
            context.startActivityForResult(intent, ProfileActivity.REQUEST_PROFILE_CONTACT);
            return;
        }
        if (!canContact) {
            FormToolTip formToolTip = (FormToolTip) context.findViewById(R.id.sitter_not_available_tooltip);
            Button contactBtn = (Button) context.findViewById(R.id.contactBtn);
            // The tooltip is set up only if both views exist, and it is not shown again while
            // already visible; its content is inflated once and reused on later taps.
            if (formToolTip != null && contactBtn != null && formToolTip.getVisibility() != View.VISIBLE) {
                formToolTip.setAnchor(contactBtn, Gravity.TOP);
                if (!formToolTip.hasContent()) {
                    LayoutInflater inflater = LayoutInflater.from(context);
                    View warningTooltipView = inflater.inflate(R.layout.tooltip_sitter_not_available, formToolTip, false);
                    formToolTip.setContent(warningTooltipView, null);
                }
                // Tapping the tooltip dismisses it.
                formToolTip.setOnClickListener(v -> formToolTip.dismiss());
                formToolTip.show();
            }
            return;
        }
        if (person.isPresent() && roverData.getSelf() != null) {
            String sitterId = person.get().url;
            // The click event is sent only when contacting actually proceeds.
            AnalyticEvent event = new AnalyticEvent(AnalyticEvent.Type.Click);
            event.putExtra("viewId", R.id.contactBtn);
            event.putExtra("providerId", sitterId);
            event.send();
            String requestEditor = experimentClient.checkAndReport(Experiment.Definition.ROLLOUT_ANDROID_CONVERSATION_CREATE);
            if("variant".equals(requestEditor)){
                // The request editor gets the raw intent and does its own loading. The update-stay
                // screen opens directly when no service type was requested, and only a requested
                // type goes through the prefetch in contactWithData.
                RequestEditorActivity.start(context, sitterId, roverData.getSelf().url, serviceType, intent);
            } else if (this.serviceType == null) {
                UpdateStayActivity.start(context, sitterId, roverData.getSelf().url, null);
            } else {
                this.contactWithData();
            }
        }
    }

    protected void processIntent() {
        // These are unchecked casts of serializable extras, so an extra of the wrong type throws
        // ClassCastException here, during construction.
        serviceType = (Service.Type) intent.getSerializableExtra("serviceType");
        start = (ShortDate) intent.getSerializableExtra("start");
        end = (ShortDate) intent.getSerializableExtra("end");
        pets = (List<Pet>) intent.getSerializableExtra("pets");
    }

    /**
     * Read on the next contact() call; it does not change the button itself.
     */
    public void setCanContact(boolean canContact) {
        this.canContact = canContact;
    }
}
