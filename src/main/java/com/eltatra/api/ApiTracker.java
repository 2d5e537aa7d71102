/*
 * Callback contract that a network layer reports to. It can ask for a Cloudflare Access token,
 * signal an access prompt, mark when calls start and finish, flag a user who is not logged in, and
 * pass on special headers. NoOp meets the contract while ignoring every event.
 */
package com.eltatra.api;

import androidx.annotation.Nullable;

import com.eltatra.api.models.ApiKey;

import java.util.List;
import java.util.Map;

public interface ApiTracker {

    /**
     * May return null, so any caller must cope with having no token.
     */
    @Nullable String getCloudflareAccessToken();

    void onCloudflareAccessPrompt();

    void onNetworkCallCompleted(RoverUrl url, String method, int responseCode, Map<String, List<String>> headerFields, @Nullable String body, @Nullable String contentType);

    void onNetworkCallStarted(String path, String method, @Nullable String body);

    /**
     * Overload keyed by a RoverUrl and a content type, unlike the path-and-body form above.
     */
    void onNetworkCallStarted(RoverUrl url, String method, @Nullable String contentType);

    void onUserNotLoggedIn(ApiKey apiKey);

    void onSpecialRoverHeader(String headerKey, String headerValue);

    /**
     * Returns null for the token and does nothing for every event, so it can stand in wherever no
     * tracking is wanted.
     */
    class NoOp implements ApiTracker {

        @Override
        public String getCloudflareAccessToken() {
            return null;
        }

        @Override
        public void onCloudflareAccessPrompt() {
        }

        @Override
        public void onNetworkCallCompleted(RoverUrl url, String method, int responseCode, Map<String, List<String>> headerFields, String body, String contentType) {
            // empty
        }

        @Override
        public void onNetworkCallStarted(String path, String method, String body) {
            // empty
        }

        @Override
        public void onNetworkCallStarted(RoverUrl url, String method, String contentType) {
            // empty

        }

        @Override
        public void onUserNotLoggedIn(ApiKey apiKey) {
            // empty

        }

        @Override
        public void onSpecialRoverHeader(String headerKey, String headerValue) {
            // empty
        }
    }
}
