/*
 * Background job that finishes a pending visit chosen by the id in its input data. It looks up the
 * visit in RoverData. If the visit already has an end, the job succeeds with no work. Otherwise it
 * runs start visit, add walks, image checks and end visit in that order. It returns success when
 * the chain completes and retry on any error, after logging that error. If no visit matches the
 * id, the job fails.
 */
package com.eltatra.android.ui.servicedelivery

import android.content.Context
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import com.eltatra.android.RoverData
import com.eltatra.android.injection.ChildWorkerFactory
import com.eltatra.android.ui.dashboard.v2.ActiveVisitRepository
import com.eltatra.android.ui.dashboard.v2.SDVAction
import com.eltatra.android.ui.dashboard.v2.SDVEvent
import com.eltatra.android.ui.dashboard.v2.SDVLogger
import com.eltatra.android.ui.dashboard.v2.precommit.ActiveVisitImageChecks
import com.eltatra.android.ui.dashboard.v2.precommit.EndVisitResult
import io.reactivex.Maybe
import io.reactivex.Single

class EndVisitWorker(
    appContext: Context,
    params: WorkerParameters,
    private val data: RoverData,
    private val repository: ActiveVisitRepository,
    private val activeVisitImageChecks: ActiveVisitImageChecks,
    private val logger: SDVLogger
) : RxWorker(appContext, params) {

    /**
     * If the id is absent, the lookup compares against null and only matches a visit whose
     * client_id is null.
     */
    override fun createWork(): Single<Result> =
        inputData.getString(PENDING_VISIT_ID)
            .let { id -> data.pendingVisits.firstOrNull { it.client_id == id } }
            ?.let { pendingVisit ->
                if (pendingVisit.end != null) {
                    Single.just(Result.success())
                } else {
                    // Only assembled here. It is subscribed after addWalks completes, and it
                    // uploads any missing images before the visit is ended.
                    val imageChecks: Maybe<EndVisitResult> = repository
                        .getVisitPhotos(pendingVisit.client_id)
                        .flatMapMaybe { unsentPhotos ->
                            activeVisitImageChecks.verifyAndUploadMissingImages(
                                unsentPhotos,
                                pendingVisit
                            )
                        }
                    // Logged before the chain is subscribed, so it appears even when the first
                    // step fails.
                    logger.log(
                        SDVEvent.Action(
                            type = SDVAction.WORKER_STARTED,
                            clientId = pendingVisit.client_id,
                            conversationUrl = pendingVisit.conversation,
                            description = mapOf("url" to pendingVisit.url)
                        )

                    )
                    // If imageChecks completes empty, flatMapCompletable completes without calling
                    // endVisit, and the result is still success.
                    repository
                        .startVisit(pendingVisit)
                        .flatMapCompletable { repository.addWalks(it) }
                        .andThen(imageChecks)
                        .flatMapCompletable { repository.endVisit(pendingVisit) }
                        .toSingleDefault(Result.success())
                        .onErrorReturn {
                            logger.log(
                                SDVEvent.Error(
                                    error = it,
                                    clientId = pendingVisit.client_id,
                                    conversationUrl = pendingVisit.conversation,
                                    description = "Error when ending visit form worker"
                                )
                            )
                            // A retry makes the whole chain run again from startVisit on the next
                            // attempt.
                            return@onErrorReturn Result.retry()
                        }
                }
            }
            ?: Single.just(Result.failure())

    companion object {
        // Input-data key that callers must set to the pending visit's client_id.
        const val PENDING_VISIT_ID = "id"
    }

    /**
     * Marker type for the injection worker factory.
     */
    interface Factory : ChildWorkerFactory
}
