/*
 * A LinearLayoutManager, vertical by default, that turns off predictive item animations.
 * RecyclerView therefore skips the predictive pre-layout pass when items change.
 */
package com.eltatra.android.ui.dashboard.today

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager

class InconsistencyDetectedLinearLayoutManager @JvmOverloads constructor(
    context: Context, orientation: Int = VERTICAL, reverseLayout: Boolean = false) :
    LinearLayoutManager(context, orientation, reverseLayout) {

    override fun supportsPredictiveItemAnimations(): Boolean = false

}
