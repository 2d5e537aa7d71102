/*
 * Feeds a RecyclerView from an InboxLoader through an InboxItemSortedList. It adds a toggle row
 * when all conversations are preloaded, and a loading row until the loader reports it is fully
 * loaded. updateList rebuilds the list in one batch, but only while the adapter is attached and no
 * layout pass is running; otherwise updateListAfterLayout stays set and onLayoutChange runs the
 * rebuild again. resume starts the loader once and registers an observer that reposts resort and
 * updateList on each data change. It then requests the first page or fills the list. Binding the
 * loading row requests the next page, and URLs given to setNewItemUrls are held back until a
 * delayed runnable releases them.
 */
package com.eltatra.android.ui.inbox.v2

import android.content.Context
import android.content.SharedPreferences
import android.database.DataSetObserver
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.eltatra.android.R
import com.eltatra.android.RoverActivity
import com.eltatra.android.config.Config
import com.eltatra.android.config.FeatureFlag
import com.eltatra.android.utils.date.UIDates
import com.eltatra.api.dates.ShortDate
import com.eltatra.api.models.ApiKey
import com.eltatra.api.models.Conversation
import com.eltatra.api.models.Inbox
import com.eltatra.api.models.InboxItem
import com.eltatra.api.models.Inquiry
import java.util.HashSet
import javax.inject.Inject
import javax.inject.Provider

/**
 * The activity is used only to open preferences and to build the LinearLayoutManager handed to the
 * sorter.
 */
class InboxAdapter @Inject constructor(
    activity: RoverActivity,
    private val apiKey: Provider<ApiKey>,
    private val config: Config,
    private val loader: InboxLoader,
    private val inbox: Inbox,
    private val uiDates: UIDates
) : RecyclerView.Adapter<InboxItemViewHolder>(), View.OnLayoutChangeListener {
    private var recyclerView: RecyclerView? = null
    /**
     * Holds the chosen sort mode under inboxSortMode, which init reads back only when the inbox
     * preloads all conversations.
     */
    private val sharedPreferences = activity.getSharedPreferences(
        "roverpreferences",
        Context.MODE_PRIVATE
    )
    /**
     * Assigned in the init block at the end of the class, which runs after listSorter is built
     * because Kotlin runs initializers in textual order.
     */
    private val displayedItems: InboxItemSortedList
    private var listener: InboxListListener? = null
    /**
     * Set on every updateList call and cleared only when the rebuild actually runs, so a skipped
     * rebuild is retried on the next layout change.
     */
    private var updateListAfterLayout = false
    /**
     * Changes through updateSortOrder only when the inbox preloads all conversations.
     */
    var sortOrder: String = SORT_ORDER_ACTIVITY

    private val listSorter = InboxListSorter(recyclerView, this, LinearLayoutManager(activity))

    // Keeps the first entry and re-adds everything after it in the current sort order.
    fun resort() {
        // With no animator, the removals and re-adds do not animate; onLayoutChange installs a
        // DefaultItemAnimator again on the next layout change.
        recyclerView?.setItemAnimator(null)
        displayedItems.beginBatchedUpdates()
        // Example: toggle, three conversations and the loading row give size 5, and four removals
        // at index 1 leave only the entry at index 0.
        while (displayedItems.size() > 1) {
            displayedItems.removeItemAt(1)
        }
        // If updateList is deferred here, the list keeps only that first entry until the next
        // layout change reruns it.
        updateList()
        displayedItems.endBatchedUpdates()
    }

    private val newItemUrls = HashSet<String>()
    /**
     * Clearing the held URLs and rebuilding lets those items enter the list as inserts after the
     * delay.
     */
    private val startEntryAnimation: Runnable = object : Runnable {
        override fun run() {
            newItemUrls.clear()
            updateList()
        }
    }

    private fun scheduleNewUrlsReloadAnimation() {
        val recyclerView = this.recyclerView
        if (recyclerView != null) {
            // Removing first keeps at most one pending run, so repeated calls restart the 500 ms
            // delay instead of stacking.
            recyclerView.removeCallbacks(startEntryAnimation)
            recyclerView.postDelayed(startEntryAnimation, 500)
        }
    }

    fun updateList() {
        updateListAfterLayout = true
        val recyclerView = this.recyclerView
        // Skipped when detached or mid-layout; the flag set above makes onLayoutChange retry.
        if (recyclerView != null && !ViewCompat.isInLayout(recyclerView)) {
            displayedItems.beginBatchedUpdates()
            if (inbox.preloadAllConversations) {
                displayedItems.add(toggleObject)
            }
            val items = loader.all
            for (item in items) {
                // Items whose URL is in newItemUrls stay out until startEntryAnimation clears the
                // set.
                if (!newItemUrls.contains(item.url)) {
                    displayedItems.add(item)
                }
            }
            // The loading row is kept while more pages remain and removed once the loader is fully
            // loaded.
            if (!loader.fullyLoaded()) {
                displayedItems.add(loadingObject)
            } else {
                displayedItems.remove(loadingObject)
            }
            displayedItems.endBatchedUpdates()
            listener?.onInboxListUpdated()
            updateListAfterLayout = false
        }
    }

    val headerlessItemCount: Int
        get() {
            var total = 0
            // Toggle and loading rows are both Header instances, so toggle, three conversations
            // and the loading row count as 3.
            for (i in 0 until displayedItems.size()) {
                if (displayedItems.get(i) !is Header) total++
            }
            return total
        }

    override fun getItemCount(): Int {
        return displayedItems.size()
    }

    override fun getItemViewType(position: Int): Int {
        val `object` = displayedItems.get(position)
        if (`object` is Conversation || `object` is Inquiry) {
            return TYPE_INBOX_ITEM
        }
        // Only the toggle header is matched, by its desc. The loading header, and anything that is
        // neither Conversation nor Inquiry, falls through to the loading indicator type.
        if (`object` is Header && `object`.desc == "Toggle") {
            return TYPE_TOGGLE
        }
        return TYPE_LOADING_INDICATOR
    }

    val isFullyLoaded: Boolean
        get() = loader.fullyLoaded()
    val isLoading: Boolean
        get() = loader.loadInProgress()

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // The layout listener drives deferred updateList calls and the animator restore, so it is
        // added here and removed on detach.
        recyclerView.addOnLayoutChangeListener(this)
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        recyclerView.removeOnLayoutChangeListener(this)
        this.recyclerView = null
    }

    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        if (updateListAfterLayout) {
            updateList()
        }
        if (recyclerView?.getItemAnimator() == null) {
            recyclerView?.setItemAnimator(DefaultItemAnimator())
        }
    }

    fun pause() {
        loader.stop()
    }

    fun resume() {
        updateSortOrder(sortOrder)
        // Registers the observer and triggers a load only when the loader is not already started.
        if (!loader.isStarted) {
            loader.start()
            loader.registerObserver(object : DataSetObserver() {
                override fun onChanged() {
                    // Posting moves the rebuild out of the observer callback onto the
                    // RecyclerView's queue. While detached, recyclerView is null and the change is
                    // not applied here.
                    recyclerView?.post(object : Runnable {
                        override fun run() {
                            resort()
                            updateList()
                        }
                    })
                }

                override fun onInvalidated() {}
            })

            // An empty loader gets its first page requested, and the observer's onChanged then
            // fills the list; otherwise the loaded data is shown at once.
            if (loader.size() == 0) {
                loader.loadMore()
            } else {
                updateList()
                if (!newItemUrls.isEmpty()) {
                    scheduleNewUrlsReloadAnimation()
                }
            }
        }
    }

    fun setListener(listener: InboxListListener) {
        this.listener = listener
    }

    fun setNewItemUrls(list: List<String>) {
        this.newItemUrls.addAll(list)
    }

    fun updateSortOrder(sortOrder: String) {
        if (this.sortOrder == sortOrder) {
            return
        }
        // Saved even when the inbox does not preload everything, though in that case the field and
        // the ordering stay unchanged.
        sharedPreferences.edit()
            .putString("inboxSortMode", sortOrder)
            .apply()
        if (inbox.preloadAllConversations) {
            this.sortOrder = sortOrder
            resort()
        }
    }

    override fun onBindViewHolder(holder: InboxItemViewHolder, position: Int) {
        // Flags are read on every bind, so a changed Config value reaches rows as they are
        // rebound.
        val isVerifiedWalkNotesEnabled =
            config.isEnabled(FeatureFlag.ROLLOUT_GROOMING_OWNER_FLEXIBILITY)
        val isBrowseGroomingWithIntakeEnabled =
            config.isEnabled(FeatureFlag.ROLLOUT_BROWSE_GROOMING_PHASE_2)
        holder.bind(
            displayedItems.get(position),
            apiKey,
            this,
            uiDates,
            isVerifiedWalkNotesEnabled,
            isBrowseGroomingWithIntakeEnabled
        )
        // Binding the loading row, which happens when it comes into view, asks the loader for the
        // next page.
        if (holder is LoadingItemViewHolder) {
            loader.loadMore()
        }
        // The click listener set in onCreateViewHolder reads this tag to find the clicked item.
        holder.itemView.tag = displayedItems.get(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InboxItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_TOGGLE -> {
                val toggleView = inflater.inflate(R.layout.toggle_bar, parent, false)
                ToggleItemViewHolder(toggleView)
            }
            TYPE_LOADING_INDICATOR -> {
                val loadingView = inflater.inflate(R.layout.inbox_progress_row, parent, false)
                LoadingItemViewHolder(loadingView)
            }
            else -> {
                val view = inflater.inflate(R.layout.inbox_listitem, parent, false)
                view.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        val item = v.tag as InboxItem?
                        if (item != null) {
                            listener?.onInboxItemClicked(item)
                        }
                    }
                })
                InboxListItemViewHolder(view)
            }
        }
    }

    companion object {
        const val SORT_ORDER_ACTIVITY = "activity"
        const val SORT_ORDER_START_DATE = "date"
        /**
         * Sentinel rows that share one fixed date; only desc tells them apart.
         */
        val toggleObject = Header(ShortDate.from(1900, 1, 1), "Toggle")
        val loadingObject = Header(ShortDate.from(1900, 1, 1), "Loading")
        const val TYPE_TOGGLE = 0
        const val TYPE_INBOX_ITEM = 1
        const val TYPE_LOADING_INDICATOR = 2
    }

    init {
        var sortOrder: String = SORT_ORDER_ACTIVITY
        if (inbox.preloadAllConversations) {
            // A null stored value becomes an empty string, not the activity default.
            sortOrder = sharedPreferences.getString("inboxSortMode", SORT_ORDER_ACTIVITY) ?: ""
        }
        this.sortOrder = sortOrder
        displayedItems = InboxItemSortedList(listSorter)
    }
}
