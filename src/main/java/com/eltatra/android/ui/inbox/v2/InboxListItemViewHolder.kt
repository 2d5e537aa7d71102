/*
 * Binds one inbox row from either a Conversation or an Inquiry. bind first hides the sitter badge,
 * then fills the thumbnails, title, last-activity preview, unread styling and active-stay status,
 * either through setConversationData or, for an Inquiry with no conversation, through an
 * unassigned placeholder layout. It then writes the schedule summary line, sets status text and
 * color by stay status, and picks a time or a date for the timestamp. View holders are recycled,
 * so every branch must set each view property it touches; otherwise values from an earlier item
 * stay on screen.
 */
package com.eltatra.android.ui.inbox.v2

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.google.common.base.Strings
import com.google.common.collect.Lists
import com.eltatra.android.RoverApplication
import com.eltatra.android.api.ServiceTypeFromSlug
import com.eltatra.android.ui.RoundedAvatarDrawable
import com.eltatra.android.ui.pet.PetHelper
import com.eltatra.android.ui.views.AvatarStack
import com.eltatra.android.utils.RoverTextUtils
import com.eltatra.android.utils.date.DisplayFormat
import com.eltatra.android.utils.date.UIDates
import com.eltatra.api.dates.LongDate
import com.eltatra.api.models.ApiKey
import com.eltatra.api.models.Conversation
import com.eltatra.api.models.InboxItem
import com.eltatra.api.models.Inquiry
import com.eltatra.api.models.StayStatus

import javax.inject.Provider

class InboxListItemViewHolder(itemView: View) : InboxItemViewHolder(itemView) {

    private val thumbnails: AvatarStack =
            itemView.findViewById(com.eltatra.android.R.id.thumbnails)
    private val title: TextView =
            itemView.findViewById(com.eltatra.android.R.id.title)
    private val info: TextView =
            itemView.findViewById(com.eltatra.android.R.id.info)
    private val lastActivity: TextView =
            itemView.findViewById(com.eltatra.android.R.id.last_activity)
    private val status: TextView =
            itemView.findViewById(com.eltatra.android.R.id.status)
    private val timeStamp: TextView =
            itemView.findViewById(com.eltatra.android.R.id.timestamp)
    private val unreadNotification: View =
            itemView.findViewById(com.eltatra.android.R.id.unread_notification)
    private val yourSitterView: FrameLayout =
            itemView.findViewById(com.eltatra.android.R.id.your_sitter)
    override val contentView: View = itemView.findViewById(com.eltatra.android.R.id.content)

    /**
     * Clears the sitter badge. setConversationData only hides it in the requester branch, so
     * without this a recycled row could keep a badge from an earlier item.
     */
    private fun resetViewForUse() {
        yourSitterView.visibility = View.GONE
    }

    /**
     * Chooses whose faces and name to show. When the current user is not the requester, it shows
     * the pets' icons and names. Otherwise it shows the provider's image and first name, plus the
     * sitter badge if the user is also an active provider. It then writes the latest-event
     * preview, the unread styling and, for an active stay only, the status text.
     */
    private fun setConversationData(dataItem: Conversation, apiKey: Provider<ApiKey>) {
        if (!dataItem.isRequester(apiKey.get())) {
            // Maps each pet to its icon; a null pet gives a null entry in the list.
            val thumbnailList = Lists.transform(dataItem.pets) { pet -> pet?.icon }

            thumbnails.setImageUrls(thumbnailList)
            title.text = PetHelper.petNames(dataItem.pets)
        } else {
            thumbnails.setImageUrls(arrayListOf(dataItem.provider.default_image.icon))
            title.text = dataItem.provider.first_name
            if (apiKey.get().is_active_service_provider) {
                yourSitterView.visibility = View.VISIBLE
            } else {
                yourSitterView.visibility = View.GONE
            }
        }

        // The latest event comes from the app-wide data component, looked up for this
        // conversation.
        val latestEvent = RoverApplication.component(lastActivity.context).data().getMostRecentEvent(dataItem)
        val lastActivityText = RoverTextUtils.generateMostRecentEventPreview(
                lastActivity.context.resources, latestEvent, apiKey.get()?.person)

        // Collapses every run of newlines and whitespace into one space so the preview stays on
        // one line, e.g. "Hi\n\n  there" becomes "Hi there".
        val normalized = lastActivityText.replace("(\n|\\s)+".toRegex(), " ")

        lastActivity.text = normalized

        // Any nonzero unread count, negative included, gets the green unread colors and the dot.
        if (dataItem.unread_count != 0) {
            title.setTextColor(ContextCompat.getColor(status.context, com.eltatra.android.R.color.green_28))
            timeStamp.setTextColor(ContextCompat.getColor(status.context, com.eltatra.android.R.color.green_28))
            unreadNotification.visibility = View.VISIBLE
        } else {
            title.setTextColor(ContextCompat.getColor(status.context, com.eltatra.android.R.color.text_primary))
            timeStamp.setTextColor(ContextCompat.getColor(status.context, com.eltatra.android.R.color.text_tertiary))
            unreadNotification.visibility = View.GONE
        }

        // Only an active stay sets status here. Every other state is handled by the when block in
        // bind, which leaves ACTIVE_STAY untouched.
        val it = dataItem.inboxStatus
        if (it.status == StayStatus.ACTIVE_STAY) {
            var statusText: String = it.title

            // When a subtitle exists, the title is replaced entirely by today_bullet_string
            // formatted with the subtitle; otherwise the title is shown as is.
            if (!Strings.isNullOrEmpty(it.subtitle)) {
                statusText = status.context.getString(com.eltatra.android.R.string.today_bullet_string,
                        dataItem.inboxStatus.subtitle)
            }

            status.text = statusText

            status.setTextColor(ContextCompat.getColor(status.context, com.eltatra.android.R.color.text_secondary))
        }
    }

    override fun bind(dataItem: Any,
                      apiKey: Provider<ApiKey>,
                      inboxAdapter: InboxAdapter,
                      uiDates: UIDates,
                      isOwnerFlexibility: Boolean,
                      isGroomingPhase2: Boolean) {
        // Must run before either branch so the hidden-badge default holds for recycled views.
        resetViewForUse()

        // Items of any other type skip this block but still reach the InboxItem cast below.
        when (dataItem) {
            is Conversation -> {
                setConversationData(dataItem, apiKey)
            }
            is Inquiry -> {
                val firstConversation = dataItem.firstConversation
                // An Inquiry with a first conversation renders exactly like that conversation;
                // without one it is drawn as not yet assigned.
                if (firstConversation != null) {
                    setConversationData(firstConversation, apiKey)
                } else {
                    // The drawable is mutated before tinting so the tint stays on this copy and
                    // does not change other users of the same drawable resource.
                    val placeholder = RoundedAvatarDrawable(ContextCompat.getDrawable(
                            thumbnails.context, com.eltatra.android.R.drawable.ic_lightning_bolt)?.mutate()
                            ?.apply { setTint(ContextCompat.getColor(
                                    thumbnails.context, com.eltatra.android.R.color.text_tertiary))
                            })

                    placeholder.setScale(0.75f)
                    placeholder.setBackground(ContextCompat.getColor(
                            thumbnails.context,com.eltatra.android.R.color.background_tertiary))

                    thumbnails.setPlaceholder(placeholder)
                    thumbnails.setImageUrls(null)

                    // The provider word comes from the inquiry's service type as a plural resource
                    // at quantity 1, and is inserted into the unassigned-name string.
                    val providerString = ServiceTypeFromSlug.getServiceTypeSlug(dataItem).displayableText.providerString

                    title.text = title.context.getString(
                            com.eltatra.android.R.string.unassigned_walker_name,
                            title.context.resources.getQuantityString(providerString, 1))

                    lastActivity.text = lastActivity.context.getString(
                            com.eltatra.android.R.string.no_messages)

                    val inboxStatus = dataItem.inboxStatus

                    var statusText: String = inboxStatus.title

                    if (!Strings.isNullOrEmpty(inboxStatus.subtitle)) {
                        statusText = status.context.getString(com.eltatra.android.R.string.today_bullet_string,
                                dataItem.inboxStatus.subtitle)
                    }

                    status.text = statusText

                    // This branch sets all three colors itself, because setConversationData, which
                    // normally sets them, is not called here.
                    status.setTextColor(ContextCompat.getColor(status.context,
                            com.eltatra.android.R.color.text_secondary))
                    title.setTextColor(ContextCompat.getColor(status.context,
                            com.eltatra.android.R.color.text_primary))
                    timeStamp.setTextColor(ContextCompat.getColor(status.context,
                            com.eltatra.android.R.color.text_tertiary))

                    // An unassigned inquiry never shows the unread dot.
                    unreadNotification.visibility = View.GONE
                }
            }
        }

        // Throws ClassCastException for any dataItem that is not an InboxItem.
        val inboxItem = dataItem as InboxItem

        // Grooming formatting applies only when the item is grooming and the phase-2 flag is on.
        val isGrooming = ServiceTypeFromSlug.isGrooming(inboxItem) && isGroomingPhase2

        info.text = RoverTextUtils.inboxItemScheduleSummaryLine(info.context,
                uiDates, inboxItem, DisplayFormat.DayShort, isGrooming, true, "")

        // For owners with flexible dates on an inquiry not yet booked, the summary line is
        // replaced by the service's short name plus a count of time preferences. For example,
        // three alternative dates give grooming_time_preferences formatted with 3.
        if (isOwnerFlexibility && dataItem is Inquiry &&
                dataItem.alternativeDates.isNotEmpty() &&
                dataItem.status != Inquiry.InquiryStatus.BOOKED) {
            val serviceString = ServiceTypeFromSlug.getServiceTypeSlug(inboxItem)
                    .displayableText.shortName
            info.text = info.context.getString(com.eltatra.android.R.string.visor_title_with_length,
                    info.context.resources.getQuantityString(serviceString, 1),
                    info.context.getString(com.eltatra.android.R.string.grooming_time_preferences,
                            dataItem.alternativeDates.size))
        }

        // Sets the status for every state except ACTIVE_STAY, which keeps what was written
        // earlier. PENDING_REQUEST and NO_STAY both read "pending" and differ only in color; null
        // and unknown states show the status title in the tertiary color.
        when (inboxItem.inboxStatus.status) {
            StayStatus.ACTIVE_STAY -> {
                // already handled above
            }
            StayStatus.PENDING_REQUEST -> {
                status.text = status.context.getString(com.eltatra.android.R.string.pending)
                status.setTextColor(ContextCompat.getColor(
                        status.context, com.eltatra.android.R.color.orange_base))
            }
            StayStatus.NO_STAY -> {
                status.text = status.context.getString(com.eltatra.android.R.string.pending)
                status.setTextColor(ContextCompat.getColor(
                        status.context, com.eltatra.android.R.color.text_tertiary))
            }
            StayStatus.PENDING_REVIEWS -> {
                status.text = inboxItem.inboxStatus.title
                status.setTextColor(ContextCompat.getColor(status.context,
                        com.eltatra.android.R.color.purple_base))
            }
            null -> {
                status.text = inboxItem.inboxStatus.title
                status.setTextColor(ContextCompat.getColor(
                        status.context, com.eltatra.android.R.color.text_tertiary))
            }
            else -> {
                status.text = inboxItem.inboxStatus.title
                status.setTextColor(ContextCompat.getColor(
                        status.context, com.eltatra.android.R.color.text_tertiary))
            }
        }

        // Only the day is compared: an event from today shows a time, and an event on any other
        // day shows a short date.
        timeStamp.text = if (inboxItem.mostRecentEventTime
                        .toShortDate().compareTo(LongDate.today().toShortDate()) == 0) {
            uiDates.format(inboxItem.mostRecentEventTime, DisplayFormat.Time)
        } else {
            uiDates.format(inboxItem.mostRecentEventTime, DisplayFormat.DateShort)
        }
    }
}
