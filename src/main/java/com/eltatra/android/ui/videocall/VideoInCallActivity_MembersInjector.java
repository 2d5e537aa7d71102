/*
 * Fills the injectable fields of an existing VideoInCallActivity from ten Dagger providers held
 * since construction. The seven fields shared with the base activity are set through
 * BaseRoverActivity_MembersInjector, and the activity's own presenter, toast wrapper and config
 * fields through the three static setters here. Providers are queried only inside injectMembers,
 * one get per field, so building the injector resolves no dependency.
 */
package com.eltatra.android.ui.videocall;

import com.eltatra.android.config.Config;
import com.eltatra.android.deeplink.DeepLinkLauncher;
import com.eltatra.android.injection.BaseRoverActivity_MembersInjector;
import com.eltatra.android.injection.NavigationPresenter;
import com.eltatra.android.permissions.PermissionRequestHandler;
import com.eltatra.android.tracking.ExperimentClient;
import com.eltatra.android.utils.LoginHelper;
import com.eltatra.android.utils.rx.RoverSchedulers;
import com.eltatra.android.wrappers.ToastWrapper;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class VideoInCallActivity_MembersInjector implements MembersInjector<VideoInCallActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<PermissionRequestHandler> permissionRequestHandlerProvider;

  private final Provider<DeepLinkLauncher> deepLinkLauncherProvider;

  private final Provider<NavigationPresenter> navigationPresenterProvider;

  private final Provider<ExperimentClient> experimentClientProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  private final Provider<RoverSchedulers> schedulersProvider;

  /**
   * This and the next two providers serve fields declared on VideoInCallActivity itself; the seven
   * above serve fields its base class declares.
   */
  private final Provider<VideoCallPresenter> presenterProvider;

  private final Provider<ToastWrapper> toastWrapperProvider;

  private final Provider<Config> configProvider;

  /**
   * Stores all ten providers as given, without calling them or checking for null; a null provider
   * fails only once injectMembers calls get on it.
   */
  public VideoInCallActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PermissionRequestHandler> permissionRequestHandlerProvider,
      Provider<DeepLinkLauncher> deepLinkLauncherProvider,
      Provider<NavigationPresenter> navigationPresenterProvider,
      Provider<ExperimentClient> experimentClientProvider,
      Provider<LoginHelper> loginHelperProvider,
      Provider<RoverSchedulers> schedulersProvider,
      Provider<VideoCallPresenter> presenterProvider,
      Provider<ToastWrapper> toastWrapperProvider,
      Provider<Config> configProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.permissionRequestHandlerProvider = permissionRequestHandlerProvider;
    this.deepLinkLauncherProvider = deepLinkLauncherProvider;
    this.navigationPresenterProvider = navigationPresenterProvider;
    this.experimentClientProvider = experimentClientProvider;
    this.loginHelperProvider = loginHelperProvider;
    this.schedulersProvider = schedulersProvider;
    this.presenterProvider = presenterProvider;
    this.toastWrapperProvider = toastWrapperProvider;
    this.configProvider = configProvider;
  }

  /**
   * Delegates straight to the constructor and returns the injector under the MembersInjector
   * interface type.
   */
  public static MembersInjector<VideoInCallActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PermissionRequestHandler> permissionRequestHandlerProvider,
      Provider<DeepLinkLauncher> deepLinkLauncherProvider,
      Provider<NavigationPresenter> navigationPresenterProvider,
      Provider<ExperimentClient> experimentClientProvider,
      Provider<LoginHelper> loginHelperProvider,
      Provider<RoverSchedulers> schedulersProvider,
      Provider<VideoCallPresenter> presenterProvider,
      Provider<ToastWrapper> toastWrapperProvider,
      Provider<Config> configProvider) {
    return new VideoInCallActivity_MembersInjector(androidInjectorProvider, permissionRequestHandlerProvider, deepLinkLauncherProvider, navigationPresenterProvider, experimentClientProvider, loginHelperProvider, schedulersProvider, presenterProvider, toastWrapperProvider, configProvider);
  }

  /**
   * Assigns the presenter field directly, so VideoInCallActivity.presenter must stay accessible
   * from this package; any value, null included, is stored as is.
   */
  @InjectedFieldSignature("com.eltatra.android.ui.videocall.VideoInCallActivity.presenter")
  public static void injectPresenter(VideoInCallActivity instance, VideoCallPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Same direct assignment for the toast wrapper field, with the same visibility need and no null
   * check.
   */
  @InjectedFieldSignature("com.eltatra.android.ui.videocall.VideoInCallActivity.toastWrapper")
  public static void injectToastWrapper(VideoInCallActivity instance, ToastWrapper toastWrapper) {
    instance.toastWrapper = toastWrapper;
  }

  /**
   * Same again for config; the annotation string names the field this method writes.
   */
  @InjectedFieldSignature("com.eltatra.android.ui.videocall.VideoInCallActivity.config")
  public static void injectConfig(VideoInCallActivity instance, Config config) {
    instance.config = config;
  }

  /**
   * Sets the seven base-class fields first, then presenter, toastWrapper and config, with one
   * provider call per field and no field read back, so the order only fixes the sequence of
   * provider calls. Calling it again on the same activity overwrites all ten fields. Adding an
   * injectable field to the activity means adding a provider field, a constructor and create
   * parameter, a setter and a call here.
   */
  @Override
  public void injectMembers(VideoInCallActivity instance) {
    BaseRoverActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseRoverActivity_MembersInjector.injectPermissionRequestHandler(instance, permissionRequestHandlerProvider.get());
    BaseRoverActivity_MembersInjector.injectDeepLinkLauncher(instance, deepLinkLauncherProvider.get());
    BaseRoverActivity_MembersInjector.injectNavigationPresenter(instance, navigationPresenterProvider.get());
    BaseRoverActivity_MembersInjector.injectExperimentClient(instance, experimentClientProvider.get());
    BaseRoverActivity_MembersInjector.injectLoginHelper(instance, loginHelperProvider.get());
    BaseRoverActivity_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectToastWrapper(instance, toastWrapperProvider.get());
    injectConfig(instance, configProvider.get());
  }
}
