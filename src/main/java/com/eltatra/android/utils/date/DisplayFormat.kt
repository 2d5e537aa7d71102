/*
 * Maps each display format to the UIDates part formats it requests (time, date, day) and to a
 * combine rule that joins the filled Scratch parts into one string. Constants without a combine
 * override use the default, which returns the first available part. Most overrides return the
 * relative date phrase in place of everything else when it is present. DateShortWithTime is the
 * exception: the relative phrase replaces only the date, and the time is kept.
 */
package com.eltatra.android.utils.date

/**
 * Each part format is null unless the constant passes it, so every constant names only the pieces
 * it asks for.
 */
enum class DisplayFormat(
    val timePartFmt: UIDates.PartFormat? = null,
    val datePartFmt: UIDates.PartFormat? = null,
    val dayPartFmt: UIDates.PartFormat? = null
) {
    Time(timePartFmt = UIDates.PartFormat.Time),
    DateShort(datePartFmt = UIDates.PartFormat.DateShort),
    DateLong(datePartFmt = UIDates.PartFormat.DateLong),
    DayCompact(dayPartFmt = UIDates.PartFormat.DayCompact),
    DayShort(dayPartFmt = UIDates.PartFormat.DayShort),
    DayFull(dayPartFmt = UIDates.PartFormat.DayFull),

    // TIME + DATE
    DateShortWithTime(
        timePartFmt = UIDates.PartFormat.Time,
        datePartFmt = UIDates.PartFormat.DateShort
    ) {
        // The relative phrase, or else the date, comes first and the time always follows. For
        // example, datePart "1/2" and timePart "10:30" with no relative part give "1/2, 10:30".
        override fun combine(scratch: UIDates.Scratch): String {
            return "${scratch.relativeDatePart ?: scratch.datePart}, ${scratch.timePart}"
        }
    },

    // without year
    MonthWithDay(datePartFmt = UIDates.PartFormat.DateLongWithoutYear),

    // DATE + DAY
    DateShortWithDayShort(
        datePartFmt = UIDates.PartFormat.DateShort,
        dayPartFmt = UIDates.PartFormat.DayShort
    ) {
        // When a relative phrase exists, it replaces both the date and the day.
        override fun combine(scratch: UIDates.Scratch): String {
            return scratch.relativeDatePart
                ?: "${scratch.datePart}, ${scratch.dayPart}"
        }
    },
    DateShortWithDayFull(
        datePartFmt = UIDates.PartFormat.DateShort,
        dayPartFmt = UIDates.PartFormat.DayFull
    ) {
        override fun combine(scratch: UIDates.Scratch): String {
            return scratch.relativeDatePart
                ?: "${scratch.datePart}, ${scratch.dayPart}"
        }
    },

    // TIME + DATE + DAY
    DateShortWithDayFullAndTime(
        timePartFmt = UIDates.PartFormat.Time,
        datePartFmt = UIDates.PartFormat.DateShort,
        dayPartFmt = UIDates.PartFormat.DayFull
    ) {
        override fun combine(scratch: UIDates.Scratch): String {
            // The relative phrase replaces the time as well, not only the date and day.
            return scratch.relativeDatePart
                ?: "${scratch.datePart}, ${scratch.dayPart}, ${scratch.timePart}"
        }
    },

    // DAY + DATE
    DayShortWithDateShort(
        datePartFmt = UIDates.PartFormat.DateShort,
        dayPartFmt = UIDates.PartFormat.DayShort
    ) {
        override fun combine(scratch: UIDates.Scratch): String {
            // Same parts as DateShortWithDayShort, but with the day placed before the date.
            return scratch.relativeDatePart
                ?: "${scratch.dayPart}, ${scratch.datePart}"
        }
    },
    DayFullWithDateShort(
        datePartFmt = UIDates.PartFormat.DateShort,
        dayPartFmt = UIDates.PartFormat.DayFull
    ) {
        override fun combine(scratch: UIDates.Scratch): String {
            return scratch.relativeDatePart
                ?: "${scratch.dayPart}, ${scratch.datePart}"
        }
    },
    DayFullWithDateLongWithoutYear(
        datePartFmt = UIDates.PartFormat.DateLongWithoutYear,
        dayPartFmt = UIDates.PartFormat.DayFull
    ) {
        override fun combine(scratch: UIDates.Scratch): String {
            return scratch.relativeDatePart
                ?: "${scratch.dayPart}, ${scratch.datePart}"
        }
    },

    // TIME + DATE
    DateShortWithoutYear(
        timePartFmt = UIDates.PartFormat.Time,
        datePartFmt = UIDates.PartFormat.DateShortWithoutYear
    ) {
        override fun combine(scratch: UIDates.Scratch): String {
            // Yields the date part alone when there is no relative phrase.
            return scratch.relativeDatePart ?: "${scratch.datePart}"
        }
    };

    /**
     * The relative phrase is used only when a date part also exists. Otherwise the result is the
     * first non-null of date, day and time, then "". For example, Time with only timePart "10:30"
     * gives "10:30". A relative phrase with a null datePart is skipped.
     */
    internal open fun combine(scratch: UIDates.Scratch): String {
        return scratch.relativeDatePart.takeIf { scratch.datePart != null }
            ?: scratch.datePart
            ?: scratch.dayPart
            ?: scratch.timePart
            ?: ""
    }
}
