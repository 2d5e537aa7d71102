/*
 * Holds the selected cancellation reason; the summary factory uses its key "other" to show the
 * user's own text.
 */
package com.eltatra.android.ui.assignment.cancel

import androidx.lifecycle.MutableLiveData
import com.eltatra.android.utils.inject.PerActivity
import com.eltatra.api.models.conversation.CancellationReason
import javax.inject.Inject

@PerActivity
open class SelectedReasonLiveData @Inject constructor() : MutableLiveData<CancellationReason>()
