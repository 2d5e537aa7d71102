/*
 * Callbacks for a tapped inbox item and for an updated list.
 */
package com.eltatra.android.ui.inbox.v2

import com.eltatra.api.models.InboxItem

interface InboxListListener {
    fun onInboxItemClicked(item: InboxItem)
    fun onInboxListUpdated()
}
