/*
 * Supplies LocalAssetLoader objects to Dagger from an AssetManager provider; in this package that
 * AssetManager comes from the activity's resources through WebViewActivityModule.
 */
package com.eltatra.android.ui.web2;

import android.content.res.AssetManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class LocalAssetLoader_Factory implements Factory<LocalAssetLoader> {
  private final Provider<AssetManager> assetManagerProvider;

  public LocalAssetLoader_Factory(Provider<AssetManager> assetManagerProvider) {
    this.assetManagerProvider = assetManagerProvider;
  }

  @Override
  public LocalAssetLoader get() {
    // The AssetManager is looked up at call time, so each get() builds a new loader around
    // whatever the provider returns.
    return newInstance(assetManagerProvider.get());
  }

  public static LocalAssetLoader_Factory create(Provider<AssetManager> assetManagerProvider) {
    return new LocalAssetLoader_Factory(assetManagerProvider);
  }

  public static LocalAssetLoader newInstance(AssetManager assetManager) {
    return new LocalAssetLoader(assetManager);
  }
}
