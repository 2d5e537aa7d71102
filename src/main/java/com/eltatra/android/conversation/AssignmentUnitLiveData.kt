/*
 * Keeps one assignment unit (an Inquiry) for the URL in auUrl. It reads the unit from the local
 * RoverData store and refreshes it from AssignmentClient. While the LiveData has active observers,
 * it watches the held object for store updates and subscribes to ConvPushBroadcastReceiver, so
 * each push calls reloadFromAPI, which stores the fetched unit and posts it. onActive and
 * onInactive forward to handleOnActive and handleOnInactive, which tests can call directly, and
 * whenLoaded gives callers a one-shot hook for the first non-null value.
 */
package com.eltatra.android.conversation

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import bolts.Continuation
import bolts.Task

import com.eltatra.android.RoverData
import com.eltatra.android.utils.ThreadSafeObserver
import com.eltatra.api.AssignmentClient
import com.eltatra.api.LogManager
import com.eltatra.api.async.RoverExecutors
import com.eltatra.api.models.Conversation
import com.eltatra.api.models.Inquiry
import com.eltatra.api.observation.RoverObservable

import javax.inject.Inject
import javax.inject.Named

class AssignmentUnitLiveData @Inject constructor(
    @param:Named("auUrlArg") _auUrl: String?,
    private val data: RoverData,
    private var client: AssignmentClient,
    private val pushBR: ConvPushBroadcastReceiver
) : MutableLiveData<Inquiry>() {

    /**
     * Changing the URL rereads the store at once only while active; when inactive, the new URL is
     * read on the next handleOnActive. The init block assigns it while active is still false, so
     * construction never touches the store.
     */
    var auUrl: String? = null
        set(input) {
            field = input
            if (active) {
                readFromDB()
            }
        }
    private var active = false

    private var roverDataConvoObserver: ThreadSafeObserver? = null

    private lateinit var pushListener: ConvPushBroadcastReceiver.PushListener

    init {
        auUrl = _auUrl

        createRoverDataObserver()
        pushListener = object : ConvPushBroadcastReceiver.PushListener {
            override fun onPushReceived() {
                LogManager.Remote.leaveBreadcrumb("${this.javaClass.name} - onPushReceived")

                reloadFromAPI()
            }
        }
    }

    private fun createRoverDataObserver() {
        LogManager.Remote.leaveBreadcrumb("${AssignmentUnitLiveData::class.java.name} - createRoverDataObserver")
        roverDataConvoObserver = object : ThreadSafeObserver() {
            override fun onUpdate(roverObservable: RoverObservable) {
                // Only a Conversation whose url equals auUrl triggers a reread; every other
                // notification is ignored.
                if (roverObservable is Conversation && roverObservable.url == auUrl) {
                    readFromDB()
                }
            }
        }
    }

    /**
     * Does nothing when auUrl is null. The observer is moved from the old object to the new one,
     * so it never stays attached to a value this LiveData no longer holds, and it is re-attached
     * only while active. It assigns value through setValue, so it must run on the main thread.
     */
    private fun readFromDB() {
        LogManager.Remote.leaveBreadcrumb("${AssignmentUnitLiveData::class.java.name} - readFromDB")
        auUrl?.also {
            value?.deleteObserver(roverDataConvoObserver)
            value = data.getAssignmentUnit(it)
            if (active) {
                value?.addObserver(roverDataConvoObserver)
            }
        }
    }
    @VisibleForTesting
    internal var activeTask: Task<Inquiry>? = null

    @VisibleForTesting
    internal fun handleOnActive() {
        LogManager.Remote.leaveBreadcrumb("${AssignmentUnitLiveData::class.java.name} - handleOnActive")
        // The store is read before active is set, so readFromDB does not attach the observer and
        // the next lines attach it once.
        readFromDB()
        active = true
        value?.addObserver(roverDataConvoObserver)
        pushBR.listen(pushListener)
    }

    @VisibleForTesting
    internal fun handleOnInactive() {
        LogManager.Remote.leaveBreadcrumb("${AssignmentUnitLiveData::class.java.name} - handleOnInactive")
        active = false
        value?.deleteObserver(roverDataConvoObserver)
        pushBR.unlisten(pushListener)
    }

    override fun onActive() {
        super.onActive()
        handleOnActive()
    }

    override fun onInactive() {
        super.onInactive()
        handleOnInactive()
    }

    /**
     * Set when a reload is asked for during a fetch; it is cleared and acted on only after that
     * fetch succeeds.
     */
    private var reloadPending = false


    /**
     * If an API call to get the assignment unit is not already in progress, this method will initiate one.
     * If such a call is already in progress, it will ask for the same data again when that earlier
     * call is done.
     */
    @Synchronized
    fun reloadFromAPI() {
        LogManager.Remote.leaveBreadcrumb("${AssignmentUnitLiveData::class.java.name} - reloadFromAPIA")
        if (activeTask == null) {
            auUrl?.let {
                // The continuation runs on the background executor and locks the same monitor as
                // this method, so clearing activeTask and checking reloadPending cannot interleave
                // with a new call. postValue is used because this runs off the main thread.
                // Example: three calls during one fetch set the flag twice and lead to just one
                // extra fetch, two in all.
                activeTask = client.getAssignmentUnit(it).continueWith(Continuation {
                  synchronized(this@AssignmentUnitLiveData) {
                    LogManager.Remote.leaveBreadcrumb("${this.javaClass.name} - reloadFromAPIB")
                    activeTask = null
                    if (!it.isFaulted) {
                        LogManager.Remote.leaveBreadcrumb("${this.javaClass.name} - reloadFromAPIC")
                        it.result.also { au ->
                            data.storeInquiry(au)
                            postValue(au)
                        }
                        if (reloadPending) {
                            reloadPending = false
                            reloadFromAPI()
                        }
                    }

                    it.result
                  }
                }, RoverExecutors.BACKGROUND_EXECUTOR())
            }
        } else {
            reloadPending = true
        }
    }

    /**
     * Registers a lifecycle-bound observer that calls back with the first non-null value, which
     * may be the one already held, and then removes itself, so later values are not delivered.
     */
    fun whenLoaded(lifecycle: LifecycleOwner, callback: LoadedCallback) {

        LogManager.Remote.leaveBreadcrumb("${AssignmentUnitLiveData::class.java.name} - whenLoaded")
        val observer = object : Observer<Inquiry?> {
            override fun onChanged(au: Inquiry?) {
                LogManager.Remote.leaveBreadcrumb("${this.javaClass.name} - whenLoaded::OnChanged")
                au?.let {
                    callback.onLoaded(it)
                    removeObserver(this)
                }
            }
        }
        observe(lifecycle, observer)
    }

    /**
     * Fired once, with the first non-null assignment unit this LiveData holds.
     */
    interface LoadedCallback {
        fun onLoaded(au: Inquiry)
    }
}
