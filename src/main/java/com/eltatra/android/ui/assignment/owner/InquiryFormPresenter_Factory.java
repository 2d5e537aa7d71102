/*
 * Builds InquiryFormPresenter for Dagger by pulling an InquiryFormRepository from its provider on
 * each get call, so every call yields a new presenter around whatever the provider returns.
 */
package com.eltatra.android.ui.assignment.owner;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class InquiryFormPresenter_Factory implements Factory<InquiryFormPresenter> {
  private final Provider<InquiryFormRepository> inquiryFormRepositoryProvider;

  public InquiryFormPresenter_Factory(
      Provider<InquiryFormRepository> inquiryFormRepositoryProvider) {
    this.inquiryFormRepositoryProvider = inquiryFormRepositoryProvider;
  }

  @Override
  public InquiryFormPresenter get() {
    return newInstance(inquiryFormRepositoryProvider.get());
  }

  public static InquiryFormPresenter_Factory create(
      Provider<InquiryFormRepository> inquiryFormRepositoryProvider) {
    return new InquiryFormPresenter_Factory(inquiryFormRepositoryProvider);
  }

  /**
   * Static, so code that already holds a repository can build a presenter without going through a
   * provider.
   */
  public static InquiryFormPresenter newInstance(InquiryFormRepository inquiryFormRepository) {
    return new InquiryFormPresenter(inquiryFormRepository);
  }
}
