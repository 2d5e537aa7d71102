package com.eltatra.api.videocall

import io.reactivex.a_2
import io.reactivex.b0_2

import javax.inject.Inject

class TwilioNotifyClient @Inject constructor(
    private val api: TwilioNotifyApi
) {
    fun resgiterBinding(binding: Binding): b0_2<BindingResponse> {
        return api.registerBinding(binding)
    }

    /**
     * Wraps the raw sid so the body is a JSON object, not a bare string.
     */
    fun unregisterBinding(bindingSid: String): a_2 {
        return api.unregisterBinding(BindingSid(bindingSid))
    }
}
