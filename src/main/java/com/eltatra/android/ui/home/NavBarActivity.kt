/*
 * Hosts the bottom navigation bar and swaps the main content fragment for each tab, with
 * NavBarViewModel deciding which fragment and tab apply. On every resume the bar is rebuilt from
 * the view model's tab list, the current tab's LoadFragment is shown and its tab selected, and a
 * tooltip is anchored to the last tab until the user dismisses it. Tab clicks, back presses and
 * state restore all end in loadNextFragment, which reuses fragments by tag. Fragment commits are
 * gated by safeToTransact, which is true only between onResume and onPause, and each subscription
 * is disposed through compositeDisposable.
 */
package com.eltatra.android.ui.home

import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.eltatra.android.ActivityRequestCodes
import com.eltatra.android.R
import com.eltatra.android.RoverApplication
import com.eltatra.android.injection.BaseRoverActivity
import com.eltatra.android.messaging.STCHelper
import com.eltatra.android.ui.assignment.cancel.CancellationResultHelper
import com.eltatra.android.ui.dashboard.DashboardFragment
import com.eltatra.android.ui.views.extension.isVisible
import com.eltatra.android.ui.views.extension.setVisible
import com.eltatra.android.ui.widgets.FormToolTip
import com.eltatra.android.utils.rx.disposeBy
import com.eltatra.api.LogManager
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

const val SELECTED_TAB = "SELECTED_TAB"

class NavBarActivity : BaseRoverActivity() {

    @Inject
    lateinit var viewModel: NavBarViewModel

    @Inject
    lateinit var stcHelper: STCHelper

    private lateinit var component: NavBarActivityComponent
    /**
     * The fragment last placed in mainContent. It is used to skip replacing a fragment with itself
     * and to receive forwarded activity results.
     */
    private var currentlyDisplayedFragment: Fragment? = null
    /**
     * Guards commit(), because committing after onSaveInstanceState throws IllegalStateException.
     */
    private var safeToTransact = false
    /**
     * The conversation URL from the launch or new intent. It is held until a DashboardFragment is
     * showing and is then cleared by callChildFragmentIfNeeded.
     */
    private var conversationUrl: String? = null
    /**
     * Set once the tooltip is dismissed, so later nav bar reloads only re-anchor it instead of
     * building it again.
     */
    private var dismissed = false

    private lateinit var module: NavBarActivityModuleV1

    override fun updateAnalyticsValues() {
        screenName = "notRequired"
    }

    /**
     * Creates the module and the component lazily, so this works even if it is called before
     * onCreate. Once built, the component is cached, so the module that onCreate assigns later
     * does not replace the one inside it.
     */
    fun getComponent(): NavBarActivityComponent {
        if (!this::module.isInitialized) {
            module = NavBarActivityModuleV1(this, null)
        }
        if (!this::component.isInitialized) {
            component = (RoverApplication.component(this) + module)
        }
        return component
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        module = NavBarActivityModuleV1(this, null)
        // The layout must be set before the listeners below, because their callbacks look up views
        // in it.
        setContentView(R.layout.activity_nav_bar)
        setNetworkConnectionListener()
        setupDeepLinkHandles()
        // A NavBar started anew (as "Our bookings" from a message thread) takes its intent as onNewIntent does.
        conversationUrl = intent.extras?.getString("conversationUrlToStart")
        viewModel.processIntent(intent.extras, conversationUrl)
        setupGlobalAlert()
        // Tapping the bar itself while stcHelper reports the experiment active rebuilds the tabs
        // and reselects the current one without replacing the fragment.
        findViewById<BottomNavigationView>(R.id.navBar).setOnClickListener {
            if (stcHelper.isExperimentActive()) {
                loadNavBarAndSelectTab(false)
            }
        }
        viewModel.checkAndDisplaySTCOnboarding()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Handled the same way as in onCreate; an intent without the extra clears any pending
        // conversation URL.
        conversationUrl = intent?.extras?.getString("conversationUrlToStart")
        viewModel.processIntent(intent?.extras, conversationUrl)
    }

    override fun onStart() {
        super.onStart()
        viewModel.loadData()
    }

    override fun onPause() {
        super.onPause()
        // From here until the next onResume, loadNextFragment commits only transactions that allow
        // state loss.
        safeToTransact = false
    }

    override fun onResume() {
        super.onResume()
        safeToTransact = true
        // Runs on each resume, so the bar is rebuilt and the current tab's fragment reloaded every
        // time the activity returns.
        loadNavBarAndSelectTab()
        displayProductionAlertBanner()
        viewModel.showFinishedRoverCardIfNeeded()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Reads back the selected item id saved below. Since populateNavBar uses each tab's index
        // as its menu id, a saved 2 reloads the third tab. A missing or non-Int value gives -1,
        // and then nothing is loaded.
        val keySelectedTab = savedInstanceState.get(KEY_SELECTED_TAB) as? Int ?: -1
        if (keySelectedTab >= 0) {
            getNextFragment(keySelectedTab)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_SELECTED_TAB, findViewById<BottomNavigationView>(R.id.navBar).selectedItemId)
    }

    override fun onBackPressed() {
        // A dialog fragment on top gets the default back handling; otherwise the view model picks
        // the fragment to go back to.
        if (supportFragmentManager.fragments.isNotEmpty() && supportFragmentManager.fragments.last() is DialogFragment) {
            super.onBackPressed()
        } else {
            // The error and completion callbacks both fall back to the default back behaviour.
            viewModel.onBack()
                    .subscribe(
                            {
                                loadNextFragment(it)
                                // A negative position means the tab is not in the bar, so the
                                // selection is left as it is.
                                val i = viewModel.getTabPosition(it.tab)
                                if (i >= 0) {
                                    findViewById<BottomNavigationView>(R.id.navBar).selectedItemId = i
                                }
                            },
                            { super.onBackPressed() },
                            { super.onBackPressed() }
                    )
                    .disposeBy(compositeDisposable)
        }
    }

    private fun setupTooltip() {
        // Each emitted message shows the tooltip. Its content view, overlay and button handlers
        // are built only while the tooltip has no content, so later emissions just re-anchor it
        // and show it.
        viewModel.getTooltipMessage().observeOn(schedulers.mainThread()).subscribe { tooltipMessage ->
            val tip = findViewById<FormToolTip>(R.id.asap_premium_tooltip)
            tip.setShowCloseButton(false)
            anchorTooltip(tip)
            if (!tip.hasContent()) {
                tip.elevation = resources.getDimension(R.dimen.nav_bar_tooltip_elevation)
                val root = LayoutInflater
                        .from(this)
                        .inflate(R.layout.view_nav_bar_onboarding_tooltip, tip, false)

                val text = root.findViewById<TextView>(R.id.message)
                text.setText(tooltipMessage)
                tip.setContent(root, null)

                // A full-screen overlay catches taps outside the tooltip, and tapping it dismisses
                // the tooltip.
                findViewById<FrameLayout>(R.id.touchCatcherForTooltip).setVisible(true)

                root.findViewById<Button>(R.id.learnMore).setOnClickListener {
                    dismissTooltip(tip)
                    viewModel.showFaq()
                }
                root.findViewById<Button>(R.id.close).setOnClickListener {
                    dismissTooltip(tip)
                }
                tip.setOnClickListener(null)
                val touchCatcher = findViewById<FrameLayout>(R.id.touchCatcherForTooltip)
                touchCatcher.setOnClickListener {
                    dismissTooltip(tip)
                }
            }
            tip.show()
        }.disposeBy(compositeDisposable)
    }

    fun dismissTooltip(tip: FormToolTip) {
        tip.dismiss()
        // Removes the overlay from its parent so it stops catching taps. After that the lookup
        // returns null, and the ?. calls skip removal on any later dismissal.
        val frameLayout = findViewById<FrameLayout>(R.id.touchCatcherForTooltip)
        (frameLayout?.parent as? ViewGroup)?.removeView(findViewById<FrameLayout>(R.id.touchCatcherForTooltip))

        dismissed = true
    }

    /**
     * Anchors to the last item view inside the bar's menu view; with five tabs, that is child 4.
     */
    fun anchorTooltip(tooltip: FormToolTip) {
        tooltip.setPointerGravity(Gravity.END)
        val v = (findViewById<BottomNavigationView>(R.id.navBar)
                .getChildAt(0) as ViewGroup)
        tooltip.setAnchor(v.getChildAt(v.childCount - 1), Gravity.END or Gravity.TOP)
    }

    private fun setNetworkConnectionListener() {
        // Each Boolean from connection toggles the offline banner: false shows the offline text,
        // and true passes null, which hides it.
        viewModel.connection.observeOn(AndroidSchedulers.mainThread()).subscribe(
                { showWarning(if (!it) getString(R.string.home_offline) else null) },
                {
                    LogManager.Remote.sendLog("error_connection_status", it, "Error when connection status changed.")
                }
        ).disposeBy(compositeDisposable)
    }

    private fun setupDeepLinkHandles() {
        viewModel.setDeepLinkExtras(intent.extras)
        // A load action with a bundle starts its activity with those extras; an action with a null
        // bundle starts nothing.
        viewModel.activityLoadAction
                .subscribe(
                        { loadDeepLink -> loadDeepLink.bundle?.let { startActivity(Intent(this, loadDeepLink.activity).apply { putExtras(it) }) } },
                        { LogManager.Remote.sendLog("Navbar DeepLink", ("Could not load " + it.message)) })
                .disposeBy(compositeDisposable)
    }

    /**
     * Rebuilds the bar, then asks for the current tab. With isLoadFragment false, the shown
     * fragment stays and only the tab selection and the steps after it run.
     */
    fun loadNavBarAndSelectTab(isLoadFragment: Boolean = true) {
        viewModel.loadNavigationBar()
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap { tabs ->
                    populateNavBar(tabs)
                    viewModel.getCurrentTab()
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    val tooltip = findViewById<FormToolTip>(R.id.asap_premium_tooltip)
                    // The tooltip is built only while it is hidden and has never been dismissed.
                    // Otherwise it is re-anchored, because populateNavBar replaces the item views
                    // it points at.
                    if (!findViewById<View>(R.id.asap_premium_tooltip).isVisible && !dismissed) {
                        setupTooltip()
                    } else {
                        anchorTooltip(tooltip)
                    }
                }
                .subscribe(
                        { fragment ->
                            if (isLoadFragment) {
                                loadNextFragment(fragment)
                            }
                            // This works because the menu item ids are the tab indices.
                            findViewById<BottomNavigationView>(R.id.navBar).selectedItemId = viewModel.getTabPosition(fragment.tab)
                            viewModel.pageBuiltAndDisplayed()
                            // Runs after the fragment is recorded as shown, so a pending
                            // conversation URL can reach a newly shown DashboardFragment.
                            callChildFragmentIfNeeded()
                        },
                        {
                            LogManager.Remote.sendLog("error_selecting_tab", it, "Error when selecting first tab in nav bar.")
                        }
                ).disposeBy(compositeDisposable)
    }

    private fun setupGlobalAlert() {
        // Success values are ignored; only errors are logged.
        viewModel.getShowGlobalAlert().observeOn(AndroidSchedulers.mainThread()).subscribe({ },
                { LogManager.Remote.logHandledException(Exception(it)) })
                .disposeBy(compositeDisposable)
    }

    private fun displayProductionAlertBanner() {
        viewModel.isSetToProduction()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ showPointingToProductionWarning() },
                        { LogManager.Remote.logHandledException(Exception(it)) })
                .disposeBy(compositeDisposable)
    }

    /**
     * Asks the view model for the tab at this index, shows its fragment and marks the same index
     * as selected in the bar.
     */
    private fun getNextFragment(selectedTab: Int) {
        viewModel.onTabClicked(selectedTab)
                .subscribe(
                        {
                            loadNextFragment(it)
                            findViewById<BottomNavigationView>(R.id.navBar).setSelectedItemId(selectedTab)
                        },
                        { LogManager.Remote.sendLog("error_connection_status", it, "Error when connection status changed.") })
                .disposeBy(compositeDisposable)
    }

    private fun callChildFragmentIfNeeded() {
        val fragment = currentlyDisplayedFragment
        val url = conversationUrl
        // The URL stays pending while another fragment is shown, and it is retried after the next
        // successful nav bar load.
        if (url?.isNotBlank() == true) {
            if (fragment is DashboardFragment) {
                fragment.performCTAClickIfNeeded(url)
                conversationUrl = null
            }
        }
    }

    private fun loadNextFragment(next: LoadFragment<*>) {
        // A fragment already in the manager under this tag is reused; otherwise a new one is
        // created through its class's no-argument constructor.
        val fragment = (supportFragmentManager.findFragmentByTag(next.tag) ?: next.fragment.newInstance())
        // The transaction is skipped when the same instance is already shown, unless forceReplace
        // is set. Arguments are overwritten only when the LoadFragment carries some.
        if ((fragment != currentlyDisplayedFragment) || next.forceReplace) {
            next.arguments?.let { fragment.arguments = it }
            supportFragmentManager.beginTransaction().run {
                replace(R.id.mainContent, fragment, next.tag)
                // With allowStateLoss the transaction commits even while paused; otherwise it
                // commits only while safeToTransact is true.
                if (next.allowStateLoss) {
                    commitAllowingStateLoss()
                } else if (safeToTransact) {
                    commit()
                }
            }
            currentlyDisplayedFragment = fragment
        }
    }

    /**
     * Rebuilds the menu with each tab's index as its item id, then restyles every item view and
     * routes its clicks to getNextFragment.
     */
    private fun populateNavBar(items: List<NavBarItem>) {
        findViewById<BottomNavigationView>(R.id.navBar).apply {
            menu.clear()
            // A null tint leaves the icons in their own colours.
            itemIconTintList = null
            // Lets nav items move horizontally when a tab is selected.
            isItemHorizontalTranslationEnabled = true
        }
        var useSmallLabels = false
        items.forEachIndexed { index, item ->
            val txt = getString(item.textRes)
            // A single title longer than 10 characters switches all labels to the small size. For
            // example, "Inbox" (5) alone keeps them large, but adding a 13-character title makes
            // them all small.
            useSmallLabels = useSmallLabels || txt.length > 10
            findViewById<BottomNavigationView>(R.id.navBar).menu.add(Menu.NONE, index, Menu.NONE, txt).setIcon(item.icon)
        }

        (findViewById<BottomNavigationView>(R.id.navBar).getChildAt(0) as? ViewGroup)?.let { mainView ->
            // Size the labels by the longest title, drop their padding and load the tab on click.
            val textSize = if (useSmallLabels) R.dimen.nav_bar_item_font_size_small else R.dimen.nav_bar_item_font_size_large
            for (i in 0 until mainView.childCount) {
                val itemView = mainView.getChildAt(i)
                itemView.findViewById<AppCompatTextView>(R.id.largeLabel).apply {
                    setPadding(0, 0, 0, 0)
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, this@NavBarActivity.resources.getDimension(textSize))
                }
                itemView.findViewById<AppCompatTextView>(R.id.smallLabel).apply {
                    setPadding(0, 0, 0, 0)
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, this@NavBarActivity.resources.getDimension(textSize))
                }
                // Replaces the item view's own click handling, so a tap loads the tab by its index
                // i.
                itemView.setOnClickListener {
                    getNextFragment(i)
                }
            }
        }
    }

    fun loadSearchTab() {
        findViewById<BottomNavigationView>(R.id.navBar).apply {
            (getChildAt(0) as? ViewGroup)?.let { mainView ->
                for (i in 0 until mainView.childCount) {
                    val itemView = mainView.getChildAt(i)
                    itemView.findViewById<AppCompatTextView>(R.id.largeLabel)?.let {
                        // Clicks the item whose large label matches the search tab's title, which
                        // runs the handler set in populateNavBar. If no label matches, nothing
                        // happens.
                        if (it.text == getString(NavBarItem.SEARCH.textRes)) {
                            itemView.performClick()
                        }
                    }
                }
            }
        }
    }

    fun openRebookingActionSheet(personUrl: String) {
        viewModel.openRebookingActionSheet(personUrl)
    }

    /** Asks the view model to drop the stored person URL. */
    fun removePersonUrl() {
        viewModel.removePersonUrl()
    }

    private fun showWarning(text: String? = null) {
        findViewById<TextView>(R.id.warning).run {
            // Null or blank text hides the view; any non-blank text shows it.
            setVisible(!(text?.isBlank() ?: true))
            setText(text ?: "")
        }
    }

    private fun showPointingToProductionWarning(text: String? = null) {
        findViewById<TextView>(R.id.pointingProductionWarning).run {
            setVisible(!(text?.isBlank() ?: true))
            setText(text ?: "")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Conversation results go to CancellationResultHelper together with mainContent and the
        // fragment manager. A null intent or a null result does nothing.
        if (requestCode == ActivityRequestCodes.REQUEST_CONVERSATION.code()) {
            data?.let { CancellationResultHelper.getResult(it) }?.let { result ->
                CancellationResultHelper.handleResult(findViewById<FrameLayout>(R.id.mainContent),
                        this.supportFragmentManager,
                        result)
            }
        } else {
            // Every other result is forwarded to the fragment currently shown.
            currentlyDisplayedFragment?.let { it.onActivityResult(requestCode, resultCode, data) }
        }
    }

    companion object {
        private const val KEY_SELECTED_TAB = "SELECTED_TAB"
    }
}
