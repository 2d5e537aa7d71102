/*
 * Dagger factory that builds a MeetAndGreetSurveyService from two providers: the survey client is
 * resolved on each get(), while the ApiKey provider is handed to the service unresolved.
 */
package com.eltatra.android.meetandgreet;

import com.eltatra.api.meetandgreet.MeetAndGreetSurveyClient;
import com.eltatra.api.models.ApiKey;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class MeetAndGreetSurveyService_Factory implements Factory<MeetAndGreetSurveyService> {
  private final Provider<ApiKey> apiKeyProvider;

  private final Provider<MeetAndGreetSurveyClient> meetAndGreetSurveyClientProvider;

  public MeetAndGreetSurveyService_Factory(
      Provider<ApiKey> apiKeyProvider,
      Provider<MeetAndGreetSurveyClient> meetAndGreetSurveyClientProvider) {
    this.apiKeyProvider = apiKeyProvider;
    this.meetAndGreetSurveyClientProvider = meetAndGreetSurveyClientProvider;
  }

  @Override
  public MeetAndGreetSurveyService get() {
    // Each call builds a new service and pulls a client from its provider. The ApiKey goes in as
    // its Provider because both newInstance and the service constructor take Provider<ApiKey>.
    return newInstance(apiKeyProvider, meetAndGreetSurveyClientProvider.get());
  }

  public static MeetAndGreetSurveyService_Factory create(
      Provider<ApiKey> apiKeyProvider,
      Provider<MeetAndGreetSurveyClient> meetAndGreetSurveyClientProvider) {
    return new MeetAndGreetSurveyService_Factory(
        apiKeyProvider, meetAndGreetSurveyClientProvider);
  }

  /**
   * Builds the service directly from arguments the caller already holds, without going through a
   * factory instance.
   */
  public static MeetAndGreetSurveyService newInstance(
      Provider<ApiKey> apiKey, MeetAndGreetSurveyClient meetAndGreetSurveyClient) {
    return new MeetAndGreetSurveyService(apiKey, meetAndGreetSurveyClient);
  }
}
