/*
 * Dagger members injector that fills the stay action handler field of ModifyBookingActionSheet
 * with a value taken from its provider.
 */
package com.eltatra.android.ui.conversation;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class ModifyBookingActionSheet_MembersInjector implements MembersInjector<ModifyBookingActionSheet> {
  private final Provider<StayActionHandler> stayActionHandlerProvider;

  public ModifyBookingActionSheet_MembersInjector(Provider<StayActionHandler> stayActionHandlerProvider) {
    this.stayActionHandlerProvider = stayActionHandlerProvider;
  }

  public static MembersInjector<ModifyBookingActionSheet> create(Provider<StayActionHandler> stayActionHandlerProvider) {
    return new ModifyBookingActionSheet_MembersInjector(stayActionHandlerProvider);
  }

  @Override
  public void injectMembers(ModifyBookingActionSheet instance) {
    // The provider is asked once per injection, so the provider's scope decides whether sheets
    // share one handler.
    injectStayActionHandler(instance, stayActionHandlerProvider.get());
  }

  @InjectedFieldSignature("com.eltatra.android.ui.conversation.ModifyBookingActionSheet.stayActionHandler")
  public static void injectStayActionHandler(ModifyBookingActionSheet instance,
      StayActionHandler stayActionHandler) {
    // The field is written directly, so it must stay non-private and in this package.
    instance.stayActionHandler = stayActionHandler;
  }
}
