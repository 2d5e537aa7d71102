/*
 * Exchanges a Facebook access token and its expiry for an ApiKey. Since the caller has no key yet,
 * it passes null and turns off loginRequired.
 */
package com.eltatra.api.requests;

import com.eltatra.api.RoverUrl;
import com.eltatra.api.dates.LongDate;
import com.eltatra.api.models.ApiKey;

public class FacebookLoginRequest extends RequestBaseWithAnalytics<ApiKey> {

    // Constructors
    // -------------------------------------------------------------

    public FacebookLoginRequest(RoverUrl url) {
        super(null, url);
        loginRequired = false;
    }

    // Members
    // -------------------------------------------------------------

    public String access_token;
    public LongDate expiration_date;

}
