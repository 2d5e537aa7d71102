/*
 * Open base exception with no message, extended by the startup failure types.
 */
package com.eltatra.android.deeplink

open class StartupCheckException : Exception()
