/*
 * Marker interface that callout rows and search result rows both implement.
 */
package com.eltatra.android.search.results

internal interface AdapterItem
