/*
 * Registers one React Native module, ReactNativeData, with the bridge and hands it the injected
 * app data, config, pet editor repository and schedulers. The package supplies no view managers.
 * The module is only built when the bridge calls the provider lambda in getNativeModules.
 */
package com.eltatra.android.reactNative

import com.facebook.react.LazyReactPackage
import com.facebook.react.bridge.ModuleSpec
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.module.model.ReactModuleInfoProvider
import com.facebook.react.uimanager.ViewManager
import com.eltatra.android.RoverData
import com.eltatra.android.config.Config
import com.eltatra.android.ui.pet.editor.PetEditorRepository
import com.eltatra.android.utils.rx.RoverSchedulers
import javax.inject.Inject

class ReactNativeDataManager @Inject constructor(
    internal var roverData: RoverData,
    internal var config: Config,
    private val petEditorRepository: PetEditorRepository,
    private val roverSchedulers: RoverSchedulers
) :
    LazyReactPackage() {

    override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> =
        emptyList()

    override fun getNativeModules(reactContext: ReactApplicationContext): MutableList<ModuleSpec> =
        arrayListOf(
            ModuleSpec.nativeModuleSpec(ReactNativeData::class.java) {
                // Built inside the provider rather than up front, so it gets the
                // ReactApplicationContext passed to getNativeModules together with the
                // dependencies injected into this package.
                ReactNativeData(
                    reactContext, roverData, config, petEditorRepository, roverSchedulers
                )
            })

    override fun getReactModuleInfoProvider(): ReactModuleInfoProvider =
        LazyReactPackage.getReactModuleInfoProviderViaReflection(this)
}
