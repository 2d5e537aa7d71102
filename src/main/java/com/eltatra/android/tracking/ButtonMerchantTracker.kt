package com.eltatra.android.tracking

import android.app.Application
import android.content.Context

import com.eltatra.api.LogManager
import com.usebutton.merchant.e_2

import f6.a_2
import f6.c_2

import org.json.JSONObject

class ButtonMerchantTracker(context: Application): Trackers.EventTrackingService, c_2 {

    val context: Context = context

    /**
     * This tracker passes itself as the callback, so errors reported later are logged through the
     * same path.
     */
    override fun onResult(error: Throwable?) {
        if (error != null) {
            logError(error)
        }
    }

    private fun unsafeTrackEvent(event: AnalyticEvent) {
        when (event.type) {
            AnalyticEvent.Type.Conv_Create -> {
                // The conversation ID is required. A missing ID throws here and is caught in
                // onNewEvent.
                val conversationId = event.getStringExtra("conversationId")!!
                val builder = a_2.b_2(conversationId)
                // Price and currency are optional and are set only when present.
                if (event.hasExtra("totalPrice")) {
                    builder.e(event.getIntExtra("totalPrice"))
                }
                if (event.hasExtra("totalCurrency")) {
                    val currency = event.getStringExtra("totalCurrency")!!
                    builder.f(currency)
                }
                val merchantEvent = builder.d()
                e_2.h(context, merchantEvent, this)
            }
            AnalyticEvent.Type.InquiryBookComplete -> {
                val inquiryId = event.getStringExtra("inquiryID")!!
                val merchantEvent = a_2.b_2(inquiryId).d()
                e_2.h(context, merchantEvent, this)
            }
            else -> {}
        }
    }

    private fun logError(e: Throwable) {
        LogManager.Remote.sendLog("BranchMerchantTracker", e, "Error tracking event.")
    }

    /**
     * This runs after context above is assigned, because initializers run in declaration order.
     */
    init {
        e_2.b(context, "YOUR_BUTTON_APP_ID")
    }

    override fun onLogout() {
        e_2.a(context);
    }

    override fun logWebEvent(json: JSONObject?) {

    }

    override fun onNewEvent(event: AnalyticEvent) {
        if (event.hasFailed()) {
            return
        }

        // Anything thrown while tracking, including a missing required extra, is logged here so a
        // tracking failure never reaches the caller.
        try {
            unsafeTrackEvent(event)
        } catch (e: Throwable) {
            logError(e)
        }
    }

}
