/*
 * View holders bind from this type, reading event, contact, timestamp, self and flag without
 * needing to know which case they hold.
 */
package com.eltatra.android.ui.messaging.presentation

import com.eltatra.api.models.PersonSummary
import com.eltatra.api.models.messaging.Contact
import com.eltatra.api.models.messaging.MessageEvent

sealed class MessageThreadPresentation(
    val event: MessageEvent<*>,
    val contact: Contact?,
    val timestamp: String,
    val self: PersonSummary?,
    val configFlag: Boolean
)
