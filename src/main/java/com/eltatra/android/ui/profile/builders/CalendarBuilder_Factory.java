/*
 * Creates a CalendarBuilder with its no-argument constructor, then fills five fields in through
 * CalendarBuilder_MembersInjector's static setters: an availability-calendar task, an executor, an
 * optional person summary, a fragment manager and an activity. The constructor and create only
 * store the providers. Each call to get asks every provider once and returns a new builder. This
 * class caches nothing.
 */
package com.eltatra.android.ui.profile.builders;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

import bolts.Task;

import com.google.common.base.Optional;
import com.eltatra.android.utils.Executor;
import com.eltatra.api.models.PersonSummary;
import com.eltatra.api.models.calendar.AvailabilityCalendar;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CalendarBuilder_Factory implements Factory<CalendarBuilder> {
  private final Provider<Task<AvailabilityCalendar>> dataProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<Optional<PersonSummary>> personProvider;

  private final Provider<FragmentManager> fragmentManagerProvider;

  private final Provider<Activity> contextProvider;

  public CalendarBuilder_Factory(Provider<Task<AvailabilityCalendar>> dataProvider,
      Provider<Executor> executorProvider, Provider<Optional<PersonSummary>> personProvider,
      Provider<FragmentManager> fragmentManagerProvider, Provider<Activity> contextProvider) {
    this.dataProvider = dataProvider;
    this.executorProvider = executorProvider;
    this.personProvider = personProvider;
    this.fragmentManagerProvider = fragmentManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public CalendarBuilder get() {
    // The builder exists before any field is set, so CalendarBuilder's constructor cannot rely on
    // the injected values.
    CalendarBuilder instance = newInstance();
    // Fields are set in a fixed order: data, executor, person, fragment manager, context. If a
    // provider throws, the fields after it stay unset and no instance is returned.
    CalendarBuilder_MembersInjector.injectData(instance, dataProvider.get());
    CalendarBuilder_MembersInjector.injectExecutor(instance, executorProvider.get());
    CalendarBuilder_MembersInjector.injectPerson(instance, personProvider.get());
    CalendarBuilder_MembersInjector.injectFragmentManager(instance, fragmentManagerProvider.get());
    CalendarBuilder_MembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  public static CalendarBuilder_Factory create(Provider<Task<AvailabilityCalendar>> dataProvider,
      Provider<Executor> executorProvider, Provider<Optional<PersonSummary>> personProvider,
      Provider<FragmentManager> fragmentManagerProvider, Provider<Activity> contextProvider) {
    return new CalendarBuilder_Factory(dataProvider, executorProvider, personProvider, fragmentManagerProvider, contextProvider);
  }

  // Gives a bare builder with all five injected fields unassigned.
  public static CalendarBuilder newInstance() {
    return new CalendarBuilder();
  }
}
