/*
 * Turns typed text into matching locations. Each constraint passed to updateLocationConstraint is
 * debounced for 300 ms, repeats are dropped, and it is sent to the filter on the io scheduler.
 * loadingIndicator reports true before a lookup when enabled and false after it.
 */
package com.eltatra.android.location

import com.eltatra.android.utils.rx.RoverSchedulers
import com.eltatra.api.location.Location
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

class AutoCompleteLoader(
    private val filter: LocationAutoCompleteFilter,
    var loadingIndicatorEnabled: Boolean,
    roverSchedulers: RoverSchedulers) {

    private val locationConstraintSubject: PublishSubject<String> = PublishSubject.create()

    val loadingIndicator: PublishSubject<Boolean> = PublishSubject.create()

    fun updateLocationConstraint(constraint: String) {
        locationConstraintSubject.onNext(constraint)
    }

    val locations: Observable<List<Location>> =
        locationConstraintSubject
            .debounce(300, TimeUnit.MILLISECONDS)
            .distinctUntilChanged()
            .observeOn(roverSchedulers.io())
            .switchMap {
                // switchMap drops the result of an older lookup once a newer constraint arrives.
                if (loadingIndicatorEnabled) loadingIndicator.onNext(true)
                // getResults runs as this line runs, before subscription; false is sent when the
                // inner observable completes or is disposed, even with the indicator disabled.
                Observable.just(filter.getResults(it))
                    .doFinally { loadingIndicator.onNext(false) }
            }

}
