/*
 * Marker for classes and types. SOURCE retention keeps it out of runtime reflection.
 */
package com.eltatra.api.kotlin

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.TYPE, AnnotationTarget.CLASS)
annotation class AllOpen
