/*
 * Click handler that records a NewWalk analytics event, then asks the fragment's presenter to
 * start a walk for these pets on the fragment's pending visit. Results are observed on the main
 * thread and handled by PetBarWalkHandler or PetBarErrorHandler. The subscription joins the
 * fragment's compositeDisposable.
 */
package com.eltatra.android.ui.dashboard.v2

import android.view.View
import com.eltatra.android.tracking.AnalyticEvent
import com.eltatra.android.utils.rx.disposeBy
import com.eltatra.api.models.Pet
import com.eltatra.api.models.servicedelivery.PendingVisit

internal class PetBarClickListener(private val fragment: ActiveVisitFragment,
                                   private val pets: List<Pet>
) : View.OnClickListener {

    override fun onClick(view: View) {
        fragment.sendEvent(AnalyticEvent.Type.NewWalk)
        val activeVisitPresenter = fragment.activeVisitPresenter
        val visit: PendingVisit = fragment.pendingVisit
        val disposable = activeVisitPresenter.startWalk(visit, pets)
                .observeOn(fragment.schedulers.mainThread())
                .subscribe(PetBarWalkHandler(fragment), PetBarErrorHandler(fragment))
        disposable.disposeBy(fragment.compositeDisposable)
    }
}
