/*
 * Wraps one view model; get reads the live stay data on every call, and set replaces it outright.
 */
package com.eltatra.android.requesteditor

import com.eltatra.android.ui.stay.StayDataModel

/**
 * Reads and writes [RequestEditorViewModel.stayDataModel].
 */
internal class MessageChangesStayDataRef(private val model: RequestEditorViewModel) {
    fun get() = model.stayDataModel
    fun set(value: StayDataModel) { model.stayDataModel = value }
}
