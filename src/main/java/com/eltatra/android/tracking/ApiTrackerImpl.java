/*
 * Receives callbacks from the network layer about each API call and condition, and turns them into
 * local debug logs, remote dev events or UI actions. Two feature flags, read from Config on each
 * call, decide whether detailed local logging and remote error reporting happen, and the call's
 * bucket name is looked up only when one of them is on. A failed call becomes an offline,
 * Cloudflare, 4xx, 5xx or generic error event, and two name sets keep some buckets, or their
 * request bodies, out of those reports. Forced logout and the Cloudflare Access prompt go to a
 * LoginHelper fetched from its Provider at the moment it is needed.
 */
package com.eltatra.android.tracking;

import androidx.annotation.Nullable;

import com.google.common.collect.Sets;
import com.eltatra.android.config.Config;
import com.eltatra.android.config.FeatureFlag;
import com.eltatra.android.utils.CloudflareSharedPreferences;
import com.eltatra.android.utils.LoginHelper;
import com.eltatra.api.ApiTracker;
import com.eltatra.api.DevEvent;
import com.eltatra.api.LogManager;
import com.eltatra.api.RoverUrl;
import com.eltatra.api.models.ApiKey;

import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Logs network calls locally, reports failed calls remotely and reacts to
 * API conditions such as forced logout, upgrade headers and Cloudflare Access prompts.
 */
public class ApiTrackerImpl implements ApiTracker {

    /**
     * Largest number of response characters copied into a remote error event; trim keeps the first
     * 500.
     */
    private static final int TRIM_LENGTH = 500;
    private static final String CALL_TAG = "CALL";

    /**
     * Buckets whose failed calls are never reported remotely; checked before any error event is
     * built, so offline failures are skipped too.
     */
    private final Set<String> doNotRemoteReport = Sets.newHashSet(new String[]{
            "devices"
    });

    // Buckets whose request bodies are never reported remotely
    private final Set<String> doNotRemoteReportBody = Sets.newHashSet(new String[]{
            "api_key_password",
            "account_signup_email",
            "account_signup_facebook",
            "api_key_facebook"
    });

    private final Config config;
    /**
     * Kept as a Provider so the LoginHelper is resolved on each use; get() may yield null, and
     * each caller checks for that.
     */
    private final Provider<LoginHelper> loginHelper;
    private final CloudflareSharedPreferences cloudflareSharedPreferences;

    @Inject
    public ApiTrackerImpl(
            Config config,
            Provider<LoginHelper> loginHelper,
            CloudflareSharedPreferences cloudflareSharedPreferences
    ) {
        this.config = config;
        this.loginHelper = loginHelper;
        this.cloudflareSharedPreferences = cloudflareSharedPreferences;
    }

    /**
     * A null or shorter string is returned unchanged; an 800-character response comes back as its
     * first 500 characters.
     */
    private String trim(String fullString) {
        if (fullString != null && fullString.length() >= TRIM_LENGTH) {
            return fullString.substring(0, TRIM_LENGTH);
        }
        return fullString;
    }


    /**
     * Get current Cloudflare Access token
     *
     * @return token or null if not set
     */
    @Override
    @Nullable
    public String getCloudflareAccessToken() {
        return cloudflareSharedPreferences.getCloudflareToken();
    }

    @Override
    public void onCloudflareAccessPrompt() {
        // The stored shown-flag is set only after the prompt is actually shown, so a missing
        // LoginHelper leaves the flag false and a later call can retry.
        if (!cloudflareSharedPreferences.isPromptShown().get()) {
            LoginHelper currentLoginHelper = loginHelper.get();
            if (currentLoginHelper != null) {
                currentLoginHelper.showCloudflareAccessPrompt();
                cloudflareSharedPreferences.isPromptShown().set(true);
            }
        }
    }

    @Override
    public void onNetworkCallCompleted(RoverUrl url, String method, int statusCode, Map<String, List<String>> headers,
                                       String bodyOut, String response) {
        // The flags are read on every call, so a change takes effect from the next completed call.
        boolean isLocalLogEnabled = config.isEnabled(FeatureFlag.LOCAL_DETAILED_NETWORK_LOGGING);
        boolean isRemoteLogEnabled = config.isEnabled(FeatureFlag.REMOTE_LOG_NETWORK_ERRORS);

        // Stays null when both flags are off; it is not used on that path.
        String bucketName = null;
        if (isLocalLogEnabled || isRemoteLogEnabled) {
            bucketName = url.getKey().getApiName();
        }

        LogManager.d(CALL_TAG, "complete: " + method + ":" + url.asString() + " - " + statusCode);
        if(isLocalLogEnabled) {
            LogManager.d(CALL_TAG, "group: " + bucketName + " response: " + response);
        }

        if(isRemoteLogEnabled) {
            // Only statuses outside 200–399 count as failures, so 3xx responses are not reported.
            if(statusCode < 200 || statusCode >= 400) {
                if(doNotRemoteReport.contains(bucketName)) {
                    return;
                }

                // A status below 1, such as 0, means no HTTP response arrived; only the bucket and
                // response are sent, without URL or method.
                if (statusCode < 1) {
                    LogManager.Remote.send("offline", "bucket_name", bucketName, "response", response);
                    return;
                }

                // A response containing "Cloud" is reported as a Cloudflare error instead of a
                // normal HTTP error, with the first cf-ray header value attached when present.
                if (headers != null && response != null && response.contains("Cloud")) {
                    DevEvent event = new DevEvent("http_error_cloudflare");
                    event.addAttribute("bucket_name", bucketName);
                    event.addAttribute("statusCode", statusCode);

                    List<String> rayId = headers.get("cf-ray");
                    if (rayId != null && rayId.size() > 0) {
                        event.addAttribute("cf-ray", rayId.get(0));
                    }
                    LogManager.Remote.logDevEvent(event);
                    return;
                }

                // Examples: 404 gives http_error_4xx, 503 gives http_error_5xx, and 150 or 600
                // keep the generic http_error.
                String evtString = "http_error";
                if(statusCode >=400 & statusCode <500) {
                    evtString = "http_error_4xx";
                } else if (statusCode >= 500 && statusCode < 600) {
                    evtString = "http_error_5xx";
                }

                DevEvent event = new DevEvent(evtString);
                event.addAttribute("url", url.asString());
                event.addAttribute("method", method);
                event.addAttribute("bucket_name", bucketName);
                event.addAttribute("statusCode", statusCode);

                // Request bodies of the credential and signup buckets listed above are left out.
                if(bodyOut != null && !doNotRemoteReportBody.contains(bucketName)) {
                    event.addAttribute("body", bodyOut);
                }

                // The response body of a 401 is never attached; other responses are cut to
                // TRIM_LENGTH.
                if(response != null && statusCode != 401) {
                    event.addAttribute("response", trim(response));
                }
                LogManager.Remote.logDevEvent(event);
            }
        }
    }

    @Override
    public void onNetworkCallStarted(RoverUrl url, String method, String bodyOut) {
        // Delegates to the String overload so both entry points log in the same way.
        onNetworkCallStarted(url.asString(), method, bodyOut);
    }

    @Override
    public void onSpecialRoverHeader(String headerName, String headerValue) {
        // Only the force-upgrade store-URL header acts; its value goes to Trackers to show the
        // upgrade prompt, and other headers are ignored.
        if ("X-Rover-Force-App-Upgrade-Store-URL".equals(headerName)) {
            Trackers.get().showUpgradePrompt(headerValue);
        }
    }

    @Override
    public void onUserNotLoggedIn(ApiKey apiKey) {
        LoginHelper currentLoginHelper = loginHelper.get();
        // The event records whether a key, its value and auth tokens exist; hasAuthToken is
        // "unknown" when no LoginHelper is available, and the event is handed to forceLogout
        // instead of being sent here.
        DevEvent logoutRemoteEvent = new DevEvent("Force_Logout").addAttribute("type", "api");
        logoutRemoteEvent.addAttribute("hasApiKey", apiKey != null);
        logoutRemoteEvent.addAttribute("hasAuthToken", currentLoginHelper != null ?
                currentLoginHelper.hasAuthTokens() ? "true" : "false" : "unknown");
        if(apiKey != null) {
            logoutRemoteEvent.addAttribute("apiKeyIsNotEmpty", apiKey.api_key != null && !apiKey.api_key.isEmpty());
            logoutRemoteEvent.addAttribute("apiKeyIsOld", apiKey.isOld());
            logoutRemoteEvent.addAttribute("apiKeyIsDirty", apiKey.isDirty());
        }
        if(currentLoginHelper != null) {
            currentLoginHelper.forceLogout(logoutRemoteEvent);
        }
    }

    @Override
    public void onNetworkCallStarted(String urlString, String method, String bodyOut) {
        LogManager.d(CALL_TAG, "start: " + method + ":" + urlString);
        // The request body is logged only under the detailed local flag and only when it is not
        // null.
        if(config.isEnabled(FeatureFlag.LOCAL_DETAILED_NETWORK_LOGGING)) {
            if(bodyOut != null) {
                LogManager.d(CALL_TAG, "body: " + bodyOut);
            }
        }

    }
}
