/*
 * Checks how HttpClient handles a 401 by running it against a local MockWebServer that answers
 * with one queued JSON response. The stub tracker records each key passed to onUserNotLoggedIn.
 * After the fetch, the test checks the returned error, the recorded sign-outs and the request the
 * server saw. The server starts before each test and shuts down after it.
 */
package com.eltatra.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import com.eltatra.api.http.HttpClient;
import com.eltatra.api.http.HttpClientError;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.responses.ResponseDeserializer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * A 401 answer to a signed-in request: the app's HttpClient reports the user as signed out to
 * its tracker and returns an HttpClientError with status 401 instead of throwing.
 */
public class HttpClientAuthErrorTest {

    private final MockWebServer server = new MockWebServer();
    /**
     * Filled only by the tracker's onUserNotLoggedIn; the test expects exactly one entry.
     */
    private final List<ApiKey> signedOut = new ArrayList<>();

    /**
     * Every callback except onUserNotLoggedIn ignores its input.
     */
    private final ApiTracker tracker = new ApiTracker() {
        @Override public String getCloudflareAccessToken() { return null; }
        @Override public void onCloudflareAccessPrompt() {}
        @Override public void onNetworkCallCompleted(RoverUrl url, String method, int responseCode,
                Map<String, List<String>> headerFields, String body, String contentType) {}
        @Override public void onNetworkCallStarted(String path, String method, String body) {}
        @Override public void onNetworkCallStarted(RoverUrl url, String method, String contentType) {}
        @Override public void onUserNotLoggedIn(ApiKey apiKey) { signedOut.add(apiKey); }
        @Override public void onSpecialRoverHeader(String headerKey, String headerValue) {}
    };

    @Before
    public void start() throws Exception {
        // Port 0 lets the system choose a free port, so the test builds its URL from server.url
        // rather than a fixed port.
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    @Test
    public void unauthorizedAnswerIsReportedAndReturnedAsError() throws Exception {
        // The response is queued before the fetch, and the server serves queued responses in
        // order.
        server.enqueue(new MockResponse().setResponseCode(401)
                .setHeader("Content-Type", "application/json")
                .setBody("{\"detail\":\"Invalid api key\"}"));
        ApiKey key = new ApiKey();
        key.username = "ann";
        key.api_key = "expired";

        Result<ApiKey> result = HttpClient.build(Api.createRoverUrl(server.url("/api/v6/api_key/").toString()),
                        new OkHttpClient(), tracker)
                .setMethod("GET")
                .setApiKey(key)
                .setResponseDeserializer(ResponseDeserializer.DEFAULT)
                .fetch(ApiKey.class, true);

        assertFalse(result.isPresent());
        // The cast also checks that the error is an HttpClientError, since any other type throws
        // and fails the test.
        assertEquals(401, ((HttpClientError) result.getError()).getStatusCode());
        assertEquals(1, signedOut.size());
        // The same ApiKey instance must reach the tracker, not a copy.
        assertSame(key, signedOut.get(0));

        RecordedRequest request = server.takeRequest();
        assertEquals("GET", request.getMethod());
        assertEquals("/api/v6/api_key/", request.getPath());
        // The header joins the key's fields: "ApiKey " + "ann" + ":" + "expired".
        assertEquals("ApiKey ann:expired", request.getHeader("Authorization"));
    }
}
