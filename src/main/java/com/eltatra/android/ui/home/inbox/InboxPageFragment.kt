/*
 * Shows one inbox page as a list. The inbox type and optional filter come from the fragment
 * arguments, and all list, loading and empty-state data arrives from InboxPagePresenter through
 * subjects subscribed in initUi. onViewCreated wires the adapter's sort, click and review
 * callbacks to presenter calls, adds endless-scroll paging and pull-to-refresh, then restores the
 * sort mode and seeds the empty state. onResume then triggers a refresh each time the page comes
 * back. Every subscription is observed on the main thread and added to compositeDisposable, and
 * failures are only reported through LogManager.Remote.
 */
package com.eltatra.android.ui.home.inbox

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import com.eltatra.android.R
import com.eltatra.android.injection.BaseRoverFragment
import com.eltatra.android.ui.views.extension.setVisible
import com.eltatra.android.utils.rx.disposeBy
import com.eltatra.api.LogManager
import com.eltatra.api.models.Inbox

import kotlinx.android.synthetic.main.fragment_inbox_page.*

import javax.inject.Inject

class InboxPageFragment : BaseRoverFragment() {

    /**
     * Read from the arguments on every access, so removing the argument in clearFilter takes
     * effect on the next load without keeping any extra state.
     */
    private val filter: InboxFilter?
        get() = arguments?.getParcelable(ARGUMENT_FILTER)

    private val inbox: Inbox
        get() {
            val inbox = arguments?.getSerializable(ARGUMENT_TYPE)

            // A missing or wrong-typed ARGUMENT_TYPE throws IllegalStateException. Nearly every
            // presenter call here passes this value, so the argument must be set before the view
            // is created.
            return inbox as? Inbox ?: throw IllegalStateException(NullPointerException("Fragment arguments has no inbox type").toString())
        }

    @Inject
    lateinit var presenter: InboxPagePresenter

    private lateinit var adapter: InboxPageAdapter

    fun clearFilter() {
        arguments?.remove(ARGUMENT_FILTER)

        // clearFilter can be called before the presenter is injected. Without this guard, refresh
        // would throw on the uninitialized lateinit property.
        if (this::presenter.isInitialized) {
            refresh(swipeRefresh = true)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_inbox_page, container, false)

    override fun onResume() {
        super.onResume()

        // Runs after onViewCreated, so the sort mode restored there already applies to this load.
        refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Created before initUi because the listItems and newItems subscriptions write into
        // adapter.
        adapter = InboxPageAdapter()
        // The callback value is passed to presenter.sort, which uses it as an index into the
        // Sorting values.
        adapter.setSortingListener { presenter.sort(inbox, it) }
        // The clicked position goes to the presenter, which subtracts one for the sorting header
        // cell.
        adapter.setItemClickListener { presenter.onInboxItemClicked(it).subscribe().disposeBy(compositeDisposable) }
        adapter.setReviewClickListener { presenter.onInboxItemReviewClicked(it).subscribe().disposeBy(compositeDisposable) }

        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = adapter
        recyclerView.itemAnimator = DefaultItemAnimator()

        recyclerView.addOnScrollListener(
            EndlessScrollListener {
                // The presenter ignores this call while a page is already loading or when the
                // repository reports nothing more, returning an already completed Completable.
                presenter.loadMore(inbox, filter)
                    .observeOn(schedulers.mainThread())
                    .subscribe(
                        {},
                        { error ->
                            LogManager.Remote.sendLog(
                                eventName = "error_get_inbox_items",
                                cause = error,
                                logText = "InboxPagePresenter: Error fetching inbox items (load more)"
                            )
                        }
                    )
                    .disposeBy(compositeDisposable)
            }
        )

        initUi()

        // The stored sort mode must be restored before any refresh sorts items. The empty state is
        // seeded so the placeholder and its loading animation show until the first result arrives.
        presenter.setSortingMode(inbox)
        presenter.initEmptyState(inbox)

        // Pull-to-refresh asks the presenter to show the refresh indicator while loading.
        swipeRefreshLayout.setOnRefreshListener { refresh(swipeRefresh = true) }
    }

    override fun updateAnalyticsValues() {
        // An apiName of abc yields the screen name abc-inbox.
        screenName = "${inbox.apiName}-inbox"
        pageCategory = "inbox"
    }

    /**
     * Subscribes the views to each presenter subject. Because they are BehaviorSubjects, the
     * latest value emitted before subscription is delivered at once.
     */
    private fun initUi() {
        presenter.getListItems()
            .observeOn(schedulers.mainThread())
            .subscribe(
                { adapter.setItems(it.toMutableList()) },
                {
                    LogManager.Remote.sendLog(
                        eventName = "error_list_items",
                        cause = it,
                        logText = "InboxPageFragment: Error populating recycler"
                    )
                }
            )
            .disposeBy(compositeDisposable)

        presenter.getNewItems()
            .observeOn(schedulers.mainThread())
            .subscribe(
                { adapter.addItems(it) },
                {
                    LogManager.Remote.sendLog(
                        eventName = "error_new_items",
                        cause = it,
                        logText = "InboxPageFragment: Error adding new items to recycler"
                    )
                }
            )
            .disposeBy(compositeDisposable)

        presenter.isRefreshing()
            .observeOn(schedulers.mainThread())
            .subscribe(
                { swipeRefreshLayout.isRefreshing = it },
                {
                    LogManager.Remote.sendLog(
                        eventName = "error_pull_to_refresh",
                        cause = it,
                        logText = "InboxPageFragment: Error refreshing recycler"
                    )
                }
            )
            .disposeBy(compositeDisposable)

        presenter.getShowEmpty()
            .observeOn(schedulers.mainThread())
            .subscribe(
                { show ->
                    emptyPlaceholder.setVisible(show)
                    // Placeholder and list are shown exclusively: true shows the placeholder and
                    // hides the list, false does the opposite.
                    recyclerView.setVisible(!show)
                },
                {
                    LogManager.Remote.sendLog(
                        eventName = "error_empty_state",
                        cause = it,
                        logText = "InboxPageFragment: Error showing empty state"
                    )
                }
            )
            .disposeBy(compositeDisposable)

        presenter.getShowEmptyAnimation()
            .observeOn(schedulers.mainThread())
            .subscribe(
                { show -> emptyPlaceholder.animateLoading(show, false) },
                {
                    LogManager.Remote.sendLog(
                        eventName = "error_empty_state",
                        cause = it,
                        logText = "InboxPageFragment: Error showing empty state"
                    )
                }
            )
            .disposeBy(compositeDisposable)

        presenter.getEmptyConfig()
            .observeOn(schedulers.mainThread())
            .subscribe(
                { setUpEmptyState(it) },
                {
                    LogManager.Remote.sendLog(
                        eventName = "error_init_empty_state",
                        cause = it,
                        logText = "InboxPageFragment: Error initializing empty state"
                    )
                }
            )
            .disposeBy(compositeDisposable)
    }

    /**
     * The default false keeps the swipe indicator hidden for background reloads such as the one in
     * onResume.
     */
    private fun refresh(swipeRefresh: Boolean = false) {
        presenter.refresh(inbox, filter, swipeRefresh)
            .observeOn(schedulers.mainThread())
            .subscribe(
                {},
                {
                    LogManager.Remote.sendLog(
                        eventName = "error_get_inbox_items",
                        cause = it,
                        logText = "InboxPagePresenter: Error fetching inbox items"
                    )
                }
            )
            .disposeBy(compositeDisposable)
    }

    /**
     * Applies the texts and image the presenter built in initEmptyState.
     */
    private fun setUpEmptyState(config: EmptyStateConfig) {
        emptyPlaceholder.setLoadingText(config.loadingMessage)
        emptyPlaceholder.setImage(config.image)
        emptyPlaceholder.setText(config.title, config.message)
    }

    companion object {
        /**
         * Bundle keys under which callers store the inbox type as a Serializable and the filter as
         * a Parcelable.
         */
        const val ARGUMENT_TYPE = "INBOX_PAGE_ARGUMENT_TYPE"
        const val ARGUMENT_FILTER = "INBOX_PAGE_ARGUMENT_FILTER"
    }
}
