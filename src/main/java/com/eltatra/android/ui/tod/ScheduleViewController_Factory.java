/*
 * Builds ScheduleViewController instances for the Dagger graph. create wraps two providers. Each
 * get call then pulls a Config and a UIDates from them and passes both to newInstance, which calls
 * the controller's constructor directly.
 */
package com.eltatra.android.ui.tod;

import com.eltatra.android.config.Config;
import com.eltatra.android.utils.date.UIDates;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ScheduleViewController_Factory implements Factory<ScheduleViewController> {
  private final Provider<Config> configProvider;

  private final Provider<UIDates> uiDatesProvider;

  public ScheduleViewController_Factory(Provider<Config> configProvider,
      Provider<UIDates> uiDatesProvider) {
    this.configProvider = configProvider;
    this.uiDatesProvider = uiDatesProvider;
  }

  @Override
  public ScheduleViewController get() {
    // Both providers are queried on every call, so whether the same Config or UIDates is reused
    // depends on how those providers behave, not on this factory.
    return newInstance(configProvider.get(), uiDatesProvider.get());
  }

  public static ScheduleViewController_Factory create(Provider<Config> configProvider,
      Provider<UIDates> uiDatesProvider) {
    return new ScheduleViewController_Factory(configProvider, uiDatesProvider);
  }

  public static ScheduleViewController newInstance(Config config, UIDates uiDates) {
    return new ScheduleViewController(config, uiDates);
  }
}
