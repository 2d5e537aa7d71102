/*
 * Injectable front for Uri.parse, plus a default Uri built from a fixed string.
 */
package com.eltatra.android.wrappers

import android.net.Uri
import javax.inject.Inject

internal class UriWrapper @Inject constructor() {

    fun defaultRoverUri(): Uri {
        return Uri.parse("rover://home")
    }

    fun parse(uriString: String): Uri {
        return Uri.parse(uriString)
    }

}
