/*
 * Fetches a message thread from the messaging client and turns its events into presentation items,
 * storing the contact and each event locally along the way. If the fetch or mapping fails, the
 * page is rebuilt from the local store with no next link. In both paths, pending messages whose
 * first local event is still in progress are appended after the thread's events. The other calls
 * pass straight through to the client.
 */
package com.eltatra.android.messaging.thread

import com.eltatra.android.RoverData
import com.eltatra.android.config.Config
import com.eltatra.android.config.FeatureFlag
import com.eltatra.android.messaging.MessageLocalEvent
import com.eltatra.android.messaging.pending.PendingMessageStateTracker
import com.eltatra.android.ui.messaging.presentation.EmptyMessagePresentation
import com.eltatra.android.ui.messaging.presentation.MessageEventPresentation
import com.eltatra.android.ui.messaging.presentation.MessageThreadPresentation
import com.eltatra.android.utils.date.DisplayFormat
import com.eltatra.android.utils.date.Relative
import com.eltatra.android.utils.date.UIDates
import com.eltatra.api.messaging.Message
import com.eltatra.api.messaging.MessagingClient
import com.eltatra.api.messaging.PostMessageResponse
import com.eltatra.api.messaging.PostVideoResponse
import com.eltatra.api.messaging.Video
import com.eltatra.api.models.conversation.EventContentType
import com.eltatra.api.models.messaging.Contact
import com.eltatra.api.models.messaging.MessageEvent
import com.eltatra.api.models.messaging.MessageThread
import com.eltatra.api.models.messaging.PendingMessageV2
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.Function
import javax.inject.Inject
import retrofit2.Response

class MessagingRepository @Inject constructor(
        private val client: MessagingClient,
        private val uiDates: UIDates,
        private val config: Config,
        private val roverData: RoverData) {

    /**
     * Recomputed from the local store on every read. It keeps pending messages whose first event
     * is a local event in the IN_PROGRESS state, and drops those with a null or empty event list.
     */
    private val pendingMessagesInProgress: List<PendingMessageV2>
        get() = roverData.allPendingMessagesV2.filter { pm ->
            pm.events?.isNotEmpty() ?: false && pm.events!!.first() is MessageLocalEvent<*> && ((pm.events!!.first() as MessageLocalEvent<*>).pendingState == PendingMessageStateTracker.State.IN_PROGRESS)
        }

    val isMessageSendingDebug: Boolean
        get() = config.isEnabled(FeatureFlag.MESSAGE_SENDING_DEBUG)

    val isProvider: Boolean
        get() = roverData.apiKey.isProviderMode

    /**
     * Used as the timestamp label for every presentation item, whether shown or placeholder.
     */
    private fun getEventTimestamp(event: MessageEvent<*>): String = uiDates.format(event.sentDate, DisplayFormat.DateShortWithTime, Relative.YesTodayTom)

    private fun toMessageThreadPresentation(messageEvent: MessageEvent<*>, contact: Contact?): MessageThreadPresentation {
        // Only these content types are rendered as messages; anything else gets an empty placeholder
        return when (messageEvent.content_type.typeId) {
            EventContentType.MESSAGE_TYPE,
            EventContentType.IMAGE_TYPE,
            EventContentType.VIDEO_TYPE,
            EventContentType.MESSAGE_V2_TYPE -> MessageEventPresentation(messageEvent, contact, getEventTimestamp(messageEvent), roverData.self, config.isEnabled(FeatureFlag.MESSAGE_SENDING_DEBUG))
            else -> EmptyMessagePresentation(messageEvent, contact, getEventTimestamp(messageEvent), roverData.self, config.isEnabled(FeatureFlag.MESSAGE_SENDING_DEBUG))
        }
    }

    /**
     * The list is computed when this method is called, not when the Single is subscribed, because
     * Single.just wraps an already computed value.
     */
    fun getAllPendingMessages(): Single<List<PendingMessageV2>> = Single.just(pendingMessagesInProgress)

    fun markThreadAsRead(url: String): Completable = client.markThreadAsRead(url)

    fun postMessage(personUrl: String, message: Message): Single<Response<PostMessageResponse>> = client.postMessage(personUrl, message)

    fun postVideo(personUrl: String, video: Video): Single<Response<PostVideoResponse>> = client.postVideo(personUrl, video)

    fun refresh(messageUrl: String): Single<MessageThreadPagedData> {
        return client.getMessageThread(messageUrl)
                .map(object : Function<MessageThread, MessageThreadPagedData> {
                    override fun apply(messageThread: MessageThread): MessageThreadPagedData {
                        if (messageThread.contact != null) {
                            roverData.storeContact(messageThread.contact)
                        }
                        for (event in messageThread.results) {
                            // Stamps each event with the requested URL before it is stored.
                            event.personUrl = messageUrl
                            roverData.storeMessageEvent(event)
                        }
                        val data: MutableList<MessageThreadPresentation> = mutableListOf()

                        data.addAll(messageThread.results.map { toMessageThreadPresentation(it, messageThread.contact) })
                        // Pending items follow the thread's items. Casting the first event without
                        // a check relies on the pendingMessagesInProgress filter, which admits
                        // only MessageLocalEvent first events.
                        data.addAll(pendingMessagesInProgress.map { toMessageThreadPresentation(it.events?.get(0) as MessageLocalEvent<*>, messageThread.contact) })

                        return MessageThreadPagedData(data, messageThread.contact, roverData.self, messageThread.next)
                    }
                }).onErrorReturn(object : Function<Throwable, MessageThreadPagedData> {
                    override fun apply(throwable: Throwable): MessageThreadPagedData {
                        // The contact key is the URL with messages/ removed; for example,
                        // a/b/messages/ becomes a/b/.
                        val contact = roverData.getContact(messageUrl.replace("messages/", ""))
                        val messages = roverData.getAllLocalMessageEvents(messageUrl)

                        val data: MutableList<MessageThreadPresentation> = mutableListOf()

                        data.addAll(messages.map { toMessageThreadPresentation(it, contact) })
                        data.addAll(pendingMessagesInProgress.map { toMessageThreadPresentation(it.events?.get(0) as MessageLocalEvent<*>, contact) })

                        // next is null in the locally built page.
                        return MessageThreadPagedData(data, contact, roverData.self, null)
                    }
                })
    }
}
