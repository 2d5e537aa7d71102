/*
 * Provider-specific profile data parsed from JSON; it implements Model rather than extending
 * ModelBase, so it has no url.
 */
package com.eltatra.api.models;

import java.util.List;
import java.util.Map;

public class PersonProviderProfile implements Model {

    public int years_of_experience;

    public ImageInfo cover_photo;

    /**
     * Typed as Object, so Gson fills it with whatever JSON value arrives, such as a boolean,
     * number, string, map or list.
     */
    public Object can_provide_daily_exercise;

    public Object can_provide_oral_mediation;

    public Object senior_dog_care_experience;

    public Object special_needs_dog_care_experience;

    public boolean display_premier_branding;

    public boolean display_premier_profile_verification;

    public String requested_dog_info;

    public String dogs_experience;

    public String on_demand_walking_experience;

    public int repeat_client_count;

    public List<Attribute> attributes;

    /**
     * Maps a string key to that key's list of attributes.
     */
    public Map<String, List<Attribute>> hosting_service_preferences;

    public Map<String, List<Attribute>> traveling_service_preferences;
}
