package com.eltatra.android.requesteditor

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.telephony.PhoneNumberUtils
import android.view.View
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.eltatra.android.R
import com.eltatra.android.ReactNativeActivity
import com.eltatra.android.RoverData
import com.eltatra.android.api.ServiceTypeFromSlug
import com.eltatra.android.api.ServiceTypeSlug
import com.eltatra.android.config.Config
import com.eltatra.android.config.FeatureFlag
import com.eltatra.android.extensions.getTimeList
import com.eltatra.android.logging.SearchFunnelLogger
import com.eltatra.android.requesteditor.sections.VerifyPhoneSectionPresentation
import com.eltatra.android.requesteditor.utils.DateMessageFormatter
import com.eltatra.android.tracking.AnalyticEvent
import com.eltatra.android.tracking.ExperimentClient
import com.eltatra.android.tracking.Trackers
import com.eltatra.android.ui.images.RemoteMediaSourceWrangler
import com.eltatra.android.ui.pet.PetHelper
import com.eltatra.android.ui.stay.Block
import com.eltatra.android.ui.stay.StayDataModel
import com.eltatra.android.ui.views.CatAnnouncementFactory
import com.eltatra.android.utils.NetworkConnection
import com.eltatra.android.utils.RoverCurrencyUtils
import com.eltatra.android.utils.RoverTextUtils
import com.eltatra.android.utils.getFirstMessage
import com.eltatra.android.utils.rx.disposeBy
import com.eltatra.api.LogManager
import com.eltatra.api.Utils
import com.eltatra.api.dates.NonRecurringSchedule
import com.eltatra.api.dates.RecurringSchedule
import com.eltatra.api.dates.RecurringStayDays
import com.eltatra.api.dates.ShortDate
import com.eltatra.api.dates.StayDates
import com.eltatra.api.models.AddOn
import com.eltatra.api.models.AddOnFrequency
import com.eltatra.api.models.Address
import com.eltatra.api.models.ApiKey
import com.eltatra.api.models.BookingAddOn
import com.eltatra.api.models.BookingRequest
import com.eltatra.api.models.BookingRequestStatus
import com.eltatra.api.models.ContactabilityBlockResponse
import com.eltatra.api.models.Conversation
import com.eltatra.api.models.ConversationStatus
import com.eltatra.api.models.CountryConfiguration
import com.eltatra.api.models.CreationData
import com.eltatra.api.models.Experiment
import com.eltatra.api.models.ImageInfo
import com.eltatra.api.models.PersonAddress
import com.eltatra.api.models.PersonSummary
import com.eltatra.api.models.Pet
import com.eltatra.api.models.PetType
import com.eltatra.api.models.Price
import com.eltatra.api.models.PriceObject
import com.eltatra.api.models.RecurringConversation
import com.eltatra.api.models.Self
import com.eltatra.api.models.Service
import com.eltatra.api.models.WeekDaysWithNumUnits
import com.eltatra.api.rebook.RelationshipType
import com.eltatra.api.requesteditor.VerifiedPhoneData
import com.eltatra.api.responses.EnhancedAddOnsResponse
import com.eltatra.api.responses.PagedResponse
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.usebutton.merchant.ButtonMerchant
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.Maybe
import io.reactivex.MaybeSource
import io.reactivex.subjects.PublishSubject
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import java.io.BufferedReader
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Provider
import kotlin.Pair
import retrofit2.HttpException

/**
 * Every collaborator is injected through the constructor. The context is used for strings,
 * resources and starting activities, so it is held for the whole life of the view model. apiKey is
 * a Provider, and each get() call fetches the current key.
 */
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
    /**
     * Set only by calculateAnalytics during onCreated. Reading it before onCreated has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var analyticPageCategory: String

    /**
     * Set together with analyticPageCategory. Its value depends on edit or new mode and on whether
     * the viewer is the provider.
     */
    lateinit var analyticScreenName: String

    /**
     * Written once by setUpCatTooltip during setup. It is false whenever the service type or the
     * list of all pets is missing.
     */
    val showCatTooltip = MutableLiveData<Boolean>()

    /**
     * Every Rx subscription made by this class is added here, either directly or through
     * disposeBy, so onCleared can cancel all of them at once.
     */
    private val disposables = CompositeDisposable()
    /**
     * The no-argument Handler constructor binds to the Looper of the thread that constructs this
     * view model. The delayed timeout below runs on that thread.
     */
    private val loadingIndicatorHandler = Handler()
    /**
     * Fires 20 seconds after sendRequest posts it. It acts only when the indicator is still
     * showing: it hides the indicator and shows the generic error. A request that finished earlier
     * has already hidden the indicator, so a late run does nothing.
     */
    private val hideLoadingIndicatorRunnable = Runnable {
        if (showLoadingIndicator.value == true) {
            showLoadingIndicator.postValue(false)
            notificationMessage.postValue(context.getString(R.string.error_generic))
        }
    }
    private var promoManuallyOptOut: Boolean? = null
    /**
     * Null until setupPhone runs in the phone-verification variant. shouldAddOrVerifyPhone treats
     * null the same as false, so an unknown phone state blocks sending.
     */
    private var currentPhoneIsVerified: Boolean? = null
    /**
     * Set to true by setupPhone in the verification variant and never set back to false. While it
     * is true and the variant is active, checkShowContactCard forces the contact card to show.
     */
    private var showPhoneVerification: Boolean = false

    /**
     * Assigned in setupProviderAndRequester. It is the fetched other person or self, depending on
     * which URI matched the provider, so checks such as self == provider tell whether the user is
     * acting as the provider.
     */
    lateinit var provider: PersonSummary
    lateinit var self: Self
    /**
     * Replaced by the refreshed Self in petCreated, so later setupPets calls see the newly added
     * pet.
     */
    lateinit var requester: PersonSummary
    val activityAction = MutableLiveData<ActivityAction>()
    val serviceTypeData = MutableLiveData<ServiceSpinnerState>()
    /**
     * Either the model passed to onCreated (which puts it in edit mode) or a fresh model built
     * from provider and requester. Most private methods read it without checking that it is
     * initialized.
     */
    lateinit var stayDataModel: StayDataModel
    /**
     * Holds the running price request. updateTotalPrice disposes it before starting a new one, so
     * a slow older response cannot overwrite a newer total.
     */
    var pricerDisposable: Disposable? = null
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
    /**
     * A mediator with three sources: the phone, address and SMS section states. Any change to one
     * of them recomputes the card's visibility through checkShowContactCard. A MediatorLiveData
     * only listens to its sources while it has an active observer.
     */
    val showContactCard = MediatorLiveData<Boolean>()
    val showSimplifiedMessaging = MutableLiveData<Boolean>()
    val messageState = MutableLiveData<MessageSectionState>()
    val toolbarTitle = MutableLiveData<String>()
    val showMessageTextBlocks = MutableLiveData<BlockDisplayType>()
    /**
     * First is the conversation's url id. Second is the "just-created" marker for brand-new
     * conversations, or null.
     */
    val navigateToConversation = MutableLiveData<Pair<String, String?>>()
    val notificationMessage = MutableLiveData<String>()
    val showLoadingIndicator = MutableLiveData<Boolean>()
    val navigateToRecoveryAction = MutableLiveData<String>()
    val alertUserText = MutableLiveData<String>()
    val showWarningOnEdit = MutableLiveData<Boolean>()
    /**
     * Set to null when no add-on is displayed, so observers must handle a null value.
     */
    val showAddOns = MutableLiveData<AddOnDisplayInfo>()
    /**
     * Only filled in edit mode by updateTotalPrice. It becomes null when the price request fails.
     */
    val addOnTotal = MutableLiveData<String>()
    val showScreen = MutableLiveData<Boolean>()
    private val uploadingProfilePhoto = MutableLiveData<Boolean>()
    /**
     * A PublishSubject does not replay, so a configuration emitted by setupPhone before the view
     * subscribes is lost to that view.
     */
    val verifyPhoneConfig = PublishSubject.create<VerifyPhoneSectionPresentation>()
    /**
     * Emits the phone number to verify, or an empty string when there is none, each time the phone
     * row is tapped while unverified.
     */
    val navigateToVerifyPhone = PublishSubject.create<String>()
    val showDirectBooking = MutableLiveData<Boolean>()
    val navigateToDirectBooking = MutableLiveData<Conversation>()
    val bottomText = MutableLiveData<String>()
    val recurringInfoLabelWithUrl = MutableLiveData<String>()
    /**
     * True when the signed-in person, from the API key, is not the provider. It stays at the
     * default true until onCreated calls setupIsOwner. Address, add-on, direct-booking and
     * pet-editor rules all branch on it.
     */
    private var isOwner = true
    /**
     * Stays false unless the help URL fetch succeeds. A failed fetch resets it, so another call to
     * setupRecurringMoreInfoUrlIfNeeded would fetch again.
     */
    private var isRecurringInfoUrlReady = false
    /**
     * Default help link used in the recurring info label. It is replaced when getRecurringHelpUrl
     * succeeds and restored when that call fails.
     */
    private var recurringMoreInfoUrl = "rover://web/?url=https://www.petcare.example/blog/how-recurring-bookings-work/"
    /**
     * calculateAnalytics adds a providerUrl entry here only when a new request is opened by a
     * non-provider.
     */
    val analyticsExtras = mutableMapOf<String, String>()
    private var allowSMS: Boolean = false

    /**
     * Gives every section a hidden or empty starting value, so observers attached before the load
     * chain finishes render a hidden screen rather than null states.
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
        // These three sources are the only inputs the contact card's visibility reacts to. A
        // change in the phone-verification flags alone does not recompute it until one of these
        // sources changes.
        showContactCard.addSource(showPhoneSection) { checkShowContactCard() }
        showContactCard.addSource(showAddressSection) { checkShowContactCard() }
        showContactCard.addSource(showSMSSection) { checkShowContactCard() }
        showPromoTermsOfService.value = HidePromoTermsOfService
        showDirectBooking.value = false
    }

    /**
     * A null stayDataModel counts as new mode. For example, a provider editing gives "inbox" and
     * "editor-as-provider", while an owner opening a new request gives "contact" and
     * "contact-a-provider" and records the provider URL, or an empty string when it is null.
     */
    private fun calculateAnalytics(isProvider: Boolean, stayDataModel: StayDataModel?, providerUrl: String?) {
        val mode = stayDataModel?.mode ?: StayDataModel.Mode.NEW
        if (StayDataModel.Mode.EDIT == mode) {
            analyticPageCategory = "inbox"
            analyticScreenName = if (isProvider) "editor-as-provider" else "editor-as-client"
        } else {
            analyticPageCategory = "contact"
            analyticScreenName = if (isProvider) "contact-a-client" else "contact-a-provider"
            if (!isProvider) {
                analyticsExtras["providerUrl"] = providerUrl ?: ""
            }
        }
    }

    /**
     * Asks the server whether the provider can be contacted for the current service, active pets
     * and schedule. It is skipped when self is the provider, so a provider writing to a client
     * never fetches these blocks.
     */
    private fun checkServerBlocks() {
        if (self == provider) return

        // Exactly one of the two schedules is sent: the recurring days when the recurring toggle
        // is on, otherwise the one-time dates.
        val (dates, days) = when (stayDataModel.isShowingRecurring) {
            true -> Pair(null, stayDataModel.recurringStayDays)
            else -> Pair(stayDataModel.dates, null)
        }

        LogManager.Remote.send("requestEditor", "eventDescription", "Initialize contactability request",
                "providerUrl", provider.url,
                "activePets", stayDataModel.getActivePets()?.map { it.url },
                "serviceType", stayDataModel.serviceType,
                "dates", dates,
                "days", days)

        // There is no observeOn here, so the callbacks may run off the main thread. Both outcomes
        // write LiveData only through postValue, directly or inside processBlocks, which is
        // allowed from any thread.
        repository.startGetContactabilityBlocks(provider, stayDataModel.serviceType,
                stayDataModel.getActivePets(), dates, days)
                .subscribe({ response ->
                    LogManager.Remote.send("requestEditor", "eventDescription", "Get contactability blocks endpoint success response",
                            "response", Utils.getGson().toJson(response))

                    // Only a response that carries blocks is processed; an empty one leaves the blocks as they are.
                    if (response.hasAnyBlocks()) {
                        processBlocks(response = response)
                    }
                }, {
                    // Parsed before the branch so the message is logged even when it is not shown.
                    val errorMessage = parseError(it)
                    LogManager.Remote.send("requestEditor", it, "eventDescription", "Contactability request error",
                            "errorMessage", errorMessage)

                    // An IllegalStateException is only logged; other errors are shown to the user.
                    if (it is IllegalStateException) {
                        LogManager.Remote.logHandledException(Exception(it.message))
                    }
                    else {
                        notificationMessage.postValue(errorMessage)
                    }
                })
                .disposeBy(disposables)
    }

    /**
     * In the owner phone-verification variant, once setupPhone has shown the verification row, the
     * card always shows. Otherwise it shows when any one of its three sections is visible. For
     * example, a hidden phone, a shown address and a hidden SMS section give true.
     */
    private fun checkShowContactCard() {
        showContactCard.value = if (experimentClient.checkAndReport(Experiment.Definition.OWNER_PHONE_VERIFICATION) == "variant" && showPhoneVerification) {
            true
        } else {
            showPhoneSection.value == true
                    || showAddressSection.value == true
                    || showSMSSection.value is ShowSMSSection
        }
    }


    /**
     * Refreshes the signed-in user before finishing the new-conversation flow. Analytics, storing
     * the conversation and navigation happen only after that refresh succeeds. The loading
     * indicator is hidden in doFinally on either outcome.
     */
    private fun conversationCreated(conversation: Conversation, isDirectBooking: Boolean) {
        val url = conversation.url

        sendConversationSuccessLog("Conversation created", url, isDirectBooking, false)

        disposables.add(
                repository.startGetSelf()
                        .doFinally { showLoadingIndicator.postValue(false) }
                        .subscribe({
                            // The price is sent as the integer value together with the currency
                            // code taken from the conversation's total price object.
                            sendSuccessAnalytics(conversation.url_id(), conversation.total_price_obj.integerValue,
                                conversation.total_price_obj.currencyIso, conversation.creation_data)
                            repository.storeConversation(conversation)

                            // Trackers.get() is the static accessor, not the injected trackers
                            // field.
                            Trackers.get().onNewConversation(context)

                            // When the server asks for recommended providers, the backup-provider
                            // screen opens instead of the conversation, and no navigation LiveData
                            // is posted.
                            if (conversation.creation_data?.shouldShowRecommendedProviders == true) {
                                val intent = ReactNativeActivity.newSelectBackupProviderIntent(context, conversation)
                                // Starting an activity from a Context that is not an Activity
                                // requires FLAG_ACTIVITY_NEW_TASK, and the injected context is not
                                // guaranteed to be an Activity.
                                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                ReactNativeActivity.startActivity(context, intent)
                            } else {
                                openConversation(conversation, isDirectBooking)
                            }
                        }, {
                            // Only the self refresh can fail here; the conversation itself was
                            // already created. The user sees the parsed error but is not navigated
                            // anywhere.
                            LogManager.Remote.send("requestEditor", "eventDescription", "Refresh person failed")
                            val message = parseError(it)
                            sendErrorAnalytics("${it.message} $message")
                            notificationMessage.postValue(message)
                        }))

    }

    /**
     * Finishes the edit flow. Unlike conversationCreated, it does not refresh self, and it passes
     * isModifyFlow so no "just-created" marker is attached.
     */
    private fun conversationUpdated(conversation: Conversation, isDirectBooking: Boolean) {
        val url = conversation.url

        sendConversationSuccessLog("Conversation modified", url, isDirectBooking, conversation.isRecurring())
        showLoadingIndicator.postValue(false)
        repository.storeConversation(conversation)
        openConversation(conversation, isDirectBooking, isModifyFlow = true)
    }


    // Blocks: shows the blocks that explain why the request can't be sent yet,
    // when the user tries to send the request without having filled in one of the required fields.
    // Only the first failing requirement sets the alert text.
    private fun displayBlocksForOnSend() {
        // edit mode validation: stop prices of 'zero' from being saved
        if (stayDataModel.mode == StayDataModel.Mode.EDIT &&
            getAddOnTotalPrice().amount.isZero) {

            // Runs before any other check and returns at once, so a zero edit total hides every
            // other block the user may also have.
            alertUserText.value = context.getString(R.string.price_must_be_more_then_zero)
            return
        }

        // schedule requirements
        val blocks = setScheduleBlocks()
        // Records whether an earlier check already set the alert, so later checks only set their
        // blocks and do not replace the alert text.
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
            LogManager.Remote.send("requestEditor", "eventDescription", "Local message blocks",
                "stayDataModel_message", stayDataModel.message,"showSimplifiedMessaging", showSimplifiedMessaging.value)
            showMessageTextBlocks.value = BlockDisplayType.HARD

            if (!haveAlert) {
                alertUserText.value = context.getString(R.string.form_message_required)
                haveAlert = true
            }
        }

        // This check is not logged remotely, unlike the other local checks.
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
            showPhoneBlocks.value = BlockDisplayType.HARD

            if (!haveAlert) {
                // haveAlert is not updated here because no check follows.
                alertUserText.value = context.getString(R.string.form_phone_required)
            }
        }
    }

    private fun filterBookingAddOnsForCurrentService() {
        // Keep only the booking add-ons that the current service offers.
        stayDataModel.bookingAddOns = (stayDataModel.services?.firstOrNull { it.type == stayDataModel.serviceType }?.serviceAddOns ?: emptyList())
            .let { serviceAddOns -> stayDataModel.bookingAddOns?.filterTo(arrayListOf()) { bookingAddOn ->  serviceAddOns.any { it.slug == bookingAddOn.slug } } }
    }

    /**
     * Runs once per load with the fetched add-ons and sets the starting pets, schedule and
     * messaging mode. It fills the pets only when the model has none. For example, search dates
     * with a start but no end give an end equal to the start and a datesWithEndDate flag of false.
     * Passed weekdays turn on recurring mode, with one unit per day.
     */
    private fun firstPageLoad(addOns: EnhancedAddOnsResponse, requester: PersonSummary,
        serviceType: Service.Type?, startFromSearch: ShortDate?, endFromSearch: ShortDate?,
        days: List<String>?, selectedPets: List<Pet>?) {
        stayDataModel.enhancedAddOns = addOns.results

        // If no pets are selected yet, use selectedPets when set,
        // otherwise select all of the requester's pets.
        if (stayDataModel.pets.isNullOrEmpty()) {
            if (!selectedPets.isNullOrEmpty()) {
                // A non-empty selection from the caller wins over the requester's full pet list.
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
                // When only one of the two dates is given, it serves as both the start and the
                // end.
                val tentativeEndDate = endFromSearch ?: startFromSearch
                val datesWithEndDate = endFromSearch != null
                stayDataModel.dates = StayDates(startFromSearch, tentativeEndDate, datesWithEndDate, 1)
                // The time-level schedule is derived from the dates, so the two stay consistent
                // from the first load.
                stayDataModel.stayDateTimes = NonRecurringSchedule.datesFromStayDates(stayDataModel.dates)
            }
        } else {
            // set recurring and recurring days
            stayDataModel.recurringStayDays = RecurringStayDays(startFromSearch, days.map { WeekDaysWithNumUnits(it, 1) })
            // The recurring schedule is derived the same way from the stay days. Later edits in
            // handleRecurringScheduleChange keep the two in step.
            stayDataModel.stayDayTimes = RecurringSchedule.daysFromStayDays(stayDataModel.recurringStayDays)
            stayDataModel.isShowingRecurring = true
        }

        // Simplified messaging needs three things: the user is not the provider, the experiment
        // returns "variant", and the model is in new mode. When it is on, an empty message no
        // longer blocks sending.
        showSimplifiedMessaging.value =
            if (self.url != provider.url && "variant" == experimentClient.checkAndReport(Experiment.Definition.SIMPLIFIED_CONTACT_MESSAGING) &&
                    stayDataModel.mode == StayDataModel.Mode.NEW)
            true
        else
            false

        // postValue is used because this method is reached from both main-thread and Rx callbacks.
        showScreen.postValue(true)
    }

    /**
     * Picks the phone to show, in this order: verified and default, then verified, then default,
     * then the first entry. A null or empty list gives null. For example, entries [unverified
     * default, verified non-default] give the verified one.
     */
    private fun getCurrentPhone(verifiedPhoneData: ArrayList<VerifiedPhoneData>?): VerifiedPhoneData? {
        return (verifiedPhoneData?.firstOrNull { it.isVerified && it.isDefault }
                ?: verifiedPhoneData?.firstOrNull { it.isVerified }
                ?: verifiedPhoneData?.firstOrNull { it.isDefault }
                ?: verifiedPhoneData?.firstOrNull())
    }

    /**
     * Add-ons are always fetched for the provider, whichever side the user is on.
     */
    private fun getEnhancedAddOns(): Single<EnhancedAddOnsResponse> {
        return repository.startGetEnhancedAddOns(provider.url)
    }

    /**
     * A provider always sees all of their own services. For anyone else the list is narrowed by
     * the provider's rules, applied to the user's loaded history as a requester. A missing history
     * counts as an empty one.
     */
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

    /**
     * Requires self to be set. When the signed-in user is the provider, the requester is fetched;
     * in every other case the provider is fetched.
     */
    private fun getOtherPerson(providerURI: String, requesterURI: String): Single<PersonSummary> {
        val otherPersonURI = if (self.url == providerURI) {
            // we are provider so other person is requester
            requesterURI
        } else {
            // we are requester so other person is provider
            providerURI
        }

        return repository.startGetPersonSummary(otherPersonURI)
    }

    // Uses the pricing endpoint when it is rolled out, otherwise the locally computed add-on total.
    private fun getTotalPrice(): Maybe<PriceObject> {
        return if (config.isEnabled(FeatureFlag.ROLLOUT_PRICING_ENDPOINT)) {
            // Under the pricing endpoint nothing is emitted until the form would pass canSend, so
            // addOnTotal keeps its previous value while the form is incomplete. canSend also logs
            // each time it is called.
            if (!canSend()) {
                return Maybe.empty()
            }

            // Fetches the current conversation for its pricing URLs. Without a conversationId this
            // is empty and no price is emitted.
            prepareForUpdateStayAddOns().flatMap { conversation ->
                val service = stayDataModel.services?.first { it.type == stayDataModel.serviceType }
                val selectedPets = stayDataModel.pets
                val requester = stayDataModel.requester
                val addOnInfos = stayDataModel.activeBookingAddOnInfos

                // A recurring schedule is priced through the recurring relationship's pricing URL
                // and the day-level schedule. A one-time schedule uses the conversation's own
                // pricing URL and the date-level schedule.
                if (stayDataModel.isShowingRecurring) {
                    val pricingUrl = conversation.recurring_relationship?.urls?.pricing
                    val recurringSchedule = stayDataModel.stayDayTimes

                    // If any required input is missing, the result is empty instead of an error,
                    // so the displayed total stays unchanged.
                    if (pricingUrl != null && service != null && recurringSchedule != null && selectedPets != null && requester != null) {
                        repository.getRecurringConversationPricing(pricingUrl, service, recurringSchedule, selectedPets, requester, addOnInfos).toMaybe()
                    } else {
                        Maybe.empty()
                    }
                } else {
                    val pricingUrl = conversation.urls?.pricing
                    val requestDates = stayDataModel.stayDateTimes

                    if (pricingUrl != null && service != null && requestDates != null && selectedPets != null && requester != null) {
                        repository.getConversationPricing(pricingUrl, service, requestDates, selectedPets, requester, addOnInfos).toMaybe()
                    } else {
                        Maybe.empty()
                    }
                }
            }.map {
                // Only the stay price from the pricing response is displayed.
                it.stayPrice
            }
        } else {
            // Without the flag, the price is computed locally from the active booking add-ons and
            // does not depend on canSend.
            Maybe.just(getAddOnTotalPrice())
        }
    }

    /**
     * Either argument may be null. The missing one is derived from the other, so dates and
     * stayDateTimes always describe the same stay after a change.
     */
    private fun handleNonRecurringScheduleChange(dates: StayDates?, requestDates: NonRecurringSchedule?) {
        stayDataModel.dates = dates ?: StayDates.fromNonRecurringSchedule(requestDates)
        stayDataModel.stayDateTimes = requestDates ?: NonRecurringSchedule.datesFromStayDates(dates)
    }
    /**
     * Local schedule blocks are shown only when the caller asks for them. The server is asked for
     * contactability blocks only when no local schedule block exists, so an incomplete schedule
     * never reaches the server.
     */
    private fun handleOnScheduleChangeBlocks(shouldShowBlocks: Boolean) {
        val scheduleBlocks = setScheduleBlocks()
        showScheduleBlocks.value = if (scheduleBlocks.isNotEmpty() && shouldShowBlocks) {
            BlockInfo(BlockDisplayType.HARD, scheduleBlocks)
        } else {
            BlockInfo(BlockDisplayType.GONE)
        }

        if (showScheduleBlocks.value == BlockInfo(BlockDisplayType.GONE) && scheduleBlocks.isEmpty()) {
            checkServerBlocks()
        }
    }

    /**
     * Mirrors the one-time case: the stay days and the timed schedule are each derived from the
     * other when one of them is missing.
     */
    private fun handleRecurringScheduleChange(stayDays: RecurringStayDays?, requestDays: RecurringSchedule?) {
        stayDataModel.recurringStayDays = stayDays ?: RecurringStayDays.fromRecurringSchedule(requestDays)
        stayDataModel.stayDayTimes = requestDays ?: RecurringSchedule.daysFromStayDays(stayDays)
    }

    /**
     * Picks the branch from isShowingRecurring, which onScheduleChanged sets before calling, so
     * only the active schedule kind is updated and the other is left as it was.
     */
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
     * Times are mandatory for contiguous stays only when the current service offers an
     * "extended-care" add-on. A missing service or add-on list gives false.
     */
    private fun isContigTimesMandatory(): Boolean =
        stayDataModel.services?.firstOrNull { it.type == stayDataModel.serviceType }?.serviceAddOns?.any { it.slug == "extended-care" } == true

    private fun openConversation(
        conversation: Conversation,
        isDirectBookingApplicable: Boolean,
        isModifyFlow: Boolean = false
    ) {
        // The "just-created" marker is attached only when the conversation does not extend an
        // earlier one and this is not the modify flow.
        val newConversationText = if (stayDataModel.getOriginalConversation() == null && !isModifyFlow) "just-created" else null

        when {
            // A direct booking opens the booking screen with the full conversation. Any other case
            // opens the conversation by its url id.
            isDirectBookingApplicable -> navigateToDirectBooking.postValue(conversation)
            else -> navigateToConversation.postValue(Pair(conversation.url_id(), newConversationText))
        }
    }

    /**
     * Turns any failure into a user-facing message. For an HTTP error it reads the response error
     * body as text, parses it as JSON, and lets getFirstMessage pick the message. A body that is
     * not valid JSON is replaced by a JSON string holding the generic error. Any other exception,
     * or a missing message, gives the generic error text.
     */
    private fun parseError(exception: Throwable): String =
        if (exception is HttpException) {
            val errorBody = BufferedReader(
                exception
                    .response()
                    ?.errorBody()
                    ?.charStream()
            ).readText()
            val json = try {
                Gson().fromJson(errorBody, JsonObject::class.java)
            } catch (e: Exception) {
                JsonPrimitive(context.getString(R.string.error_generic))
            }

            exception.getFirstMessage(json)?.toString() ?: context.getString(R.string.error_generic)
        } else {
            context.getString(R.string.error_generic)
        }

    /**
     * Phone data is needed when either experiment applies: the opt-in terms experiment is not
     * "control", or the phone verification experiment is "variant". In that case setup waits for
     * the phone lookup. Otherwise setup continues at once with no phone data.
     */
    private fun phoneVerificationIfNeeded(
        enhancedAddOnsResponse: EnhancedAddOnsResponse,
        type: Service.Type?,
        startFromSearch: ShortDate?,
        endFromSearch: ShortDate?,
        days: List<String>?,
        selectedPets: List<Pet>?
    ) {
        val isEligibleForChatitiveTOSOptInVariation =
            experimentClient.checkAndReport(Experiment.Definition.CHATITIVE_OPT_IN_TOS) != "control"
        val isEligibleForControl =
            experimentClient.checkAndReport(Experiment.Definition.OWNER_PHONE_VERIFICATION) == "variant"
        // If the phone lookup fails, the error is logged and the screen closes with a retry
        // message.
        if (isEligibleForControl || isEligibleForChatitiveTOSOptInVariation) {
            repository.getPhoneInformationForCurrentUser()
                .observeOn(AndroidSchedulers.mainThread())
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
                    LogManager.Remote.logHandledException(it as? Exception ?: Exception(it))
                    activityAction.value = FinishActivity(R.string.error_loading_data_retry)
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

    /**
     * Fetches the conversation being edited. The loading indicator is hidden when that fetch ends.
     * Without a conversationId the result is empty, so callers that flatMap on it do nothing.
     */
    private fun prepareForUpdateStayAddOns(): Maybe<Conversation> {
        val conversationId = stayDataModel.conversationId

        return if (conversationId != null) {
            repository.startGetConversation(conversationId)
                .doFinally { showLoadingIndicator.postValue(false) }.toMaybe()
        } else {
            Maybe.empty()
        }
    }

    /**
     * All blocks in one response share one display type: hard if any block is hard, otherwise
     * soft. Only blocks in the "availability" and "pets" categories are routed to a section; other
     * categories are not shown.
     */
    private fun processBlocks(response: ContactabilityBlockResponse, shouldAlertUser: Boolean = false) {
        if (response.hasHardBlock() && shouldAlertUser) {
            // The alert uses the first block of the whole response, which may not be the hard one.
            val blocks = response.allBlocks.first()
            alertUserText.postValue(blocks.message)
        }

        val displayType = if (response.hasHardBlock()) BlockDisplayType.HARD else BlockDisplayType.SOFT
        // Only the first block is raised as an alert, and only after a send attempt.
        response.allBlocks.forEachIndexed { i, block ->
            val blockInfo = BlockInfo(
                type = displayType,
                emptyList(),
                apiBlock = block,
                recoveryAction = response.recoveryAction,
                scrollToBlock = i == 0 && shouldAlertUser,
                mobileCta = response.mobileCta)
            when (block.category) {
                "availability" ->  showScheduleBlocks.postValue(blockInfo)
                "pets" -> showPetBlocks.postValue(blockInfo)
            }
        }
    }

    /**
     * Refreshes self, then fetches the active conversation of the new recurring relationship, and
     * uses that conversation for analytics and navigation. Unlike conversationCreated, it does not
     * store the conversation or check for recommended providers.
     */
    private fun recurringConversationCreated(recurringResponse: RecurringConversation, isDirectBooking: Boolean) {
        sendConversationSuccessLog("Conversation created", recurringResponse.url, isDirectBooking, true)
        disposables.add(
            repository.startGetSelf().flatMap {
                repository.startGetConversation(recurringResponse.active_conversation.url)
            }.doFinally{ showLoadingIndicator.postValue(false) }.subscribe ({ conversation ->
                Trackers.get().onNewConversation(context)
                sendSuccessAnalytics(conversation.url_id(), conversation.total_price_obj.integerValue, conversation.total_price_obj.currencyIso, recurringResponse.active_conversation.creation_data)
                openConversation(conversation, isDirectBooking, false)
            }, { error ->
                val errorMessage = parseError(error)
                sendErrorAnalytics("${error.message} $errorMessage")
                notificationMessage.postValue(errorMessage)
            })
        )
    }

    /**
     * Logs a failed create call with the service slug and the parsed server message. Every failure
     * is also sent to analytics by sendErrorAnalytics.
     */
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

    /**
     * Used for both creation and modification, with the description telling them apart. The
     * provider URL is read from the lateinit provider.
     */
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

    /**
     * Sends the same event type as a successful create, marked as failed, with the service type
     * and the combined exception and server message.
     */
    private fun sendErrorAnalytics(message: String) {
        val analyticEvent = AnalyticEvent(AnalyticEvent.Type.Conv_Create)
        analyticEvent.putExtra("serviceType", stayDataModel.serviceType)
        analyticEvent.putExtra("errorMessage", message)
        analyticEvent.sendAsFailed()
    }

    // LOGIC SETUP
    // ********************************************************************************************
    private fun setUpPromoTOS() {
        // Assigned on every path below, so the final write always publishes a state.
        var promoTermsOfServiceState: PromoTermsOfServiceState

        // CHATITIVE EXPERIMENT
        val chatitiveExperiments =
            experimentClient.checkAndReport(Experiment.Definition.CHATITIVE_OPT_IN_TOS)

        // The terms are shown only outside the "control" group and only for users without a phone
        // number. When the country configuration has no URLs, the built-in defaults are used.
        if (chatitiveExperiments == "control") {
            promoTermsOfServiceState = HidePromoTermsOfService
        } else {
            promoTermsOfServiceState = if (self.private_data.has_phone_number) {
                HidePromoTermsOfService
            } else {
                val termsUrl =
                    countryConfiguration.urls?.termsOfServiceUrl ?: "https://www.petsitting.example/tos/"
                val privacyUrl =
                    countryConfiguration.urls?.privacyPolicyUrl ?: "https://www.petsitting.example/privacy/"
                ShowPromoTermsOfService(termsOfServiceUrl = termsUrl, privacyPolicyUrl = privacyUrl)
            }
        }

        showPromoTermsOfService.value = promoTermsOfServiceState
    }

    /**
     * In the phone verification variant the SMS row always shows. It is checked by default when
     * the user has no stored opt-out preference, and otherwise shows the opposite of that
     * preference. Outside the variant it shows only when the user is the requester, the SMS prompt
     * applies, the country supports SMS and the screen is in new mode.
     */
    private fun setUpSMSSection(requesterUrl: String?) {
        val smsExperiments =
            experimentClient.checkAndReport(Experiment.Definition.OWNER_PHONE_VERIFICATION)
        var smsSectionState: SMSSectionState

        if (smsExperiments == "variant") {
            smsSectionState = ShowSMSSection(
                R.string.text_me_when_x_replies,
                provider.first_name,
                isChecked = if (self.private_data.smsNotifyOptOutPreference == null) {
                    self.private_data.smsPromptDefault()
                } else {
                    !self.private_data.smsNotifyOptOutPreference
                }
            )
        } else {
            smsSectionState = if (requesterUrl == self.url
                && self.private_data.showSmsPrompt()
                && countryConfiguration.supportsSMS
                && stayDataModel.mode == StayDataModel.Mode.NEW
            ) {
                ShowSMSSection(
                    R.string.text_me_when_x_replies,
                    provider.first_name
                )
            } else {
                HideSMSSection
            }
        }


        showSMSSection.value = smsSectionState
    }

    /**
     * The tooltip needs a service type, a list of all pets, new mode and approval from the
     * factory. The announcement is marked as seen whether or not the tooltip is shown.
     */
    private fun setUpCatTooltip() {
        showCatTooltip.value = stayDataModel.serviceType?.let { serviceType ->
            stayDataModel.allPets?.let { allPets ->
                stayDataModel.mode ==
                        StayDataModel.Mode.NEW && catAnnouncementFactory.shouldShowToolTip(
                    context,
                    serviceType,
                    allPets
                )
            }
        } ?: false
        catAnnouncementFactory.markAddCatSeen()
    }

    /**
     * The isNewCustomer extra is added only when the marketing flag is on and the creation data
     * reports a created need. The first-unique-conversation event fires whenever roverData has no
     * first conversation recorded; this class does not set that record.
     */
    private fun sendSuccessAnalytics(
        urlId: String?,
        price: Int,
        currencyIso: String?,
        creationData: CreationData?
    ) {
        val event = AnalyticEvent(AnalyticEvent.Type.Conv_Create)
        event.putExtra("serviceType", stayDataModel.serviceType)
        event.putExtra("conversationId", urlId)
        event.putExtra("totalPrice", price)
        event.putExtra("totalCurrency", currencyIso)
        if (config.isEnabled(FeatureFlag.ROLLOUT_MARKETING_EVENTS_UPDATES)
            && creationData != null
            && creationData.createdNeed
        ) {
            event.putExtra("isNewCustomer", repository.isNewCustomer())
        }
        event.send()

        if (!roverData.hasFirstConversationCreated()) {
            AnalyticEvent(AnalyticEvent.Type.FirstUniqueConversation)
                .putExtra("start_date", stayDataModel.stayStartDate)
                .putExtra("end_date", stayDataModel.stayEndDate)
                .putExtra("service_type", stayDataModel.serviceType)
                .putExtra("pet_type", PetHelper.petSelectionType(stayDataModel.pets ?: emptyList(), null))
                .putExtra("account_zip", roverData.selfZipCode)
                .send()
        }
    }

    // NETWORK CALLS
    // ********************************************************************************************
    private fun sendRequest(isDirectBooking: Boolean) {
        // Falls back to "US" when no country configuration matches the API key. The code is used
        // only to format the phone number.
        val countryCode =
            config.countryConfig?.getCountryConfigurationFromApiKey(apiKey.get())?.countryCode ?: "US"
        // An empty phone is sent as null, not as an empty string.
        val phone = if (stayDataModel.phone.isNullOrEmpty()) {
            null
        } else {
            PhoneNumberUtils.formatNumber(stayDataModel.phone, countryCode)
        }

        // Hidden again by the doFinally of each network path below, or by the 20-second timeout if
        // none of them ends first.
        showLoadingIndicator.postValue(true)
        // loading-indicator timeout
        loadingIndicatorHandler.postDelayed(hideLoadingIndicatorRunnable, TimeUnit.SECONDS.toMillis(20L))

        // Edit mode never creates a conversation. It updates the existing conversation's schedule
        // and add-ons, through the recurring or one-time endpoint depending on the current toggle.
        // Without a conversationId it only reports the generic error.
        if (StayDataModel.Mode.EDIT == stayDataModel.mode) {
            if (stayDataModel.conversationId != null) {
                if (stayDataModel.isShowingRecurring) {
                    updateRecurringStayAddons()
                } else {
                    updateStayAddOns()
                }
            } else {
                showLoadingIndicator.postValue(false)
                notificationMessage.postValue(context.getString(R.string.error_generic))
            }
            return
        }

        // The create calls need the full Service object, not just its type.
        val service = stayDataModel.services?.firstOrNull { it.type == stayDataModel.serviceType }
        if (service == null) {
            notificationMessage.postValue(context.getString(R.string.error_generic))
            showLoadingIndicator.postValue(false)
            LogManager.Remote.send("null_service_when_creating_request")
            return
        }

        // The recurring create sends the day-level schedule. The one-time create below sends the
        // date-level schedule and the ButtonMerchant attribution token.
        if (stayDataModel.isShowingRecurring) {
            disposables.add(repository.createRecurringConversationWithTime(
                apiKey.get(),
                service,
                stayDataModel.stayDayTimes,
                stayDataModel.pets,
                phone,
                stayDataModel.smsOptOut,
                stayDataModel.requester,
                stayDataModel.message,
                stayDataModel.original_conversation,
                stayDataModel.activeBookingAddOns
            )
                .doFinally { showLoadingIndicator.postValue(false) }
                .subscribe(
                    { recurringConversation ->
                        recurringConversationCreated(recurringConversation, isDirectBooking)
                        // Tracking runs after the creation flow starts, so the direct-booking
                        // event carries the new conversation's url id.
                        trackOnSendEvent(isDirectBooking, true, recurringConversation.url_id())
                    },
                    {
                        val error = parseError(it)
                        sendErrorAnalytics("${it.message} $error")
                        sendConversationErrorLog(it, true, error, isDirectBooking)
                        notificationMessage.postValue(error)
                        trackOnSendEvent(isDirectBooking, false, null)
                    }))
        } else {
            disposables.add(repository.createConversationWithTime(
                apiKey.get(),
                service,
                stayDataModel.stayDateTimes,
                stayDataModel.pets,
                phone,
                stayDataModel.smsOptOut,
                stayDataModel.requester,
                stayDataModel.message,
                stayDataModel.original_conversation,
                ButtonMerchant.getAttributionToken(context),
                stayDataModel.activeBookingAddOns
            )
                .doFinally { showLoadingIndicator.postValue(false) }
                .subscribe(
                    { conversation ->
                        conversationCreated(conversation, isDirectBooking)
                        trackOnSendEvent(isDirectBooking, true, conversation.url_id())
                    },
                    {
                        val error = parseError(it)
                        sendErrorAnalytics("${it.message} $error")
                        sendConversationErrorLog(it, false, error, isDirectBooking)
                        notificationMessage.postValue(error)
                        trackOnSendEvent(isDirectBooking, false, null)
                    }))
        }
    }

    /**
     * The when statement compares the constant EDIT with stayDataModel.mode, so its first branch
     * runs only in edit mode. That branch picks the "Edit schedule" title and, further down,
     * resets the recurring toggle to the conversation's original kind.
     */
    private fun setUpSchedule(provider: PersonSummary) {
        val mode = StayDataModel.Mode.EDIT
        scheduleTitle.value = when (mode) {
            stayDataModel.mode -> context.getString(com.eltatra.android.R.string.edit_schedule)
            else -> context.getString(com.eltatra.android.R.string.schedule)
        }

        val filteredServices = getFilteredServicesByPriorRelationships(provider)
        // The model's service type takes priority. Otherwise the first visible service is used.
        // With neither, the schedule presentation is not built.
        val scheduleType = when {
            stayDataModel.serviceType != null -> stayDataModel.serviceType
            filteredServices.isNotEmpty() -> filteredServices[0].type
            else -> null
        }

        scheduleType?.let {
            updateSchedulePresentation(it)

            when (mode) {
                stayDataModel.mode -> stayDataModel.isShowingRecurring = stayDataModel.isOriginallyRecurring
                else -> {}
            }
        }
    }

    /**
     * Fills missing services and the service type from the provider, in this order: the type
     * already in the model, then the passed service, then the provider's first approved service.
     * It then always initializes the recurring stay days, empty if needed, and rebuilds
     * stayDayTimes from them. The spinner shows only in new mode, since the when statement
     * compares the constant NEW with the mode. A provider with no visible services closes the
     * screen.
     */
    private fun setUpServices(provider: PersonSummary, service: Service.Type?) {
        if (stayDataModel.services.isNullOrEmpty()) {
            stayDataModel.services = provider.approvedAndBrowsableServices
        }

        if (stayDataModel.serviceType == null && service != null) {
            stayDataModel.serviceType = service
        } else if (stayDataModel.serviceType == null) {
            stayDataModel.serviceType = provider.approvedAndBrowsableServices.firstOrNull()?.type
        }

        val filteredServices = getFilteredServicesByPriorRelationships(provider)
        when {
            filteredServices.isNotEmpty() -> {
                val serviceType = stayDataModel.serviceType ?: filteredServices[0].type
                stayDataModel.recurringStayDays = stayDataModel.recurringStayDays ?: RecurringStayDays()
                stayDataModel.stayDayTimes = RecurringSchedule.daysFromStayDays(stayDataModel.recurringStayDays)

                val mode = StayDataModel.Mode.NEW

                serviceTypeData.value = when (mode) {
                    stayDataModel.mode -> ShowServiceSpinner(serviceType, filteredServices)
                    else -> HideServiceSpinner
                }
            }
            else -> activityAction.value = FinishActivity(com.eltatra.android.R.string.user_has_no_services)
        }
    }

    /**
     * The title names the other person: the provider when the user is not the provider, otherwise
     * the requester.
     */
    private fun setUpToolbarTitle(provider: PersonSummary, requester: PersonSummary) {
        val otherPersonsName = when {
            self.url != provider.url -> provider.short_name
            else -> requester.short_name
        }

        toolbarTitle.value = when (stayDataModel.mode) {
            StayDataModel.Mode.NEW -> context.getString(com.eltatra.android.R.string.contact_x, otherPersonsName)
            else -> context.getString(com.eltatra.android.R.string.edit_details)
        }
    }

    /**
     * Builds the add-on list from three sources. First come the provider's enhanced add-ons that
     * match an active service add-on. Then come booking add-ons whose slugs are not already
     * covered. Last, in edit mode for a provider, a zero-priced "cost-adjustments" entry is added
     * if none exists. Every slug among the enhanced add-ons counts as processed even if it was not
     * displayed, so a booking add-on with such a slug is never shown through the second source.
     */
    private fun setupAddOnsCard() {
        val displayedAddOns = ArrayList<AddOn>()
        val processedAddOns = mutableSetOf<String>()

        val service = stayDataModel.services?.firstOrNull { it.type == stayDataModel.serviceType }
        val enhancedAddOnSlugs = stayDataModel.enhancedAddOns.orEmpty().mapNotNull { it.slug }
        processedAddOns.addAll(enhancedAddOnSlugs)

        when {
            // In new mode only owners see the enhanced add-ons. In edit mode both sides see them.
            StayDataModel.Mode.NEW != stayDataModel.mode || isOwner -> when {
                service != null -> {
                    stayDataModel.enhancedAddOns?.forEach { enhancedAddOn ->
                        service.serviceAddOns
                            .filter { it.slug == enhancedAddOn.slug && it.isActive }
                            .forEach {
                                when (StayDataModel.Mode.EDIT) {
                                    // The when statement compares the constant EDIT with the mode.
                                    // In edit mode the booking's own add-ons with the same slug
                                    // are shown, decorated with the enhanced details. In new mode
                                    // an inactive copy of the service add-on is offered instead,
                                    // so nothing starts selected.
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

        val hasCostAdjustments = displayedAddOns.any { "cost-adjustments" == it.slug }

        if (!hasCostAdjustments) {
            when (StayDataModel.Mode.EDIT) {
                stayDataModel.mode -> {
                    if (!isOwner) {
                        // A one-time, zero-priced entry the provider can fill in to adjust the
                        // price. It is created active and enabled.
                        val addOn = AddOn()
                        addOn.slug = "cost-adjustments"
                        addOn.frequency = AddOnFrequency.ONE_TIME_EVENT
                        addOn.name = context.getString(com.eltatra.android.R.string.cost_adjustments)
                        addOn.price_per_unit = Price(0f)
                        addOn.active = true
                        addOn.isEnabled = !isOwner

                        // Uses the currency of the first booking add-on so the adjustment matches
                        // the booking. With no booking add-ons, the app's default currency is
                        // used.
                        val currencyIso = when {
                            bookingAddOns.isEmpty() -> RoverCurrencyUtils.getCurrencyIso()
                            else -> bookingAddOns[0].price_per_unit_obj.currencyIso
                        }

                        addOn.price_per_unit_obj = PriceObject(0f, currencyIso)
                        displayedAddOns += addOn
                    }
                }
                else -> {}
            }
        }

        // Owners get every add-on enabled, and in edit mode so do providers. A provider in new
        // mode keeps each add-on's existing enabled state.
        displayedAddOns.forEach {
            when {
                isOwner -> it.isEnabled = true
            }
            when (StayDataModel.Mode.EDIT) {
                stayDataModel.mode -> when {
                    !isOwner -> it.isEnabled = true
                }
                else -> {}
            }
        }

        // Nothing is published when the service type is null, so the previous add-on state stays.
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

    /**
     * The address section is for owners who have no saved home and either request a service that
     * takes place at the requester's home or have not picked a service yet.
     */
    private fun setupAddress() {
        val serviceType = stayDataModel.serviceType
        val showAddress = when {
            serviceType != null -> Service.Type.Location.REQUESTER_HOME == stayDataModel.serviceType?.location
            else -> true
        }
        val hasNoHome = !self.private_data.hasHome()
        showAddressSection.value = isOwner && hasNoHome && showAddress
    }

    /**
     * Direct booking shows only when all four hold: the experiment is "variant", the user is the
     * owner, the screen is not in edit mode, and the service supports it. When it shows, the
     * bottom text is the service's pre-booking cancellation text, which may itself be null.
     */
    private fun setupDirectBooking() {
        val bookingVariant = experimentClient.checkAndReport(Experiment.Definition.DIRECT_BOOKING)

        val experimentEnabled = bookingVariant == "variant"
        val editModeEnabled = stayDataModel.mode == StayDataModel.Mode.EDIT
        val serviceSupportsDirectBookings = stayDataModel.serviceType?.supportsDirectBooking ?: false
        val shouldShowDirectBooking = experimentEnabled && isOwner && !editModeEnabled && serviceSupportsDirectBookings
        showDirectBooking.value = shouldShowDirectBooking

        val serviceFromStayDataModel = stayDataModel.services?.firstOrNull { it.type == stayDataModel.serviceType }
        if (shouldShowDirectBooking && serviceFromStayDataModel != null) {
            bottomText.value = serviceFromStayDataModel.meta?.cancellationPreBookingText
        } else {
            bottomText.value = null
        }
    }

    /**
     * A caller that passes a model is always editing an existing conversation. A null model leaves
     * the mode to the new model created later in setupStayDataModel.
     */
    private fun setupEditModeIfNeeded(stayDataModel: StayDataModel?) {
        stayDataModel?.mode = StayDataModel.Mode.EDIT
    }

    private fun setupIsOwner(providerUrl: String) {
        isOwner = apiKey.get().person != providerUrl
    }

    /**
     * Writes the computed text back into the model, so a generated default becomes the message
     * that is sent unless the user edits it. The section stays hidden under simplified messaging
     * or when the text is blank.
     */
    private fun setupMessageText() {
        val messageText = calculateMessageText().orEmpty()

        val shouldShowMessageSection =
            showSimplifiedMessaging.value != true && messageText.isNotBlank()
        messageState.value = MessageSectionState(shouldShowMessageSection, messageText)

        stayDataModel.message = messageText
    }

    /**
     * Sets the flag only for owners without a profile photo. In every other case
     * showOwnerProfilePhoto keeps its earlier value, which starts unset.
     */
    private fun setupOwnerProfilePhoto() {
        if (self.profile_photo == null && isOwner) {
            val variant = experimentClient.checkAndReport(Experiment.Definition.OWNER_PROFILE_PHOTO)
            showOwnerProfilePhoto.value = variant == "variant"
        }
    }

    /**
     * phoneData is null when no experiment needed the phone lookup.
     */
    private fun setupPageLoadAndData(
            enhancedAddOns: EnhancedAddOnsResponse,
            service: Service.Type?,
            startFromSearch: ShortDate?,
            endFromSearch: ShortDate?,
            days: List<String>?,
            selectedPets: List<Pet>?,
            phoneData: PagedResponse<VerifiedPhoneData>? = null) {

        // Must come first: it sets the enhanced add-ons, pets and schedule that the section setup
        // reads.
        firstPageLoad(enhancedAddOns, requester, service, startFromSearch, endFromSearch, days, selectedPets)

        setupWithVerifiedData(provider, requester, service, phoneData)
    }


    /**
     * If the fetched person's URL matches the provider URI, that person is the provider and self
     * is the requester. Otherwise the roles are reversed.
     */
    private fun setupProviderAndRequester(personSummary: PersonSummary, providerURI: String) {
        provider = if (personSummary.url == providerURI) personSummary else self

        requester = if (personSummary.url == providerURI) self else personSummary
    }

    /**
     * Slugs are matched ignoring case. Each template takes the formatted link text as its only
     * argument: walks use the walk text, drop-ins use the drop-in text, and every other service
     * uses the general text. The link is whatever recurringMoreInfoUrl holds at the time of the
     * call.
     */
    private fun setupRecurringInfoLabel(serviceType: Service.Type) {
        val recurringMoreInfoText = context.getString(R.string.recurring_more_info_url, recurringMoreInfoUrl)


        val recurringInfo = when {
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

        recurringInfoLabelWithUrl.postValue(recurringInfo)
    }

    /**
     * The fetched URL is only stored, not pushed to the label. A label built before the fetch
     * finishes keeps the default link until updateSchedulePresentation runs again.
     */
    private fun setupRecurringMoreInfoUrlIfNeeded() {
        if(!isRecurringInfoUrlReady) disposables.add(repository.getRecurringHelpUrl()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { url ->
                    this.recurringMoreInfoUrl = url
                    this.isRecurringInfoUrlReady = true
                }, Consumer { this.recurringMoreInfoUrl = "rover://web/?url=https://www.petcare.example/blog/how-recurring-bookings-work/"; this.isRecurringInfoUrlReady = false }))
    }


    private fun setupSelf(self: Self) {
        this.self = self
    }


    /**
     * Must run after setupProviderAndRequester, because a new model is built from provider and
     * requester. The new model starts with no service type, so setUpServices picks one.
     */
    private fun setupStayDataModel(stayDataModel: StayDataModel?) {
        this.stayDataModel = stayDataModel
                ?: StayDataModel(provider, requester).apply {
                    serviceType = null
                }
    }

    /**
     * Warns before editing a booked recurring stay whose complete schedule has already started,
     * with today after the start date. The method only ever sets true and never clears the flag.
     */
    private fun setupWarningCard() {
        if (stayDataModel.isOriginallyRecurring && stayDataModel.hasCompleteRecurringStayDays()
                && ConversationStatus.BOOKED == stayDataModel.conversationStatus) {
            if (ShortDate.today() > stayDataModel.startDate) {
                showWarningOnEdit.value = true
            }
        }
    }



    /**
     * Builds every section in dependency order. The service type is resolved against the provider
     * first. Services come before the phone, address, pets and schedule, which all read the chosen
     * service. The message follows pets and schedule because its default text uses them. Price and
     * server blocks come last.
     */
    private fun setupWithVerifiedData(provider: PersonSummary, requester: PersonSummary,
                                      service: Service.Type?, phoneData: PagedResponse<VerifiedPhoneData>?) {
        service?.let {
            // if the service is not found on this provider then finish with an error.
            val serviceType = provider.services.find { it.type.slug == service.slug }?.type ?: run {
                activityAction.value = FinishActivity(R.string.error_generic)
                return
            }
            stayDataModel.serviceType = serviceType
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
     * An originally recurring conversation always shows the weekday selector. Otherwise the answer
     * is the current service's recurring-billing support; the return inside forEach leaves the
     * whole function. Only when no service matches does the fallback apply: recurring days are set
     * and there is no start date.
     */
    private fun showRecurringDayWeekSelector(): Boolean {
        if (stayDataModel.isOriginallyRecurring) return true

        stayDataModel.services?.forEach { service ->
            if (service.type == stayDataModel.serviceType) return service.type.supports_recurring_billing
        }

        return !stayDataModel.isOriginallyRecurring
                && stayDataModel.recurringStayDays != null
                && stayDataModel.startDate == null
    }

    /**
     * Direct-booking events are sent only when the direct-booking section is visible. The event
     * type tells the book-now path apart from the message-only path.
     */
    private fun trackOnSendEvent(isDirectBooking: Boolean, success: Boolean, conversationOpk: String?) {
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
        // The null-safe isEmpty() != false is true for a null message as well as an empty one.
        // Simplified messaging never shows this block.
        showMessageTextBlocks.value = if (stayDataModel.message?.isEmpty() != false
                && (showSimplifiedMessaging.value != true)) BlockDisplayType.HARD else BlockDisplayType.GONE
    }

    /**
     * Regenerates the text first, so the block check sees the new message.
     */
    private fun updateMessageText() {
        setupMessageText()
        updateMessageBlocks()
    }
    
    /**
     * Updates a recurring stay's schedule and add-ons. The request sent depends on the recurring
     * state. When the conversation was and still is recurring, the relationship's request is
     * reused, except for a booked conversation without one, which gets a new pending request. When
     * exactly one of the two flags is recurring, no request is sent. When neither is recurring,
     * the new pending request with no version is sent. Without recurring stay days the result is
     * empty and nothing is updated.
     */
    private fun updateRecurringStayAddons() {
        val disposable = prepareForUpdateStayAddOns()
                .flatMap { conversation ->
                    val url = conversation.recurring_relationship?.url ?: conversation.url
                    (stayDataModel.recurringStayDays?.let { recurringStayDays ->
                        var bookingRequest: BookingRequest? = BookingRequest()
                        bookingRequest?.request_version = null

                        bookingRequest?.status = BookingRequestStatus.PENDING

                        if (stayDataModel.isOriginallyRecurring && stayDataModel.isShowingRecurring) {
                            val recurringRequest = conversation.recurring_relationship?.request
                            // a booked conversation without a recurring request keeps the new pending request
                            if (conversation.status != ConversationStatus.BOOKED || recurringRequest != null) {
                                bookingRequest = recurringRequest
                            }
                        } else if (stayDataModel.isOriginallyRecurring || stayDataModel.isShowingRecurring) {
                            bookingRequest = null
                        }

                        repository.updateRecurringStayAddOns(url, recurringStayDays.startDate,
                                recurringStayDays.days.toList(),
                                stayDataModel.activeBookingAddOnInfos, bookingRequest, "android")
                                .toMaybe()
                    }) ?: Maybe.empty()
                }
                .subscribe({ conversationUpdated(it.active_conversation, isDirectBooking = false) }) { error ->
                    LogManager.Remote.send("requestEditor", error,
                            "eventDescription", "Conversation modification failed",
                            "errorMessage", parseError(error))
                    notificationMessage.postValue(parseError(error))
                }

        disposable.disposeBy(disposables)
    }

    /**
     * Builds the schedule picker's configuration. For a booked recurring stay with complete days,
     * the toggle and start date are hidden. House sitting uses start and end time ranges, while
     * other services use drop-off and pick-up ranges. The long-visit flag follows the active
     * booking add-ons, which is why bookingAddOnChanged calls this method again. The recurring
     * info label is rebuilt on each call.
     */
    private fun updateSchedulePresentation(serviceType: Service.Type) {
        val isActiveRecurring =
            stayDataModel.hasCompleteRecurringStayDays() && stayDataModel.conversationStatus == ConversationStatus.BOOKED
        val isLongVisitPriceActive =
            stayDataModel.activeBookingAddOns.any { it.isLongVisitAddOn }

        var startRange: String
        var endRange: String

        val ranges =
            if (serviceType.slug == ServiceTypeSlug.HOUSE_SITTING.slug) {
                Pair(
                    context.getString(R.string.house_sitting_start_time_range),
                    context.getString(R.string.house_sitting_end_time_range)
                )
            } else {
                Pair(
                    context.getString(R.string.drop_off_range),
                    context.getString(R.string.pick_up_range)
                )
            }

        startRange = ranges.first
        endRange = ranges.second

        schedulePresentation.value = SchedulePresentation(
            showRecurring = showRecurringDayWeekSelector(),
            isOwner = isOwner,
            serviceType = serviceType,
            dates = stayDataModel.dates,
            recurringStayDates = stayDataModel.recurringStayDays,
            stayDateTimes = stayDataModel.stayDateTimes,
            stayDayTimes = stayDataModel.stayDayTimes,
            showToggleAndStartDate = !isActiveRecurring,
            dropOffTimeRangeText = startRange,
            pickUpTimeRangeText = endRange,
            timesToDisplay = getTimeList(start = 0, end = 24, interval = 30),
            isModifying = stayDataModel.mode == StayDataModel.Mode.EDIT,
            isLongVisit = isLongVisitPriceActive,
            isContigTimesMandatory = isContigTimesMandatory()
        )

        setupRecurringInfoLabel(serviceType)
    }

    private fun updateStayAddOns() {

        // The fetched conversation supplies the URL and booking request for the update. The
        // indicator is hidden when the whole chain ends, whatever the outcome.
        prepareForUpdateStayAddOns()
                .flatMap(Function<Conversation, MaybeSource<out Conversation>> { conversation -> makeMaybeForUpdateStayAddOns(conversation) })
                .doFinally(Action { showLoadingIndicator.postValue(false) })
                .subscribe(
                        Consumer<Conversation> { conversation -> conversationUpdated(conversation, false) },
                        Consumer<Throwable> {
                            LogManager.Remote.send(
                                    TAG,
                                    it,
                                    "eventDescription", "Conversation modification failed",
                                    "errorMessage", parseError(it)
                            )
                            notificationMessage.postValue(parseError(it))
                        }
                )?.let { it.disposeBy(disposables) }
    }

    /**
     * The total is shown only in edit mode. An empty result leaves the old value, and an error
     * clears it to null. Recurring totals are formatted as a weekly price.
     */
    private fun updateTotalPrice() {
        if (StayDataModel.Mode.EDIT == stayDataModel.mode) {
            pricerDisposable?.dispose()

            pricerDisposable = getTotalPrice()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            Consumer<PriceObject> { priceObject: PriceObject ->
                                var priceStringWithCurrency = RoverCurrencyUtils.formatCurrency(
                                        priceObject.amount,
                                        priceObject.currencyIso
                                )
                                if (stayDataModel.isShowingRecurring) {
                                    priceStringWithCurrency = context.getString(R.string.per_week_fmt, priceStringWithCurrency)
                                }
                                this.addOnTotal.setValue(priceStringWithCurrency)
                            },
                            Consumer<Throwable> { addOnTotal.setValue(null) })
            pricerDisposable?.let { it.disposeBy(disposables) }
        }
    }

    /**
     * Keeps at most one entry per add-on id. An active add-on replaces any entry with its id and
     * moves to the end of the list. An inactive one is removed. A change to a long-visit add-on
     * also rebuilds the schedule presentation, because its long-visit flag depends on it.
     */
    fun bookingAddOnChanged(bookingAddOn: BookingAddOn?) {
        if (bookingAddOn == null) {
            return
        }

        // Updates bookingAddOns in stayDataModel
        val bookingAddOns = stayDataModel.bookingAddOns?.toMutableList() ?: mutableListOf()

        when (bookingAddOn.isActive) {
            true -> {
                bookingAddOns.removeAll { it.id == bookingAddOn.id }
                bookingAddOns.add(bookingAddOn)
            }
            false -> bookingAddOns.removeAll { it.id == bookingAddOn.id }
        }
        stayDataModel.bookingAddOns = bookingAddOns.toList()

        stayDataModel.serviceType?.let { if (bookingAddOn.isLongVisitAddOn) updateSchedulePresentation(it) }
        updateTotalPrice()
    }

    /** Provide a message for this stay, even if none was specified by the user.   */
    @VisibleForTesting
    fun calculateMessageText() : String? {
        if ((stayDataModel.message != null) && (stayDataModel.message != stayDataModel.default_message)) {
            return stayDataModel.message
        }

        // generate default message text
        var defaultMessage: String? = null
        val dateMsg = dateMessageFormatter.getDateMessage(stayDataModel)

        if (stayDataModel.mode != StayDataModel.Mode.EDIT) {
            if (stayDataModel.pets?.isEmpty() == true) {
                LogManager.Remote.send(TAG,
                        "eventDescription", "Pets is empty, returning empty message",
                        "methodName", "calculateMessageText"
                )
            } else if (dateMsg.isNullOrEmpty()) {
                LogManager.Remote.send(TAG,
                        "eventDescription", "Date message empty, returning empty message",
                        "methodName", "calculateMessageText"
                )
            } else {
                // Extending an existing stay uses its own template, with the other person's first
                // name and the user's own first name, whichever side the user is on.
                if (stayDataModel.isExtendingExisting() == true) {
                    val other = if (self.url == requester.url) provider else requester
                    defaultMessage = context.resources.getString(R.string.default_message_extending_existing_stay, other.first_name, self.first_name)
                } else {
                    if (self == stayDataModel.requester) {
                        //Get default message, choosing from recurring or simple message templates (only for the requester)
                        val defaultMessageResId = if (stayDataModel.isShowingRecurring) {
                            RoverTextUtils.getDefaultRecurringRequesterMessageByServiceShortName(
                                    stayDataModel.serviceType?.slug,
                                    config.isEnabled(FeatureFlag.ROLLOUT_RECURRING_BILLING_UPDATES_ANDROID)
                            )
                        } else {
                            RoverTextUtils.getDefaultRequesterMessageByServiceShortName(stayDataModel.serviceType?.slug)
                        }

                        // Joins the names and replaces the last comma with an ampersand. For
                        // example, Rex, Milo and Luna become "Rex, Milo, Luna" and then "Rex, Milo
                        // & Luna". A single pet needs no change.
                        var petNames = stayDataModel.pets?.joinToString(", ") { it.name }
                        val petsList = stayDataModel.pets
                        if (petsList != null && petsList.size > 1) {
                            val lastCommaRegex = Regex(",([^,]*)$")
                            petNames = petNames?.replace(lastCommaRegex, " & ${petsList[petsList.size - 1].name}")
                        }
                        defaultMessage = context.resources.getString(defaultMessageResId, petNames, dateMsg)
                    } else {
                        // The provider's template uses the requester's and the provider's first
                        // names.
                        defaultMessage = context.resources.getString(R.string.default_message_provider, requester.first_name, provider.first_name)
                    }
                }
            }
        }
        //Record the generated default message, or an empty one if none was generated.
        stayDataModel.default_message = defaultMessage.orEmpty()
        return defaultMessage
    }


    @VisibleForTesting
    fun canSend(): Boolean {
        val isModificationWithNonZeroAmount = validateNonZeroAmountForModification()

        val isRecurringDataComplete = validateRecurringData()
        val isNonRecurringDataComplete = validateNonRecurringData()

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


        if (stayDataModel.message.isNullOrEmpty() &&
            stayDataModel.mode != StayDataModel.Mode.EDIT
        ) {
            return false
        }
        if (stayDataModel.pets.isNullOrEmpty()) {
            return false
        }
        // The phone must be filled exactly when the phone section is shown. For example, a typed
        // phone with a hidden section fails, and so does an empty phone with a shown section. A
        // null section state also fails both tests.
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
        var totalForAddOns = 1
        stayDataModel.bookingAddOns?.filter { addOn -> addOn.isActive }?.forEach { addOn ->
            totalForAddOns = if (stayDataModel.hasRecurringStayDays &&
                stayDataModel.isShowingRecurring
            ) {
                stayDataModel.recurringStayDays?.let {
                    it.days.size * it.numUnitsPerDay
                } ?: 1
            } else {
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
                    stayDataModel.dates?.totalNumUnits ?: 1
                }
            }
            totalCost.amount = totalCost.add(addOn.getPriceForTotalNumUnits(totalForAddOns))
        }
        return totalCost
    }

    /**
     * Reads the lateinit provider, so it fails if called before the load chain finishes.
     */
    fun getSitterShortName(): String {
        return provider.short_name
    }

    @VisibleForTesting
    fun makeMaybeForUpdateStayAddOns(conversation: Conversation): Maybe<Conversation> {
        val conversationUrl = conversation.url
        val startDate = stayDataModel.dates?.startDate
        val endDate = stayDataModel.dates?.endDate
        val scheduleDateTimes = stayDataModel.stayDateTimes
            ?: NonRecurringSchedule.datesFromStayDates(stayDataModel.dates)
        val addOns = stayDataModel.activeBookingAddOnInfos
        val bookingRequest =
            conversation.recurring_relationship?.request ?: conversation.request
        return repository
            .updateStayAddOnsWithTimes(
                conversationUrl, startDate, endDate, scheduleDateTimes, addOns, bookingRequest
            )
            .toMaybe()
    }

    fun messageChanges(text: String) {
        // Edits that arrive before the model exists are dropped, not queued.
        if (::stayDataModel.isInitialized) {
            stayDataModel.message = text
            updateMessageBlocks()
        }
    }

    /**
     * Opens the editor with the saved home address, or with no address when the user has none.
     */
    fun onAddressClicked() {
        val address: Address? = self.private_data.let {
            if (it != null && it.hasHome()) {
                PersonAddress.toAddress(it.home)
            } else {
                null
            }
        }
        addressAction.value = ShowAddressEditor(address)
    }

    /**
     * Refetches the user after the address editor closes, so the displayed line comes from the
     * server. Observed on the main thread because the result is written with setValue.
     */
    fun onAddressUpdated() {
        disposables.add(
            repository
                .startGetSelf()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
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
        allowSMS = isChecked
    }

    /**
     * Removing the pending timeout stops it from posting an error after the screen is gone.
     * Disposing cancels every request still in flight.
     */
    override fun onCleared() {
        super.onCleared()
        loadingIndicatorHandler.removeCallbacks(hideLoadingIndicatorRunnable)
        disposables.dispose()
    }

    /**
     * Entry point, called once per screen. URLs from a passed model win over the URI arguments,
     * and a missing one closes the screen. The load runs as a chain in which each step needs the
     * one before it: fetch self, then fetch the other person, then assign roles and build the
     * model, then fetch add-ons, then set up the sections on the main thread. isProvider comes
     * from the cached self, while isOwner comes from the API key.
     */
    fun onCreated(providerURI: String?,
                  requesterURI: String?,
                  service: Service.Type?,
                  stayDataModel: StayDataModel?,
                  startFromSearch: ShortDate?,
                  endFromSearch: ShortDate?,
                  days: List<String>?,
                  selectedPets: List<Pet>?) {

        val provider = stayDataModel?.provider?.url ?: providerURI
        val requester = stayDataModel?.requester?.url ?: requesterURI

        if (provider == null || requester == null) {
            activityAction.value = FinishActivity(R.string.error_loading_data_retry)
            return
        }
        setupEditModeIfNeeded(stayDataModel)
        setupIsOwner(provider)
        SearchFunnelLogger.requestEditorPageDisplayed(provider)
        setupRecurringMoreInfoUrlIfNeeded()
        val isProvider = (repository.getCachedSelf()?.url == provider)
        calculateAnalytics(isProvider, stayDataModel, provider)

        // setValue here, so onCreated must be called on the main thread.
        showLoadingIndicator.value = true

        disposables.add(repository.startGetSelf()
                .flatMap { self ->
                    setupSelf(self)
                    // getOtherPerson compares against self, which setupSelf has just assigned.
                    getOtherPerson(provider, requester)
                }
                .flatMap { otherPerson ->
                    setupProviderAndRequester(otherPerson, provider)
                    // Must run after setupProviderAndRequester, because a new model is built from
                    // the roles assigned there.
                    setupStayDataModel(stayDataModel)
                    getEnhancedAddOns()
                }
                .doFinally {
                    showLoadingIndicator.postValue(false)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<EnhancedAddOnsResponse> {
                    // An exception from section setup is logged and swallowed, so the screen stays
                    // however far setup got rather than closing.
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
                        Consumer<Throwable> {
                            LogManager.Remote.send("requestEditor", it,
                                    "eventDescription", "Fetch provider service add-ons failed",
                                    "providerUrl", this.provider.url)
                            activityAction.setValue(FinishActivity(R.string.error_loading_data_retry))
                        }))
    }

    /**
     * The recurring flag is set before anything else, because handleScheduleChange uses it to pick
     * which schedule to update. The message is rebuilt after the schedule because the default text
     * includes the dates, and the price is recalculated last.
     */
    fun onScheduleChanged(isShowingRecurring: Boolean,
                          days: RecurringStayDays?,
                          dates: StayDates?,
                          stayDays: RecurringSchedule?,
                          stayDates: NonRecurringSchedule?,
                          showBlocks: Boolean) {
        LogManager.Remote.send("requestEditor", "eventDescription", "Schedule section changed")
        stayDataModel.isShowingRecurring = isShowingRecurring
        handleScheduleChange(days, dates, stayDays, stayDates)
        handleOnScheduleChangeBlocks(showBlocks)
        updateMessageText()
        updateTotalPrice()

    }

    /**
     * Order of the send flow: check the network, validate locally, check the server's
     * contactability blocks (only when the user is not the provider), then switch the conversation
     * kind if needed and send. Only hard server blocks stop the send, and they are shown with an
     * alert and a scroll to the first block. Soft blocks do not stop it.
     */
    fun onSend(isDirectBooking: Boolean) {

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

            // Only the active schedule kind is sent to the contactability check, as in
            // checkServerBlocks.
            val (dates, days) = if (stayDataModel.isShowingRecurring) {
                Pair<StayDates?, RecurringStayDays?>(null, stayDataModel.recurringStayDays)
            } else {
                Pair<StayDates?, RecurringStayDays?>(stayDataModel.dates, null)
            }

            if (self == provider) {
                switchToOneTimeOrRecurringIfNeeded(isDirectBooking)
            } else {
                LogManager.Remote.send("requestEditor",
                        "eventDescription", "Initialize contactability request",
                        "providerUrl", provider.url,
                        "activePets", stayDataModel.getActivePets()?.map { it.url },
                        "serviceType", stayDataModel.serviceType,
                        "dates", dates,
                        "days", days)
                repository.startGetContactabilityBlocks(provider, stayDataModel.serviceType,
                        stayDataModel.getActivePets(), dates, days).subscribe(Consumer<ContactabilityBlockResponse> {
                    LogManager.Remote.send("requestEditor",
                            "eventDescription", "Get contactability blocks endpoint success response",
                            "response", Utils.getGson().toJson(it))
                    if (it.hasHardBlock()) {
                        processBlocks(it, true)
                        trackOnSendEvent(isDirectBooking, false, null)
                    } else {
                        switchToOneTimeOrRecurringIfNeeded(isDirectBooking)
                    }
                },
                        Consumer<Throwable> {
                            LogManager.Remote.send("requestEditor", it,
                                    "eventDescription", "Contactability request error",
                                    "errorMessage", parseError(it))
                            notificationMessage.postValue(parseError(it))
                            trackOnSendEvent(isDirectBooking, false, null)
                        }).disposeBy(disposables)
            }
        } else {
            LogManager.leaveBreadcrumb("RequestEditor: canSend - false")
            // Local validation failed, so the reasons are marked on the form instead of sending.
            displayBlocksForOnSend()
            trackOnSendEvent(isDirectBooking, false, null)
        }
    }

    /**
     * Ignored before the model exists. Schedule blocks are cleared first, and add-ons the new
     * service does not offer are dropped before the schedule, address, pets, add-ons, message and
     * direct-booking sections are rebuilt. The server blocks are requested last, for the new
     * service.
     */
    fun onServiceSelectedChange(selected: Service.Type) {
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

    /**
     * The pet is added to the selected pets at once. The user is then refetched as the requester,
     * so the full pet list includes the new pet. Server blocks are checked again in doFinally,
     * whether or not the refetch succeeds.
     */
    fun petCreated(pet: Pet) {
        if (!::stayDataModel.isInitialized) return
        stayDataModel.pets?.add(pet)
        disposables.add(repository.startGetSelf()
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { checkServerBlocks() }
                .subscribe(Consumer<Self> {
                    LogManager.Remote.send("requestEditor",
                            "eventDescription", "getSelf success after adding a pet",
                            "pet", pet.url)
                    requester = it
                    this.setupPets(requester)
                    updateMessageText()
                },
                        Consumer<Throwable> {
                            LogManager.Remote.send("requestEditor", it,
                                    "eventDescription", "getSelf failed after adding a pet",
                                    "pet", pet.url)
                        }))
    }

    fun phoneChanged(text: String) {
        // The model is updated only after load, but the block state below is updated in every
        // case.
        if (::stayDataModel.isInitialized) {
            stayDataModel.phone = text
        }
        if (showPhoneSection.value == true && text.isEmpty()) {
            showPhoneBlocks.value = BlockDisplayType.HARD
        } else {
            showPhoneBlocks.value = BlockDisplayType.GONE
        }
    }

    fun recoveryActionClicked(recoverActionUrl: String?) {
        navigateToRecoveryAction.value = recoverActionUrl
    }

    /**
     * Refetches the user and then the phone data, for example after returning from phone
     * verification, and reruns setupPhone with both. A failure is only logged, and the phone row
     * keeps its earlier state.
     */
    fun refreshPhoneInfo() {
        repository.startGetSelf()
                .flatMap { self ->
                    this.self = self
                    repository.getPhoneInformationForCurrentUser()
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<PagedResponse<VerifiedPhoneData>> {
                    setupPhone(self, it)
                },
                        Consumer<Throwable> {
                            LogManager.Remote.logHandledException(it as? Exception ?: Exception(it))
                        })
                .disposeBy(disposables)
    }

    /**
     * A hard pets block shows when no active pet remains. Server blocks are checked only when at
     * least one pet is selected, counted over all selected pets rather than only the active ones.
     */
    fun selectedPetsChanged(pets: List<Pet>) {
        stayDataModel.pets = pets.toMutableList()
        showPetBlocks.value = BlockInfo(
                if (stayDataModel.getActivePets()?.isEmpty() == true) BlockDisplayType.HARD
                else BlockDisplayType.GONE)
        updateMessageText()
        if (stayDataModel.pets?.size ?: 0 > 0) {
            checkServerBlocks()
        }
    }

    /**
     * Cancels any earlier pending upload and shows the new pending image at once. It waits for the
     * image to upload, then saves it as the user's profile photo. publish().autoConnect() starts
     * the upload on the first subscription. On success the pending image is replaced by the
     * server's image info; on failure the photo is cleared and an error is shown.
     */
    fun setOwnerProfilePhoto(pendingImageId: String,
                             mediaSourceWrangler: RemoteMediaSourceWrangler) {
        uploadingProfilePhoto.value = true
        ownerProfilePhoto.value?.let { previousImage -> mediaSourceWrangler.cancelPendingImage(previousImage.icon) }
        ownerProfilePhoto.value = ImageInfo(pendingImageId)

        mediaSourceWrangler.waitForImageToUpload(pendingImageId)
                .flatMap { imageUrl ->
                    repository.startUploadOwnerProfilePhoto(self, imageUrl)
                }
                .toObservable()
                .publish().autoConnect()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<ImageInfo> {
                    LogManager.Remote.send("requestEditor",
                            "eventDescription", "Profile picture uploaded",
                            "uploadedImage", it.fullSize)
                    ownerProfilePhoto.value = it
                    uploadingProfilePhoto.value = false
                },
                        Consumer<Throwable> {
                            LogManager.Remote.send("requestEditor", it,
                                    "eventDescription", "Profile picture upload failed",
                                    "pendingImageId", pendingImageId)
                            ownerProfilePhoto.value = null
                            uploadingProfilePhoto.value = false
                            notificationMessage.postValue(context.getString(R.string.owner_profile_photo_error))
                        })
                .disposeBy(disposables)

    }

    @VisibleForTesting
    fun setScheduleBlocks(): MutableList<Block> {
        val blocks = mutableListOf<Block>()

        if (stayDataModel.isShowingRecurring) {
            val hasCompleteRecurringDays = stayDataModel.stayDayTimes?.isComplete() ?: true
            if (!hasCompleteRecurringDays) {
                blocks.add(Block.LOCAL_NO_DAYS_TIMES_BLOCK)
            }
            if (!stayDataModel.hasOrderedDropOffAndPickUpTimesForRecurringIfNeeded()) {
                blocks.add(Block.LOCAL_INVALID_PICKUP_DROPOFF)
            }
        } else {
            val hasSelectedStayDateAndTimes: Boolean

            if (stayDataModel.serviceType?.supports_non_contiguous_dates == true) {
                hasSelectedStayDateAndTimes = stayDataModel.hasCompleteNonContiguousDates()
                if (!hasSelectedStayDateAndTimes) {
                    blocks.add(Block.LOCAL_NO_DATES_TIMES_BLOCK)
                }
            } else if (stayDataModel.serviceType?.supports_non_contiguous_dates == false) {
                // For contiguous services, complete dates with missing times give the
                // dates-and-times block. Incomplete dates give the dates-only block. The checks
                // are exclusive, so at most one of the two is added.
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

        val service = stayDataModel.services?.firstOrNull {
            it.type == stayDataModel.serviceType
        }

        service?.let {
            petEditorAction.value = ShowPetEditorAction(
                stayDataModel.mode != StayDataModel.Mode.NEW,
                stayDataModel.pets,
                stayDataModel.allPets,
                isOwner,
                it,
                isOwner,
                stayDataModel.bookingAddOns)
        }
    }

    @VisibleForTesting
    fun setupPhone(self: Self, phoneData: PagedResponse<VerifiedPhoneData>?) {
        val phoneVerificationExperiment = experimentClient.checkAndReport(Experiment.Definition.OWNER_PHONE_VERIFICATION)
        val isPhoneVerificationVariant = phoneVerificationExperiment == "variant"

        if (isPhoneVerificationVariant) {
            showPhoneSection.value = false
            val verifiedPhoneData = getCurrentPhone(phoneData?.results)

            // Only this variant path sets currentPhoneIsVerified. Without phone data it becomes
            // null, which still blocks sending.
            currentPhoneIsVerified = verifiedPhoneData?.isVerified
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
                    // Tapping a verified phone does nothing. Otherwise the tap navigates with the
                    // number, or with an empty string when there is none, and tracks "tap to
                    // verify" when a number exists or "tap to add" when it does not.
                    if (verifiedPhoneData == null || !verifiedPhoneData.isVerified) {
                        navigateToVerifyPhone.onNext(verifiedPhoneData?.phoneNumber ?: "")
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
            showPhoneSection.value = !self.private_data.has_phone_number &&
                    StayDataModel.Mode.NEW == stayDataModel.mode
        }
    }

    @VisibleForTesting
    fun switchToOneTimeOrRecurringIfNeeded(isDirectBooking: Boolean) {
        val conversationInput = stayDataModel.conversationId
        val originallyRecurring = stayDataModel.isOriginallyRecurring
        val isShowingRecurring = stayDataModel.isShowingRecurring

        if (conversationInput != null && originallyRecurring != isShowingRecurring) {
            val disposable = repository.startGetConversation(conversationInput)
                    .flatMap { conversation ->

                        // Without a recurring switch url, the one-time switch url is used
                        val url: String = (if (stayDataModel.isShowingRecurring) {
                            // When the recurring switch URL is null, the elvis falls through to
                            // the recurring relationship's one-time switch URL. If both are
                            // missing, the thrown exception ends up in the error callback.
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
                                        "mode", stayDataModel.mode.name)
                                notificationMessage.postValue(context.getString(R.string.error_generic))
                                trackOnSendEvent(isDirectBooking = isDirectBooking, success = false, conversationOpk = null)

                            }
                    )

            disposable.disposeBy(disposables)
        } else {
            sendRequest(isDirectBooking)
        }
    }

    @VisibleForTesting
    fun validateNonRecurringData(): Boolean {
        val contiguousDayTimesNotMandatory = !(stayDataModel.serviceType?.supports_non_contiguous_dates ?: false)
        return stayDataModel.stayDateTimes?.isComplete(contiguousDayTimesNotMandatory, isContigTimesMandatory()) ?: false &&
                stayDataModel.hasOrderedDropOffAndPickUpTimesIfNeeded()
    }

    @VisibleForTesting
    fun validateNonZeroAmountForModification(): Boolean {
        return if (stayDataModel.mode == StayDataModel.Mode.EDIT) {
            val priceObject = getAddOnTotalPrice()
            (priceObject.getAmount().isZero()).not()
        } else {
            true
        }
    }

    @VisibleForTesting
    fun validateRecurringData(): Boolean {
        return stayDataModel.stayDayTimes?.isComplete() ?: false &&
                stayDataModel.hasOrderedDropOffAndPickUpTimesForRecurringIfNeeded()
    }

    /**
     * Looks up a locally stored pet by URL. An unknown URL is ignored, so the pet list and server
     * blocks are not touched.
     */
    fun petCreated(petUrl: String) {
        val pet = roverData.getPet(petUrl)
        pet?.let { petCreated(it) }
    }

    companion object {
        /**
         * Same value as the "requestEditor" literal used in most log calls in this class.
         */
        private const val TAG = "requestEditor"
    }
}
