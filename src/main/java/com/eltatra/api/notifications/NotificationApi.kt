/*
 * Declares the Retrofit endpoints for notifications. Each call returns an RxJava Single or
 * Completable, so the HTTP request runs only when it is subscribed.
 */
package com.eltatra.api.notifications

import com.eltatra.api.models.Notification
import com.eltatra.api.models.Notifications
import com.eltatra.api.responses.PagedResponse
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Query
import retrofit2.http.Url

interface NotificationApi {
    @PATCH
    fun dismissNotification(
        @Url url: String,
        @Body body: DismissNotificationBody
    ): Completable

    /**
     * Uses a fixed path, and the result arrives wrapped in a paged response.
     */
    @GET("/api/v6/announcements/global/mobile/")
    fun getGlobalNotification(): Single<PagedResponse<Notification>>

    /**
     * Sends pageSize as the page_size query parameter.
     */
    @GET("/api/v6/announcements/notifications/")
    fun getNotifications(@Query("page_size") pageSize: Int): Single<Notifications>

    @PATCH
    fun markAsRead(
        @Url url: String,
        @Body body: MarkAsReadBody
    ): Completable
}
