/*
 * Injects no fields into StayActionHandlerImpl; injectMembers only calls the instance's
 * afterInject method, so that method runs each time members injection is applied.
 */
package com.eltatra.android.ui.conversation;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class StayActionHandlerImpl_MembersInjector implements MembersInjector<StayActionHandlerImpl> {
  public StayActionHandlerImpl_MembersInjector() {
  }

  public static MembersInjector<StayActionHandlerImpl> create() {
    return new StayActionHandlerImpl_MembersInjector();
  }

  @Override
  public void injectMembers(StayActionHandlerImpl instance) {
    injectAfterInject(instance);
  }

  // Calls afterInject directly, with no provider involved; this is how the after-injection hook is
  // reached.
  public static void injectAfterInject(StayActionHandlerImpl instance) {
    instance.afterInject();
  }
}
