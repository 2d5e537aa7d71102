/*
 * Collects a pet owner's pre-search preferences (dates, location, pet types and time alone) and
 * feeds each choice into a PreSearchViewModel shared with the hosting PreSearchActivity. It also
 * mirrors the view model's LiveData back onto the form rows. onAttach must supply the view model
 * before onViewCreated wires the pet picker, the time alone row, the click listeners and then the
 * observers. The service type observer picks between a one-time/repeat toggle bar and plain
 * date-range mode. It can also switch the location row to the owner's home address. Calendar and
 * location dialogs report back through the two listener interfaces the class implements.
 */
package com.eltatra.android.search.presearch

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.lifecycle.Observer

import com.eltatra.android.R
import com.eltatra.android.RoverData
import com.eltatra.android.api.ServiceTypeFromSlug
import com.eltatra.android.injection.BaseRoverFragment
import com.eltatra.android.location.LocationProvider
import com.eltatra.android.location.LocationRequester
import com.eltatra.android.location.LocationSelectionDialog
import com.eltatra.android.tracking.AnalyticEvent
import com.eltatra.android.tracking.ExperimentClient
import com.eltatra.android.ui.calendar.picker.CalendarOptions
import com.eltatra.android.ui.calendar.picker.CalendarPickerDialogFragment
import com.eltatra.android.ui.views.RCard
import com.eltatra.android.ui.views.RDayOfWeekRow
import com.eltatra.android.ui.views.RSlidingToggleBar
import com.eltatra.android.ui.views.RTextPillFormRow
import com.eltatra.android.ui.views.RTitledTextFormRow
import com.eltatra.android.ui.views.extension.gone
import com.eltatra.android.ui.views.extension.visible
import com.eltatra.android.utils.RoverTextUtils
import com.eltatra.android.utils.date.DisplayFormat
import com.eltatra.android.utils.date.UIDates
import com.eltatra.api.dates.ShortDate
import com.eltatra.api.location.Location
import com.eltatra.api.models.Address
import com.eltatra.api.models.Experiment
import com.eltatra.api.models.PetType
import com.eltatra.api.models.Service
import com.eltatra.api.search.TimeAlone

import java.util.Locale

import javax.inject.Inject

/**
 * Range picks from the calendar and location picks from LocationSelectionDialog come back through
 * onDatesSelected and onLocationSelected on this fragment.
 */
class PreSearchTimePlaceFragment : BaseRoverFragment(), CalendarPickerDialogFragment.DateSelectionListener, LocationSelectionDialog.LocationSelectedListener {

    @Inject
    lateinit var roverData: RoverData
    @Inject
    lateinit var locationProvider: LocationProvider
    @Inject
    lateinit var uiDates: UIDates
    @Inject
    lateinit var locationRequester: LocationRequester
    @Inject
    lateinit var experimentClient: ExperimentClient

    /**
     * Assigned only in onAttach and only when the host is a PreSearchActivity; every listener and
     * observer reads it, so any other host leaves it unset and the first access throws.
     */
    lateinit var preSearchViewModel: PreSearchViewModel

    override fun updateAnalyticsValues() {
        screenName = "owner-preferences-service-info"
        pageCategory = "search"
    }

    /**
     * Shared by plain date mode and the toggle bar's one-time position. It opens a date-range
     * picker preselecting the current stay dates; because the listener is this fragment, the
     * result arrives in onDatesSelected.
     */
    private val oneTimeClickListener: View.OnClickListener = View.OnClickListener {
        AnalyticEvent(AnalyticEvent.Type.OwnerPrefsDates)
                .putExtra("serviceTypeSlug", preSearchViewModel.serviceType.value?.slug)
                .send()
        // With no stay dates the picker opens with an empty preselection.
        val stayDates = preSearchViewModel.selectedStayDates.value?.toShortDateList() ?: ArrayList()
        val options = CalendarOptions(CalendarOptions.SelectionMode.DATE_RANGE)
                .allowClearAll(true)
        val calendarDialogFragment = CalendarPickerDialogFragment.newInstance(options,
                ShortDate.today(), 12, ArrayList(stayDates))
        calendarDialogFragment.setListener(this@PreSearchTimePlaceFragment)
        calendarDialogFragment.show(requireActivity().supportFragmentManager, DATE_PICKER_TAG)
    }

    /**
     * Repeat-weekly counterpart: a single-day picker preselecting the current weekly start date,
     * if one exists.
     */
    private val repeatWeeklyClickListener = View.OnClickListener {
        AnalyticEvent(AnalyticEvent.Type.OwnerPrefsDates)
                .putExtra("serviceTypeSlug", preSearchViewModel.serviceType.value?.slug)
                .send()

        var startDates = ArrayList<ShortDate>()
        val start = preSearchViewModel.repeatWeeklyStartDate.value
        if (start != null) {
            startDates = arrayListOf(start)
        }

        val options = CalendarOptions(CalendarOptions.SelectionMode.SINGLE_DAY)
                .allowClearAll(true)
        val calendarDialogFragment = CalendarPickerDialogFragment.newInstance(options,
                ShortDate.today(), 12, startDates)
        // An anonymous listener is used here instead of this fragment, so the pick goes to
        // startDateSelected rather than datesSelected. Only the first date is taken, and a null or
        // empty selection leaves the view model untouched.
        calendarDialogFragment.setListener(object : CalendarPickerDialogFragment.DateSelectionListener {
            override fun onDatesSelected(selectedDates: MutableList<ShortDate>?, fragment: CalendarPickerDialogFragment) {
                selectedDates?.getOrNull(0)?.let { startDate ->
                    preSearchViewModel.startDateSelected(startDate)
                }
            }
        })
        calendarDialogFragment.show(requireActivity().supportFragmentManager, DATE_PICKER_TAG)
    }

    /**
     * Pet types and time alone only read arguments and view model parameters, so they are set up
     * before the observers start pushing LiveData into the rows. The permission result is not used
     * here; both success and error are dropped.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupPetTypePicker()
        setupTimeAloneFormRow()
        setupEventListeners()
        setupObservers()
        // Ask for location permission as soon as the screen is shown
        compositeDisposable.add(locationRequester.requestLocationPermissions(R.string.search_permission_rational, R.string.location_permission_settings_message)
                .observeOn(schedulers.mainThread())
                .subscribe({}, {
                    // Errors are ignored
                }))
    }

    /**
     * Runs before onViewCreated, which is what lets the setup methods rely on preSearchViewModel.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if(context is PreSearchActivity) {
            preSearchViewModel = context.searchViewModel
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_pre_search_time_place, container, false)
    }

    /**
     * A null list is ignored, but an empty list (for example after clearing all in the picker) is
     * still passed to datesSelected.
     */
    override fun onDatesSelected(selectedDates: MutableList<ShortDate>?, source: CalendarPickerDialogFragment) {
        selectedDates?.let {
            preSearchViewModel.datesSelected(it)
        }
    }

    /**
     * A null location means "use current location". Permission is requested, and the provider's
     * location is pushed again when the request emits or completes.
     */
    override fun onLocationSelected(location: Location?) {
        if(location == null) {
            compositeDisposable.add(locationRequester.requestLocationPermissions(R.string.search_permission_rational, R.string.location_permission_settings_message)
                    .observeOn(schedulers.mainThread())
                    .subscribe({
                        preSearchViewModel.locationUpdated(locationProvider.location)
                    }, {
                        // Errors are ignored
                    }, {
                        preSearchViewModel.locationUpdated(locationProvider.location)
                    }))
        }
        // Runs regardless of the permission outcome. The view model gets the provider's current
        // value at once and may receive a second update once the permission stream finishes. A
        // non-null pick is forwarded unchanged.
        preSearchViewModel.locationUpdated(location ?: locationProvider.location)
    }

    private fun setupEventListeners() {
        // Sends analytics, then opens the location dialog seeded with the view model's current
        // location, with this fragment as its target.
        requireView().findViewById<RTitledTextFormRow>(R.id.location_button).setOnClickListener {
            AnalyticEvent(AnalyticEvent.Type.OwnerPrefsLocation)
                    .putExtra("serviceTypeSlug", preSearchViewModel.serviceType.value?.slug)
                    .send()
            LocationSelectionDialog.newInstance(preSearchViewModel.location.value).apply {
                setTargetFragment(this@PreSearchTimePlaceFragment, 0)
                show(this@PreSearchTimePlaceFragment.requireActivity().supportFragmentManager, LOCATION_PICKER_TAG)
            }
        }
        // The cast holds because setupPetTypePicker only adds PetType items to this row.
        requireView().findViewById<RTextPillFormRow>(R.id.petType).setClickListener { item, pressed ->
            preSearchViewModel.petTypeSelectionChanged(item as PetType, pressed)
        }
    }

    /**
     * Plain date-range mode: hides the day-of-week row and binds the one-time listener.
     */
    private fun setupForDates() {
        (requireView().findViewById<RTitledTextFormRow>(R.id.date_button)).hint = context?.resources?.getString(R.string.pre_search_date_hint)
        requireView().findViewById<RTitledTextFormRow>(R.id.date_button).title = (resources.getString(R.string.dates))
        requireView().findViewById<LinearLayout>(R.id.day_of_week_row).gone()
        requireView().findViewById<RTitledTextFormRow>(R.id.date_button).setOnClickListener(oneTimeClickListener)

        // The row shows a formatted range only when both ends are set; otherwise its text is
        // cleared so the hint shows.
        preSearchViewModel.selectedStayDates.observe(viewLifecycleOwner, Observer { dates ->
            if(dates?.startDate != null && dates.endDate != null) {
                requireView().findViewById<RTitledTextFormRow>(R.id.date_button).text = uiDates.formatRange(dates.startDate, dates.endDate ?: dates.startDate, DisplayFormat.DateShort)
            } else {
                requireView().findViewById<RTitledTextFormRow>(R.id.date_button).text = null
            }
        })
    }

    /**
     * Day-of-week mode: clears the date row's hint, title and click handling, then shows the day
     * row.
     */
    private fun setupForDayOfWeek() {
        requireView().findViewById<RTitledTextFormRow>(R.id.date_button).hint = null
        requireView().findViewById<RTitledTextFormRow>(R.id.date_button).title = null
        requireView().findViewById<RTitledTextFormRow>(R.id.date_button).setOnClickListener(null)
        requireView().findViewById<LinearLayout>(R.id.day_of_week_row).visible()

        requireView().findViewById<RDayOfWeekRow>(R.id.day_of_week_picker).setOnChangedListener {
            // Each change sends the selected days joined with commas and lowercased, then passes
            // them to the view model.
            AnalyticEvent(AnalyticEvent.Type.OwnerPrefsDays)
                    .putExtra("daysOfWeek", it.getSelectedDays().joinToString(",").lowercase(Locale.getDefault()))
                    .putExtra("serviceTypeSlug", preSearchViewModel.serviceType.value?.slug)
                    .send()
            preSearchViewModel.daysSelected(it.getSelectedDays())
        }

        // A null day set from the view model is skipped, so the picker keeps its last state.
        preSearchViewModel.days.observe(viewLifecycleOwner, Observer {
            if(it != null) {
                requireView().findViewById<RDayOfWeekRow>(R.id.day_of_week_picker).setSelectedDays(it)
            }
        })
    }

    private fun setupObservers() {
        // Starts hidden; only setupPreferencesToggleBar makes it visible.
        requireView().findViewById<RSlidingToggleBar>(R.id.preferencesToggleBar).visibility = View.GONE
        // Every service type emission re-runs the mode setup and the home-address check below.
        preSearchViewModel.serviceType.observe(viewLifecycleOwner, Observer { serviceType ->
            val serviceTypeText = resources.getQuantityString(ServiceTypeFromSlug.getServiceType(serviceType).displayableText.providerStringLowercase, 1)
            requireView().findViewById<TextView>(R.id.subHeading).text = getString(R.string.consolidated_offering_subtitle, serviceTypeText)

            // The toggle bar is used only when the experiment returns "variant" and the service
            // supports repeat bookings; all other cases get plain date-range mode.
            if("variant" == experimentClient.checkAndReport(Experiment.Definition.ONE_TIME_REPEAT_ANDROID) && serviceType.supports_repeat_bookings) {
                setupPreferencesToggleBar()
            } else {
                setupForDates()
            }

            // Only requester-home services are considered. The experiment is reported and then
            // checked, and the variant replaces the location with the owner's home address.
            if(serviceType.location == Service.Type.Location.REQUESTER_HOME) {
                experimentClient.report(Experiment.Definition.TRAVELING_SEARCH_BY_ADDRESS)
                if("variant" == experimentClient.checkAndReport(Experiment.Definition.TRAVELING_SEARCH_BY_ADDRESS)) {
                    setupForTravelingServices()
                }
            }
        })

        // A deep-link location shows its name. Other named locations show a single-line address
        // with surrounding commas trimmed. A null or nameless location shows the "your current
        // location" string.
        preSearchViewModel.location.observe(viewLifecycleOwner, Observer {
            if(it != null && !it.name.isNullOrEmpty()) {
                if(it.isDeepLinkLocation) {
                    requireView().findViewById<RTitledTextFormRow>(R.id.location_button).text = it.name
                } else {
                    requireView().findViewById<RTitledTextFormRow>(R.id.location_button).text = Address.singleLine(it.toAddress()).trim(',')
                }
            } else {
                requireView().findViewById<RTitledTextFormRow>(R.id.location_button).text = requireActivity().getString(R.string.your_current_location)
            }
        })

        preSearchViewModel.petType.observe(viewLifecycleOwner, Observer {
            if(it != null) {
                // Analytics label from the set size: 0 gives "", 1 gives that type's serverName,
                // and 2 or more give "dog-cat".
                val petTypeText = when(it.size) {
                    0 -> ""
                    1 -> it.elementAt(0).serverName
                    else -> "dog-cat"
                }
                AnalyticEvent(AnalyticEvent.Type.OwnerPrefsPetType)
                        .putExtra("petType", petTypeText)
                        .putExtra("serviceTypeSlug", preSearchViewModel.serviceType.value?.slug)
                        .send()

                // Fires on every emission, including the first, and then syncs the pills to the
                // set by tag.
                requireView().findViewById<RTextPillFormRow>(R.id.petType).setSelectedItemsViaTag(it.toList())
            }
        })
    }

    /**
     * Sets up both day-of-week and date observers. setupForDates runs last, so the row briefly
     * ends in one-time form until the toggle selection below reconfigures it.
     */
    private fun setupPreferencesToggleBar() {

        requireView().findViewById<RTitledTextFormRow>(R.id.date_button).hint = null
        requireView().findViewById<RTitledTextFormRow>(R.id.date_button).text = null

        setupForDayOfWeek()
        setupForDates()

        requireView().findViewById<RSlidingToggleBar>(R.id.preferencesToggleBar).visibility = View.VISIBLE
        (requireView().findViewById<RSlidingToggleBar>(R.id.preferencesToggleBar)).selectionLiveData.observe(viewLifecycleOwner, Observer {
            // Position 0 means one time; any other position means repeat.
            val repeatValue = if(it == 0) "one time" else "repeat"
            AnalyticEvent(AnalyticEvent.Type.OwnerPrefsOneTimeRepeat)
                    .putExtra("oneTimeRepeat", repeatValue)
                    .putExtra("serviceTypeSlug", preSearchViewModel.serviceType.value?.slug)
                    .send()
            // The view model is told first, then the date row's listener, title, hint and day-row
            // visibility are switched to match.
            preSearchViewModel.onBarToggled(it)
            if(it == 0) {
                requireView().findViewById<RTitledTextFormRow>(R.id.date_button).setOnClickListener(oneTimeClickListener)
                requireView().findViewById<RTitledTextFormRow>(R.id.date_button).title = (resources.getString(R.string.dates))
                requireView().findViewById<RTitledTextFormRow>(R.id.date_button).hint = (context?.resources?.getString(R.string.pre_search_date_hint))
                requireView().findViewById<LinearLayout>(R.id.day_of_week_row).gone()
            } else {
                requireView().findViewById<RTitledTextFormRow>(R.id.date_button).setOnClickListener(repeatWeeklyClickListener)
                requireView().findViewById<RTitledTextFormRow>(R.id.date_button).title = (resources.getString(R.string.start_date))
                requireView().findViewById<RTitledTextFormRow>(R.id.date_button).hint = (context?.resources?.getString(R.string.pre_search_start_date_hint))
                requireView().findViewById<LinearLayout>(R.id.day_of_week_row).visible()
            }
        })

        // The weekly start date is shown as a one-day range. This observer and the stay dates
        // observer both write the same row text, so the latest emission wins.
        preSearchViewModel.repeatWeeklyStartDate.observe(viewLifecycleOwner, Observer {
            requireView().findViewById<RTitledTextFormRow>(R.id.date_button).text = if(it == null) null else {
                uiDates.formatRange(it, it, DisplayFormat.DateShort)
            }
        })

        //set default value : first from SearchParams, then from saved state if available, one time if neither
        if(roverData.searchParams?.days.isNullOrEmpty().not() && roverData.searchParams?.start != null) {
            // Search params that carry both days and a start date select the repeat-weekly button.
            requireView().findViewById<RSlidingToggleBar>(R.id.preferencesToggleBar).selectButton(requireView().findViewById<RSlidingToggleBar>(R.id.preferencesToggleBar).findViewById<TextView>(R.id.repeatWeekly).tag)
        } else {
            // Otherwise a saved search mode is used as the button tag, and the one-time tag is
            // used when none is saved.
            val oneTimeButtonTag = if(roverData.searchMode.isEmpty()) {
                requireView().findViewById<RSlidingToggleBar>(R.id.preferencesToggleBar).findViewById<TextView>(R.id.oneTime).tag
            } else {
                roverData.searchMode
            }
            requireView().findViewById<RSlidingToggleBar>(R.id.preferencesToggleBar).selectButton(oneTimeButtonTag)
        }
    }

    /**
     * The pet row is shown with exactly DOG and CAT, and only when the suggested type argument is
     * CAT or ANY.
     */
    private fun setupPetTypePicker() {
        val addPetTypes = {
            val suggested = arguments?.getSerializable(SUGGESTED_PET_TYPE)
            if (suggested == PetType.CAT || suggested == PetType.ANY) {
                requireView().findViewById<Group>(R.id.petTypeGroup).visibility = View.VISIBLE
                requireView().findViewById<RTextPillFormRow>(R.id.petType).addItem(PetType.DOG, RoverTextUtils.getPetTypeDisplayString(context, PetType.DOG))
                requireView().findViewById<RTextPillFormRow>(R.id.petType).addItem(PetType.CAT, RoverTextUtils.getPetTypeDisplayString(context, PetType.CAT))
            }
        }

        if(roverData.isLoggedIn) {
            // A logged-in user gets the row only if self reports no pets. A null self gives null,
            // which is not false, so nothing is added.
            if (roverData.self?.hasPets() == false) {
                addPetTypes()
            }
        } else {
            addPetTypes()
        }
    }

    private fun setupForTravelingServices() {
        // Traveling services use the owner's home address as the search location
        requireView().findViewById<RTitledTextFormRow>(R.id.location_button).title = getString(R.string.home_address_label)
        // Without a signed-in self or a stored home, only the row title changes and the current
        // location stays.
        val self = roverData.self
        if(self != null) {
            val home = self.private_data?.home
            if(home != null) {
                preSearchViewModel.locationUpdated(home.toLocation(Location.Source.HOME_ADDRESS))
            }
        }
    }

    /**
     * Shows the card and adds four time-alone buckets only when shouldShowTimeAloneForm allows it.
     */
    private fun setupTimeAloneFormRow() {
        if(shouldShowTimeAloneForm()) {
            requireView().findViewById<RCard>(R.id.time_alone_card).visibility = View.VISIBLE

            requireView().findViewById<RTextPillFormRow>(R.id.time_alone_pill).apply {
                addItem(TimeAlone.LOWER_THAN_TWO, getString(R.string.time_alone_lower_than_two))
                addItem(TimeAlone.TWO_TO_FOUR, getString(R.string.time_alone_two_to_four))
                addItem(TimeAlone.FOUR_TO_EIGHT, getString(R.string.time_alone_four_to_eight))
                addItem(TimeAlone.HIGHER_THAN_EIGHT, getString(R.string.time_alone_higher_than_eight))

                // Pressing a pill selects that bucket; releasing it sends TimeAlone.NONE, which
                // clears the choice.
                setClickListener { item, pressed ->
                    if (pressed) {
                        preSearchViewModel.timeAloneSelected(item as TimeAlone)
                    } else {
                        preSearchViewModel.timeAloneSelected(TimeAlone.NONE)
                    }
                }
            }
        }
    }

    /**
     * True only for the "overnight-traveling" slug in the experiment's "variant" group. The
     * experiment is reported and then checked.
     */
    private fun shouldShowTimeAloneForm(): Boolean {
        if (preSearchViewModel.parameters.serviceType.slug == "overnight-traveling") {
            experimentClient.report(Experiment.Definition.TIME_ALONE_SEARCH_FILTER)
            return "variant" == experimentClient.checkAndReport(Experiment.Definition.TIME_ALONE_SEARCH_FILTER)
        }

        return false
    }

    companion object {
        const val LOCATION_PICKER_TAG = "location_picker"
        const val DATE_PICKER_TAG = "date_picker"
        const val SUGGESTED_PET_TYPE = "suggested_pet_type"

        /**
         * The suggested type is stored under SUGGESTED_PET_TYPE, where setupPetTypePicker reads it
         * back.
         */
        fun newInstance(suggestedType: PetType): PreSearchTimePlaceFragment {
            return PreSearchTimePlaceFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(SUGGESTED_PET_TYPE, suggestedType)
                }
            }
        }
    }

}
