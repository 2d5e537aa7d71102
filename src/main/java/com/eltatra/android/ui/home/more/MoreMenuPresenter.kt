/*
 * Builds the rows of the more menu and turns a tapped row into a navigation action. getItems
 * fetches the global notification, drops any failure, and chooses the sitter or owner layout from
 * repository.isProvider(). Each layout is an ordered list of banner, NavigationItem, Line and
 * Title rows. onItemClicked maps the row's MoreMenuOption to a Completable that starts a screen,
 * opens a web page or runs the emergency-call dialog, and nothing happens until the caller
 * subscribes. Every web page except help is opened through one helper that packs url, title and
 * url behavior into a Bundle for WebViewActivity.
 */
package com.eltatra.android.ui.home.more

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import androidx.core.app.NotificationManagerCompat
import com.eltatra.android.MainActivity
import com.eltatra.android.R
import com.eltatra.android.navigation.RxActivityNavigation
import com.eltatra.android.notifications.NotificationRepository
import com.eltatra.android.tracking.ExperimentClient
import com.eltatra.android.ui.home.more.MoreMenuOption.*
import com.eltatra.android.ui.payments.PromoActivity
import com.eltatra.android.ui.profile.ProfileActivity
import com.eltatra.android.ui.referrals.ShareReferralLinkActivity
import com.eltatra.android.ui.serviceselection.ServiceSelectorActivity
import com.eltatra.android.ui.settings.ConfigEditorActivity
import com.eltatra.android.ui.settings.SettingsActivity
import com.eltatra.android.ui.web.RoverUrlBehavior
import com.eltatra.android.ui.web2.WebViewActivity
import com.eltatra.android.utils.rx.RoverSchedulers
import com.eltatra.api.models.Experiment
import com.eltatra.api.models.Notification
import com.eltatra.api.responses.PagedResponse
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class MoreMenuPresenter @Inject constructor(
    private val repository: MoreMenuRepository,
    private val notificationRepository: NotificationRepository,
    private val resources: Resources,
    private val emergencyCallDialog: EmergencyCallDialog,
    private val navigation: RxActivityNavigation,
    private val context: Context,
    private val roverSchedulers: RoverSchedulers,
    private val moreMenuAnalytics: MoreMenuAnalytics,
    private val experimentClient: ExperimentClient
) {

    /**
     * Stays null until attachDisposable is called.
     */
    private var compositeDisposable: CompositeDisposable? = null

    /**
     * Each call replaces the stored container. With no argument, a fresh empty one is made.
     */
    fun attachDisposable(compositeDisposable: CompositeDisposable = CompositeDisposable()) {
        this.compositeDisposable = compositeDisposable
    }

    /**
     * The provider check runs inside map, so the role is read when the notification response
     * arrives, not when getItems is called. Only the first result of the response is passed on as
     * the alert row.
     */
    fun getItems(): Single<List<MoreMenuItem>> {
        return notificationRepository.getGlobalNotification()
            .onErrorReturn { PagedResponse() }
            .map { response ->
                val globalAlert = response.results?.firstOrNull()
                if (repository.isProvider()) {
                    makeSitterMenu(globalAlert)
                } else {
                    makeOwnerMenu(globalAlert)
                }
            }
    }

    /**
     * A null option, or one not listed, falls to else and completes at once without navigating.
     * For example, onItemClicked(null) returns Completable.complete(). REFERRAL_OWNER,
     * REFERRAL_SITTER and the banner's GET20 all open the same referral screen.
     */
    fun onItemClicked(which: MoreMenuOption?): Completable {
        return when (which) {
            PROFILE -> launchProfile()
            SAVED_SITTERS -> launchSavedSitters()
            PAYMENTS -> launchPayments()
            CARDS -> launchRoverCards()
            SEARCH -> launchServiceSelection()
            CALENDAR -> launchSitterCalendar()
            SERVICES -> launchManageServices()
            REFERRAL_OWNER, REFERRAL_SITTER, GET20 -> launchReferral()
            PROMOS -> launchPromoActivity()
            BECOME_SITTER -> launchBecomeSitter()
            EMERGENCY -> confirmEmergencyCall()
            HELP -> launchHelp()
            SETTINGS -> launchSettings()
            MoreMenuOption.CONFIG_EDITOR -> launchConfigEditor()
            MoreMenuOption.GLOBAL_ALERT -> launchGlobalAlert()
            else -> Completable.complete()
        }
    }

    /**
     * Analytics are kept apart from onItemClicked, so the caller must call both. A null option
     * sends nothing.
     */
    fun sendAnalyticsOnOptionClicked(option: MoreMenuOption?) {
        if (option != null) {
            moreMenuAnalytics.onOptionClicked(option.title)
        }
    }

    /**
     * The dialog emits a Boolean. Only true goes on to dialing; false completes without any
     * action.
     */
    private fun confirmEmergencyCall(): Completable {
        return emergencyCallDialog.showDialog()
            .flatMapCompletable {
                if (it) emergencyCall() else Completable.complete()
            }
    }

    /**
     * The fetched number is turned into a tel URI, so "123" becomes "tel:123", and it is sent with
     * ACTION_VIEW.
     */
    private fun emergencyCall(): Completable {
        return repository.getEmergencyPhoneNumber()
            .flatMapCompletable {
                navigation.actionIntent(Intent.ACTION_VIEW, "tel:$it")
            }
    }

    /**
     * The banner row carries the provider flag and option GET20, so tapping it goes through
     * onItemClicked to launchReferral.
     */
    private fun getHeader(): Referral {
        return Referral(
            repository.isProvider(),
            GET20
        )
    }

    private fun launchBecomeSitter(): Completable {
        return repository.getBecomeSitterUrl()
            .flatMapCompletable { launchWebActivity(it) }
    }

    private fun launchConfigEditor(): Completable {
        return navigation.startScreen(ConfigEditorActivity::class.java)
    }

    /**
     * The notification is fetched again rather than reusing the one that built the row. If it now
     * has no first result, nothing opens. Results are observed on the main thread before the
     * screen is started. The notification's action is used as the URL and its title as the page
     * title.
     */
    private fun launchGlobalAlert(): Completable {
        return notificationRepository.getGlobalNotification()
            .observeOn(roverSchedulers.mainThread())
            .flatMapCompletable { response ->
                val first = response.results?.firstOrNull()
                if (first != null) launchWebActivity(first.action, first.title) else Completable.complete()
            }
    }

    /**
     * Help goes through navigation.openWebView, so it does not get the url and urlBehavior bundle
     * that launchWebActivity builds.
     */
    private fun launchHelp(): Completable {
        return repository.getHelpUrl()
            .flatMapCompletable {
                navigation.openWebView(it)
            }
    }

    private fun launchManageServices(): Completable {
        return repository.getManageServicesUrl()
            .flatMapCompletable {
                launchWebActivity(it)
            }
    }

    /**
     * The URL is read synchronously. A null value completes without navigating. The menu shows
     * this row only when the URL is neither null nor blank, but this check only tests for null.
     */
    private fun launchPayments(): Completable {
        val paymentsUrl = repository.getPaymentsUrl()
        return if (paymentsUrl != null) {
            launchWebActivity(paymentsUrl, resources.getString(R.string.payments))
        } else {
            Completable.complete()
        }
    }

    /**
     * A null person URL completes without navigating. Otherwise the parsed Uri is passed to
     * ProfileActivity.
     */
    private fun launchProfile(): Completable {
        val personUrl = repository.getPersonUrl()
        return if (personUrl != null) {
            val uri = Uri.parse(personUrl)
            navigation.startScreen(classType = ProfileActivity::class.java, uri = uri)
        } else {
            Completable.complete()
        }
    }

    private fun launchPromoActivity(): Completable {
        return navigation.startScreen(PromoActivity::class.java)
    }

    private fun launchReferral(): Completable {
        return navigation.startScreen(ShareReferralLinkActivity::class.java)
    }

    /**
     * Opens MainActivity with a targetScreen extra. launchSitterCalendar uses the same key with a
     * different value.
     */
    private fun launchRoverCards(): Completable {
        val bundle = Bundle()
        bundle.putString("targetScreen", "rover-cards")
        return navigation.startScreen(MainActivity::class.java, bundle = bundle)
    }

    private fun launchSavedSitters(): Completable {
        return navigation.showSavedSittersScreen()
    }

    private fun launchServiceSelection(): Completable {
        return navigation.startScreen(ServiceSelectorActivity::class.java)
    }

    private fun launchSettings(): Completable {
        return navigation.startScreen(SettingsActivity::class.java)
    }

    private fun launchSitterCalendar(): Completable {
        val bundle = Bundle()
        bundle.putString("targetScreen", "sitter-calendar")
        return navigation.startScreen(MainActivity::class.java, bundle = bundle)
    }

    /**
     * Keys written: "url", "title" only when title is non-null, and "urlBehavior" set to
     * FOLLOW_ROVER_URLS. For example, launchWebActivity("u") gives a bundle with url and
     * urlBehavior but no title.
     */
    private fun launchWebActivity(url: String, title: String? = null): Completable {
        val bundle = Bundle()
        bundle.putString("url", url)
        title?.let { bundle.putString("title", title) }
        bundle.putSerializable("urlBehavior", RoverUrlBehavior.FOLLOW_ROVER_URLS)
        return navigation.startScreen(WebViewActivity::class.java, bundle = bundle)
    }

    /**
     * Owner layout, in order: optional banner, then profile, saved sitters, payments and cards.
     * After that come a line and the sitting section (become sitter), a line and the referrals
     * section, then a line and the support section. Row order here is display order.
     */
    private fun makeOwnerMenu(globalAlert: Notification?): List<MoreMenuItem> {
        val menu = mutableListOf<MoreMenuItem>()

        // The banner row is added only when the repository reports banner support. It always comes
        // first.
        if (repository.getSupportsBanner()) {
            menu.add(getHeader())
        }

        menu.add(
            NavigationItem(
                resources.getString(R.string.home_more_option_profile),
                R.drawable.ic_more_profile,
                showArrow = true,
                option = PROFILE
            )
        )

        // The experiment is checked on every menu build, and the row appears only for the exact
        // string "variant". The `if` has no braces, so it guards just the single menu.add that
        // follows.
        if (experimentClient.checkAndReport(Experiment.Definition.SAVED_SITTERS) == "variant")
            menu.add(
                NavigationItem(
                    resources.getString(R.string.saved_sitters),
                    R.drawable.ic_favorite_empty,
                    showArrow = true,
                    option = SAVED_SITTERS
                )
            )

        // A blank or null payments URL hides the row, so PAYMENTS can only be tapped when a URL
        // exists.
        if (!repository.getPaymentsUrl().isNullOrBlank()) {
            menu.add(
                NavigationItem(
                    resources.getString(R.string.home_more_option_payments),
                    R.drawable.ic_more_card,
                    showArrow = true,
                    option = PAYMENTS
                )
            )
        }

        menu.add(
            NavigationItem(
                resources.getString(R.string.home_more_option_cards),
                R.drawable.ic_more_receipt,
                showArrow = true,
                option = CARDS
            )
        )

        // Line rows separate the sections. Each Title row that follows names the next section.
        menu.add(Line)

        menu.add(Title(resources.getString(R.string.home_more_section_sitting)))

        menu.add(
            NavigationItem(
                resources.getString(R.string.home_more_option_become_sitter),
                R.drawable.ic_more_bolt,
                showArrow = true,
                option = BECOME_SITTER
            )
        )

        menu.add(Line)

        menu.add(Title(resources.getString(R.string.home_more_section_referrals)))

        // The invite row is shown only to owners the repository marks for promotion. Its subtitle
        // fills the format string's placeholder with getAmbassadorReward() via String.format.
        if (repository.isOwnerPromote()) {
            menu.add(
                NavigationItem(
                    resources.getString(R.string.home_more_option_invite),
                    R.drawable.ic_more_gift,
                    showArrow = true,
                    subtitle = "${resources.getString(R.string.home_more_option_sub_invite).format(repository.getAmbassadorReward())}",
                    option = REFERRAL_OWNER
                )
            )
        }

        menu.add(
            NavigationItem(
                resources.getString(R.string.home_more_option_promos),
                R.drawable.ic_more_promo,
                showArrow = true,
                option = PROMOS
            )
        )

        menu.add(Line)

        menu.add(Title(resources.getString(R.string.home_more_section_support)))

        menu.add(
            NavigationItem(
                resources.getString(R.string.home_more_option_emergency),
                R.drawable.ic_more_call,
                showArrow = false,
                option = EMERGENCY
            )
        )

        // The alert row appears only when getItems found a first notification. Its label is the
        // notification's settingsCellText, and it has no arrow.
        globalAlert?.let {
            menu.add(
                NavigationItem(
                    globalAlert.settingsCellText,
                    R.drawable.ic_24_info,
                    showArrow = false,
                    option = GLOBAL_ALERT
                )
            )
        }

        menu.add(
            NavigationItem(
                resources.getString(R.string.home_more_option_help),
                R.drawable.ic_more_help,
                showArrow = true,
                option = HELP
            )
        )

        menu.add(
            NavigationItem(
                resources.getString(R.string.home_more_option_settings),
                R.drawable.ic_more_settings,
                showArrow = true,
                option = SETTINGS
            )
        )
        return menu
    }

    /**
     * Sitter layout: the same top rows as the owner menu, then separate services, sitting,
     * referrals and support sections. Only this layout can flag the settings row.
     */
    private fun makeSitterMenu(globalAlert: Notification?): List<MoreMenuItem> {
        val menu = mutableListOf<MoreMenuItem>()
        // True when notifications are disabled for the app. It later sets showAlert on the
        // settings row.
        val showOff = !NotificationManagerCompat.from(context).areNotificationsEnabled()

        if (repository.getSupportsBanner()) {
            menu.add(getHeader())
        }

        menu.add(
            NavigationItem(
                resources.getString(R.string.home_more_option_profile),
                R.drawable.ic_more_profile,
                showArrow = true,
                option = PROFILE
            )
        )
        if (experimentClient.checkAndReport(Experiment.Definition.SAVED_SITTERS) == "variant")
            menu.add(
                NavigationItem(
                    resources.getString(R.string.saved_sitters),
                    R.drawable.ic_favorite_empty,
                    showArrow = true,
                    option = SAVED_SITTERS
                )
            )

        if (!repository.getPaymentsUrl().isNullOrBlank()) {
            menu.add(
                NavigationItem(
                    resources.getString(R.string.home_more_option_payments),
                    R.drawable.ic_more_card,
                    showArrow = true,
                    option = PAYMENTS
                )
            )
        }

        menu.add(
            NavigationItem(
                resources.getString(R.string.home_more_option_cards),
                R.drawable.ic_more_receipt,
                showArrow = true,
                option = CARDS
            )
        )

        menu.add(Line)

        // The services section title reuses the bottom-bar services string.
        menu.add(Title(resources.getString(R.string.home_bottom_bar_services)))

        // SEARCH opens ServiceSelectorActivity.
        menu.add(
            NavigationItem(
                resources.getString(
                            R.string.home_more_option_search),
            R.drawable.ic_more_search,
            showArrow = true,
            option = SEARCH
        ))

        menu.add(Line)

        menu.add(Title(resources.getString(R.string.home_more_section_sitting)))

        // CALENDAR and SERVICES lead to MainActivity with the "sitter-calendar" target and to the
        // manage-services web page.
        menu.add(
            NavigationItem(
                resources.getString(R.string.home_more_option_calendar),
                R.drawable.ic_more_calendar,
                showArrow = true,
                option = CALENDAR
            )
        )

        menu.add(
            NavigationItem(
                resources.getString(R.string.home_more_option_manage),
                R.drawable.ic_more_edit,
                showArrow = true,
                option = SERVICES
            )
        )

        // This promote row uses REFERRAL_SITTER, which onItemClicked routes to the same referral
        // screen as the owner invite.
        menu.add(
            NavigationItem(
                resources.getString(R.string.home_more_option_promote),
                R.drawable.ic_more_report,
                showArrow = true,
                option = REFERRAL_SITTER
            )
        )

        menu.add(Line)

        menu.add(Title(resources.getString(R.string.home_more_section_referrals)))

        // In the sitter layout, the referrals section holds only the promos row.
        menu.add(
            NavigationItem(
                resources.getString(R.string.home_more_option_promos),
                R.drawable.ic_more_promo,
                showArrow = true,
                option = PROMOS
            )
        )

        menu.add(Line)

        menu.add(Title(resources.getString(R.string.home_more_section_support)))

        menu.add(
            NavigationItem(
                resources.getString(R.string.home_more_option_emergency),
                R.drawable.ic_more_call,
                showArrow = false,
                option = EMERGENCY
            )
        )

        // Same rule as the owner menu: the row is added only for a non-null alert, between
        // emergency and help.
        globalAlert?.let {
            menu.add(
                NavigationItem(
                    globalAlert.settingsCellText,
                    R.drawable.ic_24_info,
                    showArrow = false,
                    option = GLOBAL_ALERT
                )
            )
        }

        menu.add(
            NavigationItem(
                resources.getString(R.string.home_more_option_help),
                R.drawable.ic_more_help,
                showArrow = true,
                option = HELP
            )
        )

        // showAlert marks the settings row when notifications are off. The owner menu never sets
        // it.
        menu.add(
            NavigationItem(
                resources.getString(R.string.home_more_option_settings),
                R.drawable.ic_more_settings,
                showArrow = true,
                showAlert = showOff,
                option = SETTINGS
            )
        )

        return menu
    }

}
