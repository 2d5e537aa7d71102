/*
 * Keeps the view model rather than a copy, so get sees later replacements and set overwrites the
 * stay data.
 */
package com.eltatra.android.requesteditor

import com.eltatra.android.ui.stay.StayDataModel

/**
 * Reads and writes [RequestEditorViewModel.stayDataModel].
 */
internal class ServiceSelectedStayDataRef(private val model: RequestEditorViewModel) {
    fun get() = model.stayDataModel
    fun set(value: StayDataModel) { model.stayDataModel = value }
}
