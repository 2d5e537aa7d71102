/*
 * Injectable source of the current wall-clock time in epoch milliseconds.
 */
package com.eltatra.api.dates

import javax.inject.Inject

class TimeProvider @Inject constructor() {
    fun now(): Long = System.currentTimeMillis()
}
