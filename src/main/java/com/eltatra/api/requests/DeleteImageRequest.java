/*
 * Sends a DELETE to the image's URL and uses the HTTP_SUCCESS_IS_ENOUGH deserializer, since there
 * is no payload to turn into the Void result.
 */
package com.eltatra.api.requests;

import com.eltatra.api.RoverUrl;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.responses.ResponseDeserializer;

public class DeleteImageRequest extends RequestBase<Void> {

    public DeleteImageRequest(ApiKey apiKey, RoverUrl url) {
        super(apiKey, url);
    }

    @Override
    public ResponseDeserializer<Void> getResponseDeserializer() {
        return ResponseDeserializer.HTTP_SUCCESS_IS_ENOUGH;
    }

    @Override
    public String getMethod() {
        return "DELETE";
    }
}
