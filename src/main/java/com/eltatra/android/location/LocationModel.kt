/*
 * Exposes the device location as a shared RxJava stream and as a one-shot Single. The first
 * subscriber to the stream registers a fused-provider callback that requests high-accuracy fixes
 * every 30 seconds with a 5-metre minimum displacement. Each fix is emitted and cached in
 * lastLocation, and the callback is removed when the shared upstream is disposed. getLastLocation
 * returns the cached fix while it is under 30 seconds old. Otherwise it asks the client for its
 * last known location, falling back to the stale cache or to an error.
 */
package com.eltatra.android.location

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.os.SystemClock

import androidx.annotation.VisibleForTesting
import androidx.core.content.ContextCompat

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.eltatra.android.utils.inject.UseAppContext
import com.eltatra.api.LogManager

import io.reactivex.Single
import io.reactivex.Observable
import io.reactivex.disposables.Disposables

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import com.google.android.gms.location.LocationCallback

/**
 * Wrapper around [client] for the user's location. Updates are requested every 30 seconds with high accuracy.
 * Make sure location permissions are granted before subscribing to [getLocationUpdates].
 */
open class LocationModel @Inject constructor(
        @UseAppContext private val context: Context,
        private val client: FusedLocationProviderClient
) {

    /**
     * Reassigned on each new upstream subscription. The dispose action reads this property when it
     * runs, so it removes the callback of the current subscription.
     */
    @VisibleForTesting
    open lateinit var callback: LocationCallback

    companion object {
        private val TAG = LocationModel::class.java.simpleName
    }

    /**
     * Because of share(), the create block runs once for each period with subscribers. Later
     * subscribers join the running updates, and a subscriber arriving after all have disposed
     * triggers a fresh request.
     */
    private val locationUpdates = Observable.create<Location> { subscriber ->
        LogManager.d(TAG, "Subscribed to location updates")
        val locationRequest = LocationRequest()
        locationRequest.setInterval(30000L)
        locationRequest.setFastestInterval(30000L)
        locationRequest.setSmallestDisplacement(5.0f)
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)

        callback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult?) {
                if (locationResult != null) {
                    // Only the first location of a delivered batch is used; any others are
                    // dropped.
                    val location = locationResult.getLocations()?.firstOrNull()
                    if (location != null) {
                        subscriber.onNext(location)
                        // The cache is only refreshed while the stream has subscribers or when
                        // getLastLocation gets a fix from the client.
                        lastLocation = location
                    }
                }
            }
        }
        client.requestLocationUpdates(locationRequest, callback, null)
        subscriber.setDisposable(Disposables.fromAction {
            LogManager.d(TAG, "Unsubscribed from location updates")
            client.removeLocationUpdates(callback)
        })
    }.share()

    @VisibleForTesting
    open var lastLocation: Location? = null

    /**
     * Shared stream of location updates; the location callback is removed once the last subscriber unsubscribes.
     */
    open fun getLocationUpdates() = locationUpdates

    open fun isPermissionsGranted() = ContextCompat.checkSelfPermission(
            context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED


    open fun getLastLocation(): Single<Location> = Single.create { emitter ->
        val old = lastLocation
        // Age of the cached fix; without one it counts as stale
        val duration = lastLocation?.let { SystemClock.elapsedRealtimeNanos() - it.elapsedRealtimeNanos } ?: 100_000_000_000
        // Conversion truncates, so a 29.9 s-old fix counts as 29 and is fresh. With no cache, the
        // 100 s default is at least 30 and forces the client query.
        if (old != null && TimeUnit.SECONDS.convert(duration, TimeUnit.NANOSECONDS) < 30) {
            emitter.onSuccess(old)
        } else {
            client.getLastLocation()
                    .addOnSuccessListener( {
                        if (it != null) {
                            emitter.onSuccess(it)
                            lastLocation = it
                        } else if (old != null) {
                            emitter.onSuccess(old)
                        } else {
                            emitter.onError(IllegalStateException("No last known location"))
                        }
                    })
                    .addOnFailureListener {
                        emitter.onError(it)
                    }
        }
    }

}
