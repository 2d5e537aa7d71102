package com.eltatra.android.requesteditor

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.eltatra.android.R
import com.eltatra.android.api.ServiceTypeFromSlug
import com.eltatra.android.api.ServiceTypeSlug
import com.eltatra.android.tracking.ExperimentClient
import com.eltatra.android.ui.stay.StayDataModel
import com.eltatra.api.LogManager
import com.eltatra.api.dates.NonRecurringSchedule
import com.eltatra.api.dates.RecurringSchedule
import com.eltatra.api.dates.RecurringStayDays
import com.eltatra.api.dates.ShortDate
import com.eltatra.api.dates.StayDates
import com.eltatra.api.models.Experiment
import com.eltatra.api.models.PersonSummary
import com.eltatra.api.models.Pet
import com.eltatra.api.models.PetType
import com.eltatra.api.models.Self
import com.eltatra.api.models.Service
import com.eltatra.api.models.WeekDaysWithNumUnits
import com.eltatra.api.rebook.RelationshipType
import com.eltatra.api.requesteditor.VerifiedPhoneData
import com.eltatra.api.responses.EnhancedAddOnsResponse
import io.reactivex.b0_2

open class RequestEditorViewModel(
    private val repository: RequestEditorRepository,
    private val context: Context,
    private val experimentClient: ExperimentClient
) : ViewModel() {
    lateinit var provider: PersonSummary
    lateinit var self: Self

    // state of the request being edited
    lateinit var stayDataModel: StayDataModel

    val showPhoneBlocks = MutableLiveData<BlockDisplayType>()
    val showScheduleBlocks = MutableLiveData<BlockInfo>()
    val showPetBlocks = MutableLiveData<BlockInfo>()
    val showPhoneSection = MutableLiveData<Boolean>()
    val showSimplifiedMessaging = MutableLiveData<Boolean>()
    val showMessageTextBlocks = MutableLiveData<BlockDisplayType>()
    val alertUserText = MutableLiveData<String>()
    val showScreen = MutableLiveData<Boolean>()

    // Blocks: shows the blocks that explain why the request can't be sent yet,
    // when the user tries to send the request without having filled in one of the required fields.
    // Only the first failing requirement sets the alert text.
    private fun displayBlocksForOnSend() {
        // edit mode validation: stop prices of 'zero' from being saved
        if (stayDataModel.mode == StayDataModel.Mode.EDIT &&
            getAddOnTotalPrice().amount.isZero) {

            alertUserText.value = context.getString(R.string.price_must_be_more_then_zero)
            // Returning here skips every other check, so no blocks are shown until the add-on
            // total is above zero.
            return
        }

        // schedule requirements
        val blocks = setScheduleBlocks()
        // The checks run in a fixed order, and each sets the alert only if no earlier one did. The
        // alert therefore follows the priority schedule, pets, message, phone verification, then
        // phone number, while every failing block is still shown.
        var haveAlert = false

        if (blocks.isNotEmpty()) {
            LogManager.Remote.send("requestEditor", "eventDescription", "Local schedule blocks", "first_block", blocks[0].message)
            showScheduleBlocks.value = BlockInfo(BlockDisplayType.HARD, blocks)
            alertUserText.value = blocks[0].message
            haveAlert = true
        }

        // pets are required
        if (stayDataModel.pets.isNullOrEmpty()) {
            LogManager.Remote.send("requestEditor", "eventDescription", "Local pet blocks")
            showPetBlocks.value = BlockInfo(BlockDisplayType.HARD)

            if (!haveAlert) {
                alertUserText.value = context.getString(R.string.form_pets_required)
                haveAlert = true
            }
        }

        // message is required
        if (stayDataModel.message.isNullOrEmpty() && (showSimplifiedMessaging.value != true)) {
            // This is reached only with simplified messaging off; with it on, an empty message is
            // accepted.
            LogManager.Remote.send("requestEditor", "eventDescription", "Local message blocks",
                "stayDataModel_message", stayDataModel.message,"showSimplifiedMessaging", showSimplifiedMessaging.value)
            showMessageTextBlocks.value = BlockDisplayType.HARD

            if (!haveAlert) {
                alertUserText.value = context.getString(R.string.form_message_required)
                haveAlert = true
            }
        }

        if (shouldAddOrVerifyPhone()) {
            showPhoneBlocks.value = BlockDisplayType.HARD

            if (!haveAlert) {
                alertUserText.value = context.getString(R.string.add_and_verify_phone_number)
                haveAlert = true
            }
        }

        // phone is required if enabled in showPhoneSection
        if (stayDataModel.phone.isNullOrEmpty() && showPhoneSection.value == true) {
            LogManager.Remote.send("requestEditor", "eventDescription", "Local phone blocks",
                "stayDataModel_phone", stayDataModel.phone, "showPhoneSection", showPhoneSection.value)
            // The verification check above may already have set this same block.
            showPhoneBlocks.value = BlockDisplayType.HARD

            if (!haveAlert) {
                alertUserText.value = context.getString(R.string.form_phone_required)
            }
        }
    }

    /**
     * If the current service type is not among the services, or offers no add-ons, every booking
     * add-on is dropped. A null bookingAddOns stays null.
     */
    private fun filterBookingAddOnsForCurrentService() {
        // Keep only the booking add-ons that the current service offers.
        stayDataModel.bookingAddOns = (stayDataModel.services?.firstOrNull { it.type == stayDataModel.serviceType }?.serviceAddOns ?: emptyList())
            .let { serviceAddOns -> stayDataModel.bookingAddOns?.filterTo(arrayListOf()) { bookingAddOn ->  serviceAddOns.any { it.slug == bookingAddOn.slug } } }
    }

    private fun firstPageLoad(addOns: EnhancedAddOnsResponse, requester: PersonSummary,
        serviceType: Service.Type?, startFromSearch: ShortDate?, endFromSearch: ShortDate?,
        days: List<String>?, selectedPets: List<Pet>?) {
        stayDataModel.enhancedAddOns = addOns.results

        // If no pets are selected yet, use selectedPets when set,
        // otherwise select all of the requester's pets.
        if (stayDataModel.pets.isNullOrEmpty()) {
            // Pets already chosen are kept; selectedPets only fills an empty selection.
            if (!selectedPets.isNullOrEmpty()) {
                stayDataModel.pets = selectedPets.toMutableList()
            } else {
                // add all pets
                stayDataModel.pets = requester.pets
                    // cats are left out for dog walking
                    .filterTo(arrayListOf()) { pet ->
                        !(serviceType?.let { ServiceTypeFromSlug.getServiceType(it) } == ServiceTypeSlug.DOG_WALKING &&
                            pet.pet_type == PetType.CAT)
                    }
                    .toMutableList()
            }
        }

        if (days.isNullOrEmpty()) {
            // no days of the week given: use the one-off dates, if any were passed in
            if (endFromSearch != null || startFromSearch != null) {
                // With only a start date, the stay ends on that same day and is marked as having
                // no end date. For example, a start on the 3rd with no end gives the 3rd to the
                // 3rd, with datesWithEndDate false.
                val tentativeEndDate = endFromSearch ?: startFromSearch
                val datesWithEndDate = endFromSearch != null
                stayDataModel.dates = StayDates(startFromSearch, tentativeEndDate, datesWithEndDate, 1)
                stayDataModel.stayDateTimes = NonRecurringSchedule.datesFromStayDates(stayDataModel.dates)
            }
        } else {
            // set recurring and recurring days
            stayDataModel.recurringStayDays = RecurringStayDays(startFromSearch, days.map { WeekDaysWithNumUnits(it, 1) })
            stayDataModel.stayDayTimes = RecurringSchedule.daysFromStayDays(stayDataModel.recurringStayDays)
            stayDataModel.showingRecurring = true
        }

        // Because of the short-circuit, the experiment is checked and reported only when the
        // provider is another person. Simplified messaging additionally requires NEW mode, so
        // editing never shows it.
        showSimplifiedMessaging.value =
            if (self.url != provider.url && "variant" == experimentClient.checkAndReport(Experiment.Definition.SIMPLIFIED_CONTACT_MESSAGING) &&
                    stayDataModel.mode == StayDataModel.Mode.NEW)
            true
        else
            false

        // postValue delivers on the main thread afterwards, so observers of showScreen see the
        // values set above already in place.
        showScreen.postValue(true)
    }

    private fun getCurrentPhone(verifiedPhoneData: ArrayList<VerifiedPhoneData>?): VerifiedPhoneData? {
        // The preference order is verified and default, then any verified, then any default, then
        // the first entry. A null or empty list gives null.
        return (verifiedPhoneData?.firstOrNull { it.isVerified() && it.isDefault() }
                ?: verifiedPhoneData?.firstOrNull { it.isVerified() }
                ?: verifiedPhoneData?.firstOrNull { it.isDefault() }
                ?: verifiedPhoneData?.firstOrNull())
    }

    private fun getEnhancedAddOns(): b0_2<EnhancedAddOnsResponse> {
        return repository.startGetEnhancedAddOns(provider.url)
    }

    private fun getFilteredServicesByPriorRelationships(provider: PersonSummary): List<Service> {
        val services = stayDataModel.services.orEmpty()

        return if (self.url == provider.url) {
            // we are always able to see our own services
            services
        } else {
            // filter the services based on the prior relationships
            val allRelationships =
                repository.getRelationshipHistory(RelationshipType.AS_REQUESTER)?.allLoaded.orEmpty()

            provider.getVisibleServices(services, allRelationships)
        }
    }

    // this method grabs the first error message it can find and returns it.
    private fun getFirstMessage(json: Any?): Any? {
        // Descends until it reaches a string primitive. Arrays contribute only their first
        // element.
        return when (json) {
            is JsonPrimitive -> {
                if (json.isString) {
                    json.asString
                } else {
                    // Numbers, booleans and other non-string primitives yield no message.
                    null
                }
            }
            is JsonArray -> {
                getFirstMessage(json[0])
            }
            is JsonObject -> {
                // "detail" wins over "error_description". Only when neither key is present does
                // the object's first key decide, so nested objects are followed along their first
                // entries.
                if (json.has("detail")) {
                    getFirstMessage(json["detail"])
                } else if (json.has("error_description")) {
                    getFirstMessage(json["error_description"])
                } else {
                    val keys = json.keySet()
                    getFirstMessage(json[keys.first()])
                }
            }
            else -> {
                null
            }
        }
    }

    private fun getOtherPerson(providerURI: String, requesterURI: String): b0_2<PersonSummary> {
        val otherPersonURI = if (self.url == providerURI) {
            // we are provider so other person is requester
            requesterURI
        } else {
            // we are requester so other person is provider
            providerURI
        }

        return repository.startGetPersonSummary(otherPersonURI)
    }
}
