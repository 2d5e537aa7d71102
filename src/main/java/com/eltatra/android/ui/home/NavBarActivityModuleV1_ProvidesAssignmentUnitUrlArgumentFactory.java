/*
 * Supplies a String binding by calling the module's providesAssignmentUnitUrlArgument method on
 * each get(). Unlike the factories here that wrap their result in checkNotNullFromProvides, this
 * one returns the module's value unchecked, so a null string is injected as is.
 */
package com.eltatra.android.ui.home;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class NavBarActivityModuleV1_ProvidesAssignmentUnitUrlArgumentFactory implements Factory<String> {
  private final NavBarActivityModuleV1 module;

  public NavBarActivityModuleV1_ProvidesAssignmentUnitUrlArgumentFactory(
      NavBarActivityModuleV1 module) {
    this.module = module;
  }

  @Override
  public String get() {
    return providesAssignmentUnitUrlArgument(module);
  }

  public static NavBarActivityModuleV1_ProvidesAssignmentUnitUrlArgumentFactory create(
      NavBarActivityModuleV1 module) {
    return new NavBarActivityModuleV1_ProvidesAssignmentUnitUrlArgumentFactory(module);
  }

  public static String providesAssignmentUnitUrlArgument(NavBarActivityModuleV1 instance) {
    return instance.providesAssignmentUnitUrlArgument();
  }
}
