/*
 * POSTs a single image_url and expects an ImageInfo, the type that the RequestBase walk reads from
 * the extends clause.
 */
package com.eltatra.api.requests;

import androidx.annotation.NonNull;

import com.eltatra.api.RoverUrl;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.models.ImageInfo;

public class NewImageContentRequest extends RequestBase<ImageInfo> {

    public String image_url;

    public NewImageContentRequest(ApiKey apiKey, RoverUrl baseUrl) {
        super(apiKey, baseUrl);
    }

    @NonNull
    @Override
    public String getMethod() {
        return "POST";
    }

}
