/*
 * Hosts a conversation screen: onCreate attaches the activity_conversation_v2 layout, and
 * conversation, assignment, survey, client, deep-link and network objects arrive through field
 * injection. updateAnalyticsValues labels the screen for analytics. The nested Holder registers as
 * a java.util.Observer but discards every update it receives.
 */
package com.eltatra.android.ui.conversation

import android.content.SharedPreferences
import android.os.Bundle
import com.eltatra.android.R
import com.eltatra.android.RoverData
import com.eltatra.android.conversation.AssignmentUnitLiveData
import com.eltatra.android.conversation.ConversationLiveData
import com.eltatra.android.deeplink.DeepLinkCreator
import com.eltatra.android.injection.BaseRoverActivity
import com.eltatra.android.meetandgreet.MeetAndGreetSurveyService
import com.eltatra.android.utils.NetworkConnection
import com.eltatra.api.conversation.ConversationsClient
import java.util.Observable
import java.util.Observer
import javax.inject.Inject

class ConversationActivityV2 : BaseRoverActivity() {
    var holder: Holder? = null
    var component: ConversationActivityComponent? = null

    /**
     * Each lateinit field throws UninitializedPropertyAccessException if it is read before the
     * injector fills it, so reads belong after injection has run.
     */
    @Inject lateinit var data: RoverData
    @Inject lateinit var conversationLiveData: ConversationLiveData
    @Inject lateinit var assignmentUnitLiveData: AssignmentUnitLiveData
    @Inject lateinit var sharedPreferences: SharedPreferences
    @Inject lateinit var meetAndGreetSurveyService: MeetAndGreetSurveyService
    @Inject lateinit var conversationClient: ConversationsClient
    @Inject lateinit var deepLinkCreator: DeepLinkCreator
    @Inject lateinit var networkConnection: NetworkConnection

    override fun onCreate(savedInstanceState: Bundle?) {
        // Android requires the super call here, and it must come before setContentView so the base
        // activity is set up first.
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_conversation_v2)
    }

    class Holder : Observer {
        var datePillCoordinator: DatePillCoordinator? = null
        private var maxElevation: Float = 0f
        var isSitter: Boolean = false

        override fun update(o: Observable, arg: Any) {
            // Updates are ignored
        }
    }

    /**
     * The values set here replace whatever screenName and pageCategory held before.
     */
    override fun updateAnalyticsValues() {
        screenName = "conversation"
        pageCategory = "inbox"
    }
}
