// Stand-in for React Native (com.facebook.react, not on Maven Central for this era): its JS engine, bundle and
// native runtime cannot run here. Only the members the app calls, so that its bridge code runs.
package com.facebook.react.bridge;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public class Arguments {
    /**
     * Gives a Java-only map, unlike React Native, whose createMap returns a native-backed
     * WritableNativeMap; createArray below likewise gives a JavaOnlyArray.
     */
    public static WritableMap createMap() {
        return new JavaOnlyMap();
    }

    public static WritableArray createArray() {
        return new JavaOnlyArray();
    }

    /** Strings, numbers, booleans, nulls, maps and lists, converted entry by entry. */
    public static WritableArray fromList(List list) {
        WritableArray array = createArray();
        for (Object item : list) {
            if (item == null) array.pushNull();
            else if (item instanceof Boolean) array.pushBoolean((Boolean) item);
            else if (item instanceof Number) array.pushDouble(((Number) item).doubleValue());
            else if (item instanceof String) array.pushString((String) item);
            else if (item instanceof WritableMap) array.pushMap((WritableMap) item);
            else if (item instanceof WritableArray) array.pushArray((WritableArray) item);
            else if (item instanceof Map) array.pushMap(fromMap((Map) item));
            else if (item instanceof List) array.pushArray(fromList((List) item));
            else throw new IllegalArgumentException("Unknown value type " + item.getClass());
        }
        return array;
    }

    private static WritableMap fromMap(Map<?, ?> map) {
        WritableMap result = createMap();
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            String key = String.valueOf(entry.getKey());
            Object value = entry.getValue();
            if (value == null) result.putNull(key);
            else if (value instanceof Boolean) result.putBoolean(key, (Boolean) value);
            else if (value instanceof Number) result.putDouble(key, ((Number) value).doubleValue());
            else if (value instanceof String) result.putString(key, (String) value);
            else if (value instanceof Map) result.putMap(key, fromMap((Map) value));
            else if (value instanceof List) result.putArray(key, fromList((List) value));
            else throw new IllegalArgumentException("Unknown value type " + value.getClass());
        }
        return result;
    }

    public static Bundle toBundle(ReadableMap readableMap) {
        if (readableMap == null) {
            return null;
        }
        Bundle bundle = new Bundle();
        ReadableMapKeySetIterator iterator = readableMap.keySetIterator();
        while (iterator.hasNextKey()) {
            String key = iterator.nextKey();
            switch (readableMap.getType(key)) {
                case Null: bundle.putString(key, null); break;
                case Boolean: bundle.putBoolean(key, readableMap.getBoolean(key)); break;
                case Number: bundle.putDouble(key, readableMap.getDouble(key)); break;
                case String: bundle.putString(key, readableMap.getString(key)); break;
                case Map: bundle.putBundle(key, toBundle(readableMap.getMap(key))); break;
                case Array: bundle.putSerializable(key, readableMap.getArray(key).toArrayList()); break;
            }
        }
        return bundle;
    }
}
