package com.eltatra.android.ui.assignment.cancel

import androidx.lifecycle.MutableLiveData

import com.eltatra.android.utils.inject.PerActivity

import javax.inject.Inject

/**
 * Holds the loaded cancellable walks, one per activity; null after a failed load.
 */
@PerActivity
open class CancellationLiveData @Inject constructor() : MutableLiveData<CancellableWalkPresentation>()
