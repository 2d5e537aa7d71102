package com.eltatra.android.ui.stay

import android.os.Parcel
import android.os.Parcelable

import com.eltatra.api.dates.NonRecurringSchedule
import com.eltatra.api.dates.RecurringSchedule
import com.eltatra.api.dates.RecurringStayDays
import com.eltatra.api.dates.ShortDate
import com.eltatra.api.dates.StayDates
import com.eltatra.api.models.BookingAddOn
import com.eltatra.api.models.BookingAddOnInfo
import com.eltatra.api.models.Conversation
import com.eltatra.api.models.ConversationStatus
import com.eltatra.api.models.EnhancedAddOn
import com.eltatra.api.models.Person
import com.eltatra.api.models.Pet
import com.eltatra.api.models.Service

/**
 * Booking form state. It is parcelled by hand through Creator, so every constructor must also
 * leave it in a state that can be written out.
 */
data class StayDataModel(
    var serviceType: Service.Type? = Service.Type.AT_SITTERS,
    var services: MutableList<Service>? = mutableListOf(),
    var enhancedAddOns: List<EnhancedAddOn>? = emptyList(),
    var dates: StayDates? = null,
    var recurringStayDays: RecurringStayDays? = null,
    var phone: String? = null,
    var address: String? = null,
    var pets: MutableList<Pet>? = mutableListOf(),
    var allPets: MutableList<Pet>? = mutableListOf(),
    var message: String? = null,
    var default_message: String? = null,
    var provider: Person?,
    var requester: Person? = null,
    var original_conversation: String? = null,
    var isShowingRecurring: Boolean = false,
    var selectedPetNames: String? = null,
    var bookingAddOns: List<BookingAddOn>? = emptyList(),
    var serviceId: String? = null,
    var conversationId: String? = null,
    var isOriginallyRecurring: Boolean = false,
    var mode: Mode = Mode.NEW,
    val conversationStatus: ConversationStatus? = null,
    val extendingExisting: Boolean = false,
    var smsOptOut: Boolean? = null,
    var stayDateTimes: NonRecurringSchedule? = null,
    var stayDayTimes: RecurringSchedule? = null
) : Parcelable {

    /**
     * Constructor used to create a booking from scratch. Should set defaults.
     */
    constructor(
        selectedType: Service.Type?,
        services: MutableList<Service>?,
        enhancedAddOns: List<EnhancedAddOn>?,
        dates: StayDates?,
        smsOptOut: Boolean?,
        pets: MutableList<Pet>?,
        allPets: MutableList<Pet>?,
        provider: Person?,
        requester: Person?
    ) : this(
        serviceType = selectedType,
        services = services,
        enhancedAddOns = enhancedAddOns,
        dates = dates,
        pets = pets,
        allPets = allPets,
        provider = provider,
        requester = requester,
        isShowingRecurring = selectedType?.supports_recurring_billing ?: false,
        isOriginallyRecurring = selectedType?.supports_recurring_billing ?: false,
        smsOptOut = smsOptOut,
        stayDateTimes = NonRecurringSchedule.datesFromStayDates(dates)
    )

    /**
     * Constructor used to hold a new booking
     * @param provider the sitter who will be the recipient of the booking
     */
    constructor(provider: Person?, requester: Person?) : this(
        serviceType = Service.Type.AT_SITTERS,
        dates = StayDates(),
        provider = provider,
        requester = requester,
        stayDateTimes = NonRecurringSchedule()
    )

    /**
     * Rebuilds the form from an existing conversation. recurringStayDays falls back to an empty
     * instance, and isOriginallyRecurring is true only when the conversation had non-empty
     * recurring days. isShowingRecurring stays false.
     */
    constructor(
        conversation: Conversation
    ) : this(
        serviceType = conversation.service_type,
        dates = StayDates(conversation),
        recurringStayDays = conversation.recurringStayDays ?: RecurringStayDays(),
        pets = conversation.pets,
        provider = conversation.provider,
        requester = conversation.requester,
        bookingAddOns = conversation.bookingAddOns,
        serviceId = conversation.service_url,
        conversationId = conversation.url,
        isOriginallyRecurring = conversation.recurringStayDays?.isEmpty == false,
        conversationStatus = conversation.status,
        stayDateTimes = NonRecurringSchedule(conversation),
        stayDayTimes = RecurringSchedule(conversation)
    )

    /**
     * Constructor used to hold extend booking
     * @param provider the sitter who will be the recipient of the booking
     * @param type The type of stay the user is intending to extend, if provided
     * @param start start date, presumed for extend booking
     * @param end end date, presumed for extend booking
     */
    constructor(
        provider: Person?,
        type: Service.Type?,
        start: ShortDate?,
        end: ShortDate?
    ) : this(
        serviceType = type ?: Service.Type.AT_SITTERS,
        dates = StayDates(start, end, type != null && !type.getIsEndDateExclusive(), 1),
        provider = provider,
        stayDateTimes = NonRecurringSchedule(startDate = start, endDate = end)
    )

    /**
     * This also runs for the parcel and conversation constructors, so extended care is inactive
     * after every restore. It changes the add-on objects themselves, so any other holder of the
     * same instances sees them inactive too.
     */
    init {
        // Extended care is never carried over as an active add-on
        bookingAddOns?.forEach {
            if (it.slug == "extended-care") {
                it.active = false
            }
        }
    }

    /**
     * Get a list of the booking add ons indicating that they were requested by the client
     * @return a list of booking add ons where active == true
     */
    val activeBookingAddOns: List<BookingAddOn>
        get() = bookingAddOns?.filter {
            // Alternative-rate add-ons count only when tied to a pet; ordinary active add-ons
            // count regardless of pet.
            it.isActive && (!it.is_alternative_rate || it.pet != null)
        } ?: emptyList()

    /**
     * Get the total number of units (days for non-recurring, visits for recurring) of booking
     * @return the total number of units (days for non-recurring, visits for recurring)
     */
    private val numUnits: Int
        get() = if (isShowingRecurring) numUnitsForRecurring else numUnitsForNonRecurring

    /**
     * Get the number of days for non-recurring service
     * @return the number of days between the scheduled dates (at least one) for end-date-exclusive services,
     * otherwise the total number of units of the stay dates
     */
    private val numUnitsForNonRecurring: Int
        get() {
            // Copied to a local because serviceType is a mutable property and cannot be
            // smart-cast.
            val type = serviceType
            // End-date-exclusive services count the days between the schedule's start and end. A
            // missing start date, or a gap of zero or less, still counts as one unit, so a
            // same-day booking is one day.
            return if (type != null && type.is_end_date_exclusive) {
                val startDate = stayDateTimes?.startDate
                val numDays = if (startDate != null) startDate.daysApart(stayDateTimes?.endDate) else 1
                if (numDays > 0) numDays else 1
            } else {
                // With no dates, the unit count of an empty StayDates is used, so the result is
                // never null.
                dates?.totalNumUnits ?: StayDates().totalNumUnits
            }
        }

    /**
     * Get the number of visits (or days) for a recurring service
     * @return the total number of units of the recurringStayDays, or of empty recurring stay days if undefined
     */
    private val numUnitsForRecurring: Int
        get() = (recurringStayDays ?: RecurringStayDays()).totalNumUnits

    /**
     * Helper function for fetching the end and start day
     * @param isStartDate fetch the start date if true, otherwise get the end date
     * @return a ShortDate representing the desired date
     */
    private fun getStayDate(isStartDate: Boolean): ShortDate? {
        // Null when dates is null.
        return dates?.let {
            if (isStartDate) {
                it.startDate
            } else {
                it.endDate
            }
        }
    }

    /**
     * Helper function to add a Pet to the pets array
     * @param newPet Singular pet instance to be added
     */
    fun addSelectedPet(newPet: Pet) {
        // Does nothing when pets is null.
        pets?.add(newPet)
    }

    /**
     * Adds a service to the services list
     * @param service the Service to add
     */
    fun addService(service: Service) {
        // Does nothing when services is null.
        services?.add(service)
    }

    val activeBookingAddOnInfos: List<BookingAddOnInfo>
        get() {
            val addOnInfos = BookingAddOnInfo.convertList(activeBookingAddOns)
            // Read once because numUnits is computed again on every access.
            val numUnits = numUnits
            val processed: MutableList<BookingAddOnInfo>? =
                addOnInfos?.let { BookingAddOnInfo.filterAndNormalize(it, numUnits) }
            // A null from conversion or normalization becomes an empty list, so callers never see
            // null.
            return processed ?: emptyList()
        }

    /**
     * Returns null when pets is null, otherwise a new list holding only the active pets.
     */
    fun getActivePets(): List<Pet>? {
        return pets?.filter {
            it.active
        }?.toMutableList()
    }

    /**
     * Return the start date of the first day
     * @return ShortDate object giving the first day of the service duration
     */
    val startDate: ShortDate?
        get() = recurringStayDays?.startDate

    /**
     * Return the end date
     * @return the end date of the stay dates
     */
    val stayEndDate: ShortDate?
        get() = getStayDate(false)

    /**
     * Return the start date
     * @return the start date of the stay dates
     */
    val stayStartDate: ShortDate?
        get() = getStayDate(true)

    /**
     * @return Boolean whether the contiguous dates of the schedule are complete
     */
    fun hasCompleteContiguousDates(): Boolean {
        return stayDateTimes?.isContigDatesComplete()?:false
    }

    /**
     * Return whether the contiguous dates are complete while their times are not
     *
     * @param isContigTimesMandatory Whether or not the service type always used times
     * @return TRUE - when the dates are complete but the times are incomplete
     */
    fun hasCompleteContiguousDatesIncompleteTimes(isContigTimesMandatory: Boolean): Boolean {
        // False when there is no schedule, and also when the dates are not yet complete.
        return stayDateTimes?.isContigDatesComplete() == true
                && stayDateTimes != null
                && !stayDateTimes!!.isContigTimesComplete(isContigTimesMandatory)
    }

    /**
     * @return whether the non-contiguous dates of the schedule are complete
     */
    fun hasCompleteNonContiguousDates(): Boolean {
        return stayDateTimes?.isNonContigComplete() ?: false
    }

    /**
     * @return whether recurring days are selected and a start date is set
     */
    fun hasCompleteRecurringStayDays(): Boolean {
        // Needs both selected days and a start date, whereas hasRecurringStayDays accepts either
        // one.
        return recurringStayDays != null && recurringStayDays!!.days != null
                && !recurringStayDays!!.days.isEmpty() && recurringStayDays!!.startDate != null
    }

    /**
     * @return whether the recurring schedule has ordered flexible times
     */
    fun hasOrderedDropOffAndPickUpTimesForRecurringIfNeeded(): Boolean {
        return stayDayTimes?.hasOrderedFlexibleTimes() ?: false
    }

    /**
     * with non-recurring days,
     * - contiguous stays spanning more than one day always pass
     * - single day contiguous stays need ordered pick up and drop off
     * - non-contiguous stays need ordered flexible times
     *
     * @return TRUE if good
     */

    fun hasOrderedDropOffAndPickUpTimesIfNeeded(): Boolean {
        // With no schedule at all, a contiguous stay passes neither check and the method returns
        // false.
        if (isContig) {
            if (stayDateTimes?.isSingleDay() ==false) {
                return true
            } else if(stayDateTimes?.hasOrderedPickUpAndDropOff() ==true) {
                return true
            }
        }
        if (!isContig) {
            return stayDateTimes?.hasOrderedFlexibleTimes() == true
        }
        return false
    }

    /**
     * Sets the Java getter name to hasRecurringStayDays instead of getHasRecurringStayDays.
     */
    @get:JvmName("hasRecurringStayDays")
    val hasRecurringStayDays: Boolean
        get() = recurringStayDays != null && recurringStayDays!!.days != null &&
                (!recurringStayDays!!.days.isEmpty() || recurringStayDays!!.startDate != null)

    /**
     * A null service type counts as contiguous.
     */
    val isContig: Boolean
        get() = !(serviceType?.supports_non_contiguous_dates ?: false)

    fun isExtendingExisting(): Boolean? {
        return extendingExisting
    }

    fun getOriginalConversation(): String? {
        return original_conversation
    }

    /**
     * Fields are written in exactly the order Creator reads them back, and nothing labels them, so
     * adding, removing or reordering a field here must be mirrored in createFromParcel or every
     * later field is read misaligned.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) =
        with(parcel) {
            writeSerializable(serviceType)
            val currentServices = services
            // Nullable lists are written as a presence flag, then a size, then the elements, so
            // that null and empty survive the round trip as different values.
            if (currentServices != null) {
                writeInt(1)
                writeInt(currentServices.size)
                for (service in currentServices) {
                    writeSerializable(service)
                }
            } else {
                writeInt(0)
            }
            val currentEnhancedAddOns = enhancedAddOns
            if (currentEnhancedAddOns != null) {
                writeInt(1)
                writeInt(currentEnhancedAddOns.size)
                for (enhancedAddOn in currentEnhancedAddOns) {
                    writeSerializable(enhancedAddOn)
                }
            } else {
                writeInt(0)
            }
            writeSerializable(dates)
            writeSerializable(recurringStayDays)
            writeString(phone)
            writeString(address)
            val currentPets = pets
            if (currentPets != null) {
                writeInt(1)
                writeInt(currentPets.size)
                for (pet in currentPets) {
                    writeSerializable(pet)
                }
            } else {
                writeInt(0)
            }
            val currentAllPets = allPets
            if (currentAllPets != null) {
                writeInt(1)
                writeInt(currentAllPets.size)
                for (pet in currentAllPets) {
                    writeSerializable(pet)
                }
            } else {
                writeInt(0)
            }
            writeString(message)
            writeString(default_message)
            writeSerializable(provider)
            writeSerializable(requester)
            writeString(original_conversation)
            writeInt(if (isShowingRecurring) 1 else 0)
            writeString(selectedPetNames)
            val currentBookingAddOns = bookingAddOns
            if (currentBookingAddOns != null) {
                writeInt(1)
                writeInt(currentBookingAddOns.size)
                for (bookingAddOn in currentBookingAddOns) {
                    writeSerializable(bookingAddOn)
                }
            } else {
                writeInt(0)
            }
            writeString(serviceId)
            writeString(conversationId)
            writeInt(if (isOriginallyRecurring) 1 else 0)
            // The enum is stored by name and restored with valueOf, so renaming a Mode constant
            // makes previously saved state throw on restore.
            writeString(mode.name)
            val currentConversationStatus = conversationStatus
            // The status gets its own presence flag because valueOf cannot take a missing name.
            if (currentConversationStatus != null) {
                writeInt(1)
                writeString(currentConversationStatus.name)
            } else {
                writeInt(0)
            }
            writeInt(if (extendingExisting) 1 else 0)
            // smsOptOut has three states: a flag of 0 means null, otherwise a second int holds
            // true or false.
            if (smsOptOut != null) {
                writeInt(1)
                writeInt(if (smsOptOut!!) 1 else 0)
            } else {
                writeInt(0)
            }
            writeSerializable(stayDateTimes)
            writeSerializable(stayDayTimes)
        }

    /**
     * No file descriptors are written, so there are no special contents to report.
     */
    override fun describeContents(): Int = 0

    enum class Mode {
        NEW,
        EDIT
    }

    /**
     * The inverse of writeToParcel. Every read must match the write order field for field.
     */
    class Creator : Parcelable.Creator<StayDataModel> {
        override fun createFromParcel(parcel: Parcel) =
            with(parcel) {
                StayDataModel(
                    serviceType = readSerializable() as Service.Type?,
                    services = if (readInt() != 0)
                        MutableList(readInt()) { _ ->
                            readSerializable() as Service
                        }
                    else
                        null,
                    enhancedAddOns = if (readInt() != 0)
                        List(readInt()) { _ ->
                            readSerializable() as EnhancedAddOn
                        }
                    else
                        null,
                    dates = readSerializable() as StayDates?,
                    recurringStayDays = readSerializable() as RecurringStayDays?,
                    phone = readString(),
                    address = readString(),
                    pets = if (readInt() != 0)
                        MutableList(readInt()) { _ ->
                            readSerializable() as Pet
                        }
                    else
                        null,
                    allPets = if (readInt() != 0)
                        MutableList(readInt()) { _ ->
                            readSerializable() as Pet
                        }
                    else
                        null,
                    message = readString(),
                    default_message = readString(),
                    provider = readSerializable() as Person?,
                    requester = readSerializable() as Person?,
                    original_conversation = readString(),
                    isShowingRecurring = readInt() != 0,
                    selectedPetNames = readString(),
                    bookingAddOns = if (readInt() != 0)
                        List(readInt()) { _ ->
                            readSerializable() as BookingAddOn
                        }
                    else
                        null,
                    serviceId = readString(),
                    conversationId = readString(),
                    isOriginallyRecurring = readInt() != 0,
                    mode = Mode.valueOf(readString()!!),
                    conversationStatus =
                    if (readInt() != 0)
                        ConversationStatus.valueOf(readString()!!)
                    else
                        null,
                    extendingExisting = readInt() != 0,
                    smsOptOut = if (readInt() != 0) readInt() != 0 else null,
                    stayDateTimes = readSerializable() as NonRecurringSchedule?,
                    stayDayTimes = readSerializable() as RecurringSchedule?
                )
            }

        override fun newArray(size: Int): Array<StayDataModel?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Android Parcelable
         * machinery looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<StayDataModel> = Creator()
    }
}
