/*
 * Drives starting an ad hoc visit: a confirmation dialog, loading the conversation, pre-checks for
 * duplicate pets, a start already in flight and payment issues, location prompts, and then the
 * repository's start call. Each step is an RxJava Maybe, so a declined dialog or a failed check
 * ends the chain empty rather than with an error. After a start, the server's visit URLs and
 * client id are copied into the stored pending visit, and the chain emits that stored client id.
 * It also lists today's startable ad hoc visits and holds a help link that loadHowToLink can
 * replace.
 */
package com.eltatra.android.ui.dashboard.v2.adhoc

import androidx.annotation.VisibleForTesting

import com.eltatra.android.location.LocationRequester
import com.eltatra.android.storage.repositories.TodayDashboardRepository
import com.eltatra.android.ui.dashboard.v2.SDVEvent
import com.eltatra.android.ui.dashboard.v2.SDVLogger
import com.eltatra.android.ui.dashboard.v2.dialog.DupePetsDialog
import com.eltatra.android.ui.dashboard.v2.dialog.PaymentIssueDialog
import com.eltatra.android.ui.dashboard.v2.dialog.StartVisitConfirmationDialog
import com.eltatra.android.ui.servicedelivery.ActiveVisitNotificationChecker
import com.eltatra.api.models.AdHocVisit
import com.eltatra.api.models.Conversation
import com.eltatra.api.models.Inquiry
import com.eltatra.api.models.ServicePolicy
import com.eltatra.api.models.servicedelivery.PendingVisit
import com.eltatra.api.models.servicedelivery.Visit
import com.eltatra.api.urls.BaseUrl
import com.eltatra.api.urls.BaseUrlsClient

import io.reactivex.Maybe

import javax.inject.Inject

class StartAdHocVisitPresenter @Inject constructor(
        private val client: BaseUrlsClient,
        private val dialog: StartVisitConfirmationDialog,
        private val paymentIssueDialog: PaymentIssueDialog,
        private val dupeDialog: DupePetsDialog,
        private val todayDashboardRepository: TodayDashboardRepository,
        private val locationRequester: LocationRequester,
        private val logger: SDVLogger,
        private val activeVisitNotificationChecker: ActiveVisitNotificationChecker
) {

    /**
     * Conversation URLs whose start is in progress; startVisitPreChecks returns empty for any URL
     * listed here, so a second tap cannot start the same visit twice.
     */
    @VisibleForTesting
    val visitsBeingCheckedIn = mutableListOf<String>()
    /**
     * Holds the fallback link until loadHowToLink succeeds and replaces it.
     */
    private var howToLink = DEFAULT_ACTION
    fun getHowToLink(): String {
        return howToLink
    }

    /**
     * Starts the visit as ad hoc, then reloads the stored pending visit for the same conversation
     * and copies the response's url, urls and client_id into it before saving it back.
     */
    private fun checkIn(conversation: Conversation, inquiry: Inquiry?): Maybe<Visit> {
        val pendingVisit = PendingVisit(conversation, inquiry)
        pendingVisit.isAdHoc = true
        return todayDashboardRepository.startVisit(pendingVisit)
                .map {
                    // This reads the pending visit's own conversation value, not the parameter,
                    // and skips the update when it is null or blank.
                    val conversation = pendingVisit.conversation
                    if (conversation != null && !conversation.isBlank()) {
                        // update pending visit
                        val pendingVisit = todayDashboardRepository.getPendingVisitFromConversation(conversation)
                        it.url?.let { url -> pendingVisit?.visit_url = url }
                        it.urls?.let { urls -> pendingVisit?.visit_urls = urls }
                        // A client id is copied only to an ad hoc pending visit and only when it
                        // is not blank, so an empty response cannot clear an existing id.
                        it.client_id?.let { clientId ->
                            if (pendingVisit?.isAdHoc == true) {
                                if (!clientId.isBlank()) pendingVisit.client_id = it.client_id
                            }
                        }
                        pendingVisit?.let {
                            todayDashboardRepository.updatePendingVisit(it)
                        }

                    }
                    // The visit is passed on unchanged; the map is used only for its effect on
                    // storage.
                    it
                }.toMaybe()
    }

    /**
     * A false answer from the dialog is filtered out, so the result completes empty; errors from
     * any later step are logged against the visit's id and still passed on.
     */
    fun confirmStart(adHocVisit: AdHocVisit): Maybe<String> =
            dialog.showDialog(adHocVisit)
                    .filter { it }
                    .flatMap {
                        todayDashboardRepository.fetchConversation(adHocVisit.conversation).toMaybe()
                    }.flatMap {
                        startVisitPreChecks(it)
                    }.doOnError {
                        logger.log(SDVEvent.Error(error = it, clientId = adHocVisit.url_id(), description = "Adding offline ad hoc Items failed"))
                    }

    /**
     * Collects every pet in the conversations of active visits; an active visit without a stored
     * conversation adds no pets.
     */
    fun getAdhocVisits(): List<AdHocAction> {
        val reservedPetsUrls = todayDashboardRepository.getActiveVisits().map {
            todayDashboardRepository.getConversation(it.conversation)?.pets ?: listOf()
        }.flatten()
        // A visit is kept only if its conversation exists, has a pet list, and shares no pet with
        // an active visit; a null list from the repository gives an empty result.
        var adHocVisits = todayDashboardRepository.getTodayAdHocVisits()?.filter {
            val conversation = todayDashboardRepository.getConversation(it.conversation)
            // keep only visits whose pets are not already in an active visit
            val conversationPets = conversation?.pets
            val conversationHasNoReservedPets = conversationPets != null && conversationPets.none { pet ->
                reservedPetsUrls.contains(pet)
            }
            conversationHasNoReservedPets
        } ?: emptyList()
        return adHocVisits.map {
            val conversation = todayDashboardRepository.getConversation(it.conversation)
            // The cast depends on the filter above having dropped visits with no stored
            // conversation.
            AdHocAction(it, conversation as Conversation)
        }
    }

    @VisibleForTesting
    fun startVisitPreChecks(conversation: Conversation): Maybe<String> {
        val locPermissions = if (ServicePolicy.requiresLocationToStart(conversation)) locationRequester.requestFineLocationPermissions() else Maybe.just(Unit)
        // The settings prompt and the start itself run only when the caller subscribes to the
        // returned Maybe, after the checks below have passed.
        val tryStart = locPermissions
                .flatMap { locationRequester.showLocationSettings() }
                .flatMap{tryStartVisit(conversation)}

        // If any pet is already in an active visit, the dupe dialog is shown and nothing is
        // started.
        val reservedPetsUrls = (todayDashboardRepository.getActiveVisits().map { it.pets }).flatten().toMutableSet()
        if (conversation.pets.any { reservedPetsUrls.contains(it) }) {
            dupeDialog.showDialog(conversation)
            return Maybe.empty()
        }

        if (visitsBeingCheckedIn.contains(conversation.url)) return Maybe.empty()

        // A reported payment issue is shown in its own dialog and stops the start.
        val reportedIssue = conversation.paymentIssue
        if  (reportedIssue != null) {
            paymentIssueDialog.showDialog(reportedIssue)
            return Maybe.empty()
        }
        return tryStart

    }

    @VisibleForTesting
    fun tryStartVisit(conversation: Conversation): Maybe<String> {
        visitsBeingCheckedIn.add(conversation.url)
        // With no assignment unit URL this Maybe is empty, and the start goes ahead with no
        // inquiry.
        val doCheckIn = if (conversation.assignmentUnitUrl != null) Maybe.just(todayDashboardRepository.getAssignmentUnit(conversation.assignmentUnitUrl)) else Maybe.empty()
        // The three mappers handle success, error and empty: only a loaded assignment unit is
        // passed as the inquiry; an error or empty result starts with null.
        return doCheckIn.flatMap ({ checkIn(conversation, it) }, {checkIn(conversation, null) }, {checkIn(conversation, null)})
                .doFinally { visitsBeingCheckedIn.remove(conversation.url) }
                .flatMap {
                    activeVisitNotificationChecker.startStopNotification()
                    maybeClientId(conversation.url)
                }
                .onErrorResumeNext { _: Throwable ->
                    maybeClientId(conversation.url)
                }
    }

    /**
     * Emits the stored pending visit's client id, or completes empty when there is no pending
     * visit or the id is null or empty.
     */
    private fun maybeClientId(conversationUrl: String): Maybe<String> {
        val pendingVisit = todayDashboardRepository.getPendingVisitFromConversation(conversationUrl)
        return pendingVisit?.client_id?.takeIf { it.isNotEmpty() }?.let { id -> Maybe.just(id) } ?: Maybe.empty()
    }

    fun loadHowToLink(): Maybe<String> = client.getBaseConstant(BaseUrl.Constants.HELP_CENTER_ADHOC_SDV_HOW_TO_ACTION).doOnSuccess {
        howToLink = it
    }

    companion object {
        private const val DEFAULT_ACTION = "rover://web/?url=https%3A%2F%2Fsupport.example%2Fhc%2Fen-us%2Farticles%2F210705843&target=system"
    }
}
