package com.eltatra.android.ui.calendar.avail

class AvailabilityCalendarPresentation(
    /**
     * Whether or not the calendar is editable
     */
    val editable: Boolean,

    /**
     * Whether or not to show the services away card
     */
    @JvmField val showServicesAwayCard: Boolean,

    /**
     * Whether or not to show the services repeat-only card
     */
    @JvmField val showServicesRepeatOnlyCard: Boolean
)
