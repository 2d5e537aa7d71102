/*
 * Stops the active walk when its row is tapped. It tracks and logs the stop. When the visit policy
 * says the visit starts a walk, it runs the presenter's precheck-or-finish flow; otherwise it only
 * finishes active walks. Success and failure both refresh the walk layout on the main thread. A
 * duplicate-visit error shows a toast and closes the activity; every other outcome goes to
 * precommit only under that policy.
 */
package com.eltatra.android.ui.dashboard.v2

import android.view.View
import android.widget.Toast

import com.eltatra.android.tracking.AnalyticEvent
import com.eltatra.android.utils.rx.disposeBy

internal class ActiveWalkRowClickListener(private val fragment: ActiveVisitFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.sendEvent(AnalyticEvent.Type.StopWalk)

        fragment.activeVisitPresenter.sendLog(SDVEvent.Action(SDVAction.STOP, fragment.pendingVisit.client_id, fragment.pendingVisit.conversation))

        val finishWalk = if (fragment.pendingVisit.policy.visitStartsWalk) {
            fragment.activeVisitPresenter.precheckOrFinish(fragment.pendingVisit) { fragment.addPhoto() }
        } else {
            // Converted with toMaybe so that both branches have the same type and can share the
            // single subscribe below.
            fragment.activeVisitPresenter.finishActiveWalks(fragment.pendingVisit).toMaybe()
        }

        val d = finishWalk
                .observeOn(fragment.schedulers.mainThread())
                .subscribe({
                    fragment.updateWalkLayout()
                    if (fragment.pendingVisit.policy.visitStartsWalk) {
                        fragment.navigateToPrecommit()
                    }
                }, { e ->
                    fragment.activeVisitPresenter.sendLog(SDVEvent.Error(e, fragment.pendingVisit.client_id, description = "Stopping local SDV failed"))

                    fragment.updateWalkLayout()
                    // A duplicate error ends the screen instead of continuing to precommit,
                    // whatever the policy.
                    if (e is SDVError && e.errorType == SDVErrorType.DUPLICATE_SDV) {
                        // The toast is skipped when the fragment has no view, but the activity
                        // still finishes.
                        if (fragment.view != null) {
                            Toast.makeText(fragment.requireContext(), e.message ?: "", Toast.LENGTH_LONG).show()
                        }
                        fragment.requireActivity().finish()
                    } else if (fragment.pendingVisit.policy.visitStartsWalk) {
                        fragment.navigateToPrecommit()
                    }
                })

        d.disposeBy(fragment.compositeDisposable)
    }
}
