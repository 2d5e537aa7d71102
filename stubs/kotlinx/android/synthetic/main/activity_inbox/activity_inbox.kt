// Stand-in for the Kotlin Android Extensions accessors of activity_inbox.xml (views by id in the activity)

@file:JvmName("ActivityInboxKt")

package kotlinx.android.synthetic.main.activity_inbox

import com.eltatra.android.R
import android.app.Activity

internal val Activity.empty_inbox
    get() = findViewById<com.eltatra.android.ui.inbox.v2.RoverEmptyView>(R.id.empty_inbox)

val Activity.recycler_view
    get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view)

val Activity.swipe_refresh_layout
    get() = findViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.swipe_refresh_layout)

val Activity.toolbar
    get() = findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)
