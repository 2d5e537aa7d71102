/*
 * Chooses which confirmation presenter to inject by reading the Inquiry serialized into the
 * activity intent under "inquiry". Grooming assignments get the grooming presenter, and every
 * other service type gets the other one. Because both are Providers, only the chosen presenter is
 * created.
 */
package com.eltatra.android.assignment.confirmation

import androidx.fragment.app.FragmentActivity

import com.eltatra.android.api.ServiceTypeSlug
import com.eltatra.api.models.Inquiry

import dagger.Module
import dagger.Provides

import javax.inject.Provider

@Module
class AssignmentConfirmationPresenterModule {

    @Provides
    fun provideAssignmentConfirmationPresenter(
        activity: FragmentActivity,
        roverNowConfirmationPresenter: Provider<RoverNowConfirmationPresenter>,
        groomingConfirmationPresenter: Provider<GroomingConfirmationPresenter>
    ): AssignmentConfirmationPresenter {

        val inquiry = activity.intent
            .getSerializableExtra("inquiry") as Inquiry?

        return inquiry?.let {
            when (inquiry.serviceType) {
                ServiceTypeSlug.ASSIGNMENT_GROOMING.slug -> groomingConfirmationPresenter.get()
                else -> roverNowConfirmationPresenter.get()
            }
        } ?: error("EXTRA_INQUIRY not present in activity intent")
    }
}
