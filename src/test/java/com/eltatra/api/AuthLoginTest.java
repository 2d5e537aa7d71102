package com.eltatra.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.eltatra.api.auth.AuthApi;
import com.eltatra.api.auth.AuthRetrofitClient;
import com.eltatra.api.interceptors.AuthenticationInterceptor;
import com.eltatra.api.models.ApiKey;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Collections;

import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import retrofit2.Retrofit;

/**
 * Logs in with email and password the way the app does: AuthRetrofitClient over the Retrofit
 * that RetrofitModule builds, with the app's AuthenticationInterceptor on the OkHttp client.
 */
public class AuthLoginTest {

    private final MockWebServer server = new MockWebServer();

    @Before
    public void start() throws Exception {
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    @Test
    public void loginWithPasswordPostsCredentialsWithTrackingAndReturnsTheApiKey() throws Exception {
        server.enqueue(new MockResponse()
                .setHeader("Content-Type", "application/json")
                .setBody("{\"username\":\"ann\",\"api_key\":\"k123\",\"email\":\"ann@example.com\","
                        + "\"person\":\"/api/v4/people/7/\"}"));

        NetworkEnvironment environment = new NetworkEnvironment() {
            @Override public String getBaseUrl() { return server.url("/").toString(); }
            @Override public boolean isProduction() { return false; }
        };
        // Signed out: no api key yet.
        OkHttpClient http = new OkHttpClient.Builder()
                .addInterceptor(new AuthenticationInterceptor(() -> null))
                .build();
        Retrofit retrofit = new RetrofitModule().provideRetrofit(environment, () -> http);
        AuthRetrofitClient client = new AuthRetrofitClient(retrofit.create(AuthApi.class));

        ApiKey key = client.loginWithPassword("ann@example.com", "secret",
                Collections.singletonMap("utm_source", "newsletter")).blockingGet();

        assertEquals("ann", key.username);
        assertEquals("k123", key.api_key);
        assertEquals("/api/v4/people/7/", key.person);

        RecordedRequest request = server.takeRequest();
        assertEquals("POST", request.getMethod());
        assertEquals("/api/v6/api_key/password/", request.getPath());
        assertEquals("android", request.getHeader("X-Rover-Source"));
        assertNull(request.getHeader("Authorization"));
        JsonObject body = new JsonParser().parse(request.getBody().readUtf8()).getAsJsonObject();
        assertEquals("ann@example.com", body.get("email").getAsString());
        assertEquals("secret", body.get("password").getAsString());
        assertEquals("newsletter", body.getAsJsonObject("tracking_metadata").get("utm_source").getAsString());
        // utm_source is a known tracking parameter, so it is copied to the top level too.
        assertEquals("newsletter", body.get("utm_source").getAsString());
    }
}
