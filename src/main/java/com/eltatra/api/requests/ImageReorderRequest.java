/*
 * Sends a PUT carrying the previous field to the given URL and reads back a paged list of
 * ImageInfo. GetPagedRequest stamps that list's last_modified from the response's date header.
 */
package com.eltatra.api.requests;

import com.eltatra.api.RoverUrl;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.models.ImageInfo;
import com.eltatra.api.responses.PagedResponse;

public class ImageReorderRequest extends GetPagedRequest<PagedResponse<ImageInfo>> {

    public String previous;

    public ImageReorderRequest(ApiKey apiKey, RoverUrl url) {
        super(apiKey, url);
    }

    @Override
    public String getMethod() {
        return "PUT";
    }
}
