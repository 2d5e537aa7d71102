/*
 * Dagger subcomponent for the dashboard activity that combines DashboardActivityModule with
 * ServiceDeliveryModule, so scoped bindings are shared per activity across everything it injects.
 * It exposes a VisitInProgressView and injects the activity, its fragments and dialogs, and
 * several views and cards shown on the dashboard. Each of these must call its matching inject
 * method to receive its fields.
 */
package com.eltatra.android.ui.dashboard

import com.eltatra.android.ui.assignment.InquiryDetailsDialog
import com.eltatra.android.ui.conversation.ModifyBookingActionSheet
import com.eltatra.android.ui.dashboard.today.TodayDashboardFragment
import com.eltatra.android.ui.nav.DrawerActivityComponent
import com.eltatra.android.ui.profile.builders.views.ProfilePetView
import com.eltatra.android.ui.servicedelivery.ServiceDeliveryModule
import com.eltatra.android.ui.stay.StayDetailsDialog
import com.eltatra.android.ui.today.SendCardDialogFragmentV2
import com.eltatra.android.ui.today.visit.ActiveVisitCardFooter
import com.eltatra.android.utils.inject.PerActivity
import dagger.Subcomponent

@PerActivity
@Subcomponent(modules = [(DashboardActivityModule::class), (ServiceDeliveryModule::class)])
internal abstract class DashboardActivityComponent : DrawerActivityComponent {

    /**
     * This is a provision method: callers take the view from the graph rather than having it
     * injected into a field.
     */
    abstract fun visitInProgressView(): VisitInProgressView

    abstract fun inject(activity: DashboardActivity)

    abstract fun inject(dashboardFragment: DashboardFragment)

    abstract fun inject(fragment: TodayDashboardFragment)

    abstract fun inject(profilePetView: ProfilePetView)

    abstract fun inject(fragment: StayDetailsDialog)

    abstract fun inject(card: PetEventEditCard)

    abstract fun inject(fragment: SendCardDialogFragmentV2)

    abstract fun inject(fragment: InquiryDetailsDialog)

    abstract fun inject(modifyBookingActionSheet: ModifyBookingActionSheet)

    abstract fun inject(activeVisitCardFooter: ActiveVisitCardFooter)

}
