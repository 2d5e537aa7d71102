// Stand-in for the Kotlin Android Extensions accessors of fragment_today_dashboard.xml (views by id in the fragment's view)

@file:JvmName("FragmentTodayDashboardKt")

package kotlinx.android.synthetic.main.fragment_today_dashboard

import com.eltatra.android.R
import androidx.fragment.app.Fragment
import kotlinx.android.synthetic.SyntheticViewFinder

val Fragment.todayRecyclerView
    get() = SyntheticViewFinder.find<androidx.recyclerview.widget.RecyclerView>(this, R.id.todayRecyclerView)

val Fragment.today_swipe_refresh_layout
    get() = SyntheticViewFinder.find<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(this, R.id.today_swipe_refresh_layout)
