/*
 * Shows a sitter's list of available inquiries together with an assignment settings card, and
 * keeps both current through a presenter-driven interval while resumed and through
 * swipe-to-refresh. onViewCreated sets up the list, the selection stream and the refresh gesture.
 * onResume starts the interval, and each tick calls loadInquiries and
 * updateAssignmentSettingsCard. Each loader replaces its previous subscription in
 * compositeDisposable, so only the newest load of each kind stays alive. The card's yes/no
 * callbacks go back through the presenter to change availability, and all view-bound subscriptions
 * end in onDestroyView.
 */
package com.eltatra.android.ui.assignment.sitter.assignmentrequest

import android.app.ProgressDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.appbar.AppBarLayout
import com.eltatra.android.R
import com.eltatra.android.api.ClientHelper
import com.eltatra.android.injection.BaseRoverFragment
import com.eltatra.android.tracking.AnalyticEvent
import com.eltatra.android.ui.AsyncTaskWithDialog
import com.eltatra.android.ui.app.RoverFragmentHelper
import com.eltatra.android.ui.assignment.sitter.AssignmentSettingsCard
import com.eltatra.android.ui.assignment.sitter.SettingsState
import com.eltatra.android.ui.assignment.sitter.StateListener
import com.eltatra.android.ui.home.NavBarActivity
import com.eltatra.android.ui.inbox.v1.RoverEmptyView
import com.eltatra.android.ui.views.extension.isVisible
import com.eltatra.android.ui.views.extension.visible
import com.eltatra.android.utils.rx.disposeBy
import com.eltatra.api.interceptors.NoNetworkException
import com.eltatra.api.models.AssignmentSettings
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class AssignmentRequestListFragmentV2 : BaseRoverFragment() {
    @Inject
    lateinit var presenter: AssignmentRequestListPresenter
    /**
     * Created in onCreate rather than per view, so it outlives view recreation; its
     * inquirySelected stream is subscribed anew in each onViewCreated.
     */
    private lateinit var adapter: AvailableInquiryAdapter

    /**
     * Assigned in onResume and disposed in onPause; the lifecycle always runs onResume before
     * onPause, so the lateinit is set by then.
     */
    private lateinit var fetchDisposable: Disposable
    /**
     * Handles to the latest inquiry and settings loads, kept so a new load can cancel the one
     * still running.
     */
    private var inquiriesDisposable: Disposable? = null
    private var settingsDisposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = AvailableInquiryAdapter()
        // Sent once per fragment creation, not on every view recreation or resume.
        AnalyticEvent(AnalyticEvent.Type.NavigationRequests).send()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val contentView = inflater.inflate(R.layout.fragment_assignment_request_list, container, false)
        // Inside NavBarActivity the layout's own AppBarLayout is shown in onViewCreated, so no
        // action bar is added and toolbar is not assigned here.
        if (activity is NavBarActivity) {
            return contentView
        }
        val view = RoverFragmentHelper(this).addActionBar(contentView)
        toolbar = view.findViewById<Toolbar>(R.id.action_bar)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The subscriptions in compositeDisposable call getView()!!, so they must end before the
        // view is gone or a late emission would throw.
        compositeDisposable.clear()
    }

    override fun onPause() {
        super.onPause()
        // Stops the periodic refresh while the fragment is not in the foreground.
        fetchDisposable.dispose()
    }

    override fun onResume() {
        super.onResume()
        AnalyticEvent.sendPageView(screenName, pageCategory)
        // Every emission reloads both the inquiries and the settings card; how often it fires is
        // up to the presenter.
        fetchDisposable = presenter.fetchInterval()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    loadInquiries()
                    updateAssignmentSettingsCard()
                }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Blocks scrolling only while the empty view is both loading and visible. On a first load
        // with the empty view showing, scrolling is off; on a reload behind a visible list, the
        // empty view is hidden and scrolling stays on.
        val layoutManager = object : LinearLayoutManager(context) {
            override fun canScrollVertically(): Boolean {
                val emptyView = getView()!!.findViewById<RoverEmptyView>(R.id.empty_state)
                if (emptyView.loading) {
                    if (emptyView.isVisible) return false
                }

                return true
            }
        }
        val recyclerView = getView()!!.findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter

        // Shows the title and settings card right away; the inquiry list itself is first loaded by
        // the interval started in onResume.
        updateTitle()
        updateAssignmentSettingsCard()
        getView()!!.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).setColorSchemeResources(R.color.green_600)
        // The pull gesture does the same work as an interval tick, and the doFinally in
        // loadInquiries turns the spinner off again.
        getView()!!.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).setOnRefreshListener {
            loadInquiries()
            updateAssignmentSettingsCard()
        }
        if (activity is NavBarActivity) {
            getView()!!.findViewById<AppBarLayout>(R.id.requestAppBarLayout).visible()
            getView()!!.findViewById<RecyclerView>(R.id.recycler_view).setBackgroundColor(
                    ContextCompat.getColor(
                            requireContext(),
                            R.color.background_secondary
                    )
            )
            getView()!!.findViewById<RecyclerView>(R.id.recycler_view).overScrollMode =
                    View.OVER_SCROLL_NEVER
        }
        // Each tapped inquiry is handed to presenter.onInquirySelected, and the Completables are
        // merged into one subscription.
        val inquirySelectedDisposable = adapter.inquirySelected
                .flatMapCompletable { inquiry -> presenter.onInquirySelected(inquiry) }
                .subscribe()
        inquirySelectedDisposable.disposeBy(compositeDisposable)
    }

    private fun loadInquiries() {
        // Removing a Disposable from a CompositeDisposable also disposes it, so an earlier load
        // that is still in flight is cancelled.
        inquiriesDisposable?.let { compositeDisposable.remove(it) }
        presenter.loadInquiries()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { getView()!!.findViewById<RoverEmptyView>(R.id.empty_state).loading = true }
                .doFinally {
                    getView()!!.findViewById<RoverEmptyView>(R.id.empty_state).loading = false
                    updateTitle()
                    getView()!!.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)
                            .isRefreshing = false
                }
                .subscribe({ items ->
                    AnalyticEvent(AnalyticEvent.Type.RefreshRequestsComplete)
                            .putExtra("availableRequests", items.map { it.inquiry.url_id() }
                                    .joinToString(", "))
                            .send()
                    val emptyView = getView()!!.findViewById<RoverEmptyView>(R.id.empty_state)
                    // Visibility follows emptiness on every result, but the empty-state text is
                    // only rewritten when the list is empty.
                    emptyView.isVisible = items.isEmpty()
                    if (items.isEmpty()) {
                        getView()!!.findViewById<RoverEmptyView>(R.id.empty_state)
                                .setText(
                                        R.string.no_requests_available,
                                        R.string.no_requests_details
                                )
                    }
                    adapter.items = items
                },
                        { throwable ->
                            if (throwable is NoNetworkException) {
                                getView()!!.findViewById<RoverEmptyView>(R.id.empty_state).setText(
                                        R.string.no_network_title,
                                        R.string.no_network
                                )
                            } else {
                                ClientHelper.commonErrorResponse(
                                        requireContext(), throwable, getString(R.string.error_generic)
                                )
                            }
                        }).also { inquiriesDisposable = it }.disposeBy(compositeDisposable)
    }

    private fun updateAssignmentSettingsCard() {
        // Same cancel-and-replace step as loadInquiries; failures are ignored, so the card keeps
        // whatever it last showed.
        settingsDisposable?.let { compositeDisposable.remove(it) }
        presenter.loadAssignmentSettings()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { settings ->
                            onAssignmentSettings(settings)
                        },
                        {
                            // Intentionally empty
                        }
                )
                .also { settingsDisposable = it }
                .disposeBy(compositeDisposable)
    }

    /**
     * Binds the settings to the card, then installs a listener that captures these settings, and
     * finally lets the presenter choose the card's state and visibility.
     */
    private fun onAssignmentSettings(assignmentSettings: AssignmentSettings) {
        getView()!!.findViewById<AssignmentSettingsCard>(R.id.walker_settings_card).setData(assignmentSettings)
        getView()!!.findViewById<AssignmentSettingsCard>(R.id.walker_settings_card).setListener(
                object : StateListener {
                    // One dialog per listener, created when the settings arrive and reused by both
                    // yes and no.
                    val dialog: ProgressDialog = AsyncTaskWithDialog.createProgressDialog(requireContext())
                            .apply { setCancelable(true) }

                    // Builds the request but does not subscribe to it. On completion the card
                    // moves to the given intermediate state, the dialog is dismissed in every
                    // case, and errors go to the shared handler before the subscriber's empty
                    // error callback absorbs them.
                    val availability = { available: Boolean, state: SettingsState ->
                        presenter.assignmentSettingsAvailability(available, assignmentSettings)
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnSubscribe { dialog.show() }
                                .doOnComplete { getView()!!.findViewById<AssignmentSettingsCard>(R.id.walker_settings_card).setState(state) }
                                .doFinally { dialog.dismiss() }
                                .doOnError {
                                    ClientHelper.commonErrorResponse(
                                            requireContext(), it, getString(R.string.error_generic)
                                    )
                                }
                    }

                    override fun loadSettings() {
                        AnalyticEvent(AnalyticEvent.Type.AssignmentSettingsOpen).send()
                        presenter.showWebViewLauncher(requireActivity())
                    }

                    override fun onNo() {
                        AnalyticEvent(AnalyticEvent.Type.AssignmentSettingsNo).send()
                        // "No" marks the sitter unavailable and moves the card to
                        // UNAVAILABLE_INTERMEDIATE once the presenter call completes.
                        availability(false, SettingsState.UNAVAILABLE_INTERMEDIATE).subscribe(
                                { /* Intentionally empty */ },
                                { /* Intentionally empty */ }
                        ).disposeBy(compositeDisposable)
                    }

                    override fun onYes() {
                        AnalyticEvent(AnalyticEvent.Type.AssignmentSettingsYes).send()
                        // "Yes" marks the sitter available and moves the card to
                        // CONFIRMED_INTERMEDIATE once the call completes.
                        availability(true, SettingsState.CONFIRMED_INTERMEDIATE).subscribe(
                                { /* Intentionally empty */ },
                                { /* Intentionally empty */ }
                        ).disposeBy(compositeDisposable)
                    }
                })
        // The presenter passes back both the card state and whether the card should be shown at
        // all.
        presenter.settingsCardState(assignmentSettings) { state, show ->
            getView()!!.findViewById<AssignmentSettingsCard>(R.id.walker_settings_card).setState(state)
            getView()!!.findViewById<AssignmentSettingsCard>(R.id.walker_settings_card).isVisible = show
        }
    }

    private fun updateTitle() {
        toolbar?.setTitle(R.string.inquiry_requests_title)
        // The subtitle is built from the presenter's last-update value each time a load finishes.
        toolbar?.subtitle = getString(R.string.last_updated, presenter.getLastUpdate())
    }

    /**
     * These are the screenName and pageCategory values that onResume passes to sendPageView.
     */
    override fun updateAnalyticsValues() {
        screenName = "list"
        pageCategory = "on-demand"
    }
}
