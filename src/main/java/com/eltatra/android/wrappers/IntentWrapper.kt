/*
 * Creates an Intent from an action and a data URI through an injectable factory method.
 */
package com.eltatra.android.wrappers

import android.content.Intent
import android.net.Uri

import javax.inject.Inject

class IntentWrapper
@Inject
constructor() {

    fun make(action: String, uri: Uri): Intent {
        return Intent(action, uri)
    }
}
