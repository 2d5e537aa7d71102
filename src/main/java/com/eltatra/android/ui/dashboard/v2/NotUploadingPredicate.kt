/*
 * Predicate that passes only false values by inverting the given Boolean.
 */
package com.eltatra.android.ui.dashboard.v2

import io.reactivex.functions.Predicate

internal object NotUploadingPredicate : Predicate<Boolean> {
    override fun test(it: Boolean): Boolean {
        return !it
    }
}
