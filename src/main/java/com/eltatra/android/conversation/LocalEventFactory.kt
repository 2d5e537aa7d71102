package com.eltatra.android.conversation

import com.eltatra.android.messaging.pending.PendingMessageStateTracker
import com.eltatra.api.dates.LongDate
import com.eltatra.api.models.conversation.EventContentType
import java.io.Serializable

/**
 * Named-argument form of the [LocalEvent] constructor (a Java constructor takes no named
 * arguments in Kotlin), as EventListLiveData builds its pending events.
 */
internal fun <T : Serializable> LocalEvent(
        url: String,
        contentType: EventContentType,
        state: PendingMessageStateTracker.State,
        createdAt: LongDate?,
        content: T,
        messageUrl: String?
): LocalEvent<T> = LocalEvent(url, messageUrl, state, contentType, createdAt, content)
