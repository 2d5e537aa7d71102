/*
 * Holds a view model reference, so get always returns its current stay data and set overwrites it.
 */
package com.eltatra.android.requesteditor

import com.eltatra.android.ui.stay.StayDataModel

/**
 * Reads and writes [RequestEditorViewModel.stayDataModel].
 */
internal class PetCreatedStayDataRef(private val model: RequestEditorViewModel) {
    fun get() = model.stayDataModel
    fun set(value: StayDataModel) { model.stayDataModel = value }
}
