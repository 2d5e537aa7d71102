/*
 * Turns the arguments of a navigation request into a MainActivityAction that tells the main screen
 * what to show. showScreen checks the bundle for a "navAction" entry. Without one, it maps the
 * "targetScreen" string to a MainScreen through the screen() extension and builds the matching
 * fragment. With one, processNavigationAction builds the fragment class the action names. When
 * that action's name equals the given tag, None is returned and nothing is loaded.
 */
package com.eltatra.android

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.eltatra.android.ui.assignment.sitter.assignmentrequest.AssignmentRequestListFragmentV2
import com.eltatra.android.ui.calendar.avail.AvailabilityCalendarFragment
import com.eltatra.android.ui.nav.NavigationRowBase
import com.eltatra.android.ui.notification.NotificationCenterFragment
import com.eltatra.android.ui.servicedelivery.ReportCardListFragment
import javax.inject.Inject

class MainActivityPresenter @Inject constructor(private val roverData: RoverData) {

    private fun processNavigationAction(args: Bundle, tag: String): MainActivityAction {
        // The cast throws if "navAction" holds another type; showScreen only calls this after
        // confirming the key is present and non-null.
        val action = args["navAction"] as NavigationRowBase.NavigationAction
        // An action name matching no MainScreen falls back to CALENDAR, so the row name passed on
        // is then "calendar".
        val screen = action.name.screen()
        val fragment = action.targetFragment.newInstance() as Fragment

        return if (action.name != tag) {
            fragment.arguments = action.arguments
            LoadFragment(fragment, action.name, screen.rowName)
        } else {
            None
        }
    }

    fun showScreen(args: Bundle, tag: String): MainActivityAction {
        // A missing key and a key mapped to null both take the targetScreen path.
        return if (!args.containsKey("navAction") || args["navAction"] == null) {
            // A null or unrecognised target such as "settings" resolves to CALENDAR, so this path
            // always yields an action.
            val screen = args.getString("targetScreen").screen()

            when (screen) {
                // Feedback is handled by the drawer instead of a fragment, so only the screen name
                // is passed on.
                MainScreen.FEEDBACK -> DrawerAction(screen.screenName)

                MainScreen.AVAILABLE_INQUIRIES -> {
                    // No row name is passed, matching the null rowName of AVAILABLE_INQUIRIES.
                    LoadFragment(AssignmentRequestListFragmentV2(), screen.screenName)
                }

                MainScreen.REPORT_CARD_LIST -> {
                    return LoadFragment(ReportCardListFragment.newInstance(), screen.screenName)
                }

                MainScreen.CALENDAR -> {
                    // An absent flag means the calendar opens without its settings shown.
                    val showCalendarSettings = args.getBoolean("calendarSettings", false)
                    val fragment = AvailabilityCalendarFragment.newInstance(
                            roverData.self,
                            "calendar",
                            "calendar",
                            false,
                            showCalendarSettings)
                    LoadFragment(fragment, screen.screenName, screen.rowName)
                }
                MainScreen.NOTIFICATION_CENTER -> {
                    val fragment = NotificationCenterFragment()
                    LoadFragment(fragment, screen.screenName, screen.rowName)
                }

                MainScreen.SITTER_CALENDAR -> {
                    // Same as CALENDAR except that the settings flag is left out.
                    val fragment = AvailabilityCalendarFragment.newInstance(
                            roverData.self,
                            "calendar",
                            "calendar",
                            false)
                    LoadFragment(fragment, screen.screenName, screen.rowName)
                }
                MainScreen.ROVER_CARDS ->  {
                    val fragment = ReportCardListFragment.newInstance()
                    LoadFragment(fragment, screen.screenName, screen.rowName)
                }
            }
        } else {
            processNavigationAction(args, tag)
        }
    }
}

/**
 * Matches a screen name exactly; null or an unmatched name gives CALENDAR.
 */
fun String?.screen() =
        if (this == null) {
            MainScreen.CALENDAR
        } else {
            MainScreen.values().firstOrNull { this == it.screenName } ?: MainScreen.CALENDAR
        }
