/*
 * Turns one today-dashboard row's data into display-ready values for a RecyclerView item. One
 * constructor builds from a live PendingVisit with an optional Conversation and Inquiry; the other
 * builds from a StoredTodayItem with an optional conversation and visit. Each constructor sets
 * every field once, then calls getButtonState, getDisplayAddress and getStatusDescription. Those
 * helpers read associatedVisit and isFirstConversationVisit, so both must be assigned before the
 * calls. Each helper tests its conditions in a fixed order and returns on the first match.
 */
package com.eltatra.android.ui.dashboard.today

import android.content.Context
import android.os.SystemClock

import com.eltatra.android.R
import com.eltatra.android.api.isGrooming
import com.eltatra.android.api.serviceTypeFromSlug
import com.eltatra.android.config.Config
import com.eltatra.android.config.FeatureFlag
import com.eltatra.android.storage.room.StoredTodayItem
import com.eltatra.android.ui.pet.PetHelper
import com.eltatra.api.dates.LongDate
import com.eltatra.api.models.Address
import com.eltatra.api.models.Conversation
import com.eltatra.api.models.Inquiry
import com.eltatra.api.models.PersonAddress
import com.eltatra.api.models.Service
import com.eltatra.api.models.servicedelivery.PendingVisit

import kotlin.math.abs

class TodayItemPresentation : RecyclerViewItem {

    val isGroomingConversation: Boolean
    val conversationUrl: String
    val isFirstConversationVisit: Boolean
    val isHighlighted: Boolean
    val seeCardDeepLink: String?
    val latitude: String?
    val longitude: String?

    val buttonState: TodayItemButtonState?
    val displayAddress: String?
    val serviceTypeIcon: Int?
    val displayImageUrls: List<String>?

    val serviceTypePetNames: String?
    val displayTitle: String?

    val statusDescription: String?
    val completedTimeInterval: Long?
    val startedTime: Long?
    private val associatedVisit: PendingVisit?
    val assignmentUnitUrl: String?

    internal constructor(
        config: Config,
        context: Context,
        pendingVisit: PendingVisit,
        conversation: Conversation?,
        assignmentUnit: Inquiry?,
        isFirstVisit: Boolean = false
    ) {
        // True only if the conversation or the inquiry is grooming and the rollout flag is on; a
        // null conversation or inquiry counts as not grooming.
        isGroomingConversation = (conversation?.let { conversation.isGrooming() } ?: run { false } ||
            assignmentUnit?.let { assignmentUnit.isGrooming() } ?: run { false }) &&
            config.isEnabled(FeatureFlag.ROLLOUT_BROWSE_GROOMING_PHASE_2)

        this.conversationUrl = pendingVisit.conversation
        this.isFirstConversationVisit = isFirstVisit
        this.associatedVisit = pendingVisit

        // With no stored item, the item-derived fields have no source and are fixed to false or
        // null.
        isHighlighted = false
        seeCardDeepLink = null
        assignmentUnitUrl = null
        latitude = null
        longitude = null

        // The item is null here, so only the conversation branches of getButtonState can match:
        // active gives OPEN, remaining gives OPEN_FINISH, otherwise NONE, and null when there is
        // no conversation.
        buttonState = getButtonState(null, conversation, pendingVisit)
        displayAddress = getDisplayAddress(context, null, conversation, assignmentUnit)
        // associatedVisit is the non-null pendingVisit here, so getStatusDescription always takes
        // its visit-state branch and never the countdown.
        statusDescription = getStatusDescription(context, null)
        // Null until the visit has an end; for example, start.time 1000 and end.time 4000 give
        // 3000.
        completedTimeInterval = pendingVisit.end?.let { it.time - pendingVisit.start.time }
        if (conversation != null) {
            val serviceType = serviceTypeFromSlug(conversation.service_type.slug)
            serviceTypeIcon = serviceType.icon
            displayTitle = conversation.service_type.name
            displayImageUrls = conversation.pets.map { pet -> pet.default_image.icon }
            serviceTypePetNames = PetHelper.formatNames(conversation.pets.map { pet -> pet.name }).toString()

            // Puts the visit's start on the SystemClock.elapsedRealtime timeline: with
            // elapsedRealtime 500000 and elapsed() 120000, startedTime is 380000.
            startedTime = if (pendingVisit.isActive) {
                SystemClock.elapsedRealtime() - pendingVisit.elapsed()
            } else {
                null
            }
        } else {
            serviceTypeIcon = null
            displayTitle = null
            displayImageUrls = null
            startedTime = null
            serviceTypePetNames = null
        }
    }

    internal constructor(
        config: Config,
        item: StoredTodayItem,
        conversation: Conversation?,
        visit: PendingVisit?,
        isFirstVisit: Boolean,
        context: Context
    ) {
        val serviceType = serviceTypeFromSlug(item.serviceSlug)
        // Unlike the live constructor, only the conversation is checked, and the rollout flag must
        // also be on.
        isGroomingConversation = conversation?.let { conversation.isGrooming() } ?: run { false } &&
            config.isEnabled(FeatureFlag.ROLLOUT_BROWSE_GROOMING_PHASE_2)

        serviceTypeIcon = serviceType.icon
        displayTitle = item.timeDescription
        displayImageUrls = item.getPetImages()
        // Joins the singular (quantity 1) gerund name of the service with the formatted pet names
        // through the colon_label format.
        serviceTypePetNames = context.getString(
            R.string.colon_label,
            context.resources.getQuantityString(
                serviceType.displayableText.gerundName,
                1
            ),
            PetHelper.formatNames(item.getPetNames())
        )

        conversationUrl = item.conversationURL
        assignmentUnitUrl = item.assignmentUnitURL
        seeCardDeepLink = item.sdvDeepLink
        latitude = item.sensitiveData?.requesterLocation?.latitude
        longitude = item.sensitiveData?.requesterLocation?.longitude

        // Highlighted for any time before the expected start plus 10 minutes: a 9:00 start is
        // highlighted at 9:05 but not at 9:11; a null start is never highlighted.
        isHighlighted =
            if (item.expectedStartDateTime != null) item.expectedStartDateTime.addMinutes(10) > com.eltatra.api.dates.LongDate.now() else false
        // These two must be set before the helper calls below, which read them.
        isFirstConversationVisit = isFirstVisit
        associatedVisit = visit
        startedTime = if (visit != null) SystemClock.elapsedRealtime() - visit.elapsed() else null
        displayAddress = getDisplayAddress(context, item, conversation)
        buttonState = getButtonState(item, null, null)
        statusDescription = getStatusDescription(context, item)

        // Measured from start to precommit time, and null unless the visit and both times are
        // present.
        completedTimeInterval = if (visit != null && visit.precommitTime != null && visit.start != null) {
            visit.precommitTime!!.time - visit.start.time
        } else {
            null
        }
    }

    private fun getButtonState(item: StoredTodayItem?, conversation: Conversation?, pendingVisit: PendingVisit?): TodayItemButtonState? {
        // The first matching branch wins. For a stored item that supports SDV with no deep link, a
        // finalized visit is checked before precommit and active, so a finalized visit never shows
        // OPEN; for example, an active visit gives OPEN on the first visit and START_DISABLED
        // otherwise.
        if (item != null && !item.supportSDV) {
            return TodayItemButtonState.NONE
        } else if (item?.sdvDeepLink != null) {
            return TodayItemButtonState.SEE_CARD
        } else if (item != null && associatedVisit != null && associatedVisit.isFinalized && isFirstConversationVisit) {
            return TodayItemButtonState.FAILED
        } else if (item != null && associatedVisit != null && associatedVisit.isFinalized) {
            return TodayItemButtonState.START_DISABLED
        } else if (item != null && associatedVisit != null && associatedVisit.isInPrecommitStage && isFirstConversationVisit) {
            return TodayItemButtonState.OPEN_FINISH
        } else if (item != null && associatedVisit != null && associatedVisit.isActive && isFirstConversationVisit) {
            return TodayItemButtonState.OPEN
        } else if (item != null && associatedVisit != null && associatedVisit.isActive) {
            return TodayItemButtonState.START_DISABLED
        } else if (item != null && associatedVisit != null) {
            return TodayItemButtonState.NONE
        } else if (item != null && isFirstConversationVisit) {
            return TodayItemButtonState.START
        } else if (item != null) {
            return TodayItemButtonState.START_DISABLED
        } else if (conversation != null && pendingVisit != null && pendingVisit.isActive) {
            return TodayItemButtonState.OPEN
        } else if (conversation != null && pendingVisit != null && pendingVisit.isRemaining) {
            return TodayItemButtonState.OPEN_FINISH
        } else if (conversation != null) {
            return TodayItemButtonState.NONE
        }
        // Null results only when both item and conversation are null.
        return null
    }

    private fun getDisplayAddress(context: Context, item: StoredTodayItem?, conversation: Conversation?, assignmentUnit: Inquiry? = null): String? {
        // A stored item always returns from this branch: the requester location as one line if it
        // resolves, else the home label with the requester's first name, and the location
        // description when no requester location is stored.
        if (item != null) {
            // The label reads as the provider's own home only when the conversation's service
            // location is PROVIDER_HOME; a null conversation picks the requester-home label.
            val resourceId = if (conversation?.service_type?.location == Service.Type.Location.PROVIDER_HOME) R.string.my_home else R.string.x_s_home

            return if (item.sensitiveData?.requesterLocation != null) {
                Address.singleLine(PersonAddress.toAddress(item.sensitiveData?.requesterLocation?.toPersonAddress()))
                    ?: context.getString(resourceId, conversation?.requester?.first_name)
            } else {
                item.locationDescription
            }
        }
        // Reached only without a stored item; an inquiry's address takes priority over the service
        // location.
        if (conversation != null) {
            if (assignmentUnit != null) {
                return Address.singleLine(assignmentUnit.getInquiryAddress())
            }
            return conversation.service_type.location?.let {
                when (it) {
                    Service.Type.Location.PROVIDER_HOME -> context.getString(R.string.my_home)
                    Service.Type.Location.REQUESTER_HOME -> context.getString(R.string.at_X_home, conversation.requester.first_name)
                    else -> null
                }
            }
        }
        return null
    }

    private fun getStatusDescription(context: Context, item: StoredTodayItem?): String? {
        // A deep link means the visit is done, whatever the visit state.
        if (item?.sdvDeepLink != null) {
            return context.getString(R.string.completed)
        } else if ((item != null && !item.supportSDV) || associatedVisit != null) {
            if (associatedVisit != null && associatedVisit.isFinalized && isFirstConversationVisit) {
                return context.getString(R.string.waiting_to_send)
            } else if (associatedVisit != null && associatedVisit.isFinalized) {
                return context.getString(R.string.waiting)
            } else if (associatedVisit != null && associatedVisit.isActive && isFirstConversationVisit) {
                return null
            } else if (associatedVisit != null && associatedVisit.isActive) {
                return context.getString(R.string.waiting)
            } else if (associatedVisit != null && associatedVisit.isInPrecommitStage && isFirstConversationVisit) {
                return context.getString(R.string.waiting_to_send)
            } else if (associatedVisit != null && associatedVisit.isInPrecommitStage) {
                return context.getString(R.string.waiting)
            }
            return null
        }

        // Only an item with an expected start gets the countdown; the others fall to the
        // first-visit check at the end.
        val startTime = item?.expectedStartDateTime

        if (item != null && startTime != null) {
            val period = LongDate.now().difference(item.expectedStartDateTime)
            // The countdown shows only when the start is in the future, at least a minute away,
            // and the period has no whole hours.
            val minutes = abs(period.minutes)

            // With the start 7 minutes ahead, minutes is 7 and the plural "starting in" text is
            // shown; 25 minutes ahead yields an empty string; a start already passed, or one with
            // hours in the period, yields ready_to_start.
            return if (minutes > 0 && com.eltatra.api.dates.LongDate.now().time <= item.expectedStartDateTime.time && abs(period.hours) <= 0) {
                when {
                    minutes <= 10 -> context.resources.getQuantityString(R.plurals.starting_in_minutes, minutes, minutes)
                    else -> ""
                }
            } else context.getString(R.string.ready_to_start)
        } else if (isFirstConversationVisit) {
            return context.getString(R.string.ready_to_start)
        } else {
            return context.getString(R.string.waiting)
        }
    }
}
