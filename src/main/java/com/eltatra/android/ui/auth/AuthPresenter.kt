/*
 * Runs every sign-in path (password, Apple, Facebook, Google token, stored API key), signup and
 * logout, and turns each server-issued ApiKey into a filled-in session. Each public start method
 * builds a Completable from an auth call and flatMaps the returned key into updatePostLoginData.
 * That method stores the key, loads profile, service types, pending inbox, service experience and
 * remote config in parallel, and then finishes the session state. Most start methods wrap their
 * chain in trackAuth, which turns any error into an AuthException, sends success or failure
 * analytics and flags the call in authInProgress until it ends. Nothing runs until the caller
 * subscribes.
 */
package com.eltatra.android.ui.auth

import android.content.Context

import com.facebook.AccessToken
import com.google.common.base.Strings
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.eltatra.android.R
import com.eltatra.android.RoverData
import com.eltatra.android.config.Config
import com.eltatra.android.gcm.RoverNotificationManager
import com.eltatra.android.search.SearchRepository
import com.eltatra.android.tracking.AnalyticEvent
import com.eltatra.android.tracking.ExperimentClient
import com.eltatra.android.tracking.Trackers
import com.eltatra.android.ui.settings.RemoteConfigurationRepository
import com.eltatra.android.utils.LoginHelper
import com.eltatra.android.utils.getFirstMessage
import com.eltatra.android.utils.readResponseBody
import com.eltatra.android.utils.inject.UseAppContext
import com.eltatra.android.videocalls.TwilioNotifyManager
import com.eltatra.api.LogManager
import com.eltatra.api.Utils
import com.eltatra.api.auth.AuthRetrofitClient
import com.eltatra.api.auth.SessionClient
import com.eltatra.api.inbox.InboxClient
import com.eltatra.api.models.ApiKey
import com.eltatra.api.models.Inbox
import com.eltatra.api.models.KeyValuePair
import com.eltatra.api.models.Self
import com.eltatra.api.profile.UserClient
import com.eltatra.api.referrals.ReferralClient
import com.eltatra.api.responses.InboxResponse
import com.eltatra.api.responses.ServiceTypesResponse

import io.reactivex.Completable
import io.reactivex.Single

import io.reactivex.functions.Consumer

import javax.inject.Inject

import retrofit2.HttpException

class AuthPresenter @Inject internal constructor(
        @UseAppContext private val appContext: Context,
        private val userClient: UserClient,
        private val authClient: AuthRetrofitClient,
        var data: RoverData,
        private var configRefresher: RemoteConfigurationRepository,
        private val config: Config,
        private val experimentClient: ExperimentClient,
        private val inboxClient: InboxClient,
        private val twilioNotifyManager: TwilioNotifyManager,
        private val sessionClient: SessionClient,
        private val searchRepository: SearchRepository,
        val loginHelper: LoginHelper,
        private val notificationManager: RoverNotificationManager,
        private val referralClient: ReferralClient) {

    /**
     * Holds the untransformed source of the tracked auth call currently subscribed. It is set in
     * doOnSubscribe and cleared in doFinally on complete, error or dispose, and is only ever read
     * as a non-null flag.
     */
    private var authInProgress: Completable? = null

    // When set, the logged out search experience is cleared once a login succeeds.
    var shouldClearLoggedOutExperience = false

    /**
     * Gson target for the JSON string given to startAppleLoginOrSignup. Its fields go to
     * loginWithApple in the order code, state, user.
     */
    private inner class LoginAppleInfoParsingModel{
        var state: String? = null
        var user: String? = null
        var code: String = ""
    }

    /**
     * Calls getInbox with PENDING and the arguments 1 and 10, then stores both the results and the
     * counts. Like the other load helpers, it saves into data as a side effect and drops the value
     * with ignoreElement so it fits Completable.mergeArray.
     */
    private fun loadPendingInboxFirstPage() = inboxClient
            .getInbox(Inbox.PENDING, 1, 10, null, null)
            .doOnSuccess(object : Consumer<InboxResponse> {
                override fun accept(inboxResp: InboxResponse) {
                    this@AuthPresenter.data.storeInbox(inboxResp.results, Inbox.PENDING)
                    this@AuthPresenter.data.storeInboxCounts(inboxResp)
                }
            })
            .ignoreElement()

    private fun loadSelf() = userClient.startGetMe().doOnSuccess(
            object : Consumer<Self> {
                override fun accept(t: Self) {
                    data.storeSelf(t)
                }
            }
    ).ignoreElement()

    private fun loadServiceExperience() = userClient.startGetExperience().doOnSuccess(
            { data.storeServiceExperience(it) }
    ).ignoreElement()

    private fun loadServices() = userClient.startGetServiceTypes().doOnSuccess(
            object : Consumer<ServiceTypesResponse> {
                override fun accept(t: ServiceTypesResponse) {
                    data.storeServiceTypes(t.results)
                }
            }
    ).ignoreElement()

    /**
     * Errors reaching this point have already been turned into AuthException by trackAuth. The
     * generic string is therefore used only when an error is some other type or its errorMessage
     * is null.
     */
    private fun sendAnalyticEventError(eventType: AnalyticEvent.Type, error: Throwable) {
        val event = AnalyticEvent(eventType)
        var errorMessage: String? = (error as? AuthException)?.errorMessage
        if (errorMessage == null) errorMessage = appContext.getString(R.string.error_generic)
        event.putExtra("errorMessage", errorMessage)
        event.sendAsFailed()
    }

    private fun sendAnalyticEventSuccess(eventType: AnalyticEvent.Type) {
        val event = AnalyticEvent(eventType)
        event.send()
    }

    /**
     * original_url is removed from the dimensions before they are serialized, so it is sent only
     * as its own original_deeplink field. If nothing else remains, nothing is sent; a map holding
     * only original_url logs nothing.
     */
    private fun sendLogglyEvent(loginAction: String) {
        val tracker = Trackers.get()
        val utmDimensions = tracker.marketingAnalytics
        val originalDeeplink = utmDimensions.remove("original_url")
        if (!utmDimensions.isEmpty()) {
            LogManager.Remote.send(
                    "utm_logging",
                    "action",
                    loginAction,
                    "tracking_metadata",
                    Utils.getGson().toJson(utmDimensions),
                    "original_deeplink",
                    originalDeeplink)
        }
    }

    /**
     * Each read of this property calls getReferralSourceChoices again and returns a new Single.
     */
    val referralSourceChoices: Single<List<KeyValuePair<String>>>
        get() = referralClient.getReferralSourceChoices()

    /**
     * Only HttpException errors yield server text; any other Throwable gets the generic message
     * and all modal fields null. The body's first message is the default, a 403 always replaces
     * it, and a 423 replaces it with error_description.
     */
    private fun buildAuthException(error: Throwable): AuthException {
        var message: String? = null
        var errorTitle: String? = null
        var confirmActionLabel: String? = null
        var confirmAction: String? = null
        var cancelActionLabel: String? = null
        var cancelAction: String? = null

        if (error is HttpException) {
            // A body that cannot be read becomes null instead of failing. The 403 branch then
            // treats that null as a sign of a non-JSON page.
            val body = try {
                error.readResponseBody()
            } catch (e: Exception) {
                null
            }

            val firstMessage = error.getFirstMessage(body)
            if (firstMessage != null) {
                message = firstMessage.toString()
            }

            // update message for 403 error
            if (error.code() == 403) {
                message = appContext.getString(R.string.login_failed)
                // a non-JSON response without a readable body gets the Cloudflare message with its cf-ray id
                val cloudFlareContentType = error.response()?.headers()?.get("Content-Type") ?: ""
                // A missing Content-Type header defaults to "", so it counts as non-JSON here.
                if (body == null && !cloudFlareContentType.startsWith("application/json")) {
                    val cloudFlareCfRay = error.response()?.headers()?.get("cf-ray")
                    message = appContext.getString(R.string.login_failed_cloud_flare, cloudFlareCfRay)
                }
            }

            // extract error modal description for 423 error
            if (error.code() == 423) {
                // asString throws on JSON null, arrays and objects. The catch keeps whatever
                // fields were set before the failing read. For example, a bad confirm_action label
                // still leaves errorTitle and message set.
                try {
                    errorTitle = body?.get("error_title")?.asString
                    message = body?.get("error_description")?.asString
                    val ca = body?.get("confirm_action") as? JsonObject
                    confirmActionLabel = ca?.get("label")?.asString
                    confirmAction = ca?.get("action")?.asString
                    val cca = body?.get("cancel_action") as? JsonObject
                    cancelActionLabel = cca?.get("label")?.asString
                    cancelAction = cca?.get("action")?.asString
                } catch (_: Exception) {
                }
            }
        }
        // With a title present, an empty message is kept, so the modal shows only the title. For
        // example, a 423 with error_title "Locked" and error_description "" keeps "". If
        // error_description is absent, message is null, this check is skipped because of the
        // title, and the next check fills in the generic text.
        if (Strings.isNullOrEmpty(message)  && Strings.isNullOrEmpty(errorTitle)) {
            message = appContext.getString(R.string.error_generic)
        }

        if (message == null) {
            message = appContext.getString(R.string.error_generic)
        }

        return AuthException(
                errorMessage = message,
                errorTitle = errorTitle,
                confirmText = confirmActionLabel,
                confirmUrl = confirmAction,
                cancelText = cancelActionLabel,
                cancelUrl = cancelAction,
                shouldRedirectToLogin = shouldRedirectToLogin(error)
        )
    }

    /**
     * Any value of the migrated-email header, even an empty one, triggers the redirect. Non-HTTP
     * errors never do.
     */
    private fun shouldRedirectToLogin(error: Throwable) =
            error is HttpException &&
                    error.response()?.headers()?.get(DOGBUDDY_MIGRATED_EMAIL) != null

    /**
     * onErrorResumeNext comes first so that doOnError logs the AuthException's message rather than
     * the raw error. Success analytics fire after any doOnComplete already on the incoming chain,
     * such as the utm logging.
     */
    private fun trackAuth(auth: Completable, analyticEvent: AnalyticEvent.Type): Completable {
        return auth
                .onErrorResumeNext({ error -> Completable.error(buildAuthException(error)) })
                .doOnComplete { sendAnalyticEventSuccess(analyticEvent) }
                .doOnError { error -> sendAnalyticEventError(analyticEvent, error) }
                .doOnSubscribe({
                    // An overlapping call is only logged, not blocked, and the flag is then taken
                    // over by the newer call.
                    if (authInProgress != null) {
                        LogManager.w(AuthPresenter::class.java.simpleName,
                                "Starting new auth call before previous call finished")
                    }
                    authInProgress = auth
                })
                .doFinally({ authInProgress = null })
    }

    /**
     * The key is put into data before the five loads are built and subscribed. mergeArray starts
     * them together, and an error from any one fails the whole login. In that case the finishing
     * block below is skipped, so isStartup, the clean key and Twilio registration are left unset.
     */
    private fun updatePostLoginData(apiKey: ApiKey): Completable {
        this.data.setApiKey(apiKey, config, experimentClient)
        if (shouldClearLoggedOutExperience) searchRepository.clearLoggedOutExperience()

        return Completable.mergeArray(
                this.loadSelf(),
                configRefresher.refreshNow(),
                this.loadServices(),
                this.loadPendingInboxFirstPage(),
                this.loadServiceExperience()
        ).doOnComplete {
            // Runs only after all five loads succeed.
            this.notificationManager.registerChannels()
            this.data.isStartup = false
            // Mark the api key clean and set it in data again so the state is set fully.
            apiKey.markClean()
            this.data.setApiKey(apiKey, config, experimentClient)

            twilioNotifyManager.register()
        }
    }

    /**
     * Not wrapped in trackAuth, so errors pass through raw, no analytics are sent and
     * authInProgress stays unchanged. The key is marked dirty until updatePostLoginData marks it
     * clean.
     */
    fun startLoginWithApiKey(username: String, apikey: String): Completable {
        val key = ApiKey().apply {
            this.username = username
            this.api_key = apikey
            this.markDirty()
        }
        return sessionClient.getApiKey(key).flatMapCompletable(this::updatePostLoginData)
    }

    /**
     * The data parameter shadows the data field inside this method.
     */
    fun startAppleLoginOrSignup(data: String, isLogin: Boolean): Completable {
        val appleLoginInfo = try {
            Gson().fromJson(data, LoginAppleInfoParsingModel::class.java)
        } catch (e: Exception) {
            LogManager.Remote.send(
                    "AuthPresenter",
                    "eventDescription",
                    "Bad JSON for Apple Login"
            )
            // A parse failure returns a plain Exception, not an AuthException, and sends no login
            // analytics because trackAuth is never reached.
            return Completable.error(Exception("Bad JSON"))
        }
        return trackAuth(
                authClient.loginWithApple(
                        appleLoginInfo.code,
                        appleLoginInfo.state,
                        appleLoginInfo.user)
                        .flatMapCompletable(::updatePostLoginData)
                        .doOnComplete { sendLogglyEvent("apple login") },
                if (isLogin) AnalyticEvent.Type.Login_Apple else AnalyticEvent.Type.Signup_Apple
        )
    }

    /**
     * Signup and login share the Login_Facebook analytic type. The token's expiry date is saved
     * only after the whole post-login load succeeds.
     */
    fun startFacebookLoginOrSignup(accessToken: AccessToken): Completable {
        val fbAccessToken = accessToken.token
        val fbExpirationDate = accessToken.expires
        return trackAuth(
                authClient.loginWithFacebook(fbAccessToken, fbExpirationDate, Trackers.get().marketingAnalytics)
                        .flatMapCompletable(::updatePostLoginData)
                        .doOnComplete { data.setFBExpDatePref(fbExpirationDate); sendLogglyEvent("facebook login") },
                AnalyticEvent.Type.Login_Facebook)
    }

    fun startGoogleLoginOrSignupViaToken(token: String, isSignIn: Boolean): Completable {
        // isSignIn only chooses the analytic type; the same server call handles both login and
        // signup.
        val analytic = if (isSignIn) AnalyticEvent.Type.Login_Google else AnalyticEvent.Type.Signup_Google

        return trackAuth(
                authClient.googleLoginOrSignupViaToken(token, Trackers.get().marketingAnalytics)
                        .flatMapCompletable(this::updatePostLoginData)
                        .doOnComplete { sendLogglyEvent("google login") },
                analytic)
    }

    fun startLoginWithPassword(email: String, password: String): Completable {
        return trackAuth(
                authClient.loginWithPassword(email, password, Trackers.get().marketingAnalytics)
                        .flatMapCompletable(this::updatePostLoginData)
                        .doOnComplete { sendLogglyEvent("email login") },
                AnalyticEvent.Type.Login_Username)
    }

    fun startLogout(): Completable {
        // If there is no api key, the logout completes at once. Otherwise success is decided
        // inside the logout callback: the call completes only if the key is gone by then, and
        // fails with "logout failed" if not.
        val logoutProcess =  Completable.create { emitter ->
            if (data.apiKey != null) {
                loginHelper.logout {
                    if (data.apiKey == null) {
                        emitter.onComplete()
                    } else {
                        emitter.onError(Exception("logout failed"))
                    }
                }
            } else {
                emitter.onComplete()
            }
        }
        return logoutProcess
    }

    /**
     * referralSource, referralOther and emailOptIn may be null and are passed through unchanged.
     * The marketing dimensions are read when this method is called, not at subscribe time.
     */
    fun startSignupWithPassword(
            email: String,
            password: String,
            firstName: String,
            lastName: String,
            zipCode: String,
            referralSource: String?,
            referralOther: String?,
            emailOptIn: Boolean?,
            countryCode: String
    ): Completable {
        return trackAuth(
                authClient.signupWithPassword(
                        email,
                        password,
                        firstName,
                        lastName,
                        zipCode,
                        referralSource,
                        referralOther,
                        emailOptIn,
                        Trackers.get().marketingAnalytics,
                        countryCode)
                        .flatMapCompletable(this::updatePostLoginData)
                        .doOnComplete {
                            // onSignUp runs only after the post-login loads succeed, after the utm
                            // log and before the Signup_Username success event.
                            sendLogglyEvent("email signup")
                            val tracker = Trackers.get()
                            tracker.onSignUp(appContext)
                        },
                AnalyticEvent.Type.Signup_Username)
    }

    /**
     * True from subscribe until the latest tracked auth call completes, fails or is disposed.
     * Calls from startLoginWithApiKey and startLogout never set it.
     */
    fun authInProgress() = this.authInProgress != null

    companion object {
        /**
         * Response header name checked by shouldRedirectToLogin.
         */
        private const val DOGBUDDY_MIGRATED_EMAIL = "x-rover-dogbuddy-migrated-email"
    }
 }
