package com.eltatra.android.ui.dashboard.v2

/**
 * The name is upper-cased before lookup; any name without a matching constant gives UNKNOWN.
 */
fun findSDVErrorType(name: String): SDVErrorType {
    return try {
        enumValueOf<SDVErrorType>(name.toUpperCase())
    } catch (ex: Exception) {
        SDVErrorType.UNKNOWN
    }
}
