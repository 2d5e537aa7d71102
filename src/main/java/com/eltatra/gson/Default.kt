package com.eltatra.gson

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

/**
 * Annotation used for marking an enum case as default; e.g. in case the JSON value does not match any known enum case.
 * By marking the case as @Default, decoding falls back to that case instead of failing.
 */
@Target(AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class Default
