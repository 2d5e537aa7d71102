/*
 * Builds ServicesTabView instances for dependency injection from six providers. get constructs the
 * view with the provided activity, then sets the inherited component and each injected field
 * through the members injector's static setters before returning it. Every provider except the
 * card one is resolved once per get call. The card provider itself is handed to the view, so the
 * view can ask it for a builder for each card it creates.
 */
package com.eltatra.android.ui.profile.tabs;

import android.app.Activity;

import com.google.common.base.Optional;
import com.eltatra.android.ui.profile.ProfileActivityComponent;
import com.eltatra.android.ui.profile.builders.CalendarBuilder;
import com.eltatra.android.ui.profile.builders.ServiceCardBuilder;
import com.eltatra.api.models.AddOn;
import com.eltatra.api.models.PersonSummary;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

@DaggerGenerated
public final class ServicesTabView_Factory implements Factory<ServicesTabView> {
  private final Provider<Activity> activityProvider;

  private final Provider<ProfileActivityComponent> componentProvider;

  private final Provider<ServiceCardBuilder> cardsProvider;

  private final Provider<List<AddOn>> futuresServicesProvider;

  private final Provider<CalendarBuilder> calendarBuilderProvider;

  private final Provider<Optional<PersonSummary>> personProvider;

  public ServicesTabView_Factory(Provider<Activity> activityProvider,
      Provider<ProfileActivityComponent> componentProvider,
      Provider<ServiceCardBuilder> cardsProvider,
      Provider<List<AddOn>> futuresServicesProvider,
      Provider<CalendarBuilder> calendarBuilderProvider,
      Provider<Optional<PersonSummary>> personProvider) {
    this.activityProvider = activityProvider;
    this.componentProvider = componentProvider;
    this.cardsProvider = cardsProvider;
    this.futuresServicesProvider = futuresServicesProvider;
    this.calendarBuilderProvider = calendarBuilderProvider;
    this.personProvider = personProvider;
  }

  @Override
  public ServicesTabView get() {
    ServicesTabView instance = newInstance(activityProvider.get());
    ProfileTabView_MembersInjector.injectComponent(instance, componentProvider.get());
    // The provider is stored rather than a resolved builder, because builders calls get once per
    // card.
    ServicesTabView_MembersInjector.injectCards(instance, cardsProvider);
    ServicesTabView_MembersInjector.injectFuturesServices(instance, futuresServicesProvider.get());
    ServicesTabView_MembersInjector.injectCalendarBuilder(instance, calendarBuilderProvider.get());
    ServicesTabView_MembersInjector.injectPerson(instance, personProvider.get());
    return instance;
  }

  /**
   * Only stores the six providers; nothing is resolved until get runs.
   */
  public static ServicesTabView_Factory create(Provider<Activity> activityProvider,
      Provider<ProfileActivityComponent> componentProvider,
      Provider<ServiceCardBuilder> cardsProvider,
      Provider<List<AddOn>> futuresServicesProvider,
      Provider<CalendarBuilder> calendarBuilderProvider,
      Provider<Optional<PersonSummary>> personProvider) {
    return new ServicesTabView_Factory(activityProvider, componentProvider, cardsProvider, futuresServicesProvider, calendarBuilderProvider, personProvider);
  }

  /**
   * Bare construction with the activity; every injected field stays unset until the injector
   * setters run.
   */
  public static ServicesTabView newInstance(Activity activity) {
    return new ServicesTabView(activity);
  }
}
