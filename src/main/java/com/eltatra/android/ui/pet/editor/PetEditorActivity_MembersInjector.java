/*
 * Injects a PetEditorActivity's fields after the activity exists. It first sets the seven
 * inherited fields through BaseRoverActivity_MembersInjector, then the seven fields the activity
 * declares itself. A component builds it with create, passing fourteen providers in a fixed order,
 * and then calls injectMembers with the activity. Each provider is resolved once per injectMembers
 * call and its value is assigned straight to a field, so those fields cannot be private. The
 * static inject methods for the activity's own fields can also be called on their own.
 */
package com.eltatra.android.ui.pet.editor;

import android.app.Activity;

import com.eltatra.android.RoverData;
import com.eltatra.android.deeplink.DeepLinkLauncher;
import com.eltatra.android.injection.BaseRoverActivity_MembersInjector;
import com.eltatra.android.injection.NavigationPresenter;
import com.eltatra.android.permissions.PermissionRequestHandler;
import com.eltatra.android.tracking.ExperimentClient;
import com.eltatra.android.ui.views.CatAnnouncementFactory;
import com.eltatra.android.utils.LoginHelper;
import com.eltatra.android.utils.rx.RoverSchedulers;
import com.eltatra.api.models.CountryConfiguration;
import com.eltatra.api.models.PetDataModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PetEditorActivity_MembersInjector implements MembersInjector<PetEditorActivity> {
  // The first seven providers feed fields declared in the base activity type and are routed
  // through BaseRoverActivity_MembersInjector. The last seven feed fields declared in
  // PetEditorActivity itself.
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<PermissionRequestHandler> permissionRequestHandlerProvider;

  private final Provider<DeepLinkLauncher> deepLinkLauncherProvider;

  private final Provider<NavigationPresenter> navigationPresenterProvider;

  private final Provider<ExperimentClient> experimentClientProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  // There are two RoverSchedulers providers. This one fills the inherited schedulers field, and
  // roverSchedulersProvider fills the activity's own roverSchedulers field. They are resolved
  // separately, so the two fields hold the same object only if the bindings behind them return
  // one.
  private final Provider<RoverSchedulers> schedulersProvider;

  private final Provider<PetDataModel> petDataModelProvider;

  // Fills the activity field with whatever the graph binds to Activity. Nothing in this class ties
  // that value to the instance being injected.
  private final Provider<Activity> activityProvider;

  private final Provider<CountryConfiguration> countryProvider;

  private final Provider<CatAnnouncementFactory> catAnnouncementFactoryProvider;

  private final Provider<PetEditorPresenter> petEditorPresenterProvider;

  private final Provider<RoverData> roverDataProvider;

  private final Provider<RoverSchedulers> roverSchedulersProvider;

  // The parameter order must match the order used by create and the component. Most parameters
  // differ in type, but the two RoverSchedulers providers share one. Swapping them would still
  // compile and would put each value into the other field.
  public PetEditorActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PermissionRequestHandler> permissionRequestHandlerProvider,
      Provider<DeepLinkLauncher> deepLinkLauncherProvider,
      Provider<NavigationPresenter> navigationPresenterProvider,
      Provider<ExperimentClient> experimentClientProvider,
      Provider<LoginHelper> loginHelperProvider, Provider<RoverSchedulers> schedulersProvider,
      Provider<PetDataModel> petDataModelProvider, Provider<Activity> activityProvider,
      Provider<CountryConfiguration> countryProvider,
      Provider<CatAnnouncementFactory> catAnnouncementFactoryProvider,
      Provider<PetEditorPresenter> petEditorPresenterProvider, Provider<RoverData> roverDataProvider,
      Provider<RoverSchedulers> roverSchedulersProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.permissionRequestHandlerProvider = permissionRequestHandlerProvider;
    this.deepLinkLauncherProvider = deepLinkLauncherProvider;
    this.navigationPresenterProvider = navigationPresenterProvider;
    this.experimentClientProvider = experimentClientProvider;
    this.loginHelperProvider = loginHelperProvider;
    this.schedulersProvider = schedulersProvider;
    this.petDataModelProvider = petDataModelProvider;
    this.activityProvider = activityProvider;
    this.countryProvider = countryProvider;
    this.catAnnouncementFactoryProvider = catAnnouncementFactoryProvider;
    this.petEditorPresenterProvider = petEditorPresenterProvider;
    this.roverDataProvider = roverDataProvider;
    this.roverSchedulersProvider = roverSchedulersProvider;
  }

  public static MembersInjector<PetEditorActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PermissionRequestHandler> permissionRequestHandlerProvider,
      Provider<DeepLinkLauncher> deepLinkLauncherProvider,
      Provider<NavigationPresenter> navigationPresenterProvider,
      Provider<ExperimentClient> experimentClientProvider,
      Provider<LoginHelper> loginHelperProvider, Provider<RoverSchedulers> schedulersProvider,
      Provider<PetDataModel> petDataModelProvider, Provider<Activity> activityProvider,
      Provider<CountryConfiguration> countryProvider,
      Provider<CatAnnouncementFactory> catAnnouncementFactoryProvider,
      Provider<PetEditorPresenter> petEditorPresenterProvider, Provider<RoverData> roverDataProvider,
      Provider<RoverSchedulers> roverSchedulersProvider) {
    return new PetEditorActivity_MembersInjector(androidInjectorProvider, permissionRequestHandlerProvider, deepLinkLauncherProvider, navigationPresenterProvider, experimentClientProvider, loginHelperProvider, schedulersProvider, petDataModelProvider, activityProvider, countryProvider, catAnnouncementFactoryProvider, petEditorPresenterProvider, roverDataProvider, roverSchedulersProvider);
  }

  // Base fields are set before the activity's own fields. If a later provider throws, the fields
  // set before it stay assigned and the rest keep their earlier values.
  @Override
  public void injectMembers(PetEditorActivity instance) {
    // The DispatchingAndroidInjector is what Dagger's Android support uses to inject objects
    // hosted by this activity, such as fragments.
    BaseRoverActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseRoverActivity_MembersInjector.injectPermissionRequestHandler(instance, permissionRequestHandlerProvider.get());
    BaseRoverActivity_MembersInjector.injectDeepLinkLauncher(instance, deepLinkLauncherProvider.get());
    BaseRoverActivity_MembersInjector.injectNavigationPresenter(instance, navigationPresenterProvider.get());
    BaseRoverActivity_MembersInjector.injectExperimentClient(instance, experimentClientProvider.get());
    BaseRoverActivity_MembersInjector.injectLoginHelper(instance, loginHelperProvider.get());
    BaseRoverActivity_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    // From here on, each setter simply assigns the resolved value to the matching field of
    // PetEditorActivity.
    injectPetDataModel(instance, petDataModelProvider.get());
    injectActivity(instance, activityProvider.get());
    injectCountry(instance, countryProvider.get());
    injectCatAnnouncementFactory(instance, catAnnouncementFactoryProvider.get());
    injectPetEditorPresenter(instance, petEditorPresenterProvider.get());
    injectRoverData(instance, roverDataProvider.get());
    injectRoverSchedulers(instance, roverSchedulersProvider.get());
  }

  @InjectedFieldSignature("com.eltatra.android.ui.pet.editor.PetEditorActivity.petDataModel")
  public static void injectPetDataModel(PetEditorActivity instance, PetDataModel petDataModel) {
    // These setters only assign and do no null check of their own. They overwrite any value the
    // field already held.
    instance.petDataModel = petDataModel;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.pet.editor.PetEditorActivity.activity")
  public static void injectActivity(PetEditorActivity instance, Activity activity) {
    instance.activity = activity;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.pet.editor.PetEditorActivity.country")
  public static void injectCountry(PetEditorActivity instance, CountryConfiguration country) {
    instance.country = country;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.pet.editor.PetEditorActivity.catAnnouncementFactory")
  public static void injectCatAnnouncementFactory(PetEditorActivity instance,
      CatAnnouncementFactory catAnnouncementFactory) {
    instance.catAnnouncementFactory = catAnnouncementFactory;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.pet.editor.PetEditorActivity.petEditorPresenter")
  public static void injectPetEditorPresenter(PetEditorActivity instance,
      PetEditorPresenter petEditorPresenter) {
    instance.petEditorPresenter = petEditorPresenter;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.pet.editor.PetEditorActivity.roverData")
  public static void injectRoverData(PetEditorActivity instance, RoverData roverData) {
    instance.roverData = roverData;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.pet.editor.PetEditorActivity.roverSchedulers")
  public static void injectRoverSchedulers(PetEditorActivity instance,
      RoverSchedulers roverSchedulers) {
    instance.roverSchedulers = roverSchedulers;
  }
}
