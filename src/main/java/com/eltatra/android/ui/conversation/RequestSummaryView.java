/*
 * Card shown in a conversation that summarizes a stay request: its title, date and time, price,
 * pets, a map and the address. Every constructor inflates the layout and binds its views through
 * init(). setup() must then be called to inject dependencies and fill the content. Experiments
 * decide whether pet profile cards replace the pet thumbnails and whether an interactive map
 * replaces the static map image. The same STC helper experiment also hides the thumbnails and
 * details link.
 */
package com.eltatra.android.ui.conversation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.BindDimen;
import butterknife.ButterKnife;

import com.eltatra.android.R;
import com.eltatra.android.ReactNativeActivity;
import com.eltatra.android.RoverApplication;
import com.eltatra.android.RoverData;
import com.eltatra.android.messaging.STCHelper;
import com.eltatra.android.tracking.AnalyticEvent;
import com.eltatra.android.tracking.ExperimentClient;
import com.eltatra.android.ui.maps.MapDrawableView;
import com.eltatra.android.ui.maps.MapOptions;
import com.eltatra.android.ui.maps.PipType;
import com.eltatra.android.ui.servicedelivery.PetThumbnailsView;
import com.eltatra.android.ui.stay.StayDetailsDialog;
import com.eltatra.android.utils.MapsHelper;
import com.eltatra.android.utils.RoverTextUtils;
import com.eltatra.android.utils.date.UIDates;
import com.eltatra.api.location.Location;
import com.eltatra.api.models.Address;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.models.Conversation;
import com.eltatra.api.models.CountryConfiguration;
import com.eltatra.api.models.Experiment;
import com.eltatra.api.models.Pet;
import com.eltatra.api.models.Service;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * A card for the request summary in the conversation
 */
public class RequestSummaryView extends CardView {
    @Bind(R.id.staticMap) MapDrawableView staticMap;
    @Bind(R.id.summaryTitle) TextView summaryTitle;
    @Bind(R.id.summaryPets) PetThumbnailsView summaryPets;
    @Bind(R.id.summaryText) TextView summaryText;
    @Bind(R.id.summary_price) TextView summaryPrice;
    @Bind(R.id.viewDetails) TextView viewDetails;
    @Bind(R.id.summaryLocation) TextView summaryLocation;
    @Bind(R.id.petSeparator) View petSeparator;
    @Bind(R.id.petCount) TextView petCount;
    @Bind(R.id.petCards) RecyclerView petCards;
    /**
     * Filled by ButterKnife.bind in init(); in edit mode that bind is skipped, so both values stay
     * 0.
     */
    @BindDimen(R.dimen.message_card_elevation) float elevation;
    @BindDimen(R.dimen.message_card_radius) float radius;

    /**
     * These injected fields are set in setup(), not in the constructor, so they are null until
     * setup() first runs.
     */
    @Inject Provider<ApiKey> apiKeyProvider;
    @Inject CountryConfiguration countryConfiguration;
    @Bind(R.id.googleMap) RequestSummaryMapView googleMap;
    @Inject ExperimentClient experimentClient;
    @Inject STCHelper stcHelper;
    @Inject RoverData roverData;


    public RequestSummaryView(Context context) {
        this(context, null);
    }

    public RequestSummaryView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The two shorter constructors chain to this one, so init() runs exactly once per instance.
     */
    public RequestSummaryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    void init() {
        // The layout is attached as children of this card, so ButterKnife can find its views by id
        // inside this view.
        inflate(getContext(), R.layout.request_summary_card, this);
        // In a layout editor preview, binding is skipped, which leaves the view fields null.
        if (!isInEditMode()) {
            ButterKnife.bind(this);
        }

        setUseCompatPadding(true);
        // Runs after binding so the bound elevation and radius are already loaded.
        setCardElevation(elevation);
        setRadius(radius);
    }

    /**
     * Initialize the view
     *
     * @param conversation the conversation
     */
    public void setup(final Conversation conversation, final FragmentActivity activity, final UIDates uiDates) {
        // Injection comes before the null check, so even a hidden card gets its dependencies, and
        // each call to setup() injects again.
        RoverApplication.component(activity).inject(this);
        // A null conversation hides the card and returns early; content from an earlier setup()
        // call stays in the views.
        if (conversation == null) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);

        // True when the signed-in person's URL matches the conversation provider's URL; the price
        // string depends on it.
        boolean isSender = apiKeyProvider.get().person.equals(conversation.provider.url);
        String dateAndTime = RoverTextUtils.getRequestSummaryDateStringSDT(getContext(), uiDates, conversation);
        String requestPrice = RoverTextUtils.getRequestSummaryPriceString(getContext(), conversation, isSender);

        summaryText.setText(String.format(Locale.US, "%s", dateAndTime));
        summaryText.setMaxLines(3);
        summaryPrice.setText(requestPrice);
        summaryPrice.setVisibility(View.VISIBLE);

        List<Pet> pets;
        // For a recurring request, pets come from this week or next week as the conversation
        // decides, and the title wraps the service name in the recurring visit string.
        if (!conversation.isRecurring()) {
            summaryTitle.setText(RoverTextUtils.getServiceTypeName(activity, conversation.service_type));
            pets = conversation.pets;
        } else {
            if (conversation.useThisWeeksData()) {
                pets = conversation.getThisWeeksPets();
            } else {
                pets = conversation.getNextWeeksPets();
            }
            summaryTitle.setText(activity.getString(R.string.recurring_visit, RoverTextUtils.getServiceTypeName(activity, conversation.service_type)));
        }

        // Null pets become an empty list, so setupPets and the pets.size() calls below need no
        // null checks.
        if (pets == null) {
            pets = new ArrayList<>();
        }
        summaryPets.setupPets(pets);

        // Each tap builds a new details dialog; dismissing it sends a page view for the
        // conversation inbox.
        viewDetails.setOnClickListener(v -> {
            StayDetailsDialog stayDetailsDialog = new StayDetailsDialog(activity, conversation);
            stayDetailsDialog.setOnDismissListener(dialogInterface ->
                    AnalyticEvent.sendPageView("conversation", "inbox"));
            stayDetailsDialog.show();
        });

        // Enabled only when the client exists and the experiment reports "variant"; checkAndReport
        // also reports that the experiment was checked.
        boolean petProfileCardEnabled = experimentClient != null
                && experimentClient.checkAndReport(Experiment.Definition.PET_PROFILE_CARD_IN_CONVERSATION)
                .equals("variant");
        boolean stcEnabled = stcHelper != null && stcHelper.isExperimentActive();
        if (petProfileCardEnabled) {
            summaryPets.setVisibility(GONE);
            viewDetails.setVisibility(GONE);

            // With two pets, the count "2" and the plural form chosen for two are joined through
            // string_space_string.
            String petCardsHeader = getResources().getQuantityString(R.plurals.pets, pets.size());
            String petsHeader = getResources().getString(R.string.string_space_string, "" + pets.size(), petCardsHeader);
            petCount.setText(petsHeader);
            // With zero pets the separator is hidden, but the count and the card list stay visible
            // when STC is enabled. So zero pets with STC on shows the count and an empty card
            // list.
            petSeparator.setVisibility(pets.isEmpty() ? GONE : VISIBLE);
            petCount.setVisibility(pets.isEmpty() && !stcEnabled ? GONE : VISIBLE);
            petCards.setVisibility(pets.isEmpty() && !stcEnabled ? GONE : VISIBLE);

            // A new layout manager and a new adapter replace the old ones on each setup() call.
            petCards.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            final int horizontalSpacing = getResources().getDimensionPixelSize(R.dimen.sixteen_dp);
            // This guard stops repeated setup() calls from stacking another margin decoration.
            if (petCards.getItemDecorationCount() == 0) {
                petCards.addItemDecoration(new MarginItemDecoration(horizontalSpacing));
            }
            PetProfileCardAdapter petProfileCardAdapter = new PetProfileCardAdapter(pets, countryConfiguration.getWeightUnit());
            // A tap logs the conversation and pet URLs, then opens the pet's profile screen.
            petProfileCardAdapter.setListener((Pet pet) -> {
                new AnalyticEvent(AnalyticEvent.Type.ConversationRequestPetProfileCard)
                        .putExtra("conversationURL", conversation.url)
                        .putExtra("petUrl", pet.url)
                        .send();
                ReactNativeActivity.startActivity(activity, ReactNativeActivity.newPetProfileIntent(activity, pet));
            });
            petCards.setAdapter(petProfileCardAdapter);
        }
        // Applied separately from the pet card experiment, so STC alone also hides the thumbnails
        // and the details link.
        if (stcEnabled) {
            summaryPets.setVisibility(GONE);
            viewDetails.setVisibility(GONE);
        }

        setupMap(conversation, activity);
        setupLocationSummary(conversation);
    }

    private void setupMap(Conversation conversation, FragmentActivity activity) {
        // Exactly one of the two maps is set up; each setup path hides the other map view.
        if (shouldShowGoogleMap(conversation)) {
            setupGoogleMap(conversation, activity);
        } else {
            setupStaticMap(conversation);
        }
    }

    /**
     * Checks if we should show the Google map.
     * @param conversation {@link Conversation}
     * @return true if Google map is available, false otherwise
     */
    private boolean shouldShowGoogleMap(Conversation conversation) {
        // The checks short-circuit, so the map experiment is only checked and reported after the
        // view, inflation, service type and home-location checks pass.
        return (googleMap != null && googleMap.isInflated() && conversation != null)
                && conversation.service_type != null
                && conversation.service_type.location == Service.Type.Location.REQUESTER_HOME // Should check that the location of service type is set to "Owner home"
                && experimentClient != null && experimentClient.checkAndReport(Experiment.Definition.OWNER_LOCATION_GOOGLE_MAP).equals("variant");
    }

    /**
     * Initialize the Google map with the data from the conversation
     * @param conversation {@link Conversation}
     * @param activity The activity in which the view exists
     */
    private void setupGoogleMap(Conversation conversation, FragmentActivity activity) {
        // The static image is hidden so only one map shows.
        staticMap.setVisibility(GONE);
        googleMap.setVisibility(VISIBLE);
        googleMap.setup(conversation, activity);
    }

    /**
     * Setup the static map
     * @param conversation {@link Conversation} with the address from which we can get the geo location
     */
    private void setupStaticMap(Conversation conversation) {
        // The interactive map is hidden first, whether or not a location exists.
        googleMap.setVisibility(GONE);

        // Get and display the location map
        Address address = conversation.stay_meta != null ? conversation.stay_meta.requester_location : null;
        Location location = Address.toLocation(address, Location.Source.API_OTHER);
        if (location == null) {
            staticMap.setVisibility(GONE);
        } else {
            staticMap.setVisibility(VISIBLE);
            // Show an address in map even if it's not fully set
            // but if it is set, allow opening it in an external map
            int mapType = PipType.PIP_TYPE_FUZZY;
            // The pin type changes from fuzzy to exact only for a complete address, and only then
            // does a tap open an external map.
            if (Address.isComplete(address)) {
                mapType = PipType.PIP_TYPE_EXACT;
                staticMap.setOnClickListener((View v) -> MapsHelper.showAddressOnExternalMap(getContext(), address));
            }

            // The zoom and channel are fixed; only the location and the pin type depend on the
            // conversation.
            MapOptions mapOptions = new MapOptions()
                    .location(location).pip(mapType).zoom(13)
                    .channel("android_request-summary");
            staticMap.setOptions(mapOptions);
        }
    }

    /**
     * Follows the same completeness rule as the exact pin: a partial or missing address hides the
     * line.
     */
    private void setupLocationSummary(Conversation conversation) {
        Address address = conversation.stay_meta != null ? conversation.stay_meta.requester_location : null;
        // The null check comes before isComplete, so a missing stay_meta or requester location
        // hides the line.
        if (address != null && Address.isComplete(address)) {
            summaryLocation.setVisibility(VISIBLE);
            summaryLocation.setText(Address.singleLine(address));
        } else {
            summaryLocation.setVisibility(GONE);
        }

    }
}
