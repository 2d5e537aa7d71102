/*
 * Fills a summary card for a conversation's booking request: a date and price line, a service
 * title, pet thumbnails, a details link, a location line and a map. setup must be called with the
 * hosting activity. It injects dependencies and hides the whole card when there is no
 * conversation; otherwise it fills the text views, then hands off to setupMap and
 * setupLocationSummary. setupMap shows either the interactive RequestSummaryMapView or a static
 * MapDrawableView, or neither when the static path has no location. A final experiment check can
 * hide the details link and pets after they have been set up.
 */
package com.eltatra.android.ui.conversation

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.FragmentActivity
import com.eltatra.android.R
import com.eltatra.android.RoverApplication
import com.eltatra.android.config.Config
import com.eltatra.android.messaging.STCHelper
import com.eltatra.android.tracking.AnalyticEvent
import com.eltatra.android.tracking.ExperimentClient
import com.eltatra.android.ui.maps.MapDrawableView
import com.eltatra.android.ui.maps.MapOptions
import com.eltatra.android.ui.maps.PipType
import com.eltatra.android.ui.servicedelivery.PetThumbnailsView
import com.eltatra.android.ui.stay.StayDetailsDialog
import com.eltatra.android.ui.views.extension.gone
import com.eltatra.android.utils.MapsHelper
import com.eltatra.android.utils.RoverTextUtils
import com.eltatra.android.utils.date.UIDates
import com.eltatra.api.location.Location
import com.eltatra.api.models.Address
import com.eltatra.api.models.Conversation
import com.eltatra.api.models.Experiment
import com.eltatra.api.models.Service
import javax.inject.Inject

class RequestSummaryViewV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defaultStyleAttr: Int = 0
) :
    CardView(context, attrs, defaultStyleAttr) {

    init {
        init()
    }

    @Inject
    lateinit var experimentClient: ExperimentClient
    @Inject
    lateinit var config: Config
    @Inject
    lateinit var stcHelper: STCHelper

    fun init() {
        FrameLayout.inflate(context, R.layout.request_summary_card_v2, this)
        useCompatPadding = true
        cardElevation = elevation
        radius = radius
    }

    @SuppressLint("SetTextI18n")
    fun setup(
        conversation: Conversation?,
        activity: FragmentActivity,
        uiDates: UIDates,
        isSitter: Boolean
    ) {
        // Injection happens here rather than in init, so the injected fields can only be used
        // after setup runs; it repeats on every call.
        RoverApplication.component(activity).inject(this)
        if (conversation == null) {
            // Returning early hides the card but leaves its earlier contents in place.
            visibility = View.GONE
            return
        }

        visibility = View.VISIBLE
        val priceString =
            RoverTextUtils.getRequestSummaryPriceStringV2(context, conversation, isSitter)
        val dateString =
            RoverTextUtils.getRequestSummaryDateStringV2(context, uiDates, conversation, isSitter)

        val summaryText: TextView = findViewById(R.id.summary_text)
        // The date comes first, then the price, joined by a single space.
        summaryText.text = "$dateString $priceString"

        if (conversation.isRecurring) {
            // A recurring request shows the pets for one week only: this week's when
            // useThisWeeksData says so, next week's otherwise. Its title wraps the V2 service name
            // in the recurring format string.
            val thisWeeksPets = if (conversation.useThisWeeksData()) {
                conversation.thisWeeksPets
            } else {
                conversation.nextWeeksPets
            }
            (findViewById<View>(R.id.summary_pets) as PetThumbnailsView).setupPets(thisWeeksPets)
            val summaryTitle: TextView = findViewById(R.id.summary_title)
            summaryTitle.text = activity.getString(
                R.string.recurring_visit,
                RoverTextUtils.getServiceTypeNameV2(context, conversation.service_type)
            )
        } else {
            val summaryTitle: TextView = findViewById(R.id.summary_title)
            summaryTitle.text = RoverTextUtils.getServiceTypeName(context, conversation.service_type)
            (findViewById<View>(R.id.summary_pets) as PetThumbnailsView).setupPets(conversation.pets)
        }

        val viewDetails: TextView = findViewById(R.id.view_details)
        viewDetails.setOnClickListener {
            val dialog = StayDetailsDialog(activity, conversation)
            // Each tap builds a new dialog, and closing it reports the inbox conversation page
            // view again.
            dialog.setOnDismissListener {
                AnalyticEvent.sendPageView("conversation", "inbox")
            }
            dialog.show()
        }

        setupMap(conversation, activity)
        setupLocationSummary(conversation)

        // This check runs last so that it overrides the visibility already set on the details link
        // and pets.
        if (stcHelper.isExperimentActive()) {
            viewDetails.gone()
            findViewById<View>(R.id.summary_pets).gone()
        }
    }

    private fun setupMap(
        conversation: Conversation,
        activity: FragmentActivity
    ) {
        if (shouldShowGoogleMap(conversation)) {
            setupGoogleMap(conversation, activity)
        } else {
            setupStaticMap(conversation)
        }
    }

    private fun setupLocationSummary(conversation: Conversation) {
        val address = conversation.stay_meta?.requester_location

        // Only a complete address is written out; a partial or missing one hides the line.
        if (address != null && Address.isComplete(address)) {
            findViewById<TextView>(R.id.summary_location).visibility = View.VISIBLE
            findViewById<TextView>(R.id.summary_location).text = Address.singleLine(address)
        } else {
            findViewById<TextView>(R.id.summary_location).visibility = View.GONE
        }
    }

    private fun setupGoogleMap(
        conversation: Conversation,
        activity: FragmentActivity
    ) {
        val mapDrawableView: MapDrawableView = findViewById(R.id.static_map)
        // The static and interactive maps share one slot, so the other one is hidden first.
        mapDrawableView.visibility = View.GONE

        val requestSummaryMapView: RequestSummaryMapView = findViewById(R.id.google_map)
        requestSummaryMapView.visibility = View.VISIBLE

        val rsm: RequestSummaryMapView = findViewById(R.id.google_map)
        rsm.setup(
            conversation,
            activity
        )
    }

    private fun setupStaticMap(conversation: Conversation) {
        findViewById<RequestSummaryMapView>(R.id.google_map).visibility = View.GONE

        val address = conversation.stay_meta?.requester_location
        // When there is no location, both maps stay hidden on this path.
        val location = Address.toLocation(address, Location.Source.API_OTHER)
        if (location == null) {
            findViewById<MapDrawableView>(R.id.static_map).visibility = View.GONE
            return
        }
        findViewById<MapDrawableView>(R.id.static_map).visibility = View.VISIBLE
        // The !! assumes that a non-null location implies a non-null address. A complete address
        // gets an exact pin, anything else a fuzzy one.
        val pinType =
            if (Address.isComplete(address!!)) PipType.PIP_TYPE_EXACT else PipType.PIP_TYPE_FUZZY
        val options = MapOptions()
            .location(location)
            .pip(pinType)
            .zoom(13)
            .channel("android_request-summary")
        findViewById<MapDrawableView>(R.id.static_map).setOptions(options)

        // Only a complete address opens the external map when tapped.
        if (Address.isComplete(address)) {
            findViewById<MapDrawableView>(R.id.static_map)
                .setOnClickListener {
                    MapsHelper.showAddressOnExternalMap(
                        context,
                        address
                    )
                }
        }
    }

    private fun shouldShowGoogleMap(conversation: Conversation): Boolean {
        // The interactive map is chosen only when it inflated, the service takes place at the
        // requester's home, and the experiment returns "variant". For example, a service at
        // another location skips the experiment check and report entirely and falls back to the
        // static map.
        val isGoogleMapInflated =
            findViewById<RequestSummaryMapView>(R.id.google_map).isInflated
        var shouldShow = false
        if (isGoogleMapInflated && conversation.service_type.location == Service.Type.Location.REQUESTER_HOME) {
            shouldShow =
                experimentClient.checkAndReport(Experiment.Definition.OWNER_LOCATION_GOOGLE_MAP) == "variant"
        }
        return shouldShow
    }
}
