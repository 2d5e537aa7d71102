/*
 * Pager adapter that turns a list of InboxTabData into tabs. Each page is a new InboxPageFragment
 * whose arguments carry that tab's inbox and optional filter. Each title is a string resource
 * picked by the inbox type.
 */
package com.eltatra.android.ui.home.inbox

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.eltatra.android.R
import com.eltatra.api.models.Inbox

class InboxAdapter(fragmentManager: FragmentManager, private val context: Context) : FragmentPagerAdapter(fragmentManager) {

    var pages: List<InboxTabData> = listOf()
        set(value) {
            // Assigning a new list notifies the pager so it counts and rebuilds its pages.
            field = value
            notifyDataSetChanged()
        }

    override fun getCount(): Int {
        return pages.size
    }

    override fun getItem(position: Int): Fragment {
        val inboxPageFragment = InboxPageFragment()
        val bundle = Bundle()
        bundle.putSerializable("INBOX_PAGE_ARGUMENT_TYPE", pages[position].inbox)
        // When a tab has no filter, the filter key is left out of the arguments.
        pages[position].filter?.let {
            bundle.putParcelable("INBOX_PAGE_ARGUMENT_FILTER", it)
        }
        inboxPageFragment.arguments = bundle
        return inboxPageFragment
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // Any inbox other than the three listed gets the upcoming heading.
        val id = when (pages[position].inbox) {
            Inbox.PENDING -> R.string.pending_heading
            Inbox.ARCHIVED -> R.string.archived_heading
            Inbox.PAST -> R.string.past_heading
            else -> R.string.upcoming_heading
        }

        return context.getString(id)
    }

}
