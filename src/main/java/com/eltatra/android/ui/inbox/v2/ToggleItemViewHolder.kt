/*
 * Binds the inbox row that holds the sort-order toggle. Each bind records the adapter and moves
 * the toggle bar to that adapter's current sort order. The first bind also adds one listener. The
 * listener sets the long sort label from the selected tag, and when the user makes the change it
 * passes that tag to whichever adapter was bound last.
 */
package com.eltatra.android.ui.inbox.v2

import android.view.View
import android.widget.TextView
import com.eltatra.android.R
import com.eltatra.android.ui.views.RSlidingToggleBar
import com.eltatra.android.utils.date.UIDates
import com.eltatra.api.models.ApiKey
import javax.inject.Provider

class ToggleItemViewHolder(itemView: View) : InboxItemViewHolder(itemView) {
    private val toggleBar: RSlidingToggleBar = itemView.findViewById(R.id.toggle_bar)
    private val sortLabel: TextView = itemView.findViewById(R.id.sort_label)
    override val contentView: View = itemView.findViewById(R.id.toggle_bar_area)
    /**
     * Replaced on every bind, so the single listener reports to the most recently bound adapter
     * rather than the one present when it was added.
     */
    private var currentAdapter: InboxAdapter? = null
    private var listenerAdded = false

    override fun bind(
        dataItem: Any,
        apiKey: Provider<ApiKey>,
        inboxAdapter: InboxAdapter,
        uiDates: UIDates,
        isOwnerFlexibility: Boolean,
        isGroomingPhase2: Boolean
    ) {
        currentAdapter = inboxAdapter
        // update the UI with the current selection
        toggleBar.selectButton(inboxAdapter.sortOrder)
        // Rebinding a recycled holder must not add more listeners; otherwise every toggle change
        // would call updateSortOrder once per past bind.
        if (listenerAdded) return
        listenerAdded = true
        toggleBar.addListener(object : RSlidingToggleBar.ToggleBarListener {
            override fun onToggleChanged(bar: RSlidingToggleBar?, byUser: Boolean) {
                if ("date" == toggleBar.selectedButtonTag) {
                    sortLabel.setText(R.string.sort_by_date_long)
                } else {
                    sortLabel.setText(R.string.sort_by_activity_long)
                }
                if (byUser) {
                    // Only user taps change the adapter, so the programmatic selectButton during
                    // bind does not send the sort order back into the adapter.
                    currentAdapter?.updateSortOrder(toggleBar.selectedButtonTag as String)
                }
            }
        })
    }
}
