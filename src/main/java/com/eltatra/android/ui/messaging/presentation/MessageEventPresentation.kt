/*
 * Second case of MessageThreadPresentation, forwarding its event, contact, timestamp, self and
 * flag to the parent.
 */
package com.eltatra.android.ui.messaging.presentation

import com.eltatra.api.models.PersonSummary
import com.eltatra.api.models.messaging.Contact
import com.eltatra.api.models.messaging.MessageEvent

/**
 * Every field is required here; configMessageFlag has no default value.
 */
data class MessageEventPresentation(
    val messageEvent: MessageEvent<*>,
    val eventContact: Contact?,
    val eventTimestamp: String,
    val eventSelf: PersonSummary?,
    val configMessageFlag: Boolean
) : MessageThreadPresentation(
    messageEvent,
    eventContact,
    eventTimestamp,
    eventSelf,
    configMessageFlag
)
