/*
 * Order matters: MediaTypeSelectorDialog maps a picked row's position to this ordinal.
 */
package com.eltatra.android.ui.dashboard.v2.dialog

enum class MediaType {
    GALLERY,
    CAMERA,
    EDIT,
    NONE
}
