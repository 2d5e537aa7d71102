/*
 * Fills the three injected fields of a PagedList.Meta from Dagger providers. The api key field
 * receives the Provider itself, so each apiKey.get() in Meta fetches a key at the moment a request
 * is made. The client and executor are resolved once for each injectMembers call and stored as
 * plain values.
 */
package com.eltatra.android.ui.core;

import com.eltatra.api.Client;
import com.eltatra.api.async.Executor;
import com.eltatra.api.models.ApiKey;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class PagedList_Meta_MembersInjector<Item> implements MembersInjector<PagedList.Meta<Item>> {
  private final Provider<ApiKey> apiKeyProvider;

  private final Provider<Client> clientProvider;

  private final Provider<Executor> executorProvider;

  public PagedList_Meta_MembersInjector(Provider<ApiKey> apiKeyProvider,
      Provider<Client> clientProvider, Provider<Executor> executorProvider) {
    this.apiKeyProvider = apiKeyProvider;
    this.clientProvider = clientProvider;
    this.executorProvider = executorProvider;
  }

  /**
   * Type-parameterised factory, so one injector works for a Meta of any item type.
   */
  public static <Item> MembersInjector<PagedList.Meta<Item>> create(
      Provider<ApiKey> apiKeyProvider, Provider<Client> clientProvider,
      Provider<Executor> executorProvider) {
    return new PagedList_Meta_MembersInjector<Item>(apiKeyProvider, clientProvider, executorProvider);
  }

  @Override
  public void injectMembers(PagedList.Meta<Item> instance) {
    // The provider is passed on unresolved here, unlike the two calls below.
    injectApiKey(instance, apiKeyProvider);
    injectClient(instance, clientProvider.get());
    injectExecutor(instance, executorProvider.get());
  }

  /**
   * Records which Meta field this static setter writes.
   */
  @InjectedFieldSignature("com.eltatra.android.ui.core.PagedList.Meta.apiKey")
  public static <Item> void injectApiKey(PagedList.Meta<Item> instance,
      Provider<ApiKey> apiKey) {
    instance.apiKey = apiKey;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.core.PagedList.Meta.client")
  public static <Item> void injectClient(PagedList.Meta<Item> instance, Client client) {
    instance.client = client;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.core.PagedList.Meta.executor")
  public static <Item> void injectExecutor(PagedList.Meta<Item> instance, Executor executor) {
    instance.executor = executor;
  }
}
