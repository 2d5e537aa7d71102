@file:JvmName("RequestEditorActivityKt")

package com.eltatra.android.requesteditor

/**
 * Extra keys shared by writer and reader; both sides must use identical strings.
 */
const val EXTRA_REQUESTER = "requester_url"
const val EXTRA_PROVIDER = "provider_url"
const val EXTRA_SERVICE = "service"
const val EXTRA_STAY_DATA_MODEL = "stay_data_model"
