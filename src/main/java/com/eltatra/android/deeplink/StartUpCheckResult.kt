/*
 * Holds an optional intent, deep link URI and string, each null by default.
 */
package com.eltatra.android.deeplink

import android.content.Intent
import android.net.Uri

data class StartUpCheckResult(
    val intent: Intent? = null,
    val deepLinkUri: Uri? = null,
    val deepLinkString: String? = null
)
