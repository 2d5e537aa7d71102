/*
 * Base activity that gets its dependencies from a per-activity subcomponent, keeps an offline bar
 * in step with network state, and reports a page view on every resume. onCreate builds the
 * component and injects before it calls super.onCreate, then takes the media wrangler and the web
 * view launcher from the component. Other code that holds any Context can reach the same component
 * through the static getActivityComponent. The offline bar is looked up after creation and again
 * after each resume, and a network listener is registered while the activity is resumed.
 * updateOfflineIndicator then decides whether to slide the bar in or out. Subclasses must supply
 * updateAnalyticsValues, which onResume calls before logging and sending the page view.
 */
package com.eltatra.android;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.DrawableCompat;

import com.google.common.base.Preconditions;
import com.eltatra.android.animation.SimpleAnimatorListener;
import com.eltatra.android.config.Config;
import com.eltatra.android.deeplink.DeepLinkCreator;
import com.eltatra.android.deeplink.DeepLinkLauncher;
import com.eltatra.android.deeplink.DeeplinkParser;
import com.eltatra.android.gcm.DeviceHelper;
import com.eltatra.android.injection.BaseActivityBehavior;
import com.eltatra.android.injection.NavigationPresenter;
import com.eltatra.android.permissions.PermissionRequestHandler;
import com.eltatra.android.permissions.PermissionRequestListener;
import com.eltatra.android.tracking.AnalyticEvent;
import com.eltatra.android.ui.app.CoroutineScopeActivity;
import com.eltatra.android.ui.app.RoverDialog;
import com.eltatra.android.ui.images.MediaSourceWrangler;
import com.eltatra.android.ui.models.TimeItem;
import com.eltatra.android.ui.views.OfflineIndicator;
import com.eltatra.android.ui.web.BlockingModalLauncher;
import com.eltatra.android.ui.web.WebViewLauncher;
import com.eltatra.android.utils.LoginHelper;
import com.eltatra.android.utils.NetworkConnection;
import com.eltatra.android.utils.date.UIDates;
import com.eltatra.android.utils.rx.RoverSchedulers;
import com.eltatra.api.Api;
import com.eltatra.api.Client;
import com.eltatra.api.LogManager;
import com.eltatra.api.Logger;
import com.eltatra.api.meetandgreet.MeetAndGreetSurveyClient;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.models.CountryConfiguration;
import com.eltatra.api.urls.BaseUrlsClient;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

public abstract class RoverActivity extends CoroutineScopeActivity implements NetworkConnection.OnNetworkConnectionChange, BaseActivityBehavior {

    /**
     * Set by createActivityComponentAndInject during onCreate. Until then, the instance
     * getActivityComponent fails its null check.
     */
    private RoverActivityComponent activityComponent;

    @Inject
    protected Api api;
    /**
     * Injected as a provider, so each get call asks for the current ApiKey instead of holding one
     * fixed at creation.
     */
    @Inject
    public Provider<ApiKey> apiKey;
    @Inject
    public BaseUrlsClient baseUrlsClient;
    @Inject
    BlockingModalLauncher bmLauncher;
    @Inject
    protected Client client;
    @Inject
    public Config config;
    @Inject
    @NonNull
    protected CountryConfiguration countryConfiguration;
    @Inject
    protected DeepLinkCreator deepLinkCreator;
    @Inject
    protected DeepLinkLauncher deepLinkLauncher;
    @Inject
    protected DeeplinkParser deeplinkParser;
    @Inject
    public DeviceHelper deviceHelper;
    @Inject
    protected LoginHelper loginHelper;
    @Inject
    public MeetAndGreetSurveyClient meetAndGreetSurveyClient;
    @Inject
    public NavigationPresenter navigationPresenter;
    @Inject
    protected NetworkConnection networkConnection;
    @Inject
    protected RoverData roverData;
    @Inject
    public PermissionRequestHandler permissionRequestHandler;
    @Inject
    public RoverSchedulers roverSchedulers;
    @Inject
    protected UIDates uiDates;
    private Logger logger;
    protected MediaSourceWrangler msw;
    protected WebViewLauncher webViewLauncher;
    /**
     * Null until onPostCreate finds R.id.offline_bar, and it stays null in layouts without that
     * view; the resume, pause and update paths all check it first.
     */
    @Nullable
    private OfflineIndicator offlineIndicator;
    /**
     * Holds the last animation started. updateOfflineIndicator skips animated updates while it is
     * running.
     */
    @Nullable
    private ObjectAnimator offlineIndicatorAnimator;
    /**
     * Collects the subscriptions passed to attachDisposable and is disposed in onDestroy. After
     * that, CompositeDisposable disposes anything added to it at once.
     */
    @NonNull
    protected final CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Duration in milliseconds of one slide of the offline bar.
     */
    protected final int NETWORK_OFFLINE_INDICATOR_ANIMATION_TIME = 400;
    /**
     * Subclasses fill these in updateAnalyticsValues, and they go out with every page view.
     * screenName and pageCategory start empty and are sent as empty strings if a subclass leaves
     * them unset.
     */
    protected final Map<String, String> pageViewExtras = new HashMap<>();
    protected String screenName = "";
    protected String pageCategory = "";

    /**
     * Obtain a @{@link RoverActivityComponent} for injection or null if none available.
     */
    @Nullable
    public static <T extends RoverActivityComponent> T getActivityComponent(Context context, Class<T> componentType) {
        // Walks the wrapper chain. For example, a view inflated with a themed ContextWrapper
        // around the activity gives the wrapper, and getBaseContext then yields the activity,
        // which answers. A context that is neither a RoverActivity nor a wrapper ends the walk.
        // When the activity is found but holds a component of another type, null comes back from
        // the instance method without the remote log below.
        while (context != null) {
            if (context instanceof RoverActivity) {
                return ((RoverActivity) context).getActivityComponent(componentType);
            } else if (context instanceof ContextWrapper) {
                context = ((ContextWrapper) context).getBaseContext();
            } else {
                context = null;
            }
        }
        // Reached only when no RoverActivity sits in the chain, which includes a null context.
        LogManager.Remote.sendLog("null_activity_component", "Returned null while trying to get activity component");
        return null;
    }

    /**
     * Slides the bar along Y by its measured height. With a height of 48 px, showing moves it from
     * 48 to 0, rising from below into place, and hiding moves it from 0 to 48, each over 400 ms.
     * Callers must make sure offlineIndicator is non-null.
     */
    private void startOfflineIndicatorAnimation(final boolean show) {
        int height = offlineIndicator.getMeasuredHeight();
        if (show) {
            offlineIndicator.setVisibility(View.VISIBLE);
            offlineIndicator.setTranslationY(height);
            offlineIndicatorAnimator = ObjectAnimator.ofFloat(offlineIndicator, View.TRANSLATION_Y, height, 0);
        } else {
            offlineIndicatorAnimator = ObjectAnimator.ofFloat(offlineIndicator, View.TRANSLATION_Y, 0, height);
        }
        offlineIndicatorAnimator.setDuration(NETWORK_OFFLINE_INDICATOR_ANIMATION_TIME);
        offlineIndicatorAnimator.addListener(new SimpleAnimatorListener() {
            // Runs on both end and cancel, so the final visibility is set either way. The
            // follow-up updateOfflineIndicator call picks up any network change that happened
            // while the bar was moving.
            private void finishAnimation() {
                offlineIndicator.setVisibility(show ? View.VISIBLE : View.GONE);
                updateOfflineIndicator(true);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                finishAnimation();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                finishAnimation();
            }
        });
        offlineIndicatorAnimator.start();
    }

    public boolean arePermissionsGranted(@NonNull List<String> permissions) {
        return permissionRequestHandler.arePermissionsGranted(this, permissions);
    }

    public void attachDisposable(@NonNull Disposable disposable) {
        compositeDisposable.add(disposable);
    }

    /**
     * Extends the application component with a module that holds this activity and its saved
     * state, then fills the injected fields above. It is protected so a subclass can build a
     * different component; getActivityComponent returns whatever ends up stored here.
     */
    protected RoverActivityComponent createActivityComponentAndInject(RoverActivity activity, @Nullable Bundle savedInstanceState) {
        activityComponent = RoverApplication.component(this)
                .plus(new RoverActivityModule(activity, savedInstanceState));
        activityComponent.inject(this);
        return activityComponent;
    }

    protected void fixMenuColors(Menu menu) {
        // Does nothing when there is no action bar. The accent color is read from the action bar's
        // themed context and falls back to 0 if the attribute is missing. mutate keeps the tint
        // from spreading to other users of the same drawable.
        if (getSupportActionBar() != null) {
            TypedArray a = getSupportActionBar().getThemedContext().obtainStyledAttributes(new int[]{R.attr.colorAccent});
            int color = a.getColor(0, 0);
            a.recycle();
            for (int i = 0; i < menu.size(); i++) {
                MenuItem item = menu.getItem(i);
                Drawable icon = item.getIcon();
                if (icon != null) {
                    icon.mutate();
                    icon = DrawableCompat.wrap(icon);
                    DrawableCompat.setTint(icon, color);
                    item.setIcon(icon);
                }
            }
        }
    }

    /**
     * Null before onPostCreate, or when the layout has no offline_bar view.
     */
    public OfflineIndicator getOfflineBar() {
        return offlineIndicator != null ? offlineIndicator : null;
    }

    public RoverData getRoverData() {
        return roverData;
    }

    @Deprecated
    public UIDates getUiDates() {
        return uiDates;
    }

    public WebViewLauncher getWebViewLauncher() {
        return webViewLauncher;
    }

    public void navigateUp(@Nullable Uri uri) {
        navigationPresenter.navigateUp(uri, this);
    }

    @Override
    public void networkConnectionChanged(NetworkConnection networkConnection, boolean isAvailable) {
        updateOfflineIndicator(true);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection runs before super.onCreate so that fragments restored during it can already
        // reach the component and the injected fields.
        this.activityComponent = createActivityComponentAndInject(this, savedInstanceState);
        msw = activityComponent.mediaSourceWrangler();
        webViewLauncher = activityComponent.webViewLauncher();
        // Refreshes the shared 24-hour flag from the system setting each time an activity is
        // created.
        TimeItem.use24HourFormat = android.text.format.DateFormat.is24HourFormat(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes every subscription handed to attachDisposable, so their work ends with the
        // activity.
        compositeDisposable.dispose();
    }

    @Override
    protected void onPause() {
        super.onPause();
        LogManager.removeLogger(logger);
        // Mirrors onResume, which registers the listener only under the same condition.
        if (offlineIndicator != null) {
            networkConnection.removeListener(this);
        }
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Looked up here, after subclasses have set their content view in onCreate, and again in
        // onPostResume.
        offlineIndicator = findViewById(R.id.offline_bar);
        updateOfflineIndicator(true);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // Looked up again so that a bar added or replaced since creation is used, and then the
        // state is re-checked.
        offlineIndicator = findViewById(R.id.offline_bar);
        updateOfflineIndicator(true);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        fixMenuColors(menu);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The handler gets the first claim. When it reports the result as handled, neither the
        // media wrangler nor the device info update sees the result.
        if (permissionRequestHandler.handleResult(this, requestCode, permissions, grantResults)) {
            return;
        }
        msw.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // For any other permission result, device info is posted only if it has changed.
        if (deviceHelper != null) {
            deviceHelper.postDeviceInfoIfDataChanged();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (offlineIndicator != null) {
            networkConnection.addListener(this);
        }
        // Every resumed activity clears the startup flag.
        roverData.setStartup(false);

        // A missing extra counts as false, so only an intent with "blocking" set to true skips the
        // blocking modal check.
        if (!getIntent().getBooleanExtra("blocking", false)) {
            bmLauncher.maybeLaunch(this);
        }

        // Called first so that the values logged and sent below are the subclass's current ones.
        updateAnalyticsValues();
        LogManager.setLoggerMetadata("screenName", screenName);
        LogManager.setLoggerMetadata("pageCategory", pageCategory);
        AnalyticEvent.sendPageView(screenName, pageCategory, pageViewExtras);

        // The breadcrumb names the concrete subclass, not RoverActivity.
        LogManager.leaveBreadcrumb(this.getClass().getCanonicalName() + " onResume");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the media wrangler store its own state in the same bundle.
        msw.onSaveInstanceState(outState);
    }

    public void requestPermissions(int requestCode, @NonNull PermissionRequestListener listener, @NonNull List<String> mandatoryPermissions, @Nullable List<String> optionalPermissions) {
        permissionRequestHandler.request(this, requestCode, listener, mandatoryPermissions, optionalPermissions);
    }

    public final void roverDialogDismissed(RoverDialog roverDialog) {
        // Guards the overridable callback so it never runs on a finishing or destroyed activity.
        if (!isDestroyed() && !isFinishing()) {
            onRoverDialogDismissed(roverDialog);
        }
    }

    /**
     * When a RoverDialog is dismissed, alert the activity via this callback.
     *
     * This will only be called if the activity is still alive.
     *
     * Override if you need to take action after a dismissed RoverDialog
     */
    protected void onRoverDialogDismissed(RoverDialog roverDialog) {
    }

    public void showPermissionsMissingError(@NonNull List<String> permissions, @Nullable String errorTitle, @Nullable String overrideErrorMessage, @Nullable DialogInterface.OnCancelListener onCancelListener) {
        permissionRequestHandler.showPermissionsMissingError(this, permissions, errorTitle, overrideErrorMessage, onCancelListener);
    }

    @Override
    public void updateOfflineIndicator(boolean animate) {
        // With animate set, nothing happens while a slide is running. The slide's own end handler
        // calls back in and applies whatever state is current at that point.
        if (animate && offlineIndicatorAnimator != null && offlineIndicatorAnimator.isRunning()) {
            return;
        }
        if (offlineIndicator != null) {
            if (animate) {
                // The animated path changes only a bar that is fully shown or gone: connected and
                // visible slides out, offline and gone slides in. An INVISIBLE bar is left as it
                // is.
                if (networkConnection.isConnected() && offlineIndicator.getVisibility() == View.VISIBLE) {
                    startOfflineIndicatorAnimation(false);
                }
                if (!networkConnection.isConnected() && offlineIndicator.getVisibility() == View.GONE) {
                    startOfflineIndicatorAnimation(true);
                }
            } else {
                // The unanimated path shows the bar only when offline and already laid out with a
                // height above 0. A bar of height 0 is set GONE even while offline.
                if (offlineIndicator.getHeight() > 0 && !networkConnection.isConnected()) {
                    offlineIndicator.setVisibility(View.VISIBLE);
                } else {
                    offlineIndicator.setVisibility(View.GONE);
                }
            }
        }
    }

    protected abstract void updateAnalyticsValues();

    /**
     * Obtain activity component if it is of given type or null otherwise.
     */
    public <T extends RoverActivityComponent> T getActivityComponent(Class<T> componentType) {
        // Throws NullPointerException if called before onCreate has built the component.
        Preconditions.checkNotNull(activityComponent, "Activity component not created yet");
        // Matches when the stored component's class is the requested type or a subtype of it, so
        // asking for RoverActivityComponent always matches. A type the component does not
        // implement gets null.
        if (componentType.isAssignableFrom(activityComponent.getClass())) {
            return (T) activityComponent;
        } else {
            return null;
        }
    }


}
