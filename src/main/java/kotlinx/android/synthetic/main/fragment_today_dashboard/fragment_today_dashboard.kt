// Synthetic view accessors for res/layout/fragment_today_dashboard.xml, as the Kotlin Android Extensions plugin
// made them: each finds its view by id in the fragment view (null without one).

@file:JvmName("FragmentTodayDashboardKt")

package kotlinx.android.synthetic.main.fragment_today_dashboard

import com.eltatra.android.R
import androidx.fragment.app.Fragment
import kotlinx.android.synthetic.SyntheticViewFinder

val Fragment.todayRecyclerView
    get() = SyntheticViewFinder.find<androidx.recyclerview.widget.RecyclerView>(this, R.id.todayRecyclerView)

val Fragment.today_swipe_refresh_layout
    get() = SyntheticViewFinder.find<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(this, R.id.today_swipe_refresh_layout)
