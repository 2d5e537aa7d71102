/*
 * Creates a new ServiceCardBuilder on each get call. It builds the builder through its empty
 * constructor and then assigns every injected field, using ServiceCardBuilder_MembersInjector's
 * static methods in the same order injectMembers uses. Six of the fields receive a value resolved
 * at that moment. apiKeyProvider is handed over unresolved, so the builder looks up the ApiKey
 * again each time getServices or attrsRow needs it.
 */
package com.eltatra.android.ui.profile.builders;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

import com.google.common.base.Optional;
import com.eltatra.android.config.Config;
import com.eltatra.android.ui.relationships.RelationshipsDataClient;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.models.PersonProviderProfile;
import com.eltatra.api.models.PersonSummary;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class ServiceCardBuilder_Factory implements Factory<ServiceCardBuilder> {
  private final Provider<Activity> contextProvider;

  private final Provider<FragmentManager> fragmentManagerProvider;

  private final Provider<Optional<PersonSummary>> personProvider;

  private final Provider<PersonProviderProfile> providerProfileProvider;

  private final Provider<Config> configProvider;

  private final Provider<ApiKey> apiKeyProvider;

  private final Provider<RelationshipsDataClient> relationshipsDataClientProvider;

  /**
   * Only stores the providers; nothing is resolved until get runs.
   */
  public ServiceCardBuilder_Factory(Provider<Activity> contextProvider,
      Provider<FragmentManager> fragmentManagerProvider,
      Provider<Optional<PersonSummary>> personProvider,
      Provider<PersonProviderProfile> providerProfileProvider, Provider<Config> configProvider,
      Provider<ApiKey> apiKeyProvider,
      Provider<RelationshipsDataClient> relationshipsDataClientProvider) {
    this.contextProvider = contextProvider;
    this.fragmentManagerProvider = fragmentManagerProvider;
    this.personProvider = personProvider;
    this.providerProfileProvider = providerProfileProvider;
    this.configProvider = configProvider;
    this.apiKeyProvider = apiKeyProvider;
    this.relationshipsDataClientProvider = relationshipsDataClientProvider;
  }

  @Override
  public ServiceCardBuilder get() {
    ServiceCardBuilder instance = newInstance();
    ServiceCardBuilder_MembersInjector.injectContext(instance, contextProvider.get());
    ServiceCardBuilder_MembersInjector.injectFragmentManager(instance, fragmentManagerProvider.get());
    ServiceCardBuilder_MembersInjector.injectPerson(instance, personProvider.get());
    ServiceCardBuilder_MembersInjector.injectProviderProfile(instance, providerProfileProvider.get());
    ServiceCardBuilder_MembersInjector.injectConfig(instance, configProvider.get());
    // The provider itself is injected rather than its value, so the key is read at use time and
    // not when the builder is built.
    ServiceCardBuilder_MembersInjector.injectApiKeyProvider(instance, apiKeyProvider);
    ServiceCardBuilder_MembersInjector.injectRelationshipsDataClient(instance, relationshipsDataClientProvider.get());
    return instance;
  }

  /**
   * Static entry point that simply forwards to the constructor with the same providers in the same
   * order.
   */
  public static ServiceCardBuilder_Factory create(Provider<Activity> contextProvider,
      Provider<FragmentManager> fragmentManagerProvider,
      Provider<Optional<PersonSummary>> personProvider,
      Provider<PersonProviderProfile> providerProfileProvider, Provider<Config> configProvider,
      Provider<ApiKey> apiKeyProvider,
      Provider<RelationshipsDataClient> relationshipsDataClientProvider) {
    return new ServiceCardBuilder_Factory(contextProvider, fragmentManagerProvider, personProvider, providerProfileProvider, configProvider, apiKeyProvider, relationshipsDataClientProvider);
  }

  /**
   * Returns a builder whose injected fields are all unset; callers that use this directly must
   * inject the fields themselves.
   */
  public static ServiceCardBuilder newInstance() {
    return new ServiceCardBuilder();
  }
}
