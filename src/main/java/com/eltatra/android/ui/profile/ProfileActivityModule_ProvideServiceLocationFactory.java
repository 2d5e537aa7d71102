/*
 * Supplies the provider's service Location, which may be null. get() takes the chosen ServiceMeta
 * from metaProvider, itself possibly null, and passes it to the module's provideServiceLocation.
 * Because the binding is marked nullable, no null check is applied, and a missing meta yields a
 * null location.
 */
package com.eltatra.android.ui.profile;

import androidx.annotation.Nullable;

import com.eltatra.api.location.Location;
import com.eltatra.api.models.ServiceMeta;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProfileActivityModule_ProvideServiceLocationFactory implements Factory<Location> {
  private final ProfileActivityModule module;

  private final Provider<ServiceMeta> metaProvider;

  public ProfileActivityModule_ProvideServiceLocationFactory(ProfileActivityModule module,
      Provider<ServiceMeta> metaProvider) {
    this.module = module;
    this.metaProvider = metaProvider;
  }

  @Override
  @Nullable
  public Location get() {
    // The meta is requested on each get(), so the location follows the person the module holds at
    // call time.
    return provideServiceLocation(module, metaProvider.get());
  }

  public static ProfileActivityModule_ProvideServiceLocationFactory create(
      ProfileActivityModule module, Provider<ServiceMeta> metaProvider) {
    return new ProfileActivityModule_ProvideServiceLocationFactory(module, metaProvider);
  }

  @Nullable
  public static Location provideServiceLocation(ProfileActivityModule instance,
      ServiceMeta serviceMeta) {
    return instance.provideServiceLocation(serviceMeta);
  }
}
