/*
 * Holds one notification-center entry as parsed from JSON and stored by ORMLite, keyed by the url
 * inherited from ModelBase. Fields with @SerializedName take that JSON key, and only fields marked
 * @DatabaseField are stored in the table, so slug, textDescription, headline and settingsCellText
 * come from JSON but are not kept in the database. The creation-time display text is not derived
 * here; a caller supplies it through setCreatedDisplayString.
 */
package com.eltatra.api.models;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.eltatra.api.dates.LongDate;
import com.eltatra.api.db.RoverDateType;

/**
 * This is the object representing a notification that can be shown in the notification center.
 */

public class Notification extends ModelBase {

    /**
     * webAction, iconKey, contentClass, expiresAt and html have no getters in this class, so only
     * code in the same package can read them.
     */
    @DatabaseField
    @SerializedName("web_action")
    String webAction;

    @SerializedName("icon_key")
    @DatabaseField
    String iconKey;

    @SerializedName("content_class")
    @DatabaseField
    String contentClass;

    @DatabaseField
    String text;

    @DatabaseField
    String action;

    @DatabaseField
    String title;

    @SerializedName("action_text")
    @DatabaseField
    String actionText;

    /**
     * Stored through RoverDateType, the same persister used for expiresAt.
     */
    @SerializedName("created_at")
    @DatabaseField(persisterClass = RoverDateType.class)
    LongDate createdAt;

    @SerializedName("expires_at")
    @DatabaseField(persisterClass = RoverDateType.class)
    LongDate expiresAt;

    @DatabaseField
    String html;

    @DatabaseField
    boolean read;

    @SerializedName("is_dismissed")
    @DatabaseField
    boolean isDismissed;

    @SerializedName("is_dismissible")
    @DatabaseField
    boolean isDismissible;

    public String slug;

    @SerializedName("text_description")
    public String textDescription;

    @SerializedName("text_headline")
    public String headline;

    /**
     * Because this field is private, ModelBase.copyTo cannot read it by reflection; the
     * IllegalAccessException is caught there, so a copy leaves the destination's value unchanged.
     */
    private String createdDisplayString;

    @SerializedName("settings_cell_text")
    public String settingsCellText;

    public String getAction() {
        return action;
    }

    public String getActionText() {
        return actionText;
    }

    public LongDate getCreatedAtLongDate() {
        return createdAt;
    }

    public String getCreatedDisplayString() {
        return createdDisplayString;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }

    public boolean isDismissed() {
        return isDismissed;
    }

    public boolean isDismissible() {
        return isDismissible;
    }

    public boolean isRead() {
        return read;
    }

    public void setCreatedDisplayString(String createdDisplayString) {
        this.createdDisplayString = createdDisplayString;
    }
}
