/*
 * API credential and account record for the signed-in user. It carries a version number and a
 * fetch time so cached copies can be checked for staleness.
 */
package com.eltatra.api.models;

import com.google.gson.annotations.JsonAdapter;
import com.eltatra.gson.EnumDefaultAdapterFactory;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class ApiKey extends ModelBase {

    public static boolean areEmailsEqual(ApiKey a1, ApiKey a2) {
        if (a1 == a2) {
            return true;
        }
        if (a1 == null || a2 == null) {
            return false;
        }
        if (a1.email == a2.email) {
            return true;
        }
        if (a1.email != null && a1.email.equalsIgnoreCase(a2.email)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * A stored key counts as dirty whenever its version field differs from this value.
     */
    public static final int VERSION = 8;

    public String username, api_key, email, country_code, devices, conversations, relationships, web_payments;
    public boolean is_active_service_provider;
    @JsonAdapter(EnumDefaultAdapterFactory.class)
    public AppUserMode app_user_mode;
    public String person, person_summary;
    public String person_opk;
    public List<String> notification_channels;

    public int version;
    public long timeFetched;

    /**
     * PROVIDER is set here, so it stays in place when the mode is absent from JSON, because Gson
     * uses the no-argument constructor.
     */
    public ApiKey() {
        app_user_mode = AppUserMode.PROVIDER;
    }

    /**
     * For example, username "u" and key "k" give "ApiKey u:k".
     */
    public String getAuthHeaderValue() {
        return String.format("ApiKey %s:%s", username, api_key);
    }

    public boolean isProviderMode() {
        return AppUserMode.PROVIDER == app_user_mode;
    }

    public boolean isDirty() {
        return version != VERSION;
    }

    /**
     * Old once more than 24 hours have passed since recordFetchedTime; with timeFetched still 0 it
     * is always old.
     */
    public boolean isOld() {
        return System.currentTimeMillis() - timeFetched > TimeUnit.DAYS.toMillis(1);
    }

    /**
     * Zero never equals VERSION, so isDirty returns true until markClean is called.
     */
    public void markDirty() {
        version = 0;
    }

    public void markClean() {
        version = VERSION;
    }

    public void recordFetchedTime() {
        timeFetched = System.currentTimeMillis();
    }
}
