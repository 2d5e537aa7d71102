/*
 * Immutable description of one price adjustment: a type string such as asap or holiday, a nullable
 * Float amount, and whether that amount is relative or fixed, read from JSON key value_type. The
 * constructor does not check any value against the constants.
 */
package com.eltatra.api.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PriceAdjustment implements Serializable {
    public static final String TYPE_ASAP = "asap";
    public static final String TYPE_HOLIDAY = "holiday";
    public static final String ADJUSTMENT_RELATIVE = "relative";
    public static final String ADJUSTMENT_FIXED = "fixed";

    private final String type;
    private final Float value;
    @SerializedName("value_type")
    private final String valueType;

    public PriceAdjustment(String type, Float value, String valueType) {
        this.type = type;
        this.value = value;
        this.valueType = valueType;
    }

    public String getType() {
        return type;
    }

    public Float getValue() {
        return value;
    }

    public String getValueType() {
        return valueType;
    }
}
