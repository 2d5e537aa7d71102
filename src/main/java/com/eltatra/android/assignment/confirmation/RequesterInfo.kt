package com.eltatra.android.assignment.confirmation

import androidx.annotation.IdRes

/**
 * name becomes body and imageInfoUrl becomes imageUrl; neighborhood stays here and header is left
 * unset.
 */
class RequesterInfo(
    @IdRes val imageViewId: Int? = null,
    val name: String,
    val neighborhood: String? = null,
    val imageInfoUrl: String? = null
) : AssignmentUiElement.Item(
    viewId = imageViewId,
    body = name,
    imageUrl = imageInfoUrl
)
