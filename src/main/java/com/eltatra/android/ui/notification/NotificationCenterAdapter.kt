/*
 * Shows notifications in a RecyclerView through a SortedList that keeps them ordered and tells the
 * adapter about every change. Callers feed items through addNotifications, which drops dismissed
 * ones. Binding a row sends a one-time viewed event, asks the presenter to mark unread items as
 * read, and wires the dismiss icon so the row leaves the list only after the presenter succeeds.
 * The presenter, schedulers and compositeDisposable are lateinit and must be set before the first
 * bind. Every subscription is observed on the main thread and added to compositeDisposable.
 */
package com.eltatra.android.ui.notification

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SortedList
import androidx.recyclerview.widget.SortedListAdapterCallback

import com.eltatra.android.R
import com.eltatra.android.tracking.AnalyticEvent
import com.eltatra.android.ui.widgets.IconView
import com.eltatra.android.utils.rx.RoverSchedulers
import com.eltatra.android.utils.rx.disposeBy
import com.eltatra.api.LogManager
import com.eltatra.api.models.Notification

import io.reactivex.disposables.CompositeDisposable

internal class NotificationCenterAdapter : RecyclerView.Adapter<NotificationViewHolder>() {

    lateinit var compositeDisposable: CompositeDisposable

    lateinit var presenter: NotificationPresenter

    lateinit var schedulers: RoverSchedulers

    /**
     * Rows are matched by url. Items whose isDismissible is true sort after those where it is
     * false or null, so a dismissible A and a non-dismissible B give compare(A, B) = 1 and B comes
     * first. Two items in the same group compare as 0.
     */
    internal val displayedItems = SortedList(Notification::class.java, object : SortedListAdapterCallback<Notification>(this) {
        override fun areItemsTheSame(item1: Notification?, item2: Notification?): Boolean = item1?.url == item2?.url

        override fun compare(o1: Notification?, o2: Notification?): Int {
            fun Notification?.isUnread(): Boolean = this?.isDismissible?.equals(true) ?: false
            val o1Unread = o1.isUnread()
            val o2Unread = o2.isUnread()
            return when {
                o1Unread == o2Unread -> 0
                o1Unread && !o2Unread -> 1
                else -> -1
            }
        }

        override fun areContentsTheSame(oldItem: Notification?, newItem: Notification?): Boolean = oldItem == newItem
    })

    private fun logEvent(description: String, error: Throwable? = null) {
        LogManager.Remote.send("notification", error, "eventDescription", description)
    }

    var listener: NotificationListListener? = null

    fun addNotifications(notifications: List<Notification>) {
        val mutableNotifications = notifications.toMutableList()
        // Filtering a copy leaves the caller's list unchanged, and no item with isDismissed set is
        // ever added.
        mutableNotifications.removeAll { it.isDismissed }
        displayedItems.addAll(mutableNotifications)
    }

    override fun getItemCount() = displayedItems.size()

    /**
     * Keyed by Notification equality, so rebinding a row while scrolling never sends a second
     * viewed event for the same notification.
     */
    private val viewedNotifications = mutableSetOf<Notification>()

    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        val item = displayedItems[position]
        if (!viewedNotifications.contains(item)) {
            AnalyticEvent(AnalyticEvent.Type.NotificationViewed)
                    .putExtra(EXTRA_NOTIFICATION_URL, item.url)
                    .send()
            viewedNotifications.add(item)
        }
        // This runs on every bind of an item whose isRead is false. Success and failure are only
        // logged and change nothing on screen.
        if (!item.isRead) {
            presenter.markAsRead(item.url)
                    .observeOn(schedulers.mainThread())
                    .subscribe({ logEvent("Mark notification as read success") }, { logEvent("Mark notification as read failure", it) })
                    .disposeBy(compositeDisposable)
        }
        val view = holder.itemView
        // The click listener set in onCreateViewHolder has no position, so it reads the bound
        // notification back from this tag.
        view.tag = item
        (view as NotificationListItem).bind(item)
        view.findViewById<IconView>(R.id.list_item_dismiss).setOnClickListener {
            AnalyticEvent(AnalyticEvent.Type.NotificationDismissed).putExtra(EXTRA_NOTIFICATION_URL, item.url).send()
            // On failure the row stays in the list and only the error is logged.
            presenter.dismissNotification(item.url)
                    .observeOn(schedulers.mainThread())
                    .subscribe({
                        displayedItems.remove(item)
                        logEvent("Dismiss notification success")
                    }, { logEvent("Dismiss notification failure", it) })
                    .disposeBy(compositeDisposable)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.createNotificationListItem(parent)
        // Clicks are ignored while listener is null.
        view.setOnClickListener { listener?.onNotificationClicked((it.tag as Notification)) }
        return NotificationViewHolder(view)
    }

    companion object {
        private const val EXTRA_NOTIFICATION_URL = "notificationUrl"
    }
}
