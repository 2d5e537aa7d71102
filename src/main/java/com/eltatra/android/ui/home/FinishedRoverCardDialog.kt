/*
 * Shows the popup for the owner's first unread visit, if there is one. Nothing appears when the
 * client has no unread visit or the visit's conversation is not found in RoverData. Otherwise the
 * activity, visit, conversation, country settings and client are handed to VisitPopupDialog.
 */
package com.eltatra.android.ui.home

import androidx.fragment.app.FragmentActivity

import com.eltatra.android.RoverData
import com.eltatra.android.ui.servicedelivery.ReportCardDataClient
import com.eltatra.android.ui.servicedelivery.VisitPopupDialog
import com.eltatra.api.models.CountryConfiguration

import javax.inject.Inject

class FinishedRoverCardDialog @Inject constructor(
    private val activity: FragmentActivity,
    private val client: ReportCardDataClient,
    private val roverData: RoverData,
    private val countryConfiguration: CountryConfiguration
) {
    fun showIfNeeded() {
        val unreadVisit = client.firstUnreadVisitForOwner ?: return
        val conversation = roverData.getConversation(unreadVisit.conversation) ?: return

        VisitPopupDialog.show(activity, unreadVisit, conversation, countryConfiguration, client)
    }
}
