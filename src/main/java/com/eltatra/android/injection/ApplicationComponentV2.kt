/*
 * Declares the singleton root graph that joins the application modules, the dagger-android
 * injection module and the worker bindings, created through a builder that takes the
 * RoverApplication instance.
 */
package com.eltatra.android.injection

import com.eltatra.android.LocaleModule
import com.eltatra.android.RoverApplication
import com.eltatra.android.storage.room.DatabaseModule
import com.eltatra.android.utils.ThirdPartyModule
import com.eltatra.api.RetrofitModule
import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjectionModule
import javax.inject.Singleton

@Singleton
@Component(modules = [AndroidInjectionModule::class,
    ApplicationModuleV2::class,
    ContributeActivityModule::class,
    ContributeServiceModule::class,
    ContributeBroadcastReceiverModule::class,
    ApiModuleV2::class,
    RetrofitModule::class,
    ViewModelModule::class,
    DatabaseModule::class,
    ThirdPartyModule::class,
    LocaleModule::class,
    AppAssistedInjectModule::class, WorkerBindingModule::class])
interface ApplicationComponentV2 {

    @Component.Builder
    interface Builder {

        fun build(): ApplicationComponentV2

        /**
         * Makes the application available to every module as RoverApplication; Dagger's generated
         * build() fails if this was not called first.
         */
        @BindsInstance
        fun application(app: RoverApplication): Builder
    }

    // exposes the worker factory to classes that are not injected directly (like workers)
    fun factory(): AppWorkerFactory
    fun inject(app: RoverApplication)

}
