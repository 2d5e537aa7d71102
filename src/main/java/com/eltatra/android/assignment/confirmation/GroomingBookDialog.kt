package com.eltatra.android.assignment.confirmation

import androidx.fragment.app.FragmentActivity

import com.eltatra.android.R
import com.eltatra.android.ui.pet.PetHelper
import com.eltatra.android.utils.date.UIDates

import javax.inject.Inject

/**
 * Book-confirmation dialog for grooming requests, naming the pets and the booked grooming service.
 */
class GroomingBookDialog @Inject constructor(
    activity: FragmentActivity,
    uiDates: UIDates,
    analytics: AssignmentConfirmationAnalytics
    ) : BookDialog(activity, uiDates, analytics){

    override fun getNames(): String {
        return PetHelper.petNames(inquiry.pets)
    }

    /**
     * Empty when the inquiry has no market offering; slugs match ignoring case, and any other slug
     * gets the unknown-service text.
     */
    override fun getService(): String {
        return inquiry.marketOffering?.let {
            when {
                it.slug.equals("clean-only", true) -> resources.getString(
                    R.string
                    .service_grooming_clean_only
                )
                it.slug.equals("haircut-and-clean", true) -> resources.getString(
                    R.string.service_grooming_haircut_clean)
                else -> resources.getString(
                    R.string
                    .service_unknown_empty
                )
            }
        } ?: ""
    }
}
