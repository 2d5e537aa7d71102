/*
 * Check-out event content with a title, report card image URL, actions and image; the JSON key
 * service_type fills service_type_slug.
 */
package com.eltatra.api.models.conversation;

import com.google.gson.annotations.SerializedName;
import com.eltatra.api.models.ImageInfo;
import com.eltatra.api.models.Model;

public class VisitEvent implements Model {
    @SerializedName(value = "service_type")
    public String service_type_slug;
    public String title;
    public String report_card_image_url;
    public String action;
    public String web_action;
    public ImageInfo image;
}
