/*
 * Shows a one-time onboarding dialog, worded for the given service type, before running a
 * caller-supplied action. A shared-preferences flag decides which path runs: if the flag is unset,
 * the dialog built by createPrimerView appears, and only its Continue button logs events, sets the
 * flag and runs the action; if the flag is set, the action runs at once.
 */
@file:JvmName("AssignmentOnboardingPrimer")

package com.eltatra.android.ui.assignment.owner

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.eltatra.android.R
import com.eltatra.android.api.ServiceTypeSlug
import com.eltatra.android.tracking.AnalyticEvent
import com.eltatra.android.ui.widgets.DetailLineView
import com.eltatra.api.DevEvent
import com.eltatra.api.LogManager

private fun createPrimerView(context: Context, serviceType: ServiceTypeSlug): View {
    fun getQuantityString(resId: Int, quantity: Int): String {
        return context.resources.getQuantityString(resId, quantity)
    }

    val view = LayoutInflater.from(context).inflate(R.layout.assignment_owner_onboarding, null)

    // Quantity 1 selects the singular provider word and quantity 2 the plural service word, so the
    // text speaks of one provider and several services.
    val walkerString = getQuantityString(serviceType.displayableText.providerStringLowercase, 1)
    val walksString = getQuantityString(serviceType.displayableText.shortNameLowercase, 2)

    view.findViewById<TextView>(R.id.title).text =
        context.getString(R.string.assignment_walk_onboarding_title, walkerString)
    view.findViewById<DetailLineView>(R.id.detailLine1)
        .setSubtext(
            context.getString(
                R.string.assignment_walk_onboarding_item_1,
                walkerString,
                walksString
            )
        )
    view.findViewById<DetailLineView>(R.id.detailLine2)
        .setSubtext(context.getString(R.string.assignment_walk_onboarding_item_2, walkerString))

    return view
}

fun showAssignmentOnboardingPrimer(
    context: Context,
    assignmentService: ServiceTypeSlug,
    after: () -> Unit
) {
    val prefs = context.getSharedPreferences("roverpreferences", Context.MODE_PRIVATE)
    val hasSeenODWOnboarding = prefs.getBoolean("hasSeenODWOnboarding", false)

    // Dismissing the dialog without pressing Continue leaves the flag unset and never calls after,
    // so the dialog shows again next time.
    if (!hasSeenODWOnboarding) {
        AlertDialog.Builder(context)
            .setView(createPrimerView(context, assignmentService))
            .setPositiveButton(R.string.continue_button) { _, _ ->
                logContinueButtonPressed()

                // apply writes asynchronously, so after may run before the flag reaches disk.
                prefs.edit()
                    .putBoolean("hasSeenODWOnboarding", true)
                    .apply()
                after.invoke()
            }
            .show()
    } else {
        after.invoke()
    }
}

/**
 * Sends both a remote developer log and an analytics event for the same tap.
 */
private fun logContinueButtonPressed() {
    DevEvent("Primer_View").apply {
        addAttribute(
            "primerAction",
            "On Demand primer CTA tapped"
        )
        LogManager.Remote.logDevEvent(this)
    }

    AnalyticEvent(AnalyticEvent.Type.PrimerGetAssignment).send()
}
