/*
 * Logs in with email and password and gets an ApiKey back. It passes a null key and clears
 * loginRequired, because the caller holds no key yet.
 */
package com.eltatra.api.requests;

import com.eltatra.api.RoverUrl;
import com.eltatra.api.models.ApiKey;

public class EmailPasswordLoginRequest extends RequestBaseWithAnalytics<ApiKey> {

    public String email;
    public String password;

    public EmailPasswordLoginRequest(RoverUrl url) {
        super(null, url);
        loginRequired = false;
    }

}
