/*
 * Shows a one-line summary of the current search parameters and hides it while the parameters are
 * at their defaults. searchPresenter and uiDates must be assigned before afterInject runs, since
 * it inflates the layout, hides the summary and registers this view with the presenter. After
 * that, each searchResult call from the presenter updates the text and its visibility.
 */
package com.eltatra.android.search.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.eltatra.android.R
import com.eltatra.android.ui.FrameLayout
import com.eltatra.android.ui.search.OnSearchResult
import com.eltatra.android.ui.search.Result
import com.eltatra.android.ui.search.SearchPresenter
import com.eltatra.android.ui.views.extension.gone
import com.eltatra.android.ui.views.extension.visible
import com.eltatra.android.utils.date.UIDates

class ParameterSummaryView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), OnSearchResult {

    lateinit var searchPresenter: SearchPresenter

    lateinit var uiDates: UIDates

    private fun toggleVisibility(toggle: Boolean) {
        if (toggle) {
            findViewById<TextView>(R.id.summaryText).visible()
        } else {
            findViewById<TextView>(R.id.summaryText).gone()
        }
    }

    fun afterInject() {
        View.inflate(context, R.layout.search_parameters_summary_view, this)
        toggleVisibility(false)
        searchPresenter.addOnSearchResult(this)
    }

    /**
     * A null result leaves the summary as it was; otherwise the text is set even when it stays
     * hidden.
     */
    override fun searchResult(searcherResult: Result?) {
        searcherResult?.let {
            toggleVisibility(!it.parameters.isDefault)
            findViewById<TextView>(R.id.summaryText).text = it.parameters.getDescription(context, uiDates)
        }
    }
}
