/*
 * Check-in event content; the JSON key service_type fills service_type_slug.
 */
package com.eltatra.api.models.conversation;

import com.google.gson.annotations.SerializedName;
import com.eltatra.api.models.Model;

public class VisitCheckinEvent implements Model {
    @SerializedName(value = "service_type")
    public String service_type_slug;

    public String title;
}
