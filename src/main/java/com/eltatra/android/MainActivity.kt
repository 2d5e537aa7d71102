/*
 * Hosts the main screen. On creation or a new intent it builds a bundle from the intent extras and
 * URI query parameters, or uses the saved state. It asks the presenter what to do for that bundle,
 * given the tag of the current primary fragment, then swaps in a fragment or starts another
 * activity and finishes. The home button pops the fragment back stack when it has entries. On
 * resume it may show the unread visit popup, and on pause it unregisters the refresh listener.
 */
package com.eltatra.android

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.Fragment
import com.eltatra.android.injection.BaseRoverActivity
import com.eltatra.android.ui.servicedelivery.ReportCardDataClient
import com.eltatra.android.ui.servicedelivery.VisitPopupDialog
import com.eltatra.api.models.CountryConfiguration
import javax.inject.Inject

open class MainActivity : BaseRoverActivity() {

    @Inject
    lateinit var countryConfiguration: CountryConfiguration

    @Inject
    lateinit var presenter: MainActivityPresenter

    /**
     * Unregistered from roverData and cleared in onPause.
     */
    private var refreshListener: RoverData.OnRefreshListener? = null

    @Inject
    lateinit var reportCardDataClient: ReportCardDataClient

    @Inject
    lateinit var roverData: RoverData

    companion object {
        val TAG: String = MainActivity::class.java.simpleName

        const val EXTRA_TARGET_SCREEN = "targetScreen"

        const val EXTRA_TARGET_SCREEN_FEEDBACK = "feedback"
        const val EXTRA_TARGET_SCREEN_MESSAGES = "messages"
        const val EXTRA_TARGET_SCREEN_CALENDAR = "calendar"
        const val EXTRA_TARGET_SCREEN_CALENDAR_SETTINGS = "calendarSettings"
        const val EXTRA_TARGET_SCREEN_INBOX = "inbox"
        const val EXTRA_TARGET_SCREEN_INBOX_NAME = "inboxName"
        const val EXTRA_TARGET_SCREEN_REBOOK = "rebook"
        const val EXTRA_TARGET_SCREEN_AVAILABLE_INQUIRIES = "available-inquiries"
        const val EXTRA_TARGET_ROVER_CARDS = "rover-cards"
        const val EXTRA_TARGET_SCREEN_REPORT_CARD_LIST = "report-cards-list"
        const val EXTRA_TARGET_SCREEN_NOTIFICATION_CENTER = "notification-center"
        const val EXTRA_TARGET_SCREEN_MORE = "more"
        const val EXTRA_TARGET_SITTER_CALENDAR = "sitter-calendar"

        /**
         * Set to true in the arguments of every fragment that showFragment displays.
         */
        const val HOME_AS_BACK = "setHomeAsBack"
    }

    /**
     * Copies each query parameter of the intent's URI (the launch intent's by default) into the
     * bundle as a string. A repeated name keeps only its first value. Nothing is copied when bundle
     * is null.
     */
    private fun addUrlParams(bundle: Bundle?, intent: Intent = this.intent) {
        val data: Uri? = intent.data
        data?.queryParameterNames?.forEach {
            bundle?.putString(it, data.getQueryParameter(it))
        }
    }

    /**
     * Creates the arguments bundle if it is missing so the flag can be stored, then replaces the
     * content frame with a fade-in enter animation. The fragment is tagged with backStackName and
     * made the primary navigation fragment, which is where showScreen reads the current tag. The
     * transaction is not added to the back stack and may commit after state is saved.
     */
    private fun showFragment(fragment: Fragment, backStackName: String) {
        if (fragment.arguments == null) {
            fragment.arguments = Bundle()
        }
        fragment.arguments?.putBoolean(HOME_AS_BACK, true)

        supportFragmentManager.beginTransaction().apply {
            setCustomAnimations(android.R.anim.fade_in, 0)
            replace(R.id.content_frame, fragment, backStackName)
            setPrimaryNavigationFragment(fragment)
            commitAllowingStateLoss()
        }
    }

    private fun showScreen(args: Bundle) {
        val currentFragment = supportFragmentManager.primaryNavigationFragment
        // With no primary fragment, the presenter receives an empty name.
        val fragmentName = currentFragment?.tag ?: ""
        when (val action = presenter.showScreen(args, fragmentName)) {
            is LoadFragment -> showFragment(action.fragment, action.key)
            is StartActivity -> {
                startActivity(action.intent)
                // The main activity is closed once the other activity has been started.
                finish()
            }
            is DrawerAction, None -> Unit
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // A fresh start uses the intent extras, or an empty bundle, plus the URI query parameters;
        // after recreation the saved state bundle goes to the presenter instead.
        if (savedInstanceState == null) {
            val bundle = intent.extras ?: Bundle()
            addUrlParams(bundle)
            showScreen(bundle)
        } else {
            showScreen(savedInstanceState)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A new intent uses its extras plus its URI parameters; one with neither does not change
        // the screen.
        val bundle = intent.extras ?: intent.data?.query?.let { Bundle() }
        // For an intent with no extras whose data ends in ?tab=x, the empty bundle receives
        // tab="x" before showScreen runs.
        addUrlParams(bundle, intent)
        bundle?.apply { showScreen(bundle) }
    }

    override fun updateAnalyticsValues() {
        screenName = "notRequired"
    }

    override fun onOptionsItemSelected(item: MenuItem) =

        when (item.itemId) {
            // Home pops one back-stack entry when any exist; otherwise the default handling
            // applies.
            android.R.id.home -> {
                supportFragmentManager.run {
                    if (backStackEntryCount > 0) {
                        popBackStack()
                        true
                    } else {
                        super.onOptionsItemSelected(item)
                    }
                }
            }
            else -> super.onOptionsItemSelected(item)
        }

    override fun onPause() {
        super.onPause()
        roverData.removeRefreshListener(refreshListener)
        refreshListener = null
    }

    override fun onResume() {
        super.onResume()
        VisitPopupDialog.showIfAnyUnread(this, countryConfiguration, reportCardDataClient)
    }
}
