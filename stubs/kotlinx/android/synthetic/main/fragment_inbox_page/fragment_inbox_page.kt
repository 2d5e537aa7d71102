// Stand-in for the Kotlin Android Extensions accessors of fragment_inbox_page.xml (views by id in the fragment's view)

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
