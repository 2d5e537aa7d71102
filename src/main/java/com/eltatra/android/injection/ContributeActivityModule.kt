/*
 * Registers dagger-android injectors for activities and other Android classes. Each abstract
 * method annotated with @ContributesAndroidInjector makes Dagger generate a subcomponent for the
 * returned type and add that subcomponent's factory to a map keyed by class. When a class later
 * injects itself through dagger-android, that map is searched by the object's class, a new
 * subcomponent is built and its @Inject members are filled. Modules listed in an annotation are
 * installed only in that one subcomponent, on top of whatever the parent component exposes. A
 * @PerActivity annotation on a method scopes its subcomponent, so @PerActivity bindings exist once
 * per injected instance.
 */
package com.eltatra.android.injection

import com.eltatra.android.MainActivity
import com.eltatra.android.assignment.confirmation.AssignmentConfirmationActivity
import com.eltatra.android.assignment.confirmation.AssignmentConfirmationActivityModule
import com.eltatra.android.assignment.details.AssignmentUnitDetailsActivity
import com.eltatra.android.assignment.details.AssignmentUnitDetailsActivityModule
import com.eltatra.android.deeplink.DeepLinkReceiverActivity
import com.eltatra.android.deeplink.DeepLinkReceiverActivityModule
import com.eltatra.android.deeplink.DeepLinkWithSplashActivity
import com.eltatra.android.deeplink.DeepLinkWithSplashActivityModule
import com.eltatra.android.location.LocationSelectionDialog
import com.eltatra.android.lockrates.LockRatesActivity
import com.eltatra.android.messaging.pending.PendingMessagesActivity
import com.eltatra.android.messaging.thread.MessageThreadActivity
import com.eltatra.android.messaging.thread.MessageThreadActivityModule
import com.eltatra.android.requesteditor.RequestEditorActivity
import com.eltatra.android.requesteditor.RequestEditorActivityModule
import com.eltatra.android.search.presearch.PreSearchActivity
import com.eltatra.android.search.presearch.PreSearchActivityModule
import com.eltatra.android.search.presearch.PreSearchPetQuestionFragment
import com.eltatra.android.search.presearch.PreSearchTimePlaceFragment
import com.eltatra.android.settings.StyleGuideDesignSystem
import com.eltatra.android.settings.StyleGuideHomeActivity
import com.eltatra.android.settings.StyleGuideRDrawerActivity
import com.eltatra.android.ui.assignment.cancel.CancellationActivity
import com.eltatra.android.ui.assignment.cancel.inject.CancellationActivityModule
import com.eltatra.android.ui.assignment.sitter.GroomingBookedConfirmationActivity
import com.eltatra.android.ui.auth.AuthenticationActivity
import com.eltatra.android.ui.auth.AuthenticationActivityModule
import com.eltatra.android.ui.auth.LoginWebViewActivity
import com.eltatra.android.ui.calendar.avail.AvailabilityCalendarFragment
import com.eltatra.android.ui.calendar.avail.SurveyDialogFragment
import com.eltatra.android.ui.conversation.ConversationActivityModuleV2
import com.eltatra.android.ui.conversation.ConversationActivityV2
import com.eltatra.android.ui.conversation.archive.RoverDialogFragmentActivityModule
import com.eltatra.android.ui.dashboard.v2.ActiveVisitActivity
import com.eltatra.android.ui.dashboard.v2.ActiveVisitActivityModule
import com.eltatra.android.ui.dashboard.v2.ActiveVisitNoteActivity
import com.eltatra.android.ui.dashboard.v2.ActiveVisitNoteActivityModule
import com.eltatra.android.ui.dashboard.v2.CareInfoActivity
import com.eltatra.android.ui.dashboard.v2.CareInfoActivityModule
import com.eltatra.android.ui.dashboard.v2.adhoc.StartAdHocVisitActivity
import com.eltatra.android.ui.dashboard.v2.adhoc.StartAdHocVisitActivityModule
import com.eltatra.android.ui.dogbuddy.DogBuddyOnboardingActivity
import com.eltatra.android.ui.dogbuddy.DogBuddyOnboardingActivityModule
import com.eltatra.android.ui.home.NavBarActivity
import com.eltatra.android.ui.home.NavBarActivityModule
import com.eltatra.android.ui.home.navbarpets.MyPetsActivity
import com.eltatra.android.ui.home.navbarpets.MyPetsActivityModule
import com.eltatra.android.ui.images.ImageListActivity
import com.eltatra.android.ui.onboarding.OnboardingActivity
import com.eltatra.android.ui.onboarding.OnboardingActivityModule
import com.eltatra.android.ui.payments.PromoActivity
import com.eltatra.android.ui.pet.editor.PetEditorActivity
import com.eltatra.android.ui.pet.editor.PetEditorActivityModuleV2
import com.eltatra.android.ui.search.SearchActivity
import com.eltatra.android.ui.search.SearchActivityModule
import com.eltatra.android.ui.servicedelivery.ReportCardActivity
import com.eltatra.android.ui.servicedelivery.ReportCardActivityModule
import com.eltatra.android.ui.serviceselection.AskForZipActivity
import com.eltatra.android.ui.serviceselection.ServiceSelectorActivity
import com.eltatra.android.ui.serviceselection.ServiceSelectorActivityModule
import com.eltatra.android.ui.today.PermissionActivity
import com.eltatra.android.ui.today.SdvOnboardingActivity
import com.eltatra.android.ui.video.VideoRecordFragment
import com.eltatra.android.ui.videocall.VideoCallOnboardingActivity
import com.eltatra.android.ui.videocall.VideoCallReceiverActivity
import com.eltatra.android.ui.videocall.VideoInCallActivity
import com.eltatra.android.utils.inject.PerActivity

import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.android.support.AndroidSupportInjectionModule

/**
 * Including AndroidSupportInjectionModule declares the injector-factory maps these methods add to.
 * The service and receiver modules include it as well, and a module included more than once in a
 * component is installed only once.
 */
@Module(includes = [AndroidSupportInjectionModule::class])
abstract class ContributeActivityModule {

    // todo remove
    @ContributesAndroidInjector()
    abstract fun mainActivity(): MainActivity

    @PerActivity
    @ContributesAndroidInjector(
        modules = [NavBarActivityModule::class]
    )
    abstract fun contributeNavBarActivity(): NavBarActivity

    // todo should be activity scoped
    @ContributesAndroidInjector(
        modules = [(PetEditorActivityModuleV2::class)]
    )
    abstract fun contributePetEditorActivity(): PetEditorActivity

    @PerActivity
    @ContributesAndroidInjector(
        modules = [ConversationActivityModuleV2::class]
    )
    abstract fun contributeConversationActivity(): ConversationActivityV2

    @PerActivity
    @ContributesAndroidInjector(
        modules = [RequestEditorActivityModule::class]
    )
    abstract fun requestEditorActivity(): RequestEditorActivity
    // assignment activity sub graph

    @PerActivity
    @ContributesAndroidInjector(
            modules = [
                (ActiveVisitActivityModule::class)
            ])
    /**
     * ActiveVisitActivity and ActiveVisitNoteActivity, further down, use separate modules and
     * separate subcomponents, so nothing scoped in one is shared with the other.
     */
    abstract fun contributeActiveVisitActivity(): ActiveVisitActivity

    @PerActivity
    @ContributesAndroidInjector(
        modules = [OnboardingActivityModule::class]
    )
    abstract fun onboardingActivity(): OnboardingActivity

    // video call provider
    @ContributesAndroidInjector
    abstract fun videoCallOnboardingActivity(): VideoCallOnboardingActivity

    /**
     * These video call entries list no modules and no scope, so their classes receive only
     * bindings that the parent component already offers.
     */
    @ContributesAndroidInjector
    abstract fun videoCallReceiverActivity(): VideoCallReceiverActivity

    @ContributesAndroidInjector
    abstract fun videoInCallActivity(): VideoInCallActivity

    @ContributesAndroidInjector
    abstract fun availabilityCalendarFragment(): AvailabilityCalendarFragment

    @ContributesAndroidInjector
    abstract fun surveyDialogFragment(): SurveyDialogFragment

    @ContributesAndroidInjector
    abstract fun imageListActivity(): ImageListActivity

    @PerActivity
    @ContributesAndroidInjector(
            modules = [
                (CancellationActivityModule::class)
            ])
    abstract fun contributeCancellationActivity(): CancellationActivity

    @PerActivity
    @ContributesAndroidInjector(
        modules = [
            AssignmentUnitDetailsActivityModule::class
        ])
    abstract fun contributeAssignmentUnitDetailsActivity(): AssignmentUnitDetailsActivity

    @ContributesAndroidInjector(
        modules = [AssignmentConfirmationActivityModule::class]
    )
    abstract fun contributeAssignmentConfirmationActivity(): AssignmentConfirmationActivity

    /**
     * LoggerModule is installed only in this subcomponent, so through this module
     * LogManager.RemoteLoggerImpl can be injected into ReportCardActivity and not into the other
     * classes registered here.
     */
    @PerActivity
    @ContributesAndroidInjector(modules = [
        ReportCardActivityModule::class,
        LoggerModule::class])
    abstract fun reportCardActivity(): ReportCardActivity

    @PerActivity
    @ContributesAndroidInjector (modules = [MessageThreadActivityModule::class])
    abstract fun messageThreadActivity(): MessageThreadActivity

    @ContributesAndroidInjector
    abstract fun contributeGroomingBookedConfirmationActivity(): GroomingBookedConfirmationActivity

    @PerActivity
    @ContributesAndroidInjector(
            modules = [
                (CareInfoActivityModule::class)
            ])
    abstract fun contributeCareInfoActivity(): CareInfoActivity

    @PerActivity
    @ContributesAndroidInjector(
        modules = (
            [StartAdHocVisitActivityModule::class]))
    abstract fun contributeStartAdHocVisitActivity(): StartAdHocVisitActivity

    @ContributesAndroidInjector
    abstract fun pendingMessagesActivity(): PendingMessagesActivity

    @ContributesAndroidInjector(
        modules = [ServiceSelectorActivityModule::class]
    )
    abstract fun serviceSelectorActivity(): ServiceSelectorActivity

    @ContributesAndroidInjector
    abstract fun askForZipActivity(): AskForZipActivity

    @ContributesAndroidInjector
    abstract fun locationSelectionDialog(): LocationSelectionDialog

    @ContributesAndroidInjector(
        modules = [AuthenticationActivityModule::class]
    )
    abstract fun authenticationActivity(): AuthenticationActivity

    @PerActivity
    @ContributesAndroidInjector(
        modules = [
            (DeepLinkReceiverActivityModule::class)
        ])
    abstract fun deepLinkReceiverActivity(): DeepLinkReceiverActivity

    @PerActivity
    @ContributesAndroidInjector(
        modules = [
            (DeepLinkWithSplashActivityModule::class)
        ])
    abstract fun deepLinkWithSplashActivity(): DeepLinkWithSplashActivity

    @ContributesAndroidInjector
    abstract fun permissionActivity(): PermissionActivity

    @ContributesAndroidInjector
    abstract fun contributeLoginWebViewActivity(): LoginWebViewActivity

    @PerActivity
    @ContributesAndroidInjector(
        modules = [SearchActivityModule::class]
    )
    abstract fun searchActivity(): SearchActivity

    @ContributesAndroidInjector
    abstract fun styleGuideDesignSystem(): StyleGuideDesignSystem

    @ContributesAndroidInjector
    abstract fun styleGuideHome(): StyleGuideHomeActivity

    @ContributesAndroidInjector
    abstract fun styleGuideDrawer(): StyleGuideRDrawerActivity

    @ContributesAndroidInjector(
        modules = [RoverDialogFragmentActivityModule::class]
    )
    /**
     * The return type, not the method name, decides which class gets injected, and the name only
     * shapes the generated class names. Listing one return type twice would put two entries under
     * one map key, and Dagger would reject that.
     */
    abstract fun archiveReasonDialogActivity(): RoverDialogFragmentActivity

    @ContributesAndroidInjector(
        modules = [PreSearchActivityModule::class]
    )
    abstract fun preSearchActivity(): PreSearchActivity

    /**
     * The two PreSearch fragment injectors are siblings of PreSearchActivity's subcomponent rather
     * than its children, so bindings from PreSearchActivityModule are not visible to them through
     * these entries.
     */
    @ContributesAndroidInjector
    abstract fun preSearchTimePlaceFragment(): PreSearchTimePlaceFragment

    @ContributesAndroidInjector
    abstract fun preSearchPetQuestionFragment(): PreSearchPetQuestionFragment

    @ContributesAndroidInjector
    abstract fun promoActivity(): PromoActivity

    @ContributesAndroidInjector
    abstract fun sdvOnboardingActivity(): SdvOnboardingActivity

    @ContributesAndroidInjector
    abstract fun lockRatesActivity(): LockRatesActivity

    @ContributesAndroidInjector(
        modules = [
            (DogBuddyOnboardingActivityModule::class)
        ])
    abstract fun dogBuddyOnboardingActivity(): DogBuddyOnboardingActivity

    @ContributesAndroidInjector
    abstract fun videoRecordFragment(): VideoRecordFragment

    @ContributesAndroidInjector(modules = [ActiveVisitNoteActivityModule::class])
    abstract fun contributeActiveVisitNoteActivity(): ActiveVisitNoteActivity

    @ContributesAndroidInjector(
        modules = [MyPetsActivityModule::class]
    )
    abstract fun myPetsActivity(): MyPetsActivity
}
