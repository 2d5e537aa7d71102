/*
 * Registers the ReactNativeVisualEffects module with React Native and builds it lazily from the
 * bridge's context; it adds no view managers.
 */
package com.eltatra.android.reactNative

import com.facebook.react.LazyReactPackage
import com.facebook.react.bridge.ModuleSpec
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.module.model.ReactModuleInfoProvider
import com.facebook.react.uimanager.ViewManager

class ReactNativeVisualEffectsManager : LazyReactPackage() {
    override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> =
        emptyList()

    override fun getNativeModules(reactContext: ReactApplicationContext): MutableList<ModuleSpec> =
        arrayListOf(
            ModuleSpec.nativeModuleSpec(ReactNativeVisualEffects::class.java) { ReactNativeVisualEffects(reactContext) })

    /**
     * Module metadata is found by reflection on this package class, so the module is not described
     * by hand here.
     */
    override fun getReactModuleInfoProvider(): ReactModuleInfoProvider =
        LazyReactPackage.getReactModuleInfoProviderViaReflection(this)
}
