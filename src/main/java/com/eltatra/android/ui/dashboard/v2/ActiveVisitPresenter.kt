package com.eltatra.android.ui.dashboard.v2

import android.app.Notification
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.location.Location
import android.net.Uri

import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.work.WorkManager

import com.eltatra.android.R
import com.eltatra.android.api.serviceTypeFromSlug
import com.eltatra.android.gcm.RoverNotificationBuilder
import com.eltatra.android.location.LocationEvent
import com.eltatra.android.location.LocationHistory
import com.eltatra.android.location.LocationModel
import com.eltatra.android.location.LocationRequester
import com.eltatra.android.location.LocationTrackingEventReceiver
import com.eltatra.android.location.WalkTrackingService
import com.eltatra.android.storage.room.VisitWalk
import com.eltatra.android.ui.dashboard.v2.dialog.NeedPhotosDialog
import com.eltatra.android.ui.dashboard.v2.dialog.PetSelectorDialog
import com.eltatra.android.ui.dashboard.v2.dialog.VisitTooShortDialog
import com.eltatra.android.ui.pet.PetHelper
import com.eltatra.android.ui.servicedelivery.ActiveVisitNotificationChecker
import com.eltatra.android.utils.ConversionUtils
import com.eltatra.api.dates.LongDate
import com.eltatra.api.models.Conversation
import com.eltatra.api.models.CountryConfiguration
import com.eltatra.api.models.Pet
import com.eltatra.api.models.RoverIncomingNotification
import com.eltatra.api.models.interfaces.InquiryI
import com.eltatra.api.models.servicedelivery.GpsData
import com.eltatra.api.models.servicedelivery.PendingVisit
import com.eltatra.api.models.servicedelivery.Step
import com.eltatra.api.models.servicedelivery.VisitEvent

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable

import java.util.Locale
import java.util.UUID
import java.util.concurrent.TimeUnit

import javax.inject.Inject

/**
 * Every collaborator is injected, and the class keeps no mutable fields of its own, so all visit
 * and walk state lives in the repository and in the objects the callers pass in.
 */
class ActiveVisitPresenter @Inject constructor(
    private val context: Context,
    val resources: Resources,
    private val petSelectorDialog: PetSelectorDialog,
    val activeVisitRepository: ActiveVisitRepository,
    private val locationModel: LocationModel,
    private val locationHistory: LocationHistory,
    private val conversionUtils: ConversionUtils,
    private val countryConfiguration: CountryConfiguration,
    private val visitTooShortDialog: VisitTooShortDialog,
    private val needPhotosDialog: NeedPhotosDialog,
    private val workManager: WorkManager,
    private val locationRequester: LocationRequester,
    val logger: SDVLogger,
    private val metrics: SDVMetrics,
    private val activeVisitNotificationChecker: ActiveVisitNotificationChecker
) {

    /**
     * Builds the ongoing notification shown while a walk is tracked; it is handed to
     * WalkTrackingService.startTracking by startService.
     */
    private fun buildNotification(walk: VisitWalk): Notification {
        val incoming = RoverIncomingNotification().apply {
            action = "rover://today/"
            title = context.getString(R.string.walking_in_progress)
            content = context.getString(R.string.with_x, PetHelper.formatNames(walk.petNames))
            icon = "ICON_NONE"
            channel = context.getString(R.string.channel_sdv_id)
            images = arrayListOf()
        }
        val builder = RoverNotificationBuilder(context).buildNotification(incoming, false, null)!!
        builder.setUsesChronometer(true)
        // The chronometer counts from the walk's start, so the notification shows the elapsed walk
        // time.
        builder.setWhen(walk.start.time)
        builder.setGroup("group_walks_in_progress")

        val data = Uri.parse("rover://walk/${walk.pendingVisitId}/end/")
        val intent = PendingIntent.getActivity(context, 0, Intent(Intent.ACTION_VIEW, data), 0)

        // The same PendingIntent serves both the content tap and the End action, so both open the
        // walk's end deep link for this visit.
        builder.setContentIntent(intent)
        builder.addAction(0, context.getString(R.string.end_walk), intent)
        // Summary extras let several walk notifications collapse under one plural summary that
        // opens the today link.
        builder.addExtras(
            WalkTrackingService.summaryExtras(
                R.plurals.walks_in_progress,
                "rover://today/",
                incoming
            )
        )
        builder.color = ContextCompat.getColor(context, R.color.green_600)
        builder.setSmallIcon(R.drawable.ic_notify_location)
        return builder.build()
    }

    /**
     * startWalk - let the user select pets and create a visit walk for them.
     * @param pendingVisit - is the visit for which to start a walk
     * @param pets - is the list of pets that are eligible for the walk, the list is reduced by a pet selector step
     * @return - Single<Boolean> - false if the walk is created, true if the pet selection was cancelled
     *                          or creating the walk failed
     */
    fun startWalk(pendingVisit: PendingVisit, pets: List<Pet>): Single<Boolean> {
        // An empty selection or a cancelled dialog leaves an empty Maybe, and toSingle(true) turns
        // that into true; a created walk completes empty and defaultIfEmpty gives false; a failed
        // create is logged and onErrorReturnItem gives true.
        return petSelectorDialog.showWalkPetSelector(pets)
            .filter { it.isNotEmpty() }
            .flatMap {
                val walk = VisitWalk(
                    start = LongDate.now(),
                    petUrls = it.map { p -> p.url },
                    petNames = it.map { p -> p.name },
                    pendingVisitId = pendingVisit.client_id,
                    clientId = UUID.randomUUID().toString()
                )

                // doOnError logs the failure before onErrorReturnItem swallows it, so the error is
                // only seen in the log.
                activeVisitRepository.createWalk(walk)
                    .doOnError { error ->
                        val currentVisit = pendingVisit
                        logger.log(SDVEvent.Error(error,
                            currentVisit.client_id, currentVisit.conversation,
                            mapOf(
                                "url" to currentVisit.url,
                                "start" to currentVisit.start,
                                "eventDescription" to "Starting local walk failed"
                            )
                        ))
                    }
                    .toMaybe<Boolean>()
                    .defaultIfEmpty(false)
                    .onErrorReturnItem(true)
            }
            .toSingle(true)
    }

    /**
     * If starting the visit fails, the visit is carried on as it is, unless the error is an SDV error
     * saying that the SDV is a duplicate; then the stale, duplicate visit is deleted and the error is passed on.
     */
    fun tryStartVisit(pendingVisit: PendingVisit): Single<PendingVisit> {
        // A visit that already has a visit_url is taken as started, and the repository is not
        // called.
        if (pendingVisit.visit_url != null) {
            return Single.just(pendingVisit)
        }

        // Any error other than a duplicate resumes with the unchanged visit, so the visit goes on
        // locally.
        return activeVisitRepository.startVisit(pendingVisit)
            .onErrorResumeNext { ex ->
                if (ex is SDVError && ex.errorType == SDVErrorType.DUPLICATE_SDV) {
                    val currentVisit = pendingVisit
                    logger.log(SDVEvent.Action(
                        SDVAction.DELETE_STALE,
                        currentVisit.client_id,
                        currentVisit.conversation,
                        mapOf(
                            "url" to currentVisit.url,
                            "start" to pendingVisit.start
                        ))
                    )
                    // The stale copy is deleted first, and only then is the duplicate error
                    // emitted, so callers still see it.
                    activeVisitRepository.deleteStaleVisits(listOf(pendingVisit))
                        .andThen(Single.error<PendingVisit>(ex))
                } else {
                    Single.just(pendingVisit)
                }
            }
    }

    fun getLocationUpdates(): Observable<Location> {
        return locationModel.getLocationUpdates()
    }

    fun getLocationStepsForWalk(id: String): List<LocationEvent> {
        return locationHistory.listForSession(id)
    }

    fun getNote(visitId: String): Maybe<String> {
        // A missing note becomes an empty string; a missing visit leaves the Maybe empty.
        return activeVisitRepository.getPendingVisit(visitId)
            .map { pendingVisit -> pendingVisit.note ?: "" }
    }

    fun getPendingVisit(clientId: String?): Maybe<PendingVisit> {
        return activeVisitRepository.getPendingVisit(clientId)
    }

    fun isShowSendButton(): Single<Boolean> {
        return activeVisitRepository.isShowSendButton()
    }

    fun getActiveWalk(pendingVisit: PendingVisit): Maybe<VisitWalk> {
        return activeVisitRepository.getActiveWalk(pendingVisit.client_id)
    }

    /**
     * observeCompletedWalks - get a list of completed walks from the current visit
     */
    fun observeCompletedWalks(pendingVisit: PendingVisit): Flowable<List<VisitWalk>> {
        return activeVisitRepository.observeCompletedWalks(pendingVisit.client_id)
    }

    /**
     * getDistance - compute the distance of the walk from its location history and
     *               populate the visit walk with the distance and the gps data
     */
    fun getDistance(visitWalk: VisitWalk): Int? {
        // The session id must match the URI that startService used for tracking, or no location
        // steps are found.
        val walkId = "VisitWalk://${visitWalk.clientId}"
        val steps = getLocationStepsForWalk(walkId)
        // When no distance can be derived from the steps, the walk is left untouched and null is
        // returned.
        val miles = Step.distanceInMiles(steps) ?: return null

        // Both branches use a multiplier of 1000, so the stored value is always meters. Where
        // kilometers are used the value is taken as kilometers; otherwise it is taken as miles and
        // converted to kilometers first. Example: 2.5 km becomes 2500 m.
        var countryConsciousDistance = conversionUtils.getCountryConsciousDistance(countryConfiguration, miles)
        val multiplier = if (countryConfiguration.useKilometers()) {
            1000.0 // distance is in kilometers
        } else {
            countryConsciousDistance = conversionUtils.convertMilesToKilometers(countryConsciousDistance) // distance is in miles
            1000.0
        }

        // toInt truncates toward zero, so 2.4999 km is stored as 2499 m.
        visitWalk.distanceInMeters = (countryConsciousDistance * multiplier).toInt()
        // This mutates the walk passed in; finishActiveWalks relies on this to fill gpsData before
        // it uploads.
        visitWalk.gpsData = GpsData(steps)

        return visitWalk.distanceInMeters
    }

    /**
     * getDistanceText - gets approximate distance traveled on walk,
     *            or a dashed distance if it can't be calculated yet
     * @param visitWalk - the walk to show the distance for
     */
    fun getDistanceText(visitWalk: VisitWalk): CharSequence {
        // Calling getDistance also writes the distance and GPS data into the walk, even though the
        // call is only for display.
        val distance = getDistance(visitWalk)

        return if (distance == null) {
            val formatString = if (countryConfiguration.useKilometers()) {
                R.string.dashed_distance_km
            } else {
                R.string.dashed_distance
            }
            resources.getString(formatString)
        } else {
            if (countryConfiguration.useKilometers()) {
                // The stored meters are divided back to kilometers for display, e.g. 2500 m is
                // shown with the value 2.5.
                resources.getString(R.string.report_card_kilometers_fmt, distance / 1000.0 )
            } else {
                // Where miles are used, the meter value is converted back to miles just for
                // display.
                resources.getString(R.string.report_card_miles_fmt, conversionUtils.convertMetersToMiles(distance.toDouble()))
            }
        }
    }

    /**
     * addPetEvent - pops up dialog to select pets, after the pets are selected, if the number is more than
     *               zero, add an event to the visit
     */
    fun addPetEvent(visit: PendingVisit, type: VisitEvent.Type, pets: List<Pet>): Maybe<AddEventPresentation> {
        // An empty pet selection ends in an empty Maybe and no event is added. doOnError logs
        // failures from both the dialog and the repository, and the error still reaches the
        // subscriber.
        return petSelectorDialog.showEventTypePetSelector(type, pets)
            .filter { it.isNotEmpty() }
            .flatMap { visitPets ->
                activeVisitRepository.addVisitEvent(visit.url, type, visitPets)
                    .map { identifier ->
                        val typeTitle = resources.getString(type.titleRes).lowercase(Locale.getDefault())
                        // The event type title is lowercased with the default locale before it is
                        // placed into the toast text.
                        val toastText = resources.getString(R.string.new_event_logged, typeTitle)
                        // The identifier is handed back so undoPetEvent can remove exactly the
                        // events this call added.
                        AddEventPresentation(toastText, identifier)
                    }
                    .toMaybe()
            }.doOnError { error ->
                val currentVisit = visit
                logger.log(SDVEvent.Error(error,
                    currentVisit.client_id, currentVisit.conversation,
                    mapOf(
                        "url" to currentVisit.url,
                        "start" to currentVisit.start,
                        "eventDescription" to "Incrementing SDV pet action failed"
                    )
                ))
            }
    }

    /**
     * The count is read only after the removal completes, so the returned number reflects the
     * undo.
     */
    fun undoPetEvent(visitUrl: String, type: VisitEvent.Type, identifier: String): Single<Int> {
        return activeVisitRepository
            .removeVisitEvents(visitUrl, type, identifier)
            .andThen(activeVisitRepository.visitEventCount(visitUrl, type))
    }

    fun eventCount(visitUrl: String, type: VisitEvent.Type): Single<Int> = activeVisitRepository.visitEventCount(visitUrl, type)

    fun getConversation(url: String?): Conversation? {
        return activeVisitRepository.getConversation(url)
    }

    fun getFinishButtonText(pendingVisit: PendingVisit): CharSequence {
        // The service name string is chosen from the service type that the policy slug maps to.
        val serviceName = context.getString(serviceTypeFromSlug(pendingVisit.policy.slug)
            .displayableText.serviceDeliveryServiceName
        )
        return context.getString(R.string.finish_button_text, serviceName)
    }

    fun updateNote(pendingVisit: PendingVisit, note: String) {
        // The note is set on the caller's object itself, and then the whole visit is written
        // through the repository.
        pendingVisit.note = note
        activeVisitRepository.updatePendingVisit(pendingVisit)
    }

    /**
     * getWalkLocationUpdates - start tracking the active walk of the visit and emit the walk again
     *                          whenever a location update for this walk is broadcast
     */
    fun getWalkLocationUpdates(
        pendingVisit: PendingVisit
    ): Observable<VisitWalk> {
        // When there is no active walk, the Observable completes at once. Each subscription starts
        // tracking again and registers its own receiver.
        return getActiveWalk(pendingVisit).flatMapObservable { visitWalk ->
            Observable.create<VisitWalk> { emitter ->
                val walk = visitWalk

                startService(walk)

                // Declared inside create so that the cancellable unregisters the receiver that
                // this subscription registered.
                val stepReceiver = object : BroadcastReceiver() {
                    override fun onReceive(context: Context, localReceiverIntent: Intent) {
                        val data = Uri.parse(localReceiverIntent.data?.toString())
                        // only updates for this walk are passed on
                        if (data?.host == walk.clientId) {
                            // The same walk object is emitted again; fresh distance comes from the
                            // location history when the subscriber reads it, not from the
                            // broadcast.
                            emitter.onNext(walk)
                        }
                    }
                }
                val intentFilter = LocationTrackingEventReceiver.getIntentFilter()

                LocalBroadcastManager.getInstance(context).registerReceiver(stepReceiver, intentFilter)

                // The first emission lets the subscriber render right away, before any location
                // broadcast arrives.
                emitter.onNext(visitWalk)

                // unregister the receiver when the subscriber is disposed
                emitter.setCancellable {
                    LocalBroadcastManager.getInstance(context).unregisterReceiver(stepReceiver)
                }
            }
        }
    }

    /**
     * Starts location tracking for the walk under its session URI with an ongoing notification,
     * logs the start, and then refreshes the active-visit notification.
     */
    fun startService(walk: VisitWalk) {
        val walkId = "VisitWalk://${walk.clientId}"

        WalkTrackingService.startTracking(context, Uri.parse(walkId), buildNotification(walk))

        logger.log(SDVEvent.Action(
            SDVAction.START_LOCATION,
            walk.pendingVisitId,
            null,
            mapOf(
                "walkId" to walk.clientId,
                "start" to walk.start
            )
        ))

        activeVisitNotificationChecker.startStopNotification()
    }

    /**
     * The result is empty when there is no visit, no conversation found, or no assignment unit
     * URL; otherwise the repository lookup is turned into a Maybe.
     */
    fun getAssignmentUnit(pendingVisit: PendingVisit?): Maybe<InquiryI> {
        val conversationObject = getConversation(pendingVisit?.conversation)
        if (conversationObject != null) {
            return if (conversationObject.assignmentUnitUrl != null) {
                val assignmentUrl = conversationObject.assignmentUnitUrl
                activeVisitRepository.getAssignmentUnit(assignmentUrl).toMaybe()
            } else {
                Maybe.empty<InquiryI>()
            }
        } else {
            return Maybe.empty<InquiryI>()
        }
    }

    /**
     * Any error, including one from the active-walk lookup, is completed away by onErrorComplete
     * and then becomes true through defaultIfEmpty. For a visit that starts its own walk,
     * createWalkByVisitStartsWalk yields false whether creation succeeds or fails.
     */
    fun showNewWalk(pendingVisit: PendingVisit): Single<Boolean> {
        val walkNone = Maybe.just(true)
        val showWalk = if (pendingVisit.policy.visitStartsWalk) {
            createWalkByVisitStartsWalk(pendingVisit)
        } else {
            walkNone
        }
        val activeWalk = getActiveWalk(pendingVisit)

        // false when there is already an active walk or the visit starts its own walk,
        // true otherwise
        return activeWalk
            .map { false }
            .switchIfEmpty(showWalk)
            .onErrorComplete()
            .defaultIfEmpty(true)
            .toSingle()
    }

    private fun createWalkByVisitStartsWalk(pendingVisit: PendingVisit): Maybe<Boolean> {
        // The walk begins at the visit's start and includes every pet on the visit, with no
        // selection dialog.
        val walk = VisitWalk(
            start = pendingVisit.start,
            petUrls = pendingVisit.pets.map { p -> p.url },
            petNames = pendingVisit.pets.map { p -> p.name },
            pendingVisitId = pendingVisit.client_id,
            clientId = UUID.randomUUID().toString()
        )
        return activeVisitRepository.createWalk(walk)
            .onErrorComplete()
            .toMaybe<Boolean>()
            .defaultIfEmpty(false)
    }

    /**
     * cancelPrecommit - cancel the precommit by stopping the scheduled commit work and clearing the precommit time
     */
    fun cancelPrecommit(pendingVisit: PendingVisit): Disposable {
        // Commit retries start over from zero, and the scheduled commit work is cancelled by the
        // unique name equal to the visit's client_id.
        pendingVisit.commitAttempts = 0


        workManager.cancelUniqueWork(pendingVisit.client_id)

        // clear the end time of the walks that were ended at the precommit time
        val precommit = pendingVisit.precommitTime
        // The precommit time is cleared only on this object; this method does not write the visit
        // back.
        pendingVisit.precommitTime = null
        return activeVisitRepository.getCompletedWalks(pendingVisit.client_id).flatMapCompletable { walks ->
            var walkUpdate: Completable = Completable.complete()
            walks.map { walk ->
                if (walk.end == precommit) {
                    walk.end = null
                    walkUpdate = walkUpdate.andThen(activeVisitRepository.updateVisitWalk(walk))
                }
            }
            // The notification refresh runs when the walk list arrives, before the chained updates
            // have finished.
            activeVisitNotificationChecker.startStopNotification()

            // The work is subscribed here at once; the returned Disposable lets the caller cancel
            // it.
            walkUpdate
        }.subscribe()
    }

    fun endVisit(pendingVisit: PendingVisit): Maybe<PendingVisit> {
        // A visit that already has a precommit time is retried without stamping a new time or
        // tracking the stop metric again.
        val precommit = pendingVisit.precommitTime
        if (precommit != null) {
            return resumeEndVisit(pendingVisit)
        }

        if (pendingVisit.precommitTime == null) {
            pendingVisit.precommitTime = LongDate.now()
        }

        val conversation = activeVisitRepository.getConversation(pendingVisit.conversation)
        val serviceType = conversation?.service_type
        // The metric falls back to "unknown" when there is no conversation or service type.
        metrics.trackLocalStop(serviceType?.slug ?: "unknown")

        return resumeEndVisit(pendingVisit)
    }

    private fun resumeEndVisit(pendingVisit: PendingVisit): Maybe<PendingVisit> {
        // tryStartVisit already turns non-duplicate errors into the original visit, so in practice
        // only the duplicate error propagates from here and ends the flow with an error.
        return tryStartVisit(pendingVisit).onErrorResumeNext { ex ->
            if (ex is SDVError && ex.errorType == SDVErrorType.DUPLICATE_SDV) {
                Single.error(ex)
            } else {
                Single.just(pendingVisit)
            }
        }.flatMapMaybe { pendingVisitUpdated ->
            activeVisitRepository.updatePendingVisit(pendingVisitUpdated)
            finishActiveWalks(pendingVisitUpdated).toMaybe()
        }
    }

    fun finishActiveWalks(pendingVisit: PendingVisit): Single<PendingVisit> {
        // With no active walk, flatMapSingle on the empty Maybe signals NoSuchElementException.
        // That error, like any repository error, is turned into the unchanged visit by
        // onErrorReturnItem, so the result is always the visit.
        return getActiveWalk(pendingVisit).flatMapSingle { visitWalk ->
            visitWalk.end = if (pendingVisit.policy.visitStartsWalk) {
                pendingVisit.precommitTime
            } else {
                LongDate.now()
            }

            // Called for its side effect of filling distanceInMeters and gpsData. When no distance
            // is derived, gpsData keeps its previous value.
            getDistance(visitWalk)
            val locationStepCount = visitWalk.gpsData.accuracy_in_meters.size
            // Minimum and maximum accuracy are null when there are no points, and they are logged
            // as the text "null".
            val minAccuracy = visitWalk.gpsData.accuracy_in_meters.minOrNull()
            val maxAccuracy = visitWalk.gpsData.accuracy_in_meters.maxOrNull()

            val uri = Uri.parse("VisitWalk://${visitWalk.clientId}")
            WalkTrackingService.stopTracking(context, uri)
            val currentVisit = pendingVisit
            logger.log(SDVEvent.Action(
                SDVAction.STOP_LOCATION,
                currentVisit.client_id,
                currentVisit.conversation,
                mapOf(
                    "walkId" to visitWalk.clientId,
                    "totalLocations" to "$locationStepCount",
                    "minAccuracy" to "$minAccuracy",
                    "maxAccuracy" to "$maxAccuracy",
                    "start" to visitWalk.start
                )
            ))

            // When the visit has server URLs, the walk is also posted to the walks endpoint;
            // otherwise it is only stored locally.
            val walkStope: Single<VisitWalk> = if (pendingVisit.visit_urls != null) {
                activeVisitRepository.addWalk(pendingVisit.visit_urls.walks, visitWalk)
            } else {
                Single.just(visitWalk)
            }

            // The local walk update completes before the upload starts.
            val walkStart =
                activeVisitRepository.updateVisitWalk(visitWalk).andThen(walkStope)

            walkStart.map { pendingVisit }
        }.onErrorReturnItem(pendingVisit).doFinally {
            // doFinally refreshes the notification after success, error or disposal.
            activeVisitNotificationChecker.startStopNotification()
        }
    }

    fun checkVisitLength(pendingVisit: PendingVisit): Single<Boolean> {
        val end = LongDate.now()
        // Example: a 30 minute minimum with 20 minutes elapsed shows the dialog, and the dialog's
        // Boolean decides whether the flow continues.
        val elapsedMinutes = LongDate.elapsed(pendingVisit.start, end, TimeUnit.MINUTES)
        return if (pendingVisit.minimumLengthInMins > elapsedMinutes) {
            visitTooShortDialog.showDialog(pendingVisit)
        } else {
            Single.just(true)
        }
    }

    fun checkNeedsPhotos(pendingVisit: PendingVisit): Single<Boolean> {
        return if (pendingVisit.policy.requiresPhoto) {
            // true means photos are still required because none are stored for the visit.
            activeVisitRepository.getVisitPhotos(pendingVisit.client_id).map { it.isEmpty() }
        } else {
            Single.just(false)
        }
    }

    fun requestLocationPermissions(): Maybe<Unit> {
        // The location settings prompt appears only after the permission request emits; otherwise
        // the result stays empty.
        return locationRequester.requestFineLocationPermissions().flatMap {
            locationRequester.showLocationSettings()
        }
    }

    fun callOwner(conversation: Conversation?): Intent {
        return Intent(Intent.ACTION_DIAL).apply {
            // The new-task flag lets the dial intent be started from a context that is not an
            // activity.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            data = Uri.parse("tel:${conversation?.relationship?.provider_notify_phone}")
        }
    }

    /**
     * precheckOrFinish - check the visit length and the required photos; if photos are to be added,
     *           run the action, otherwise call endVisit
     */
    fun precheckOrFinish(pendingVisit: PendingVisit, action: () -> Unit): Maybe<PendingVisit> {
        val currentVisit = pendingVisit
        logger.log(SDVEvent.Action(
            SDVAction.FINISH_LOCAL_SDV,
            currentVisit.client_id,
            currentVisit.conversation,
            mapOf(
                "url" to currentVisit.url,
                "start" to currentVisit.start
            )
        ))

        // Example traces: a visit that is too short and a dialog that returns false gives an empty
        // result; needed photos with a dialog that returns true runs the action and gives an empty
        // result; needed photos with a dialog that returns false still ends the visit.
        return checkVisitLength(pendingVisit)
            .flatMapMaybe { continueFlow -> if (continueFlow) { checkNeedsPhotos(pendingVisit).toMaybe() } else { Maybe.empty() } }
            .flatMap { needsPhotos -> if (needsPhotos) { needPhotosDialog.showDialog(pendingVisit) } else { Maybe.just(false) } }
            .flatMap { addPhoto -> if (addPhoto) { action(); Maybe.empty<Boolean>() } else { Maybe.just(true) } }
            .flatMap { shouldEnd -> if (shouldEnd) { endVisit(pendingVisit) } else { Maybe.empty<PendingVisit>() } }
            .doOnError { error ->
                this@ActiveVisitPresenter.logger.log(
                    SDVEvent.Error(
                        error,
                        currentVisit.client_id,
                        currentVisit.conversation,
                        mapOf(
                            "url" to currentVisit.url,
                            "start" to currentVisit.start,
                            "eventDescription" to "Something went wrong finishing visit"
                        )
                    )
                )
            }
    }

    /**
     * Passes a caller-built event straight to the logger.
     */
    fun sendLog(event: SDVEvent) {
        logger.log(event)
    }
}
