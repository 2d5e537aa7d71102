/*
 * Injection qualifier, kept at runtime, that picks out one binding among several of the same type.
 */
package com.eltatra.api

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention

@Retention(AnnotationRetention.RUNTIME)
@Qualifier
annotation class LogglyEnvironment
