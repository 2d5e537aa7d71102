/*
 * Adapts a Kotlin function to an RxJava Consumer, passing each value, null included, straight
 * through.
 */
package com.eltatra.android.ui.dashboard.v2

import io.reactivex.functions.Consumer

internal class FunctionConsumer(private val function: (Any?) -> Unit) : Consumer<Any?> {

    override fun accept(any: Any?) {
        function(any)
    }
}
