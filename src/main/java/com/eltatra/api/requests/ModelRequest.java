/*
 * Lets a caller fix the response type at run time by passing a Class, since the type-argument walk
 * in RequestBase cannot recover the argument of a directly constructed ModelRequest.
 */
package com.eltatra.api.requests;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.eltatra.api.RoverUrl;
import com.eltatra.api.models.ApiKey;

import java.lang.reflect.Type;

public class ModelRequest<TResponse> extends SimpleRequest<TResponse> {

    @Expose(serialize = false, deserialize = false)
    private Class   modelType;

    public ModelRequest(final ApiKey apiKey, @NonNull final RoverUrl baseUrl, @NonNull final Class<TResponse> modelType) {
        super(apiKey, baseUrl);
        this.modelType = modelType;
    }

    @NonNull
    @Override
    public Type getResponseType() {
        // With modelType null, a subclass that fixes its type argument gets that argument, while a
        // plain ModelRequest gets the type variable TResponse.
        return (modelType != null? modelType : super.getResponseType());
    }

}
