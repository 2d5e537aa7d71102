/*
 * Handles a tap on a pet-event icon during a visit. The tag is mapped to a visit event type, and
 * an analytics event is sent for the four tracked types. The presenter then records the event for
 * the pending visit's pets. On success, back on the main thread, the icon gets its dot and a
 * snackbar offers undo; failures are only logged. The subscription is tied to the fragment's
 * composite disposable.
 */
package com.eltatra.android.ui.dashboard.v2

import android.util.Log

import androidx.core.content.ContextCompat

import com.google.android.material.snackbar.Snackbar
import com.eltatra.android.R
import com.eltatra.android.tracking.AnalyticEvent
import com.eltatra.android.ui.widgets.IconButton
import com.eltatra.android.ui.widgets.IconButtonBar
import com.eltatra.android.ui.widgets.OnItemClickListener
import com.eltatra.android.utils.rx.disposeBy
import com.eltatra.api.models.servicedelivery.VisitEvent

import io.reactivex.functions.Consumer

/**
 * Listener for pet events (ie, pee, poop, etc) during a visit
 */
class ActiveVisitPetEventListener(private val fragment: ActiveVisitFragment, private val eventView: IconButton) : OnItemClickListener {

    override fun onClick(tag: String) {
        // Tags that fromApiName cannot map return early, so nothing is tracked or recorded.
        val type = VisitEvent.fromApiName(tag) ?: return

        // Only these four types send analytics; any other mapped type is still recorded below.
        when (type) {
            VisitEvent.Type.PEE -> fragment.sendEvent(AnalyticEvent.Type.AddPee)
            VisitEvent.Type.POOP -> fragment.sendEvent(AnalyticEvent.Type.AddPoop)
            VisitEvent.Type.MEAL -> fragment.sendEvent(AnalyticEvent.Type.AddFood)
            VisitEvent.Type.WATER -> fragment.sendEvent(AnalyticEvent.Type.AddWater)
            else -> {
                // Don't care about other events
            }
        }

        val disp = fragment.activeVisitPresenter.addPetEvent(fragment.pendingVisit, type, fragment.pendingVisit.pets)
                .observeOn(fragment.schedulers.mainThread())
                .subscribe(Consumer { (message, identifier) ->
                    eventView.showUiDot(true)
                    // The undo action hands the identifier emitted with the message back to
                    // undoPetEvents, together with this icon and the event type.
                    Snackbar.make(fragment.requireView().findViewById<IconButtonBar>(R.id.petEventContainer), message, Snackbar.LENGTH_LONG)
                            .setAction(R.string.undo) { fragment.undoPetEvents(eventView, type, identifier) }
                            .setActionTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.green_600))
                            .show()
                }, Consumer { e -> Log.w(ActiveVisitFragment.TAG, "Error adding pet event", e) })

        disp.disposeBy(fragment.compositeDisposable)
    }
}
