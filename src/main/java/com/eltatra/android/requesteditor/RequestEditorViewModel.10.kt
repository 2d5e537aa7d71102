package com.eltatra.android.requesteditor

import android.content.Context
import android.view.View
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.eltatra.android.R
import com.eltatra.android.RoverData
import com.eltatra.android.requesteditor.sections.VerifyPhoneSectionPresentation
import com.eltatra.android.tracking.AnalyticEvent
import com.eltatra.android.tracking.ExperimentClient
import com.eltatra.android.tracking.Trackers
import com.eltatra.android.ui.stay.Block
import com.eltatra.android.ui.stay.StayDataModel
import com.eltatra.android.utils.rx.disposeBy
import com.eltatra.api.LogManager
import com.eltatra.api.models.Experiment
import com.eltatra.api.models.PersonSummary
import com.eltatra.api.models.Self
import com.eltatra.api.requesteditor.VerifiedPhoneData
import com.eltatra.api.responses.PagedResponse
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

class RequestEditorViewModel(
    private val repository: RequestEditorRepository,
    private val context: Context,
    private val roverData: RoverData,
    private val experimentClient: ExperimentClient,
    private val trackers: Trackers
) : ViewModel() {

    lateinit var provider: PersonSummary
    lateinit var requester: PersonSummary
    @VisibleForTesting
    lateinit var self: Self
    @VisibleForTesting
    lateinit var stayDataModel: StayDataModel

    private var currentPhoneIsVerified: Boolean? = null
    private var showPhoneVerification = false

    private val showPhoneSection = MutableLiveData<Boolean>()
    private val petEditorAction = MutableLiveData<PetEditorAction>()
    private val verifyPhoneConfig = PublishSubject.create<VerifyPhoneSectionPresentation>()


    private val navigateToVerifyPhone = PublishSubject.create<String>()

    private var isOwner = false

    private val disposables = CompositeDisposable()

    @VisibleForTesting
    fun setScheduleBlocks(): MutableList<Block> {
        val blocks = mutableListOf<Block>()

        if (stayDataModel.isShowingRecurring) {
            // A missing day-times object counts as complete here, so no days/times block is added.
            // validateRecurringData treats the same null as invalid.
            val hasCompleteRecurringDays = stayDataModel.getStayDayTimes()?.isComplete ?: true
            if (!hasCompleteRecurringDays) {
                blocks.add(Block.LOCAL_NO_DAYS_TIMES_BLOCK)
            }
            if (!stayDataModel.hasOrderedDropOffAndPickUpTimesForRecurringIfNeeded()) {
                blocks.add(Block.LOCAL_INVALID_PICKUP_DROPOFF)
            }
        } else {
            val hasSelectedStayDateAndTimes: Boolean

            // When serviceType is null, neither date branch runs and only the drop-off/pick-up
            // order check below can add a block.
            if (stayDataModel.serviceType?.supports_non_contiguous_dates == true) {
                hasSelectedStayDateAndTimes = stayDataModel.hasCompleteNonContiguousDates()
                if (!hasSelectedStayDateAndTimes) {
                    blocks.add(Block.LOCAL_NO_DATES_TIMES_BLOCK)
                }
            } else if (stayDataModel.serviceType?.supports_non_contiguous_dates == false) {
                // Incomplete times are checked before missing dates, so at most one of the two
                // date blocks is added.
                if (stayDataModel.hasCompleteContiguousDatesIncompleteTimes(isContigTimesMandatory())) {
                    blocks.add(Block.LOCAL_NO_DATES_TIMES_BLOCK)
                } else if (!stayDataModel.hasCompleteContiguousDates()) {
                    blocks.add(Block.LOCAL_NO_DATES_BLOCK_V2)
                }
            }
            if (!stayDataModel.hasOrderedDropOffAndPickUpTimesIfNeeded()) {
                blocks.add(Block.LOCAL_INVALID_PICKUP_DROPOFF)
            }
        }

        return blocks
    }


    @VisibleForTesting
    fun setupPets(requester: PersonSummary) {
        stayDataModel.allPets = requester.pets

        // If no service matches the selected type, no pet editor action is posted.
        val service = stayDataModel.services?.firstOrNull {
            it.type == stayDataModel.getServiceType()
        }

        service?.let {
            petEditorAction.value = ShowPetEditorAction(
                stayDataModel.getMode() != StayDataModel.Mode.NEW,
                stayDataModel.getPets(),
                stayDataModel.allPets,
                isOwner,
                it,
                isOwner,
                stayDataModel.getBookingAddOns())
        }
    }

    @VisibleForTesting
    fun setupPhone(self: Self, phoneData: PagedResponse<VerifiedPhoneData>?) {
        val phoneVerificationExperiment = experimentClient.checkAndReport(Experiment.Definition.OWNER_PHONE_VERIFICATION)
        // Only the exact value "variant" enables verification. Any other result falls back to the
        // plain phone section.
        val isPhoneVerificationVariant = phoneVerificationExperiment == "variant"

        if (isPhoneVerificationVariant) {
            // In the variant the plain phone section stays hidden and the verify section is used
            // instead.
            showPhoneSection.value = false
            val verifiedPhoneData = getCurrentPhone(phoneData?.results)

            currentPhoneIsVerified = verifiedPhoneData?.isVerified
            // The view is visible only for a verified number. An unverified or absent number hides
            // it.
            val visibility = if (verifiedPhoneData?.isVerified == true) View.VISIBLE else View.GONE
            val phoneNumberText = when {
                verifiedPhoneData != null && !verifiedPhoneData.isVerified -> {
                    context.getString(R.string.tap_to_verify)
                }
                verifiedPhoneData != null && verifiedPhoneData.isVerified -> {
                    verifiedPhoneData.phoneNumber
                }
                else -> context.getString(R.string.tap_to_add_for_updates)
            }

            showPhoneVerification = true
            verifyPhoneConfig.onNext(
                VerifyPhoneSectionPresentation(
                    phoneNumberText,
                    visibility
                ) {
                    // Tapping a verified number does nothing.
                    if (verifiedPhoneData == null || !verifiedPhoneData.isVerified) {
                        // With no phone data, an empty string is passed so the verify screen
                        // starts blank.
                        getNavigateToVerifyPhone().onNext(verifiedPhoneData?.phoneNumber ?: "")
                        // An empty number is tracked as "tap to add", like a missing one.
                        val eventType = if (verifiedPhoneData?.phoneNumber != null && verifiedPhoneData.phoneNumber.isNotEmpty())
                            AnalyticEvent.Type.PhoneVerificationTapToVerify
                        else
                            AnalyticEvent.Type.PhoneVerificationTapToAdd

                        trackers.sendAnalyticEvent(
                            AnalyticEvent(
                                eventType
                            )
                        )
                    }
                }
            )
        } else {
            // Outside the variant, the section shows only for new requests from users without a
            // phone number.
            showPhoneSection.value = !self.private_data.has_phone_number &&
                    StayDataModel.Mode.NEW == stayDataModel.getMode()
        }
    }

    @VisibleForTesting
    fun switchToOneTimeOrRecurringIfNeeded(isDirectBooking: Boolean) {
        val conversationInput = stayDataModel.getConversationId()
        val originallyRecurring = stayDataModel.isOriginallyRecurring
        val isShowingRecurring = stayDataModel.isShowingRecurring

        // A conversation is switched only when one exists and the recurring state shown differs
        // from the original one. Otherwise the request is sent right away.
        if (conversationInput != null && originallyRecurring != isShowingRecurring) {
            val disposable = repository.startGetConversation(conversationInput)
                    .flatMap { conversation ->

                        // Without a recurring switch url, the one-time switch url is used
                        val url: String = (if (stayDataModel.isShowingRecurring) {
                            conversation.urls.switch_to_recurring
                        } else {
                            null
                        }) ?: conversation.recurring_relationship.urls.switch_to_one_time
                                ?: throw IllegalStateException("Could not switch conversation urls were missing")

                        repository.startGetConversationSwitch(url)
                    }
                    .subscribe(
                            {
                                sendRequest(isDirectBooking)
                            },
                            { error ->
                                LogManager.Remote.send(
                                        "requestEditor",
                                        error,
                                        "eventDescription", "Error when trying to switch conversation one-time or recurring",
                                        "errorMessage", parseError(error),
                                        "mode", stayDataModel.getMode().name)
                                notificationMessage.postValue(context.getString(R.string.error_generic))
                                // No conversation opk is reported because the switch failed before
                                // one was confirmed.
                                trackOnSendEvent(isDirectBooking = isDirectBooking, success = false, conversationOpk = null)

                            }
                    )

            disposeBy(disposable, disposables)
        } else {
            sendRequest(isDirectBooking)
        }
    }

    @VisibleForTesting
    fun validateNonRecurringData(): Boolean {
        // A null serviceType counts as not supporting non-contiguous dates, so contiguous day
        // times are not mandatory.
        val contiguousDayTimesNotMandatory = !(stayDataModel.serviceType?.supports_non_contiguous_dates ?: false)
        // The elvis binds tighter than &&, so a null stay date-times object gives false before the
        // order check is combined.
        return stayDataModel.getStayDateTimes()?.isComplete(contiguousDayTimesNotMandatory, isContigTimesMandatory()) ?: false &&
                stayDataModel.hasOrderedDropOffAndPickUpTimesIfNeeded()
    }

    @VisibleForTesting
    fun validateNonZeroAmountForModification(): Boolean {
        // Only EDIT mode needs a non-zero add-on total. Every other mode passes.
        return if (stayDataModel.getMode() == StayDataModel.Mode.EDIT) {
            val priceObject = getAddOnTotalPrice()
            (priceObject.getAmount().isZero()).not()
        } else {
            true
        }
    }

    @VisibleForTesting
    fun validateRecurringData(): Boolean {
        return stayDataModel.getStayDayTimes()?.isComplete ?: false &&
                stayDataModel.hasOrderedDropOffAndPickUpTimesForRecurringIfNeeded()
    }

    fun petCreated(petUrl: String) {
        val pet = roverData.getPet(petUrl)
        // A URL with no stored pet is ignored.
        pet?.let { petCreated(it) }
    }
}
