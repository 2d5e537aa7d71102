/*
 * Builds a fixed drop-in visit service type by parsing an embedded JSON literal with Gson into
 * Service.Type. The singleton keeps only the JSON text. Each call to the factory parses that text
 * again, so every caller gets a new instance and no parsed state is shared.
 */
package com.eltatra.api.models

import com.google.gson.Gson

/**
 * Provide a mock assignment [Service.Type].
 */
object MockAssignmentDropInType {

    /**
     * trimIndent removes the shared leading indentation. The JSON parser ignores whitespace, so
     * the literal's layout does not change the parsed result.
     */
    private val MOCK_JSON = """
    {
          "name": "Rover Now Drop-In Visits",
          "slug": "on-demand-drop-in",
          "icon": "homevists",
          "browsable": false,
          "description": "30-minute check-ins",
          "visit_description": "Drop-in",
          "availability_is_per_dog": false,
          "supports_non_contiguous_dates": true,
          "supports_day_of_week_search": false,
          "supports_num_units_per_day": true,
          "supports_start_end_date": false,
          "supports_recurring_billing": false,
          "supports_repeat_bookings": false,
          "supports_service_delivery_verification": true,
          "is_end_date_exclusive": false,
          "num_units_per_day_label": "Visits Per Day",
          "alternative_rate_unit": "visit",
          "alternative_rate_unit_plural": "visits",
          "accusative_object": "visits",
          "start_date_selector_description": null,
          "end_date_selector_description": null,
          "start_time_selector_description": null,
          "end_time_selector_description": null,
          "location": "requester_home",
          "suggested_pet_type": "any"
    }
""".trimIndent()

    /**
     * JvmStatic exposes the factory to Java callers as a static method. A malformed edit to the
     * JSON shows up here as a Gson parse exception at runtime.
     */
    @JvmStatic
    fun createMockDropInType(): Service.Type = Gson().fromJson(MOCK_JSON, Service.Type::class.java)

}
