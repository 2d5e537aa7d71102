/*
 * Dagger members injector for RoverFirebaseMessagingService. The Android framework creates the
 * service, so it cannot use constructor injection. injectMembers asks each of its two providers
 * once, push handler first, and writes the results straight into the service's package-private
 * fields. The static inject methods let a single field be set on its own.
 */
package com.eltatra.android.gcm;

import com.eltatra.android.videocalls.TwilioNotifyManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class RoverFirebaseMessagingService_MembersInjector implements MembersInjector<RoverFirebaseMessagingService> {
  private final Provider<PushHandler> pushHandlerProvider;

  private final Provider<TwilioNotifyManager> twilioNotifyManagerProvider;

  public RoverFirebaseMessagingService_MembersInjector(Provider<PushHandler> pushHandlerProvider,
      Provider<TwilioNotifyManager> twilioNotifyManagerProvider) {
    this.pushHandlerProvider = pushHandlerProvider;
    this.twilioNotifyManagerProvider = twilioNotifyManagerProvider;
  }

  public static MembersInjector<RoverFirebaseMessagingService> create(
      Provider<PushHandler> pushHandlerProvider,
      Provider<TwilioNotifyManager> twilioNotifyManagerProvider) {
    return new RoverFirebaseMessagingService_MembersInjector(pushHandlerProvider, twilioNotifyManagerProvider);
  }

  @Override
  public void injectMembers(RoverFirebaseMessagingService instance) {
    // Each provider is asked once per injection, so a new service instance gets whatever its
    // providers' scopes yield at that moment.
    injectPushHandler(instance, pushHandlerProvider.get());
    injectTwilioNotifyManager(instance, twilioNotifyManagerProvider.get());
  }

  @InjectedFieldSignature("com.eltatra.android.gcm.RoverFirebaseMessagingService.pushHandler")
  public static void injectPushHandler(RoverFirebaseMessagingService instance,
      PushHandler pushHandler) {
    // A direct field write, which only works because the target field is not private. The
    // annotation records the field's fully qualified name.
    instance.pushHandler = pushHandler;
  }

  @InjectedFieldSignature("com.eltatra.android.gcm.RoverFirebaseMessagingService.twilioNotifyManager")
  public static void injectTwilioNotifyManager(RoverFirebaseMessagingService instance,
      TwilioNotifyManager twilioNotifyManager) {
    instance.twilioNotifyManager = twilioNotifyManager;
  }
}
