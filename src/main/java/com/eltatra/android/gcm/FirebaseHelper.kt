/*
 * Wraps Firebase's asynchronous instance-id lookup in an RxJava Single that emits the token once
 * the task completes, or fails with the task's error.
 */
package com.eltatra.android.gcm

import com.google.firebase.iid.FirebaseInstanceId
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Provider

class FirebaseHelper @Inject constructor(private val firebaseInstanceId: Provider<FirebaseInstanceId>) {

    fun getToken(): Single<String> {
        return Single.create<String> { emitter ->
            val firebaseInstance = firebaseInstanceId.get()
            firebaseInstance.instanceId.addOnCompleteListener { task ->
                try {
                    // A successful task with a null result or token counts as failure, and a
                    // generic exception is used when the task carries none.
                    val token = if (task.isSuccessful) task.result?.token else null
                    if (token != null) {
                        emitter.onSuccess(token)
                    } else {
                        emitter.onError(task.exception ?: Exception("Unknown Firebase error"))
                    }
                } catch (e: Exception) {
                    emitter.onError(e)
                }
            }
        }
    }
}
