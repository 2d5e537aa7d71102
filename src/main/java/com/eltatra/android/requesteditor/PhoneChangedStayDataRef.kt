/*
 * Thin accessor over one view model; get fetches the current stay data, while set swaps in a new
 * value.
 */
package com.eltatra.android.requesteditor

import com.eltatra.android.ui.stay.StayDataModel

/**
 * Reads and writes [RequestEditorViewModel.stayDataModel].
 */
internal class PhoneChangedStayDataRef(private val model: RequestEditorViewModel) {
    fun get() = model.stayDataModel
    fun set(value: StayDataModel) { model.stayDataModel = value }
}
