/*
 * Holds the on-device notification list as LiveData and keeps it in step with
 * NotificationRepository. Each successful load formats every item's display date, posts the list
 * and stores it in RoverData, which also seeds the list at construction. Dismissals and
 * mark-as-read calls go to the repository and reload when they finish, with dismissals queued
 * behind one still pending. refresh() is the throttled Refresher entry point; forceRefresh()
 * always reloads.
 */
package com.eltatra.android.ui.notification

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.MutableLiveData
import bolts.Continuation
import bolts.Task
import com.eltatra.android.RoverData
import com.eltatra.android.api.refresh.Refresher
import com.eltatra.android.config.Config
import com.eltatra.android.notifications.NotificationRepository
import com.eltatra.android.utils.date.DisplayFormat
import com.eltatra.android.utils.date.UIDates
import com.eltatra.api.async.RoverExecutors
import com.eltatra.api.models.Notification
import com.eltatra.utils.toAsyncTask
import io.reactivex.Completable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Simple presenter for handling notifications stored on-device and the administrative tasks around
 * the display of notifications to the user.
 */
@Singleton
class NotificationPresenter @Inject constructor(private val config: Config,
                                                private val notificationRepository: NotificationRepository,
                                                private val roverData: RoverData, private val uiDates: UIDates) : Refresher {

    private var notificationData = MutableLiveData<List<Notification>>()


    init {
        roverData.notifications.forEach { createCreatedDisplayString(it) }
        // postValue hands the list to the main thread later, so getUnreadCount sees no value until
        // delivery.
        notificationData.postValue(roverData.notifications)
    }

    private fun createCreatedDisplayString(notification: Notification) {
        notification.createdDisplayString = uiDates.format(notification.createdAtLongDate,
                DisplayFormat.DateLong)
    }

    @VisibleForTesting
    private fun refreshIfNeeded(): Task<Void> {

        // Loads on the background executor. On failure the current value is posted again so
        // observers still get an emission, letting the fragment stop its spinner.
        val heartbeats = notificationRepository.getNotifications().toAsyncTask(RoverExecutors.BACKGROUND_EXECUTOR()).continueWith<Void>(Continuation<List<Notification>, Void>{ task ->
            if (!task.isFaulted) {
                task.result.forEach { createCreatedDisplayString(it) }
                notificationData.postValue(task.result)
                roverData.storeNotifications(task.result)
            } else {
                notificationData.postValue(notificationData.value)
            }
            null
        }, RoverExecutors.BACKGROUND_EXECUTOR())
        return heartbeats
    }

    var currentDismissTask: Completable? = null

    /**
     * With a dismissal pending, the new repository call is deferred until the earlier Completable
     * completes. The chain is stored at once, before subscription, so a call made meanwhile queues
     * behind it; when it finishes the slot is cleared and the list reloaded.
     */
    fun dismissNotification(url: String): Completable {
        var task: Completable? = null
        // Chain onto a dismissal that is still pending, if any
        currentDismissTask?.let {

            task = it.andThen(Completable.defer { notificationRepository.dismissNotification(url) })?.doFinally {
                currentDismissTask = null
                refreshIfNeeded()
            }
        }

        if (task == null) {

            task = notificationRepository.dismissNotification(url).doFinally {
                refreshIfNeeded()
                currentDismissTask = null
            }
        }

        currentDismissTask = task
        return task as Completable
    }

    fun forceRefresh() {
        refreshIfNeeded()
    }


    fun getLiveNotificationData(): MutableLiveData<List<Notification>> {
        return notificationData
    }

    fun getUnreadCount(): Int {
        // Counts unread items in the last delivered list; 0 before any delivery.
        return notificationData.value?.filter { !it.isRead }?.count() ?: 0
    }

    fun markAsRead(url: String): Completable {
        return notificationRepository.markAsRead(url).doFinally {
            refreshIfNeeded()
        }
    }

    override fun refresh(): Task<Void> {
        // E.g. an update 4 minutes earlier gives 240000 ms < 600000 ms, so an already-completed
        // task returns without loading.
        return if ((System.currentTimeMillis() - config.lastRemoteUpdateTime < MIN_TIME_BETWEEN_REFRESHES)) {
            Task.forResult(null)
        } else {
            refreshIfNeeded()
        }
    }

    companion object {
        val MIN_TIME_BETWEEN_REFRESHES: Long = TimeUnit.MINUTES.toMillis(10)
    }
}
