/*
 * Injectable singleton whose now() returns LongDate.now() on each call.
 */
package com.eltatra.api.dates

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LongDateProvider @Inject constructor() {
    fun now(): LongDate = LongDate.now()
}
