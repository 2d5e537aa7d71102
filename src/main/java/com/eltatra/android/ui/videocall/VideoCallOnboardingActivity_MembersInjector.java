/*
 * Fills the injectable fields of a VideoCallOnboardingActivity that already exists, using Dagger
 * providers supplied once at construction. The seven fields the activity shares with its base
 * class are written through the static setters of BaseRoverActivity_MembersInjector, and the
 * activity's own SharedPreferences field through this class's own setter. No provider is asked for
 * a value until injectMembers runs, so building the injector resolves no dependency.
 */
package com.eltatra.android.ui.videocall;

import android.content.SharedPreferences;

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
public final class VideoCallOnboardingActivity_MembersInjector
    implements MembersInjector<VideoCallOnboardingActivity> {
  /**
   * Each provider is queried anew on every injectMembers call; whether repeated calls hand back
   * the same object depends on how its binding is scoped, not on this class.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<PermissionRequestHandler> permissionRequestHandlerProvider;

  private final Provider<DeepLinkLauncher> deepLinkLauncherProvider;

  private final Provider<NavigationPresenter> navigationPresenterProvider;

  private final Provider<ExperimentClient> experimentClientProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  private final Provider<RoverSchedulers> schedulersProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * Stores the eight providers as given, without calling them or checking for null; a null
   * provider only fails later, when injectMembers calls get on it.
   */
  public VideoCallOnboardingActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PermissionRequestHandler> permissionRequestHandlerProvider,
      Provider<DeepLinkLauncher> deepLinkLauncherProvider,
      Provider<NavigationPresenter> navigationPresenterProvider,
      Provider<ExperimentClient> experimentClientProvider,
      Provider<LoginHelper> loginHelperProvider,
      Provider<RoverSchedulers> schedulersProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.permissionRequestHandlerProvider = permissionRequestHandlerProvider;
    this.deepLinkLauncherProvider = deepLinkLauncherProvider;
    this.navigationPresenterProvider = navigationPresenterProvider;
    this.experimentClientProvider = experimentClientProvider;
    this.loginHelperProvider = loginHelperProvider;
    this.schedulersProvider = schedulersProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  /**
   * Static entry point that just calls the constructor and returns the injector under the
   * MembersInjector interface type.
   */
  public static MembersInjector<VideoCallOnboardingActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PermissionRequestHandler> permissionRequestHandlerProvider,
      Provider<DeepLinkLauncher> deepLinkLauncherProvider,
      Provider<NavigationPresenter> navigationPresenterProvider,
      Provider<ExperimentClient> experimentClientProvider,
      Provider<LoginHelper> loginHelperProvider,
      Provider<RoverSchedulers> schedulersProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new VideoCallOnboardingActivity_MembersInjector(androidInjectorProvider, permissionRequestHandlerProvider, deepLinkLauncherProvider, navigationPresenterProvider, experimentClientProvider, loginHelperProvider, schedulersProvider, sharedPreferencesProvider);
  }

  /**
   * Writes the field directly, so VideoCallOnboardingActivity.sharedPreferences must stay
   * accessible from this package; whatever value arrives, null included, is stored without a
   * check. The annotation names the exact field being written.
   */
  @InjectedFieldSignature("com.eltatra.android.ui.videocall.VideoCallOnboardingActivity.sharedPreferences")
  public static void injectSharedPreferences(VideoCallOnboardingActivity instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  /**
   * Base-class fields go in first, then the activity's own field, each from one provider call;
   * nothing here reads a field back, so the order only fixes the sequence in which providers run.
   * Calling this twice on the same activity overwrites every field with fresh provider results.
   */
  @Override
  public void injectMembers(VideoCallOnboardingActivity instance) {
    BaseRoverActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseRoverActivity_MembersInjector.injectPermissionRequestHandler(instance, permissionRequestHandlerProvider.get());
    BaseRoverActivity_MembersInjector.injectDeepLinkLauncher(instance, deepLinkLauncherProvider.get());
    BaseRoverActivity_MembersInjector.injectNavigationPresenter(instance, navigationPresenterProvider.get());
    BaseRoverActivity_MembersInjector.injectExperimentClient(instance, experimentClientProvider.get());
    BaseRoverActivity_MembersInjector.injectLoginHelper(instance, loginHelperProvider.get());
    BaseRoverActivity_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }
}
