/*
 * Builds the pre-search screen that asks about the owner's dog: its size, its age and, for some
 * services, whether it gets along with other dogs and cats. Choices are made on pill rows. Each
 * selection sends an analytics event and is passed to the shared search view model, whose live
 * data then sets which pills appear selected. The view model must be taken from the host activity
 * in onAttach before the view is built. Pill items must be added before the observers are
 * registered, so that restored selections find matching items.
 */
package com.eltatra.android.search.presearch

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import com.eltatra.android.R
import com.eltatra.android.RoverData
import com.eltatra.android.config.Config
import com.eltatra.android.injection.BaseRoverFragment
import com.eltatra.android.tracking.AnalyticEvent
import com.eltatra.android.ui.views.RTextPillFormRow
import com.eltatra.api.models.ApiKey
import com.eltatra.api.models.CatFriendly
import com.eltatra.api.models.CountryConfiguration
import com.eltatra.api.models.DogAge
import com.eltatra.api.models.DogFriendly
import com.eltatra.api.models.DogSize
import com.eltatra.api.models.WeightUnit
import javax.inject.Inject
import javax.inject.Provider

class PreSearchPetQuestionFragment: BaseRoverFragment() {

    @Inject lateinit var roverData: RoverData
    @Inject lateinit var apiKeyProvider: Provider<ApiKey>
    @Inject lateinit var config: Config

    /**
     * Assigned only in onAttach, and only when the host is a PreSearchActivity. Under any other
     * host, the first read in onViewCreated throws because the property was never initialised.
     */
    lateinit var preSearchViewModel: PreSearchViewModel

    /**
     * Adds one pill for each size the country defines, labelled with that size's range string; if
     * the country has no size list, no size pills are added. The header text, with its matching
     * accessibility text, switches to the kilogram variant only for kilogram countries; otherwise
     * the layout's own header stays.
     */
    private fun configureDogSizesForCountry(countryConfiguration: CountryConfiguration) {
        countryConfiguration.dogSizes?.also { sizes ->
            val sizes = DogSize.fromSizes(sizes)
            sizes.forEach { size ->
                requireView().findViewById<RTextPillFormRow>(R.id.dogSizes).addItem(size, size.range)
            }
        }

        if (countryConfiguration.weightUnit == WeightUnit.KILOGRAMS) {
            requireView().findViewById<TextView>(R.id.dogSizeHeader).setText(R.string.dog_size_header_kg)
            requireView().findViewById<TextView>(R.id.dogSizeHeader).contentDescription =
                    getString(R.string.dog_size_header_kg_content)
        }
    }

    /**
     * Shows the dog and cat compatibility headers and rows, which otherwise stay hidden, and fills
     * each row with yes, no and unsure options.
     */
    private fun displayStayFilters() {
        requireView().findViewById<TextView>(R.id.dogCompatibilityHeader).also { it.visibility = VISIBLE }
        val dogCompatible = requireView().findViewById<RTextPillFormRow>(R.id.dogCompatible)
        dogCompatible.visibility = VISIBLE
        dogCompatible.addItem(DogFriendly.YES, dogCompatible.resources.getString(R.string.yes))
        dogCompatible.addItem(DogFriendly.NO, dogCompatible.resources.getString(R.string.no))
        dogCompatible.addItem(DogFriendly.UNSURE, dogCompatible.resources.getString(R.string.unsure))
        // Only selections are acted on; a deselect sends no analytics and leaves the view model
        // unchanged.
        dogCompatible.setClickListener { value, isSelected ->
            if (isSelected) {
                val dogCompatible = value as DogFriendly
                AnalyticEvent(AnalyticEvent.Type.OwnerPrefsDogFriendly)
                        .putExtra("serviceTypeSlug", preSearchViewModel.serviceType.value?.slug)
                        .putExtra("dogFriendly", dogCompatible.analyticName)
                        .send()
                preSearchViewModel.dogFriendlySelected(dogCompatible.searchQueryValue)
            }
        }

        requireView().findViewById<TextView>(R.id.catCompatibilityHeader).also { it.visibility = VISIBLE }
        val catCompatible = requireView().findViewById<RTextPillFormRow>(R.id.catCompatible)
        catCompatible.visibility = VISIBLE
        catCompatible.addItem(CatFriendly.YES, catCompatible.resources.getString(R.string.yes))
        catCompatible.addItem(CatFriendly.NO, catCompatible.resources.getString(R.string.no))
        catCompatible.addItem(CatFriendly.UNSURE, catCompatible.resources.getString(R.string.unsure))

        catCompatible.setClickListener { value, isSelected ->
            if (isSelected) {
                val catCompatible = value as CatFriendly
                AnalyticEvent(AnalyticEvent.Type.OwnerPrefsCatFriendly)
                        .putExtra("serviceTypeSlug", preSearchViewModel.serviceType.value?.slug)
                        .putExtra("catFriendly", catCompatible.analyticName)
                        .send()
                preSearchViewModel.catFriendlySelected(catCompatible.searchQueryValue)
            }
        }
    }

    /**
     * Mirrors view model state onto the pill rows. Age and compatibility rows are matched by label
     * text, so the strings passed here must equal the labels given in addItem. Sizes are matched
     * by tag instead.
     */
    private fun setupObservers() {
        preSearchViewModel.dogSizes.observe(viewLifecycleOwner, Observer {
            it?.also { sizeViews ->
                requireView().findViewById<RTextPillFormRow>(R.id.dogSizes).setSelectedItemsViaTag(sizeViews)
            }
        })

        // Any value other than true, including null before a choice is made, selects the adult
        // pill.
        preSearchViewModel.isPuppy.observe(viewLifecycleOwner, Observer {
            requireView().findViewById<RTextPillFormRow>(R.id.dogAge).setSelectedItemsViaText(arrayListOf(getString(
                    if (it == true) R.string.puppy_less_than_year else R.string.adult)))
        })

        preSearchViewModel.dogCompatible.observe(viewLifecycleOwner, Observer {
            requireView().findViewById<RTextPillFormRow>(R.id.dogCompatible).setSelectedItemsViaText(arrayListOf(getString(
                    if (it == true) R.string.no else R.string.yes)))
        })

        preSearchViewModel.catCompatible.observe(viewLifecycleOwner, Observer {
            requireView().findViewById<RTextPillFormRow>(R.id.catCompatible).setSelectedItemsViaText(arrayListOf(getString(
                    if (it == true) R.string.no else R.string.yes)))
        })
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if(context is PreSearchActivity) {
            preSearchViewModel = context.searchViewModel
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_pre_search_pet_question, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The country configuration decides which size pills exist. Logged-out users use the
        // country code of their stored logged-out location, which may be null; logged-in users get
        // it from the API key.
        if(!roverData.isLoggedIn) {
            config.countryConfig.getByCountryCode(roverData.loggedOutLocation?.countryCode).also { countryConfig ->
                configureDogSizesForCountry(countryConfig)
            }
        } else {
            // If no configuration matches the key, no size pills are added and the header keeps
            // its default text.
            config.countryConfig.getCountryConfigurationFromApiKey(apiKeyProvider.get())?.also { countryConfig ->
                configureDogSizesForCountry(countryConfig)
            }
        }

        // Sizes are multi-select, so both selecting and deselecting are reported with isSelected,
        // letting the view model add or remove that size.
        requireView().findViewById<RTextPillFormRow>(R.id.dogSizes).setClickListener { value, isSelected ->
            val dogSize = value as DogSize

            AnalyticEvent(AnalyticEvent.Type.OwnerPrefsPetSize)
                    .putExtra("serviceTypeSlug", preSearchViewModel.serviceType.value?.slug)
                    .putExtra("petSize", dogSize.range)
                    .putExtra("isSelected", isSelected)
                    .send()
            preSearchViewModel.dogSizesChanged(dogSize, isSelected)
        }

        requireView().findViewById<RTextPillFormRow>(R.id.dogAge).also { dogAge ->
            dogAge.addItem(DogAge.PUPPY, dogAge.resources.getString(R.string.puppy_less_than_year))
            dogAge.addItem(DogAge.ADULT, dogAge.resources.getString(R.string.adult))
            // Age reports selections only, as a single choice passed by its search query value.
            dogAge.setClickListener { value, isSelected ->
                if (isSelected) {
                    val dogAge = value as DogAge
                    AnalyticEvent(AnalyticEvent.Type.OwnerPrefsPetAge)
                            .putExtra("serviceTypeSlug", preSearchViewModel.serviceType.value?.slug)
                            .putExtra("petAge", dogAge.analyticName)
                            .send()
                    preSearchViewModel.dogAgeSelected(dogAge.searchQueryValue)
                }
            }
        }

        // Compatibility questions only apply to services where the pet stays with the sitter
        when(preSearchViewModel.parameters.serviceType.slug) {
            "doggy-day-care", "overnight-boarding" -> displayStayFilters()
            else -> { }
        }
        // Registered last so that every row already holds its items when the current view model
        // values are applied.
        setupObservers()
    }

    /**
     * Names this screen for analytics and files it under the search category.
     */
    override fun updateAnalyticsValues() {
        screenName = "owner-preferences-pets-info"
        pageCategory = "search"
    }
}
