/*
 * Shows a swipeable series of onboarding pages whose layout ids, analytics names and preference
 * key arrive as Intent extras built by the companion helpers. onCreate picks a layout by the
 * branding experiment, may fetch a profile-settings URL for the SMS-preferences link, then finds
 * views, wires the pager and indicator, and attaches button listeners, in that order. The pager
 * adapter inflates one page per layout id, and a scroll listener fades the close button in near
 * the end. Finishing through the close button (or skip, in the variant) records the preference and
 * returns RESULT_OK, while backing out from page 0 returns RESULT_CANCELED.
 */
package com.eltatra.android.ui.onboarding

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.eltatra.android.R
import com.eltatra.android.injection.BaseRoverActivity
import com.eltatra.android.logging.SearchFunnelLogger
import com.eltatra.android.tracking.AnalyticEvent
import com.eltatra.android.tracking.Trackers
import com.eltatra.android.ui.web.WebViewLauncher
import com.eltatra.android.utils.InAppBrowserLinkMovementMethod
import com.eltatra.android.utils.rx.RoverSchedulers
import com.eltatra.api.models.Experiment
import com.eltatra.api.urls.BaseUrlsClient
import io.reactivex.functions.Consumer
import java.util.ArrayList
import javax.inject.Inject

private const val EXTRA_ANALYTIC_SCREEN = "aScreen"
private const val EXTRA_ANALYTIC_CATEGORY = "aCat"

class OnboardingActivity : BaseRoverActivity() {
    @Inject
    lateinit var webViewLauncher: WebViewLauncher
    @Inject
    lateinit var trackers: Trackers
    @Inject
    lateinit var roverSchedulers: RoverSchedulers
    @Inject
    lateinit var client: BaseUrlsClient

    lateinit var pager: ViewPager
    private lateinit var adapter: OnboardingPagerAdapter

    private lateinit var circles: CirclePageIndicator
    private lateinit var closeButton: Button
    /**
     * Nullable because the inflated layout may lack a skip button, in which case no skip listener
     * is attached.
     */
    private var skipButton: Button? = null

    /**
     * Read lazily from the Intent, and throws on first access if the extra was never set, so
     * callers must build the Intent with create.
     */
    private val pageLayoutIds by lazy {
        intent.getIntegerArrayListExtra(EXTRA_PAGE_LAYOUT_IDS)
                ?: throw IllegalArgumentException("Page Layout Ids cannot be null !")
    }

    private val analyticScreen by lazy {
        intent.getStringExtra(EXTRA_ANALYTIC_SCREEN)
    }

    private val analyticCategory by lazy {
        intent.getStringExtra(EXTRA_ANALYTIC_CATEGORY)
    }

    /**
     * Name of the boolean preference set to true on dismissal; when absent nothing is written.
     */
    private val understoodPref by lazy {
        intent.getStringExtra("understoodPref")
    }

    /**
     * Filled asynchronously from the base-URL constants; the SMS link uses whatever value this
     * holds when its page is inflated.
     */
    private var accountSettingsUrl: String? = null

    private fun findViews() {
        pager = findViewById(R.id.pager)
        circles = findViewById(R.id.circles)
        closeButton = findViewById(R.id.closeButton)
        skipButton = findViewById(R.id.skipButton)
    }

    override fun updateAnalyticsValues() {
        screenName = "notRequired"
    }

    private fun dismissOnboarding() {
        // Stored in the private "roverpreferences" file so callers can check the key and not show
        // onboarding again.
        understoodPref?.let {
            getSharedPreferences("roverpreferences", Context.MODE_PRIVATE)
                .edit()
                .putBoolean(it, true)
                .apply()
        }
        AnalyticEvent(AnalyticEvent.Type.OnboardingGetStarted)
            .apply {
                putExtra("page", "get-started")
            }
            .let(trackers::sendAnalyticEvent)
        // The result is set before finish so the caller receives RESULT_OK.
        setResult(Activity.RESULT_OK)
        finish()

        SearchFunnelLogger.introCompleted()
    }

    private fun setupButtons() {
        skipButton?.setOnClickListener {
            AnalyticEvent(AnalyticEvent.Type.OnboardingSkip)
                .apply {
                    // Page names assume three pages: index 0 and 1 are named, and every later
                    // index reports as "connect".
                    putExtra("page", when (pager.currentItem) {
                        0 -> "welcome"
                        1 -> "book"
                        else -> "connect"
                    })
                }
                .let(trackers::sendAnalyticEvent)
            if ("variant" == experimentClient.checkAndReport(Experiment.Definition.ANDROID_BRANDING)) {
                dismissOnboarding()
            } else {
                // Setting the index to the page count moves to the last page, because ViewPager
                // clamps the index into range.
                pager.currentItem = adapter.count
            }
        }
        closeButton.setOnClickListener { dismissOnboarding() }
    }

    private fun setupViewPager() {
        adapter = OnboardingPagerAdapter(pageLayoutIds)
        pager.adapter = adapter
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                // The close button is fully shown on the last page, hidden on earlier pages, and
                // fades in during the second half of the swipe from the second-to-last page. For
                // example, with three pages, at position 1 and offset 0.75 the alpha is (0.75 -
                // 0.5) * 2 = 0.5.
                if (position >= pageLayoutIds.size - 1) {
                    closeButton.visibility = View.VISIBLE
                    closeButton.alpha = 1f
                } else if (position == pageLayoutIds.size - 2 && positionOffset >= 0.5f) {
                    closeButton.visibility = View.VISIBLE
                    closeButton.alpha = (positionOffset - 0.5f) * 2
                } else {
                    closeButton.visibility = View.GONE
                    closeButton.alpha = 0f
                }
            }

            override fun onPageSelected(position: Int) {
                // Replaces each "%s" in the screen name with the page index, so "onboard_%s" on
                // page 2 is reported as "onboard_2".
                analyticScreen?.let { screen ->
                    AnalyticEvent.sendPageView(screen.replace(ANALYTIC_PAGE_NUMBER, position.toString()), analyticCategory)
                }
            }
        })
    }

    override fun onBackPressed() {
        // Back on the first page cancels the flow; on any later page it steps back one page and
        // does not finish.
        if (pager.currentItem == 0) {
            setResult(Activity.RESULT_CANCELED)
            supportFinishAfterTransition()
        } else {
            pager.currentItem = pager.currentItem - 1
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before findViews, since the views are looked up in whichever layout is set
        // here.
        setContentView(if ("variant" == experimentClient.checkAndReport(Experiment.Definition.ANDROID_BRANDING)) {
            R.layout.activity_onboarding_v2
        } else {
            R.layout.activity_onboarding
        })

        // The URL is only fetched when the page that shows the SMS-preferences link is among the
        // pages.
        if (pageLayoutIds.contains(R.layout.onboard_stc_4)) {
            compositeDisposable.add(
                client.getBaseUrls()
                    .observeOn(roverSchedulers.mainThread())
                    .subscribe(Consumer { baseUrl ->
                        accountSettingsUrl = baseUrl.constants["PROFILE_SETTINGS"] as String?
                    })
            )
        }

        findViews()
        setupViewPager()
        circles.setViewPager(pager)
        setupButtons()
    }

    /**
     * Inner class so it can read accountSettingsUrl and use the activity's strings and launchers
     * when building the SMS link.
     */
    private inner class OnboardingPagerAdapter(private val pageLayoutIds: ArrayList<Int>) : PagerAdapter() {

        override fun getCount(): Int {
            return pageLayoutIds.size
        }

        /**
         * Inflates without attaching, then adds the view itself, and returns the view as the page
         * key.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val layout = LayoutInflater
                    .from(container.context)
                    .inflate(pageLayoutIds[position], container, false)

            val smsPreferencesLink = layout.findViewById<TextView>(R.id.sms_preferences_hyperlink)
            if (smsPreferencesLink != null) {

                // The hyperlink string is formatted with the settings URL and then inserted into
                // the body string, which is parsed as HTML.
                val smsPreferencesLinkHtml =
                        getString(
                                R.string.stc_onboarding_powerful_messaging_body_2,
                                getString(R.string.stc_onboarding_powerful_messaging_body_2_hyperlink, accountSettingsUrl)
                        )

                smsPreferencesLink.text =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            Html.fromHtml(smsPreferencesLinkHtml, Html.FROM_HTML_MODE_LEGACY)
                        } else {
                            @Suppress("Deprecation")
                            Html.fromHtml(smsPreferencesLinkHtml)
                        }
                // Makes links in the parsed HTML clickable through the activity's launchers
                // instead of plain text.
                smsPreferencesLink.movementMethod = InAppBrowserLinkMovementMethod(this@OnboardingActivity,
                        deepLinkLauncher,
                        webViewLauncher,
                        addOptedInFlag = false)
            }

            container.addView(layout)
            return layout
        }

        /**
         * Removes the same view that instantiateItem returned, since that view is the page key.
         */
        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }

        /**
         * Identity comparison works because each page's key object is its own view.
         */
        override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    }

    companion object {
        @JvmStatic
        fun create(context: Activity, vararg layouts: Int): Intent {
            return Intent(context, OnboardingActivity::class.java)
                    .putIntegerArrayListExtra(EXTRA_PAGE_LAYOUT_IDS, layouts.toCollection(ArrayList()))
        }

        @JvmStatic
        fun setAnalytics(intent: Intent, analyticScreen: String?, analyticCategory: String?): Intent {
            intent.putExtra(EXTRA_ANALYTIC_SCREEN, analyticScreen)
            intent.putExtra(EXTRA_ANALYTIC_CATEGORY, analyticCategory)
            return intent
        }

        @JvmStatic
        fun setUnderstoodPref(intent: Intent, understoodPref: String?): Intent {
            intent.putExtra("understoodPref", understoodPref)
            return intent
        }

        const val EXTRA_PAGE_LAYOUT_IDS = "pageLayoutIds"
        // Placeholder in the analytic screen name replaced by the page position
        private const val ANALYTIC_PAGE_NUMBER = "%s"
    }

}
