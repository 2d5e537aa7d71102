package com.eltatra.android.location

/**
 * Log tag; CleanUpDBWorker logs under the same string literal.
 */
private const val TAG = "LocaleChangedReceiver"
