/*
 * Forwards app analytics events to the Kochava tracker. The constructor configures the tracker
 * with an app GUID, taken from resources only when the app was installed from the market.
 * `onNewEvent` filters events through a static type-to-name table, then attaches the user id and
 * email as identity and sends a name. Depending on the type, that name comes from the table, from
 * per-type overrides driven by event extras, or from a feature flag. `logWebEvent` sends the name
 * stored under "kochava_event" in a web JSON payload, and `onLogout` does nothing.
 */
package com.eltatra.android.tracking;

import android.content.Context;

import com.google.common.collect.Maps;
import com.kochava.base.Tracker;
import com.eltatra.android.R;
import com.eltatra.android.RoverApplication;
import com.eltatra.android.config.Config;
import com.eltatra.android.config.FeatureFlag;
import com.eltatra.api.LogManager;
import com.eltatra.api.LoggerMetadata;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class KochavaWrapper implements Trackers.EventTrackingService {

    /**
     * Any event type missing here is ignored by `onNewEvent`, because `containsKey` gates it.
     * Every type handled in the switch must therefore be listed here, even where the switch picks
     * its own name.
     */
    private static Map<AnalyticEvent.Type, String> sEventMap = Maps.newHashMap();

    static {
        sEventMap.put(AnalyticEvent.Type.Signup_Username, "Sign_up");
        sEventMap.put(AnalyticEvent.Type.Signup_Facebook, "Sign_up");

        sEventMap.put(AnalyticEvent.Type.Login_Username, "Sign_in");
        sEventMap.put(AnalyticEvent.Type.Login_Facebook, "Sign_in");

        sEventMap.put(AnalyticEvent.Type.Search, "Service Search Event");
        sEventMap.put(AnalyticEvent.Type.ConfirmBookRequest, "Walker Activated Service 6");
        sEventMap.put(AnalyticEvent.Type.Conv_Create, "Need");

        sEventMap.put(AnalyticEvent.Type.RequestClick, "Walker_Listed_Service_6");
        sEventMap.put(AnalyticEvent.Type.BookIt, "Owner_Booking_Request");
        sEventMap.put(AnalyticEvent.Type.SendMessage, "Searchable");
        sEventMap.put(AnalyticEvent.Type.AcceptRequest, "Activated");

        sEventMap.put(AnalyticEvent.Type.InquiryBook, "On Demand Search Event");
        sEventMap.put(AnalyticEvent.Type.InquiryBookComplete, "On Demand Booking");

        sEventMap.put(AnalyticEvent.Type.Login_Google, "account-sign-in-google");
        sEventMap.put(AnalyticEvent.Type.Signup_Google, "account-sign-up-google");
        sEventMap.put(AnalyticEvent.Type.Login_Apple, "account-sign-in-apple");
        sEventMap.put(AnalyticEvent.Type.Signup_Apple, "account-sign-up-apple");
    }

    private static final String TAG = "KochavaWrapper";
    private static final String KOCHAVA_EVENT = "kochava_event";
    private Config config;

    public KochavaWrapper(Context appContext, Config config) {
        this.config = config;

        // Only market installs report with the GUID from resources; every other install uses a
        // fixed placeholder GUID.
        String appGuid = RoverApplication.wasInstalledFromTheMarket()
                ? appContext.getString(R.string.kochava_app_guid)
                : "YOUR_KOCHAVA_TEST_APP_GUID";

        Tracker.configure(
            new Tracker.Configuration(appContext)
                .setAppGuid(appGuid)
                .setLogLevel(3)
        );
    }

    public static KochavaWrapper newInstance(Context appContext, Config config) {
        return new KochavaWrapper(appContext, config);
    }

    @Override
    public void logWebEvent(JSONObject event) {
        // A null payload, or one without the key, is skipped. A `JSONException` is printed and the
        // event dropped.
        if (event != null && event.has(KOCHAVA_EVENT)) {
            try {
                String action = event.getString(KOCHAVA_EVENT);
                Tracker.sendEvent(new Tracker.Event(action).setName(action));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onNewEvent(AnalyticEvent event) {
        AnalyticEvent.Type eventType = event.getType();

        // Failed events are never sent.
        if (!event.hasFailed() && sEventMap.containsKey(eventType)) {
            String email = LoggerMetadata.getValue("email");
            String userId = LoggerMetadata.getValue("userId");

            // The identity link is set again before every mapped event is sent.
            Tracker.setIdentityLink(new Tracker.IdentityLink().add("id", userId).add("email", email));

            String action = null;
            switch (eventType) {
                // Both signup types share one path. With the flag on they send "Sign up"; with it
                // off they send the table value for `Signup_Facebook`, which is "Sign_up", the
                // same as `Signup_Username`.
                case Signup_Username:
                case Signup_Facebook:
                    if (config.isEnabled(FeatureFlag.ROLLOUT_MARKETING_EVENTS_UPDATES)) {
                        action = "Sign up";
                        break;
                    }
                    action = sEventMap.get(AnalyticEvent.Type.Signup_Facebook);
                    break;
                // The `default` label sits in the middle of the switch, but Java matches by label,
                // not position. Every branch ends in `break`, so nothing falls through.
                default:
                    action = sEventMap.get(event.getType());
                    break;
                case SendMessage:
                    // Only non-requesters send "Searchable". For requesters `action` stays null,
                    // so nothing is sent.
                    if (!event.getBooleanExtra("isRequester")) {
                        action = "Searchable";
                    }
                    break;
                case AcceptRequest:
                    if (!event.getBooleanExtra("isRequester")) {
                        action = "Activated";
                    }
                    break;
                case BookIt:
                    // Requesters send the table's booking name. Everyone else sends
                    // "provider_book_it", which is not in the table.
                    if (event.getBooleanExtra("isRequester")) {
                        action = "Owner_Booking_Request";
                    } else {
                        action = "provider_book_it";
                    }
                    break;

                case Conv_Create:
                    // With the flag on, the event must carry "isNewCustomer"; if it is absent,
                    // `action` stays null and nothing is sent. With the flag off, the table value
                    // "Need" is sent.
                    if (config.isEnabled(FeatureFlag.ROLLOUT_MARKETING_EVENTS_UPDATES)) {
                        if (event.hasExtra("isNewCustomer")) {
                            if (event.getBooleanExtra("isNewCustomer")) {
                                action = "New Customer Need";
                            } else {
                                action = "Repeat Customer Need";
                            }
                        }
                        break;
                    }
                    action = sEventMap.get(event.getType());
                    break;
            }

            // A null `action` means the branch chose to send nothing.
            if (action != null) {
                LogManager.d(TAG, "action: " + action);
                Tracker.sendEvent(new Tracker.Event(action).setName(action));
            }
        }
    }

    @Override
    public void onLogout() {

    }
}
