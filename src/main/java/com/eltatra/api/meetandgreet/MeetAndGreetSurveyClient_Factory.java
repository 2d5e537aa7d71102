/*
 * Dagger Factory for MeetAndGreetSurveyClient. It keeps a Provider of MeetAndGreetSurveyApi, and
 * get() passes the provider's current API instance to the client's constructor. The static
 * newInstance builds a client directly from an API without any provider.
 */
package com.eltatra.api.meetandgreet;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class MeetAndGreetSurveyClient_Factory implements Factory<MeetAndGreetSurveyClient> {
  private final Provider<MeetAndGreetSurveyApi> surveyApiProvider;

  public MeetAndGreetSurveyClient_Factory(Provider<MeetAndGreetSurveyApi> surveyApiProvider) {
    this.surveyApiProvider = surveyApiProvider;
  }

  /**
   * A new client is built on every call; the factory itself caches nothing.
   */
  @Override
  public MeetAndGreetSurveyClient get() {
    return newInstance(surveyApiProvider.get());
  }

  public static MeetAndGreetSurveyClient_Factory create(
      Provider<MeetAndGreetSurveyApi> surveyApiProvider) {
    return new MeetAndGreetSurveyClient_Factory(surveyApiProvider);
  }

  public static MeetAndGreetSurveyClient newInstance(MeetAndGreetSurveyApi surveyApi) {
    return new MeetAndGreetSurveyClient(surveyApi);
  }
}
