/*
 * Finishes the visit when the finish button is tapped. After tracking, it waits for the fragment's
 * uploading stream to complete. It then runs the presenter's precheck-or-finish flow while a
 * progress dialog is shown. Both outcomes refresh the walk layout and go to precommit, except a
 * duplicate-visit error. That error shows a toast if a view exists and closes the activity.
 */
package com.eltatra.android.ui.dashboard.v2

import android.view.View
import android.widget.Toast

import com.eltatra.android.tracking.AnalyticEvent
import com.eltatra.android.ui.AsyncTaskWithDialog
import com.eltatra.android.utils.rx.disposeBy

import io.reactivex.android.schedulers.AndroidSchedulers

internal class FinishButtonClickListener(private val fragment: ActiveVisitFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.sendEvent(AnalyticEvent.Type.FinishVisit)

        // Because of andThen, a failed upload stream means precheckOrFinish never runs. That error
        // then takes the error path, which still navigates to precommit unless it is a duplicate.
        val d = fragment.uploadingObservable
                .andThen(fragment.activeVisitPresenter.precheckOrFinish(fragment.pendingVisit) { fragment.addPhoto() })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(AsyncTaskWithDialog.fromMaybe(fragment.requireActivity()))
                .subscribe({
                    fragment.updateWalkLayout()
                    fragment.navigateToPrecommit()
                }, { e: Throwable? ->
                    fragment.updateWalkLayout()
                    if (e is SDVError && e.errorType == SDVErrorType.DUPLICATE_SDV) {
                        if (fragment.view != null) {
                            Toast.makeText(fragment.requireContext(), e.message ?: "", Toast.LENGTH_LONG).show()
                        }
                        fragment.requireActivity().finish()
                    } else {
                        fragment.navigateToPrecommit()
                    }
                })

        d.disposeBy(fragment.compositeDisposable)
    }
}
