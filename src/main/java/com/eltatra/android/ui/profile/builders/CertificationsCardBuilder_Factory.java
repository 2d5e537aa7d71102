/*
 * Creates a CertificationsCardBuilder and assigns its activity and variant fields through the
 * members injector's static setters. Each get asks both providers for a value and returns a new
 * instance.
 */
package com.eltatra.android.ui.profile.builders;

import com.eltatra.android.ui.profile.ProfileActivity;
import com.eltatra.android.ui.profile.ProfileVariant;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CertificationsCardBuilder_Factory implements Factory<CertificationsCardBuilder> {
  private final Provider<ProfileActivity> activityProvider;

  private final Provider<ProfileVariant> variantProvider;

  public CertificationsCardBuilder_Factory(Provider<ProfileActivity> activityProvider,
      Provider<ProfileVariant> variantProvider) {
    this.activityProvider = activityProvider;
    this.variantProvider = variantProvider;
  }

  @Override
  public CertificationsCardBuilder get() {
    // The constructor runs before the fields are set. enabled and title only work once this get
    // has returned.
    CertificationsCardBuilder instance = newInstance();
    CertificationsCardBuilder_MembersInjector.injectActivity(instance, activityProvider.get());
    CertificationsCardBuilder_MembersInjector.injectVariant(instance, variantProvider.get());
    return instance;
  }

  public static CertificationsCardBuilder_Factory create(
      Provider<ProfileActivity> activityProvider, Provider<ProfileVariant> variantProvider) {
    return new CertificationsCardBuilder_Factory(activityProvider, variantProvider);
  }

  // Returns a builder whose activity and variant fields are still unset.
  public static CertificationsCardBuilder newInstance() {
    return new CertificationsCardBuilder();
  }
}
