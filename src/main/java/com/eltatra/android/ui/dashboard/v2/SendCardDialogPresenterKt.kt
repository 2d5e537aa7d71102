@file:JvmName("SendCardDialogPresenterKt")

package com.eltatra.android.ui.dashboard.v2

import android.content.Context

import com.eltatra.android.R
import com.eltatra.android.api.serviceTypeFromSlug
import com.eltatra.android.api.ServiceTypeSlug
import com.eltatra.android.ui.pet.PetHelper
import com.eltatra.api.models.Conversation
import com.eltatra.api.models.DistanceObject

/**
 * Returns an empty string when conversation is null.
 */
fun getSuccessMessage(
    context: Context,
    conversation: Conversation?,
    distance: DistanceObject?
): String {
    return if (conversation != null) {
        val serviceType = conversation.serviceType
        val serviceTypeFromSlug = serviceTypeFromSlug(serviceType)
        val shortName = serviceTypeFromSlug.displayableText.shortNameLowercase
        // Quantity 1 selects the singular form of the service name.
        val serviceName = context.resources.getQuantityString(shortName, 1)
        val petNames = PetHelper.petNames(conversation)
        val requesterName = conversation.requester.first_name
        // && binds tighter than ||, so this reads as "not a walking service, or no distance". The
        // walk message needs a dog-walking slug, regular or assignment, and a non-null distance.
        if (serviceTypeFromSlug != ServiceTypeSlug.DOG_WALKING && serviceTypeFromSlug != ServiceTypeSlug.ASSIGNMENT_DOG_WALKING || distance == null) {
            context.getString(
                R.string.visit_summary_dialog_message,
                serviceName,
                petNames,
                requesterName
            )
        } else {
            val distanceString =
                context.getString(R.string.x_distance, distance.value, distance.unit)
            // serviceName is passed twice because the walk format uses it in two places. The
            // argument order must match the format's placeholders.
            context.getString(
                R.string.walk_summary_dialog_message,
                distanceString,
                serviceName,
                petNames,
                serviceName,
                requesterName
            )
        }
    } else {
        ""
    }
}

fun getSuccessTitle(
    context: Context,
    slug: String
): String {
    val serviceTypeName = serviceTypeFromSlug(slug).displayableText.shortName
    // The first 1 picks the singular plural form; the second fills its count placeholder.
    val serviceName = context.resources.getQuantityString(serviceTypeName, 1, 1)
    return context.getString(R.string.service_complete, serviceName)
}
