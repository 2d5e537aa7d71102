/*
 * Drives a report-card editor for one pending visit, which is cached in a late-initialised field
 * that updatePendingVisitCache must fill before any other method runs. Most methods read that
 * cached visit and turn repository calls into RxJava streams the screen subscribes to: pet event
 * counts, the walk and photo summary, and the walk map image. endVisit runs the checkout chain in
 * a fixed order: start, store walks, upload missing images, end. A failed checkout falls back to a
 * periodic WorkManager job keyed by the visit's client id.
 */
package com.eltatra.android.ui.dashboard.v2.precommit

import android.content.Context
import android.content.res.Resources
import androidx.fragment.app.FragmentActivity
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.eltatra.android.R
import com.eltatra.android.RoverData
import com.eltatra.android.config.Config
import com.eltatra.android.storage.room.VisitPhoto
import com.eltatra.android.storage.room.VisitWalk
import com.eltatra.android.ui.FontRover
import com.eltatra.android.ui.Icons
import com.eltatra.android.ui.dashboard.PrecommitEditorEndVisitDialog
import com.eltatra.android.ui.dashboard.v2.ActiveVisitRepository
import com.eltatra.android.ui.dashboard.v2.SDVAction
import com.eltatra.android.ui.dashboard.v2.SDVError
import com.eltatra.android.ui.dashboard.v2.SDVErrorType
import com.eltatra.android.ui.dashboard.v2.SDVEvent
import com.eltatra.android.ui.dashboard.v2.SDVLogger
import com.eltatra.android.ui.dashboard.v2.SendCardDialogFragmentV3
import com.eltatra.android.ui.dashboard.v2.getSuccessMessage
import com.eltatra.android.ui.dashboard.v2.getSuccessTitle
import com.eltatra.android.ui.pet.PetHelper
import com.eltatra.android.ui.servicedelivery.EndVisitWorker
import com.eltatra.android.ui.servicedelivery.StartStopPresentation
import com.eltatra.android.utils.ConversionUtils
import com.eltatra.android.utils.RoverTextUtils
import com.eltatra.android.utils.date.DisplayFormat
import com.eltatra.android.utils.date.UIDates
import com.eltatra.api.dates.LongDate
import com.eltatra.api.models.CountryConfiguration
import com.eltatra.api.models.Pet
import com.eltatra.api.models.servicedelivery.PendingVisit
import com.eltatra.api.models.servicedelivery.VisitEvent
import com.eltatra.api.models.servicedelivery.VisitEvent.Type
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Every collaborator arrives by constructor injection, and the repository, dialog, image checks
 * and logger are internal, so code in the same module can reach them directly.
 */
class PrecommitEditorPresenter @Inject constructor(
    private val resources: Resources,
    internal val activeVisitRepository: ActiveVisitRepository,
    private val countryConfiguration: CountryConfiguration,
    private val conversionUtils: ConversionUtils,
    private val roverData: RoverData,
    private val context: Context,
    private val uiDates: UIDates,
    internal val dialog: PrecommitEditorEndVisitDialog,
    private val workManager: WorkManager,
    internal val activeVisitImageChecks: ActiveVisitImageChecks,
    internal val logger: SDVLogger,
    private val config: Config
) {

    /**
     * Assigned only in updatePendingVisitCache; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var pendingVisit: PendingVisit

    // Schedules a periodic background worker that retries ending the visit once the network is available.
    internal fun failedEndVisit(t: Throwable): Maybe<EndVisitResult> {
        // The client id serves as the unique work name, the tag and the worker's "id" input. With
        // REPLACE, a second failure for the same visit swaps out the earlier request instead of
        // queuing another one.
        val clientId = pendingVisit.client_id
        val constraints = Constraints.Builder().apply {
            setRequiredNetworkType(NetworkType.CONNECTED)
        }.build()

        val workRequest = PeriodicWorkRequest.Builder(EndVisitWorker::class.java, 30L, TimeUnit.SECONDS)
            .setConstraints(constraints)
            .setBackoffCriteria(
                BackoffPolicy.EXPONENTIAL,
                30,
                TimeUnit.SECONDS
            )
            .setInputData(Data.Builder()
                .putString("id", clientId).build())
            .addTag(clientId).build()
        workManager.enqueueUniquePeriodicWork(clientId, ExistingPeriodicWorkPolicy.REPLACE, workRequest)

        // Emits Continue whatever the throwable was, so the caller carries on as if the visit
        // ended and leaves the retry to the worker.
        return Maybe.just(EndVisitResult.Continue)
    }

    /**
     * With zero or several walks the text is an aggregate of walk and photo counts, for example 0
     * walks and 3 photos. With exactly one walk it is that walk's distance and times, formatted
     * for the country.
     */
    private fun getSummaryText(walks: List<VisitWalk>, photos: List<VisitPhoto>): String {
        return if (walks.size != 1) {
            RoverTextUtils.getVisitSummaryString(
                context,
                walks.size, photos.size
            )
        } else {
            // Inside this block, `it` is the single walk, and the inner lambda's `distance`
            // shadows the converted value.
            walks.first().let {
                val distance = conversionUtils.convertMetersToMiles(it.distanceInMeters.toDouble())
                // Falls back to the dashed-distance string when the conversation isn't found or no
                // distance comes back for the country configuration.
                roverData.getConversation(pendingVisit.conversation)
                    ?.getDistanceForCountryConfig(countryConfiguration, distance)
                    ?.let { distance ->
                        RoverTextUtils.getWalkSummaryString(
                            context,
                            distance,
                            it.start, it.end
                        )
                    } ?: context.getString(R.string.dashed_distance)
            }
        }
    }

    /**
     * Uses the same one-walk test as getSummaryText, so the title and the text always describe the
     * same case.
     */
    private fun getSummaryTitle(walks: List<VisitWalk>): String {
        return if (walks.size != 1) {
            context.getString(R.string.report_card_summary)
        } else {
            context.getString(R.string.report_card_distance)
        }
    }

    /**
     * Both strings come from the same instant: the first is the short date and the second is the
     * time.
     */
    private fun getTitleAndText(time: LongDate): Pair<String, String> =
        Pair(
            uiDates.format(time, DisplayFormat.DateShort),
            uiDates.format(time, DisplayFormat.Time)
        )

    fun addPetEvents(type: VisitEvent.Type, pet: Pet, count: Int): Completable {
        // Repeats the same pet count times, so a count of 3 sends a list of three identical pets.
        // A count of 0 sends an empty list, and a negative count throws IllegalArgumentException.
        val pets = List(count) { pet }
        return Completable.fromSingle(activeVisitRepository.addVisitEvent(pendingVisit.url, type, pets))
    }

    /**
     * The photo lookup's own errors are not covered by the handlers below, which sit inside
     * flatMapMaybe, so they reach the subscriber.
     */
    fun endVisit(): Maybe<EndVisitResult> {
        logger.log(
            SDVEvent.Action(
                SDVAction.SEND,
                pendingVisit.client_id,
                pendingVisit.conversation,
                mapOf("url" to pendingVisit.url, "start" to pendingVisit.start)
            )
        )
        return activeVisitRepository.getVisitPhotos(pendingVisit.client_id).flatMapMaybe { photos ->
            if (pendingVisit.policy.requiresPhoto && photos.isEmpty()) {
                // When the policy demands a photo and none exists, the dialog's Maybe is returned
                // and the checkout chain is never built.
                dialog.endVisit()
            } else {
                activeVisitRepository.startVisit(pendingVisit)
                    .doOnSuccess {
                        logger.log(
                            SDVEvent.Action(
                                SDVAction.REMOTE_SDV,
                                pendingVisit.client_id,
                                pendingVisit.conversation,
                                mapOf("url" to pendingVisit.url, "start" to pendingVisit.start)
                            )
                        )
                    }

                    .flatMapCompletable {
                        // addWalks receives whatever startVisit emitted, so the walks are stored
                        // only after the visit has started.
                        activeVisitRepository.addWalks(it)
                    }
                    .andThen(
                        activeVisitImageChecks.verifyAndUploadMissingImages(photos, pendingVisit))
                    .flatMapCompletable {
                        logger.log(
                            SDVEvent.Action(
                                SDVAction.TRY_CHECKOUT,
                                pendingVisit.client_id,
                                pendingVisit.conversation,
                                mapOf("url" to pendingVisit.url, "start" to pendingVisit.start)
                            )
                        )
                        activeVisitRepository.endVisit(pendingVisit)
                            .doOnComplete {
                                logger.log(
                                    SDVEvent.Action(
                                        SDVAction.SENT_SDV,
                                        pendingVisit.client_id,
                                        pendingVisit.conversation,
                                        mapOf("url" to pendingVisit.url, "start" to pendingVisit.start)
                                    )
                                )
                            }
                    }
                    .onErrorResumeNext {
                        logger.log(
                            SDVEvent.Error(
                                it,
                                pendingVisit.client_id,
                                pendingVisit.conversation,
                                mapOf(
                                    "url" to pendingVisit.url,
                                    "start" to pendingVisit.start,
                                    "eventDescription" to "Finishing visit failed"
                                )
                            )
                        )
                        // A missing-walk error gets a second attempt through
                        // finishWalksThenEndVisit; if that attempt fails, its error falls through
                        // to the outer handler.
                        if (it is SDVError && it.errorType == SDVErrorType.MISSING_WALK) {
                            activeVisitRepository.finishWalksThenEndVisit(pendingVisit)
                        } else {
                            // Any other error is re-raised so the outer handler schedules the
                            // background retry.
                            Completable.error(it)
                        }
                    }
                    .andThen(Maybe.just<EndVisitResult>(EndVisitResult.Continue))
                    .onErrorResumeNext(Function {
                        failedEndVisit(it)
                    })
            }
        }
    }

    fun getAllWalks(): Single<List<VisitWalk>> {
       return activeVisitRepository.getCompletedWalks(pendingVisit.client_id)
    }

    fun getMessageInfo() = pendingVisit.note

    fun getPendingVisitId() = pendingVisit.client_id

    fun getPendingVisitPetsAndEvents(): Single<List<PetEventCountPresentation>> {
        // One presentation is produced per pet; an empty pet list yields an empty list.
        // flatMapSingle can merge results in completion order, so the list may not follow
        // pendingVisit.pets order.
        return Observable.fromIterable(pendingVisit.pets).flatMapSingle { pet ->
            activeVisitRepository.getEventsForPet(pendingVisit.url, pet).map { petEvents ->
                val count = EventCount()
                // Events whose type is not pee, poop, meal or water are skipped and counted
                // nowhere.
                petEvents.forEach {
                    when {
                        it.eventType == Type.PEE.apiName -> count.pee++
                        it.eventType == Type.POOP.apiName -> count.poop++
                        it.eventType == Type.MEAL.apiName -> count.meal++
                        it.eventType == Type.WATER.apiName -> count.water++
                    }
                }
                PetEventCountPresentation(
                    pet, count
                )
            }
        }.toList()
    }

    fun getPetEventCountForType(type: Type, pet: Pet): Single<Int> {
        return activeVisitRepository.visitEventTypeCountForPet(pendingVisit.url, type, pet)
    }

    fun getPhotoToolbarTitle(): CharSequence {
        val names = PetHelper.petNames(activeVisitRepository.getConversation(
            pendingVisit.conversation
        ))
        return resources.getString(R.string.report_card_photos_of_fmt, names)
    }

    fun isShowSendButton(): Single<Boolean> = activeVisitRepository.isShowSendButton()

    fun loadWalkImage(): Maybe<String> {
        return if (pendingVisit.visit_url != null) {
            activeVisitRepository.loadWalkMapImage(pendingVisit.visit_url!!)
        } else {
            Maybe.empty()
        }
    }

    fun removePetEvents(type: Type, pet: Pet, count: Int): Completable {
        // Removes at most count events of the given type, taken from the front of the repository's
        // list. If fewer exist, all of them go; a negative count makes take throw
        // IllegalArgumentException.
        return activeVisitRepository.getEventsForPet(pendingVisit.url, pet)
            .flatMapCompletable {
                activeVisitRepository.removeVisitEvents(
                    it.filter { event ->
                        event.eventType == type.apiName
                    }.take(count)
                )
            }
    }

    fun sendLog(event: SDVEvent) {
        logger.log(event)
    }

    fun setMessageInfo(value: String?) {
        // Mutates the cached visit in place before handing it to the repository, so later reads in
        // this presenter see the new note.
        pendingVisit.note = value
        activeVisitRepository.updatePendingVisit(pendingVisit)
    }

    fun setupStartStop(): Single<StartStopPresentation> {
        // Takes only the first emission of completed walks and pairs it with the current photos.
        return activeVisitRepository.observeCompletedWalks(pendingVisit.client_id)
            .firstOrError()
            .zipWith(activeVisitRepository.getVisitPhotos(pendingVisit.client_id) ) { walks, photos -> Pair(walks, photos) }
            .map {
                val (completedWalks, photos) = it
                val size = completedWalks.size
                // Falls back to the walking icon when the conversation, its service type or its
                // icon is missing, or when no font icon matches.
                val icon = roverData.getConversation(pendingVisit.conversation)
                    ?.service_type?.icon?.let {
                        FontRover.Icon.find(it)
                    } ?: Icons.WALKING
                val summaryTitle = getSummaryTitle(completedWalks)
                val summaryText = getSummaryText(completedWalks, photos)
                // With exactly one walk the start and end times come from that walk. With zero or
                // several walks they come from the visit's start and precommitTime.
                val (startTitle, startText) = getTitleAndText(
                    (if (size != 1) pendingVisit.start else completedWalks.first().start)
                )
                val (endTitle, endText) = getTitleAndText(
                    (if (size != 1) pendingVisit.precommitTime else completedWalks.first().end)!!
                )
                StartStopPresentation(
                    icon,
                    summaryTitle,
                    summaryText,
                    startTitle,
                    startText,
                    endTitle,
                    endText
                )
            }
    }

    fun showSentDialog(activity: FragmentActivity): Completable {
        return activeVisitRepository.getCompletedWalks(pendingVisit.client_id)
            .doOnSuccess { completedWalks ->
                val distance = completedWalks.firstOrNull()?.let {
                    val distance = conversionUtils.convertMetersToMiles(it.distanceInMeters.toDouble())
                    roverData.getConversation(pendingVisit.conversation)?.let { conversation ->
                        conversation.getDistanceForCountryConfig(
                            countryConfiguration,
                            distance
                        )
                    }
                }

                // The dialog is shown as a side effect on whatever thread delivers the walks, and
                // the walk list itself is then discarded by ignoreElement.
                activity.let {
                    SendCardDialogFragmentV3.newInstance(
                        pendingVisit,
                        getSuccessMessage(context,
                            roverData.getConversation(pendingVisit.conversation),
                            distance),
                        getSuccessTitle(
                            context,
                            pendingVisit.policy.slug
                        ))
                        .show(
                            it.supportFragmentManager,
                            "SEND_CARD_DIALOG_FRAGMENT"
                        )
                }
            }
            .ignoreElement()
    }

    fun updatePendingVisitCache(clientId: String): Maybe<PendingVisit> {
        // Replaces the cached visit only on success. An empty Maybe leaves any earlier value in
        // place, or leaves the field uninitialised on the first call.
        return activeVisitRepository.getPendingVisit(clientId)
            .doOnSuccess {
                pendingVisit = it
            }
    }
}
