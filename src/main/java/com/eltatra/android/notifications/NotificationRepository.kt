/*
 * Exposes the injected notification client's calls unchanged, adding only a client-side filter
 * that keeps unread notifications.
 */
package com.eltatra.android.notifications

import com.eltatra.api.models.Notification
import com.eltatra.api.notifications.NotificationClient
import io.reactivex.Single
import javax.inject.Inject

class NotificationRepository @Inject constructor(val client: NotificationClient) {

    fun getGlobalNotification() = client.getGlobalNotification()

    fun markAsRead(url: String) = client.markAsRead(url)

    fun getNotifications(size: Int = 30): Single<List<Notification>> = client.getNotifications(size)

    fun dismissNotification(url: String) = client.dismissNotification(url)

    /**
     * Fetches with the client's default size and filters afterwards, so fewer notifications than
     * that size may come back.
     */
    fun getUnreadNotifications() = client.getNotifications()
            .map {
                it.filterNot { it.isRead }
            }

}
