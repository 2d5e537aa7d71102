/*
 * Shows the user's notifications in a pull-to-refresh list, with an empty-state view when there
 * are none. The injected NotificationPresenter owns the data: the fragment observes its live list,
 * reloads it on every resume and swipe, and renders each emission by switching between the list
 * and the empty view. Row clicks come back through NotificationListListener and open the
 * notification's action as a deep link. The adapter shares the presenter, disposables and
 * schedulers, so rows can act on notifications themselves.
 */
package com.eltatra.android.ui.notification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.eltatra.android.R
import com.eltatra.android.RoverApplication
import com.eltatra.android.deeplink.DeepLinkLauncher
import com.eltatra.android.tracking.AnalyticEvent
import com.eltatra.android.ui.app.RoverFragment
import com.eltatra.android.ui.inbox.v1.RoverEmptyView
import com.eltatra.api.models.Notification
import javax.inject.Inject

/**
 * The fragment responsible for displaying the user's notifications.
 */
internal class NotificationCenterFragment : RoverFragment(), NotificationListListener {

    companion object {
        /**
         * Argument key checked only for presence; its value is never read.
         */
        const val HOME_AS_BACK = "setHomeAsBack"
    }

    @Inject
    lateinit var deepLinkLaucnher: DeepLinkLauncher

    @Inject
    lateinit var notificationPresenter: NotificationPresenter

    private val notificationAdapter = NotificationCenterAdapter()

    /**
     * Renders one emission: stops the swipe spinner and the loading animation started in
     * onViewCreated, then shows the empty view for an empty list or the list otherwise. An empty
     * list leaves the adapter untouched; only a non-empty list reaches addNotifications.
     */
    private fun handleNotificationData(notifications: List<Notification>) {
        requireView().findViewById<SwipeRefreshLayout>(
                R.id.notification_swipe_refresh)
                .isRefreshing = false
        requireView().findViewById<RoverEmptyView>(R.id.empty_notifications).animateLoading(false, false)

        if (notifications.isEmpty()) {
            this.requireView().findViewById<RoverEmptyView>(R.id.empty_notifications).visibility = View.VISIBLE
            this.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.notification_recycler_view).visibility = View.GONE
        } else {
            this.requireView().findViewById<com.eltatra.android.ui.inbox.v1.RoverEmptyView>(R.id.empty_notifications).visibility = View.GONE
            this.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.notification_recycler_view).visibility = View.VISIBLE

            notificationAdapter.addNotifications(notifications)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Must run before the adapter setup below reads notificationPresenter, or the lateinit
        // access throws.
        RoverApplication.component(activity).inject(this)
        val view = addActionBar(inflater.inflate(R.layout.fragment_notification_center, container, false))

        toolbar = view.findViewById<Toolbar>(R.id.action_bar).apply { setTitle(R.string.notifications_center) }

        notificationAdapter.apply {
            listener = this@NotificationCenterFragment
            presenter = notificationPresenter
            compositeDisposable = this@NotificationCenterFragment.compositeDisposable
            schedulers = roverSchedulers
        }

        if (arguments?.containsKey(NotificationCenterFragment.HOME_AS_BACK) == true) {
            setHomeAsBack()
        }

        // Bound to viewLifecycleOwner: LiveData delivers only once that owner is started, after
        // onViewCreated has set up the views, and stops when the view is destroyed, so the
        // requireView calls in handleNotificationData have a view.
        with(notificationPresenter.getLiveNotificationData()) {
            observe(viewLifecycleOwner, Observer {
                it?.run { handleNotificationData(this) }
            })
        }

        return view
    }

    /**
     * Does nothing when detached (no context) or when the notification has no action; otherwise
     * the analytic event is sent before the deep link opens.
     */
    override fun onNotificationClicked(notification: Notification) {
        context?.apply {
            notification.action?.run {
                AnalyticEvent(AnalyticEvent.Type.NotificationClicked)
                        .putExtra("notificationUrl", notification.url)
                        .send()
                deepLinkLaucnher.launch(this@apply, this@run)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Uses the unthrottled path, so every resume reloads even inside the presenter's
        // ten-minute refresh window.
        notificationPresenter.forceRefresh()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The spinner is cleared when the presenter posts a non-null list, including the list
        // re-posted after a failed load.
        requireView().findViewById<SwipeRefreshLayout>(R.id.notification_swipe_refresh).setColorSchemeResources(R.color.green_600)
        requireView().findViewById<SwipeRefreshLayout>(R.id.notification_swipe_refresh).setOnRefreshListener {
            notificationPresenter.forceRefresh()
        }

        requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.notification_recycler_view).layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context)
        requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.notification_recycler_view).adapter = notificationAdapter
        requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.notification_recycler_view).addItemDecoration(
                androidx.recyclerview.widget.DividerItemDecoration(context, androidx.recyclerview.widget.DividerItemDecoration.VERTICAL)
        )
        // The empty view stays in its loading state until the first emission reaches
        // handleNotificationData.
        requireView().findViewById<com.eltatra.android.ui.inbox.v1.RoverEmptyView>(R.id.empty_notifications).animateLoading(true, false)
        requireView().findViewById<com.eltatra.android.ui.inbox.v1.RoverEmptyView>(R.id.empty_notifications).setText(R.string.notifications_empty_title, R.string.notifications_empty_message)
        requireView().findViewById<com.eltatra.android.ui.inbox.v1.RoverEmptyView>(R.id.empty_notifications).setImage(R.drawable.ic_empty_notifications)
    }

    override fun updateAnalyticsValues() {
        screenName = "notifications"
        pageCategory = "inbox"
    }

}
