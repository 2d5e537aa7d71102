/*
 * Implements ConversationDataHelper on top of the conversation, assignment unit and event list
 * LiveData objects, reading their current values and fanning reload out to all three.
 */
package com.eltatra.android.conversation

import androidx.appcompat.app.AppCompatActivity

import com.eltatra.api.models.ApiKey
import com.eltatra.api.models.Inquiry

import javax.inject.Inject
import javax.inject.Provider

internal open class ConversationDataHelperImpl @Inject constructor(
    var conversationLiveData: ConversationLiveData,
    var assignmentUnitLiveData: AssignmentUnitLiveData,
    var eventListLiveData: EventListLiveData,
    var apiKey: Provider<ApiKey>,
    var activity: AppCompatActivity

) : ConversationDataHelper {

    init {

        //Without a conversation URL, take the one of the assignment unit's first conversation once it loads.
        if (conversationLiveData.convUrl == null) {
            // The observer is tied to the activity's lifecycle and fires once; if the unit has no
            // first conversation, convUrl is set to null.
            assignmentUnitLiveData.whenLoaded(activity, object : AssignmentUnitLiveData.LoadedCallback {
                override fun onLoaded(au: Inquiry) {
                        this@ConversationDataHelperImpl.conversationLiveData.convUrl = au.firstConversation?.url

                }
            })
        }
    }

    /**
     * False until a conversation is loaded; otherwise true only when the conversation's provider
     * URL equals the person of the current API key.
     */
    override val isUserTheSitter: Boolean
        get() = conversationLiveData.value?.let {
            it.provider.url == apiKey.get().person
        } ?: false

    override val assignmentUnitUrl: String?
        get() = assignmentUnitLiveData.value?.url

    override fun getAssignmentUnit(): Inquiry? {
        return assignmentUnitLiveData.value
    }

    override fun reload() {
        assignmentUnitLiveData.reloadFromAPI()
        conversationLiveData.reloadFromAPI()
        eventListLiveData.refreshPageOne()
    }
}
