/*
 * Adapts WebViewActivityModule.providesAssetManager to Dagger's Factory interface. It keeps the
 * module instance and an activity provider, and each get() resolves the activity and asks the
 * module for that activity's AssetManager.
 */
package com.eltatra.android.ui.web2;

import android.content.res.AssetManager;

import com.eltatra.android.RoverActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class WebViewActivityModule_ProvidesAssetManagerFactory implements Factory<AssetManager> {
  private final WebViewActivityModule module;

  private final Provider<RoverActivity> activityProvider;

  public WebViewActivityModule_ProvidesAssetManagerFactory(WebViewActivityModule module,
      Provider<RoverActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public AssetManager get() {
    return providesAssetManager(module, activityProvider.get());
  }

  public static WebViewActivityModule_ProvidesAssetManagerFactory create(
      WebViewActivityModule module, Provider<RoverActivity> activityProvider) {
    return new WebViewActivityModule_ProvidesAssetManagerFactory(module, activityProvider);
  }

  public static AssetManager providesAssetManager(WebViewActivityModule instance,
      RoverActivity activity) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, since this
    // binding is not marked nullable, and a non-null AssetManager passes through unchanged.
    return Preconditions.checkNotNullFromProvides(instance.providesAssetManager(activity));
  }
}
