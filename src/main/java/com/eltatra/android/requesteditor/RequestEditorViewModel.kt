package com.eltatra.android.requesteditor

import android.content.Context
import android.content.Intent
import android.os.Handler
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.eltatra.android.ReactNativeActivity
import com.eltatra.android.RoverData
import com.eltatra.android.config.Config
import com.eltatra.android.requesteditor.sections.VerifyPhoneSectionPresentation
import com.eltatra.android.requesteditor.utils.DateMessageFormatter
import com.eltatra.android.tracking.ExperimentClient
import com.eltatra.android.tracking.Trackers
import com.eltatra.android.ui.stay.StayDataModel
import com.eltatra.android.ui.views.CatAnnouncementFactory
import com.eltatra.android.utils.NetworkConnection
import com.eltatra.android.utils.rx.disposeBy
import com.eltatra.api.LogManager
import com.eltatra.api.Utils
import com.eltatra.api.models.ApiKey
import com.eltatra.api.models.Conversation
import com.eltatra.api.models.CountryConfiguration
import com.eltatra.api.models.Experiment
import com.eltatra.api.models.ImageInfo
import com.eltatra.api.models.PersonSummary
import com.eltatra.api.models.Self
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Provider
import kotlin.Pair

class RequestEditorViewModel @Inject constructor(private val repository: RequestEditorRepository,
                                                 private val config: Config,
                                                 private val countryConfiguration: CountryConfiguration,
                                                 private val context: Context,
                                                 private val catAnnouncementFactory: CatAnnouncementFactory,
                                                 private val apiKey: Provider<ApiKey>,
                                                 private val networkConnection: NetworkConnection,
                                                 private val roverData: RoverData,
                                                 private val experimentClient: ExperimentClient,
                                                 private val dateMessageFormatter: DateMessageFormatter,
                                                 private val trackers: Trackers) : ViewModel() {
    lateinit var analyticPageCategory: String

    lateinit var analyticScreenName: String

    val showCatTooltip = MutableLiveData<Boolean>()

    private val disposables = CompositeDisposable()
    /**
     * The no-argument Handler binds to the Looper of the constructing thread, so this ViewModel
     * must be created on a Looper thread.
     */
    private val loadingIndicatorHandler = Handler()
    private val hideLoadingIndicatorRunnable = Runnable {
        // postValue lets this runnable hide the indicator from whichever thread the handler runs
        // on.
        showLoadingIndicator.postValue(false)
    }
    private var promoManuallyOptOut: Boolean? = null
    private var currentPhoneIsVerified: Boolean? = null
    private var showPhoneVerification: Boolean = false

    lateinit var provider: PersonSummary
    lateinit var self: Self
    lateinit var requester: PersonSummary
    private val activityAction = MutableLiveData<ActivityAction>()
    private val serviceTypeData = MutableLiveData<ServiceSpinnerState>()
    lateinit var stayDataModel: StayDataModel
    var pricerDisposable: Disposable? = null
    private val showSMSSection = MutableLiveData<SMSSectionState>()
    private val showPromoTermsOfService = MutableLiveData<PromoTermsOfServiceState>()
    private val scheduleTitle = MutableLiveData<String>()
    private val schedulePresentation = MutableLiveData<SchedulePresentation>()
    private val showPhoneBlocks = MutableLiveData<BlockDisplayType>()
    private val showScheduleBlocks = MutableLiveData<BlockInfo>()
    private val showPetBlocks = MutableLiveData<BlockInfo>()
    private val showPhoneSection = MutableLiveData<Boolean>()
    val showAddressSection = MutableLiveData<Boolean>()
    val showOwnerProfilePhoto = MutableLiveData<Boolean>()
    val ownerProfilePhoto = MutableLiveData<ImageInfo>()
    val addressAction = MutableLiveData<AddressAction>()
    private val petEditorAction = MutableLiveData<PetEditorAction>()
    private val showContactCard = MediatorLiveData<Boolean>()
    private val showSimplifiedMessaging = MutableLiveData<Boolean>()
    private val messageState = MutableLiveData<MessageSectionState>()
    private val toolbarTitle = MutableLiveData<String>()
    private val showMessageTextBlocks = MutableLiveData<BlockDisplayType>()
    private val navigateToConversation = MutableLiveData<Pair<String, String>>()
    val notificationMessage = MutableLiveData<String>()
    val showLoadingIndicator = MutableLiveData<Boolean>()
    private val navigateToRecoveryAction = MutableLiveData<String>()
    private val alertUserText = MutableLiveData<String>()
    private val showWarningOnEdit = MutableLiveData<Boolean>()
    private val showAddOns = MutableLiveData<AddOnDisplayInfo>()
    private val addOnTotal = MutableLiveData<String>()
    private val showScreen = MutableLiveData<Boolean>()
    private val uploadingProfilePhoto = MutableLiveData<Boolean>()
    val verifyPhoneConfig = PublishSubject.create<VerifyPhoneSectionPresentation>()
    val navigateToVerifyPhone = PublishSubject.create<String>()
    private val showDirectBooking = MutableLiveData<Boolean>()
    private val navigateToDirectBooking = MutableLiveData<Conversation>()
    private val bottomText = MutableLiveData<String>()
    private val recurringInfoLabelWithUrl = MutableLiveData<String>()
    private var isOwner = true
    private var isRecurringInfoUrlReady = false
    private var recurringMoreInfoUrl = "petcare://web/?url=https://www.petcare.example/blog/how-recurring-bookings-work/"
    private val analyticsExtras = mutableMapOf<String, String>()
    private var allowSMS: Boolean = false

    /**
     * These defaults give observers a defined hidden state before any data loads. showContactCard
     * starts false before its sources are attached.
     */
    init {
        showScreen.value = false
        showPhoneSection.value = false
        showPhoneBlocks.value = BlockDisplayType.GONE
        showPetBlocks.value = BlockInfo(BlockDisplayType.GONE)
        serviceTypeData.value = HideServiceSpinner
        scheduleTitle.value = ""
        showScheduleBlocks.value = BlockInfo(BlockDisplayType.GONE)
        showContactCard.value = false
        // The card is recomputed whenever any of these three sources changes. showAddressSection
        // and showSMSSection have no initial value, so they only trigger a recompute once
        // something sets them.
        showContactCard.addSource(showPhoneSection) { checkShowContactCard() }
        showContactCard.addSource(showAddressSection) { checkShowContactCard() }
        showContactCard.addSource(showSMSSection) { checkShowContactCard() }
        showPromoTermsOfService.value = HidePromoTermsOfService
        showDirectBooking.value = false
    }

    /**
     * Every path sets both analyticPageCategory and analyticScreenName. Reading either lateinit
     * property before this runs throws.
     */
    private fun calculateAnalytics(isProvider: Boolean, stayDataModel: StayDataModel?, providerUrl: String?) {
        // A null stayDataModel is treated as a new request.
        val mode = stayDataModel?.mode ?: StayDataModel.Mode.NEW
        if (StayDataModel.Mode.EDIT == mode) {
            analyticPageCategory = "inbox"
            analyticScreenName = if (isProvider) "editor-as-provider" else "editor-as-client"
        } else {
            analyticPageCategory = "contact"
            analyticScreenName = if (isProvider) "contact-a-client" else "contact-a-provider"
            if (!isProvider) {
                // Only a client contacting a provider records providerUrl, and a null URL is
                // stored as an empty string.
                analyticsExtras["providerUrl"] = providerUrl ?: ""
            }
        }
    }

    private fun checkServerBlocks() {
        // No contactability blocks are requested when self equals provider.
        if (self == provider) return

        // Exactly one of dates and days is non-null. Recurring stays send the weekdays, and all
        // other stays send the explicit dates.
        val (dates, days) = when (stayDataModel.isShowingRecurring) {
            true -> Pair(null, stayDataModel.recurringStayDays)
            else -> Pair(stayDataModel.dates, null)
        }

        LogManager.Remote.send("requestEditor", "eventDescription", "Initialize contactability request",
                "providerUrl", provider.url,
                "activePets", stayDataModel.activePets?.map { it.url },
                "serviceType", stayDataModel.serviceType,
                "dates", dates,
                "days", days)

        repository.startGetContactabilityBlocks(provider, stayDataModel.serviceType,
                stayDataModel.activePets, dates, days)
                .subscribe({ response ->
                    LogManager.Remote.send("requestEditor", "eventDescription", "Get contactability blocks endpoint success response",
                            "response", Utils.getGson().toJson(response))

                    // Only a response that carries blocks is processed; an empty one leaves the blocks as they are.
                    if (response.hasAnyBlocks()) {
                        processBlocks(response = response)
                    }
                }, {
                    LogManager.Remote.send("requestEditor", it, "eventDescription", "Contactability request error",
                            "errorMessage", parseError(it))

                    // An IllegalStateException is only logged; other errors are shown to the user.
                    if (it is IllegalStateException) {
                        LogManager.Remote.logHandledException(Exception(it.message))
                    }
                    else {
                        notificationMessage.postValue(parseError(it))
                    }
                })
                .disposeBy(disposables)
    }

    private fun checkShowContactCard() {
        // When the phone-verification experiment returns "variant" and showPhoneVerification is
        // set, the card is shown no matter which sections are visible. checkAndReport runs again
        // on every recompute.
        showContactCard.value = if (experimentClient.checkAndReport(Experiment.Definition.OWNER_PHONE_VERIFICATION) == "variant" && showPhoneVerification) {
            true
        } else {
            showPhoneSection.value == true
                    || showAddressSection.value == true
                    || showSMSSection.value is ShowSMSSection
        }
    }


    private fun conversationCreated(conversation: Conversation, isDirectBooking: Boolean) {
        val url = conversation.url

        sendConversationSuccessLog("Conversation created", url, isDirectBooking, false)

        disposables.add(
                repository.startGetSelf()
                        .doFinally { showLoadingIndicator.postValue(false) }
                        .subscribe({
                            sendSuccessAnalytics(conversation.url_id(), conversation.total_price_obj.integerValue,
                                conversation.total_price_obj.currencyIso, conversation.creation_data)
                            // The conversation is stored and opened only after the self refresh
                            // succeeds. On failure only the error message is posted.
                            repository.storeConversation(conversation)

                            Trackers.get().onNewConversation(context)

                            // Exactly one screen follows: either the backup-provider screen or the
                            // conversation itself.
                            if (conversation.creation_data.shouldShowRecommendedProviders) {
                                val intent = ReactNativeActivity.newSelectBackupProviderIntent(context, conversation)
                                // The injected context may not be an Activity, and starting an
                                // activity from a non-Activity context requires
                                // FLAG_ACTIVITY_NEW_TASK.
                                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                ReactNativeActivity.startActivity(context, intent)
                            } else {
                                openConversation(conversation, isDirectBooking)
                            }
                        }, {
                            LogManager.Remote.send("requestEditor", "eventDescription", "Refresh person failed")
                            val message = parseError(it)
                            sendErrorAnalytics("${it.message} $message")
                            notificationMessage.postValue(message)
                        }))

    }

    /**
     * Unlike conversationCreated, this path does not refresh self. The indicator is hidden and the
     * conversation is opened right away.
     */
    private fun conversationUpdated(conversation: Conversation, isDirectBooking: Boolean) {
        val url = conversation.url

        sendConversationSuccessLog("Conversation modified", url, isDirectBooking, conversation.isRecurring())
        showLoadingIndicator.postValue(false)
        repository.storeConversation(conversation)
        openConversation(conversation, isDirectBooking, isModifying = true)
    }

}
