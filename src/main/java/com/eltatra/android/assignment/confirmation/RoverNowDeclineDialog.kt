package com.eltatra.android.assignment.confirmation

import androidx.fragment.app.FragmentActivity

import com.eltatra.android.R
import com.eltatra.android.api.ServiceTypeFromSlug

import javax.inject.Inject

/**
 * Decline prompt for on-demand (non-grooming) requests: names the service, the requester and the
 * providers who will still see the request.
 */
class RoverNowDeclineDialog @Inject constructor(
    private val activity: FragmentActivity
) : DeclineDialog(activity) {

    override fun bodyText(): String {
        val providers = activity.resources.getQuantityString(
            ServiceTypeFromSlug.getServiceTypeSlug(inquiry).displayableText.providerStringLowercase, 2
        )
        return activity.getString(
            R.string.decline_request_dialog_message, getServiceName(), inquiry.requester.first_name, providers
        )
    }
}
