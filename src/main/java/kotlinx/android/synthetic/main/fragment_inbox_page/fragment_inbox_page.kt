// Synthetic view accessors for res/layout/fragment_inbox_page.xml, as the Kotlin Android Extensions plugin
// made them: each finds its view by id in the fragment view (null without one).

@file:JvmName("FragmentInboxPageKt")

package kotlinx.android.synthetic.main.fragment_inbox_page

import com.eltatra.android.R
import androidx.fragment.app.Fragment
import kotlinx.android.synthetic.SyntheticViewFinder

internal val Fragment.emptyPlaceholder
    get() = SyntheticViewFinder.find<com.eltatra.android.ui.inbox.v2.RoverEmptyView>(this, R.id.emptyPlaceholder)

val Fragment.recyclerView
    get() = SyntheticViewFinder.find<androidx.recyclerview.widget.RecyclerView>(this, R.id.recyclerView)

val Fragment.swipeRefreshLayout
    get() = SyntheticViewFinder.find<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(this, R.id.swipeRefreshLayout)
