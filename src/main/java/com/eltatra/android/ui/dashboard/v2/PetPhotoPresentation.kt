/*
 * Groups a title with its list of PhotoPresentation items.
 */
package com.eltatra.android.ui.dashboard.v2

data class PetPhotoPresentation(val title: String, val images: List<PhotoPresentation>)
