/*
 * Sitter dashboard activity that sets up the toolbar and drawer, adds DashboardFragment on first
 * creation, and routes activity results and back presses to its fragments.
 * createActivityComponentAndInject builds the dashboard subcomponent from the application
 * component and fills the fields marked @Inject, so those fields can be used only after that call.
 * Activity results go to the pre-commit editor dialog if it is present, and otherwise to the today
 * fragment. Back first dismisses a visible notification dialog.
 */
package com.eltatra.android.ui.dashboard

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.eltatra.android.R
import com.eltatra.android.RoverActivity
import com.eltatra.android.RoverActivityComponent
import com.eltatra.android.RoverApplication
import com.eltatra.android.location.LocationRequester
import com.eltatra.android.ui.dashboard.today.TodayDashboardPresenter
import com.eltatra.android.ui.nav.DrawerActivity
import com.eltatra.android.ui.notification.NotificationPresenter
import com.eltatra.android.ui.servicedelivery.ServiceDeliveryDataClient
import javax.inject.Inject

/**
 * Container activity for the sitter dashboard.
 */
class DashboardActivity : DrawerActivity() {

    private lateinit var activityModule: DashboardActivityModule

    var editor: ServiceDeliveryDataClient.Editor? = null

    @Inject
    lateinit var sddc: ServiceDeliveryDataClient

    @Inject
    lateinit var locationRequester: LocationRequester

    @Inject
    lateinit var todayDashboardPresenter: TodayDashboardPresenter

    @Inject
    lateinit var sdvData: ServiceDeliveryDataClient.Store

    @Inject
    lateinit var notificationPresenter: NotificationPresenter

    override fun createActivityComponentAndInject(
        activity: RoverActivity,
        savedInstanceState: Bundle?
    ): RoverActivityComponent {

        // The module receives this activity and its saved state. plus() creates the subcomponent,
        // and apply injects this activity before the component is returned.
        activityModule = DashboardActivityModule(this, savedInstanceState)
        return RoverApplication.component(activity).plus(activityModule)
            .apply {
                inject(this@DashboardActivity)
            }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        supportFragmentManager.apply {
            // Only one fragment receives the result: if the pre-commit dialog is found, the today
            // fragment is skipped even when it exists.
            findFragmentByTag(PRE_COMMIT_EDITOR_V2_TAG)?.let { fragment: Fragment ->
                fragment.onActivityResult(requestCode, resultCode, data)
            } ?: run {
                findFragmentByTag(FRAG_TODAY)?.let { fragment: Fragment ->
                    fragment.onActivityResult(requestCode, resultCode, data)
                }
            }
        }
    }

    override fun onBackPressed() {
        // A notification dialog that is found but not visible falls through to the normal back
        // handling.
        supportFragmentManager.findFragmentByTag(NOTIFICATION_DIALOG)?.let { frag ->
            if (frag is DialogFragment && frag.isVisible) {
                frag.dismiss()
                return
            }
        }

        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dashboard)
        toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar.title = getString(R.string.sitter_dashboard_toolbar_title)

        bindToDrawer(toolbar)
        setDrawerLeftLocked(false)
        // On recreation the fragment manager restores the existing fragment, so adding it only on
        // a fresh start avoids a second copy.
        if (savedInstanceState == null) {
            val transaction = supportFragmentManager.beginTransaction()
            // The conversation URL extra is forwarded as is, and it is null when the launching
            // intent did not include it.
            transaction.replace(
                R.id.fragment_container,
                DashboardFragment.newInstance(intent.getStringExtra(CONVERSATION_URL_TO_START)),
                "DashboardFragment"
            )
            transaction.commit()
        }
    }

    override fun updateAnalyticsValues() {
        screenName = "home-dashboard"
    }

    companion object {
        const val EXTRA_NAV_TO_VISIT_CONVERSATION_URL = "conversationUrl"
        const val CONVERSATION_URL_TO_START = "conversationUrlToStart"  // Extra passed on to Fragment

        private const val PRE_COMMIT_EDITOR_V2_TAG = "precommit_dialog_v2"

        const val FROM_ACTIVE_VISIT = 7

        const val NOTIFICATION_DIALOG = "notification-dialog"

        /**
         * The today fragment is looked up by this tag, which differs from the "DashboardFragment"
         * tag used in onCreate.
         */
        private const val FRAG_TODAY = "content"
    }
}
