/*
 * Supplies the Dagger bindings for the dashboard activity, extending the drawer activity's module
 * and adding the logging bindings. Context and Resources come straight from the activity. The
 * layout inflater is wrapped so that inflation passes through a delegate built from the dashboard
 * component. The stay action handler and the conversation data helper are created on first request
 * and kept in module fields, so every later request to this module instance gets the same object.
 * Conversation live data is rebuilt on each request from the current convUrlArg, while assignment
 * unit live data is made once per activity scope.
 */
package com.eltatra.android.ui.dashboard

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import com.eltatra.android.RoverData
import com.eltatra.android.config.Config
import com.eltatra.android.conversation.AssignmentUnitLiveData
import com.eltatra.android.conversation.ConvPushBroadcastReceiver
import com.eltatra.android.conversation.ConversationDataHelper
import com.eltatra.android.conversation.ConversationDataHelperImpl
import com.eltatra.android.conversation.ConversationLiveData
import com.eltatra.android.conversation.EventListLiveData
import com.eltatra.android.injection.LoggerModule
import com.eltatra.android.storage.repositories.TodayDashboardRepository
import com.eltatra.android.tracking.ExperimentClient
import com.eltatra.android.ui.conversation.StayActionHandler
import com.eltatra.android.ui.conversation.StayActionHandlerImpl
import com.eltatra.android.ui.conversation.StayActionHandlerRepository
import com.eltatra.android.ui.conversation.archive.ArchiveReasonPresenter
import com.eltatra.android.ui.dashboard.today.TodayDashboardFragment
import com.eltatra.android.ui.nav.DrawerActivity
import com.eltatra.android.ui.nav.DrawerActivityModule
import com.eltatra.android.ui.servicedelivery.ServiceDeliveryDataClient
import com.eltatra.android.utils.NetworkConnection
import com.eltatra.android.utils.date.UIDates
import com.eltatra.android.utils.inject.ComponentViewInflaterFactoryDelegate
import com.eltatra.android.utils.inject.PerActivity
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

@Module(includes = [LoggerModule::class])
open class DashboardActivityModule(private val drawerActivity: DrawerActivity, savedInstance:  Bundle?) :DrawerActivityModule(drawerActivity, savedInstance){

    /**
     * Stays null until providesStayActionHandler first runs. From then on every call returns this
     * instance and ignores the arguments it is given.
     */
    private var sah: StayActionHandlerImpl? = null
    /**
     * Cached in the same way as sah: the first call to providesConversationDataHelper fixes which
     * live data objects the helper holds.
     */
    private var dataHelper: ConversationDataHelper? = null


    @Provides
    fun provideContext(): Context = activity

    @PerActivity
    @Provides
    fun provideLayoutInflater(): LayoutInflater {
        // The delegate gets the dashboard component and every public method of its interface, as
        // returned by getMethods. extend is applied first to the activity context and then to the
        // inflater made from it, so views inflated through the result go through the delegate.
        val factoryDelegate = ComponentViewInflaterFactoryDelegate(
                drawerActivity.getActivityComponent(DashboardActivityComponent::class.java),
                DashboardActivityComponent::class.java.methods)
        return factoryDelegate.extend(LayoutInflater.from(factoryDelegate.extend(drawerActivity)))
    }


    @Provides
    fun provideTodayFragmentEventHandler(): TodayDashboardFragment.EventHandler {
        // The cast makes this DashboardFragment the EventHandler. Injection throws
        // IllegalStateException if no fragment with this tag has been added yet, or if the tagged
        // fragment is of another type. TodayDashboardFragment can therefore only be injected while
        // DashboardFragment is in the fragment manager.
        val dashboardFragment = activity.supportFragmentManager.findFragmentByTag("DashboardFragment") as? DashboardFragment
                ?: throw IllegalStateException("Can't find dashboard fragment.")
        return dashboardFragment
    }



    @Provides
    fun providesResources(): Resources {
        return drawerActivity.resources
    }

    @Provides
    @Named("convUrlArg")
    fun providesConversationUrlArgument(): String? {
        return convUrlArg
    }
    /**
     * Public and mutable. Because the conversation live data binding is unscoped, each injection
     * reads whatever value this field holds at that moment.
     */
    var convUrlArg: String? = null

    @Provides
    @Named("auUrlArg")
    fun providesAssignmentUnitUrlArgument():String?{
        return auUrlArg
    }
    private var auUrlArg: String? = null

    @Provides
    fun providesStayActionHandler(conversationDataHelper: ConversationDataHelper,
                                  conversationLiveData: ConversationLiveData,
                                  sddc: ServiceDeliveryDataClient,
                                  activity: AppCompatActivity,
                                  data: RoverData,
                                  client: Client,
                                  externalCalls: StayActionHandlerImpl.ExternalCalls,
                                  config: Config,
                                  uiDates: UIDates,
                                  experimentClient: ExperimentClient,
                                  baseUrlsClient: BaseUrlsClient,
                                  todayDashboardRepository: TodayDashboardRepository,
                                  stayActionHandlerRepository: StayActionHandlerRepository,
                                  roverSchedulers: RoverSchedulers,
                                  archiveReasonPresenter: ArchiveReasonPresenter): StayActionHandler {
        // Lazily creates the handler on the first call, wiring in the activity's lifecycle. Later
        // calls reuse it.
        if (sah == null) {
            sah = StayActionHandlerImpl(conversationDataHelper, conversationLiveData, sddc, activity, data, client, externalCalls, config, uiDates, experimentClient, baseUrlsClient, todayDashboardRepository, stayActionHandlerRepository, roverSchedulers, activity.lifecycle, archiveReasonPresenter)
        }
        return sah!!
    }

    @Provides
    fun providesConversationDataHelper(conversationLiveData: ConversationLiveData,
                                       auLiveData: AssignmentUnitLiveData,
                                       eventListLiveData: EventListLiveData,
                                       apiKeyProvider: Provider<ApiKey>,
                                       activity: AppCompatActivity):ConversationDataHelper{
        // The first call wins. Later calls return the cached helper even if they are handed
        // different live data instances.
        if(dataHelper == null){
            dataHelper = ConversationDataHelperImpl(conversationLiveData,auLiveData,eventListLiveData,apiKeyProvider,activity)
        }


        return dataHelper!!
    }

    @Provides
    fun providesConversationLD(@Named("convUrlArg")convUrlArg: String?,
                               data: RoverData,
                               client: ConversationsClient,
                               pbr: ConvPushBroadcastReceiver,
                               networkConnection: NetworkConnection):ConversationLiveData{
        // No scope annotation, so each injection point receives a new ConversationLiveData built
        // from the current convUrlArg.
        return ConversationLiveData(convUrlArg, data, client, pbr, networkConnection)
    }
    @PerActivity
    @Provides
    fun providesAssignmentUnitLD(@Named("auUrlArg")auUrlArg:String?,
                                 data: RoverData,
                                 client: AssignmentClient,
                                 pbr: ConvPushBroadcastReceiver):AssignmentUnitLiveData{
        return AssignmentUnitLiveData(auUrlArg, data, client, pbr)
    }
}
