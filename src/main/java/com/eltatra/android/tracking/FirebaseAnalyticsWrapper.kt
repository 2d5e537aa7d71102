/*
 * Turns app analytics events and web events into Firebase Analytics events, and only while the
 * Firebase rollout flag is on. onNewEvent looks up the event type in eventMap. For first-time
 * conversion types it sends only when RoverData says the milestone has not happened yet, and it
 * adds the extras that onFirstEvent collects. logWebEvent takes the name from the FIREBASE_EVENT
 * key and its parameters from WebEventParser. Both paths end in sendEvent, which packs the string
 * map into a Bundle.
 */
package com.eltatra.android.tracking

import android.content.Context
import android.os.Bundle
import androidx.annotation.VisibleForTesting
import com.google.firebase.analytics.FirebaseAnalytics
import com.eltatra.android.RoverData
import com.eltatra.android.config.Config
import com.eltatra.android.config.FeatureFlag
import com.eltatra.android.utils.inject.UseAppContext
import com.eltatra.api.dates.ShortDate
import com.eltatra.api.models.Service
import java.util.LinkedHashMap
import javax.inject.Inject
import org.json.JSONObject

class FirebaseAnalyticsWrapper @Inject constructor(
    @UseAppContext
    private val context: Context,
    private val config: Config,
    private val roverData: RoverData
    ) : Trackers.EventTrackingService {

    private val FIREBASE_EVENT = "firebase_event"

    companion object {
        /**
         * Types missing from this map are ignored by onNewEvent, and several types share one name;
         * for example, all four signup types send sign_up.
         */
        private val eventMap: MutableMap<AnalyticEvent.Type, String> = LinkedHashMap<AnalyticEvent.Type, String>().apply {

            // user signups
            put(AnalyticEvent.Type.Signup_Username, "sign_up")
            put(AnalyticEvent.Type.Signup_Facebook, "sign_up")
            put(AnalyticEvent.Type.Signup_Google, "sign_up")
            put(AnalyticEvent.Type.Signup_Apple, "sign_up")

            // user logins
            put(AnalyticEvent.Type.Login_Google, "login")
            put(AnalyticEvent.Type.Login_Apple, "login")
            put(AnalyticEvent.Type.Login_Username, "login")
            put(AnalyticEvent.Type.Login_Facebook, "login")

            // conversion
            put(AnalyticEvent.Type.FirstSearch, "search")
            put(AnalyticEvent.Type.Conv_Create, "Need")
            put(AnalyticEvent.Type.FirstUniqueConversation, "add_to_cart")
            put(AnalyticEvent.Type.SendMessage, "view_item")
        }
    }

    /**
     * Copies only extras that are present with the expected type. Dates become their toString form
     * and the service type becomes its slug; a missing or differently typed extra leaves its key
     * out.
     */
    private fun onFirstEvent(event: AnalyticEvent, parameters: MutableMap<String, String>) {
        val startDate = event.getSerializableExtra("start_date")
        if (startDate != null && startDate is ShortDate) {
            parameters["start_date"] = startDate.toString()
        }

        val endDate = event.getSerializableExtra("end_date")
        if (endDate != null && endDate is ShortDate) {
            parameters["end_date"] = endDate.toString()
        }

        val serviceType = event.getSerializableExtra("service_type")
        if (serviceType != null && serviceType is Service.Type) {
            val serviceTypeName = serviceType.slug
            parameters["service_type"] = serviceTypeName
        }

        val petType = event.getStringExtra("pet_type")
        if (petType != null) {
            parameters["pet_type"] = petType
        }

        val accountZip = event.getStringExtra("account_zip")
        if (accountZip != null) {
            parameters["account_zip"] = accountZip
        }
    }

    override fun onNewEvent(event: AnalyticEvent?) {
        // The flag is checked first, so a disabled rollout sends nothing, even for mapped types.
        if (!config.isEnabled(FeatureFlag.ROLLOUT_FIREBASE_ANALYTICS_ANDROID)) {
            return
        }

        if (event == null || (event.hasFailed())) {
            // if the event is null or if it's a "failed" event, just return
            return
        }

        val type = event.getType()

        // Returns early so unmapped types never reach sendEvent.
        if (!eventMap.containsKey(type)) {
            return
        }

        var name: String? = null
        val parameters = mutableMapOf<String, String>()

        // Each of the three first-time types sets name to an empty string once RoverData reports
        // the milestone, so a second FirstSearch after hasFirstSearch returns true sends nothing.
        // This class only reads those flags and never sets them.
        when (type) {
            AnalyticEvent.Type.FirstSearch -> {
                if (!roverData.hasFirstSearch()) {
                    name = eventMap[type]
                    onFirstEvent(event, parameters)
                } else {
                    name = ""
                }
            }
            AnalyticEvent.Type.FirstUniqueConversation -> {
                if (!roverData.hasFirstConversationCreated()) {
                    name = eventMap[type]
                    onFirstEvent(event, parameters)
                } else {
                    name = ""
                }
            }
            AnalyticEvent.Type.SendMessage -> {
                if (!roverData.hasFirstMessageSent()) {
                    name = eventMap[type]
                    onFirstEvent(event, parameters)
                } else {
                    name = ""
                }
            }
            else -> {
                // The other mapped types are sent with an empty parameter map.
                name = eventMap[type]
            }
        }

        // Skips both a null name and the empty name set for milestones that have already happened.
        if (name != null && !name.isBlank()) {
            sendEvent(name, parameters)
        }
    }

    override fun logWebEvent(parameters: JSONObject?) {

        if (!config.isEnabled(FeatureFlag.ROLLOUT_FIREBASE_ANALYTICS_ANDROID)) {
            return;
        }

        if (parameters == null || !parameters.has(FIREBASE_EVENT) || parameters.getString(FIREBASE_EVENT) == null) {
            return
        }

        val name = parameters.getString(FIREBASE_EVENT)
        // The parameters come from WebEventParser, while the event name comes from the
        // FIREBASE_EVENT key.
        val params = WebEventParser().extractWebParameters(parameters)

        sendEvent(name, params)
    }

    override fun onLogout() {
    }

    @VisibleForTesting
    fun sendEvent(eventName: String, parameters: Map<String, String>){
        // Gets the instance from the context on each call, and each map entry becomes a string
        // extra in the Bundle.
        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        firebaseAnalytics.logEvent(eventName, Bundle().apply {
            parameters.forEach { putString(it.key, it.value) }
        })
    }
}
