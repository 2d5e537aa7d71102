package com.eltatra.android.assignment.confirmation

import androidx.annotation.IdRes

/**
 * Open so subclasses can map their own fields onto viewId, text and imageUrl.
 */
open class Item(
    @IdRes val viewId: Int? = null,
    val header: String? = null,
    val text: String,
    val imageUrl: String? = null
) : AssignmentUiElement()
