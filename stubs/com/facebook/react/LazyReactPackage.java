// Stand-in for React Native (com.facebook.react, not on Maven Central for this era): its JS engine, bundle and
// native runtime cannot run here. Only the members the app calls, so that its bridge code runs.
package com.facebook.react;

import com.facebook.react.bridge.ModuleSpec;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.module.model.ReactModuleInfoProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** A package whose native modules are built from their specs when the bridge asks for them. */
public abstract class LazyReactPackage implements ReactPackage {

    public static ReactModuleInfoProvider getReactModuleInfoProviderViaReflection(LazyReactPackage lazyReactPackage) {
        return HashMap::new;
    }

    protected abstract List<ModuleSpec> getNativeModules(ReactApplicationContext reactContext);

    public abstract ReactModuleInfoProvider getReactModuleInfoProvider();

    @Override
    public final List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        List<NativeModule> modules = new ArrayList<>();
        for (ModuleSpec spec : getNativeModules(reactContext)) {
            modules.add(spec.getProvider().get());
        }
        return modules;
    }
}
