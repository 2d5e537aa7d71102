package com.eltatra.api

import javax.inject.Qualifier

import kotlin.annotation.AnnotationRetention

/**
 * Indicates that the url should be constructed for twilio
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class TwilioEnvironment
