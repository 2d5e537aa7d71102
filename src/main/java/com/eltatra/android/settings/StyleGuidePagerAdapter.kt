/*
 * Gives ViewPager2 one StyleGuideFragment for each entry in the shared items list, so the list's
 * size sets the page count.
 */
package com.eltatra.android.settings

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class StyleGuidePagerAdapter : FragmentStateAdapter {
    constructor(context: FragmentActivity) : super(context) {}

    override fun createFragment(position: Int): Fragment {
        return StyleGuideFragment.create(position)
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
