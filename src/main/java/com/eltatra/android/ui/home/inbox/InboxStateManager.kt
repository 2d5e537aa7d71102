package com.eltatra.android.ui.home.inbox

import javax.inject.Inject

/**
 * Keeps the state of the home inbox while its fragment is rebuilt: the selected tab and whether
 * the person filter was dismissed.
 */
class InboxStateManager @Inject constructor() {

    var selectedTab: Int? = null

    var filterCleared: Boolean = false
}
