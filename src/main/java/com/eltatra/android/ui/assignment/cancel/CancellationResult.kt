/*
 * Cancellation outcome: code -1 on success, 3 on a server error, and a title only for some errors.
 */
package com.eltatra.android.ui.assignment.cancel

import java.io.Serializable

data class CancellationResult(val code: Int,
                              val title: String?,
                              val message: String):Serializable
