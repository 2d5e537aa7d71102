/*
 * Builds InquiryFormRepository for Dagger from an InquiryFormClient provider. get resolves the
 * client and passes it to newInstance, while create only wraps the provider.
 */
package com.eltatra.android.ui.assignment.owner;

import com.eltatra.api.assignment.InquiryFormClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class InquiryFormRepository_Factory implements Factory<InquiryFormRepository> {
  private final Provider<InquiryFormClient> clientProvider;

  public InquiryFormRepository_Factory(Provider<InquiryFormClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public InquiryFormRepository get() {
    // A new repository is constructed on every get, so any sharing must come from the scope that
    // uses this factory.
    return newInstance(clientProvider.get());
  }

  public static InquiryFormRepository_Factory create(Provider<InquiryFormClient> clientProvider) {
    return new InquiryFormRepository_Factory(clientProvider);
  }

  public static InquiryFormRepository newInstance(InquiryFormClient client) {
    return new InquiryFormRepository(client);
  }
}
