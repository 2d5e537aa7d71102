/*
 * Shows or removes the visit-in-progress notification whenever the stored active walks change.
 * startStopNotification subscribes to the DAO's stream on the IO scheduler and hands the
 * subscription to a listener built on the activity's lifecycle. Each emission logs a timestamp,
 * then passes one boolean to ActiveVisitNotificationManager. That boolean is true when either the
 * stream's list is non-empty or RoverData holds a pending visit that is active and not deletable.
 */
package com.eltatra.android.ui.servicedelivery

import androidx.fragment.app.FragmentActivity
import com.eltatra.android.RoverData
import com.eltatra.android.storage.room.ActiveVisitDao
import com.eltatra.android.ui.conversation.DisposableListener
import com.eltatra.android.utils.rx.RoverSchedulers
import com.eltatra.api.LogManager
import java.util.Date
import javax.inject.Inject

class ActiveVisitNotificationChecker @Inject constructor(
    private val activeVisitDao: ActiveVisitDao,
    private val roverData: RoverData,
    private val roverSchedulers: RoverSchedulers,
    private val log: LogManager.RemoteLoggerImpl,
    private val activity: FragmentActivity,
    private val notificationManager: ActiveVisitNotificationManager
) {

    private val disposableListener = DisposableListener(lifeCycle = activity.lifecycle)

    /**
     * True only if at least one pending visit is active and not deletable; an empty list returns
     * false at once.
     */
    private fun getHasActiveVisit(): Boolean = roverData.pendingVisits.run {
        if (isEmpty()) return false else if (any { it.isActive() && !it.isDeletable() }) return true else return false
    }

    fun startStopNotification() {
        disposableListener.addDisposable(
            activeVisitDao
                .getAllActiveWalks()
                .subscribeOn(roverSchedulers.io())
                .subscribe({
                    log.sendLog(
                        "ActiveVisitNotificationChecker.startStopService",
                        """{ "time"=${Date().time} }"""
                )
               // Either source is enough: an empty walk list still shows the notification while
               // such a pending visit exists.
               notificationManager.setupNotification(getHasActiveVisit() || it.isNotEmpty())
                }, {
                   log.logUnhandledException(it)
                })
        )
    }
}
