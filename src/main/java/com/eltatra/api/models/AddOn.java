/*
 * Models one priced add-on of a service, identified by its slug. Static and instance helpers find
 * add-ons in arrays by slug, and the copy constructor duplicates one. The active flag comes in two
 * JSON shapes, and isActive and shouldShowAddOn turn it into a single yes-or-no answer.
 */
package com.eltatra.api.models;

import androidx.annotation.Nullable;

public class AddOn implements Model, ObjectWithDescription {
    /**
     * Slug values compared against the slug field by the helper methods.
     */
    public static class Slugs {
        public static final String STANDARD_ADD_ON = "standard-rate";
        public static final String SLUG_BROWSE_LONG_WALK = "long-walk";
        public static final String SLUG_BROWSE_LONG_DROP_IN = "long-drop-in";
        public static final String DAILY_PICK_UP_DROP_OFF = "daily-pick-up-drop-off";
        public static final String PICK_UP_DROP_OFF = "pick-up-drop-off";
        public static final String CANCELLATION_PENALTY = "cancellation-penalty";
        public static final String COST_ADJUSTMENT = "cost-adjustments";
        public static final String CAT_CARE = "cat-care";
        public static final String EXTENDED_CARE = "extended-care";
    }

    public boolean is_alternative_rate;
    public boolean is_future_service;
    public String name, slug, icon;
    public AddOnFrequency frequency;
    public PriceObject price_per_unit_obj;
    public String unit, unit_label, unit_description, unit_as_sentence, name_desc;
    @Nullable
    public String price_label;
    @Nullable
    public String help_text;
    public boolean isEnabled;
    public EnhancedAddOn enhancedAddOnDetails;

    @Deprecated
    public Price price_per_unit;

    // "active" can be boolean for web requests or integer for price estimate requests
    public Object active ;

    /**
     * Returns the first element whose slug is "standard-rate", or null if none matches; the array
     * must not be null.
     */
    public static <T extends AddOn> T getStandardAddOn(T[] addOns) {
        for (T addOn : addOns) {
            if (addOn.isStandardAddOn()) {
                return addOn;
            }
        }
        return null;
    }

    public boolean isLongVisitAddOn() {
        return Slugs.SLUG_BROWSE_LONG_DROP_IN.equals(this.slug) || Slugs.SLUG_BROWSE_LONG_WALK.equals(this.slug);
    }

    public boolean isStandardAddOn() {
        return Slugs.STANDARD_ADD_ON.equals(this.slug);
    }

    /**
     * Matches by slug equality and returns the first hit or null; this.slug must be non-null or a
     * NullPointerException is thrown.
     */
    public <T extends AddOn> T find(T[] addOns) {
        for (T addOn : addOns) {
            if (this.slug.equals(addOn.slug)) {
                return addOn;
            }
        }
        return null;
    }

    /**
     * Shallow copy: objects such as price_per_unit_obj and enhancedAddOnDetails are shared, not
     * duplicated. price_label, help_text and isEnabled are not copied and keep their defaults
     * (null and false).
     */
    public AddOn(AddOn copy) {
        active = copy.active;
        price_per_unit = copy.price_per_unit;
        price_per_unit_obj = copy.price_per_unit_obj;
        name = copy.name;
        slug = copy.slug;
        icon = copy.icon;
        frequency = copy.frequency;
        unit = copy.unit;
        unit_label = copy.unit_label;
        unit_description = copy.unit_description;
        name_desc = copy.name_desc;
        is_future_service = copy.is_future_service;
        is_alternative_rate = copy.is_alternative_rate;
        enhancedAddOnDetails = copy.enhancedAddOnDetails;
        unit_as_sentence = copy.unit_as_sentence;
    }

    public AddOn() {}

    /**
     * Returns whether add-on is selected by the user. For web calls, an active add-on is a true boolean; for price
     * estimate calls, an active add-on is a non-zero integer.
     * @return boolean representation of active flag
     */
    public boolean isActive() {
        if (active == null) {
            return false;
        } else if (active instanceof Number) {
            return ((Number) active).intValue() != 0;
        } else {
            // Any value that is neither null nor a Number is cast to Boolean, so another type such
            // as a String throws ClassCastException.
            return (Boolean) active;
        }
    }

    public void setIsActive(Boolean isActive) {
        active = isActive;
    }

    public boolean shouldShowAddOn() {
        // Shown only when it is not an alternative rate, its unit price amount is above zero, and
        // it has enhanced details or is active. price_per_unit_obj and its amount must be
        // non-null. For example, an amount of 5 with active = 1 and no details gives true.
        return !is_alternative_rate && (price_per_unit_obj.amount.value > 0 && ((enhancedAddOnDetails != null) || isActive()));
    }

    public PriceObject getPricePerUnitObject() {
        return price_per_unit_obj;
    }

    @Override
    public String getDescription() {
        return name;
    }
}
