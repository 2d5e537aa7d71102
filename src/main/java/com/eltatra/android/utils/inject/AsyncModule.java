package com.eltatra.android.utils.inject;

import bolts.Task;

/**
 * An Async Module is a Module that requires initialization steps before it can be used
 * @param <T> the Module class
 */
public interface AsyncModule<T> {
    boolean isReady();
    /**
     * The task's result is the module itself, usable once its initialization steps have finished.
     */
    Task<T> init();
}
