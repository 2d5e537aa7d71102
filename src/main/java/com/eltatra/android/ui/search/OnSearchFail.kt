/*
 * Callback for a failed search; it carries no error details.
 */
package com.eltatra.android.ui.search

interface OnSearchFail {
    fun searchFail()
}
