/*
 * Contract for building a specific WorkManager worker from the app context and worker parameters.
 */
package com.eltatra.android.injection

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

interface ChildWorkerFactory {
  fun create(appContext: Context, params: WorkerParameters): ListenableWorker
}
