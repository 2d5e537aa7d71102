/*
 * Describes a block to display. Only the type is required. The list of blocks defaults to empty,
 * the other fields default to null, and scrollToBlock defaults to false.
 */
package com.eltatra.android.requesteditor

import com.eltatra.android.ui.stay.Block
import com.eltatra.api.models.ContactabilityBlockResponse

data class BlockInfo constructor(
        val type: BlockDisplayType,
        val blocks: List<Block> = listOf(),
        val apiBlock: ContactabilityBlockResponse.Block? = null,
        val recoveryAction: String? = null,
        val scrollToBlock: Boolean = false,
        val mobileCta: String? = null)
