/*
 * Builds the display state for a scheduling screen from an inquiry form, and writes the user's
 * date, day and time choices back into that form. getPresentation must run first. It stores the
 * form and the today and consolidated flags, decides whether an ASAP choice applies, and packs
 * labels, calendar options, an availability rule and the ordered time list into a Presentation.
 * The holiday lookup, the times readers, the time-frame checks and the setters all read or change
 * that stored form, so they throw until it has been set. Market-local time comes from the
 * assignment config's timezone.
 */
package com.eltatra.android.ui.tod

import android.content.Context
import android.content.res.Resources

import com.google.common.collect.Multimap
import com.eltatra.android.R
import com.eltatra.android.api.ServiceTypeSlug
import com.eltatra.android.config.Config
import com.eltatra.android.extensions.getTimeList
import com.eltatra.android.ui.assignment.owner.InquiryFormData
import com.eltatra.android.ui.calendar.picker.CalendarOptions
import com.eltatra.android.ui.models.TimeItem
import com.eltatra.android.ui.widgets.tod2.HolidayPresentation
import com.eltatra.android.utils.RoverCurrencyUtils
import com.eltatra.android.utils.RoverTextUtils
import com.eltatra.android.utils.date.DisplayFormat
import com.eltatra.android.utils.date.UIDates
import com.eltatra.api.dates.LongDate
import com.eltatra.api.dates.ShortDate
import com.eltatra.api.dates.ShortDayRange
import com.eltatra.api.dates.SimpleTime
import com.eltatra.api.dates.SimpleTimeI
import com.eltatra.api.dates.StayDates
import com.eltatra.api.models.AssignmentConfig
import com.eltatra.api.models.Inquiry.TimeFrame
import com.eltatra.api.models.MarketOffering
import com.eltatra.api.search.Days

import java.io.Serializable
import java.util.Calendar
import java.util.LinkedHashMap
import java.util.TimeZone
import java.util.TreeSet

import javax.inject.Inject

class ScheduleViewController @Inject constructor(val config: Config, val uiDates: UIDates) {

    /**
     * These read-only views reflect the last getPresentation call and stay false until it runs.
     */
    val isSelectedToday get() = isTodaySelected
    val isConsolidated get() = isInquiryConsolidated
    val addAsap get() = shouldAddAsapToTimes

    /**
     * Set only by getPresentation; every member that reads or writes it fails before then.
     */
    private lateinit var formData: InquiryFormData

    /**
     * Returns the day's start times mapped to their labels, in list order, with an optional ASAP
     * entry placed just before the first slot lying more than an hour after nowIshTime.
     */
    private fun getTimeOptions(
        context: Context,
        marketOffering: MarketOffering?,
        isTodaySelected: Boolean,
        shouldAddAsapToTimes: Boolean,
        nowIshTime: SimpleTime
    ): LinkedHashMap<SimpleTimeI, String> {

        // using linkedHashMap because TreeMap removes insertion order
        val timeMap = LinkedHashMap<SimpleTimeI, String>()

        val asapTime = SimpleTime.asapTime()
        // Slots up to and including this mark get no ASAP ahead of them. For example, with
        // nowIshTime 9:10 and 30-minute steps, 10:00 is not past 10:10, so ASAP lands just before
        // 10:30.
        val oneHourFromNow = nowIshTime.addHours(1.0)

        //generate all times in day in steps of the offering's duration (30 minutes without an offering)
        getTimeList(0, 24, marketOffering?.durationInMins ?: 30).forEach { simpleTime ->

            if (isTodaySelected && simpleTime > oneHourFromNow) {
                // Every slot after the mark also passes the time test, so the containsKey check
                // keeps ASAP to a single entry at the first qualifying slot.
                if (shouldAddAsapToTimes && !timeMap.containsKey(asapTime)) {
                    timeMap[asapTime] = context.resources.getString(R.string.asap)
                }
            }
            // Every generated slot is kept, including those before the ASAP mark; only where ASAP
            // sits depends on the current time.
            timeMap[simpleTime] = TimeItem.forSimpleTime(context, simpleTime).description
        }

        // Only ASAP's label is decided from here on; whether ASAP is listed at all was settled in
        // the loop above.
        val asapAdjustment = marketOffering?.asapPriceAdjustment
        val idxAsapItem = if (asapAdjustment != null) {
            // A fixed adjustment becomes a currency string, and stays null when the value or the
            // standard price's currency is missing. A relative one is a fraction shown as a whole
            // percent.
            val adjString = when (asapAdjustment.valueType) {
                "fixed" -> asapAdjustment.value?.toFloat()?.let { value: Float ->
                    marketOffering?.priceInfo?.standardPrice?.currencyIso?.let { currencyIso ->
                        RoverCurrencyUtils.formatCurrency(
                            value,
                            currencyIso,
                            true
                        )
                    }
                }
                "relative" -> {
                    // Converting to Int truncates, so a value of 0.125 shows as 12.
                    val adjAsapPercent = (asapAdjustment.value * 100).toInt()
                    context.resources.getString(R.string.asap_with_adjustment_percent, adjAsapPercent)
                }
                else -> null
            }
            // An unknown value type or a missing fixed amount falls back to the plain ASAP label.
            SimpleTime.asapTime() to (adjString ?: context.resources.getString(R.string.asap))
        } else {
            null
        }

        if (idxAsapItem != null && timeMap.containsKey(idxAsapItem.first)) {
            // Assigning to an existing LinkedHashMap key replaces the label but keeps its place in
            // the list. ASAP not inserted above, for instance when today is not selected, stays out.
            timeMap[idxAsapItem.first] = idxAsapItem.second
        }

        return timeMap
    }

    /**
     * True only when the date is among the service type's configured holidays and the offering has
     * holiday adjustments. A missing offering gives false.
     */
    private fun shouldDisplayHolidayRates(date: ShortDate): Boolean {
        val assignmentConfig = getAssignmentConfigServiceType()
        val holidays = assignmentConfig.holidays
        return date in holidays && formData.marketOffering?.hasHolidayAdjustments() == true
    }

    /**
     * Looks up config for the stored form's service type, so getPresentation must have run first.
     */
    fun getAssignmentConfigServiceType(): AssignmentConfig {
        return config.getAssignmentConfig(formData.serviceType)
    }

    fun getDateRowTitle(shortDate: ShortDate?, displayFormat: DisplayFormat): String {
        return uiDates.format(shortDate, displayFormat)
    }

    /**
     * The flag comes from shouldDisplayHolidayRates. The text is a label-plus-amount string only
     * when the date qualifies and the offering carries a holiday adjustment; otherwise it is
     * empty.
     */
    fun getHolidayPresentation(resources: Resources, date: ShortDate): HolidayPresentation {
        val marketOffering: MarketOffering? = formData.marketOffering
        val isForHoliday = shouldDisplayHolidayRates(date)

        val adjustment = if (isForHoliday) marketOffering?.holidayPriceAdjustment else null

        val formattedAdjustment: String = if (adjustment != null) {
            val value = adjustment.value
            val currency = marketOffering?.priceInfo?.standardPrice?.currencyIso

            // Fixed values print as currency in the standard price's currency and relative values
            // as a percent of value times 100. An unknown type leaves the amount blank while the
            // label is still shown.
            val percentage = when (adjustment.valueType) {
                "fixed" -> RoverCurrencyUtils.formatCurrency(value.toFloat(), currency, true)
                "relative" -> RoverTextUtils.percentFromFloat(value * 100)
                else -> ""
            }
            val label = resources.getString(R.string.holiday_rate)
            resources.getString(R.string.holiday_rate_formatted, label, percentage)
        } else {
            ""
        }

        return HolidayPresentation(
            resources,
            isForHoliday,
            formattedAdjustment
        )
    }

    /**
     * Records the form and flags, then derives everything the screen shows. nowMarketCalendar lets
     * a caller fix the current moment; without it, the clock is read in the market's timezone.
     */
    fun getPresentation(
        context: Context,
        formData: InquiryFormData,
        isConsolidated: Boolean,
        isSelectedToday: Boolean,
        nowIshTime: SimpleTime,
        nowMarketCalendar: Calendar? = null
    ): Presentation {

        // These must be stored before getAssignmentConfigServiceType below, because that call
        // reads formData.
        this.formData = formData
        this.isTodaySelected = isSelectedToday
        this.isInquiryConsolidated = isConsolidated

        val assignmentConfig = getAssignmentConfigServiceType()
        val marketCal = nowMarketCalendar
            ?: Calendar.getInstance(TimeZone.getTimeZone(assignmentConfig.marketTimezone))
        val nowInMarketTime = SimpleTime.from(marketCal)
        // ASAP is offered only for today, and only once market-local time has reached the
        // configured start time. With a start time of 7:00, for example, a market time of 6:30
        // gives false.
        shouldAddAsapToTimes = isSelectedToday && nowInMarketTime.compareTo(assignmentConfig.startTime) >= 0


        val isFormNow = formData.timeFrame == TimeFrame.NOW
        val serviceSlug = formData.serviceTypeSlug
        val serviceDisplayText = serviceSlug.displayableText

        val marketOffering = formData.marketOffering

        val canBookLaterWalksForToday = marketOffering.canBookLaterWalksForToday(assignmentConfig, LongDate.now())

        val serviceTypeSlug = formData.serviceTypeSlug

        // Quantities 1 and 2 select the singular and plural forms of the service name's plural
        // resources.
        val serviceStringSingular = context.resources.getQuantityString(serviceDisplayText.shortNameLowercase, 1)
        val serviceStringPlural = context.resources.getQuantityString(serviceDisplayText.shortName, 2)
        val serviceStringPluralLowercase = context.resources.getQuantityString(serviceDisplayText.shortNameLowercase, 2)
        val repeatingWalkInfoSection = context.resources.getString(R.string.sf_repeating_walk_info, serviceStringPlural)
        val timeSectionTitle = context.resources.getString(R.string.sf_time_picker_header, serviceStringSingular)
        val dateSectionTitle = context.resources.getString(R.string.sf_day_picker_header, serviceStringPluralLowercase)
        // Holidays are marked on the date picker only when the offering has a holiday price
        // adjustment; otherwise the calendar receives an empty list.
        val marketTimezoneAdjustments: kotlin.collections.List<ShortDayRange> = if (marketOffering.holidayPriceAdjustment != null) {
            assignmentConfig.holidays
        } else {
            emptyList()
        }
        val calendarOptions = CalendarOptions(CalendarOptions.SelectionMode.SINGLE_DAY)
            .addHolidays(marketTimezoneAdjustments)
            .showToggleArrow(false)

        val startDateLabel = context.getString(R.string.start_date)
        val scheduleAsapLabel = context.getString(
            R.string.asap_once_booked,
            context.resources.getQuantityString(serviceSlug.displayableText.providerStringLowercase, 1),
            marketOffering.durationInMins,
            serviceStringSingular
        )

        // For a given time of day, it returns true when the time is the now marker or falls within
        // market hours today in the market timezone. With no offering, every time is allowed.
        val timeAvailableRule = { timeOfDay: SimpleTimeI ->
            marketOffering?.let { marketOffering ->
                val now = LongDate.todayAt(timeOfDay, assignmentConfig.marketTimezone)
                timeOfDay.isNow() || marketOffering.isDuringMarketHours(assignmentConfig, now, false, false)
            } ?: true
        }

        // ASAP placement here uses the caller's nowIshTime, while the ASAP flag above was decided
        // from market-local time.
        val timeOptions = getTimeOptions(
            context,
            marketOffering,
            isSelectedToday,
            shouldAddAsapToTimes,
            nowIshTime
        )

        // isToday receives whether the form's time frame is NOW. The selected-today flag goes into
        // isSelectedToday instead.
        return Presentation(
            isFormNow,
            repeatingWalkInfoSection,
            timeSectionTitle,
            dateSectionTitle,
            canBookLaterWalksForToday,
            marketOffering,
            serviceTypeSlug,
            startDateLabel,
            scheduleAsapLabel,
            calendarOptions,
            marketTimezoneAdjustments,
            isConsolidated,
            isSelectedToday,
            formData,
            timeAvailableRule,
            timeOptions
        )
    }

    /**
     * Copies the form's times for the date into a new sorted set. The result follows SimpleTimeI's
     * natural order, duplicates collapse, and changing it leaves the form untouched.
     */
    fun getTimesPerDate(shortDate: ShortDate): TreeSet<SimpleTimeI> {
        val timesSet = sortedSetOf<SimpleTimeI>()
        val toAdd = formData.timesPerDate.get(shortDate)
        timesSet.addAll(toAdd)
        return timesSet
    }

    /**
     * Works like getTimesPerDate, keyed by weekday instead of calendar date.
     */
    fun getTimesPerDay(day: Days): TreeSet<SimpleTimeI> {
        val timesSet = sortedSetOf<SimpleTimeI>()
        val toAdd = formData.timesPerDay.get(day)
        timesSet.addAll(toAdd)
        return timesSet
    }

    /**
     * These compare the stored form's time frame, so getPresentation must have run first.
     */
    fun isTimeFrameLater(): Boolean = formData.timeFrame == TimeFrame.LATER
    fun isTimeFrameNow(): Boolean = formData.timeFrame == TimeFrame.NOW
    fun isTimeFrameRecurring(): Boolean = formData.timeFrame == TimeFrame.RECURRING

    /**
     * The setters write straight into the stored form. Derived values in an earlier Presentation
     * are not recomputed until getPresentation runs again.
     */
    fun setDays(selectedDays: List<Days>) {
        formData.setDays(selectedDays)
    }

    fun setStartDate(startDate: ShortDate?) {
        formData.setStartDate(startDate)
    }

    fun setStayDates(stayDates: StayDates) {
        formData.setStayDates(stayDates)
    }

    fun setTimeFrame(timeFrame: TimeFrame) {
        formData.timeFrame = timeFrame
    }

    fun setTimesForDates(selections: Multimap<Serializable, SimpleTimeI>) {
        formData.setTimesForDates(selections)
    }

    fun setTimesForDays(selections: Multimap<Serializable, SimpleTimeI>?) {
        formData.setTimesForDays(selections)
    }

    /**
     * A snapshot of one getPresentation call. It holds the same form object the controller edits,
     * so setter changes show through formData but not in the derived fields. The default
     * timeAvailableRule allows every time.
     */
    data class Presentation(
        val isToday: Boolean,
        val repeatingWalkInfoLabel: String,
        val timeSectionLabel: String,
        val daySectionLabel: String,
        val canBookLaterWalksForToday: Boolean,
        val marketOffering: MarketOffering?,
        val serviceTypeSlug: ServiceTypeSlug,
        val startDateTitle: String,
        val scheduleAsapLabel: String,
        val startDateCalendarOptions: CalendarOptions,
        val dateSelectorHolidays: List<ShortDayRange>,
        val isConsolidated: Boolean,
        val isSelectedToday: Boolean,
        val formData: InquiryFormData,
        val timeAvailableRule: (SimpleTimeI) -> Boolean = { _ -> true },
        val timeOptions: LinkedHashMap<SimpleTimeI, String>
    )


    /**
     * These back the public flags above, and each getPresentation call overwrites them.
     */
    private var shouldAddAsapToTimes = false
    private var isTodaySelected = false
    private var isInquiryConsolidated = false
}
