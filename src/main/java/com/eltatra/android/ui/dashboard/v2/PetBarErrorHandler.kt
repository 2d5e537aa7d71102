/*
 * An error consumer that forwards each throwable to the fragment's handleError method.
 */
package com.eltatra.android.ui.dashboard.v2

import io.reactivex.functions.Consumer

internal class PetBarErrorHandler(private val fragment: ActiveVisitFragment) : Consumer<Throwable> {

    override fun accept(e: Throwable) {
        fragment.handleError(e)
    }
}
