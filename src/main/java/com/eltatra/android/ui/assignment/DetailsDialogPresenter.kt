/*
 * Builds the text and numbers shown in the assignment details dialog: schedule strings for an
 * Inquiry or a Conversation, and a duration chosen by service type. It also passes the grooming
 * phase 2 flag check and the SDV warning check through to DetailsDialogRepository. Inquiry and
 * Conversation are told apart by a type check, so callers can pass either one as Any.
 */
package com.eltatra.android.ui.assignment

import android.content.Context

import com.eltatra.android.R
import com.eltatra.android.api.ServiceTypeFromSlug
import com.eltatra.android.utils.RoverTextUtils
import com.eltatra.android.utils.date.DisplayFormat
import com.eltatra.android.utils.date.UIDates
import com.eltatra.api.models.Conversation
import com.eltatra.api.models.InboxItem
import com.eltatra.api.models.Inquiry

import io.reactivex.Maybe

import javax.inject.Inject

class DetailsDialogPresenter
@Inject
constructor(private val uiDates: UIDates, private val repository: DetailsDialogRepository) {

    // @JvmOverloads lets Java callers leave out the context. An Inquiry needs no context. A
    // Conversation with no context gives an empty string, and so does any other type.
    @JvmOverloads
    fun getDateTimeForGrooming(itemBox: Any, context: Context? = null): String = when (itemBox) {
        is Inquiry -> RoverTextUtils.assignmentUnitScheduleString(uiDates, itemBox, DisplayFormat.DateShortWithoutYear).output
        is Conversation -> context?.let { RoverTextUtils.conversationScheduleStringWithTimes(context, uiDates, itemBox, DisplayFormat.DateShortWithoutYear, false, context.getString(R.string.dot_separator_with_spaces)) } ?: ""
        else -> ""
    }

    // For grooming, the span of the first time slot on the first date is used instead of
    // conversation.duration. With no dates, or no times on the first date, the result is 0.
    fun getDuration(conversation: Conversation): Int = when {
        ServiceTypeFromSlug.isGrooming(conversation) ->
            conversation.dates.firstOrNull()?.times?.firstOrNull()?.let { it.endTime.minusTime(it.startTime.millisOfDay) } ?: 0
        else -> conversation.duration
    }

    /**
     * Returns true if phase 2 feature flag is enabled and inboxItem is grooming.
     */
    fun isGroomingAndIsPhase2Enabled(inboxItem: InboxItem) =
        repository.isGroomingPhase2Enabled() && ServiceTypeFromSlug.isGrooming(inboxItem)


    /**
     * Emits the SDV help link when the provider should be warned, otherwise completes empty.
     */
    fun showHideSDVRequired(conversation: Conversation): Maybe<String> =
        repository.shouldWarnProvider(conversation)

}
