/*
 * Fills an ImageListActivity's injected members from nine providers that are stored once through
 * the constructor or create. injectMembers first sets the seven fields the activity inherits from
 * its base activity, by handing resolved values to BaseRoverActivity_MembersInjector. It then sets
 * the activity's own upload client. Last, it stores the ApiKey provider itself, not a key taken
 * from it. Every call resolves the providers again, so whether an instance is shared between
 * activities depends on how each provider is scoped.
 */
package com.eltatra.android.ui.images;

import com.eltatra.android.deeplink.DeepLinkLauncher;
import com.eltatra.android.injection.BaseRoverActivity_MembersInjector;
import com.eltatra.android.injection.NavigationPresenter;
import com.eltatra.android.permissions.PermissionRequestHandler;
import com.eltatra.android.tracking.ExperimentClient;
import com.eltatra.android.utils.LoginHelper;
import com.eltatra.android.utils.rx.RoverSchedulers;
import com.eltatra.api.images.ImageUploadClient;
import com.eltatra.api.models.ApiKey;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ImageListActivity_MembersInjector implements MembersInjector<ImageListActivity> {
  // Set once in the constructor and never reassigned; the first seven providers feed base-activity
  // fields and the last two feed ImageListActivity's own fields.
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<PermissionRequestHandler> permissionRequestHandlerProvider;

  private final Provider<DeepLinkLauncher> deepLinkLauncherProvider;

  private final Provider<NavigationPresenter> navigationPresenterProvider;

  private final Provider<ExperimentClient> experimentClientProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  private final Provider<RoverSchedulers> schedulersProvider;

  private final Provider<ImageUploadClient> imageUploadClientProvider;

  private final Provider<ApiKey> apiKeyProvider;

  public ImageListActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PermissionRequestHandler> permissionRequestHandlerProvider,
      Provider<DeepLinkLauncher> deepLinkLauncherProvider,
      Provider<NavigationPresenter> navigationPresenterProvider,
      Provider<ExperimentClient> experimentClientProvider,
      Provider<LoginHelper> loginHelperProvider,
      Provider<RoverSchedulers> schedulersProvider,
      Provider<ImageUploadClient> imageUploadClientProvider,
      Provider<ApiKey> apiKeyProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.permissionRequestHandlerProvider = permissionRequestHandlerProvider;
    this.deepLinkLauncherProvider = deepLinkLauncherProvider;
    this.navigationPresenterProvider = navigationPresenterProvider;
    this.experimentClientProvider = experimentClientProvider;
    this.loginHelperProvider = loginHelperProvider;
    this.schedulersProvider = schedulersProvider;
    this.imageUploadClientProvider = imageUploadClientProvider;
    this.apiKeyProvider = apiKeyProvider;
  }

  // Static factory with the same argument order as the constructor; swapping two providers of the
  // same type here would inject them into the wrong fields without any error.
  public static MembersInjector<ImageListActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PermissionRequestHandler> permissionRequestHandlerProvider,
      Provider<DeepLinkLauncher> deepLinkLauncherProvider,
      Provider<NavigationPresenter> navigationPresenterProvider,
      Provider<ExperimentClient> experimentClientProvider,
      Provider<LoginHelper> loginHelperProvider,
      Provider<RoverSchedulers> schedulersProvider,
      Provider<ImageUploadClient> imageUploadClientProvider,
      Provider<ApiKey> apiKeyProvider) {
    return new ImageListActivity_MembersInjector(androidInjectorProvider, permissionRequestHandlerProvider, deepLinkLauncherProvider, navigationPresenterProvider, experimentClientProvider, loginHelperProvider, schedulersProvider, imageUploadClientProvider, apiKeyProvider);
  }

  // Assigns the Provider object, so the activity holds no key value until it calls get on it.
  @InjectedFieldSignature("com.eltatra.android.ui.images.ImageListActivity.apiKey")
  public static void injectApiKey(ImageListActivity instance, Provider<ApiKey> apiKey) {
    instance.apiKey = apiKey;
  }

  // Assigns an already resolved value directly to the activity's field.
  @InjectedFieldSignature("com.eltatra.android.ui.images.ImageListActivity.imageUploadClient")
  public static void injectImageUploadClient(ImageListActivity instance,
      ImageUploadClient imageUploadClient) {
    instance.imageUploadClient = imageUploadClient;
  }

  // Base-class fields are set before the subclass fields, and get is called on each provider for
  // every injected instance.
  @Override
  public void injectMembers(ImageListActivity instance) {
    BaseRoverActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseRoverActivity_MembersInjector.injectPermissionRequestHandler(instance, permissionRequestHandlerProvider.get());
    BaseRoverActivity_MembersInjector.injectDeepLinkLauncher(instance, deepLinkLauncherProvider.get());
    BaseRoverActivity_MembersInjector.injectNavigationPresenter(instance, navigationPresenterProvider.get());
    BaseRoverActivity_MembersInjector.injectExperimentClient(instance, experimentClientProvider.get());
    BaseRoverActivity_MembersInjector.injectLoginHelper(instance, loginHelperProvider.get());
    BaseRoverActivity_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    injectImageUploadClient(instance, imageUploadClientProvider.get());
    // Unlike the calls above, this passes the provider itself rather than the result of get.
    injectApiKey(instance, apiKeyProvider);
  }
}
