/*
 * Request codes for activity results, each given by its enum entry.
 */
package com.eltatra.android

enum class ActivityRequestCodes {
    REQUEST_EDIT_PET,
    REQUEST_SELECT_IMAGE,
    REQUEST_IMAGE_CAPTURE,
    REQUEST_EDIT_PHOTOS,
    REQUEST_SELECT_VIDEO,
    REQUEST_VIDEO_CAPTURE,
    REQUEST_EDIT_VISIT_NOTE,
    REQUEST_CARE_INFO,
    REQUEST_ASSIGNMENT_SELECTED,
    REQUEST_SERVICE_SELECTION,
    REQUEST_SERVICE_SELECTED,
    REQUEST_CONVERSATION,
    REQUEST_CROP_IMAGE,
    REQUEST_REACTIVE_RESULT,
    REQUEST_REVIEWS_REFRESH,
    REQUEST_CANCEL_ASSET_SELECTION,
    REQUEST_LOCATION,
    REQUEST_GOOGLE_ACCURACY_LOCATION;

    /**
     * The code is the ordinal, so REQUEST_EDIT_PET is 0 and REQUEST_SELECT_IMAGE is 1; reordering
     * or inserting entries changes the codes.
     */
    fun code() = ordinal
}
