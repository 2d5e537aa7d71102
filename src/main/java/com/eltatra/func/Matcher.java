package com.eltatra.func;

/**
 * Says whether a value is wanted.
 */
public interface Matcher<T> {
    boolean match(T input);
}
