package com.eltatra.api.models;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * The part of a booked add-on that is sent to the server in booking and pricing requests.
 */
public class BookingAddOnInfo implements Model {
    public String slug;
    @Nullable
    public String pet;
    public boolean active;
    public int num_units;
    @Nullable
    public PriceObject price_per_unit;

    public BookingAddOnInfo() {}

    public BookingAddOnInfo(BookingAddOn addOn) {
        slug = addOn.slug;
        pet = addOn.pet;
        active = addOn.isActive();
        num_units = addOn.num_units;
        price_per_unit = addOn.getPricePerUnitObject();
    }

    /** Null in, null out. */
    @Nullable
    public static List<BookingAddOnInfo> convertList(@Nullable List<? extends BookingAddOn> addOns) {
        if (addOns == null) {
            return null;
        }
        List<BookingAddOnInfo> infos = new ArrayList<>(addOns.size());
        for (BookingAddOn addOn : addOns) {
            infos.add(new BookingAddOnInfo(addOn));
        }
        return infos;
    }

    /**
     * Drops add-ons without a slug or booked zero times, and caps the times booked at the number
     * of units in the stay (when the stay has any).
     */
    @Nullable
    public static List<BookingAddOnInfo> filterAndNormalize(@Nullable List<BookingAddOnInfo> infos, int numUnits) {
        if (infos == null) {
            return null;
        }
        List<BookingAddOnInfo> result = new ArrayList<>(infos.size());
        for (BookingAddOnInfo info : infos) {
            if (info == null || info.slug == null || info.num_units <= 0) {
                continue;
            }
            if (numUnits > 0 && info.num_units > numUnits) {
                info.num_units = numUnits;
            }
            result.add(info);
        }
        return result;
    }
}
