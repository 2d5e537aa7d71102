/*
 * Dagger factory for PetEditorClient. It keeps a Provider of PetEditorApi. Every get call pulls an
 * api from that provider and hands it to newInstance, which returns a new PetEditorClient, so no
 * client is reused between calls.
 */
package com.eltatra.api.peteditor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class PetEditorClient_Factory implements Factory<PetEditorClient> {
  private final Provider<PetEditorApi> apiProvider;

  public PetEditorClient_Factory(Provider<PetEditorApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public PetEditorClient get() {
    return newInstance(apiProvider.get());
  }

  public static PetEditorClient_Factory create(Provider<PetEditorApi> apiProvider) {
    return new PetEditorClient_Factory(apiProvider);
  }

  public static PetEditorClient newInstance(PetEditorApi api) {
    return new PetEditorClient(api);
  }
}
