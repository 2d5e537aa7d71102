/*
 * Serves today-dashboard data from three places: locally held state in roverData, the Room table
 * behind todayItemDao, and the dashboard and conversation clients. Pending visits are read from
 * roverData and narrowed by their own status checks. Today items are fetched page by page, written
 * over the table, and echoed back from it. A separate in-memory snapshot of the table, loaded once
 * in the background at construction, serves hasVisitToday; getTodayItems(url) rewrites the table
 * but never refreshes that snapshot. Network methods return Rx types, and several fall back to
 * local data when the call fails.
 */
package com.eltatra.android.storage.repositories

import android.annotation.SuppressLint

import com.eltatra.android.RoverData
import com.eltatra.android.storage.room.StoredTodayItem
import com.eltatra.android.storage.room.TodayItemDao
import com.eltatra.android.ui.dashboard.v2.SDVAction
import com.eltatra.android.ui.dashboard.v2.SDVEvent
import com.eltatra.android.ui.dashboard.v2.SDVLogger
import com.eltatra.android.ui.dashboard.v2.SDVMetrics
import com.eltatra.android.utils.date.UIDates
import com.eltatra.android.utils.rx.RoverSchedulers
import com.eltatra.api.conversation.ConversationsClient
import com.eltatra.api.dashboard.TodayDashboardClient
import com.eltatra.api.dates.LongDate
import com.eltatra.api.models.AdHocVisit
import com.eltatra.api.models.Conversation
import com.eltatra.api.models.Inquiry
import com.eltatra.api.models.TodayItem
import com.eltatra.api.models.servicedelivery.PendingVisit
import com.eltatra.api.models.servicedelivery.Visit
import com.eltatra.api.responses.TodayDashboardResponse

import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

import javax.inject.Inject

class TodayDashboardRepository @Inject constructor(
    private val roverData: RoverData,
    private val schedulers: RoverSchedulers,
    private val todayDashboardClient: TodayDashboardClient,
    private val conversationClient: ConversationsClient,
    private val todayItemDao: TodayItemDao,
    private val logger: SDVLogger,
    private val metrics: SDVMetrics,
    val uiDates: UIDates
) {

    // filled asynchronously from the local database
    private lateinit var cachedTodayItems: List<StoredTodayItem>

    /**
     * Starts the table read at construction; the constructor returns before it finishes, so early
     * callers see the empty fallback from getTodayItems().
     */
    init {
        fetchTodayItemsInDb()
    }

    @SuppressLint("CheckResult")
    private fun fetchTodayItemsInDb() {
        // The read runs on the io scheduler and the field is assigned from that thread; a failed
        // read still assigns an empty list, so the field always ends up set once the read
        // finishes.
        getLocalTodayItems()
            .subscribeOn(schedulers.io())
            .subscribe({
                cachedTodayItems = it
            },{
                cachedTodayItems = emptyList()
            })
    }

    private fun getTodayItems() : List<StoredTodayItem>{
        // Checking isInitialized avoids the lateinit exception while the background load is still
        // pending.
        return if (this::cachedTodayItems.isInitialized) cachedTodayItems else emptyList()
    }

    /**
     * Follows next links recursively and emits every page in server order; concatMap waits for
     * each page before requesting the next. Example: page A points to B, B has no next, so the
     * stream is A then B, then completes.
     */
    private fun requestTodayItems(url: String?) : Observable<TodayDashboardResponse> {
        return todayDashboardClient.getTodayItemPage(url)
            .toObservable()
            .concatMap {
                // startWith puts the current page ahead of the pages fetched after it.
                it.next?.let { nextUrl -> requestTodayItems(nextUrl).startWith(it) }
                        ?: Observable.just(it)
            }
    }

    fun containsConversation(conversationUrl: String): Boolean {
        return roverData.getConversation(conversationUrl) != null
    }

    fun downloadAdHocStays(): Single<List<AdHocVisit>> {
        return todayDashboardClient.getTodayAdHocStays()
            .map {
                // Storing happens inside map, so the visits are saved only when the request
                // succeeds and someone subscribes.
                roverData.storeTodayAdHocVisits(it.results)
                return@map it.results
            }
    }

    fun fetchConversation(conversationUrl: String): Single<Conversation> {
        return todayDashboardClient
            .startGetConversation(conversationUrl)
            .map {
                roverData.storeConversation(it)
                return@map it
            }
            .onErrorReturn {
                // A failed request is answered with whatever copy of the conversation roverData
                // already holds.
                return@onErrorReturn roverData.getConversation(conversationUrl)
            }
    }

    fun findPendingVisit(dashboardId: String): Maybe<PendingVisit> {
        // The lookup runs again for each subscriber; with no match the Maybe completes empty
        // instead of failing.
        return Maybe.create {
            getPendingVisit(dashboardId)?.let { pendingVisit ->
                it.onSuccess(pendingVisit)
            } ?: it.onComplete()
        }
    }

    /**
     * Get active pending visits that aren't deletable
     */
    fun getActiveVisits(): List<PendingVisit> {
        return getPendingVisits().filter {
            it.isActive() && !it.isDeletable()
        }
    }

    fun getAssignmentUnit(assignmentUnitUrl: String): Inquiry? {
        return roverData.getAssignmentUnit(assignmentUnitUrl)
    }

    fun getConversation(conversationUrl: String): Conversation? {
        return roverData.getConversation(conversationUrl)
    }

    fun getDeletablePendingVisits(): List<PendingVisit> {
        return getPendingVisits().filter {
            it.isDeletable()
        }
    }

    fun getHasAdHoc(): Boolean {
        // A null list from roverData counts as having no ad hoc visits.
        return roverData.getTodayAdHocVisits()?.isNotEmpty() == true
    }

    fun getLocalTodayItems(): Single<List<StoredTodayItem>> {
        // The DAO query runs on whichever thread subscribes; fetchTodayItemsInDb moves it to io.
        return Single.create<List<StoredTodayItem>> {
            it.onSuccess(todayItemDao.getAllTodayItems())
        }
    }

    fun getPendingToDisplayVisits(): List<PendingVisit> {
        return getPendingVisits().filter {
            it.visit_url == null && it.isActive()
        }
    }

    fun getPendingVisit(dashboardId: String): PendingVisit? {
        // If several visits share the dashboard id, the first in roverData's order wins.
        return getPendingVisits().firstOrNull { it.dailyDashboardId == dashboardId }
    }

    fun getPendingVisitFromConversation(conversationUrl: String): PendingVisit? {
        return getPendingVisits().firstOrNull { it.conversation == conversationUrl }
    }

    fun getPendingVisits(): List<PendingVisit> {
        return roverData.getPendingVisits()
    }

    fun getRemaining(): List<PendingVisit> {
        return getPendingVisits().filter {
            it.isRemaining()
        }
    }

    fun getSyncablePendingVisits(): List<PendingVisit> {
        return getPendingVisits().filter {
            it.isSyncable()
        }
    }

    fun getSyncedPendingVisits(): List<PendingVisit> {
        // This is the exact complement of getSyncablePendingVisits, so every pending visit falls
        // in one of the two lists.
        return getPendingVisits().filterNot {
            it.isSyncable()
        }
    }

    fun getTodayAdHocVisits(): List<AdHocVisit>? {
        return roverData.getTodayAdHocVisits()
    }

    fun hasVisitInProgress(conversationUrl: String): Boolean {
        // Any pending visit for the conversation counts, whatever its status.
        return getPendingVisits().any {
            it.conversation == conversationUrl
        }
    }

    fun hasVisitPrecommitedOrSending(conversationUrl: String): Boolean {
        return getPendingVisits().any {
            it.isInPrecommitStage() && it.conversation == conversationUrl
        }
    }

    fun hasVisitToday(conversationUrl: String): Boolean {
        // only service items that don't have a deep link count
        return getTodayItems().any {
            // This reads the snapshot loaded at construction, not the table as refreshed by
            // getTodayItems(url).
            it.sdvDeepLink.isNullOrBlank() && it.conversationURL == conversationUrl
        }
    }

    fun loadAssignmentUnit(assignmentUnitUrl: String): Single<Inquiry> {
        val localInquiry: Inquiry? = roverData.getAssignmentUnit(assignmentUnitUrl)
        // A local inquiry skips the network; a fetched one is returned without being stored here.
        return if (localInquiry != null) {
            Single.just(localInquiry)
        } else {
            todayDashboardClient.getAssignmentUnit(assignmentUnitUrl)
        }
    }

    fun startGetConversation(conversationUrl: String): Single<Conversation> {
        return conversationClient.getConversation(conversationUrl)
    }

    fun startVisit(pendingVisit: PendingVisit): Single<Visit> {
        // An id is assigned before storing, so the local record and the log entries carry the same
        // client_id.
        if (pendingVisit.client_id.isNullOrEmpty()) {
            pendingVisit.assignId()
        }

        // The visit is stored locally before the server call, so the record remains even if
        // startVisit fails.
        updatePendingVisit(pendingVisit)

        val conversation = roverData.getConversation(pendingVisit.conversation)
        // Metrics get "unknown" when the conversation or its service type is not stored.
        val conversationSlug = conversation?.service_type?.slug ?: "unknown"
        metrics.trackLocalStart(conversationSlug)

        return todayDashboardClient.startVisit(pendingVisit)
    }

    fun storeConversation(conversation: Conversation): Unit = roverData.storeConversation(conversation)

    fun updatePendingVisit(pendingVisit: PendingVisit): Unit {
        // Storage failures are logged and swallowed, so callers such as startVisit go on as if the
        // store succeeded.
        try {
            roverData.storePendingVisit(pendingVisit)

            logger.log(
                SDVEvent.Action(
                    SDVAction.LOCAL_SDV,
                    pendingVisit.client_id,
                    pendingVisit.conversation,
                    mapOf(
                        "url" to pendingVisit.url,
                        "start" to pendingVisit.start
                    )
                )
            )
        }
        catch (error: Exception) {
            logger.log(
                SDVEvent.Error(
                    error,
                    pendingVisit.client_id,
                    pendingVisit.conversation,
                    mapOf(
                        "url" to pendingVisit.url,
                        "start" to pendingVisit.start,
                        "eventDescription" to "Creating local SDV failed"
                    )
                )
            )
        }
    }

    fun getTodayItems(url: String? = null): Single<List<StoredTodayItem>> {

        // All pages are gathered into one list before any table change, and the writes then run on
        // the single scheduler.
        return requestTodayItems(url)
            .toList()
            .observeOn(schedulers.single())
            .map { responses: List<TodayDashboardResponse> ->

                todayItemDao.deleteAllTodayItems()

                val storedItemResults = mutableListOf<StoredTodayItem>()
                val itemResults = mutableListOf<TodayItem>()
                responses.forEach {
                    itemResults.addAll(it.results)
                }

                logger.log(
                    SDVEvent.Action(
                        SDVAction.GET_TODAY_ITEMS,
                        null,
                        null,
                        mapOf(
                            "total" to itemResults.size
                        )
                    )
                )

                // Each API item is converted and upserted one at a time, and the converted rows
                // are kept alongside in storedItemResults.
                itemResults.forEach { item ->
                    val storedResult = StoredTodayItem.fromAPITodayItem(item)

                    todayItemDao.upsert(storedResult)
                    storedItemResults.add(storedResult)
                }

                // The timestamp is set only after every upsert has finished.
                roverData.setLastUpdated(LongDate.now(),TodayItem::class.java)

                // toSet removes repeats, so five items across two conversations store two URLs.
                roverData.storeTodayConversations(itemResults.map { it.conversationURL }.toSet())

                // The result is re-read from the table rather than built from the converted list.
                todayItemDao.getAllTodayItems()

            }
            .doOnSuccess { storedItemResults ->

                logger.log(
                    SDVEvent.Action(
                        SDVAction.LOCAL_ITEMS,
                        null,
                        null,
                        mapOf(
                            "total" to storedItemResults.size
                        )
                    )
                )
            }
            .onErrorReturn {
                // Any failure in the fetch or in the writes returns whatever rows the table holds
                // at that moment.
                todayItemDao.getAllTodayItems()
            }
    }
}
