/*
 * Produces ActiveVisitPresenter instances, the type that ActiveVisitNoteActivity_MembersInjector
 * writes into the activity's activeVisitPresenter field. Fifteen providers, captured once, cover
 * platform services (Context, Resources, WorkManager), three dialog types, the visit repository,
 * three location sources, unit conversion, country settings, logging, metrics and a notification
 * checker. A call to get() pulls one value from each provider in declaration order and passes them
 * to newInstance, which calls the presenter constructor. The repository and logger it receives are
 * the types built by ActiveVisitRepository_Factory and SDVLogger_Factory, so building a presenter
 * also runs whatever those providers do.
 */
package com.eltatra.android.ui.dashboard.v2;

import android.content.Context;
import android.content.res.Resources;

import androidx.work.WorkManager;

import com.eltatra.android.location.LocationHistory;
import com.eltatra.android.location.LocationModel;
import com.eltatra.android.location.LocationRequester;
import com.eltatra.android.ui.dashboard.v2.dialog.NeedPhotosDialog;
import com.eltatra.android.ui.dashboard.v2.dialog.PetSelectorDialog;
import com.eltatra.android.ui.dashboard.v2.dialog.VisitTooShortDialog;
import com.eltatra.android.ui.servicedelivery.ActiveVisitNotificationChecker;
import com.eltatra.android.utils.ConversionUtils;
import com.eltatra.api.models.CountryConfiguration;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class ActiveVisitPresenter_Factory implements Factory<ActiveVisitPresenter> {
  /**
   * Context and Resources are requested separately and neither is derived from the other here, so
   * each needs its own provider.
   */
  private final Provider<Context> contextProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<PetSelectorDialog> petSelectorDialogProvider;

  private final Provider<ActiveVisitRepository> activeVisitRepositoryProvider;

  private final Provider<LocationModel> locationModelProvider;

  /**
   * ActiveVisitRepository_Factory takes a LocationHistory as well. If both providers hand out the
   * same object, the presenter and the repository see the same history.
   */
  private final Provider<LocationHistory> locationHistoryProvider;

  private final Provider<ConversionUtils> conversionUtilsProvider;

  private final Provider<CountryConfiguration> countryConfigurationProvider;

  private final Provider<VisitTooShortDialog> visitTooShortDialogProvider;

  private final Provider<NeedPhotosDialog> needPhotosDialogProvider;

  private final Provider<WorkManager> workManagerProvider;

  private final Provider<LocationRequester> locationRequesterProvider;

  private final Provider<SDVLogger> loggerProvider;

  private final Provider<SDVMetrics> metricsProvider;

  private final Provider<ActiveVisitNotificationChecker> activeVisitNotificationCheckerProvider;

  /**
   * Stores the fifteen providers without calling any of them; a null one surfaces only as a
   * NullPointerException when get() reaches it.
   */
  public ActiveVisitPresenter_Factory(Provider<Context> contextProvider,
      Provider<Resources> resourcesProvider,
      Provider<PetSelectorDialog> petSelectorDialogProvider,
      Provider<ActiveVisitRepository> activeVisitRepositoryProvider,
      Provider<LocationModel> locationModelProvider,
      Provider<LocationHistory> locationHistoryProvider,
      Provider<ConversionUtils> conversionUtilsProvider,
      Provider<CountryConfiguration> countryConfigurationProvider,
      Provider<VisitTooShortDialog> visitTooShortDialogProvider,
      Provider<NeedPhotosDialog> needPhotosDialogProvider,
      Provider<WorkManager> workManagerProvider,
      Provider<LocationRequester> locationRequesterProvider, Provider<SDVLogger> loggerProvider,
      Provider<SDVMetrics> metricsProvider,
      Provider<ActiveVisitNotificationChecker> activeVisitNotificationCheckerProvider) {
    this.contextProvider = contextProvider;
    this.resourcesProvider = resourcesProvider;
    this.petSelectorDialogProvider = petSelectorDialogProvider;
    this.activeVisitRepositoryProvider = activeVisitRepositoryProvider;
    this.locationModelProvider = locationModelProvider;
    this.locationHistoryProvider = locationHistoryProvider;
    this.conversionUtilsProvider = conversionUtilsProvider;
    this.countryConfigurationProvider = countryConfigurationProvider;
    this.visitTooShortDialogProvider = visitTooShortDialogProvider;
    this.needPhotosDialogProvider = needPhotosDialogProvider;
    this.workManagerProvider = workManagerProvider;
    this.locationRequesterProvider = locationRequesterProvider;
    this.loggerProvider = loggerProvider;
    this.metricsProvider = metricsProvider;
    this.activeVisitNotificationCheckerProvider = activeVisitNotificationCheckerProvider;
  }

  /**
   * Static counterpart of the constructor with the same parameter order; each call yields a new
   * factory.
   */
  public static ActiveVisitPresenter_Factory create(Provider<Context> contextProvider,
      Provider<Resources> resourcesProvider,
      Provider<PetSelectorDialog> petSelectorDialogProvider,
      Provider<ActiveVisitRepository> activeVisitRepositoryProvider,
      Provider<LocationModel> locationModelProvider,
      Provider<LocationHistory> locationHistoryProvider,
      Provider<ConversionUtils> conversionUtilsProvider,
      Provider<CountryConfiguration> countryConfigurationProvider,
      Provider<VisitTooShortDialog> visitTooShortDialogProvider,
      Provider<NeedPhotosDialog> needPhotosDialogProvider,
      Provider<WorkManager> workManagerProvider,
      Provider<LocationRequester> locationRequesterProvider, Provider<SDVLogger> loggerProvider,
      Provider<SDVMetrics> metricsProvider,
      Provider<ActiveVisitNotificationChecker> activeVisitNotificationCheckerProvider) {
    return new ActiveVisitPresenter_Factory(contextProvider, resourcesProvider, petSelectorDialogProvider, activeVisitRepositoryProvider, locationModelProvider, locationHistoryProvider, conversionUtilsProvider, countryConfigurationProvider, visitTooShortDialogProvider, needPhotosDialogProvider, workManagerProvider, locationRequesterProvider, loggerProvider, metricsProvider, activeVisitNotificationCheckerProvider);
  }

  /**
   * Lets callers build the presenter from values already in hand. The fifteen parameters have
   * different declared types, so most accidental swaps fail to compile, but this order must still
   * match the constructor's.
   */
  public static ActiveVisitPresenter newInstance(Context context, Resources resources,
      PetSelectorDialog petSelectorDialog, ActiveVisitRepository activeVisitRepository,
      LocationModel locationModel, LocationHistory locationHistory, ConversionUtils conversionUtils,
      CountryConfiguration countryConfiguration, VisitTooShortDialog visitTooShortDialog,
      NeedPhotosDialog needPhotosDialog, WorkManager workManager,
      LocationRequester locationRequester, SDVLogger logger, SDVMetrics metrics,
      ActiveVisitNotificationChecker activeVisitNotificationChecker) {
    return new ActiveVisitPresenter(context, resources, petSelectorDialog, activeVisitRepository, locationModel, locationHistory, conversionUtils, countryConfiguration, visitTooShortDialog, needPhotosDialog, workManager, locationRequester, logger, metrics, activeVisitNotificationChecker);
  }

  /**
   * Values are fetched strictly in parameter order. If the repository provider, fourth in line,
   * throws, the call stops before the location, logging, metrics and notification-checker
   * providers are touched.
   */
  @Override
  public ActiveVisitPresenter get() {
    return newInstance(contextProvider.get(), resourcesProvider.get(), petSelectorDialogProvider.get(), activeVisitRepositoryProvider.get(), locationModelProvider.get(), locationHistoryProvider.get(), conversionUtilsProvider.get(), countryConfigurationProvider.get(), visitTooShortDialogProvider.get(), needPhotosDialogProvider.get(), workManagerProvider.get(), locationRequesterProvider.get(), loggerProvider.get(), metricsProvider.get(), activeVisitNotificationCheckerProvider.get());
  }
}
