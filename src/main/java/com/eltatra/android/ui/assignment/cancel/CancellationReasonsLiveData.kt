/*
 * Activity-scoped observable list of cancellation reasons, which CancellationManager posts in
 * display order.
 */
package com.eltatra.android.ui.assignment.cancel

import androidx.lifecycle.MutableLiveData

import com.eltatra.android.utils.inject.PerActivity
import com.eltatra.api.models.conversation.CancellationReason

import javax.inject.Inject

@PerActivity
open class CancellationReasonsLiveData @Inject constructor(): MutableLiveData<List<CancellationReason>>() {

}
