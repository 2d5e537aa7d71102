/*
 * A thin layer that passes reason fetches and archive requests straight to two API clients; the
 * presenter reads all of its data through it.
 */
package com.eltatra.android.ui.conversation.archive

import com.eltatra.api.conversation.ArchiveDisplayResponse
import com.eltatra.api.conversation.ArchiveReasonClient
import com.eltatra.api.conversation.ConversationsClient

import io.reactivex.Completable
import io.reactivex.Single

import javax.inject.Inject

class ArchiveReasonRepository @Inject constructor(
    private val archiveReasonClient: ArchiveReasonClient,
    private val conversationsClient: ConversationsClient
) {
    fun getArchiveReasons(): Single<ArchiveDisplayResponse> = archiveReasonClient.getArchiveReasons()

    /**
     * reasonContext is null when the chosen reason had no follow-up pick.
     */
    fun archiveConversation(conversationUrl: String, reason: String, reasonContext: String?): Completable {
        return conversationsClient.archiveConversation(conversationUrl, reason, reasonContext)
    }
}
