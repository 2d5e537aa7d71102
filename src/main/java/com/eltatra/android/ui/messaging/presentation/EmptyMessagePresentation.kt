/*
 * Wraps a message event as one case of MessageThreadPresentation, passing every field unchanged to
 * the sealed parent.
 */
package com.eltatra.android.ui.messaging.presentation

import com.eltatra.api.models.PersonSummary
import com.eltatra.api.models.messaging.Contact
import com.eltatra.api.models.messaging.MessageEvent

/**
 * configMessageFlag defaults to false here, unlike MessageEventPresentation, where it must be
 * passed.
 */
data class EmptyMessagePresentation(
    val emptyMessageEvent: MessageEvent<*>,
    val eventContact: Contact?,
    val eventTimestamp: String,
    val eventSelf: PersonSummary?,
    val configMessageFlag: Boolean = false
) : MessageThreadPresentation(
    emptyMessageEvent,
    eventContact,
    eventTimestamp,
    eventSelf,
    configMessageFlag
)
