/*
 * Composes the failure and success texts, the report-card intent and the retry sequence for a
 * finished visit. The presenter reads pending visits, conversations and photos from
 * ActiveVisitRepository and checks connectivity through NetworkConnection. retryFailed waits
 * briefly, then loads photos, starts the visit remotely, completes and re-adds walks, uploads
 * missing images and ends the visit, logging each stage through SDVLogger. The top-level success
 * functions format text from a conversation's service type without touching the presenter's state.
 */
package com.eltatra.android.ui.dashboard.v2

import android.content.Context
import android.content.Intent

import androidx.fragment.app.FragmentActivity

import com.eltatra.android.R
import com.eltatra.android.api.ServiceTypeSlug
import com.eltatra.android.api.serviceTypeFromSlug
import com.eltatra.android.tracking.AnalyticEvent
import com.eltatra.android.ui.dashboard.v2.precommit.ActiveVisitImageChecks
import com.eltatra.android.ui.dashboard.v2.precommit.EndVisitResult
import com.eltatra.android.ui.pet.PetHelper
import com.eltatra.android.ui.servicedelivery.ReportCardActivity
import com.eltatra.android.utils.NetworkConnection
import com.eltatra.api.models.Conversation
import com.eltatra.api.models.DistanceObject
import com.eltatra.api.models.servicedelivery.PendingVisit

import io.reactivex.Completable
import io.reactivex.Maybe

import java.util.concurrent.TimeUnit

import javax.inject.Inject

class SendCardDialogPresenter @Inject constructor(
    private val activeVisitRepository: ActiveVisitRepository,
    private val networkConnection: NetworkConnection,
    private val activeVisitImageChecks: ActiveVisitImageChecks,
    private val logger: SDVLogger
) {
    fun getFailedMessageText(context: Context, pendingVisit: PendingVisit?): String {
        val errorMessageNoInternet = context.getString(R.string.end_visit_failed_no_internet)
        val errorMessageOtherFailure = context.getString(R.string.end_visit_failed_other_failure)
        val errorMessageOtherFailureSuffixPaidAssignment =
            context.getString(R.string.end_visit_will_be_paid_assignment)
        val errorMessageOtherFailureSuffixPaid = context.getString(R.string.end_visit_will_be_paid)
        // The base text depends only on connectivity, so an offline device always gets the
        // no-internet wording, whatever the visit state.
        var detailedErrorMessage = if (!networkConnection.isConnected()) {
            errorMessageNoInternet
        } else {
            errorMessageOtherFailure
        }
        val conversation = activeVisitRepository.getConversation(pendingVisit?.conversation)
        // At most one suffix is appended, and a non-null visit_url wins. For example, offline with
        // visit_url set gives the no-internet text plus the paid-assignment suffix, even if the
        // conversation is also one-off.
        when {
            pendingVisit?.visit_url != null -> detailedErrorMessage += errorMessageOtherFailureSuffixPaidAssignment
            // The paid suffix needs a known conversation that has no assignment unit and is not
            // recurring; a null pendingVisit or unknown conversation leaves the base text alone.
            conversation != null && conversation.assignmentUnitUrl == null && !conversation.isRecurring -> detailedErrorMessage += errorMessageOtherFailureSuffixPaid
        }
        return detailedErrorMessage
    }

    fun getRoverCardActivityIntent(
        pendingVisit: PendingVisit?,
        activity: FragmentActivity?
    ): Intent {
        // The analytics event is sent as a side effect every time an intent is built, not when the
        // activity actually starts.
        val event = AnalyticEvent(AnalyticEvent.Type.ProviderSeeCard)
        event.putExtra("conversationURL", pendingVisit?.conversation)
        event.send()
        return Intent(activity, ReportCardActivity::class.java).apply {
            putExtra("visiturl", pendingVisit?.visit_url)
        }
    }

    /**
     * A visit counts as completed once the repository no longer holds a pending visit for that
     * client id; a null id is passed straight through.
     */
    fun isVisitCompleted(clientId: String?): Boolean {
        return activeVisitRepository.findPendingVisit(clientId) == null
    }

    fun retryFailed(pendingVisit: PendingVisit): Maybe<EndVisitResult> {
        logger.log(
            SDVEvent.Action(
                SDVAction.CLICK_RETRY_SEND,
                pendingVisit.client_id,
                pendingVisit.conversation,
                mapOf("url" to pendingVisit.url)
            )
        )

        // Nothing runs until a 400 ms delay elapses, and the retry click is logged before
        // subscription.
        return Completable.complete()
            .delay(400, TimeUnit.MILLISECONDS)
            .andThen(activeVisitRepository.getVisitPhotos(pendingVisit.client_id))
            .flatMapMaybe { photos ->
                if (pendingVisit.policy.requiresPhoto && photos.isEmpty()) {
                    // error() throws IllegalStateException inside the lambda, so the returned
                    // Maybe fails. This happens outside the later onErrorResumeNext, so the
                    // missing-walk recovery never applies here.
                    error("Visit requires images")
                }
                // startVisit yields the visit id that completeWalks and then addWalks need, so
                // walks are settled before images are verified.
                activeVisitRepository.startVisit(pendingVisit).doOnSuccess {
                    logger.log(
                        SDVEvent.Action(
                            SDVAction.REMOTE_SDV,
                            pendingVisit.client_id,
                            pendingVisit.conversation,
                            mapOf("url" to pendingVisit.url, "start" to pendingVisit.start))
                    )
                }.flatMapCompletable { visitId ->
                    activeVisitRepository.completeWalks(visitId)
                        .andThen(activeVisitRepository.addWalks(visitId))
                }
                    .andThen(activeVisitImageChecks.verifyAndUploadMissingImages(photos, pendingVisit))
                    .flatMapCompletable {
                        // The value emitted by image verification is ignored; its completion only
                        // gates checkout.
                        logger.log(
                            SDVEvent.Action(
                                SDVAction.TRY_CHECKOUT,
                                pendingVisit.client_id,
                                pendingVisit.conversation,
                                mapOf("url" to pendingVisit.url, "start" to pendingVisit.start))
                        )
                        // endVisit completes without a value, so the chain becomes an empty Maybe,
                        // and defaultIfEmpty turns that success into EndVisitResult.Continue.
                        activeVisitRepository.endVisit(pendingVisit).doOnComplete {
                            logger.log(
                                    SDVEvent.Action(
                                        SDVAction.SENT_SDV,
                                        pendingVisit.client_id,
                                        pendingVisit.conversation,
                                        mapOf("url" to pendingVisit.url, "start" to pendingVisit.start))
                            )
                        }
                    }.onErrorResumeNext { ex ->
                        logger.log(
                            SDVEvent.Error(ex, pendingVisit.client_id, pendingVisit.conversation,
                                mapOf("url" to pendingVisit.url,"start" to pendingVisit.start, "eventDescription" to "Finishing visit failed")
                            )
                        )
                        // Errors from any step between startVisit and endVisit reach here. Only an
                        // SDVError of type MISSING_WALK is recovered, by finishing walks and
                        // ending the visit again; every other error propagates after logging.
                        if (ex !is SDVError || ex.errorType !== SDVErrorType.MISSING_WALK) {
                            Completable.error(ex)
                        } else {
                            activeVisitRepository.finishWalksThenEndVisit(pendingVisit)
                        }
                    }.toMaybe<EndVisitResult>().defaultIfEmpty(EndVisitResult.Continue)
            }
    }
}

fun getSuccessMessage(
    context: Context,
    conversation: Conversation?,
    distance: DistanceObject?
): String {
    // A null conversation yields an empty string rather than a message.
    return if (conversation != null) {
        val serviceType = conversation.serviceType
        val serviceTypeFromSlug = serviceTypeFromSlug(serviceType)
        val shortName = serviceTypeFromSlug.displayableText.shortNameLowercase
        // Quantity 1 picks the singular plural form, with no format arguments.
        val serviceName = context.resources.getQuantityString(shortName, 1)
        val petNames = PetHelper.petNames(conversation)
        val requesterName = conversation.requester.first_name
        // The distance template is used only for dog walking or assignment dog walking and only
        // when a distance is present; any other case uses the generic summary.
        if (serviceTypeFromSlug != ServiceTypeSlug.DOG_WALKING && serviceTypeFromSlug != ServiceTypeSlug.ASSIGNMENT_DOG_WALKING || distance == null) {
            context.getString(
                R.string.visit_summary_dialog_message,
                serviceName,
                petNames,
                requesterName
            )
        } else {
            val distanceString =
                context.getString(R.string.x_distance, distance.value, distance.unit)
            // serviceName fills two placeholders in the walk template.
            context.getString(
                R.string.walk_summary_dialog_message,
                distanceString,
                serviceName,
                petNames,
                serviceName,
                requesterName
            )
        }
    } else {
        ""
    }
}

fun getSuccessTitle(
    context: Context,
    slug: String
): String {
    val serviceTypeName = serviceTypeFromSlug(slug).displayableText.shortName
    // The quantity and the format argument are both 1, giving the singular name with its count
    // filled in.
    val serviceName = context.resources.getQuantityString(serviceTypeName, 1, 1)
    return context.getString(R.string.service_complete, serviceName)
}
