package com.eltatra.android.assignment.confirmation

import androidx.fragment.app.FragmentActivity

import com.eltatra.android.R

import javax.inject.Inject

/**
 * Decline dialog whose message names the requester by first name.
 */
class GroomingDeclineDialog @Inject constructor(
    private val activity: FragmentActivity
) : DeclineDialog(activity){

    override fun bodyText(): String {
        return inquiry.requester.first_name.let {
            activity.getString(R.string.decline_grooming_request_dialog_message, it)
        }
    }
}
