/*
 * Forwards app analytics events and web events to Branch, but only while the Branch rollout
 * feature flag is on. onNewEvent filters events against a fixed map from AnalyticEvent types to
 * Branch event names. For one-time first events it attaches date, service, pet and zip metadata,
 * then passes the name and properties to sendEvent, which logs a BranchEvent. logWebEvent takes
 * the event name and parameters from a JSON object instead. Flags read from RoverData decide
 * whether a first event is still due.
 */
package com.eltatra.android.tracking

import android.app.Activity
import android.content.Context

import androidx.annotation.VisibleForTesting

import com.eltatra.android.RoverApplication
import com.eltatra.android.RoverData
import com.eltatra.android.config.Config
import com.eltatra.android.config.FeatureFlag
import com.eltatra.android.utils.inject.UseAppContext
import com.eltatra.api.dates.ShortDate
import com.eltatra.api.models.Service

import io.branch.referral.Branch
import io.branch.referral.util.BRANCH_STANDARD_EVENT
import io.branch.referral.util.BranchEvent

import javax.inject.Inject

import org.json.JSONObject

open class BranchWrapper @Inject constructor(@UseAppContext private val context: Context, private val config: Config) : Trackers.EventTrackingService {

    /**
     * Resolved lazily from the application component on first use, so constructing the wrapper
     * does not touch the component.
     */
    private val roverData: RoverData by lazy {
        RoverApplication.component(context).data()
    }

    /**
     * Thin pass-throughs to Branch's static entry points; they add no logic of their own.
     */
    fun getAutoInstance(context:Context): Branch {
        return Branch.getAutoInstance(context)
    }

    fun getInstance(): Branch {
        return Branch.getInstance()
    }

    fun getSessionBuilder(activity: Activity?): Branch.InitSessionBuilder {
        return Branch.sessionBuilder(activity)
    }

    /**
     * Copies only extras that are present and of the expected type into properties; a start_date
     * that is not a ShortDate, for example, is skipped rather than failing.
     */
    private fun onFirstEvent(event: AnalyticEvent, properties: MutableMap<String, String>) {
        val startDate = event.getSerializableExtra("start_date")
        if (startDate != null && startDate is ShortDate) {
            properties["start_date"] = startDate.toString()
        }
        val endDate = event.getSerializableExtra("end_date")
        if (endDate != null && endDate is ShortDate) {
            properties["end_date"] = endDate.toString()
        }
        val serviceType = event.getSerializableExtra("service_type")
        if (serviceType != null && serviceType is Service.Type) {
            properties["service_type"] = serviceType.slug
        }
        val petTypes = event.getStringExtra("pet_type")
        if (petTypes != null) {
            properties["pet_type"] = petTypes
        }
        val accountZip = event.getStringExtra("account_zip")
        if (accountZip != null) {
            properties["account_zip"] = accountZip
        }
    }

    companion object {
        const val BRANCH_EVENT = "branch_event"

        /**
         * Shared by all instances and filled once in the init block; onNewEvent never sends an
         * event type that is missing here.
         */
        private val eventMap = mutableMapOf<AnalyticEvent.Type, String>()

        init {
            var eventName = BRANCH_STANDARD_EVENT.COMPLETE_REGISTRATION
            eventMap[AnalyticEvent.Type.Signup_Username] = eventName.name
            eventMap[AnalyticEvent.Type.Signup_Facebook] = eventName.name
            eventMap[AnalyticEvent.Type.Signup_Google] = eventName.name
            eventMap[AnalyticEvent.Type.Signup_Apple] = eventName.name
            eventName = BRANCH_STANDARD_EVENT.LOGIN
            eventMap[AnalyticEvent.Type.Login_Google] = eventName.name
            eventMap[AnalyticEvent.Type.Login_Apple] = eventName.name
            eventMap[AnalyticEvent.Type.Login_Username] = eventName.name
            eventMap[AnalyticEvent.Type.Login_Facebook] = eventName.name
            eventName = BRANCH_STANDARD_EVENT.SEARCH
            eventMap[AnalyticEvent.Type.FirstSearch] = eventName.name
            // Conv_Create is sent under the custom name Need rather than a Branch standard event.
            eventMap[AnalyticEvent.Type.Conv_Create] = "Need"
            eventName = BRANCH_STANDARD_EVENT.ADD_TO_CART
            eventMap[AnalyticEvent.Type.FirstUniqueConversation] = eventName.name
            eventName = BRANCH_STANDARD_EVENT.VIEW_ITEM
            eventMap[AnalyticEvent.Type.SendMessage] = eventName.name
        }
    }

    override fun onLogout() {

    }

    override fun onNewEvent(event: AnalyticEvent?) {
        if (!config.isEnabled(FeatureFlag.ROLLOUT_BRANCH_MMP_TRANSITION_ANDROID)) {
            return
        }
        // We only track events that are mapped in the event map.
        if (event == null || event.hasFailed() || !eventMap.containsKey(event.type)) {
            return
        }

        val properties = mutableMapOf<String, String>()

        // For the three first-time types, the name becomes an empty string once RoverData reports
        // the milestone, so the blank check below drops the event. This class only reads those
        // flags and never sets them.
        val name = when (event.type) {
            // First-time events are only sent once and carry the event's extra metadata.
            AnalyticEvent.Type.FirstUniqueConversation -> {
                if (!roverData.hasFirstConversationCreated()) {
                    onFirstEvent(event, properties)
                    eventMap[event.type]
                } else {
                    ""
                }
            }
            AnalyticEvent.Type.FirstSearch -> {
                if (!roverData.hasFirstSearch()) {
                    onFirstEvent(event, properties)
                    eventMap[event.type]
                } else {
                    ""
                }
            }
            AnalyticEvent.Type.SendMessage -> {
                if (!roverData.hasFirstMessageSent()) {
                    onFirstEvent(event, properties)
                    eventMap[event.type]
                } else {
                    ""
                }
            }
            else -> eventMap[event.type]
        }
        // The map lookup cannot yield null here because of the containsKey check above; the blank
        // test is what filters out repeat first-time events.
        if (name != null && name.isNotBlank()) {
            sendEvent(name, properties)
        }
    }

    @VisibleForTesting
    fun sendEvent(eventName:String, properties:Map<String, String?>){
        val branchEvent = BranchEvent(eventName)
        for ((key, value) in properties) {
            branchEvent.addCustomDataProperty(key, value)
        }
        branchEvent.logEvent(context);
    }

    override fun logWebEvent(json: JSONObject?) {
        if (!config.isEnabled(FeatureFlag.ROLLOUT_BRANCH_MMP_TRANSITION_ANDROID)) {
            return
        }
        // Requires a branch_event key, and a JSON object without it is ignored. The remaining
        // fields are turned into properties by WebEventParser.
        if (json != null && json.has(BRANCH_EVENT) && json.getString(BRANCH_EVENT) != null) {
            val eventName = json.getString(BRANCH_EVENT)
            val parser = WebEventParser()
            val properties = parser.extractWebParameters(json)
            sendEvent(eventName, properties)
        }
    }
}
