package com.eltatra.android.ui.home

/**
 * Readers and writers of the selected tab must share this key, or values stored under one name are
 * not found under another.
 */
const val SELECTED_TAB = "SELECTED_TAB"
