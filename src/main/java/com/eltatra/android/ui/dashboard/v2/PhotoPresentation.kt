/*
 * One adapter row: a stored photo, its optional display URI and upload flag.
 */
package com.eltatra.android.ui.dashboard.v2

import com.eltatra.android.storage.room.VisitPhoto

data class PhotoPresentation (
    val photo: VisitPhoto,
    val displayUri: String?,
    val isUploading: Boolean
)
