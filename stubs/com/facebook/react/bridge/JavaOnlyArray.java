// Stand-in for React Native (com.facebook.react, not on Maven Central for this era): its JS engine, bundle and
// native runtime cannot run here. Only the members the app calls, so that its bridge code runs.
package com.facebook.react.bridge;

import java.util.ArrayList;
import java.util.List;

/** An array held on the Java side, the form the bridge values take here. */
public class JavaOnlyArray implements WritableArray {
    private final List<Object> backingList = new ArrayList<>();

    @Override public int size() { return backingList.size(); }
    @Override public boolean isNull(int index) { return backingList.get(index) == null; }
    @Override public boolean getBoolean(int index) { return (Boolean) backingList.get(index); }
    @Override public double getDouble(int index) { return ((Number) backingList.get(index)).doubleValue(); }
    @Override public int getInt(int index) { return ((Number) backingList.get(index)).intValue(); }
    @Override public String getString(int index) { return (String) backingList.get(index); }
    @Override public ReadableArray getArray(int index) { return (ReadableArray) backingList.get(index); }
    @Override public ReadableMap getMap(int index) { return (ReadableMap) backingList.get(index); }
    @Override public ReadableType getType(int index) { return DynamicFromObject.typeOf(backingList.get(index)); }

    @Override
    public ArrayList<Object> toArrayList() {
        ArrayList<Object> list = new ArrayList<>();
        for (Object value : backingList) {
            if (value instanceof ReadableMap) value = ((ReadableMap) value).toHashMap();
            if (value instanceof ReadableArray) value = ((ReadableArray) value).toArrayList();
            list.add(value);
        }
        return list;
    }

    @Override public void pushNull() { backingList.add(null); }
    @Override public void pushBoolean(boolean value) { backingList.add(value); }
    @Override public void pushDouble(double value) { backingList.add(value); }
    @Override public void pushInt(int value) { backingList.add((double) value); }
    @Override public void pushString(String value) { backingList.add(value); }
    @Override public void pushArray(WritableArray array) { backingList.add(array); }
    @Override public void pushMap(WritableMap map) { backingList.add(map); }
}
