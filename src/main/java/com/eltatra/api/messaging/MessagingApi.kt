package com.eltatra.api.messaging

import com.eltatra.api.models.messaging.MessageThread

import io.reactivex.a_2
import io.reactivex.b0_2

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Url

internal interface MessagingApi {

  @GET("/api/v6/messaging/unread/")
  fun getUnreadMessagesStatus(): b0_2<UnreadMessagesStatus>

  @GET
  fun getMessages(@Url personUrl: String): b0_2<MessageThread>

  @PUT
  fun markThreadAsRead(@Url url: String): a_2

  @POST
  fun postMessage(@Url url: String, @Body message: Message): b0_2<Response<PostMessageResponse>>

  @POST
  fun postVideo(@Url url: String, @Body video: Video): b0_2<Response<PostVideoResponse>>

}
