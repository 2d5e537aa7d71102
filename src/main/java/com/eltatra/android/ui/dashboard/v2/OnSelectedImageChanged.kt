/*
 * Callback interface that is handed a list of selected visit photos.
 */
package com.eltatra.android.ui.dashboard.v2

import com.eltatra.android.storage.room.VisitPhoto

interface OnSelectedImageChanged {
    fun onImageChanged(selectedPhotos: List<VisitPhoto>)
}
