// Stand-in for the Kotlin Android Extensions accessors of fragment_rebook_container.xml (views by id in the fragment's view)

@file:JvmName("FragmentRebookContainerKt")

package kotlinx.android.synthetic.main.fragment_rebook_container

import com.eltatra.android.R
import androidx.fragment.app.Fragment
import kotlinx.android.synthetic.SyntheticViewFinder

val Fragment.rebookAppBarLayout
    get() = SyntheticViewFinder.find<com.google.android.material.appbar.AppBarLayout>(this, R.id.rebookAppBarLayout)

val Fragment.rebookPager
    get() = SyntheticViewFinder.find<androidx.viewpager.widget.ViewPager>(this, R.id.rebookPager)

val Fragment.rebookTabLayout
    get() = SyntheticViewFinder.find<com.google.android.material.tabs.TabLayout>(this, R.id.rebookTabLayout)
