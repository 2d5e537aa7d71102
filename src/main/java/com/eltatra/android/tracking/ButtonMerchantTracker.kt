/*
 * Reports conversation creations and completed inquiry bookings to Button as orders. The Button
 * SDK is configured when the tracker is built, and each order is tracked with this object as the
 * result listener. Any exception while building an order, such as a missing required extra, is
 * caught and logged remotely instead of reaching the caller.
 */
package com.eltatra.android.tracking

import android.app.Application
import android.content.Context

import com.eltatra.api.LogManager
import com.usebutton.merchant.ButtonMerchant

import com.usebutton.merchant.Order
import com.usebutton.merchant.UserActivityListener

import org.json.JSONObject

class ButtonMerchantTracker(context: Application): Trackers.EventTrackingService, UserActivityListener {

    val context: Context = context

    /**
     * Called back after trackOrder; only failures are logged.
     */
    override fun onResult(error: Throwable?) {
        if (error != null) {
            logError(error)
        }
    }

    /**
     * The !! reads throw when conversationId, totalCurrency or inquiryID is missing, and
     * onNewEvent relies on catching that. Amount and currency are set only if their extras exist.
     */
    private fun unsafeTrackEvent(event: AnalyticEvent) {
        when (event.type) {
            AnalyticEvent.Type.Conv_Create -> {
                val conversationId = event.getStringExtra("conversationId")!!
                val builder = Order.Builder(conversationId)
                if (event.hasExtra("totalPrice")) {
                    builder.setAmount(event.getIntExtra("totalPrice"))
                }
                if (event.hasExtra("totalCurrency")) {
                    val currency = event.getStringExtra("totalCurrency")!!
                    builder.setCurrencyCode(currency)
                }
                val merchantEvent = builder.build()
                ButtonMerchant.trackOrder(context, merchantEvent, this)
            }
            AnalyticEvent.Type.InquiryBookComplete -> {
                val inquiryId = event.getStringExtra("inquiryID")!!
                val merchantEvent = Order.Builder(inquiryId).build()
                ButtonMerchant.trackOrder(context, merchantEvent, this)
            }
            else -> {}
        }
    }

    private fun logError(e: Throwable) {
        LogManager.Remote.sendLog("BranchMerchantTracker", e, "Error tracking event.")
    }

    init {
        ButtonMerchant.configure(context, "YOUR_BUTTON_APP_ID")
    }

    /**
     * Clears the Button SDK's stored data when the user logs out.
     */
    override fun onLogout() {
        ButtonMerchant.clearAllData(context);
    }

    override fun logWebEvent(json: JSONObject?) {

    }

    override fun onNewEvent(event: AnalyticEvent) {
        if (event.hasFailed()) {
            return
        }

        try {
            unsafeTrackEvent(event)
        } catch (e: Throwable) {
            logError(e)
        }
    }

}
