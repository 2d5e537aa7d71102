package com.eltatra.android.requesteditor

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.eltatra.android.tracking.ExperimentClient
import com.eltatra.android.ui.stay.StayDataModel
import com.eltatra.android.utils.RoverCurrencyUtils
import com.eltatra.api.dates.RecurringSchedule
import com.eltatra.api.dates.RecurringStayDays
import com.eltatra.api.models.AddOn
import com.eltatra.api.models.AddOnFrequency
import com.eltatra.api.models.ApiKey
import com.eltatra.api.models.Experiment
import com.eltatra.api.models.PersonSummary
import com.eltatra.api.models.Price
import com.eltatra.api.models.PriceObject
import com.eltatra.api.models.Self
import com.eltatra.api.models.Service
import javax.inject.Provider

// Private setup steps that fill the schedule, services, toolbar, add-ons, address, direct booking
// and message state. Helpers used here and declared elsewhere in this class:
//   private fun getFilteredServicesByPriorRelationships(provider: PersonSummary): List<Service>
//   private fun updateSchedulePresentation(serviceType: Service.Type)
//   fun calculateMessageText(): String?
open class RequestEditorViewModel(
    private val context: Context,
    private val apiKey: Provider<ApiKey>,
    private val experimentClient: ExperimentClient
) : ViewModel() {

    lateinit var self: Self
    lateinit var stayDataModel: StayDataModel

    private val activityAction = MutableLiveData<ActivityAction>()
    private val serviceTypeData = MutableLiveData<ServiceSpinnerState>()
    private val scheduleTitle = MutableLiveData<String>()
    private val showAddressSection = MutableLiveData<Boolean>()
    private val showOwnerProfilePhoto = MutableLiveData<Boolean>()
    private val showSimplifiedMessaging = MutableLiveData<Boolean>()
    private val messageState = MutableLiveData<MessageSectionState>()
    private val toolbarTitle = MutableLiveData<String>()
    private val showAddOns = MutableLiveData<AddOnDisplayInfo>()
    private val showDirectBooking = MutableLiveData<Boolean>()
    private val bottomText = MutableLiveData<String>()
    private var isOwner: Boolean = false

    private fun setUpSchedule(provider: PersonSummary) {
        val mode = StayDataModel.Mode.EDIT
        // The subject and branch are swapped: the edit title is used only when stayDataModel.mode
        // equals EDIT, and every other mode gets the plain schedule title.
        scheduleTitle.value = when (mode) {
            stayDataModel.mode -> context.getString(com.eltatra.android.R.string.edit_schedule)
            else -> context.getString(com.eltatra.android.R.string.schedule)
        }

        val filteredServices = getFilteredServicesByPriorRelationships(provider)
        val scheduleType = when {
            stayDataModel.serviceType != null -> stayDataModel.serviceType
            filteredServices.isNotEmpty() -> filteredServices[0].type
            else -> null
        }

        scheduleType?.let {
            updateSchedulePresentation(it)

            // Only in EDIT mode is the recurring toggle reset to the stay's original recurrence,
            // and only when a service type could be resolved.
            when (mode) {
                stayDataModel.mode -> stayDataModel.isShowingRecurring = stayDataModel.isOriginallyRecurring
            }
        }
    }

    private fun setUpServices(provider: PersonSummary, service: Service.Type?) {
        // Services already on the model are kept; the provider's list fills them only when they
        // are null or empty.
        if (stayDataModel.services.isNullOrEmpty()) {
            stayDataModel.services = provider.approvedAndBrowsableServices
        }

        // An explicit service never overrides a type already on the model; without one, the
        // provider's first approved service is used.
        if (stayDataModel.serviceType == null && service != null) {
            stayDataModel.serviceType = service
        } else if (stayDataModel.serviceType == null) {
            stayDataModel.serviceType = provider.approvedAndBrowsableServices.firstOrNull()?.type
        }

        val filteredServices = getFilteredServicesByPriorRelationships(provider)
        when {
            filteredServices.isNotEmpty() -> {
                // Falls back to the first filtered service when the model still has no type.
                val serviceType = stayDataModel.serviceType ?: filteredServices[0].type
                // An empty RecurringStayDays stands in for null, and stayDayTimes is rebuilt from
                // it on every call.
                stayDataModel.recurringStayDays = stayDataModel.recurringStayDays ?: RecurringStayDays()
                stayDataModel.stayDayTimes = RecurringSchedule.daysFromStayDays(stayDataModel.recurringStayDays)

                val mode = StayDataModel.Mode.NEW

                // The service spinner is shown only when the model is in NEW mode.
                serviceTypeData.value = when (mode) {
                    stayDataModel.mode -> ShowServiceSpinner(serviceType, filteredServices)
                    else -> HideServiceSpinner
                }
            }
            else -> activityAction.value = FinishActivity(com.eltatra.android.R.string.user_has_no_services)
        }
    }

    private fun setUpToolbarTitle(provider: PersonSummary, requester: PersonSummary) {
        // Titles name the other party: the provider unless self is the provider, then the
        // requester.
        val otherPersonsName = when {
            self.url != provider.url -> provider.short_name
            else -> requester.short_name
        }

        toolbarTitle.value = when (stayDataModel.mode) {
            StayDataModel.Mode.NEW -> context.getString(com.eltatra.android.R.string.contact_x, otherPersonsName)
            else -> context.getString(com.eltatra.android.R.string.edit_details)
        }
    }

    private fun setupAddOnsCard() {
        val displayedAddOns = ArrayList<AddOn>()
        val processedAddOns = mutableSetOf<String>()

        val service = stayDataModel.services?.firstOrNull { it.type == stayDataModel.serviceType }
        val enhancedAddOnSlugs = stayDataModel.enhancedAddOns.orEmpty().mapNotNull { it.slug }
        // Enhanced slugs are recorded so the booking add-ons loop below skips those same slugs.
        processedAddOns.addAll(enhancedAddOnSlugs)

        when {
            // Enhanced add-ons are merged only outside NEW mode or for an owner, and only for
            // active add-ons of the selected service.
            StayDataModel.Mode.NEW != stayDataModel.mode || isOwner -> when {
                service != null -> {
                    stayDataModel.enhancedAddOns?.forEach { enhancedAddOn ->
                        service.serviceAddOns
                            .filter { it.slug == enhancedAddOn.slug && it.isActive }
                            .forEach {
                                // In EDIT mode the matching booking add-ons themselves get the
                                // enhanced details and are shown; otherwise an inactive copy of
                                // the service add-on is shown.
                                when (StayDataModel.Mode.EDIT) {
                                    stayDataModel.mode -> stayDataModel.bookingAddOns?.filter { bookingAddOn ->
                                        it.slug == bookingAddOn.slug
                                    }?.forEach {
                                        it.enhancedAddOnDetails = enhancedAddOn
                                        displayedAddOns += it
                                    }
                                    else -> {
                                        it.enhancedAddOnDetails = enhancedAddOn
                                        displayedAddOns += AddOn(it).apply { setIsActive(false) }
                                    }
                                }
                            }
                    }
                }
            }
        }

        val bookingAddOns = ArrayList<AddOn>()
        stayDataModel.bookingAddOns?.let { bookingAddOns.addAll(it) }
        bookingAddOns.forEach { bookingAddOn ->
            if (bookingAddOn.shouldShowAddOn() && !processedAddOns.contains(bookingAddOn.slug)) {
                displayedAddOns += bookingAddOn
            }
        }

        // A cost-adjustments row is added only in EDIT mode for a non-owner, at zero price, when
        // none is already displayed.
        val hasCostAdjustments = displayedAddOns.any { "cost-adjustments" == it.slug }

        if (!hasCostAdjustments) {
            when (StayDataModel.Mode.EDIT) {
                stayDataModel.mode -> {
                    if (!isOwner) {
                        val addOn = AddOn()
                        addOn.slug = "cost-adjustments"
                        addOn.frequency = AddOnFrequency.ONE_TIME_EVENT
                        addOn.name = context.getString(com.eltatra.android.R.string.cost_adjustments)
                        addOn.price_per_unit = Price(0f)
                        addOn.active = true
                        addOn.isEnabled = !isOwner

                        // Currency follows the first booking add-on, or the default when there are
                        // none.
                        val currencyIso = when {
                            bookingAddOns.isEmpty() -> RoverCurrencyUtils.getCurrencyIso()
                            else -> bookingAddOns[0].price_per_unit_obj.currencyIso
                        }

                        addOn.price_per_unit_obj = PriceObject(0f, currencyIso)
                        displayedAddOns += addOn
                    }
                }
            }
        }

        // Owners always get enabled rows; non-owners do too in EDIT mode, and otherwise keep each
        // add-on's own flag.
        displayedAddOns.forEach {
            when {
                isOwner -> it.isEnabled = true
            }
            when (StayDataModel.Mode.EDIT) {
                stayDataModel.mode -> when {
                    !isOwner -> it.isEnabled = true
                }
            }
        }

        // With no service type showAddOns is left untouched; an empty list clears it to null.
        stayDataModel.serviceType?.let { serviceType ->
            showAddOns.value = when {
                displayedAddOns.isNotEmpty() -> AddOnDisplayInfo(
                    displayedAddOns,
                    !isOwner,
                    serviceType,
                    isOwner)
                else -> null
            }
        }
    }

    private fun setupAddress() {
        val serviceType = stayDataModel.serviceType
        // With no service type the address section defaults to shown, still only for an owner
        // without a home.
        val showAddress = when {
            serviceType != null -> Service.Type.Location.REQUESTER_HOME == stayDataModel.serviceType?.location
            else -> true
        }
        val hasNoHome = !self.private_data.hasHome()
        showAddressSection.value = isOwner && hasNoHome && showAddress
    }

    private fun setupDirectBooking() {
        val bookingVariant = experimentClient.checkAndReport(Experiment.Definition.DIRECT_BOOKING)

        val experimentEnabled = bookingVariant == "variant"
        val editModeEnabled = stayDataModel.mode == StayDataModel.Mode.EDIT
        val serviceSupportsDirectBookings = stayDataModel.serviceType?.supportsDirectBooking ?: false
        val shouldShowDirectBooking = experimentEnabled && isOwner && !editModeEnabled && serviceSupportsDirectBookings
        showDirectBooking.value = shouldShowDirectBooking

        val serviceFromStayDataModel = stayDataModel.services?.firstOrNull { it.type == stayDataModel.serviceType }
        // bottomText is reset to null whenever direct booking is hidden.
        if (shouldShowDirectBooking && serviceFromStayDataModel != null) {
            bottomText.value = serviceFromStayDataModel.meta?.cancellationPreBookingText
        } else {
            bottomText.value = null
        }
    }

    /**
     * Changes the passed model, not the property; null does nothing.
     */
    private fun setupEditModeIfNeeded(stayDataModel: StayDataModel?) {
        stayDataModel?.mode = StayDataModel.Mode.EDIT
    }

    private fun setupIsOwner(providerUrl: String) {
        // isOwner is true when the signed-in person is not the provider.
        isOwner = apiKey.get().person != providerUrl
    }

    private fun setupMessageText() {
        val messageText = calculateMessageText().orEmpty()

        // The message is saved to the model even when the section is hidden.
        val shouldShowMessageSection =
            showSimplifiedMessaging.value != true && messageText.isNotBlank()
        messageState.value = MessageSectionState(shouldShowMessageSection, messageText)

        stayDataModel.message = messageText
    }

    private fun setupOwnerProfilePhoto() {
        // The experiment is checked and reported only for an owner with no photo; otherwise the
        // flag is left as it was.
        if (self.profile_photo == null && isOwner) {
            val variant = experimentClient.checkAndReport(Experiment.Definition.OWNER_PROFILE_PHOTO)
            showOwnerProfilePhoto.value = variant == "variant"
        }
    }
}
