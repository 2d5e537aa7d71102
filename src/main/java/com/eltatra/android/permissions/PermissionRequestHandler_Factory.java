/*
 * Builds PermissionRequestHandler objects from an AndroidPermissionsWrapper and a DeviceHelper,
 * resolving both providers on each get call. It passes them, wrapper first, to newInstance, which
 * calls the handler constructor.
 */
package com.eltatra.android.permissions;

import com.eltatra.android.gcm.DeviceHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class PermissionRequestHandler_Factory implements Factory<PermissionRequestHandler> {
  private final Provider<AndroidPermissionsWrapper> permissionsWrapperProvider;

  private final Provider<DeviceHelper> deviceHelperProvider;

  public PermissionRequestHandler_Factory(
      Provider<AndroidPermissionsWrapper> permissionsWrapperProvider,
      Provider<DeviceHelper> deviceHelperProvider) {
    this.permissionsWrapperProvider = permissionsWrapperProvider;
    this.deviceHelperProvider = deviceHelperProvider;
  }

  public static PermissionRequestHandler_Factory create(
      Provider<AndroidPermissionsWrapper> permissionsWrapperProvider,
      Provider<DeviceHelper> deviceHelperProvider) {
    return new PermissionRequestHandler_Factory(permissionsWrapperProvider, deviceHelperProvider);
  }

  public static PermissionRequestHandler newInstance(AndroidPermissionsWrapper permissionsWrapper,
      DeviceHelper deviceHelper) {
    return new PermissionRequestHandler(permissionsWrapper, deviceHelper);
  }

  @Override
  public PermissionRequestHandler get() {
    // The permissions wrapper is resolved before the device helper; if the first provider throws,
    // the second is never requested and no handler is built.
    return newInstance(permissionsWrapperProvider.get(), deviceHelperProvider.get());
  }
}
