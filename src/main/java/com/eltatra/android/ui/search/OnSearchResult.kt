/*
 * Callback for a finished search; the Result may be null.
 */
package com.eltatra.android.ui.search

interface OnSearchResult {
    fun searchResult(result: Result?)
}
