/*
 * Fans app analytics out to a set of tracking services and keeps launch, install and upgrade
 * bookkeeping in shared preferences. A single shared instance is set up by init, which builds two
 * service lists: sendAnalyticEvent and logout go to one list, and logWebEvent goes to the other.
 * The activity lifecycle hooks keep the resumed activity and a count of started activities, and
 * later calls depend on both. handleFirstOccurrenceEvents and showUpgradePrompt do nothing unless
 * an activity is resumed, and onStart refreshes the last-opened timestamp only when the count
 * leaves zero.
 */
package com.eltatra.android.tracking;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.ContextThemeWrapper;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.appcompat.app.AlertDialog;

import bolts.Task;

import com.facebook.appevents.AppEventsLogger;
import com.google.ads.conversiontracking.AdWordsConversionReporter;
import com.eltatra.android.R;
import com.eltatra.android.RoverApplication;
import com.eltatra.android.RoverData;
import com.eltatra.android.config.Config;
import com.eltatra.android.config.FeatureFlag;
import com.eltatra.android.gcm.DeviceHelper;
import com.eltatra.android.gcm.model.EventStreamHelper;
import com.eltatra.android.ui.ButtonBar;
import com.eltatra.api.LogManager;
import com.eltatra.api.async.RoverExecutors;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class Trackers {
    /**
     * Preference key in the "LocationHistory" file, read and then cleared by isFreshInstall.
     */
    private static final String VERSION_FRESH_INSTALL = "fresh_install";

    @VisibleForTesting
    public static Trackers sInstance;

    /**
     * Receives analytic events and logout calls; filled by init.
     */
    private List<EventTrackingService> services = new ArrayList<>();

    /**
     * Receives only web event payloads, and holds its own Facebook, Branch and Firebase wrapper
     * instances, separate from the ones in services.
     */
    private List<EventTrackingService> webEventServices = new ArrayList<>();
    private DeviceHelper deviceHelper;
    /**
     * The same object is added to services in init and kept here so getMarketingAnalytics can read
     * its values.
     */
    private MarketingAnalyticTracker ma;

    /**
     * Count of started but not yet stopped activities; onStart treats the move from 0 to 1 as the
     * app coming to the foreground.
     */
    private int activeActivities;
    /**
     * The resumed activity, set in onResume and cleared in onPause; null means no activity is in
     * the foreground.
     */
    private @Nullable
    Activity lastActivity;
    private TrackerActivityMonitor activityMonitor;

    /**
     * Records first-time milestones (first conversation, first search, first message) in RoverData
     * after an event has been dispatched. Nothing is stored when no activity is resumed, when the
     * event failed, or when neither rollout flag is on. Each marker is written only if it is not
     * already stored, and other event types are ignored.
     */
    private void handleFirstOccurrenceEvents(AnalyticEvent analyticEvent) {
        if (lastActivity == null) {
            return;
        }

        if (analyticEvent.hasFailed()) {
            return;
        }

        // Data and config both come from the app component, reached through the resumed activity's
        // application context, which is why a null lastActivity returns early.
        RoverData roverData = RoverApplication.component(lastActivity.getApplicationContext()).data();
        Config config = RoverApplication.component(lastActivity.getApplicationContext()).config();

        if (config.isEnabled(FeatureFlag.ROLLOUT_BRANCH_MMP_TRANSITION_ANDROID) ||
                config.isEnabled(FeatureFlag.ROLLOUT_FIREBASE_ANALYTICS_ANDROID)) {
            switch (analyticEvent.getType()) {
                case FirstUniqueConversation:
                    if (!roverData.hasFirstConversationCreated()) {
                        roverData.storeFirstConversationCreated();
                    }
                    break;
                case FirstSearch:
                    if (!roverData.hasFirstSearch()) {
                        roverData.storeFirstSearch();
                    }
                    break;
                case SendMessage:
                    if (!roverData.hasFirstMessageSent()) {
                        roverData.storeFirstMessageSent();
                    }
                    break;
            }
        }
    }

    /**
     * Counts app visits, treating a resume as a new visit only when more than 30 minutes have
     * passed since the last counted one. lastLaunchDate changes only when a visit is counted, so
     * the gap is measured from that visit and not from the last resume. With a stored time T,
     * resumes at T+10 min and T+25 min add nothing, while a resume at T+31 min increments
     * appLaunches and stores the new time.
     */
    public static void incrementAppVisits(Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences("roverpreferences", Context.MODE_PRIVATE);

        int appLaunches = sharedPref.getInt("appLaunches", 0);
        long lastLaunchDate = sharedPref.getLong("lastLaunchDate", 0);

        long nanotime = System.nanoTime();
        // 30 minutes is 1_800_000_000_000 ns.
        // A reading below the stored one means the device rebooted since it was stored.
        if (nanotime < lastLaunchDate || nanotime - lastLaunchDate > TimeUnit.MINUTES.toNanos(30)) {
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putInt("appLaunches", appLaunches + 1);
            editor.putLong("lastLaunchDate", nanotime);
            editor.apply();
        }
    }

    /**
     * Returns true only on the first call for this preferences file and writes false on every
     * call, so any later call, in this or a future process, returns false.
     */
    private boolean isFreshInstall(Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences("LocationHistory", Context.MODE_PRIVATE);
        boolean freshInstall = sharedPref.getBoolean(VERSION_FRESH_INSTALL, true);

        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putBoolean(VERSION_FRESH_INSTALL, false).apply();
        return freshInstall;
    }

    /**
     * Lazily creates the shared instance on first call; that instance has no services until init
     * runs.
     */
    public static Trackers get() {
        if (sInstance == null) {
            sInstance = new Trackers();
        }
        return sInstance;
    }

    public Map<String, String> getMarketingAnalytics() {
        // Before init, ma is null and an empty map is returned.
        return ma == null ? Collections.emptyMap() : ma.getValues();
    }

    /**
     * Builds both service lists. Every call appends newly constructed instances to the lists.
     */
    public void init(final Application context, RoverData data, DeviceHelper deviceHelper, Config config, EventStreamHelper eventStreamHelper) {
        activityMonitor = new TrackerActivityMonitor(context);

        // Assigned before the service factories below, because newMarketingAnalyticsWrapper reads
        // this field rather than a parameter.
        this.deviceHelper = deviceHelper;

        services.add(newAnalyticEventLogger(context));
        services.add(newGoogleTagManagerWrapper(context, data, eventStreamHelper));
        services.add(newFacebookWrapper(context, config));
        services.add(newButtonMerchantTracker(context));

        // The marketing tracker is registered as a service and also kept in ma.
        services.add(ma = newMarketingAnalyticsWrapper(context, data));
        services.add(new BranchWrapper(context, config));
        services.add(new FirebaseAnalyticsWrapper(context, config, data));

        webEventServices.add(new EventStreamWrapper(context));
        webEventServices.add(newFacebookWrapper(context, config));
        webEventServices.add(new BranchWrapper(context, config));
        webEventServices.add(new FirebaseAnalyticsWrapper(context, config, data));
    }

    /**
     * These protected factory methods can be overridden so tests can substitute their own service
     * instances.
     */
    @VisibleForTesting
    protected AnalyticEventLogger newAnalyticEventLogger(final Application context) {
        return new AnalyticEventLogger();
    }

    @VisibleForTesting
    protected ButtonMerchantTracker newButtonMerchantTracker(final Application context) {
        return new ButtonMerchantTracker(context);
    }

    @VisibleForTesting
    protected FacebookWrapper newFacebookWrapper(Application context, Config config) {
        return new FacebookWrapper(context, config);
    }

    @VisibleForTesting
    protected GoogleTagManagerWrapper newGoogleTagManagerWrapper(final Application context, RoverData data, EventStreamHelper eventStreamHelper) {
        GoogleTagManagerWrapper instance = new GoogleTagManagerWrapper(context,
                data,
                eventStreamHelper);
        // The tag manager wrapper gets its own init call with the application context before it is
        // registered.
        instance.init(context);
        return instance;
    }

    @VisibleForTesting
    protected MarketingAnalyticTracker newMarketingAnalyticsWrapper(final Application context, RoverData data) {
        // Ignores the data argument and passes the deviceHelper field, which is null unless init
        // has set it first.
        return new MarketingAnalyticTracker(context, deviceHelper);
    }

    /**
     * Stores the current app version and reports the previous one when it differs.
     * Without a stored appVersion, the previous version is "fresh_install" if there are no
     * appLaunches yet, else "unknown". preCatUser is set only once: false for a fresh
     * install, true otherwise.
     */
    public void reportUpgrade(Context context) {

        SharedPreferences sharedPref = context.getSharedPreferences("roverpreferences", Context.MODE_PRIVATE);
        final String appVersion = sharedPref.getString(
                "appVersion",
                sharedPref.contains("appLaunches") ? "unknown" : "fresh_install");
        // Once the hard-coded current version is stored, later calls on the same build send
        // nothing and write nothing.
        if (!"21.1124.06".equals(appVersion)) {
            LogManager.Remote.send("upgrade_or_install", "previous_version", appVersion);

            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putString("appVersion", "21.1124.06");

            if (!sharedPref.contains("preCatUser")) {
                editor.putBoolean("preCatUser", !appVersion.equals("fresh_install"));
            }

            editor.apply();
        }
    }

    /**
     * False when reportUpgrade has never stored the flag.
     */
    public boolean isPreCatUser(Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences("roverpreferences", Context.MODE_PRIVATE);
        return sharedPref.getBoolean("preCatUser", false);
    }

    /**
     * Web payloads go only to webEventServices, not to the services used by sendAnalyticEvent and
     * logout.
     */
    public void logWebEvent(JSONObject eventPayload) {
        for (EventTrackingService service : webEventServices) {
            service.logWebEvent(eventPayload);
        }
    }

    public void logout() {
        for (EventTrackingService service : services) {
            service.onLogout();
        }
    }

    public void onCreate(Activity activity) {
        RoverData data = RoverApplication.component(activity.getApplicationContext()).data();
        // User data goes to the Facebook logger only when RoverData has a self record; the unused
        // fields are null and the zip code is the last value passed.
        if (data != null && data.getSelf() != null) {
            AppEventsLogger.setUserData(
                    data.getApiKey().email,
                    data.getSelf().first_name,
                    data.getSelf().last_name,
                    null,
                    null,
                    null,
                    null,
                    null,
                    data.getSelf().private_data.zip_code, null);
        }
        // isFreshInstall clears its flag during this call, so the install conversion is reported
        // from the first activity created after install and never again.
        if (isFreshInstall(activity)) {
            AdWordsConversionReporter.reportWithConversionId(activity.getApplicationContext(),
                    "YOUR_CONVERSION_ID",
                    "YOUR_CONVERSION_LABEL_INSTALL",
                    "1.00",
                    true);
        }
        LogManager.leaveBreadcrumb("onCreate " + activity.getComponentName().getShortClassName());
    }

    public void onDestroy(Activity activity) {
        LogManager.leaveBreadcrumb("onDestroy " + activity.getComponentName().getShortClassName() + " " + activity.isFinishing());
    }

    public void onNewConversation(Context context) {
        AdWordsConversionReporter.reportWithConversionId(context.getApplicationContext(),
                "YOUR_CONVERSION_ID",
                "YOUR_CONVERSION_LABEL_NEW_CONVERSATION",
                "50.00",
                true);
    }

    public void onPause(Activity activity) {
        // Clearing this makes handleFirstOccurrenceEvents and showUpgradePrompt do nothing until
        // the next onResume.
        lastActivity = null;
        LogManager.leaveBreadcrumb("onPause " + activity.getComponentName().getShortClassName());
    }

    public void onResume(Activity activity) {
        lastActivity = activity;
        LogManager.leaveBreadcrumb("onResume " + activity.getComponentName().getShortClassName());
        // Each resume is a candidate visit; incrementAppVisits decides from the 30-minute gap
        // whether it counts.
        incrementAppVisits(activity);
    }

    public void onSignUp(Context context) {
        AdWordsConversionReporter.reportWithConversionId(context.getApplicationContext(),
                "YOUR_CONVERSION_ID",
                "YOUR_CONVERSION_LABEL_SIGN_UP",
                "10.00",
                true);
    }

    public void onStart(Activity activity) {
        // The post-increment compares the old count. With two activities, the first onStart sees 0
        // and updates the timestamp, and the second sees 1 and does not. After both stop, the next
        // start sees 0 again. deviceHelper must already be set by init.
        if (activeActivities++ == 0) {
            deviceHelper.updateLastOpenedTimestamp();
        }
    }

    public void onStop(Activity activity) {
        // Pairs with onStart so the count returns to 0 when every started activity has stopped.
        activeActivities--;
    }

    public void sendAnalyticEvent(AnalyticEvent analyticEvent) {
        for (EventTrackingService service : services) {
            service.onNewEvent(analyticEvent);
        }
        // Runs after every service has received the event, so first-occurrence markers are stored
        // only after dispatch.
        handleFirstOccurrenceEvents(analyticEvent);
    }

    public void showUpgradePrompt(final String storeUrl) {
        // Captures the activity resumed at call time; the dialog is built on that activity even if
        // it pauses before the UI thread runs the task.
        final Activity context = lastActivity;
        if (context == null) {
            return;
        }

        // Task.call on the UI thread executor lets callers on any thread request the prompt, while
        // the dialog is built and shown on the main thread.
        Task.call(
                new Callable<Void>() {
                    @Override
                    public Void call() throws Exception {
                        AlertDialog dialog = new AlertDialog.Builder(
                                new ContextThemeWrapper(context, R.style.Rover_Dialog))
                                .setTitle(R.string.upgrade_dialog_title)
                                .setMessage(R.string.upgrade_dialog_message)
                                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // The OK button opens the store URL with a generic view
                                        // intent.
                                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl));
                                        context.startActivity(intent);
                                    }
                                })
                                .create();
                        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                            @Override
                            public void onShow(DialogInterface ignored) {
                                // Logging and the page view happen when the dialog is actually
                                // shown, not when it is requested.
                                LogManager.Remote.send("force-upgrade");
                                AnalyticEvent.sendPageView("force-upgrade", "other");
                                ButtonBar.applyStyle(dialog.getButton(AlertDialog.BUTTON_POSITIVE), R.style.ButtonBar_Button_Primary);
                            }
                        });
                        // Neither back nor an outside touch dismisses it, leaving OK as the only
                        // button.
                        dialog.setCancelable(false);
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.show();
                        return null;
                    }
                },
                RoverExecutors.UI_THREAD_EXECUTOR());
    }

    /**
     * Contract that each tracking service implements; a service in either list receives that
     * list's calls through these methods.
     */
    public interface EventTrackingService {

        void logWebEvent(JSONObject event);

        void onLogout();

        void onNewEvent(AnalyticEvent event);
    }
}
