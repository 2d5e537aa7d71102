/*
 * Dagger subcomponent for one NavBarActivity, built from NavBarActivityModuleV1 through the
 * activity's getComponent. Each inject method fills the @Inject members of the dialog or fragment
 * it lists. A new screen hosted here therefore needs its own inject method before it can be
 * injected this way.
 */
package com.eltatra.android.ui.home

import com.eltatra.android.ui.assignment.InquiryDetailsDialog
import com.eltatra.android.ui.calendar.avail.AvailabilityCalendarFragment
import com.eltatra.android.ui.calendar.avail.SurveyDialogFragment
import com.eltatra.android.ui.conversation.ModifyBookingActionSheet
import com.eltatra.android.ui.dashboard.DashboardFragment
import com.eltatra.android.ui.dashboard.PetEventEditCard
import com.eltatra.android.ui.serviceselection.ServiceSelectionFragment
import com.eltatra.android.ui.stay.StayDetailsDialog
import com.eltatra.android.ui.today.SendCardDialogFragmentV2
import com.eltatra.android.utils.inject.PerActivity

import dagger.Subcomponent

@PerActivity
@Subcomponent(
    modules = [
        NavBarActivityModuleV1::class
    ]
)
abstract class NavBarActivityComponent {

    abstract fun inject(target: InquiryDetailsDialog)
    abstract fun inject(target: AvailabilityCalendarFragment)
    abstract fun inject(target: SurveyDialogFragment)
    abstract fun inject(target: ModifyBookingActionSheet)
    abstract fun inject(target: DashboardFragment)
    abstract fun inject(target: PetEventEditCard)
    abstract fun inject(target: ServiceSelectionFragment)
    abstract fun inject(target: StayDetailsDialog)
    abstract fun inject(target: SendCardDialogFragmentV2)
}
