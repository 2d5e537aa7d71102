/*
 * Creates injected ReviewsMeta instances. It constructs the list description with no arguments,
 * fills the three fields of the base Meta, and then fills the three fields of ReviewsMeta itself,
 * resolving a new value from each provider on every get.
 */
package com.eltatra.android.ui.profile.tabs;

import com.google.common.base.Optional;
import com.eltatra.android.config.Config;
import com.eltatra.android.ui.core.PagedList_Meta_MembersInjector;
import com.eltatra.android.ui.profile.builders.ReviewCardBuilder;
import com.eltatra.api.Client;
import com.eltatra.api.async.Executor;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.models.PersonSummary;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReviewsMeta_Factory implements Factory<ReviewsMeta> {
  // The provider is kept as a provider and passed on as is, never resolved here.
  private final Provider<ApiKey> apiKeyProvider;

  private final Provider<Client> clientProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<Optional<PersonSummary>> personProvider;

  private final Provider<ReviewCardBuilder> builderProvider;

  private final Provider<Config> configProvider;

  public ReviewsMeta_Factory(Provider<ApiKey> apiKeyProvider, Provider<Client> clientProvider,
      Provider<Executor> executorProvider,
      Provider<Optional<PersonSummary>> personProvider, Provider<ReviewCardBuilder> builderProvider,
      Provider<Config> configProvider) {
    this.apiKeyProvider = apiKeyProvider;
    this.clientProvider = clientProvider;
    this.executorProvider = executorProvider;
    this.personProvider = personProvider;
    this.builderProvider = builderProvider;
    this.configProvider = configProvider;
  }

  @Override
  public ReviewsMeta get() {
    // The constructor takes no arguments, so every dependency arrives through the setters below.
    ReviewsMeta instance = newInstance();
    // Unlike the other five, this setter receives the provider itself rather than a resolved
    // value.
    PagedList_Meta_MembersInjector.injectApiKey(instance, apiKeyProvider);
    PagedList_Meta_MembersInjector.injectClient(instance, clientProvider.get());
    PagedList_Meta_MembersInjector.injectExecutor(instance, executorProvider.get());
    // The base fields are set first, then the fields declared in ReviewsMeta, in the same order as
    // ReviewsMeta_MembersInjector.
    ReviewsMeta_MembersInjector.injectPerson(instance, personProvider.get());
    ReviewsMeta_MembersInjector.injectBuilder(instance, builderProvider.get());
    ReviewsMeta_MembersInjector.injectConfig(instance, configProvider.get());
    return instance;
  }

  // The parameter order matches the constructor: the three base dependencies first, then the three
  // declared in ReviewsMeta.
  public static ReviewsMeta_Factory create(Provider<ApiKey> apiKeyProvider,
      Provider<Client> clientProvider, Provider<Executor> executorProvider,
      Provider<Optional<PersonSummary>> personProvider, Provider<ReviewCardBuilder> builderProvider,
      Provider<Config> configProvider) {
    return new ReviewsMeta_Factory(apiKeyProvider, clientProvider, executorProvider, personProvider, builderProvider, configProvider);
  }

  // Returns an instance with all six fields unset, so startFirstPage and bind cannot run until it
  // is injected.
  public static ReviewsMeta newInstance() {
    return new ReviewsMeta();
  }
}
