/*
 * Builds the list of service types to offer, plus the two assignment types (walk and drop-in), and
 * exposes them through read-only getters. Construction calls update() at once. A logged-out user
 * first gets a fetch by postal and country code, run on a background executor behind a loading
 * dialog, whose results are stored in roverData. Both paths then fetch service types from the
 * repository, keep only those that are browsable or have an action, and put dog walking first.
 * Subscriptions are added to a DisposableListener built on the activity's lifecycle.
 */
package com.eltatra.android.ui.serviceselection

import androidx.fragment.app.FragmentActivity

import com.eltatra.android.R
import com.eltatra.android.RoverData
import com.eltatra.android.api.ClientHelper
import com.eltatra.android.api.ServiceTypeFromSlug
import com.eltatra.android.api.ServiceTypeSlug
import com.eltatra.android.config.Config
import com.eltatra.android.ui.AsyncTaskWithDialog
import com.eltatra.android.ui.conversation.DisposableListener
import com.eltatra.android.utils.rx.RoverSchedulers
import com.eltatra.api.async.RoverExecutors
import com.eltatra.api.models.AssignmentConfig
import com.eltatra.api.models.Service
import com.eltatra.utils.toAsyncTask

import io.reactivex.Single

import javax.inject.Inject

class ConsolidatedServicesPresenter @Inject constructor(
    private val roverData: RoverData,
    private val config: Config,
    private val schedulers: RoverSchedulers,
    private val activity: FragmentActivity,
    private val repository: ConsolidatedServicesRepository
) {
    /**
     * Assigned in init before update() runs, because findAssignmentServices adds its subscription
     * here.
     */
    private lateinit var disposableListener: DisposableListener
    private var _assignmentDropInType: Service.Type? = null
    val assignmentDropInType
        get() = _assignmentDropInType
    private var _assignmentWalkType: Service.Type? = null
    val assignmentWalkType
        get() = _assignmentWalkType

    private var _services = listOf<Service.Type>()

    /*
    * the services that are browsable and/or have a linked action, dog walking first
    * */
    val services
        get() = _services

    init {
        // Must stay ahead of update(), or the first findAssignmentServices call would read an
        // uninitialized lateinit property.
        disposableListener = DisposableListener(activity.lifecycle)
        update()
    }

    /**
     * Looks up the assignment config by the service's slug; yields null for a null service or a
     * slug with no config.
     */
    fun servicePromotion(service: Service.Type?): AssignmentConfig.Promotion? {
        service?.let { nonNullService ->
            return config.getAssignmentConfig(nonNullService.slug)?.userPromotion
        }
        return null
    }

    private fun loadLoggedOutServiceTypes(
        onLoaded: () -> Unit = {},
        onFailed: () -> Unit = {}
    ) {
        // A missing search location sends empty strings to the repository; the request still goes
        // out.
        val postalCode = roverData.searchParams?.location?.zip ?: ""
        val countryCode = roverData.searchParams?.location?.countryCode ?: ""
        val task = repository.startGetLoggedOutServiceTypes(postalCode, countryCode)
            .toAsyncTask(RoverExecutors.BACKGROUND_EXECUTOR())
        // Runs on the UI thread; results are stored only when the fetch succeeded.
        task.continueWith({ task ->
                if (!task.isFaulted) {
                    roverData.storeServiceTypes(task.result)
                }

                // Runs whether or not the fetch failed. Exactly one of onLoaded or onFailed is
                // invoked, once the services have loaded or failed to load.
                findAssignmentServices({
                    // Even if findAssignmentServices succeeds, a failed logged-out fetch still
                    // reports onFailed.
                    if (task.isFaulted) {
                        onFailed()
                    } else {
                        onLoaded()
                    }
                }, onFailed)
            }, RoverExecutors.UI_THREAD_EXECUTOR())
        // The error handling and the loading dialog both attach to the same task as the
        // continuation above.
        ClientHelper.commonErrorResponse(activity, task)
        AsyncTaskWithDialog.fromTask(activity, task,
            R.string.loading)
    }

    fun update(
        onUpdated: () -> Unit = {},
        onFailed: () -> Unit = {}
    ) {
        if (!roverData.isLoggedIn) {
            loadLoggedOutServiceTypes(onUpdated, onFailed)
        } else {
            findAssignmentServices(onUpdated, onFailed)
        }
    }

    private fun findAssignmentServices(
        onUpdated: () -> Unit = {},
        onFailed: () -> Unit = {}
    ) {
        // observeOn moves delivery to the main thread, so the fields and the callbacks are set
        // there.
        disposableListener.addDisposable(startGetServiceTypes()
            .observeOn(schedulers.mainThread())
            .subscribe({ model ->
                filterBrowsableActionableServices(model.services)
                // Null unless a matching type came back and its rollout flag is on.
                _assignmentWalkType = model.assignmentWalkType
                _assignmentDropInType = model.assignmentDropInType
                onUpdated()
            }, {
                onFailed()
            })
        )
    }

    private fun filterBrowsableActionableServices(allServices: List<Service.Type>) {
        // Every pair without dog walking compares as 0, and sortedWith is stable, so other types
        // keep their order: [A, DOG_WALKING, B] becomes [DOG_WALKING, A, B].
        _services = allServices
            .filter { it.isBrowsable || it.hasAction() }
            .sortedWith(kotlin.Comparator { type1: Service.Type?, type2: Service.Type? ->
                when {
                    type1?.slug == ServiceTypeSlug.DOG_WALKING.slug -> -1
                    type2?.slug == ServiceTypeSlug.DOG_WALKING.slug -> 1
                    else -> 0
                }
            })
    }

    private fun startGetServiceTypes(): Single<ConsolidatedServicesManagerModel> {
        return repository.getServicesType().map {
            // firstOrNull keeps the first type whose slug maps to the assignment kind; the flag is
            // checked per element, so a disabled flag gives null.
            val assignmentDogWalking =
                it.firstOrNull { type ->
                    ServiceTypeFromSlug.serviceTypeFromSlug(type.slug) == ServiceTypeSlug.ASSIGNMENT_DOG_WALKING && repository.isRollOutRequesterDogWalkingEnabled()
                }
            val assignmentDropIn =
                it.firstOrNull { type ->
                    ServiceTypeFromSlug.serviceTypeFromSlug(type.slug) == ServiceTypeSlug.ASSIGNMENT_DROP_IN && repository.isRollOutRequesterDropInEnabled()
                }
            ConsolidatedServicesManagerModel(it, assignmentDogWalking, assignmentDropIn)
        }
    }

}
