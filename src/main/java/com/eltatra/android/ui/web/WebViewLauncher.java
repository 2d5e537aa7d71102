/*
 * Builds the intents that open web content, either in the in-app WebViewActivity or in an external
 * browser. showEmbedded returns a Builder whose setters each add one extra to the same intent; the
 * caller must call build() and start it. showRoverWebsite and startExternalWebIntent start their
 * activity immediately. The API key is read from its provider only when an external rover-domain
 * https link is opened.
 */
package com.eltatra.android.ui.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.eltatra.android.R;
import com.eltatra.android.config.Config;
import com.eltatra.android.ui.web2.WebViewActivity;
import com.eltatra.api.http.HttpClient;
import com.eltatra.api.models.ApiKey;

import javax.inject.Inject;
import javax.inject.Provider;

public class WebViewLauncher {

  /**
   * Extra keys read by the activity that shows the page; each Builder setter writes one of them.
   */
  public static final String EXTRA_DIALOG = "dialog";
  public static final String EXTRA_URL = "url";
  public static final String EXTRA_TITLE = "title";
  public static final String EXTRA_SHOW_NAV_CONTROLS = "show_nav_controls";
  public static final String EXTRA_URL_BEHAVIOR = "urlBehavior";
  public static final String EXTRA_BLOCKING = "blocking";

  /**
   * Putting this session key in the intent, even with a null binder, asks a browser that supports
   * Custom Tabs to open the link as a tab.
   */
  private static final String EXTRA_CUSTOM_TABS_SESSION
      = "android.support.customtabs.extra.SESSION";
  private static final String EXTRA_CUSTOM_TABS_TOOLBAR_COLOR
      = "android.support.customtabs.extra.TOOLBAR_COLOR";

  private final Activity activity;
  /**
   * A provider, so the key is fetched only when startExternalWebIntent needs it rather than when
   * the launcher is created.
   */
  private final Provider<ApiKey> apiKey;
  private final Config config;

  @Inject
  public WebViewLauncher(
      Activity activity,
      Provider<ApiKey> apiKey,
      Config config) {
    this.activity = activity;
    this.apiKey = apiKey;
    this.config = config;
  }

  private static void setupChromeTab(Context context,
      Intent intent,
      @Nullable ApiKey apiKey) {
    Bundle session = new Bundle();
    // The extra only needs to be present, so a null binder is enough.
    session.putBinder(EXTRA_CUSTOM_TABS_SESSION, null);

    intent.putExtra(EXTRA_CUSTOM_TABS_TOOLBAR_COLOR,
            context.getResources().getColor(R.color.green_600));

    Bundle headers = new Bundle();
    headers.putString("X-Mobile-Embedded", "1");
    if (apiKey != null) {
      headers.putString("Authorization", HttpClient.authorizationHeader(apiKey));
    }
    // Extra headers for the browser to send with the request; Authorization is included only when
    // a key was passed in.
    intent.putExtra("com.android.browser.headers", headers);
    intent.putExtras(session);
  }

  public Builder showEmbedded(String url) {
    Builder b = new Builder();

    b.intent = new Intent(activity, WebViewActivity.class);
    b.intent.putExtra(EXTRA_URL, url);
    // Embedded views follow rover URLs by default; setUrlBehavior can replace this.
    b.intent.putExtra(EXTRA_URL_BEHAVIOR, RoverUrlBehavior.FOLLOW_ROVER_URLS);

    return b;
  }

  public void showRoverWebsite(String relativeUrl) {
    Builder b = new Builder();

    b.intent = new Intent(activity, WebViewActivity.class);
    // Starts at once without a URL behavior extra, unlike showEmbedded.
    b.intent.putExtra(EXTRA_URL, relativeUrl);

    activity.startActivity(b.build());
  }

  public void startExternalWebIntent(String relativeUrl) {
    Uri uri = Uri.parse(relativeUrl);
    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
    // The key is sent only over https and only to hosts accepted by isRoverDomain; an http link or
    // another host gets the headers bundle without Authorization.
    boolean sendKey = "https".equals(uri.getScheme()) && WebTransport.isRoverDomain(uri);
    setupChromeTab(activity, intent, sendKey ? apiKey.get() : null);
    activity.startActivity(intent);
  }

  /**
   * Its intent is assigned by the outer launcher methods; each setter adds an extra and returns
   * this so calls can be chained before build().
   */
  public static class Builder {

    private Intent intent;

    public Builder showAsBlocking() {
      intent.putExtra(EXTRA_BLOCKING, true);
      return this;
    }

    public Builder setUrlBehavior(RoverUrlBehavior urlBehavior) {
      intent.putExtra(EXTRA_URL_BEHAVIOR, urlBehavior);
      return this;
    }

    public Builder showAsDialog() {
      intent.putExtra(EXTRA_DIALOG, true);
      return this;
    }

    public Builder setTitle(String title) {
      intent.putExtra(EXTRA_TITLE, title);
      return this;
    }

    public Builder showNavControls() {
      intent.putExtra(EXTRA_SHOW_NAV_CONTROLS, true);
      return this;
    }

    /**
     * Returns the same intent instance, so later setter calls on this builder still change it.
     */
    public Intent build() {
      return intent;
    }
  }
}
