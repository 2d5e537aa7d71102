/*
 * Gson-mapped model of one offered service, holding its flags, profile, add-ons, URLs, meta data
 * and a nested Type that carries the service type's slug, location and booking capabilities.
 * Services sort by urlSlug and give their name as their description. Callers find a service in a
 * list in one of two ways: the static find matches its url, and Type.find matches its type by slug
 * through Type.equals. Type.Location splits types into provider-home and requester-home groups,
 * and for a PersonProviderProfile it picks the matching preference map. The slug constants feed
 * Type's prebuilt instances, getAllSlugs and the package-level walking and drop-in groups.
 */
package com.eltatra.api.models;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.google.common.base.Strings;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Service extends ModelBase implements Comparable<Service>,
        com.eltatra.api.models.ObjectWithDescription,
        ObjectWithIcon {

    @SerializedName("accepts_dogs")
    public ServiceSizes acceptsDogs;

    public boolean active;
    @SerializedName("long_stays")
    public boolean longStays;

    @SerializedName("is_accepting_new_customers")
    public boolean isAcceptingNewCustomers;

    @SerializedName("is_approved")
    public boolean isApproved;

    public boolean is_away;
    public String name;
    public String provider;
    /**
     * Boxed, so it stays null when the JSON omits it, unlike the primitive flags, which default to
     * false.
     */
    public Integer spaces_available;
    public String title;

    @SerializedName("service_profile")
    public ServiceProfile serviceProfile;

    public String icon;
    /**
     * Read from the JSON key "slug", and compareTo sorts by it.
     */
    @SerializedName("slug")
    public String urlSlug;
    @SerializedName("service_type")
    public Type type;

    @SerializedName("service_add_ons")
    public List<AddOn> serviceAddOns;

    // Container objects for available "sub-models"
    public ServiceMeta meta;
    public ServiceUrls urls;

    /**
     * Decoded by Attribute.JsonListAdapter instead of Gson's default list handling.
     */
    @JsonAdapter(Attribute.JsonListAdapter.class)
    public List<Attribute> attributes;
    public String description;

    /**
     * These strings are matched with equals by ServicePolicy, Type and the slug helpers, so they
     * must match the slugs in the data exactly.
     */
    public static final String DOG_WALKING_SLUG = "dog-walking";
    public static final String DAY_CARE_SLUG = "doggy-day-care";
    public static final String DROP_IN_SLUG = "drop-in";
    public static final String DOG_GROOMING_SLUG = "on-demand-grooming";
    public static final String ASSIGNMENT_DOG_WALKING_SLUG = "on-demand-dog-walking";
    public static final String ASSIGNMENT_DROP_IN_SLUG = "on-demand-drop-in";
    public static final String HOUSE_SITTING_SLUG = "overnight-traveling";
    public static final String BOARDING_SLUG = "overnight-boarding";

    @Override
    public String getIcon() {
        return this.icon;
    }

    /**
     * Returns the first add-on whose isStandardAddOn is true, and ignores any later match. It
     * returns null when the list is absent or when no add-on matches.
     */
    public AddOn getStandardAddOn() {
        if (this.serviceAddOns == null) return null;

        for (AddOn addOn : this.serviceAddOns) {
            if (addOn.isStandardAddOn()) {
                return addOn;
            }
        }
        return null;
    }

    @Override
    public int compareTo(@NonNull Service o) {
        // Sorts alphabetically by urlSlug. For example, "doggy-day-care" sorts before "drop-in"
        // because 'o' comes before 'r'. Both urlSlug values must be set.
        return urlSlug.compareTo(o.urlSlug);
    }

    @Override
    @NonNull
    public String getDescription() {
        // Supplies name, not the description field, as the text for ObjectWithDescription.
        return name;
    }

    /**
     * A Type is identified by its slug alone, because equals and hashCode ignore every other
     * field. So a bare key made by fromSlug matches a fully decoded type from the server.
     */
    public static class Type implements java.io.Serializable, ObjectWithIcon {
        public static final String VERSION = "9";

        /**
         * These prebuilt instances set only slug, icon and location, and every capability flag
         * keeps its default value.
         */
        public static final Type AT_HOME = newInstance(HOUSE_SITTING_SLUG, "sitter-traveling", Location.REQUESTER_HOME);
        public static final Type AT_SITTERS = newInstance(BOARDING_SLUG, "sitter-home", Location.PROVIDER_HOME);
        public static final Type ASSIGNMENT_DOG_WALKING = newInstance(ASSIGNMENT_DOG_WALKING_SLUG, "walking", Location.REQUESTER_HOME);

        /**
         * Boxed, so a JSON null can reach it; isBrowsable treats null the same as true.
         */
        protected Boolean browsable = true;
        public boolean show_new_label = false;
        /**
         * getSlug, equals, hashCode and toString are all built on this field.
         */
        private String slug;
        public String name;
        public String action; /*Not all servie types have actions*/
        public Location location;
        public String description;
        public boolean supports_day_of_week_search;
        public boolean supports_start_end_date;
        public boolean supports_repeat_bookings;
        public boolean supports_recurring_billing;
        public boolean supports_service_delivery_verification;
        public boolean supports_num_units_per_day;
        public boolean supports_non_contiguous_dates;
        public boolean is_end_date_exclusive;
        public PetType suggested_pet_type;
        public String icon;
        public String rate_per_price_unit_label;
        public String alternative_rate_unit_translated;
        public String alternative_rate_unit_plural;
        public String num_units_per_day_label;

        @SerializedName("supports_direct_booking")
        public boolean supportsDirectBooking;

        @SerializedName("uses_flexible_time_ranges")
        public boolean usesFlexibleTimeRanges;

        /**
         * Returns true if service type can accept a variable amount of pets
         */
        public boolean availability_is_per_dog;

        /**
         * Each constant supplies its own preference map from the provider profile and its own
         * section title.
         */
        public enum Location {
            @SerializedName("provider_home") PROVIDER_HOME {
                @Override
                public Map<String, List<Attribute>> attributes(PersonProviderProfile profile) {
                    return profile.hosting_service_preferences;
                }

                @Override
                public String title() {
                    return "Hosting Services";
                }
            },
            @SerializedName("requester_home") REQUESTER_HOME {
                @Override
                public Map<String, List<Attribute>> attributes(PersonProviderProfile profile) {
                    return profile.traveling_service_preferences;
                }

                @Override
                public String title() {
                    return "Traveling Services";
                }
            };

            /**
             * Returns true at the first service whose type has this location, and false for an
             * empty list. Every service in the list must have its type set.
             */
            public boolean matches(List<Service> services) {
                for (Service service : services) {
                    if (service.type.location == this) {
                        return true;
                    }
                }
                return false;
            }

            /**
             * Returns a new list of the matching services, in input order; the list is empty when
             * nothing matches.
             */
            public List<Service> getServices(List<Service> services) {
                List<Service> matches = new ArrayList<>();
                for (Service service : services) {
                    if (service.type.location == this) {
                        matches.add(service);
                    }
                }
                return matches;
            }

            public abstract Map<String, List<Attribute>> attributes(PersonProviderProfile profile);

            public abstract String title();
        }

        public boolean hasAction() {
            // Returns false for both a null action and an empty one.
            return !Strings.isNullOrEmpty(action);
        }

        public boolean isBrowsable() {
            return browsable != null ? browsable : true;
        }

        @Override
        public String getIcon() {
            return icon;
        }

        /**
         * Builds a Type with only its slug set, which is enough to serve as a key for find and
         * equals.
         */
        public static Type fromSlug(String slug) {
            Type type = new Type();
            type.setSlug(slug);
            return type;
        }

        /**
         * Returns the full decoded Type of the first service whose slug matches, with all its
         * flags, or null when no service matches. For example, fromSlug("drop-in", services)
         * returns that service's own drop-in Type.
         */
        public static Type fromSlug(String slug, List<Service> services) {
            Service service = Type.fromSlug(slug).find(services);
            return service != null ? service.type : null;
        }

        public static Type newInstance(String slug, String icon, Location location) {
            Type type = new Type();
            type.setSlug(slug);
            type.icon = icon;
            type.location = location;
            return type;
        }

        @Override
        public boolean equals(Object obj) {
            // The other object's slug is read through toString, which for a Type returns getSlug.
            return obj instanceof Type && this.getSlug().equals(obj.toString());
        }

        @Override
        public int hashCode() {
            // Built on the slug, like equals, so Types can serve as hash keys.
            return getSlug().hashCode();
        }

        /**
         * Does a linear scan and returns the first service whose type equals this one, or null.
         */
        public Service find(Iterable<Service> services) {
            for (Service service : services) {
                if (service.type.equals(this)) {
                    return service;
                }
            }
            return null;
        }

        public Service find(Service[] services) {
            for (Service service : services) {
                if (service.type.equals(this)) {
                    return service;
                }
            }
            return null;
        }

        public String getSlug() {
            return slug;
        }

        /**
         * Reads the field directly, so a subclass that overrides getSlug does not change what this
         * returns.
         */
        public String getSlugNoOverride() {
            return slug;
        }
        @VisibleForTesting
        public void setSlug(String slug) {
            this.slug = slug;
        }

        @Override
        public String toString() {
            return getSlug();
        }

        public boolean getIsEndDateExclusive() {
            return is_end_date_exclusive;
        }

    }

    /**
     * Compares each service's inherited url with urlString and returns the first match or null.
     * Each url must be non-null.
     */
    public static Service find(String urlString, List<Service> services) {
        for (Service service : services) {
            if (service.url.equals(urlString)) {
                return service;
            }
        }
        return null;
    }

    /**
     * Builds a fresh mutable list of all eight slug constants on each call, so the caller may
     * change it.
     */
    public static List<String> getAllSlugs() {
        List<String> slugs = new ArrayList();
        slugs.add(DOG_WALKING_SLUG);
        slugs.add(DAY_CARE_SLUG);
        slugs.add(DROP_IN_SLUG);
        slugs.add(DOG_GROOMING_SLUG);
        slugs.add(ASSIGNMENT_DOG_WALKING_SLUG);
        slugs.add(ASSIGNMENT_DROP_IN_SLUG);
        slugs.add(HOUSE_SITTING_SLUG);
        slugs.add(BOARDING_SLUG);
        return slugs;
    }

    /**
     * Pairs the regular walking slug with its assignment variant; getDropInSlugs pairs the drop-in
     * slugs the same way.
     */
    static List<String> getWalkingSlugs() {
        List<String> slugs = new ArrayList();
        slugs.add(DOG_WALKING_SLUG);
        slugs.add(ASSIGNMENT_DOG_WALKING_SLUG);
        return slugs;
    }

    static List<String> getDropInSlugs() {
        List<String> slugs = new ArrayList();
        slugs.add(DROP_IN_SLUG);
        slugs.add(ASSIGNMENT_DROP_IN_SLUG);
        return slugs;
    }
}
