/*
 * Holds the state of one inbox page and turns loaded inbox items into list cells for the view.
 * refresh and loadMore fetch items through InboxPageRepository, replace the items list and sort a
 * copy into sortedItems. They then publish the header, item and loading cells on listItems, while
 * loading and empty flags go out on their own BehaviorSubjects. The sort mode lives both in memory
 * and in shared preferences under inboxSortMode; setSortingMode restores it and sort changes it.
 * Click handlers map a list position back into sortedItems and start the conversation, assignment
 * details or review screen through RxActivityNavigation.
 */
package com.eltatra.android.ui.home.inbox

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import com.eltatra.android.ActivityRequestCodes
import com.eltatra.android.R
import com.eltatra.android.api.ServiceTypeFromSlug
import com.eltatra.android.assignment.details.AssignmentUnitDetailsActivity
import com.eltatra.android.navigation.RxActivityNavigation
import com.eltatra.android.ui.conversation.ConversationActivity
import com.eltatra.android.ui.pet.PetHelper
import com.eltatra.android.utils.RoverTextUtils
import com.eltatra.android.utils.date.DisplayFormat
import com.eltatra.api.dates.LongDate
import com.eltatra.api.models.Conversation
import com.eltatra.api.models.Inbox
import com.eltatra.api.models.InboxItem
import com.eltatra.api.models.Inquiry
import com.eltatra.api.models.StayStatus
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import java.util.Locale
import javax.inject.Inject

const val EXTRA_SERVICE_TYPE = "EXTRA_SERVICE_TYPE"

class InboxPagePresenter @Inject
constructor(private val repository: InboxPageRepository,
            private val navigation: RxActivityNavigation,
            private val context: Context) {

    /**
     * Sorting
     */
    private var sorting: Sorting = Sorting.ACTIVITY

    // Holds the chosen sort mode as a lowercase enum name under the key inboxSortMode.
    private val preferences: SharedPreferences = context.getSharedPreferences("roverpreferences", Context.MODE_PRIVATE)

    // Set while a loadMore request is in flight so further scroll events cannot start a second
    // one. It is cleared in doFinally on success, error or disposal.
    private var isFetching: Boolean = false
    /**
     * Listing information
     */
    private val items: MutableList<InboxItem> = mutableListOf()
    // items keeps the order the repository returned. sortedItems is the display order, and list
    // positions index into it.
    private val sortedItems: MutableList<InboxItem> = mutableListOf()
    // BehaviorSubjects replay their latest value, so a view that subscribes after a load still
    // receives the current list and flags.
    private val listItems: BehaviorSubject<List<InboxListCellType>> = BehaviorSubject.create()
    private val newItems: BehaviorSubject<List<InboxListCellType>> = BehaviorSubject.create()
    private val isRefreshing: BehaviorSubject<Boolean> = BehaviorSubject.create()
    private val showEmpty: BehaviorSubject<Boolean> = BehaviorSubject.create()
    private val showEmptyAnimation: BehaviorSubject<Boolean> = BehaviorSubject.create()

    private val emptyConfig: BehaviorSubject<EmptyStateConfig> = BehaviorSubject.create()

    fun getEmptyConfig(): BehaviorSubject<EmptyStateConfig> {
        return emptyConfig
    }

    fun getNewItems(): BehaviorSubject<List<InboxListCellType>> {
        return newItems
    }

    /**
     * Getter for the current list of cell data objects used by the inbox. Subscribed to by the View for data binding.
     * @return A Subject that the View can subscribe to for data binding the list.
     */
    fun getListItems(): BehaviorSubject<List<InboxListCellType>> {
        return listItems
    }

    fun getShowEmpty(): BehaviorSubject<Boolean> {
        return showEmpty
    }

    fun getShowEmptyAnimation(): BehaviorSubject<Boolean> {
        return showEmptyAnimation
    }

    fun initEmptyState(inbox: Inbox) {
        // Emitted before the config so the placeholder and its loading animation show until the
        // first load calls hideLoader and updateInboxItemList.
        showEmpty.onNext(true)
        showEmptyAnimation.onNext(true)
        // Pending and upcoming wording also depends on whether the user is an active provider.
        // Past and archived share one message, and any other inbox type gets an empty text.
        val description = when (inbox) {
            Inbox.PENDING -> {
                if(repository.isActiveProvider())
                    context.getString(R.string.uplift_empty_pending_message, context.getString(R.string.provider_empty_inbox_content))
                else
                    context.getString(R.string.uplift_empty_pending_message, context.getString(R.string.owner_empty_inbox_content))
            }
            Inbox.UPCOMING -> {
                if(repository.isActiveProvider())
                    context.getString(R.string.uplift_empty_upcoming_message, context.getString(R.string.provider_empty_inbox_content))
                else
                    context.getString(R.string.uplift_empty_upcoming_message, context.getString(R.string.owner_empty_inbox_content))
            }
            Inbox.PAST -> {
                context.getString(R.string.uplift_empty_past_message)
            }
            Inbox.ARCHIVED -> {
                context.getString(R.string.uplift_empty_past_message)
            }
            else -> ""
        }

        // Any inbox other than pending, upcoming or past, including archived, uses the archived
        // title.
        val title = when (inbox) {
            Inbox.PENDING -> {
                R.string.uplift_empty_pending_title
            }
            Inbox.UPCOMING -> {
                R.string.uplift_empty_upcoming_title
            }
            Inbox.PAST -> {
                R.string.uplift_empty_past_title
            }
            else -> R.string.uplift_empty_archived_title
        }
        emptyConfig.onNext(EmptyStateConfig(
                loadingMessage = R.string.uplift_empty_loading_title,
                message = description,
                title = title,
                image = R.drawable.ic_empty_inbox))

    }

    fun isRefreshing(): BehaviorSubject<Boolean> {
        return isRefreshing
    }

    /**
     * Requests a refresh of all loaded items in the inbox.
     * @param inbox The Inbox type to be refreshed.
     * @param filter The filter to apply to item loading.
     * @param displayIndicator Whether the refresh indicator is shown while loading.
     */
    fun refresh(inbox: Inbox, filter: InboxFilter?, displayIndicator: Boolean = false): Completable {
        // Publishes the indicator flag before loading; hideLoader sets it back to false when the
        // load ends.
        isRefreshing.onNext(displayIndicator)
        return loadInboxItems(inbox, filter)
    }

    private fun hideLoader() {
        isRefreshing.onNext(false)
        showEmptyAnimation.onNext(false)
    }

    private fun loadInboxItems(inbox: Inbox, filter: InboxFilter?): Completable {
        return repository.loadFromDatabase(inbox, filter)
                .flatMap {
                    // For inboxes with preloadAllConversations, the database result is replaced by
                    // the repository's recently updated items; otherwise it passes through
                    // unchanged.
                    if (inbox.preloadAllConversations) {
                        repository.loadRecentlyUpdated(inbox, filter)
                    } else {
                        Single.just(it)
                    }
                }
                .doFinally { hideLoader() }
                .flatMapCompletable {
                    items.clear()
                    items.addAll(it)
                    sortItems(items)
                    updateInboxItemList(inbox)
                    Completable.complete()
                }
    }

    fun loadMore(inbox: Inbox, filter: InboxFilter?): Completable {
        // Loads only when no request is in flight and the repository reports more to load;
        // otherwise it returns an already completed Completable.
        return if (!isFetching && repository.isLoadMore(inbox)) {
            isFetching = true

            // currentCount passes the number of items held so far. The result replaces items
            // rather than being appended, so after the call only what the repository returned is
            // shown.
            repository
                    .loadMoreInboxItems(inbox = inbox, filter = filter, currentCount = items.size)
                    .doFinally {
                        // Reset in doFinally so an error or disposal does not leave paging
                        // blocked.
                        isFetching = false
                        hideLoader()
                    }
                    .flatMapCompletable {
                        items.clear()
                        items.addAll(it)
                        sortItems(items)
                        updateInboxItemList(inbox)
                        Completable.complete()
                    }
        } else {
            Completable.complete()
        }
    }

    private fun getSortingOrder(): String? {
        // Falls back to activity when nothing is stored.
        return preferences.getString("inboxSortMode", Sorting.ACTIVITY.name.lowercase(Locale.US))
    }

    /**
     * Update the in memory version of the sort order
     *
     */
    fun setSortingMode(inbox: Inbox) {
        if (inbox.preloadAllConversations) {
            // Only inboxes with preloadAllConversations restore the stored mode; others keep the
            // in-memory value. The stored lowercase name is uppercased to match the enum, so
            // activity becomes ACTIVITY.
            sorting = this.getSortingOrder()?.let { Sorting.valueOf(it.uppercase(Locale.US)) } ?: Sorting.ACTIVITY
        }
    }

    fun sort(inbox: Inbox, sortingDrawerIndex: Int) {
        // The drawer index is used directly as an index into Sorting.values().
        val sorting = Sorting.values()[sortingDrawerIndex]
        // Stores and re-sorts when the mode changed or when there are items to reorder. Nothing
        // happens only for an unchanged mode with an empty list.
        if (this.sorting != sorting || items.size > 0) {
            preferences.edit().putString("inboxSortMode", sorting.name.lowercase(Locale.US)).apply()
            this.sorting = sorting
            sortItems(items)
            updateInboxItemList(inbox)
        }
    }

    /**
     * The user has clicked on an inbox element. Open the conversation or the assignment details screen for it.
     * @param position The index of the clicked item within the inbox
     */
    fun onInboxItemClicked(position: Int): Completable {
        // Cell 0 is the sorting header, so position p maps to sortedItems[p - 1]. With three
        // items, position 3 opens the last item, while position 4 (the loading cell) fails the
        // size check and returns without navigation.
        val sortedItems = sortedItems
        if (sortedItems.size < position)
            return Completable.complete()

        // Only conversations and inquiries are navigable, each passing its url under a
        // screen-specific key. Any other item type completes without navigation.
        val (argKey, argValue) = when (sortedItems[position - 1]) {
            is Conversation -> "conversationUrl" to (sortedItems[position - 1] as Conversation).url
            is Inquiry -> "assignmentUnitUrl" to (sortedItems[position - 1] as Inquiry).url
            else -> return Completable.complete()
        }

        val bundle = Bundle().apply {
            putString(argKey, argValue)
        }

        val item = sortedItems[position - 1]
        return when {
            // Inquiries the repository marks for the new details screen open
            // AssignmentUnitDetailsActivity with the inquiry itself. Everything else opens
            // ConversationActivity with the url bundle and REQUEST_CONVERSATION.
            item is Inquiry && repository.showNewDetailsScreen(item) -> {
                val inquiryBundle = Bundle()
                inquiryBundle.putSerializable("inquiry", item)
                navigation.startScreen(AssignmentUnitDetailsActivity::class.java, bundle = inquiryBundle)
            }
            else -> {
                navigation.startScreen(ConversationActivity::class.java, ActivityRequestCodes.REQUEST_CONVERSATION, bundle = bundle)
            }
        }
    }

    /**
     * The user has clicked the review action of an inbox element. Show the pet review screen for it.
     * @param position The index of the clicked item within the inbox
     */
    fun onInboxItemReviewClicked(position: Int): Completable {
        // Uses the same position minus one offset for the sorting header; with no items it
        // completes without navigation.
        return if (sortedItems.isNotEmpty()) {
            val item = sortedItems[position - 1]
            navigation.showPetReviewScreen(item)
        } else {
            Completable.complete()
        }
    }

    /**
     * Handles all of the sorting that takes place client side.
     */
    private fun sortItems(items: List<InboxItem>) {

        // DATE sorts ascending by start, so the earliest stay comes first. Any other mode sorts by
        // most recent event time, newest first.
        val sortedList = when (sorting) {
            Sorting.DATE -> items.sortedBy { InboxItem.findStart(it) }
            else -> items.sortedByDescending { it.getMostRecentEventTime() }
        }

        // Only sortedItems is reordered. items keeps repository order and serves the count for
        // paging and the emptiness check.
        sortedItems.clear()
        sortedItems.addAll(sortedList)
    }

    /**
     * Create the list of cell data items based on the currently loaded inbox items.
     */
    private fun updateInboxItemList(inbox: Inbox) {
        //Configure the sorting button with correct wording
        val inboxListSorting = makeSortingConfig(inbox.preloadAllConversations)

        //make item config
        val itemList = sortedItems.map { makeListItem(it) }
        //load more config
        val loadMore = InboxListLoading(repository.isLoadMore(inbox))
        // Cells always run header first, then one cell per sorted item, then a loading cell whose
        // flag says whether more can load. This fixed header is why click positions are shifted by
        // one.
        listItems.onNext(listOf<InboxListCellType>(inboxListSorting)
                .plus(itemList)
                .plus(loadMore))

        // Emptiness follows the item count, not the cell list, which always holds at least the
        // header and loading cells.
        showEmpty.onNext(items.isEmpty())
    }

    private fun makeSortingConfig(isPreloadAllConversations: Boolean): InboxListSorting {
        // The header is visible only for inboxes with preloadAllConversations, and its wording
        // matches the current mode.
        return sorting.let { it ->
            InboxListSorting(show = isPreloadAllConversations,
                    method = it,
                    message = when (it) {
                        Sorting.DATE -> context.getString(R.string.sort_by_date_long)
                        Sorting.ACTIVITY -> context.getString(R.string.sort_by_activity_long)
                    })
        }
    }

    /**
     * Create a simple cell data object holder
     */
    private fun makeListItem(inboxItem: InboxItem): InboxListCellType {
        val petNames = PetHelper.petNames(inboxItem.pets)
        var timeText: String?

        val status = if (inboxItem.inboxStatus.status == StayStatus.ACTIVE_STAY && inboxItem.inboxStatus.subtitle.isNullOrEmpty()) {
            //If active stay has no subtitle, show the title only
            inboxItem.inboxStatus.title
        } else if (inboxItem.inboxStatus.status == StayStatus.ACTIVE_STAY) {
            // Active stays with a subtitle show it through today_bullet_string. No-stay and
            // pending-request items both show the pending text, and every other status shows its
            // title.
            context.getString(R.string.today_bullet_string, inboxItem.inboxStatus.subtitle)
        } else if (inboxItem.inboxStatus.status == StayStatus.NO_STAY) {
            context.getString(R.string.pending)
        } else if (inboxItem.inboxStatus.status == StayStatus.PENDING_REQUEST) {
            context.getString(R.string.pending)
        } else if (inboxItem.inboxStatus.status == StayStatus.PENDING_REVIEWS) {
            inboxItem.inboxStatus.title
        } else {
            inboxItem.inboxStatus.title
        }
        // Secondary text for active stays, orange for pending requests, blue for pending reviews
        // and tertiary otherwise.
        val statusColor = when (inboxItem.inboxStatus.status) {
            StayStatus.ACTIVE_STAY -> R.color.text_secondary
            StayStatus.PENDING_REQUEST -> R.color.orange_400
            StayStatus.PENDING_REVIEWS -> R.color.blue_600
            else -> R.color.text_tertiary
        }

        val scheduleText = repository.getScheduleSummaryLine(context, inboxItem)

        // Both times are reduced with toShortDate, so only the day is compared. An event earlier
        // today is shown as a time; one from yesterday is shown as a short date.
        timeText = if (inboxItem.getMostRecentEventTime().toShortDate().compareTo(LongDate.today().toShortDate()) == 0) {
            repository.formatDate(inboxItem.getMostRecentEventTime(), DisplayFormat.Time)
        } else {
            repository.formatDate(inboxItem.getMostRecentEventTime(), DisplayFormat.DateShort)
        }

        val petImages = mutableListOf<String>()
        inboxItem.pets.forEach { petImages += it.getIcon() }

        // When true, cells use the unread booking notification instead of the message count for
        // unread state and hide the last-activity line.
        val showImages = repository.isSingleThread()

        // Conversations, and inquiries that already have a first conversation, become conversation
        // cells. Inquiries without one, and any other item type, become unassigned inquiry cells
        // with the status as title.
        return when (inboxItem) {
            is Conversation -> makeDataForConversation(conversation = inboxItem,
                    title = petNames,
                    status = status,
                    scheduleText = scheduleText,
                    timeText = timeText,
                    statusColor = statusColor,
                    images = petImages,
                    showImages = showImages)
            is Inquiry ->
                when (val insideConversation = inboxItem.firstConversation) {
                    is Conversation -> makeDataForConversation(conversation = insideConversation,
                            title = petNames,
                            status = status,
                            scheduleText = scheduleText,
                            timeText = timeText,
                            statusColor = statusColor,
                            images = petImages,
                            showImages = showImages)
                    else -> makeDataForInquiry(inquiry = inboxItem,
                            title = status,
                            scheduleText = scheduleText,
                            timeText = timeText,
                            statusColor = statusColor,
                            images = petImages,
                            showImages = showImages)
                }
            else -> makeDataForInquiry(inquiry = inboxItem,
                    title = status,
                    scheduleText = scheduleText,
                    timeText = timeText,
                    statusColor = statusColor,
                    images = petImages,
                    showImages = showImages)
        }
    }


    /**
     * Create a simple cell data object holder from a conversation inboxItem
     */
    private fun makeDataForConversation(
            conversation: Conversation,
            title: String,
            status: String,
            scheduleText: String?,
            timeText: String?,
            statusColor: Int,
            images: List<String>,
            showImages: Boolean): InboxListItem {
        var previewText: String
        var readState = R.color.text_tertiary
        val mostRecentEvent = repository.getMostRecentEvent(conversation)
        // The preview describes the latest conversation event, with the current user's person url
        // passed for context.
        previewText = RoverTextUtils.generateMostRecentEventPreview(context.resources, mostRecentEvent, repository.getPersonUrl())

        val isRequest = repository.isRequester(conversation)
        // && binds tighter than ||, so this reads as showImages with an unread booking
        // notification, or not showImages with an unread count above zero. It is the same test
        // isUnread uses below.
        if (showImages && conversation.has_unread_booking_notification || !showImages && conversation.unread_count > 0) {
            readState = R.color.r_green_4
        }

        // When the current user is the requester, the cell shows the provider's first name and
        // image instead of the pet names and icons.
        val title = if (isRequest) conversation.provider.first_name else title

        val icons = if (isRequest) {
            listOf(conversation.provider.default_image.icon)
        } else {
            images
        }

        val isUnread = if (showImages) conversation.has_unread_booking_notification
        else conversation.unread_count > 0

        return InboxListItem(title = title,
                status = status,
                info = scheduleText ?: "",
                timestamp = timeText ?: "",
                lastActivity = previewText,
                showLastActivity = !showImages,
                imageUrls = icons,
                titleTextColor = readState,
                statusTextColor = statusColor,
                showUnreadIcon = isUnread,
                showYourSitter = (repository.isActiveProvider() && isRequest),
                isInquiry = false)
    }

    /**
     * Create a simple cell data object holder from a inquiry inboxItem that doesn't have conversations yet
     */
    private fun makeDataForInquiry(
            inquiry: InboxItem,
            title: String,
            scheduleText: String?,
            timeText: String?,
            statusColor: Int,
            images: List<String>,
            showImages: Boolean): InboxListItem {
        // The service type derived from the item supplies the provider wording used in the title.
        val type = ServiceTypeFromSlug.getServiceTypeSlug(inquiry).displayableText

        // The provider string is taken in its singular form with quantity 1 and inserted into
        // unassigned_walker_name. The title parameter here carries the status text.
        return InboxListItem(title = context.resources.getQuantityString(type.providerString, 1).let {
            context.getString(R.string.unassigned_walker_name, it)
        },
                status = title,
                info = scheduleText ?: "",
                timestamp = timeText ?: "",
                lastActivity = context.getString(R.string.no_messages),
                showLastActivity = !showImages,
                imageUrls = images,
                titleTextColor = R.color.text_secondary,
                statusTextColor = statusColor,
                showUnreadIcon = false,
                showYourSitter = false,
                isInquiry = true)
    }
}
