/*
 * Fills the injectable fields of an existing VideoCallReceiverActivity from Dagger providers held
 * since construction. Seven fields belonging to the base activity are written through
 * BaseRoverActivity_MembersInjector's static setters, and the activity's own presenter field
 * through injectPresenter. Providers are only queried inside injectMembers, one get call per
 * field, so constructing the injector resolves nothing.
 */
package com.eltatra.android.ui.videocall;

import com.eltatra.android.deeplink.DeepLinkLauncher;
import com.eltatra.android.injection.BaseRoverActivity_MembersInjector;
import com.eltatra.android.injection.NavigationPresenter;
import com.eltatra.android.permissions.PermissionRequestHandler;
import com.eltatra.android.tracking.ExperimentClient;
import com.eltatra.android.utils.LoginHelper;
import com.eltatra.android.utils.rx.RoverSchedulers;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class VideoCallReceiverActivity_MembersInjector
    implements MembersInjector<VideoCallReceiverActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<PermissionRequestHandler> permissionRequestHandlerProvider;

  private final Provider<DeepLinkLauncher> deepLinkLauncherProvider;

  private final Provider<NavigationPresenter> navigationPresenterProvider;

  private final Provider<ExperimentClient> experimentClientProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  private final Provider<RoverSchedulers> schedulersProvider;

  /**
   * Supplies the one field declared on the receiver activity itself; like the others, it is asked
   * for a value on every injectMembers call.
   */
  private final Provider<VideoCallPresenter> presenterProvider;

  /**
   * Stores the eight providers as given, with no null checks; a null provider surfaces as a
   * failure only when injectMembers calls get on it.
   */
  public VideoCallReceiverActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PermissionRequestHandler> permissionRequestHandlerProvider,
      Provider<DeepLinkLauncher> deepLinkLauncherProvider,
      Provider<NavigationPresenter> navigationPresenterProvider,
      Provider<ExperimentClient> experimentClientProvider,
      Provider<LoginHelper> loginHelperProvider,
      Provider<RoverSchedulers> schedulersProvider,
      Provider<VideoCallPresenter> presenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.permissionRequestHandlerProvider = permissionRequestHandlerProvider;
    this.deepLinkLauncherProvider = deepLinkLauncherProvider;
    this.navigationPresenterProvider = navigationPresenterProvider;
    this.experimentClientProvider = experimentClientProvider;
    this.loginHelperProvider = loginHelperProvider;
    this.schedulersProvider = schedulersProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Same as the constructor, but typed as MembersInjector so callers depend only on the interface.
   */
  public static MembersInjector<VideoCallReceiverActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PermissionRequestHandler> permissionRequestHandlerProvider,
      Provider<DeepLinkLauncher> deepLinkLauncherProvider,
      Provider<NavigationPresenter> navigationPresenterProvider,
      Provider<ExperimentClient> experimentClientProvider,
      Provider<LoginHelper> loginHelperProvider,
      Provider<RoverSchedulers> schedulersProvider,
      Provider<VideoCallPresenter> presenterProvider) {
    return new VideoCallReceiverActivity_MembersInjector(androidInjectorProvider, permissionRequestHandlerProvider, deepLinkLauncherProvider, navigationPresenterProvider, experimentClientProvider, loginHelperProvider, schedulersProvider, presenterProvider);
  }

  /**
   * Assigns the field directly, which compiles only while VideoCallReceiverActivity.presenter is
   * accessible from this package; the value, null included, is stored unchecked. The annotation
   * records the exact field being written.
   */
  @InjectedFieldSignature("com.eltatra.android.ui.videocall.VideoCallReceiverActivity.presenter")
  public static void injectPresenter(VideoCallReceiverActivity instance,
      VideoCallPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Writes the seven base-class fields before the presenter, each from one provider call, and
   * never reads them back, so the order only decides which provider runs first. Repeating the call
   * on one activity replaces every field with new provider results.
   */
  @Override
  public void injectMembers(VideoCallReceiverActivity instance) {
    BaseRoverActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseRoverActivity_MembersInjector.injectPermissionRequestHandler(instance, permissionRequestHandlerProvider.get());
    BaseRoverActivity_MembersInjector.injectDeepLinkLauncher(instance, deepLinkLauncherProvider.get());
    BaseRoverActivity_MembersInjector.injectNavigationPresenter(instance, navigationPresenterProvider.get());
    BaseRoverActivity_MembersInjector.injectExperimentClient(instance, experimentClientProvider.get());
    BaseRoverActivity_MembersInjector.injectLoginHelper(instance, loginHelperProvider.get());
    BaseRoverActivity_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }
}
