/*
 * Writes the five injected fields of a CalendarBuilder from providers. It can fill an instance
 * that was constructed elsewhere, through injectMembers. CalendarBuilder_Factory also uses its
 * static inject methods directly on instances it creates. Each static method is a plain field
 * assignment, so CalendarBuilder's fields must be reachable from this package.
 */
package com.eltatra.android.ui.profile.builders;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

import bolts.Task;

import com.google.common.base.Optional;
import com.eltatra.android.utils.Executor;
import com.eltatra.api.models.PersonSummary;
import com.eltatra.api.models.calendar.AvailabilityCalendar;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CalendarBuilder_MembersInjector implements MembersInjector<CalendarBuilder> {
  private final Provider<Task<AvailabilityCalendar>> dataProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<Optional<PersonSummary>> personProvider;

  private final Provider<FragmentManager> fragmentManagerProvider;

  private final Provider<Activity> contextProvider;

  public CalendarBuilder_MembersInjector(Provider<Task<AvailabilityCalendar>> dataProvider,
      Provider<Executor> executorProvider, Provider<Optional<PersonSummary>> personProvider,
      Provider<FragmentManager> fragmentManagerProvider, Provider<Activity> contextProvider) {
    this.dataProvider = dataProvider;
    this.executorProvider = executorProvider;
    this.personProvider = personProvider;
    this.fragmentManagerProvider = fragmentManagerProvider;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<CalendarBuilder> create(Provider<Task<AvailabilityCalendar>> dataProvider,
      Provider<Executor> executorProvider, Provider<Optional<PersonSummary>> personProvider,
      Provider<FragmentManager> fragmentManagerProvider, Provider<Activity> contextProvider) {
    return new CalendarBuilder_MembersInjector(dataProvider, executorProvider, personProvider, fragmentManagerProvider, contextProvider);
  }

  // Suited to instances this injector did not construct. Each provider is asked once per call, so
  // calling it again replaces every field with fresh provider values.
  @Override
  public void injectMembers(CalendarBuilder instance) {
    // Same order as CalendarBuilder_Factory.get: data, executor, person, fragment manager,
    // context. A provider that throws leaves the later fields as they were.
    injectData(instance, dataProvider.get());
    injectExecutor(instance, executorProvider.get());
    injectPerson(instance, personProvider.get());
    injectFragmentManager(instance, fragmentManagerProvider.get());
    injectContext(instance, contextProvider.get());
  }

  // The annotation names the exact field each setter writes. Renaming a field in CalendarBuilder
  // must be matched here.
  @InjectedFieldSignature("com.eltatra.android.ui.profile.builders.CalendarBuilder.data")
  public static void injectData(CalendarBuilder instance, Task<AvailabilityCalendar> data) {
    // No null check. A null from the provider is stored as it is, and the consuming code must cope
    // with it.
    instance.data = data;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.profile.builders.CalendarBuilder.executor")
  public static void injectExecutor(CalendarBuilder instance, Executor executor) {
    instance.executor = executor;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.profile.builders.CalendarBuilder.person")
  public static void injectPerson(CalendarBuilder instance, Optional<PersonSummary> person) {
    // Stores the Optional wrapper itself, so an absent person arrives as an empty Optional rather
    // than being skipped.
    instance.person = person;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.profile.builders.CalendarBuilder.fragmentManager")
  public static void injectFragmentManager(CalendarBuilder instance,
      FragmentManager fragmentManager) {
    instance.fragmentManager = fragmentManager;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.profile.builders.CalendarBuilder.context")
  public static void injectContext(CalendarBuilder instance, Activity context) {
    // The field named context receives an Activity, so the builder keeps a reference to that
    // activity.
    instance.context = context;
  }
}
