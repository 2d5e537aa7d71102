/*
 * Builds a Facebook Graph API request from the caller's token, path, parameters, method and
 * callback, then starts it in the background.
 */
package com.eltatra.android.wrappers

import android.os.Bundle
import com.facebook.AccessToken
import com.facebook.GraphRequest
import com.facebook.HttpMethod
import javax.inject.Inject

class FacebookGraphWrapper @Inject constructor() {
    fun asyncGraphRequest(accessToken: AccessToken,
                          graphPath: String,
                          parameters: Bundle,
                          httpMethod: HttpMethod?,
                          callback: GraphRequest.Callback) {

        val request = GraphRequest(accessToken, graphPath, parameters, httpMethod, callback)
        // executeAsync returns at once, so the response or error reaches the caller only through
        // the callback.
        request.executeAsync()
    }
}
