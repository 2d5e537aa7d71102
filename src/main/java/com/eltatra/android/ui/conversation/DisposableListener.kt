package com.eltatra.android.ui.conversation

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import io.reactivex.disposables.DisposableGroup
import io.reactivex.disposables.DisposableItem

class DisposableListener(private val lifeCycle: Lifecycle,
                         private val compositeDisposable: DisposableGroup = DisposableGroup()): LifecycleObserver {
    /**
     * The listener registers itself on construction, so creating one is enough to tie the group to
     * the lifecycle.
     */
    init {
        lifeCycle.addObserver(this)
    }

    fun addDisposable(disposable: DisposableItem){
        compositeDisposable.add(disposable)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy(){
        compositeDisposable.clear()
        // Unregisters itself so that no later lifecycle event reaches this listener.
        lifeCycle.removeObserver(this)
    }
}
