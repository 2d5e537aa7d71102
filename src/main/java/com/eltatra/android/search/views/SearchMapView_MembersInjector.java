/*
 * Completes a SearchMapView after construction. It sets the experiment client, conversion utils,
 * country-configuration provider and search presenter fields, passes a map view to setMapView, and
 * finally runs afterInject. injectMembers calls get() on each held provider except the
 * country-configuration one, which is handed over unresolved. Because afterInject comes last, it
 * sees every field and the map view already in place.
 */
package com.eltatra.android.search.views;

import com.google.android.gms.maps.MapView;
import com.eltatra.android.tracking.ExperimentClient;
import com.eltatra.android.ui.search.SearchPresenter;
import com.eltatra.android.utils.ConversionUtils;
import com.eltatra.api.Client;
import com.eltatra.api.models.CountryConfiguration;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class SearchMapView_MembersInjector implements MembersInjector<SearchMapView> {
  private final Provider<ExperimentClient> experimentClientProvider;

  private final Provider<ConversionUtils> conversionUtilsProvider;

  /**
   * Never resolved by this injector, so no CountryConfiguration is created during injection.
   */
  private final Provider<CountryConfiguration> countryConfigurationProvider;

  private final Provider<Client> clientProvider;

  private final Provider<SearchPresenter> searchPresenterProvider;

  private final Provider<MapView> mapViewProvider;

  public SearchMapView_MembersInjector(Provider<ExperimentClient> experimentClientProvider,
      Provider<ConversionUtils> conversionUtilsProvider,
      Provider<CountryConfiguration> countryConfigurationProvider, Provider<Client> clientProvider,
      Provider<SearchPresenter> searchPresenterProvider, Provider<MapView> mapViewProvider) {
    this.experimentClientProvider = experimentClientProvider;
    this.conversionUtilsProvider = conversionUtilsProvider;
    this.countryConfigurationProvider = countryConfigurationProvider;
    this.clientProvider = clientProvider;
    this.searchPresenterProvider = searchPresenterProvider;
    this.mapViewProvider = mapViewProvider;
  }

  public static MembersInjector<SearchMapView> create(
      Provider<ExperimentClient> experimentClientProvider,
      Provider<ConversionUtils> conversionUtilsProvider,
      Provider<CountryConfiguration> countryConfigurationProvider, Provider<Client> clientProvider,
      Provider<SearchPresenter> searchPresenterProvider, Provider<MapView> mapViewProvider) {
    return new SearchMapView_MembersInjector(experimentClientProvider, conversionUtilsProvider, countryConfigurationProvider, clientProvider, searchPresenterProvider, mapViewProvider);
  }

  @Override
  public void injectMembers(SearchMapView instance) {
    injectExperimentClient(instance, experimentClientProvider.get());
    injectConversionUtils(instance, conversionUtilsProvider.get());
    // Passes the provider itself rather than get(), so each later lookup by the view goes back to
    // this binding.
    injectCountryConfigurationProvider(instance, countryConfigurationProvider);
    injectClient(instance, clientProvider.get());
    injectSearchPresenter(instance, searchPresenterProvider.get());
    // setMapView runs after the field assignments and before afterInject, so it can read those
    // fields and the hook can use the map view.
    injectSetMapView(instance, mapViewProvider.get());
    injectAfterInject(instance);
  }

  @InjectedFieldSignature("com.eltatra.android.search.views.SearchMapView.experimentClient")
  public static void injectExperimentClient(SearchMapView instance,
      ExperimentClient experimentClient) {
    instance.experimentClient = experimentClient;
  }

  @InjectedFieldSignature("com.eltatra.android.search.views.SearchMapView.conversionUtils")
  public static void injectConversionUtils(SearchMapView instance,
      ConversionUtils conversionUtils) {
    instance.conversionUtils = conversionUtils;
  }

  @InjectedFieldSignature("com.eltatra.android.search.views.SearchMapView.countryConfigurationProvider")
  public static void injectCountryConfigurationProvider(SearchMapView instance,
      Provider<CountryConfiguration> countryConfigurationProvider) {
    // Keeping the Provider type in the field lets SearchMapView defer or repeat its configuration
    // lookups.
    instance.countryConfigurationProvider = countryConfigurationProvider;
  }

  @InjectedFieldSignature("com.eltatra.android.search.views.SearchMapView.client")
  public static void injectClient(SearchMapView instance, Client client) {
    // SearchMapView makes no call of its own to the client; it has no client field.
  }

  @InjectedFieldSignature("com.eltatra.android.search.views.SearchMapView.searchPresenter")
  public static void injectSearchPresenter(SearchMapView instance,
      SearchPresenter searchPresenter) {
    instance.searchPresenter = searchPresenter;
  }

  /**
   * Goes through a setter rather than a field, so any work setMapView does happens during
   * injection.
   */
  public static void injectSetMapView(SearchMapView instance, MapView mapView) {
    instance.setMapView(mapView);
  }

  /**
   * Must remain the final call in injectMembers; the field setters alone never trigger it.
   */
  public static void injectAfterInject(SearchMapView instance) {
    instance.afterInject();
  }
}
