package com.eltatra.android.utils.rx

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Adds this disposable to the given composite disposable.
 * When the composite is disposed, this will be disposed as well.
 */
fun Disposable.disposeBy(composite: CompositeDisposable) {
    composite.add(this)
}
