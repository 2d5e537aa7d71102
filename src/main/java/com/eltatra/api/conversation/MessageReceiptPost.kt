/*
 * Request body of a message receipt, with snake_case property names and no renaming annotations.
 */
package com.eltatra.api.conversation

data class MessageReceiptPost(
        val type: String,
        val action: String,
        val not_displayed: String?,
        val content: String,
        val to_address: String?,
        val uuid: List<String>
)
