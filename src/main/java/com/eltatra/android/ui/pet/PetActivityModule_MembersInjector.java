/*
 * Fills a PetActivityModule's deeplinkParser, client and apiKey fields from three providers.
 * injectMembers sets all three at once, and the static inject methods each assign one field
 * directly.
 */
package com.eltatra.android.ui.pet;

import com.eltatra.android.deeplink.DeeplinkParser;
import com.eltatra.api.Client;
import com.eltatra.api.models.ApiKey;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class PetActivityModule_MembersInjector implements MembersInjector<PetActivityModule> {
  private final Provider<DeeplinkParser> deeplinkParserProvider;

  private final Provider<Client> clientProvider;

  private final Provider<ApiKey> apiKeyProvider;

  public PetActivityModule_MembersInjector(Provider<DeeplinkParser> deeplinkParserProvider,
      Provider<Client> clientProvider, Provider<ApiKey> apiKeyProvider) {
    this.deeplinkParserProvider = deeplinkParserProvider;
    this.clientProvider = clientProvider;
    this.apiKeyProvider = apiKeyProvider;
  }

  public static MembersInjector<PetActivityModule> create(
      Provider<DeeplinkParser> deeplinkParserProvider, Provider<Client> clientProvider,
      Provider<ApiKey> apiKeyProvider) {
    return new PetActivityModule_MembersInjector(deeplinkParserProvider, clientProvider, apiKeyProvider);
  }

  @Override
  public void injectMembers(PetActivityModule instance) {
    // The parser and client are resolved once here and then kept by the module.
    injectDeeplinkParser(instance, deeplinkParserProvider.get());
    injectClient(instance, clientProvider.get());
    // Unlike the other two, the key is stored as its provider rather than a resolved value, so
    // each apiKey.get() in the module asks the provider again at the time of the call.
    injectApiKey(instance, apiKeyProvider);
  }

  /**
   * The annotation names the module field this method writes.
   */
  @InjectedFieldSignature("com.eltatra.android.ui.pet.PetActivityModule.deeplinkParser")
  public static void injectDeeplinkParser(PetActivityModule instance,
      DeeplinkParser deeplinkParser) {
    instance.deeplinkParser = deeplinkParser;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.pet.PetActivityModule.client")
  public static void injectClient(PetActivityModule instance, Client client) {
    instance.client = client;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.pet.PetActivityModule.apiKey")
  public static void injectApiKey(PetActivityModule instance, Provider<ApiKey> apiKey) {
    instance.apiKey = apiKey;
  }
}
