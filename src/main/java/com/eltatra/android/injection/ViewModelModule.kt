/*
 * Dagger module that binds ViewModelFactory as the ViewModelProvider.Factory and puts
 * LockRatesViewModel and RequestEditorViewModel into a ViewModel map keyed by class.
 */
package com.eltatra.android.injection

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.eltatra.android.lockrates.LockRatesViewModel
import com.eltatra.android.requesteditor.RequestEditorViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * Any component that installs this module also gets the LoggerModule bindings.
 */
@Module(includes = [LoggerModule::class])
abstract class ViewModelModule {
    @Binds
    abstract fun bindViewModelFactory(factory: ViewModelFactory): ViewModelProvider.Factory

    @Binds
    @IntoMap
    @ViewModelKey(LockRatesViewModel::class)
    abstract fun lockRatesViewModel(viewModel: LockRatesViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(RequestEditorViewModel::class)
    abstract fun requestEditorViewModel(viewModel: RequestEditorViewModel): ViewModel
}
