/*
 * Holds the PUT body that wraps the AvailableDay list built by AvailabilityCalendarClient.
 */
package com.eltatra.api.calendar

import com.eltatra.api.models.calendar.AvailableDay

data class UpdateAvailabilityCalendarBody(val availability: List<AvailableDay>)
