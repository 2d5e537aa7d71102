/*
 * Creates RequestEditorRepository instances from seven dependencies. get() resolves every provider
 * and passes the values, in constructor order, to newInstance, which calls the repository
 * constructor directly. No instance is kept, so each get() yields a new repository. newInstance
 * also allows building one from values already in hand, without providers.
 */
package com.eltatra.android.requesteditor;

import com.eltatra.android.RoverData;
import com.eltatra.android.ui.relationships.RelationshipsDataClient;
import com.eltatra.api.LogManager;
import com.eltatra.api.profile.UserClient;
import com.eltatra.api.requesteditor.PhoneVerificationClient;
import com.eltatra.api.requesteditor.RequestEditorClient;
import com.eltatra.api.urls.BaseUrlsClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class RequestEditorRepository_Factory implements Factory<RequestEditorRepository> {
  /**
   * Stored as providers, so the clients are resolved only when a repository is requested, not when
   * this factory is made.
   */
  private final Provider<RequestEditorClient> clientProvider;

  private final Provider<RoverData> roverDataProvider;

  private final Provider<RelationshipsDataClient> relationshipsDataClientProvider;

  private final Provider<PhoneVerificationClient> phoneVerificationClientProvider;

  private final Provider<UserClient> userClientProvider;

  private final Provider<BaseUrlsClient> baseUrlsClientProvider;

  /**
   * The logger is typed as the concrete LogManager.RemoteLoggerImpl, so whatever is supplied must
   * be that class or a subclass of it.
   */
  private final Provider<LogManager.RemoteLoggerImpl> logProvider;

  public RequestEditorRepository_Factory(
      Provider<RequestEditorClient> clientProvider,
      Provider<RoverData> roverDataProvider,
      Provider<RelationshipsDataClient> relationshipsDataClientProvider,
      Provider<PhoneVerificationClient> phoneVerificationClientProvider,
      Provider<UserClient> userClientProvider,
      Provider<BaseUrlsClient> baseUrlsClientProvider,
      Provider<LogManager.RemoteLoggerImpl> logProvider) {
    this.clientProvider = clientProvider;
    this.roverDataProvider = roverDataProvider;
    this.relationshipsDataClientProvider = relationshipsDataClientProvider;
    this.phoneVerificationClientProvider = phoneVerificationClientProvider;
    this.userClientProvider = userClientProvider;
    this.baseUrlsClientProvider = baseUrlsClientProvider;
    this.logProvider = logProvider;
  }

  @Override
  public RequestEditorRepository get() {
    // All seven providers are called on every get(), in the order of the constructor's parameters;
    // if any provider throws, the exception propagates and no repository is built.
    return newInstance(clientProvider.get(), roverDataProvider.get(), relationshipsDataClientProvider.get(), phoneVerificationClientProvider.get(), userClientProvider.get(), baseUrlsClientProvider.get(), logProvider.get());
  }

  public static RequestEditorRepository_Factory create(
      Provider<RequestEditorClient> clientProvider,
      Provider<RoverData> roverDataProvider,
      Provider<RelationshipsDataClient> relationshipsDataClientProvider,
      Provider<PhoneVerificationClient> phoneVerificationClientProvider,
      Provider<UserClient> userClientProvider,
      Provider<BaseUrlsClient> baseUrlsClientProvider,
      Provider<LogManager.RemoteLoggerImpl> logProvider) {
    // Forwards to the constructor; no dependency is resolved at this point.
    return new RequestEditorRepository_Factory(clientProvider, roverDataProvider, relationshipsDataClientProvider, phoneVerificationClientProvider, userClientProvider, baseUrlsClientProvider, logProvider);
  }

  /**
   * Takes plain values, not providers, and performs no null checks, so any null passed in reaches
   * the repository constructor unchanged.
   */
  public static RequestEditorRepository newInstance(RequestEditorClient client,
      RoverData roverData, RelationshipsDataClient relationshipsDataClient,
      PhoneVerificationClient phoneVerificationClient, UserClient userClient,
      BaseUrlsClient baseUrlsClient, LogManager.RemoteLoggerImpl log) {
    return new RequestEditorRepository(client, roverData, relationshipsDataClient, phoneVerificationClient, userClient, baseUrlsClient, log);
  }
}
