/*
 * Fills the @Inject fields of a ServiceCardBuilder that already exists. injectMembers resolves
 * each provider and passes the value to one static inject method per field.
 * ServiceCardBuilder_Factory.get calls those same static methods, so both paths set the same seven
 * fields in the same order. The ApiKey is the one field injected as its Provider rather than as a
 * resolved value. Each InjectedFieldSignature annotation names the field its method writes.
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

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class ServiceCardBuilder_MembersInjector implements MembersInjector<ServiceCardBuilder> {
  private final Provider<Activity> contextProvider;

  private final Provider<FragmentManager> fragmentManagerProvider;

  private final Provider<Optional<PersonSummary>> personProvider;

  private final Provider<PersonProviderProfile> providerProfileProvider;

  private final Provider<Config> configProvider;

  private final Provider<ApiKey> apiKeyProvider;

  private final Provider<RelationshipsDataClient> relationshipsDataClientProvider;

  /**
   * Holds one provider per injected field. Values are resolved only when injectMembers runs.
   */
  public ServiceCardBuilder_MembersInjector(Provider<Activity> contextProvider,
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

  /**
   * Static factory that returns the injector behind the MembersInjector interface.
   */
  public static MembersInjector<ServiceCardBuilder> create(Provider<Activity> contextProvider,
      Provider<FragmentManager> fragmentManagerProvider,
      Provider<Optional<PersonSummary>> personProvider,
      Provider<PersonProviderProfile> providerProfileProvider, Provider<Config> configProvider,
      Provider<ApiKey> apiKeyProvider,
      Provider<RelationshipsDataClient> relationshipsDataClientProvider) {
    return new ServiceCardBuilder_MembersInjector(contextProvider, fragmentManagerProvider, personProvider, providerProfileProvider, configProvider, apiKeyProvider, relationshipsDataClientProvider);
  }

  /**
   * Each call resolves the providers again, so injecting two instances asks every provider twice.
   */
  @Override
  public void injectMembers(ServiceCardBuilder instance) {
    injectContext(instance, contextProvider.get());
    injectFragmentManager(instance, fragmentManagerProvider.get());
    injectPerson(instance, personProvider.get());
    injectProviderProfile(instance, providerProfileProvider.get());
    injectConfig(instance, configProvider.get());
    // Passes apiKeyProvider itself, matching the Provider-typed field in the builder.
    injectApiKeyProvider(instance, apiKeyProvider);
    injectRelationshipsDataClient(instance, relationshipsDataClientProvider.get());
  }

  /**
   * A direct field write. It works because the builder's fields are package-private and this class
   * sits in the same package.
   */
  @InjectedFieldSignature("com.eltatra.android.ui.profile.builders.ServiceCardBuilder.context")
  public static void injectContext(ServiceCardBuilder instance, Activity context) {
    instance.context = context;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.profile.builders.ServiceCardBuilder.fragmentManager")
  public static void injectFragmentManager(ServiceCardBuilder instance,
      FragmentManager fragmentManager) {
    instance.fragmentManager = fragmentManager;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.profile.builders.ServiceCardBuilder.person")
  public static void injectPerson(ServiceCardBuilder instance, Optional<PersonSummary> person) {
    instance.person = person;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.profile.builders.ServiceCardBuilder.providerProfile")
  public static void injectProviderProfile(ServiceCardBuilder instance,
      PersonProviderProfile providerProfile) {
    instance.providerProfile = providerProfile;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.profile.builders.ServiceCardBuilder.config")
  public static void injectConfig(ServiceCardBuilder instance, Config config) {
    instance.config = config;
  }

  /**
   * Stores the provider so that getServices and attrsRow can fetch the current ApiKey each time
   * they run.
   */
  @InjectedFieldSignature("com.eltatra.android.ui.profile.builders.ServiceCardBuilder.apiKeyProvider")
  public static void injectApiKeyProvider(ServiceCardBuilder instance,
      Provider<ApiKey> apiKeyProvider) {
    instance.apiKeyProvider = apiKeyProvider;
  }

  /**
   * Sets the client that getServices uses to load the requester relationship history.
   */
  @InjectedFieldSignature("com.eltatra.android.ui.profile.builders.ServiceCardBuilder.relationshipsDataClient")
  public static void injectRelationshipsDataClient(ServiceCardBuilder instance,
      RelationshipsDataClient relationshipsDataClient) {
    instance.relationshipsDataClient = relationshipsDataClient;
  }
}
