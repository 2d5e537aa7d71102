/*
 * Injects every field a LockRatesActivity needs: seven that BaseRoverActivity_MembersInjector sets
 * for the base activity and two of its own. injectMembers pulls one value from each of the nine
 * providers, writes the base fields through BaseRoverActivity_MembersInjector's static setters
 * first, then sets viewModelFactory and networkConnection with the setters defined here. The
 * constructor and create take the same nine providers in the same order, and nothing is fetched
 * from a provider until injectMembers is called.
 */
package com.eltatra.android.lockrates;

import androidx.lifecycle.ViewModelProvider;

import com.eltatra.android.deeplink.DeepLinkLauncher;
import com.eltatra.android.injection.BaseRoverActivity_MembersInjector;
import com.eltatra.android.injection.NavigationPresenter;
import com.eltatra.android.permissions.PermissionRequestHandler;
import com.eltatra.android.tracking.ExperimentClient;
import com.eltatra.android.utils.LoginHelper;
import com.eltatra.android.utils.NetworkConnection;
import com.eltatra.android.utils.rx.RoverSchedulers;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class LockRatesActivity_MembersInjector implements MembersInjector<LockRatesActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<PermissionRequestHandler> permissionRequestHandlerProvider;

  private final Provider<DeepLinkLauncher> deepLinkLauncherProvider;

  private final Provider<NavigationPresenter> navigationPresenterProvider;

  private final Provider<ExperimentClient> experimentClientProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  private final Provider<RoverSchedulers> schedulersProvider;

  /**
   * Held as the ViewModelProvider.Factory interface, so whatever implementation is bound for it is
   * what the activity receives.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * The activity receives its own NetworkConnection here, separately from the one
   * LockRatesViewModel_Factory passes to the view model; whether the two are one object depends on
   * the binding.
   */
  private final Provider<NetworkConnection> networkConnectionProvider;

  /**
   * All nine parameter types differ, so a misordered argument in create fails to compile rather
   * than wiring the wrong value.
   */
  public LockRatesActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PermissionRequestHandler> permissionRequestHandlerProvider,
      Provider<DeepLinkLauncher> deepLinkLauncherProvider,
      Provider<NavigationPresenter> navigationPresenterProvider,
      Provider<ExperimentClient> experimentClientProvider,
      Provider<LoginHelper> loginHelperProvider, Provider<RoverSchedulers> schedulersProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<NetworkConnection> networkConnectionProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.permissionRequestHandlerProvider = permissionRequestHandlerProvider;
    this.deepLinkLauncherProvider = deepLinkLauncherProvider;
    this.navigationPresenterProvider = navigationPresenterProvider;
    this.experimentClientProvider = experimentClientProvider;
    this.loginHelperProvider = loginHelperProvider;
    this.schedulersProvider = schedulersProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.networkConnectionProvider = networkConnectionProvider;
  }

  public static MembersInjector<LockRatesActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PermissionRequestHandler> permissionRequestHandlerProvider,
      Provider<DeepLinkLauncher> deepLinkLauncherProvider,
      Provider<NavigationPresenter> navigationPresenterProvider,
      Provider<ExperimentClient> experimentClientProvider,
      Provider<LoginHelper> loginHelperProvider, Provider<RoverSchedulers> schedulersProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<NetworkConnection> networkConnectionProvider) {
    // Static entry point that returns the interface type; it adds nothing beyond the constructor.
    return new LockRatesActivity_MembersInjector(androidInjectorProvider, permissionRequestHandlerProvider, deepLinkLauncherProvider, navigationPresenterProvider, experimentClientProvider, loginHelperProvider, schedulersProvider, viewModelFactoryProvider, networkConnectionProvider);
  }

  @Override
  public void injectMembers(LockRatesActivity instance) {
    // Base-class fields are written through BaseRoverActivity_MembersInjector's static setters,
    // and only after all seven does this class set its own two fields.
    BaseRoverActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseRoverActivity_MembersInjector.injectPermissionRequestHandler(instance, permissionRequestHandlerProvider.get());
    BaseRoverActivity_MembersInjector.injectDeepLinkLauncher(instance, deepLinkLauncherProvider.get());
    BaseRoverActivity_MembersInjector.injectNavigationPresenter(instance, navigationPresenterProvider.get());
    BaseRoverActivity_MembersInjector.injectExperimentClient(instance, experimentClientProvider.get());
    BaseRoverActivity_MembersInjector.injectLoginHelper(instance, loginHelperProvider.get());
    BaseRoverActivity_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    // Nothing here catches a failure, so if any provider's get() throws, the fields after it stay
    // unset.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectNetworkConnection(instance, networkConnectionProvider.get());
  }

  /**
   * Assigns the field directly, which compiles only while it is non-private and this class stays
   * in the lockrates package.
   */
  @InjectedFieldSignature("com.eltatra.android.lockrates.LockRatesActivity.viewModelFactory")
  public static void injectViewModelFactory(LockRatesActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Same direct assignment as above, for the network connection field.
   */
  @InjectedFieldSignature("com.eltatra.android.lockrates.LockRatesActivity.networkConnection")
  public static void injectNetworkConnection(LockRatesActivity instance,
      NetworkConnection networkConnection) {
    instance.networkConnection = networkConnection;
  }
}
