package com.eltatra.api.models;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * An add-on as booked on a stay: the add-on itself plus the pet it is for (if any), how many
 * times it is booked, and the price per unit the parties agreed on.
 */
public class BookingAddOn extends AddOn {

    /** Url of the pet this add-on is booked for, or null for add-ons of the whole stay. */
    @Nullable
    public String pet;

    /** How many times the add-on is booked; only used for event add-ons. */
    public int num_units = 1;

    public BookingAddOn() {}

    public BookingAddOn(AddOn addOn, boolean active, PriceObject price) {
        super(addOn);
        this.active = active;
        this.price_per_unit_obj = price;
    }

    public BookingAddOn(AddOn addOn, boolean active, int numUnits, PriceObject price) {
        this(addOn, active, price);
        this.num_units = numUnits;
    }

    public BookingAddOn(AddOn addOn, boolean active, String petUrl, PriceObject price) {
        this(addOn, active, price);
        this.pet = petUrl;
    }

    /**
     * Identifies the booked add-on within a stay: its slug, and the pet for per-pet add-ons. A pet's
     * rates (the alternative rates) are one add-on, so the rate chosen replaces the one before.
     */
    public String getId() {
        if (is_alternative_rate) {
            return "rate|" + pet;
        }
        return pet == null ? slug : slug + "|" + pet;
    }

    /**
     * What this add-on adds to a stay of `units` units: nothing while inactive; once for a
     * one-time event; num_units times for recurring and per-unit events; otherwise once per unit.
     */
    public Price getPrice(int units) {
        if (!isActive() || price_per_unit_obj == null || price_per_unit_obj.getAmount() == null) {
            return Price.ZERO;
        }
        Price perUnit = price_per_unit_obj.getAmount();
        if (frequency == AddOnFrequency.ONE_TIME_EVENT) {
            return perUnit;
        } else if (frequency == AddOnFrequency.RECURRING_EVENT || frequency == AddOnFrequency.PER_UNIT_EVENT) {
            return perUnit.times(num_units);
        }
        return perUnit.times(units);
    }

    /** The price of this add-on for a stay of totalNumUnits units (see getPrice). */
    public Price getPriceForTotalNumUnits(int totalNumUnits) {
        return getPrice(totalNumUnits);
    }

    /**
     * Keeps the add-ons that are active, and the alternative rates (which are always sent).
     */
    public static List<BookingAddOn> removeInactiveAndNonAlternativeRateAddOns(@Nullable List<BookingAddOn> addOns) {
        List<BookingAddOn> result = new ArrayList<>();
        if (addOns != null) {
            for (BookingAddOn addOn : addOns) {
                if (addOn != null && (addOn.isActive() || addOn.is_alternative_rate)) {
                    result.add(addOn);
                }
            }
        }
        return result;
    }
}
