/*
 * Groups a standard price, an extra-pet price and a list of adjustments read from JSON, and
 * reports whether an adjustment of a given type is present.
 */
package com.eltatra.api.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PriceInfo implements Serializable {

    @SerializedName("standard_price")
    private final PriceObject standardPrice;

    @SerializedName("additional_pet_price")
    private final PriceObject additionalPetPrice;

    @SerializedName("standard_price_adjustments")
    private final List<PriceAdjustment> priceAdjustments;

    public PriceInfo(PriceObject standardPrice, PriceObject additionalPetPrice, List<PriceAdjustment> priceAdjustments) {
        this.standardPrice = standardPrice;
        this.additionalPetPrice = additionalPetPrice;
        this.priceAdjustments = priceAdjustments;
    }

    public PriceObject getAdditionalPetPrice() {
        return additionalPetPrice;
    }

    public List<PriceAdjustment> getPriceAdjustments() {
        return priceAdjustments;
    }

    public PriceObject getStandardPrice() {
        return standardPrice;
    }

    /**
     * Linear scan that stops at the first matching type. It needs a non-null list and non-null
     * types on the entries, and a null argument never matches.
     */
    public boolean hasPriceAdjustmentType(String type) {
        boolean isEnabled = false;

        for (PriceAdjustment pricingAdjustment : priceAdjustments) {
            if (pricingAdjustment.getType().equals(type)) {
                isEnabled = true;
                break;
            }
        }

        return isEnabled;
    }
}
