/*
 * Fills the dependency fields of a PetActivity from twenty-five javax.inject Providers. The
 * providers arrive once, through the constructor or the static create factory, and are kept in
 * final fields. Each injectMembers call then asks the providers for values and writes them into
 * the given activity. The one exception is the ApiKey provider, which is passed on as it is. The
 * nineteen dependencies the activity inherits are written first, through
 * RoverActivity_MembersInjector's static setters. The six fields PetActivity declares itself are
 * written after them, through this class's own public static setters, which can also be called on
 * their own without an injector instance.
 */
package com.eltatra.android.ui.pet;

import com.eltatra.android.RoverActivity_MembersInjector;
import com.eltatra.android.RoverData;
import com.eltatra.android.config.Config;
import com.eltatra.android.deeplink.DeepLinkCreator;
import com.eltatra.android.deeplink.DeepLinkLauncher;
import com.eltatra.android.deeplink.DeeplinkParser;
import com.eltatra.android.gcm.DeviceHelper;
import com.eltatra.android.injection.NavigationPresenter;
import com.eltatra.android.permissions.PermissionRequestHandler;
import com.eltatra.android.ui.pet.builders.CareInstructionsCardBuilder;
import com.eltatra.android.ui.pet.builders.DescriptionCardBuilder;
import com.eltatra.android.ui.pet.builders.DetailsCardBuilder;
import com.eltatra.android.ui.pet.builders.InfoCardBuilder;
import com.eltatra.android.ui.web.BlockingModalLauncher;
import com.eltatra.android.utils.FileDeleter;
import com.eltatra.android.utils.LoginHelper;
import com.eltatra.android.utils.NetworkConnection;
import com.eltatra.android.utils.date.UIDates;
import com.eltatra.android.utils.rx.RoverSchedulers;
import com.eltatra.api.Api;
import com.eltatra.api.Client;
import com.eltatra.api.meetandgreet.MeetAndGreetSurveyClient;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.models.CountryConfiguration;
import com.eltatra.api.models.Pet;
import com.eltatra.api.urls.BaseUrlsClient;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Holds no state beyond the providers, so one injector can fill any number of activities and calls
 * for different activities do not affect each other.
 */
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class PetActivity_MembersInjector implements MembersInjector<PetActivity> {
  // This provider and the eighteen declared after it, through countryConfigurationProvider, feed
  // fields inherited from the base activity and are consumed by RoverActivity_MembersInjector's
  // setters.
  private final Provider<RoverData> roverDataProvider;

  private final Provider<ApiKey> apiKeyProvider;

  private final Provider<DeeplinkParser> deeplinkParserProvider;

  private final Provider<Api> apiProvider;

  private final Provider<Client> clientProvider;

  private final Provider<Config> configProvider;

  private final Provider<UIDates> uiDatesProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  private final Provider<NetworkConnection> networkConnectionProvider;

  private final Provider<DeepLinkCreator> deepLinkCreatorProvider;

  private final Provider<DeepLinkLauncher> deepLinkLauncherProvider;

  private final Provider<RoverSchedulers> roverSchedulersProvider;

  private final Provider<BaseUrlsClient> baseUrlsClientProvider;

  private final Provider<PermissionRequestHandler> permissionRequestHandlerProvider;

  private final Provider<MeetAndGreetSurveyClient> meetAndGreetSurveyClientProvider;

  private final Provider<DeviceHelper> deviceHelperProvider;

  private final Provider<NavigationPresenter> navigationPresenterProvider;

  private final Provider<BlockingModalLauncher> bmLauncherProvider;

  private final Provider<CountryConfiguration> countryConfigurationProvider;

  // This provider and the five after it supply the fields declared on PetActivity itself, written
  // by the injectPet, injectDeleter, injectInfo, injectDescription, injectDetails and injectCare
  // setters below.
  private final Provider<Pet> petProvider;

  private final Provider<FileDeleter> deleterProvider;

  private final Provider<InfoCardBuilder> infoProvider;

  private final Provider<DescriptionCardBuilder> descriptionProvider;

  private final Provider<DetailsCardBuilder> detailsProvider;

  private final Provider<CareInstructionsCardBuilder> careProvider;

  // Only stores references and calls no provider, so building the injector creates no
  // dependencies. Nothing is null-checked here: a null provider fails only when injectMembers
  // calls get() on it, except the ApiKey provider, which is never dereferenced in this class.
  public PetActivity_MembersInjector(
      Provider<RoverData> roverDataProvider, 
      Provider<ApiKey> apiKeyProvider, 
      Provider<DeeplinkParser> deeplinkParserProvider, 
      Provider<Api> apiProvider, 
      Provider<Client> clientProvider, 
      Provider<Config> configProvider, 
      Provider<UIDates> uiDatesProvider, 
      Provider<LoginHelper> loginHelperProvider, 
      Provider<NetworkConnection> networkConnectionProvider, 
      Provider<DeepLinkCreator> deepLinkCreatorProvider, 
      Provider<DeepLinkLauncher> deepLinkLauncherProvider, 
      Provider<RoverSchedulers> roverSchedulersProvider, 
      Provider<BaseUrlsClient> baseUrlsClientProvider, 
      Provider<PermissionRequestHandler> permissionRequestHandlerProvider, 
      Provider<MeetAndGreetSurveyClient> meetAndGreetSurveyClientProvider, 
      Provider<DeviceHelper> deviceHelperProvider, 
      Provider<NavigationPresenter> navigationPresenterProvider, 
      Provider<BlockingModalLauncher> bmLauncherProvider, 
      Provider<CountryConfiguration> countryConfigurationProvider, 
      Provider<Pet> petProvider, 
      Provider<FileDeleter> deleterProvider, 
      Provider<InfoCardBuilder> infoProvider, 
      Provider<DescriptionCardBuilder> descriptionProvider, 
      Provider<DetailsCardBuilder> detailsProvider, 
      Provider<CareInstructionsCardBuilder> careProvider) {
    this.roverDataProvider = roverDataProvider;
    this.apiKeyProvider = apiKeyProvider;
    this.deeplinkParserProvider = deeplinkParserProvider;
    this.apiProvider = apiProvider;
    this.clientProvider = clientProvider;
    this.configProvider = configProvider;
    this.uiDatesProvider = uiDatesProvider;
    this.loginHelperProvider = loginHelperProvider;
    this.networkConnectionProvider = networkConnectionProvider;
    this.deepLinkCreatorProvider = deepLinkCreatorProvider;
    this.deepLinkLauncherProvider = deepLinkLauncherProvider;
    this.roverSchedulersProvider = roverSchedulersProvider;
    this.baseUrlsClientProvider = baseUrlsClientProvider;
    this.permissionRequestHandlerProvider = permissionRequestHandlerProvider;
    this.meetAndGreetSurveyClientProvider = meetAndGreetSurveyClientProvider;
    this.deviceHelperProvider = deviceHelperProvider;
    this.navigationPresenterProvider = navigationPresenterProvider;
    this.bmLauncherProvider = bmLauncherProvider;
    this.countryConfigurationProvider = countryConfigurationProvider;
    this.petProvider = petProvider;
    this.deleterProvider = deleterProvider;
    this.infoProvider = infoProvider;
    this.descriptionProvider = descriptionProvider;
    this.detailsProvider = detailsProvider;
    this.careProvider = careProvider;
  }

  // Takes the same parameters, in the same order, as the constructor and returns a new injector on
  // every call, with no caching or sharing between the injectors it creates.
  public static MembersInjector<PetActivity> create(
      Provider<RoverData> roverDataProvider, 
      Provider<ApiKey> apiKeyProvider, 
      Provider<DeeplinkParser> deeplinkParserProvider, 
      Provider<Api> apiProvider, 
      Provider<Client> clientProvider, 
      Provider<Config> configProvider, 
      Provider<UIDates> uiDatesProvider, 
      Provider<LoginHelper> loginHelperProvider, 
      Provider<NetworkConnection> networkConnectionProvider, 
      Provider<DeepLinkCreator> deepLinkCreatorProvider, 
      Provider<DeepLinkLauncher> deepLinkLauncherProvider, 
      Provider<RoverSchedulers> roverSchedulersProvider, 
      Provider<BaseUrlsClient> baseUrlsClientProvider, 
      Provider<PermissionRequestHandler> permissionRequestHandlerProvider, 
      Provider<MeetAndGreetSurveyClient> meetAndGreetSurveyClientProvider, 
      Provider<DeviceHelper> deviceHelperProvider, 
      Provider<NavigationPresenter> navigationPresenterProvider, 
      Provider<BlockingModalLauncher> bmLauncherProvider, 
      Provider<CountryConfiguration> countryConfigurationProvider, 
      Provider<Pet> petProvider, 
      Provider<FileDeleter> deleterProvider, 
      Provider<InfoCardBuilder> infoProvider, 
      Provider<DescriptionCardBuilder> descriptionProvider, 
      Provider<DetailsCardBuilder> detailsProvider, 
      Provider<CareInstructionsCardBuilder> careProvider) {
    return new PetActivity_MembersInjector(roverDataProvider, apiKeyProvider, deeplinkParserProvider, apiProvider, clientProvider, configProvider, uiDatesProvider, loginHelperProvider, networkConnectionProvider, deepLinkCreatorProvider, deepLinkLauncherProvider, roverSchedulersProvider, baseUrlsClientProvider, permissionRequestHandlerProvider, meetAndGreetSurveyClientProvider, deviceHelperProvider, navigationPresenterProvider, bmLauncherProvider, countryConfigurationProvider, petProvider, deleterProvider, infoProvider, descriptionProvider, detailsProvider, careProvider);
  }

  // Calls get() once per dependency for each activity passed in, and the binding behind each
  // provider decides whether the object is fresh or shared. Inherited fields are set before
  // PetActivity's own six, so every base-class dependency is already in place by the time pet and
  // the card builders are written. If a provider throws, injection stops at that point and all
  // later fields stay unset.
  @Override
  public void injectMembers(PetActivity instance) {
    RoverActivity_MembersInjector.injectRoverData(instance, roverDataProvider.get());
    // The ApiKey is the one dependency handed over as its Provider rather than as a resolved
    // value, so no key is obtained during injection and the base class can ask the provider for
    // one whenever it needs it.
    RoverActivity_MembersInjector.injectApiKey(instance, apiKeyProvider);
    RoverActivity_MembersInjector.injectDeeplinkParser(instance, deeplinkParserProvider.get());
    RoverActivity_MembersInjector.injectApi(instance, apiProvider.get());
    RoverActivity_MembersInjector.injectClient(instance, clientProvider.get());
    RoverActivity_MembersInjector.injectConfig(instance, configProvider.get());
    RoverActivity_MembersInjector.injectUiDates(instance, uiDatesProvider.get());
    RoverActivity_MembersInjector.injectLoginHelper(instance, loginHelperProvider.get());
    RoverActivity_MembersInjector.injectNetworkConnection(instance, networkConnectionProvider.get());
    RoverActivity_MembersInjector.injectDeepLinkCreator(instance, deepLinkCreatorProvider.get());
    RoverActivity_MembersInjector.injectDeepLinkLauncher(instance, deepLinkLauncherProvider.get());
    RoverActivity_MembersInjector.injectRoverSchedulers(instance, roverSchedulersProvider.get());
    RoverActivity_MembersInjector.injectBaseUrlsClient(instance, baseUrlsClientProvider.get());
    RoverActivity_MembersInjector.injectPermissionRequestHandler(instance, permissionRequestHandlerProvider.get());
    RoverActivity_MembersInjector.injectMeetAndGreetSurveyClient(instance, meetAndGreetSurveyClientProvider.get());
    RoverActivity_MembersInjector.injectDeviceHelper(instance, deviceHelperProvider.get());
    RoverActivity_MembersInjector.injectNavigationPresenter(instance, navigationPresenterProvider.get());
    RoverActivity_MembersInjector.injectBmLauncher(instance, bmLauncherProvider.get());
    RoverActivity_MembersInjector.injectCountryConfiguration(instance, countryConfigurationProvider.get());
    // From here on the setters belong to this class and write fields declared on PetActivity
    // rather than inherited ones.
    injectPet(instance, petProvider.get());
    injectDeleter(instance, deleterProvider.get());
    injectInfo(instance, infoProvider.get());
    injectDescription(instance, descriptionProvider.get());
    injectDetails(instance, detailsProvider.get());
    injectCare(instance, careProvider.get());
  }

  // Assigns the field directly, which compiles only while PetActivity.pet is visible from this
  // package, so making that field private would break this line. The annotation names the field
  // being written, and the value is stored as given, without any check.
  @InjectedFieldSignature("com.eltatra.android.ui.pet.PetActivity.pet")
  public static void injectPet(PetActivity instance, Pet pet) {
    instance.pet = pet;
  }

  // Same direct field write for deleter, storing whatever the provider returned, null included.
  @InjectedFieldSignature("com.eltatra.android.ui.pet.PetActivity.deleter")
  public static void injectDeleter(PetActivity instance, FileDeleter deleter) {
    instance.deleter = deleter;
  }

  // Like every setter here, this overwrites any earlier value, so running injectMembers twice on
  // one activity replaces all of its injected fields with fresh results from the providers.
  @InjectedFieldSignature("com.eltatra.android.ui.pet.PetActivity.info")
  public static void injectInfo(PetActivity instance, InfoCardBuilder info) {
    instance.info = info;
  }

  // Writes the description card builder into the activity's description field unchanged.
  @InjectedFieldSignature("com.eltatra.android.ui.pet.PetActivity.description")
  public static void injectDescription(PetActivity instance, DescriptionCardBuilder description) {
    instance.description = description;
  }

  // Writes the details card builder into the activity's details field unchanged.
  @InjectedFieldSignature("com.eltatra.android.ui.pet.PetActivity.details")
  public static void injectDetails(PetActivity instance, DetailsCardBuilder details) {
    instance.details = details;
  }

  // Last field written by injectMembers, so by the time it is set every other injected field on
  // the activity is already in place.
  @InjectedFieldSignature("com.eltatra.android.ui.pet.PetActivity.care")
  public static void injectCare(PetActivity instance, CareInstructionsCardBuilder care) {
    instance.care = care;
  }
}
