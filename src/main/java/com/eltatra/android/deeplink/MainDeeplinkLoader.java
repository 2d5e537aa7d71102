/*
 * Turns deep link targets into Android activity launches from the given activity. Each load method
 * picks a target activity and extras, then goes through startWithLogin or startWithoutLogin.
 * startWithLogin sends logged-out users to AuthenticationActivity and carries the deep link URI
 * with them. getIntent sets the intent data to the API URL last stored by mapOpkToApiUrl, or to
 * the deep link URI when no API URL is stored, so mapOpkToApiUrl must run before the start call it
 * belongs to. Home activities are launched as an intent stack through DeepLinkNavigator, and other
 * activities as single intents. Login state is read once in the constructor and is not refreshed
 * for the life of the instance.
 */
package com.eltatra.android.deeplink;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;

import com.eltatra.android.MainActivity;
import com.eltatra.android.R;
import com.eltatra.android.ReactNativeActivity;
import com.eltatra.android.RoverApplication;
import com.eltatra.android.RoverData;
import com.eltatra.android.api.ServiceTypeFromSlug;
import com.eltatra.android.api.ServiceTypeSlug;
import com.eltatra.android.config.Config;
import com.eltatra.android.config.FeatureFlag;
import com.eltatra.android.location.LocationProvider;
import com.eltatra.android.messaging.STCHelper;
import com.eltatra.android.messaging.thread.MessageThreadActivity;
import com.eltatra.android.search.parameters.Parameters;
import com.eltatra.android.search.parameters.SearchParamParser;
import com.eltatra.android.search.presearch.PreSearchActivity;
import com.eltatra.android.tracking.AnalyticEvent;
import com.eltatra.android.tracking.ExperimentClient;
import com.eltatra.android.ui.Next;
import com.eltatra.android.ui.assignment.owner.AssignmentOfferingActivity;
import com.eltatra.android.ui.assignment.owner.ConsolidatedOfferingActivity;
import com.eltatra.android.ui.assignment.owner.ConsolidatedPreference;
import com.eltatra.android.ui.assignment.sitter.AssignmentConfirmationActivity;
import com.eltatra.android.ui.auth.AuthPresenter;
import com.eltatra.android.ui.auth.AuthenticationActivity;
import com.eltatra.android.ui.conversation.ConversationActivity;
import com.eltatra.android.ui.dogbuddy.DogBuddyOnboardingActivity;
import com.eltatra.android.ui.home.NavBarActivity;
import com.eltatra.android.ui.home.NavBarItem;
import com.eltatra.android.ui.payments.PromoActivity;
import com.eltatra.android.ui.profile.ProfileActivity;
import com.eltatra.android.ui.referrals.ShareReferralLinkActivity;
import com.eltatra.android.ui.search.SearchActivity;
import com.eltatra.android.ui.servicedelivery.ReportCardActivity;
import com.eltatra.android.ui.serviceselection.AskForZipActivity;
import com.eltatra.android.ui.serviceselection.ServiceSelectorActivity;
import com.eltatra.android.ui.web.WebViewLauncher;
import com.eltatra.android.utils.rx.RoverSchedulers;
import com.eltatra.android.wrappers.ToastWrapper;
import com.eltatra.api.Api;
import com.eltatra.api.UrlKey;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.models.AppUserMode;
import com.eltatra.api.models.CountryConfiguration;
import com.eltatra.api.models.Experiment;
import com.eltatra.api.models.Inbox;
import com.eltatra.api.models.InboxCount;
import com.eltatra.api.models.Inquiry;
import com.eltatra.api.models.PersonSummaryWithPrivateData;
import com.eltatra.api.models.Pet;
import com.eltatra.api.models.Service;
import com.eltatra.api.models.ServiceExperience;
import com.eltatra.api.models.dogbuddy.DogBuddyMigrationStatus;
import com.eltatra.api.search.SearchMode;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Class for loading deep links into the Main Rover App
 */
public class MainDeeplinkLoader implements DeepLinkLoader {

    /**
     * Last URL built by mapOpkToApiUrl. While it is set, getIntent uses it as intent data in place
     * of deeplinkUri. Nothing here clears it, so it carries over into later loads on the same
     * instance.
     */
    @Nullable
    private Uri apiUrl;
    /**
     * Holds the login chain subscribed in loadApiKey so that dispose() can cancel it.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Set through setDeeplinkUrl and may be null. It is the fallback intent data, goes to
     * AuthenticationActivity for logged-out users, and is parsed for search query parameters.
     */
    private Uri deeplinkUri;

    @Inject
    ExperimentClient experimentClient;
    @Inject
    Config config;
    @Inject
    @NonNull
    ToastWrapper toastWrapper;

    @NonNull
    private final Activity activity;
    @Inject
    @NonNull
    RoverData roverData;
    @Inject
    @NonNull
    RoverSchedulers schedulers;
    @Inject
    @NonNull
    AuthPresenter authPresenter;
    @Inject
    LocationProvider locationProvider;

    @Inject
    Api api;
    @Inject
    Provider<ApiKey> apiKeyProvider;
    @Inject
    DeepLinkNavigator deepLinkNavigator;
    @Inject
    STCHelper stcHelper;


    /**
     * Added as the "forceRebuildBackstack" extra on every intent built by getIntent. It is not
     * added to the authentication intent built in startWithLogin.
     */
    private final boolean forceRebuildBackstack;

    private final WebViewLauncher webViewLauncher;
    /**
     * Toast currently on screen. showToast cancels it before showing the next one, so only one
     * toast is visible at a time.
     */
    private Toast toast;

    /**
     * Snapshot of login state: true only when both an API key and the self record exist at
     * construction. A login performed later in loadApiKey does not update it.
     */
    private final boolean loggedIn;

    public MainDeeplinkLoader(@NonNull final Activity activity, final boolean forceRebuildBackstack) {
        // Injection must come first, because the next lines read roverData, apiKeyProvider and
        // config, which are only filled in by the inject call.
        RoverApplication.component(activity).inject(this);
        this.activity = activity;
        this.loggedIn = roverData.getApiKey() != null && roverData.getSelf() != null;
        this.forceRebuildBackstack = forceRebuildBackstack;
        this.webViewLauncher = new WebViewLauncher(activity, apiKeyProvider, config);
    }

    @Override
    public Uri getDeeplinkUrl() {
        return deeplinkUri;
    }

    @Override
    public void setDeeplinkUrl(final Uri deeplinkUrl) {
        deeplinkUri = deeplinkUrl;
    }

    /**
     * Cancels any login still running from loadApiKey. Its toasts and its follow-up navigation
     * will then not happen.
     */
    public void dispose() {
        disposables.dispose();
    }

    /**
     * Logged-out users take the logged-out search path. Logged-in users who still need a zip code
     * go to AskForZipActivity first. Everyone else gets the parameterised search, or the nav bar
     * when there is no deep link URI.
     */
    @Override
    public void loadSearch() {
        if (!loggedIn) {
            loadLoggedOutSearchLink();
        } else if (AskForZipActivity.needToAskForZip(roverData.getSelf(), config)) {
            startWithoutLogin(AskForZipActivity.class, null);
        } else {
            final Uri deepLinkUri = getDeeplinkUrl();
            if (deepLinkUri != null) {
                loadSearchWithParameters(deepLinkUri);
            } else {
                startWithoutLogin(NavBarActivity.class, null);
            }
        }
    }

    @Override
    public void loadRefer() {
        // The country configuration comes from the current API key and may be null. The referral
        // screen opens when the country supports referrals or the user is an active service
        // provider; if neither holds, the method does nothing.
        CountryConfiguration countryConfig = config.getCountryConfig().getCountryConfigurationFromApiKey(roverData.getApiKey());
        if ((countryConfig != null && countryConfig.getSupportsReferral())
                || (roverData.getApiKey() != null && roverData.getApiKey().is_active_service_provider))
            startWithLogin(ShareReferralLinkActivity.class, null);
    }

    @Override
    public void loadPromos() {
        startWithLogin(PromoActivity.class, new Bundle());
    }

    @Override
    public void loadAssignmentUnit(@NonNull String auOpk, @Nullable String action) {
        // Also stores the URL in apiUrl, so ConversationActivity receives it both as the
        // "assignmentUnitUrl" extra and as the intent data.
        String assignmentUnitUrl = mapOpkToApiUrl(auOpk, UrlKey.ASSIGNMENT_UNITS);
        final Bundle bundle = new Bundle();
        if(action != null) {
            bundle.putString("action", action);
        }
        bundle.putString("assignmentUnitUrl", assignmentUnitUrl);
        startWithLogin(ConversationActivity.class, bundle);
    }

    @Override
    public void loadAvailableAssignmentItems() {
        final Bundle bundle = new Bundle();
        bundle.putString("targetScreen", "available-inquiries");
        startWithLogin(NavBarActivity.class, bundle);
    }

    /**
     * A null action defaults to "messages". openNewActivity is passed on as the forwardResult
     * argument, so false leaves FLAG_ACTIVITY_FORWARD_RESULT off the intent.
     */
    @Override
    public void loadConversation(@NonNull String conversationOpk, @Nullable String action, boolean openNewActivity, boolean isFailing) {
        String conversationUrl = mapOpkToApiUrl(conversationOpk, UrlKey.CONVERSATIONS);

        if (action == null) {
            action = "messages";
        }
        final Bundle bundle = new Bundle();
        bundle.putString("action", action);
        bundle.putString("conversationUrl", conversationUrl);
        bundle.putBoolean("isFailing", isFailing);
        startWithLogin(ConversationActivity.class, bundle, openNewActivity);
    }

    @Override
    public void loadAvailableAssignmentUnit(@NonNull String auOpk) {
        // The returned URL is not used here. The call matters for its side effect: it sets apiUrl,
        // which getIntent then places on the intent as data for AssignmentConfirmationActivity.
        mapOpkToApiUrl(auOpk, UrlKey.ASSIGNMENT_AVAILABLE);
        startWithLogin(AssignmentConfirmationActivity.class, null);
    }

    @Override
    public void loadAvailableInquiry(@NonNull String availInquiryOpk) {
        // As in loadAvailableAssignmentUnit, the call only sets apiUrl, which then becomes the
        // confirmation activity's intent data.
        mapOpkToApiUrl(availInquiryOpk, UrlKey.ASSIGNMENT_AVAILABLE_INQUIRIES);
        startWithLogin(AssignmentConfirmationActivity.class, null);
    }

    @Override
    public void loadWalk() {
        startWithLogin(NavBarActivity.class, null);
    }

    @Override
    public void loadRebook() {
        final Bundle bundle = new Bundle();
        bundle.putString("targetScreen", "rebook");
        startWithLogin(NavBarActivity.class, bundle);
    }

    @Override
    public void loadToday(@Nullable String conversationOpk) {
        // With a null opk the bundle stays empty and apiUrl is not set. The intent data then falls
        // back to any earlier apiUrl, or else the deep link URI.
        final Bundle bundle = new Bundle();
        if (conversationOpk != null) {
            String conversationUrl = mapOpkToApiUrl(conversationOpk, UrlKey.CONVERSATIONS);
            bundle.putString("conversationUrl", conversationUrl);
        }
        startWithLogin(NavBarActivity.class, bundle);
    }

    @Override
    public void loadSitterDashboard() {
        startWithLogin(NavBarActivity.class, new Bundle());
    }

    @Override
    public void loadCalendar(boolean showSettings) {
        ApiKey apiKey = roverData.getApiKey();
        boolean isSitter = apiKey != null && apiKey.isProviderMode();
        if (isSitter) {
            Bundle bundle = new Bundle();
            bundle.putString("targetScreen", "calendar");
            if (showSettings) {
                bundle.putBoolean("calendarSettings", true);
            }
            startWithLogin(NavBarActivity.class, bundle);
        } else {
            loadHome();
        }
    }

    @Override
    public void loadHome() {
        if (loggedIn) {
            if (roverData.getApiKey() != null && roverData.getApiKey().is_active_service_provider) {
                loadSitterDashboard();
            } else if ("variant".equals(experimentClient.checkAndReport(Experiment.Definition.SINGLE_THREAD_CONVERSATION))) {
                final Bundle options = new Bundle();
                options.putString("targetScreen", "messages");
                startWithLogin(NavBarActivity.class, options);
            } else {
                // Unread checks for both inboxes run before any plain count check. Example:
                // upcoming has count 3 and unread 0, pending has unread 2; this selects "pending"
                // on the second test, even though upcoming has items.
                if (hasUnreadItems(Inbox.UPCOMING)) {
                    loadInbox("upcoming");
                } else if (hasUnreadItems(Inbox.PENDING)) {
                    loadInbox("pending");
                } else if (hasItems(Inbox.UPCOMING)) {
                    loadInbox("upcoming");
                } else if (hasItems(Inbox.PENDING)) {
                    loadInbox("pending");
                } else if (roverData.getServiceExperience().hasExperienceAsAnything(ServiceExperience.Action.BOOKED)) {
                    loadRebook();
                } else {
                    loadSearch();
                }
            }
        } else {
            if (AskForZipActivity.needsLoggedOutZipCode(roverData.getSearchParams(), config)) {
                startWithoutLogin(AuthenticationActivity.class, null);
            } else {
                startWithoutLogin(ServiceSelectorActivity.class, null);
            }
        }
    }

    @Override
    public void loadMessageThread(@NonNull String personOpk) {

        // When stcHelper is null, the experiment counts as inactive and the link falls back to the
        // home routing.
        boolean isStcExperiment = stcHelper != null && stcHelper.isExperimentActive();

        if (!isStcExperiment) {
            loadHome();
        } else {
            final Bundle bundle = new Bundle();
            bundle.putString("targetScreen", "messages");
            // The nav bar is started before any mapOpkToApiUrl call in this method, so its data is
            // the earlier apiUrl or the deep link URI. MessageThreadActivity is started after it.
            startWithLogin(NavBarActivity.class, bundle);

            // The URL is the MESSAGES URL for the opk with "messages/" appended. Both calls here
            // set apiUrl, and the PEOPLE URL comes second, so it becomes the thread activity's
            // intent data.
            String messagesUrl = mapOpkToApiUrl(personOpk, UrlKey.MESSAGES) + "messages/";
            String personUrl = mapOpkToApiUrl(personOpk, UrlKey.PEOPLE);
            final Bundle args = new Bundle();
            args.putString("messages_url", messagesUrl);
            args.putString("person_url", personUrl);

            startWithLogin(MessageThreadActivity.class, args);
        }
    }

    @Override
    public void loadReportCardList() {
        final Bundle bundle = new Bundle();
        bundle.putString("targetScreen", "report-cards-list");
        startWithLogin(NavBarActivity.class, bundle);
    }

    @Override
    public void loadVisit(@NonNull String visitOpk) {
        // Sets apiUrl, so ReportCardActivity receives the service-delivery URL as its intent data
        // rather than as an extra.
        mapOpkToApiUrl(visitOpk, UrlKey.SERVICE_DELIVERIES);
        startWithLogin(ReportCardActivity.class, new Bundle());
    }

    @Override
    public void loadLogin() {
        startLoggedOutActivity();
    }

    @Override
    public void loadWeb(@NonNull String url, String title, boolean dialog, @NonNull String target, String navigationControls) {
        // launch an external intent
        if ("system".equals(target)) {
            webViewLauncher.startExternalWebIntent(url);
        } else {
            // launch a web view
            WebViewLauncher.Builder builder = webViewLauncher.showEmbedded(url).setTitle(title);

            if (dialog) builder.showAsDialog();

            if ("blocking".equals(target)) builder.showAsBlocking();
            if("1".equals(navigationControls)) builder.showNavControls();

            activity.startActivity(builder.build());
        }
    }

    @Override
    public void loadNotificationCenter() {
        // When the rollout flag is off, the link is ignored and nothing is launched.
        if(config.isEnabled(FeatureFlag.ROLLOUT_NOTIFICATION_CENTER)) {
            final Bundle bundle = new Bundle();
            bundle.putString("targetScreen", "notification-center");
            startWithLogin(NavBarActivity.class, bundle);
        }
    }

    @Override
    public void loadInbox(@Nullable String inboxName) {
        // A null name defaults to "upcoming". The name is then converted through Inbox.fromName,
        // and the bundle carries that entry's apiName, not the raw name.
        inboxName = inboxName == null ? "upcoming" : inboxName;

        final Bundle bundle = new Bundle();
        bundle.putString("inboxName", Inbox.fromName(inboxName).apiName);
        bundle.putString("targetScreen", "inbox");
        startWithLogin(NavBarActivity.class, bundle);
    }

    @Override
    public void loadDogs(final String dogOpk) {
        String petUrl = mapOpkToApiUrl(dogOpk, UrlKey.PETS);
        // Only the extras of the pet-profile intent are reused, passed on as the bundle. The
        // intent data comes from apiUrl, which holds the pet URL set on the line above.
        startWithLogin(ReactNativeActivity.class, ReactNativeActivity.newPetProfileIntent(activity, petUrl).getExtras());
    }

    @Override
    public void loadProfile(String personOpk, String action, String service_type) {
        // Only sets apiUrl, which becomes ProfileActivity's intent data. The optional action and
        // service type go in as extras only when they are non-null.
        mapOpkToApiUrl(personOpk, UrlKey.PEOPLE);
        final Bundle bundle = new Bundle();
        if (action != null) {
            bundle.putString("action", action);
        }
        if(service_type != null) {
            bundle.putString("serviceType", service_type);
        }
        startWithLogin(ProfileActivity.class, bundle);
    }

    @Override
    public void loadFeedback() {
        final Bundle bundle = new Bundle();
        bundle.putString("targetScreen", "feedback");
        startWithLogin(NavBarActivity.class, bundle);
    }

    @Override
    public void loadCampaign(String deepLinkUrl) {
        // The marketing event carries the raw deep link string and is sent before routing
        // continues as a plain home link.
        AnalyticEvent analyticEvent = new AnalyticEvent(AnalyticEvent.Type.MarketingAnalytics);
        analyticEvent.putExtra("uri", deepLinkUrl);
        analyticEvent.send();
        loadHome();
    }

    @Override
    public void loadApiKey(String username, final String apikey, String next) {
        if (roverData.getApiKey() != null) {
            showToast(R.string.auth_key_logout);
        }

        disposables.add(authPresenter.startLogout()
                .observeOn(schedulers.mainThread())
                .doOnComplete(() -> showToast(R.string.auth_key_login, username))
                .andThen(io.reactivex.Completable.defer(() -> authPresenter.startLoginWithApiKey(username, apikey)))
                .observeOn(schedulers.mainThread())
                .subscribe(() ->  {

                    showToast(R.string.login_success_msg);

                    String nextUrl = next;
                    if (nextUrl == null) {
                        nextUrl = "rover://home&internal=true";
                    }

                    final PersonSummaryWithPrivateData self = roverData.getSelf();

                    if (self != null) {
                        // When a migration status exists and onboarding has not been viewed,
                        // DogBuddyOnboardingActivity opens with the next URL and the method
                        // returns. It does not also start the ACTION_VIEW intent.
                        final DogBuddyMigrationStatus status = self.private_data.migration_status;

                        if (status != null && (!status.getOnboardingViewed())) {
                            final Intent newIntent = DogBuddyOnboardingActivity.newIntent(activity, nextUrl);
                            activity.startActivity(newIntent);

                            return;
                        }
                    }

                    final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(nextUrl));
                    activity.startActivity(intent);

                }, e -> showToast(R.string.auth_key_login_failure)));
    }

    /**
     * Cancels the previous toast first, so fast successive calls, such as the logout and login
     * toasts, replace one another instead of queueing.
     */
    private void showToast(String message) {
        if (toast != null) {
            toast.cancel();
        }

        toast = toastWrapper.makeText(activity, message, Toast.LENGTH_LONG);
        toast.show();
    }

    /**
     * Formats the string resource with args, for example the username in the login toast, and then
     * shows it like any plain message.
     */
    private void showToast(@StringRes int resId, Object... args) {
        showToast(activity.getString(resId, args));
    }

    @Nullable
    private Uri getApiUrl() {
        return apiUrl;
    }

    /**
     * Builds an ACTION_VIEW intent for the target, adds the extras when they are non-null, and
     * attaches forceRebuildBackstack. Example: after loadDogs("x"), the data is the pet API URL
     * built from "x", not the deep link URI.
     */
    private <T extends AppCompatActivity> Intent getIntent(Class<T> classToStart, Bundle extras) {
        final Intent intent = new Intent(activity, classToStart).setAction(Intent.ACTION_VIEW);
        if (extras != null) {
            intent.putExtras(extras);
        }
        // Both values can be null, in which case the intent has no data.
        Uri dataNotToUse = getApiUrl() != null ? getApiUrl() : getDeeplinkUrl();
        intent.setData(dataNotToUse);
        intent.putExtra("forceRebuildBackstack", forceRebuildBackstack);
        return intent;
    }

    private <T extends AppCompatActivity> void startWithoutLogin(Class<T> targetActivity, final Bundle extras) {
        startWithoutLogin(targetActivity, extras, true);
    }

    private <T extends AppCompatActivity> void startWithoutLogin(Class<T> targetActivity, final Bundle extras, boolean forwardResult) {
        Intent intent = getIntent(targetActivity, extras);
        if (forwardResult) {
            // setFlags replaces any flags already on the intent, leaving
            // FLAG_ACTIVITY_FORWARD_RESULT as the only one.
            intent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        }
        // MainActivity, ServiceSelectorActivity and NavBarActivity are started as a one-entry
        // stack through startIntentStack. Every other target is started as a single intent.
        boolean homeClass = isAHomeActivity(targetActivity);

        if (homeClass) {
            List<Intent> intents = new ArrayList<>();
            intents.add(intent);

            deepLinkNavigator.startIntentStack(activity, targetActivity, intents);
        } else {
            deepLinkNavigator.startIntent(activity, intent);
        }
    }

    private <T extends AppCompatActivity> void startWithLogin(Class<T> targetActivity, final Bundle extras) {
        startWithLogin(targetActivity, extras, true);
    }

    /**
     * For logged-out users, the target class is not carried over. AuthenticationActivity receives
     * the deep link URI, as data and as the "url" extra, plus the caller's extras. It does not
     * receive apiUrl or the forceRebuildBackstack extra.
     */
    private <T extends AppCompatActivity> void startWithLogin(Class<T> targetActivity, final Bundle extras, boolean forwardResult) {
        if (loggedIn) {
            startWithoutLogin(targetActivity, extras, forwardResult);
        } else {
            // forward to authentication, keeping the deep link URI and extras
            final Intent intent = new Intent(activity, AuthenticationActivity.class);
            intent.setAction(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
            intent.setData(getDeeplinkUrl());
            intent.putExtra("url", getDeeplinkUrl());
            if (extras != null) {
                intent.putExtras(extras);
            }

            deepLinkNavigator.startIntent(activity, intent);
        }
    }

    private <T extends AppCompatActivity> void startNewStackWithoutLogin(Class<T> targetActivity, List<Intent> intents) {
        deepLinkNavigator.startIntentStack(activity, targetActivity, intents);
    }

    private void startLoggedOutActivity() {
        startWithoutLogin(AuthenticationActivity.class, null);
    }

    /**
     * The default screen is PreSearchActivity for the slug's service type. It switches to
     * SearchActivity when the stored search parameters already have both a location and a start.
     * The parent intents go below it in the stack, and this intent goes on top.
     */
    private <T extends Activity> void startPreSearch(ServiceTypeSlug serviceTypeSlug, Class<T> parentClassName, Intent... parentIntents) {
        // Initialize preSearchIntent as base state
        Intent preSearchIntent = PreSearchActivity.newIntent(activity, roverData.getServiceType(serviceTypeSlug.getSlug()));

        if (roverData.getSearchParams().location != null && roverData.getSearchParams().start != null) {
            // Location and start are already known, so go straight to the search
            preSearchIntent = SearchActivity.newIntent(activity, roverData.getServiceType(serviceTypeSlug.getSlug()));
        }

        preSearchIntent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        // The list is copied into an ArrayList because Arrays.asList returns a fixed-size list,
        // where add would throw UnsupportedOperationException.
        List<Intent> intents = new ArrayList<>(Arrays.asList(parentIntents));
        intents.add(preSearchIntent);

        deepLinkNavigator.startIntentStack(activity, parentClassName, intents);
    }

    private void startPreSearchWithOffering(ServiceTypeSlug serviceTypeSlug) {
        // The browse slug is mapped to its assignment counterpart. The consolidated offering, with
        // BROWSE preference, receives both service types and sits as the parent beneath the
        // pre-search or search screen.
        String assignmentSlug = ServiceTypeFromSlug.browseToAssignmentService(serviceTypeSlug).getSlug();
        Intent consolidatedOfferingIntent = ConsolidatedOfferingActivity
                .newInstance(
                        activity,
                        roverData.getServiceType(serviceTypeSlug.getSlug()),
                        roverData.getServiceType(assignmentSlug),
                        Inquiry.TimeFrame.LATER,
                        ConsolidatedPreference.BROWSE);

        consolidatedOfferingIntent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);

        startPreSearch(serviceTypeSlug, ConsolidatedOfferingActivity.class, consolidatedOfferingIntent);
    }

    private void startConsolidatedOffering(Service.Type browseService, Service.Type assignmentService) {
        // Starts the consolidated offering with ASSIGN preference as a one-entry stack. It does
        // not go through getIntent, so it gets no deep link data and no forceRebuildBackstack
        // extra.
        Intent consolidatedOfferingIntent = ConsolidatedOfferingActivity.newInstance(activity, browseService, assignmentService, Inquiry.TimeFrame.LATER, ConsolidatedPreference.ASSIGN);
        List<Intent> intents = new ArrayList<>();
        intents.add(consolidatedOfferingIntent);
        deepLinkNavigator.startIntentStack(activity, ConsolidatedOfferingActivity.class, intents);
    }

    /**
     * A missing InboxCount counts as empty. hasUnreadItems below applies the same rule to the
     * unread field.
     */
    private boolean hasItems(Inbox inbox) {
        InboxCount count = roverData.getCount(inbox);
        return count != null && count.count != 0;
    }

    private boolean hasUnreadItems(Inbox inbox) {
        InboxCount count = roverData.getCount(inbox);
        return count != null && count.unread != 0;
    }

    /**
     * Besides returning the URL string, this stores it in apiUrl, which changes the data of every
     * intent that getIntent builds afterwards.
     */
    private String mapOpkToApiUrl(final String opk, final UrlKey urlKey) {
        final String url = api.createUrlWithOpk(urlKey, opk).asString();
        apiUrl = Uri.parse(url);
        return url;
    }

    private static <T extends AppCompatActivity> boolean isAHomeActivity(Class<T> targetActivity) {
        return targetActivity == MainActivity.class ||
                targetActivity == ServiceSelectorActivity.class || targetActivity == NavBarActivity.class;
    }

    /**
     * Parses the deep link into search parameters using roverData, config and the current
     * location. It keeps only selected pets that exist, stores the parameters and search mode, and
     * then routes by the service_type query parameter.
     */
    private void loadSearchWithParameters(@NonNull Uri deepLinkUri) {
        final SearchParamParser parser = new SearchParamParser();
        final Parameters deeplinkParameters = parser.readParamsFromUri(deepLinkUri, roverData, config, locationProvider.getLocation());

        List<Pet> petsThatExist = new ArrayList<>();
        // Keeps the entries of allPets whose url matches a pet in pets, in allPets order. Example:
        // allPets A, B, C and pets C, A, X give [A, C]; X is dropped because it is not in allPets.
        // A url repeated in pets adds its pet twice.
        for (Pet selectedPet : deeplinkParameters.allPets) {
            for (Pet pet : deeplinkParameters.pets) {
                if (selectedPet.url.equals(pet.url)) {
                    petsThatExist.add(selectedPet);
                }
            }
        }

        deeplinkParameters.pets = petsThatExist;
        roverData.storeSearchParams(deeplinkParameters);

        // Repeat-weekly mode needs both at least one weekday and a start date; every other case
        // stores one-time mode.
        if (!deeplinkParameters.days.isEmpty() && deeplinkParameters.start != null) {
            roverData.storeSearchMode(SearchMode.REPEAT_WEEKLY.getTag());
        } else {
            roverData.storeSearchMode(SearchMode.ONE_TIME.getTag());
        }

        // Without a service_type, the nav bar opens on the tab chosen by maybeAddNavBarBundle, and
        // no login check is made.
        String serviceTypeString = deepLinkUri.getQueryParameter("service_type");
        if (serviceTypeString != null) {
            loadSearchService(serviceTypeString);
        } else {
            Bundle bundle = maybeAddNavBarBundle();
            this.startWithoutLogin(NavBarActivity.class, bundle);
        }
    }

    private void loadLoggedOutSearchLink() {
        // When a sign-up prompt is needed, the sign-up screen opens with the deep link wrapped as
        // the "next" extra. Otherwise the search runs directly for the logged-out user. A null URI
        // goes to the plain authentication screen.
        if (deeplinkUri != null) {
            if (isSignUpPromptRequired(deeplinkUri)) {
                Intent navBarActivityIntent = AuthenticationActivity.signUpPromptIntent(activity, false);
                navBarActivityIntent.putExtra("next", Next.URL.getIntent(activity, deeplinkUri.toString(), null));
                activity.startActivity(navBarActivityIntent);
            } else {
                loadSearchWithParameters(deeplinkUri);
            }
        } else {
            startLoggedOutActivity();
        }
    }

    private boolean isSignUpPromptRequired(@NonNull Uri deepLinkUri) {
        // Any sign_up_prompt parameter counts, whatever its value, including an empty one. Without
        // the parameter, the prompt is still required when no logged-out location is stored.
        Boolean shouldShowPrompt = deepLinkUri.getQueryParameter("sign_up_prompt") != null;
        if (!shouldShowPrompt) {
            shouldShowPrompt = (roverData.getLoggedOutLocation() == null);
        }
        return shouldShowPrompt;
    }

    private void loadAssignmentSearch(ServiceTypeSlug serviceTypeSlug) {
        // Callers reach this only through loadSearchWithParameters with a non-null URI, so the
        // deep link URI is expected to be set here. A missing keep_backstack parameter reads as
        // false.
        Uri deeplinkUri = getDeeplinkUrl();
        boolean keepBackStackParam = deeplinkUri.getBooleanQueryParameter("keep_backstack", false);
        boolean isAssignmentInMarket = isInMarket(serviceTypeSlug);
        boolean isDogWalkingService = serviceTypeSlug == ServiceTypeSlug.ASSIGNMENT_DOG_WALKING;

        boolean shouldShowLegacyDogWalking = (isDogWalkingService && !config.isEnabled(FeatureFlag.ROLLOUT_REQUESTER_HYBRID_DOG_WALKING));

        // A service outside the market falls back to the nav bar. Legacy dog walking builds a
        // three-deep stack: nav bar, service selector, then the assignment offering on top. All
        // three intents come from getIntent and share the same data.
        if (!isAssignmentInMarket) {
            startWithoutLogin(NavBarActivity.class, null);
        } else if (isDogWalkingService && shouldShowLegacyDogWalking) {
            // Load the legacy single offering for dog walking
            final Bundle bundle = new Bundle();
            bundle.putBoolean("keep_backstack", keepBackStackParam);
            bundle.putString("service_type", serviceTypeSlug.getSlug());

            List<Intent> navIntents = new ArrayList<>();
            navIntents.add(getIntent(NavBarActivity.class, null));
            navIntents.add(getIntent(ServiceSelectorActivity.class, null));
            navIntents.add(getIntent(AssignmentOfferingActivity.class, bundle));

            startNewStackWithoutLogin(AssignmentOfferingActivity.class, navIntents);
        } else {
            // Maps the assignment slug to its browse slug, so the consolidated offering receives
            // both the browse and the assignment service types.
            ServiceTypeSlug oppositeWalkingSlug = ServiceTypeFromSlug.assignmentToBrowseService(serviceTypeSlug);

            String oppositeSlug = oppositeWalkingSlug.getSlug();

            Service.Type offeringServiceType = roverData.getServiceType(oppositeSlug);
            Service.Type assignmentServiceType = roverData.getServiceType(serviceTypeSlug.getSlug());

            startConsolidatedOffering(offeringServiceType, assignmentServiceType);

        }
    }

    private void loadSearchService(@NonNull String serviceTypeString) {
        // Assignment slugs go to loadAssignmentSearch. A browse slug is mapped to its assignment
        // slug only for the market check. Example: DOG_WALKING is checked as its assignment
        // counterpart in isInMarket.
        ServiceTypeSlug serviceTypeSlug = ServiceTypeFromSlug.serviceTypeFromSlug(serviceTypeString);
        boolean isAssignmentService = ServiceTypeFromSlug.isAssignmentSlug(serviceTypeSlug);
        if (isAssignmentService) {
            loadAssignmentSearch(serviceTypeSlug);
        } else {
            boolean isInMarket = isInMarket(ServiceTypeFromSlug.browseToAssignmentService(serviceTypeSlug));
            if (isInMarket) {

                boolean isDogOwner = serviceTypeSlug == ServiceTypeSlug.DOG_WALKING;
                // The legacy single-offering flow is used only for dog-walking owners while the
                // hybrid dog-walking flag is off. Other in-market services open pre-search above a
                // consolidated offering.
                boolean shouldShowLegacyFlowForDogWalking = (isDogOwner && !config.isEnabled(FeatureFlag.ROLLOUT_REQUESTER_HYBRID_DOG_WALKING));
                if (!shouldShowLegacyFlowForDogWalking) {
                    startPreSearchWithOffering(serviceTypeSlug);
                } else {
                    // Launch single offering Dog Walking for owners
                    boolean keepBackStackParam = getDeeplinkUrl().getBooleanQueryParameter("keep_backstack", false);
                    final Bundle bundle = new Bundle();
                    bundle.putBoolean("keep_backstack", keepBackStackParam);
                    bundle.putString("service_type", ServiceTypeFromSlug.browseToAssignmentService(serviceTypeSlug).getSlug());
                    startWithoutLogin(AssignmentOfferingActivity.class, bundle);
                }
            } else {
                boolean isProviderMode;
                final ArrayList<Intent> parentIntents = new ArrayList<>();

                ApiKey apiKey = roverData.getApiKey();
                isProviderMode = apiKey != null && apiKey.isProviderMode();

                final Bundle bundle = new Bundle();
                // Outside the market, the parent stack is the nav bar, opened on "more" for
                // provider mode or on the SEARCH tab otherwise. Providers also get
                // ServiceSelectorActivity above it, and pre-search goes on top.
                bundle.putString("targetScreen", isProviderMode ? "more" : NavBarItem.SEARCH.name());
                parentIntents.add(getIntent(NavBarActivity.class, bundle));

                if (isProviderMode) {
                    parentIntents.add(getIntent(ServiceSelectorActivity.class, null));
                }
                startPreSearch(serviceTypeSlug, NavBarActivity.class, parentIntents.toArray(new Intent[0]));
            }
        }
    }

    private Bundle maybeAddNavBarBundle() {
        // Only an API key in OWNER mode selects the SEARCH tab. A missing key, a null mode or any
        // other mode selects the ServiceSelectorActivity tag.
        ApiKey apiKey = roverData.getApiKey();
        String preSelectedTab = ServiceSelectorActivity.TAG;
        String selectedTab = null;
        AppUserMode requesterKey = AppUserMode.OWNER;

        if (apiKey != null && apiKey.app_user_mode != null && apiKey.app_user_mode.equals(requesterKey)) {
            selectedTab = NavBarItem.SEARCH.name();
        } else {
            selectedTab = preSelectedTab;
        }

        final Bundle bundle = new Bundle();
        bundle.putString("targetScreen", selectedTab);
        return bundle;
    }

    /**
     * Only the two assignment slugs can be in market: dog walking needs either its assignment or
     * its hybrid rollout flag, and drop-in needs its assignment flag. Every other slug returns
     * false.
     */
    private boolean isInMarket(ServiceTypeSlug serviceTypeSlug) {
        boolean isInMarket = false;

        if (serviceTypeSlug == ServiceTypeSlug.ASSIGNMENT_DOG_WALKING) {
            isInMarket = config.isEnabled(FeatureFlag.ROLLOUT_REQUESTER_ASSIGNMENT_DOG_WALKING) || config.isEnabled(FeatureFlag.ROLLOUT_REQUESTER_HYBRID_DOG_WALKING);
        } else if (serviceTypeSlug == ServiceTypeSlug.ASSIGNMENT_DROP_IN) {
            isInMarket = config.isEnabled(FeatureFlag.ROLLOUT_REQUESTER_ASSIGNMENT_DROP_IN);
        }

        return isInMarket;
    }
}
