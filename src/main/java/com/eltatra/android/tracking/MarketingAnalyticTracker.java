/*
 * Stores the query parameters of a marketing link in a private SharedPreferences file so they can
 * be read back later as a string map. A MarketingAnalytics event replaces the stored set with the
 * new link's parameters plus the full URL and then asks DeviceHelper to post device info if data
 * changed. Logout clears the file.
 */
package com.eltatra.android.tracking;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import com.eltatra.android.gcm.DeviceHelper;
import com.eltatra.api.LogManager;

import java.util.Map;
import java.util.Set;

public class MarketingAnalyticTracker extends AnalyticEventLogger {

  /**
   * Name of the private preferences file shared by getValues, onLogout and onNewEvent.
   */
  private static final String PREFS_FILE = "marketanalytics";

  public static final String PROMO_BODY = "promo_body";
  public static final String PROMO_CODE = "promo_code";
  public static final String PROMO_TITLE = "promo_title";

  private final Context context;
  private final DeviceHelper deviceHelper;

  public MarketingAnalyticTracker(Context context, DeviceHelper deviceHelper) {
    this.context = context;
    this.deviceHelper = deviceHelper;
  }

  public Map<String,String> getValues() {
    final SharedPreferences prefs = context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
    // Unchecked cast. Every entry written by this class is a string, so values read back match the
    // declared type.
    return (Map<String, String>)prefs.getAll();
  }

  @Override
  public void onLogout() {
    final SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE).edit();

    editor.clear();
    editor.apply();
  }

  @Override
  public void onNewEvent(AnalyticEvent analyticEvent) {
    if (analyticEvent.getType() == AnalyticEvent.Type.MarketingAnalytics) {
      final String uri = analyticEvent.getStringExtra("uri");

      try {
        final SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE).edit();

        // Clearing first means a new link fully replaces the previous link's parameters instead of
        // merging with them.
        editor.clear();

        final Uri _uri = Uri.parse(uri);
        final Set<String> parameters = _uri.getQueryParameterNames();

        for (String parameter: parameters) {
          // For example, "?utm_source=a&_external_=1" stores utm_source=a and drops _external_.
          if (!"_external_".equals(parameter)) {
            editor.putString(parameter, _uri.getQueryParameter(parameter));
          }
        }

        // Written after the loop, so a query parameter that is itself named original_url is
        // overwritten by the full URL.
        editor.putString("original_url", uri);

        editor.apply();
      } catch (Exception e) {
        LogManager.Remote.send("bad_utm_params", e);
      }

      // Runs whether or not the parameters were stored.
      this.deviceHelper.postDeviceInfoIfDataChanged();
    }
  }
}
