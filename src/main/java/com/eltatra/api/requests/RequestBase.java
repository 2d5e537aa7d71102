/*
 * Holds what every API request shares: the api key, target url, HTTP method, body options and
 * response type. Subclasses add public payload fields and override getMethod, getRawBody or
 * getShouldSerializeBody. Unless overridden, the response type is read from the type argument
 * given to RequestBase in the extends chain.
 */
package com.eltatra.api.requests;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.eltatra.SimpleProvider;
import com.eltatra.api.RoverNotLoggedInError;
import com.eltatra.api.RoverUrl;
import com.eltatra.api.Utils;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.responses.ResponseDeserializer;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import javax.inject.Provider;

public class RequestBase<TResponse> {
    public RequestBase(final ApiKey apiKey, @NonNull final RoverUrl baseUrl) {
        this.apiKey = new SimpleProvider<>(apiKey);
        url = baseUrl;
    }

    public String     source = "android";

    public ApiKey getApiKey() {
        // Only debug builds throw when a login-required request has no key; other builds return
        // null.
        if (apiKey.get() == null && isLoginRequired() && Utils.DEBUG) throw new RoverNotLoggedInError();
        return apiKey.get();
    }

    public ResponseDeserializer<TResponse> getResponseDeserializer() {
        return ResponseDeserializer.DEFAULT;
    }

    /**
     * Walks up the superclasses to the first parameterized one and returns its first type
     * argument. For WithPhoneNumber it passes plain NewConversationRequest and reaches
     * RequestBase<Conversation>, giving Conversation.
     */
    public Type getResponseType() {
        Type genSuper = getClass().getGenericSuperclass();
        while (genSuper != Object.class) {
            if (genSuper instanceof ParameterizedType)
                return ((ParameterizedType) genSuper).getActualTypeArguments()[0];
            genSuper = ((Class<?>) genSuper).getGenericSuperclass();
        }
        // Reached when the chain hits Object first, as for a direct new RequestBase<X>(...).
        throw new RuntimeException("Naked RequestBase used without overriding GetResponseType()");
    }

    @Expose(serialize = false, deserialize = false)
    private Provider<ApiKey>        apiKey;

    @NonNull
    public RoverUrl                 getUrl()                        { return url; }

    @Expose(serialize = false, deserialize = false)
    private final RoverUrl          url;

    /**
     * Public, so subclasses can clear it in their constructors; the final isLoginRequired only
     * reads it.
     */
    @Expose(serialize = false, deserialize = false)
    public boolean                  loginRequired = true;
    public final boolean            isLoginRequired() { return loginRequired; }

    @NonNull
    public String                   getMethod()                     { return "GET"; }

    public String                   getRawBody() { return null; }
    public boolean                  shouldSerializeNulls()          { return true; }
    public boolean                  shouldBroadcastAuthErrors()     { return true; }
    public boolean                  getShouldSerializeBody()        { return true; }
}
