package com.eltatra.android.ui.home.more

/**
 * Identify each menu option.
 * @param title expects title to be name of the screen being navigated to
 */
enum class MoreMenuOption(val title: String) {
    /**
     * The title string, not the constant name, is the screen name; the order of declaration sets
     * each ordinal.
     */
    PROFILE("profile"),
    PAYMENTS("payments"),
    SAVED_SITTERS("saved-sitters"),
    CARDS("rover-cards"),
    SEARCH("search"),
    CALENDAR("calendar"),
    SERVICES("navigation-modify-services"),
    REFERRAL_OWNER("invite-friends"),
    REFERRAL_SITTER("navigation-promote-your-business"),
    GET20("get20"),
    PROMOS("promos"),
    BECOME_SITTER("navigation-become-a-sitter"),
    EMERGENCY("emergency-hotline"),
    HELP("help"),
    SETTINGS("settings"),
    CONFIG_EDITOR("config-editor"),
    GLOBAL_ALERT("covid19-intl-tier3-mobile");
}
