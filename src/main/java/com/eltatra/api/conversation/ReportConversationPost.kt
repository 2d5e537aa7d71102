package com.eltatra.api.conversation

/**
 * This object is used in the request to report a Conversation
 */
data class ReportConversationPost(val comment: String,
                                  val reason: String?,
                                  val block: Boolean?)
