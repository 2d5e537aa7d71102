package com.eltatra.func;

/**
 * Turns one value into another.
 */
public interface Mapping<F, T> {
    T map(F input);
}
