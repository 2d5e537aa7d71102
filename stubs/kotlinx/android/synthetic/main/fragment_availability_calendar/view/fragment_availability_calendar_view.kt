// Stand-in for the Kotlin Android Extensions accessors of fragment_availability_calendar.xml (views by id in the receiver view)

@file:JvmName("FragmentAvailabilityCalendarViewKt")

package kotlinx.android.synthetic.main.fragment_availability_calendar.view

import com.eltatra.android.R
import android.view.View

val View.action_bar
    get() = findViewById<androidx.appcompat.widget.Toolbar>(R.id.action_bar)

val View.availCalView
    get() = findViewById<com.eltatra.android.ui.calendar.avail.AvailabilityCalendarView>(R.id.availCalView)

val View.calendarAppBarLayout
    get() = findViewById<com.google.android.material.appbar.AppBarLayout>(R.id.calendarAppBarLayout)

val View.calendarToolbar
    get() = findViewById<androidx.appcompat.widget.Toolbar>(R.id.calendarToolbar)
