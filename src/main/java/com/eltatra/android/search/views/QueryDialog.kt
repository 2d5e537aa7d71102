/*
 * Shows a full-screen dialog for editing search filters: location, schedule, stay dates or days of
 * the week, pet types, pets or dog sizes, price range, home type and extra checkbox fields.
 * onCreate takes the Parameters object from saved state or from the presenter. onViewCreated then
 * builds each section with a *Line method that fills its views from filterParameters and adds
 * listeners that write each change straight back to that same object. The toolbar check action
 * clears the date or day fields the chosen mode does not use, passes the parameters to
 * presenter.replaceParameters and dismisses, but only while hasValidLocation is true. While
 * registered with the presenter, search results for another country reset the price range and dog
 * sizes to that country's configuration.
 */
package com.eltatra.android.search.views

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.VisibleForTesting
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView

import com.eltatra.android.R
import com.eltatra.android.config.Config
import com.eltatra.android.location.LocationAutoCompleteFilter
import com.eltatra.android.location.LocationProvider
import com.eltatra.android.location.LocationRequester
import com.eltatra.android.location.LocationSelectionDialog
import com.eltatra.android.search.parameters.Parameters
import com.eltatra.android.tracking.ExperimentClient
import com.eltatra.android.ui.FontRover
import com.eltatra.android.ui.FullScreenDialogFragment
import com.eltatra.android.ui.Icons
import com.eltatra.android.ui.calendar.picker.CalendarOptions
import com.eltatra.android.ui.forms.widgets.DateSelectionSpinner
import com.eltatra.android.ui.forms.widgets.IPetsSelectorView
import com.eltatra.android.ui.forms.widgets.PetsSelectorView
import com.eltatra.android.ui.forms.widgets.PriceRangeView
import com.eltatra.android.ui.search.OnSearchResult
import com.eltatra.android.ui.search.Result
import com.eltatra.android.ui.search.SearchPresenter
import com.eltatra.android.ui.views.RPetTypeToggleBar
import com.eltatra.android.ui.views.RadioViewGroup
import com.eltatra.android.ui.views.ToggleBar
import com.eltatra.android.ui.views.extension.gone
import com.eltatra.android.ui.views.extension.isVisible
import com.eltatra.android.ui.views.extension.setVisible
import com.eltatra.android.ui.views.extension.visible
import com.eltatra.android.ui.widgets.OnCheckedListener
import com.eltatra.android.ui.widgets.ToggleButton
import com.eltatra.android.ui.widgets.ToggleButtonBar
import com.eltatra.android.ui.widgets.ToggleButtonPresentation
import com.eltatra.android.utils.RoverCurrencyUtils
import com.eltatra.android.utils.RoverTextUtils
import com.eltatra.android.utils.date.DisplayFormat
import com.eltatra.android.utils.date.UIDates
import com.eltatra.android.utils.rx.RoverSchedulers
import com.eltatra.api.LogManager
import com.eltatra.api.dates.ShortDate
import com.eltatra.api.models.ApiKey
import com.eltatra.api.models.CountryConfiguration
import com.eltatra.api.models.DogSize
import com.eltatra.api.models.Experiment
import com.eltatra.api.models.Pet
import com.eltatra.api.models.PetType
import com.eltatra.api.models.PriceObject
import com.eltatra.api.models.Service
import com.eltatra.api.models.WeightUnit
import com.eltatra.api.responses.SearchOptionField
import com.eltatra.api.responses.SearchResponse
import com.eltatra.api.search.Days
import com.eltatra.api.search.HomeType
import com.eltatra.api.search.SearchMode
import com.eltatra.func.Callback

import dagger.android.support.AndroidSupportInjection

import java.util.ArrayList
import java.util.HashMap

import javax.inject.Inject
import javax.inject.Provider

import kotlin.jvm.JvmStatic

/**
 * It acts as a LocationSelectedListener so LocationSelectionDialog can report a picked location,
 * and as an OnSearchResult so it is told about presenter results while the filters are open.
 */
class QueryDialog : FullScreenDialogFragment(), LocationSelectionDialog.LocationSelectedListener, OnSearchResult {

    @Inject
    lateinit var experimentClient: ExperimentClient

    /**
     * Called after presenter.replaceParameters and before dismiss when the user applies filters;
     * when null, nothing else is notified.
     */
    private var onFiltersAppliedListener: Runnable? = null

    /**
     * Set this before the user can press the apply action; a listener set later only affects later
     * applies.
     */
    fun setOnFiltersAppliedListener(onFiltersAppliedListener: Runnable?) {
        this.onFiltersAppliedListener = onFiltersAppliedListener
    }

    /**
     * It is assigned only in onCreate, from the saved bundle or from presenter.parameters. When
     * neither supplies it, onViewCreated sees it uninitialized and dismisses. Every view listener
     * in this class writes into this one object.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    lateinit var filterParameters: Parameters

    /**
     * This starts empty and is replaced in onCreate by the presenter's map. showFilterFields reads
     * the entry for the current service type and builds one checkbox per boolean field.
     */
    var extraFields = HashMap<Service.Type, List<SearchOptionField>>()

    @Inject
    @VisibleForTesting
    lateinit var config: Config

    @Inject
    lateinit var countryConfig: CountryConfiguration

    @Inject
    @VisibleForTesting
    lateinit var apiKeyProvider: Provider<ApiKey>

    @Inject
    lateinit var locationProvider: LocationProvider

    @Inject
    lateinit var locationRequester: LocationRequester

    @Inject
    lateinit var locationFilter: LocationAutoCompleteFilter

    @Inject
    lateinit var schedulers: RoverSchedulers

    @Inject
    lateinit var uiDates : UIDates

    /**
     * It is captured in onCreate from the starting parameters and written to the saved state
     * bundle under its own key, so it survives recreation.
     */
    private var locationWhenOpenedDialog: com.eltatra.api.location.Location? = null

    /**
     * Indicates if the current Location selected is valid.  Will be true if there is
     * a current location selected.
     */
    private var hasValidLocation: Boolean = false

    @Inject
    lateinit var presenter: SearchPresenter
    
    /**
     * Dialog if the user is selected location text view to update location
     */
    private var locationSelectionDialog: LocationSelectionDialog? = null

    /**
     * These two cards are shown or hidden together by showFilterFields. They are assigned in
     * onViewCreated before the days and dates setup, because that setup calls showFilterFields.
     */
    lateinit var filterCards: ArrayList<View>

    /**
     * Saved state takes priority over the presenter's parameters, so edits made before a
     * recreation are kept. The search-result registration made here is removed in onDestroyView.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogManager.leaveBreadcrumb("QueryDialog::onCreate")
        // Injection must run before presenter or any other @Inject field is read below.
        AndroidSupportInjection.inject(this)

        extraFields = presenter.extraFields
        if (savedInstanceState == null) {
            val searchParameters = presenter.parameters
            // When the presenter has no parameters, filterParameters stays unset and onViewCreated
            // dismisses the dialog.
            if (searchParameters != null) {
                filterParameters = searchParameters
                locationWhenOpenedDialog = filterParameters.location
            }
        } else {
            // These keys must match the ones written in onSaveInstanceState.
            filterParameters = savedInstanceState.getSerializable("parameters") as Parameters
            locationWhenOpenedDialog = savedInstanceState.getSerializable("locationWhenOpenedDialog") as com.eltatra.api.location.Location?
        }

        // After this call, searchResult is invoked for presenter results until onDestroyView
        // removes it.
        presenter.addOnSearchResult(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        LogManager.leaveBreadcrumb("QueryDialog::onCreateView")
        return inflater.inflate(R.layout.fragment_query_dialog, container, false)
    }

    /**
     * Clearing compositeDisposable drops the pending location-permission subscription from
     * onLocationSelected, so its callbacks cannot run against a destroyed view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        presenter.removeOnSearchResult(this)
        compositeDisposable.clear()
    }

    /**
     * A null location means "use my current location". The provider's location is reset to
     * CURRENT_LOCATION, permissions are requested, and the method calls itself again with the
     * provider's location. A non-null location is stored, marked valid and shown. A GPS location
     * starts a new search. Any other source asks the selection dialog for place details, and the
     * resolved country refreshes the country-specific filters.
     */
    override fun onLocationSelected(location: com.eltatra.api.location.Location?) {
        if (location == null) {
            locationProvider.location.apply {
                clearSearchInformation()
                locationType = com.eltatra.api.location.Location.LocationType.CURRENT_LOCATION
                // The subscription is held in compositeDisposable so onDestroyView can cancel it.
                compositeDisposable.add(
                    locationRequester
                        .requestLocationPermissions(
                            R.string.search_permission_rational,
                            R.string.location_permission_settings_message).observeOn(schedulers.mainThread())
                        .subscribe({
                            // The success and completion handlers both re-enter with the
                            // provider's location, which takes the non-null branch when that
                            // location is set.
                            onLocationSelected(locationProvider.location)
                        }, {
                        }, {
                            onLocationSelected(locationProvider.location)
                        })
                )
            }
        } else {
            with(location) {
                filterParameters.location = this
                // This flag is what later lets the toolbar apply action go through.
                hasValidLocation = true
                requireView().findViewById<TextView>(R.id.locationTextView)
                    .text = filterParameters.location?.let { locationDisplayText(context, it) }
                // For GPS locations the search runs through the presenter, and its result reaches
                // searchResult, which refreshes the country filters there.
                if (source == com.eltatra.api.location.Location.Source.GPS) {
                    presenter.startSearch(null, true, true, true, location)
                } else {
                    activity?.apply {
                        // This does nothing when no selection dialog was ever opened, because
                        // locationSelectionDialog is then null.
                        locationSelectionDialog?.getLoggedOutPlaceDetails(
                            location ,
                            object : LocationSelectionDialog.BackgroundLocationListener {
                                override fun onLocationAutoSelected(location: com.eltatra.api.location.Location?) {
                                    // The country configuration is looked up from the resolved
                                    // location's country code, which may be null when no location
                                    // came back.
                                    refreshCountryLocalizedFilters(config.countryConfig
                                        .getByCountryCode(location?.countryCode))
                                }
                            }
                        )
                    }
                }
            }
        }
    }

    /**
     * For example, "Main St" with label "Home" gives "Main St (Home)", while a null name gives
     * just the label.
     */
    private fun formatLocationName(str: String?, label: String): String {
        return if (str != null) {
            "$str ($label)"
        } else label
    }

    private fun locationDisplayText(context: Context?, location: com.eltatra.api.location.Location): String {
        // Show the name when set; GPS and home address locations also show their source label.
        val trimmedName = location.name.let { name ->
            if (name.isNullOrEmpty()) {
                null
            } else location.name
        }
        // For example, a GPS location with no name shows only the current-location label, while a
        // location from another source with no name shows an empty string.
        return when (location.source) {
            com.eltatra.api.location.Location.Source.GPS -> formatLocationName(
                trimmedName,
                context?.getString(R.string.your_current_location) ?: ""
            )
            com.eltatra.api.location.Location.Source.HOME_ADDRESS -> formatLocationName(
                trimmedName,
                context?.getString(R.string.home_location) ?: ""
            )
            else -> trimmedName ?: ""
        }
    }

    /**
     * The order of setup matters. The toolbar and filterCards come first, then location, schedule,
     * days and dates, pets, price and home type. setupVisibilityFromPetTypes runs last so it can
     * hide the dog size views that petsAndPetSizesLine just made visible.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LogManager.leaveBreadcrumb("QueryDialog::onViewCreated")
        // Without parameters no section can be built, so the error is logged and the dialog closes
        // before any view is touched.
        if (!this::filterParameters.isInitialized) {
            LogManager.Remote.logHandledException(IllegalStateException("QueryDialog p Should not have been null."))
            dismiss()
            return
        }
        setupToolbar()

        filterCards = arrayListOf(
            requireView().findViewById<CardView>(R.id.filterButtons),
            requireView().findViewById<CardView>(R.id.filters)
        )

        with (filterParameters) {
            // The dog/cat toggle is offered only when no pets are known and the service's
            // suggested pet type is not DOG.
            if (allPets.isEmpty() && serviceType.suggested_pet_type != PetType.DOG) {
                setupDogCatToggleBar()
                addToggleBarListener()
            }
        }

        locationLine()
        scheduleLine()
        // In the "variant" group the V2 setup is used, where the schedule toggle chooses between a
        // date range and a single start date with weekdays.
        if ("variant" == experimentClient.checkAndReport(Experiment.Definition.ONE_TIME_REPEAT_ANDROID)) {
            daysAndDatesLineV2()
        } else {
            daysAndDatesLine()
        }

        petsAndPetSizesLine()
        priceLine()
        homeTypeLine()
        setupVisibilityFromPetTypes(filterParameters.petTypes)
        requireView().findViewById<Button>(R.id.clearFiltersButton).setOnClickListener(clearFilters)
    }

    private fun locationLine() {
        // Set here from the location present when the view is built, and again when a location
        // is picked. It gates the apply action.
        hasValidLocation = filterParameters.location != null
        // Exposure is reported before the group check so the experiment records every opening of
        // this section.
        experimentClient.report(Experiment.Definition.TRAVELING_SEARCH_BY_ADDRESS)
        // Use the home address label when in the 'variant' group
        if (config.isInGroup(Experiment.Definition.TRAVELING_SEARCH_BY_ADDRESS, "variant")) {
            // The label changes only for services held at the requester's home, and only in the
            // variant group.
            if (filterParameters.serviceType.location == Service.Type.Location.REQUESTER_HOME) {
                requireView().findViewById<TextView>(R.id.locationLabelTextView)
                    .setText(R.string.home_address_label)
            }
        }

        requireView().findViewById<TextView>(R.id.locationTextView).text =
            filterParameters.location?.let { locationDisplayText(context, it) }

        requireView().findViewById<TextView>(R.id.locationTextView).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // If a dialog with this tag is already attached it is reused, so repeated taps do
                // not stack several location dialogs.
                locationSelectionDialog = fragmentManager?.findFragmentByTag(FRAG_LOCATION_DIALOG) as LocationSelectionDialog?
                if (locationSelectionDialog == null) {
                    locationSelectionDialog =
                        LocationSelectionDialog.newInstance(filterParameters.location)
                }
                // The filter, schedulers and autocomplete are set on every tap, whether the dialog
                // was found or just created. Setting this fragment as target lets the dialog call
                // back onLocationSelected.
                locationSelectionDialog?.apply {
                    locationFilter = this@QueryDialog.locationFilter
                    roverSchedulers = this@QueryDialog.schedulers
                    initLocationAutocomplete(this@QueryDialog.activity)
                    setTargetFragment(this@QueryDialog, 0)
                    // The dialog is shown only when it is not already visible.
                    if (!isVisible) {
                        this@QueryDialog.fragmentManager?.let { fm ->
                            locationSelectionDialog?.show(fm, FRAG_LOCATION_DIALOG)
                        }
                    }
                }
            }
        })
    }

    /**
     * The schedule toggle appears only for the ONE_TIME_REPEAT_ANDROID variant on services that
     * support repeat bookings; otherwise it and its title are hidden. Choosing one time switches
     * to a date range and hides the weekdays. Choosing repeat weekly switches to a single start
     * date and shows the weekdays.
     */
    private fun scheduleLine() {
        val oneTimeRepeatEnabled = "variant" == experimentClient.checkAndReport(Experiment.Definition.ONE_TIME_REPEAT_ANDROID)

        if (oneTimeRepeatEnabled && filterParameters.serviceType.supports_repeat_bookings) {
            requireView().findViewById<ToggleButtonBar>(R.id.daysOfWeekSelector).gone()
            requireView().findViewById<TextView>(R.id.daysOfWeekTitle).gone()

            requireView().findViewById<TextView>(R.id.scheduleTitle).visible()
            requireView().findViewById<ToggleBar>(R.id.scheduleToggleBar).visible()
            requireView().findViewById<ToggleBar>(R.id.scheduleToggleBar).addListener(object: ToggleBar.ToggleBarListener {
                override fun onToggleChanged(toggleBar: ToggleBar, byUser: Boolean) {
                    if (toggleBar.hasOptionSelected(R.string.tag_one_time)) {
                        // One time stay selected
                        requireView().findViewById<TextView>(R.id.stayDatesTitle).setText(R.string.for_dates)
                        requireView().findViewById<TextView>(R.id.stayDatesTitle).visible()
                        requireView().findViewById<TextView>(R.id.daysOfWeekTitle).gone()
                        requireView().findViewById<ToggleButtonBar>(R.id.daysOfWeekSelector).gone()
                        setupDateSelector(CalendarOptions.SelectionMode.DATE_RANGE)
                    } else if (toggleBar.hasOptionSelected(R.string.tag_repeat_weekly)) {
                        requireView().findViewById<TextView>(R.id.stayDatesTitle).setText(R.string.start_date_title)
                        requireView().findViewById<TextView>(R.id.daysOfWeekTitle).visible()
                        requireView().findViewById<ToggleButtonBar>(R.id.daysOfWeekSelector).visible()
                        setupDateSelector(CalendarOptions.SelectionMode.SINGLE_DAY)
                    }
                }
            })

            // The selection is restored from the presenter's last search mode. For example, a null
            // or empty mode selects repeat weekly by default.
            val prevMode = presenter.getSearchMode()
            if (prevMode.isNullOrEmpty()) {
                requireView().findViewById<ToggleBar>(R.id.scheduleToggleBar).selectButton(getString(R.string.tag_repeat_weekly), true, false)
            } else {
                requireView().findViewById<ToggleBar>(R.id.scheduleToggleBar).selectButton(prevMode, true, false)
            }
        } else {
            requireView().findViewById<TextView>(R.id.scheduleTitle).gone()
            requireView().findViewById<ToggleBar>(R.id.scheduleToggleBar).gone()
        }
    }

    /**
     * A service with day-of-week search shows the weekday selector, and any other service shows
     * the date range picker. switchToDatesOrDays then sets visibility and clears the unused
     * parameters, so for a day-of-week service start and end become null.
     */
    private fun daysAndDatesLine() {
        // Set up the days/dates view with the default configuration for the service type.
        if (filterParameters.serviceType.supports_day_of_week_search) {
            setupDaysOfWeekSelector()
            requireView().findViewById<TextView>(R.id.stayDatesTitle).gone()
        } else {
            setupDateSelector(CalendarOptions.SelectionMode.DATE_RANGE)
            requireView().findViewById<TextView>(R.id.daysOfWeekTitle).gone()
        }
        switchToDatesOrDays(filterParameters.serviceType)
        showFilterFields(filterParameters.serviceType)
    }

    /**
     * The calendar mode depends on the saved days. For example, days [MON] gives SINGLE_DAY, so
     * only start is preselected and end is ignored, while no days gives DATE_RANGE.
     */
    private fun daysAndDatesLineV2() {
        var selectionMode = if (filterParameters.days.isEmpty()) {
            CalendarOptions.SelectionMode.DATE_RANGE
        } else {
            CalendarOptions.SelectionMode.SINGLE_DAY
        }
        setupDateSelector(selectionMode)

        // Weekday buttons are built only for repeat-capable services. For other services all
        // schedule and weekday controls are hidden.
        if (filterParameters.serviceType.supports_repeat_bookings) {
            setupDaysOfWeekSelector()
        } else {
            requireView().findViewById<ToggleBar>(R.id.scheduleToggleBar).gone()
            requireView().findViewById<TextView>(R.id.daysOfWeekTitle).gone()
            requireView().findViewById<ToggleButtonBar>(R.id.daysOfWeekSelector).gone()
        }
        showFilterFields(filterParameters.serviceType)
    }

    /**
     * The extras container is emptied and rebuilt for the given type. Both filter cards are shown
     * only when at least one view was added; a type with no entry, or with no boolean fields,
     * hides both.
     */
    private fun showFilterFields(type: Service.Type) {
        requireView().findViewById<LinearLayout>(R.id.extrasContainer).removeAllViews()
        extraFields[type]?.apply {
            buildFilterViews(this)
        }

        filterCards.forEach { it.setVisible(requireView().findViewById<LinearLayout>(R.id.extrasContainer).childCount > 0) }
    }

    private fun setupToolbar() {
        requireView().findViewById<Toolbar>(R.id.toolbar).apply {
            setTitle(R.string.search_filters)
            setNavigationIcon(R.drawable.ic_close_24dp)
            // The close icon dismisses without saving, so nothing edited here reaches the
            // presenter.
            setNavigationOnClickListener {
                dismiss()
            }
            val menuItem = menu.add(android.R.string.ok).apply { setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS) }
            menuItem.setIcon(FontRover.menuIcon(requireView().findViewById<ViewGroup>(R.id.toolbar).context, Icons.CHECK))
            menuItem.setOnMenuItemClickListener {
                // Applying needs a valid location, which is set by locationLine or
                // onLocationSelected.
                if (hasValidLocation) {
                    // Pet types are saved only when the toggle bar was set up and shown in
                    // onViewCreated.
                    if (requireView().findViewById<RPetTypeToggleBar>(R.id.petTypeToggleBar).isVisible) {
                        savePetTypeParams(requireView().findViewById<RPetTypeToggleBar>(R.id.petTypeToggleBar).selectedPetTypes)
                    }

                    // With repeat support in the variant, one time clears the weekdays and repeat
                    // weekly clears end, keeping start as the first date. For example, repeat
                    // weekly with start S and end E saves start S and end null.
                    if ("variant" == experimentClient.checkAndReport(Experiment.Definition.ONE_TIME_REPEAT_ANDROID) 
                        && filterParameters.serviceType.supports_repeat_bookings) {
                        val oneTime = requireView().findViewById<ToggleBar>(R.id.scheduleToggleBar).hasOptionSelected(R.string.tag_one_time)
                        filterParameters.searchMode = if (oneTime) SearchMode.ONE_TIME else SearchMode.REPEAT_WEEKLY
                        if (oneTime) {
                            filterParameters.days.clear() // reset repeat days
                        } else {
                            filterParameters.end = null // reset range
                        }
                    } else if (filterParameters.serviceType.supports_day_of_week_search) {
                        // Clear out these values as the user requested search by day.
                        filterParameters.start = null
                        filterParameters.end = null
                    } else {
                        // Clear out these values as the user did not choose search by day.
                        filterParameters.days.clear()
                    }

                    // Replace the parameters that were saved/provided.
                    presenter.replaceParameters(filterParameters)
                    onFiltersAppliedListener?.run()
                    dismiss()
                } else {
                    // An invalid location leaves the dialog open and shows only the toast.
                    Toast.makeText(
                        context,
                        R.string.invalid_location_error,
                        Toast.LENGTH_SHORT
                    ).show()
                }
                // Returning true marks the menu click as handled.
                true
            }
        }
    }

    /**
     * One toggle is added per localized day, tagged with the day's apiName. Each check change
     * rebuilds filterParameters.days from every tag currently selected in the bar, not only the
     * one that changed. For example, selecting MON and then WED gives days built from both tags.
     */
    private fun setupDaysOfWeekSelector() {
        Days.localizedValues().forEach {
            requireView().findViewById<ToggleButtonBar>(R.id.daysOfWeekSelector).addView(
                ToggleButton(requireContext()).apply {
                    bind(
                        ToggleButtonPresentation(
                            text = RoverTextUtils.getOneLetterDayDescription(activity, it),
                            tag = it.apiName(),
                            iconString = it.icon,
                            checkListener = object : OnCheckedListener {
                                override fun onCheckedChanged(key: String, checked: Boolean) {
                                    val selectedDays = ArrayList<Days>()
                                    requireView().findViewById<ToggleButtonBar>(R.id.daysOfWeekSelector).selected.forEach { dayStr ->
                                        val day = Days.fromApiName(dayStr)
                                        selectedDays.add(day)
                                    }
                                    filterParameters.days = selectedDays
                                }
                            }
                        )
                    )
                }
            )
        }
        // Stored days are preselected after the buttons exist, because selecting by tag needs the
        // matching button already in the bar.
        filterParameters.days.forEach {
            requireView().findViewById<ToggleButtonBar>(R.id.daysOfWeekSelector).select(it.apiName())
        }
    }

    /**
     * End is used only in DATE_RANGE mode. For example, SINGLE_DAY with start S and end E shows
     * formatRange(S, S) and preselects [S]. When start is null the text stays null and nothing is
     * preselected.
     */
    private fun setupDateSelector(selectionMode: CalendarOptions.SelectionMode) {
        val options = CalendarOptions(selectionMode)
        options.allowClearAll = true

        val end = if (selectionMode == CalendarOptions.SelectionMode.DATE_RANGE) filterParameters.end else null

        var text : String? = null
        var dates = ArrayList<ShortDate>()
        filterParameters.start?.let {
            text = uiDates.formatRange(it, end ?: it, DisplayFormat.DateShort)
            dates = ArrayList()
            dates.add(it) // Start always exists at this point

            if (end != null) {
                dates.add(end) // End date may be null
            }
        }

        requireView().findViewById<DateSelectionSpinner>(R.id.dateSelector).apply {
            setOptions(options)
            setText(text)
            setPreSelectedDates(dates)
            setOnDatesChangedListener(object : DateSelectionSpinner.OnDatesChangedListener {
                // The first and last dates in the list become start and end. For example, [D] sets
                // start and end both to D, and an empty list clears both.
                override fun rangeChanged(shortDates: List<ShortDate>) {
                    if (shortDates.isNotEmpty()) {
                        filterParameters.start = shortDates[0]
                        filterParameters.end = shortDates[shortDates.size - 1]
                    } else {
                        filterParameters.start = null
                        filterParameters.end = null
                    }
                }
            })
        }
    }

    /**
     * This resets pet types to the stored parameters, the price range, pets back to all known
     * pets, dog sizes, home type and extras. Location, schedule, dates and days are left as they
     * are.
     */
    private val clearFilters = View.OnClickListener {
        // Clear Out the Pet Type View
        if (requireView().findViewById<RPetTypeToggleBar>(R.id.petTypeToggleBar).isVisible) {
            filterParameters.petTypes?.let {
                requireView().findViewById<RPetTypeToggleBar>(R.id.petTypeToggleBar).restoreStateFromParameters(it)
            }
            setupVisibilityFromPetTypes(filterParameters.petTypes)
        }

        // Clear out the Prices
        filterParameters.clearPriceRange()
        priceLine()

        // Clear out pets and pet sizes
        filterParameters.pets.clear()
        // Every known pet becomes selected again, so the pet filter covers all of them.
        filterParameters.pets.addAll(filterParameters.allPets)
        filterParameters.dogSizes.clear()
        petsAndPetSizesLine()

        // Clear out the home type
        filterParameters.homeType = HomeType.ANY
        // Old buttons are removed first because homeTypeLine adds one button per HomeType on each
        // call; without this the buttons would be duplicated.
        requireView().findViewById<RadioViewGroup>(R.id.homeTypeRadioBar).removeAllViews()
        homeTypeLine()

        // Clear out extra fields
        filterParameters.extra.clear()
        // Each checkbox is unchecked through its change listener, which writes "false" for that
        // key back into extra.
        val extrasCount = requireView().findViewById<LinearLayout>(R.id.extrasContainer).childCount
        for (i in 0 until extrasCount) {
            if (requireView().findViewById<LinearLayout>(R.id.extrasContainer).getChildAt(i) is CheckBox) {
                (requireView().findViewById<LinearLayout>(R.id.extrasContainer).getChildAt(i) as CheckBox).isChecked = false
            }
        }
    }

    /**
     * The selector the service type does not use is hidden, and its parameters are cleared so the
     * apply action does not send stale dates or days.
     */
    private fun switchToDatesOrDays(type: Service.Type) {
        // How to configure the days of week and stay dates views.
        requireView().findViewById<ToggleButtonBar>(R.id.daysOfWeekSelector).setVisible(type.supports_day_of_week_search)
        requireView().findViewById<DateSelectionSpinner>(R.id.dateSelector).setVisible(!type.supports_day_of_week_search)

        // In addition, clear out the parameters that we aren't using anymore
        if (type.supports_day_of_week_search) {
            filterParameters.start = null
            filterParameters.end = null
        } else {
            filterParameters.days.clear()
        }
    }

    /**
     * With no known pets, a dog size selector from the country configuration is shown. Otherwise a
     * pet picker lists allPets with filterParameters.pets selected, and a newly added pet is
     * appended to allPets here and in the presenter's current parameters.
     */
    private fun petsAndPetSizesLine() {
        requireView().findViewById<ToggleButtonBar>(R.id.petSizesSelector).setVisible(filterParameters.allPets.isEmpty())
        requireView().findViewById<TextView>(R.id.petSizesTitle).setVisible(filterParameters.allPets.isEmpty())
        requireView().findViewById<PetsSelectorView>(R.id.petsSelectorView).setVisible(!filterParameters.allPets.isEmpty())
        if (filterParameters.allPets.isEmpty()) {
            dogSizesLine(countryConfig)
        } else {
            requireView().findViewById<PetsSelectorView>(R.id.petsSelectorView).apply {
                setTitle(getString(R.string.pets))
                setPets(filterParameters.pets, filterParameters.allPets)
                setOnPetSelectionChanged(object : IPetsSelectorView.OnPetSelectionChanged {
                    override fun petSelectionChanged(view: IPetsSelectorView) {
                        filterParameters.pets = view.selectedPets
                    }
                })
                setOnNewPet(object : Callback<Pet> {
                    override fun accept(t: Pet) {
                        // The new pet is also added to the presenter's current parameters when
                        // they exist, so it appears there as well.
                        val allPets = presenter.current?.parameters?.allPets
                        if (allPets != null) {
                            allPets.add(t)
                        }
                        filterParameters.allPets.add(t)
                    }
                })
            }
        }
    }

    /**
     * The range comes from one of three sources, in this order. First the search prefs argument,
     * which gives the bounds and step plus the selection when both prices are set. Otherwise the
     * stored min and max become the bounds themselves. Otherwise the default range is used. The
     * listener stores only the amounts, not the currency.
     */
    private fun priceLine() {
        // The argument exists only when newInstance received non-null search data.
        val currentSearch = arguments?.getSerializable(ARG_SEARCH_PREFS) as SearchResponse.LocalizedSearch?
        if (currentSearch != null) {
            requireView().findViewById<PriceRangeView>(R.id.priceRangeLayout)
                    .updateRange(
                        PriceObject(currentSearch.minFilterPrice.toFloat(), RoverCurrencyUtils.getCurrencyIso(currentSearch.countryCode)),
                        PriceObject(currentSearch.maxFilterPrice.toFloat(), RoverCurrencyUtils.getCurrencyIso(currentSearch.countryCode)),
                        currentSearch.filterIncrementStep)
            // The selected range is applied only when both stored prices are set; with one
            // missing, only the bounds from the argument are used.
            if (filterParameters.minPrice != null && filterParameters.maxPrice != null) {
                requireView().findViewById<PriceRangeView>(R.id.priceRangeLayout)
                        .setSelectedRange(PriceObject(filterParameters.minPrice,
                            RoverCurrencyUtils.getCurrencyIso(currentSearch.countryCode)),
                            PriceObject(filterParameters.maxPrice,
                            RoverCurrencyUtils.getCurrencyIso(currentSearch.countryCode)))
            }
        } else if (filterParameters.minPrice != null && filterParameters.maxPrice != null) {
            requireView().findViewById<PriceRangeView>(R.id.priceRangeLayout)
                    .updateRange(PriceObject(filterParameters.minPrice, RoverCurrencyUtils.getCurrencyIso()), PriceObject(filterParameters.maxPrice,
                            RoverCurrencyUtils.getCurrencyIso()))
        } else {
            requireView().findViewById<PriceRangeView>(R.id.priceRangeLayout).setDefaultRange()
        }
        
        requireView().findViewById<TextView>(R.id.priceTitle).text = filterParameters.serviceType.rate_per_price_unit_label
        requireView().findViewById<PriceRangeView>(R.id.priceRangeLayout).setOnRangeChangedListener(object : PriceRangeView.OnRangeChangedListener {
            override fun rangeChanged(min: PriceObject, max: PriceObject) {
                filterParameters.minPrice = min.amount
                filterParameters.maxPrice = max.amount
            }
        })
    }

    /**
     * The bar is emptied, then one toggle per configured dog size is added, with a title that uses
     * pounds or kilograms. When the configuration or its dogSizes is null, the bar stays empty.
     */
    private fun dogSizesLine(countryConfig: CountryConfiguration?) {
        requireView().findViewById<ToggleButtonBar>(R.id.petSizesSelector).removeAllViews()
        countryConfig?.let {
            it.dogSizes?.let { dogSizes ->
                val list = DogSize.fromSizes(dogSizes)

                val weightUnitString = if (it.weightUnit == WeightUnit.POUNDS) {
                    getString(R.string.pounds_short)
                } else {
                    getString(R.string.kilograms_short)
                }
                val searchSizeString = getString(R.string.search_size, weightUnitString)
                requireView().findViewById<TextView>(R.id.petSizesTitle).text = searchSizeString

                list.forEach { dogSize ->
                    requireView().findViewById<ToggleButtonBar>(R.id.petSizesSelector).addView(
                        ToggleButton(requireContext()).apply {
                            bind(ToggleButtonPresentation(iconString = dogSize.icon,
                                    text = dogSize.description,
                                    tag = dogSize.key,
                                    checkListener = object : OnCheckedListener {
                                        override fun onCheckedChanged(key: String, checked: Boolean) {
                                            val selectedDogSizes = ArrayList<DogSize>()
                                            // Selected tags are matched back to sizes by key, and
                                            // any tag without a matching size is skipped.
                                            requireView().findViewById<ToggleButtonBar>(R.id.petSizesSelector).selected.forEach { dogStr ->
                                                list.find { dogSize -> dogSize.key == dogStr }?.also { found ->
                                                    selectedDogSizes.add(found)
                                                }
                                            }
                                            filterParameters.dogSizes = selectedDogSizes
                                        }
                                    }))
                        })
                }
                // Stored sizes are preselected by key once their buttons exist.
                filterParameters.dogSizes.forEach {
                    requireView().findViewById<ToggleButtonBar>(R.id.petSizesSelector).select(it.key)
                }
            }
        }
    }

    /**
     * Nothing changes unless the new country code is set and differs from searchCountryCode. For
     * example, going from country A to a configuration for B gives new price bounds and a new
     * increment in B's currency, clears the selected price, sets searchCountryCode to B and
     * rebuilds the dog sizes for B.
     */
    private fun refreshCountryLocalizedFilters(newLocationConfiguration : CountryConfiguration) {
        val updateCountryCode = newLocationConfiguration.countryCode
        if (updateCountryCode != null && updateCountryCode != this.filterParameters.searchCountryCode) {
            val minObject = PriceObject(
                newLocationConfiguration.priceFilterMinValue.toFloat(),
                RoverCurrencyUtils.getCurrencyIso(updateCountryCode)
            )
            val maxObject = PriceObject(
                newLocationConfiguration.priceFilterMaxValue.toFloat(),
                RoverCurrencyUtils.getCurrencyIso(updateCountryCode)
            )

            requireView().findViewById<PriceRangeView>(R.id.priceRangeLayout).updateRange(
                minObject,
                maxObject,
                newLocationConfiguration.priceFilterIncrementValue
            )
            // The old selection was in the previous country's currency, so it is cleared.
            filterParameters.clearPriceRange()

            this.filterParameters.searchCountryCode = updateCountryCode

            dogSizesLine(newLocationConfiguration)
        }
    }

    /**
     * This shows the pet type bar. When petTypes is non-null but empty, it reselects DOG or CAT if
     * either is already selected in the bar, otherwise DOG, and saves the result. When petTypes
     * has entries, each one is selected. When petTypes is null, nothing is selected.
     */
    private fun setupDogCatToggleBar() {
        requireView().findViewById<RPetTypeToggleBar>(R.id.petTypeToggleBar).visible()
        if (filterParameters.petTypes != null && filterParameters.petTypes.isEmpty()) {
            val selectedPetTypes = requireView().findViewById<RPetTypeToggleBar>(R.id.petTypeToggleBar).selectedPetTypes
            if (selectedPetTypes.isEmpty()) {
                requireView().findViewById<RPetTypeToggleBar>(R.id.petTypeToggleBar).selectPetType(PetType.DOG)
            } else {
                if (selectedPetTypes.contains(PetType.DOG)) {
                    requireView().findViewById<RPetTypeToggleBar>(R.id.petTypeToggleBar).selectPetType(PetType.DOG)
                }
                if (selectedPetTypes.contains(PetType.CAT)) {
                    requireView().findViewById<RPetTypeToggleBar>(R.id.petTypeToggleBar).selectPetType(PetType.CAT)
                }
            }
            savePetTypeParams(requireView().findViewById<RPetTypeToggleBar>(R.id.petTypeToggleBar).selectedPetTypes)
        } else {
            filterParameters.petTypes?.forEach {
                requireView().findViewById<RPetTypeToggleBar>(R.id.petTypeToggleBar).selectPetType(it)
            }
        }
    }

    /**
     * Any change to the pet type bar updates the dog size visibility from its current selection,
     * without saving the types.
     */
    private fun addToggleBarListener() {
        requireView().findViewById<RPetTypeToggleBar>(R.id.petTypeToggleBar).addListener(object : ToggleBar.ToggleBarListener {
            override fun onToggleChanged(toggleBar: ToggleBar, byUser: Boolean) {
                setupVisibilityFromPetTypes(requireView().findViewById<RPetTypeToggleBar>(R.id.petTypeToggleBar).selectedPetTypes)
            }
        })
    }

    /**
     * One button is added per HomeType value, and the stored value is selected by apiName. The
     * group's tag listener stores the parsed type, so the buttons have no check listener of their
     * own.
     */
    private fun homeTypeLine() {
        HomeType.values().forEach {
            requireView().findViewById<RadioViewGroup>(R.id.homeTypeRadioBar).addView(
                ToggleButton(requireContext()).apply {
                    bind(ToggleButtonPresentation(it.icon,
                            RoverTextUtils.getHomeTypeDescription(activity, it),
                            it.apiName(),
                            null))
                })
        }
        requireView().findViewById<RadioViewGroup>(R.id.homeTypeRadioBar).apply {
            select(filterParameters.homeType.apiName())
            setOnTagSelectionChanged { tag ->
                val parsedType = HomeType.fromApiName(tag)
                filterParameters.homeType = parsedType
            }
        }
        // The section is visible only for services held at the provider's home.
        setupHomeStayFields(filterParameters.serviceType.location)
    }

    private fun setupHomeStayFields(location: Service.Type.Location) {
        val showHousingFields = location == Service.Type.Location.PROVIDER_HOME
        requireView().findViewById<TextView>(R.id.homeTypeTitle).setVisible(showHousingFields)
        requireView().findViewById<RadioViewGroup>(R.id.homeTypeRadioBar).setVisible(showHousingFields)
    }

    /**
     * Only fields with a label and type "boolean" get a checkbox. A category header is added
     * whenever a field's category differs from the last one added. For example, sorted categories
     * A, A, B give headers A and B, while A, B, A would give three headers.
     */
    private fun buildFilterViews(options: List<SearchOptionField>) {
        // Copy the list so sorting doesn't mutate the original
        val sortedOptions = options.toMutableList().apply { sort() }
        val inflater = LayoutInflater.from(requireView().findViewById<LinearLayout>(R.id.extrasContainer).context)

        var lastTitle: String? = null
        sortedOptions.forEach {
            if (it.label.isNullOrEmpty()) return@forEach

            // generate input view
            val input: View? = if ("boolean" == it.type) {
                (inflater.inflate(R.layout.search_filter_boolean, requireView().findViewById<LinearLayout>(R.id.extrasContainer), false) as CheckBox).apply {
                    text = it.label
                    // A box starts checked only when the stored extra value is exactly "true".
                    isChecked = "true" == filterParameters.extra[it.key]
                    setOnCheckedChangeListener { _, isChecked ->
                        filterParameters.extra[it.key] = if (isChecked) {
                            "true"
                        } else {
                            "false"
                        }
                    }
                }
            } else {
                null
            }

            // skip fields without an input view
            if (input == null) return@forEach

            // lastTitle changes only for fields that produced an input, so skipped fields never
            // start a category.
            if (it.categoryDisplayName != lastTitle) {
                val categoryName = (inflater.inflate(R.layout.search_filter_category, requireView().findViewById<LinearLayout>(R.id.extrasContainer), false) as TextView).apply {
                    lastTitle = it.categoryDisplayName
                    text = lastTitle
                }
                requireView().findViewById<LinearLayout>(R.id.extrasContainer).addView(categoryName)
            }
            requireView().findViewById<LinearLayout>(R.id.extrasContainer).addView(input)
        }
    }

    override fun onResume() {
        super.onResume()
        // Analytics for the filters screen are sent on every resume, not only on the first one.
        presenter.sendAnalyticsForFiltersOnScreen()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        LogManager.leaveBreadcrumb("QueryDialog::onSaveInstanceState")
        // These keys must match the ones read back in onCreate.
        outState.putSerializable("parameters", filterParameters)
        outState.putSerializable("locationWhenOpenedDialog", locationWhenOpenedDialog)
    }

    /**
     * Only the first response's derived country code is checked. When it is set and differs from
     * the current search country, the price and dog size filters are reset for that country.
     */
    override fun searchResult(result: Result?) {
        if (result == null) return
        if (result.responses.isEmpty()) return
        val response = result.responses.get(0)
        if (response == null) return
        if (response.derivedData == null) return

        if (response.derivedData.countryCode != null &&
            response.derivedData.countryCode != this.filterParameters.searchCountryCode) {
            val newLocationConfiguration = config.getCountryConfig().getByCountryCode(response.derivedData.countryCode)
            refreshCountryLocalizedFilters(newLocationConfiguration)
        }
    }

    fun savePetTypeParams(selected: Set<PetType>) {
        // toMutableSet stores a new set, so later changes to the caller's set do not alter the
        // parameters.
        filterParameters.petTypes = selected.toMutableSet()
    }

    /**
     * This runs only when no pets are known. Dog sizes are hidden only when the types are exactly
     * {CAT}; for example, {DOG, CAT} or null keeps them visible.
     */
    private fun setupVisibilityFromPetTypes(petTypes: Set<PetType>?) {
        if (filterParameters.allPets.isEmpty()) {
            val catsOnly = petTypes != null && petTypes.size == 1 && petTypes.contains(PetType.CAT)
            requireView().findViewById<TextView>(R.id.petSizesTitle).setVisible(!catsOnly)
            requireView().findViewById<ToggleButtonBar>(R.id.petSizesSelector).setVisible(!catsOnly)
        }
    }

    /**
     * ARG_SEARCH_PREFS is the key priceLine reads, and FRAG_LOCATION_DIALOG is the tag
     * locationLine uses to find or show the location dialog.
     */
    companion object {

        private const val ARG_SEARCH_PREFS = "search::preferences"
        private const val FRAG_LOCATION_DIALOG = "fragLocationDialog"

        @JvmStatic
        fun newInstance(searchData: SearchResponse.LocalizedSearch?): QueryDialog {
            return QueryDialog().apply {
                arguments = Bundle().apply {
                    // With null search data the bundle stays empty, and priceLine falls back to
                    // the stored or default range.
                    searchData?.let {
                        putSerializable(ARG_SEARCH_PREFS, searchData)
                    }
                }
            }
        }
    }
}
