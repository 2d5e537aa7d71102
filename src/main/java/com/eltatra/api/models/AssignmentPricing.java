package com.eltatra.api.models;

import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The prices of the assignment services: one entry per service, each with its rates.
 */
public class AssignmentPricing extends ArrayList<AssignmentPricing.ServicePricing> implements Model {

    public static class ServicePricing implements Serializable {
        public String service;
        public List<Rate> rates;

        /** The rate with this slug (e.g. "standard-rate"), or null if the service has none. */
        @Nullable
        public Rate getRateFor(String slug) {
            if (rates != null) {
                for (Rate rate : rates) {
                    if (slug.equals(rate.slug)) {
                        return rate;
                    }
                }
            }
            return null;
        }
    }

    public static class Rate implements Serializable {
        public String slug;
        public Price price_per_unit;

        public Price getPricePerUnit() {
            return price_per_unit;
        }
    }
}
