/*
 * Builds an ApiKey for a signed-out state: key, username and person are null and the
 * service-provider flag is false.
 */
package com.eltatra.android.api.models

import com.eltatra.api.models.ApiKey

/**
 * The private constructor leaves newInstance as the only entry point.
 */
class LoggedOutApiKey private constructor() {

    companion object {
        @JvmStatic
        fun newInstance(): ApiKey =
            ApiKey().apply {
                api_key = null
                is_active_service_provider = false
                username = null
                person = null
            }
    }
}
