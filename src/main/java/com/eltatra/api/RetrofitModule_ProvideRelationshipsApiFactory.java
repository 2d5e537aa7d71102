/*
 * Produces a RelationshipsApi from a Retrofit obtained through a provider, delegating construction
 * to RetrofitModule.provideRelationshipsApi. The static method can be called directly with a
 * module and Retrofit, and both it and get apply the same non-null check.
 */
package com.eltatra.api;

import com.eltatra.api.requesteditor.RelationshipsApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@DaggerGenerated
public final class RetrofitModule_ProvideRelationshipsApiFactory
    implements Factory<RelationshipsApi> {
  private final RetrofitModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RetrofitModule_ProvideRelationshipsApiFactory(
      RetrofitModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RelationshipsApi get() {
    // No result is cached here, so every call reaches the module with whatever Retrofit the
    // provider returns.
    return provideRelationshipsApi(module, retrofitProvider.get());
  }

  public static RetrofitModule_ProvideRelationshipsApiFactory create(
      RetrofitModule module, Provider<Retrofit> retrofitProvider) {
    return new RetrofitModule_ProvideRelationshipsApiFactory(module, retrofitProvider);
  }

  public static RelationshipsApi provideRelationshipsApi(
      RetrofitModule instance, Retrofit retrofit) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideRelationshipsApi(retrofit));
  }
}
