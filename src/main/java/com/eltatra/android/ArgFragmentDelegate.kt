package com.eltatra.android

import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty

/**
 * Fragment argument delegate. Provides a simple way to access arguments as lazy-initialised and read-only properties.
 *
 * e.g
 * val myString: String? by arg("myKey")
 */
class ArgFragmentDelegate<T, in R : Fragment>(private val key: String) {

    /**
     * A sentinel that tells "not read yet" apart from "read and null", so a missing argument is
     * looked up only once.
     */
    private object UNINITIALIZED

    private var value: Any? = UNINITIALIZED

    @Suppress("UNCHECKED_CAST")
    operator fun getValue(thisRef: R, property: KProperty<*>): T {
        // Cached on first access, so later changes to the arguments bundle are not seen.
        if (value == UNINITIALIZED) {
            value = thisRef.arguments?.get(key)
        }
        return value as T
    }
}

fun <T> arg(key: String) = ArgFragmentDelegate<T, Fragment>(key)
