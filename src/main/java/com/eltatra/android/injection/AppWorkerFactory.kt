package com.eltatra.android.injection

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import javax.inject.Inject
import javax.inject.Provider

/**
 * AppWorkerFactory uses the worker class name to get the type of the worker and then uses a Map to get the corresponding
 * [ChildWorkerFactory] to construct the worker.
 *
 * If no factory matches the given class name, null is returned so WorkManager can fall back to its default factory.
 */
class AppWorkerFactory @Inject constructor(private val workerFactories: MutableMap<Class<out ListenableWorker>, Provider<ChildWorkerFactory>>) : WorkerFactory() {

    override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker? {
        // The first key that is the named class or a subclass of it wins. With an empty map,
        // Class.forName is never called and no entry is found. A class name that cannot be loaded matches no entry.
        val foundEntry = workerFactories.entries.find {
            runCatching { Class.forName(workerClassName) }.getOrNull()?.isAssignableFrom(it.key) == true
        }

        // Returns null to WorkManager for an unknown worker class name. It also
        // smart-casts foundEntry for the next line.
        if (foundEntry?.value == null) {
            return null
        }

        val factory = foundEntry.value.get()
        return factory.create(appContext, workerParameters)
    }
}
