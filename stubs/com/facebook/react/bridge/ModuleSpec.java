// Stand-in for React Native (com.facebook.react, not on Maven Central for this era): its JS engine, bundle and
// native runtime cannot run here. Only the members the app calls, so that its bridge code runs.
package com.facebook.react.bridge;

import javax.inject.Provider;

/** A native module's class and the provider that builds it. */
public class ModuleSpec {
    private final Class<? extends NativeModule> type;
    private final Provider<? extends NativeModule> provider;

    private ModuleSpec(Class<? extends NativeModule> type, Provider<? extends NativeModule> provider) {
        this.type = type;
        this.provider = provider;
    }

    public static ModuleSpec nativeModuleSpec(Class<? extends NativeModule> type, Provider<? extends NativeModule> provider) {
        return new ModuleSpec(type, provider);
    }

    public Class<? extends NativeModule> getType() {
        return type;
    }

    public Provider<? extends NativeModule> getProvider() {
        return provider;
    }
}
