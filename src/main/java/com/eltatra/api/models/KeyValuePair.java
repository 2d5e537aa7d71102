/*
 * Generic serializable pair of a string key and a typed value.
 */
package com.eltatra.api.models;

public class KeyValuePair<TValue> implements Model {
    public String key;
    public TValue value;

    public KeyValuePair() { }

    public KeyValuePair(String key, TValue value) {
        this.key = key;
        this.value = value;
    }
}
