/*
 * Immutable holder pairing a message string with three Int values, where image must be a drawable
 * resource.
 */
package com.eltatra.android.ui.home.inbox

import androidx.annotation.DrawableRes

class EmptyStateConfig(val loadingMessage: Int,
                       val message: String,
                       val title: Int,
                       @DrawableRes val image: Int)
