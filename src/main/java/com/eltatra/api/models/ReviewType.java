/*
 * Review kinds, each mapped by Gson to a lowercase JSON string.
 */
package com.eltatra.api.models;

import com.google.gson.annotations.SerializedName;

public enum ReviewType {
    @SerializedName("rating") RATING,
    @SerializedName("testimonial") TESTIMONIAL,
    @SerializedName("pet") PET
}
