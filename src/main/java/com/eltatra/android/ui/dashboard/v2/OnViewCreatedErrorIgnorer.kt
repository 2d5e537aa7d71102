/*
 * An error consumer that drops every throwable without logging or any other handling.
 */
package com.eltatra.android.ui.dashboard.v2

import io.reactivex.functions.Consumer

internal object OnViewCreatedErrorIgnorer : Consumer<Throwable> {

    override fun accept(e: Throwable) {
    }

}
