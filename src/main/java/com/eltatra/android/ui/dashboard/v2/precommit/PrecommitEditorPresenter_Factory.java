/*
 * Creates PrecommitEditorPresenter for Dagger from twelve dependencies: resources, the active
 * visit repository, country configuration, conversion utilities, RoverData, a Context, UIDates,
 * the end-visit dialog, WorkManager, ActiveVisitImageChecks, SDVLogger and Config. The constructor
 * and create only keep the twelve providers. get() calls each provider once, in the order of the
 * presenter constructor's parameters, and hands the results to newInstance, which forwards them by
 * position. Each get() therefore builds a new presenter.
 */
package com.eltatra.android.ui.dashboard.v2.precommit;

import android.content.Context;
import android.content.res.Resources;

import androidx.work.WorkManager;

import com.eltatra.android.RoverData;
import com.eltatra.android.config.Config;
import com.eltatra.android.ui.dashboard.PrecommitEditorEndVisitDialog;
import com.eltatra.android.ui.dashboard.v2.ActiveVisitRepository;
import com.eltatra.android.ui.dashboard.v2.SDVLogger;
import com.eltatra.android.utils.ConversionUtils;
import com.eltatra.android.utils.date.UIDates;
import com.eltatra.api.models.CountryConfiguration;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PrecommitEditorPresenter_Factory implements Factory<PrecommitEditorPresenter> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<ActiveVisitRepository> activeVisitRepositoryProvider;

  private final Provider<CountryConfiguration> countryConfigurationProvider;

  private final Provider<ConversionUtils> conversionUtilsProvider;

  private final Provider<RoverData> roverDataProvider;

  // Context and Resources arrive through separate providers, so the presenter receives both rather
  // than deriving one from the other here.
  private final Provider<Context> contextProvider;

  private final Provider<UIDates> uiDatesProvider;

  // Provider for the end-visit dialog handed to the presenter. It is resolved inside get(), so the
  // dialog reflects the state of the graph when the presenter is requested, not when this factory
  // was built.
  private final Provider<PrecommitEditorEndVisitDialog> dialogProvider;

  private final Provider<WorkManager> workManagerProvider;

  // ActiveVisitImageChecks itself takes the visit repository and the logger, so building a
  // presenter pulls those types through two paths; whether they are the same objects depends on
  // how the graph scopes them.
  private final Provider<ActiveVisitImageChecks> activeVisitImageChecksProvider;

  private final Provider<SDVLogger> loggerProvider;

  private final Provider<Config> configProvider;

  public PrecommitEditorPresenter_Factory(Provider<Resources> resourcesProvider,
      Provider<ActiveVisitRepository> activeVisitRepositoryProvider,
      Provider<CountryConfiguration> countryConfigurationProvider,
      Provider<ConversionUtils> conversionUtilsProvider, Provider<RoverData> roverDataProvider,
      Provider<Context> contextProvider, Provider<UIDates> uiDatesProvider,
      Provider<PrecommitEditorEndVisitDialog> dialogProvider,
      Provider<WorkManager> workManagerProvider,
      Provider<ActiveVisitImageChecks> activeVisitImageChecksProvider,
      Provider<SDVLogger> loggerProvider, Provider<Config> configProvider) {
    this.resourcesProvider = resourcesProvider;
    this.activeVisitRepositoryProvider = activeVisitRepositoryProvider;
    this.countryConfigurationProvider = countryConfigurationProvider;
    this.conversionUtilsProvider = conversionUtilsProvider;
    this.roverDataProvider = roverDataProvider;
    this.contextProvider = contextProvider;
    this.uiDatesProvider = uiDatesProvider;
    this.dialogProvider = dialogProvider;
    this.workManagerProvider = workManagerProvider;
    this.activeVisitImageChecksProvider = activeVisitImageChecksProvider;
    this.loggerProvider = loggerProvider;
    this.configProvider = configProvider;
  }

  @Override
  public PrecommitEditorPresenter get() {
    // The twelve get() calls run left to right in parameter order; if any provider throws, no
    // presenter is built and the later providers are not called.
    return newInstance(resourcesProvider.get(), activeVisitRepositoryProvider.get(), countryConfigurationProvider.get(), conversionUtilsProvider.get(), roverDataProvider.get(), contextProvider.get(), uiDatesProvider.get(), dialogProvider.get(), workManagerProvider.get(), activeVisitImageChecksProvider.get(), loggerProvider.get(), configProvider.get());
  }

  public static PrecommitEditorPresenter_Factory create(Provider<Resources> resourcesProvider,
      Provider<ActiveVisitRepository> activeVisitRepositoryProvider,
      Provider<CountryConfiguration> countryConfigurationProvider,
      Provider<ConversionUtils> conversionUtilsProvider, Provider<RoverData> roverDataProvider,
      Provider<Context> contextProvider, Provider<UIDates> uiDatesProvider,
      Provider<PrecommitEditorEndVisitDialog> dialogProvider,
      Provider<WorkManager> workManagerProvider,
      Provider<ActiveVisitImageChecks> activeVisitImageChecksProvider,
      Provider<SDVLogger> loggerProvider, Provider<Config> configProvider) {
    return new PrecommitEditorPresenter_Factory(resourcesProvider, activeVisitRepositoryProvider, countryConfigurationProvider, conversionUtilsProvider, roverDataProvider, contextProvider, uiDatesProvider, dialogProvider, workManagerProvider, activeVisitImageChecksProvider, loggerProvider, configProvider);
  }

  // Callable directly with all twelve values in hand, bypassing the providers; the arguments go
  // straight to the constructor, in the same order and without null checks.
  public static PrecommitEditorPresenter newInstance(Resources resources,
      ActiveVisitRepository activeVisitRepository,
      CountryConfiguration countryConfiguration, ConversionUtils conversionUtils,
      RoverData roverData, Context context, UIDates uiDates,
      PrecommitEditorEndVisitDialog dialog, WorkManager workManager,
      ActiveVisitImageChecks activeVisitImageChecks, SDVLogger logger, Config config) {
    return new PrecommitEditorPresenter(resources, activeVisitRepository, countryConfiguration, conversionUtils, roverData, context, uiDates, dialog, workManager, activeVisitImageChecks, logger, config);
  }
}
