/*
 * Fills the controller field of an existing ScheduleView. injectMembers asks the provider for a
 * ScheduleViewController and passes it to injectController, which writes the field directly.
 */
package com.eltatra.android.ui.tod;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ScheduleView_MembersInjector implements MembersInjector<ScheduleView> {
  private final Provider<ScheduleViewController> controllerProvider;

  public ScheduleView_MembersInjector(Provider<ScheduleViewController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  public static MembersInjector<ScheduleView> create(
      Provider<ScheduleViewController> controllerProvider) {
    return new ScheduleView_MembersInjector(controllerProvider);
  }

  @Override
  public void injectMembers(ScheduleView instance) {
    injectController(instance, controllerProvider.get());
  }

  @InjectedFieldSignature("com.eltatra.android.ui.tod.ScheduleView.controller")
  public static void injectController(ScheduleView instance, ScheduleViewController controller) {
    // This is a plain assignment with no check, so whatever the provider returned is stored. The
    // field must be visible from this package for the write to compile.
    instance.controller = controller;
  }
}
