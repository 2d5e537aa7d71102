/*
 * Names the action types that SDVEvent.Action carries. The existing comments mark START as the
 * initial state and group the location entries at the end. The entries hold no data, so any
 * meaning comes from the code that emits and handles them.
 */
package com.eltatra.android.ui.dashboard.v2

enum class SDVAction() {
    // Initial State
    START,

    LOCAL_SDV,
    TRY_REMOTE_SDV,
    SKIP_REMOTE_SDV,
    REMOTE_SDV,
    SYNC_SDV,
    GET_TODAY_ITEMS,
    LOCAL_ITEMS,
    OPEN_CARD,
    UPLOAD_PHOTO,

    STOP,

    SEND,
    SENT_SDV,
    DELETE_SDV,
    DELETE_STALE,
    SEND_RETRY,
    START_LOCATION,
    STOP_LOCATION,
    SAVE_LOCATION,
    ADD_WALK,
    ADDED_WALK,
    TRY_CHECKOUT,
    TRY_SEND_S3,
    TRY_SEND_PHOTO,
    SENT_PHOTO,
    FINISH_LOCAL_SDV,
    OPEN_ACTIVE_SDV,
    VERIFY_PHOTOS,
    PHOTO_SYNCED,
    OPEN_GALLERY_SDV,
    OPEN_CAMERA_SVD,
    WORKER_STARTED,
    CLICK_START_DASHBOARD,
    CLICK_START_CONVERSATION,
    CLICK_RETRY_SEND,

    TODAY_ITEM,

    FILTER_CORRUPTED,

    // Location
    LOCATION_ENABLED,
    LOCATION_DISABLED,
    ASK_LOCATION_ENABLE,
    LOCATION_GRANTED,
    LOCATION_NOT_GRANTED,
    ASK_LOCATION_PERMISSION,
    LOCATION_SETTINGS_ENABLED,
    LOCATION_SETTINGS_NOT_ENABLED,
    ASK_LOCATION_SETTINGS
}
