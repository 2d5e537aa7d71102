package com.eltatra.api.models.conversation;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Legacy collection object for getting latest images for legacy conversation
 */
public class LegacyCollection implements Serializable {
    /**
     * Read from and written to the JSON key "url" rather than the field name.
     */
    @SerializedName(value = "url")
    public String legacy_submit_url;
}
