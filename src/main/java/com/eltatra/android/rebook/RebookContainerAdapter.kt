/*
 * Supplies a pager with one RebookFragment page for each relationship type in types, titled by
 * that type. Assigning a new list makes the pager refresh its page count and titles.
 */
package com.eltatra.android.rebook

import android.content.res.Resources
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.eltatra.android.R
import com.eltatra.api.rebook.RelationshipType

class RebookContainerAdapter(private val resources: Resources, fragmentManager: FragmentManager) :
        FragmentPagerAdapter(fragmentManager) {

    var types: List<RelationshipType> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getCount(): Int {
        return types.size
    }

    override fun getItem(position: Int): Fragment {
        // FragmentPagerAdapter keeps the fragments it has created, so getItem runs only for a page
        // that does not have one yet.
        return RebookFragment.newInstance(types[position])
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // AS_PROVIDER gets the clients title, and every other type falls back to the sitters
        // title.
        val typeResourceId = when (types[position]) {
            RelationshipType.AS_PROVIDER -> R.string.my_clients
            else -> R.string.my_sitters
        }
        return resources.getString(typeResourceId)
    }
}
