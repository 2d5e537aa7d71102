/*
 * Ties a CompositeDisposable to a Lifecycle. The instance registers itself on construction,
 * collects disposables through addDisposable, and at ON_DESTROY disposes them and unregisters.
 */
package com.eltatra.android.ui.conversation

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class DisposableListener(private val lifeCycle: Lifecycle,
                         private val compositeDisposable: CompositeDisposable = CompositeDisposable()): LifecycleObserver {
    init {
        lifeCycle.addObserver(this)
    }

    fun addDisposable(disposable: Disposable){
        compositeDisposable.add(disposable)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy(){
        // clear disposes every held subscription but leaves the composite usable, so disposables
        // added later are kept.
        compositeDisposable.clear()
        lifeCycle.removeObserver(this)
    }
}
