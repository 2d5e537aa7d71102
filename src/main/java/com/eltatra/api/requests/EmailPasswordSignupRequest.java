/*
 * Signs up a new account with email, password, first and last name, zip and country code, and
 * returns the account's ApiKey. It is built with a null key and loginRequired off, because the
 * caller has no key yet. The email opt-in and the two referral fields are nullable and may be left
 * unset.
 */
package com.eltatra.api.requests;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eltatra.api.RoverUrl;
import com.eltatra.api.models.ApiKey;

public class EmailPasswordSignupRequest extends RequestBaseWithAnalytics<ApiKey> {

    // Constructors
    // -------------------------------------------------------------

    public EmailPasswordSignupRequest(@NonNull RoverUrl url) {
        super(null, url);
        loginRequired = false;
    }

    // Members
    // -------------------------------------------------------------

    public String email;
    public String password;
    public String first_name;
    public String last_name;
    public String zip_code;
    public String country_code;
    public @Nullable Boolean email_opt_in;
    public @Nullable String referral_source;
    public @Nullable String referral_source_detail;
}
