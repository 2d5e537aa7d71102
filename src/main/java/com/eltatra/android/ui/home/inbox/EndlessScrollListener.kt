/*
 * Calls onLoadMore from scroll events once a list using a LinearLayoutManager is scrolled to its
 * end. It keeps the item count and a loading flag in fields that persist between events. Other
 * layout managers are ignored.
 */
package com.eltatra.android.ui.home.inbox

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class EndlessScrollListener(private val onLoadMore: () -> Unit) : RecyclerView.OnScrollListener() {
    private var previousTotalItemCount = 0
    private var visibleThreshold = 0
    private var loading = true

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        recyclerView.layoutManager.let {
            if (it is LinearLayoutManager) {
                val linearLayoutManager = it as LinearLayoutManager
                val totalItemCount = linearLayoutManager!!.itemCount
                val firstVisibleItem =
                        if (linearLayoutManager!!.stackFromEnd)
                            // With stackFromEnd the position is counted from the other end, so 100
                            // items with first visible position 95 gives 5.
                            totalItemCount - linearLayoutManager!!.findFirstVisibleItemPosition()
                        else
                            linearLayoutManager!!.findFirstVisibleItemPosition()

                val visibleItemCount = linearLayoutManager!!.childCount
                // A list that shrinks, as after a refresh, lowers the baseline. A list that
                // becomes empty sets the loading flag again, so the next growth counts as new
                // data.
                if (totalItemCount < previousTotalItemCount) {
                    this.previousTotalItemCount = totalItemCount
                    if (totalItemCount == 0) {
                        this.loading = true
                    }
                }

                // While loading is set, no load is requested until the count rises above the
                // baseline; going from 0 to 20 items clears the flag and records 20.
                if (loading && totalItemCount > previousTotalItemCount) {
                    loading = false
                    previousTotalItemCount = totalItemCount
                }

                // With a threshold of 0, first visible position 15 plus 5 visible children reaches
                // 20 items, so the callback fires.
                if (!loading && firstVisibleItem + visibleItemCount + visibleThreshold >= totalItemCount) {
                    onLoadMore()
                }

            }
        }
    }
}
