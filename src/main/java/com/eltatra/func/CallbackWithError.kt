package com.eltatra.func

/**
 * A generic callback that can take a result or an error
 */
interface CallbackWithError<T> {
    /**
     * Both default to null, so an implementation may receive neither value.
     */
    fun accept(result: T? = null, error: Throwable? = null)
}
