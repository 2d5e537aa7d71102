/*
 * Shows a full-screen dialog where the user types a place name, sees autocomplete results and
 * picks one, and also offers a background mode that resolves the first autocomplete result with no
 * list shown. Typed text goes to an AutoCompleteLoader as a constraint. Its location stream either
 * fills the LocationAdapter or is passed to getLoggedOutPlaceDetails. Picked or resolved locations
 * with a place id are filled in from place details before they reach a listener. The loader and
 * adapter are rebuilt by initLocationAutocomplete, which onCreate runs after injection, so both
 * exist before onViewCreated uses them.
 */
package com.eltatra.android.location

import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.libraries.places.api.model.Place
import com.eltatra.android.R
import com.eltatra.android.api.ClientHelper
import com.eltatra.android.tracking.AnalyticEvent
import com.eltatra.android.ui.AsyncTaskWithDialog
import com.eltatra.android.ui.FullScreenDialogFragment
import com.eltatra.android.ui.views.extension.hidden
import com.eltatra.android.ui.views.extension.visible
import com.eltatra.android.utils.rx.RoverSchedulers
import com.eltatra.android.utils.rx.disposeBy
import com.eltatra.api.location.Location
import dagger.android.support.AndroidSupportInjection
import java.util.Locale
import javax.inject.Inject

class LocationSelectionDialog : FullScreenDialogFragment() {

  /**
   * Gets the location resolved in background mode, or null when the first result is missing or has
   * no associated place id.
   */
  interface BackgroundLocationListener {
    fun onLocationAutoSelected(location: Location?)
  }

  /**
   * onAttach takes this from the target fragment if one is set, otherwise from the host context.
   */
  interface LocationSelectedListener {
    fun onLocationSelected(location: Location?)
  }

  // injected by dagger
  @Inject lateinit var locationFilter: LocationAutoCompleteFilter
  @Inject lateinit var roverSchedulers: RoverSchedulers

  /**
   * Reassigned on every initLocationAutocomplete call; reading either before the first call throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var loader: AutoCompleteLoader
  private lateinit var adapter: LocationAdapter
  private var locationSelectedListener: LocationSelectedListener? = null
  /**
   * Created only in background mode and kept across re-initialisation, so repeated calls reuse one
   * dialog.
   */
  private var progressDialog: ProgressDialog? = null

  fun updateConstraint(constraint: String) {
    loader.updateLocationConstraint(constraint)
  }

  /**
   * Returns null when the place or its address is null. Otherwise it matches each component's type
   * strings against the enum name in lowercase, so POSTAL_CODE looks for "postal_code", and
   * returns the short name of the first match.
   */
  private fun getAddressComponent(place: Place?, placeType: Place.Type): String? {
    return place?.address?.let { _ ->
      place.addressComponents?.asList()
        ?.find { it.types.contains(placeType.name.lowercase(Locale.getDefault())) }?.shortName
    }
  }

  /**
   * A null location, which the current-location row sends, and a location with no place id both go
   * straight to the listener. Any other location waits for place details first.
   */
  private fun onLocationSelected(location: Location?) {
    if (location?.associatedPlaceId == null) {
      locationSelectedListener?.onLocationSelected(location)
      dismiss()
      return
    }

    locationFilter.getPlaceDetails(
      location.associatedPlaceId!!,
      object : LocationAutoCompleteFilter.OnPlaceDetail {
        // On failure only a toast is shown; the dialog stays open and the listener is not called.
        override fun onDetailFailed() {
          Toast.makeText(context, getText(R.string.error_generic), Toast.LENGTH_SHORT).show()
        }

        override fun onDetailSuccess(details: Place) {
          details.latLng?.let {
            location.latitude = it.latitude
            location.longitude = it.longitude
          }
          // The city falls back to the place name when there is no address, and the location's
          // name copies whichever value was used.
          location.city = details.address ?: details.name
          location.name = location.city
          // Only the first place type decides locationType.
          details.types?.get(0)?.let {
            location.locationType = locationFilter.getLocationType(
              it, location
            )
          }
          locationSelectedListener?.onLocationSelected(location)
          dismiss()
        }
      })
  }

  private fun updateClearButton(text: CharSequence?) {
    if (text.isNullOrEmpty()) {
      requireView().findViewById<AppCompatImageView>(R.id.clearButton).hidden()
    } else {
      requireView().findViewById<AppCompatImageView>(R.id.clearButton).visible()
    }
  }

  /**
   * Unlike the interactive path, this enables region constraints and address components on the
   * filter first, which getAddressComponent needs for the zip and country code. It never dismisses
   * the dialog.
   */
  fun getLoggedOutPlaceDetails(
    location: Location?,
    backgroundLocationListener: BackgroundLocationListener?
  ) {
    if (location?.associatedPlaceId == null) {
      backgroundLocationListener?.onLocationAutoSelected(null)
      return
    }
    locationFilter.constrainByRegions()
    locationFilter.includeAddressComponents()
    locationFilter.getPlaceDetails(location.associatedPlaceId!!, object : LocationAutoCompleteFilter.OnPlaceDetail {
      override fun onDetailFailed() {
        Toast.makeText(context, getText(R.string.error_generic), Toast.LENGTH_SHORT).show()
      }

      override fun onDetailSuccess(details: Place) {
        details.latLng?.let {
          location.latitude = it.latitude
          location.longitude = it.longitude
        }
        location.city = details.address ?: details.name
        location.name = location.city
        // Each stays null when the place has no address or lacks a component of that type.
        location.zip = getAddressComponent(details, Place.Type.POSTAL_CODE)
        location.countryCode = getAddressComponent(details, Place.Type.COUNTRY)
        details.types?.get(0)
          ?.let { location.locationType = locationFilter.getLocationType(it, location) }
        backgroundLocationListener?.onLocationAutoSelected(location)
      }
    })
  }

  /**
   * Background mode: each location list the loader emits is resolved through
   * getLoggedOutPlaceDetails instead of being shown.
   */
  fun initBackgroundLocationAutocomplete(
    activity: FragmentActivity?, backgroundLocationListener: BackgroundLocationListener?
  ) {
    initLocationAutocomplete(activity, true, backgroundLocationListener)
  }

  fun initLocationAutocomplete(activity: FragmentActivity?) {
    initLocationAutocomplete(activity, false)
  }

  /**
   * A target fragment takes precedence over the context. A failed cast is rethrown as
   * ClassCastException naming the context.
   */
  override fun onAttach(context: Context) {
    super.onAttach(context)
    try {
      locationSelectedListener =
        if (targetFragment == null) context as LocationSelectedListener else targetFragment as LocationSelectedListener
    } catch (e: Exception) {
      throw ClassCastException("$context must implement LocationSelectedListener")
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    // Injection must come first because initLocationAutocomplete reads the injected filter and
    // schedulers.
    AndroidSupportInjection.inject(this)
    super.onCreate(savedInstanceState)

    initLocationAutocomplete(activity)
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
  ): View? {
    return inflater.inflate(R.layout.fragment_location_selection, container, false)
  }

  override fun onResume() {
    super.onResume()

    AnalyticEvent.sendPageView("location", "search")
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    requireView().findViewById<Toolbar>(R.id.toolbar)
      .setTitle(R.string.location_selection_title)

    requireView().findViewById<Toolbar>(R.id.toolbar)
      .setNavigationOnClickListener { dismiss() }


    // Starts with the clear button hidden because the field starts empty.
    updateClearButton(null)

    // Setting null text fires onTextChanged with an empty string, which sends an empty constraint
    // and hides the button again.
    requireView().findViewById<AppCompatImageView>(R.id.clearButton).setOnClickListener {
      requireView().findViewById<AppCompatEditText>(R.id.editLocation)?.clearFocus()
      requireView().findViewById<AppCompatEditText>(R.id.editLocation)?.setText(null)
    }

    requireView().findViewById<AppCompatEditText>(R.id.editLocation).addTextChangedListener(
      object : TextWatcher {
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
          loader.updateLocationConstraint(s.toString())
          updateClearButton(s)
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit

        override fun afterTextChanged(s: Editable) = Unit
      })

    // A previous location's name is prefilled and selected so typing replaces it. setText fires
    // the watcher, so the loader starts querying for that name at once.
    val lastLocation = arguments?.getSerializable(LAST_LOCATION) as Location?

    if (lastLocation?.name?.isNotEmpty() == true) {
      requireView().findViewById<AppCompatEditText>(R.id.editLocation)
        .setText(lastLocation.name)
      requireView().findViewById<AppCompatEditText>(R.id.editLocation).selectAll()
    }

    requireView().findViewById<LinearLayout>(R.id.useCurrentLocation)
      .findViewById<TextView>(R.id.label).setText(R.string.use_current_location)
    requireView().findViewById<LinearLayout>(R.id.useCurrentLocation)
      .findViewById<TextView>(R.id.label)
      .setTextColor(ContextCompat.getColor(requireContext(), R.color.text_primary))
    requireView().findViewById<LinearLayout>(R.id.useCurrentLocation).setOnClickListener {
      onLocationSelected(null)
    }
    requireView().findViewById<RecyclerView>(R.id.recyclerView).apply {
      layoutManager = LinearLayoutManager(this@LocationSelectionDialog.context, RecyclerView.VERTICAL, false)
      adapter = this@LocationSelectionDialog.adapter
      isNestedScrollingEnabled = false
    }

    // Keeps the soft keyboard open while the dialog is shown.
    dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
  }

  /**
   * Clearing compositeDisposable drops the subscriptions from any earlier call, so results from a
   * replaced loader no longer reach this dialog.
   */
  private fun initLocationAutocomplete(
    activity: FragmentActivity?,
    backgroundAutoCompleteMode: Boolean,
    backgroundLocationListener: BackgroundLocationListener? = null
  ) {
    loader = AutoCompleteLoader(locationFilter, false, roverSchedulers)
    adapter = LocationAdapter(this::onLocationSelected)
    compositeDisposable.clear()

    if (backgroundAutoCompleteMode) {
      // Only background mode turns on the loader's loading indicator and ties it to the progress
      // dialog.
      loader.loadingIndicatorEnabled = true
      locationFilter.constrainByRegions()
      locationFilter.includeAddressComponents()
      if (progressDialog == null) {
        progressDialog = AsyncTaskWithDialog.createProgressDialog(activity)
      }
      loader.loadingIndicator
        .observeOn(roverSchedulers.mainThread())
        .subscribe {
          // The dialog is shown only when loading is true and it is not already showing.
          if (it && progressDialog?.isShowing == false) {
            progressDialog?.show()
          } else {
            progressDialog?.dismiss()
          }
        }
        .disposeBy(compositeDisposable)
    }

    // For each emitted list, background mode resolves only the first entry, and an empty list
    // gives null. Interactive mode replaces the adapter's whole list.
    loader.locations
      .observeOn(roverSchedulers.mainThread())
      .subscribe({
        if (backgroundAutoCompleteMode) {
          getLoggedOutPlaceDetails(it.firstOrNull(), backgroundLocationListener)
        } else {
          adapter.setLocations(it)
        }
      }, {
        // Stream errors are handed to ClientHelper.commonErrorResponse, with a generic network
        // message as the fallback text.
        ClientHelper.commonErrorResponse(
          context, it, getString(R.string.unexpected_network_error)
        )
      })
      .disposeBy(compositeDisposable)
  }

  companion object {
    const val LAST_LOCATION = "last_location"

    @JvmStatic
    fun newInstance(location: Location?): LocationSelectionDialog =
      LocationSelectionDialog().apply {
        arguments = Bundle().apply {
          putSerializable(LAST_LOCATION, location)
        }
      }
  }
}
