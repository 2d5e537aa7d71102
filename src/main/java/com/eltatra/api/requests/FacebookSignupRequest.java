/*
 * Creates an account from a Facebook access token and its expiry, together with the Facebook id,
 * name and email, and returns the new ApiKey. Like the login request, it starts with no key and
 * clears loginRequired.
 */
package com.eltatra.api.requests;

import com.eltatra.api.RoverUrl;
import com.eltatra.api.dates.LongDate;
import com.eltatra.api.models.ApiKey;

public class FacebookSignupRequest extends RequestBaseWithAnalytics<ApiKey> {

    // Constructors
    // -------------------------------------------------------------

    public FacebookSignupRequest(RoverUrl url) {
        super(null, url);
        loginRequired = false;
    }

    // Members
    // -------------------------------------------------------------

    public String access_token;
    public LongDate expiration_date;
    public String facebook_id;
    public String first_name;
    public String last_name;
    public String email;
}
