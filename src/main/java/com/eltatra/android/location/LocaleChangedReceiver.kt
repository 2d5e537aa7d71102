package com.eltatra.android.location

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.eltatra.api.LogManager

/**
 * Log tag; CleanUpDBWorker logs under the same string literal.
 */
private const val TAG = "LocaleChangedReceiver"

/**
 * When the device locale changes, queues CleanUpDBWorker, which drops the stored localized data
 * and loads it again in the new language.
 */
class LocaleChangedReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != Intent.ACTION_LOCALE_CHANGED) return
        LogManager.i(TAG, "Locale changed, queuing the clean-up")
        WorkManager.getInstance(context)
            .enqueueUniqueWork(TAG, ExistingWorkPolicy.REPLACE, OneTimeWorkRequest.from(CleanUpDBWorker::class.java))
    }
}
