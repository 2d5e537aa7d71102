/*
 * Converts between slug strings, API model objects and ServiceTypeSlug values, and between the
 * on-demand assignment and browse variants of the same service. Each lookup scans the enum for an
 * exact slug match and falls back to UNKNOWN, so an unmatched string never throws. The
 * ServiceTypeFromSlug object repeats the top-level functions as static members.
 */
package com.eltatra.android.api

import com.eltatra.android.api.ServiceTypeSlug.*
import com.eltatra.api.models.InboxItem
import com.eltatra.api.models.Inquiry
import com.eltatra.api.models.Service

/**
 * Only the three assignment slugs are mapped to their browse counterparts. Every other value,
 * including the browse slugs themselves, becomes UNKNOWN.
 */
fun assignmentToBrowseService(slug: ServiceTypeSlug) = when(slug) {
    ASSIGNMENT_GROOMING -> GROOMING
    ASSIGNMENT_DROP_IN -> DROP_IN
    ASSIGNMENT_DOG_WALKING -> DOG_WALKING
    else -> UNKNOWN
}

/**
 * Maps the same three pairs in the other direction. For example, DAY_CARE has no assignment form,
 * so it gives UNKNOWN.
 */
fun browseToAssignmentService(slug: ServiceTypeSlug) = when(slug) {
    DOG_WALKING -> ASSIGNMENT_DOG_WALKING
    DROP_IN -> ASSIGNMENT_DROP_IN
    GROOMING -> ASSIGNMENT_GROOMING
    else -> UNKNOWN
}

/**
 * For example, "drop-in" gives DROP_IN, while a slug that is not listed gives UNKNOWN.
 */
fun serviceTypeFromSlug(slug: String): ServiceTypeSlug {
    return ServiceTypeSlug.values().find { it.slug == slug } ?: UNKNOWN
}

val Service.Type.serviceType: ServiceTypeSlug
    get() = ServiceTypeSlug.values().find { it.slug == this.slug } ?: UNKNOWN

val InboxItem.serviceTypeSlug: ServiceTypeSlug
    get() = ServiceTypeSlug.values().find { it.slug == this.serviceType } ?: UNKNOWN

fun Inquiry.getServiceTypeSlug(): ServiceTypeSlug = serviceTypeSlug

fun isAssignmentSlug(slug: ServiceTypeSlug) = slug == ASSIGNMENT_DOG_WALKING || slug == ASSIGNMENT_DROP_IN || slug == ASSIGNMENT_GROOMING

/**
 * Only the on-demand grooming slug counts, so an item carrying "dog-grooming" returns false.
 */
fun InboxItem.isGrooming() = serviceType == ASSIGNMENT_GROOMING.slug

/**
 * The functions above as static members, for the Java and Kotlin callers that name them through
 * ServiceTypeFromSlug.
 */
object ServiceTypeFromSlug {
    @JvmStatic
    fun assignmentToBrowseService(slug: ServiceTypeSlug) = com.eltatra.android.api.assignmentToBrowseService(slug)

    @JvmStatic
    fun browseToAssignmentService(slug: ServiceTypeSlug) = com.eltatra.android.api.browseToAssignmentService(slug)

    @JvmStatic
    fun serviceTypeFromSlug(slug: String) = com.eltatra.android.api.serviceTypeFromSlug(slug)

    @JvmStatic
    fun getServiceType(type: Service.Type) = type.serviceType

    @JvmStatic
    fun getServiceTypeSlug(item: InboxItem) = item.serviceTypeSlug

    @JvmStatic
    fun isAssignmentSlug(slug: ServiceTypeSlug) = com.eltatra.android.api.isAssignmentSlug(slug)

    @JvmStatic
    fun isGrooming(item: InboxItem) = item.isGrooming()
}
