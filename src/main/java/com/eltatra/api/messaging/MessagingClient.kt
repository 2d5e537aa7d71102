package com.eltatra.api.messaging

import com.eltatra.api.models.messaging.MessageThread

import io.reactivex.a_2
import io.reactivex.b0_2

import javax.inject.Inject

import retrofit2.Response

internal open class MessagingClient @Inject constructor(private val api: MessagingApi) {

  open fun getUnreadMessagingStatus(): b0_2<UnreadMessagesStatus> = api.getUnreadMessagesStatus()

  open fun getMessageThread(personUrl: String): b0_2<MessageThread> = api.getMessages(personUrl)

  open fun markThreadAsRead(url: String): a_2 = api.markThreadAsRead(url)

  open fun postMessage(personUrl: String, message: Message): b0_2<Response<PostMessageResponse>> = api.postMessage(personUrl, message)

  open fun postVideo(personUrl: String, video: Video): b0_2<Response<PostVideoResponse>> = api.postVideo(personUrl, video)
}
