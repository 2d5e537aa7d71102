/*
 * Fills the injectable fields of an already constructed ServicesTabView. injectMembers sets the
 * inherited component first, then the card provider, the add-on list, the calendar builder and the
 * person summary. Every provider except the card one is resolved at that moment. The static
 * setters let the factory assign the same fields one by one without an injector instance, and each
 * names its target field in its annotation.
 */
package com.eltatra.android.ui.profile.tabs;

import com.google.common.base.Optional;
import com.eltatra.android.ui.profile.ProfileActivityComponent;
import com.eltatra.android.ui.profile.builders.CalendarBuilder;
import com.eltatra.android.ui.profile.builders.ServiceCardBuilder;
import com.eltatra.api.models.AddOn;
import com.eltatra.api.models.PersonSummary;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import java.util.List;

import javax.inject.Provider;

@DaggerGenerated
public final class ServicesTabView_MembersInjector implements MembersInjector<ServicesTabView> {
  private final Provider<ProfileActivityComponent> componentProvider;

  private final Provider<ServiceCardBuilder> cardsProvider;

  private final Provider<List<AddOn>> futuresServicesProvider;

  private final Provider<CalendarBuilder> calendarBuilderProvider;

  private final Provider<Optional<PersonSummary>> personProvider;

  public ServicesTabView_MembersInjector(Provider<ProfileActivityComponent> componentProvider,
      Provider<ServiceCardBuilder> cardsProvider,
      Provider<List<AddOn>> futuresServicesProvider,
      Provider<CalendarBuilder> calendarBuilderProvider,
      Provider<Optional<PersonSummary>> personProvider) {
    this.componentProvider = componentProvider;
    this.cardsProvider = cardsProvider;
    this.futuresServicesProvider = futuresServicesProvider;
    this.calendarBuilderProvider = calendarBuilderProvider;
    this.personProvider = personProvider;
  }

  @Override
  public void injectMembers(ServicesTabView instance) {
    ProfileTabView_MembersInjector.injectComponent(instance, componentProvider.get());
    // Kept as a provider so the view can request a separate builder for each card inside builders.
    instance.cards = cardsProvider;
    instance.futuresServices = futuresServicesProvider.get();
    instance.calendarBuilder = calendarBuilderProvider.get();
    // An absent person arrives as an empty Optional, which makes builders return an empty list.
    instance.person = personProvider.get();
  }

  /**
   * Only stores the five providers; no value is requested until injectMembers runs.
   */
  public static MembersInjector<ServicesTabView> create(
      Provider<ProfileActivityComponent> componentProvider,
      Provider<ServiceCardBuilder> cardsProvider,
      Provider<List<AddOn>> futuresServicesProvider,
      Provider<CalendarBuilder> calendarBuilderProvider,
      Provider<Optional<PersonSummary>> personProvider) {
    return new ServicesTabView_MembersInjector(componentProvider, cardsProvider, futuresServicesProvider, calendarBuilderProvider, personProvider);
  }

  @InjectedFieldSignature("com.eltatra.android.ui.profile.tabs.ServicesTabView.calendarBuilder")
  public static void injectCalendarBuilder(ServicesTabView instance,
      CalendarBuilder calendarBuilder) {
    instance.calendarBuilder = calendarBuilder;
  }

  /**
   * Unlike the other setters this one takes the provider itself, matching the field type.
   */
  @InjectedFieldSignature("com.eltatra.android.ui.profile.tabs.ServicesTabView.cards")
  public static void injectCards(ServicesTabView instance,
      Provider<ServiceCardBuilder> cards) {
    instance.cards = cards;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.profile.tabs.ServicesTabView.futuresServices")
  public static void injectFuturesServices(ServicesTabView instance,
      List<AddOn> futuresServices) {
    instance.futuresServices = futuresServices;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.profile.tabs.ServicesTabView.person")
  public static void injectPerson(ServicesTabView instance,
      Optional<PersonSummary> person) {
    instance.person = person;
  }
}
