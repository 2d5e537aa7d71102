package com.eltatra.android.requesteditor

import com.eltatra.android.RoverData
import com.eltatra.android.ui.relationships.RelationshipsDataClient
import com.eltatra.api.LogManager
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
import com.eltatra.api.models.RelationshipHistory
import com.eltatra.api.models.Self
import com.eltatra.api.models.Service
import com.eltatra.api.models.WeekDaysWithNumUnits
import com.eltatra.api.profile.UserClient
import com.eltatra.api.rebook.RelationshipType
import com.eltatra.api.requesteditor.PhoneVerificationClient
import com.eltatra.api.requesteditor.RequestEditorClient
import com.eltatra.api.requesteditor.VerifiedPhoneData
import com.eltatra.api.responses.EnhancedAddOnsResponse
import com.eltatra.api.responses.PagedResponse
import com.eltatra.api.urls.BaseUrl
import com.eltatra.api.urls.BaseUrlsClient
import io.reactivex.Maybe
import io.reactivex.Single
import javax.inject.Inject

class RequestEditorRepository @Inject constructor(private val client: RequestEditorClient,
                                                  private val roverData: RoverData,
                                                  private val relationshipsDataClient: RelationshipsDataClient,
                                                  private val phoneVerificationClient: PhoneVerificationClient,
                                                  private val userClient: UserClient,
                                                  private val baseUrlsClient: BaseUrlsClient,
                                                  private val log: LogManager.RemoteLoggerImpl) {

    /**
     * Creates a non-recurring conversation for the specified service, dates, pets and booking add-ons.
     */
    fun createConversationWithTime(apiKey: ApiKey,
                                   service: Service?,
                                   dateCollection: NonRecurringSchedule?,
                                   pets: List<Pet>?,
                                   phone: String?,
                                   smsNotifyOptOut: Boolean?,
                                   requester: Person?,
                                   message: String?,
                                   originalConversationUrl: String?,
                                   buttonRefToken: String?,
                                   bookingAddOns: List<BookingAddOn>): Single<Conversation> {
        // Passes straight through to the client. Unlike startGetConversation, the created
        // conversation is not stored in RoverData here.
        return client.startCreateConversationWithTime(apiKey, service, dateCollection, pets, phone, smsNotifyOptOut, requester, message, originalConversationUrl, buttonRefToken, bookingAddOns)
    }

    /**
     * Creates a recurring conversation for the specified service, recurring stay dates, pets and booking add-ons.
     */
    fun createRecurringConversationWithTime(apiKey: ApiKey,
                                            service: Service?,
                                            days: RecurringSchedule?,
                                            pets: List<Pet>?,
                                            phone: String?,
                                            smsOptOut: Boolean?,
                                            requester: Person?,
                                            message: String?,
                                            originalConversationUrl: String?,
                                            bookingAddOns: List<BookingAddOn>?): Single<RecurringConversation> {
        // Same pass-through; the recurring conversation is not stored in RoverData.
        return client.createRecurringConversationWithTime(apiKey, service, days, pets, phone, smsOptOut, requester, message, originalConversationUrl, bookingAddOns)
    }

    /**
     * Gets the current cached Self
     */
    fun getCachedSelf(): Self? {
        // Read from RoverData only and may be null; no request is made.
        return roverData.self
    }

    /**
     * Gets non-recurring conversation pricing for the given url, service, dates, pets, requester, and booking add-ons
     */
    fun getConversationPricing(conversationPricingUrl: String,
                               service: Service,
                               schedule: NonRecurringSchedule,
                               pets: List<Pet>,
                               requester: Person,
                               bookingAddOns: List<BookingAddOnInfo>): Single<PricingResponse> {
        return client.getConversationPricing(conversationPricingUrl, service, schedule, pets, requester, bookingAddOns)
    }

    /**
     * Retrieves phone information for the current user
     */
    fun getPhoneInformationForCurrentUser(): Single<PagedResponse<VerifiedPhoneData>> {
        return phoneVerificationClient.getPhoneInformation()
    }

    /**
     * Gets recurring conversation pricing for the given url, service, dates, pets, requester, and booking add-ons
     */
    fun getRecurringConversationPricing(recurringConversationPricingUrl: String,
                               service: Service,
                               schedule: RecurringSchedule,
                               pets: List<Pet>,
                               requester: Person,
                               bookingAddOns: List<BookingAddOnInfo>): Single<PricingResponse> {
        return client.getRecurringConversationPricing(recurringConversationPricingUrl, service, schedule, pets, requester, bookingAddOns)
    }

    /**
     * Gets the help center URL explaining recurring billing.
     */
    fun getRecurringHelpUrl(): Maybe<String> {
        // A Maybe: subscribers must handle completion with no URL as well as success.
        return baseUrlsClient.getBaseConstant(BaseUrl.Constants.HELP_CENTER_RECURRING_BILLING_HOW_TO_ACTION)
    }

    /**
     * Returns relationship history for user for given type.
     */
    fun getRelationshipHistory(type: RelationshipType): RelationshipHistory {
        // Returned synchronously rather than as a Single like most calls here.
        return relationshipsDataClient.getRelationshipHistory(type)
    }

    /**
     * Returns is New Customer
     */
    fun isNewCustomer(): Boolean {
        return roverData.serviceExperience.isNewCustomer
    }

    /**
     * Gets the contactability blocks for a conversation
     */
    fun startGetContactabilityBlocks(person: Person,
                                     serviceType: Service.Type?,
                                     pets: List<Pet>?,
                                     dates: StayDates?,
                                     days: RecurringStayDays?
    ): Single<ContactabilityBlockResponse> {

        // Validation failures come back as Single.error rather than being thrown, so they reach
        // the subscriber's error path. A missing service type is checked first.
        if (serviceType == null) {
            return Single.error(IllegalStateException("Service can not be null."))
        }
        // Dates and days are mutually exclusive. Both being null passes this check and is handed
        // to the client as is.
        if (dates != null && days != null) {
            return Single.error(IllegalStateException("Dates and days were both handed in. One must be null."))
        }
        // Fails on a null entry or an entry without a date. An empty dates list passes.
        if (dates != null && dates.dates.any { it?.date == null  }) {
            return Single.error(IllegalStateException("Provided dates are invalid (contains a null date)."))
        }

        return client.startGetContactabilityBlocks(person, serviceType, pets, dates, days)
    }

    /**
     * Gets a conversation given the conversation's [conversationUrl].
     *
     * This method inserts or updates the newly-fetched conversation into [RoverData]. It also provides a convenient
     * fallback: If it fails to retrieve the conversation from the server, it will fall back to the local
     * [RoverData.getConversation].
     */
    fun startGetConversation(conversationUrl: String) =
            client.startGetConversation(conversationUrl).map { roverData.storeConversation(it); it }!!.onErrorReturn { roverData.getConversation(conversationUrl) }!!

    /**
     * Gets a conversation switch given the switch's [switchUrl].
     *
     * This method inserts or updates the newly-fetched conversation into [RoverData].
     * Noted - Does not return local RoverData if it fails
     */
    fun startGetConversationSwitch(switchUrl: String) =
            client.startGetConversationSwitch(switchUrl).map{ roverData.storeConversation(it); it}!!

    /**
     * Gets the available Enhanced Add-Ons
     */
    fun startGetEnhancedAddOns(addOnUrl: String) = client.startGetEnhancedAddOns(addOnUrl)

    /**
     * Gets the PersonSummary at the given url
     */
    fun startGetPersonSummary(summaryUrl: String) = client.startGetPersonSummary(summaryUrl)

    /**
     * Gets [Self] from the Rover API
     *
     * This method inserts or updates the newly-fetched self into [RoverData].
     * In case of failure the error is logged and the local self from [RoverData] is returned.
     */
    fun startGetSelf() = userClient.startGetMe().map {
        // Stored before emitting, so anything reading RoverData from the subscriber's callback
        // sees the fresh self.
        roverData.storeSelf(it)
        it
    }!!.onErrorReturn {
        // On failure the error is logged under this key and the cached self is emitted instead. If
        // nothing is cached, RxJava 2 rejects the null and the Single still errors with a
        // NullPointerException.
        log.send("error_getting_me_from_loadList_NAvBarPetFragment", it)
        roverData.self
    }

    /**
     * Uploads a new profile photo for the owner
     *
     * First it uploads it as an image to the images endpoint, then it points the owner's profile_photo at it
     * Returns ImageInfo to be passed to the fragment/activity
     */
    fun startUploadOwnerProfilePhoto(owner: Person, imageUrl: String): Single<ImageInfo> {
        // Both URLs come from the owner passed in and are read once, when the call is built.
        val personImagesUrl = owner.urls.images
        val profilePhotoUrl = owner.urls.profile_photo

        // Order matters: the image is posted first and its returned url is then set as the profile
        // photo. If the post fails, the put and the cache update never run.
        return client.startPostPersonImage(personImagesUrl, imageUrl)
                .flatMap { imageInfo -> client.starPutPersonProfilePhoto(profilePhotoUrl, imageInfo.url) }
                .map { imageInfo ->
                    val person = roverData.self

                    // The photo is written to the cached self, not to owner. With no cached self
                    // nothing is stored, but the ImageInfo is still emitted.
                    if (person != null) {
                        person.profile_photo = imageInfo
                        roverData.storeSelf(person)
                    }

                    // Emits the ImageInfo from the profile photo put, not the one from the image
                    // post.
                    return@map imageInfo
                }
    }

    /**
     * Stores a [conversation] in [RoverData].
     */
    fun storeConversation(conversation: Conversation) {
        // Lets callers cache a conversation obtained elsewhere, such as from the create calls,
        // which do not store it themselves.
        roverData.storeConversation(conversation)
    }

    /**
     * Updates AddOns for a recurring conversation
     */
    fun updateRecurringStayAddOns(conversationUrl: String,
                                  startDate: ShortDate?,
                                  days: List<WeekDaysWithNumUnits>,
                                  bookingAddOns: List<BookingAddOnInfo>,
                                  request: BookingRequestInfo?,
                                  source: String): Single<RecurringConversation> {
        return client.updateRecurringStayAddOns(conversationUrl, startDate, days, bookingAddOns, request, source)
    }

    /**
     * Updates AddOns for the provided conversation.
     */
    fun updateStayAddOnsWithTimes(conversationUrl: String,
                                  startDate: ShortDate?,
                                  endDate: ShortDate?,
                                  dates: NonRecurringSchedule,
                                  bookingAddOns: List<BookingAddOnInfo>,
                                  request: BookingRequestInfo?): Single<Conversation> {
        // As with the recurring variant, the updated conversation is not written to RoverData
        // here.
        return client.updateStayAddOnsWithTimes(conversationUrl, startDate, endDate, dates, bookingAddOns, request)
    }
}
