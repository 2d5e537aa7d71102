/*
 * Wraps NotificationApi so that callers pass only a URL or a size. The request bodies are built
 * here with their default flags, and the notification list is taken out of its envelope.
 */
package com.eltatra.api.notifications

import com.eltatra.api.models.Notification
import com.eltatra.api.responses.PagedResponse
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

open class NotificationClient @Inject constructor(
    val api: NotificationApi
) {
    fun dismissNotification(url: String): Completable = api.dismissNotification(url, body = DismissNotificationBody())

    fun getGlobalNotification(): Single<PagedResponse<Notification>> = api.getGlobalNotification()

    /**
     * The default size of 30 becomes page_size, and map returns only results.
     */
    fun getNotifications(size: Int = 30): Single<List<Notification>> =
        api.getNotifications(size).map { it.results }

    fun markAsRead(url: String): Completable = api.markAsRead(url, MarkAsReadBody())
}
