/*
 * Opens care info for a conversation after tracking the tap. It first looks up the pending visit's
 * assignment unit through the presenter.
 */
package com.eltatra.android.ui.dashboard.v2

import android.view.View

import com.eltatra.android.tracking.AnalyticEvent
import com.eltatra.api.models.Conversation

import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

internal class BottomBarCareInfoClickListener(private val fragment: ActiveVisitFragment, private val conversation: Conversation) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.sendEvent(AnalyticEvent.Type.OpenCareInfo)

        val disp = fragment.activeVisitPresenter.getAssignmentUnit(fragment.pendingVisit)
                .observeOn(fragment.schedulers.mainThread())
                .subscribe(Consumer { unit -> fragment.showCareInfo(conversation, unit) }, Consumer {}, Action { fragment.showCareInfo(conversation, null) })
        fragment.compositeDisposable.add(disp)
    }
}
