/*
 * Packages ReactNativeAPI for React Native as a lazy package that adds one native module and no
 * view managers. getNativeModules wraps construction in a Provider, so the bridge builds a
 * ReactNativeAPI only when it asks for that module. The RoverData and CloudflareSharedPreferences
 * passed to this package are handed on to each instance it builds.
 */
package com.eltatra.android.reactNative

import com.facebook.react.LazyReactPackage
import com.facebook.react.bridge.ModuleSpec
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.module.model.ReactModuleInfoProvider
import com.facebook.react.uimanager.ViewManager
import com.eltatra.android.RoverData
import com.eltatra.android.utils.CloudflareSharedPreferences

import javax.inject.Provider

/**
 * <p>Provides the class to the React Native Modules by Reflection</p>
 */
class ReactNativeAPIManager(internal var roverData: RoverData, internal var cloudflareSharedPreferences: CloudflareSharedPreferences) : LazyReactPackage() {

    override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> {
        // The package adds no custom native views.
        return emptyList<ViewManager<*, *>>()
    }

    override fun getNativeModules(reactContext: ReactApplicationContext): List<ModuleSpec> {
        return arrayListOf(
                ModuleSpec.nativeModuleSpec(ReactNativeAPI::class.java, object : Provider<NativeModule> {
                    override fun get(): NativeModule {
                        // The new module gets the bridge's context plus the two objects this
                        // package was built with.
                        return ReactNativeAPI(reactContext, roverData, cloudflareSharedPreferences)
                    }
                })
        )
    }

    override fun getReactModuleInfoProvider(): ReactModuleInfoProvider {
        // Module metadata is gathered by reflection on this package rather than listed by hand.
        return LazyReactPackage.getReactModuleInfoProviderViaReflection(this)
    }
}
