/*
 * Hosts the search screen by building the search Parameters held by the injected SearchPresenter
 * from the launching Intent, then adding a SearchFragment on a fresh start. onCreate starts
 * loading filter options. It calls init at once when fine location is already granted, and
 * otherwise asks for the permission and resumes through continueSearch or init. init applies the
 * URI query, the service-type extra and an experiment that can switch the search to the user's
 * home address. A passed Parameters extra is applied after all of these, so it wins. The presenter
 * is released in onDestroy.
 */
package com.eltatra.android.ui.search

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem

import com.eltatra.android.R
import com.eltatra.android.api.ClientHelper
import com.eltatra.android.location.LocationProvider
import com.eltatra.android.location.LocationRequester
import com.eltatra.android.search.parameters.Parameters
import com.eltatra.android.search.parameters.SearchParamParser
import com.eltatra.android.ui.nav.DrawerActivity
import com.eltatra.api.LogManager
import com.eltatra.api.location.Location
import com.eltatra.api.models.Experiment
import com.eltatra.api.models.PersonSummaryWithPrivateData
import com.eltatra.api.models.Service

import javax.inject.Inject

import kotlin.jvm.JvmStatic

class SearchActivity : DrawerActivity() {
    @Inject
    lateinit var searchPresenter: SearchPresenter

    @Inject
    lateinit var locationProvider: LocationProvider

    @Inject
    lateinit var locationRequester: LocationRequester

    companion object {
        const val EXTRA_PARENT_INTENT = "parentIntent"
        const val EXTRA_PASSED_PARAMS = "passedParams"

        /**
         * Whenever the extra has been set, it should only contain a Service.Type.
         * That is the only valid use.
         */
        const val EXTRA_SERVICE_TYPE = "serviceType"
        private const val FRAG_SEARCH = "SearchFragment"
        private const val SERVICE_NAME = "service"

        /**
         * Only the service type is set here. init later turns it into default Parameters, unless
         * the presenter already holds parameters whose type has the same slug.
         */
        @JvmStatic
        fun newIntent(context: Context, serviceName: Service.Type): Intent {
            return Intent(context, SearchActivity::class.java).also {
                it.putExtra(EXTRA_SERVICE_TYPE, serviceName)
            }
        }
    }

    // State passed to onCreate; null on a fresh start, set when the activity is restored.
    private var savedInstanceState: Bundle? = null

    override fun updateAnalyticsValues() {
        screenName = "notRequired"
    }

    /**
     * Runs when the permission request emits. The identity check (!==) replaces the parameters
     * only when the provider's location is a different object, so the presenter is handed the
     * current location. A fresh start then goes through init, while a restore reruns the search
     * with the restored parameters, because the FragmentManager recreates the fragment itself.
     */
    private fun continueSearch() {
        searchPresenter.parameters?.let { parameters ->
            val location = parameters.location
            if (location !== locationProvider.location) {
                parameters.location = locationProvider.location
                searchPresenter.replaceParameters(parameters)
            }
        }
        if (savedInstanceState == null) {
            init()
        } else {
            val parameters = searchPresenter.parameters
            parameters?.location = locationProvider.location
            searchPresenter.startSearch(parameters, true, true, false)
        }
    }

    private fun init() {
        val firstCall = savedInstanceState == null //true unless restoring saved state
        val data = intent.data
        val passedParams = intent.getSerializableExtra(EXTRA_PASSED_PARAMS)

        // The URI query and the service-type extra are read only on a fresh start, so a restore
        // keeps the presenter's parameters. When both are present, the URI branch is taken and the
        // extra is ignored.
        when {
            firstCall && data != null && data.queryParameterNames.size > 0 -> {
                // If we have parameters in the Uri, translate them into a Parameters object.
                val parsedParams = SearchParamParser().readParamsFromUri(data, roverData, config, locationProvider.location)
                searchPresenter.replaceParameters(parsedParams)
            }
            firstCall && intent.hasExtra(EXTRA_SERVICE_TYPE) -> {
                val serviceType = intent.getSerializableExtra(EXTRA_SERVICE_TYPE) as Service.Type
                val parameters = searchPresenter.parameters
                // Parameters are rebuilt only when the requested type's slug differs. For example,
                // if the presenter holds parameters for one type and the Intent asks for another,
                // the result is defaults for the new type that keep the old location. With the
                // same slug, nothing changes.
                if (parameters == null || parameters.serviceType.getSlug() != serviceType.getSlug()) {
                    val passedParameters = Parameters.defaultParams(serviceType, roverData, locationProvider.location)
                    if (parameters != null) {
                        passedParameters.location = parameters.location
                    }
                    searchPresenter.replaceParameters(passedParameters)
                }

                // Points the search at the user's home address, tagged as an ADDRESS location from
                // the HOME_ADDRESS source. With no parameters yet, it first builds defaults for
                // the service type and then overwrites their location with the home one.
                fun getHomeForSearch(passedParameters: Parameters?, serviceType: Service.Type, self: PersonSummaryWithPrivateData) {
                    var searchParameters = passedParameters
                    val location = self.private_data.home.toLocation(Location.Source.HOME_ADDRESS).apply {
                        this.locationType = Location.LocationType.ADDRESS
                    }

                    searchParameters = when (searchParameters) {
                        null -> {
                            Parameters.defaultParams(serviceType, roverData, self.private_data.home.toLocation(Location.Source.HOME_ADDRESS))
                        }
                        else -> searchParameters
                    }

                    searchParameters.location = location
                    searchPresenter.replaceParameters(searchParameters)
                }

                val self = roverData.self
                when {
                    // Home-address search applies only in the "variant" arm of this experiment,
                    // only for service types whose location is REQUESTER_HOME, and only when the
                    // signed-in user has a home on record. In every other case, the parameters set
                    // above stay.
                    experimentClient.checkAndReport(Experiment.Definition.TRAVELING_SEARCH_BY_ADDRESS) == "variant" ->
                        when {
                            serviceType.location == Service.Type.Location.REQUESTER_HOME -> {
                                self?.let {
                                    when {
                                        it.private_data?.hasHome() == true ->
                                            getHomeForSearch(searchPresenter.parameters, serviceType, it)
                                    }
                                }
                            }
                            else -> {
                                //noop
                            }
                        }
                }
            }
        }

        //This should be done all the time
        when {
            // Runs on every call, restores included, and after the branches above, so a Parameters
            // extra replaces whatever they set. Without one, the presenter keeps its parameters
            // and falls back to AT_SITTERS defaults only when it has none.
            passedParams is Parameters -> searchPresenter.replaceParameters(passedParams)
            else -> {
                LogManager.Remote.send("SearchActivity fail safe else statement ran.")
                if (searchPresenter.parameters == null) {
                    val type = Service.Type.AT_SITTERS
                    val params = Parameters.defaultParams(type, roverData, locationProvider.location)
                    searchPresenter.replaceParameters(params)
                }
            }
        }
        // Only a fresh start adds the fragment, because on restore the FragmentManager recreates
        // it under the FRAG_SEARCH tag. commitAllowingStateLoss lets the commit go through even
        // after state was saved, which can happen when init runs from the permission callback.
        if (savedInstanceState == null) {
            val frag = SearchFragment.newInstance()
            supportFragmentManager.beginTransaction().replace(R.id.search_content_frame, frag, FRAG_SEARCH).commitAllowingStateLoss()
        }
    }

    /**
     * Up navigation goes to the Intent passed in EXTRA_PARENT_INTENT when there is one, and
     * otherwise to the parent that super resolves.
     */
    override fun getParentActivityIntent(): Intent? = intent.getParcelableExtra(EXTRA_PARENT_INTENT) ?: super.getParentActivityIntent()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search)

        // Filter options load asynchronously and success needs no handling here. A failure shows
        // the generic error message and is logged remotely.
        compositeDisposable.add(
            searchPresenter.fetchFilterOptions()
                .observeOn(schedulers.mainThread())
                .subscribe({
                    //noop
                }) {
                    ClientHelper.commonErrorResponse(this, it, getString(R.string.error_generic))
                    LogManager.Remote.send("search", it, "eventDescription", "Get search options failed")
                }
        )
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.title = null
        setBackOpensDrawer(false)

        // Kept in a field because init and continueSearch may run later from the permission
        // callback, and they need to know whether this is a restore.
        this.savedInstanceState = savedInstanceState

        // With fine location granted, init runs right away. Otherwise, each emission of the
        // permission request runs continueSearch, completion runs init, and errors are ignored.
        when {
            locationRequester
                .hasGrantedPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)) -> init()
            else -> {
                compositeDisposable.add(locationRequester
                    .requestLocationPermissions(
                        R.string.search_permission_rational, R.string.location_permission_settings_message)
                    .observeOn(schedulers.mainThread())
                    .subscribe({
                        continueSearch()
                    }, {
                        //noop
                    }, {
                        init()
                    })
                )
            }
        }

        // Lock the navigation out of SearchActivity
        setDrawerLeftLocked(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the presenter after the activity's own teardown has run.
        searchPresenter.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar's home button does exactly what the back key does.
            android.R.id.home -> { onBackPressed(); true }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onBackPressed() {
        // When this is the root activity of its task, navigateUp(null) runs before the normal back
        // handling.
        if (this.isTaskRoot) {
            navigateUp(null)
        }
        super.onBackPressed()
    }
}
