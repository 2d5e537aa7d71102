package com.eltatra.android.ui.home.inbox

/**
 * Client side sort modes of an inbox page. The order is the order of the sorting drawer.
 */
enum class Sorting {
    ACTIVITY,
    DATE
}
