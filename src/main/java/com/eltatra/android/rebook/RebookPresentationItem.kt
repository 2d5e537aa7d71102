/*
 * Base for rebook list rows, giving separate identity and content checks for diffing.
 */
package com.eltatra.android.rebook

sealed class RebookPresentationItem {
    abstract fun isContentEqualTo(other: RebookPresentationItem): Boolean
    abstract fun isSameAs(other: RebookPresentationItem): Boolean
}
