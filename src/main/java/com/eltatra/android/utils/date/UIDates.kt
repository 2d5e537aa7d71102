/*
 * Turns dates, times, weekdays and lists or ranges of them into display strings, using Joda-Time
 * patterns chosen by locale and Android string resources such as date_today and date_and. US and
 * Canada get month-first dates and 12-hour time, and every other locale gets day-first dates and
 * 24-hour time. Each single value goes through formatSingle, which fills a Scratch with separately
 * formatted date, day and time parts, then a relative word, and lets the DisplayFormat combine
 * them into output. Range and list methods format each element that way, then join, group or
 * abbreviate the results. Weekday names are cached in dayMap.
 */
package com.eltatra.android.utils.date

import android.content.res.Resources
import com.google.common.base.Joiner
import com.eltatra.android.R
import com.eltatra.api.LogManager
import com.eltatra.api.dates.DateBase
import com.eltatra.api.dates.LongDate
import com.eltatra.api.dates.ShortDate
import com.eltatra.api.dates.SimpleTimeI
import com.eltatra.api.dates.SimpleTimeRange
import com.eltatra.api.search.Days
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter
import java.util.Locale

/**
 * now is the reference moment for relative words and for the year comparison in Scratch. timeZone
 * and locale stay fixed for the instance and reach every formatter built through
 * lookupFormatString; locale also decides pattern order.
 */
class UIDates(
        val resources: Resources,
        private val now: LongDate,
        private val timeZone: DateTimeZone = DateTimeZone.getDefault(),
        private val locale: Locale = Locale.US
) {

    /**
     * Cache of weekday names filled by lookupDayString. Entries are only added, never removed, and
     * since locale is constant per instance there is at most one entry per format and weekday.
     */
    private val dayMap: MutableMap<Triple<Locale, PartFormat, Days>, String> = mutableMapOf()

    /**
     * DateShort and DateLong have no pattern of their own; createDatePart swaps them for a
     * WithYear or WithoutYear variant before formatting.
     */
    enum class PartFormat {
        Time,
        DateShort,
        DateShortWithoutYear,
        DateShortWithYear,
        DateLong,
        DateLongWithoutYear,
        DateLongWithYear,
        MonthShort,
        MonthLong,
        DayCompact,
        DayShort,
        DayFull;

        // Works only from its arguments, never from the receiver, so callers may invoke it on any
        // constant. The US/Canada pattern is chosen first, and other locales then override the
        // four date variants and Time while keeping the month and weekday patterns. DateShort and
        // DateLong yield an empty pattern here.
        fun getStringFormat(datePartFormat: PartFormat, locale: Locale): String {

            var dateFormat = when (datePartFormat) {
                DateShortWithoutYear -> "MMM d"
                DateShortWithYear -> "MMM d, YYYY"
                DateLongWithoutYear -> "MMMM d"
                DateLongWithYear -> "MMMM d, YYYY"
                MonthShort -> "MMM"
                MonthLong -> "MMMM"
                Time -> "h:mm a"
                DayCompact -> "E"
                DayShort -> "E"
                DayFull -> "EEEE"
                else -> ""
            }

            if (locale == Locale.US || locale == Locale.CANADA) {
                return dateFormat
            }

            // For example DateShortWithoutYear becomes d MMM, printing 3 Mar where a US locale
            // prints Mar 3.
            dateFormat = when (datePartFormat) {
                DateShortWithoutYear -> "d MMM"
                DateShortWithYear -> "d MMM YYYY"
                DateLongWithoutYear -> "d MMMM"
                DateLongWithYear -> "d MMMM YYYY"
                Time -> "HH:mm"
                else -> dateFormat
            }

            return dateFormat
        }

        // A null zone leaves the formatter printing each value in its own zone; otherwise values
        // are converted to the given zone first. The locale sets the language of month and weekday
        // names.
        fun lookupFormatString(datePartFormat: PartFormat, locale: Locale, timeZone: DateTimeZone?): DateTimeFormatter {
            var formatter = DateTimeFormat.forPattern(getStringFormat(datePartFormat, locale))
            timeZone?.let {
                formatter = formatter.withZone(it)
            }
            return formatter.withLocale(locale)
        }
    }

    /**
     * Joins already formatted pieces according to the Concat constant passed in as a Modification;
     * any other Modification falls through the when and yields an empty string. useSemi switches
     * PunctuationOnly to semicolons so that pieces which themselves contain commas stay
     * distinguishable.
     */
    private fun concatStrings(concat: Modification, useSemi: Boolean, asStrings: java.util.ArrayList<String>): String {
        when (concat) {
            Concat.MultiLine -> return Joiner.on(System.lineSeparator()).join(asStrings)
            Concat.PunctuationOnly -> return Joiner.on(if (useSemi) "; " else ", ").join(asStrings)
            Concat.And -> return when (asStrings.size) {
                0 -> ""
                1 -> asStrings[0]
                2 -> resources.getString(R.string.date_and, asStrings[0], asStrings[1])
                else -> {
                    // For three or more pieces, all but the last are comma-joined with a trailing
                    // comma and passed as the first argument of date_and, so Mon, Tue, Wed becomes
                    // date_and("Mon, Tue,", "Wed").
                    val first = Joiner.on(", ").join(asStrings.subList(0, asStrings.size - 1)) + ","
                    return resources.getString(R.string.date_and, first, asStrings.last())
                }
            }
        }
        return ""
    }

    // Short and long dates get their year variant when the date is not in the current year
    private fun createDatePart(displayFormat: DisplayFormat, scratch: Scratch) {
        // With no date part the method does nothing and datePart stays null. The year choice
        // follows scratch.spansYear, which formatSingle sets from its caller's flag rather than
        // from the year comparison done in Scratch.
        displayFormat.datePartFmt?.let {
            var finalDateFormat = it

            if (finalDateFormat == PartFormat.DateShort) {
                finalDateFormat = if (scratch.spansYear) {
                    PartFormat.DateShortWithYear
                } else {
                    PartFormat.DateShortWithoutYear
                }
            } else if (finalDateFormat == PartFormat.DateLong) {
                finalDateFormat = if (scratch.spansYear) {
                    PartFormat.DateLongWithYear
                } else {
                    PartFormat.DateLongWithoutYear
                }
            }

            val formatter = it
                    .lookupFormatString(
                            finalDateFormat,
                            locale,
                            timeZone
                    )

            scratch.datePart = formatter.print(scratch.dateTime.time)
        }
    }

    /**
     * Prints the weekday in timeZone. DayCompact and DayShort share the pattern E, and DayCompact
     * is then cut to its first character.
     */
    private fun createDayPart(displayFormat: DisplayFormat, scratch: Scratch) {
        displayFormat.dayPartFmt?.let {
            scratch.dayPart = it
                    .lookupFormatString(
                            it,
                            locale,
                            timeZone
                    ).print(scratch.dateTime.time)

            if (displayFormat.dayPartFmt == PartFormat.DayCompact) {
                // change single "Thu" -> "T"
                scratch.dayPart = scratch.dayPart?.substring(0, 1)
            }
        }
    }

    /**
     * Prints the value in timeZone using the pattern of timePartFmt; for Time that is h:mm a in US
     * and Canada and HH:mm elsewhere.
     */
    private fun createTimePart(displayFormat: DisplayFormat, scratch: Scratch) {
        displayFormat.timePartFmt?.let {
            scratch.timePart = it
                    .lookupFormatString(
                            it,
                            locale,
                            timeZone
                    ).print(scratch.dateTime.time)
        }
    }

    /**
     * Mutable working record for one value. The part fields start null and are filled in order by
     * formatSingle, so later steps and the range abbreviations can compare individual parts rather
     * than only the combined output.
     */
    class Scratch(
            val dateTime: DateBase,
            val displayFormat: DisplayFormat,
            val now: LongDate,
            val timeZone: DateTimeZone
    ) {
        var datePart: String? = null
        var dayPart: String? = null
        var timePart: String? = null
        var relativeDatePart: String? = null
        /**
         * Defaults to comparing the years of now and the value in timeZone, but formatSingle
         * overwrites it with its own spansYear argument right after construction.
         */
        var spansYear = now.getYear(timeZone) != dateTime.getYear(timeZone)
        /**
         * Holds the combined string once DisplayFormat.combine has run, and is empty until then.
         */
        var output = ""

        val today: ShortDate
            get() = this.now.toShortDate()
    }

    private fun createRelativeDatePart(modifications: Set<Modification>, scratch: Scratch) {
        // If modifications hold several Relative values, the last one iterated wins. With none,
        // relativeDatePart stays null.
        var relative: Relative? = null
        modifications.forEach {
            when (it) {
                is Relative -> relative = it
            }
        }

        relative?.run {

            val inputDate = scratch.dateTime.toShortDate()
            // Negative for dates before today, so -1 means yesterday and 1 means tomorrow.
            val daysApart = scratch.today.daysApart(inputDate)

            scratch.relativeDatePart = when (this) {
                Relative.Today -> if (daysApart == 0) {
                    resources.getString(R.string.date_today)
                } else {
                    null
                }
                Relative.YesTodayTom -> when (daysApart) {
                    -1 -> resources.getString(R.string.date_yesterday)
                    0 -> resources.getString(R.string.date_today)
                    1 -> resources.getString(R.string.date_tomorrow)
                    else -> null
                }
                // Two to seven days ago reuses the formatted weekday. Yesterday and today use
                // resource words lowercased with the JVM default locale, not locale. Anything
                // else, including future dates, reuses datePart. This is why the other parts must
                // exist before this runs.
                Relative.LastUpdated -> when (daysApart) {
                    in -2 downTo -7 -> scratch.dayPart
                    -1 -> resources.getString(R.string.date_yesterday).lowercase(Locale.getDefault())
                    0 -> resources.getString(R.string.date_today).lowercase(Locale.getDefault())
                    else -> scratch.datePart
                }
                else -> null
            }
        }
    }

    /**
     * This is the main method that kicks off the process of formatting each date format part based on the intended
     * display format and then it concats them together with any modifications
     */
    internal fun formatSingle(input: DateBase, displayFormat: DisplayFormat, modifications: Set<Modification> = setOf(), spansYear: Boolean = false): Scratch {
        // Order matters: the date, day and time parts come first, then the relative part, which
        // may copy dayPart or datePart, then combine, which reads them all. Because spansYear
        // replaces the computed year comparison, a date in another year still gets the
        // without-year pattern when the caller keeps the default false.
        val scratch = Scratch(input, displayFormat, now, timeZone).also {
            it.spansYear = spansYear
        }

        createDatePart(displayFormat, scratch)
        createDayPart(displayFormat, scratch)
        createTimePart(displayFormat, scratch)

        createRelativeDatePart(modifications, scratch)

        scratch.output = displayFormat.combine(scratch)

        return scratch
    }

    // helper method to allow callers to see the results of each intermediary format step
    fun formatScratch(input: DateBase, inFormat: DisplayFormat, modification: Modification, spansYear: Boolean = false): Scratch {
        return formatSingle(input, inFormat, setOf(modification), spansYear)
    }

    /**
     * Accepts only formats with neither a date nor a time part, and throws otherwise. A format
     * without a day part returns an empty string. The name comes from the dayMap cache rather than
     * from a real date.
     */
    fun formatDay(day: Days, displayFormat: DisplayFormat): String {
        if (displayFormat.datePartFmt == null && displayFormat.timePartFmt == null) {
            return displayFormat.dayPartFmt?.let {
                lookupDayString(Triple(locale, it, day))
            } ?: ""
        } else {
            throw java.lang.IllegalArgumentException("only day formats allowed")
        }
    }

    /**
     * Uses the same guard as formatDay. An empty days list or a missing day part leaves resultList
     * empty, and concatStrings then returns an empty string for all three Concat styles.
     */
    fun formatListOfDays(days: List<Days>, displayFormat: DisplayFormat, concat: Modification = Concat.PunctuationOnly): String {
        var result: String
        if (displayFormat.datePartFmt == null && displayFormat.timePartFmt == null) {
            val resultList = arrayListOf<String>()

            if (displayFormat.dayPartFmt != null) {
                // all serves only as a loop: the lambda always returns true, so every day is
                // added.
                days.all {
                    resultList.add(lookupDayString(Triple(locale, displayFormat.dayPartFmt, it)))
                    true
                }
            }

            result = concatStrings(concat, false, resultList)

        } else {
            throw java.lang.IllegalArgumentException("only day formats allowed")
        }
        return result
    }

    fun formatListOfDaysWithTimes(days: List<Days>, times: List<List<SimpleTimeRange>>, displayFormat: DisplayFormat, concat: Modification = Concat.PunctuationOnly): String {
        // Uses a bare hyphen, so an entry reads like Mon-9:00 AM.
        return formatListOfDaysWithTimesAndSeparator(days, times, displayFormat, concat, "-")
    }

    fun formatListOfDaysWithAndSeparatorMultiline(days: List<Days>, times: List<List<SimpleTimeRange>>, displayFormat: DisplayFormat, separator: String): String {
        // Puts each day and its times on a separate line, joined with System.lineSeparator().
        return formatListOfDaysWithTimesAndSeparator(days, times, displayFormat, Concat.MultiLine, separator)
    }

    fun formatListOfDaysWithTimesAndSeparator(days: List<Days>, times: List<List<SimpleTimeRange>>, displayFormat: DisplayFormat, separator: String): String {
        // Comma-separated variant with a caller-chosen separator between each day and its times.
        return formatListOfDaysWithTimesAndSeparator(days, times, displayFormat, Concat.PunctuationOnly, separator)
    }

    // This opens the main style offerings for formatting lists of days
    @JvmOverloads
    private fun formatListOfDaysWithTimesAndSeparator(days: List<Days>, times: List<List<SimpleTimeRange>>, displayFormat: DisplayFormat, concat: Modification = Concat.PunctuationOnly, separator: String = " - "): String {
        // Unlike formatListOfDays, this does not reject date or time parts in displayFormat; only
        // dayPartFmt is read. times is matched to days by index, and a missing or empty entry
        // leaves just the day name. Only each range's start time is printed, so with separator " -
        // " a Monday with ranges starting 9:00 and 13:00 gives Mon - 9:00 AM, 1:00 PM in a US
        // locale.
        var result: String
        val resultList = arrayListOf<String>()
        if (displayFormat.dayPartFmt != null) {
            days.forEachIndexed { index, day ->

                val byDay = lookupDayString(Triple(locale, displayFormat.dayPartFmt, day))
                val aTimes = times.getOrNull(index)
                val timesStrings = arrayListOf<String>()
                aTimes?.let {
                    it.forEach {
                        val timeStart = formatSimpleTime(it.getStartTime())
                        timesStrings.add(timeStart)
                    }
                }

                if (timesStrings.size > 0) {
                    resultList.add(byDay + separator + Joiner.on(", ").join(timesStrings))
                } else {
                    resultList.add(byDay)

                }
            }

        }

        result = concatStrings(concat, false, resultList)

        return result
    }

    private fun lookupDayString(key: Triple<Locale, PartFormat, Days>): String {
        val partFormat = key.second
        val day = key.third
        // A cache hit returns the stored string without formatting anything.
        var value = dayMap[key]
        if (value == null) {

            // We have to make an arbitrary Full format
            // date to be able to look up the day name.
            val dateTime: DateTime = when (day) {
                Days.SUNDAY -> DateTime.parse("2000-01-02T00:20+00:00")
                Days.MONDAY -> DateTime.parse("2000-01-03T00:20+00:00")
                Days.TUESDAY -> DateTime.parse("2000-01-04T00:20+00:00")
                Days.WEDNESDAY -> DateTime.parse("2000-01-05T00:20+00:00")
                Days.THURSDAY -> DateTime.parse("2000-01-06T00:20+00:00")
                Days.FRIDAY -> DateTime.parse("2000-01-07T00:20+00:00")
                Days.SATURDAY -> DateTime.parse("2000-01-08T00:20+00:00")
            }

            // The reference dates 2000-01-02 to 2000-01-08 run from Sunday to Saturday. Parsing
            // and printing both happen in UTC, so the weekday cannot shift with the device or
            // instance time zone.
            value = partFormat.lookupFormatString(partFormat, locale, DateTimeZone.UTC).print(dateTime)

            if (partFormat == PartFormat.DayCompact) {
                // change single "Thu" -> "T"
                value = value.substring(0, 1)
            }

            dayMap.put(key, value)
        }

        return value
    }

    // Range Methods
    fun formatRangeList(dates: List<ShortDate>, displayFormat: DisplayFormat, modifications: Set<Modification> = hashSetOf(), opkForLog: String? = null, grouped: Boolean = true, spansYear: Boolean = false): String {
        if (dates.isNullOrEmpty()) {
            return ""
        }

        val resultList = arrayListOf<String>()

        // Nulls can still arrive from Java callers despite the non-null element type. They are
        // dropped and reported once through the remote log, with opkForLog for context.
        val realDates = dates.filterNotNull()
        if (realDates.size < dates.size) {
            LogManager.Remote.logHandledException(NullPointerException("Conversation date was null for conversation opk $opkForLog"))
        }

        var lastDate = realDates.first()
        var firstInRange: ShortDate = realDates.first()

        // a gap of more than one day closes the current range
        realDates.forEachIndexed { index, date ->
            if (index > 0) {
                // Each date is compared with the previous one, not with the range start, so any
                // run of daily dates forms one range. Input is expected in ascending order; a
                // duplicate or a backward step keeps the current range open.
                if (lastDate.daysApart(date) > 1) {
                    resultList.add(formatRange(firstInRange, realDates[index - 1], displayFormat, modifications, grouped, spansYear))
                    firstInRange = date
                }
                lastDate = date
            }
        }

        // Closes the last open range. For example, dates Mar 1, Mar 2, Mar 3 and Mar 7 give two
        // ranges, Mar 1 to Mar 3 and Mar 7 alone, joined with a comma.
        resultList.add(formatRange(firstInRange, realDates.last(), displayFormat, modifications, grouped, spansYear))

        return Joiner.on(", ").join(resultList)
    }

    @JvmOverloads
    fun formatRangeListWithTimes(dates: List<ShortDate>, times: List<List<SimpleTimeRange>>, displayFormat: DisplayFormat, modifications: Set<Modification> = hashSetOf(), opkForLog: String? = null, inline: Boolean = true, separator: String = " - ", spanYears: Boolean = false): String {

        val resultList = arrayListOf<String>()

        val realDates = dates.filterNotNull()
        if (realDates.size < dates.size) {
            LogManager.Remote.logHandledException(NullPointerException("Conversation date was null for conversation opk $opkForLog"))
        }

        dates.forEachIndexed { index, date ->
            if (date == null) return@forEachIndexed
            val dateRange = formatRange(date, null, displayFormat, modifications, true, spanYears)

            val aTimes = times.getOrNull(index)
            val aResultList = arrayListOf<String>()
            if (aTimes != null) {
                aTimes.forEach {
                    val timeStart = formatSimpleTime(it.getStartTime())

                    aResultList.add(timeStart)
                }
            }

            if (aResultList.size > 0) {
                resultList.add(dateRange + separator + Joiner.on(", ").join(aResultList))
            } else {
                resultList.add(dateRange)
            }
        }

        return Joiner.on(if (inline) ", " else System.lineSeparator()).join(resultList)
    }

    /**
     * Keeps only the first 19 characters, the yyyy-MM-ddTHH:mm:ss prefix, so any offset or zone
     * suffix is dropped and the wall-clock time is read in the JVM default zone. A null input, or
     * a prefix that fails to parse, returns the current time.
     */
    fun parseDateTimeIgnoringTimeZone(dateTime: String?): DateTime {
        var ret = DateTime()
        dateTime?.apply {
            // Remove the timezone string
            val sub = this.substring(0, 19)
            try {
                ret = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss").parseDateTime(sub)
            } catch (e: IllegalArgumentException) {
                ret = DateTime()
            }
        }
        return ret
    }

    fun formatTime(dateTime: DateTime): String {
        // Takes the locale's pattern but sets no locale or zone on the formatter, so unlike
        // lookupFormatString it prints in the DateTime's own zone.
        return DateTimeFormat.forPattern(PartFormat.Time.getStringFormat(PartFormat.Time, locale)).print(dateTime)
    }

    fun formatDateShort(dateTime: DateTime): String {
        // Always uses the without-year short pattern, whatever the year; like formatTime, it sets
        // no zone on the formatter.
        return DateTimeFormat.forPattern(PartFormat.DateShortWithoutYear.getStringFormat(PartFormat.DateShortWithoutYear, locale)).print(dateTime)
    }

    fun formatGroupedRangeList(dates: List<ShortDate>, displayFormat: DisplayFormat, modifications: Set<Modification> = hashSetOf(), opkForLog: String? = null, spansYear: Boolean = false): String {
        // Same as formatRangeList with grouped fixed to true.
        return formatRangeList(dates, displayFormat, modifications, opkForLog, true, spansYear)
    }

    fun formatRange(start: DateBase, end: DateBase?, displayFormat: DisplayFormat, modifications: Set<Modification> = hashSetOf(), grouped: Boolean = true, spansYear: Boolean = false): String {
        return formatRangeWithSeparator(start, end, displayFormat, modifications, grouped, "-", spansYear)
    }

    @JvmOverloads
    fun formatRangeWithSeparator(start: DateBase, end: DateBase?, displayFormat: DisplayFormat, modifications: Set<Modification> = hashSetOf(), grouped: Boolean = true, separator: String = "-", spansYear: Boolean = false): String {
        val startF = formatSingle(start, displayFormat, modifications, spansYear)
        val endF = end?.let {
            formatSingle(end, displayFormat, modifications, spansYear)
        } ?: formatSingle(start, displayFormat, modifications, spansYear)

        // if start === end return just start
        if (startF.output == endF.output) {
            return startF.output
        }

        // always return start-end, if we can't just do day numbers or time numbers.

        val range = when (displayFormat) {
            DisplayFormat.DateShort -> tryAbbreviateDateRange(startF, endF, grouped, separator)
            DisplayFormat.DateLong -> tryAbbreviateDateRange(startF, endF, grouped, separator)
            DisplayFormat.DateShortWithTime -> tryAbbreviateDateAndTimeRange(startF, endF, separator)
            else -> null
        }

        return range ?: startF.output + separator + endF.output
    }

    /**
     * Writes the date once when both values print the same date part. With date part Mar 3 and
     * times 9:00 AM and 11:00 AM this gives Mar 3, 9:00 AM-11:00 AM.
     */
    private fun tryAbbreviateDateAndTimeRange(aScratch: Scratch, bScratch: Scratch, separator: String = "-"): String? {
        if (aScratch.datePart == bScratch.datePart) {
            return aScratch.datePart + ", " + aScratch.timePart + separator + bScratch.timePart
        }
        return null
    }

    /**
     * Works on the combined outputs and takes the month as the text before the first space of the
     * start (US, Canada) or after it (other locales). Values flagged spansYear are never
     * abbreviated. With grouped false the full end is kept instead of dropping its shared month.
     */
    private fun tryAbbreviateDateRange(aScratch: Scratch, bScratch: Scratch, grouped: Boolean = true, separator: String = "-"): String? {
        val a = aScratch.output
        val b = bScratch.output

        if (aScratch.spansYear || bScratch.spansYear) {
            return null
        }

        if (locale == Locale.US || locale == Locale.CANADA) {

            val monthAIndex = a.indexOf(" ")
            // Keeps the substring calls in range when the start has no space or the end is shorter
            // than the start's month.
            if (monthAIndex == -1 || b.length <= monthAIndex) {
                return null
            }
            val monthA = a.substring(0, monthAIndex)
            // Takes the same number of leading characters from the end, so Mar 3 and Mar 7 give
            // Mar 3-7 when grouped, while Mar 3 and Apr 7 return null.
            val monthB = b.subSequence(0, monthAIndex)

            // same month
            return if (monthA == monthB) {

                if (grouped) {
                    val cleanedB = b.substring(monthAIndex + 1)
                    a + separator + cleanedB
                } else {
                    a + separator + b
                }
            } else {
                null
            }

        } else {

            val monthAIndex = a.indexOf(" ")
            if (monthAIndex == -1 || b.length <= monthAIndex) {
                return null
            }
            // Compares everything from the start's first space onward. For 3 Mar and 7 Mar both
            // sides give " Mar", so the grouped output is 3-7 Mar.
            val monthA = a.substring(monthAIndex)
            val monthB = b.substring(monthAIndex)

            // same month
            return if (monthA == monthB) {

                // This monthA shadows the outer one and holds the start's day number, not its
                // month.
                val monthA = a.substring(0, monthAIndex)
                return if (grouped) {
                    monthA + separator + b
                } else {
                    a + separator + b
                }
            } else {
                null
            }

        }
    }

    /**
     * A null time gives an empty string. Otherwise the time becomes a LongDate through
     * LongDate.todayAt and is printed with the Time display format and no modifications.
     */
    fun formatSimpleTime(input: SimpleTimeI?): String {
        var ret = ""
        input?.apply {
            ret = format(LongDate.todayAt(this), DisplayFormat.Time)
        }
        return ret
    }

    /**
     * Marker type for option sets. concatStrings compares it with Concat constants, and
     * createRelativeDatePart looks for Relative values among it.
     */
    interface Modification

    fun format(base: DateBase?, format: DisplayFormat): String {
        return format(base, format, mutableSetOf(), false)
    }

    fun format(base: DateBase?, format: DisplayFormat, set: Set<Modification>): String {
        return format(base, format, set, false)
    }

    fun format(input: DateBase?, inFormat: DisplayFormat, modifications: Set<Modification>, spansYear: Boolean): String {
        // Returns an empty string for null input rather than throwing.
        return input?.let {
            formatSingle(input, inFormat, modifications, spansYear).output
        } ?: ""
    }

    /**
     * Overloads here and below fill in the defaults of the full method for Java callers: no
     * modifications, grouped true and spansYear false.
     */
    fun formatRange(start: DateBase, end: DateBase?, displayFormat: DisplayFormat): String {
        return formatRange(start, end, displayFormat, hashSetOf(), true, false)
    }

    fun formatRange(start: DateBase, end: DateBase?, displayFormat: DisplayFormat, set: Set<Modification>): String {
        return formatRange(start, end, displayFormat, set, true, false)
    }

    fun formatRange(start: DateBase, end: DateBase?, displayFormat: DisplayFormat, set: Set<Modification>, grouped: Boolean): String {
        return formatRange(start, end, displayFormat, set, grouped, false)
    }

    fun formatRangeList(dates: List<ShortDate>, displayFormat: DisplayFormat): String {
        return formatRangeList(dates, displayFormat, hashSetOf(), null, true, false)
    }

    fun formatRangeList(dates: List<ShortDate>, displayFormat: DisplayFormat, set: Set<Modification>): String {
        return formatRangeList(dates, displayFormat, set, null, true, false)
    }

    fun formatRangeList(dates: List<ShortDate>, displayFormat: DisplayFormat, set: Set<Modification>, opkForLog: String?): String {
        return formatRangeList(dates, displayFormat, set, opkForLog, true, false)
    }

    fun formatRangeList(dates: List<ShortDate>, displayFormat: DisplayFormat, set: Set<Modification>, opkForLog: String?, grouped: Boolean): String {
        return formatRangeList(dates, displayFormat, set, opkForLog, grouped, false)
    }

    fun formatGroupedRangeList(dates: List<ShortDate>, displayFormat: DisplayFormat): String {
        return formatGroupedRangeList(dates, displayFormat, hashSetOf(), null, false)
    }

    fun formatGroupedRangeList(dates: List<ShortDate>, displayFormat: DisplayFormat, set: Set<Modification>): String {
        return formatGroupedRangeList(dates, displayFormat, set, null, false)
    }

    fun formatGroupedRangeList(dates: List<ShortDate>, displayFormat: DisplayFormat, set: Set<Modification>, opkForLog: String?): String {
        return formatGroupedRangeList(dates, displayFormat, set, opkForLog, false)
    }

    /**
     * Wraps the single modification in a set; spansYear keeps formatSingle's default of false.
     */
    fun format(input: DateBase?, inFormat: DisplayFormat, modification: Modification): String {
        return input?.let {
            formatSingle(input, inFormat, setOf(modification)).output
        } ?: ""
    }

    fun formatList(items: List<SimpleTimeI>): String {
        return formatList(items, setOf())
    }

    /**
     * Uses the first Concat in modifications and falls back to PunctuationOnly; if the set holds
     * several, which one is first depends on the set's iteration order. When any formatted time
     * contains a comma, semicolons separate the pieces.
     */
    fun formatList(items: List<SimpleTimeI>, modifications: Set<Modification> = setOf()): String {

        val resultList = arrayListOf<String>()
        items.forEach { aTime ->
            resultList.add(formatSimpleTime(aTime))
        }

        val modification = modifications.firstOrNull { it is Concat } ?: Concat.PunctuationOnly

        return concatStrings(modification, resultList.any { it.contains(",") }, resultList)
    }

    fun formatList(items: List<DateBase>, displayFormat: DisplayFormat): String {
        return formatList(items, displayFormat, setOf(), false)
    }

    fun formatList(items: List<DateBase>, displayFormat: DisplayFormat, modifications: Set<Modification> = setOf()): String {
        return formatList(items, displayFormat, modifications, false)
    }

    /**
     * Each item is formatted with an empty modification set, so Relative options are ignored and
     * modifications only selects the Concat style. Outputs that carry a year, such as the US
     * pattern MMM d, YYYY, contain a comma and therefore switch the separator to semicolons.
     */
    fun formatList(items: List<DateBase>, displayFormat: DisplayFormat, modifications: Set<Modification> = setOf(), spansYear: Boolean = false): String {

        val resultList = arrayListOf<String>()
        items.forEach { aDate ->
            resultList.add(format(aDate, displayFormat, setOf(), spansYear))
        }

        val modification = modifications.firstOrNull { it is Concat } ?: Concat.PunctuationOnly

        return concatStrings(modification, resultList.any { it.contains(",") }, resultList)
    }

    fun formatListOfDays(days: List<Days>, displayFormat: DisplayFormat): String {
        // Java-friendly overload that fixes the PunctuationOnly default.
        return this.formatListOfDays(days, displayFormat, Concat.PunctuationOnly)
    }

    fun formatListOfDaysWithTimes(days: List<Days>, times: List<List<SimpleTimeRange>>, displayFormat: DisplayFormat): String {
        // Java-friendly overload that fixes the PunctuationOnly default and the hyphen separator.
        return this.formatListOfDaysWithTimes(days, times, displayFormat, Concat.PunctuationOnly)
    }

}
