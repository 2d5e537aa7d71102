/*
 * Row model that wraps one search result for the results list.
 */
package com.eltatra.android.search.results

import com.eltatra.api.search.SearchResult

internal class SearchResultItem(
  val result: SearchResult
) : AdapterItem
