package com.eltatra.android.messaging.thread

/**
 * These values are read by their literal strings, so changing one breaks any code still using the
 * old text.
 */
const val EXTRA_SENDER_OPK = "EXTRA_SENDER_OPK"
const val NEW_MESSAGE = "NEW_MESSAGE"
const val EVENT_SEND_MESSAGE = "EVENT_SEND_MESSAGE"
