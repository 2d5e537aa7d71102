package com.eltatra.android.injection

import com.squareup.inject.assisted.dagger2.AssistedModule
import dagger.Module

// Pulls in the generated assisted-inject bindings.
@AssistedModule
@Module(includes = [AssistedInject_AppAssistedInjectModule::class])
internal abstract class AppAssistedInjectModule
