package com.eltatra.android.assignment.details

/**
 * Key "inquiry", kept as a constant so writer and reader of the value cannot drift apart.
 */
const val EXTRA_INQUIRY = "inquiry"
/**
 * Counted in seconds: the presenter passes it with TimeUnit.SECONDS to the tracker re-poll.
 */
const val DELAY_SECONDS = 10L
