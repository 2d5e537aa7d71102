package com.eltatra.api.messaging

import com.eltatra.api.models.messaging.MessageThread

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Url

interface MessagingApi {

  @GET("/api/v6/messaging/unread/")
  fun getUnreadMessagesStatus(): Single<UnreadMessagesStatus>

  @GET
  fun getMessages(@Url personUrl: String): Single<MessageThread>

  @PUT
  fun markThreadAsRead(@Url url: String): Completable

  @POST
  fun postMessage(@Url url: String, @Body message: Message): Single<Response<PostMessageResponse>>

  @POST
  fun postVideo(@Url url: String, @Body video: Video): Single<Response<PostVideoResponse>>

}
