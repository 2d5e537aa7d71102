/*
 * Builds ReportConversationPresenter objects for Dagger from a Config and a
 * ReportConversationRepository. The factory holds a provider for each, get resolves both, and
 * newInstance calls the constructor with them.
 */
package com.eltatra.android.ui.conversation.report;

import com.eltatra.android.config.Config;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ReportConversationPresenter_Factory implements Factory<ReportConversationPresenter> {
  private final Provider<Config> configProvider;

  private final Provider<ReportConversationRepository> reportConversationRepositoryProvider;

  public ReportConversationPresenter_Factory(Provider<Config> configProvider,
      Provider<ReportConversationRepository> reportConversationRepositoryProvider) {
    this.configProvider = configProvider;
    this.reportConversationRepositoryProvider = reportConversationRepositoryProvider;
  }

  // Both providers are resolved anew on every call, config first, so each get returns a separate
  // presenter. Whether the config and repository inside it are shared depends on their providers.
  @Override
  public ReportConversationPresenter get() {
    return newInstance(configProvider.get(), reportConversationRepositoryProvider.get());
  }

  public static ReportConversationPresenter_Factory create(Provider<Config> configProvider,
      Provider<ReportConversationRepository> reportConversationRepositoryProvider) {
    return new ReportConversationPresenter_Factory(configProvider, reportConversationRepositoryProvider);
  }

  // This is the direct construction path, which needs no providers; its arguments follow the
  // constructor's order.
  public static ReportConversationPresenter newInstance(Config config,
      ReportConversationRepository reportConversationRepository) {
    return new ReportConversationPresenter(config, reportConversationRepository);
  }
}
