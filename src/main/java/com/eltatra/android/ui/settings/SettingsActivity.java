/*
 * User settings screen built on the platform PreferenceActivity, with an AppCompatDelegate
 * forwarding view, menu, title and lifecycle calls so AppCompat features work on it. Dependencies
 * are injected in attachBaseContext, and the preference tree is built later in onPostCreate by
 * setupSimplePreferencesScreen. That method inflates the general section and, when the
 * SHOW_TEST_MENU flag is on, appends a large testing section whose click handlers fake pushes,
 * launch deep links, switch API hosts, stress SSL sockets and drive location tracking. Testing
 * mode is toggled through config overrides, after which the activity restarts itself so the tree
 * is rebuilt. Local broadcast receivers and Rx subscriptions created while building are released
 * in onDestroy.
 */
package com.eltatra.android.ui.settings;

import android.app.ActionBar;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceCategory;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.util.Log;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.LayoutRes;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.app.NavUtils;
import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import bolts.Task;

import com.bumptech.glide.Glide;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.messaging.RemoteMessage;
import com.jakewharton.processphoenix.ProcessPhoenix;
import com.eltatra.android.R;
import com.eltatra.android.ReactNativeActivity;
import com.eltatra.android.RoverApplication;
import com.eltatra.android.RoverData;
import com.eltatra.android.api.ClientHelper;
import com.eltatra.android.api.ServiceTypeSlug;
import com.eltatra.android.config.Config;
import com.eltatra.android.config.FeatureFlag;
import com.eltatra.android.deeplink.DeepLinkCreator;
import com.eltatra.android.deeplink.DeepLinkLauncher;
import com.eltatra.android.gcm.PushHandler;
import com.eltatra.android.gcm.RoverFirebaseMessagingService;
import com.eltatra.android.location.LocationEvent;
import com.eltatra.android.location.LocationHistory;
import com.eltatra.android.location.WalkTrackingService;
import com.eltatra.android.messaging.pending.PendingMessagesActivity;
import com.eltatra.android.settings.StyleGuideHomeActivity;
import com.eltatra.android.tracking.AnalyticEvent;
import com.eltatra.android.tracking.Trackers;
import com.eltatra.android.ui.AsyncTaskWithDialog;
import com.eltatra.android.ui.address.NewHomeDialog;
import com.eltatra.android.ui.assignment.owner.AssignmentOnboardingPrimer;
import com.eltatra.android.ui.onboarding.OnBoardingPrimer;
import com.eltatra.android.ui.servicedelivery.ReportCardDataClient;
import com.eltatra.android.ui.servicedelivery.VisitPopupDialog;
import com.eltatra.android.ui.web.BlockingModalLauncher;
import com.eltatra.android.ui.web.WebTransport;
import com.eltatra.android.ui.web.WebViewLauncher;
import com.eltatra.android.utils.EmergencyContact;
import com.eltatra.android.utils.LoginHelper;
import com.eltatra.android.utils.date.DisplayFormat;
import com.eltatra.android.utils.date.UIDates;
import com.eltatra.android.utils.rx.RoverSchedulers;
import com.eltatra.api.Api;
import com.eltatra.api.LogManager;
import com.eltatra.api.Utils;
import com.eltatra.api.async.RoverExecutors;
import com.eltatra.api.dates.LongDate;
import com.eltatra.api.http.CommonHeaders;
import com.eltatra.api.http.HttpClient;
import com.eltatra.api.http.ThreadSafeSSLSocketFactory;
import com.eltatra.api.models.Address;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.models.BlockingModal;
import com.eltatra.api.models.Conversation;
import com.eltatra.api.models.CountryConfiguration;
import com.eltatra.api.models.Inquiry;
import com.eltatra.api.models.ModelBase;
import com.eltatra.api.models.Person;
import com.eltatra.api.models.PersonAddress;
import com.eltatra.api.urls.BaseUrlsClient;

import io.reactivex.disposables.CompositeDisposable;

import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

import kotlin.Unit;

/**
 * Extends PreferenceActivity rather than an AppCompat activity, so the content-view,
 * menu-inflater, title and lifecycle overrides below forward to getDelegate(). The injected fields
 * are filled in attachBaseContext and are null before it runs.
 */
public class SettingsActivity extends PreferenceActivity {

    /**
     * Used to repoint the API base URL when the host changes and to ask whether the current host
     * is production.
     */
    @Inject
    Api api;
    /**
     * Formats the timestamp shown on the second line of each location-history row.
     */
    @Inject UIDates uiDates;
    /**
     * Read for the SHOW_TEST_MENU flag and the country configuration, and written through
     * overrides() when testing mode is toggled; also passed to WebViewLauncher and the primers.
     */
    @Inject Config config;

    /**
     * Supplies the base URLs whose PROFILE_SETTINGS constant the account-settings row opens.
     */
    @Inject BaseUrlsClient client;

    /**
     * Built in attachBaseContext right after injection because it needs the injected
     * apiKeyProvider and config; every web-page row opens through it.
     */
    private WebViewLauncher webViewLauncher;
    /**
     * Passed to the visit popup test so the popup can load its report-card data.
     */
    @Inject ReportCardDataClient reportCardDataClient;

    /**
     * Provides the main-thread scheduler that the account-settings subscription observes on before
     * it touches UI.
     */
    @Inject RoverSchedulers roverSchedulers;
    /**
     * Supplies the current API key on demand; the video-call test reads the key through it.
     */
    @Inject Provider<ApiKey> apiKeyProvider;
    @Inject EmergencyContact emergencyContact;
    /**
     * Shared app data store, the source of the API key, login state, conversations, assignment
     * units and visits that the test rows fill their data from.
     */
    @Inject RoverData data;
    @Inject DeepLinkLauncher deepLinkLauncher;
    @Inject DeepLinkCreator deepLinkCreator;
    /**
     * Receives hand-built RemoteMessage objects, so the push tests run the normal incoming-push
     * handling without anything being sent through the network.
     */
    @Inject PushHandler pushHandler;

    /**
     * Registered in addTrackingSettings for check-settings results; unregistered and nulled in
     * onDestroy.
     */
    private BroadcastReceiver settingsBroadcastReceiver;
    /**
     * Registered in addTrackingSettings for location updates of the test session. It stays null
     * when the testing section is never built, which is why onDestroy checks it first.
     */
    private BroadcastReceiver locationbroadcastReceiver;

    /**
     * Holds the account-settings subscriptions; cleared in onDestroy so a late base-URL result
     * cannot open a web page after the activity is gone.
     */
    private CompositeDisposable compositeDisposable;
    /**
     * Notification id for the deep-link notification test. Math.random()*100 truncated to int
     * starts it between 0 and 99, and each post increments it so notifications stack instead of
     * replacing one another.
     */
    private int nextId = (int) (Math.random() * 100);

    public SettingsActivity() {

        // Created in the constructor so it exists before any click handler can add a subscription
        // to it.
        compositeDisposable = new CompositeDisposable();
    }

    /**
     * Both rows let a tester reproduce memory pressure on Glide's caches: one empties the memory
     * cache outright, the other applies the moderate trim level the system can send.
     */
    private void addGlideSettings() {

        Preference glide_low_memory = findPreference("testing_glide_low_memory");
        glide_low_memory.setOnPreferenceClickListener(preference -> {
            // The application context fetches the process-wide Glide instance rather than one tied
            // to this activity.
            Glide.get(getApplicationContext()).clearMemory();
            return true;
        });

        Preference glide_trim_memory = findPreference("testing_glide_trim_memory");
        glide_trim_memory.setOnPreferenceClickListener(preference -> {
            Glide.get(getApplicationContext()).trimMemory(ComponentCallbacks2.TRIM_MEMORY_MODERATE);
            return true;
        });
    }

    /**
     * Each row shows a primer directly, so its layout can be checked without reaching it through
     * the normal flow. The first two end by opening the inbox deep link.
     */
    private void addPrimersPreviews(){
        // Create on-demand primer
        Preference createOnDemandPrimer = findPreference("primers_createOnDemandPrimer");
        createOnDemandPrimer.setOnPreferenceClickListener(preference -> {
            // The inbox intent built here is what the primer gets as its follow-up action; the
            // null argument is passed as it is.
            OnBoardingPrimer.createAssignmentPrimer(SettingsActivity.this, config, null, deepLinkCreator.createViewDeeplinkIntent("rover://inbox/")).show();
            return true;
        });

        // Create on-demand primer for owner - dog walking
        Preference createOnDemandDogWalkingPrimerForOwner = findPreference("primers_createOnDemandDogWalkingPrimerForOwner");
        createOnDemandDogWalkingPrimerForOwner.setOnPreferenceClickListener(preference -> {
            // The completion callback is a Kotlin function type, so the Java lambda must return
            // Unit.INSTANCE, even though only its side effect of starting the inbox matters.
            AssignmentOnboardingPrimer.showAssignmentOnboardingPrimer(SettingsActivity.this, ServiceTypeSlug.ASSIGNMENT_DOG_WALKING, () -> {
                startActivity(deepLinkCreator.createViewDeeplinkIntent("rover://inbox/"));
                return Unit.INSTANCE;
            });
            return true;
        });

        // Create on-demand primer for owner - Potty break
        Preference createOnDemandDogWalkingPottyBreakPrimer = findPreference("primers_createOnDemandDogWalkingPottyBreakPrimer");
        createOnDemandDogWalkingPottyBreakPrimer.setOnPreferenceClickListener(preference -> {
            // The potty-break primer is shown with no follow-up action attached.
            OnBoardingPrimer.createAssignmentPottyBreakPrimer(SettingsActivity.this).show();
            return true;
        });
    }

    /**
     * Appends a section to the current preference screen. A category header is added only when
     * headerId is positive, so passing 0 inflates the XML with no title row. getPreferenceScreen()
     * must already be set, which setupSimplePreferencesScreen does first.
     */
    private void addScreen(int headerId, int preferenceId) {
        //A bit of trick to add to the existing old preference activity model.

        if (headerId > 0) {
            PreferenceCategory fakeHeader = new PreferenceCategory(this);
            fakeHeader.setTitle(headerId);
            getPreferenceScreen().addPreference(fakeHeader);
        }
        // Inflates into the existing root, so preferences from earlier calls remain and this
        // section is appended after them.
        addPreferencesFromResource(preferenceId);
    }

    /**
     * Builds the testing section and wires every row in it; called only when SHOW_TEST_MENU is
     * enabled. Each key looked up here must exist in the inflated XML, because findPreference
     * results are dereferenced without a null check.
     */
    private void addTestingSettings() {

        addScreen(R.string.pref_header_testing, R.xml.pref_test);
        // Created on the thread running onPostCreate, the main thread, so the debug dialog and the
        // stress-test counter refresh posted through it run on the UI thread.
        final Handler handler = new Handler();

        Preference showPendingMessages = findPreference("pendingMessages");
        // Without an API key there is no user whose pending messages could be listed, so the row
        // is shown but disabled.
        if (data.getApiKey() == null) {
            showPendingMessages.setEnabled(false);
        } else {
            showPendingMessages.setOnPreferenceClickListener(newPref -> {
                Intent newIntent = new Intent(this, PendingMessagesActivity.class);
                startActivity(newIntent);
                return true;
            });
        }

        // Captured so code inside anonymous classes below, where this means the inner object, can
        // still reach the activity.
        final SettingsActivity self = this;

        Preference testingModeEnabled = findPreference("testing_enabled");
        // The listener always returns false, so tapping the switch never changes its stored value
        // itself. The flag changes only through updateTestingModeAndReloadActivity once the tester
        // confirms; answering no leaves everything as it was.
        testingModeEnabled.setOnPreferenceChangeListener((preference, newValue) -> {

            new AlertDialog.Builder(SettingsActivity.this)
                    .setTitle(R.string.pref_header_testing)
                    .setMessage(R.string.confirm_disable_testing_mode)
                    .setNeutralButton(android.R.string.no, (DialogInterface dialog, int which) -> {
                        dialog.dismiss();
                    })
                    .setPositiveButton(android.R.string.yes, (dialog, which) -> {
                        dialog.dismiss();
                        // Turning testing mode off restarts the activity, which rebuilds the
                        // screen without this section.
                        updateTestingModeAndReloadActivity(false);
                    })
                    .show();
            return false;
        });

        // Config Editor
        Preference configEditor = findPreference("testing_config_editor");
        configEditor.setOnPreferenceClickListener(preference -> {
            // Open Config Editor Activity.
            Intent newIntent = new Intent(self, ConfigEditorActivity.class);
            startActivity(newIntent);
            return true;
        });

        // Change Address
        Preference changeAddress = findPreference("testing_change_address");
        changeAddress.setOnPreferenceClickListener(preference -> {

            Address homeAddress = null;
            // Prefills the dialog with the current home only when the user's private data exists
            // and has one; otherwise the dialog gets a null address.
            if(data.getSelf().private_data != null && data.getSelf().private_data.hasHome()) {
                homeAddress = PersonAddress.toAddress(data.getSelf().private_data.home);
            }

            new NewHomeDialog(SettingsActivity.this, homeAddress, false).show();
            return true;
        });

        // Show/Copy API Key
        Preference showApiKey = findPreference("show_apikey");
        showApiKey.setOnPreferenceClickListener(preference -> {

            // Serializes the whole ApiKey object with the shared Gson instance; when logged out
            // the key is null and Gson writes the text null.
            String apiKeyJson = Utils.getGson().toJson(data.getApiKey());

            // Shown through the shared debug dialog helper, which is given the main-thread handler
            // created above.
            RoverApplication.showDebugDialog(self, handler, "DEBUG JSON", apiKeyJson);
            return true;
        });

        // Clear Data
        Preference clearData = findPreference("clear_data");
        clearData.setOnPreferenceClickListener(preference -> {
            // Wipes the stored app data at once, with no confirmation step.
            data.clearAllData();
            return true;
        });

        // Reset dismissed dialogs flags in SharedPreferences
        findPreference("reset_dismissed").setOnPreferenceClickListener(preference -> {
            // Removes every default-preferences entry whose key starts with hasDismissed, so
            // dialogs that were dismissed for good can appear again; all other keys stay. Removals
            // are only written on apply(), after the loop over getAll() has finished.
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
            SharedPreferences.Editor editor = prefs.edit();
            for (String key : prefs.getAll().keySet()) {
                if (key.startsWith("hasDismissed")) {
                    editor.remove(key);
                }
            }
            editor.apply();
            Toast.makeText(this, "Done", Toast.LENGTH_SHORT).show();
            return true;
        });

        // Test annoying errors
        Preference launchURL = findPreference("test_annoying_errors");
        launchURL.setOnPreferenceClickListener(preference -> {

            // Logs one error from the main thread and one from a freshly started thread, so error
            // reporting can be checked on both paths.
            LogManager.e("SettingsActivity", "test annoying mode sync", new Error());

            new Thread(new Runnable() {
                @Override
                public void run() {
                    LogManager.e("SettingsActivity", "test annoying mode async", new Error());
                }}).start();

            return true;
        });

        // Test Deep Links
        Preference testDeepLinks = findPreference("test_deep_links");
        // Fills a fixed list of deep-link templates with ids from local data where such data
        // exists, falling back to fixed ids, then lets the tester launch, copy or post the chosen
        // link as a notification.
        testDeepLinks.setOnPreferenceClickListener(preference -> {

            // Hardcoded ids are used as fallbacks when no matching data is available.
            String conv_opk = null;
            // Real ids are preferred so the links open screens that have data; each fallback
            // applies only when the data store has no matching object.
            Conversation conv = data.getAnyNonAUConversation();
            if(conv == null)
                conv_opk = "5AZWWMvN";
            else
                conv_opk = conv.url_id();

            String au_opk = null;
            Inquiry auConv = data.getAnyAssignmentUnit();
            if(auConv == null)
                au_opk = "bJAy6vNE";
            else
                au_opk = auConv.url_id();

            // The inquiry placeholder always takes this fixed id; no data lookup feeds it.
            String au2_opk = "bJAy6vNE";

            String pet_opk = "eQ9bbkGA";

            String visit_opk = null;
            ModelBase visit = data.getAnyVisit();
            if(visit == null) {
                visit_opk = "nvgnvQg9";
            } else {
                visit_opk = visit.url_id();
            }

            String avail_au_opk = "kQ39PaWN";
            String avail_iquiry_opk = "VgaqvKgz";

            String profile_opk = "xNKrYMqA";

            String person_opk = "NvdJK6nQ";

            // Both stay null when logged out, and the authorize templates then keep their brace
            // placeholders as literal text.
            String username = null;
            String apikey = null;
            if(data.getApiKey() != null) {
                username = data.getApiKey().username;
            }

            if(data.getApiKey() != null) {
                apikey = data.getApiKey().api_key;
            }

            // Only the conversation fallback triggers a notice, since many templates depend on it;
            // the other fallbacks are used silently.
            if(conv_opk.equals("5AZWWMvN")) {
                Toast.makeText(self, "Using hardcoded conversation", Toast.LENGTH_SHORT).show();
            }

            // Every brace placeholder used in these templates has a matching replace call in the
            // loop below; a new placeholder needs one too, or its brace text reaches the launcher
            // unchanged.
            String[] urlPlaceHolders = new String[] {
                    "rover://calendar/",
                    "rover://calendar/settings/",
                    "rover://inbox/",
                    "rover://inbox/upcoming/",
                    "rover://inbox/past/",
                    "rover://inbox/archived/",
                    "rover://today/",
                    "rover://visit/{visit_opk}",
                    "rover://rebook/",
                    "rover://refer/",
                    "rover://available-units/",
                    "rover://available-units/{avail_au_opk}",
                    "rover://available-inquiries/",
                    "rover://available-inquiries/{avail_inquiry_opk}",
                    "rover://assignment-units/{au_opk}",
                    "rover://assignment-units/{au_opk}/conversation/",
                    "rover://assignment-units/{au_opk}/profile/",
                    "rover://inquiries/{inquiry_opk}",
                    "rover://inquiries/{inquiry_opk}/profile/",
                    "rover://inquiries/{inquiry_opk}/details/",
                    "rover://inquiries/{inquiry_opk}?au={au_opk}",
                    "rover://inquiries/{inquiry_opk}/profile/?au={au_opk}",
                    "rover://conversations/{conv_opk}",
                    "rover://conversations/{conv_opk}/?opk={conv_opk}",
                    "rover://conversations/{conv_opk}/details/?opk={conv_opk}",
                    "rover://conversations/{conv_opk}/",
                    "rover://conversations/{conv_opk}/recommended-providers/",
                    "rover://conversations/{conv_opk}/details/",
                    "rover://conversations/{conv_opk}/checkout/",
                    "rover://conversations/{conv_opk}/review/",
                    "rover://messaging/{person_opk}",
                    "rover://members/{profile_opk}/",
                    "rover://members/{profile_opk}/?opk={profile_opk}",
                    "rover://members/{profile_opk}/contact/",
                    "rover://members/{profile_opk}/contact/?opk={profile_opk}",
                    "rover://members/{profile_opk}?opk={profile_opk}&service_type=overnight-traveling",
                    "rover://members/{profile_opk}?service_type=on-demand-dog-walking",
                    "rover://members/{profile_opk}/contact/?opk={profile_opk}&service_type=overnight-traveling",
                    "rover://dogs/{pet_opk}/?opk={pet_opk}",
                    "rover://dogs/{pet_opk}/",
                    "rover://dogs/{pet_opk}/edit/",
                    "rover://search/",
                    "rover://search/?service_type=dog-walking",
                    "rover://search/?service_type=on-demand-dog-walking",
                    "rover://search/?service_type=on-demand-drop-in",
                    "rover://search/?service_type=overnight-traveling",
                    "rover://search/?service_type=doggy-day-care&monday=true&friday=true",
                    "rover://search/?service_type=dog-walking&centerlng=-122.673289&location=Vancouver%2CWA&centerlat=45.632236",
                    "rover://search/?monday=true",
                    "rover://web/?url=http://petcare.example/",
                    "rover://web/?url=http://petcare.example/&navigation_controls=1",
                    "rover://web/?target=system&url=https://google.com/",
                    "rover://feedback/",
                    "rover://login/",
                    "rover://campaign/?utm_campaign=something&utm_otherthing=otherthing",
                    "rover://campaign/?utm_campaign=something&promo_code=PROMO25&promo_title=PROMO25&promo_body=promo+25+code%3F&utm_something=something",
                    "rover://authorize/{username}/{apikey}/",
                    "rover://authorize/{username}/{apikey}/?next=rover%3A%2F%2Favailable-units%2F",
                    "rover://notification-center",
                    "rover://assignment-units/{conv_opk}/profile",
                    "rover://search/?service_type=overnight-boarding&centerlat=47.762695&centerlng=-121.907392&location=98019&spaces_required=4&non_neutered_males=True&unspayed_females=True",
                    "rover://search/?service_type=overnight-boarding&spaces_required=4"
            };
            // Parallel array, so urls[i] is the filled form of urlPlaceHolders[i]; the dialog and
            // its buttons index it by the same position.
            String[] urls = new String[urlPlaceHolders.length];
            for (int i = 0; i < urlPlaceHolders.length; i++) {
                String url = urlPlaceHolders[i];
                // String.replace swaps every occurrence, so a template naming the same id in path
                // and query gets it in both places; with conv_opk abc the conversation template
                // with opk becomes conversations/abc/?opk=abc.
                url = url.replace("{visit_opk}", visit_opk);
                url = url.replace("{avail_au_opk}", avail_au_opk);
                url = url.replace("{avail_inquiry_opk}", avail_iquiry_opk);
                // {inquiry_opk} takes au2_opk rather than au_opk, so inquiry links and
                // assignment-unit links can point at different objects.
                url = url.replace("{inquiry_opk}", au2_opk);
                url = url.replace("{au_opk}", au_opk);
                url = url.replace("{conv_opk}", conv_opk);
                url = url.replace("{person_opk}", person_opk);
                url = url.replace("{profile_opk}", profile_opk);
                url = url.replace("{pet_opk}", pet_opk);
                // Replaced only when both parts are known, so a half-filled authorize link is
                // never built.
                if (username != null && apikey != null) {
                    url = url.replace("{username}", username);
                    url = url.replace("{apikey}", apikey);
                }
                urls[i] = url;
            }

            // The dialog lambdas need an effectively final holder for the selection. It starts at
            // 0, so pressing a button without tapping a row uses the first link.
            final AtomicInteger which = new AtomicInteger(0);
            new AlertDialog.Builder(SettingsActivity.this)
                    .setTitle(getString(R.string.load_url))
                    .setSingleChoiceItems(urls, which.get(), (dialog, whichButton) -> {
                        which.set(whichButton);
                    })
                    .setPositiveButton("Launch", (dialog, whichButton) -> {
                        // The selection is read when the button is pressed, so the last row tapped
                        // is the one launched.
                        deepLinkLauncher.launch(SettingsActivity.this, urls[which.get()]);
                        dialog.dismiss();
                    })
                    .setNeutralButton("Copy", (dialog, whichButton) -> {
                        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                        // The link text serves as both the clip label and the clip content.
                        ClipData clip = ClipData.newPlainText(urls[which.get()], urls[which.get()]);
                        clipboard.setPrimaryClip(clip);
                        Toast.makeText(SettingsActivity.this, "Copied", Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                    })
                    .setNegativeButton("Notification", (dialog, whichButton) -> {
                        // This button tests the path a deep link takes when opened from a tapped
                        // notification instead of a direct launch.
                        String url = urls[which.get()];

                        Intent targetIntent = deepLinkCreator.createViewDeeplinkIntent(url);
                        // NEW_TASK is set because the intent will be started from a notification,
                        // outside this activity's task.
                        targetIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                        // Create the PendingIntent object only when it's needed
                        PendingIntent contentIntent = PendingIntent.getActivity(
                                SettingsActivity.this, 0, targetIntent, 0);

                        // Create notification and notify
                        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, getString(R.string.channel_misc_id));
                        // The title shows the link itself, so several test notifications can be
                        // told apart.
                        builder.setContentTitle(url)
                                .setSmallIcon(R.drawable.ic_stat_icon)
                                .setColor(getResources().getColor(R.color.green_600))
                                .setContentIntent(contentIntent);

                        NotificationManager manager =
                                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                        // Post-increment gives each notification a fresh id, so earlier ones
                        // remain visible.
                        manager.notify(nextId++, builder.build());

                        dialog.dismiss();
                    })
                    .show();


            return true;
        });

        // Test WebView Fragment
        Preference launchWebView = findPreference("test_web_fragment");
        // Prompts for a URL prefilled from a string resource. Text already in the app's deep-link
        // scheme is launched unchanged; anything else is treated as a web address.
        launchWebView.setOnPreferenceClickListener(preference -> {

            final EditText edittext = new EditText(this);
            edittext.setText(R.string.url_lost_password);

            new AlertDialog.Builder(SettingsActivity.this)
                    .setTitle(getString(R.string.load_url))
                    .setView(edittext)
                    .setPositiveButton(android.R.string.ok, (dialog, whichButton) -> {
                        dialog.dismiss();

                        String url = edittext.getText().toString();

                        // A plain web address is wrapped in the web deep link with Uri.encode, so
                        // characters such as ? and & are percent-encoded and the whole address
                        // stays one url parameter.
                        if (!url.startsWith("rover://")) {
                            url = "rover://web/?url=" + Uri.encode(url);
                        }
                        deepLinkLauncher.launch(SettingsActivity.this, url);
                        // Finishing after the launch keeps this settings screen out of the back
                        // stack behind the opened page.
                        finish();
                    })
                    .setNegativeButton(android.R.string.cancel, (dialog, whichButton) -> dialog.cancel())
                    .show();
            return true;
        });

        // Test Cordova
        Preference testCordova = findPreference("test_cordova");
        // Prefills a web deep link to the bundled test.html asset, in full format with the loading
        // indicator hidden on page load; the text is launched exactly as the tester leaves it.
        testCordova.setOnPreferenceClickListener(preference -> {

            final EditText edittext = new EditText(this);
            edittext.setText("rover://web/?url=" + WebTransport.assetUrl("test.html") + "&format=full&hide-loading-indicator-on-pageload=true");

            new AlertDialog.Builder(SettingsActivity.this)
                    .setTitle("Load Cordova URL")
                    .setView(edittext)
                    .setPositiveButton(android.R.string.ok, (dialog, whichButton) -> {
                        dialog.dismiss();

                        String originalUrl = edittext.getText().toString();
                        deepLinkLauncher.launch(SettingsActivity.this, originalUrl);
                        finish();
                    })
                    .setNegativeButton(android.R.string.cancel, (dialog, whichButton) -> dialog.cancel())
                    .show();
            return true;
        });

        // Test Force Upgrade
        Preference testForceUpgrade = findPreference("test_force_upgrade");
        testForceUpgrade.setOnPreferenceClickListener(preference -> {
            // Hands a fixed store listing address to Trackers so the upgrade prompt can be shown
            // on demand.
            Trackers.get().showUpgradePrompt("https://play.google.com/store/apps/details?id=com.eltatra.android");
            return true;
        });

        Preference testBlockingModal = findPreference("test_blocking_modal");
        // Builds a launcher with both hooks overridden: the modal comes from a task that builds it
        // in code, and canCheck always returns true. The two null constructor arguments are passed
        // as they are.
        testBlockingModal.setOnPreferenceClickListener(preference -> {

            BlockingModalLauncher launcher = new BlockingModalLauncher(null, null, deepLinkLauncher) {
                @Override
                protected Task<BlockingModal> getBlockingModalTask() {
                    // Waits 100 ms, then creates the modal on the background executor; its action
                    // is a web deep link.
                    return Task.delay(100L).continueWith(task -> {
                        BlockingModal modal = new BlockingModal();
                        modal.action = "rover://web/?url=http://petcare.example/";
                        return modal;
                    }, RoverExecutors.BACKGROUND_EXECUTOR());
                }

                @Override
                protected boolean canCheck() {
                    return true;
                }
            };

            launcher.maybeLaunch(SettingsActivity.this);
            return true;
        });

        // Test Version Deprecation
        Preference testVersionDeprecation = findPreference("test_version_deprecation");
        // A non-empty entry replaces the static CommonHeaders.appShortVersion for this process, so
        // any version can be tried; clearing the field restores the version read from package
        // info. Returning true lets the preference store the entered text.
        testVersionDeprecation.setOnPreferenceChangeListener((preference, newValue) -> {
            String version = (String) newValue;
            // An empty string is the signal to stop overriding the version.
            if (!version.isEmpty()) {
                CommonHeaders.appShortVersion = version;
            } else {
                CommonHeaders.appShortVersion = ClientHelper.shortVersionFromPackageInfo();
            }
            return true;
        });

        // These helpers look up rows by key, so they run after the pref_test section has been
        // inflated above.
        addTrackingSettings();
        addVisitPopupSettings();
        addGlideSettings();
        addPrimersPreviews();

        // Create Message
        Preference newMessage = findPreference("testing_trigger_new_message");
        // Fakes a new-message push for an ordinary conversation by building a data map and feeding
        // it to pushHandler. With no such conversation it only shows a toast and reports the click
        // as handled.
        newMessage.setOnPreferenceClickListener(preference -> {
            Map<String, String> message = new HashMap<>();

            Conversation conv = data.getAnyNonAUConversation();
            if(conv == null) {
                Toast.makeText(this, "Cannot create push notification because current user has no non AssignmentUnit Conversations", Toast.LENGTH_LONG).show();
                return true;
            }

            message.put("payload_version", "1");

            // When no other participant is found, the sender is sent as an empty string rather
            // than left out of the map.
            Person other = conv.getOther(data.getApiKey());
            if(other == null)
                message.put("sender", "");
            else
                message.put("sender", other.short_name);

            message.put("event_name", "new_conversation");
            message.put("uri", conv.url);
            message.put("content", "Settings generated test message");
            message.put("message_id", "123456");
            // The action points the tap at this conversation's deep link, built from its url id.
            message.put("action", "rover://conversations/" + conv.url_id());

            // The registration token is used as the builder's destination; the message is never
            // sent, only passed straight to the handler.
            RemoteMessage.Builder builder = new RemoteMessage.Builder(RoverFirebaseMessagingService.getRegistrationToken());
            builder.setData(message);

            pushHandler.handle(builder.build());
            return true;
        });

        // Create AU Message
        Preference newAUMessage = findPreference("testing_trigger_new_au_message");
        // Same fake push as above but for an assignment unit, so its action opens the
        // assignment-unit deep link; the data is added with addData calls instead of a map.
        newAUMessage.setOnPreferenceClickListener(preference -> {
            Inquiry au = data.getAnyAssignmentUnit();
            if(au == null) {
                Toast.makeText(this, "Cannot create push notification because current user has no AssignmentUnits", Toast.LENGTH_LONG).show();
                return true;
            }

            RemoteMessage.Builder returnBuilder = new RemoteMessage.Builder(RoverFirebaseMessagingService.getRegistrationToken())
            .addData("payload_version", "1");

            Person other = au.getOther(data.getApiKey());
            if(other == null)
                returnBuilder.addData("sender", "");
            else
                returnBuilder.addData("sender", other.short_name);

            returnBuilder.addData("event_name", "new_conversation")
            .addData("uri", au.url)
            .addData("content", "Settings generated test message")
            .addData("message_id", "123456")
                    .addData("action", "rover://assignment-units/" + au.url_id());

            pushHandler.handle(returnBuilder.build());
            return true;
        });

        // Create Inquiry AU Message
        Preference newInquiryAUMessage = findPreference("testing_trigger_new_inquiry_message");
        // Another assignment-unit push, but its action goes through the inquiries conversation
        // route, with the unit id carried in the au query parameter and the path segment IGNORED
        // passed as is.
        newInquiryAUMessage.setOnPreferenceClickListener(preference -> {
            Inquiry au = data.getAnyAssignmentUnit();
            if(au == null) {
                Toast.makeText(this, "Cannot create push notification because current user has no AssignmentUnits", Toast.LENGTH_LONG).show();
                return true;
            }

            RemoteMessage.Builder returnBuilder = new RemoteMessage.Builder(RoverFirebaseMessagingService.getRegistrationToken())
                    .addData("payload_version", "1");

            Person other = au.getOther(data.getApiKey());
            if(other == null)
                returnBuilder.addData("sender", "");
            else
                returnBuilder.addData("sender", other.short_name);

            returnBuilder.addData("event_name", "new_conversation")
                    .addData("uri", au.url)
                    .addData("content", "Settings generated test message")
                    .addData("message_id", "123456")
                    .addData("action", "rover://inquiries/IGNORED/conversation/?au="
                            + au.url_id());

            pushHandler.handle(returnBuilder.build());
            return true;
        });

        // Create push notification for incoming video call.
        Preference newVideoCallUrlPush = findPreference("testing_trigger_new_video_call_notification");
        // Builds an incoming-call push for a conversation that has a video-call URL; without one
        // it only shows a toast.
        newVideoCallUrlPush.setOnPreferenceClickListener(preference -> {
            Conversation conv = data.getAnyVideoCallConversation();
            if (conv == null) {
                Toast.makeText(this, "Cannot create push notification because current user has no Conversations with a video_call URL", Toast.LENGTH_LONG).show();
                return true;
            }

            RemoteMessage.Builder returnBuilder = new RemoteMessage.Builder(RoverFirebaseMessagingService.getRegistrationToken())
                    .addData("voip", "com.eltatra.Rover-com.voip");

            returnBuilder.addData("event", "incoming_call");
            // Here the key comes from apiKeyProvider, whereas the message tests above read it from
            // data.
            Person other = conv.getOther(apiKeyProvider.get());
            // Falls back to a fixed caller name when the other participant is unknown.
            String callerName = (other != null) ? other.first_name : "Casey";
            returnBuilder.addData("caller_name", callerName);
            returnBuilder.addData("conversation_url", conv.url);
            returnBuilder.addData("conversation_video_url", conv.urls.video_call);
            // The room id is a fixed dummy value; no call room is created here.
            returnBuilder.addData("room_id", "dummy_room_id");

            pushHandler.handle(returnBuilder.build());
            return true;
        });

        // Cancel incoming video call.
        Preference cancelIncomingVideoCall = findPreference("testing_trigger_cancel_incoming_video_call_notification");
        // Sends a hang_up event for the same kind of conversation, so an incoming-call
        // notification raised by the row above can be cancelled.
        cancelIncomingVideoCall.setOnPreferenceClickListener(preference -> {
            Conversation  conv = data.getAnyVideoCallConversation();
            if (conv == null) {
                Toast.makeText(this, "Cannot create push notification because current user has no Conversations with a video_call URL", Toast.LENGTH_LONG).show();
                return true;
            }
            // The hang-up push carries only the voip marker, the event and the conversation URL,
            // with no caller or room data.
            RemoteMessage.Builder returnBuilder = new RemoteMessage.Builder(RoverFirebaseMessagingService.getRegistrationToken())
                    .addData("voip", "com.eltatra.Rover-com.voip");

            returnBuilder.addData("event", "hang_up");
            returnBuilder.addData("conversation_url", conv.url);
            pushHandler.handle(returnBuilder.build());

            return true;
        });

        // Test Crash
        Preference testCrash = findPreference("testing_trigger_crash");
        testCrash.setOnPreferenceClickListener(preference -> {
            // Thrown from a click handler on the main thread, this brings the app down so crash
            // reporting can be checked.
            throw new RuntimeException("You've been CRASHED!");
        });

        //Add refresh settings
        setRefreshPreferences();

        // Change API Host
        Preference apiHost = findPreference("api_host");
        // An anonymous class instead of a lambda because the host flow needs helper methods: pick
        // or type a host, store it, repoint the API, log out, then restart the process.
        apiHost.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

            // Prompts for a free-form host that is used exactly as typed, so it must include its
            // scheme.
            private void showCustomHostDialog() {

                FrameLayout frameView = new FrameLayout(self);
                frameView.setPadding(
                        (int) getResources().getDimension(R.dimen.sixteen_dp),
                        0,
                        (int) getResources().getDimension(R.dimen.sixteen_dp),
                        0);

                // TextInputLayout wraps the EditText for its floating hint, and the FrameLayout
                // adds 16 dp side padding around it.
                TextInputLayout inputLayout = new TextInputLayout(self);
                final EditText editText = new EditText(self);
                editText.setHint("Other host (include https://)");
                inputLayout.addView(editText);
                frameView.addView(inputLayout);

                new AlertDialog.Builder(self)
                        .setTitle("Custom Host")
                        .setView(frameView)
                        .setPositiveButton("OK", (dialog, which) -> {
                            final String customHost = editText.getText().toString();
                            // An empty entry closes the dialog without changing anything.
                            if (customHost != null && !customHost.isEmpty()) {
                                applyNewHostAndLogout(customHost);
                            }
                        })
                        .show();
            }

            // The steps run in a fixed order: persist the host, repoint the live Api, log out, and
            // only then restart, which ends the current process.
            public void applyNewHostAndLogout(String newHost) {

                // store the new config so that it still works when the app is restarted
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(self);
                prefs.edit().putString("api_host_v2", newHost).apply();

                // update the API
                api.setUrlBase(newHost);

                showEnvironmentWarning();
                // logout
                logout();
                // restart the app
                restartApplication();
            }

            private void restartApplication() {
                Toast.makeText(SettingsActivity.this.getApplicationContext(), "Restarting Application!", Toast.LENGTH_SHORT).show();
                // ProcessPhoenix relaunches the app in a new process and ends the current one.
                ProcessPhoenix.triggerRebirth(SettingsActivity.this);
            }

            private void showEnvironmentWarning() {
            }

            @Override
            public boolean onPreferenceClick(Preference preference) {
                // hostDisplayNames and hostUrls are parallel arrays of 21 entries each; the tapped
                // index in the names picks the URL at the same index, so entries must be added or
                // removed in both arrays at the same position.
                final String[] hostDisplayNames = new String[]{
                        "Production",
                        "Staging Stable",
                        "Staging Mobile Release",
                        "Staging Marketplace",
                        "Staging Marketplace 2",
                        "Staging Site speed",
                        "Staging DTS",
                        "Staging Recurring",
                        "Staging Growth",
                        "Staging Mobile",
                        "Staging Payments",
                        "Staging Trust & Safety",
                        "Staging International",
                        "Staging Grooming",
                        "Staging Overnight & Daycare",
                        "Staging Overnight & Daycare QA",
                        "Staging-BDC",
                        "Staging-Communications",
                        "Local (simulator)",
                        "Unsupported local (simulator)",
                        "Custom"
                };

                // The last entry is the sentinel Custom rather than a URL, and the click handler
                // checks for it.
                final String[] hostUrls = new String[]{
                        "https://www.petcare.example",
                        "https://stable.webapp.petcarestaging.example",
                        "https://staging-mobile-release.webapp.petcarestaging.example",
                        "https://staging-marketplace.webapp.petcarestaging.example",
                        "https://staging-marketplace-2.webapp.petcarestaging.example",
                        "https://staging-sitespeed.petcare-cdn-staging.example",
                        "https://staging-dts.webapp.petcarestaging.example",
                        "https://staging-recurring-qa.webapp.petcarestaging.example",
                        "https://staging-growth.webapp.petcarestaging.example",
                        "https://staging-mobile.webapp.petcarestaging.example",
                        "https://staging-payments.webapp.petcarestaging.example",
                        "https://staging-trust-safety-1.webapp.petcarestaging.example",
                        "https://staging-international-1.webapp.petcarestaging.example",
                        "https://staging-grooming.webapp.petcarestaging.example",
                        "https://staging-ondc-dev.webapp.petcarestaging.example",
                        "https://staging-ondc-qa.webapp.petcarestaging.example",
                        "https://staging-boarding-daycare.webapp.petcarestaging.example",
                        "https://staging-communications.webapp.petcarestaging.example",
                        "http://petcare-local.example:8001",
                        "http://10.0.2.2:8001", // this is the local host and supposedly the address to use from Android Simulator.
                        "Custom"
                };

                new AlertDialog.Builder(self)
                        .setTitle("Change Host")
                        .setItems(hostDisplayNames, (dialog, which) -> {
                            dialog.dismiss();
                            final String newHost = hostUrls[which];

                            // Case-insensitive match against the host in use; picking it again
                            // only shows a toast, so no logout or restart happens.
                            if (newHost.equalsIgnoreCase(HttpClient.API_SCHEME_AND_HOST)) {
                                Toast.makeText(SettingsActivity.this, "Already using " + newHost, Toast.LENGTH_SHORT).show();
                                return;
                            }

                            // The sentinel opens the free-form dialog instead of being applied as
                            // a host.
                            if (newHost.equals("Custom")) {
                                showCustomHostDialog();
                            } else {
                                applyNewHostAndLogout(newHost);
                            }
                        })
                        .setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.cancel())
                        .show();

                return true;
            }
        });

        // Shows the host in use as the row summary when the screen is built; it is not refreshed
        // while this activity stays open.
        findPreference("api_host").setSummary("Current Host: " + HttpClient.API_SCHEME_AND_HOST);

        //Retrieve the classic socket factory
        final SSLSocketFactory classicFactory = (SSLSocketFactory) SSLSocketFactory.getDefault();
        // Two stress rows run the same check with different SSL socket factories: the platform
        // default, which handshakes through startHandshake, and ThreadSafeSSLSocketFactory, which
        // opens and handshakes in one call. Each call connects to a staging host on port 443,
        // reads the session and closes.
        setupNetHammer("test_network", handler, () -> {
            final SSLSocket socket = (SSLSocket) classicFactory.createSocket("staging.petcare.example", 443);
            socket.startHandshake();
            socket.getSession();
            socket.close();
            // The socket is returned only to satisfy Callable; it is already closed by then.
            return socket;
        });

        // Created once per screen build and shared by every worker of every run, which is what
        // exercises it from many threads at once.
        final ThreadSafeSSLSocketFactory safeFactory = new ThreadSafeSSLSocketFactory();
        setupNetHammer("test_network_safe", handler, () -> {
            final SSLSocket socket = safeFactory.openAndHandshake("staging.petcare.example", 443);
            socket.getSession();
            socket.close();
            return socket;
        });

        //Add a preference for hard-exit.
        Preference shutdownApp = findPreference("shutdown_app");
        // killProcess ends this process at once, without lifecycle callbacks such as onDestroy.
        shutdownApp.setOnPreferenceClickListener(preference -> {
            //Hard-exit app.
            android.os.Process.killProcess(android.os.Process.myPid());
            return true;
        });

        Preference styleGuide = findPreference("sg_screen");
        styleGuide.setOnPreferenceClickListener(preference -> {

            // Open StyleGuide Activity.
            Intent newIntent = new Intent(this, StyleGuideHomeActivity.class);
            startActivity(newIntent);
            return true;
        });

        /*
         * Api Key Login.
         */
        Preference apiKeyLogin = findPreference("api_key_login");
        // Expects username/key text, which is trimmed and appended to the authorize deep link;
        // sample-user/abc gives an authorize link with those two path segments. CLEAR_TOP is set,
        // and this activity finishes before the view intent starts.
        apiKeyLogin.setOnPreferenceClickListener(preference -> {

            final EditText edittext = new EditText(self);
            edittext.setTextAppearance(self, R.style.Body1);
            edittext.setHint("username/key, e.g. sample-user/abc12...");

            new AlertDialog.Builder(self)
                    .setTitle("Login via API Key")
                    .setView(edittext)
                    .setPositiveButton(android.R.string.ok, (dialog, whichButton) -> {
                        dialog.dismiss();

                        Uri loginUrl = Uri.parse("rover://authorize/" + edittext.getText().toString().trim());
                        Intent intent = new Intent(Intent.ACTION_VIEW, loginUrl);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        finish();
                        startActivity(intent);
                    })
                    .setNegativeButton(android.R.string.cancel, (dialog, whichButton) -> dialog.cancel())
                    .show();
            return true;
        });

        /*
         * React Native demo
         */
        Preference reactNativeDemo = findPreference("react_native_demo");
        reactNativeDemo.setOnPreferenceClickListener(preference -> {
            Intent intent = new Intent(SettingsActivity.this, ReactNativeActivity.class);
            intent.putExtras(new Bundle());
            startActivity(intent);
            return true;
        });

        /*
         * Fixture Data pages
         */
        Preference fixtureDataPage = findPreference("fixture_data");
        fixtureDataPage.setOnPreferenceClickListener(preference -> {
            // Opens the fixture template page on whichever host is currently in use, so it follows
            // host changes.
            webViewLauncher.showRoverWebsite(HttpClient.API_SCHEME_AND_HOST + "/f/templates/");
            return true;
        });

        /*
         * Staging access login page
         */
        Preference cfAccess = findPreference("cf_access");
        cfAccess.setOnPreferenceClickListener(preference -> {
            // Opens a fixed staging login page in the in-app web view.
            webViewLauncher.showRoverWebsite("https://mobile-login.webapp.petcarestaging.example/");
            return true;
        });
    }

    /**
     * Wires the location-tracking test rows around one history session. Start and stop control
     * WalkTrackingService for that session, a local broadcast updates the start-row summary and
     * list, view shows the events, and checkSettings reports location service state.
     */
    private void addTrackingSettings() {
        final Preference checkSettings = findPreference("testing_check_settings");
        final Preference start = findPreference("testing_location_start");
        final Preference stop = findPreference("testing_location_stop");
        final Preference view = findPreference("testing_location_view");

        //Retrieve location history for this test session to display
        final LocationHistory history = RoverApplication.component(this).locationHistory();
        // The same URI names the session for LocationHistory and WalkTrackingService, and its
        // testing scheme is what the receiver filter matches.
        final Uri id = Uri.parse("testing://location");

        //Prepare broadcast receiver.
        final LocalBroadcastManager manager = LocalBroadcastManager.getInstance(this);

        // Present location history as a list.
        final ArrayAdapter<LocationEvent> adapter = new ArrayAdapter<LocationEvent>(this,
                android.R.layout.simple_list_item_2, android.R.id.text1,
                history.listForSession(id)) {
            // Uses the two-line platform layout: the first line is ArrayAdapter's default, the
            // item's toString(), and the second is overwritten with the event time in short
            // date-with-time form.
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);

                LongDate date = getItem(position).time;
                TextView t2 = view.findViewById(android.R.id.text2);
                t2.setText(uiDates.format(date, DisplayFormat.DateShortWithTime));
                return view;
            }
        };

        /* Receive location updates */
        stop.setEnabled(true);
        // Each broadcast rewrites the start-row summary from the location extra and the adapter
        // count, re-enables stop, then reloads the list from history. The count is read as the
        // adapter stands when the broadcast arrives, before the reload.
        locationbroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                start.setSummary(getString(R.string.X_at_Y,
                        intent.getSerializableExtra("location").toString(),
                        adapter.getCount()));

                stop.setEnabled(true);

                // Change notification is switched off while clearing and refilling, so the list
                // view is told of the change once instead of twice.
                adapter.setNotifyOnChange(false);
                adapter.clear();
                adapter.addAll(history.listForSession(id));
                adapter.setNotifyOnChange(true);
                adapter.notifyDataSetChanged();
            }
        };

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.eltatra.android.location.WalkTrackingService.ACTION_LOCATION_TRACKING");
        // With a data scheme in the filter, only intents whose data URI uses the testing scheme
        // match, so broadcasts for other tracking sessions are ignored.
        filter.addDataScheme("testing");
        // LocalBroadcastManager keeps delivery within this process; both receivers registered in
        // this method are removed in onDestroy.
        manager.registerReceiver(locationbroadcastReceiver, filter);

        settingsBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                handleLocationSettings(intent);
            }
        };

        start.setOnPreferenceClickListener(preference -> {

            final String TESTING_CHANNEL_ID = getString(R.string.channel_sdv_id);

            // From Android O a notification must name an existing channel, so the channel is
            // created first; creating a channel that already exists is allowed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                int importance = NotificationManager.IMPORTANCE_DEFAULT;
                NotificationChannel channel = new NotificationChannel(TESTING_CHANNEL_ID, "Petcare Channel", importance);
                channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

                NotificationManager newNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                newNotificationManager.createNotificationChannel(channel);
            }

            // The notification, whose tap reopens this screen, is handed to the service together
            // with the session id when tracking starts.
            Notification notification = new NotificationCompat.Builder(this, getString(R.string.channel_sdv_id))
                    .setSmallIcon(R.drawable.ic_notify_location)
                    .setColor(getResources().getColor(R.color.green_600))
                    .setContentTitle("Location Updates")
                    .setContentText("Testing Tracking")
                    .setContentIntent(PendingIntent.getActivity(this, 0, new Intent(this, SettingsActivity.class), 0))
                    .setPriority(NotificationCompat.PRIORITY_MAX)
                    .build();

            WalkTrackingService.Companion.startTracking(this, id, notification);
            return true;
        });

        // Stop ends tracking only for this session id.
        stop.setOnPreferenceClickListener(preference -> {
            WalkTrackingService.Companion.stopTracking(this, id);
            return true;
        });

        checkSettings.setOnPreferenceClickListener(preference -> {
            WalkTrackingService.Companion.checkSettings(this);
            return true;
        });

        // checkSettings results come back as a local broadcast and are turned into toasts by
        // handleLocationSettings.
        final IntentFilter settingsFilter = new IntentFilter();
        settingsFilter.addAction("com.eltatra.android.location.WalkTrackingService.ACTION_CHECK_SETTINGS");
        manager.registerReceiver(settingsBroadcastReceiver, settingsFilter);

        // Shows the adapter in a dialog where tapping a row does nothing; Clear empties both the
        // stored session and the displayed list.
        view.setOnPreferenceClickListener(preference -> {

            new AlertDialog.Builder(this)
                    .setTitle("History")
                    .setAdapter(adapter, (dialog, which) -> {
                    })
                    .setNeutralButton("Clear", (dialog, which) -> {
                        history.resetSession(id);
                        adapter.clear();
                    })
                    .show();
            return true;
        });
    }

    /**
     * Both rows mark every visit unread again; the first then also tries to show the visit popup,
     * using the country configuration for the current key.
     */
    private void addVisitPopupSettings() {
        // Should Show Visit Popup
        Preference showVisitPopup = findPreference("testing_show_visit_popup");
        // Marking visits unread first gives the popup check unread visits to act on.
        showVisitPopup.setOnPreferenceClickListener(preference -> {

            // Mark all visits as unread
            data.markAllVisitsAsUnread();

            // Try to show the visit popup
            VisitPopupDialog.showIfAnyUnread(SettingsActivity.this, getCountryConfig(), reportCardDataClient);

            return true;
        });

        // Clear Last Visit Viewed
        Preference clearLastViewedVisit = findPreference("testing_clear_last_visit_viewed");
        clearLastViewedVisit.setOnPreferenceClickListener(preference -> {

            data.markAllVisitsAsUnread();

            return true;
        });
    }

    /**
     * Created on first use by getDelegate and then reused for the whole activity lifetime.
     */
    private AppCompatDelegate mDelegate;
    /**
     * Lazy, since the delegate is first needed in onCreate and every forwarding override below
     * must share this one instance; the null means no AppCompat callback is supplied.
     */
    private AppCompatDelegate getDelegate() {
        if (mDelegate == null) {
            mDelegate = AppCompatDelegate.create(this, null);
        }
        return mDelegate;
    }

    /**
     * Forwarded so added views go into the delegate's content area like the setContentView
     * variants.
     */
    @Override
    public void addContentView(View view, ViewGroup.LayoutParams params) {
        getDelegate().addContentView(view, params);
    }

    /**
     * Injection happens here, the earliest hook with a context, so injected fields are ready
     * before onCreate and before any preference is built.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // Must come before the next line, which reads the injected apiKeyProvider and config.
        RoverApplication.component(this).inject(this);
        webViewLauncher = new WebViewLauncher(this, apiKeyProvider, config);
    }

    /**
     * Get the country configuration given the country in the API key
     *
     * @return CountryConfiguration
     */
    public CountryConfiguration getCountryConfig() {
        // Returns whatever the country configuration lookup gives for the current key, which may
        // be null; the terms-of-service row checks for that.
        return config.getCountryConfig().getCountryConfigurationFromApiKey(data.getApiKey());
    }

    /**
     * The inflater comes from the delegate so menus are inflated with AppCompat behavior.
     */
    @Override
    public MenuInflater getMenuInflater() {
        return getDelegate().getMenuInflater();
    }

    /**
     * Maps the failure extra to a toast. A missing extra reads as -1 and falls to the generic
     * failure message unless one of the two constants is -1.
     */
    private void handleLocationSettings(Intent intent) {

        int status = intent.getIntExtra("failure", -1);
        switch (status) {
            case WalkTrackingService.SETTINGS_NOT_ENABLED:
                Toast.makeText(this, "Location services NOT enabled", Toast.LENGTH_SHORT).show();
                break;
            case WalkTrackingService.SETTINGS_AVAILABLE:
                Toast.makeText(this, "Location services are enabled", Toast.LENGTH_SHORT).show();
                break;
            default:
                Toast.makeText(this, "Location service failure", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Forwarded so the delegate rebuilds its own menu.
     */
    @Override
    public void invalidateOptionsMenu() {
        getDelegate().invalidateOptionsMenu();
    }

    /**
     * Shaped like a click listener: shows the primer and returns true to mark the click handled.
     */
    private boolean comingFromDogBuddyPrimer(Preference preference) {
        OnBoardingPrimer.createComingFromDogBuddyPrimer(SettingsActivity.this).show();
        return true;
    }

    /**
     * Delegates sign-out to the LoginHelper from the application component.
     */
    public void logout() {
        RoverApplication.component(this).loginHelper().logout();
    }

    /**
     * Configuration changes reach the delegate after the superclass has handled them.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        getDelegate().onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The view factory and the delegate's onCreate run before super.onCreate so AppCompat's
        // inflation hooks are in place before any view is created.
        getDelegate().installViewFactory();
        getDelegate().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        // The up arrow is shown only when the platform action bar exists.
        setDisplayHomeAsUpEnabled();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes pending base-URL subscriptions so their callbacks cannot open a web view after
        // destruction.
        compositeDisposable.clear();
        getDelegate().onDestroy();
        // Receivers are unregistered only if set, because the testing section that registers them
        // is built only in testing mode.
        if (locationbroadcastReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(locationbroadcastReceiver);
            locationbroadcastReceiver = null;
        }
        if (settingsBroadcastReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(settingsBroadcastReceiver);
            settingsBroadcastReceiver = null;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case android.R.id.home:
                // navigateUpFromSameTask relies on a parent activity declared for this activity in
                // the manifest.
                NavUtils.navigateUpFromSameTask(this);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        // The delegate gets its post-create call before the superclass; the preference tree is
        // built only after both, when injection and the delegate are ready.
        getDelegate().onPostCreate(savedInstanceState);
        super.onPostCreate(savedInstanceState);

        // The footer is added after the whole tree, so it stays last on the screen.
        setupSimplePreferencesScreen();
        Preference txt = new Preference(this);
        txt.setLayoutResource(R.layout.settings_footer);
        getPreferenceScreen().addPreference(txt);
    }


    /**
     * Forwarded after the superclass so the delegate can finish its own resume work.
     */
    @Override
    protected void onPostResume() {
        super.onPostResume();
        getDelegate().onPostResume();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sends a page view each time the screen comes back to the foreground, not only on
        // creation.
        AnalyticEvent.sendPageView("settings", "more");
    }

    @Override
    protected void onStop() {
        super.onStop();
        getDelegate().onStop();
    }

    /**
     * Title changes are mirrored to the delegate so its action bar shows the same title.
     */
    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        getDelegate().setTitle(title);
    }

    /**
     * Shows a progress dialog and asks LoginHelper to refresh with the given rule; the dialog
     * stays up until the helper's completion callback dismisses it.
     */
    void refresh(final LoginHelper.RefreshRule rule) {
        final ProgressDialog dialog = AsyncTaskWithDialog.createProgressDialog(this);
        dialog.setMessage("Refreshing...");
        dialog.show();
        RoverApplication.component(this).loginHelper().refresh(rule, () -> dialog.dismiss());
    }

    private void setDisplayHomeAsUpEnabled() {
        ActionBar actionBar = getActionBar();
        if(actionBar != null)
            actionBar.setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Each of the four rows passes a different LoginHelper.RefreshRule to refresh; the last also
     * marks the stored API key dirty first.
     */
    private void setRefreshPreferences() {

        Preference refresh_passive = findPreference("test_refresh_passive");
        refresh_passive.setOnPreferenceClickListener(preference -> {
            refresh(LoginHelper.RefreshRule.SKIP_NETWORK_CALL_IF_RECENT);
            return true;
        });

        // Normal refresh
        Preference refresh_cached = findPreference("test_refresh_normal");
        refresh_cached.setOnPreferenceClickListener(preference -> {
            refresh(LoginHelper.RefreshRule.NORMAL);
            return true;
        });

        // Full refresh
        Preference refresh_full = findPreference("test_refresh_full");
        refresh_full.setOnPreferenceClickListener(preference -> {
            refresh(LoginHelper.RefreshRule.DOWNLOAD_ALL);
            return true;
        });

        // Refresh with dirty api key
        Preference refresh_api_key = findPreference("test_refresh_api_key");
        refresh_api_key.setOnPreferenceClickListener(preference -> {

            // Does nothing when logged out. Otherwise the key is marked dirty and written back
            // through the test setter before a full download, so the refresh starts from a dirty
            // key.
            ApiKey key = data.getApiKey();
            if (key == null) {
                return true;
            }
            key.markDirty();
            data.testSetApiKey(key);

            refresh(LoginHelper.RefreshRule.DOWNLOAD_ALL);
            return true;
        });
    }

    /**
     * Every setContentView variant forwards to the delegate so AppCompat installs the content
     * inside its own decor.
     */
    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        getDelegate().setContentView(layoutResID);
    }

    /**
     * Wires a stress-test row: one click starts 100 worker threads, each running test 10 times,
     * while a dialog shows live counts of active, successful and failed workers.
     */
    private void setupNetHammer(String id, final Handler handler, final Callable<SSLSocket> test) {
        Preference netHammerWildcard = findPreference(id);
        netHammerWildcard.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

            @Override
            public boolean onPreferenceClick(Preference preference) {
                // Any Throwable from starting the run is swallowed, and the click is then reported
                // as not handled.
                try {
                    return unsafeOnPreferenceClick();
                } catch (Throwable e) {
                    return false;
                }
            }

            public boolean unsafeOnPreferenceClick() throws NoSuchAlgorithmException {
                final com.eltatra.android.ui.settings.SettingsActivity self = SettingsActivity.this;
                // Index 0 counts running workers, 1 workers whose 10 calls all succeeded, and 2
                // workers that hit an exception; atomics because all workers update them at once.
                final AtomicInteger[] state = new AtomicInteger[]{new AtomicInteger(0), new AtomicInteger(0), new AtomicInteger(0)};

                final AlertDialog dialog = new AlertDialog.Builder(self)
                        .setTitle("Network API Stress Test")
                        .setMessage(String.format(Locale.getDefault(), "Active %d\nSuccess %d\nFailed %d", state[0].get(), state[1].get(), state[2].get()))
                        .create();
                dialog.show();

                // The 100 workers are started from a separate thread so creating them does not
                // block the UI; the list keeps them but nothing joins them.
                new Thread(() -> {

                    Runnable request = () -> {
                        state[0].incrementAndGet();
                        try {
                            // A worker stops at its first exception, so it counts as one failure
                            // however many of its calls had succeeded before.
                            for (int j = 0; j < 10; j++) {
                                test.call();
                            }
                            state[1].incrementAndGet();
                        } catch (Exception e) {
                            state[2].incrementAndGet();
                            Log.e("PetcareNetHammer", e.getMessage(), e);
                        }
                        // Runs after both success and failure, so the active count drops back to 0
                        // once all workers finish.
                        state[0].decrementAndGet();
                    };
                    final List<Thread> tasks = new ArrayList<>();
                    // Exactly 100 workers per click; the completion test in the refresh loop
                    // depends on that number.
                    while (tasks.size() < 100) {
                        final Thread worker = new Thread(request);
                        worker.start();
                        tasks.add(worker);
                    }
                }).start();

                // Refresh the counters periodically until all workers are done.
                final Runnable update = new Runnable() {
                    @Override
                    public void run() {
                        // Stops polling once the dialog is no longer showing, for example after it
                        // has been cancelled by a tap outside it.
                        if (!dialog.isShowing()) return;
                        dialog.setMessage(String.format(Locale.getDefault(), "Active %d\nSuccess %d\nFailed %d", state[0].get(), state[1].get(), state[2].get()));

                        // Each worker adds exactly one to success or failure, so a total of 100
                        // means all are done; 96 successes and 4 failures close the dialog.
                        if (state[1].get() + state[2].get() >= 100) {
                            dialog.dismiss();
                            return;
                        }
                        // Otherwise it reschedules itself on the main-thread handler every 100 ms.
                        handler.postDelayed(this, 100);
                    }
                };
                // The first refresh runs at once on the calling thread; later ones come from the
                // handler.
                update.run();

                return true;

            }
        });
    }

    /**
     * Builds the settings preference screen.
     */
    @SuppressWarnings("deprecation")
    private void setupSimplePreferencesScreen() {

        // Starts from an empty root that addScreen then fills section by section; it has to be set
        // before the first addScreen call.
        PreferenceManager manager = getPreferenceManager();
        final PreferenceScreen root = manager.createPreferenceScreen(this);
        setPreferenceScreen(root);
        addScreen(R.string.pref_header_general, R.xml.pref_general);

        // Account settings link.
        Preference account = findPreference("account_settings");
        account.setOnPreferenceClickListener(preference -> {
            // Each tap subscribes anew to the base URLs; results are observed on the main thread
            // because they open a web view, and the subscription is kept for disposal in
            // onDestroy.
            compositeDisposable.add(client.getBaseUrls().observeOn(roverSchedulers.mainThread())
                    .subscribe(baseUrl -> {
                        // The profile settings address is looked up by its constant on each tap
                        // rather than stored.
                        String url = baseUrl.getConstants().get("PROFILE_SETTINGS");
                        webViewLauncher.showRoverWebsite(url);
                        new com.eltatra.android.tracking.AnalyticEvent(com.eltatra.android.tracking.AnalyticEvent.Type.Account_Settings).send();
                    }));
            return true;
        });


        //Log out preference.
        final Preference logout = findPreference("logout");
        // Without an API key the row is disabled; otherwise a tap disables it first so a second
        // tap cannot start another logout.
        if (data.getApiKey() == null) {
            logout.setEnabled(false);
        } else {
            logout.setOnPreferenceClickListener(preference -> {
                logout.setEnabled(false);
                logout();
                return true;
            });
        }


        // When not logged in, the account and logout rows are taken off the root screen
        // altogether.
        if (!data.isLoggedIn()) {
            getPreferenceScreen().removePreference(account);
            getPreferenceScreen().removePreference(logout);
        }

        final Preference appDetails = findPreference("version");
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            // The summary reads versionName - versionCode - release, for example 5.2 - 512 -
            // release; a failed package lookup shows Unknown instead.
            appDetails.setSummary(info.versionName + " - " + info.versionCode + " - release");
        } catch (PackageManager.NameNotFoundException e) {
            appDetails.setSummary("Unknown");
        }

        Preference tos = findPreference("terms_of_service");
        // The terms address comes from the country configuration when the configuration, its urls
        // and the terms URL are all present; otherwise a fixed default is used.
        CountryConfiguration countryConfiguration = getCountryConfig();
        if (countryConfiguration != null
                && countryConfiguration.getUrls() != null
                && countryConfiguration.getUrls().getTermsOfServiceUrl() != null) {
            tos.setSummary(countryConfiguration.getUrls().getTermsOfServiceUrl());
        } else {
            tos.setSummary("https://www.petcare.example/tos/");
        }

        // The summary doubles as the URL, so a tap opens whatever the summary holds at that
        // moment.
        tos.setOnPreferenceClickListener(preference -> {
            webViewLauncher.showRoverWebsite(tos.getSummary().toString());
            return true;
        });


        Preference privacy = findPreference("privacy");
        // Same summary-as-URL rule, but this summary is not set in code, so it has to come from
        // the XML.
        privacy.setOnPreferenceClickListener(preference -> {
            webViewLauncher.showRoverWebsite(privacy.getSummary().toString());
            return true;
        });


        // show environment (test only)
        if (config.isEnabled(FeatureFlag.SHOW_TEST_MENU)) {
            // With test mode on, the whole testing section is added; otherwise the version row
            // becomes a hidden switch, and a host that is not production is shown read-only.
            addTestingSettings();
        } else {
            final Preference version = findPreference("version");
            version.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

                // Kept so each new toast cancels the previous one instead of queuing behind it.
                private Toast toast;
                // Lives as long as this listener, which is recreated with the screen; it is never
                // reset, so every tap from the tenth on enables testing mode again.
                private int clickCount = 0;

                private void doToast(int resId) {
                    if (toast != null) {
                        toast.cancel();
                    }
                    toast = Toast.makeText(SettingsActivity.this, resId, Toast.LENGTH_SHORT);
                    toast.show();
                }

                @Override
                public boolean onPreferenceClick(Preference preference) {

                    clickCount += 1;
                    // Reaching ten taps enables testing mode and restarts the activity, which
                    // rebuilds the screen with the testing section.
                    if (clickCount >= 10) {
                        doToast(R.string.testing_mode_enabled);
                        updateTestingModeAndReloadActivity(true);
                    }
                    return true;
                }
            });

            if (!api.isSetToProduction()) {
                // pref_environment is added under the testing header; its row shows the current
                // host, and tapping it only explains that test mode is needed to switch.
                addScreen(R.string.pref_header_testing, R.xml.pref_environment);

                Preference e = findPreference("environment");
                e.setSummary(HttpClient.API_SCHEME_AND_HOST);
                e.setOnPreferenceClickListener(preference -> {
                    Toast.makeText(SettingsActivity.this, "Enable test mode to switch environments", Toast.LENGTH_SHORT).show();
                    return true;
                });
            }

        }
    }

    /**
     * Shows a toast, stores the SHOW_TEST_MENU override and asks the application delegate to
     * refresh API-layer data; it does not rebuild this screen, which
     * updateTestingModeAndReloadActivity does.
     */
    public void updateTestingMode(final Context context, final boolean enabled) {
        // update testing mode & display a pop-up
        if (enabled) {
            Toast.makeText(context, R.string.testing_mode_enabled, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(context, R.string.testing_mode_disabled, Toast.LENGTH_SHORT).show();
        }

        // The value is written as an override of SHOW_TEST_MENU, the flag
        // setupSimplePreferencesScreen checks when choosing which sections to build.
        config.overrides().set(FeatureFlag.SHOW_TEST_MENU, enabled);

        RoverApplication.delegate.updateApiLayerData();
    }

    /**
     * Finishes and starts a fresh instance because the preference tree is built only once, in
     * onPostCreate, so a restart is what makes the new flag value take effect on screen.
     */
    private void updateTestingModeAndReloadActivity(final boolean enabled) {
        updateTestingMode(this, enabled);

        // Restart the activity so the preference screen is rebuilt
        this.finish();
        this.startActivity(new Intent(getApplicationContext(), SettingsActivity.class));
    }

    @Override
    public void setContentView(View view) {
        getDelegate().setContentView(view);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        getDelegate().setContentView(view, params);
    }
}
