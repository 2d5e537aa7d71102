/*
 * Shows the empty and retry states of a search screen and turns retry clicks into a stream. Each
 * constructor inflates the same layout and wires the retry button to push Unit into a subject that
 * callers reach through retryObservable. onSearchFailed shows the retry panel with a message
 * chosen by connectivity, and onSearchResult hides it and shows the empty panel only when there
 * are no results.
 */
package com.eltatra.android.search.views

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.eltatra.android.R
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class SearchEmptyRetryView : FrameLayout {
    /**
     * A PublishSubject sends each click only to current subscribers, so clicks made before a
     * caller subscribes are not replayed.
     */
    private val retrySubject = PublishSubject.create<Unit>()

    constructor(context: Context) : super(context) {
        inflate(getContext(), R.layout.view_search_empty_retry, this)
        findViewById<Button>(R.id.retryButton).setOnClickListener { retrySubject.onNext(Unit) }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflate(getContext(), R.layout.view_search_empty_retry, this)
        findViewById<Button>(R.id.retryButton).setOnClickListener { retrySubject.onNext(Unit) }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        inflate(getContext(), R.layout.view_search_empty_retry, this)
        findViewById<Button>(R.id.retryButton).setOnClickListener { retrySubject.onNext(Unit) }
    }

    /**
     * hide() keeps callers from pushing their own events into the subject; each read returns a new
     * wrapper over the same stream.
     */
    val retryObservable: Observable<Unit>
        get() = retrySubject.hide()

    fun onSearchFailed(isConnected: Boolean) {
        findViewById<LinearLayout>(R.id.retry).visibility = VISIBLE
        findViewById<LinearLayout>(R.id.empty).visibility = GONE
        // When connected the failure is shown as a generic error, otherwise as the no-network
        // message.
        val message = if (isConnected) R.string.error_generic else R.string.no_network
        findViewById<TextView>(R.id.retryMessage).setText(message)
    }

    /**
     * Always hides the retry panel, so a successful search clears an earlier failure.
     */
    fun onSearchResult(isEmpty: Boolean) {
        findViewById<LinearLayout>(R.id.retry).visibility = GONE
        findViewById<LinearLayout>(R.id.empty).visibility = if (isEmpty) VISIBLE else GONE
    }
}
