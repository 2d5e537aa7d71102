package com.eltatra.android.assignment.confirmation

import androidx.annotation.IdRes

/**
 * Sealed, so a `when` over elements can be exhaustive.
 */
sealed class AssignmentUiElement {

    /**
     * Open so subclasses can map their own fields onto viewId, body and imageUrl.
     */
    open class Item(
        @IdRes val viewId: Int? = null,
        val header: String? = null,
        val body: String,
        val imageUrl: String? = null
    ) : AssignmentUiElement()

    /**
     * The primary label is required. The secondary label may be null.
     */
    data class ActionButton(val primaryButtonLabel: String, val secondaryButtonLabel: String?) : AssignmentUiElement()

    /**
     * Holds the owner's short name and the service name as one assignment UI element.
     */
    data class Toolbar(
            val ownerShortName: String,
            val serviceName: String
    ) : AssignmentUiElement()
}
