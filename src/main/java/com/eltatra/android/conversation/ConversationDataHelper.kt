package com.eltatra.android.conversation

import com.eltatra.api.models.Inquiry

/**
 * Gives access to the loaded assignment unit and conversation data, and reloads them.
 */
interface ConversationDataHelper {
    /**
     * Returns null until an assignment unit has been loaded.
     */
    fun getAssignmentUnit(): Inquiry?
    val isUserTheSitter: Boolean
    val assignmentUnitUrl: String?
    fun reload()
}
