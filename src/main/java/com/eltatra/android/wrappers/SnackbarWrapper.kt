/*
 * Creates a Snackbar on the given view with the given text and duration through an injectable
 * factory method.
 */
package com.eltatra.android.wrappers

import android.view.View

import com.google.android.material.snackbar.Snackbar

import javax.inject.Inject

class SnackbarWrapper
@Inject
constructor() {

    fun make(view: View, text: CharSequence, duration: Int): Snackbar {
        return Snackbar.make(view, text, duration)
    }
}
