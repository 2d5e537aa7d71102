/*
 * Fills the injected fields of a PreSearchPetQuestionFragment: schedulers and a LoginHelper go to
 * fields set by BaseRoverFragment_MembersInjector, then the fragment's own apiKeyProvider,
 * roverData and config fields are set by the static methods here. Providers are stored at
 * construction and used only inside injectMembers, in that order.
 */
package com.eltatra.android.search.presearch;

import com.eltatra.android.RoverData;
import com.eltatra.android.config.Config;
import com.eltatra.android.injection.BaseRoverFragment_MembersInjector;
import com.eltatra.android.utils.LoginHelper;
import com.eltatra.android.utils.rx.RoverSchedulers;
import com.eltatra.api.models.ApiKey;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class PreSearchPetQuestionFragment_MembersInjector implements MembersInjector<PreSearchPetQuestionFragment> {
  private final Provider<RoverSchedulers> schedulersProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  /**
   * Unlike the other four, this provider is never resolved by this class; it is handed to the
   * fragment whole.
   */
  private final Provider<ApiKey> apiKeyProvider;

  private final Provider<RoverData> roverDataProvider;

  private final Provider<Config> configProvider;

  public PreSearchPetQuestionFragment_MembersInjector(
      Provider<RoverSchedulers> schedulersProvider,
      Provider<LoginHelper> loginHelperProvider,
      Provider<ApiKey> apiKeyProvider,
      Provider<RoverData> roverDataProvider,
      Provider<Config> configProvider) {
    this.schedulersProvider = schedulersProvider;
    this.loginHelperProvider = loginHelperProvider;
    this.apiKeyProvider = apiKeyProvider;
    this.roverDataProvider = roverDataProvider;
    this.configProvider = configProvider;
  }

  @Override
  public void injectMembers(PreSearchPetQuestionFragment instance) {
    BaseRoverFragment_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    BaseRoverFragment_MembersInjector.injectLoginHelper(instance, loginHelperProvider.get());
    // The Provider itself is passed, not its get() result, so no ApiKey is fetched during
    // injection; the fragment obtains one only when it calls get(), and may get a different value
    // on each call if the provider produces one.
    injectApiKeyProvider(instance, apiKeyProvider);
    injectRoverData(instance, roverDataProvider.get());
    injectConfig(instance, configProvider.get());
  }

  public static MembersInjector<PreSearchPetQuestionFragment> create(
      Provider<RoverSchedulers> schedulersProvider,
      Provider<LoginHelper> loginHelperProvider,
      Provider<ApiKey> apiKeyProvider,
      Provider<RoverData> roverDataProvider,
      Provider<Config> configProvider) {
    return new PreSearchPetQuestionFragment_MembersInjector(schedulersProvider, loginHelperProvider, apiKeyProvider, roverDataProvider, configProvider);
  }

  /**
   * Stores the Provider on the fragment, leaving the fragment in charge of when, and how often,
   * get() is called.
   */
  @InjectedFieldSignature("com.eltatra.android.search.presearch.PreSearchPetQuestionFragment.apiKeyProvider")
  public static void injectApiKeyProvider(PreSearchPetQuestionFragment instance,
      Provider<ApiKey> apiKeyProvider) {
    instance.apiKeyProvider = apiKeyProvider;
  }

  @InjectedFieldSignature("com.eltatra.android.search.presearch.PreSearchPetQuestionFragment.roverData")
  public static void injectRoverData(PreSearchPetQuestionFragment instance, RoverData roverData) {
    instance.roverData = roverData;
  }

  /**
   * Written last; like the other static setters, it assigns the value unchecked to a field this
   * package can reach.
   */
  @InjectedFieldSignature("com.eltatra.android.search.presearch.PreSearchPetQuestionFragment.config")
  public static void injectConfig(PreSearchPetQuestionFragment instance, Config config) {
    instance.config = config;
  }
}
