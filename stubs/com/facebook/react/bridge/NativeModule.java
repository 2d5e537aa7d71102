// Stand-in for React Native (com.facebook.react, not on Maven Central for this era): its JS engine, bundle and
// native runtime cannot run here. Only the members the app calls, so that its bridge code runs.
package com.facebook.react.bridge;

public interface NativeModule {
    String getName();
}
