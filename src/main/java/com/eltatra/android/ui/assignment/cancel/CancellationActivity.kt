package com.eltatra.android.ui.assignment.cancel

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.widget.Toolbar

import com.eltatra.android.R
import com.eltatra.android.api.ServiceTypeSlug
import com.eltatra.android.config.Config
import com.eltatra.android.injection.BaseRoverActivity
import com.eltatra.android.ui.web.WebViewLauncher
import com.eltatra.android.utils.rx.RoverSchedulers
import com.eltatra.api.urls.BaseUrlsClient

import javax.inject.Inject

/**
 * Hosts the cancellation flow: walk list, then reason, then confirmation, each in content_frame.
 * The walks are loaded once here; the fragments read them from the activity's live data. The
 * confirmation fragment sets the result and finishes this activity.
 */
class CancellationActivity : BaseRoverActivity() {

    @Inject
    lateinit var cancellationManager: CancellationManager

    @Inject
    lateinit var baseUrlsClient: BaseUrlsClient

    @Inject
    lateinit var roverSchedulers: RoverSchedulers

    @Inject
    lateinit var webViewLauncher: WebViewLauncher

    @Inject
    lateinit var config: Config

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cancellation)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        toolbar.setNavigationOnClickListener { onBackPressed() }

        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.content_frame, CancelWalkListFragment())
                .commit()
        }

        // Failures post null to the live data, which the walk list shows as an error.
        compositeDisposable.add(
            cancellationManager.loadWalks(intent.getBooleanExtra(KEY_IS_NOT_REQUESTER, false))
                .subscribeOn(roverSchedulers.io())
                .subscribe({}, {})
        )
    }

    override fun updateAnalyticsValues() {
        screenName = "cancellation"
        pageCategory = "inbox"
    }

    companion object {
        private const val KEY_CANCELLATION_URL = "key_cancellation_url"
        private const val KEY_INQUIRY_URL = "key_inquiry_url"
        private const val KEY_SERVICE_TYPE = "key_service_type"
        private const val KEY_IS_NOT_REQUESTER = "key_is_not_requester"

        /**
         * The keys match those CancellationActivityModule reads; isNotRequester marks a provider,
         * who is also shown the follow-on warning.
         */
        @JvmStatic
        fun newIntent(
            activity: Activity,
            cancelUrl: String,
            isNotRequester: Boolean,
            inquiryUrl: String?,
            serviceType: ServiceTypeSlug
        ): Intent = Intent(activity, CancellationActivity::class.java).apply {
            putExtra(KEY_CANCELLATION_URL, cancelUrl)
            putExtra(KEY_IS_NOT_REQUESTER, isNotRequester)
            putExtra(KEY_INQUIRY_URL, inquiryUrl)
            putExtra(KEY_SERVICE_TYPE, serviceType)
        }
    }
}
