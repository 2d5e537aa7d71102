/*
 * Supplies application-wide objects to the component. It holds the application and its context,
 * hands out location, place lookup, preference, image and tracking services, and exposes RoverData
 * under several interfaces. Providers marked @Singleton run once per component. The rest run on
 * every request, so the API key, the country configuration and the chosen image processor are
 * recomputed from current state each time. The pending-message tracker is the exception: it is
 * cached in a field, so one module instance yields one tracker. The module must be constructed
 * with the application and passed to the component builder.
 */
package com.eltatra.android;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.LocationManager;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import bolts.Task;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.eltatra.android.api.ApiModule;
import com.eltatra.android.config.Config;
import com.eltatra.android.config.FeatureFlag;
import com.eltatra.android.images.HandlerBasedRemoteImageProcessor;
import com.eltatra.android.images.ImageAnalyzer;
import com.eltatra.android.images.JobBasedRemoteImageProcessor;
import com.eltatra.android.images.RemoteImageProcessor;
import com.eltatra.android.injection.RoverDataContainer;
import com.eltatra.android.location.GeofenceShortTermMemory;
import com.eltatra.android.location.LocationProvider;
import com.eltatra.android.location.LocationRequester;
import com.eltatra.android.messaging.pending.PendingMessageStateTracker;
import com.eltatra.android.tracking.Trackers;
import com.eltatra.android.ui.AsyncTaskWithDialog;
import com.eltatra.android.ui.AsyncTaskWithDialogWrapper;
import com.eltatra.android.ui.dashboard.v2.SDVLogger;
import com.eltatra.android.ui.models.CountryConfig;
import com.eltatra.android.utils.ConversionUtils;
import com.eltatra.android.utils.FileDeleter;
import com.eltatra.android.utils.SuperLazyFileDeleter;
import com.eltatra.android.utils.inject.UseAppContext;
import com.eltatra.android.wrappers.BuildWrapper;
import com.eltatra.android.wrappers.TelecomManagerWrapper;
import com.eltatra.api.async.AsyncResult;
import com.eltatra.api.location.Location;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.models.CountryConfiguration;

import dagger.Provides;

import io.reactivex.SingleTransformer;

import javax.inject.Named;
import javax.inject.Provider;
import javax.inject.Singleton;

import com.google.android.gms.location.LocationServices;

/**
 * Including ApiModule makes its bindings available wherever this module is installed.
 */
@dagger.Module(includes = ApiModule.class)
public class ApplicationModule {

  private final RoverApplication roverApplication;
  private final Context appContext;
  private PendingMessageStateTracker pendingMessageStateTracker;

  public ApplicationModule(RoverApplication roverApplication) {
    this.roverApplication = roverApplication;
    this.appContext = roverApplication.getApplicationContext();
  }

  @Provides
  @Named("rovercloudflare")
  SharedPreferences provideCloudflareSharedPreferences(@UseAppContext Context context) {
    return context.getSharedPreferences("rovercloudflare", Context.MODE_PRIVATE);
  }

  @Provides
  @Singleton
  public FileDeleter provideFileDeleter() {
    return new SuperLazyFileDeleter(roverApplication);
  }

  @Provides
  @Singleton
  public GeofenceShortTermMemory providesGeofenceMemory() {
    return new GeofenceShortTermMemory();
  }

  @Provides
  ImageAnalyzer provideImageAnalyzer(@UseAppContext Context context) {
    return new ImageAnalyzer(context);
  }

  /**
   * synchronized locks this module instance, so two threads requesting the tracker at once cannot
   * both see null and create two. The Injectable provider is called only on the first request.
   */
  @Provides
  public synchronized PendingMessageStateTracker providePendingMessageStateTracker(Provider<PendingMessageStateTracker.Injectable> pendingMessageStateTrackerProvider) {
    // Created once and reused for the lifetime of this module
    if (pendingMessageStateTracker == null) {
      pendingMessageStateTracker = pendingMessageStateTrackerProvider.get();
    }
    return pendingMessageStateTracker;
  }

  /**
   * Taking Providers means only the selected implementation is constructed. With the flag enabled,
   * the job-based processor is built and the handler-based provider is not called. Otherwise the
   * reverse happens.
   */
  @Provides
  public RemoteImageProcessor provideRemoteImageProcessor(Config config, Provider<HandlerBasedRemoteImageProcessor> hripProvider, Provider<JobBasedRemoteImageProcessor> jsripProvider) {
    if (config.isEnabled(FeatureFlag.JOB_SERVICE_REMOTE_IMAGE_PROCESSOR)) {
      return jsripProvider.get();
    } else {
      return hripProvider.get();
    }
  }

  @Provides
  public RoverApplication provideRoverApplication() {
    return roverApplication;
  }

  @Provides
  public RoverData provideRoverData(RoverDataContainer container) {
    return container.getRoverData();
  }

  @Provides
  @Nullable
  public ApiKey providesApiKey(RoverData data) {
    return data.getApiKey();
  }

  @UseAppContext
  @Provides
  Context providesContext() {
    return appContext;
  }

  @Provides
  @Singleton
  public ConversionUtils providesConversionUtils() {
    return new ConversionUtils();
  }

  /**
   * Resolution starts from the configuration matched to the API key. When logged out and a
   * logged-out location exists, its country code lookup replaces that result, even if the key
   * matched. If what remains is null, the fallback configuration is used. Example: logged out with
   * location code GB and no entry for GB gives null, so the fallback is returned.
   */
  @Provides
  public CountryConfiguration providesCountryConfiguration(Config config, Provider<ApiKey> apiKeyProvider, RoverData roverData) {
    CountryConfig countryConfig = config.getCountryConfig();
    CountryConfiguration countryConfiguration = countryConfig.getCountryConfigurationFromApiKey(apiKeyProvider.get());
    if (!roverData.isLoggedIn()) {
      Location location = roverData.getLoggedOutLocation();
      if (location != null) {
        countryConfiguration = countryConfig.getByCountryCode(location.countryCode);
      }
    }
    if (countryConfiguration == null) {
      countryConfiguration = countryConfig.getFallbackConfiguration();
    }
    return countryConfiguration;
  }

  @Provides
  @Singleton
  public FusedLocationProviderClient providesFusedLocationProviderClient(
      @UseAppContext final Context context) {
    return LocationServices.getFusedLocationProviderClient(context);
  }

  @Provides
  public LocationManager providesLocationManager() {
    return (LocationManager) appContext.getSystemService(Context.LOCATION_SERVICE);
  }

  @Provides
  public LocationProvider providesLocationProvider(@UseAppContext Context context, RoverData roverData) {
    return new LocationProvider(context, roverData);
  }

  @Provides
  public LocationRequester providesLocationRequester(LocationManager locationManager, SDVLogger logger, BuildWrapper buildWrapper) {
    return new LocationRequester(appContext, locationManager, logger, buildWrapper);
  }

  /**
   * Places is initialized process-wide, so initialization is skipped when an earlier call already
   * did it. The key comes from the maps_api_key string resource.
   */
  @Provides
  @Singleton
  public PlacesClient providesPlacesClient(@UseAppContext final Context context) {
    if (!Places.isInitialized()) {
      Places.initialize(context, context.getString(R.string.maps_api_key));
    }
    return Places.createClient(context);
  }

  /**
   * Unqualified preferences backed by the roverpreferences file, separate from the named file
   * above.
   */
  @Provides
  SharedPreferences providesSharedPreferences(@UseAppContext Context context) {
    return context.getSharedPreferences("roverpreferences", Context.MODE_PRIVATE);
  }

  /**
   * Each method forwards to the matching static AsyncTaskWithDialog helper, giving callers an
   * injectable object in place of static calls.
   */
  @Provides
  public AsyncTaskWithDialogWrapper providesTaskDialogModule() {
    return new AsyncTaskWithDialogWrapper() {
      @Override
      public <T> AsyncResult<T> fromAsyncResult(
          final Context context,
          final AsyncResult<T> AsyncResult) {
        return AsyncTaskWithDialog.fromAsyncResult(context, AsyncResult);
      }

      @Override
      public <Upstream> SingleTransformer<Upstream, Upstream> fromSingle(final Activity activity) {
        return AsyncTaskWithDialog.fromSingle(activity);
      }

      // The overload without a message id passes 0 as the message id.
      @Override
      public <T> Task<T> fromTask(final Context context, final Task<T> task) {
        return AsyncTaskWithDialog.fromTask(context, task, 0);
      }

      @Override
      public <T> AsyncResult<T> fromAsyncResult(
          final Context context,
          final AsyncResult<T> AsyncResult,
          int messageId) {
        return AsyncTaskWithDialog.fromAsyncResult(context, AsyncResult, messageId);
      }

      @Override
      public <T> Task<T> fromTask(final Context context, final Task<T> task, int messageId) {
        return AsyncTaskWithDialog.fromTask(context, task, messageId);
      }
    };
  }

  /**
   * Callers must be running on API level 26 or higher when this binding is requested.
   */
  @Provides
  @RequiresApi(api = 26)
  public TelecomManagerWrapper providesTelecomManager(@UseAppContext Context context) {
    return new TelecomManagerWrapper(context);
  }

  @Provides
  @Singleton
  Trackers providesTrackers() {
    return Trackers.get();
  }

  /**
   * RoverData itself serves as the pending image store, so store reads and writes act on the same
   * object the container returns.
   */
  @Provides
  public RemoteImageProcessor.Store providesPendingImageStore(RoverData roverData) {
    return roverData;
  }
}
