/*
 * Loads the add-ons for a lock-rates screen and later either removes the locked rates or creates
 * new ones from them. onCreated must run first: it stores the URL and the locked flag, then
 * fetches already locked or freshly calculated rates from the repository. It publishes the result
 * to addOns as two lists of equal length. showLoadingIndicator is true while a fetch is pending.
 * updateLockedServiceAddOns reads the stored flag, the URL and the loaded addOns.
 */
package com.eltatra.android.lockrates

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.eltatra.android.utils.NetworkConnection
import com.eltatra.api.CalculatedRates
import com.eltatra.api.LockRatesHolder
import com.eltatra.api.LockedRates
import com.eltatra.api.UpdateLockRatesRequest
import com.eltatra.api.models.BookingAddOn
import com.eltatra.api.models.LockedServiceAddOn

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class LockRatesViewModel @Inject constructor(
    private val repository: LockRatesRepository,
    private val networkConnection: NetworkConnection
) : ViewModel() {
    /**
     * Picks the branch in both onCreated and updateLockedServiceAddOns, so both calls agree on
     * whether the rates are locked.
     */
    private var ratesLocked = false
    val addOns = MutableLiveData<Pair<List<LockedServiceAddOn?>, List<BookingAddOn?>>>()
    private var lockServicesUrl = ""
    /**
     * Holds both fetch subscriptions so that onCleared can dispose of any fetch still running.
     */
    private val disposables = CompositeDisposable()
    val showLoadingIndicator = MutableLiveData<Boolean>()

    /**
     * Lines up the locked add-ons with serviceAddOns by slug, taking the first match or null. For
     * example, service slugs [a, b] with locked [b] give ([null, locked b], [a, b]).
     */
    private fun matchRatesListPosition(
        rates: LockedRates
    ): Pair<List<LockedServiceAddOn?>, List<BookingAddOn?>> {
        return rates.serviceAddOns.map { addOn ->
            rates.lockedServiceAddOns.firstOrNull { it.slug == addOn.slug }
        }.let { Pair(it, rates.serviceAddOns) }
    }

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    fun onCreated(lockServicesUrl: String, ratesLocked: Boolean, conversationUrl: String) {
        // The indicator is raised only when a connection exists, and doFinally lowers it whether
        // the fetch succeeds or fails.
        showLoadingIndicator.value = networkConnection.isConnected()
        this.lockServicesUrl = lockServicesUrl
        this.ratesLocked = ratesLocked
        if (ratesLocked) {
            disposables.add(
                repository.getLockedRates(lockServicesUrl)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally { showLoadingIndicator.postValue(false) }
                    .subscribe(
                        { addOns.value = matchRatesListPosition(it) },
                        {
                            // errors are logged
                            Log.e("LockRatesViewModel", "Failed to load locked rates", it)
                        }
                    )
            )
        } else {
            // The second list is all nulls, sized to the first, so the pair keeps the same
            // equal-length shape as the locked branch.
            disposables.add(
                repository.getCalculatedLockedRates(lockServicesUrl, conversationUrl)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally { showLoadingIndicator.postValue(false) }
                    .subscribe(
                        { rates: CalculatedRates ->
                            addOns.value = Pair(
                                rates.lockedServiceAddOns,
                                arrayOfNulls<BookingAddOn>(rates.lockedServiceAddOns.size).toList()
                            )
                        },
                        {
                            // errors are logged
                            Log.e("LockRatesViewModel", "Failed to load calculated rates", it)
                        }
                    )
            )
        }
    }

    /**
     * When the rates are locked, this removes them. Otherwise it sends the loaded add-ons, and it
     * fails with IllegalStateException if no data has reached addOns yet.
     */
    fun updateLockedServiceAddOns(): Completable {
        return if (ratesLocked) {
            repository.removeRates(lockServicesUrl)
        } else {
            // Null slots are dropped and the two named slugs are excluded. Each remaining add-on
            // becomes a slug with the string form of its float price.
            addOns.value?.let { lockRatesPair ->
                lockRatesPair.first.filterNotNull()
                    .filterNot { it.slug == "cancellation-penalty" || it.slug == "cost-adjustments" }
                    .map { LockRatesHolder(it.slug, it.price_per_unit.floatValue.toString()) }
                    .let {
                        repository.createRates(
                            lockServicesUrl,
                            UpdateLockRatesRequest(it)
                        )
                    }
            } ?: Completable.error(IllegalStateException("Locked service add ons are not loaded"))
        }
    }
}
