/*
 * Gson reads and writes the constants as "m" or "f", and each maps to a male or female icon name.
 */
package com.eltatra.api.models;

import com.google.gson.annotations.SerializedName;

public enum Gender implements ObjectWithIcon {
    @SerializedName("m") M,
    @SerializedName("f") F;

    @Override
    public String getIcon() {
        return (this == M) ? "male" : "female";
    }
}
