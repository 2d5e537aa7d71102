package com.eltatra.android.extensions

// Casts to T, or returns null when the value is not a T
inline fun <reified T> genericCastOrNull(anything: Any): T? {
    // Reified T keeps the check at runtime, but type arguments are still erased.
    return anything as? T
}
