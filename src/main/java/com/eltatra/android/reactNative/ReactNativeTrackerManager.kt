/*
 * Registers the ReactNativeTracker module with React Native and builds it lazily from the bridge's
 * context; it adds no view managers.
 */
package com.eltatra.android.reactNative

import com.facebook.react.LazyReactPackage
import com.facebook.react.bridge.ModuleSpec
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.module.model.ReactModuleInfoProvider
import com.facebook.react.uimanager.ViewManager

class ReactNativeTrackerManager : LazyReactPackage() {
    override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> =
        emptyList()

    override fun getNativeModules(reactContext: ReactApplicationContext): MutableList<ModuleSpec> =
        arrayListOf(
            ModuleSpec.nativeModuleSpec(ReactNativeTracker::class.java) { ReactNativeTracker(reactContext) })

    /**
     * Module metadata comes from a reflective lookup on this package class, so nothing here lists
     * the module by hand.
     */
    override fun getReactModuleInfoProvider(): ReactModuleInfoProvider =
        LazyReactPackage.getReactModuleInfoProviderViaReflection(this)
}
