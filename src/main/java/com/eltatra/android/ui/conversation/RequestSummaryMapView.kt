/*
 * Shows an interactive map of the requester's location inside a frame, inflated once at
 * construction and filled in later. Construction injects dependencies and inflates the layout, and
 * records whether that worked in isInflated. setup then shows a progress bar and asks the map
 * fragment for its map asynchronously, and the private onMapReady draws the location once the map
 * arrives. The map shows an exact marker or a shaded circle depending on whether the address is
 * complete, and a touch panel over it keeps a scrolling parent from taking the map's drag
 * gestures.
 */
package com.eltatra.android.ui.conversation

import android.content.Context
import android.util.AttributeSet
import android.view.InflateException
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.eltatra.android.R
import com.eltatra.android.RoverApplication
import com.eltatra.android.utils.MapsHelper
import com.eltatra.api.LogManager
import com.eltatra.api.location.Location
import com.eltatra.api.models.Address
import com.eltatra.api.models.Conversation
import javax.inject.Inject
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.MarkerOptions

class RequestSummaryMapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defaultStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defaultStyleAttr) {

    @Inject
    lateinit var logger: LogManager.RemoteLoggerImpl
    /**
     * Stays false if inflation threw; setup and the hosting card both check it before touching the
     * map.
     */
    var isInflated = false
    var layoutInflater = LayoutInflater.from(context)

    init {
        init()
    }

    private fun init() {
        // Injection has to come before inflation because the catch block below uses logger.
        RoverApplication.component(context).inject(this)
        try {
            layoutInflater.inflate(R.layout.request_summary_map, this)
            isInflated = true
        } catch (e: InflateException) {
            logger.send("error_inflating_owner_location_google_map", e)
        }
    }

    fun setup(
        conversation: Conversation,
        activity: FragmentActivity
    ) {

        // Without the inflated layout, the progress bar and map fragment lookups below would find
        // nothing.
        if (!isInflated) {
            return
        }

        val mapProgressBar: ProgressBar = findViewById(R.id.mapProgressBar)
        mapProgressBar.visibility = View.VISIBLE

        // The fragment is looked up in the activity's fragment manager, not in this view; if it is
        // not found, getMapAsync is never called and the progress bar stays visible.
        val mapFragment: SupportMapFragment? = activity.supportFragmentManager.findFragmentById(
            R.id.mapFragment
        ) as SupportMapFragment?

        mapFragment?.getMapAsync(
            object : com.google.android.gms.maps.OnMapReadyCallback {
                override fun onMapReady(googleMap: GoogleMap) {
                    this@RequestSummaryMapView.onMapReady(
                        googleMap,
                        conversation
                    )
                }
            }
        )
    }

    private fun onMapReady(googleMap: GoogleMap, conversation: Conversation) {
        // The bar is hidden before the address check so that it clears even when there is nothing
        // to draw.
        val mapProgressBar: ProgressBar = findViewById(R.id.mapProgressBar)
        mapProgressBar.visibility = View.GONE

        val address =
            conversation.stay_meta?.requester_location
        // With no address the map stays blank, and no click or touch handling is attached.
        if (address == null) {
            return
        }
        val internalGoogleMap = googleMap

        internalGoogleMap.setOnMapClickListener(object : GoogleMap.OnMapClickListener {
            override fun onMapClick(point: LatLng) {
                // Tapping anywhere on the map hands the address to an external map app.
                MapsHelper.showAddressOnExternalMap(context, address, true)
            }
        })

        val location = Address.toLocation(address, Location.Source.API_OTHER)
        location?.let {
            val latLng = LatLng(it.latitude, it.longitude)

            // Only a complete address is placed with MarkerOptions at the exact point. An incomplete one
            // gets a CircleOptions drawn in the overlay and border colors.
            if (Address.isComplete(address)) {
                internalGoogleMap.addMarker(MarkerOptions().position(latLng))
            } else {
                val zoneColor = ContextCompat.getColor(context, R.color.background_overlay_accent)
                val strokeColor = ContextCompat.getColor(
                    context,
                    R.color.interactive_border_primary_active
                )

                // CircleOptions radius is in meters, so the shaded zone covers 550 m around the
                // point instead of marking the exact spot.
                val circleOptions = CircleOptions()
                    .center(latLng)
                    .radius(550.0)
                    .fillColor(zoneColor)
                    .strokeColor(strokeColor)

                internalGoogleMap.addCircle(circleOptions)
            }

            val zoomLevel = 13f
            internalGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoomLevel))
        }

        val transparentPanel: View = findViewById(R.id.transparentTouchPanel)
        transparentPanel.setOnTouchListener(object : OnTouchListener {
            override fun onTouch(view: View, event: MotionEvent): Boolean {
                // DOWN and MOVE stop the parent from intercepting and return false, so the gesture
                // still reaches the map beneath. UP allows interception again and consumes the
                // event. Any other action is consumed without changing interception.
                when (event.action) {
                    MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                        view.parent.requestDisallowInterceptTouchEvent(true)
                        return false
                    }
                    MotionEvent.ACTION_UP -> {
                        view.parent.requestDisallowInterceptTouchEvent(false)
                        return true
                    }
                    else -> return true
                }
            }
        })
    }
}
