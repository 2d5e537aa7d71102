// Stand-in for React Native (com.facebook.react, not on Maven Central for this era): its JS engine, bundle and
// native runtime cannot run here. Only the members the app calls, so that its bridge code runs.
package com.facebook.react.bridge;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/** A map held on the Java side, the form the bridge values take here. */
public class JavaOnlyMap implements WritableMap {
    private final Map<String, Object> backingMap = new LinkedHashMap<>();

    @Override public boolean hasKey(String name) { return backingMap.containsKey(name); }
    @Override public boolean isNull(String name) { return backingMap.get(name) == null; }
    @Override public boolean getBoolean(String name) { return (Boolean) value(name); }
    @Override public double getDouble(String name) { return ((Number) value(name)).doubleValue(); }
    @Override public int getInt(String name) { return ((Number) value(name)).intValue(); }
    @Override public String getString(String name) { return (String) value(name); }
    @Override public ReadableArray getArray(String name) { return (ReadableArray) value(name); }
    @Override public ReadableMap getMap(String name) { return (ReadableMap) value(name); }
    @Override public Dynamic getDynamic(String name) { return new DynamicFromObject(value(name)); }
    @Override public ReadableType getType(String name) { return DynamicFromObject.typeOf(value(name)); }

    /**
     * A missing key throws NoSuchKeyException from the getters that go through here, as the map
     * React Native hands over from JS does; React Native's own JavaOnlyMap reads its map directly,
     * so there a missing key gives null or a NullPointerException on unboxing.
     */
    private Object value(String name) {
        if (!backingMap.containsKey(name)) {
            throw new NoSuchKeyException(name);
        }
        return backingMap.get(name);
    }

    @Override
    public ReadableMapKeySetIterator keySetIterator() {
        final Iterator<String> keys = backingMap.keySet().iterator();
        return new ReadableMapKeySetIterator() {
            @Override public boolean hasNextKey() { return keys.hasNext(); }
            @Override public String nextKey() { return keys.next(); }
        };
    }

    @Override
    public HashMap<String, Object> toHashMap() {
        HashMap<String, Object> map = new HashMap<>();
        for (Map.Entry<String, Object> entry : backingMap.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof ReadableMap) value = ((ReadableMap) value).toHashMap();
            if (value instanceof ReadableArray) value = ((ReadableArray) value).toArrayList();
            map.put(entry.getKey(), value);
        }
        return map;
    }

    @Override public void putNull(String key) { backingMap.put(key, null); }
    @Override public void putBoolean(String key, boolean value) { backingMap.put(key, value); }
    @Override public void putDouble(String key, double value) { backingMap.put(key, value); }
    @Override public void putInt(String key, int value) { backingMap.put(key, (double) value); }
    @Override public void putString(String key, String value) { backingMap.put(key, value); }
    @Override public void putArray(String key, WritableArray value) { backingMap.put(key, value); }
    @Override public void putMap(String key, WritableMap value) { backingMap.put(key, value); }
}
