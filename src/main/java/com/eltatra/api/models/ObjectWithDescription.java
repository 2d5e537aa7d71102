package com.eltatra.api.models;

import androidx.annotation.NonNull;

/**
 * For objects that can be described in some way in text, such as names or addresses. Used commonly where we want to
 * flag that an object can be described in some way.
 */
public interface ObjectWithDescription<T extends CharSequence> {

    /**
     * T is bound to CharSequence, so either plain or styled text may be returned.
     */
    @NonNull
    T getDescription();
}
