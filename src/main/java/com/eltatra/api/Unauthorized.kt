package com.eltatra.api

import javax.inject.Qualifier

import kotlin.annotation.AnnotationRetention

/**
 * Indicates that the request should not be decorated with auth headers, like for login or signup
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class Unauthorized
