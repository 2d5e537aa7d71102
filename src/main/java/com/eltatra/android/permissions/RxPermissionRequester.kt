/*
 * Wraps a single permission request in a Maybe. The Maybe succeeds when the permission is held and
 * completes empty when it is not. When already granted it emits at once. Otherwise it launches
 * PermissionActivity and waits for that activity to signal the receiver.
 */
package com.eltatra.android.permissions

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.ResultReceiver
import androidx.core.content.ContextCompat
import com.eltatra.android.utils.inject.UseAppContext
import io.reactivex.Maybe
import io.reactivex.MaybeEmitter
import javax.inject.Inject

class RxPermissionRequester @Inject constructor(@UseAppContext private val context: Context) {

    fun requestPermission(permission: String): Maybe<Unit> {
        return Maybe.create<Unit> { emitter: MaybeEmitter<Unit> ->
            val resultReceiver = object : ResultReceiver(Handler(Looper.getMainLooper())) {
                // Ignores the result code and data and rechecks the permission, because
                // PermissionActivity sends nothing but the request code. Results are delivered on
                // the main thread through the main-looper Handler.
                override fun onReceiveResult(resultCode: Int, resultData: Bundle) {
                    if (isPermissionGranted(permission)) {
                        emitter.onSuccess(Unit)
                    } else {
                        emitter.onComplete()
                    }
                }
            }
            if (isPermissionGranted(permission)) {
                emitter.onSuccess(Unit)
            } else {
                PermissionActivity.requestPermission(context, permission, resultReceiver)
            }

        }
    }

    private fun isPermissionGranted(permission: String) = ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

}
