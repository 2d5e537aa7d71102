/*
 * Maps inbox requests onto InboxApi, naming arguments so unset parameters keep the interface
 * defaults.
 */
package com.eltatra.api.inbox

import com.eltatra.api.dates.LongDate
import com.eltatra.api.models.Inbox
import com.eltatra.api.responses.InboxResponse

import io.reactivex.Single

import javax.inject.Inject

class InboxClient @Inject constructor(val api: InboxApi) {

    fun getAllModifiedInboxes(changedSince: LongDate): Single<InboxResponse> {
        // Only modified_since is set here, so no inbox, page or page-size filter applies.
        return api.getInbox(lastModified = changedSince)
    }

    /**
     * lastModified has a default but precedes otherPersonOpk, so omitting it requires
     * otherPersonOpk by name.
     */
    fun getInbox(inbox: Inbox, page: Int, pageSize: Int, lastModified: LongDate? = null, otherPersonOpk: String?): Single<InboxResponse> {
        return api.getInbox(inbox = inbox.apiName, lastModified = lastModified, otherPersonOpk = otherPersonOpk, page = page, size = pageSize)
    }

    fun getInboxByName(inbox: Inbox): Single<InboxResponse> {
        // named so the query overload is chosen, not the @Url one
        return api.getInbox(inbox = inbox.apiName)
    }

    fun getInbox(url: String): Single<InboxResponse> {
        return api.getInbox(url)
    }
}
