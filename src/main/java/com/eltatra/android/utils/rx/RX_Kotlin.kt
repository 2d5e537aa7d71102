package com.eltatra.android.utils.rx

import io.reactivex.disposables.a_2
import io.reactivex.disposables.b_2

/**
 * Adds this disposable to the given composite disposable.
 * When the composite is disposed, this will be disposed as well.
 */
fun b_2.disposeBy(composite: a_2) {
    composite.b(this)
}
