/*
 * Renders the service section of a profile card: a header row for a service or add-on, followed by
 * one row per add-on that is worth showing. forService, forFutureService or forLocation chooses
 * what to show before populate runs, and enabled reports whether there is anything to show. For a
 * location, populate first adds an attribute row built from the provider profile, then renders
 * every service from getServices that the location selects; getServices loads that list once and
 * caches it in browsableServices. When no branch applies, a dev event recording the reason is
 * logged remotely.
 */
package com.eltatra.android.ui.profile.builders;

import android.app.Activity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.common.base.Optional;
import com.google.common.base.Strings;
import com.eltatra.android.R;
import com.eltatra.android.config.Config;
import com.eltatra.android.config.FeatureFlag;
import com.eltatra.android.ui.FontRover;
import com.eltatra.android.ui.app.RRoverDialog;
import com.eltatra.android.ui.relationships.RelationshipsDataClient;
import com.eltatra.android.utils.RoverCurrencyUtils;
import com.eltatra.api.DevEvent;
import com.eltatra.api.LogManager;
import com.eltatra.api.models.AddOn;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.models.Attribute;
import com.eltatra.api.models.CountryConfiguration;
import com.eltatra.api.models.DogSizeRange;
import com.eltatra.api.models.PersonProviderProfile;
import com.eltatra.api.models.PersonSummary;
import com.eltatra.api.models.Price;
import com.eltatra.api.models.Relationship;
import com.eltatra.api.models.Service;
import com.eltatra.api.models.ServiceFilter;
import com.eltatra.api.models.WeightUnit;
import com.eltatra.api.rebook.RelationshipType;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * # Left icon and service title
 * Standard-rate
 * x night
 * <list each add-on, service pairs>
 */
public class ServiceCardBuilder extends CardBuilder {

    @Inject Activity context;
    @Inject FragmentManager fragmentManager;
    /**
     * The profile being viewed. When it is absent, getServices never loads anything and keeps
     * returning null.
     */
    @Inject Optional<PersonSummary> person;

    // May be null
    @Inject @Nullable PersonProviderProfile providerProfile;

    @Inject Config config;
    @Inject Provider<ApiKey> apiKeyProvider;
    @Inject RelationshipsDataClient relationshipsDataClient;

    // ServiceCardBuilder may be built for one of the possibities below
    @Nullable Service service;
    /**
     * More than one of these may be set; populate gives futureService priority over service, and
     * service priority over location.
     */
    @Nullable AddOn futureService;
    @Nullable Service.Type.Location location;

    /**
     * Only getServices writes this field and nothing clears it, so the first load stays in use for
     * the life of the builder.
     */
    private List<Service> browsableServices;

    @Inject public ServiceCardBuilder(){}

    /**
     * Does all its work in the constructor: it fills the row's text, icon and click behaviour. The
     * holder object itself is not kept by the caller.
     */
    static class AddOnHolder {
        @Bind(R.id.img_icon)
        @Nullable ImageView icon;

        @Bind(R.id.tv_name)
        TextView name;

        @Bind(R.id.tv_price)
        TextView price;

        @Bind(R.id.per)
        TextView per;

        @Bind(R.id.img_info)
        @Nullable ImageView infoIcon;

        public AddOnHolder(View view, AddOn addOn, FragmentManager fragmentManager) {
            ButterKnife.bind(this, view);

            name.setText(addOn.name_desc);

            // A row shows its info icon only when the help text is non-empty and the layout has
            // that view. A tap anywhere on the row opens a dialog showing the help text rendered
            // as HTML, and its OK button dismisses it.
            if (addOn.help_text != null && !addOn.help_text.isEmpty()) {
                if (infoIcon != null) {
                    infoIcon.setVisibility(View.VISIBLE);
                    view.setOnClickListener( (clickedView) -> {
                            RRoverDialog rRoverDialog = RRoverDialog.newInstance(addOn.name_desc, Html.fromHtml(addOn.help_text), null, view.getContext().getString(R.string.ok), RRoverDialog.Style.DEFAULT);
                            rRoverDialog.show(fragmentManager, "AddOnHelpText");
                            rRoverDialog.setPrimaryCtaClickListener((dialogView) -> rRoverDialog.dismiss());
                    });
                }
            }

            // Only the "cat-care" slug gets the cat silhouette; for any other add-on the icon
            // keeps the layout's visibility.
            if ("cat-care".equals(addOn.slug)) {
                if (icon != null) {
                    icon.setVisibility(View.VISIBLE);
                    icon.setImageDrawable(view.getContext().getDrawable(R.drawable.ic_cat_silhouette));
                }
            }

            // A non-empty price_label replaces the computed price entirely.
            if (addOn.price_label != null && !addOn.price_label.isEmpty()) {
                price.setText(addOn.price_label);
            } else {
                // Only a positive surcharge gets the "+" sign: an amount of 5 shows as "+"
                // followed by the formatted 5. Alternative rates, and amounts of zero or less,
                // show the formatted amount with no sign.
                String plus = addOn.is_alternative_rate || (addOn.getPricePerUnitObject().getAmount().compareTo(Price.ZERO) <= 0) ? "" : "+";
                String amount = plus + RoverCurrencyUtils.formatCurrency(addOn.getPricePerUnitObject().getAmount(), addOn.getPricePerUnitObject().getCurrencyIso());
                price.setText(amount);
            }

            per.setText(addOn.unit_as_sentence);
            // The unit text is hidden when it is null or empty, so the price stands alone.
            per.setVisibility(Strings.isNullOrEmpty(addOn.unit_as_sentence)? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Its icon is a TextView that hides AddOnHolder's ImageView icon. The parent constructor fills
     * name, price and per from the add-on first, and this constructor may then overwrite name.
     */
    static class HeaderHolder extends AddOnHolder {
        @Bind(R.id.icon) TextView icon;
        @Bind(R.id.description) TextView description;

        public HeaderHolder(View view, Service service, AddOn addOn, FragmentManager fragmentManager) {
            super(view, addOn, fragmentManager);

            // With a service, the service's icon, name and description replace the add-on's name.
            // Without one (the future-service header), the top margin is set to the bottom
            // margin's value, the icon comes from the add-on, and the description is hidden.
            if (service != null) {
                FontRover.applyMenuIcon(icon, FontRover.Icon.find(service.icon));
                name.setText(service.name);
                description.setText(service.description);
            } else {
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                lp.setMargins(lp.leftMargin, lp.bottomMargin, lp.rightMargin, lp.bottomMargin);
                view.setLayoutParams(lp);
                FontRover.applyMenuIcon(icon, FontRover.Icon.find(addOn.icon));
                description.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public boolean enabled() {
        // The location case calls getServices, so on first use it can load the person's services
        // and the relationship history.
        return service != null ||
                futureService != null ||
                (location != null && location.matches(getServices()));
    }

    public ServiceCardBuilder forService(Service service) {
        this.service = service;
        return this;
    }

    public ServiceCardBuilder forLocation(Service.Type.Location location) {
        this.location = location;
        return this;
    }

    public ServiceCardBuilder forFutureService(AddOn futureService) {
        this.futureService = futureService;
        return this;
    }

    /**
     * Filters out standard add-ons because the header already shows the standard one. An add-on
     * also needs to be active and to carry either a non-zero price_per_unit or a non-empty
     * price_label; for example, an active add-on priced at zero with no label is skipped.
     */
    private boolean shouldShowAddOn(AddOn addOn) {
        return addOn.isActive()
                && !addOn.isStandardAddOn()
                && (
                    (addOn.price_per_unit != null && !addOn.price_per_unit.isZero()) ||
                    (addOn.price_label != null && !addOn.price_label.isEmpty())
                );
    }

    /**
     * Loads the approved, browsable services once; for other viewers they are narrowed
     * to the ones visible given the relationship history.
     */
    private List<Service> getServices() {
        if (browsableServices == null) {
            if (person.isPresent()) {
                browsableServices = person.get().getServices(
                        ServiceFilter.APPROVED, ServiceFilter.BROWSABLE);
                ApiKey apiKey = apiKeyProvider.get();
                // If the current user isn't the profile in view
                if (apiKey != null && !apiKey.person.equals(person.get().url)) {
                    List<Relationship> allRelationships = relationshipsDataClient.getRelationshipHistory(RelationshipType.AS_REQUESTER).getAllLoaded();
                    browsableServices = person.get().getVisibleServices(browsableServices, allRelationships);
                }
            }
        }
        return browsableServices;
    }

    /**
     * Adds nothing when attrs is null or empty. Otherwise it rewrites each attribute's text and
     * weightStrId in place before handing the list to the adapter.
     */
    private void attrsRow(ViewGroup viewGroup, LayoutInflater inflater, @Nullable List<Attribute> attrs) {
        if (attrs != null && !attrs.isEmpty()) {
            RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.profile_view_services_attr_row, viewGroup, false);
            viewGroup.addView(recyclerView);
            ServiceAttributeAdapter adapter = new ServiceAttributeAdapter();

            CountryConfiguration countryConfig =
                    config.getCountryConfig().getCountryConfigurationFromApiKey(apiKeyProvider.get());

            for (Attribute attribute: attrs) {
                String weight = null;
                if (countryConfig != null && countryConfig.getDogSizes() != null) {
                    // The loop does not stop at the first match, so if several size ranges share a
                    // key, the last one wins.
                    for (DogSizeRange dogSizeRange: countryConfig.getDogSizes()) {
                        if (dogSizeRange.getKey().equals(attribute.key)) {
                            weight = dogSizeRange.getRange();
                        }
                    }
                }
                // Attributes with no matching size range, or with no country dog sizes at all,
                // fall back to their raw value.
                if (weight == null) {
                    weight = attribute.value;
                }

                // Weights are shown in kilograms unless the country configuration says pounds; a
                // missing configuration also means kilograms.
                int weightStrId = R.string.x_kilograms;
                if (countryConfig != null && countryConfig.getWeightUnit() == WeightUnit.POUNDS) {
                    weightStrId = R.string.x_pounds;
                }
                attribute.text = weight;
                attribute.weightStrId = weightStrId;
            }
            adapter.setList(attrs);

            // The same flag that picks the pets or dogs attribute key in populate decides between
            // a three-column grid and a spanning horizontal list.
            if (config.isEnabled(FeatureFlag.ROLLOUT_CAT_ICON_ANDROID)) {
                recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
            } else {
                recyclerView.setLayoutManager(new SpanningLinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            }
            recyclerView.setAdapter(adapter);
        }
    }

    private void header(ViewGroup viewGroup, LayoutInflater inflater, Service service, AddOn addOn) {
        View view = inflater.inflate(R.layout.profile_view_services_header, viewGroup, false);
        viewGroup.addView(view);
        new HeaderHolder(view, service, addOn, fragmentManager);
    }

    /**
     * The header row comes first, built from the standard add-on. After it, each add-on that
     * passes shouldShowAddOn is added in serviceAddOns order.
     */
    public void populateService(ViewGroup viewGroup, LayoutInflater inflater, Service service) {
        header(viewGroup, inflater, service, service.getStandardAddOn());

        // Render each add-on, excluding standard ones, it's already rendered in the header
        for (AddOn addOn: service.serviceAddOns) {
            if (!shouldShowAddOn(addOn)) continue;

            View view = inflater.inflate(R.layout.profile_view_services_add_on, viewGroup, false);
            viewGroup.addView(view);
            new AddOnHolder(view, addOn, fragmentManager);
        }
    }

    @Override
    public void populate(ViewGroup viewGroup, LayoutInflater inflater) {
        if (futureService != null) {
            header(viewGroup, inflater, null, futureService);
        } else if (service != null) {
            populateService(viewGroup, inflater, service);
        } else if (location != null && providerProfile != null && location.attributes(providerProfile) != null) {
            String k = config.isEnabled(FeatureFlag.ROLLOUT_CAT_ICON_ANDROID) ? "accepted_pets_attributes" : "accepted_dogs_attributes";
            attrsRow(viewGroup, inflater, (List) location.attributes(providerProfile).get(k));
            List<Service> browsable = getServices();
            // Renders each browsable service that the location selects, each one as a full header
            // plus its add-on rows.
            for (Service locationService: location.getServices(browsable)) {
                populateService(viewGroup, inflater, locationService);
            }
        }
        else {
            // This branch is reached only when location, providerProfile or the location's
            // attributes is missing, and the checks below record the first of these that is
            // absent.
            DevEvent devEvent = new DevEvent("service_location_attributes_not_found");
            if (location == null) {
                devEvent.addAttribute("reason", "Service.Type.Location location is null");
            } else if (providerProfile == null) {
                devEvent.addAttribute("reason", "providerProfile is null");
            } else if (location.attributes(providerProfile) == null) {
                devEvent.addAttribute("reason", "location.attributes(providerProfile) is null");
            }
            LogManager.Remote.logDevEvent(devEvent);
        }
    }

    @Override
    public CharSequence title() {
        // A location card takes its title from the location; every other card uses the base title.
        if (location != null) {
            return location.title();
        }
        return super.title();
    }
}
