/*
 * Dagger module that adds the CleanUpDBWorker and EndVisitWorker factories to a ChildWorkerFactory
 * map keyed by worker class.
 */
package com.eltatra.android.injection

import com.eltatra.android.location.CleanUpDBWorker
import com.eltatra.android.ui.servicedelivery.EndVisitWorker
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
interface WorkerBindingModule {
    /**
     * A worker class with no binding here has no entry in that map.
     */
    @Binds
    @IntoMap
    @WorkerKey(CleanUpDBWorker::class)
    fun bindCleanUpDBWorker(factory: CleanUpDBWorker.Factory): ChildWorkerFactory


    @Binds
    @IntoMap
    @WorkerKey(EndVisitWorker::class)
    fun bindEndVisitWorker(factory: EndVisitWorker.Factory): ChildWorkerFactory
}
