package com.eltatra.android.ui.home.inbox

/**
 * Key string whose text matches the constant's name.
 */
const val EXTRA_SERVICE_TYPE = "EXTRA_SERVICE_TYPE"
