/*
 * WorkManager job that, when RoverData reports a locale change calls for cleanup, invalidates
 * localized data, saves the current locale and waits for the locale refresher to finish. Otherwise
 * it does nothing, and it reports success either way.
 */
package com.eltatra.android.location

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.eltatra.android.RoverApplication
import com.eltatra.android.RoverData
import com.eltatra.android.api.refresh.LocaleChangeRefresher
import com.eltatra.android.injection.ChildWorkerFactory
import com.eltatra.api.LogManager
import javax.inject.Inject

class CleanUpDBWorker(
    appContext: Context,
    params: WorkerParameters,
    private val data: RoverData) : Worker(appContext, params) {

    /**
     * Injection runs in init, so refresher is set before doWork can use it.
     */
    init {
        RoverApplication.component(appContext).inject(this)
    }

    @Inject lateinit var refresher: LocaleChangeRefresher


    override fun doWork(): Result {
        if (data.shouldCleanupDueToLocaleChange()) {
            LogManager.i("LocaleChangedReceiver", "Cleaning up db due to locale change")
            data.invalidateLocalizedData()
            // Saving the locale before the refresh means a later run for the same locale skips
            // cleanup.
            data.saveCurrentLocale()
            // Blocks this worker's background thread, so success is returned only after the
            // refresh completes.
            refresher.refresh().waitForCompletion()
            return Result.success()
        }
        // Success is also returned when no locale change calls for cleanup.
        return Result.success()
    }

    interface Factory : ChildWorkerFactory
}
