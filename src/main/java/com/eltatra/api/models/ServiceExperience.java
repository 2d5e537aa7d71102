/*
 * Nested map, read from JSON, that records whether the user has requested or booked each service
 * type, under each relationship type. A lookup goes from relationship type to service type to
 * action to Boolean, and a missing level, a null or a false counts as no experience. The
 * single-type hasExperience is the basic check that the others build on.
 */
package com.eltatra.api.models;

import com.google.gson.annotations.SerializedName;
import com.eltatra.api.rebook.RelationshipType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ServiceExperience extends HashMap<RelationshipType, HashMap<String, HashMap<ServiceExperience.Action, Boolean>>> {

    /**
     * The alternate names let both lowercase and uppercase keys decode.
     */
    public static enum Action {
        @SerializedName(value = "requested", alternate = {"REQUESTED"}) REQUESTED,
        @SerializedName(value = "booked", alternate = {"BOOKED"}) BOOKED
    }

    /**
     * Keeps the given types that have the action, in argument order. For example, AS_PROVIDER and
     * AS_REQUESTER, with only a requester booking, yields [AS_REQUESTER].
     */
    public List<RelationshipType> hasExperience(Action action, RelationshipType... hasTypes) {
        List<RelationshipType> types = new ArrayList<>();
        for (RelationshipType type: hasTypes) {
            if (hasExperience(action, type)) {
                types.add(type);
            }
        }
        return types;
    }

    public boolean hasExperienceAsAnything(Action action) {
        return hasExperience(action, RelationshipType.AS_PROVIDER) || hasExperience(action, RelationshipType.AS_REQUESTER);
    }

    /**
     * Checks only the entry whose key equals serviceType. A null serviceType matches no key and
     * gives false.
     */
    public boolean hasServiceTypeExperience(Action action, RelationshipType requester, String serviceType) {
        HashMap<String, HashMap<Action, Boolean>> relationshipTypes = this.get(requester);
        if (relationshipTypes != null) {
            for (String type: relationshipTypes.keySet()) {
                if (type.equals(serviceType)) {
                    HashMap<Action, Boolean> actions = relationshipTypes.get(type);
                    if (actions != null && Boolean.TRUE.equals(actions.get(action))) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * A user who has only requested, and has never booked as requester, still counts as new.
     */
    public boolean isNewCustomer() {
        return !hasExperience(Action.BOOKED, RelationshipType.AS_REQUESTER);
    }


    /**
     * Returns true as soon as any service-type entry has this action flagged as TRUE.
     */
    public boolean hasExperience(Action action, RelationshipType rType) {
        HashMap<String, HashMap<Action, Boolean>> relationshipTypes = this.get(rType);
        if (relationshipTypes != null) {
            for (HashMap<Action, Boolean> actions: relationshipTypes.values()) {
                if (actions != null && Boolean.TRUE.equals(actions.get(action))) {
                    return true;
                }
            }
        }
        return false;
    }
}
