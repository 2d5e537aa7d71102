/*
 * A DataSetObservable that lets observers register or unregister, even themselves, from inside
 * onChanged. During notifyChanged such requests are queued and applied after every observer has
 * been called, removals before additions. The notifying flag also turns a nested notifyChanged
 * call into a no-op.
 */
package com.eltatra.android.utils

import android.database.DataSetObservable
import android.database.DataSetObserver

import androidx.annotation.VisibleForTesting

open class ThreadSafeDataSetObservable : DataSetObservable() {

    @VisibleForTesting
    var notifying = false

    // Registrations requested while notifying are applied once notification ends
    private var toRegister = mutableSetOf<DataSetObserver>()
    /**
     * Removals requested during notification, applied before queued registrations.
     */
    private var toUnregister = mutableSetOf<DataSetObserver>()

    @VisibleForTesting
    fun isObserving(observer: DataSetObserver) = mObservers.contains(observer)

    override fun notifyChanged() {
        // A notifyChanged raised from inside an observer is dropped, not queued.
        if (!notifying) {
            notifying = true
            super.notifyChanged()
            // Removing first means an observer that unregisters and then re-registers in the same
            // pass ends registered.
            toUnregister.forEach {
                super.unregisterObserver(it)
            }
            toUnregister.clear()
            toRegister.forEach {
                super.registerObserver(it)
            }
            toRegister.clear()
            notifying = false
        }
    }

    override fun registerObserver(observer: DataSetObserver?) {
        // A null observer is silently ignored here instead of reaching the base class.
        observer?.let {
            if (notifying) toRegister.add(it)
            else super.registerObserver(it)
        }
    }

    override fun unregisterObserver(observer: DataSetObserver?) {
        observer?.let {
            if (notifying) toUnregister.add(it)
            else super.unregisterObserver(it)
        }
    }
}
