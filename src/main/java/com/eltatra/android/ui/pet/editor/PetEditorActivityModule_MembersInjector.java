/*
 * Fills four fields of a PetEditorActivityModule object that already exists: client, apiKey,
 * httpClient and country. injectMembers reads each provider once and hands the value to a static
 * setter. Each setter assigns the field directly, so those fields must be visible from this
 * package. The static setters can also be called one at a time, apart from injectMembers.
 */
package com.eltatra.android.ui.pet.editor;

import com.eltatra.api.Client;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.models.CountryConfiguration;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import okhttp3.Call;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PetEditorActivityModule_MembersInjector implements MembersInjector<PetEditorActivityModule> {
  private final Provider<Client> clientProvider;

  private final Provider<ApiKey> apiKeyProvider;

  // Call.Factory is the OkHttp interface for creating HTTP calls. The value ends up in the
  // module's httpClient field.
  private final Provider<Call.Factory> httpClientProvider;

  private final Provider<CountryConfiguration> countryProvider;

  public PetEditorActivityModule_MembersInjector(Provider<Client> clientProvider,
      Provider<ApiKey> apiKeyProvider, Provider<Call.Factory> httpClientProvider,
      Provider<CountryConfiguration> countryProvider) {
    this.clientProvider = clientProvider;
    this.apiKeyProvider = apiKeyProvider;
    this.httpClientProvider = httpClientProvider;
    this.countryProvider = countryProvider;
  }

  public static MembersInjector<PetEditorActivityModule> create(Provider<Client> clientProvider,
      Provider<ApiKey> apiKeyProvider, Provider<Call.Factory> httpClientProvider,
      Provider<CountryConfiguration> countryProvider) {
    return new PetEditorActivityModule_MembersInjector(clientProvider, apiKeyProvider, httpClientProvider, countryProvider);
  }

  // The setters run in field order. If a later provider throws, the fields assigned before it keep
  // their new values.
  @Override
  public void injectMembers(PetEditorActivityModule instance) {
    injectClient(instance, clientProvider.get());
    // Unlike the other three fields, apiKey receives the Provider itself rather than a resolved
    // value. No ApiKey is fetched during injection, and each later get on the module's field
    // resolves one.
    injectApiKey(instance, apiKeyProvider);
    injectHttpClient(instance, httpClientProvider.get());
    injectCountry(instance, countryProvider.get());
  }

  @InjectedFieldSignature("com.eltatra.android.ui.pet.editor.PetEditorActivityModule.client")
  public static void injectClient(PetEditorActivityModule instance, Client client) {
    instance.client = client;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.pet.editor.PetEditorActivityModule.apiKey")
  public static void injectApiKey(PetEditorActivityModule instance, Provider<ApiKey> apiKey) {
    instance.apiKey = apiKey;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.pet.editor.PetEditorActivityModule.httpClient")
  public static void injectHttpClient(PetEditorActivityModule instance, Call.Factory httpClient) {
    instance.httpClient = httpClient;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.pet.editor.PetEditorActivityModule.country")
  public static void injectCountry(PetEditorActivityModule instance,
      CountryConfiguration country) {
    instance.country = country;
  }
}
