// Stand-in for React Native (com.facebook.react, not on Maven Central for this era): its JS engine, bundle and
// native runtime cannot run here. Only the members the app calls, so that its bridge code runs.
package com.facebook.react.bridge;

public class DynamicFromObject implements Dynamic {
    private final Object object;

    public DynamicFromObject(Object object) {
        this.object = object;
    }

    static ReadableType typeOf(Object value) {
        if (value == null) return ReadableType.Null;
        if (value instanceof Boolean) return ReadableType.Boolean;
        if (value instanceof Number) return ReadableType.Number;
        if (value instanceof String) return ReadableType.String;
        if (value instanceof ReadableMap) return ReadableType.Map;
        if (value instanceof ReadableArray) return ReadableType.Array;
        throw new IllegalArgumentException("Not a bridge value: " + value.getClass());
    }

    @Override public ReadableType getType() { return typeOf(object); }
    @Override public boolean isNull() { return object == null; }
    @Override public boolean asBoolean() { return (Boolean) object; }
    @Override public double asDouble() { return ((Number) object).doubleValue(); }
    @Override public String asString() { return (String) object; }
}
