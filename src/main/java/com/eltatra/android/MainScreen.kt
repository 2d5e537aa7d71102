/*
 * Lists the main screens, each with the screenName that screen() matches and an optional rowName
 * that defaults to null.
 */
package com.eltatra.android

enum class MainScreen(val screenName: String, val rowName: String? = null) {
    CALENDAR("calendar", "calendar"),
    NOTIFICATION_CENTER("notification-center", "notifications"),
    FEEDBACK("feedback"),

    AVAILABLE_INQUIRIES("available-inquiries"),
    REPORT_CARD_LIST("report-cards-list", "reportcards"),
    SITTER_CALENDAR("sitter-calendar", "calendar"),
    ROVER_CARDS("rover-cards")
}
