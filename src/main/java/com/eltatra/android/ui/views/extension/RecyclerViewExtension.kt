/*
 * Turns a RecyclerView's scroll callbacks into an RxJava Observable of its vertical scroll offset.
 * Each subscription adds its own listener, and disposal removes it.
 */
@file:JvmName("RecyclerViewExtension")

package com.eltatra.android.ui.views.extension

import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Observable

fun RecyclerView.onScrollObservable(): Observable<Int> =
    Observable.create<Int> { emitter ->
        val listener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (!emitter.isDisposed) {
                    // Emits the absolute offset rather than dy: scrolling 300px down and then
                    // 100px up gives 200.
                    val scrollOffsetY: Int = recyclerView.computeVerticalScrollOffset()
                    emitter.onNext(scrollOffsetY)
                }
            }
        }
        addOnScrollListener(listener)
        emitter.setCancellable { removeOnScrollListener(listener) }
    }
