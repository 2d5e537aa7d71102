/*
 * Shows the today dashboard list. It injects a presenter and an event handler, observes the
 * presenter's live data of today items and passes each list to a RecyclerView adapter. If the
 * fragment was created with a conversation url, the first emission that carries that argument
 * looks for the matching item, fires its CTA and removes the argument. Pull-to-refresh subscribes
 * to the presenter's refresh and stops the spinner when it ends. When the view is rebuilt, the
 * presenter's current value is pushed into the new adapter straight away.
 */
package com.eltatra.android.ui.dashboard.today

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.eltatra.android.R
import com.eltatra.android.ui.app.RoverFragment
import com.eltatra.android.ui.dashboard.DashboardActivityComponent
import com.eltatra.android.ui.dashboard.v2.SDVEvent
import com.eltatra.android.ui.dashboard.v2.SDVScreen
import com.eltatra.android.ui.home.NavBarActivity
import com.eltatra.android.ui.widgets.InfoCardViewPresentation
import com.eltatra.android.utils.rx.disposeBy
import com.eltatra.api.LogManager
import com.eltatra.api.dates.LongDate
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.fragment_today_dashboard.*
import javax.inject.Inject

class TodayDashboardFragment : RoverFragment() {

    /**
     * Callbacks for list interactions. DashboardActivityModule supplies this by looking up the
     * fragment tagged "DashboardFragment".
     */
    interface EventHandler {
        fun handleCtaClick(todayItem: TodayItemPresentation)
        fun adHocClicked()
        fun itemSelected(todayItemPresentation: TodayItemPresentation)
    }

    companion object {
        private const val CONVERSATION_TO_START:String = "conversationurlToStart"
        /**
         * This will need to handover information about the conversationUrl
         * to auto-open the conversation screen for a particular conversation
         *
         */
        fun newInstance(conversationUrlToStart:String?):TodayDashboardFragment{
            val args = Bundle()
            args.putString(CONVERSATION_TO_START, conversationUrlToStart)
            val fragment = TodayDashboardFragment()
            fragment.arguments = args
            return fragment
        }
    }

    @Inject
    lateinit var todayDashboardPresenter: TodayDashboardPresenter
    @Inject
    lateinit var eventHandler: EventHandler

    @VisibleForTesting
    var adapter: TodayDashboardAdapter?= null

    private var refreshDisposable: Disposable? = null

    private var currentItems: List<RecyclerViewItem>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Hosts that are a NavBarActivity inject through their own component. Any other host must
        // expose DashboardActivityComponent.
        val activity = activity
        if (activity is NavBarActivity) {
            activity.component.inject(this)
        } else {
            getActivityComponent(DashboardActivityComponent::class.java).inject(this)
        }

        todayDashboardPresenter.getTodayItemPresentationLiveData().observe(this, Observer<List<TodayItemPresentation>> {
            todayItemPresentations ->
            val conversationTagToStart:String? = (arguments?.getString(CONVERSATION_TO_START))
            if (conversationTagToStart != null) {
                // Removed before the lookup, so if this emission holds no matching item, later
                // emissions will not try again.
                arguments?.remove(CONVERSATION_TO_START) // one-time auto-opening of convo screen
                val todayPresentationItem = todayItemPresentations?.find {
                    item -> item.conversationUrl == conversationTagToStart
                }
                if (todayPresentationItem != null) {
                    eventHandler.handleCtaClick(todayPresentationItem)
                }
            }
            handleTodayItems(todayItemPresentations)
        })
    }

    override fun updateAnalyticsValues() {
        val todayItems = todayDashboardPresenter.getTodayItemPresentationLiveData().value
        // Uses the live data's current value. Null counts as empty, giving "today-empty-list".
        screenName = if (todayItems.isNullOrEmpty()) "today-empty-list" else "today-list"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_today_dashboard, container, false)
    }

    override fun onDestroyView() {
        // Disposes any in-flight refresh before super tears down the view, so the refresh
        // callbacks no longer target the destroyed layout.
        refreshDisposable?.dispose()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Refresh
        today_swipe_refresh_layout.setColorSchemeResources(R.color.green_base)
        today_swipe_refresh_layout.setOnRefreshListener {
            // Disposes the previous refresh before starting a new one, so only one refresh
            // subscription is held at a time.
            refreshDisposable?.dispose()
            refreshDisposable = todayDashboardPresenter.refresh()
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally {
                        today_swipe_refresh_layout.isRefreshing = false
                    }
                    .subscribe({},{
                        // Errors are only logged remotely. Nothing is shown to the user.
                        LogManager.Remote.logUnhandledException(it)
                    })
        }

        val title = resources.getString(R.string.services_away_title)
        val ctaText = resources.getString(R.string.services_away_button)
        val ctaClickListener = View.OnClickListener {
            todayDashboardPresenter.sendSitterAwayAnalytics()
            // Added to the fragment's compositeDisposable so that this subscription is cleaned up
            // with it.
            todayDashboardPresenter.showCalendarSettings().subscribe().disposeBy(compositeDisposable)
        }

        val infoCard = InfoCardViewPresentation(R.drawable.ic_alert_caution, title, ctaText, ctaClickListener)
        // lastUpdate is a getter, so this reads the presenter's value at the moment the adapter is
        // built.
        adapter = TodayDashboardAdapter(uiDates, eventHandler, lastUpdate, infoCard, config)

        // Cleared so that view holders pooled for an earlier adapter are not reused with this new
        // one.
        todayRecyclerView.recycledViewPool.clear()
        todayRecyclerView.adapter = adapter

        todayRecyclerView.layoutManager = InconsistencyDetectedLinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        // The new adapter starts empty, so the presenter's latest list is applied now instead of
        // waiting for the next emission.
        handleTodayItems(todayDashboardPresenter.getTodayItemPresentationLiveData().value)

        todayDashboardPresenter.sendLog(SDVEvent.Screen(SDVScreen.DASHBOARD))
    }


    @VisibleForTesting
    fun handleTodayItems(todayItems: List<TodayItemPresentation>?) {
        // A null list leaves the previous items in place, but the spinner is still cleared below.
        todayItems?.let {
            this.currentItems = todayItems
            adapter?.updateItems(todayItems, lastUpdate, todayDashboardPresenter.shouldShowBookings(), areAllActiveServicesAway)
        }
        today_swipe_refresh_layout.isRefreshing = false
    }

    /**
     * Evaluated on each read, so every call to updateItems sees the presenter's current state.
     */
    private val areAllActiveServicesAway: Boolean
        get() = todayDashboardPresenter.getAreAllActiveServicesAway()

    private val lastUpdate: LongDate
        get() = todayDashboardPresenter.getLastUpdate()

}
