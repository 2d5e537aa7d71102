/*
 * Runs a two-step pre-search wizard for one service type. The service comes from the launching
 * intent and is used to set up the injected view model, together with a fallback location. The
 * time-and-place fragment is shown first, and Next either starts SearchActivity or pushes a pet
 * question fragment onto the back stack, based on whether the user has pets and on
 * shouldShowSecondPage. Back and Up both go through prev. The Next button label is recomputed from
 * whichever fragment is in the container and from the view model's observed pet type.
 */
package com.eltatra.android.search.presearch

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.Observer
import com.eltatra.android.R
import com.eltatra.android.RoverData
import com.eltatra.android.config.Config
import com.eltatra.android.injection.BaseRoverActivity
import com.eltatra.android.location.LocationProvider
import com.eltatra.android.logging.SearchFunnelLogger
import com.eltatra.android.storage.RoverPreferences
import com.eltatra.android.tracking.AnalyticEvent
import com.eltatra.android.ui.home.NavBarActivity
import com.eltatra.android.ui.search.SearchActivity
import com.eltatra.api.LogManager
import com.eltatra.api.models.Experiment
import com.eltatra.api.models.Service
import javax.inject.Inject

class PreSearchActivity : BaseRoverActivity() {

    @Inject
    lateinit var config: Config

    /**
     * Whether the user was logged out when this screen was created. If they have logged in since,
     * going back loads [com.eltatra.android.ui.home.NavBarActivity] instead of the previous activity in the stack.
     */
    private var isLoggedOutExperience = false

    @Inject
    lateinit var locationProvider: LocationProvider

    @Inject
    lateinit var roverData: RoverData

    @Inject
    lateinit var roverPreferences: RoverPreferences

    @Inject
    lateinit var searchViewModel: PreSearchViewModel

    /**
     * Assigned only from the intent extra stored under SERVICE_NAME; the rest of onCreate reads
     * its slug, name and suggested_pet_type.
     */
    private lateinit var service: Service.Type

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogManager.leaveBreadcrumb("${this.javaClass.name} onCreate")
        setContentView(R.layout.activity_pre_search)

        intent.extras?.let {
            if (it.get(SERVICE_NAME) != null) {
                service = it.get(SERVICE_NAME) as Service.Type
                findViewById<TextView>(R.id.serviceHeadline).text = service.name
            }
        }

        // The location saved with this service's search parameters (looked up by slug) wins; the
        // home address location is used only when none is stored.
        val fallbackLocation = roverPreferences.getSearchParameters(service.slug)?.location
                ?: locationProvider.locationFromHomeAddress()
        searchViewModel.setup(service, roverData, fallbackLocation, config, experimentClient)

        val toolBar = findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)
        setSupportActionBar(toolBar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).setTitle(null)

        // Only on a fresh start; after recreation the fragment manager restores whichever page was
        // showing, and replacing it here would send the user back to the first page.
        if (savedInstanceState == null) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(R.id.fragment_container, PreSearchTimePlaceFragment.newInstance(service.suggested_pet_type))
            transaction.commit()
        }

        // Users with pets never see the second page (see next), so their button reads "search now"
        // from the start.
        roverData.self?.let {
            if (it.hasPets()) findViewById<Button>(R.id.btn_next).text = resources.getText(R.string.search_now)
        }

        // Each petType emission reruns updateSearchButtonText, which asks shouldShowSecondPage
        // again, so the label can switch between "next" and "search now".
        searchViewModel.petType.observe(this, Observer { updateSearchButtonText() })

        findViewById<Button>(R.id.btn_next).setOnClickListener { next() }
        updateSearchButtonText()
        // Captured at creation so prev can tell whether the user has logged in while on this
        // screen.
        isLoggedOutExperience = !roverData.isLoggedIn
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_pre_search, menu)
        // Skipping calls startSearchActivity(true), which sends SearchActivity only the service
        // type and no passedParams.
        menu?.findItem(R.id.action_skip)?.actionView?.setOnClickListener {
            SearchFunnelLogger.preSearchSkipped()
            AnalyticEvent(AnalyticEvent.Type.OwnerPrefsSkip)
                .putExtra("serviceTypeSlug", searchViewModel.serviceType.value?.slug)
                .send()
            startSearchActivity(true)
        }
        return true
    }

    override fun onBackPressed() {
        prev()
    }

    override fun updateAnalyticsValues() {
        screenName = "notRequired"
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            prev()
            return true
        }

        return false
    }

    private fun next() {

        AnalyticEvent(AnalyticEvent.Type.OwnerPrefsNext)
            .putExtra("serviceTypeSlug", searchViewModel.serviceType.value?.slug)
            .send()

        // The current page is identified by the class of the fragment in the container rather than
        // by a stored index.
        when (supportFragmentManager.findFragmentById(R.id.fragment_container)) {
            is PreSearchTimePlaceFragment -> {

                SearchFunnelLogger.preSearchNextClicked()

                // The wizard ends after the first page when the user already has pets or the view
                // model says the second page is not needed.
                if (roverData.self?.hasPets() == true || !searchViewModel.shouldShowSecondPage()) {
                    startSearchActivity(false)
                    return
                }

                with(supportFragmentManager.beginTransaction()) {
                    replace(R.id.fragment_container, PreSearchPetQuestionFragment())
                    // Adding to the back stack is what lets prev's popBackStack return to the
                    // time-and-place page.
                    addToBackStack(null)
                    commit()
                }
                with(findViewById<Button>(R.id.btn_next)) {
                    text = resources.getString(R.string.search_now)
                }

            }
            else -> {

                SearchFunnelLogger.searchNowClicked()

                startSearchActivity(false)
            }
        }
    }

    private fun prev() {
        val currentFragment = supportFragmentManager.findFragmentById(R.id.fragment_container)
        // True only when the user was logged out at creation and is logged in now.
        val isFromBrowseFlow = isLoggedOutExperience && roverData.isLoggedIn

        when (currentFragment) {
            is PreSearchPetQuestionFragment -> {
                // Returning to the first page restores its label by the same shouldShowSecondPage
                // rule that updateSearchButtonText uses.
                supportFragmentManager.popBackStack()
                with(findViewById<Button>(R.id.btn_next)) {
                    text =
                        if (searchViewModel.shouldShowSecondPage()) {
                            resources.getString(R.string.next)
                        } else {
                            resources.getString(R.string.search_now)
                        }
                }
            }
            else -> if (isFromBrowseFlow) {
                loadNavBar()
            } else {
                super.onBackPressed()
            }
        }

    }

    /**
     * Just load the [com.eltatra.android.ui.home.NavBarActivity]
     */
    private fun loadNavBar() {
        val intent = Intent(this, NavBarActivity::class.java)
        // With CLEAR_TOP, if NavBarActivity is already in the task, the activities above it, this
        // one included, are finished.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
    }

    private fun startSearchActivity(userSkipped: Boolean) {

        // Runs before the parameters are read into the intent.
        searchViewModel.prepareForNewSearch()

        val nextIntent = Intent(this, SearchActivity::class.java)

        nextIntent.putExtra("serviceType", service)
        if (!userSkipped) {
            // The experiment is checked and reported only when the user did not skip. The value
            // "variant" stores the search mode tag and passes getParametersV2; any other value
            // passes the older parameters.
            if (experimentClient.checkAndReport(Experiment.Definition.ONE_TIME_REPEAT_ANDROID) == "variant") {
                roverData.storeSearchMode(searchViewModel.searchModeTag)
                nextIntent.putExtra("passedParams", searchViewModel.getParametersV2())
            } else {
                nextIntent.putExtra("passedParams", searchViewModel.parameters)
            }
        }

        startActivity(nextIntent)

    }

    private fun updateSearchButtonText() {
        // Only acts on the first page; on the second page the label stays as set by next.
        if (supportFragmentManager.findFragmentById(R.id.fragment_container) is PreSearchTimePlaceFragment) {
            val isSecondPageHidden = !searchViewModel.shouldShowSecondPage()
            val textId = if (isSecondPageHidden) R.string.search_now else R.string.next
            findViewById<Button>(R.id.btn_next).text = resources.getString(textId)
        }
    }

    companion object {
        /**
         * Key written by newIntent and read back in onCreate.
         */
        private const val SERVICE_NAME = "service"

        /**
         * Builds the only intent shape onCreate understands: the service type stored under
         * SERVICE_NAME.
         */
        @JvmStatic
        fun newIntent(context: Context, serviceName: Service.Type): Intent =
            Intent(context, PreSearchActivity::class.java).putExtra(SERVICE_NAME, serviceName)
    }
}
