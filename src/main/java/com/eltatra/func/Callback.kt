package com.eltatra.func

/**
 * Used to provide a simple callback hook
 */
interface Callback<T> {
    /**
     * Receives one value per call; there is no error channel, unlike CallbackWithError.
     */
    fun accept(param: T)
}
