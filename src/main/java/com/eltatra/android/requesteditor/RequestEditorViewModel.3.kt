package com.eltatra.android.requesteditor

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.eltatra.android.R
import com.eltatra.android.config.Config
import com.eltatra.android.config.FeatureFlag
import com.eltatra.android.tracking.AnalyticEvent
import com.eltatra.android.tracking.ExperimentClient
import com.eltatra.android.tracking.Trackers
import com.eltatra.android.ui.stay.StayDataModel
import com.eltatra.android.utils.rx.disposeBy
import com.eltatra.api.LogManager
import com.eltatra.api.dates.NonRecurringSchedule
import com.eltatra.api.dates.RecurringSchedule
import com.eltatra.api.dates.RecurringStayDays
import com.eltatra.api.dates.ShortDate
import com.eltatra.api.dates.StayDates
import com.eltatra.api.models.ContactabilityBlockResponse
import com.eltatra.api.models.Conversation
import com.eltatra.api.models.ConversationStatus
import com.eltatra.api.models.Experiment
import com.eltatra.api.models.PersonSummary
import com.eltatra.api.models.Pet
import com.eltatra.api.models.PriceObject
import com.eltatra.api.models.RecurringConversation
import com.eltatra.api.models.Service
import com.eltatra.api.responses.EnhancedAddOnsResponse
import io.reactivex.disposables.a_2
import io.reactivex.l_2

import java.io.BufferedReader

import retrofit2.HttpException

class RequestEditorViewModel(
    private val repository: RequestEditorRepository,
    private val config: Config,
    private val context: Context,
    private val experimentClient: ExperimentClient
) : ViewModel() {
    /**
     * These must be set before use. For example, sendConversationSuccessLog reads provider.url,
     * and most methods read stayDataModel, so early access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var provider: PersonSummary
    lateinit var requester: PersonSummary
    lateinit var stayDataModel: StayDataModel

    private val disposables = a_2()

    private val showPetBlocks: MutableLiveData<BlockInfo> = MutableLiveData()
    private val showScheduleBlocks: MutableLiveData<BlockInfo> = MutableLiveData()

    private val navigateToConversation: MutableLiveData<Pair<String, String?>> = MutableLiveData()
    private val navigateToDirectBooking: MutableLiveData<Conversation> = MutableLiveData()
    private val alertUserText: MutableLiveData<String> = MutableLiveData()

    // Uses the pricing endpoint when it is rolled out, otherwise the locally computed add-on total.
    private fun getTotalPrice(): l_2<PriceObject> {
        return if (config.isEnabled(FeatureFlag.ROLLOUT_PRICING_ENDPOINT)) {
            // If canSend() is false, no conversation is fetched and no pricing request is made.
            if (!canSend()) {
                return l_2.m()
            }

            prepareForUpdateStayAddOns().n { conversation ->
                val service = stayDataModel.services?.first { it.type == stayDataModel.serviceType }
                val selectedPets = stayDataModel.pets
                val requester = stayDataModel.requester
                val addOnInfos = stayDataModel.activeBookingAddOnInfos

                // Recurring stays price against the recurring relationship's URL with
                // stayDayTimes; one-off stays use the conversation's own URL with stayDateTimes.
                if (stayDataModel.isShowingRecurring) {
                    val pricingUrl = conversation.recurring_relationship?.urls?.pricing
                    val recurringSchedule = stayDataModel.stayDayTimes

                    // Pricing runs only when the URL, service, schedule, pets and requester are
                    // all non-null; add-on infos may be null.
                    if (pricingUrl != null && service != null && recurringSchedule != null && selectedPets != null && requester != null) {
                        repository.getRecurringConversationPricing(pricingUrl, service, recurringSchedule, selectedPets, requester, addOnInfos).toMaybe()
                    } else {
                        l_2.m()
                    }
                } else {
                    val pricingUrl = conversation.urls?.pricing
                    val requestDates = stayDataModel.stayDateTimes

                    if (pricingUrl != null && service != null && requestDates != null && selectedPets != null && requester != null) {
                        repository.getConversationPricing(pricingUrl, service, requestDates, selectedPets, requester, addOnInfos).toMaybe()
                    } else {
                        l_2.m()
                    }
                }
            }.v {
                it.stayPrice
            }
        } else {
            l_2.u(getAddOnTotalPrice())
        }
    }

    private fun handleNonRecurringScheduleChange(dates: StayDates?, requestDates: NonRecurringSchedule?) {
        // Whichever of the two forms is given, the other is derived from it, so dates and
        // stayDateTimes stay in step. If both are given, both are stored unchanged.
        stayDataModel.dates = dates ?: StayDates.fromNonRecurringSchedule(requestDates)
        stayDataModel.stayDateTimes = requestDates ?: NonRecurringSchedule.datesFromStayDates(dates)
    }
    private fun handleOnScheduleChangeBlocks(shouldShowBlocks: Boolean) {
        val scheduleBlocks = setScheduleBlocks()
        // A hard block is shown only when local blocks exist and the caller wants them shown.
        showScheduleBlocks.value = if (scheduleBlocks.isNotEmpty() && shouldShowBlocks) {
            BlockInfo(BlockDisplayType.HARD, scheduleBlocks)
        } else {
            BlockInfo(BlockDisplayType.GONE)
        }

        // The server is asked only when no local schedule block exists. If local blocks exist but
        // shouldShowBlocks is false, the view is hidden and the server is not checked.
        if (showScheduleBlocks.value == BlockInfo(BlockDisplayType.GONE) && scheduleBlocks.isEmpty()) {
            checkServerBlocks()
        }
    }

    private fun handleRecurringScheduleChange(stayDays: RecurringStayDays?, requestDays: RecurringSchedule?) {
        // Same pairing as the one-off case: the missing form is derived from the one supplied.
        stayDataModel.recurringStayDays = stayDays ?: RecurringStayDays.fromRecurringSchedule(requestDays)
        stayDataModel.stayDayTimes = requestDays ?: RecurringSchedule.daysFromStayDays(stayDays)
    }

    private fun handleScheduleChange(
        stayDays: RecurringStayDays?,
        dates: StayDates?,
        requestDays: RecurringSchedule?,
        requestDates: NonRecurringSchedule?
    ) {
        if (stayDataModel.isShowingRecurring) {
            handleRecurringScheduleChange(stayDays, requestDays)
        } else {
            handleNonRecurringScheduleChange(dates, requestDates)
        }
    }
    private fun isBooked() = stayDataModel.conversationStatus == ConversationStatus.BOOKED

    /**
     * This is true only when the selected service offers the "extended-care" add-on. It is false
     * when services is null or no service matches.
     */
    private fun isContigTimesMandatory(): Boolean =
        stayDataModel.services?.firstOrNull { it.type == stayDataModel.serviceType }?.serviceAddOns?.any { it.slug == "extended-care" } == true

    private fun openConversation(
        conversation: Conversation,
        isDirectBookingApplicable: Boolean,
        isModifyFlow: Boolean = false
    ) {
        // The "just-created" marker is sent only for a brand-new conversation outside the modify
        // flow.
        val newConversationText = if (stayDataModel.originalConversation == null && !isModifyFlow) "just-created" else null

        when {
            // Direct booking takes precedence; the conversation screen then gets no marker.
            isDirectBookingApplicable -> navigateToDirectBooking.postValue(conversation)
            else -> navigateToConversation.postValue(Pair(conversation.url_id(), newConversationText))
        }
    }

    /**
     * Any error other than an HTTP error always gives the generic message.
     */
    private fun parseError(exception: Throwable): String =
        if (exception is HttpException) {
            val errorBody = BufferedReader(
                exception
                    .response()
                    ?.errorBody()
                    ?.charStream()
            ).readText()
            // An error body that is not a JSON object falls back to a primitive holding the
            // generic message.
            val json = try {
                Gson().fromJson(errorBody, JsonObject::class.java)
            } catch (e: Exception) {
                JsonPrimitive(context.getString(R.string.error_generic))
            }

            getFirstMessage(json)?.toString() ?: context.getString(R.string.error_generic)
        } else {
            context.getString(R.string.error_generic)
        }

    private fun phoneVerificationIfNeeded(
        enhancedAddOnsResponse: EnhancedAddOnsResponse,
        type: Service.Type,
        startFromSearch: ShortDate,
        endFromSearch: ShortDate,
        days: List<String>,
        selectedPets: List<Pet>
    ) {
        // Both experiments are checked and reported on every call, even when the first alone would
        // decide the branch.
        val isEligibleForChatitiveTOSOptInVariation =
            experimentClient.checkAndReport(Experiment.Definition.CHATITIVE_OPT_IN_TOS) != "control"
        val isEligibleForControl =
            experimentClient.checkAndReport(Experiment.Definition.OWNER_PHONE_VERIFICATION) == "variant"
        // If the phone lookup fails, the error is swallowed and setupPageLoadAndData is never
        // called.
        if (isEligibleForControl || isEligibleForChatitiveTOSOptInVariation) {
            repository.getPhoneInformationForCurrentUser()
                .observeOn(i6.a_2.a())
                .subscribe({ phoneResponse ->
                    setupPageLoadAndData(
                        enhancedAddOnsResponse,
                        type,
                        startFromSearch,
                        endFromSearch,
                        days,
                        selectedPets,
                        phoneResponse
                    )
                }, {
                    /* no-op */
                })
                .disposeBy(disposables)
        } else {
            setupPageLoadAndData(
                enhancedAddOnsResponse,
                type,
                startFromSearch,
                endFromSearch,
                days,
                selectedPets
            )
        }

    }

    private fun prepareForUpdateStayAddOns(): l_2<Conversation> {
        val conversationId = stayDataModel.conversationId

        return if (conversationId != null) {
            // The loading indicator is cleared whether the fetch succeeds or fails.
            repository.startGetConversation(conversationId)
                .doFinally { showLoadingIndicator.postValue(false) }.toMaybe()
        } else {
            l_2.m()
        }
    }

    private fun processBlocks(response: ContactabilityBlockResponse, shouldAlertUser: Boolean = false) {
        // Only the first block's message goes to alertUserText.
        if (response.hasHardBlock() && shouldAlertUser) {
            val blocks = response.allBlocks.first()
            alertUserText.postValue(blocks.message)
        }

        // One hard block makes every block in the response display as hard.
        val displayType = if (response.hasHardBlock()) BlockDisplayType.HARD else BlockDisplayType.SOFT
        // Only the first block is raised as an alert, and only after a send attempt.
        response.allBlocks.forEachIndexed { i, block ->
            val blockInfo = BlockInfo(
                blockDisplayType = displayType,
                emptyList(),
                block = block,
                recoveryAction = response.recoveryAction,
                showAsAlert = i == 0 && shouldAlertUser,
                mobileCta = response.mobileCta)
            // Blocks in other categories are dropped. Several blocks in one category overwrite
            // each other, so the last one posted wins.
            when (block.category) {
                "availability" ->  showScheduleBlocks.postValue(blockInfo)
                "pets" -> showPetBlocks.postValue(blockInfo)
            }
        }
    }

    private fun recurringConversationCreated(recurringResponse: RecurringConversation, isDirectBooking: Boolean) {
        sendConversationSuccessLog("Conversation created", recurringResponse.url, isDirectBooking, true)
        // The current user is fetched before the new active conversation, and the conversation
        // fetch waits on it.
        disposables.b(
            repository.startGetSelf().flatMap {
                repository.startGetConversation(recurringResponse.active_conversation.url)
            }.doFinally{ showLoadingIndicator.postValue(false) }.subscribe ({ conversation ->
                Trackers.get().onNewConversation(context)
                // Price and currency come from the fetched conversation, but creation data comes
                // from the recurring response.
                sendSuccessAnalytics(conversation.url_id(), conversation.total_price_obj.integerValue, conversation.total_price_obj.currencyIso, recurringResponse.active_conversation.creation_data)
                openConversation(conversation, isDirectBooking, false)
            }, { error ->
                sendErrorAnalytics("${error.message} ${parseError(error)}")
                notificationMessage.postValue(parseError(error))
            })
        )
    }

    private fun sendConversationErrorLog(
        error: Throwable,
        isRecurring: Boolean,
        serverErrorMessage: String,
        isDirectBooking: Boolean
    ) {
        LogManager.Remote.send(
            "requestEditor",
            error,
            "eventDescription", "Conversation creation failed",
            "recurring", isRecurring,
            "directBooking", isDirectBooking,
            "serviceType", stayDataModel.serviceType?.slug,
            "errorMessage", serverErrorMessage
        )
    }

    private fun sendConversationSuccessLog(
        description: String,
        url: String,
        isDirectBooking: Boolean,
        isRecurring: Boolean
    ) {
        LogManager.Remote.send(
            "requestEditor",
            "eventDescription", description,
            "conversationUrl", url,
            "directBooking", isDirectBooking,
            "recurring", isRecurring,
            "serviceType", stayDataModel.serviceType?.slug,
            "providerUrl", provider.url
        )
    }

    private fun sendErrorAnalytics(message: String) {
        val analyticEvent = AnalyticEvent(AnalyticEvent.Type.Conv_Create)
        analyticEvent.putExtra("serviceType", stayDataModel.serviceType)
        analyticEvent.putExtra("errorMessage", message)
        analyticEvent.sendAsFailed()
    }
}
