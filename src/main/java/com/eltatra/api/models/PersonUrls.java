/*
 * Links to a person's related resources as parsed from JSON; each field stays null when its key is
 * absent.
 */
package com.eltatra.api.models;

import com.google.gson.annotations.SerializedName;

public class PersonUrls implements Model {
    public String sitter_profile;
    public String calendar;
    public String public_calendar;
    public String reviews;
    public String assignment_settings;
    public String wallet;
    public String as_requester_relationship;
    public String promotion_and_referral_urls;
    public String wallet_default_payment;
    public String wallet_promos;
    public String stay_media;
    public String zip_code;
    public String confirmed_availability;
    public String summary;
    public String videos;
    public String cover_photo;
    public String profile_photo;
    public String images;
    public String messages;
    public String web_assignment_settings;
    public String calendar_survey;
    public String home;
    public String web_edit_profile;
    public String web_performance_scores;
    public String migration_status;
    /**
     * The JSON key "private" is a Java keyword, so it is mapped to this field name.
     */
    @SerializedName("private")
    public String privateUrl;
}
