/*
 * Pairs a cancellation reason's key with its display label, both non-null.
 */
package com.eltatra.api.models.conversation

import java.io.Serializable

data class CancellationReason(val key: String, val label: String) : Serializable {
}
