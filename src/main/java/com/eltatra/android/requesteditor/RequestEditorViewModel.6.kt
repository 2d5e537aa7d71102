package com.eltatra.android.requesteditor

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.eltatra.android.R
import com.eltatra.android.tracking.AnalyticEvent
import com.eltatra.android.tracking.ExperimentClient
import com.eltatra.android.ui.stay.StayDataModel
import com.eltatra.android.utils.rx.disposeBy
import com.eltatra.api.LogManager
import com.eltatra.api.dates.ShortDate
import com.eltatra.api.models.BookingRequest
import com.eltatra.api.models.BookingRequestStatus
import com.eltatra.api.models.ConversationStatus
import com.eltatra.api.models.Experiment
import com.eltatra.api.models.PersonSummary
import com.eltatra.api.models.Pet
import com.eltatra.api.models.Self
import com.eltatra.api.models.Service
import com.eltatra.api.requesteditor.VerifiedPhoneData
import com.eltatra.api.responses.EnhancedAddOnsResponse
import com.eltatra.api.responses.PagedResponse
import io.reactivex.disposables.a_2
import io.reactivex.l_2
import j6.f_2

class RequestEditorViewModel(
        private val repository: RequestEditorRepository,
        private val context: Context,
        private val serverTranslations: ServerTranslations,
        private val experimentClient: ExperimentClient) : ViewModel() {

    // warning card data
    val showWarningOnEdit = MutableLiveData<Boolean>().apply { value = false }
    lateinit var stayDataModel: StayDataModel

    internal lateinit var self: Self
    lateinit var provider: PersonSummary
    lateinit var requester: PersonSummary

    internal val activityAction = MutableLiveData<ActivityAction>().apply { value = null }

    val showSimplifiedMessaging = MutableLiveData<Boolean>()
    val showMessageTextBlocks = MutableLiveData<BlockDisplayType>()

    private val showDirectBooking = MutableLiveData<Boolean>().apply { value = false }



    /**
     * Stays false after a failed fetch, so the next call retries.
     */
    private var isRecurringInfoUrlReady: Boolean = false
    private val recurringInfoLabelWithUrl: MutableLiveData<String> = MutableLiveData()
    private var recurringMoreInfoUrl: String? = null

    /**
     * Null means not yet known. shouldAddOrVerifyPhone treats null the same as unverified.
     */
    private var currentPhoneIsVerified: Boolean? = null


    private val disposables = a_2()


    private fun setupPageLoadAndData(
            enhancedAddOns: EnhancedAddOnsResponse,
            service: Service.Type?,
            startFromSearch: ShortDate?,
            endFromSearch: ShortDate?,
            days: List<String>?,
            selectedPets: List<Pet>?,
            phoneData: PagedResponse<VerifiedPhoneData>? = null) {

        // provider and requester must be set before this runs.
        firstPageLoad(enhancedAddOns, requester, service, startFromSearch, endFromSearch, days, selectedPets)

        setupWithVerifiedData(provider, requester, service, phoneData)
    }


    private fun setupProviderAndRequester(personSummary: PersonSummary, providerURI: String) {
        // When the summary's url matches providerURI the other party is the provider and self is
        // the requester. Otherwise the roles swap. self must already be set.
        provider = if (personSummary.url == providerURI) personSummary else self

        requester = if (personSummary.url == providerURI) self else personSummary
    }

    private fun setupRecurringInfoLabel(serviceType: Service.Type) {
        // Reads recurringMoreInfoUrl as it is now, which is null until the help url fetch has
        // finished.
        val recurringMoreInfoText = context.getString(R.string.recurring_more_info_url, recurringMoreInfoUrl)


        val recurringInfo = when {
            // Slugs match case-insensitively. Any other slug, including unknown ones, gets the
            // generic text.
            serviceType.slug.equals("dog-walking", true) ||
                    serviceType.slug.equals("on-demand-dog-walking", true) -> {
                val recurringInfoWalkText = context.getString(R.string.recurring_info_walk)
                String.format(recurringInfoWalkText, recurringMoreInfoText)
            }
            serviceType.slug.equals("drop-in", true) -> {
                val recurringInfoDropInText = context.getString(R.string.recurring_info_drop_in)
                String.format(recurringInfoDropInText, recurringMoreInfoText)
            }
            else -> {
                val recurringInfoOtherText = context.getString(R.string.recurring_info_other)
                String.format(recurringInfoOtherText, recurringMoreInfoText)
            }
        }

        // postValue allows calls from any thread.
        recurringInfoLabelWithUrl.postValue(recurringInfo)
    }

    private fun setupRecurringMoreInfoUrlIfNeeded() {
        // The fetch runs only until one succeeds. A failure stores the fallback url but leaves the
        // flag false, so a later call fetches again.
        if(!isRecurringInfoUrlReady) disposables.b(repository.getRecurringHelpUrl()
                .w(i6.a_2.a())
                .E(f_2 { url ->
                    this.recurringMoreInfoUrl = url
                    this.isRecurringInfoUrlReady = true
                }, f_2 { this.recurringMoreInfoUrl = "rover://web/?url=https://www.petcare.example/blog/how-recurring-bookings-work/"; this.isRecurringInfoUrlReady = false }))
    }


    private fun setupSelf(self: Self) {
        this.self = self
    }


    private fun setupStayDataModel(stayDataModel: StayDataModel?) {
        // A new model is built from provider and requester, so setupProviderAndRequester must run
        // first.
        this.stayDataModel = stayDataModel
                ?: StayDataModel(provider, requester).apply {
                    setServiceType(null)
                }
    }

    private fun setupWarningCard() {
        if (stayDataModel.isOriginallyRecurring && stayDataModel.hasCompleteRecurringStayDays()
                && ConversationStatus.BOOKED == stayDataModel.conversationStatus) {
            // The warning shows only once the start date has passed. Today equal to the start date
            // does not count, and nothing here resets the flag.
            if (ShortDate.today() > stayDataModel.getStartDate()) {
                showWarningOnEdit.value = true
            }
        }
    }



    private fun setupWithVerifiedData(provider: PersonSummary, requester: PersonSummary,
                                      service: Service.Type?, phoneData: PagedResponse<VerifiedPhoneData>?) {
        // On a missing service, the return skips every setup step below. A null service skips the
        // lookup entirely.
        service?.let {
            // if the service is not found on this provider then finish with an error.
            val serviceType = provider.services.find { it.type.slug == service.slug }?.type ?: run {
                activityAction.value = FinishActivity(R.string.error_generic)
                return
            }
            stayDataModel.setServiceType(serviceType)
        }

        setUpToolbarTitle(provider, requester)
        setUpSMSSection(requester.url)
        setUpPromoTOS()
        setUpServices(provider, service)

        setupPhone(self, phoneData)

        setupAddress()
        setupPets(requester)
        setUpSchedule(provider)
        setUpCatTooltip()
        setupMessageText()
        setupWarningCard()
        setupAddOnsCard()
        updateTotalPrice()
        checkServerBlocks()
        setupOwnerProfilePhoto()
        setupDirectBooking()
    }


    /**
     * The phone should be added or verified when the phone verification experiment
     * is in its variant and the current phone is not verified.
     */
    private fun shouldAddOrVerifyPhone(): Boolean =
            "variant" ==
                experimentClient.checkAndReport(Experiment.Definition.OWNER_PHONE_VERIFICATION)
                && currentPhoneIsVerified != true

    /**
     * Originally recurring always shows the selector. Otherwise the first service matching the
     * current type decides through supports_recurring_billing.
     */
    private fun showRecurringDayWeekSelector(): Boolean {
        if (stayDataModel.isOriginallyRecurring) return true

        stayDataModel.services?.forEach { service ->
            if (service.type == stayDataModel.serviceType) return service.type.supports_recurring_billing
        }

        // Reached only when no service matches. isOriginallyRecurring is always false here, so
        // this needs recurring days with no start date.
        return !stayDataModel.isOriginallyRecurring
                && stayDataModel.recurringStayDays != null
                && stayDataModel.getStartDate() == null
    }

    private fun trackOnSendEvent(isDirectBooking: Boolean, success: Boolean, conversationOpk: String?) {
        // Events are only sent when direct booking is shown.
        if (showDirectBooking.value == true) {
            val eventType = if (isDirectBooking) AnalyticEvent.Type.DirectBookingBookNow
            else AnalyticEvent.Type.DirectBookingMessageOnly

            AnalyticEvent(eventType).apply {
                putExtra("conversationId", conversationOpk)
                setHasFailed(!success)
            }.send()
        }
    }
    
    

    private fun updateMessageBlocks() {
        // HARD when the message is null or empty and simplified messaging is not true (null counts
        // as off). For example, an empty message with null gives HARD, and "hi" gives GONE.
        showMessageTextBlocks.value = if (stayDataModel.getMessage()?.isEmpty() != false
                && (showSimplifiedMessaging.value != true)) BlockDisplayType.HARD else BlockDisplayType.GONE
    }

    /**
     * The text is set before the blocks, which read the message.
     */
    private fun updateMessageText() {
        setupMessageText()
        updateMessageBlocks()
    }
    
    private fun updateRecurringStayAddons() {
        // The relationship url is preferred over the conversation url. When recurringStayDays is
        // null, no update call is made.
        val disposable = prepareForUpdateStayAddOns()
                .n { conversation ->
                    val url = conversation.recurring_relationship?.url ?: conversation.url
                    (stayDataModel.recurringStayDays?.let { recurringStayDays ->
                        var bookingRequest: BookingRequest? = BookingRequest()
                        bookingRequest.request_version = null

                        bookingRequest.status = BookingRequestStatus.PENDING

                        // When the stay was and still is recurring, the relationship's own request
                        // is sent instead of a new one. A booked conversation with no recurring
                        // request keeps the new pending request.
                        if (stayDataModel.isOriginallyRecurring && stayDataModel.isShowingRecurring) {
                            val recurringRequest = conversation.recurring_relationship?.request
                            // a booked conversation without a recurring request keeps the new pending request
                            if (conversation.status != ConversationStatus.BOOKED || recurringRequest != null) {
                                bookingRequest = recurringRequest
                            }
                        } else if (stayDataModel.isOriginallyRecurring || stayDataModel.isShowingRecurring) {
                            // Exactly one of isOriginallyRecurring and isShowingRecurring is true
                            // here, so no request is sent. When both are false, the new pending
                            // request is kept.
                            bookingRequest = null
                        }

                        repository.updateRecurringStayAddOns(url, recurringStayDays.startDate,
                                recurringStayDays.days.toList(),
                                stayDataModel.getActiveBookingAddOnInfos(), bookingRequest, "android")
                                .toMaybe()
                    }) ?: l_2.m()
                }
                .E({ conversationUpdated(it.active_conversation, isDirectBooking = false) }) { error ->
                    LogManager.Remote.send("requestEditor", error,
                            "eventDescription", "Conversation modification failed",
                            "errorMessage", parseError(error))
                    notificationMessage.postValue(parseError(error))
                }

        disposable.disposeBy(disposables)
    }

}
