/*
 * Drives one message thread screen by loading paged thread data through MessagingRepository,
 * caching the contact, the user's own summary and the next page URL, and sending screen events to
 * observers through public PublishSubjects. refresh must deliver a contact and a self summary
 * before most actions run, because those actions read the lateinit fields directly. Rebooking
 * first settles which person is provider and which is requester, then rebookService opens a deep
 * link or an editor screen for the matching approved service. Outgoing messages go to
 * BackgroundMessageService on worker threads, and pending local messages are looked up and turned
 * into MessageEventPresentation items.
 */
package com.eltatra.android.messaging.thread

import android.content.Intent
import com.eltatra.android.api.ServiceTypeFromSlug
import com.eltatra.android.api.ServiceTypeSlug
import com.eltatra.android.config.Config
import com.eltatra.android.config.FeatureFlag
import com.eltatra.android.deeplink.DeepLinkLauncher
import com.eltatra.android.gcm.RoverNotificationManager
import com.eltatra.android.injection.BaseRoverActivity
import com.eltatra.android.messaging.MessageLocalEvent
import com.eltatra.android.messaging.services.BackgroundMessageService
import com.eltatra.android.requesteditor.RequestEditorActivity
import com.eltatra.android.tracking.AnalyticEvent
import com.eltatra.android.tracking.ExperimentClient
import com.eltatra.android.ui.BlockErrorSnackbar
import com.eltatra.android.ui.conversation.report.ReportConversationDialog
import com.eltatra.android.ui.home.navbarpets.MyPetsActivity
import com.eltatra.android.ui.messaging.presentation.MessageEventPresentation
import com.eltatra.android.ui.messaging.presentation.MessageThreadPresentation
import com.eltatra.android.ui.messaging.wrappers.MessageData
import com.eltatra.android.ui.stay.UpdateStayActivity
import com.eltatra.android.ui.videocall.VideoCallStarter
import com.eltatra.android.utils.NetworkConnection
import com.eltatra.android.utils.date.DisplayFormat
import com.eltatra.android.utils.date.Relative
import com.eltatra.android.utils.date.UIDates
import com.eltatra.android.utils.inject.PerActivity
import com.eltatra.api.messaging.Message
import com.eltatra.api.messaging.PostMessageResponse
import com.eltatra.api.models.Experiment
import com.eltatra.api.models.PersonSummary
import com.eltatra.api.models.Pet
import com.eltatra.api.models.Service
import com.eltatra.api.models.ServiceFilter
import com.eltatra.api.models.messaging.Contact
import com.eltatra.api.models.messaging.MessageEvent
import com.eltatra.api.videocall.VideoCallClient
import com.eltatra.api.videocall.VideoCallRelationship
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import retrofit2.Response

/**
 * Scoped to one activity, so the cached contact, summaries and paging state last only as long as
 * that screen.
 */
@PerActivity
class MessageThreadPresenter @Inject constructor(private val messagingRepository: MessagingRepository,
                                                 private val activity: BaseRoverActivity,
                                                 private val deepLinkLauncher: DeepLinkLauncher,
                                                 private val experimentClient: ExperimentClient,
                                                 private val uiDates: UIDates,
                                                 private val networkConnection: NetworkConnection,
                                                 private val blockErrorSnackbar: BlockErrorSnackbar,
                                                 private val videoCallStarter: VideoCallStarter,
                                                 private val videoCallClient: VideoCallClient,
                                                 private val notificationManager: RoverNotificationManager,
                                                 private val config: Config) : NetworkConnection.OnNetworkConnectionChange {

    /**
     * Set only by refresh; any member that reads it before the first refresh with a contact throws
     * UninitializedPropertyAccessException, unless it checks isInitialized first.
     */
    private lateinit var contact: Contact
    private lateinit var selfSummary: PersonSummary
    private lateinit var providerSummary: PersonSummary
    private lateinit var requesterSummary: PersonSummary
    /**
     * Holds the server's next page link after each page; null means there are no more pages, so
     * loadMore returns empty.
     */
    private var nextPageUrl: String? = null
    /**
     * Cached by loadVideoCallRelationship; while null, onVideoCallPressedSelected does nothing.
     */
    private var videoCallRelationship: VideoCallRelationship? = null
    private var personUrl: String = ""
    /**
     * Holds the contact's E.164 number; it keeps its last value if a later refresh has no phone.
     */
    private var phone = ""
    /**
     * True while a loadMore request is running, so repeated scroll triggers don't start
     * overlapping page loads.
     */
    private var isBlockLoadMore: Boolean = false

    val onContactLoaded: PublishSubject<Contact> = PublishSubject.create()
    val onViewProfile: PublishSubject<String> = PublishSubject.create()
    val onCallPressed: PublishSubject<String> = PublishSubject.create()
    val onVideoCallPressed: PublishSubject<String> = PublishSubject.create()
    val onViewOurBookings: PublishSubject<String> = PublishSubject.create()
    val onPetCareInfo: PublishSubject<List<Pet>> = PublishSubject.create()
    val onIntermediateActionSheet: PublishSubject<Boolean> = PublishSubject.create()
    val onProviderSelected: PublishSubject<PersonSummary> = PublishSubject.create()
    val onPendingMessageSuccess: PublishSubject<Boolean> = PublishSubject.create()
    val isLoading: PublishSubject<Boolean> = PublishSubject.create()

    /**
     * Only networkConnectionChanged pushes to this subject, which feeds the current connection
     * state into connection.
     */
    private val connectionStatus: PublishSubject<Boolean> = PublishSubject.create()
    /**
     * Each subscriber first gets the connection state read at subscribe time, then every later
     * change; the listener is registered for as long as the subscription lives.
     */
    val connection: Observable<Boolean> = connectionStatus
            .mergeWith(Single.fromCallable { networkConnection.isConnected() })
            .doOnSubscribe {
                // Registering on subscribe means networkConnectionChanged only pushes values while
                // someone is observing.
                networkConnection.addListener(this)
            }
            .doOnDispose {
                // Removing the listener on dispose keeps the network source from holding this
                // presenter after the screen stops observing.
                networkConnection.removeListener(this)
            }

    //region call backs

    fun updatePendingMessage(isSuccess: Boolean) {
        onPendingMessageSuccess.onNext(isSuccess)
    }

    fun showBlockError(errorString: String) {
        blockErrorSnackbar.showBlockError(errorString)
    }

    /**
     * Role chosen by the user from the intermediate action sheet; the roles it sets are the ones
     * rebookService reads later.
     */
    fun setSelfAsOwner() {
        providerSummary = contact.person
        requesterSummary = selfSummary
        AnalyticEvent(AnalyticEvent.Type.MessageThreadRebookingReceiveCare)
                .putExtra("otherPersonId", contact.url_id())
                .send()
        onProviderSelected.onNext(providerSummary)
    }

    /**
     * Mirror of setSelfAsOwner: the user provides care, so their own URL becomes the provider URL
     * in the rebooking screens.
     */
    fun setSelfAsProvider() {
        providerSummary = selfSummary
        requesterSummary = contact.person
        AnalyticEvent(AnalyticEvent.Type.MessageThreadRebookingProvideCare)
                .putExtra("otherPersonId", contact.url_id())
                .send()
        onProviderSelected.onNext(providerSummary)
    }
    //endregion call backs

    private fun determineServiceProvider() {
        // Used when only one side can provide care: if the user provides services they are the
        // provider, otherwise the contact is, e.g. neither providing services still makes the
        // contact the provider.
        when {
            selfSummary.providesServices() -> {
                providerSummary = selfSummary
                requesterSummary = contact.person
                onProviderSelected.onNext(providerSummary)
            }
            else -> {
                providerSummary = contact.person
                requesterSummary = selfSummary
                onProviderSelected.onNext(providerSummary)
            }
        }
    }

    fun navigateOurBookings() {
        AnalyticEvent(AnalyticEvent.Type.MessageThreadViewBookings)
                .putExtra("otherPersonId", contact.url_id())
                .send()

        onViewOurBookings.onNext(contact.person.url)
    }

    /**
     * Read from the repository on every access rather than cached here.
     */
    val selfIsProvider: Boolean
        get() = messagingRepository.isProvider


    /**
     * Formats with the short date plus time, using relative day words for nearby dates.
     */
    private fun getEventTimestamp(event: MessageEvent<*>): String {
        return uiDates.format(event.sentDate, DisplayFormat.DateShortWithTime, Relative.YesTodayTom)
    }

    /**
     * Fills contact, phone, selfSummary and nextPageUrl as a side effect of each page, so it must
     * run before the action methods.
     */
    fun refresh(messagesUrl: String, isHideSpinner: Boolean): Maybe<List<MessageThreadPresentation>> {
        // Shows the spinner only when asked; with isHideSpinner true it emits false now and false
        // again when loading ends.
        isLoading.onNext(!isHideSpinner)

        return messagingRepository
                .refresh(messagesUrl)
                .flatMapMaybe { pagedData ->
                    pagedData.contact?.let {
                        // A page without a contact keeps the previously cached one.
                        contact = it
                        contact.phone?.e164?.let { it -> phone = it }
                        onContactLoaded.onNext(it)
                    }
                    pagedData.personSummary?.let { selfSummary = it }
                    // Overwritten on every refresh, so a refresh resets paging to whatever link
                    // the first page returns.
                    nextPageUrl = pagedData.next
                    Maybe.just(pagedData.data)
                }
                .doFinally { isLoading.onNext(false) }
    }

    /**
     * Returns empty when there is no next page or a load is already running; otherwise it fetches
     * the next page and advances nextPageUrl.
     */
    fun loadMore(): Maybe<List<MessageThreadPresentation>> {
        return nextPageUrl?.let { nextUrl ->
            if (isBlockLoadMore) {
                Maybe.empty()
            } else {
                isBlockLoadMore = true
                isLoading.onNext(true)
                messagingRepository
                        .refresh(nextUrl)
                        .flatMapMaybe { pagedData ->
                            nextPageUrl = pagedData.next
                            Maybe.just(pagedData.data)
                        }
                        .doFinally {
                            // Cleared in doFinally so a failed or disposed load doesn't block
                            // paging for good.
                            isBlockLoadMore = false
                            isLoading.onNext(false)
                        }
            }
        } ?: Maybe.empty()
    }

    /**
     * Fails with IllegalStateException when the contact has no relationship URL; on success it
     * caches the relationship for onVideoCallPressedSelected.
     */
    fun loadVideoCallRelationship(): Single<VideoCallRelationship> {
        return (contact.urls?.video_call_relationship?.let { relationshipUrl ->
            videoCallClient.getVideoCallRelationship(relationshipUrl)
                    .doOnSuccess {
                        videoCallRelationship = it
                    }
        } ?: Single.error(IllegalStateException("VideoCall Relationship url cannot be null")))
    }

    /**
     * The URL stored here is what onViewProfileSelected emits.
     */
    fun init(personUrl: String) {
        this.personUrl = personUrl
    }

    fun goToReport() {
        // Does nothing until refresh has loaded a contact, and the dialog opens only when the
        // contact has a report URL.
        if (this::contact.isInitialized) {
            AnalyticEvent(AnalyticEvent.Type.MessageThreadActionSheetReportConversation)
                    .putExtra("otherPersonId", contact.url_id())
                    .send()
            contact.urls?.let { urls ->
                if (urls.report != null) {
                    val reportUrl = urls.report ?: ""
                    ReportConversationDialog.newInstance(reportUrl,
                            "",
                            contact.person.short_name,
                            "",
                            config.isEnabled(FeatureFlag.ROLLOUT_STC_BLOCK_A_USER_ANDROID))
                            .show(activity.supportFragmentManager, "report")
                }
            }
        }
    }

    /**
     * Unlike goToReport, this reads contact without a guard, so a contact must already be loaded.
     */
    fun gotoMyPets() {
        val event = AnalyticEvent(AnalyticEvent.Type.MessageThreadActionSheetMyPetInfo)
        event.putExtra("otherPersonId", contact.url_id()).send()

        val intent = Intent(activity, MyPetsActivity::class.java)
        activity.startActivity(intent)
    }

    //region conversation tracking
    fun onTypeMessageClicked() {
        AnalyticEvent(AnalyticEvent.Type.MessageThreadTypeMessage)
                .putExtra("otherPersonId", contact.url_id())
                .send()
    }

    fun onActionSheetIconClicked() {
        AnalyticEvent(AnalyticEvent.Type.MessageThreadActionSheetIcon)
                .putExtra("otherPersonId", contact.url_id())
                .send()
    }

    fun onActionSheetClose() {
        AnalyticEvent(AnalyticEvent.Type.MessageThreadRebookingClose)
                .putExtra("otherPersonId", contact.url_id())
                .send()
    }

    fun onAttachButtonClicked() {
        AnalyticEvent(AnalyticEvent.Type.MessageThreadAddImage)
                .putExtra("otherPersonId", contact.url_id())
                .send()
    }

    fun onVideoCallPressedSelected() {
        // Shows the call dialog only after loadVideoCallRelationship has succeeded.
        videoCallRelationship?.let {
            videoCallStarter.showStartVideoCallDialog(it.videoCallUrl, contact.person.first_name, activity, activity.permissionRequestHandler)
        }
    }

    fun onCallPressedSelected() {
        AnalyticEvent(AnalyticEvent.Type.MessageThreadActionSheetCall)
                .putExtra("otherPersonId", contact.url_id())
                .send()
        // Sends the stored number only if it is non-blank and the contact is callable; otherwise
        // subscribers get an empty string, e.g. a callable contact with a blank phone still yields
        // "".
        val phoneNumber = if (phone.isNotBlank() && contact.isCallable) phone else ""
        onCallPressed.onNext(phoneNumber)
    }

    fun onViewProfileSelected() {
        AnalyticEvent(AnalyticEvent.Type.MessageThreadActionSheetViewProfile)
                .putExtra("otherPersonId", contact.url_id())
                .send()
        onViewProfile.onNext(personUrl)
    }

    fun onPetCareInfoSelected() {
        AnalyticEvent(AnalyticEvent.Type.MessageThreadActionSheetTheirPetInfo)
                .putExtra("otherPersonId", contact.url_id())
                .send()
        // Emits the contact's pets for the screen to show their pet care info.
        onPetCareInfo.onNext(contact.person.pets)
    }

    fun onCloseSelected() {
        AnalyticEvent(AnalyticEvent.Type.MessageThreadActionSheetClose)
                .putExtra("otherPersonId", contact.url_id())
                .send()
    }

    fun onRebookActionSelected() {
        AnalyticEvent(AnalyticEvent.Type.MessageThreadBookAgain)
                .putExtra("otherPersonId", contact.url_id())
                .send()
        // If both people provide services, the user picks a role on the intermediate sheet, which
        // calls setSelfAsOwner or setSelfAsProvider; otherwise the roles are set automatically.
        when {
        //case 1: they both provide services.
        //show interim actionsheet with role selection
            selfSummary.providesServices() && contact.person.providesServices() -> {
                onIntermediateActionSheet.onNext(true)
            }
            else -> {
                determineServiceProvider()
            }
        }
    }

    /**
     * Needs providerSummary and requesterSummary to be set first by onRebookActionSelected or a
     * role callback; without that the lateinit read throws.
     */
    fun rebookService(serviceSlug: String) {
        AnalyticEvent(AnalyticEvent.Type.MessageThreadRebookingSelectService)
                .putExtra("otherPersonId", contact.url_id())
                .putExtra("serviceType", serviceSlug)
                .send()

        // Scans the provider's approved services and acts on each whose slug matches; a null slug
        // is compared as an empty string.
        providerSummary.getServices(ServiceFilter.APPROVED).forEach { service ->
            if ((service?.urlSlug ?: "") == serviceSlug) {
                // Assignment grooming services open their own deep link action instead of a
                // booking editor.
                if (isAssignmentGrooming(service.type)) {
                    val action = service.type.action
                    deepLinkLauncher.launch(activity, action)
                } else {
                    // The experiment result decides the screen: "variant" opens
                    // RequestEditorActivity with the service type, any other result opens
                    // UpdateStayActivity with the full service.
                    if (experimentClient.checkAndReport(Experiment.Definition.ROLLOUT_ANDROID_CONVERSATION_CREATE) == "variant") {
                        RequestEditorActivity.start(activity, providerSummary.url, requesterSummary.url, service.type)
                    } else {
                        UpdateStayActivity.start(activity, providerSummary.url, requesterSummary.url, service)
                    }
                }
            }
        }
    }

    /**
     * Both parts must hold: the type has an action and its slug maps to ASSIGNMENT_GROOMING.
     */
    private fun isAssignmentGrooming(type: Service.Type): Boolean {
        return type.hasAction() && ServiceTypeFromSlug.getServiceType(type) == ServiceTypeSlug.ASSIGNMENT_GROOMING
    }

    //endregion

    fun findPendingMessages(messageId: String): Maybe<List<MessageEventPresentation>> =
            messagingRepository.
                    getAllPendingMessages().
                    flatMapMaybe { pendingMessages ->
                        val pendingMessage = pendingMessages.find {
                            // Only the first event of each pending message is checked, and it must
                            // be a MessageLocalEvent whose pendingMessageUrl equals messageId.
                            it.events?.get(0)?.let {
                                val pendingId = (it as? MessageLocalEvent<*>)?.pendingMessageUrl
                                if (pendingId == messageId) {
                                    true
                                } else {
                                    false
                                }
                            } ?: false
                        }

                        // Keeps only the matched message's local events as presentations; no
                        // match, null events or no local events yields an empty Maybe.
                        return@flatMapMaybe pendingMessage?.
                                events?.let { list ->
                                    val mapToPresentation = list.mapNotNull { event ->
                                        (event as? MessageLocalEvent<*>)?.
                                                let { localEvent ->
                                                    return@mapNotNull MessageEventPresentation(localEvent,
                                                            contact,
                                                            getEventTimestamp(event),
                                                            selfSummary,
                                                            messagingRepository.isMessageSendingDebug)
                                                }
                                    }

                                    return@let if (mapToPresentation.isNotEmpty()) {
                                        Maybe.just(mapToPresentation)
                                    } else {
                                        Maybe.empty<List<MessageEventPresentation>>()
                                    }
                                } ?: Maybe.empty()
                    }

    fun postMessage(messagesUrl: String, message: Message): Single<Response<PostMessageResponse>> =
            messagingRepository.postMessage(messagesUrl, message)

    /**
     * Returns an already-completed Completable unless a contact is loaded and has a markRead URL.
     */
    fun markAsRead(): Completable {
        var success = Completable.complete()
        if (this::contact.isInitialized) {
            contact.urls?.markRead?.let {
                // The notification is dismissed when this method is called, even if the returned
                // Completable is never subscribed.
                notificationManager.dismissByUrl(contact.url)
                success = messagingRepository.markThreadAsRead(it.orEmpty())
            }
        }

        return success
    }

    fun sendToService(messagesUrl: String, messageData: MessageData,
                      isPublic: Boolean) {

        // Text and photos share one send, while video is sent separately, so a message with both
        // starts two threads.
        if (messageData.hasPhoto || messageData.hasMessage) {
            // A plain thread runs the send off the caller's thread; nothing here waits for it or
            // reports its result.
            val t = Thread(Runnable {
                BackgroundMessageService.send(activity,
                        messageData.msgContent,
                        isPublic,
                        messageData.images,
                        messagesUrl)
            })
            t.start()
        }

        if (messageData.hasVideo) {
            val t = Thread(Runnable {
                // The pending video's URI is passed as a string.
                BackgroundMessageService.send(activity, (messageData.pendingOutgoingVideo?.uri.toString()), messagesUrl)
            })
            t.start()
        }
    }

    /**
     * Returns null before refresh has loaded a contact, so callers can use it at any time.
     */
    fun getContactName(): String? {
        return if (this::contact.isInitialized) contact.person.first_name else null
    }

    /**
     * Called by NetworkConnection while connection has a subscriber, and forwards each change to
     * that stream.
     */
    override fun networkConnectionChanged(connection: NetworkConnection, isConnected: Boolean) {
        connectionStatus.onNext(isConnected)
    }
}
