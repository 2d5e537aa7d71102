/*
 * Produces ActiveVisitRepository instances, the repository type that both
 * ActiveVisitPresenter_Factory and ActiveVisitPhotoPresenter_Factory take as an input. Thirteen
 * providers span local storage (a Room DAO and a file writer), an image loader, an API client, a
 * date source, country settings, conversion, location history, logging and an experiment client. A
 * call to get() reads every provider once, in declaration order, and passes the values to
 * newInstance. Its FileWriter and SDVLogger inputs are the types built by FileWriter_Factory and
 * SDVLogger_Factory.
 */
package com.eltatra.android.ui.dashboard.v2;

import android.content.Context;

import com.eltatra.android.RoverData;
import com.eltatra.android.images.repository.GlideBitmapLoader;
import com.eltatra.android.location.LocationHistory;
import com.eltatra.android.storage.room.ActiveVisitDao;
import com.eltatra.android.tracking.ExperimentClient;
import com.eltatra.android.utils.ConversionUtils;
import com.eltatra.android.utils.rx.RoverSchedulers;
import com.eltatra.api.assignment.dashboard.ActiveVisitClient;
import com.eltatra.api.dates.LongDateProvider;
import com.eltatra.api.models.CountryConfiguration;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class ActiveVisitRepository_Factory implements Factory<ActiveVisitRepository> {
  private final Provider<ActiveVisitDao> activeVisitDaoProvider;

  private final Provider<Context> contextProvider;

  private final Provider<GlideBitmapLoader> glideBitmapLoaderProvider;

  /**
   * This is the package's own FileWriter, the class FileWriter_Factory constructs; the full name
   * makes clear it is not java.io.FileWriter.
   */
  private final Provider<com.eltatra.android.ui.dashboard.v2.FileWriter> fileWriterProvider;

  private final Provider<RoverSchedulers> schedulersProvider;

  private final Provider<RoverData> dataStoreProvider;

  private final Provider<ActiveVisitClient> activeVisitClientProvider;

  /**
   * Its value is passed to newInstance as the longDate argument, of type LongDateProvider.
   */
  private final Provider<LongDateProvider> longDateProvider;

  private final Provider<CountryConfiguration> countryConfigurationProvider;

  private final Provider<ConversionUtils> conversionUtilsProvider;

  private final Provider<LocationHistory> locationHistoryProvider;

  private final Provider<SDVLogger> loggerProvider;

  private final Provider<ExperimentClient> experimentClientProvider;

  /**
   * Captures providers only and calls none of them, so a null provider shows up at get(), not at
   * construction.
   */
  public ActiveVisitRepository_Factory(Provider<ActiveVisitDao> activeVisitDaoProvider,
      Provider<Context> contextProvider, Provider<GlideBitmapLoader> glideBitmapLoaderProvider,
      Provider<com.eltatra.android.ui.dashboard.v2.FileWriter> fileWriterProvider,
      Provider<RoverSchedulers> schedulersProvider, Provider<RoverData> dataStoreProvider,
      Provider<ActiveVisitClient> activeVisitClientProvider,
      Provider<LongDateProvider> longDateProvider,
      Provider<CountryConfiguration> countryConfigurationProvider,
      Provider<ConversionUtils> conversionUtilsProvider,
      Provider<LocationHistory> locationHistoryProvider, Provider<SDVLogger> loggerProvider,
      Provider<ExperimentClient> experimentClientProvider) {
    this.activeVisitDaoProvider = activeVisitDaoProvider;
    this.contextProvider = contextProvider;
    this.glideBitmapLoaderProvider = glideBitmapLoaderProvider;
    this.fileWriterProvider = fileWriterProvider;
    this.schedulersProvider = schedulersProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.activeVisitClientProvider = activeVisitClientProvider;
    this.longDateProvider = longDateProvider;
    this.countryConfigurationProvider = countryConfigurationProvider;
    this.conversionUtilsProvider = conversionUtilsProvider;
    this.locationHistoryProvider = locationHistoryProvider;
    this.loggerProvider = loggerProvider;
    this.experimentClientProvider = experimentClientProvider;
  }

  /**
   * Static equivalent of the constructor; each call returns a separate factory holding the given
   * providers.
   */
  public static ActiveVisitRepository_Factory create(
      Provider<ActiveVisitDao> activeVisitDaoProvider, Provider<Context> contextProvider,
      Provider<GlideBitmapLoader> glideBitmapLoaderProvider,
      Provider<com.eltatra.android.ui.dashboard.v2.FileWriter> fileWriterProvider,
      Provider<RoverSchedulers> schedulersProvider, Provider<RoverData> dataStoreProvider,
      Provider<ActiveVisitClient> activeVisitClientProvider,
      Provider<LongDateProvider> longDateProvider,
      Provider<CountryConfiguration> countryConfigurationProvider,
      Provider<ConversionUtils> conversionUtilsProvider,
      Provider<LocationHistory> locationHistoryProvider, Provider<SDVLogger> loggerProvider,
      Provider<ExperimentClient> experimentClientProvider) {
    return new ActiveVisitRepository_Factory(activeVisitDaoProvider, contextProvider, glideBitmapLoaderProvider, fileWriterProvider, schedulersProvider, dataStoreProvider, activeVisitClientProvider, longDateProvider, countryConfigurationProvider, conversionUtilsProvider, locationHistoryProvider, loggerProvider, experimentClientProvider);
  }

  /**
   * Builds a repository directly from values. Arguments reach the ActiveVisitRepository
   * constructor in this exact order, with dataStore carrying the RoverData and longDate the
   * LongDateProvider.
   */
  public static ActiveVisitRepository newInstance(ActiveVisitDao activeVisitDao, Context context,
      GlideBitmapLoader glideBitmapLoader,
      com.eltatra.android.ui.dashboard.v2.FileWriter fileWriter, RoverSchedulers schedulers,
      RoverData dataStore, ActiveVisitClient activeVisitClient, LongDateProvider longDate,
      CountryConfiguration countryConfiguration, ConversionUtils conversionUtils,
      LocationHistory locationHistory, SDVLogger logger, ExperimentClient experimentClient) {
    return new ActiveVisitRepository(activeVisitDao, context, glideBitmapLoader, fileWriter, schedulers, dataStore, activeVisitClient, longDate, countryConfiguration, conversionUtils, locationHistory, logger, experimentClient);
  }

  /**
   * Every call constructs a new ActiveVisitRepository. The two presenter factories each call their
   * own repository provider, so whether they end up with one repository or two depends on that
   * provider, not on this class.
   */
  @Override
  public ActiveVisitRepository get() {
    return newInstance(activeVisitDaoProvider.get(), contextProvider.get(), glideBitmapLoaderProvider.get(), fileWriterProvider.get(), schedulersProvider.get(), dataStoreProvider.get(), activeVisitClientProvider.get(), longDateProvider.get(), countryConfigurationProvider.get(), conversionUtilsProvider.get(), locationHistoryProvider.get(), loggerProvider.get(), experimentClientProvider.get());
  }
}
