/*
 * Builds PhoneVerificationPresenter objects from a verification client and a permissions wrapper.
 * get() pulls one value from each provider and hands both to newInstance, which calls the
 * presenter's constructor. The static newInstance also serves callers that already hold both
 * dependencies and need no providers. Unlike the member injectors, this class creates the object
 * instead of filling one.
 */
package com.eltatra.android.requesteditor.phoneverification;

import com.eltatra.android.permissions.AndroidPermissionsWrapper;
import com.eltatra.api.requesteditor.PhoneVerificationClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class PhoneVerificationPresenter_Factory implements Factory<PhoneVerificationPresenter> {
  private final Provider<PhoneVerificationClient> phoneVerificationClientProvider;
  private final Provider<AndroidPermissionsWrapper> permissionsWrapperProvider;

  public PhoneVerificationPresenter_Factory(
      Provider<PhoneVerificationClient> phoneVerificationClientProvider,
      Provider<AndroidPermissionsWrapper> permissionsWrapperProvider) {
    this.phoneVerificationClientProvider = phoneVerificationClientProvider;
    this.permissionsWrapperProvider = permissionsWrapperProvider;
  }

  public static PhoneVerificationPresenter_Factory create(
      Provider<PhoneVerificationClient> phoneVerificationClientProvider,
      Provider<AndroidPermissionsWrapper> permissionsWrapperProvider) {
    return new PhoneVerificationPresenter_Factory(phoneVerificationClientProvider, permissionsWrapperProvider);
  }

  public static PhoneVerificationPresenter newInstance(PhoneVerificationClient phoneVerificationClient,
      AndroidPermissionsWrapper permissionsWrapper) {
    // Argument order must match the presenter's constructor: client first, then the permissions
    // wrapper.
    return new PhoneVerificationPresenter(phoneVerificationClient, permissionsWrapper);
  }

  @Override
  public PhoneVerificationPresenter get() {
    // Every get() builds a new presenter; any reuse depends on how the component wraps this
    // factory.
    return newInstance(phoneVerificationClientProvider.get(), permissionsWrapperProvider.get());
  }
}
