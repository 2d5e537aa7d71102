/*
 * Dagger module that supplies the Firebase instance ID, Google API availability and a single React
 * Native instance manager. The manager loads its JavaScript from the packaged asset
 * "index.android.bundle" with developer support off. It registers the app's own bridge packages
 * next to third-party ones, and they share the injected data manager and preferences.
 */
package com.eltatra.android.utils

import android.content.Context

import com.BV.LinearGradient.LinearGradientPackage
import com.facebook.react.ReactInstanceManager
import com.facebook.react.common.LifecycleState
import com.facebook.react.shell.MainReactPackage
import com.facebook.soloader.SoLoader
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.iid.FirebaseInstanceId
import com.horcrux.svg.SvgPackage
import com.imagepicker.ImagePickerPackage
import com.reactnativecommunity.asyncstorage.AsyncStoragePackage
import com.reactnativecommunity.webview.RNCWebViewPackage
import com.eltatra.android.RoverApplication
import com.eltatra.android.RoverData
import com.eltatra.android.reactNative.NavigationManager
import com.eltatra.android.reactNative.ReactNativeAPIManager
import com.eltatra.android.reactNative.ReactNativeDataManager
import com.eltatra.android.reactNative.ReactNativeLoadingManager
import com.eltatra.android.reactNative.ReactNativeTrackerManager
import com.eltatra.android.reactNative.ReactNativeVisualEffectsManager
import com.eltatra.android.utils.inject.UseAppContext

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class ThirdPartyModule {

    @Provides
    fun provideFirebaseInstanceId(): FirebaseInstanceId {
        // Not scoped, so each injection calls getInstance again and receives whatever instance the
        // library keeps.
        return FirebaseInstanceId.getInstance()
    }

    @Provides
    fun provideGoogleApiAvailability(): GoogleApiAvailability {
        // Also unscoped; the library's shared instance is returned on each request.
        return GoogleApiAvailability.getInstance()
    }

    @Provides
    @Singleton
    fun provideReactInstanceManager(roverData: RoverData, reactNativeDataManager: ReactNativeDataManager, @UseAppContext context: Context, roverApplication: RoverApplication, cloudflareSharedPreferences: CloudflareSharedPreferences): ReactInstanceManager {
        // Native libraries must be loaded before the React instance is built, so SoLoader is set
        // up first; false turns off native exopackage loading.
        SoLoader.init(context, false)
        // Only reactNativeDataManager is an injected instance; every other package is created
        // here, once, because the provider is a singleton.
        return ReactInstanceManager.builder()
            .setApplication(roverApplication)
            .setBundleAssetName("index.android.bundle")
            .setJSMainModulePath("index")
            .addPackage(MainReactPackage())
            .addPackage(ReactNativeTrackerManager())
            .addPackage(NavigationManager())
            .addPackage(SvgPackage())
            .addPackage(ReactNativeLoadingManager())
            .addPackage(reactNativeDataManager)
            .addPackage(ReactNativeAPIManager(roverData, cloudflareSharedPreferences))
            .addPackage(ReactNativeVisualEffectsManager())
            .addPackage(ImagePickerPackage())
            .addPackage(LinearGradientPackage())
            .addPackage(RNCWebViewPackage())
            .addPackage(AsyncStoragePackage())
            .setUseDeveloperSupport(false)
            .setInitialLifecycleState(LifecycleState.BEFORE_RESUME)
            .build()
    }
}
