package com.eltatra.android.requesteditor

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.eltatra.android.requesteditor.sections.VerifyPhoneSectionPresentation
import com.eltatra.android.ui.stay.StayDataModel
import com.eltatra.android.utils.RoverCurrencyUtils
import com.eltatra.api.LogManager
import com.eltatra.api.dates.NonRecurringSchedule
import com.eltatra.api.models.Address
import com.eltatra.api.models.Conversation
import com.eltatra.api.models.ImageInfo
import com.eltatra.api.models.PersonAddress
import com.eltatra.api.models.PersonSummary
import com.eltatra.api.models.PriceObject
import com.eltatra.api.models.Self
import io.reactivex.disposables.a_2
import io.reactivex.l_2
import io.reactivex.subjects.PublishSubject
import i6.a_2 as scheduler_2
import javax.inject.Inject

open class RequestEditorViewModel @Inject constructor(
    private val repository: RequestEditorRepository
) : ViewModel() {
    lateinit var analyticPageCategory: String
    lateinit var analyticScreenName: String
    private val disposables = a_2();
    lateinit var provider: PersonSummary
    lateinit var requester: PersonSummary
    lateinit var self: Self;

    lateinit var stayDataModel: StayDataModel
    private var allowSMS = false

    val activityAction = MutableLiveData<ActivityAction>()
    val serviceTypeData = MutableLiveData<ServiceSpinnerState>()
    val showSMSSection = MutableLiveData<SMSSectionState>()
    val showPromoTermsOfService = MutableLiveData<PromoTermsOfServiceState>()
    val scheduleTitle = MutableLiveData<String>()
    val schedulePresentation = MutableLiveData<SchedulePresentation>()
    val showPhoneBlocks = MutableLiveData<BlockDisplayType>()
    val showScheduleBlocks = MutableLiveData<BlockInfo>()
    val showPetBlocks = MutableLiveData<BlockInfo>()
    val showPhoneSection = MutableLiveData<Boolean>()
    val showAddressSection = MutableLiveData<Boolean>()
    val showOwnerProfilePhoto = MutableLiveData<Boolean>()
    val ownerProfilePhoto = MutableLiveData<ImageInfo>()
    val addressAction = MutableLiveData<AddressAction>()
    val petEditorAction = MutableLiveData<PetEditorAction>()
    val showContactCard = MediatorLiveData<Boolean>()
    val showSimplifiedMessaging = MutableLiveData<Boolean>()
    val messageState = MutableLiveData<MessageSectionState>()
    val toolbarTitle = MutableLiveData<String>()
    val showMessageTextBlocks = MutableLiveData<BlockDisplayType>()
    val navigateToConversation = MutableLiveData<Pair<String, String>>()
    val notificationMessage = MutableLiveData<String>()
    val showLoadingIndicator = MutableLiveData<Boolean>()
    val showCatTooltip = MutableLiveData<Boolean>()
    val navigateToRecoveryAction = MutableLiveData<String>()
    val alertUserText = MutableLiveData<String>()
    val showWarningOnEdit = MutableLiveData<Boolean>()
    val showAddOns = MutableLiveData<AddOnDisplayInfo>()
    val addOnTotal = MutableLiveData<String>()
    val showScreen = MutableLiveData<Boolean>()
    val uploadingProfilePhoto: MutableLiveData<Boolean> = MutableLiveData()
    val verifyPhoneConfig = PublishSubject.create<VerifyPhoneSectionPresentation>()

    val navigateToVerifyPhone = PublishSubject.create<String>()
    val showDirectBooking = MutableLiveData<Boolean>()
    val navigateToDirectBooking = MutableLiveData<Conversation>()
    val bottomText = MutableLiveData<String>()
    val recurringInfoLabelWithUrl = MutableLiveData<String>()
    val analyticsExtras: Map<String, String> = mutableMapOf()

    private fun updateMessageBlocks() {
        disposables.b(
            repository.messageValidator(stayDataModel)
                .subscribe({ blocks ->
                    showMessageTextBlocks.postValue(blocks.blocksType)
                }, { throwable ->
                    // Fall back to filled message text blocks when validation fails
                    showMessageTextBlocks.postValue(BlockDisplayType.FILLED)
                })
        )
    }

    @VisibleForTesting
    fun canSend(): Boolean {
        val isModificationWithNonZeroAmount = validateNonZeroAmountForModification()

        val isRecurringDataComplete = validateRecurringData()
        val isNonRecurringDataComplete = validateNonRecurringData()

        // Logged before any early return, so every send attempt reports all its validation inputs,
        // even those that end up failing.
        LogManager.Remote.send(
            "requestEditor",
            "eventDescription",
            "Local validation after tapping send request",
            "methodName",
            "canSend",
            "isModificationWithNonZeroAmount",
            isModificationWithNonZeroAmount,
            "isRecurringDataComplete",
            isRecurringDataComplete,
            "isNonRecurringDataComplete",
            isNonRecurringDataComplete,
            "stayDataModel_serviceType", stayDataModel.serviceType?.slug,
            "stayDataModel_recurringShowing", stayDataModel.isShowingRecurring,
            "stayDataModel_message", stayDataModel.message,
            "stayDataModel_has_pets", !stayDataModel.pets.isNullOrEmpty(),
            "stayDataModel_phone", stayDataModel.phone,
            "showPhoneSection", showPhoneSection.value
        )
        // Checks run in order: service type, then the modification amount, then only the schedule
        // check for the mode on screen (recurring or one-off).
        when {
            (stayDataModel.serviceType == null) -> return false
            (isModificationWithNonZeroAmount == false) -> return false
            stayDataModel.isShowingRecurring -> {
                if (isRecurringDataComplete == false) return false
            }
            else -> {
                if (isNonRecurringDataComplete == false) return false
            }
        }


        // A message is required unless the request is being edited.
        if (stayDataModel.message.isNullOrEmpty() &&
            stayDataModel.mode != StayDataModel.Mode.EDIT
        ) {
            return false
        }
        if (stayDataModel.pets.isNullOrEmpty()) {
            return false
        }
        // The phone must agree with the phone section's visibility: empty only while the section
        // is hidden (false), filled only while it is shown (true). A null visibility value fails
        // both cases.
        if (!(stayDataModel.phone.isNullOrEmpty() && showPhoneSection.value == false) &&
            !(!stayDataModel.phone.isNullOrEmpty() && showPhoneSection.value == true)
        ) {
            return false
        }
        if (shouldAddOrVerifyPhone()) {
            return false
        }

        return true
    }

    @VisibleForTesting
    fun getAddOnTotalPrice(): PriceObject {
        var totalCost = PriceObject(0f, RoverCurrencyUtils.getCurrencyIso())
        // Recomputed for each active add-on. If there are no active add-ons, or the list is null,
        // the result is zero in the local currency.
        var totalForAddOns = 1
        stayDataModel.bookingAddOns?.filter { addOn -> addOn.isActive }?.forEach { addOn ->
            totalForAddOns = if (stayDataModel.hasRecurringStayDays() &&
                stayDataModel.isShowingRecurring
            ) {
                // Recurring units are days times units per day, e.g. 3 weekdays at 2 walks a day
                // gives 6.
                stayDataModel.recurringStayDays?.let {
                    it.days.size * it.numUnitsPerDay
                } ?: 1
            } else {
                // For end-date-exclusive services the units are the days between the dates, e.g.
                // Mon to Thu gives 3. A same-day stay gives 0, which is raised to 1.
                if (stayDataModel.serviceType?.is_end_date_exclusive == true) {
                    val startDate = stayDataModel.stayDateTimes?.startDate
                    if (startDate != null) {
                        startDate.daysApart(stayDataModel.stayDateTimes?.endDate).let {
                            days -> if (days > 0) days else 1
                        }
                    } else {
                        1
                    }
                } else {
                    // Otherwise the units come from the stay dates. If there are no dates, the
                    // price is for one unit.
                    stayDataModel.dates?.totalNumUnits ?: 1
                }
            }
            // Each add-on is priced for the unit count computed above and added to the running
            // total.
            totalCost.amount = totalCost.add(addOn.getPriceForTotalNumUnits(totalForAddOns))
        }
        return totalCost
    }

    fun getSitterShortName(): String {
        return provider.short_name
    }

    @VisibleForTesting
    fun makeMaybeForUpdateStayAddOns(conversation: Conversation): l_2<Conversation> {
        val conversationUrl = conversation.url
        val startDate = stayDataModel.dates?.startDate
        val endDate = stayDataModel.dates?.endDate
        // Explicit stay date-times win. Without them, a schedule is built from the plain stay
        // dates.
        val scheduleDateTimes = stayDataModel.stayDateTimes
            ?: NonRecurringSchedule.datesFromStayDates(stayDataModel.dates)
        val addOns = stayDataModel.getActiveBookingAddOnInfos()
        val bookingRequest =
            conversation.recurring_relationship?.request ?: conversation.request
        return repository
            .updateStayAddOnsWithTimes(
                conversationUrl, startDate, endDate, scheduleDateTimes, addOns, bookingRequest
            )
            .toMaybe()
    }

    fun messageChanges(text: String) {
        // Text can arrive before stayDataModel is assigned. The guard avoids the lateinit access
        // error, and such early text is dropped.
        if (::stayDataModel.isInitialized) {
            stayDataModel.message = text
            updateMessageBlocks()
        }
    }

    fun onAddressClicked() {
        // With no private data or no home, a null address is passed and the editor opens empty.
        val address: Address? = self.private_data.let {
            if (it != null && it.hasHome()) {
                PersonAddress.toAddress(it.home)
            } else {
                null
            }
        }
        addressAction.value = ShowAddressEditor(address)
    }

    fun onAddressUpdated() {
        disposables.b(
            repository
                .startGetSelf()
                .observeOn(scheduler_2.a())
                .subscribe(
                    {
                        // The refreshed self replaces the cached one, so later address clicks show
                        // the updated home.
                        self = it
                        addressAction.value =
                            SetAddressText(Address.singleLine(PersonAddress.toAddress(self.private_data.home)))
                    }, {
                        notificationMessage.postValue(parseError(it))
                    }
                )
        )
    }

    fun onAllowSMSChecked(isChecked: Boolean) {
        // Only stored here. The checkbox state is not pushed to any LiveData.
        allowSMS = isChecked
    }

}
