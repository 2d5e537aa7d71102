/*
 * Builds StartupChecker objects by implementing Dagger's Factory interface. The constructor,
 * reached through create, stores eleven providers; each get() reads all of them and passes the
 * values to newInstance, which calls the StartupChecker constructor. newInstance is public and
 * static, so code that already holds the eleven values can build a checker without any providers.
 * Because newInstance always uses new, every get() yields a separate StartupChecker, even when the
 * providers return shared objects.
 */
package com.eltatra.android.deeplink;

import android.app.Activity;

import com.eltatra.android.RoverData;
import com.eltatra.android.gcm.BranchioHelper;
import com.eltatra.android.ui.settings.RemoteConfigurationRepository;
import com.eltatra.android.utils.LoginHelper;
import com.eltatra.android.wrappers.ButtonMerchantWrapper;
import com.eltatra.android.wrappers.ClientHelperWrapper;
import com.eltatra.android.wrappers.DbOpenHelperWrapper;
import com.eltatra.android.wrappers.GoogleApiAvailabilityWrapper;
import com.eltatra.android.wrappers.SystemWrapper;
import com.eltatra.android.wrappers.ToastWrapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StartupChecker_Factory implements Factory<StartupChecker> {
  // The Activity is supplied through a provider like every other dependency, so the checker
  // receives whichever Activity the binding returns at the moment get() is called.
  private final Provider<Activity> activityProvider;

  private final Provider<BranchioHelper> branchHelperProvider;

  private final Provider<RoverData> roverDataProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  // The field name differs from its type name; only its position matters, since get() passes
  // values to newInstance by position.
  private final Provider<RemoteConfigurationRepository> configurationRefresherProvider;

  private final Provider<GoogleApiAvailabilityWrapper> googleApiAvailabilityWrapperProvider;

  private final Provider<ToastWrapper> toastWrapperProvider;

  private final Provider<DbOpenHelperWrapper> dbOpenHelperWrapperProvider;

  private final Provider<ButtonMerchantWrapper> buttonMerchantWrapperProvider;

  private final Provider<ClientHelperWrapper> clientHelperWrapperProvider;

  private final Provider<SystemWrapper> systemWrapperProvider;

  public StartupChecker_Factory(Provider<Activity> activityProvider,
      Provider<BranchioHelper> branchHelperProvider, Provider<RoverData> roverDataProvider,
      Provider<LoginHelper> loginHelperProvider,
      Provider<RemoteConfigurationRepository> configurationRefresherProvider,
      Provider<GoogleApiAvailabilityWrapper> googleApiAvailabilityWrapperProvider,
      Provider<ToastWrapper> toastWrapperProvider,
      Provider<DbOpenHelperWrapper> dbOpenHelperWrapperProvider,
      Provider<ButtonMerchantWrapper> buttonMerchantWrapperProvider,
      Provider<ClientHelperWrapper> clientHelperWrapperProvider,
      Provider<SystemWrapper> systemWrapperProvider) {
    this.activityProvider = activityProvider;
    this.branchHelperProvider = branchHelperProvider;
    this.roverDataProvider = roverDataProvider;
    this.loginHelperProvider = loginHelperProvider;
    this.configurationRefresherProvider = configurationRefresherProvider;
    this.googleApiAvailabilityWrapperProvider = googleApiAvailabilityWrapperProvider;
    this.toastWrapperProvider = toastWrapperProvider;
    this.dbOpenHelperWrapperProvider = dbOpenHelperWrapperProvider;
    this.buttonMerchantWrapperProvider = buttonMerchantWrapperProvider;
    this.clientHelperWrapperProvider = clientHelperWrapperProvider;
    this.systemWrapperProvider = systemWrapperProvider;
  }

  @Override
  public StartupChecker get() {
    return newInstance(activityProvider.get(), branchHelperProvider.get(), roverDataProvider.get(), loginHelperProvider.get(), configurationRefresherProvider.get(), googleApiAvailabilityWrapperProvider.get(), toastWrapperProvider.get(), dbOpenHelperWrapperProvider.get(), buttonMerchantWrapperProvider.get(), clientHelperWrapperProvider.get(), systemWrapperProvider.get());
  }

  // Equivalent to the constructor and adds no checks, so null providers are stored as they are and
  // only fail when get() calls them.
  public static StartupChecker_Factory create(Provider<Activity> activityProvider,
      Provider<BranchioHelper> branchHelperProvider, Provider<RoverData> roverDataProvider,
      Provider<LoginHelper> loginHelperProvider,
      Provider<RemoteConfigurationRepository> configurationRefresherProvider,
      Provider<GoogleApiAvailabilityWrapper> googleApiAvailabilityWrapperProvider,
      Provider<ToastWrapper> toastWrapperProvider,
      Provider<DbOpenHelperWrapper> dbOpenHelperWrapperProvider,
      Provider<ButtonMerchantWrapper> buttonMerchantWrapperProvider,
      Provider<ClientHelperWrapper> clientHelperWrapperProvider,
      Provider<SystemWrapper> systemWrapperProvider) {
    return new StartupChecker_Factory(activityProvider, branchHelperProvider, roverDataProvider, loginHelperProvider, configurationRefresherProvider, googleApiAvailabilityWrapperProvider, toastWrapperProvider, dbOpenHelperWrapperProvider, buttonMerchantWrapperProvider, clientHelperWrapperProvider, systemWrapperProvider);
  }

  // Values go to the StartupChecker constructor in the same order they arrive, so the parameter
  // order here must match that constructor's parameter order.
  public static StartupChecker newInstance(Activity activity, BranchioHelper branchHelper,
      RoverData roverData, LoginHelper loginHelper,
      RemoteConfigurationRepository configurationRefresher,
      GoogleApiAvailabilityWrapper googleApiAvailabilityWrapper, ToastWrapper toastWrapper,
      DbOpenHelperWrapper dbOpenHelperWrapper, ButtonMerchantWrapper buttonMerchantWrapper,
      ClientHelperWrapper clientHelperWrapper, SystemWrapper systemWrapper) {
    return new StartupChecker(activity, branchHelper, roverData, loginHelper, configurationRefresher, googleApiAvailabilityWrapper, toastWrapper, dbOpenHelperWrapper, buttonMerchantWrapper, clientHelperWrapper, systemWrapper);
  }
}
