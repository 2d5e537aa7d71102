/*
 * Assigns the activity and variant fields of a CertificationsCardBuilder from providers. It serves
 * instances constructed elsewhere through injectMembers. CertificationsCardBuilder_Factory calls
 * its static setters for instances it creates itself.
 */
package com.eltatra.android.ui.profile.builders;

import com.eltatra.android.ui.profile.ProfileActivity;
import com.eltatra.android.ui.profile.ProfileVariant;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CertificationsCardBuilder_MembersInjector implements MembersInjector<CertificationsCardBuilder> {
  private final Provider<ProfileActivity> activityProvider;

  private final Provider<ProfileVariant> variantProvider;

  public CertificationsCardBuilder_MembersInjector(Provider<ProfileActivity> activityProvider,
      Provider<ProfileVariant> variantProvider) {
    this.activityProvider = activityProvider;
    this.variantProvider = variantProvider;
  }

  public static MembersInjector<CertificationsCardBuilder> create(
      Provider<ProfileActivity> activityProvider, Provider<ProfileVariant> variantProvider) {
    return new CertificationsCardBuilder_MembersInjector(activityProvider, variantProvider);
  }

  @Override
  public void injectMembers(CertificationsCardBuilder instance) {
    // The activity is set first, then the variant. Each provider is asked once per call.
    injectActivity(instance, activityProvider.get());
    injectVariant(instance, variantProvider.get());
  }

  // The annotation ties the setter to the activity field of CertificationsCardBuilder. Renaming
  // that field must be matched here.
  @InjectedFieldSignature("com.eltatra.android.ui.profile.builders.CertificationsCardBuilder.activity")
  public static void injectActivity(CertificationsCardBuilder instance, ProfileActivity activity) {
    instance.activity = activity;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.profile.builders.CertificationsCardBuilder.variant")
  public static void injectVariant(CertificationsCardBuilder instance, ProfileVariant variant) {
    // A plain assignment, so whatever the provider returns, null included, is stored.
    instance.variant = variant;
  }
}
