/*
 * Hosts a Cordova web view inside an activity. onCreateView reads the Cordova config plugins and
 * preferences, adds two app plugins, builds a system WebView engine, restores saved Cordova state,
 * loads the "url" extra and inflates the layout around the view. The lifecycle, save-state and
 * activity-result calls are forwarded to the Cordova view and interface, so they depend on
 * onCreateView having run first. The inner Helper, implemented by ActivityHelper, gives engine
 * components activity access, the progress dialog, the toolbar title and the back/forward bar.
 * Page start and finish events pass through it to show or hide progress, update buttons and time
 * renders with devLogger.
 */
package com.eltatra.android.ui.web;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.common.base.Strings;
import com.eltatra.android.R;
import com.eltatra.android.RoverApplication;
import com.eltatra.android.cordova.RoverCordovaPlugin;
import com.eltatra.android.cordova.RoverWhiteListPlugin;
import com.eltatra.android.tracking.DeveloperMetricsLogger;
import com.eltatra.android.tracking.TransactionMetric;
import com.eltatra.android.ui.AsyncTaskWithDialog;
import com.eltatra.android.ui.FontRover;
import com.eltatra.android.ui.Icons;
import com.eltatra.android.ui.app.RoverFragmentHelper;
import com.eltatra.api.LogManager;
import com.eltatra.api.models.ApiKey;

import java.lang.reflect.InvocationTargetException;
import java.net.CookieHandler;
import java.util.ArrayList;

import javax.inject.Inject;

import kotlin.Pair;

import org.apache.cordova.AuthenticationToken;
import org.apache.cordova.ConfigXmlParser;
import org.apache.cordova.CordovaInterfaceImpl;
import org.apache.cordova.CordovaPreferences;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.CordovaWebViewImpl;
import org.apache.cordova.PluginEntry;

public class WebFragmentDelegate {

    /**
     * Service name that the wrapped context in onCreateView answers with the helper instead of a
     * system service.
     */
    public static final String HELPER = "com.eltatra.android.ui.web.WebFragmentDelegate.Helper";

    @Bind(R.id.back) View back;

    /**
     * Created in onCreateView; saveInstanceState and onActivityResult dereference it, so they need
     * that call first.
     */
    private CordovaInterfaceImpl cordova;

    @Inject DeveloperMetricsLogger devLogger;

    @Bind(R.id.forward) View forward;

    /**
     * True when the "title" argument was non-empty, so page titles must not overwrite it.
     */
    private boolean hasTitle;

    final Helper helper;

    @Bind(R.id.nav_bar) ViewGroup navBar;

    /**
     * A single instance is kept so the same object is registered as the "RoverWhiteList" plugin
     * entry.
     */
    private RoverWhiteListPlugin roverWhiteListPlugin = new RoverWhiteListPlugin();

    @Nullable @Bind(R.id.toolbar) Toolbar toolbar;

    /**
     * Assigned in onCreateView; every lifecycle and navigation method reads it.
     */
    public CordovaWebView www;

    /**
     * The helper is built before injection, but devLogger is only used once progress starts, so
     * the order does not matter here.
     */
    public WebFragmentDelegate(AppCompatActivity appCompatActivity) {
        helper = new ActivityHelper(appCompatActivity);
        RoverApplication.component(appCompatActivity).inject(this);
    }

    /**
     * Returns true for a non-empty title even when the toolbar is null, so a title argument still
     * suppresses page titles.
     */
    private static boolean setTitle(Bundle arguments, Toolbar toolbar) {
        String string = arguments.getString("title");
        if (!Strings.isNullOrEmpty(string)) {
            if (toolbar != null) {
                toolbar.setTitle(string);
            }
            return true;
        }
        return false;
    }

    /**
     * Must run after ButterKnife.bind, because updateNavBar reads the bound back and forward
     * views. Adds a Refresh item that reloads the current page.
     */
    private void setupMenu() {
        if (toolbar != null) {
            Menu menu = toolbar.getMenu();
            helper.updateNavBar();
            MenuItem add = menu.add(R.string.refresh);
            add.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            add.setIcon(FontRover.menuIcon(getActivity(), Icons.REFRESH))
                .setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {

                    public boolean onMenuItemClick(MenuItem menuItem) {
                        ((WebView) www.getView()).reload();
                        return true;
                    }
                });
        }
    }

    boolean canGoBack() {
        return www.canGoBack();
    }

    /**
     * The transport carries the URL behavior from the arguments, and the helper is handed to both
     * transport and wrangler.
     */
    @NonNull private WebEngineWrangler createEngineWrangler(CordovaPreferences cordovaPreferences, Context context, AuthenticationToken authenticationToken) {
        WebTransport webTransport = new WebTransport(helper, urlBehavior());
        return new SystemWebViewWrangler(context, cordovaPreferences, authenticationToken, helper, webTransport);
    }

    // Crosswalk engine is loaded reflectively so the class is only needed when it is bundled.
    @NonNull private WebEngineWrangler createXWalkWrangler(CordovaPreferences cordovaPreferences, Context context, AuthenticationToken authenticationToken, WebTransport webTransport) throws ClassNotFoundException, InstantiationException, IllegalAccessException, InvocationTargetException {
        return (WebEngineWrangler) Class.forName("com.eltatra.android.ui.web.XWalkViewWrangler").getConstructors()[0]
                .newInstance(context, cordovaPreferences, authenticationToken, helper, webTransport);
    }

    FragmentActivity getActivity() {
        return helper.getActivity();
    }

    Bundle getArguments() {
        return helper.getExtras();
    }

    public void goBack() {
        www.backHistory();
    }

    /**
     * Returns whatever the Cordova interface reports, so the caller can tell whether a plugin
     * consumed the result.
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent intent) {
        return cordova.onActivityResult(requestCode, resultCode, intent);
    }

    public View onCreateView(LayoutInflater layoutInflater, Bundle bundle) {
        ConfigXmlParser configXmlParser = new ConfigXmlParser();
        configXmlParser.parse(getActivity());
        ArrayList<PluginEntry> pluginEntries = configXmlParser.getPluginEntries();
        // Added by class name with the load-at-startup flag set, unlike the whitelist entry, which
        // passes the existing instance.
        pluginEntries.add(new PluginEntry("RoverCordova", RoverCordovaPlugin.class.getCanonicalName(), true));
        pluginEntries.add(new PluginEntry("RoverWhiteList", roverWhiteListPlugin));
        CordovaPreferences preferences = configXmlParser.getPreferences();
        // Set before init so the engine uses the app's own user agent.
        preferences.set("OverrideUserAgent", WebTransport.userAgent());
        // Exposes the helper to web engine components through the context.
        ContextWrapper contextWrapper = new ContextWrapper(layoutInflater.getContext()) {
            public Object getSystemService(String name) {
                // The literal equals HELPER, so getSystemService(HELPER) on this context returns
                // the helper; every other name falls through to the wrapped context.
                return "com.eltatra.android.ui.web.WebFragmentDelegate.Helper".equals(name) ? helper : super.getSystemService(name);
            }
        };
        AuthenticationToken authenticationToken = new AuthenticationToken();
        // With no API key the token is left with no user name or password.
        ApiKey apiKey = helper.getApiKey();
        if (apiKey != null) {
            authenticationToken.setUserName(apiKey.username);
            authenticationToken.setPassword(apiKey.api_key);
        }
        WebEngineWrangler engineWrangler = createEngineWrangler(preferences, contextWrapper, authenticationToken);
        www = new CordovaWebViewImpl(engineWrangler.getEngine());
        // The cast holds because ActivityHelper always returns the AppCompatActivity it was built
        // with.
        cordova = new CordovaInterfaceImpl((AppCompatActivity) getActivity());
        // Restores only when a saved bundle exists and holds the "cordova" key written by
        // saveInstanceState.
        if (!(bundle == null || !bundle.containsKey("cordova"))) {
            cordova.restoreInstanceState(bundle.getBundle("cordova"));
        }
        // Init must precede loading, since plugins and preferences are wired up here.
        www.init(cordova, pluginEntries, preferences);
        www.loadUrlIntoView(getArguments().getString("url"), true);
        View view = www.getView();
        // Inflated without a parent; the caller attaches the returned view.
        View inflate = layoutInflater.inflate(R.layout.activity_webview, null, false);
        ((ViewGroup) inflate.findViewById(R.id.swipeRefreshContainer)).addView(view);
        // Binding has to happen before setTitle, setupMenu and showNavBar, which read toolbar,
        // navBar, back and forward.
        ButterKnife.bind(this, inflate);
        hasTitle = setTitle(getArguments(), toolbar);
        setupMenu();
        boolean showNavControls = getArguments().getBoolean("show_nav_controls", false);
        // Defaults to hidden when "show_nav_controls" is missing.
        helper.showNavBar(showNavControls);
        // The dialog covers the first load; triggerOnPageLoaded hides it when the page finishes.
        helper.showProgress();
        return inflate;
    }

    public void onDestroyView() {
        www.handleDestroy();
        // Clears the process-wide default cookie handler along with the view.
        CookieHandler.setDefault(null);
    }

    public void onPause() {
        www.handlePause(true);
    }

    public void onResume() {
        www.handleResume(true);
    }

    public void onStart() {
        www.handleStart();
    }

    void onStop() {
        www.handleStop();
    }

    void saveInstanceState(Bundle bundle) {
        Bundle cordovaState = new Bundle();
        cordova.onSaveInstanceState(cordovaState);
        // Stored under the same "cordova" key that onCreateView checks on restore.
        bundle.putBundle("cordova", cordovaState);
    }

    private RoverUrlBehavior urlBehavior() {
        // Yields null when the "urlBehavior" argument is absent.
        return (RoverUrlBehavior) getArguments().getSerializable("urlBehavior");
    }

    /**
     * Binds the helper to a host activity: arguments come from its intent extras and closing means
     * finishing it.
     */
    class ActivityHelper extends Helper {

        private final AppCompatActivity activity;

        ActivityHelper(AppCompatActivity appCompatActivity) {
            activity = appCompatActivity;
        }

        public View addActionBar(CordovaWebView www) {
            // A new, unattached Fragment exists only to reach RoverFragmentHelper's addActionBar
            // for the web view.
            return new RoverFragmentHelper(new Fragment()).addActionBar(www.getView());
        }

        public void dismiss() {
            activity.finish();
        }

        public FragmentActivity getActivity() {
            return activity;
        }

        public ApiKey getApiKey() {
            return RoverApplication.component(activity).data().getApiKey();
        }

        public Bundle getExtras() {
            return activity.getIntent().getExtras();
        }

        public Resources getResources() {
            return activity.getResources();
        }

        public void onPageLoaded(String url) {
            // Hosts that do not implement OnPageLoaded are not notified.
            if (activity instanceof OnPageLoaded) {
                ((OnPageLoaded) activity).onPageLoaded(url);
            }
        }

        public void setHomeAsBack() {
            if (toolbar != null) {
                RoverFragmentHelper.setHomeType(toolbar, RoverFragmentHelper.HomeType.BACK);
                toolbar.setNavigationOnClickListener(new View.OnClickListener() {

                    public void onClick(View view) {
                        // The back arrow routes through the activity's own back handling, while
                        // the close icon below finishes the activity directly.
                        activity.onBackPressed();
                    }
                });
            }
        }

        public void setHomeAsClose() {
            if (toolbar != null) {
                RoverFragmentHelper.setHomeType(toolbar, RoverFragmentHelper.HomeType.CANCEL);
                toolbar.setNavigationOnClickListener(new View.OnClickListener() {

                    public void onClick(View view) {
                        dismiss();
                    }
                });
            }
        }

        /**
         * GONE removes the bar from layout; the click listeners are attached only when showing it.
         */
        public void showNavBar(boolean show) {
            navBar.setVisibility(show ? View.VISIBLE : View.GONE);
            if (show) {
                back.setOnClickListener(new View.OnClickListener() {

                    public void onClick(View view) {
                        // Back walks the web history while any exists, then closes the screen,
                        // e.g. on the first page it finishes the activity.
                        if (www.canGoBack()) {
                            www.backHistory();
                        } else {
                            dismiss();
                        }
                    }
                });
                forward.setOnClickListener(new View.OnClickListener() {

                    public void onClick(View view) {
                        ((WebView) www.getView()).goForward();
                    }
                });
            }
        }

        public void updateNavBar() {
            // Called at page start and page finish, so the enabled state follows the web history.
            forward.setEnabled(((WebView) www.getView()).canGoForward());
            back.setEnabled(www.canGoBack());
        }
    }

    /**
     * Inner class, so it shares the delegate's toolbar, www, hasTitle and devLogger. It tracks one
     * progress dialog at a time: progress is null whenever none is showing.
     */
    public abstract class Helper implements OnPageLoaded {

        private boolean isBlocking = false;
        private ProgressDialog progress;

        private boolean canShowProgressDialog(Activity activity) {
            // Allows a new dialog only when none exists and the window is active and not
            // finishing.
            return progress == null && activity.getWindow() != null && activity.getWindow().isActive() && !activity.isFinishing();
        }

        public abstract View addActionBar(CordovaWebView www);

        public void hideProgress() {
            // The dialog reference is cleared in finally even if dismissing throws.
            if (progress != null && progress.isShowing()) {
                try {
                    progress.dismiss();
                } catch (Exception e) {
                    LogManager.e("Web Fragment", "dismiss error", e);
                } finally {
                    progress = null;
                }
            }
            DeveloperMetricsLogger developerMetricsLogger = devLogger;
            // Runs even when no dialog was showing, so each call records the current URL and stops
            // the render transaction.
            developerMetricsLogger.attachAdditionalInfo(new Pair<>("uri", www.getUrl()));
            devLogger.stopTransaction();
        }

        public abstract void dismiss();

        public abstract FragmentActivity getActivity();

        public abstract ApiKey getApiKey();

        public abstract Bundle getExtras();

        public abstract Resources getResources();

        public boolean isBlocking() {
            return isBlocking;
        }

        public boolean isProgressVisible() {
            return progress != null;
        }

        void onReceivedTitle(View view, String title) {
            // Page titles fill the toolbar only when no "title" argument was given.
            if (!hasTitle && toolbar != null) {
                toolbar.setTitle(title);
            }
        }

        public abstract void setHomeAsBack();

        public abstract void setHomeAsClose();

        void setBlocking() {
            isBlocking = true;
            // Removes the navigation icon and installs a menu listener that consumes every item
            // click. This path reads the toolbar without a null check.
            toolbar.setNavigationIcon(null);
            toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    return true;
                }
            });
        }

        public abstract void showNavBar(boolean show);

        void showProgress() {
            showProgress(getActivity(), null);
        }

        void triggerOnPageLoaded(String url) {
            // The order hides progress, which also stops the render timing, then refreshes the
            // buttons and finally notifies the host.
            hideProgress();
            updateNavBar();
            onPageLoaded(url);
        }

        void triggerOnPageStarted(String url) {
            // Uses the delegate's helper field, which is this same instance for the delegate that
            // created it.
            helper.showProgress();
            updateNavBar();
        }

        public void showProgress(String message) {
            showProgress(getActivity(), message);
        }

        public abstract void updateNavBar();

        void showProgress(Activity activity, String message) {
            // A second call while a dialog is up skips creation but still updates the message and
            // starts a new transaction.
            if (canShowProgressDialog(activity)) {
                progress = AsyncTaskWithDialog.createProgressDialog(activity);
                progress.setOnDismissListener(new DialogInterface.OnDismissListener() {

                    public void onDismiss(DialogInterface dialogInterface) {
                        // Clearing the reference on any dismissal lets the next showProgress
                        // create a new dialog.
                        progress = null;
                    }
                });
                progress.show();
                // Safety net: hide the dialog if the page never reports it finished.
                new Handler().postDelayed(new Runnable() {

                    public void run() {
                        hideProgress();
                    }
                }, 15000);
            }
            // The message goes only to an existing dialog, either the one just created or an
            // earlier one still showing.
            if (message != null && progress != null) {
                progress.setMessage(message);
            }
            // Starts the render-time transaction on every call, even when no dialog could be
            // shown.
            devLogger.startTransaction(TransactionMetric.WEBVIEW_RENDER_TIME);
        }
    }

    /**
     * Callback that a host activity implements to hear the URL of each finished page load.
     */
    public interface OnPageLoaded {

        void onPageLoaded(String url);
    }
}
