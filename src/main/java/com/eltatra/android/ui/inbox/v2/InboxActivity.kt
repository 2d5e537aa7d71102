/*
 * Shows one inbox as a list backed by an InboxAdapter, and swaps between that list and an
 * empty-state view as loading goes on. The inbox comes from a launch intent extra. inbox and
 * component are assigned only in createActivityComponentAndInject, and the lines after
 * super.onCreate read both, so that call must happen first or the lateinit access throws. Data
 * changes reach the screen two ways: the adapter's onInboxListUpdated callback, and a RoverData
 * refresh listener that is registered only between onResume and onPause. Both paths end in
 * updateEmptyState. Taps open a conversation or assignment details, and results from the
 * conversation screen can show a cancellation message or a meet-and-greet survey.
 */
package com.eltatra.android.ui.inbox.v2

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.eltatra.android.ActivityRequestCodes.REQUEST_CONVERSATION
import com.eltatra.android.R
import com.eltatra.android.RoverActivity
import com.eltatra.android.RoverActivityComponent
import com.eltatra.android.RoverApplication
import com.eltatra.android.RoverData
import com.eltatra.android.api.ServiceTypeSlug
import com.eltatra.android.assignment.details.AssignmentUnitDetailsActivity
import com.eltatra.android.meetandgreet.MeetAndGreetSurveyService
import com.eltatra.android.tracking.ExperimentClient
import com.eltatra.android.ui.assignment.cancel.CancellationResultHelper
import com.eltatra.android.ui.conversation.ConversationActivity
import com.eltatra.android.ui.nav.DrawerActivity
import com.eltatra.android.ui.onboarding.OnBoardingPrimer
import com.eltatra.android.utils.RoverTextUtils
import com.eltatra.api.LogManager
import com.eltatra.api.models.Conversation
import com.eltatra.api.models.Experiment
import com.eltatra.api.models.Inbox
import com.eltatra.api.models.InboxItem
import com.eltatra.api.models.Inquiry
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_inbox.*

class InboxActivity : DrawerActivity(), InboxListListener {

    // Filled by component.inject and used only when a conversation result asks for the
    // meet-and-greet survey.
    @Inject
    lateinit var experimentClient: ExperimentClient

    companion object {
        /**
         * Intent extra whose string value is passed to Inbox.fromName to pick which inbox this
         * screen shows.
         */
        const val EXTRA_TARGET_SCREEN_INBOX_NAME = "inboxName"
    }

    // Taken from the component in onCreate rather than field-injected; the lifecycle methods and
    // updateEmptyState assume onCreate has set it.
    lateinit var inboxAdapter: InboxAdapter
    lateinit var component: InboxActivityComponent
    lateinit var inbox: Inbox

    @Inject
    lateinit var meetAndGreetSurveyService: MeetAndGreetSurveyService

    // The pending and upcoming messages embed provider or owner wording, chosen by the api key's
    // is_active_service_provider flag. A null key or a null flag falls to the owner wording, and
    // inboxes not listed get no text.
    private fun setupEmptyState() {
        empty_inbox.setLoadingText(R.string.uplift_empty_loading_title)
        empty_inbox.setImage(R.drawable.ic_empty_inbox)

        when (inbox) {
            Inbox.PENDING -> {
                val emptyContent: String = when (apiKey.get()?.is_active_service_provider) {
                    true -> getString(R.string.uplift_empty_pending_message, getString(R.string.provider_empty_inbox_content))
                    else -> getString(R.string.uplift_empty_pending_message, getString(R.string.owner_empty_inbox_content))
                }

                empty_inbox.setText(R.string.uplift_empty_pending_title, emptyContent)
            }

            Inbox.UPCOMING -> {
                val emptyContent: String = when (apiKey.get()?.is_active_service_provider) {
                    true -> getString(R.string.uplift_empty_upcoming_message, getString(R.string.provider_empty_inbox_content))
                    else -> getString(R.string.uplift_empty_upcoming_message, getString(R.string.owner_empty_inbox_content))
                }
                empty_inbox.setText(R.string.uplift_empty_upcoming_title, emptyContent)
            }

            Inbox.PAST -> empty_inbox.setText(R.string.uplift_empty_past_title, R.string.uplift_empty_past_message)

            Inbox.ARCHIVED -> empty_inbox.setText(R.string.uplift_empty_archived_title, R.string.uplift_empty_archived_message)

            else -> {
            }
        }
        // A missing api key is only logged remotely; the owner wording chosen above is still
        // shown.
        if (apiKey.get() == null) {
            LogManager.Remote.sendLog("InboxActivity", "Null apiKey while trying to setup empty state")
        }
    }

    // For inboxes that preload all conversations, loading shows until the adapter reports fully
    // loaded. Otherwise it shows while the adapter is loading or when itemCount is exactly 1, so
    // an adapter holding a single item still counts as loading.
    private fun updateEmptyState() {
        val displayLoading = if (inbox.preloadAllConversations) {
            inboxAdapter.isLoading || !inboxAdapter.isFullyLoaded
        } else {
            inboxAdapter.isLoading || inboxAdapter.itemCount == 1
        }

        // Visibility depends only on headerlessItemCount, not on the loading flag: zero such items
        // hides the list, and the empty view's loading animation then covers the wait.
        if (inboxAdapter.headerlessItemCount == 0) {
            empty_inbox.visibility = View.VISIBLE
            recycler_view.visibility = View.GONE
        } else {
            empty_inbox.visibility = View.GONE
            recycler_view.visibility = View.VISIBLE
        }

        // Passes whether the current refresh came from pull-to-refresh, then redraws the whole
        // list on every call.
        empty_inbox.animateLoading(displayLoading, refreshFromPTR)
        inboxAdapter.notifyDataSetChanged()
    }

    // Builds the subcomponent from the resolved inbox, so everything injected into this activity
    // shares that Inbox.
    override fun createActivityComponentAndInject(activity: RoverActivity, savedInstanceState: Bundle?): RoverActivityComponent {
        inbox = Inbox.fromName(intent.extras?.getString(EXTRA_TARGET_SCREEN_INBOX_NAME))

        component = RoverApplication.component(activity).plus(InboxActivityModule(inbox, this, savedInstanceState))
        component.inject(this)
        return component
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only the result from ConversationActivity is handled.
        if (requestCode == REQUEST_CONVERSATION.code() && data != null) {
            // A cancellation result is handled whatever the resultCode, and its message is
            // anchored to the toolbar.
            CancellationResultHelper.getResult(data)?.let {
                CancellationResultHelper.handleResult(toolbar, supportFragmentManager, it)
            }

            // The survey path looks the conversation up in roverData by the URL the conversation
            // screen returned.
            if (resultCode == MeetAndGreetSurveyService.SURVEY_CODE) {
                val conversationUrl = data.getStringExtra("conversation_url")
                val conversation = roverData.getConversation(conversationUrl)
                meetAndGreetSurveyService.showMeetAndGreetSurveyIfNeeded(conversation, experimentClient, config, this, compositeDisposable)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_inbox)
        // Needs inbox to be assigned already.
        drawer.selectNavRow(inbox.apiName)

        toolbar = findViewById(R.id.toolbar)
        toolbar.title = RoverTextUtils.getInboxLabel(this, inbox)
        bindToDrawer(toolbar)
        setDrawerLeftLocked(false)

        inboxAdapter = component.inboxAdapter()
        inboxAdapter.setListener(this)
        // The optional newItemUrls extra is cast to List<String>; a value that is not a List
        // throws ClassCastException.
        intent.extras?.get("newItemUrls")?.let {
            inboxAdapter.setNewItemUrls(it as List<String>)
        }
        recycler_view.layoutManager = LinearLayoutManager(this)
        recycler_view.adapter = inboxAdapter
        recycler_view.itemAnimator = DefaultItemAnimator()
        recycler_view.addItemDecoration(InboxItemShadowDecorator(this))

        // The flag is set before the refresh starts so that updateEmptyState calls during the
        // refresh see it; onRefreshEnd clears it.
        swipe_refresh_layout.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                refreshFromPTR = true
                loginHelper.refresh()
            }
        })

        // Text is set once, then the first visibility and loading state is applied.
        setupEmptyState()
        updateEmptyState()
    }

    override fun onInboxItemClicked(item: InboxItem) {
        when (item) {
            is Inquiry -> {
                // An Inquiry opens details only in the rollout variant, for its requester, and
                // before any conversation exists. Otherwise it opens the conversation by
                // assignmentUnitUrl. Items of other types do nothing.
                if (config.isInGroup(Experiment.Definition.ROLLOUT_STATUS_TRACKER, "variant")
                    && item.isRequester(apiKey.get()) && item.getFirstConversation() == null) {
                    startActivity(Intent(this, AssignmentUnitDetailsActivity::class.java).apply {
                        putExtras(Bundle().apply {
                            putSerializable("inquiry", item)
                        })
                    })
                } else {
                    val intent = Intent(this, ConversationActivity::class.java).apply {
                        putExtra("assignmentUnitUrl", item.url)
                    }
                    // Both conversation launches use REQUEST_CONVERSATION, so their results reach
                    // onActivityResult.
                    startActivityForResult(intent, REQUEST_CONVERSATION.code())
                }
            }

            is Conversation -> {
                val intent = Intent(this, ConversationActivity::class.java).apply {
                    putExtra("conversationUrl", item.url)
                }
                startActivityForResult(intent, REQUEST_CONVERSATION.code())
            }
        }
    }

    override fun onInboxListUpdated() {
        updateEmptyState()
    }

    // True from a pull-to-refresh until the next refresh end.
    private var refreshFromPTR = false

    override fun onPause() {
        super.onPause()

        inboxAdapter.pause()
        // Unregistering here keeps refreshes that finish while the activity is paused from
        // updating its views.
        roverData.removeRefreshListener(refreshListener)
    }

    override fun onResume() {
        super.onResume()
        inboxAdapter.resume()
        loginHelper.refresh()
        roverData.addRefreshListener(refreshListener)

        // The primer is built from the dog-walking assignment config's promotion and shown only
        // when shouldShow allows it.
        config.getAssignmentConfig(ServiceTypeSlug.ASSIGNMENT_DOG_WALKING.slug).let {
            OnBoardingPrimer.createAssignmentPrimer(this, config, it.userPromotion, deepLinkCreator.createViewDeeplinkIntent("rover://search"))
        }.also {
            if (it.shouldShow()) it.show()
        }
    }

    override fun updateAnalyticsValues() {
        // An apiName of x gives the screen name "x-inbox".
        screenName = "${inbox.apiName}-inbox"
        pageCategory = "inbox"
    }

    // Registered in onResume and removed in onPause; both callbacks re-evaluate the empty state.
    private val refreshListener = object : RoverData.OnRefreshListener() {
        override fun onRefreshStart() {
            super.onRefreshStart()
            updateEmptyState()
        }

        override fun onRefreshEnd() {
            super.onRefreshEnd()
            refreshFromPTR = false
            // Stops the pull-to-refresh spinner however the refresh was started.
            swipe_refresh_layout.isRefreshing = false
            updateEmptyState()
        }
    }

}
