/*
 * Forwards web events to the event stream by tracking a JSON payload under the name stored at the
 * ALOOMA_EVENT key. The app event and logout callbacks do nothing.
 */
package com.eltatra.android.tracking

import android.content.Context
import com.eltatra.android.RoverApplication
import com.eltatra.android.gcm.model.EventStreamHelper
import javax.inject.Inject
import org.json.JSONException
import org.json.JSONObject

class EventStreamWrapper constructor(val context: Context):Trackers.EventTrackingService {

    @Inject
    lateinit var  eventStreamHelper: EventStreamHelper

    private val ALOOMA_EVENT = "alooma_event"

    /**
     * Injection runs at construction, so eventStreamHelper is set before any callback uses it.
     */
    init {
        RoverApplication.component(context).inject(this)
    }

    override fun onNewEvent(event: AnalyticEvent?) {
    }

    override fun logWebEvent(parameters: JSONObject?) {
        if (parameters != null && parameters.has(ALOOMA_EVENT)) {
            try {
                val eventName = parameters.getString(ALOOMA_EVENT)
                eventStreamHelper.track(eventName, parameters)
            } catch (e: JSONException) {
                // If reading the name fails, the error is printed and the event is dropped.
                e.printStackTrace()
            }
        }
    }

    override fun onLogout() {
    }
}
