/*
 * PUT body for imageReordering; source defaults to android.
 */
package com.eltatra.api.peteditor

data class PetImagesOrderingModel(val previous: String = "", val source: String = "android")
