package com.eltatra.android.conversation

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import bolts.Continuation
import bolts.Task
import com.google.android.gms.tasks.Tasks
import com.google.common.base.Strings
import com.eltatra.android.RoverData
import com.eltatra.android.messaging.STCHelper
import com.eltatra.android.messaging.pending.PendingMessageStateTracker
import com.eltatra.android.messaging.services.MessageInTransitStatusReceiverWrapper
import com.eltatra.android.utils.NetworkConnection
import com.eltatra.android.utils.inject.PerActivity
import com.eltatra.api.async.RoverExecutors
import com.eltatra.api.conversation.ConversationsClient
import com.eltatra.api.models.ApiKey
import com.eltatra.api.models.Conversation
import com.eltatra.api.models.ImageInfo
import com.eltatra.api.models.Message
import com.eltatra.api.models.ModelBase
import com.eltatra.api.models.VideoInfo
import com.eltatra.api.models.VideoStatus
import com.eltatra.api.models.conversation.Event
import com.eltatra.api.models.conversation.EventContentType
import com.eltatra.api.models.conversation.EventList
import com.eltatra.api.models.conversation.ImageContent
import com.eltatra.utils.toAsyncTask
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.CopyOnWriteArrayList
import javax.inject.Inject
import javax.inject.Provider

@PerActivity
class EventListLiveData @Inject constructor(
        private val conversationLiveData: ConversationLiveData,
        private val roverData: RoverData,
        private val client: ConversationsClient,
        // Tells whether the single-thread (STC) experiment is active.
        private val stcHelper: STCHelper,
        private val apiKey: Provider<ApiKey>,
        private val messageInTransitReceiver: MessageInTransitStatusReceiverWrapper,
        private val pendingMessageStateTracker: PendingMessageStateTracker,
        private val networkConnection: NetworkConnection,
        private val pushBR:ConvPushBroadcastReceiver): MutableLiveData<List<Event<*>>>() {
    /**
     * The subject that broadcasts any time a refresh of page one brings new events
     */
    var pushUpdate: PublishSubject<Unit> = PublishSubject.create()


    private var dbEvents = listOf<Event<*>>()
    private var active = false
    private var inTransitEvents: List<Event<*>> = listOf()
    private var inTransitState = mutableMapOf<String, PendingMessageStateTracker.State>()

    private var networkListener: NetworkConnection.OnNetworkConnectionChange? = null

    /**
     * The events loaded from the api, page by page
     */
    @VisibleForTesting
    var apiEvents = CopyOnWriteArrayList<Event<*>>()

    /**
     * The result of the previous cursored list
     */
    private var prevPage: EventList? = null
    /**
     * The set of urls of the apiEvents and of their content, for fast lookup
     */
    @Volatile
    private var apiEventUrls: MutableSet<String> = mutableSetOf()

    /**
     * The current task that is being executed
     */
    var currentTask: Task<EventList>? = null

    /**
     * Most recent api error
     */
    private var apiError: Exception? = null

    init {
        // Once the conversation is known, load local data and the first page, then stop observing.
        conversationLiveData.observeForever(object : Observer<Conversation> {
            override fun onChanged(loadedConv: Conversation?) {
                if (loadedConv != null) {
                    // Does nothing until the LiveData is active; handleOnActive repeats it then.
                    maybeInitLocalData()
                    maybeLoadMore()
                    // Removing the observer after the first non-null value makes this initial load
                    // run once.
                    conversationLiveData.removeObserver(this)
                }
            }
        })
    }

    /**
     * Whether the single-thread (STC) experiment is active.
     */
    private fun isSingleThread() =  stcHelper.isExperimentActive()

    private val pushListener = object : ConvPushBroadcastReceiver.PushListener{
        override fun onPushReceived(){
            // Wait for any running load, then refresh page one.
            @Suppress("UNCHECKED_CAST")
            val task = (currentTask ?: Task.forResult(apiEvents)) as Task<Any?>
            task.continueWith(Continuation<Any?, Unit> {
                refreshPageOne()
            })
        }
    }

    private fun addPage(result: EventList) {
        prevPage = result
        apiEvents.addAll(result.results.filterNotNull())
        // The page is stored locally first so the re-read below already includes it.
        roverData.storeEvents(conversationLiveData.value, result.results.filterNotNull())
        readDbEvents()
        val urls = mutableSetOf<String>()
        // The lookup set is rebuilt from every loaded page, holding both event urls and their
        // content urls.
        apiEvents.forEach { e: Event<*> ->
            (e.content as? ModelBase)?.let {
                urls.add(it.url)
            }
            urls.add(e.url)
        }
        apiEventUrls = urls
    }

    private fun listenForInTransitEvents() {
        conversationLiveData.convUrl?.let { convUrl ->
            messageInTransitReceiver
                    .registerForInTransitMessageEvents(convUrl, object : MessageInTransitStatusReceiverWrapper.InTransitListener {
                        // These callbacks do not change the shown state.
                        override fun onSuccessBeforeCommit(messageId: String) = Unit
                        override fun onSuccess(messageId: String) {
                            inTransitState[messageId] = PendingMessageStateTracker.State.SUCCESS
                            updateInTransitEvents()
                        }

                        override fun failNoNetwork(messageId: String) {
                            inTransitState[messageId] = PendingMessageStateTracker.State.FAILED
                            updateInTransitEvents()
                        }

                        override fun fail(messageId: String) {
                            inTransitState[messageId] = PendingMessageStateTracker.State.FAILED
                            updateInTransitEvents()
                        }

                        override fun onStarted(messageId: String) {
                            inTransitState[messageId] = PendingMessageStateTracker.State.IN_PROGRESS
                            updateInTransitEvents()
                        }

                        override fun progress(messageId: String, progress: Int) = Unit
                        override fun fileProgress(messageId: String, progress: Int) = Unit
                    })
        }
    }

    private fun maybeInitLocalData() {
        if (active) {
            // Only before anything is loaded is the tracker asked for a pending message's state;
            // later, a message with no reported state counts as in progress.
            updateInTransitEvents(isInitial = dbEvents.isEmpty() && apiEvents.isEmpty())
        }
    }

    /**
     * Read events from database and post a value
     */
    private fun readDbEvents() {
        conversationLiveData?.value?.let {
            val singleThread = isSingleThread()
            var events = roverData.getAllLocalConversationEvents(it.url)

            dbEvents = events.filter {
                // With the experiment off every db event is kept; with it on only system messages
                // are.
                !singleThread || singleThread && it.isSystemMessage()
            }
            updateCombinedList()
        }
    }

    /**
     * Add listener to network change for better retrying
     */
    private fun subscribeNetworkChangeListener()
    {
        // Clearing the error on each activation lets loading retry after the screen returns.
        apiError = null
        networkListener = object : NetworkConnection.OnNetworkConnectionChange {
            override fun networkConnectionChanged(connection: NetworkConnection, connected: Boolean) {
                // User gained back network, let them retry.
                if (connected) {
                    // A reconnect clears the error so the next maybeLoadMore can try again.
                    apiError = null
                }
            }
        }
        networkConnection.addListener(networkListener)
    }

    /**
     * Stop tracking all in transits
     */
    private fun unlistenForPendingEvents() {
        messageInTransitReceiver.unregister()
    }

    /**
     * Stop listening for network changes
     */
    private fun unsubscribeNetworkChangeListener()
    {
        networkConnection.removeListener(networkListener)
    }

    /**
     * Update the combined list of events by:
     * 1. Adding in transit events
     * 1. Adding db events that are not in the api
     * 1. Adding all api events
     */
    private fun updateCombinedList() {
        // The posted list follows insertion order.
        var updatedList = ArrayList<Event<*>>()

        updatedList.addAll(inTransitEvents)

        dbEvents.forEach {
            // A db event is kept only while neither it nor its content was returned by the api, so
            // api copies replace local ones.
            if (!apiEventUrls.contains(it.url)) {
                updatedList.add(it)
            }
        }

        updatedList.addAll(apiEvents)

        // postValue is used because this runs on background executor continuations as well as the
        // main thread.
        postValue(updatedList.toList())
    }

    private fun updateInTransitEvents(isInitial: Boolean = false) {
        conversationLiveData?.value?.let {
            val me = apiKey.get()
            val messages = roverData.getPendingMessages(it.url)
            val events = mutableListOf<Event<*>>()
            if (messages != null) {
                for (pendingMessage in messages) {
                    // 1. Status
                    val state = inTransitState[pendingMessage.url] ?:
                            if (isInitial) {
                                pendingMessageStateTracker.getState(pendingMessage)
                            } else {
                                PendingMessageStateTracker.State.IN_PROGRESS
                            }
                    // 2. Text
                    if (pendingMessage.content?.trim { it <= ' ' }?.isNotEmpty() == true) {
                        events.add(LocalEvent(
                                url = pendingMessage.url + "content",
                                contentType = EventContentType.MESSAGE,
                                state = state,
                                createdAt = pendingMessage.created,
                                content = Message().apply {
                                    conversation = it.url
                                    content = pendingMessage.content
                                    recipient = pendingMessage.conversation.getOther(me)?.url
                                    sender = me.person
                                    sent = pendingMessage.created
                                    read = true
                                },
                                messageUrl = pendingMessage.url
                        ))
                    }
                    // 3. Images
                    pendingMessage.images.forEach { uri ->
                        events.add(LocalEvent(
                                url = uri,
                                contentType = EventContentType.IMAGE,
                                state = state,
                                createdAt = pendingMessage.created,
                                content = ImageContent().apply {
                                    // The local image uri serves as the image url
                                    image = ImageInfo(uri)
                                    sender = me.person
                                },
                                messageUrl = pendingMessage.url
                        ))
                    }
                    // 4. Video
                    if (!Strings.isNullOrEmpty(pendingMessage.video)) {
                        val virtualVideoUri = pendingMessage.url + "video"
                        events.add(LocalEvent(
                                url = virtualVideoUri,
                                state = state,
                                contentType = EventContentType.VIDEO,
                                createdAt = pendingMessage.created,
                                messageUrl = pendingMessage.url,
                                content = VideoInfo().apply{
                                    thumbnail_url = pendingMessage.video
                                    content_object_url = virtualVideoUri
                                    uploaded_by = me.person
                                    status = VideoStatus.PROCESSING
                                }
                        ))
                    }
                }
            }
            // In single-thread mode no in transit events are shown
            inTransitEvents = if (isSingleThread()) {
                // Pending messages are still read, but none are shown in single-thread mode.
                listOf()
            } else {
                events
            }
            readDbEvents()
            updateCombinedList()
        }
    }

    /**
     * @return TRUE when the api contains the last explicit page in the cursored list
     */
    val isFullyLoaded: Boolean
        get() = apiError == null && prevPage != null && prevPage!!.next == null && !isLoading

    /**
     * @return TRUE if we are currently loading a page marker. This does not include the db/in transit cache
     */
    val isLoading: Boolean get() = currentTask != null

    /**
     * Allows for call of the implicit load more mechanism in the paged list
     */
    fun maybeLoadMore() {
        // Only one page load runs at a time, and after an error no load starts until the error is
        // cleared by a network reconnect or by the next activation.
        if (currentTask != null || apiError != null) return
        val newTask =
            if (prevPage == null) {
                // With no events url yet, no task is created and nothing changes; the first page
                // is tried again on a later call.
                val id = conversationLiveData.value?.urls?.events
                id?.let {
                    client.getConversationEventList(id, EventList.PAGE_SIZE(), isSingleThread())
                            .toAsyncTask(RoverExecutors.BACKGROUND_EXECUTOR())
                }
            } else if (!isFullyLoaded) {
                prevPage?.let {
                    client.getNextPageEventList(it.next)
                            .toAsyncTask(RoverExecutors.BACKGROUND_EXECUTOR())
                }
            }
            else {
                null
            }

        Tasks.forCanceled<Unit>()
        // currentTask is set before the continuation is attached; isLoading reads true until that
        // continuation clears it.
        currentTask = newTask
        newTask?.continueWith<EventList>(Continuation<EventList, EventList> {
            // A refresh of page one clears currentTask, so a page load started before it no longer
            // matches here; its result is dropped instead of being appended after the reset list.
            if (currentTask == newTask) {
                currentTask = null
                if (it.isFaulted) {
                    apiError = it.error
                } else {
                    addPage(it.result)
                }
                updateCombinedList()
            }
            it.result
        }, RoverExecutors.BACKGROUND_EXECUTOR())
    }

    override fun onActive() {
        super.onActive()
        handleOnActive()
    }

    @VisibleForTesting
    internal fun handleOnActive() {
        active = true
        maybeInitLocalData()
        listenForInTransitEvents()
        subscribeNetworkChangeListener()
        pushBR.listen(pushListener)
    }

    @VisibleForTesting
    internal fun handleOnInactive() {
        active = false
        unlistenForPendingEvents()
        unsubscribeNetworkChangeListener()
        pushBR.unlisten(pushListener)
        // Current subscribers are told this activation ended; a fresh subject carries the
        // notifications after the next activation.
        pushUpdate.onComplete()
        pushUpdate = PublishSubject.create()
    }

    override fun onInactive() {
        super.onInactive()
        handleOnInactive()
    }

    /**
     * Refresh page one. When it holds unknown events, reset the api events to this page
     */
    fun refreshPageOne() {
        conversationLiveData.value?.let {
            client.getConversationEventList(it.urls.events, EventList.PAGE_SIZE(), isSingleThread()).toAsyncTask(RoverExecutors.BACKGROUND_EXECUTOR())
                    .continueWith(Continuation<EventList, EventList> {
                        if (!it.isFaulted) {
                            // A rebuild happens when any page-one event url is unknown.
                            var forceUpdate = false

                            // we could optimize by keeping a list and checking if the order is the same. 
                            it.result.results.forEach {
                                if (!apiEventUrls.contains(it.url)) {
                                    forceUpdate = true
                                }
                            }

                            if (forceUpdate) {
                                // Detaching the running load makes its completion skip the
                                // identity check in maybeLoadMore, so no older page is mixed into
                                // the fresh first page.
                                currentTask = null
                                // Reset paging to this page.
                                prevPage = null
                                apiEvents.clear()
                                apiEventUrls = mutableSetOf()
                                addPage(it.result)
                                updateCombinedList()
                                pushUpdate.onNext(Unit)
                            }
                        }
                        it.result
                    }, RoverExecutors.BACKGROUND_EXECUTOR())

        }
    }
}
