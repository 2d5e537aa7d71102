/*
 * Signs a user in or up by password, stored API key, Facebook access token, Google auth code or an
 * Apple JSON payload, and every route ends in one post-login step. That step stores the key,
 * applies the logged-out-experience flag, drops the saved install referrer, and fetches the
 * person, remote config, service types, pending inbox and service experience in parallel before
 * marking the key clean. The password, sign-up and social methods also record their task as the
 * auth in progress, and send an analytic event when it finishes, whether it failed or not. The
 * context set through setContext is shared state: toasts, logout and navigation read it directly,
 * while post-login steps skip context work when it is null. Static helpers turn a failed task's
 * error into a dialog, a user-facing string or a redirect decision.
 */
package com.eltatra.android.ui.auth;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.appcompat.app.AlertDialog;

import bolts.Task;
import bolts.TaskCompletionSource;

import com.facebook.AccessToken;
import com.facebook.FacebookRequestError;
import com.facebook.GraphResponse;
import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;
import com.google.gson.Gson;
import com.eltatra.android.R;
import com.eltatra.android.RoverApplication;
import com.eltatra.android.RoverData;
import com.eltatra.android.config.Config;
import com.eltatra.android.config.FeatureFlag;
import com.eltatra.android.deeplink.DeepLinkLauncher;
import com.eltatra.android.gcm.RoverNotificationBuilder;
import com.eltatra.android.tracking.AnalyticEvent;
import com.eltatra.android.tracking.ExperimentClient;
import com.eltatra.android.tracking.Trackers;
import com.eltatra.android.ui.dogbuddy.DogBuddyOnboardingActivity;
import com.eltatra.android.ui.settings.RemoteConfigurationRefresher;
import com.eltatra.android.utils.RoverExceptionUtilsKt;
import com.eltatra.android.videocalls.TwilioNotifyManager;
import com.eltatra.android.wrappers.FacebookGraphWrapper;
import com.eltatra.api.Client;
import com.eltatra.api.CloudFlareBlockingException;
import com.eltatra.api.LogManager;
import com.eltatra.api.RoverApiError;
import com.eltatra.api.Utils;
import com.eltatra.api.async.Executor;
import com.eltatra.api.async.RoverExecutors;
import com.eltatra.api.auth.AuthClient;
import com.eltatra.api.auth.SessionClient;
import com.eltatra.api.http.HttpClientError;
import com.eltatra.api.inbox.InboxClient;
import com.eltatra.api.login.LoginRequestClient;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.models.ErrorAction;
import com.eltatra.api.models.Inbox;
import com.eltatra.api.models.PersonSummaryWithPrivateData;
import com.eltatra.api.models.Self;
import com.eltatra.api.models.Service;
import com.eltatra.api.models.ServiceExperience;
import com.eltatra.api.models.dogbuddy.DogBuddyMigrationStatus;
import com.eltatra.api.responses.InboxResponse;
import com.eltatra.utils.Task_RXKt;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import javax.inject.Inject;

import okhttp3.Headers;

import retrofit2.HttpException;

/**
 * Contains authentication related data/helpers (e.g. login/logout and storing account info received via the API)
 * <p>
 * TODO: Separate auth and data into separate classes
 */
public class AuthDataClient {

    private final SessionClient sessionClient;
    private final TwilioNotifyManager twilioNotifyManager;
    /**
     * When true, the post-login step calls clearLoggedOutExperience after storing the key; it is
     * set through shouldClearLoggedOutExperience.
     */
    private boolean shouldClearLoggedOutExperience;
    /**
     * The most recent auth task, non-null from trackAuthInProgress until that task completes; only
     * the latest task can clear it.
     */
    private Task<?> authInProgress;
    /**
     * The last toast shown, kept so showToast can cancel it before showing the next message.
     */
    private Toast toast;
    private final AuthClient                   authClient;
    private final RoverData                    data;
    private final RemoteConfigurationRefresher configRefresher;
    private final Config                       config;
    private final FacebookGraphWrapper         facebookGraphWrapper;
    /**
     * Null until setContext is called; showToast, startLogout and finishLogin dereference it
     * without a check, so callers must set it first.
     */
    private       Context                context;
    private final ExperimentClient       experimentClient;
    private final DeepLinkLauncher       deepLinkLauncher;
    private final LoginRequestClient     loginRequestClient;
    private final Client                 client;
    private final InboxClient            inboxClient;
    private final Executor               uiExecutor;


    /**
     * Stores only injected collaborators; context stays null and the two flags start false and
     * null until later calls set them.
     */
    @Inject
    public AuthDataClient(
            Client client,
            AuthClient authClient,
            RoverData data,
            RemoteConfigurationRefresher configRefresher,
            Config config,
            ExperimentClient experimentClient,
            DeepLinkLauncher launcher,
            LoginRequestClient loginRequestClient,
            InboxClient inboxClient,
            TwilioNotifyManager twilioNotifyManager,
            Executor uiExecutor,
            FacebookGraphWrapper facebookGraphWrapper,
            SessionClient sessionClient

    ) {
        this.config = config;
        this.client = client;
        this.authClient = authClient;
        this.data = data;
        this.configRefresher = configRefresher;
        this.experimentClient = experimentClient;
        this.deepLinkLauncher = launcher;
        this.loginRequestClient = loginRequestClient;
        this.twilioNotifyManager = twilioNotifyManager;
        this.inboxClient = inboxClient;
        this.uiExecutor = uiExecutor;
        this.facebookGraphWrapper = facebookGraphWrapper;
        this.sessionClient = sessionClient;
    }

    // region Public API Methods

    /**
     * Displays an error dialog built from the task's error, optionally with deep link actions
     * supplied by the server.
     */
    public static void displayErrorDialog(
            @NonNull final Context context,
            Task task) {
        // The launcher is fetched from the application component because this method is static and
        // cannot use the injected field.
        final DeepLinkLauncher deepLinkLauncher = RoverApplication.component(context).deepLinkLauncher();
        String errorTitle = null;
        String errorDetail = null;
        String positiveLabel = null;
        String positiveMsg = null;
        String negativeLabel = null;
        String negativeMsg = null;

        // Everything that reads the error sits in this try, so any exception while reading it, for
        // example a missing map entry or action, ends in the generic message from the catch.
        try {
            final Exception error = task.getError();
            Map<String, Serializable> errors = null;
            if (error instanceof RoverApiError) {
                final RoverApiError roverError = (RoverApiError) error;
                // The primary validation error becomes the default detail; the map of all
                // validation errors is only filled in this branch, for RoverApiError.
                errorDetail = roverError.getPrimaryValidationError();
                errors = roverError.getAllValidationErrors();
            }

            // Status checks run after the validation branch, so for a 403 the fixed login-failed
            // text replaces any validation message.
            if (error instanceof HttpClientError) {
                int errorCode = ((HttpClientError) error).getStatusCode();
                if (errorCode == 403) {
                    errorDetail = context.getString(R.string.login_failed);
                    final Throwable throwable = error.getCause();
                    // When the cause is a blocking exception, its ray id is formatted into the
                    // message, e.g. a 403 caused by a block shows login_failed_cloud_flare with
                    // the id.
                    if (throwable instanceof CloudFlareBlockingException) {
                        errorDetail = context.getString(R.string.login_failed_cloud_flare, ((CloudFlareBlockingException) throwable).getRayId());
                    }
                }
                // For 423 the title, detail and both buttons all come from the server's validation
                // map; each action string is later launched as a deep link.
                if (errorCode == 423) {
                    errorTitle = (String) errors.get("error_title");
                    errorDetail = (String) errors.get("error_description");
                    final ErrorAction confirmAction = (ErrorAction) errors.get("confirm_action");
                    positiveLabel = confirmAction.label;
                    positiveMsg = confirmAction.action;
                    final ErrorAction cancelAction = (ErrorAction) errors.get("cancel_action");
                    negativeLabel = cancelAction.label;
                    negativeMsg = cancelAction.action;
                }
            }

            // handle:
            // - apple login errors without a body
            if (error instanceof LoginAppleException) {
                // This exception already carries a message parsed in onAppleLoginError, so it is
                // shown as is.
                errorDetail = error.getMessage();
            }
        } catch (final Exception e) {
            errorDetail = context.getString(R.string.error_generic);
        }
        // The generic text is used only when both title and detail are empty, so a 423 with a
        // title but an empty description shows just the title.
        errorDetail = (com.google.common.base.Strings.isNullOrEmpty(errorDetail) && com.google.common.base.Strings.isNullOrEmpty(errorTitle)) ? context.getString(R.string.error_generic) : errorDetail;

        final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context)
                .setTitle(errorTitle)
                .setMessage(errorDetail);

        // The plain OK button is set first; AlertDialog keeps one positive button, so a server
        // confirm action set below replaces it.
        dialogBuilder.setPositiveButton(android.R.string.ok, (dialog, which) -> {
            dialog.dismiss();
        });

        // Both the label and the action must be present; with either missing, the plain OK button
        // stays.
        if (positiveLabel != null && positiveMsg != null) {
            final String action = positiveMsg;
            dialogBuilder.setPositiveButton(positiveLabel, (dialog, which) -> {
                deepLinkLauncher.launch(context, action);
                dialog.dismiss();
            });
        }

        // No negative button is added unless the server supplied both a cancel label and an
        // action.
        if (negativeLabel != null && negativeMsg != null) {
            final String action = negativeMsg;
            dialogBuilder.setNegativeButton(negativeLabel, (dialog, which) -> {
                deepLinkLauncher.launch(context, action);
                dialog.dismiss();
            });
        }

        dialogBuilder.show();
    }

    /**
     * Only some of the errors contain user friendly error messages with actionable feedback
     * This should be used for those and it falls back to a generic error.
     */
    public static final String extractUserFacingError(
            @NonNull final Context context,
            Task task) {
        String errorDetail = null;
        // A null task or a task without an error yields the generic message straight away.
        if (task == null || task.getError() == null) {
            return context.getString(R.string.error_generic);
        }
        final Exception error = task.getError();
        if (error instanceof RoverApiError) {
            final RoverApiError roverError = (RoverApiError) error;
            errorDetail = roverError.getPrimaryValidationError();
        }
        // Mirrors the dialog's 403 rule, but neither the blocking ray id nor the 423 fields are
        // handled here.
        if (error instanceof HttpClientError) {
            int errorCode = ((HttpClientError) error).getStatusCode();
            if (errorCode == 403) {
                errorDetail = context.getString(R.string.login_failed);
            }
        }
        // Only null triggers the fallback; an empty validation message is returned unchanged.
        errorDetail = errorDetail == null ? context.getString(R.string.error_generic) : errorDetail;
        return errorDetail;
    }

    /**
     * True while the last tracked auth task is unfinished; cleared by clearAuthInProgress once
     * that task completes.
     */
    public boolean authInProgress() {
        return authInProgress != null;
    }

    /**
     * Uses the client and data passed in rather than the fields; onSuccess means a failed fetch
     * stores nothing and the failure passes through.
     */
    public Task<InboxResponse> getAndStoreFirstPageOfConversations(final ApiKey apiKey, final Client client, final RoverData data) {
        return getPendingInbox(apiKey, client)
                .onSuccess(task -> {
                    final InboxResponse inboxResponse = task.getResult();
                    data.storeInbox(inboxResponse.results, Inbox.PENDING);
                    data.storeInboxCounts(inboxResponse);
                    return task.getResult();
                }, RoverExecutors.BACKGROUND_EXECUTOR());

    }

    private Task<InboxResponse> getPendingInbox(ApiKey apiKey, Client client) {
        // When the kill-switch flag is on, the request goes through Client; otherwise
        // InboxClient's reactive result is converted to a Task on the background executor.
        if (config.isEnabled(FeatureFlag.KILLSWITCH_ANDROID_API_REFACTOR)) {
            return client.startGetInbox(apiKey, Inbox.PENDING);
        } else {
            return Task_RXKt.toAsyncTask(inboxClient.getInbox(Inbox.PENDING, 1, 10, null,null), Task.BACKGROUND_EXECUTOR);
        }
    }

    public Task<Self> getAndStorePerson(final ApiKey apiKey, final Client client, final RoverData data) {
        // The fetched Self is handed to storeSelf before the chain is turned back into a Task.
        return client.startGetMe(apiKey).next((Self person) -> data.storeSelf(person)).asTask();
    }

    public Task<ServiceExperience> getAndStoreServiceExperience(final ApiKey apiKey, Client client, final RoverData data) {
        // The experience is stored on the background executor only on success; the same result is
        // returned for callers chaining on it.
        return client.startGetExperience(apiKey)
                .onSuccess(task -> {
                    final ServiceExperience serviceExperience = task.getResult();
                    data.storeServiceExperience(serviceExperience);
                    return task.getResult();
                }, RoverExecutors.BACKGROUND_EXECUTOR());
    }

    /**
     * Faulted tasks send a failed event with the user-facing message, or an empty message when no
     * context has been set yet; other tasks send a plain event.
     */
    @VisibleForTesting
    protected void sendAnalyticEvent(Task<Void> task, final AnalyticEvent.Type eventType) {
        if (task.isFaulted()) {
            final AnalyticEvent event = new AnalyticEvent(eventType);
            event.putExtra("errorMessage", context != null ? extractUserFacingError(context, task) : "");
            event.sendAsFailed();
        } else {
            new AnalyticEvent(eventType)
                    .send();
        }
    }

    /**
     * Must be called before any method that shows toasts, logs out or navigates, since those read
     * the context without a null check.
     */
    public void setContext(Context context) {
        this.context = context;
    }

    public void shouldClearLoggedOutExperience(boolean shouldClear) {
        this.shouldClearLoggedOutExperience = shouldClear;
    }

    public Task<Void> startAppleLoginOrSignup(String appleInfo, boolean isSignIn) {
        // The returned task is driven by this source, which the reactive login callbacks complete.
        final TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        // Held in an AtomicReference so the event type can be chosen after the completion handler
        // is attached and read only when it runs.
        final AtomicReference<AnalyticEvent.Type> eventTypeToSend = new AtomicReference<>();

        try {
            // Gson fills code, state and user by name from the payload; a parse failure jumps to
            // the catch.
            final LoginAppleInfoParsingModel model = new Gson().fromJson(appleInfo, LoginAppleInfoParsingModel.class);
            loginRequestClient.loginWithApple(model.code, model.state, model.user)
                    .subscribe(
                            apiKey -> onAppleLoginSuccess(source, apiKey),
                            error -> onAppleLoginError(source, error));

            // isSignIn picks between the login and sign-up event types.
            if (isSignIn) {
                eventTypeToSend.set(AnalyticEvent.Type.Login_Apple);
            } else {
                eventTypeToSend.set(AnalyticEvent.Type.Signup_Apple);
            }
        } catch (final Exception e) {
            // Parsing or subscribe failures fail the task at once, and the event type is then left
            // unset.
            source.setError(e);
        }

        final Task<Void> socialLogin = source.getTask();
        trackAuthInProgress(socialLogin);
        sendAnalyticEventAfter(socialLogin, eventTypeToSend);
        return socialLogin;
    }

    public Task<Void> startFacebookLoginOrSignup(final AccessToken accessToken) {
        // Only logs when another auth call is still running; it does not cancel that call.
        logWarning();

        final TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        final AtomicReference<AnalyticEvent.Type> eventTypeToSend = new AtomicReference<>();

        // Token and expiry are captured now because the graph callback runs later and uses them
        // for the server login.
        final String facebookToken = accessToken.getToken();
        final Date expirationDate = accessToken.getExpires();

        final Bundle parameters = new Bundle();
        // Requests the user's basic profile fields; the response is only checked for an error, and
        // the login itself uses the token and expiry.
        parameters.putString("fields", "id,name,email,first_name,last_name");

        facebookGraphWrapper.asyncGraphRequest(accessToken, "me", parameters, null, response -> {
            onFacebookGraphResponse(source, facebookToken, expirationDate, eventTypeToSend, response);
        });
        final Task<Void> socialLogin = source.getTask();
        trackAuthInProgress(socialLogin);
        sendAnalyticEventAfter(socialLogin, eventTypeToSend);
        return socialLogin;
    }

    public Task<Void> startGoogleLoginOrSignupViaToken(final String googleAuthCode, final Boolean isRequestForSignIn) {
        final TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        final AtomicReference<AnalyticEvent.Type> eventTypeToSend = new AtomicReference<>();

        // Post-login runs directly on the auth-code result, so a failed exchange faults this task
        // with the original error.
        final Task<Void> socialLogin = updatePostLoginData(authClient.googleLoginOrSignupViaToken(googleAuthCode, Trackers.get().getMarketingAnalytics()));
        // onGoogleLoginResult copies the outcome into the source on the UI executor and picks the
        // login or sign-up event type on success.
        socialLogin.continueWithTask(task -> onGoogleLoginResult(source, isRequestForSignIn, eventTypeToSend, task), uiExecutor);

        final Task<Void> loginResult = source.getTask();
        trackAuthInProgress(loginResult);
        sendAnalyticEventAfter(loginResult, eventTypeToSend);
        // Returns the post-login task itself; the source task that is tracked and reported settles
        // from the same outcome once onGoogleLoginResult runs.
        return socialLogin;
    }

    public Task<Void> startLoginWithApiKey(
            final String username,
            final String apikey,
            final String nextDeeplink) {
        // A key already stored means a user is signed in, so that user is logged out first; a
        // failed logout is returned unchanged and the new login is skipped.
        if (data.getApiKey() != null) {
            showToast(R.string.auth_key_logout, Toast.LENGTH_LONG);
            return startLogout().continueWithTask(task -> continueLoginAfterLogout(username, apikey, nextDeeplink, task), uiExecutor);
        } else {
            return continueLogin(username, apikey, nextDeeplink);
        }
    }

    public Task<Void> startLoginWithPassword(final String email, final String password) {
        logWarning();

        // Login, post-login and the remote log below are chained separately on the same login
        // task.
        final Task<ApiKey> logInTask = authClient.loginWithPassword(email, password, Trackers.get().getMarketingAnalytics());
        final Task<Void> updatePostLoginInternalTask = updatePostLoginData(logInTask);

        // The event is sent after the whole post-login step, so a failure while fetching data also
        // reports a failed login.
        sendAnalyticEventAfter(updatePostLoginInternalTask, new AtomicReference<>(AnalyticEvent.Type.Login_Username));

        // The remote log runs only when the password login itself succeeds, even if post-login
        // data loading later fails.
        logInTask.onSuccess(task -> {
            logLogglyEmailLogin(task);
            return null;
        });

        trackAuthInProgress(updatePostLoginInternalTask);
        return updatePostLoginInternalTask;
    }

    public Task<Void> startLogout() {
        // Dereferences context, so setContext must have been called.
        RoverApplication.component(context.getApplicationContext())
                .loginHelper()
                .logout();

        // Waits three seconds after the logout call, then checks on the UI executor that the
        // stored key is gone; logoutThenCheck fails the task if it is not.
        return Task.delay(TimeUnit.SECONDS.toMillis(3))
                .continueWithTask(task -> logoutThenCheck(task), uiExecutor);
    }

    public Task<Void> startSignupWithPassword(final String email, final String password, final String first_name, final String last_name, final String zip_code, final @Nullable String heardAboutSource, final @Nullable String heardAboutOther, final Boolean email_opt_in, final String countryCode) {
        logWarning();

        final Task<ApiKey> signupTask = authClient.signupWithPassword(
                email, password, first_name, last_name, zip_code, heardAboutSource, heardAboutOther, email_opt_in, Trackers.get().getMarketingAnalytics(), countryCode);
        final Task<Void> loginTask = updatePostLoginData(signupTask);

        // The analytic event follows the full post-login task, as in the password login.
        sendAnalyticEventAfter(loginTask, new AtomicReference<>(AnalyticEvent.Type.Signup_Username));

        signupTask.onSuccess(task -> {
            logLogglySignup(task);
            return null;
        });

        // The sign-up tracker fires only when sign-up and all post-login loading succeed.
        updateTrackerAfter(loginTask);
        trackAuthInProgress(loginTask);
        return loginTask;
    }
    // endregion

    // region Private Methods

    private Task continueLogin(final String username, final String apikey, final String nextDeeplink) {
        // The toast names the user before verification, using the context directly.
        showToast(context.getString(R.string.auth_key_login, username), Toast.LENGTH_LONG);

        final ApiKey key = new ApiKey();

        key.username = username;
        key.api_key = apikey;
        // Marked dirty here; the post-login step marks the key clean only after every data fetch
        // succeeds.
        key.markDirty();

        // Both continuations hang off the verification task: storeApiKey stores the key on the UI
        // executor, and updatePostLoginData stores it again and loads data in the background.
        final Task<ApiKey> keyVerificationTask = Task_RXKt.toAsyncTask(sessionClient.getApiKey(key), uiExecutor);
        keyVerificationTask.onSuccess(task -> {
            return storeApiKey(task);
        }, uiExecutor);

        final Task<Void> onLoginSuccess = updatePostLoginData(keyVerificationTask);
        // finishLogin shows the outcome toast and, on success, navigates.
        return onLoginSuccess.continueWithTask(task -> finishLogin(nextDeeplink, task), uiExecutor);
    }

    private Void storeApiKey(Task<ApiKey> task) throws Exception {
        // Stores the verified key with config and experiment client as the post-login step does.
        data.setApiKey(task.getResult(), config, experimentClient);
        return null;
    }

    private Task finishLogin(final String nextDeeplink, Task task) throws Exception {
        // A faulted task is returned as is so the caller's chain sees the original error.
        if (task.isFaulted()) {
            showToast(R.string.auth_key_login_failure, Toast.LENGTH_LONG);
            return task;
        } else {
            showToast(R.string.login_success_msg, Toast.LENGTH_LONG);

            // With no deep link given, the home link is used.
            String launchDeepLink = nextDeeplink == null ? "rover://home&internal=true" : nextDeeplink;

            PersonSummaryWithPrivateData self = data.getSelf();
            DogBuddyMigrationStatus migrationStatus;

            // Onboarding is shown only when the stored self has a migration status whose
            // onboarding has not been viewed; the intent receives nextDeeplink as given, possibly
            // null, not the home default.
            if (
                    (self != null) &&
                            ((migrationStatus = self.private_data.migration_status) != null) &&
                            !migrationStatus.getOnboardingViewed()
            ) {
                Intent intent = DogBuddyOnboardingActivity.newIntent(context, nextDeeplink);
                context.startActivity(intent);
            } else {
                deepLinkLauncher.launch(context, Uri.parse(launchDeepLink));
            }
        }
        return Task.forResult(null);
    }

    private void logWarning() {
        // Warns only; the earlier task keeps running and remains tracked until a new task replaces
        // it.
        if (authInProgress != null) {
            LogManager.w(AuthDataClient.class.getSimpleName(), "Starting new auth call before previous call finished");
        }
    }

    /**
     * Carries a message already parsed from the server so displayErrorDialog can show it directly.
     */
    private class LoginAppleException extends Exception {
        public LoginAppleException(String message) {
            super(message);
        }
    }

    private void onAppleLoginSuccess(final TaskCompletionSource source, final ApiKey apiKey) throws Exception {
        // Apple logins reuse the shared post-login flow. completeWith passes the post-login
        // outcome, error or result, on to the source.
        final Task<Void> socialLogin = updatePostLoginData(Task.forResult(apiKey));
        socialLogin.continueWith(task -> completeWith(source, task));
    }

    private void onAppleLoginError(@NonNull final TaskCompletionSource source, final Throwable error) throws Exception {
        // Starts from the throwable's message; for HTTP errors the body is parsed into a message
        // instead.
        String msg = error.getMessage();
        if (error instanceof HttpException) {
            final HttpException e = (HttpException) error;
            msg = RoverExceptionUtilsKt.parseError(e);
        }

        final LoginAppleException ex = new LoginAppleException(msg);
        source.setError(ex);
    }

    /**
     * Gson target for the Apple payload; fields absent from the JSON stay null.
     */
    private class LoginAppleInfoParsingModel {
        public String code;
        public String state;
        public String user;
    }

    // Completes the TaskCompletionSource with the task's error or result.
    // Returns null since nothing continues on the returned value.
    static Object completeWith(final TaskCompletionSource source, Task task) throws Exception {
        if (task.isFaulted()) {
            source.setError(task.getError());
        } else {
            source.setResult(task.getResult());
        }
        return null;
    }

    /**
     * Ignores the task's outcome and always completes the source with a null result.
     */
    static Object completeWithNull(final TaskCompletionSource source, Task task) throws Exception {
        source.setResult(null);
        return null;
    }

    private void onFacebookGraphResponse(
            final TaskCompletionSource source,
            final String facebookToken,
            final Date expirationDate,
            final AtomicReference<AnalyticEvent.Type> eventType,
            final GraphResponse graphResponse) {
        // A profile fetch error fails the source directly, so no server login is attempted.
        if (graphResponse.getError() != null) {
            final FacebookRequestError fbError = graphResponse.getError();
            LogManager.e(AuthDataClient.class.getSimpleName(), "Unable to retrieve user Facebook profile");

            final FacebookRequestErrorException ex = new FacebookRequestErrorException(fbError);
            source.setError(ex);
        } else {
            // Server login plus post-login, then onFacebookLoginResult, then the outcome is copied
            // into the source, all on the background executor.
            startLoginWithFacebook(facebookToken, expirationDate)
                    .continueWithTask(task -> onFacebookLoginResult(expirationDate, eventType, task), RoverExecutors.BACKGROUND_EXECUTOR())
                    .continueWith(task -> completeWith(source, task), RoverExecutors.BACKGROUND_EXECUTOR());
        }
    }

    /**
     * Marks a failed profile fetch on the returned task.
     */
    private static class FacebookRequestErrorException extends Exception {
        public FacebookRequestErrorException(FacebookRequestError facebookError) {
        }
    }

    private Task onFacebookLoginResult(final Date expiration, final AtomicReference<AnalyticEvent.Type> eventTypeToSend, Task loginTask) throws Exception {
        // The expiry is stored whether or not the login succeeded.
        data.setFBExpDatePref(expiration);
        // The event type is set only on success, so a failed Facebook login leaves it unset when
        // the analytic event is sent.
        if (!loginTask.isFaulted()) {
            sendLogglyEvent("facebook login");
            eventTypeToSend.set(AnalyticEvent.Type.Login_Facebook);

        }
        return loginTask;
    }

    static Task onGoogleLoginResult(
            final TaskCompletionSource source,
            final Boolean isSignIn,
            final AtomicReference<AnalyticEvent.Type> eventTypeToSend,
            Task task) throws Exception {
        // Copies the error or result into the source so the source task mirrors the post-login
        // outcome.
        if (task.isFaulted()) {
            source.setError(task.getError());
        } else {
            source.setResult(task.getResult());
            if (isSignIn) {
                eventTypeToSend.set(AnalyticEvent.Type.Login_Google);
            } else {
                eventTypeToSend.set(AnalyticEvent.Type.Signup_Google);
            }
        }
        return null;
    }

    private void updateTrackerAfter(Task<Void> loginTask) {
        // onSuccess skips the tracker when login fails; it runs on the UI executor.
        loginTask.onSuccess(task -> {
            trackSignUp(task);
            return null;
        }, uiExecutor);
    }

    private Task logoutThenCheck(Task task) throws Exception {
        // The delay task passed in is ignored; only whether a key is still stored decides the
        // result.
        if (data.getApiKey() == null) {
            return Task.forResult(null);
        } else {
            return Task.forError(new IllegalStateException("Stored key still present after logout"));
        }
    }

    private Task continueLoginAfterLogout(final String username, final String apikey, final String nextDeeplink, Task task) throws Exception {
        // A faulted logout is returned unchanged, so no new login starts.
        if (!task.isFaulted()) {
            return continueLogin(username, apikey, nextDeeplink);
        } else {
            return task;
        }
    }

    private Object logLogglySignup(Task task) throws Exception {
        sendLogglyEvent("email signup");
        return null;
    }

    private void sendAnalyticEventAfter(Task<Void> socialLogin, AtomicReference<AnalyticEvent.Type> eventTypeToSend) {
        // continueWith runs for both outcomes; the event type is read here, at completion, not
        // when the handler is attached.
        socialLogin.continueWith(task -> {
            // If the task is faulted already we still need to send an event.
            sendAnalyticEvent(task, eventTypeToSend.get());
            return null;
        }, uiExecutor);
    }

    // Only clears the marker if no newer auth call has replaced it
    private Void clearAuthInProgress(Task task) throws Exception {
        // Compares identity, so a task started later is never cleared by an earlier one finishing.
        if (authInProgress == task) {
            authInProgress = null;
        }
        return null;
    }

    private Task<Void> updatePostLoginData(Task<ApiKey> task) {
        // continueWithTask rather than onSuccess, so a failure still reaches
        // updatePostLoginDataInternal and is passed on there.
        return task.continueWithTask(this::updatePostLoginDataInternal, RoverExecutors.BACKGROUND_EXECUTOR());
    }

    private Task updatePostLoginDataInternal(Task loginTask) throws Exception {
        if (loginTask.isFaulted()) {
            // pass on the underlying error rather than this task's error
            return Task.forError(loginTask.getError());
        }

        final ApiKey result = (ApiKey) loginTask.getResult();
        // A successful result that is null throws here, which faults the returned task.
        final ApiKey apiKey = Preconditions.checkNotNull(result);
        // Stored before the fetches and again after markClean, so a failed fetch leaves the key
        // stored but still dirty.
        data.setApiKey(apiKey, config, experimentClient);
        if (shouldClearLoggedOutExperience) {
            data.clearLoggedOutExperience();
        }

        // The saved install referrer is dropped after login; skipped when no context is set.
        if (context != null) {
            PreferenceManager
                    .getDefaultSharedPreferences(context)
                    .edit()
                    .remove("appInstallReferrerString")
                    .apply();
        }

        // Five fetches run in parallel, each storing its own data; whenAll fails if any one fails.
        final List<Task<?>> dataTasks = Lists.newArrayList(
                getAndStorePerson(apiKey, client, data),
                configRefresher.refreshNow(apiKey, client),
                client.startGetServiceTypes(apiKey)
                        .onSuccess(task -> {
                            ArrayList<Service.Type> serviceTypes = task.getResult().results;
                            data.storeServiceTypes(serviceTypes);
                            return null;
                        }, RoverExecutors.BACKGROUND_EXECUTOR()),
                getAndStoreFirstPageOfConversations(apiKey, client, data),
                getAndStoreServiceExperience(apiKey, client, data));

        //noinspection unchecked
        return Task.whenAll(dataTasks).onSuccess(task -> {
            // Runs on the UI executor only after every fetch succeeds: register notification
            // channels, clear the startup flag, store the clean key and register notifications.
            if (context != null) {
                RoverNotificationBuilder.registerChannels(context, apiKey.is_active_service_provider);
            }

            data.setStartup(false);
            apiKey.markClean();
            data.setApiKey(apiKey, config, experimentClient);
            twilioNotifyManager.register();
            return null;
        }, uiExecutor);
    }

    private Void trackSignUp(Task task1) throws Exception {
        // Skipped without a context, since the tracker needs one.
        if (context != null) {
            Trackers.get().onSignUp(this.context);
        }
        return null;
    }

    private void trackAuthInProgress(Task<Void> socialLogin) {
        // Replaces any earlier marker without cancelling it; the completion handler clears it only
        // if it still points at this task.
        authInProgress = socialLogin;
        socialLogin.continueWith(task -> clearAuthInProgress(task), uiExecutor);
    }

    private Task startLoginWithFacebook(final String facebookToken, final Date expirationDate) {
        // Logs again if an earlier auth call is still tracked, in addition to the warning in
        // startFacebookLoginOrSignup.
        logWarning();
        return updatePostLoginData(
                authClient.loginWithFacebook(facebookToken, expirationDate, Trackers.get().getMarketingAnalytics()));
    }

    private Object logLogglyEmailLogin(Task task) throws Exception {
        sendLogglyEvent("email login");
        return null;
    }

    private void sendLogglyEvent(String loggedInMethod) {
        Map<String, String> trackingData = Trackers.get().getMarketingAnalytics();
        // The original URL is removed from the map and sent in its own field.
        String originalDeepLink = trackingData.remove("original_url"); // pull original deep link out separately
        // Nothing is sent when no other tracking metadata remains after removing the URL.
        if (!trackingData.isEmpty()) {
            LogManager.Remote.send(
                    "utm_logging", "action", loggedInMethod,
                    "tracking_metadata",
                    Utils.getGson().toJson(trackingData),
                    "original_deeplink",
                    originalDeepLink);
        }
    }

    public static boolean shouldRedirectToLogin(Task task) {
        // True only for an HTTP client error whose headers contain the migrated-email header; the
        // header's value is not inspected.
        if (task.getError() instanceof HttpClientError) {
            Headers headers = ((HttpClientError) task.getError()).getHeaders();
            if (headers != null) {
                return headers.get("x-rover-dogbuddy-migrated-email") != null;
            }
        }
        return false;
    }

    // endregion
    // region Toast
    private void showToast(int resId, int duration) {
        // Resolves the string through context, so setContext must have been called.
        showToast(context.getString(resId), duration);
    }

    private void showToast(String message, int duration) {
        // Cancels the previous toast so messages replace each other instead of queueing; any
        // failure while cancelling is ignored.
        if (toast != null) {
            try {
                toast.cancel();
            } catch (Throwable ignore) {
                // failures while cancelling the previous toast are ignored
            }
        }
        // The new toast is kept so the next call can cancel it.
        toast = Toast.makeText(context, message, duration);
        toast.show();
    }
    // endregion
}
