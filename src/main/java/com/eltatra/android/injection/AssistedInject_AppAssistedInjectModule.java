/*
 * Binds each worker's Factory interface to its assisted factory class, so code that asks for
 * CleanUpDBWorker.Factory or EndVisitWorker.Factory receives the matching assisted factory.
 */
package com.eltatra.android.injection;

import com.eltatra.android.location.CleanUpDBWorker;
import com.eltatra.android.location.CleanUpDBWorker_AssistedFactory;
import com.eltatra.android.ui.servicedelivery.EndVisitWorker;
import com.eltatra.android.ui.servicedelivery.EndVisitWorker_AssistedFactory;

import dagger.Binds;

@dagger.Module
public abstract class AssistedInject_AppAssistedInjectModule {
	/**
	 * Private because the module holds only abstract bindings, so no instance is ever needed.
	 */
	private AssistedInject_AppAssistedInjectModule() {}

	@Binds
	abstract CleanUpDBWorker.Factory bind_com_eltatra_android_location_CleanUpDBWorker(
			CleanUpDBWorker_AssistedFactory factory);

	@Binds
	abstract EndVisitWorker.Factory bind_com_eltatra_android_ui_servicedelivery_EndVisitWorker(
			EndVisitWorker_AssistedFactory factory);
}
