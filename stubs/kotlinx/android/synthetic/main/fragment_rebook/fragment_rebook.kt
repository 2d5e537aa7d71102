// Stand-in for the Kotlin Android Extensions accessors of fragment_rebook.xml (views by id in the fragment's view)

@file:JvmName("FragmentRebookKt")

package kotlinx.android.synthetic.main.fragment_rebook

import com.eltatra.android.R
import androidx.fragment.app.Fragment
import kotlinx.android.synthetic.SyntheticViewFinder

internal val Fragment.emptyView
    get() = SyntheticViewFinder.find<com.eltatra.android.ui.inbox.v2.RoverEmptyView>(this, R.id.emptyView)

val Fragment.loadingIndicator
    get() = SyntheticViewFinder.find<android.view.View>(this, R.id.loadingIndicator)

val Fragment.recyclerView
    get() = SyntheticViewFinder.find<androidx.recyclerview.widget.RecyclerView>(this, R.id.recyclerView)

val Fragment.swipeRefreshLayout
    get() = SyntheticViewFinder.find<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(this, R.id.swipeRefreshLayout)
