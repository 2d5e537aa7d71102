/*
 * Supplies ViewModelFactory instances to Dagger. Each get() reads the class-to-provider map from
 * creatorsProvider at that moment and hands it to the ViewModelFactory constructor, so each call
 * makes a new factory.
 */
package com.eltatra.android.injection;

import androidx.lifecycle.ViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

/**
 * Dagger factory for ViewModelFactory, which receives a map from view model class to a provider of
 * that view model.
 */
@SuppressWarnings("WeakerAccess")
@DaggerGenerated
public final class ViewModelFactory_Factory implements Factory<ViewModelFactory> {
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider;

  public ViewModelFactory_Factory(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    this.creatorsProvider = creatorsProvider;
  }

  @Override
  public ViewModelFactory get() {
    // The map is fetched on every call rather than once in the constructor, so each factory is
    // built on whatever map the provider returns at that time.
    return newInstance(creatorsProvider.get());
  }

  public static ViewModelFactory_Factory create(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    return new ViewModelFactory_Factory(creatorsProvider);
  }

  /**
   * Builds a ViewModelFactory straight from a map the caller already holds, with no provider
   * involved.
   */
  public static ViewModelFactory newInstance(
      Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
    return new ViewModelFactory(creators);
  }
}
