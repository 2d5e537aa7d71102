/*
 * Builds and drives the today dashboard: it loads stored and remote today items, turns them into
 * TodayItemPresentation lists published through LiveData, and starts service visits. refresh runs
 * a fixed chain: it pushes syncable pending visits, fetches today items, downloads ad hoc stays,
 * deletes stale pending visits, posts presentations, starts background conversation loads, and
 * finally uploads missing photos for synced visits. conversationTasks is shared state:
 * loadConversations fills it, and getConversationTask and hasDownloadedConversation read it.
 * tryStartVisit uses visitsBeingCheckedIn to block duplicate starts, loads the assignment unit,
 * checks in, updates the stored pending visit and opens the active visit screen. The location
 * helpers wrap broadcast and ResultReceiver callbacks as Maybe streams.
 */
package com.eltatra.android.ui.dashboard.today

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.ResultReceiver

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import bolts.Task

import com.google.android.gms.common.api.ResolvableApiException
import com.eltatra.android.MainActivity
import com.eltatra.android.R
import com.eltatra.android.config.Config
import com.eltatra.android.location.LocationPermissionActivity
import com.eltatra.android.location.LocationRequester
import com.eltatra.android.location.WalkTrackingService
import com.eltatra.android.navigation.RxActivityNavigation
import com.eltatra.android.notifications.NotificationRepository
import com.eltatra.android.storage.repositories.TodayDashboardRepository
import com.eltatra.android.storage.room.StoredTodayItem
import com.eltatra.android.tracking.AnalyticEvent
import com.eltatra.android.ui.dashboard.DashboardAnalytics
import com.eltatra.android.ui.dashboard.DashboardAnalyticsOptions
import com.eltatra.android.ui.dashboard.DashboardFragment
import com.eltatra.android.ui.dashboard.DashboardRepository
import com.eltatra.android.ui.dashboard.v2.ActiveVisitActivity
import com.eltatra.android.ui.dashboard.v2.ActiveVisitRepository
import com.eltatra.android.ui.dashboard.v2.SDVAction
import com.eltatra.android.ui.dashboard.v2.SDVError
import com.eltatra.android.ui.dashboard.v2.SDVErrorType
import com.eltatra.android.ui.dashboard.v2.SDVEvent
import com.eltatra.android.ui.dashboard.v2.SDVLogger
import com.eltatra.android.ui.dashboard.v2.dialog.StartVisitConfirmationDialog
import com.eltatra.android.ui.dashboard.v2.precommit.ActiveVisitImageChecks
import com.eltatra.android.ui.home.ViewHeaderConfig
import com.eltatra.android.ui.notification.NotificationCenterDialogFragment
import com.eltatra.android.ui.profile.ProfileActivity
import com.eltatra.android.ui.servicedelivery.ActiveVisitNotificationChecker
import com.eltatra.android.utils.LoginHelper
import com.eltatra.android.utils.inject.PerActivity
import com.eltatra.android.utils.rx.RoverSchedulers
import com.eltatra.api.async.RoverExecutors
import com.eltatra.api.models.Conversation
import com.eltatra.api.models.Inquiry
import com.eltatra.api.models.servicedelivery.PendingVisit
import com.eltatra.api.models.servicedelivery.Visit
import com.eltatra.utils.toAsyncTask

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.MaybeEmitter
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentMap

import javax.inject.Inject

/**
 * Scoped per activity. The injected activity is used to register local broadcasts, build intents
 * and call startActivityForResult, so instances must not outlive that activity.
 */
@PerActivity
class TodayDashboardPresenter @Inject constructor(
    private val activity: AppCompatActivity,
    private val config: Config,
    private val loginHelper: LoginHelper,
    private val schedulers: RoverSchedulers,
    private val startVisitConfirmationDialog: StartVisitConfirmationDialog,
    private val todayDashboardRepository: TodayDashboardRepository,
    private val activeVisitRepository: ActiveVisitRepository,
    private val activeVisitImageChecks: ActiveVisitImageChecks,
    private val logger: SDVLogger,
    private val repository: DashboardRepository,
    private val notificationRepository: NotificationRepository,
    private val navigation: RxActivityNavigation,
    private val locationRequester: LocationRequester,
    private val activeVisitNotificationChecker: ActiveVisitNotificationChecker,
    private val dashboardAnalytics: DashboardAnalytics
) {

    /**
     * Exposed read-only through getRefreshActiveBar.
     */
    private val shouldRefreshActiveBar: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Conversation URLs whose check-in is in flight. tryStartVisit adds the URL before subscribing
     * and removes it in both the success and the error callback, which run on the main thread.
     */
    private val visitsBeingCheckedIn = mutableListOf<String>()
    /**
     * Maps a conversation URL to a Bolts task that resolves to true if fetching that conversation
     * succeeded and false if it failed. The shown code only ever adds entries, so once the map is
     * non-empty hasDownloadedConversation answers from it instead of from the repository.
     */
    private var conversationTasks: ConcurrentMap<String, Task<Boolean>> = ConcurrentHashMap()


    /**
     * Latest mapped dashboard list. Written with postValue from offlineRefresh and refresh, so
     * background threads can update it.
     */
    private var todayItemPresentationData: MutableLiveData<List<TodayItemPresentation>> = MutableLiveData()

    /**
     * On success, logs a REMOTE_SDV action with the visit url and start time. Errors are logged
     * but still propagate. The result is converted to a Maybe so that it fits the three-branch
     * flatMap in tryStartVisit.
     */
    private fun checkIn(conversation: Conversation, unit: Inquiry?): Maybe<Visit> {
        return todayDashboardRepository.startVisit(PendingVisit(conversation, unit))
            .doOnSuccess { visit ->
                logger.log(
                    SDVEvent.Action(
                        SDVAction.REMOTE_SDV, visit.client_id, visit.conversation,
                        mapOf("url" to visit.url, "start" to visit.start)
                    )
                )
            }
            .doOnError { error -> logger.log(SDVEvent.Error(error, description = "Starting local walk failed")) }
            .toMaybe()
    }

    /**
     * Wraps the conversation fetch as a Bolts Task on the background executor. A failed fetch is
     * logged and resolves the task to false instead of failing it, so callers can read the boolean
     * result directly.
     */
    private fun loadConversation(conversationUrl: String): Task<Boolean> {
        val completable: Single<Boolean> = todayDashboardRepository.startGetConversation(conversationUrl)
            .map { true }
            .onErrorResumeNext { error: Throwable ->
                logger.log(SDVEvent.Error(error, description = "Fetching conversation to start SDV failed"))
                // This false is what hasDownloadedConversation sees for a conversation that could
                // not be fetched.
                Single.just(false)
            }
        return completable.toAsyncTask(RoverExecutors.BACKGROUND_EXECUTOR())
    }

    /**
     * Starts one load per distinct conversation URL that the repository does not already hold, and
     * stores each task, replacing any earlier task for the same URL. For example, with items for
     * URLs a, a and b, where b is already stored, only a is loaded. The returned task waits on
     * every task in the map, including tasks from earlier calls.
     */
    private fun loadConversations(data: List<StoredTodayItem>): Task<Void> {
        data.uniqueBy { it.conversationURL }
            .filter { !todayDashboardRepository.containsConversation(it) }
            .forEach { conversationUrl: String ->
                conversationTasks[conversationUrl] = loadConversation(conversationUrl)
            }
        return Task.whenAll(conversationTasks.values)
    }

    /**
     * Called at the start of tryStartVisit, before the assignment unit is loaded.
     */
    private fun startFullRefresh() {
        loginHelper.startRefresh()
    }

    /**
     * Pushes every syncable pending visit to the remote in parallel through flatMap.
     * toList().ignoreElement() completes only after all of them finish. If one visit fails, the
     * failure is logged and the visit is replaced by itself, so the other visits keep going. The
     * trailing onErrorResumeNext makes sure that refresh continues even if syncing fails.
     */
    private fun syncPendingVisits(): Completable {
        return try {
            Observable.fromIterable(todayDashboardRepository.getSyncablePendingVisits())
        } catch (e: Exception) {
            // If reading the pending visits throws, the method returns at once with an already
            // completed Completable and nothing is synced.
            return Completable.complete()
        }.flatMap { pendingVisit: PendingVisit ->
            activeVisitRepository.startVisit(pendingVisit)
                .doOnSuccess { visit: PendingVisit? ->
                    if (visit?.visit_url != null) {
                        // The SYNC_SDV action is logged only when the returned visit carries a
                        // visit_url.
                        logger.log(
                            SDVEvent.Action(
                                SDVAction.SYNC_SDV,
                                visit.client_id,
                                visit.conversation,
                                mapOf("url" to visit.url, "start" to visit.start)
                            )
                        )
                    }
                }
                .onErrorResumeNext { throwable: Throwable ->
                    logger.log(
                        SDVEvent.Error(
                            throwable,
                            pendingVisit.client_id,
                            pendingVisit.conversation,
                            mapOf(
                                "url" to pendingVisit.url,
                                "start" to pendingVisit.start,
                                "eventDescription" to "Error syncing SDV from local to remote"
                            )
                        )
                    )
                    // This fallback value only keeps the stream alive. ignoreElement discards it.
                    Single.just(pendingVisit)
                }.toObservable()
        }.toList().ignoreElement().onErrorResumeNext { Completable.complete() }
    }

    // Distinct selector values, in the order they first appear
    private fun <T, K> List<T>.uniqueBy(selector: (T) -> K): List<K> =
        groupBy(selector).map { it.key }

    /**
     * Completes empty unless the broadcast carries failure code SETTINGS_NOT_ENABLED with an
     * exception. In that case it emits the exception.
     */
    fun askForLocationGoogleSettings(): Maybe<ResolvableApiException> = Maybe.create { emitter ->
        val receiver = object : BroadcastReceiver() {
            // The receiver handles only the first matching broadcast, because it unregisters
            // itself before it reads the intent.
            override fun onReceive(context: Context, intent: Intent) {
                LocalBroadcastManager.getInstance(context).unregisterReceiver(this)
                // A missing failure extra reads as 0 and leads straight to completion.
                if (intent.getIntExtra("failure", 0) == WalkTrackingService.SETTINGS_NOT_ENABLED) {
                    // If the failure code matches but no exception extra is present, the Maybe
                    // just completes empty.
                    val exception = intent.getSerializableExtra("exception") as ResolvableApiException?
                    exception?.let {
                        emitter.onSuccess(it)
                    }
                }
                // Completes empty when the settings are already satisfied (nothing to resolve);
                // after onSuccess it has no effect.
                emitter.onComplete()
            }
        }
        // The receiver is registered before checkSettings is called, so a result that is broadcast
        // right away is not missed.
        val filter = IntentFilter("com.eltatra.android.location.WalkTrackingService.ACTION_CHECK_SETTINGS")
        LocalBroadcastManager.getInstance(activity).registerReceiver(receiver, filter)
        WalkTrackingService.checkSettings(activity)
    }

    /**
     * Asks for fine location permission first. Only after that stream emits does it show the
     * location settings.
     */
    fun askForLocationPermission() = locationRequester.requestFineLocationPermissions()
        .flatMap { locationRequester.showLocationSettings() }

    fun confirmStartVisit(conversation: Conversation): Single<Boolean> =
        startVisitConfirmationDialog.showDialog(conversation)

    fun getAreAllActiveServicesAway() = repository.areAllActiveServicesAway

    fun getConversation(url: String) = repository.getConversation(url)

    /**
     * An existing task for the URL is returned first. If there is none, a stored conversation
     * gives an already completed true task. Otherwise a new load is started; that task is returned
     * but not put into conversationTasks, so each such call starts its own fetch.
     */
    fun getConversationTask(conversationUrl: String): Task<Boolean>? =
        if (conversationTasks.containsKey(conversationUrl))
            conversationTasks[conversationUrl]
        else {
            val conversation = todayDashboardRepository.getConversation(conversationUrl)
            if (conversation == null)
                loadConversation(conversationUrl)
            else
                Task.forResult(true)
        }


    /**
     * Emits the default header at once, then one header for each emission of the unread
     * notifications. The dotted icon is used when the list is non-empty. A notification error is
     * turned into a header with the plain icon instead of an error. Name, date and picture are
     * read again for every header.
     */
    fun getHeaderConfig(): Observable<ViewHeaderConfig> {
        val defaultHeader = ViewHeaderConfig(
            title = repository.getName(),
            icon = R.drawable.ic_dashboard_notification,
            subtitle = repository.getToday(),
            imageUrl = repository.getProfilePicture()
        )

        return Observable
            .just(defaultHeader)
            .concatWith(
                notificationRepository
                    .getUnreadNotifications()
                    .map {
                        ViewHeaderConfig(
                            title = repository.getName(),
                            icon = if (it.isNotEmpty())
                                R.drawable.ic_dashboard_notification_dot else
                                R.drawable.ic_dashboard_notification,
                            subtitle = repository.getToday(),
                            imageUrl = repository.getProfilePicture()
                        )
                    }
                    .onErrorReturn {
                        ViewHeaderConfig(
                            title = repository.getName(),
                            icon = R.drawable.ic_dashboard_notification,
                            subtitle = repository.getToday(),
                            imageUrl = repository.getProfilePicture()
                        )
                    }
            )
    }

    fun getLastUpdate() = repository.getLastUpdate()

    fun getPendingVisit(url: String) = todayDashboardRepository.getPendingVisitFromConversation(url)

    fun getRefreshActiveBar(): LiveData<Boolean> = shouldRefreshActiveBar

    /**
     * Returns the mutable LiveData itself, so callers can also write to it.
     */
    fun getTodayItemPresentationLiveData(): MutableLiveData<List<TodayItemPresentation>> {
        return todayItemPresentationData
    }

    fun getUiDates() = todayDashboardRepository.uiDates

    /**
     * While no conversation task exists, the repository is asked. Once any task exists, a URL
     * counts as downloaded only if its own task has completed with true. A URL with no task gives
     * false even if the conversation is stored. For example, with tasks for a only, asking about a
     * stored b returns false.
     */
    fun hasDownloadedConversation(conversationUrl: String): Boolean {
        val hasConversation = if (conversationTasks.isEmpty())
            todayDashboardRepository.containsConversation(conversationUrl) else
            conversationTasks[conversationUrl]?.isCompleted == true && conversationTasks[conversationUrl]?.result
                ?: false
        return hasConversation
    }

    fun notificationCenterClicked() =
        navigation.showDialog(
            NotificationCenterDialogFragment::class.java,
            NotificationCenterDialogFragment::class.java.simpleName
        )

    /**
     * Active visits from getRemaining come first, then every booking, with isNew recording which
     * conversations have already appeared. The first active visit of a conversation is marked
     * first in type. A booking gets a pending-visit lookup and the true flag only if its
     * conversation has not appeared yet. For example, with an active visit for A and bookings A,
     * B, B: booking A gets null and false, the first B gets a lookup and true, and the second B
     * gets null and false.
     */
    private fun mapStoredToPresentation(itemResult: List<List<StoredTodayItem>>): List<TodayItemPresentation> {
        val isNew: HashSet<String> = hashSetOf()
        val activeServicesVisits: MutableList<TodayItemPresentation> = mutableListOf()
        val activeWalksRetriever = todayDashboardRepository.getRemaining()
        activeServicesVisits += activeWalksRetriever.map {
            val conversation = todayDashboardRepository.getConversation(it.conversation)
            val isFirstInType = !isNew.contains(it.conversation)
            isNew += it.conversation
            TodayItemPresentation(
                config,
                activity,
                it,
                conversation,
                todayDashboardRepository.getAssignmentUnit(conversation?.assignmentUnitUrl.orEmpty()),
                isFirstInType
            )
        }

        // Each element of the outer list is one result list. Both callers pass a single result
        // wrapped with listOf.
        val bookingRetriever = itemResult
        return (activeServicesVisits + bookingRetriever.flatten().map {
            val ongoingVisit = if (!isNew.contains(it.conversationURL)) {
                todayDashboardRepository.getPendingVisitFromConversation(it.conversationURL)
            } else {
                null
            }
            val presentation = TodayItemPresentation(
                config,
                it,
                todayDashboardRepository.getConversation(it.conversationURL),
                ongoingVisit,
                !isNew.contains(it.conversationURL),
                activity
            )
            // The conversation is added only after the presentation is built, so the checks above
            // see the state from before this item.
            isNew += it.conversationURL
            presentation
        }).filter { element ->
            !element.displayTitle.isNullOrEmpty() &&
            !element.serviceTypePetNames.isNullOrEmpty()
        }
    }

    /**
     * Local-only refresh. It reads stored today items on the io scheduler and posts their mapped
     * presentations, with no sync, network fetch or conversation loading.
     */
    fun offlineRefresh(): Completable =
        todayDashboardRepository.getLocalTodayItems()
            .doOnSuccess { result ->
                val mutable = mapStoredToPresentation(listOf(result))
                todayItemPresentationData.postValue(mutable)
            }
            .subscribeOn(Schedulers.io())
            .ignoreElement()

    /**
     * Finds the first pending visit for the conversation and logs OPEN_ACTIVE_SDV, with NO_DATA
     * for each field when there is none. It returns an ActiveVisitActivity intent that carries the
     * visit client_id as pendingVisitID, or null so that callers start nothing.
     */
    fun openActiveVisit(conversationUrl: String): Intent? {
        val pendingVisit = todayDashboardRepository
            .getPendingVisits().firstOrNull { element -> element.conversation == conversationUrl }
        logger.log(
            SDVEvent.Action(
                SDVAction.OPEN_ACTIVE_SDV, pendingVisit?.client_id ?: "NO_DATA",
                pendingVisit?.conversation ?: "NO_DATA",
                mapOf(
                    "url" to (pendingVisit?.url ?: "NO_DATA"),
                    "start" to (pendingVisit?.start ?: "NO_DATA")
                )
            )
        )
        if (pendingVisit != null) {
            val extra = Intent(activity, ActiveVisitActivity::class.java).apply {
                putExtra("pendingVisitID", pendingVisit.client_id)
            }
            return extra
        }
        return null
    }

    /**
     * Errors from fetching today items are logged and fail the returned Completable. Failures in
     * the ad hoc download or the stale-visit deletion are logged or ignored and fall back to the
     * fetched items, so the chain continues. When postResults is false the items are still mapped
     * and the conversation loads still start, but nothing is posted.
     */
    fun refresh(postResults: Boolean): Completable {
        return syncPendingVisits()
            .andThen(todayDashboardRepository.getTodayItems(null))
            .doOnError { error ->
                logger.log(
                    SDVEvent.Error(
                        error,
                        description = "Fetching today items failed"
                    )
                )
            }
            .flatMap { todayItems ->
                todayDashboardRepository.downloadAdHocStays()
                    .map { todayItems }
                    .doOnError { error ->
                        logger.log(
                            SDVEvent.Error(
                                error,
                                description = "Getting offline ad hoc Items failed"
                            )
                        )
                    }
                    .onErrorReturnItem(todayItems)
            }
            .flatMap {todayItems ->
                val staleVisits = todayDashboardRepository.getDeletablePendingVisits()
                // Each stale visit is logged before the whole batch is deleted in one call.
                if (staleVisits.isNotEmpty()) {
                    staleVisits.forEach { visit: PendingVisit ->
                        logger.log(
                            SDVEvent.Action(
                                SDVAction.DELETE_STALE, visit.client_id, visit.conversation,
                                mapOf("url" to visit.url, "start" to visit.start)
                            )
                        )
                    }
                    // If the deletion fails, the fetched items still go on down the chain.
                    activeVisitRepository.deleteStaleVisits(staleVisits)
                        .andThen(Single.just(todayItems))
                        .onErrorReturnItem(todayItems)
                } else {
                    Single.just(todayItems)
                }
            }
            .doOnSuccess { itemResult ->
                val mutable = mapStoredToPresentation(listOf(itemResult))
                // Only this flag decides whether observers of todayItemPresentationData get the
                // new list.
                if (postResults) {
                    todayItemPresentationData.postValue(mutable)
                }
            }
            .doOnSuccess { itemResult -> loadConversations(itemResult) }
            .doFinally {
                // doFinally runs after success, error or disposal. The photo upload chains
                // subscribed below are not kept or disposed here, so they run on independently of
                // this Completable.
                activeVisitNotificationChecker.startStopNotification()
                // For each synced pending visit, loads its stored photos, uploads any missing ones
                // and then adds the walks. Failures are logged for each visit separately.
                todayDashboardRepository.getSyncedPendingVisits().forEach { visit: PendingVisit ->
                    activeVisitRepository.getVisitPhotos(visit.client_id)
                        .flatMapMaybe { images ->
                            activeVisitImageChecks.verifyAndUploadMissingImages(
                                images,
                                visit
                            )
                        }
                        .flatMap {
                            // This step runs only when verifyAndUploadMissingImages emits a value.
                            // If it completes empty, addWalks is skipped.
                            activeVisitRepository.addWalks(visit).toMaybe<Any>()
                        }
                        .subscribe({ /* Success */ }, { error ->
                            logger.log(
                                SDVEvent.Error(
                                    error,
                                    visit.client_id,
                                    visit.conversation,
                                    mapOf("url" to visit.url, "start" to visit.start)
                                )
                            )
                        })
                }
            }
            .ignoreElement()
    }

    /**
     * Launches the Google location settings resolution through LocationPermissionActivity. The
     * result comes back on the main looper through a ResultReceiver. A true googleResult emits
     * success, and any other result completes empty. Each outcome is logged.
     */
    fun requestLocationGoogleSettings(context: Context, exception: ResolvableApiException) =
        Maybe.create { emitter: MaybeEmitter<Unit> ->
            val receiver = object : ResultReceiver(Handler(Looper.getMainLooper())) {
                override fun onReceiveResult(resultCode: Int, resultData: Bundle) {
                    // Once the subscriber has disposed, a late result is neither emitted nor
                    // logged.
                    if (emitter.isDisposed) {
                        return
                    }
                    if (resultData.getBoolean("googleResult", false)) {
                        emitter.onSuccess(Unit)
                        logger.log(
                            SDVEvent.Action(SDVAction.LOCATION_SETTINGS_ENABLED)
                        )
                    } else {
                        emitter.onComplete()
                        logger.log(
                            SDVEvent.Action(SDVAction.LOCATION_SETTINGS_NOT_ENABLED)
                        )
                    }
                }
            }
            LocationPermissionActivity.requestGoogleLocationSettings(
                context,
                receiver,
                exception
            )
            logger.log(SDVEvent.Action(SDVAction.ASK_LOCATION_SETTINGS))
        }

    fun sendDashboardAnalytics(option: DashboardAnalyticsOptions) =
        dashboardAnalytics.sendDashboardAnalytics(option)

    fun sendEnterScreenEvent() = AnalyticEvent.sendPageView("home-dashboard", null, null)

    fun sendLog(event: SDVEvent) = logger.log(event)

    fun sendSitterAwayAnalytics() = dashboardAnalytics.sendSitterAwayAnalytics()

    fun shouldShowBookings() = todayDashboardRepository.getHasAdHoc()

    /**
     * Opens MainActivity with extras that target the calendar screen with its settings shown.
     */
    fun showCalendarSettings(): Completable {
        val extras = Bundle()
        extras.putString("targetScreen", "calendar")
        extras.putBoolean("calendarSettings", true)
        return navigation.startScreen(MainActivity::class.java, extras = extras)
    }

    /**
     * Opens ProfileActivity with the profile URL as its intent data.
     */
    fun sitterPictureClicked(): Completable {
        return navigation.startScreen(
            ProfileActivity::class.java,
            data = Uri.parse(repository.getProfileUrl())
        )
    }

    /**
     * Returns the check-in subscription, or null when a check-in for this conversation is already
     * in flight. The START action is logged before the duplicate check, so it is logged on every
     * call.
     */
    fun tryStartVisit(conversation: Conversation): Disposable? {
        logger.log(
            SDVEvent.Action(
                SDVAction.START, null, conversation.url, null
            )
        )
        // A second tap while the first check-in is still running is logged as a TRY_START_VISIT
        // error and ignored.
        if (visitsBeingCheckedIn.contains(conversation.url)) {
            logger.log(
                SDVEvent.Error(
                    SDVError(SDVErrorType.TRY_START_VISIT, "Visit already started for this conversation"),
                    null, conversation.url, "Starting local walk failed"
                )
            )
            return null
        }
        visitsBeingCheckedIn += conversation.url
        startFullRefresh()
        // A conversation with an assignment unit URL loads that unit. Otherwise the Maybe is
        // empty, and the completion branch below checks in without a unit.
        val maybeAssignmentUnit =
            if (conversation.assignmentUnitUrl != null && conversation.assignmentUnitUrl != null) {
                todayDashboardRepository.loadAssignmentUnit(conversation.assignmentUnitUrl!!)
                    .toMaybe()
            } else {
                Maybe.empty()
            }
        // The three flatMap branches handle success, error and empty. A unit lookup that fails is
        // logged and check-in goes ahead without a unit, so a missing unit never blocks starting
        // the visit.
        return maybeAssignmentUnit
            .flatMap(
                { assignmentUnit: Inquiry? -> checkIn(conversation, assignmentUnit) },
                {     
                    // The success and empty paths log nothing here; only the error path writes
                    // this message.
                    logger.log(
                        SDVEvent.Error(
                            it, null, conversation.url,
                            "Couldn't find assingment unit related to this conversation"
                        )
                    )
                    checkIn(conversation, null)
                },
                { checkIn(conversation, null) })
            .observeOn(schedulers.mainThread())
            .doOnComplete { activeVisitNotificationChecker.startStopNotification() }
            .subscribe({ visit ->
                visitsBeingCheckedIn.remove(conversation.url)
                // Copies the url and urls returned by the remote visit onto the stored pending
                // visit, if present, saves it, and then opens the active visit screen for a
                // result. If no pending visit is stored for the conversation, nothing is opened.
                todayDashboardRepository.getPendingVisitFromConversation(conversation.url)?.let { pendingVisit ->
                    visit.url?.let { pendingVisit.visit_url = it }
                    visit.urls?.let { pendingVisit.visit_urls = it }
                    // For ad hoc visits the local client_id is replaced only by a non-blank id
                    // from the remote.
                    if (visit.client_id != null && pendingVisit.isAdHoc) {
                        if (!visit.client_id.isBlank()) {
                            pendingVisit.client_id = visit.client_id
                        }
                    }
                    todayDashboardRepository.updatePendingVisit(pendingVisit)
                    openActiveVisit(conversation.url)?.let {
                        activity.startActivityForResult(it, DashboardFragment.FROM_ACTIVE_VISIT)
                    }
                }
            }, {
                // On failure, the in-flight mark is cleared and the active visit screen is still
                // opened if a pending visit is stored for the conversation.
                visitsBeingCheckedIn.remove(conversation.url)
                openActiveVisit(conversation.url)?.let {
                    activity.startActivityForResult(it, DashboardFragment.FROM_ACTIVE_VISIT)
                }
            })
    }
}
