/*
 * Forwards analytic events and web-originated events to the Facebook app events logger. onNewEvent
 * ensures the SDK is initialized, deferring handling to its init callback if needed, then
 * handleNewEvent maps the event's type and extras to a Facebook event name. Failed events,
 * requester or non-requester cases, and a feature flag can suppress an event or change its name.
 * logWebEvent takes a JSON payload and sends its facebook_event value as the name with every key
 * copied into parameters. Both paths create the AppEventsLogger lazily on first use and share that
 * instance.
 */
package com.eltatra.android.tracking;

import android.content.Context;
import android.os.Bundle;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.google.common.collect.Maps;
import com.eltatra.android.config.Config;
import com.eltatra.android.config.FeatureFlag;
import com.eltatra.android.ui.assignment.owner.InquiryFormData;
import com.eltatra.api.LogManager;
import com.eltatra.api.LoggerMetadata;
import com.eltatra.api.models.Inquiry;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FacebookWrapper implements Trackers.EventTrackingService {
  private static final String TAG = FacebookWrapper.class.getSimpleName();

  /**
   * Key looked up in web event JSON. Its string value becomes the logged event name.
   */
  private static final String FACEBOOK_EVENT = "facebook_event";
  private static final String COMPLETE_REGISTRATION = "Complete Registration";

  private final Context context;
  private Config config;

  /**
   * Null until the first event or web event arrives. Whichever path runs first creates it with the
   * stored context.
   */
  private AppEventsLogger logger;
  /**
   * Fallback name lookup used by the default branch and, when the marketing flag is off, by
   * Conv_Create. A type absent from the map yields null and logs nothing. Entries for types that
   * have their own switch case, such as RequestClick, are not reached from those cases.
   */
  private static Map<AnalyticEvent.Type, String> sEventMap = Maps.newHashMap();

  static {
    sEventMap.put(AnalyticEvent.Type.Signup_Username, "Complete Registration");
    sEventMap.put(AnalyticEvent.Type.Signup_Facebook, "Complete Registration");
    sEventMap.put(AnalyticEvent.Type.Login_Username, "auth-login");
    sEventMap.put(AnalyticEvent.Type.Login_Facebook, "auth-login");
    sEventMap.put(AnalyticEvent.Type.Search, "Search");
    sEventMap.put(AnalyticEvent.Type.RequestClick, "Walker_Listed_Service_6");
    sEventMap.put(AnalyticEvent.Type.ConfirmBookRequest, "Walker_Activated_Service_6");
    sEventMap.put(AnalyticEvent.Type.Conv_Create, "Add To Cart");
    sEventMap.put(AnalyticEvent.Type.Login_Google, "account-sign-in-google");
    sEventMap.put(AnalyticEvent.Type.Signup_Google, "account-sign-up-google");
    sEventMap.put(AnalyticEvent.Type.Login_Apple, "account-sign-in-apple");
    sEventMap.put(AnalyticEvent.Type.Signup_Apple, "account-sign-up-apple");
  }

  public FacebookWrapper(Context context, Config config) {
    this.context = context;
    this.config = config;
  }

  private void handleNewEvent(AnalyticEvent event) {
    if (logger == null) {
      logger = AppEventsLogger.newLogger(context);
    }

    final AnalyticEvent.Type type = event.getType();
    LoggerMetadata.getValue("email");

    final String eventName;
    LoggerMetadata.getValue("userId");
    switch (type) {
      case Signup_Username:
      case Signup_Facebook: {
        // A failed signup logs nothing. A successful one uses the standard Facebook registration
        // name only when the marketing rollout flag is on.
        if (!event.hasFailed()) {
          if (config.isEnabled(FeatureFlag.ROLLOUT_MARKETING_EVENTS_UPDATES)) {
            eventName = "fb_mobile_complete_registration";
          } else {
            eventName = COMPLETE_REGISTRATION;
          }
        } else {
          eventName = null;
        }
        break;
      }
      case Login_Username:
      case Login_Facebook: {
        if (!event.hasFailed()) {
          eventName = "auth-login";
        } else {
          eventName = null;
        }
        break;
      }
      case RequestClick: {
        // The inquiryType extra must be set: switching on a null enum throws NullPointerException.
        final Inquiry.TimeFrame inquiryType = (Inquiry.TimeFrame) event.getSerializableExtra("inquiryType");

        switch (inquiryType) {
          case NOW:
            eventName = "Rover Now - Lead";
            break;

          case LATER:
            eventName = "Rover Later - Lead";
            break;

          case RECURRING:
            eventName = "Rover Recurring - Lead";
            break;

          default:
            eventName = "";
        }
        break;
      }
      case ConfirmBookRequest: {
        final Inquiry.TimeFrame inquiryType = (Inquiry.TimeFrame) event.getSerializableExtra("inquiryType");

        switch (inquiryType) {
          case NOW:
            eventName = "Rover Now - Walker Accept";
            break;

          case LATER:
            eventName = "Rover Later - Walker Accept";
            break;

          case RECURRING:
            eventName = "Rover Recurring - Walker Accept";
            break;

          default:
            eventName = "";
        }
        break;
      }
      case BookIt: {
        // Only the requester side of BookIt is logged, as checkout initiation.
        if (event.getBooleanExtra("isRequester")) {
          eventName = "Initiate Checkout";
        } else {
          eventName = null;
        }
        break;
      }
      case InquiryBook: {
        final InquiryFormData formData = (InquiryFormData) event.getSerializableExtra("inquiryForm");
        String name = "";

        // A time frame outside the three listed cases leaves name as the empty string initialised
        // above.
        switch (formData.getTimeFrame()) {
          case NOW:
            name = "Rover Now Initiate Checkout";
            break;
          case LATER:
            name = "Rover Later Initiate Checkout";
            break;
          case RECURRING:
            name = "Rover Recurring Initiate Checkout";
            break;
        }
        eventName = name;
        break;
      }
      case InquiryBookComplete: {
        final Inquiry.TimeFrame inquiryType = (Inquiry.TimeFrame) event.getSerializableExtra("inquiryType");
        String name = "";

        switch (inquiryType) {
          case NOW:
            name = "Rover Now Purchase";
            break;
          case LATER:
            name = "Rover Later Purchase";
            break;
          case RECURRING:
            name = "Rover Recurring Purchase";
            break;
        }
        eventName = name;
        break;
      }
      case SendMessage: {
        // Unlike BookIt, SendMessage is logged only for the non-requester side.
        if (event.getBooleanExtra("isRequester")) {
          eventName = null;
        } else {
          eventName = "Lead";
        }
        break;
      }
      case AcceptRequest: {
        if (event.getBooleanExtra("isRequester")) {
          eventName = null;
        } else {
          eventName = "Add to Wishlist";
        }
        break;
      }
      case Conv_Create: {
        // With the flag on, an event carrying isNewCustomer is logged immediately with that value
        // as a parameter, and the return skips the shared logging below. Without the extra nothing
        // is logged. With the flag off the map name "Add To Cart" is used.
        if (config.isEnabled(FeatureFlag.ROLLOUT_MARKETING_EVENTS_UPDATES)) {
          if (event.hasExtra("isNewCustomer")) {
            Bundle bundle = new Bundle();
            // The boolean is sent as the text "true" or "false", since the bundle value is a
            // string.
            bundle.putString("isNewCustomer", String.valueOf(event.getBooleanExtra("isNewCustomer")));
            logger.logEvent("fb_mobile_initiated_checkout", bundle);
            return;
          }
          eventName = null;
        } else {
          eventName = sEventMap.get(event.getType());
        }
        break;
      }

      default: {
        eventName = sEventMap.get(event.getType());
      }
    }

    // A null name means the event was deliberately suppressed by one of the cases above.
    if (eventName != null) {
      LogManager.d(TAG, "eventName: " + eventName);
      logger.logEvent(eventName);
    }
  }

  /**
   * Copies every top-level key as a string value, including the facebook_event key itself. If
   * getString throws for a key, that key is still added with a null value.
   */
  private Bundle jsonToBundle(final JSONObject jsonObject) {
    final Bundle bundle = new Bundle();
    final Iterator<String> keysItr = jsonObject.keys();

    while (keysItr.hasNext()) {
      final String key = keysItr.next();
      String value = null;

      try {
        value = jsonObject.getString(key);
      } catch (JSONException e) {
        e.printStackTrace();
      }

      bundle.putString(key, value);
    }

    return bundle;
  }

  public static FacebookWrapper newInstance(Context context, Config config) {
    return new FacebookWrapper(context, config);
  }

  @Override
  public void logWebEvent(JSONObject data) {
    // Payloads without the facebook_event key are ignored before the logger is created.
    if (data == null || !data.has(FACEBOOK_EVENT)) {
      return;
    }

    if (logger == null) {
      logger = AppEventsLogger.newLogger(context);
    }

    String eventName;
    Bundle bundle = null;

    try {
      eventName = data.getString(FACEBOOK_EVENT);
      bundle = jsonToBundle(data);
    } catch (JSONException e) {
      eventName = null;
      e.printStackTrace();
    }

    // bundle is non-null whenever getString succeeded, so in practice this requires only that the
    // event name was read.
    if (eventName != null && bundle != null) {
      logger.logEvent(eventName, bundle);
    }
  }

  @Override
  public void onNewEvent(AnalyticEvent analyticEvent) {
    // If the SDK is not ready, handling is deferred to the init callback. If it is not ready and
    // context is null, the event is dropped.
    if (FacebookSdk.isInitialized()) {
      handleNewEvent(analyticEvent);
    } else if (context != null) {
      FacebookSdk.sdkInitialize(context, () -> handleNewEvent(analyticEvent));
    }
  }

  @Override
  public void onLogout() {
  }
}
