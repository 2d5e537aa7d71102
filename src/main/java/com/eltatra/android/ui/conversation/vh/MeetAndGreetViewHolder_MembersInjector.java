/*
 * Dagger members injector that sets MeetAndGreetViewHolder's uiDates field. Each injectMembers
 * call asks the provider for a value and writes it straight into the field.
 */
package com.eltatra.android.ui.conversation.vh;

import com.eltatra.android.utils.date.UIDates;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class MeetAndGreetViewHolder_MembersInjector
    implements MembersInjector<MeetAndGreetViewHolder> {
  private final Provider<UIDates> uiDatesProvider;

  public MeetAndGreetViewHolder_MembersInjector(Provider<UIDates> uiDatesProvider) {
    this.uiDatesProvider = uiDatesProvider;
  }

  public static MembersInjector<MeetAndGreetViewHolder> create(Provider<UIDates> uiDatesProvider) {
    return new MeetAndGreetViewHolder_MembersInjector(uiDatesProvider);
  }

  @Override
  public void injectMembers(MeetAndGreetViewHolder instance) {
    // The provider is queried on every injection; whether the same UIDates comes back depends on
    // how it is bound.
    injectUiDates(instance, uiDatesProvider.get());
  }

  /**
   * The annotation names the field being filled; the static method lets other injection code set
   * it without building an injector.
   */
  @InjectedFieldSignature("com.eltatra.android.ui.conversation.vh.MeetAndGreetViewHolder.uiDates")
  public static void injectUiDates(MeetAndGreetViewHolder instance, UIDates uiDates) {
    instance.uiDates = uiDates;
  }
}
