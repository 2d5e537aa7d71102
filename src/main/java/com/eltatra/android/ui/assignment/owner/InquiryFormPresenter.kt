package com.eltatra.android.ui.assignment.owner

import com.google.common.collect.ArrayListMultimap
import com.eltatra.api.assignment.PricingSummaryBody
import com.eltatra.api.dates.ServiceDateTime
import com.eltatra.api.dates.ServiceDayTime
import com.eltatra.api.dates.ShortDate
import com.eltatra.api.dates.SimpleTime
import com.eltatra.api.dates.SimpleTimeI
import com.eltatra.api.dates.SimpleTimeRange
import com.eltatra.api.models.Inquiry
import com.eltatra.api.models.ProviderPayout
import com.eltatra.api.search.Days

import io.reactivex.Single

import javax.inject.Inject

class InquiryFormPresenter @Inject constructor(private val inquiryFormRepository: InquiryFormRepository) {

  /**
   * Each time range spans the market offering's duration in minutes. Recurring inquiries get days
   * built from timesPerDay, and all others get dates built from timesPerDate.
   */
  fun getPricingSummary(inquiryFormData: InquiryFormData): Single<ProviderPayout> {
    val marketOffering = inquiryFormData.marketOffering
    val duration = marketOffering.durationInMins

    var days: List<ServiceDayTime>? = null
    var dates: List<ServiceDateTime>? = null

    // Exactly one of service_days and service_dates is filled, and the other stays null in the
    // request body.
    when (inquiryFormData.timeFrame) {
      Inquiry.TimeFrame.RECURRING -> {
        days = buildDays(inquiryFormData.timesPerDay, duration)
      }
      else -> dates = buildDates(inquiryFormData.timesPerDate, duration)
    }

    val summaryBody = PricingSummaryBody(
            serviceTypeSlug = inquiryFormData.serviceType,
            pets = inquiryFormData.pets.map { it.url },
            timeFrame = inquiryFormData.timeFrame,
            dates = dates,
            days = days,
            marketOfferingSlug = inquiryFormData.marketOffering.slug
    )

    // A single unset time (hour == -1) on the first date is replaced with a range starting now
    val firstTimes = dates?.firstOrNull()?.times
    // With a duration of 30 and a current time of 14:05, the placeholder becomes 14:05 to 14:35.
    if (firstTimes != null && firstTimes.size == 1 && firstTimes[0].getHour() == -1) {
      val time = SimpleTime.now()
      (firstTimes as MutableList<SimpleTimeRange>)[0] = SimpleTimeRange(time, time.addMinutes(duration))
    }


    return inquiryFormRepository.getPricingSummary(summaryBody)
  }


  // ********************************************************************************************
  // Private methods
  // ********************************************************************************************

  /**
   *  Partition the timesPerDate to the API-expected format.
   */
  private fun buildDates(dateMap: ArrayListMultimap<ShortDate, SimpleTimeI>, duration: Int): List<ServiceDateTime> {
    // There is one entry per distinct date, in multimap key order. numUnits counts the
    // raw times before they become ranges, so three times on one date gives 3.
    return dateMap.keySet().map { date ->
      ServiceDateTime(
              date = date,
              times = SimpleTimeRange.fromSimpleTimeList(dateMap.get(date), duration),
              numUnits = dateMap.get(date).size
      )
    }
  }

  /**
   *  Partition timesPerDay to the API-expected format.
   */
  private fun buildDays(dateMap: ArrayListMultimap<Days, SimpleTimeI>, duration: Int): List<ServiceDayTime> {
    // This works like buildDates but is keyed by weekday. A weekday with two chosen times yields
    // numUnits 2.
    return dateMap.keySet().map { date ->
      ServiceDayTime(
              day = date,
              times = SimpleTimeRange.fromSimpleTimeList(dateMap.get(date), duration),
              numUnits = dateMap.get(date).size
      )
    }
  }

}
