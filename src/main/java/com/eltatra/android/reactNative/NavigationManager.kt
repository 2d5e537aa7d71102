/*
 * Registers Navigation with React Native as a lazily created native module and supplies no view
 * managers. The module factory calls initNavigation, so Navigation.instance is set when React
 * Native builds the module.
 */
package com.eltatra.android.reactNative

import com.facebook.react.LazyReactPackage
import com.facebook.react.bridge.ModuleSpec
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.module.model.ReactModuleInfoProvider
import com.facebook.react.uimanager.ViewManager

class NavigationManager : LazyReactPackage() {

    override fun getReactModuleInfoProvider(): ReactModuleInfoProvider {
        // Module metadata is discovered by reflection over this package.
        return LazyReactPackage.getReactModuleInfoProviderViaReflection(this)
    }

    override fun getNativeModules(reactContext: ReactApplicationContext): MutableList<ModuleSpec> {
        val modules: java.util.ArrayList<ModuleSpec> = java.util.ArrayList()
        modules.add(ModuleSpec.nativeModuleSpec(Navigation::class.java, { Navigation.initNavigation(reactContext) }))
        return modules
    }

    override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>>  = emptyList()
}
