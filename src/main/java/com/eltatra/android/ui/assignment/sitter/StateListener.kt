/*
 * Callbacks for loading settings and for handling a yes or no answer.
 */
package com.eltatra.android.ui.assignment.sitter

interface StateListener {
    fun loadSettings()

    fun onYes()

    fun onNo()
}
