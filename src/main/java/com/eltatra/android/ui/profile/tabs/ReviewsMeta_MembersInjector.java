/*
 * Injects the fields of an existing ReviewsMeta. It delegates the base Meta's apiKey, client and
 * executor fields to PagedList_Meta_MembersInjector, then sets person, builder and config itself.
 * Its public static setters are also called by ReviewsMeta_Factory after construction.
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

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReviewsMeta_MembersInjector implements MembersInjector<ReviewsMeta> {
  // Stored as a provider and forwarded unresolved, so the receiving field holds a provider.
  private final Provider<ApiKey> apiKeyProvider;

  private final Provider<Client> clientProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<Optional<PersonSummary>> personProvider;

  private final Provider<ReviewCardBuilder> builderProvider;

  private final Provider<Config> configProvider;

  // Keeps all six providers. Nothing is resolved until injectMembers is called.
  public ReviewsMeta_MembersInjector(Provider<ApiKey> apiKeyProvider,
      Provider<Client> clientProvider, Provider<Executor> executorProvider,
      Provider<Optional<PersonSummary>> personProvider, Provider<ReviewCardBuilder> builderProvider,
      Provider<Config> configProvider) {
    this.apiKeyProvider = apiKeyProvider;
    this.clientProvider = clientProvider;
    this.executorProvider = executorProvider;
    this.personProvider = personProvider;
    this.builderProvider = builderProvider;
    this.configProvider = configProvider;
  }

  // Returned as the MembersInjector interface, with the same parameter order as the constructor.
  public static MembersInjector<ReviewsMeta> create(Provider<ApiKey> apiKeyProvider,
      Provider<Client> clientProvider, Provider<Executor> executorProvider,
      Provider<Optional<PersonSummary>> personProvider, Provider<ReviewCardBuilder> builderProvider,
      Provider<Config> configProvider) {
    return new ReviewsMeta_MembersInjector(apiKeyProvider, clientProvider, executorProvider, personProvider, builderProvider, configProvider);
  }

  // Calling this again on the same instance replaces all six fields with newly resolved values.
  @Override
  public void injectMembers(ReviewsMeta instance) {
    // The base fields are set first, with apiKey passed as a provider and the others resolved.
    PagedList_Meta_MembersInjector.injectApiKey(instance, apiKeyProvider);
    PagedList_Meta_MembersInjector.injectClient(instance, clientProvider.get());
    PagedList_Meta_MembersInjector.injectExecutor(instance, executorProvider.get());
    // These calls resolve each provider once per injection and assign the results to ReviewsMeta's
    // own fields.
    injectPerson(instance, personProvider.get());
    injectBuilder(instance, builderProvider.get());
    injectConfig(instance, configProvider.get());
  }

  // A plain assignment. A provider may supply an absent Optional, and bind checks for that before
  // using it.
  @InjectedFieldSignature("com.eltatra.android.ui.profile.tabs.ReviewsMeta.person")
  public static void injectPerson(ReviewsMeta instance, Optional<PersonSummary> person) {
    instance.person = person;
  }

  // Sets the builder used by both newHolder and bind.
  @InjectedFieldSignature("com.eltatra.android.ui.profile.tabs.ReviewsMeta.builder")
  public static void injectBuilder(ReviewsMeta instance, ReviewCardBuilder builder) {
    instance.builder = builder;
  }

  // Sets the config that bind reads for the replies feature flag.
  @InjectedFieldSignature("com.eltatra.android.ui.profile.tabs.ReviewsMeta.config")
  public static void injectConfig(ReviewsMeta instance, Config config) {
    instance.config = config;
  }
}
