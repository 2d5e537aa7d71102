package com.eltatra.android.deeplink

import android.content.Intent
import android.net.Uri
import com.eltatra.android.wrappers.IntentWrapper
import com.eltatra.android.wrappers.UriWrapper
import com.eltatra.api.models.Conversation
import com.eltatra.api.models.Inbox
import com.eltatra.api.models.Inquiry
import com.eltatra.api.models.Person
import javax.inject.Inject

class DeepLinkCreator @Inject internal constructor(private val uriWrapper: UriWrapper, private val intentWrapper: IntentWrapper) {

    private fun createDeepLinkToConversationSection(conversation: Conversation, section: String?): Uri {
        val sectionPath = if (section.isNullOrEmpty()) "" else "/$section"
        return uriWrapper.parse("rover://conversations/${conversation.url_id()}$sectionPath")
    }

    private fun createDeepLinkToProfileService(person: Person): Uri =
            uriWrapper.parse("rover://members/${person.url_id()}")

    private fun createDeepLinkToInbox(inbox: Inbox): Uri =
            uriWrapper.parse("rover://inbox/${inbox.apiName}")

    private fun createDeepLinkToInquiry(inquiry: Inquiry): Uri = when {
        inquiry.url.contains("available-inquiries") ->
            uriWrapper.parse("rover://available-inquiries/${inquiry.url_id()}")

        inquiry.url.contains("assignment/units") ->
            uriWrapper.parse("rover://assignment-units/${inquiry.url_id()}")

        else -> inquiry.firstConversation
                ?.let { createDeepLinkToConversationSection(it, null) }
                ?: uriWrapper.parse("rover://inquiries/${inquiry.url_id()}")
    }

    fun createDeepLink(deepLinkSource: Any): Uri = createDeepLink(deepLinkSource, null)

    fun createViewDeeplinkIntent(deeplinkUriString: String) = createViewDeeplinkIntent(uriWrapper.parse(deeplinkUriString))

    /**
     * Only the Conversation branch uses section; the other branches ignore it.
     */
    fun createDeepLink(deepLinkSource: Any, section: String?): Uri {
        return when (deepLinkSource) {
            is Conversation -> createDeepLinkToConversationSection(deepLinkSource, section)
            is Person -> createDeepLinkToProfileService(deepLinkSource)
            is Inbox -> createDeepLinkToInbox(deepLinkSource)
            is Inquiry -> createDeepLinkToInquiry(deepLinkSource)
            else -> uriWrapper.defaultRoverUri()
        }
    }

    /**
     * The same URI is set as the intent's data and is also stored as a string extra under ARG_URL.
     */
    fun createViewDeeplinkIntent(deeplinkUri: Uri): Intent {
        val intent = intentWrapper.make(Intent.ACTION_VIEW, deeplinkUri)
        intent.putExtra(ARG_URL, deeplinkUri.toString())
        return intent
    }

    companion object {
        const val ARG_URL = "url"
    }
}
