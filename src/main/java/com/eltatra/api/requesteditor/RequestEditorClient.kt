/*
 * Builds the request bodies for a booking-conversation API and returns the API's `Single` results.
 * Callers can create one-time conversations (plain or with time ranges) and recurring ones, get
 * pricing, check contactability, update add-ons, and read or change a conversation, person summary
 * or person images. The create methods turn nullable domain objects into URL strings and date
 * fields and log a remote analytics event before delegating. The read methods first normalize the
 * URLs they are given. The injected `api` is the only state held, and no call depends on another
 * having run first.
 */
package com.eltatra.api.requesteditor

import com.eltatra.api.LogManager
import com.eltatra.api.Utils
import com.eltatra.api.dates.NonRecurringSchedule
import com.eltatra.api.dates.RecurringSchedule
import com.eltatra.api.dates.RecurringStayDays
import com.eltatra.api.dates.ShortDate
import com.eltatra.api.dates.StayDates
import com.eltatra.api.models.ApiKey
import com.eltatra.api.models.BookingAddOn
import com.eltatra.api.models.BookingAddOnInfo
import com.eltatra.api.models.BookingRequestInfo
import com.eltatra.api.models.ContactabilityBlockResponse
import com.eltatra.api.models.Conversation
import com.eltatra.api.models.ImageInfo
import com.eltatra.api.models.Person
import com.eltatra.api.models.PersonSummary
import com.eltatra.api.models.Pet
import com.eltatra.api.models.PricingResponse
import com.eltatra.api.models.RecurringConversation
import com.eltatra.api.models.Service
import com.eltatra.api.models.WeekDaysWithNumUnits
import com.eltatra.api.responses.EnhancedAddOnsResponse

import io.reactivex.Single

import java.net.URI

import javax.inject.Inject

/**
 * Every method delegates to the injected `api` and passes its `Single` straight back without
 * adding any operators.
 */
open class RequestEditorClient @Inject constructor(private val api: RequestEditorApi) {

    /**
     * Creates a one-time conversation from a `StayDates` collection. The `dates` list is always
     * sent, while start and end dates depend on the service type.
     */
    fun startCreateConversation(
        apiKey: ApiKey,
        service: Service?,
        dateCollection: StayDates?,
        pets: List<Pet>?,
        phone: String?,
        smsNotifyOptOut: Boolean?,
        requester: Person?,
        message: String?,
        originalConversationUrl: String?,
        buttonRefToken: String?,
        bookingAddOns: List<BookingAddOn>
    ): Single<Conversation> {

        // Start and end dates are only sent for services that don't support non-contiguous dates
        val enterpriseStartDate =
            if (service?.type?.supports_non_contiguous_dates == false) dateCollection?.startDate else null
        // The check is `== false`, not `!= true`, so a null service, type or flag counts like a
        // non-contiguous service. In that case both enterprise dates are null.
        val enterpriseEndDate =
            if (service?.type?.supports_non_contiguous_dates == false) dateCollection?.endDate else null

        // A missing token gives an empty map rather than null. For example, token "abc" becomes
        // {"button_referrer_token": "abc"}.
        val attributions = buttonRefToken?.let { mapOf("button_referrer_token" to it) } ?: emptyMap()
        // Inside the `apply` block below, `this.bookingAddOns` is the request's own property,
        // while this local holds the caller's list that is copied into it.
        val bookingAddOnRequests = bookingAddOns
        // The arguments are positional, so their order must match the constructor. The boolean
        // after `originalConversationUrl` is true exactly when that URL is non-null. A null `pets`
        // list becomes a null array, not an empty one.
        val request = NewConversationRequest(
            service?.url,
            requester?.url,
            apiKey.person,
            enterpriseStartDate,
            enterpriseEndDate,
            dateCollection?.dates,
            pets?.map { it.url }?.toTypedArray(),
            message,
            originalConversationUrl,
            originalConversationUrl != null,
            smsNotifyOptOut,
            attributions
        ).apply {
            // Phone and add-ons are set as properties after construction because they are not
            // constructor parameters.
            phoneNumber = phone
            this.bookingAddOns = bookingAddOnRequests
        }
        // The event is logged before the API call, so it is sent even if the request later fails.
        // Only service and requester fall back to "". A null dates list is serialized by Gson as
        // the string "null".
        LogManager.Remote.send(
            TAG,
            "eventDescription", "Create one-time conversation",
            "service", (service?.url ?: ""),
            "requester", (requester?.url ?: ""),
            ANALYTICS_START_DATE, enterpriseStartDate,
            ANALYTICS_END_DATE, enterpriseEndDate,
            ANALYTICS_ATTRIBUTIONS, attributions,
            ANALYTICS_DATES, Utils.getGson().toJson((dateCollection?.dates)),
            ANALYTICS_PETS, pets?.map { it.url },
            ANALYTICS_MESSAGE, message,
            ANALYTICS_ORIGINAL_CONVERSATION_URL, originalConversationUrl,
            ANALYTICS_SMS_OPT_OUT, smsNotifyOptOut,
            ANALYTICS_PHONE_NUMBER, phone,
            ANALYTICS_BOOKING_ADD_ONS, bookingAddOns
        )
        // Returns the API's `Single` unchanged, so errors reach the subscriber.
        return api.createNewConversation(request)
    }

    /**
     * Same flow as `startCreateConversation`, but it takes a `NonRecurringSchedule`, sends its
     * `timeRanges`, logs under different keys and calls the timed endpoint.
     */
    fun startCreateConversationWithTime(
        apiKey: ApiKey,
        service: Service?,
        dateCollection: NonRecurringSchedule?,
        pets: List<Pet>?,
        phone: String?,
        smsNotifyOptOut: Boolean?,
        requester: Person?,
        message: String?,
        originalConversationUrl: String?,
        buttonRefToken: String?,
        bookingAddOns: List<BookingAddOn>
    ): Single<Conversation> {

        // Start and end dates are only sent for services that don't support non-contiguous dates
        val enterpriseStartDate =
            if (service?.type?.supports_non_contiguous_dates == false) dateCollection?.startDate else null
        val enterpriseEndDate =
            if (service?.type?.supports_non_contiguous_dates == false) dateCollection?.endDate else null

        val attributions = buttonRefToken?.let { mapOf("button_referrer_token" to it) } ?: emptyMap()
        val bookingAddOnRequests = bookingAddOns
        // `timeRanges` follows `dates` in this constructor. This is the only positional difference
        // from the plain request.
        val request = NewConversationRequestWithTime(
            service?.url,
            requester?.url,
            apiKey.person,
            enterpriseStartDate,
            enterpriseEndDate,
            dateCollection?.dates,
            dateCollection?.timeRanges,
            pets?.map { it.url }?.toTypedArray(),
            message,
            originalConversationUrl,
            originalConversationUrl != null,
            smsNotifyOptOut,
            attributions
        ).apply {
            phoneNumber = phone
            this.bookingAddOns = bookingAddOnRequests
        }
        // Dates are logged under "datesWithTimes", and time ranges are logged as the raw object
        // rather than as Gson JSON.
        LogManager.Remote.send(
            TAG,
            "eventDescription", "Create one-time conversation with time",
            "service", (service?.url ?: ""),
            "requester", (requester?.url ?: ""),
            ANALYTICS_START_DATE, enterpriseStartDate,
            ANALYTICS_END_DATE, enterpriseEndDate,
            ANALYTICS_ATTRIBUTIONS, attributions,
            ANALYTICS_DATES_WITH_TIMES, Utils.getGson().toJson((dateCollection?.dates)),
            ANALYTICS_TIME_RANGES, dateCollection?.timeRanges,
            ANALYTICS_PETS, pets?.map { it.url },
            ANALYTICS_MESSAGE, message,
            ANALYTICS_ORIGINAL_CONVERSATION_URL, originalConversationUrl,
            ANALYTICS_SMS_OPT_OUT, smsNotifyOptOut,
            ANALYTICS_PHONE_NUMBER, phone,
            ANALYTICS_BOOKING_ADD_ONS, bookingAddOns
        )
        return api.createNewConversationWithTime(request)
    }

    /**
     * Wraps the image-info URL in a request body and sends it to the given profile-photo URL.
     */
    fun starPutPersonProfilePhoto(
        personProfilePhotoUrl: String,
        imageInfoUrl: String
    ): Single<ImageInfo> {
        return api.putPersonProfilePhoto(personProfilePhotoUrl, PersonProfilePhotoRequestBody(imageInfoUrl))
    }

    /**
     * Normalizes the URL to end in "summary/". For example, ".../people/5" becomes ".../people/5/"
     * and then ".../people/5/summary/". The input ".../summary" only gains the slash.
     */
    fun startGetPersonSummary(summaryUrl: String): Single<PersonSummary> {
        // The slash is added first so that the `endsWith("summary/")` test below also matches
        // input that lacks it.
        val url = if (!summaryUrl.endsWith("/")) {
            // url does not have a trailing slash
            "$summaryUrl/"
        } else {
            summaryUrl
        }

        val summaryUrlWithSlash = if (!url.endsWith("summary/")) {
            "${url}summary/"
        } else {
            url
        }

        return api.getPersonSummary(summaryUrlWithSlash)
    }

    fun startGetConversation(conversationUrl: String): Single<Conversation> {
        // If the url already has a query, we have to append to it instead of starting a query
        val queryStart = if (URI(conversationUrl).query != null) "&" else "?"
        // Exclude messages and events from the response
        val fullQueryUrl = "${conversationUrl}${queryStart}exclude-messages=1&exclude-events=1"
        return api.getConversation(fullQueryUrl)
    }

    /**
     * Passes the switch URL through without normalizing it.
     */
    fun startGetConversationSwitch(switchUrl: String): Single<Conversation> {
        return api.startGetConversationSwitch(switchUrl)
    }

    /**
     * When both are given, `dates` wins over `days`. With neither, the request carries only the
     * pet URLs, which may be null.
     */
    fun startGetContactabilityBlocks(
        person: Person,
        serviceType: Service.Type,
        pets: List<Pet>?,
        dates: StayDates?,
        days: RecurringStayDays?
    ): Single<ContactabilityBlockResponse> {
        var request = ContactabilityRequest(pets?.map { it.url })

        if (dates != null) {
            request.setDates(serviceType, dates)
        } else if (days != null) {
            request.setDays(days)
        }

        // The concatenation inserts no slash before "services/", so `person.url` must already end
        // in one. For example, ".../people/5/" gives
        // ".../people/5/services/<slug>/contactability/".
        return api.getContactabilityBlocks(person.url + "services/" + serviceType.slug + "/contactability/", request)
    }

    /**
     * `contains` is checked anywhere in the string, not as a suffix. The suffix is appended
     * directly, so `addOnUrl` must end in a slash.
     */
    fun startGetEnhancedAddOns(
        addOnUrl: String
    ): Single<EnhancedAddOnsResponse> {
        // the add ons url may lack this part, so we check just to be sure.
        val queryUrl = if (!addOnUrl.contains("enhanced-add-ons/")) {
            "${addOnUrl}enhanced-add-ons/"
        } else addOnUrl

        return api.getEnhancedAddOns(
            queryUrl
        )
    }

    /**
     * Wraps the image URL in a body and posts it to the person's images URL.
     */
    fun startPostPersonImage(
        personImagesUrl: String,
        imageUrl: String
    ): Single<ImageInfo> {
        return api.postPersonImage(personImagesUrl, PersonImageRequestBody(imageUrl))
    }

    /**
     * `startDate` and `endDate` come from the caller rather than from `dates`. The body takes the
     * schedule's `dates` third and its `timeRanges` last.
     */
    fun updateStayAddOnsWithTimes(
        conversationUrl: String,
        startDate: ShortDate?,
        endDate: ShortDate?,
        dates: NonRecurringSchedule,
        bookingAddOns: List<BookingAddOnInfo>,
        request: BookingRequestInfo?
    ): Single<Conversation> {
        return api.updateStayAddOnsWithTimes(
            conversationUrl,
            UpdateBookingAddOnsWithTimesRequestBody(
                startDate,
                endDate,
                dates.dates,
                bookingAddOns,
                request,
                dates.timeRanges
            )
        )
    }

    /**
     * Sends the recurring start date, the weekday unit counts, the add-ons, the optional booking
     * request and the `source` string in one body.
     */
    fun updateRecurringStayAddOns(
        conversationUrl: String,
        startDate: ShortDate?,
        days: List<WeekDaysWithNumUnits>,
        bookingAddOns: List<BookingAddOnInfo>,
        request: BookingRequestInfo?,
        source: String
    ): Single<RecurringConversation> {
        return api.updateRecurringStayAddOns(
            conversationUrl,
            UpdateRecurringBookingAddOnsRequestBody(
                startDate,
                days,
                bookingAddOns,
                request,
                source
            )
        )
    }

    /**
     * Unlike the one-time creates, this sends no attributions, accepts a nullable add-on list and
     * inverts the SMS flag.
     */
    fun createRecurringConversationWithTime(
        apiKey: ApiKey,
        service: Service?,
        days: RecurringSchedule?,
        pets: List<Pet>?,
        phone: String?,
        smsOptOut: Boolean?,
        requester: Person?,
        message: String?,
        originalConversationUrl: String?,
        bookingAddOns: List<BookingAddOn>?
    ): Single<RecurringConversation> {
        // `smsOptOut?.not()` maps true to false and false to true, and keeps null as null. Pets go
        // as a list, not an array.
        val request = RecurringConversationRequestWithTime(
            service?.url,
            requester?.url,
            apiKey.person,
            days?.startDate,
            days?.days,
            pets?.map { it.url },
            message,
            originalConversationUrl,
            originalConversationUrl != null,
            smsOptOut?.not()
        ).apply {
            phoneNumber = phone
            this.bookingAddOns = bookingAddOns
        }
        // The inverted SMS value is logged under the "smsOptOut" key, so the logged value is the
        // opposite of the argument.
        LogManager.Remote.send(
            TAG,
            "eventDescription", "Create recurring conversation with time",
            "service", (service?.url ?: ""),
            "requester", (requester?.url ?: ""),
            ANALYTICS_START_DATE, (days?.startDate),
            ANALYTICS_DAYS_WITH_TIMES, Utils.getGson().toJson(days?.days),
            ANALYTICS_PETS, pets?.map { it.url },
            ANALYTICS_MESSAGE, message,
            ANALYTICS_ORIGINAL_CONVERSATION_URL, originalConversationUrl,
            ANALYTICS_SMS_OPT_OUT, smsOptOut?.not(),
            ANALYTICS_PHONE_NUMBER, phone,
            ANALYTICS_BOOKING_ADD_ONS, bookingAddOns
        )
        // Uses the recurring-with-time endpoint, and its `Single` carries a
        // `RecurringConversation`.
        return api.createRecurringRelationshipWithTime(request)
    }

    /**
     * All inputs are non-null. Start and end dates are always sent here, whatever the service
     * type, unlike in `startCreateConversation`.
     */
    fun getConversationPricing(
        conversationPricingUrl: String,
        service: Service,
        schedule: NonRecurringSchedule,
        pets: List<Pet>,
        requester: Person,
        bookingAddOns: List<BookingAddOnInfo>
    ): Single<PricingResponse> {
        val requestBody = ConversationPricingRequestBody(
            service.url,
            schedule.startDate,
            schedule.endDate,
            schedule.dates,
            schedule.timeRanges,
            pets.map { it.url },
            requester.url,
            bookingAddOns
        )
        return api.getConversationPricing(conversationPricingUrl, requestBody)
    }

    /**
     * Mirrors `getConversationPricing` for recurring schedules. It sends the start date and the
     * weekday list, with no end date or time ranges.
     */
    fun getRecurringConversationPricing(
        recurringConversationPricingUrl: String,
        service: Service,
        schedule: RecurringSchedule,
        pets: List<Pet>,
        requester: Person,
        bookingAddOns: List<BookingAddOnInfo>
    ): Single<PricingResponse> {
        val requestBody = RecurringConversationPricingRequestBody(
            service.url,
            schedule.startDate,
            schedule.days,
            pets.map { it.url },
            requester.url,
            bookingAddOns
        )
        return api.getRecurringConversationPricing(
            recurringConversationPricingUrl,
            requestBody
        )
    }

    companion object {
        /**
         * Passed as the first argument of every `LogManager.Remote.send` call in this class.
         */
        private const val TAG = "requestEditor"

        // Analytics keys
        private const val ANALYTICS_START_DATE = "start_date"
        private const val ANALYTICS_END_DATE = "end_date"
        private const val ANALYTICS_DATES = "dates"
        private const val ANALYTICS_TIME_RANGES = "time_ranges"
        /**
         * "datesWithTimes" is used only by the timed one-time create, and "dates" only by the
         * plain one. "daysWithTimes" belongs to the recurring create.
         */
        private const val ANALYTICS_DATES_WITH_TIMES = "datesWithTimes"
        private const val ANALYTICS_DAYS_WITH_TIMES = "daysWithTimes"
        private const val ANALYTICS_PETS = "pets"
        private const val ANALYTICS_MESSAGE = "message"
        private const val ANALYTICS_ATTRIBUTIONS = "attributions"
        private const val ANALYTICS_ORIGINAL_CONVERSATION_URL = "originalConversationUrl"
        private const val ANALYTICS_SMS_OPT_OUT = "smsOptOut"
        private const val ANALYTICS_PHONE_NUMBER = "phoneNumber"
        private const val ANALYTICS_BOOKING_ADD_ONS = "bookingAddOns"
    }
}
