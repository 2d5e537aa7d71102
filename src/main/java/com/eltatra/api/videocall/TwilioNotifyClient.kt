/*
 * Injectable wrapper that forwards binding calls to TwilioNotifyApi, adding no scheduling or error
 * handling.
 */
package com.eltatra.api.videocall

import io.reactivex.Completable
import io.reactivex.Single

import javax.inject.Inject

class TwilioNotifyClient @Inject constructor(
    private val api: TwilioNotifyApi
) {
    fun resgiterBinding(binding: Binding): Single<BindingResponse> {
        return api.registerBinding(binding)
    }

    /**
     * The raw sid string is wrapped in a BindingSid so it goes out as a JSON body.
     */
    fun unregisterBinding(bindingSid: String): Completable {
        return api.unregisterBinding(BindingSid(bindingSid))
    }
}
