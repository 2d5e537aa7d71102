/*
 * Single event logged during a visit, such as a pee or a meal, tied to a pet id and an optional
 * timestamp. The Type enum links each kind to an icon and to the name the API uses. fromApiName
 * maps that name back to a constant.
 */
package com.eltatra.api.models.servicedelivery;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.eltatra.api.dates.LongDate;
import com.eltatra.api.models.Model;
import com.eltatra.api.models.ObjectWithIcon;

public class VisitEvent implements Model {

    public String pet;
    public Type event_type;
    public LongDate timestamp;

    public VisitEvent() {

    }

    public VisitEvent(String p_pet, Type p_type) {
        pet = p_pet;
        event_type = p_type;
    }

    public VisitEvent(String p_pet, Type p_type, LongDate p_timestamp) {
        this(p_pet, p_type);
        timestamp = p_timestamp;
    }

    /**
     * Linear scan of the constants; an unknown name or null gives null, since equals(null) is
     * false.
     */
    @Nullable
    public static Type fromApiName(String type) {
        for (Type eventType : Type.values()) {
            if (eventType.getApiName().equals(type)) return eventType;
        }
        return null;
    }

    public enum Type implements ObjectWithIcon {
        /**
         * The Gson name and apiName come from the same constant, so JSON values and fromApiName
         * agree.
         */
        @SerializedName(NAME_PEE) PEE   ("activity-pee",  NAME_PEE),
        @SerializedName(NAME_POOP) POOP ("activity-poop", NAME_POOP),
        @SerializedName(NAME_MEAL) MEAL ("activity-food", NAME_MEAL),
        @SerializedName(NAME_WATER) WATER("activity-water", NAME_WATER);

        private final String icon;
        private final String apiName;

        Type(String p_resource, String p_apiName) {
            icon = p_resource;
            apiName = p_apiName;
        }

        public String getApiName() {
            return apiName;
        }

        @Override
        public String getIcon() {
            return icon;
        }
    }

    private final static String NAME_PEE = "pee";
    private final static String NAME_POOP = "poop";
    private final static String NAME_MEAL = "meal";
    private final static String NAME_WATER = "water";
}
