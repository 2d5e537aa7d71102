/*
 * Dagger member injector for DateScheduleSelector. It holds a RoverData provider, and on
 * injectMembers it takes one value from that provider and writes it into the selector's
 * package-visible roverData field through the static injectRoverData.
 */
package com.eltatra.android.ui.widgets;

import com.eltatra.android.RoverData;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class DateScheduleSelector_MembersInjector implements MembersInjector<DateScheduleSelector> {
  private final Provider<RoverData> roverDataProvider;

  public DateScheduleSelector_MembersInjector(Provider<RoverData> roverDataProvider) {
    this.roverDataProvider = roverDataProvider;
  }

  public static MembersInjector<DateScheduleSelector> create(
      Provider<RoverData> roverDataProvider) {
    return new DateScheduleSelector_MembersInjector(roverDataProvider);
  }

  @Override
  public void injectMembers(DateScheduleSelector instance) {
    // The provider is called on each injection, so whether selectors share one RoverData depends
    // on how the provider is scoped.
    injectRoverData(instance, roverDataProvider.get());
  }

  @InjectedFieldSignature("com.eltatra.android.ui.widgets.DateScheduleSelector.roverData")
  public static void injectRoverData(DateScheduleSelector instance, RoverData roverData) {
    instance.roverData = roverData;
  }
}
