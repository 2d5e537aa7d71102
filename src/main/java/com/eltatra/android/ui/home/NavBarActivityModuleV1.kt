/*
 * Dagger module that supplies the objects NavBarActivity and its views are injected with: the
 * activity under several types, its context, resources and a component-aware layout inflater, plus
 * conversation, assignment unit, dashboard, media and web helpers. The conversation data helper,
 * stay action handler and web view launcher are cached in lateinit fields, so every later request
 * to this module instance gets the first object built. The two @PerActivity providers rely on the
 * component's scope for reuse, and the remaining providers build a new object on each request. The
 * URL arguments are read from mutable fields at request time, so they must be set before the
 * objects that take them are first provided.
 */
package com.eltatra.android.ui.home

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity

import com.eltatra.android.RoverData
import com.eltatra.android.config.Config
import com.eltatra.android.conversation.AssignmentUnitLiveData
import com.eltatra.android.conversation.ConvPushBroadcastReceiver
import com.eltatra.android.conversation.ConversationDataHelper
import com.eltatra.android.conversation.ConversationDataHelperImpl
import com.eltatra.android.conversation.ConversationLiveData
import com.eltatra.android.conversation.EventListLiveData
import com.eltatra.android.injection.LoggerModule
import com.eltatra.android.location.LocationRequester
import com.eltatra.android.messaging.STCHelper
import com.eltatra.android.navigation.RxActivityNavigation
import com.eltatra.android.notifications.NotificationRepository
import com.eltatra.android.storage.repositories.TodayDashboardRepository
import com.eltatra.android.tracking.ExperimentClient
import com.eltatra.android.ui.conversation.StayActionHandler
import com.eltatra.android.ui.conversation.StayActionHandlerImpl
import com.eltatra.android.ui.conversation.StayActionHandlerRepository
import com.eltatra.android.ui.conversation.archive.ArchiveReasonPresenter
import com.eltatra.android.ui.dashboard.DashboardAnalytics
import com.eltatra.android.ui.dashboard.DashboardRepository
import com.eltatra.android.ui.dashboard.today.TodayDashboardPresenter
import com.eltatra.android.ui.dashboard.v2.ActiveVisitRepository
import com.eltatra.android.ui.dashboard.v2.SDVLogger
import com.eltatra.android.ui.dashboard.v2.dialog.StartVisitConfirmationDialog
import com.eltatra.android.ui.dashboard.v2.precommit.ActiveVisitImageChecks
import com.eltatra.android.ui.images.MediaSourceWrangler
import com.eltatra.android.ui.images.RemoteMediaSourceWrangler
import com.eltatra.android.ui.servicedelivery.ActiveVisitNotificationChecker
import com.eltatra.android.ui.web.WebViewLauncher
import com.eltatra.android.utils.LoginHelper
import com.eltatra.android.utils.NetworkConnection
import com.eltatra.android.utils.date.UIDates
import com.eltatra.android.utils.inject.ComponentViewInflaterFactoryDelegate
import com.eltatra.android.utils.inject.PerActivity
import com.eltatra.android.utils.inject.UseActivityContext
import com.eltatra.android.utils.rx.RoverSchedulers
import com.eltatra.api.AssignmentClient
import com.eltatra.api.Client
import com.eltatra.api.conversation.ConversationsClient
import com.eltatra.api.models.ApiKey
import com.eltatra.api.urls.BaseUrlsClient

import dagger.Module
import dagger.Provides

import javax.inject.Named
import javax.inject.Provider

/**
 * Includes LoggerModule so its providers become part of the same graph as this module's.
 */
@Module(includes = [LoggerModule::class])
class NavBarActivityModuleV1(val activity: NavBarActivity, savedInstanceState: Bundle?) {

    /**
     * Read by providesConversationUrlArgument each time a ConversationLiveData is built, and null
     * until something sets it; it is public so code outside the module can assign it before
     * injection.
     */
    var convUrlArg: String? = null
    private var auUrlArg: String? = null
    /**
     * Built eagerly when the module is constructed, from the saved instance state (null on a fresh
     * start), and the same instance is returned by every providesMediaSourceWrangler call.
     */
    private val msw = RemoteMediaSourceWrangler(activity, savedInstanceState)

    // Created lazily on first request and reused afterwards
    private lateinit var dataHelper: ConversationDataHelper

    /**
     * Cached handler; once set, later providesStayActionHandler calls ignore their arguments and
     * return this object.
     */
    private lateinit var sah: StayActionHandlerImpl

    /**
     * Cached launcher with the same reuse rule as sah: the first call's arguments win.
     */
    private lateinit var webViewLauncher: WebViewLauncher

    /**
     * The qualifier lets injection sites ask for the activity specifically when they need a
     * Context.
     */
    @UseActivityContext
    @Provides
    fun provideContext(): Context {
        return activity
    }

    @Provides
    fun provideLayoutInflater(): LayoutInflater {
        // The delegate receives the activity's component together with the reflected methods of
        // NavBarActivityComponent.
        val factoryDelegate = ComponentViewInflaterFactoryDelegate(activity.getComponent(),
            NavBarActivityComponent::class.java.methods)
        // The activity is wrapped first, and the inflater is obtained from that wrapped context,
        // then extended too, so both the context and the inflater pass through the delegate;
        // nothing caches the result, so each request builds a new inflater.
        val inflater = LayoutInflater.from(factoryDelegate.extend(activity))
        return factoryDelegate.extend(inflater)
    }

    @Provides
    fun providesActivity(): Activity = activity

    @Provides
    fun providesAppCompatActivity(): AppCompatActivity = activity

    /**
     * The parameter is named convUrlArg but is bound to the "auUrlArg" value, so it receives
     * auUrlArg, not the conversation URL.
     */
    @Provides
    @PerActivity
    fun providesAssignmentUnitLD(@Named("auUrlArg") convUrlArg: String?, data: RoverData, client: AssignmentClient,
                                 pbr: ConvPushBroadcastReceiver)
            : AssignmentUnitLiveData {
        return AssignmentUnitLiveData(convUrlArg, data, client, pbr)
    }

    @Provides
    @Named("auUrlArg")
    fun providesAssignmentUnitUrlArgument(): String? = auUrlArg

    @Provides
    @JvmName("providesConversationDataHelper")
    internal fun providesConversationDataHelper(conversationLiveData: ConversationLiveData,
                                       auLiveData: AssignmentUnitLiveData,
                                       eventListLiveData: EventListLiveData,
                                       apiKeyProvider: Provider<ApiKey>,
                                       activity: AppCompatActivity)
            : ConversationDataHelper {
        // Only the first call's arguments are used; later calls return the cached helper even
        // though ConversationLiveData is unscoped and Dagger may pass a fresh instance.
        if (!::dataHelper.isInitialized) {
            dataHelper = ConversationDataHelperImpl(conversationLiveData, auLiveData, eventListLiveData,
                    apiKeyProvider, activity)
        }
        return dataHelper
    }

    /**
     * Unscoped and uncached, so each request creates a new ConversationLiveData from the current
     * convUrlArg.
     */
    @Provides
    fun providesConversationLD(@Named("convUrlArg") convUrlArg: String?, data: RoverData,
                               client: ConversationsClient, pbr: ConvPushBroadcastReceiver,
                               networkConnection: NetworkConnection)
            : ConversationLiveData {
        return ConversationLiveData(convUrlArg, data, client, pbr, networkConnection)
    }

    /**
     * The return type is inferred as String? from convUrlArg.
     */
    @Provides
    @Named("convUrlArg")
    fun providesConversationUrlArgument() = convUrlArg

    /**
     * Builds a new repository on every request.
     */
    @Provides
    fun providesDashboardRepository(roverData: RoverData, uiDates: UIDates): DashboardRepository {
        return DashboardRepository(roverData, uiDates)
    }


    @Provides
    fun providesFragmentActivity(): FragmentActivity = activity

    @Provides
    fun providesMediaSourceWrangler(): MediaSourceWrangler = msw

    /**
     * Resources come from the activity, so they reflect its configuration.
     */
    @Provides
    fun providesResources(): Resources = activity.resources

    @Provides
    @JvmName("providesStayActionHandler")
    internal fun providesStayActionHandler(conversationDataHelper: ConversationDataHelper,
                                  conversationLiveData: ConversationLiveData,
                                  activity: AppCompatActivity,
                                  data: RoverData,
                                  client: Client,
                                  externalCalls: StayActionHandlerImpl.ExternalCalls,
                                  config: Config,
                                  uiDates: UIDates,
                                  experimentClient: ExperimentClient,
                                  stcHelper: STCHelper,
                                  baseUrlsClient: BaseUrlsClient,
                                  todayDashboardRepository: TodayDashboardRepository,
                                  stayActionHandlerRepository: StayActionHandlerRepository,
                                  roverSchedulers: RoverSchedulers,
                                  archiveReasonPresenter: ArchiveReasonPresenter): StayActionHandler {
        if (!::sah.isInitialized) {
            // The activity's lifecycle is passed in addition to the activity, so the handler is
            // tied to this activity's lifecycle.
            sah = StayActionHandlerImpl(conversationDataHelper, conversationLiveData, activity, data, client,
                    externalCalls, config, uiDates, experimentClient, stcHelper, baseUrlsClient,
                    todayDashboardRepository, stayActionHandlerRepository, roverSchedulers, activity.lifecycle,
                    archiveReasonPresenter)
        }
        return sah
    }

    @Provides
    @PerActivity
    fun providesTodayDashboardPresenter(activity: AppCompatActivity, config: Config,
                                        loginHelper: LoginHelper, schedulers: RoverSchedulers,
                                        startVisitConfirmationDialog: StartVisitConfirmationDialog,
                                        todayDashboardRepository: TodayDashboardRepository,
                                        activeVisitRepository: ActiveVisitRepository,
                                        activeVisitImageChecks: ActiveVisitImageChecks,
                                        logger: SDVLogger, repository: DashboardRepository,
                                        notificationRepository: NotificationRepository,
                                        navigation: RxActivityNavigation,
                                        locationRequester: LocationRequester,
                                        activeVisitNotificationChecker: ActiveVisitNotificationChecker,
                                        dashboardAnalytics: DashboardAnalytics): TodayDashboardPresenter {
        return TodayDashboardPresenter(activity, config,
                loginHelper, schedulers, startVisitConfirmationDialog, todayDashboardRepository,
                activeVisitRepository, activeVisitImageChecks, logger, repository, notificationRepository, navigation,
                locationRequester, activeVisitNotificationChecker, dashboardAnalytics)
    }

    @Provides
    fun providesWebViewLauncher(activity: AppCompatActivity, apiKeyProvider: Provider<ApiKey>,
                                config: Config): WebViewLauncher {
        // Created on the first request only; later calls return the same launcher.
        if (!::webViewLauncher.isInitialized) {
            webViewLauncher = WebViewLauncher(activity, apiKeyProvider, config)
        }
        return webViewLauncher
    }
}
