/*
 * Holds an add-on rate's name, slug and unit price; the price setter accepts a JSON string.
 */
package com.eltatra.api.models;

import com.eltatra.api.Utils;

public class AddOnRate {
    protected String name, slug;
    protected Price price_per_unit;

    public AddOnRate() {
    }

    public String getName() {
        return name;
    }

    public Price getPricePerUnit() {
        return price_per_unit;
    }

    public String getSlug() {
        return slug;
    }

    public void setName(final String name) {
        this.name = name;
    }

    /**
     * Parses the string as JSON into a Price using the Gson instance from Utils.getGson().
     */
    public void setPrice_per_unit(String price_per_unit) {
        this.price_per_unit = Utils.getGson().fromJson(price_per_unit, Price.class);
    }

    public void setSlug(final String slug) {
        this.slug = slug;
    }
}
