/*
 * Keeps one Conversation for convUrl. It reads the conversation from the local RoverData store and
 * refreshes it through ConversationsClient. While it has active observers, it tracks network
 * connectivity, watches the held conversation for store updates and listens for pushes, each push
 * calling reloadFromAPI. A fetch runs only when none is in flight and the device was last seen
 * online; its result is stored and posted. whenLoaded offers a one-shot hook for the first
 * non-null conversation.
 */
package com.eltatra.android.conversation

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.eltatra.android.RoverData
import com.eltatra.android.utils.NetworkConnection
import com.eltatra.android.utils.ThreadSafeObserver
import com.eltatra.api.LogManager
import com.eltatra.api.conversation.ConversationsClient
import com.eltatra.api.models.Conversation
import com.eltatra.api.observation.RoverObservable

import io.reactivex.disposables.Disposable

import javax.inject.Inject
import javax.inject.Named

open class ConversationLiveData @Inject constructor(
        @param:Named("convUrlArg")
        private val _convUrl: String?,
        private val data: RoverData,
        private var client: ConversationsClient,
        private val pushBR: ConvPushBroadcastReceiver,
        private val networkConnection: NetworkConnection) : MutableLiveData<Conversation>() {

    /**
     * Seeded at construction and again in handleOnActive; between those points only the network
     * listener updates it, and only while active.
     */
    private var connectedToInternet = networkConnection.isConnected

    /**
     * While inactive, a new URL is read on the next handleOnActive. The init block sets it before
     * active is true, so construction does not read the store.
     */
    open var convUrl: String? = null
        set(input) {
            field = input
            if (active) {
                readFromDB()
            }
        }
    private var active = false

    private var networkListener: NetworkConnection.OnNetworkConnectionChange? = null

    private var roverDataConvoObserver: ThreadSafeObserver? = null

    /**
     * The exact object the store observer was attached to, so handleOnInactive detaches from that
     * one even if readFromDB has since replaced value.
     */
    private var observedConversation: Conversation? = null

    private lateinit var pushListener: ConvPushBroadcastReceiver.PushListener

    init {
        convUrl = _convUrl
        createRoverDataObserver()
        pushListener = object : ConvPushBroadcastReceiver.PushListener {
            override fun onPushReceived() {
                LogManager.Remote.leaveBreadcrumb("${this.javaClass.name} - onPushReceived")
                reloadFromAPI()
            }
        }
    }

    private fun createRoverDataObserver() {
        LogManager.Remote.leaveBreadcrumb("${this.javaClass.name} - createRoverDataObserver")
        roverDataConvoObserver = object : ThreadSafeObserver() {
            override fun onUpdate(roverObservable: RoverObservable) {
                if (roverObservable is Conversation && roverObservable.url == convUrl) {
                    readFromDB()
                }
            }
        }
    }

    private fun listenForNetworkChanges() {
        networkListener = object : NetworkConnection.OnNetworkConnectionChange {
            override fun networkConnectionChanged(networkConnection: NetworkConnection, connected: Boolean) {
                connectedToInternet = connected
            }
        }.also {
            networkConnection.addListener(it)
        }
    }

    /**
     * Unlike the assignment unit version, this does not move the store observer, which stays on
     * observedConversation until inactive. It skips when convUrl is null.
     */
    private fun readFromDB() {
        LogManager.Remote.leaveBreadcrumb("${this.javaClass.name} - readFromDB")
        convUrl?.also {
            value = data.getConversation(it)
        }
    }

    private fun unlistenForNetworkChanges() {
        networkConnection.removeListener(networkListener)
    }

    @VisibleForTesting
    internal open var activeSubscription: Disposable? = null

    private var reloadPending = false

    /**
     * Clearing the reference is what lets the next reloadFromAPI start a fetch; both result
     * callbacks call this.
     */
    open fun disposeSubscriptions() {
        LogManager.Remote.leaveBreadcrumb("${this.javaClass.name} - disposeSubscriptions")
        activeSubscription?.dispose()
        activeSubscription = null
    }

    @VisibleForTesting
    internal open fun handleOnActive() {
        LogManager.Remote.leaveBreadcrumb("${this.javaClass.name} - handleOnActive")
        // The listener is added before connectivity is read, so a change between the two steps is
        // still recorded.
        listenForNetworkChanges()
        connectedToInternet = networkConnection.isConnected
        active = true

        readFromDB()
        observedConversation = value
        observedConversation?.addObserver(roverDataConvoObserver)

        pushBR.listen(pushListener)

    }

    @VisibleForTesting
    internal open fun handleOnInactive() {
        LogManager.Remote.leaveBreadcrumb("${this.javaClass.name} - handleOnInactive")
        unlistenForNetworkChanges()
        active = false

        observedConversation?.deleteObserver(roverDataConvoObserver)
        observedConversation = null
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
     * If an API call to get the conversation is not already in progress, this method will initiate one.
     * If such a call is already in progress, it will ask for the same data again when that earlier
     * call is done.
     */
    open fun reloadFromAPI() {
        LogManager.Remote.leaveBreadcrumb("${this.javaClass.name} - reloadFromAPIA")
        // Two cases set reloadPending: a fetch already in flight, or no connection. Example: while
        // offline, a push only sets the flag, which is acted on after the next successful fetch
        // and not on reconnect, since the network listener only records the state.
        if (activeSubscription == null && connectedToInternet) {
            convUrl?.let {
                activeSubscription = client.getConversation(it).
                        subscribe({
                            LogManager.Remote.leaveBreadcrumb("${this.javaClass.name} - reloadFromAPIB")
                            // Clears activeSubscription before the pending check so the repeat
                            // call can start a new fetch.
                            disposeSubscriptions()
                            data.storeConversation(it)
                            postValue(it)


                            if (reloadPending) {
                                reloadPending = false
                                reloadFromAPI()
                            }
                        }, { e ->
                            LogManager.Remote.leaveBreadcrumb("${this.javaClass.name} - reloadFromAPIC")
                            // On error the pending flag is kept, so it carries over to the next
                            // successful fetch.
                            LogManager.Remote.logHandledException(Exception(e))
                            disposeSubscriptions()
                        })
            }
        } else {

            reloadPending = true
        }
    }

    /**
     * Fires for the first non-null value, including one already held once the owner is started,
     * and then removes itself.
     */
    open fun whenLoaded(lifecycle: LifecycleOwner, callback: LoadedCallback) {

        LogManager.Remote.leaveBreadcrumb("${this.javaClass.name} - whenLoaded")
        val observer = object : Observer<Conversation?> {
            override fun onChanged(conversation: Conversation?) {
                LogManager.Remote.leaveBreadcrumb("${this.javaClass.name} - whenLoaded::OnChanged")
                conversation?.let {
                    callback.onLoaded(it)
                    removeObserver(this)
                }
            }
        }
        observe(lifecycle, observer)
    }

    /**
     * Fired once, with the first non-null conversation this LiveData holds.
     */

    interface LoadedCallback {
        fun onLoaded(conversation: Conversation)
    }

}
