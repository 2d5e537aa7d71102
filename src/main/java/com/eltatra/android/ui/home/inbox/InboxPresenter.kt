package com.eltatra.android.ui.home.inbox

import android.content.res.Resources

import com.eltatra.android.R
import com.eltatra.android.navigation.RxActivityNavigation
import com.eltatra.android.notifications.NotificationRepository
import com.eltatra.android.utils.LoginHelper
import com.eltatra.api.models.Inbox

import io.reactivex.Single

import javax.inject.Inject

/**
 * Presenter of the home inbox tab: which inbox pages it shows, which one is selected, and the
 * person filter a deep link may set.
 */
class InboxPresenter @Inject constructor(private val repository: InboxRepository,
                                         private val inboxPresenterRepository: InboxPageRepository,
                                         private val notificationRepository: NotificationRepository,
                                         private val navigation: RxActivityNavigation,
                                         private val resources: Resources,
                                         private val loginHelper: LoginHelper,
                                         private val inboxAnalytics: InboxAnalytics,
                                         private val stateManager: InboxStateManager) {

    /**
     * The filter handed in by the nav bar, unless the user dismissed it with "show all".
     */
    fun activeFilter(filter: InboxFilter?): InboxFilter? = if (stateManager.filterCleared) null else filter

    fun getTabs(filter: InboxFilter?): List<InboxTabData> =
        repository.getInboxes().map { InboxTabData(it, activeFilter(filter)) }

    /**
     * The tab kept from before a rebuild, else the one named by the deep link, else the first.
     */
    fun getSelectedTab(tabs: List<InboxTabData>, inboxName: String?): Int {
        stateManager.selectedTab?.let { if (it in tabs.indices) return it }
        if (inboxName != null) {
            val inbox = Inbox.fromName(inboxName)
            val index = tabs.indexOfFirst { it.inbox == inbox }
            if (index >= 0) return index
        }
        return 0
    }

    fun getTabTitle(tab: InboxTabData): String = resources.getString(when (tab.inbox) {
        Inbox.PENDING -> R.string.pending_heading
        Inbox.ARCHIVED -> R.string.archived_heading
        Inbox.PAST -> R.string.past_heading
        else -> R.string.upcoming_heading
    })

    fun onTabSelected(tabs: List<InboxTabData>, position: Int) {
        stateManager.selectedTab = position
        val tab = tabs.getOrNull(position) ?: return
        inboxAnalytics.tabInboxClicked(TabInboxAnalytics(
            inboxName = tab.inbox.apiName,
            unreadIndicator = inboxPresenterRepository.hasUnread(tab.inbox, tab.filter),
            otherPersonId = tab.filter?.personOpk))
    }

    /**
     * The line shown above the pages while a person filter is on.
     */
    fun getFilterTitle(filter: InboxFilter): Single<String> {
        val personUrl = filter.personUrl ?: return Single.just(resources.getString(R.string.inbox_filtered))
        return repository.getPersonName(personUrl)
            .map { resources.getString(R.string.inbox_filtered_by, it) }
            .onErrorReturn { resources.getString(R.string.inbox_filtered) }
    }

    fun onShowAllClicked(filter: InboxFilter) {
        stateManager.filterCleared = true
        inboxAnalytics.showAllClicked(TabInboxAnalytics(
            inboxName = "all",
            otherPersonId = filter.personOpk))
    }
}
