/*
 * Shows the inbox as a tabbed pager whose pages come from InboxPresenter, built from an optional
 * filter passed in the arguments. The starting tab comes from the inbox name arguments, and later
 * tab changes are reported to the presenter. When the presenter reports an active filter, a bar
 * shows its title. Its show-all button swaps the pages for unfiltered ones and clears the filter
 * on page fragments that already exist.
 */
package com.eltatra.android.ui.home.inbox

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import com.eltatra.android.MainActivity
import com.eltatra.android.R
import com.eltatra.android.injection.BaseRoverFragment
import com.eltatra.android.messaging.STCHelper
import com.eltatra.android.utils.rx.disposeBy
import com.eltatra.api.LogManager
import com.google.android.material.tabs.TabLayout

import javax.inject.Inject

/**
 * The inbox tab of the nav bar: one page per inbox, optionally filtered to one person.
 */
class InboxFragment : BaseRoverFragment() {

    @Inject
    lateinit var presenter: InboxPresenter

    @Inject
    lateinit var stcHelper: STCHelper

    private lateinit var adapter: InboxAdapter

    /**
     * Read from the arguments on every access; null when no filter was passed.
     */
    private val filter: InboxFilter?
        get() = arguments?.getParcelable(EXTRA_FILTERS)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_inbox_tabs, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val pager = view.findViewById<ViewPager>(R.id.inboxPager)
        val tabLayout = view.findViewById<TabLayout>(R.id.inboxTabs)

        // Uses childFragmentManager, so the page fragments belong to this fragment and can be
        // found again in the show-all handler.
        adapter = InboxAdapter(childFragmentManager, requireContext())
        val tabs = presenter.getTabs(filter)
        adapter.pages = tabs
        pager.adapter = adapter
        tabLayout.setupWithViewPager(pager)
        // The page a rover://inbox/<page> link names (MainDeeplinkLoader.loadInbox) goes before the nav bar's pick.
        pager.currentItem = presenter.getSelectedTab(tabs,
            arguments?.getString(MainActivity.EXTRA_TARGET_SCREEN_INBOX_NAME) ?: arguments?.getString(EXTRA_INBOX_NAME))
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // Passes the adapter's current pages, which after show all are the unfiltered
                // list.
                presenter.onTabSelected(adapter.pages, position)
            }
        })

        setUpFilterBar(view)
    }

    private fun setUpFilterBar(view: View) {
        val filterBar = view.findViewById<View>(R.id.inboxFilterBar)
        // The presenter decides whether the argument filter is still active; a null result hides
        // the bar and skips the title lookup.
        val filter = presenter.activeFilter(filter)
        if (filter == null) {
            filterBar.visibility = View.GONE
            return
        }
        filterBar.visibility = View.VISIBLE
        // The title loads asynchronously; a failure is reported remotely and leaves the title text
        // unchanged.
        presenter.getFilterTitle(filter)
            .observeOn(schedulers.mainThread())
            .subscribe(
                { view.findViewById<TextView>(R.id.inboxFilterTitle).text = it },
                { LogManager.Remote.sendLog("error_inbox_filter", it, "InboxFragment: Error loading filter name") }
            )
            .disposeBy(compositeDisposable)
        view.findViewById<Button>(R.id.inboxShowAll).setOnClickListener {
            // The presenter is told about the filter that was dropped before the pages are
            // rebuilt.
            presenter.onShowAllClicked(filter)
            filterBar.visibility = View.GONE
            // Pages already made drop their filter; pages made later get none.
            adapter.pages = presenter.getTabs(null)
            childFragmentManager.fragments.filterIsInstance<InboxPageFragment>().forEach { it.clearFilter() }
        }
    }

    override fun updateAnalyticsValues() {
        screenName = "inbox"
        pageCategory = "inbox"
    }

    companion object {
        /**
         * Keys the nav bar fills from a deep link.
         */
        const val EXTRA_FILTERS = "EXTRA_FILTERS"
        /**
         * Inbox page name, used only when the target-screen inbox name argument is absent.
         */
        const val EXTRA_INBOX_NAME = "EXTRA_INBOX_NAME"
    }
}
