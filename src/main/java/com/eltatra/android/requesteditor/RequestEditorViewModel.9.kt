package com.eltatra.android.requesteditor

import android.content.Context
import android.os.Handler
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.eltatra.android.R
import com.eltatra.android.logging.SearchFunnelLogger
import com.eltatra.android.ui.images.RemoteMediaSourceWrangler
import com.eltatra.android.ui.stay.StayDataModel
import com.eltatra.android.utils.NetworkConnection
import com.eltatra.android.utils.rx.disposeBy
import com.eltatra.api.LogManager
import com.eltatra.api.Utils
import com.eltatra.api.dates.NonRecurringSchedule
import com.eltatra.api.dates.RecurringSchedule
import com.eltatra.api.dates.RecurringStayDays
import com.eltatra.api.dates.ShortDate
import com.eltatra.api.dates.StayDates
import com.eltatra.api.models.ContactabilityBlockResponse
import com.eltatra.api.models.ImageInfo
import com.eltatra.api.models.PersonSummary
import com.eltatra.api.models.Pet
import com.eltatra.api.models.Self
import com.eltatra.api.models.Service
import com.eltatra.api.requesteditor.VerifiedPhoneData
import com.eltatra.api.responses.EnhancedAddOnsResponse
import com.eltatra.api.responses.PagedResponse
import io.reactivex.disposables.a_2
import j6.f_2

class RequestEditorViewModel(private val repository: RequestEditorRepository,
                             private val context: Context,
                             private val networkConnection: NetworkConnection) : ViewModel() {

    private val disposables = a_2()
    lateinit var requester: PersonSummary
    lateinit var provider: PersonSummary
    val activityAction = MutableLiveData<ActivityAction>()
    lateinit var stayDataModel: StayDataModel
    private val showPhoneBlocks = MutableLiveData<BlockDisplayType>()
    private val showScheduleBlocks = MutableLiveData<BlockInfo>()
    private val showPetBlocks = MutableLiveData<BlockInfo>()
    private val showPhoneSection = MutableLiveData<Boolean>()
    val ownerProfilePhoto = MutableLiveData<ImageInfo>()
    val notificationMessage = MutableLiveData<String>()
    val showLoadingIndicator = MutableLiveData<Boolean>()
    private val loadingIndicatorHandler = Handler()
    private val hideLoadingIndicatorRunnable = kotlinx.coroutines.Runnable {
        showLoadingIndicator.value = false
    }
    private val navigateToRecoveryAction = MutableLiveData<String>()
    val uploadingProfilePhoto = MutableLiveData<Boolean>()
    lateinit var self : Self
    lateinit var analyticScreenName: String
    lateinit var analyticPageCategory: String

    override fun onCleared() {
        super.onCleared()
        // The pending hide callback is dropped before disposing, so nothing writes to LiveData
        // after the ViewModel is cleared.
        loadingIndicatorHandler.removeCallbacks(hideLoadingIndicatorRunnable)
        disposables.dispose()
    }

    fun onCreated(providerURI: String?,
                  requesterURI: String?,
                  service: Service.Type?,
                  stayDataModel: StayDataModel?,
                  startFromSearch: ShortDate?,
                  endFromSearch: ShortDate?,
                  days: List<String>?,
                  selectedPets: List<Pet>?) {

        // The model's person URLs take precedence; the passed URIs are used only when the model or
        // its person URL is null.
        val provider = stayDataModel?.provider?.url ?: providerURI
        val requester = stayDataModel?.requester?.url ?: requesterURI

        // Both URLs are required. Without them the screen closes with a retry message instead of
        // running setup with provider and requester left uninitialised.
        if (provider == null || requester == null) {
            activityAction.value = FinishActivity(R.string.error_loading_data_retry)
            return
        }
        setupEditModeIfNeeded(stayDataModel)
        setupIsOwner(provider)
        SearchFunnelLogger.requestEditorPageDisplayed(provider)
        setupRecurringMoreInfoUrlIfNeeded()
        // If no self is cached, this is false.
        val isProvider = (repository.getCachedSelf()?.url == provider)
        calculateAnalytics(isProvider, stayDataModel, provider)

        showLoadingIndicator.value = true

        // The order matters. Self is set first, then provider, requester and stayDataModel, and
        // only then are add-ons fetched. This lets the success handler rely on those lateinit
        // fields.
        disposables.b(repository.startGetSelf()
                .flatMap { self ->
                    setupSelf(self)
                    getOtherPerson(provider, requester)
                }
                .flatMap { otherPerson ->
                    setupProviderAndRequester(otherPerson, provider)
                    setupStayDataModel(stayDataModel)
                    getEnhancedAddOns()
                }
                .doFinally {
                    // This runs after success, error or disposal, so the indicator set at the
                    // start is always cleared. It uses postValue because it sits before observeOn
                    // and may not run on the thread that set the value.
                    showLoadingIndicator.postValue(false)
                }
                .observeOn(i6.a_2.a())
                .subscribe(f_2<EnhancedAddOnsResponse> {
                    // Setup exceptions are logged and swallowed, so the screen stays open. The
                    // error handler below only covers failures of the fetch chain.
                    try {
                    this.phoneVerificationIfNeeded(
                            it,
                            service,
                            startFromSearch,
                            endFromSearch,
                            days,
                            selectedPets)
                    } catch(e: Exception) {
                        LogManager.leaveBreadcrumb("RequestEditor: error in setup")
                        LogManager.Remote.logHandledException(e)
                    }

                },
                        f_2<Throwable> {
                            LogManager.Remote.send("requestEditor", it,
                                    "eventDescription", "Fetch provider service add-ons failed",
                                    "providerUrl", this.provider.url)
                            activityAction.setValue(FinishActivity(R.string.error_loading_data_retry))
                        }))
    }

    fun onScheduleChanged(isShowingRecurring: Boolean,
                          days: RecurringStayDays?,
                          dates: StayDates?,
                          stayDays: RecurringSchedule?,
                          stayDates: NonRecurringSchedule?,
                          showBlocks: Boolean) {
        LogManager.Remote.send("requestEditor", "eventDescription", "Schedule section changed")
        // The mode is set before the handlers below, so they see the current mode.
        stayDataModel.isShowingRecurring = isShowingRecurring
        handleScheduleChange(days, dates, stayDays, stayDates)
        handleOnScheduleChangeBlocks(showBlocks)
        updateMessageText()
        updateTotalPrice()

    }

    fun onSend(isDirectBooking: Boolean) {

        // Offline sends make no request. They are tracked as unsuccessful, with a message shown.
        if (!networkConnection.isConnected()) {
            LogManager.Remote.send("requestEditor",
                    "eventDescription", "Trying to send while offline",
                    "isDirectBooking", isDirectBooking)
            notificationMessage.value = context.getString(R.string.no_network)
            trackOnSendEvent(isDirectBooking, false, null)
            return
        }

        SearchFunnelLogger.sendClicked(provider.url)

        if (canSend()) {
            LogManager.leaveBreadcrumb("RequestEditor: canSend - true")

            // Exactly one of dates or days is non-null, chosen by the current mode. The blocks
            // request therefore carries only the active schedule.
            val (dates, days) = if (stayDataModel.isShowingRecurring) {
                Pair<StayDates?, RecurringStayDays?>(null, stayDataModel.recurringStayDays)
            } else {
                Pair<StayDates?, RecurringStayDays?>(stayDataModel.dates, null)
            }

            // When the viewer is the provider, the contactability check is skipped.
            if (self == provider) {
                switchToOneTimeOrRecurringIfNeeded(isDirectBooking)
            } else {
                LogManager.Remote.send("requestEditor",
                        "eventDescription", "Initialize contactability request",
                        "providerUrl", provider.url,
                        "activePets", stayDataModel.activePets?.map { it.url },
                        "serviceType", stayDataModel.serviceType,
                        "dates", dates,
                        "days", days)
                repository.startGetContactabilityBlocks(provider, stayDataModel.serviceType,
                        stayDataModel.activePets, dates, days).subscribe(f_2<ContactabilityBlockResponse> {
                    LogManager.Remote.send("requestEditor",
                            "eventDescription", "Get contactability blocks endpoint success response",
                            "response", Utils.getGson().toJson(it))
                    // A hard block stops the send and shows the blocks. Any other response
                    // proceeds to sending.
                    if (it.hasHardBlock()) {
                        processBlocks(it, true)
                        trackOnSendEvent(isDirectBooking, false, null)
                    } else {
                        switchToOneTimeOrRecurringIfNeeded(isDirectBooking)
                    }
                },
                        f_2<Throwable> {
                            LogManager.Remote.send("requestEditor", it,
                                    "eventDescription", "Contactability request error",
                                    "errorMessage", parseError(it))
                            notificationMessage.postValue(parseError(it))
                            trackOnSendEvent(isDirectBooking, false, null)
                        }).disposeBy(disposables)
            }
        } else {
            LogManager.leaveBreadcrumb("RequestEditor: canSend - false")
            displayBlocksForOnSend()
            trackOnSendEvent(isDirectBooking, false, null)
        }
    }

    fun onServiceSelectedChange(selected: Service.Type) {
        // A service change can arrive before setup has created stayDataModel. Until then it is
        // ignored.
        if (!::stayDataModel.isInitialized) return
        stayDataModel.serviceType = selected
        showScheduleBlocks.value = BlockInfo(BlockDisplayType.GONE)
        filterBookingAddOnsForCurrentService()
        updateSchedulePresentation(selected)
        setupAddress()
        setupPets(requester)
        setupAddOnsCard()
        updateMessageText()
        setupDirectBooking()
        checkServerBlocks()
    }

    fun petCreated(pet: Pet) {
        if (!::stayDataModel.isInitialized) return
        // If pets is null, the pet is not added locally, but self is still refetched.
        stayDataModel.pets?.add(pet)
        disposables.b(repository.startGetSelf()
                .observeOn(i6.a_2.a())
                .doFinally { checkServerBlocks() }
                .subscribe(f_2<Self> {
                    LogManager.Remote.send("requestEditor",
                            "eventDescription", "getSelf success after adding a pet",
                            "pet", pet.url)
                    requester = it
                    this.setupPets(requester)
                    updateMessageText()
                },
                        f_2<Throwable> {
                            LogManager.Remote.send("requestEditor", it,
                                    "eventDescription", "getSelf failed after adding a pet",
                                    "pet", pet.url)
                        }))
    }

    fun phoneChanged(text: String) {
        if (::stayDataModel.isInitialized) {
            stayDataModel.phone = text
        }
        // An empty phone is a hard block only while the phone section is shown. A null section
        // value counts as hidden.
        if (showPhoneSection.value == true && text.isEmpty()) {
            showPhoneBlocks.value = BlockDisplayType.HARD
        } else {
            showPhoneBlocks.value = BlockDisplayType.GONE
        }
    }

    fun recoveryActionClicked(recoverActionUrl: String) {
        navigateToRecoveryAction.value = recoverActionUrl
    }

    fun refreshPhoneInfo() {
        repository.startGetSelf()
                .flatMap { self ->
                    this.self = self
                    repository.getPhoneInformationForCurrentUser()
                }
                .observeOn(i6.a_2.a())
                .subscribe(f_2<PagedResponse<VerifiedPhoneData>> {
                    setupPhone(self, it)
                },
                        f_2<Throwable> {
                            LogManager.Remote.logHandledException(it)
                        })
                .disposeBy(disposables)
    }

    fun selectedPetsChanged(pets: List<Pet>) {
        // The list is copied into a mutable one, so later additions do not write into the caller's
        // list.
        stayDataModel.pets = pets.toMutableList()
        // A null activePets gives GONE. Only an empty list is a hard block.
        showPetBlocks.value = BlockInfo(
                if (stayDataModel.activePets?.isEmpty() == true) BlockDisplayType.HARD
                else BlockDisplayType.GONE)
        updateMessageText()
        // Null pets count as zero. Server blocks are rechecked only when at least one pet is
        // selected.
        if (stayDataModel.pets?.size ?: 0 > 0) {
            checkServerBlocks()
        }
    }

    fun setOwnerProfilePhoto(pendingImageId: String,
                             mediaSourceWrangler: RemoteMediaSourceWrangler) {
        uploadingProfilePhoto.value = true
        // Any earlier pending image is cancelled first, so only the latest selection is uploaded.
        ownerProfilePhoto.value?.let { previousImage -> mediaSourceWrangler.cancelPendingImage(previousImage.icon) }
        // The pending id is shown at once as a placeholder. It is replaced by the uploaded image
        // on success and cleared on failure.
        ownerProfilePhoto.value = ImageInfo(pendingImageId)

        mediaSourceWrangler.waitForImageToUpload(pendingImageId)
                .flatMap { imageUrl ->
                    repository.startUploadOwnerProfilePhoto(self, imageUrl)
                }
                .toObservable()
                .publish().c()
                .observeOn(i6.a_2.a())
                .subscribe(f_2<ImageInfo> {
                    LogManager.Remote.send("requestEditor",
                            "eventDescription", "Profile picture uploaded",
                            "uploadedImage", it.fullSize)
                    ownerProfilePhoto.value = it
                    uploadingProfilePhoto.value = false
                },
                        f_2<Throwable> {
                            LogManager.Remote.send("requestEditor", it,
                                    "eventDescription", "Profile picture upload failed",
                                    "pendingImageId", pendingImageId)
                            ownerProfilePhoto.value = null
                            uploadingProfilePhoto.value = false
                            notificationMessage.postValue(context.getString(R.string.owner_profile_photo_error))
                        })
                .disposeBy(disposables)

    }

}
