/*
 * Supplies a String by calling the module's providesConversationUrlArgument method on every get().
 * With no null check, a null from the module is handed on unchanged to whatever injects it. create
 * only wraps the module and calls nothing.
 */
package com.eltatra.android.ui.home;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class NavBarActivityModuleV1_ProvidesConversationUrlArgumentFactory implements Factory<String> {
  private final NavBarActivityModuleV1 module;

  public NavBarActivityModuleV1_ProvidesConversationUrlArgumentFactory(
      NavBarActivityModuleV1 module) {
    this.module = module;
  }

  @Override
  public String get() {
    return providesConversationUrlArgument(module);
  }

  public static NavBarActivityModuleV1_ProvidesConversationUrlArgumentFactory create(
      NavBarActivityModuleV1 module) {
    return new NavBarActivityModuleV1_ProvidesConversationUrlArgumentFactory(module);
  }

  public static String providesConversationUrlArgument(NavBarActivityModuleV1 instance) {
    return instance.providesConversationUrlArgument();
  }
}
