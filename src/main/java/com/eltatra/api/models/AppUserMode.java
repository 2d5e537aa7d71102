/*
 * Role the app user acts as, read from JSON "owner" or "provider".
 */
package com.eltatra.api.models;

import com.google.gson.annotations.SerializedName;
import com.eltatra.gson.Default;

public enum AppUserMode {
    @SerializedName("owner")
    OWNER,
    @Default @SerializedName("provider")
    PROVIDER
}
