/*
 * Drives a RecyclerView list of search results that can hold one callout card placed among them.
 * applyInitialResults replaces the list with the results of every non-null response and then
 * inserts at most one callout, while addResults only appends further results and never adds a
 * callout. getItemViewType maps each item to a view type, onCreateViewHolder inflates the matching
 * holder, and onBindViewHolder casts the item at that position back to the class its holder
 * expects, so item classes and view types must stay paired. The search-card experiment is read
 * once, when the adapter is built, and decides whether badge callouts appear at all.
 */
package com.eltatra.android.search.results

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.VisibleForTesting
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.eltatra.android.R
import com.eltatra.android.api.ServiceTypeFromSlug
import com.eltatra.android.logging.SearchFunnelLogger
import com.eltatra.android.tracking.ExperimentClient
import com.eltatra.android.ui.search.Result
import com.eltatra.android.ui.search.SearchPresenter
import com.eltatra.android.utils.ConversionUtils
import com.eltatra.api.models.CountryConfiguration
import com.eltatra.api.models.Experiment
import com.eltatra.api.models.servicedelivery.DialogData
import com.eltatra.api.search.SearchResult
import javax.inject.Inject
import javax.inject.Provider

class SearchResultsAdapter @Inject
constructor(fragmentActivity: FragmentActivity,
            private val conversionUtils: ConversionUtils,
            private val countryConfig: Provider<CountryConfiguration>,
            private val searchPresenter: SearchPresenter,
            private val experimentClient: ExperimentClient) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val inflater = LayoutInflater.from(fragmentActivity)
    // Evaluated once per adapter instance, and only the exact string "variant" turns it on, so
    // later changes to the assignment don't affect callouts in this list.
    private val isSearchCardImprovement = "variant" == experimentClient.checkAndReport(Experiment.Definition.SEARCH_CARD_IMPROVMENTS)

    // Holds results and callouts in display order; applyInitialResults replaces it and addResults
    // appends to it.
    private var results: MutableList<AdapterItem> = mutableListOf()

    override fun getItemCount() = results.size

    override fun getItemViewType(position: Int): Int {
        val item = results[position]
        // Only the two callout classes can get their own view types; any other item is shown as a
        // sitter card.
        return when (item) {
            is HybridMarketCalloutItem -> TYPE_HYBRID_MARKET
            is SearchBadgeCalloutItem -> if (isSearchCardImprovement) TYPE_BACKGROUND_CHECK else TYPE_RESULT
            else -> TYPE_RESULT
        }
    }

    // The hybrid-market callout wins whenever the result says it has one, and a badge callout is
    // considered only when it has none and the experiment is on; null is returned otherwise,
    // including when the flag reports a callout but the callout object is null.
    private fun createCallout(searcherResult: Result): CalloutItem? {
        return if (searcherResult.containsHybridMarketCallout()) {
            val hybridMarketCallout = searcherResult.hybridMarketCallout
            hybridMarketCallout?.let {
                // Capped at the current list size so the later insert at this index can't run past
                // the end, e.g. a requested position 10 with 6 results becomes 6 and the callout
                // goes last.
                val position = searcherResult.hybridMarketCalloutPosition.coerceAtMost(results.size)
                val data = hybridMarketCallout.hybridMarketCalloutData
                // The slug is null when the presenter has no parameters yet.
                HybridMarketCalloutItem(position, data, searchPresenter.parameters?.let { ServiceTypeFromSlug.serviceTypeFromSlug(it.serviceType.slug) })
            }
        } else {
            if (searcherResult.containsSearchBadgeCallout() && isSearchCardImprovement) {
                val searchBadgeCallout = searcherResult.searchBadgeCallout

                searchBadgeCallout?.let {
                    val position = searcherResult.searchBadgeCalloutPosition.coerceAtMost(results.size)
                    val data = searchBadgeCallout.searchBadgeCalloutData

                    SearchBadgeCalloutItem(position, data)
                }

            } else {
                null
            }
        }
    }

    // Logs the size of the incoming batch, not the new total, and the appended items never get a
    // callout.
    fun addResults(results: List<SearchResult>) {
        SearchFunnelLogger.listLoaded(results.size)
        this.results.addAll(results.map { SearchResultItem(it) as AdapterItem })
        notifyDataSetChanged()
    }

    fun applyInitialResults(searcherResult: Result) {
        // Removes null responses from the caller's own list in place before the flatMap reads it.
        searcherResult.responses.removeAll(listOf(null))
        results = searcherResult.responses.flatMap { it?.results ?: listOf() }.map { SearchResultItem(it) as AdapterItem }.toMutableList()

        // Must run after results is rebuilt, because createCallout caps the position against
        // results.size; run earlier, it would cap against the previous list.
        val createdCallout = createCallout(searcherResult)
        createdCallout?.let {
            this.results.add(it.position, it)
        }

        notifyDataSetChanged()
    }

    // Each branch casts the item to the class that getItemViewType paired with this holder's type,
    // so a mismatch throws ClassCastException.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SitterViewHolder -> {
                (results[position] as SearchResultItem).run {
                    holder.bind(result, searchPresenter.parameters, countryConfig.get())
                }
            }
            is HybridMarketViewHolder -> (results[position] as HybridMarketCalloutItem).run {
                // The last argument is true when the list holds no search results, only callouts.
                holder.bind(data, slug, results.firstOrNull { it is SearchResultItem } == null)
            }
            is BadgeViewHolder -> (results[position] as SearchBadgeCalloutItem).run {
                holder.bind(data, object : SearchBadgeListener {
                    override fun onCalloutClick(dialogData: DialogData, tag: String) {
                        // The dialog is tagged with the badge slug of this callout's own data.
                        searchPresenter.showSearchBadgeDialog(dialogData, tag, data.badgeSlug)
                    }
                })
            }
        }
    }

    // Any view type other than the two callout types, TYPE_RESULT included, gets a sitter holder.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_HYBRID_MARKET -> HybridMarketViewHolder(inflater.inflate(R.layout.view_hybrid_market_callout, parent, false))
            TYPE_BACKGROUND_CHECK -> BadgeViewHolder(inflater.inflate(R.layout.view_background_check_callout, parent, false))
            else -> createSitterViewHolder(parent)
        }
    }

    // Unlike isSearchCardImprovement, these flags are checked again each time a sitter holder is
    // created.
    private fun createSitterViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = SitterViewHolder(
            isRepeatClientCountEnabled = "variant" == experimentClient.checkAndReport(Experiment.Definition.REPEAT_CLIENT_COUNT),
            conversionUtils = conversionUtils,
            isSavedSittersEnabled = "variant" == experimentClient.checkAndReport(Experiment.Definition.SAVED_SITTERS),
            isSearchCardImprEnabled = "variant" == experimentClient.checkAndReport(Experiment.Definition.SEARCH_CARD_IMPROVMENTS),
            itemView = inflater.inflate(R.layout.view_search_result_item, parent, false))

    // View type values returned by getItemViewType and switched on in onCreateViewHolder.
    companion object {
        @VisibleForTesting
        const val TYPE_RESULT = 0
        @VisibleForTesting
        const val TYPE_HYBRID_MARKET = 2
        @VisibleForTesting
        const val TYPE_BACKGROUND_CHECK = 4
    }
}
