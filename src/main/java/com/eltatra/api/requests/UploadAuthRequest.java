/*
 * POSTs a content_url and file_name and reads the reply into the nested Response, whose only field
 * is upload_url.
 */
package com.eltatra.api.requests;

import androidx.annotation.NonNull;

import com.eltatra.api.RoverUrl;
import com.eltatra.api.models.ApiKey;

public class UploadAuthRequest extends RequestBase<UploadAuthRequest.Response> {

    public UploadAuthRequest(ApiKey apiKey, RoverUrl baseUrl) {
        super(apiKey, baseUrl);
    }

    public String content_url;
    public String file_name;

    /**
     * The RequestBase type walk resolves this class from the extends clause.
     */
    public static class Response {
        public String upload_url;
    }

    @NonNull
    @Override
    public String getMethod() {
        return "POST";
    }
}
