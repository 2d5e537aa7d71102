package com.eltatra.api.messaging

import com.eltatra.api.models.messaging.MessageThread

import io.reactivex.Completable
import io.reactivex.Single

import javax.inject.Inject

import retrofit2.Response

open class MessagingClient @Inject constructor(private val api: MessagingApi) {

  open fun getUnreadMessagingStatus(): Single<UnreadMessagesStatus> = api.getUnreadMessagesStatus()

  open fun getMessageThread(personUrl: String): Single<MessageThread> = api.getMessages(personUrl)

  open fun markThreadAsRead(url: String): Completable = api.markThreadAsRead(url)

  open fun postMessage(personUrl: String, message: Message): Single<Response<PostMessageResponse>> = api.postMessage(personUrl, message)

  open fun postVideo(personUrl: String, video: Video): Single<Response<PostVideoResponse>> = api.postVideo(personUrl, video)
}
