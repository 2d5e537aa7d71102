/*
 * Fetches paged string key-value choices without needing a signed-in user.
 */
package com.eltatra.api.requests;

import com.eltatra.api.RoverUrl;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.models.KeyValuePair;
import com.eltatra.api.responses.PagedResponse;

public class ReferralSourceChoicesRequest extends GetPagedRequest<PagedResponse<KeyValuePair<String>>> {
    public ReferralSourceChoicesRequest(final ApiKey apiKey, final RoverUrl baseUrl) {
        // The apiKey argument is ignored: null is passed up and loginRequired is cleared.
        super(null, baseUrl);

        loginRequired = false;
    }
}
