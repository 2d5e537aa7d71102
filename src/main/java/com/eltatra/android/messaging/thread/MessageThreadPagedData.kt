/*
 * One loaded thread page: its presentation items, an optional contact and person summary, and the
 * next-page link, which the offline fallback leaves null.
 */
package com.eltatra.android.messaging.thread

import com.eltatra.android.ui.messaging.presentation.MessageThreadPresentation
import com.eltatra.api.models.PersonSummary
import com.eltatra.api.models.messaging.Contact

class MessageThreadPagedData(val data: List<MessageThreadPresentation>,
                             val contact: Contact?,
                             val personSummary: PersonSummary?,
                             val next: String?)
