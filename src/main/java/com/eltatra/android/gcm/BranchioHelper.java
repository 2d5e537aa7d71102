package com.eltatra.android.gcm;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.eltatra.android.tracking.BranchWrapper;
import com.eltatra.android.wrappers.HandlerWrapper;
import com.eltatra.android.wrappers.LooperWrapper;
import com.eltatra.api.LogManager;
import com.eltatra.api.Utils;
import com.eltatra.api.models.ApiKey;

import io.branch.referral.BranchError;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class BranchioHelper {

    private static String TAG = "BranchioHelper";

    private BranchWrapper branchWrapper;
    private LooperWrapper looperWrapper;
    private HandlerWrapper handlerWrapper;

    private boolean initializing = false;
    private boolean initialized = false;

    private String deeplink_path;
    private BranchIOCallback initCallback;

    public interface BranchIOCallback {
        void onBranchInitFinished();
    }

    @Inject
    public BranchioHelper(BranchWrapper branchWrapper, LooperWrapper looperWrapper, HandlerWrapper handlerWrapper) {
        this.branchWrapper = branchWrapper;
        this.looperWrapper = looperWrapper;
        this.handlerWrapper = handlerWrapper;
    }

    /**
     * Runs 4000 ms after initialize on the main looper. If initializing is still true, Branch has
     * not answered, so the flags are set as if setup had finished and waiters are notified. If the
     * Branch callback already ran, initializing is false and nothing happens.
     */
    private void startWatchdog() {
        long timeoutMs = TimeUnit.SECONDS.toMillis(4);
        handlerWrapper.make(looperWrapper.getMainLooper()).postDelayed(() -> {
            if (initializing) {
                LogManager.Remote.send("branch_watchdog_triggered");
                initializing = false;
                initialized = true;
                notifyCallback();
            }
        }, timeoutMs);
    }

    @Nullable
    public String getDeepLink() {
        // Null until a Branch callback succeeds with a $deeplink_path value; each callback clears
        // it before parsing.
        return deeplink_path;
    }

    public void initialize(@Nullable Uri intentData, final Activity activity) {
        // A second call while one is pending is only logged; it still starts another watchdog and
        // another session.
        if (initializing) {
            LogManager.Remote.send("branch_init_called_twice");
        }
        LogManager.Remote.send("branch_init_start");
        initializing = true;
        startWatchdog();

        Intent intent = activity.getIntent();
        // The forced-new-session extra is written back onto the activity's own intent, so Branch
        // reads it from there during init.
        intent.putExtra("branch_force_new_session", true);
        activity.setIntent(intent);

        branchWrapper.getSessionBuilder(activity).withCallback((JSONObject referringParams, BranchError error) -> {
            initializing = false;
            initialized = true;
            // Cleared first so that a failed session, or one with no path, never exposes the link
            // from an earlier session.
            deeplink_path = null;

            if (error == null) {
                try {
                    if (referringParams.has("$deeplink_path")) {
                        deeplink_path = referringParams.getString("$deeplink_path");
                        if (!deeplink_path.startsWith("rover://")) {
                            deeplink_path = "rover://" + deeplink_path;
                        }
                    } else {
                        String paramsAsString = referringParams.toString();
                        // With no path, the deep link stays null and the full referring parameters
                        // are logged for inspection.
                        LogManager.Remote.send("branch_init_missing_deeplink_path", "referring_params", Utils.getGson().toJson(paramsAsString));
                    }
                } catch (JSONException e) {
                    LogManager.Remote.send("branch_json_parse_failed", e);
                }
            } else {
                String branchError = error.getMessage();
                int branchErrorCode = error.getErrorCode();
                // On a Branch error the deep link stays null; only the message and numeric code
                // are logged.
                LogManager.Remote.send("branch_init_failed", "branch_error", branchError, "branch_error_code", branchErrorCode);
            }
            // Reached on every outcome (path found, path missing, JSON error or Branch error), so
            // the waiter always gets a signal.
            notifyCallback();
        }).withData(intentData).init();
    }

    public boolean isInitialized() {
        return this.initialized;
    }

    @VisibleForTesting
    protected void notifyCallback() {
        synchronized (this) {
            handlerWrapper.make(looperWrapper.getMainLooper()).post(() -> {
                if (initCallback != null) {
                    initCallback.onBranchInitFinished();
                }
            });
        }
    }

    public void onAppCreate(Context context) {
        // The returned instance is discarded; the call is made only for its side effect on the
        // Branch wrapper.
        branchWrapper.getAutoInstance(context);
    }

    public void setCallback(BranchIOCallback callback) {
        synchronized (this) {
            this.initCallback = callback;
        }
    }

    /**
     * A non-null key sets the Branch identity to its username; a null key logs the identity out.
     */
    public void updateUserIdentifier(@Nullable ApiKey apiKey) {
        LogManager.d(TAG, "updateUserIdentifier " + apiKey);
        if (apiKey != null) {
            branchWrapper.getInstance().setIdentity(apiKey.username);
        } else {
            branchWrapper.getInstance().logout();
        }
    }
}
