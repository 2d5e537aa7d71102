/*
 * Adapts BookDialog for this booking flow. It names the requester by first name and describes the
 * service as a plural phrase counted by the inquiry's total walks.
 */
package com.eltatra.android.assignment.confirmation

import androidx.fragment.app.FragmentActivity

import com.eltatra.android.R
import com.eltatra.android.utils.date.UIDates

import javax.inject.Inject

class RoverNowBookDialog @Inject constructor(
    activity: FragmentActivity,
    uiDates: UIDates,
    analytics: AssignmentConfirmationAnalytics

) : BookDialog(activity, uiDates, analytics) {

    override fun getNames(): String = inquiry.requester.first_name

    override fun getService(): String {
            val numWalks = inquiry.totalNumWalks
            // A "potty_break" offering uses its own plural resource. Every other offering uses the
            // text's lowercase short-name plural, chosen by numWalks.
            val resource = if (inquiry.marketOfferingSlug == "potty_break")
                R.plurals.potty_break
            else
                text.shortNameLowercase
            return resources.getQuantityString(resource, numWalks)
        }
}
