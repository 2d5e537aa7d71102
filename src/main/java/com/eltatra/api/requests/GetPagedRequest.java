package com.eltatra.api.requests;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.eltatra.api.RoverUrl;
import com.eltatra.api.dates.LongDate;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.responses.PagedResponse;
import com.eltatra.api.responses.ResponseDeserializer;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;

public abstract class GetPagedRequest<T extends PagedResponse<?>> extends SimpleRequest<T> {

    public GetPagedRequest(ApiKey apiKey, @NonNull RoverUrl url) {
        super(apiKey, url);
    }

    // Wraps the base deserializer, letting it do the actual
    // deserialization, then sets last_modified from the "date" header.
    @NonNull
    @Override
    public ResponseDeserializer<T> getResponseDeserializer() {
        final ResponseDeserializer<T> base = super.getResponseDeserializer();
        return new ResponseDeserializer<T>() {
            @Override
            public T deserialize(Gson gson, String body, Response response, Type responseType)
                    throws DeserializationException
            {
                // last_modified is assigned after the base deserializer runs, so the date header
                // overrides any value read from the body.
                T result = base.deserialize(gson, body, response, responseType);
                result.last_modified = LongDate.fromHeaderString(response.header("date"));
                return result;
            }
        };
    }

    // The default implementation pulls the parameterized type that
    // the child class has been parameterized with.
    @NonNull
    @Override
    public Type getResponseType() {
        // Works only when the concrete class directly extends GetPagedRequest with a concrete type
        // argument; ImageReorderRequest, for example, yields PagedResponse<ImageInfo>. A subclass
        // of such a class throws ClassCastException here.
        ParameterizedType superClass = (ParameterizedType) getClass().getGenericSuperclass();
        return superClass.getActualTypeArguments()[0];
    }
}
