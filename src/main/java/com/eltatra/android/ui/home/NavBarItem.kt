/*
 * Lists the bottom navigation bar entries, each pairing a drawable icon with a string resource
 * label. Each badge variant keeps its plain entry's label and differs only in its icon, so
 * switching between the two changes the icon but not the text.
 */
package com.eltatra.android.ui.home

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.eltatra.android.R

enum class NavBarItem(
    @DrawableRes val icon: Int,
    @StringRes val textRes: Int
) {
    HOME(R.drawable.nav_item_home, R.string.home_bottom_bar_home),
    HOME_BADGE(R.drawable.nav_item_home_badge, R.string.home_bottom_bar_home),
    INBOX(R.drawable.nav_item_inbox, R.string.home_bottom_bar_inbox),
    INBOX_BADGE(R.drawable.nav_item_inbox_badge, R.string.home_bottom_bar_inbox),
    CALENDAR(R.drawable.nav_item_calendar, R.string.home_bottom_bar_calendar),
    REQUESTS(R.drawable.nav_item_requests, R.string.home_bottom_bar_requests),
    REBOOK(R.drawable.nav_item_rebook, R.string.home_bottom_bar_rebook),
    /**
     * SEARCH is labelled with the services string, not a search label.
     */
    SEARCH(R.drawable.nav_item_search, R.string.home_bottom_bar_services),
    PETS(R.drawable.nav_item_pets, R.string.home_bottom_bar_pets),
    MORE(R.drawable.nav_item_more, R.string.home_bottom_bar_more),
    /**
     * MESSAGES reuses the inbox icons and uses the messages string as its label.
     */
    MESSAGES(R.drawable.nav_item_inbox, R.string.messages),
    MESSAGES_BADGE(R.drawable.nav_item_inbox_badge, R.string.messages),
    BOOKINGS(R.drawable.nav_item_bookings, R.string.bookings),
    BOOKINGS_BADGE(R.drawable.nav_item_bookings_badge, R.string.bookings)
}
