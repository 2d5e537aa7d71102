/*
 * Decides which bottom navigation tabs a user sees, which tab opens first and which fragment each
 * tab loads. The tab list depends on whether the user is in provider mode, on whether the
 * single-thread experiment is active, and on unread notification or messaging status.
 * loadNavigationBar fills tabs. onTabClicked indexes into tabs and pushes the previous tab onto
 * stack, and onBack pops it again. setDeepLinkExtras and processIntent should run before
 * getDefaultTab or getCurrentTab, because those read deepLinkExtras, personUrlBookings and
 * currentTab. Deep links either pick a tab or, once pageBuiltAndDisplayed runs, emit an activity
 * request on activityLoadAction.
 */
package com.eltatra.android.ui.home

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.common.base.Optional
import com.eltatra.android.MainActivity
import com.eltatra.android.R
import com.eltatra.android.RoverData
import com.eltatra.android.config.Config
import com.eltatra.android.config.FeatureFlag
import com.eltatra.android.dialogs.GlobalNotificationDialog
import com.eltatra.android.messaging.STCHelper
import com.eltatra.android.notifications.NotificationRepository
import com.eltatra.android.reactNative.ReactNativeFragment
import com.eltatra.android.rebook.RebookContainerFragment
import com.eltatra.android.storage.RoverPreferences
import com.eltatra.android.ui.assignment.sitter.assignmentrequest.AssignmentRequestListFragmentV2
import com.eltatra.android.ui.calendar.avail.AvailabilityCalendarFragment
import com.eltatra.android.ui.conversation.RebookingHelpActionSheet
import com.eltatra.android.ui.dashboard.DashboardFragment
import com.eltatra.android.ui.home.NavBarItem.*
import com.eltatra.android.ui.home.inbox.InboxFilter
import com.eltatra.android.ui.home.inbox.InboxFragment
import com.eltatra.android.ui.home.inbox.InboxPageRepository
import com.eltatra.android.ui.home.more.MoreMenuFragment
import com.eltatra.android.ui.home.navbarpets.NavBarPetFragment
import com.eltatra.android.ui.onboarding.OnboardingActivity
import com.eltatra.android.ui.serviceselection.ServiceSelectionFragment
import com.eltatra.android.ui.serviceselection.ServiceSelectorActivity
import com.eltatra.android.ui.web.WebViewLauncher
import com.eltatra.android.utils.LoginHelper
import com.eltatra.android.utils.NetworkConnection
import com.eltatra.android.utils.rx.RoverSchedulers
import com.eltatra.api.Api
import com.eltatra.api.messaging.MessagingClient
import com.eltatra.api.messaging.UnreadMessagesStatus
import com.eltatra.api.models.ApiKey
import com.eltatra.api.models.CountryConfiguration
import com.eltatra.api.models.Inbox
import com.eltatra.api.models.Notification
import com.eltatra.api.models.ServiceExperience
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import java.util.ArrayList
import java.util.Locale
import java.util.Stack
import javax.inject.Inject
import javax.inject.Provider

/**
 * Implements the network change listener only so that connection can forward changes. All
 * navigation state lives in mutable fields of this instance, and activities are started on the
 * injected FragmentActivity.
 */
class NavBarViewModel @Inject internal constructor(
    private val apiKey: Provider<ApiKey>,
    private val notificationRepository: NotificationRepository,
    private val roverData: RoverData,
    private val config: Config,
    private val context: Context,
    private val networkConnection: NetworkConnection,
    private val webViewLauncher: WebViewLauncher,
    private val countryConfiguration: CountryConfiguration,
    private val activity: FragmentActivity,
    private val globalNotificationDialog: GlobalNotificationDialog,
    private val roverSchedulers: RoverSchedulers,
    private val loginHelper: LoginHelper,
    private val api: Api,
    private val navBarAnalytics: NavBarAnalytics,
    private val rebookingHelpActionSheet: RebookingHelpActionSheet,
    private val stcHelper: STCHelper,
    private val finishedRoverCardDialog: FinishedRoverCardDialog,
    private val inboxPageRepository: InboxPageRepository,
    private val messagingClient: MessagingClient,
    private val preferences: RoverPreferences
) : NetworkConnection.OnNetworkConnectionChange {
    companion object {
        /**
         * Key in the "roverpreferences" file that getTooltipMessage reads and then sets to true.
         */
        const val HAS_SEEN_TOOLTIP = "has_seen_navigation_tooltip"

        /**
         * Controls which inbox tabs/pages should have any counts that affect the nav bar badge.
         */
        private val inboxItems = listOf(
                Inbox.PENDING,
                Inbox.UPCOMING,
                Inbox.PAST,
                Inbox.ARCHIVED
        )
    }

    /**
     * Null until a tab is chosen. While it is null, getCurrentTab falls back to getDefaultTab. It
     * is set by processIntent, by deep-link mapping, by clicks and by back navigation.
     */
    private var currentTab: NavBarItem? = null
    /**
     * When this is non-null, getDefaultTab routes through loadAnyDeepLinkData. The inbox branch of
     * loadFragment writes the filter and the inbox name into this same bundle.
     */
    private var deepLinkExtras: Bundle? = null
    /**
     * Set once the first page is displayed, so that deep-link activities are emitted at most once
     * per instance.
     */
    private var pageBuilt: Boolean = false
    /**
     * Set by processIntent in the single-thread experiment and cleared by removePersonUrl. While
     * it is non-blank, inbox loads carry an InboxFilter built from it.
     */
    private var personUrlBookings: String? = null

    /**
     * Fed only by networkConnectionChanged. Values are delivered to subscribers of connection
     * while the listener is attached.
     */
    private val connectionStatus: PublishSubject<Boolean> = PublishSubject.create()
    /**
     * The initial state comes from an isConnected() call made on each subscribe. Later changes
     * arrive through connectionStatus, and the listener is attached only while something is
     * subscribed.
     */
    val connection: Observable<Boolean> = connectionStatus
            .mergeWith(Single.fromCallable { networkConnection.isConnected() })
            .doOnSubscribe { networkConnection.addListener(this) }
            .doOnDispose { networkConnection.removeListener(this) }

    /** Emits the activities that deep links ask to be started */
    val activityLoadAction: PublishSubject<LoadActivity<*>> = PublishSubject.create()

    /**
     * Used only for the tooltip flag.
     */
    private val sharedPreferenceEditor = context.getSharedPreferences("roverpreferences", Context.MODE_PRIVATE)
    /**
     * The ordered tabs currently shown. onTabClicked and getTabPosition index into this list, and
     * loadNavigationBar replaces its contents.
     */
    private val tabs = ArrayList<NavBarItem>()
    /**
     * Back history of tabs. onTabClicked removes a clicked tab before pushing the previous one, so
     * revisiting a tab moves it instead of duplicating it. Badge and plain variants are separate
     * values, though.
     */
    private val stack = Stack<NavBarItem>()

    /**
     * False when there is no service experience at all.
     */
    private fun hasBookingExperience(): Boolean {
        val experience = roverData.serviceExperience

        return experience?.hasExperienceAsAnything(ServiceExperience.Action.BOOKED) ?: false
    }

    /**
     * Like the three checks below, this asks the repository about each page in inboxItems and is
     * true as soon as one page answers true.
     */
    private fun hasInboxItems(): Boolean = inboxItems.any {
        inboxPageRepository.hasInboxItems(it)
    }

    private fun hasUnreadBookingsNotifications(): Boolean = inboxItems.any {
        inboxPageRepository.hasUnreadBookingNotifications(it)
    }

    private fun hasUnreadInbox(): Boolean = inboxItems.any {
        inboxPageRepository.hasUnread(it)
    }

    private fun hasUnreadUserMessages(): Boolean = inboxItems.any {
        inboxPageRepository.hasUnreadUserNotifications(it)
    }

    private fun hasInboxUnreadItems(page: Inbox, inboxFilter: InboxFilter?): Boolean {
        //returns has unread booking notifications instead of all notifications for STC Bookings Page
        return if (isSingleThreadExperiment()) inboxPageRepository.hasUnreadBookingNotifications(page, inboxFilter)
        else inboxPageRepository.hasUnread(page, inboxFilter)
    }

    private fun isAssignmentProvider(): Boolean {
        return config.isEnabled(FeatureFlag.IS_ASSIGNMENT_PROVIDER)
    }

    /**
     * A null ApiKey counts as owner mode. This flag chooses between the sitter and owner tab
     * layouts throughout.
     */
    private fun isProvider(): Boolean {
        return apiKey.get()?.isProviderMode ?: false
    }

    private fun isSingleThreadExperiment(): Boolean {
        return stcHelper.isExperimentActive()
    }

    /**
     * At most one branch fires, and an unmatched or missing targetScreen emits nothing. For
     * example, "calendar" for a provider with the assignment flag goes to MainActivity, while a
     * provider without it gets the CALENDAR tab from loadAnyDeepLinkData.
     */
    private fun loadAnyDeepLinkActivities() {
        val targetScreen = deepLinkExtras?.getString("targetScreen")

        when {
            // This branch applies to every user, whatever the mode.
            targetScreen == "notification-center" -> activityLoadAction.onNext(LoadActivity(MainActivity::class.java, deepLinkExtras))
            targetScreen == "report-cards-list" && isProvider() -> {
                activityLoadAction.onNext(LoadActivity(MainActivity::class.java, deepLinkExtras))

            }
            //Assignment providers have no calendar tab, so the calendar is opened in MainActivity
            targetScreen == "calendar" && (isProvider() && isAssignmentProvider()) -> {
                activityLoadAction.onNext(LoadActivity(MainActivity::class.java, deepLinkExtras))
            }
            //Search deep links for providers are redirected to the ServiceSelectorActivity
            (targetScreen == NavBarItem.SEARCH.name || targetScreen == ServiceSelectorActivity.TAG) && isProvider() -> {
                activityLoadAction.onNext(LoadActivity(ServiceSelectorActivity::class.java, deepLinkExtras))
            }
        }
    }

    /**
     * Maps targetScreen to a tab, falling back to the given tab, and stores the result in
     * currentTab. For example, "rebook" without a booking experience keeps the default tab. Search
     * for providers is handled as an activity instead, so here it falls through.
     */
    private fun loadAnyDeepLinkData(tab: NavBarItem): LoadFragment<out Fragment> {
        val targetScreen = deepLinkExtras?.getString("targetScreen")

        val returnTab = when {
            targetScreen == "available-inquiries" -> REQUESTS
            targetScreen == "inbox" -> INBOX
            targetScreen == "more" -> MORE
            targetScreen == "rebook" && hasBookingExperience() -> REBOOK
            //Search deep links for owners open the search tab
            (targetScreen == ServiceSelectorActivity.TAG || targetScreen == NavBarItem.SEARCH.name) && !isProvider() -> SEARCH
            targetScreen == "calendar" && (isProvider() && !isAssignmentProvider()) -> CALENDAR
            // Chosen regardless of mode or experiment, even though only experiment layouts contain
            // MESSAGES.
            targetScreen == "messages" -> NavBarItem.MESSAGES
            else -> tab
        }

        currentTab = returnTab
        return loadFragment(returnTab)
    }

    /**
     * Badge variants load the same fragment as their plain tab, and only the tab value passed
     * along differs.
     */
    private fun loadFragment(tab: NavBarItem): LoadFragment<out Fragment> = when (tab) {
        HOME, HOME_BADGE ->
            makeLoadFragment(DashboardFragment::class.java, tab)
        INBOX, INBOX_BADGE, BOOKINGS, BOOKINGS_BADGE -> {
            // The filter is built only from a non-blank personUrlBookings. Both bundle writes use
            // ?., so without deep-link extras the fragment gets a null bundle and neither the
            // filter nor the name reaches it.
            var inboxFilter: InboxFilter? = null

            if (!personUrlBookings.isNullOrBlank()) {
                inboxFilter = InboxFilter(personUrlBookings)
                deepLinkExtras?.putParcelable("EXTRA_FILTERS", inboxFilter)
            }

            val filterName = getRelevantFilteredInboxName(inboxFilter)

            deepLinkExtras?.putString("EXTRA_INBOX_NAME", filterName)
            // This is the only tab that allows state loss and reuses the deep-link bundle
            // directly.
            makeLoadFragment(InboxFragment::class.java, tab, bundle = deepLinkExtras, allowStateLoss = true)
        }
        CALENDAR -> {
            // Null when there are no extras. The == true below turns that into false.
            val showCalendarSettings = deepLinkExtras?.getBoolean("calendarSettings", false)

            val bundle = Bundle().apply {
                putSerializable("person", roverData.getSelf())
                putString("pageCategory", "calendar")
                putString("screenName", "calendar")
                putBoolean("showSettings", showCalendarSettings == true)
            }
            makeLoadFragment(AvailabilityCalendarFragment::class.java, tab, bundle)
        }
        SEARCH -> makeLoadFragment(ServiceSelectionFragment::class.java, tab)
        PETS -> makeLoadFragment(NavBarPetFragment::class.java, tab)
        REBOOK -> makeLoadFragment(RebookContainerFragment::class.java, tab)
        MORE -> makeLoadFragment(MoreMenuFragment::class.java, tab)
        REQUESTS -> makeLoadFragment(AssignmentRequestListFragmentV2::class.java, tab)
        // Messages are shown through a React Native fragment with a bundle built from context.
        MESSAGES, MESSAGES_BADGE -> makeLoadFragment(
            ReactNativeFragment::class.java,
            tab,
            bundle = ReactNativeFragment.messagesBundle(context)
        )
    }

    /**
     * The fragment tag is the class's simple name. addToBack defaults to false, and no caller here
     * overrides it.
     */
    private fun <T : Fragment> makeLoadFragment(
        fragment: Class<T>,
        tab: NavBarItem,
        bundle: Bundle? = null,
        allowStateLoss: Boolean = false,
        addToBack: Boolean = false
    ) =
            LoadFragment(fragment, fragment.simpleName, tab, bundle, allowStateLoss, addToBack)

    /**
     * In the experiment, hasNotifications is ignored and badges come from the messaging status,
     * giving five items: MESSAGES, BOOKINGS, SEARCH, PETS and MORE. Otherwise the result is INBOX
     * (badged on unread inbox or notifications), REBOOK if booked, then SEARCH, PETS and MORE,
     * which is four or five items.
     */
    private fun ownerProfile(
        hasNotifications: Boolean,
        unreadMessagesStatus: UnreadMessagesStatus? = null
    ): MutableList<NavBarItem> {
        val items = mutableListOf<NavBarItem>()

        if (isSingleThreadExperiment()) {
            // A null status or null fields yield the plain variant.
            items.add(if (unreadMessagesStatus?.has_unread_user_message == true) MESSAGES_BADGE else MESSAGES)
            items.add(if (unreadMessagesStatus?.has_unread_booking_notification == true) BOOKINGS_BADGE else BOOKINGS)
        } else {
            //the condition decides whether the icon has a "badge" on it.
            items.add(if (!hasUnreadInbox() && !hasNotifications) INBOX else INBOX_BADGE)
            if (hasBookingExperience()) {
                items.add(REBOOK)
            }
        }

        items.add(SEARCH)
        items.add(PETS)
        items.add(MORE)

        return items
    }

    /**
     * The default status is used when the caller has none. Experiment tabs are badged only where a
     * status field is exactly true.
     */
    private fun populateNavBar(
        hasNotifications: Boolean,
        unreadMessagesStatus: UnreadMessagesStatus = UnreadMessagesStatus()
    ): MutableList<NavBarItem> {
        return if (isProvider()) {
            sitterProfile(hasNotifications, unreadMessagesStatus)
        } else {
            ownerProfile(hasNotifications, unreadMessagesStatus)
        }
    }

    /**
     * Provider layout starting with HOME, badged only by hasNotifications. Example without the
     * experiment: no unread inbox, assignment provider and a booking experience give HOME, INBOX,
     * REQUESTS, REBOOK and MORE.
     */
    private fun sitterProfile(
        hasNotifications: Boolean,
        unreadMessagesStatus: UnreadMessagesStatus = UnreadMessagesStatus()
    ): MutableList<NavBarItem> {
        val items = mutableListOf<NavBarItem>()

        items.add(if (hasNotifications) HOME_BADGE else HOME)
        if(isSingleThreadExperiment()) {
            items.add(if (unreadMessagesStatus.has_unread_user_message == true) MESSAGES_BADGE else MESSAGES)
            items.add(if (unreadMessagesStatus.has_unread_booking_notification == true) BOOKINGS_BADGE else BOOKINGS)
            // Assignment providers get REQUESTS in the slot where other providers get CALENDAR.
            items.add(if(isAssignmentProvider()) REQUESTS else CALENDAR)
        } else {
            items.add(if (hasUnreadInbox()) INBOX_BADGE else INBOX)
            items.add(if (isAssignmentProvider()) REQUESTS else CALENDAR)
            if (hasBookingExperience()) {
                items.add(REBOOK)
            }
        }
        items.add(MORE)
        return items
    }

    /**
     * Shown only in the experiment, only if not yet seen, and only to users who already have inbox
     * items. The created intent is passed through setUnderstoodPref with the key
     * "stcOnboardingSeen" before it is started.
     */
    fun checkAndDisplaySTCOnboarding() {
        if(stcHelper.isExperimentActive()){
            if(!preferences.hasSeenSTCOnboarding()){
                if(hasInboxItems()){
                    activity.startActivity(with (OnboardingActivity.Companion) {
                        create(
                            activity,
                            R.layout.onboard_stc_1,
                            R.layout.onboard_stc_2,
                            R.layout.onboard_stc_3,
                            R.layout.onboard_stc_4)
                            .also { setUnderstoodPref(it, "stcOnboardingSeen") }
                    })
                }
            }
        }
    }

    /**
     * A known currentTab is reloaded directly without deep-link mapping. Otherwise the default tab
     * is computed asynchronously.
     */
    fun getCurrentTab(): Single<LoadFragment<out Fragment>> {
        return currentTab?.run { Single.just(loadFragment(this)) } ?: getDefaultTab()
    }

    /**
     * Gets the proper tab to display when the user first opens the app
     */
    fun getDefaultTab(): Single<LoadFragment<out Fragment>> {
        // A failed notification fetch is treated as no notifications, so this step does not fail
        // on it. Example: an owner in the experiment with inbox items and no unread notifications
        // gets BOOKINGS, and a deep link may still override that.
        return notificationRepository.getUnreadNotifications().onErrorReturn { listOf() }
                .flatMap { notifications: List<Notification> ->
                    val tab = if (isProvider() && notifications.isNotEmpty()) {
                        HOME_BADGE
                    } else if (isProvider() && notifications.isEmpty()) {
                        HOME
                    } else {
                        if ((hasUnreadInbox() || hasInboxItems()) && notifications.isNotEmpty()) {
                            if (isSingleThreadExperiment()) BOOKINGS_BADGE else INBOX_BADGE
                        } else if ((hasUnreadInbox() || hasInboxItems()) && notifications.isEmpty()) {
                            if (isSingleThreadExperiment()) BOOKINGS else INBOX
                        } else if (hasBookingExperience()) {
                            if (isSingleThreadExperiment()) MESSAGES else REBOOK
                        } else {
                            SEARCH
                        }
                    }

                    // Stored before deep-link mapping, which may overwrite it with the linked tab.
                    currentTab = tab
                    Single.just(if (deepLinkExtras != null) loadAnyDeepLinkData(tab) else loadFragment(tab))
                }
    }

    /**
     * Returns the first page with unread items, checked in the order PENDING, UPCOMING, PAST,
     * ARCHIVED. With a filter and nothing unread, it returns the first page with any items, or
     * PENDING. Without a filter and nothing unread, it returns null.
     */
    fun getRelevantFilteredInboxName(inboxFilter: InboxFilter? = null): String? {
        val page = Inbox.PENDING

        var filterName: String? = null

        if (hasInboxUnreadItems(page, inboxFilter)) {
            filterName = page.apiName
        } else if (hasInboxUnreadItems(Inbox.UPCOMING, inboxFilter)) {
            filterName = Inbox.UPCOMING.apiName
        } else if (hasInboxUnreadItems(Inbox.PAST, inboxFilter)) {
            filterName = Inbox.PAST.apiName
        } else if (hasInboxUnreadItems(Inbox.ARCHIVED, inboxFilter)) {
            filterName = Inbox.ARCHIVED.apiName
        }

        if (inboxFilter != null && filterName == null) {
            filterName = if (inboxPageRepository.hasInboxItems(page, inboxFilter)) {
                page.apiName
            }else if(inboxPageRepository.hasInboxItems(Inbox.UPCOMING, inboxFilter)) {
                Inbox.UPCOMING.apiName
            } else if(inboxPageRepository.hasInboxItems(Inbox.PAST, inboxFilter)) {
                Inbox.PAST.apiName
            } else if(inboxPageRepository.hasInboxItems(Inbox.ARCHIVED, inboxFilter)) {
                Inbox.ARCHIVED.apiName
            } else {
                page.apiName
            }
        }

        return filterName
    }

    /**
     * Opens the action of the global notification, if there is one, in an embedded web view
     */
    fun getShowGlobalAlert(): Single<Optional<Notification>> {
        // Moves to the main thread before starting the web view activity. An absent Optional
        // passes through untouched.
        return globalNotificationDialog.showNotification
                .observeOn(roverSchedulers.mainThread())
                .doOnSuccess {
                    if (it.isPresent) {
                        val notification = it.get()
                        activity.startActivity(webViewLauncher.showEmbedded(notification.action).build())
                    }
                }
    }

    /**
     * Falls back to the badge or plain counterpart when the exact value is absent, and returns -1
     * if neither is present. Example: with tabs HOME_BADGE, INBOX, CALENDAR, MORE, asking for HOME
     * returns 0.
     */
    fun getTabPosition(tab: NavBarItem): Int {
        var tabPosition = tabs.indexOf(tab)

        if (tabPosition == -1 && tab == INBOX) {
            tabPosition = tabs.indexOf(INBOX_BADGE)
        } else if (tabPosition == -1 && tab == BOOKINGS) {
            tabPosition = tabs.indexOf(BOOKINGS_BADGE)
        } else if (tabPosition == -1 && tab == HOME) {
            tabPosition = tabs.indexOf(HOME_BADGE)
        } else if (tabPosition == -1 && tab == MESSAGES) {
            tabPosition = tabs.indexOf(MESSAGES_BADGE)
        } else if (tabPosition == -1 && tab == INBOX_BADGE) {
            tabPosition = tabs.indexOf(INBOX)
        } else if (tabPosition == -1 && tab == BOOKINGS_BADGE) {
            tabPosition = tabs.indexOf(BOOKINGS)
        } else if (tabPosition == -1 && tab == HOME_BADGE) {
            tabPosition = tabs.indexOf(HOME)
        } else if (tabPosition == -1 && tab == MESSAGES_BADGE) {
            tabPosition = tabs.indexOf(MESSAGES)
        }

        return tabPosition
    }

    fun getTooltipMessage(): Maybe<Int> {
        val hasSeenTooltip = sharedPreferenceEditor.getBoolean(HAS_SEEN_TOOLTIP, false)
        // Uses the same check as showFaq, so the tooltip is offered only when an FAQ page can
        // actually open.
        val hasFaqEndpoint = !countryConfiguration.urls?.androidNavFaqUrl.isNullOrBlank()
        val showTooltip = !hasSeenTooltip && hasFaqEndpoint

        // the pref is set to true whether or not the tooltip is shown
        sharedPreferenceEditor.edit().putBoolean(HAS_SEEN_TOOLTIP, true).apply()

        return when {
            showTooltip -> Maybe.just(R.string.home_tutorial_tooltip_message)
            else -> Maybe.empty()
        }
    }

    fun getUserEmail(): String = apiKey.get().email

    fun isSetToProduction(): Single<Boolean> = Single.just(api.isSetToProduction())

    fun loadData() {
        // Refresh that skips the network call when recent data exists. No callback is passed.
        loginHelper.refresh(LoginHelper.RefreshRule.SKIP_NETWORK_CALL_IF_RECENT, null)
    }

    /**
     * Replaces the contents of tabs and emits that same list instance. Status or notification
     * errors fall back to defaults. In the experiment, hasNotifications is passed as false, so the
     * provider HOME tab is never badged there.
     */
    fun loadNavigationBar(): Single<List<NavBarItem>> {
        if(isSingleThreadExperiment()) {
            return messagingClient.getUnreadMessagingStatus().onErrorReturn { UnreadMessagesStatus() }.flatMap {
                tabs.clear()
                tabs.addAll(populateNavBar(false, it))
                Single.just(tabs)
            }
        } else {
            return notificationRepository.getUnreadNotifications().onErrorReturn { listOf() }.flatMap {
                tabs.clear()
                tabs.addAll(populateNavBar(it.isNotEmpty()))
                Single.just(tabs)
            }
        }
    }


    /**
     * Called by NetworkConnection while connection is subscribed.
     */
    override fun networkConnectionChanged(networkConnection: NetworkConnection, isConnected: Boolean) =
            connectionStatus.onNext(isConnected)

    /**
     * Pops the back history. With an empty history, owners in the single-thread experiment land on
     * MESSAGES unless they are already there. Everyone else gets empty, leaving back handling to the caller.
     */
    fun onBack(): Maybe<LoadFragment<out Fragment>> = if (stack.isNotEmpty()) {
        // The popped tab becomes current without pushing the one being left, so back navigation
        // creates no forward history.
        val backTab = stack.pop()
        currentTab = backTab
        Maybe.just(loadFragment(backTab))
    } else if (stcHelper.isExperimentActive() && !isProvider() && currentTab != MESSAGES && currentTab != MESSAGES_BADGE) {
        currentTab = MESSAGES
        Maybe.just(loadFragment(MESSAGES))
    } else {
        Maybe.empty()
    }

    /**
     * Called when a tab is clicked
     */
    fun onTabClicked(position: Int): Single<LoadFragment<out Fragment>> {
        // The position must be a valid index into tabs, which is filled here with defaults if
        // loadNavigationBar has not yet populated it.
        val tab: NavBarItem

        //tabs may still be empty if loadNavigationBar has not run yet,
        //so they are populated here with the default unread status
        if (tabs.isEmpty()) {
            tabs.clear()
            tabs.addAll(populateNavBar(false))
        }
        tab = tabs[position]

        if (stack.contains(tab)) {
            stack.remove(tab)
        }

        // Clicking the current tab again leaves the stack unchanged. Trace: HOME, then INBOX, then
        // CALENDAR, then INBOX leaves the stack as HOME, CALENDAR, so two backs return to CALENDAR
        // and then HOME.
        if (currentTab != tab) currentTab?.run { stack.push(this) }
        currentTab = tab

        // The analytics name is the tab label lowercased in the default locale. The bookings and
        // messages events fire for those tabs and their badge variants.
        context.getString(tab.textRes).lowercase(Locale.getDefault()).let {
            navBarAnalytics.navBarTabClicked(it)
            if(tab == BOOKINGS || tab == BOOKINGS_BADGE)
                navBarAnalytics.bookingsNavBarTabClicked(hasUnreadBookingsNotifications())
            if(tab == MESSAGES || tab == MESSAGES_BADGE)
                navBarAnalytics.messagesNavBarTabClicked(hasUnreadUserMessages())
        }

        return Single.just(loadFragment(tab))
    }

    fun openRebookingActionSheet(personUrl : String){
        rebookingHelpActionSheet.show()
    }

    fun pageBuiltAndDisplayed() {
        //Starts the Activities requested by deep links
        //This check is done to avoid opening the Activity more than once
        if (!pageBuilt) {
            pageBuilt = true
            loadAnyDeepLinkActivities()
        }
    }

    /**
     * Later assignments win: with a conversation URL and, in the experiment, a person URL,
     * currentTab ends up as BOOKINGS.
     */
    fun processIntent(extras: Bundle?, conversationUrl: String?) {
        val personUrl = extras?.getString("person_url")

        if (conversationUrl != null) {
            currentTab = HOME
        }

        if (personUrl != null && isSingleThreadExperiment()) {
            personUrlBookings = personUrl
            currentTab = BOOKINGS
        }
    }

    fun removePersonUrl() {
        personUrlBookings = null
    }

    fun setDeepLinkExtras(extras: Bundle?) {
        deepLinkExtras = extras
    }

    /**
     * Does nothing when the country has no FAQ URL.
     */
    fun showFaq() {
        val urls = countryConfiguration.urls?.androidNavFaqUrl
        if ( !urls.isNullOrBlank()) {
            activity.startActivity(webViewLauncher.showEmbedded(urls).build())
        }
    }

    /**
     * Whether the card is needed is decided by the dialog itself.
     */
    fun showFinishedRoverCardIfNeeded() {
        finishedRoverCardDialog.showIfNeeded()
    }
}
