/*
 * Runs the message thread screen by wiring the injected presenter's streams to views. It loads the
 * first page with refresh, loads later pages from an endless-scroll listener, and sends text plus
 * attachments through the attachments fragment's presenter before passing the result to
 * presenter.sendToService. UI subscriptions observe on the main thread and are tied to
 * compositeDisposable. New-message broadcasts and in-transit status callbacks trigger a
 * spinner-less refresh. The status listener lives from onStart to onStop, and the broadcast
 * receiver from onCreate to onDestroy.
 */
package com.eltatra.android.messaging.thread

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.snackbar.Snackbar
import com.eltatra.android.R
import com.eltatra.android.RoverApplication
import com.eltatra.android.api.ClientHelper
import com.eltatra.android.injection.BaseRoverActivity
import com.eltatra.android.kibble.button.DefaultVariant
import com.eltatra.android.kibble.button.PrimaryVariant
import com.eltatra.android.kibble.button.SmallSize
import com.eltatra.android.messaging.services.BackgroundMessageService
import com.eltatra.android.messaging.services.MessageInTransitStatusReceiver
import com.eltatra.android.tracking.MediaUploadLogger
import com.eltatra.android.ui.FragmentHelper
import com.eltatra.android.ui.app.RoverFragmentHelper
import com.eltatra.android.ui.conversation.AttachmentRecyclerAdapter
import com.eltatra.android.ui.conversation.AttachmentsFragment
import com.eltatra.android.ui.conversation.CareInstructionDialog
import com.eltatra.android.ui.conversation.ChatItemAnimator
import com.eltatra.android.ui.conversation.ChatLayoutManager
import com.eltatra.android.ui.home.NavBarActivity
import com.eltatra.android.ui.home.inbox.EndlessScrollListener
import com.eltatra.android.ui.messaging.MessageThreadAdapter
import com.eltatra.android.ui.messaging.presentation.MessageThreadPresentation
import com.eltatra.android.ui.views.extension.setVisible
import com.eltatra.android.utils.rx.disposeBy
import com.eltatra.api.Api
import com.eltatra.api.LogManager
import com.eltatra.api.models.Experiment
import com.eltatra.api.models.Person
import com.eltatra.api.models.ServiceFilter

import java.util.Observable
import java.util.Observer

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_message_thread.*

const val EXTRA_SENDER_OPK = "EXTRA_SENDER_OPK"
/**
 * Action strings that match the literals added to onCreate's IntentFilter and compared in
 * broadCastReceiver.
 */
const val NEW_MESSAGE = "NEW_MESSAGE"
const val EVENT_SEND_MESSAGE = "EVENT_SEND_MESSAGE"

/**
 * Implements java.util.Observer so the attachments coordinator can notify it through update, which
 * re-evaluates the attachment strip.
 */
class MessageThreadActivity : BaseRoverActivity(), Observer {
    private lateinit var chatItemAnimator: ChatItemAnimator
    private lateinit var linearLayoutManager: LinearLayoutManager
    private lateinit var attachmentsLayoutManager: LinearLayoutManager

    @Inject
    lateinit var api: Api
    @Inject
    lateinit var messagesAdapter: MessageThreadAdapter
    @Inject
    lateinit var presenter: MessageThreadPresenter
    @Inject
    lateinit var attachmentRecyclerAdapter: AttachmentRecyclerAdapter
    @Inject
    lateinit var messageHelpActionSheet: MessageHelpActionSheet
    @Inject
    lateinit var intermediateHelpActionSheet: IntermediateHelpActionSheet
    @Inject
    lateinit var mediaUploadLogger: MediaUploadLogger
    @Inject
    lateinit var rebookingHelpActionSheet: RebookingHelpActionSheet

    companion object {
        /**
         * The person URL seeds presenter.init and the new-message match, while the messages URL is
         * used for refresh, sending and the pending listener.
         */
        const val EXTRA_PERSON_URL = "person_url"
        const val EXTRA_MESSAGES_URL = "messages_url"
    }

    /**
     * Looks up the fragment by the tag safeAddFragments adds it under, and returns null until a
     * contact has loaded.
     */
    internal fun findAttachmentsFragment(): AttachmentsFragment? = supportFragmentManager.findFragmentByTag("AttachmentsFragment") as AttachmentsFragment?

    private fun markAsRead() {
        // Fires the presenter's mark-as-read call without handling its result; it runs on every
        // resume and on every contact load.
        presenter
            .markAsRead()
            .observeOn(schedulers.mainThread())
            .subscribe()
            .disposeBy(compositeDisposable)
    }

    /**
     * Connects each presenter stream to its UI reaction, and is called once from onCreate after
     * the message list is set up.
     */
    private fun subscribeUi() {
        presenter
            .onViewProfile
            .observeOn(schedulers.mainThread())
            .subscribe({ id ->
                FragmentHelper.showProfile(this, id, null)
            }, {
                ClientHelper.commonErrorResponse(this, it, getString(R.string.error_generic))
            })
            .disposeBy(compositeDisposable)

        presenter
            .onPetCareInfo
            .observeOn(schedulers.mainThread())
            .subscribe({
                CareInstructionDialog(this, it).show()
            }, {
                ClientHelper.commonErrorResponse(this, it, getString(R.string.error_generic))
            })
            .disposeBy(compositeDisposable)

        presenter
            .onProviderSelected
            .observeOn(schedulers.mainThread())
            .subscribe {
                val providerName = it.first_name
                val services = it.getServices(ServiceFilter.APPROVED)
                val isServiceEmpty = services.isEmpty()
                // Resets the rebooking sheet for this provider, then turns on one item per
                // approved service whose slug is listed below. Null or unlisted slugs add nothing.
                // For example, a provider approved for dog-walking and drop-in gets just the
                // walking and drop-in items. With no approved services, only the no-services item
                // is turned on.
                rebookingHelpActionSheet.restartMenuState(isServiceEmpty, providerName)

                if (isServiceEmpty) {
                    rebookingHelpActionSheet.updateMenuItemVisibility(R.id.rebook_no_services)
                }

                services.forEach { service ->
                    service.urlSlug?.let {
                        when (it) {
                            "overnight-boarding" -> rebookingHelpActionSheet.updateMenuItemVisibility(R.id.rebook_service_boarding)
                            "overnight-traveling" -> rebookingHelpActionSheet.updateMenuItemVisibility(R.id.rebook_service_house_sitting)
                            "dog-walking" -> rebookingHelpActionSheet.updateMenuItemVisibility(R.id.rebook_service_walking)
                            "doggy-day-care" -> rebookingHelpActionSheet.updateMenuItemVisibility(R.id.rebook_service_daycare)
                            "drop-in" -> rebookingHelpActionSheet.updateMenuItemVisibility(R.id.rebook_service_drop_in)
                            "on-demand-grooming" -> rebookingHelpActionSheet.updateMenuItemVisibility(R.id.rebook_service_grooming)
                        }
                    }
                }
                rebookingHelpActionSheet.show()
            }.disposeBy(compositeDisposable)

        presenter
            .onIntermediateActionSheet
            .observeOn(schedulers.mainThread())
            .subscribe {
                // Only a true value opens the role sheet; false is ignored.
                if (it)
                    intermediateHelpActionSheet.show()
            }.disposeBy(compositeDisposable)

        presenter
            .onViewOurBookings
            .observeOn(schedulers.mainThread())
            .subscribe({ cid ->
                val intent = Intent(this, NavBarActivity::class.java).apply {
                    // The id is passed as the person URL extra, and SINGLE_TOP reuses a
                    // NavBarActivity already on top of the stack instead of stacking a second one.
                    putExtra("person_url", cid)
                    flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                }
                startActivity(intent)
            }, { err ->
                ClientHelper.commonErrorResponse(this, err, getString(R.string.error_generic))
            })
            .disposeBy(compositeDisposable)

        presenter.connection
            .observeOn(schedulers.mainThread())
            .subscribe({
                // A false connection value shows the offline banner; showWarning only checks
                // whether the text is blank.
                showWarning(if (!it) getString(R.string.home_offline) else null)
            }, {
                LogManager.Remote.sendLog("error_connection_status", it, "Error when connection status changed.")
            })
            .disposeBy(compositeDisposable)

        presenter
            .onContactLoaded
            .observeOn(schedulers.mainThread())
            .subscribe({
                // The contact counts as blocked when inactive or flagged. This one flag hides the
                // book-again button and the call and report items, and shows the block notice.
                val isInactiveOrFlaggedFraud = !it.active || it.flaggedFraud
                block_contact.setVisible(isInactiveOrFlaggedFraud)
                // canBookAgain != false treats null as true, so only an explicit false hides the
                // primary button.
                setupToolbar(it.person.first_name, isInactiveOrFlaggedFraud, canBookAgain = it.canBookAgain != false)
                messageHelpActionSheet.updateUserIsInactiveOrFlaggedFraud(isInactiveOrFlaggedFraud)
                messageHelpActionSheet.showPetCareInfo(presenter.selfIsProvider, presenter.getContactName())
                loadVideoCallRelationship()
                isSitter = it.person.providesServices()
                // Adds the attachments fragment on the first contact load; until then the send
                // button does nothing and the attach button opens no picker.
                safeAddFragments(it.person)
                markAsRead()
                // The composer is hidden only when the server sets composerIsActive to false and
                // the contact is not blocked. A null value keeps it visible.
                messageEntryContainer.visibility = if (it.composerIsActive == false && !isInactiveOrFlaggedFraud) View.GONE else View.VISIBLE
            }, {
                // A failed contact load replaces the thread with the empty view and strips the
                // toolbar.
                hideButtons(true)
                Toast.makeText(this, R.string.error_generic, Toast.LENGTH_SHORT).show()
            })
            .disposeBy(compositeDisposable)

        presenter
            .isLoading
            .observeOn(schedulers.mainThread())
            .subscribe({
                messages_loading.setVisible(it)
            }).disposeBy(compositeDisposable)

        presenter
            .onCallPressed
            .observeOn(schedulers.mainThread())
            .subscribe {
                // A blank number shows a snackbar; otherwise the dialer opens prefilled with the
                // number, without placing the call.
                if (it.isBlank()) {
                    findViewById<View>(android.R.id.content)?.let { content ->
                        Snackbar.make(content, getString(R.string.call_user_error_message), Snackbar.LENGTH_LONG).show()
                    }
                } else {
                    val intent = Intent(Intent.ACTION_DIAL).apply {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        data = Uri.parse("tel:$it")
                    }
                    startActivity(intent)
                }
            }
            .disposeBy(compositeDisposable)
    }

    /**
     * The message is only checked for blankness and is never displayed.
     */
    private fun showWarning(errorMsg: String? = null) {
        offline_indicator.setVisible(!errorMsg.isNullOrBlank())
    }

    /**
     * With showEmptyView, the empty view appears and the toolbar is rebuilt empty with both
     * buttons hidden; passing true as the blocked flag hides the primary one. Otherwise only the
     * two buttons are hidden.
     */
    private fun hideButtons(showEmptyView: Boolean = false) {
        if (showEmptyView) {
            empty_view.setVisible(true)
            setupToolbar("", true, showSecondaryButton = false, removeToolbarViews = true)
        } else {
            primaryButton.setVisible(false)
            secondaryButton.setVisible(false)
        }
    }

    /**
     * Applies a page inside one batched update: a first page replaces all items and a later page
     * appends. An empty first page hides the toolbar buttons, and an empty later page changes
     * nothing. The begin and end calls stay paired on every path.
     */
    internal fun loadData(data: List<MessageThreadPresentation>, isLoadFirstData: Boolean = true) {
        messagesAdapter.events.beginBatchedUpdates()
        if (data.isNotEmpty()) {
            if (isLoadFirstData)
                messagesAdapter.events.replaceAll(data)
            else
                messagesAdapter.events.addAll(data)
        } else if (isLoadFirstData) {
            hideButtons()
        }
        messagesAdapter.events.endBatchedUpdates()
    }

    /**
     * Shows the strip when the coordinator holds at least one attachment. The permissions frame
     * appears only if the contact also provides services. The adapter is notified only when the
     * strip's visibility actually flips, so repeated coordinator updates while it is open don't
     * trigger a redraw.
     */
    private fun updateAttachmentVisibility() {
        findAttachmentsFragment()?.let {
            it.coordinator?.let { coordinator ->
                val drawerIsOpen = coordinator.count > 0

                permissions_frame.setVisible(drawerIsOpen and isSitter)

                val visibility = if (drawerIsOpen) View.VISIBLE else View.GONE
                if (attachment_recycler.visibility != visibility) {
                    if (attachment_recycler.adapter != null) {
                        attachmentRecyclerAdapter.notifyDataSetChanged()
                    }
                    attachment_recycler.visibility = visibility
                }
            }
        }
    }

    /**
     * Called by the coordinator that the attach button registers this activity with; both
     * arguments are ignored.
     */
    override fun update(o: Observable?, arg: Any?) {
        updateAttachmentVisibility()
    }

    /**
     * Adds the fragment with no container, under the tag findAttachmentsFragment uses, and only
     * when none exists, so repeat contact loads don't add a second one. A null short name becomes
     * an empty string.
     */
    private fun safeAddFragments(otherPerson: Person) {
        if (findAttachmentsFragment() == null) {
            val fragment = AttachmentsFragment.newInstance(otherPerson.short_name ?: "", 0)
            supportFragmentManager.beginTransaction().add(fragment, "AttachmentsFragment").commit()
        }
    }

    /**
     * For a new-message broadcast whose sender key appears in this thread's person URL, refreshes
     * without the spinner and rechecks video calling. Other actions fall through the when and do
     * nothing.
     */
    val broadCastReceiver = object : BroadcastReceiver() {
        override fun onReceive(contxt: Context?, intent: Intent?) {
            when (intent?.action) {
                "NEW_MESSAGE" -> {
                    val personUrl = getPersonUrl()
                    val extrasOpkSender = intent?.extras?.getString("EXTRA_SENDER_OPK") ?: ""
                    if (personUrl.contains(extrasOpkSender)) {
                        refresh(true)
                        loadVideoCallRelationship()
                    }
                }
            }
        }
    }

    internal fun loadVideoCallRelationship() {
        // The experiment is checked on every call, and the relationship is loaded only for the
        // variant arm.
        val isVideoCallEnabled = experimentClient.checkAndReport(Experiment.Definition.VIDEO_CALL) == "variant"
        if (isVideoCallEnabled) {
            presenter.loadVideoCallRelationship()
                .observeOn(schedulers.mainThread())
                .subscribe({
                    // The video-call item follows the relationship's menuCta flag. Load errors are
                    // swallowed, so the item keeps its current state.
                    messageHelpActionSheet
                        .showVideoCall(it.menuCta, presenter.getContactName())
                }, {})
                .disposeBy(compositeDisposable)
        }
    }

    /**
     * Built lazily on first use in onStart. success refreshes the same way a new message does,
     * progress inserts the pending message by id, and fail refreshes and passes the extra's
     * message text to presenter.showBlockError when present.
     */
    private val messageInTransitStatusReceiver by lazy {
        object : MessageInTransitStatusReceiver() {
            override fun success(intent: Intent?, messageId: String?) {
                refresh(true)
                loadVideoCallRelationship()
            }

            override fun progress(intent: Intent?, messageId: String?, progress: Int) {
                messageId?.let { showPending(it) }
            }

            override fun fail(intent: Intent?, messageId: String?) {
                refresh(true)
                intent?.getStringExtra("com.eltatra.android.messaging.MessageInTransitStatus.extra.MESSAGE")?.let {
                    presenter.showBlockError(it)
                }
            }
        }
    }

    /**
     * Adds each emitted list of pending messages for that id in one batch; errors and completion
     * are ignored.
     */
    internal fun showPending(messageId: String) {
        presenter
            .findPendingMessages(messageId)
            .subscribe({
                messagesAdapter.events.beginBatchedUpdates()
                messagesAdapter.events.addAll(it)
                messagesAdapter.events.endBatchedUpdates()
            }, {
            }, {
            }).disposeBy(compositeDisposable)
    }

    private lateinit var component: MessageThreadActivityComponent
    private lateinit var module: MessageThreadActivityModuleV1
    /**
     * Whether the contact provides services. It stays false until a contact loads and gates the
     * permissions frame.
     */
    private var isSitter = false

    /**
     * Builds the subcomponent on the first call from the application component plus module. If
     * called before onCreate sets module, a module without saved state is used. Once the component
     * exists, later changes to module no longer reach it.
     */
    public fun getComponent(): MessageThreadActivityComponent {
        if (!::module.isInitialized) module = MessageThreadActivityModuleV1(this, null)
        if (!::component.isInitialized) {
            component = RoverApplication.component(this).plus(module)
        }
        return component
    }

    /**
     * A missing key yields an empty string. Only missing extras throw, as an IllegalStateException
     * whose message is the NullPointerException's text.
     */
    fun getPersonUrl(): String = intent.extras?.getString(EXTRA_PERSON_URL, "") ?: error(NullPointerException("Message thread URL can't be null"))
    internal fun getMessageThreadUrl(): String = intent.extras?.getString(EXTRA_MESSAGES_URL, "") ?: error(NullPointerException("Message thread URL can't be null"))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Replaces any module that getComponent built earlier with one carrying savedInstanceState
        // for RemoteMediaSourceWrangler. This only takes effect if the component has not been
        // built yet.
        module = MessageThreadActivityModuleV1(this, savedInstanceState = savedInstanceState)
        setContentView(R.layout.activity_message_thread)

        // Unlike getPersonUrl, this falls back to an empty string instead of throwing when extras
        // are missing.
        presenter.init(intent.extras?.getString(EXTRA_PERSON_URL, "") ?: "")

        linearLayoutManager = ChatLayoutManager(this)

        chatItemAnimator = ChatItemAnimator(messagesAdapter)

        message_recycler.apply {
            layoutManager = linearLayoutManager
            itemAnimator = chatItemAnimator
            adapter = messagesAdapter
            isNestedScrollingEnabled = true
        }

        // Each time the list reaches its end, asks for the next page and appends it through
        // loadData with isLoadFirstData false. Failures are only logged.
        message_recycler.addOnScrollListener(EndlessScrollListener {
            presenter
                .loadMore()
                .subscribe({
                    loadData(it, false)
                }, {
                    LogManager.Remote.sendLog("MessageThread", it, "Error - Fetch message thread failure")
                })
                .disposeBy(compositeDisposable)
        })

        subscribeUi()

        // Retry undoes the error state's hidden buttons and empty view, then reloads with the
        // spinner.
        error_view_reloadButton.setOnClickListener {
            empty_view.setVisible(false)
            primaryButton.setVisible(true)
            secondaryButton.setVisible(true)
            refresh()
        }


        primaryButton.apply {
            modifyButton(PrimaryVariant)
            setButtonSize(SmallSize)
            setOnClickListener { presenter.onRebookActionSelected() }
        }

        secondaryButton.apply {
            modifyButton(DefaultVariant)
            setButtonSize(SmallSize)
            setOnClickListener { presenter.navigateOurBookings() }
        }

        // Each press registers this activity as a coordinator observer and hands the coordinator
        // to the strip adapter before the source picker opens. No picker opens while the activity
        // is finishing or before the fragment exists.
        attach_button.setOnClickListener {
            presenter.onAttachButtonClicked()

            val frag = findAttachmentsFragment()
            frag?.presenter?.observeAttachmentsCoordinator(this)
            frag?.coordinator?.let {
                it.addObserver(this)
                attachmentRecyclerAdapter.addAttachmentCoordinatorRef(it)
            }

            if (!isFinishing) {
                frag?.let { attachmentsFragment ->
                    mediaUploadLogger.initiatedAssetSelection()
                    attachmentsFragment.showSourcePicker()
                }
            }
        }

        message_entry.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                presenter.onTypeMessageClicked()
            }
        }

        // The entry is cleared right after subscribing, whatever the outcome. On success, the
        // attachments are cleared and the built message goes to sendToService with the
        // public-photo switch state. An error shows a toast and is logged.
        send_button.setOnClickListener {
            findAttachmentsFragment()?.presenter?.let { attachmentsPresenter ->
                val sendDisposable = attachmentsPresenter
                    .sendMessage(message_entry.text.toString())
                    .observeOn(schedulers.mainThread())
                    .subscribe({
                        attachmentsPresenter.clearAttachments()
                        presenter.sendToService(getMessageThreadUrl(), it, public_photo_switch.isChecked)
                    }, {
                        Toast.makeText(this, R.string.no_content_in_msg, Toast.LENGTH_LONG).show()
                        LogManager.Remote.sendLog("MessageThread", it, "Error - Send message to thread failure")
                    })

                sendDisposable.disposeBy(compositeDisposable)

                message_entry.setText(null)
            }
        }

        setupAttachmentRecyclerView()

        val intentFilters = IntentFilter()
        intentFilters.addAction("EVENT_SEND_MESSAGE")
        intentFilters.addAction("NEW_MESSAGE")

        // Registered here and unregistered in onDestroy, so broadcasts are handled for the whole
        // life of the activity, including while it is stopped.
        registerReceiver(broadCastReceiver, intentFilters)

        //fetch data
        refresh()
    }

    /**
     * The strip is horizontal, stacks from the end, and scrolls to the last item on insert or
     * change so the newest attachment stays in view. For example, adding 2 items at position 3
     * scrolls to 4, and an empty strip scrolls to 0.
     */
    private fun setupAttachmentRecyclerView() {
        attachmentsLayoutManager = object : LinearLayoutManager(this@MessageThreadActivity, LinearLayoutManager.HORIZONTAL, false) {
            override fun onItemsAdded(recyclerView: RecyclerView, positionStart: Int, itemCount: Int) {
                scrollToPosition(positionStart + itemCount - 1)
            }

            override fun onItemsChanged(recyclerView: androidx.recyclerview.widget.RecyclerView) {
                scrollToPosition(Math.max(0, itemCount - 1))
            }
        }

        attachmentsLayoutManager.stackFromEnd = true

        attachment_recycler.apply {
            layoutManager = attachmentsLayoutManager
            adapter = attachmentRecyclerAdapter
            // Pass touches on to the message list so it keeps scrolling over the attachment strip
            addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
                // While the strip is idle, every event is also fed to the message list. The strip
                // intercepts, routing the gesture to onTouchEvent, only while the message list is
                // scrolling.
                override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                    if (rv.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                        message_recycler.onTouchEvent(e)
                    }
                    return message_recycler.scrollState != RecyclerView.SCROLL_STATE_IDLE
                }

                override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
                    message_recycler.onTouchEvent(e)
                }

                override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
            })
        }

        // Sets the initial strip state; this does nothing until the attachments fragment and its
        // coordinator exist.
        updateAttachmentVisibility()
    }

    /**
     * Re-run on every contact load and on errors. The primary button is shown only for an active,
     * unflagged contact who can be booked again, and on API 23 and up the status bar turns light
     * with a white background. The action bar title is cleared and the text goes into the name
     * view instead.
     */
    private fun setupToolbar(title: String, isInactiveOrFlaggedFraud: Boolean, showSecondaryButton: Boolean = true, canBookAgain: Boolean = false, removeToolbarViews: Boolean = false) {
        primaryButton.setVisible(!isInactiveOrFlaggedFraud && canBookAgain)
        secondaryButton.setVisible(showSecondaryButton)
        if (removeToolbarViews) toolbar.removeAllViews()
        setSupportActionBar(toolbar)
        supportActionBar?.title = null
        RoverFragmentHelper.setHomeType(toolbar, RoverFragmentHelper.HomeType.BACK)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            toolbar.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            window?.apply {
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                statusBarColor = ContextCompat.getColor(context, R.color.neutral_white)
            }
        }
        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        val name = toolbar_layout.findViewById<TextView>(R.id.name)
        name?.apply {
            text = title
        }
    }

    override fun updateAnalyticsValues() {
        screenName = "notRequired"
        pageCategory = "notRequired"
    }

    /**
     * Reloads the first page from the thread URL and replaces the list. The receivers pass true to
     * skip the spinner. A failure shows the empty view and is logged.
     */
    fun refresh(isHideSpinner: Boolean = false) {
        val refreshDisposable = presenter.refresh(messagesUrl = getMessageThreadUrl(), isHideSpinner = isHideSpinner)
            .observeOn(schedulers.mainThread())
            .subscribe({
                loadData(data = it)
            }, {
                hideButtons(true)
                LogManager.Remote.sendLog("MessageThread", it, "Error - Fetch message thread failure")
            })
        refreshDisposable.disposeBy(compositeDisposable)
    }

    /**
     * Adds an always-visible icon whose click reports to the presenter, then opens the message
     * help sheet; returning true consumes the click.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menu?.apply {
            (add(R.string.more))?.apply {
                setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
                setIcon(R.drawable.ic_more_dots)
                setOnMenuItemClickListener {
                    presenter.onActionSheetIconClicked()

                    messageHelpActionSheet.show()
                    true
                }
            }
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        unregisterReceiver(broadCastReceiver)
        super.onDestroy()
    }

    /**
     * The open thread's URL is set on the application object only while resumed; onResume sets it
     * and this clears it.
     */
    override fun onPause() {
        (applicationContext as? RoverApplication)?.setMessageThread(null)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        markAsRead()
        BackgroundMessageService.restartAll(this)
        (applicationContext as? RoverApplication)?.setMessageThread(getMessageThreadUrl())
    }

    override fun onStart() {
        super.onStart()
        // The listener key is the thread URL with pending/ appended directly, so the URL is
        // expected to end in a slash. The listener is stopped in onStop.
        messageInTransitStatusReceiver.listenForEntireMessageThread(this, "${getMessageThreadUrl()}pending/")
    }

    override fun onStop() {
        messageInTransitStatusReceiver.stop(this)
        super.onStop()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards every activity result to the attachments fragment when it exists.
        findAttachmentsFragment()?.onActivityResult(requestCode, resultCode, data)
    }
}
