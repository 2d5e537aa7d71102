/*
 * Creates Contacter instances. Each get() builds one through its Activity constructor, which
 * parses the intent and binds views, then sets the six injected fields in a fixed order. Every
 * provider is queried anew on each get(), so any scoping is left to the providers.
 */
package com.eltatra.android.ui.profile;

import android.app.Activity;

import com.google.common.base.Optional;
import com.eltatra.android.RoverData;
import com.eltatra.android.config.Config;
import com.eltatra.android.tracking.ExperimentClient;
import com.eltatra.api.models.PersonSummary;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class Contacter_Factory implements Factory<Contacter> {
  // Supplies the constructor argument; contextProvider below supplies the separately injected
  // context field, and both are of type Activity.
  private final Provider<Activity> activityProvider;

  private final Provider<Optional<PersonSummary>> personProvider;

  private final Provider<Activity> contextProvider;

  private final Provider<RoverData> roverDataProvider;

  private final Provider<ProfileVariant> variantProvider;

  private final Provider<Config> configProvider;

  private final Provider<ExperimentClient> experimentClientProvider;

  public Contacter_Factory(Provider<Activity> activityProvider,
      Provider<Optional<PersonSummary>> personProvider, Provider<Activity> contextProvider,
      Provider<RoverData> roverDataProvider, Provider<ProfileVariant> variantProvider,
      Provider<Config> configProvider, Provider<ExperimentClient> experimentClientProvider) {
    this.activityProvider = activityProvider;
    this.personProvider = personProvider;
    this.contextProvider = contextProvider;
    this.roverDataProvider = roverDataProvider;
    this.variantProvider = variantProvider;
    this.configProvider = configProvider;
    this.experimentClientProvider = experimentClientProvider;
  }

  @Override
  public Contacter get() {
    // Construction comes first, so the intent is parsed before person, context or any other field
    // is set.
    Contacter instance = newInstance(activityProvider.get());
    Contacter_MembersInjector.injectPerson(instance, personProvider.get());
    Contacter_MembersInjector.injectContext(instance, contextProvider.get());
    Contacter_MembersInjector.injectRoverData(instance, roverDataProvider.get());
    Contacter_MembersInjector.injectVariant(instance, variantProvider.get());
    Contacter_MembersInjector.injectConfig(instance, configProvider.get());
    Contacter_MembersInjector.injectExperimentClient(instance, experimentClientProvider.get());
    return instance;
  }

  // Static entry point that only wraps the providers; nothing is built until get().
  public static Contacter_Factory create(Provider<Activity> activityProvider,
      Provider<Optional<PersonSummary>> personProvider, Provider<Activity> contextProvider,
      Provider<RoverData> roverDataProvider, Provider<ProfileVariant> variantProvider,
      Provider<Config> configProvider, Provider<ExperimentClient> experimentClientProvider) {
    return new Contacter_Factory(activityProvider, personProvider, contextProvider, roverDataProvider, variantProvider, configProvider, experimentClientProvider);
  }

  // Builds an instance with no field injection, so callers must set the injected fields
  // themselves.
  public static Contacter newInstance(Activity activity) {
    return new Contacter(activity);
  }
}
