/*
 * Relationship summary persisted by ORMLite: stay and conversation counts, each party's call
 * preference and notification phone, most recent URLs, flags, an optional ratings average and a
 * urls map. Call preferences and the map are stored as JSON text through JsonType.
 */
package com.eltatra.api.models;

import com.j256.ormlite.field.DatabaseField;
import com.eltatra.api.db.JsonType;

import java.util.Map;

public class RelationshipSlim extends ModelBase {
    @DatabaseField
    public int booked_stay_count;

    @DatabaseField(persisterClass = JsonType.class)
    public CallPreference provider_call_preference;

    @DatabaseField
    public String provider_notify_phone;

    @DatabaseField(persisterClass = JsonType.class)
    public CallPreference requester_call_preference;

    @DatabaseField
    public String requester_notify_phone;

    @DatabaseField
    public int conversation_count;

    @DatabaseField
    public String most_recent_booked_conversation_url;

    @DatabaseField
    public String most_recent_conversation_url;

    @DatabaseField
    public String most_recent_service_url;

    @DatabaseField
    public boolean is_favorite;

    @DatabaseField
    public boolean can_propose_meet_and_greet;

    /**
     * Boxed Float, so a missing average stays null rather than 0.
     */
    @DatabaseField
    public Float ratings_average;

    public static final String URL_KEY_CALL_PREFERENCE_CHOICES = "call_preference_choices";

    @DatabaseField(persisterClass = JsonType.class)
    public Map<String, String> urls;

}
