package com.eltatra.android;

import android.annotation.SuppressLint;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.DeadObjectException;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.appcompat.app.AlertDialog;
import androidx.multidex.MultiDex;
import androidx.work.Configuration;

import bolts.Task;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.eltatra.android.api.ClientHelper;
import com.eltatra.android.config.Config;
import com.eltatra.android.config.FeatureFlag;
import com.eltatra.android.gcm.BranchioHelper;
import com.eltatra.android.gcm.DeviceHelper;
import com.eltatra.android.gcm.RoverNotificationManager;
import com.eltatra.android.gcm.model.EventStreamHelper;
import com.eltatra.android.injection.AppWorkerFactory;
import com.eltatra.android.injection.DaggerApplicationComponentV2;
import com.eltatra.android.injection.DaggerV1Factory;
import com.eltatra.android.injection.RoverDataContainer;
import com.eltatra.android.location.LocationTrackingEventReceiver;
import com.eltatra.android.location.WalkTrackingService;
import com.eltatra.android.logging.AppLoggers;
import com.eltatra.android.messaging.services.BackgroundMessageService;
import com.eltatra.android.messaging.services.MessageTransitService;
import com.eltatra.android.storage.room.ActiveVisitDao;
import com.eltatra.android.tracking.Metric;
import com.eltatra.android.tracking.MetricsTrackingService;
import com.eltatra.android.tracking.Trackers;
import com.eltatra.android.ui.FontRover;
import com.eltatra.android.ui.servicedelivery.ActiveVisitNotificationManager;
import com.eltatra.android.utils.Executor;
import com.eltatra.android.videocalls.TwilioActivityLifecycle;
import com.eltatra.android.videocalls.TwilioNotifyManager;
import com.eltatra.android.videocalls.VideoCallManager;
import com.eltatra.android.wrappers.SiftActivityLifecycleWrapper;
import com.eltatra.api.LogManager;
import com.eltatra.api.Utils;
import com.eltatra.api.async.RoverExecutors;
import com.eltatra.api.http.CommonHeaders;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.models.servicedelivery.PendingVisit;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import java.io.IOException;
import java.util.concurrent.ThreadPoolExecutor;

import javax.inject.Inject;
import javax.inject.Provider;

import com.google.android.gms.maps.MapsInitializer;

import com.google.android.gms.common.GoogleApiAvailability;

import com.google.android.play.core.missingsplits.MissingSplitsManagerFactory;

public class RoverApplication extends Application implements HasAndroidInjector, Configuration.Provider {

    //Injector interface that allows instrument tests to inject into the application object. If set
    //override the creation of the object graph.
    @VisibleForTesting
    @SuppressWarnings("WeakerAccess")
    public interface ApplicationComponentDelegate {
        ApplicationComponent buildAppComponent(RoverApplication roverApplication);
    }

    //Settings that define the ThreadPool size for the default background executor.
    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    private static final int CORE_POOL_SIZE = 2 * (CPU_COUNT + 1);
    /**
     * Worked example with 4 processors: CORE_POOL_SIZE is 2 * (4 + 1) = 10 and MAX_POOL_SIZE is
     * ((10 * 2) - 1) * 2 = 38. MAX_POOL_SIZE equals 4 * CORE_POOL_SIZE - 2, so it is never below
     * the core size.
     */
    private static final int MAX_POOL_SIZE = ((CORE_POOL_SIZE * 2) - 1) * 2;

    @Inject
    Provider<DaggerV1Factory>               daggerV1Factory;
    @Inject
    Config                                  config;
    @Inject
    RoverDataContainer                      roverDataContainer;
    @Inject
    EventStreamHelper                       eventStreamHelper;
    @Inject
    ActiveVisitDao activeVisitDao;
    @Inject
    ActiveVisitNotificationManager notificationManager;
    @Inject
    RoverNotificationManager                roverNotificationManager;
    @Inject
    TwilioNotifyManager                     twilioNotifyManager;
    @Inject
    VideoCallManager                        videoCallManager;
    @Inject
    BranchioHelper                          branchHelper;
    @Inject
    AppWorkerFactory workerFactory;
    @Inject
    DispatchingAndroidInjector<Object> androidInjector;
    @Inject
    DeviceHelper                            deviceHelper;

    /**
     * Delegate object that manages the application and dagger graph depending on if instrumented or not.
     */
    public static ApplicationDelegate delegate;
    private static ApplicationComponentDelegate appComponentDelegate;
    private Trackers    trackers;

    /**
     * a place to temporarily hold the message thread url if redirect to messaging is opened
     */
    private String messageThreadUrl = null;

    /** Walk points are received once per process, however often the graph is rebuilt. */
    private boolean locationTrackingReceiverStarted;

    /**
     * @param context any context of the application
     * @return application {@link ApplicationComponent} so components can inject their dependencies
     */
    @NonNull
    public static ApplicationComponent component(Context context) {
        return delegate.getApplication(context).component();
    }

    @VisibleForTesting
    public static RoverData getRoverData() {
        // Reads the cached component without building it, so the graph must already have been
        // created, or this throws NullPointerException.
        return delegate.component.data();
    }
    
    public static boolean isMapsAvailable() { return delegate.isMapsAvailable(); }

    /**
     * Only for use with instrumented tests. Allows a custom delegate to be set.
     *
     * @param testAppComponentDelegate a class that implements ApplicationComponentDelegate so a custom RoverApplication can be built.
     */
    @VisibleForTesting
    public static void setAppComponentDelegate(ApplicationComponentDelegate testAppComponentDelegate) {
        RoverApplication.appComponentDelegate = testAppComponentDelegate;

        if (delegate != null) {
            // If the application already exists, the graph is rebuilt so the new test delegate
            // takes effect immediately. Otherwise it is used when the first component is built.
            delegate.createNewDaggerComponentGraph();
        }
    }

    /**
     * Convenience method to show debugging content in a dialog.
     *
     * @param activity    Context the dialog is shown in.
     * @param uiHandler   Thread that will do the rendering.
     * @param title       Debug title for window.
     * @param description Description to render.
     */
    public static void showDebugDialog(final Context activity,
                                       Handler uiHandler,
                                       final String title,
                                       final String description) {
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                Dialog dialog = new AlertDialog.Builder(activity)
                  .setTitle(title)
                  .setMessage(description)
                  .setPositiveButton(android.R.string.ok, (di, i) -> di.dismiss())
                  .setNeutralButton(android.R.string.copy, new DialogInterface.OnClickListener() {
                      @Override
                      public void onClick(DialogInterface dialogInterface, int i) {
                          copy();
                          Toast.makeText(activity, title + " Copied", Toast.LENGTH_SHORT).show();
                      }

                      private void copy() {
                          ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                          ClipData clip = ClipData.newPlainText(title, description);
                          clipboard.setPrimaryClip(clip);
                      }
                  })
                  .create();

                // The post can run after the activity's window is gone, and show() then throws
                // BadTokenException. The dialog is silently not shown.
                try {
                    dialog.show();
                } catch (WindowManager.BadTokenException e) {
                    //ignore
                }
            }
        });
    }

    public static void stopUserServices() {
        delegate.stopUserServices();
    }

    /**
     * @return always true
     */
    public static boolean wasInstalledFromTheMarket() {
        return true;
    }

    @Inject
    public void afterInject() {
        recreateApplicationData();
        createApplicationDelegate();
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return androidInjector;
    }

    @Override
    protected void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        installMultiDex();
        Utils.preloadToPreventCertainCrashes();
    }

    protected void createApplicationDelegate() {
        delegate = new ApplicationDelegate();
        delegate.onCreate(branchHelper);
    }

    public void createNewDaggerComponentGraph() {
        // inject(this) runs afterInject, which installs a new static delegate and builds its
        // component. The delegate that existed before this method then releases its resources.
        ApplicationDelegate previous = delegate;
        DaggerApplicationComponentV2.builder()
            .application(this)
            .build()
            .inject(this);

        if (previous != null) {
            previous.release();
        }
    }

    protected void createTrackers() {

        trackers = Trackers.get();
        trackers.init(this, roverDataContainer.getRoverData(), deviceHelper, config, eventStreamHelper);
        trackers.reportUpgrade(this);
    }

    @Nullable
    public String getMessageThread() {
        return this.messageThreadUrl;
    }

    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder()
            .setWorkerFactory(workerFactory)
            .build();
    }

    protected void installMultiDex() {
        MultiDex.install(this);
    }

    public ApplicationComponent.Builder objectGraphBuilder() {
        return daggerV1Factory.get().createV1Graph();
    }

    @Override
    public void onCreate() {
        com.eltatra.api.LogManager.d("RoverApplication", "onCreate");
        // When this check returns true, onCreate returns before super.onCreate and before
        // injection. No injected field, tracker or delegate is set up for the process.
        if (MissingSplitsManagerFactory.create(this).disableAppIfMissingRequiredSplits()) {
            com.eltatra.api.LogManager.d("RoverApplication", "App not installed through Play Store.");
            return;
        }

        super.onCreate();

        // Global RxJava error handler: errors that reach it are reported instead of crashing the app.
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(e -> com.eltatra.api.LogManager.Remote.logHandledException(new Exception(e)));

        // Injection must come before createTrackers, which reads roverDataContainer, deviceHelper,
        // config and eventStreamHelper. Injection also triggers afterInject, which builds the
        // delegate and runs its onCreate.
        DaggerApplicationComponentV2.builder()
          .application(this)
          .build()
          .inject(this);

        createTrackers();

        //Initialize the global rover data to the current signed in user
        ApiKey                    apiKey = roverDataContainer.getRoverData().getApiKey();
        if (apiKey != null) {
            roverDataContainer.getRoverData().updateUserIdentifier(apiKey);
        }

        // initialize video calling objects
        videoCallManager.registerBroadcastReceiver();
        registerTwilioActivityLifecycle();

        // trackers is null only if createTrackers did not assign it, and then the launch metric is
        // not recorded.
        if (trackers != null) {
            MetricsTrackingService metricsTrackingService = new MetricsTrackingService(trackers);
            metricsTrackingService.trackMetric(Metric.APP_LAUNCH);
        }

        // WebView content debugging follows the feature flag on every launch, so it can be
        // switched off again.
        WebView.setWebContentsDebuggingEnabled(config.isEnabled(FeatureFlag.ENABLE_WEBVIEW_DEBUGGING));
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        delegate.onTerminate();
    }

    public void recreateApplicationData() {
        // The previous RoverData is closed before being replaced, so only one instance stays open.
        if (roverDataContainer.roverData != null) {
            roverDataContainer.roverData.close();
        }

        roverDataContainer.roverData = new RoverData(this);
    }

    /**
     * Initialize a twilio activity lifecycle listener
     */
    protected void registerTwilioActivityLifecycle() {
        registerActivityLifecycleCallbacks(new TwilioActivityLifecycle(twilioNotifyManager));
    }

    @Override
    public void sendBroadcast(Intent intent) {
        // Only a RuntimeException whose cause is DeadObjectException is dropped. Every other
        // failure is rethrown unchanged.
        try {
            super.sendBroadcast(intent);
        } catch (RuntimeException e) {
            // a failure caused by a dead remote process is swallowed
            if (e.getCause() instanceof DeadObjectException) {
                //ignore
            } else {
                throw e;
            }
        }
    }

    /**
     * Used to set the current message thread for this app if redirected to messaging.
     *
     * @param threadUrl String of thread url
     */
    public void setMessageThread(@Nullable String threadUrl) {
        this.messageThreadUrl = threadUrl;
    }


    /**
     * Access or create a new object graph for the application
     *
     * @return the ApplicationComponent instance
     */
    public ApplicationComponent component() {
        // The first call builds the graph, using the test delegate when one is set and
        // objectGraphBuilder otherwise. It then starts the remote image processor once for that
        // component. Later calls return the cached component until createNewDaggerComponentGraph
        // clears it.
        if (delegate.component != null) {
            return delegate.component;
        } else {
            synchronized (this) {
                if (appComponentDelegate != null) {
                    //If no component yet for the app, then use supplied app component delegate
                    delegate.component = appComponentDelegate.buildAppComponent(this);
                } else {
                    //If no component yet for the app, then just default to object graph builder.
                    delegate.component = objectGraphBuilder().build();
                }

                // Resolving the tracker eagerly makes the component create it as soon as the graph
                // is built, rather than on first use.
                delegate.component.pendingMessageStateTracker();
                delegate.component.remoteImageProcessor().start();
                return delegate.component;
            }
        }
    }

    public class ApplicationDelegate {
        protected   ApplicationComponent        component;
        protected BranchioHelper branchHelper;
        private final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
        private AppLoggers                      loggers;
        private SiftActivityLifecycleWrapper    siftLifecycle;

        private void release() {
            component.remoteImageProcessor().shutdown();
            RoverApplication.this.unregisterActivityLifecycleCallbacks(siftLifecycle);
        }

        /**
         * Constructs an entirely new dagger graph and wires it up with the application.
         */
        public void createNewDaggerComponentGraph() {
            component = null; //Make it null so the app constructs a new object graph
            component();
        }

        @SuppressLint("TaskExecutorSafety.BACKGROUND_EXECUTOR")
        protected void expandBoltsBackgroundExecutor() {
            ThreadPoolExecutor executor = (ThreadPoolExecutor) Task.BACKGROUND_EXECUTOR;

            // The maximum is raised before the core size because ThreadPoolExecutor rejects a core
            // size above the current maximum. Swapping these two calls can throw
            // IllegalArgumentException. The cast assumes Bolts' background executor is a
            // ThreadPoolExecutor and throws ClassCastException otherwise.
            executor.setMaximumPoolSize(MAX_POOL_SIZE);
            executor.setCorePoolSize(CORE_POOL_SIZE);
        }

        /**
         * Returns the global application for any context.
         */
        public RoverApplication getApplication(Context context) {
            RoverApplication application;

            // Any other context is resolved through its application context. The cast throws
            // ClassCastException if that application is not a RoverApplication.
            if (context instanceof RoverApplication) {
                application = (RoverApplication) context;
            } else {
                application = (RoverApplication) context.getApplicationContext();
            }

            return application;
        }

        public boolean isMapsAvailable() {
            // Any Throwable, including linkage errors, is logged and reported as false rather than
            // propagated.
            try {
                return MapsInitializer.initialize(RoverApplication.this) == 0;
            } catch (Throwable e) {
                LogManager.i("RoverApplication", "Maps failed to initialize", e);
            }

            return false;
        }

        /**
         * Build out the API layer and prepare it for use.
         * <p>
         * Called by {@link #afterInject()}
         *
         * @param branchIoHelper provides helper for interfacing with Branch
         */
        public void onCreate(BranchioHelper branchIoHelper) {
            RoverApplication application = RoverApplication.this;
            this.branchHelper = branchIoHelper;
            com.google.firebase.FirebaseApp.initializeApp(application);

            GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(application);

            RoverAppCompat.register(application);
            FontRover.init(application);
            com.eltatra.android.gcm.model.EventStreamHelper.init(application);
            // Logging flags are set before the dagger graph is built, so objects created by the
            // graph see them.
            updateApiLayerData();

            //Set up dagger graph
            createNewDaggerComponentGraph();

            //Update logging configuration.
            this.loggers = new AppLoggers(RoverApplication.this,
                                          RoverApplication.this.config,
                                          (RoverApplication) application);

            this.branchHelper.onAppCreate(application);

            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(application);
            // A non-empty value stored under this preference key overrides the version derived
            // from package info. An empty or missing value falls back to the package version.
            String shortAppVersion = sharedPreferences.getString("test_version_deprecation", "");

            if (shortAppVersion.isEmpty()) {
                CommonHeaders.appShortVersion = ClientHelper.shortVersionFromPackageInfo();
            } else {
                CommonHeaders.appShortVersion = shortAppVersion;
            }
            CommonHeaders.buildFlavor = "release";
            CommonHeaders.vendorId = Settings.Secure.getString(RoverApplication.this.getContentResolver(),
                                                               Settings.Secure.ANDROID_ID);
            // Joda reads this property when it first resolves its zone provider, so it must be set
            // before any DateTimeZone use.
            System.setProperty("org.joda.time.DateTimeZone.Provider", "com.eltatra.api.dates.FastDateTimeZoneProvider");
            System.setProperty("http.maxConnections", "50");

            //Set the ui executor to handler on the main thread
            RoverExecutors.setUiExecutor(new Executor(new Handler(Looper.getMainLooper())));

            // Called after the UI executor is set and before Task.call, so the advertising-id task
            // already runs on the enlarged pool.
            expandBoltsBackgroundExecutor();

            Task.call(() -> {
                //Acquire the installation id and tracking preference from google play services. If the API call fails we will ignore it and not report the installation id.
                AdvertisingIdClient.Info adInfo;

                try {
                    // On any of the caught failures or a null result, installationId and
                    // isAdTrackingEnabled keep their previous values, and the last-opened
                    // timestamp is not updated.
                    adInfo = AdvertisingIdClient.getAdvertisingIdInfo(getApplicationContext());
                } catch (GooglePlayServicesNotAvailableException | GooglePlayServicesRepairableException | IOException e) {
                    LogManager.i("RoverApplication", "Failed to get GooglePlayServices Advertising Info", e);
                    return null;
                }

                if (adInfo == null) {
                    LogManager.i("RoverApplication", "GooglePlayServices Advertising Info is null");
                    return null;
                }

                CommonHeaders.installationId = adInfo.getId();
                DeviceHelper.isAdTrackingEnabled = !adInfo.isLimitAdTrackingEnabled();

                RoverApplication.this.deviceHelper.updateLastOpenedTimestamp();

                return null;
            }, RoverExecutors.BACKGROUND_EXECUTOR());

            // Reads RoverData after updateApiLayerData and the graph rebuild, and only acts for an
            // active service provider.
            restartSDVBackgroundServices(application, RoverApplication.this.roverDataContainer.getRoverData());
            if (!locationTrackingReceiverStarted) {
                LocationTrackingEventReceiver.start(application);
                locationTrackingReceiverStarted = true;
            }

            RoverApplication.this.roverNotificationManager.registerChannels();

            RoverApplication.this.roverDataContainer.getRoverData().saveCurrentLocale();
            siftLifecycle = new SiftActivityLifecycleWrapper(RoverApplication.this.roverDataContainer.getRoverData());
            RoverApplication.this.registerActivityLifecycleCallbacks(siftLifecycle);
        }

        /**
         * Called when the application terminates.
         */
        public void onTerminate() {
            // RoverData is terminated first, then pending Bolts tasks are aborted, then Rx
            // subscriptions are disposed.
            RoverApplication.this.roverDataContainer.getRoverData().onTerminate();

            //Make sure all pending bolts get canceled.
            RoverExecutors.TASK_MANAGER().abortAll();

            this.disposables.dispose();
        }

        /**
         * Helper method to restart the background services for an active service provider.
         * <p>
         * Starts walk tracking if a pending visit is active, otherwise checks Room for active walks.
         */
        public void restartSDVBackgroundServices(Context context, RoverData roverData) {

            try {
                if (roverData != null) {
                    if (roverData.getApiKey() != null && roverData.getApiKey().is_active_service_provider) {
                        //Check if user has an active pending visit.

                        for (PendingVisit visit : roverData.getPendingVisits()) {
                            // An active, non-deletable pending visit starts tracking and returns
                            // early, so the Room query is skipped.
                            if (visit.isActive() && !visit.isDeletable()) {
                                WalkTrackingService.Companion.start(context); //If there exists an active walk that is not deleted then we will start things up.
                                notificationManager.setupNotification(true);
                                return;
                            }
                        }

                        //We use room to check for any active in progress walks that have not been synced.
                        this.disposables.add(activeVisitDao.getAllActiveWalks()
                          .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                          .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                          .subscribe(activeVisits -> {
                              // An empty list starts nothing.
                              if (!activeVisits.isEmpty()) {
                                  //If there are any active visits the lets start it all up
                                  WalkTrackingService.Companion.start(context);
                                  notificationManager.setupNotification(true);
                              }
                          }, e -> {
                              LogManager.Remote.send("attempted_to_start_service_in_bg", e);
                          }));
                    }
                }
            } catch (Exception e) {
                LogManager.Remote.send("attempted_to_start_service_in_bg", e);
            }
        }

        /**
         * This stops services specific to a user.
         */
        public void stopUserServices() {
            RoverApplication application = RoverApplication.this;
            application.stopService(new Intent(RoverApplication.this, WalkTrackingService.class));
            application.stopService(new Intent(RoverApplication.this, BackgroundMessageService.class));
            application.stopService(new Intent(RoverApplication.this, MessageTransitService.class));
            // Requires the component to have been built. Otherwise this throws
            // NullPointerException after the services are stopped.
            component.remoteImageProcessor().shutdown();
        }

        /**
         * Sets the API layer logging flags.
         * <p>
         * Called explicitly by {@link #onCreate(BranchioHelper)}
         */
        public void updateApiLayerData() {
            Utils.VERBOSE = true;
            Utils.DEBUG    = false;
        }
    }

}
