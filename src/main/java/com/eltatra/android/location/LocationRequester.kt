/*
 * Exposes location permission and GPS-enable prompts as RxJava Maybe streams. Each request first
 * checks the current state and succeeds at once if it is already satisfied. Otherwise it launches
 * LocationPermissionActivity with a ResultReceiver and waits for that receiver to be called back.
 * When the activity reports back, the receiver checks the state again and emits onSuccess if it is
 * now granted or enabled, or completes empty if not. Each prompt and each outcome is logged as an
 * SDVEvent action.
 */
package com.eltatra.android.location

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.ResultReceiver

import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

import com.eltatra.android.R
import com.eltatra.android.ui.dashboard.v2.SDVAction
import com.eltatra.android.ui.dashboard.v2.SDVEvent
import com.eltatra.android.ui.dashboard.v2.SDVLogger
import com.eltatra.android.utils.inject.UseAppContext
import com.eltatra.android.wrappers.BuildWrapper

import io.reactivex.Maybe

import javax.inject.Inject

import kotlin.jvm.JvmOverloads

/**
 * General class for requesting location flow.
 */
open class LocationRequester @Inject constructor(
    @UseAppContext private val context: Context,
    private val locationManager: LocationManager,
    private val logger: SDVLogger,
    build: BuildWrapper
) {
    /**
     * Computed once at construction from the build wrapper; it only decides which rationale text
     * the fine-location request shows.
     */
    private val shouldAskForFineLocation = build.isSOrGrater()

    /**
     * Returns true only when every listed permission is granted, so an empty array yields true.
     */
    open fun hasGrantedPermissions(permissions: Array<String>): Boolean =
        permissions.all { ContextCompat.checkSelfPermission(context, it) == PERMISSION_GRANTED }

    /**
     * Any exception from the provider query counts as location being off, so callers get false
     * instead of a throw.
     */
    open fun isLocationEnabled() = try {
        locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    } catch (ex: Exception) {
        false
    }

    /**
     * Asks only for ACCESS_FINE_LOCATION and passes its own modal strings in place of the
     * defaults.
     */
    open fun requestFineLocationPermissions(): Maybe<Unit> {
        val permissions = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION
        )
        // The rationale message depends on shouldAskForFineLocation, while the denied message and
        // title stay the same either way.
        return requestLocationPermissions(
            if (shouldAskForFineLocation) {
                R.string.location_modal_message_precision
            } else {
                R.string.location_modal_message_simplified
            },
            R.string.location_modal_message_settings_old,
            R.string.location_modal_title,
            permissions
        )
    }

    @JvmOverloads
    open fun requestLocationPermissions(
        @StringRes rationaleMessage: Int = R.string.today_permission_rational,
        @StringRes deniedMessage: Int = R.string.location_permission_settings_message,
        @StringRes rationaleTitle: Int = R.string.permission_title,
        permissions: Array<String> = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
    ): Maybe<Unit> =
        Maybe.create {
            // Posting to the main looper's Handler makes the callback run on the main thread,
            // whatever thread subscribed.
            val resultReceiver = object : ResultReceiver(Handler(Looper.getMainLooper())) {
                override fun onReceiveResult(resultCode: Int, resultData: Bundle) {
                    // A subscriber that disposed while the permission screen was open gets no
                    // emission and no log entry.
                    if (it.isDisposed) {
                        return
                    }
                    // The result code and bundle are ignored; the outcome comes from checking the
                    // permissions again at callback time.
                    if (hasGrantedPermissions(permissions)) {
                        it.onSuccess(Unit)
                        logger.log(SDVEvent.Action(SDVAction.LOCATION_GRANTED))
                    } else {
                        it.onComplete()
                        logger.log(SDVEvent.Action(SDVAction.LOCATION_NOT_GRANTED))
                    }
                }
            }
            // If the permissions are already granted, the activity is never started and the stream
            // succeeds synchronously.
            if (hasGrantedPermissions(permissions)) {
                it.onSuccess(Unit)
                logger.log(SDVEvent.Action(SDVAction.LOCATION_GRANTED))
            } else {
                LocationPermissionActivity.requestLocationPermissions(
                    context,
                    resultReceiver,
                    permissions,
                    rationaleMessage,
                    deniedMessage,
                    rationaleTitle
                )
                logger.log(SDVEvent.Action(SDVAction.ASK_LOCATION_PERMISSION))
            }
        }

    /**
     * Completes empty if location is still off after the settings screen returns, so callers can
     * tell a decline from success.
     */
    open fun showLocationSettings(): Maybe<Unit> =
        Maybe.create {
            val resultReceiver = object : ResultReceiver(Handler(Looper.getMainLooper())) {
                override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                    // As with permissions, the callback payload is ignored and GPS provider state
                    // is queried again.
                    if (isLocationEnabled()) {
                        it.onSuccess(Unit)
                        logger.log(SDVEvent.Action(SDVAction.LOCATION_ENABLED))
                    } else {
                        it.onComplete()
                        logger.log(SDVEvent.Action(SDVAction.LOCATION_DISABLED))
                    }
                }
            }

            // If GPS is already on, the settings screen is skipped entirely.
            if(isLocationEnabled()) {
                it.onSuccess(Unit)
                logger.log(SDVEvent.Action(SDVAction.LOCATION_ENABLED))
            } else {
                LocationPermissionActivity.showLocationSettings(context, resultReceiver)
                logger.log(SDVEvent.Action(SDVAction.ASK_LOCATION_ENABLE))
            }
        }
}
