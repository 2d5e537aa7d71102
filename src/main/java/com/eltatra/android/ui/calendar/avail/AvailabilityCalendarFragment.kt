/*
 * Shows an availability calendar for the person passed in the arguments, and lets that person
 * edit, clear, confirm and configure their availability when they are a Self. onCreate reads the
 * person and builds the rating presenter, two info cards and the AvailCalAdapter. onCreateView
 * then builds the toolbar, the weekday header and the menu, wires the adapter into availCalView,
 * and starts the first loader refresh, which is followed by either the settings dialog or the
 * survey fetch. User actions arrive through menu items and the AvailCalListener and date-range
 * editor callbacks; each runs an Rx call on availabilityCalendarPresenter or its loader, observes
 * it on the main thread and registers it with compositeDisposable. Failures are sent to
 * LogManager.Remote and then to handleError.
 */
package com.eltatra.android.ui.calendar.avail

import android.os.Bundle
import android.text.format.DateUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat

import com.dranevan.common.ui.internal.calendar.DateHelper
import com.google.android.material.snackbar.Snackbar
import com.eltatra.android.R
import com.eltatra.android.RoverActivity
import com.eltatra.android.api.ClientHelper
import com.eltatra.android.config.Config
import com.eltatra.android.config.ConfigOptionList
import com.eltatra.android.config.FeatureFlag
import com.eltatra.android.injection.BaseRoverActivity
import com.eltatra.android.injection.BaseRoverFragment
import com.eltatra.android.rating.AppRatingPrePromptDialog
import com.eltatra.android.rating.AppRatingPresenter
import com.eltatra.android.tracking.AnalyticEvent
import com.eltatra.android.ui.AsyncTaskWithDialog
import com.eltatra.android.ui.FontRover
import com.eltatra.android.ui.Icons
import com.eltatra.android.ui.app.RoverFragmentHelper
import com.eltatra.android.ui.home.NavBarActivity
import com.eltatra.android.ui.nav.DrawerActivity
import com.eltatra.android.ui.onboarding.OnBoardingPrimer
import com.eltatra.android.ui.views.extension.gone
import com.eltatra.android.ui.views.extension.visible
import com.eltatra.android.ui.web.WebViewLauncher
import com.eltatra.android.ui.widgets.InfoCardViewPresentation
import com.eltatra.android.utils.rx.disposeBy
import com.eltatra.api.LogManager
import com.eltatra.api.models.PersonSummary
import com.eltatra.api.models.Self
import com.eltatra.api.models.Service
import com.eltatra.api.models.calendar.AvailableDay
import com.eltatra.api.models.calendar.Survey
import com.eltatra.api.responses.OptionsResponse

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_availability_calendar.view.*

class AvailabilityCalendarFragment : BaseRoverFragment(), AvailCalAdapter.AvailCalListener,
    AvailabilityDateRangeEditorDialog.Listener {

    // Read from ARG_PERSON in onCreate. When it is null, onCreate stops before building the
    // adapter and onCreateView navigates up instead of inflating. Menu items and the survey exist
    // only when it is a Self.
    private var person: PersonSummary? = null
    // The notice shown last, held here: the Snackbar queue keeps a notice that waits its turn only weakly.
    private var notice: Snackbar? = null
    // Built at the end of onCreate, so it is initialized only when a person was found; every later
    // use sits behind the person check in onCreateView.
    private lateinit var adapter: AvailCalAdapter
    // Assigned in onCreate only when the host is an AppCompatActivity.
    lateinit var appRatingPresenter: AppRatingPresenter

    // Used from onCreate on, so it must be injected before onCreate runs.
    @Inject
    lateinit var availabilityCalendarPresenter: AvailabilityCalendarPresenter

    @Inject
    lateinit var config: Config

    companion object {
        private const val ARG_PERSON = "person"
        private const val ARG_PAGE_CATEGORY = "pageCategory"
        private const val ARG_SCREEN_NAME = "screenName"
        private const val ARG_HOME_AS_BACK = "setHomeAsBack"
        private const val ARG_SHOW_SETTINGS = "showSettings"
        /**
         * Item ids shared by createMenu, which adds the items, and updateMenu, which finds them
         * again to toggle their visibility.
         */
        private const val MENU_ITEM_SETTINGS = 19
        private const val MENU_ITEM_EDIT = 20
        private const val MENU_ITEM_DELETE = 21
        var TAG: String? = AvailabilityCalendarFragment::class.java.simpleName

        /**
         * Builds the bundle read by onCreate, onCreateView and updateAnalyticsValues; null
         * category or screen name values fall back to "calendar" in updateAnalyticsValues.
         */
        @JvmStatic
        fun argsFor(
            person: PersonSummary?,
            pageCategory: String?,
            screenName: String?,
            homeAsBack: Boolean = false,
            showSettings: Boolean = false
        ): Bundle {
            val args = Bundle()

            args.putSerializable(ARG_PERSON, person)
            args.putString(ARG_PAGE_CATEGORY, pageCategory)
            args.putString(ARG_SCREEN_NAME, screenName)
            // Only the presence of this key is checked later, with containsKey in onCreateView, so
            // the stored null value is enough to mark the flag; when homeAsBack is false the key
            // is absent.
            if (homeAsBack) {
                args.putString(ARG_HOME_AS_BACK, null)
            }
            args.putBoolean(ARG_SHOW_SETTINGS, showSettings)

            return args
        }

        /**
         * Unlike in argsFor, homeAsBack has no default here, so callers must pass it, by name when
         * they skip the defaulted category and screen name.
         */
        @JvmStatic
        fun newInstance(
            person: PersonSummary?,
            pageCategory: String = "calendar",
            screenName: String = "calendar",
            homeAsBack: Boolean,
            showSettings: Boolean = false
        ): AvailabilityCalendarFragment {
            val fragment = AvailabilityCalendarFragment()

            fragment.arguments = argsFor(person, pageCategory, screenName, homeAsBack, showSettings)

            return fragment
        }
    }

    // In both entries days is displayInfo times seven: 2 gives 14 and 4 gives 28.
    enum class GCASpan(val displayInfo: Int, val days: Int) {
        TWO_WEEKS(2, 14),
        FOUR_WEEKS(4, 28),
    }

    // Adds a row of seven short weekday names, each weighted 1f so they share the width equally,
    // starting from the first day of the week given by DateHelper.
    private fun addDateHeader(view: ViewGroup) {
        val container = LinearLayout(context)
        val eight = container.resources.getDimension(R.dimen.eight_dp).toInt()

        // A NavBarActivity host gets top padding and the primary colours; any other host gets no
        // top padding, a green background and inverse text.
        val isNavBarActivity = activity is NavBarActivity
        val topPadding: Int = if (isNavBarActivity) eight else 0

        val firstDay = DateHelper().getStartOfWeek()
        container.orientation = LinearLayout.HORIZONTAL
        container.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                if (isNavBarActivity) R.color.background_primary else R.color.green_600
            )
        )
        container.setPadding(eight, topPadding, eight, eight)

        for (i in 0..6) {
            // Rotates through 1..7 so the row starts at firstDay and wraps: with firstDay 2, i = 0
            // gives 2, i = 5 gives 7, and i = 6 gives ((2 - 1 + 6) % 7) + 1 = 1. The results are
            // passed as Calendar day constants to DateUtils.getDayOfWeekString.
            val day = ((firstDay - 1 + i) % 7) + 1
            val dayName = DateUtils.getDayOfWeekString(day, DateUtils.LENGTH_SHORTEST)
            val dayTextView = TextView(container.context)
            dayTextView.gravity = Gravity.CENTER_HORIZONTAL
            dayTextView.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    if (isNavBarActivity) R.color.text_primary else R.color.text_primary_inverse
                )
            )
            dayTextView.text = dayName
            val linearLayoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                1f
            )
            container.addView(dayTextView, linearLayoutParams)
        }
        // For NavBarActivity hosts the layout must hold a daysContainer; for other hosts the row
        // is inserted at index 1, straight after the root's first child.
        if (isNavBarActivity) {
            container.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            val divider = view.findViewById<LinearLayout>(R.id.daysContainer)
            divider.addView(container)
        } else {
            val divider = view.getChildAt(0)
            // Gives the header the same elevation as the first child it follows.
            container.elevation = divider.elevation
            view.addView(container, 1)
        }
    }

    // Must run after onCreateView has settled which toolbar is current, because NavBarActivity
    // hosts swap it for calendarToolbar and the items go on whichever toolbar is set at call time.
    private fun createMenu() {
        val isNavBar = activity is NavBarActivity
        val icSettings = if (isNavBar) ContextCompat.getDrawable(requireContext(), R.drawable.ic_menu_item_dots) else FontRover.menuIcon(requireContext(), Icons.SETTINGS)
        val icTrash = if (isNavBar) ContextCompat.getDrawable(requireContext(), R.drawable.ic_menu_item_delete) else FontRover.menuIcon(requireContext(), Icons.DELETE)
        val icEdit = if (isNavBar) ContextCompat.getDrawable(requireContext(), R.drawable.ic_more_edit) else FontRover.menuIcon(requireContext(), Icons.EDIT)

        // Non-Self people, or a toolbar without a menu, get no items; updateMenu makes the same
        // Self check before looking the items up.
        val menu = if (person is Self) toolbar?.menu else null
        if (menu != null) {
            // Settings stays in the overflow, while delete and edit are always shown as actions
            // until updateMenu hides them. Each listener returns the true its handler gives, which
            // marks the click as consumed.
            menu.add(0, MENU_ITEM_SETTINGS, 0, R.string.settings)
                .setOnMenuItemClickListener { onClickedSettings() }
                .setIcon(icSettings).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)
            menu.add(0, MENU_ITEM_DELETE, 0, R.string.calendar_menu_unavailable)
                .setOnMenuItemClickListener {
                    onClickedDeleteSelections()
                }.setIcon(icTrash).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            menu.add(0, MENU_ITEM_EDIT, 0, R.string.edit).setIcon(icEdit)
                .setOnMenuItemClickListener {
                    onClickedEditSelections()
                }.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        }
    }

    // Runs after the first refresh when the settings dialog is not requested. It does nothing
    // unless the person is a Self with a calendar_survey URL.
    private fun getSurvey() {
        val person = this.person as? Self

        person?.urls?.calendar_survey?.let { url ->
            val disposable = availabilityCalendarPresenter.getSurvey(url).observeOn(schedulers.mainThread()).subscribe(
                { handleSurvey(it) },
                {
                    LogManager.Remote.send(
                        "calendar",
                        it,
                        "eventDescription",
                        "Calendar get survey failed"
                    )
                    handleError(it)
                }
            )
            disposable.disposeBy(compositeDisposable)
        }
    }

    // Needs a view, since it dereferences view!!. The generic error text and availCalView are
    // passed to ClientHelper.commonErrorResponse.
    fun handleError(t: Throwable) {
        ClientHelper.commonErrorResponse(
            t,
            getString(R.string.error_generic),
            view!!.availCalView
        )
    }

    private fun handleSurvey(it: Survey) {
        // A survey without a URL shows nothing and does not subscribe to snackbar presentations.
        if (it.url == null) return

        // Both checks must read false. A null activity makes both comparisons false, so nothing is
        // shown in that case either.
        if (activity?.isFinishing == false && activity?.isDestroyed == false) {
            SurveyDialogFragment.newInstance(it).showAllowingStateLoss(childFragmentManager, "surveyDialog")

            // Each emission from snackbarPresentation becomes a short Snackbar on availCalView,
            // which is kept in notice before it is shown.
            compositeDisposable.add(
                availabilityCalendarPresenter.snackbarPresentation.observeOn(schedulers.mainThread()).subscribe(
                    { snackInfo ->
                        val snackBar = Snackbar.make(view!!.availCalView, snackInfo.snackbarText, Snackbar.LENGTH_SHORT)
                        // A retry notice stays until the user acts on it. The action submits the
                        // selection behind a loading dialog and dismisses the notice on success or
                        // failure. It then reloads the calendar with a loading dialog either way.
                        if (snackInfo.showRetry) {
                            snackBar.setDuration(Snackbar.LENGTH_INDEFINITE)
                            snackBar.setAction(R.string.retry) {
                                val disposable = availabilityCalendarPresenter.submitSelection()
                                    .compose(
                                        AsyncTaskWithDialog.fromSingle(
                                            activity
                                        )
                                    )
                                    .doFinally { refreshWithLoadingDialog() }
                                    .subscribe(
                                        { snackBar.dismiss() },
                                        { snackBar.dismiss() }
                                    )

                                disposable.disposeBy(compositeDisposable)
                            }
                        }

                        notice = snackBar
                        snackBar.show()
                    },
                    {
                        LogManager.Remote.send(
                            "calendar",
                            it,
                            "eventDescription",
                            "Snackbar presentation failed"
                        )
                        handleError(it)
                    }
                )
            )
        }
    }

    // Works only when both ends of a highlighted range exist. Clearing the range's spaces runs
    // behind a loading dialog, and highlights are cleared afterwards only if availCalView is still
    // attached, since the view may be gone by then.
    private fun onClickedDeleteSelections(): Boolean {
        val start = adapter.highlightTracker.start
        val end = adapter.highlightTracker.end
        if (start != null && end != null) {
            val disposable = availabilityCalendarPresenter.loader.clearSpacesForDates(start, end)
                .compose(AsyncTaskWithDialog.fromCompletable(activity))
                .observeOn(schedulers.mainThread())
                .subscribe({
                    if (ViewCompat.isAttachedToWindow(view!!.availCalView)) {
                        adapter.highlightTracker.clearHighlights()
                    }
                }, {
                    LogManager.Remote.send(
                        "calendar",
                        it,
                        "eventDescription",
                        "Calendar clear dates failed"
                    )
                    handleError(it)
                })

            disposable.disposeBy(compositeDisposable)
        }
        return true
    }

    // Opens the range editor over the loader's current calendarData. It opens the onboarding
    // primer built around the editor instead when the presenter wants tooltips and the primer
    // reports it should show. Without a full range nothing opens.
    private fun onClickedEditSelections(): Boolean {
        val start = adapter.highlightTracker.start
        val end = adapter.highlightTracker.end
        if (start != null && end != null) {
            val activity = context
            val availability = availabilityCalendarPresenter.loader.calendarData
            val editor = AvailabilityDateRangeEditorDialog(activity, this, availability, start, end)
            // Dismissing the editor re-sends this screen's page view.
            editor.setOnDismissListener { AnalyticEvent.sendPageView(screenName, pageCategory) }

            val hostActivity = this.activity
            val apiKey = availabilityCalendarPresenter.apiKey
            val onBoardingDialog =
                OnBoardingPrimer.createDogBuddyCalendarPrimer(activity, editor, WebViewLauncher(hostActivity, apiKey, config))
            if (availabilityCalendarPresenter.shouldShowDogBuddyTooltips() && onBoardingDialog.shouldShow()) {
                onBoardingDialog.show()
            } else {
                editor.show()
            }
        }

        return true
    }

    // Reached from the menu, both info cards and the showSettings argument. Loads settings behind
    // a loading dialog for the person's services, or for an empty list when person or its services
    // are null, then opens the settings dialog with the result.
    private fun onClickedSettings(): Boolean {
        val services = person?.services ?: listOf()
        val disposable = availabilityCalendarPresenter.getCalendarSettings(services)
            .observeOn(schedulers.mainThread())
            .compose(AsyncTaskWithDialog.fromSingle<List<OptionsResponse.Meta<Service>>>(activity))
            .subscribe({ showCalendarSettingsDialog(it) }, {
                LogManager.Remote.send(
                    "calendar",
                    it,
                    "eventDescription",
                    "Calendar get settings failed"
                )
                handleError(it)
            })

        disposable.disposeBy(compositeDisposable)

        // Sent as soon as the request starts, not after it completes, so it fires even when
        // loading fails.
        availabilityCalendarPresenter.sendAnalyticsOnSettings()

        return true
    }

    // Does nothing when availCalView is detached. Success shows the thanks message and, when
    // RESET_CONFIRMED_AVAIL_STATUS is enabled, also clears the CONFIRMED_AVAIL_STATUS override;
    // failure shows the generic error. Either way the GCA card is hidden.
    private fun onConfirmCompleted(confirmSuccess: Boolean) {
        if (!ViewCompat.isAttachedToWindow(view!!.availCalView)) return

        val confirmMessage = if (confirmSuccess) {
            if (config.isEnabled(FeatureFlag.RESET_CONFIRMED_AVAIL_STATUS)) {
                config.overrides().clear(ConfigOptionList.CONFIRMED_AVAIL_STATUS.key)
            }
            getString(R.string.gca_thanks)
        } else getString(R.string.error_generic)

        Snackbar.make(view!!.availCalView, confirmMessage, Snackbar.LENGTH_LONG).show()
        adapter.hideGCACard()
    }

    // Reloads the loader, with a loading dialog when withDialog is true. Success needs no handling
    // here; failures are logged and passed to handleError.
    private fun refresh(withDialog: Boolean = false) {
        val loader = availabilityCalendarPresenter.loader.refresh().observeOn(schedulers.mainThread())
            .let {
                if (withDialog) it.compose(AsyncTaskWithDialog.fromCompletable(activity)) else it
            }

        val disposable = loader.subscribe({},
            {
                LogManager.Remote.send(
                    "calendar",
                    it,
                    "eventDescription",
                    "Calendar refresh failed"
                )
                handleError(it)
            })

        disposable.disposeBy(compositeDisposable)
    }

    // Public entry point used by the retry action and by the settings dialog callback.
    fun refreshWithLoadingDialog() {
        refresh(true)
    }

    // The callback passed to the dialog calls refreshMe behind a loading dialog and updates the
    // adapter's presentation on success. Through doFinally, it then reloads the calendar with a
    // loading dialog whether refreshMe succeeded or failed.
    private fun showCalendarSettingsDialog(meta: List<OptionsResponse.Meta<Service>>) {
        val dialog = AvailabilityCalendarSettingsDialog(activity, meta, {
            val disposable = availabilityCalendarPresenter.refreshMe()
                .observeOn(schedulers.mainThread())
                .compose(AsyncTaskWithDialog.fromSingle<Self>(activity))
                .doFinally { refreshWithLoadingDialog() }
                .subscribe(
                    { adapter.updateCalendarPresentation(availabilityCalendarPresenter.getAvailabilityCalendarPresentation()) },
                    {
                        LogManager.Remote.send(
                            "calendar",
                            it,
                            "eventDescription",
                            "Calendar refresh me failed"
                        )
                        handleError(it)
                    }
                )

            disposable.disposeBy(compositeDisposable)
        })
        dialog.setOnDismissListener { AnalyticEvent.sendPageView(screenName, pageCategory) }
        dialog.show()
    }

    // Only logs the outcome; errors are not shown to the user. Requires appRatingPresenter to have
    // been assigned in onCreate.
    private fun showPrePromptDialog() {
        LogManager.leaveBreadcrumb("AppRating - Update calendar")

        val disposable = appRatingPresenter.showPrePromptOrRatingDialog()
            .observeOn(schedulers.mainThread())
            .subscribe(
                {
                    LogManager.Remote.send("app_rating_preprompt_complete")
                },
                {
                    LogManager.Remote.send("app_rating_preprompt_error", it)
                }
            )

        disposable.disposeBy(compositeDisposable)
    }

    // Settings is always visible for a Self. With a null tracker, as passed from onResume, edit
    // and delete are hidden. Otherwise edit shows when a start day is highlighted, and delete
    // shows only when that start day is available.
    private fun updateMenu(highlightTracker: AvailCalAdapter.HighlightTracker?) {
        if (person is Self) {
            toolbar?.menu?.let { menu ->
                menu.findItem(MENU_ITEM_SETTINGS).isVisible = true
                if (highlightTracker != null) {
                    val start = highlightTracker.start
                    menu.findItem(MENU_ITEM_EDIT).isVisible = start != null
                    menu.findItem(MENU_ITEM_DELETE).isVisible = start?.isAvailable == true
                } else {
                    menu.findItem(MENU_ITEM_EDIT).isVisible = false
                    menu.findItem(MENU_ITEM_DELETE).isVisible = false
                }
            }
        }
    }

    // Sends the loader's confirmedAvailability. On success, doOnComplete starts a refresh without
    // a dialog before the subscriber runs onConfirmCompleted(true); on failure no refresh is made
    // and onConfirmCompleted(false) shows the error.
    override fun onConfirmCalendar() {
        val disposable = availabilityCalendarPresenter.loader.updateAvailability(availabilityCalendarPresenter.loader.confirmedAvailability)
            .observeOn(schedulers.mainThread())
            .compose(AsyncTaskWithDialog.fromCompletable(activity))
            .doOnComplete { refresh() }
            .subscribe({
                onConfirmCompleted(true)
            }, {
                onConfirmCompleted(false)
            })

        disposable.disposeBy(compositeDisposable)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogManager.leaveBreadcrumb("Calendar Fragment: onCreate")

        // A missing argument, or one that is not a PersonSummary, leaves person null and ends
        // setup here.
        this.person = arguments?.getSerializable(ARG_PERSON) as? PersonSummary
        if (person == null) return

        val activity = this.activity
        (activity as? AppCompatActivity)?.let {
            // The rating pre-prompt and its presenter are built only for an AppCompatActivity
            // host.
            val prePromptDialog = AppRatingPrePromptDialog(it)
            val webViewLauncher = WebViewLauncher(it, availabilityCalendarPresenter.apiKey, config)
            appRatingPresenter = AppRatingPresenter(it, config, availabilityCalendarPresenter.apiKey, webViewLauncher, prePromptDialog)
        }

        // The presenter is initialized before its presentation and loader are read for the adapter
        // below.
        availabilityCalendarPresenter.init(person!!)

        // The away card's action records an "away" sitter status event with the person's url_id,
        // or an empty id when person is null, then opens the settings.
        val awayCard = resources.getString(R.string.services_away_title).let { title ->
            resources.getString(R.string.services_away_button).let { buttonLabel ->
                return@let InfoCardViewPresentation(
                    iconResId = R.drawable.ic_alert_caution,
                    message = title,
                    ctaMessage = buttonLabel,
                    ctaListener = View.OnClickListener {
                        val id = person?.url_id() ?: ""
                        availabilityCalendarPresenter.sendSitterStatusAnalytics("away", id)
                        this.onClickedSettings()
                    }
                )
            }
        }

        // Same action as the away card, but it records "repeat" and also logs a remote event
        // before opening the settings.
        val repeatOnlyCard = resources.getString(R.string.calendar_repeat_only_message).let { message ->
            resources.getString(R.string.calendar_repeat_only_cta).let { cta ->
                return@let InfoCardViewPresentation(
                    iconResId = R.drawable.ic_alert_caution,
                    message = message,
                    ctaMessage = cta,
                    ctaListener = View.OnClickListener {
                        val id = person?.url_id() ?: ""
                        availabilityCalendarPresenter.sendSitterStatusAnalytics("repeat", id)
                        LogManager.Remote
                            .send("wbas_repeatOnly", "eventDescription",
                                "repeat only card open settings dialog")
                        this.onClickedSettings()
                    }
                )
            }
        }

        adapter = AvailCalAdapter(
            context,
            availabilityCalendarPresenter.loader,
            availabilityCalendarPresenter.getAvailabilityCalendarPresentation(),
            awayCard,
            repeatOnlyCard,
            config
        )
    }

    // Navigates up and returns null when onCreate found no person, so the uninitialized adapter is
    // never touched.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (person == null) {
            val activity = this.activity
            if (activity is RoverActivity) {
                activity.navigateUp(null)
            } else if (activity is BaseRoverActivity) {
                activity.navigateUp(null)
            }
            return null
        }

        // The cast is required because addDateHeader inserts the header row into the root with
        // addView.
        val view = addActionBar(inflater.inflate(R.layout.fragment_availability_calendar, container, false), true) as ViewGroup

        addDateHeader(view)

        // Starts with the inflated action bar; NavBarActivity hosts replace it below, before
        // createMenu adds the items.
        toolbar = view.action_bar
        toolbar?.title = availabilityCalendarPresenter.toolbarTitle()

        when (activity) {
            is DrawerActivity -> {
                // Checks only for the key, which matches how argsFor marks homeAsBack.
                if (arguments != null && arguments!!.containsKey(ARG_HOME_AS_BACK)) {
                    // Show the home button as back, without opening the drawer when clicked.
                    (activity as DrawerActivity).setBackOpensDrawer(false)
                    RoverFragmentHelper.setHomeType(toolbar, RoverFragmentHelper.HomeType.BACK)
                }
            }
            is NavBarActivity -> {
                // Hides the default action bar and shows the calendar's own app bar, whose toolbar
                // is then used by createMenu and updateMenu.
                toolbar?.gone()
                toolbar = view.calendarToolbar
                view.calendarAppBarLayout.visible()
            }
            else -> {
                // show X and dismiss calendar when clicked
                activity?.let {
                    // Hosts that are neither a DrawerActivity nor a NavBarActivity get a close
                    // icon that acts like the back button.
                    toolbar?.setNavigationIcon(R.drawable.ic_close_24dp)
                    toolbar?.setNavigationOnClickListener { _ -> activity!!.onBackPressed() }
                }
            }
        }

        createMenu()

        // Connects the adapter built in onCreate and routes the calendar's listener callbacks to
        // this fragment.
        view.availCalView.setup(adapter)
        view.availCalView.setListener(this)

        // The first load always runs behind a loading dialog. After it succeeds, showSettings
        // opens the settings instead of checking for a survey; a failed load does neither.
        if (arguments?.getBoolean(ARG_SHOW_SETTINGS, false) == true) {
            val disposable = availabilityCalendarPresenter.loader.refresh()
                .observeOn(schedulers.mainThread())
                .compose(AsyncTaskWithDialog.fromCompletable(activity))
                .subscribe({
                    onClickedSettings()
                }, {
                    LogManager.Remote.send(
                        "calendar",
                        it,
                        "eventDescription",
                        "Calendar refresh failed"
                    )
                    handleError(it)
                })

            disposable.disposeBy(compositeDisposable)
        } else {
            val disposable = availabilityCalendarPresenter.loader.refresh()
                .observeOn(schedulers.mainThread())
                .compose(AsyncTaskWithDialog.fromCompletable(activity))
                .subscribe({
                    getSurvey()
                }, {
                    LogManager.Remote.send(
                        "calendar",
                        it,
                        "eventDescription",
                        "Calendar refresh failed"
                    )
                    handleError(it)
                })

            disposable.disposeBy(compositeDisposable)
        }

        return view
    }

    // Listener callback for loading more data. Success needs no handling here, and failures go to
    // handleError.
    override fun onLoadMore() {
        val disposable = availabilityCalendarPresenter.loader.startLoadMore()
            .observeOn(schedulers.mainThread())
            .subscribe({
            }, {
                LogManager.Remote.send(
                    "calendar",
                    it,
                    "eventDescription",
                    "Calendar load more failed"
                )
                handleError(it)
            })

        disposable.disposeBy(compositeDisposable)
    }

    override fun onResume() {
        super.onResume()
        // Resets the menu on each resume so edit and delete stay hidden until a new selection is
        // reported.
        updateMenu(null)
    }

    // Saves the chosen availability for start through end behind a loading dialog. On completion
    // doOnComplete runs the rating pre-prompt first, and highlights are then cleared if
    // availCalView is still attached. Failures go to handleError and do not trigger the prompt.
    override fun onSave(start: AvailableDay, end: AvailableDay, data: List<AvailableDay.Availability>) {
        val disposable = availabilityCalendarPresenter.loader.markSpacesForDates(start, end, data)
            .observeOn(schedulers.mainThread())
            .compose(AsyncTaskWithDialog.fromCompletable(activity))
            .doOnComplete { showPrePromptDialog() }
            .subscribe({
                if (ViewCompat.isAttachedToWindow(view!!.availCalView)) {
                    adapter.highlightTracker.clearHighlights()
                }
            }, {
                LogManager.Remote.send(
                    "calendar",
                    it,
                    "eventDescription",
                    "Calendar save availability failed"
                )
                handleError(it)
            })

        disposable.disposeBy(compositeDisposable)
    }

    override fun onSelectionChanged(highlightTracker: AvailCalAdapter.HighlightTracker?) {
        updateMenu(highlightTracker)
    }

    // Missing or null argument values fall back to "calendar" for both the category and the screen
    // name.
    override fun updateAnalyticsValues() {
        this.pageCategory = arguments?.getString(ARG_PAGE_CATEGORY) ?: "calendar"
        this.screenName = arguments?.getString(ARG_SCREEN_NAME) ?: "calendar"
    }
}
