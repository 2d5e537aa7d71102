/*
 * Keeps a token in a private SharedPreferences file, but only outside production, where reads
 * return null and writes are skipped. Reads and writes lock on the same constant string. Saving a
 * token resets the shared flag exposed by isPromptShown, which callers set and test atomically.
 */
package com.eltatra.android.utils

import android.content.Context
import android.content.SharedPreferences
import com.eltatra.android.utils.inject.UseAppContext
import com.eltatra.api.NetworkEnvironment
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

/**
 * This is used for storing Cloudflare Access tokens in SharedPreferences,
 * which are not used in the production environment.
 */
class CloudflareSharedPreferences @Inject constructor(
        @UseAppContext context: Context,
        private val networkEnvironment: NetworkEnvironment
) {

    companion object {
        const val PREF_CLOUDFLARE_TOKEN = "cloudflareToken"
    }

    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences("rovercloudflare", Context.MODE_PRIVATE)

    private val isPromptShown = AtomicBoolean()

    fun getCloudflareToken(): String? {
        if (networkEnvironment.isProduction) {
            return null
        }
        // The constant is an interned string, so this lock is shared by every instance of the
        // class, not just this one.
        synchronized(PREF_CLOUDFLARE_TOKEN) {
            return sharedPreferences.getString(PREF_CLOUDFLARE_TOKEN, null)
        }
    }

    fun isPromptShown(): AtomicBoolean = isPromptShown

    fun persistCloudflareToken(token: String) {
        if (networkEnvironment.isProduction) {
            return
        }
        synchronized(PREF_CLOUDFLARE_TOKEN) {
            sharedPreferences.edit().apply {
                putString(PREF_CLOUDFLARE_TOKEN, token)
                // commit writes synchronously while the lock is held, so a read that follows sees
                // the new token.
                commit()
            }
        }
        isPromptShown.set(false)
    }
}
