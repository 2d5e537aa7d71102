/*
 * Registers injection for ReportCardActivity through a nested subcomponent whose factory sits in
 * the class-keyed injector map. The subcomponent uses LoggerModule and ReportCardActivityModule
 * and carries the @PerActivity scope. Each injection creates a new subcomponent, so scoped
 * bindings exist once per injected activity instance.
 */
package com.eltatra.android.injection;

import com.eltatra.android.ui.servicedelivery.ReportCardActivity;
import com.eltatra.android.ui.servicedelivery.ReportCardActivityModule;
import com.eltatra.android.utils.inject.PerActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Dagger 2 Android code generation.
 */
@dagger.Module(
        subcomponents =
                ContributeActivityModule_ReportCardActivity.ReportCardActivitySubcomponent.class)
public abstract class ContributeActivityModule_ReportCardActivity {
  /**
   * Prevents instantiation of a module that contains only an abstract binding.
   */
  private ContributeActivityModule_ReportCardActivity() {}

  /**
   * If this entry is removed, injecting the activity finds no factory; a duplicate key fails the
   * build.
   */
  @Binds
  @IntoMap
  @ClassKey(ReportCardActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ReportCardActivitySubcomponent.Factory builder);

  /**
   * Subcomponent used to inject instances of {@link ReportCardActivity}.
   */
  @PerActivity
  @Subcomponent(
      modules = {LoggerModule.class, ReportCardActivityModule.class}
  )
  public interface ReportCardActivitySubcomponent
      extends AndroidInjector<ReportCardActivity> {
    /** Factory for constructing {@link ReportCardActivitySubcomponent}. */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ReportCardActivity> {}
  }
}
