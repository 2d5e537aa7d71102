package com.eltatra.android.ui.inbox.v2

import androidx.recyclerview.widget.SortedList
import androidx.recyclerview.widget.SortedListAdapterCallback
import com.google.common.collect.Sets
import com.eltatra.api.models.InboxItem

/**
 * SortedList that keeps one entry per key (the url of an inbox item, the description of a header).
 * Adding an item whose key is already present replaces the old item, and items that were not
 * added again between beginBatchedUpdates() and endBatchedUpdates() are removed when the batch ends.
 */
class InboxItemSortedList(callback: SortedListAdapterCallback<Any>) : SortedList<Any>(Any::class.java, callback) {
    // collection of keys for objects added through add() calls in between a beginBatchedUpdates()/endBatchedUpdates() pair
    private var justAdded: MutableMap<String, Any>? = null

    // collection of keys for objects added through add() calls since creation of this SortedList
    internal var added: MutableMap<String, Any> = HashMap()

    /**
     * Every item that is neither an InboxItem nor a Header shares the key "none", so only one such
     * item is kept at a time.
     */
    private fun keyFor(item: Any?): String {
        return when (item) {
            is InboxItem -> {
                item.url
            }
            is Header -> {
                item.desc
            }
            else -> {
                "none"
            }
        }
    }

    override fun add(item: Any): Int {
        val itemKey = keyFor(item)
        // The key is recorded for the batch before any early return, so re-adding the same
        // instance still keeps it at endBatchedUpdates.
        val oldItem = added[keyFor(item)]
        justAdded?.put(itemKey, item)
        if (oldItem != null) {
            // When the same instance is already stored, nothing changes and its current index is
            // returned.
            if (oldItem === item) {
                return super.indexOf(oldItem)
            }
            // A different object under the same key replaces the old one, so the list never holds
            // two entries for one key.
            super.remove(oldItem)
            added.remove(itemKey)
        }
        added.put(itemKey, item)
        return super.add(item)
    }

    override fun beginBatchedUpdates() {
        // A begin while a batch is open keeps the keys recorded so far.
        if (justAdded == null) {
            justAdded = HashMap()
        }
        super.beginBatchedUpdates()
    }

    override fun clear() {
        added.clear()
        super.clear()
    }

    //if add() has been called between a beginBatchedUpdates()/endBatchedUpdates() pair - must remove any items in "added" that were not added again
    override fun endBatchedUpdates() {
        val justAddedKeys = justAdded?.keys
        if (justAddedKeys != null) {
            val addedIterator = Sets.difference(
                added.keys as Set<Any>,
                justAddedKeys as Set<Any>
            ).immutableCopy()
                .iterator()
            while (addedIterator.hasNext()) {
                // Each key from this iterator is dropped from the list and from added.
                val staleItemKey = addedIterator.next() as String
                remove(added[staleItemKey])
                added.remove(staleItemKey)
            }
        }
        // This is cleared before the parent call so that add() outside a batch records nothing.
        justAdded = null
        super.endBatchedUpdates()
    }

    override fun remove(item: Any?): Boolean {
        val itemKey = keyFor(item)
        added.remove(itemKey)
        justAdded?.remove(itemKey)
        return super.remove(item)
    }

    override fun removeItemAt(index: Int): Any {
        // The key must be read before removal, while the item is still at index.
        val itemKey = keyFor(get(index))
        added.remove(itemKey)
        justAdded?.remove(itemKey)
        return super.removeItemAt(index)
    }
}
