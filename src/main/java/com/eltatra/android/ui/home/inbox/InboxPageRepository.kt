package com.eltatra.android.ui.home.inbox

import android.content.Context

import com.eltatra.android.RoverData
import com.eltatra.android.api.ServiceTypeFromSlug
import com.eltatra.android.config.Config
import com.eltatra.android.config.FeatureFlag
import com.eltatra.android.messaging.STCHelper
import com.eltatra.android.tracking.ExperimentClient
import com.eltatra.android.utils.RoverTextUtils
import com.eltatra.android.utils.date.DisplayFormat
import com.eltatra.android.utils.date.UIDates
import com.eltatra.api.dates.LongDate
import com.eltatra.api.inbox.InboxClient
import com.eltatra.api.models.Conversation
import com.eltatra.api.models.Experiment
import com.eltatra.api.models.Inbox
import com.eltatra.api.models.InboxItem
import com.eltatra.api.models.Inquiry
import com.eltatra.api.models.conversation.Event
import com.eltatra.api.responses.InboxResponse

import io.reactivex.Single

import java.io.Serializable

import javax.inject.Inject

class InboxPageRepository @Inject constructor(private val client: InboxClient,
                                              private val roverData: RoverData,
                                              private val uiDates: UIDates,
                                              private val config: Config,
                                              private val experimentClient: ExperimentClient,
                                              private val stcHelper: STCHelper) {

    private val initialPage: Int = 1
    private val pageSize: Int = 10
    private var next: String? = null

    /**
     * A person filter only narrows the list while the single-thread experiment is active;
     * otherwise every stored item passes even when personUrl is set.
     */
    private fun filteredInboxItems(inbox: Inbox, filter: InboxFilter?): List<InboxItem> {
        val key = roverData.getApiKey()
        val inboxList = ArrayList<InboxItem>()
        roverData.getInbox(inbox).toList().forEach { item ->
            val personUrl = filter?.personUrl
            val accept = if (filter == null || personUrl == null) true else {
                item.getOther(key)?.url == personUrl || !isSingleThread()
            }
            if (accept) {
                inboxList.add(item)
            }
        }

        // Inquiries whose conversation is already listed are dropped so the conversation isn't shown twice.
        val conversationUrlList = inboxList.filterIsInstance<Conversation>().map { it.url }.requireNoNulls()
        return inboxList.filter {
            // Items that are neither a Conversation nor an Inquiry are dropped.
            when (it) {
                is Conversation -> true
                is Inquiry -> !conversationUrlList.contains(it.firstConversation?.url)
                else -> false
            }
        }
    }

    private fun loadAllMissingPages(url: String, inbox: Inbox, filter: InboxFilter? = null): Single<List<InboxItem>> {
        var nextUrl: String? = url
        var repeat = false
        return Single
                .defer { client.getInbox(nextUrl ?: url) }
                .map {
                    roverData.storeInbox(it.results, inbox)
                    // Paging stops when there is no next page or the server returns the same next value twice in a row.
                    repeat = !it.next.isNullOrBlank() && nextUrl != it.next
                    nextUrl = it.next
                    filteredInboxItems(inbox, filter)
                }
                .repeat()
                .takeUntil { !repeat }
                .lastOrError()
                .onErrorReturn {
                    filteredInboxItems(inbox, filter)
                }
    }

    private val isPhase2Enabled: Boolean
        get() = config.isEnabled(FeatureFlag.ROLLOUT_BROWSE_GROOMING_PHASE_2)

    fun formatDate(mostRecentEventTime: LongDate, format: DisplayFormat): String = uiDates.format(mostRecentEventTime, format)

    fun getMostRecentEvent(conversation: Conversation): Event<Serializable> {
        return roverData.getMostRecentEvent(conversation)
    }

    fun getPersonUrl(): String = roverData.getApiKey().person

    fun getScheduleSummaryLine(context: Context, item: InboxItem): String {
        val phase2Enabled = isPhase2Enabled && ServiceTypeFromSlug.isGrooming(item)
        return if (phase2Enabled) {
            RoverTextUtils.inboxItemScheduleSummaryLine(context, uiDates, item, phase2Enabled)
        } else {
            RoverTextUtils.inboxItemScheduleSummaryLine(context, uiDates, item, DisplayFormat.DayShort)
        }
    }

    private fun getFilteredInboxList(inbox: Inbox, filter: InboxFilter?): List<InboxItem> = filteredInboxItems(inbox, filter)

    fun isActiveProvider(): Boolean = roverData.getApiKey().is_active_service_provider

    fun isLoadMore(inbox: Inbox): Boolean {
        // A null next means no page has been loaded yet, so more may follow. An empty string (set
        // when the server sends no next) ends paging.
        val next = next
        return !inbox.preloadAllConversations && (next == null || !next.isBlank())
    }

    fun isRequester(conversation: Conversation) = conversation.isRequester(roverData.getApiKey())

    fun isSingleThread() = stcHelper.isExperimentActive()

    fun isStatusTracker() = experimentClient.checkAndReport(Experiment.Definition.ROLLOUT_STATUS_TRACKER) == "variant"

    fun hasInboxItems(inbox: Inbox, filter: InboxFilter? = null): Boolean = getFilteredInboxList(inbox, filter)
            .any()

    fun hasUnread(inbox: Inbox, filter: InboxFilter? = null): Boolean = getFilteredInboxList(inbox, filter)
            .any { it is Conversation && it.unread_count > 0 }

    fun hasUnreadBookingNotifications(inbox: Inbox, filter: InboxFilter? = null): Boolean = getFilteredInboxList(inbox, filter)
            .any { it is Conversation && it.has_unread_booking_notification }

    fun hasUnreadUserNotifications(inbox: Inbox, filter: InboxFilter? = null): Boolean = getFilteredInboxList(inbox, filter)
            .any { it is Conversation && it.has_unread_user_message }

    fun loadFromDatabase(inbox: Inbox, filter: InboxFilter?): Single<List<InboxItem>> {
        return Single
                .just(filteredInboxItems(inbox, filter))
    }

    fun loadMoreInboxItems(inbox: Inbox, filter: InboxFilter?, currentCount: Int): Single<List<InboxItem>> {
        // The person is sent to the server only while the single-thread experiment is active.
        val personOpk = if (isSingleThread() && filter != null) filter.personOpk else null
        return client
                .getInbox(inbox = inbox,
                        page = currentCount / pageSize + 1,
                        pageSize = pageSize,
                        otherPersonOpk = personOpk)
                .map {
                    // A missing next is stored as "" so isLoadMore can tell the end of the list
                    // from not having loaded yet.
                    next = it.next ?: ""
                    roverData.storeInbox(it.results, inbox)
                    filteredInboxItems(inbox, filter)
                }
                .onErrorReturn {
                    filteredInboxItems(inbox, filter)
                }
    }

    fun loadRecentlyUpdated(inbox: Inbox, filter: InboxFilter?): Single<List<InboxItem>> {
        // Only conversations changed since the last stored update are requested.
        val ifModifiedSinceDate = roverData.getLastUpdated(Conversation::class.java)
        val personOpk = if (isSingleThread() && filter != null) filter.personOpk else null
        return client
                .getInbox(inbox = inbox,
                        page = initialPage,
                        pageSize = pageSize,
                        lastModified = ifModifiedSinceDate,
                        otherPersonOpk = personOpk)
                .flatMap { response: InboxResponse ->
                    roverData.storeInbox(response.results, inbox)
                    val url = response.next
                    // If more pages follow the first, the remaining pages are fetched before the
                    // list is returned.
                    if (url.isNullOrBlank()) {
                        Single.just(filteredInboxItems(inbox, filter))
                    } else {
                        loadAllMissingPages(url, inbox, filter)
                    }
                }
                .onErrorReturn {
                    filteredInboxItems(inbox, filter)
                }
    }

    fun showNewDetailsScreen(inquiry: Inquiry): Boolean {
        // Only for requester inquiries that have no conversation yet.
        return isStatusTracker() &&
                inquiry.isRequester(roverData.getApiKey()) &&
                inquiry.firstConversation == null
    }

}
