/*
 * Models a message whose sender and send time are exposed through the MessageBase.HasSender
 * getters, which return the plain fields. The nested subclass adds a list of message events.
 */
package com.eltatra.api.models.messaging

import com.eltatra.api.dates.LongDate
import com.eltatra.api.models.ImageInfo
import com.eltatra.api.models.MessageBase
import java.io.Serializable

open class MessageV2 : MessageBase, MessageBase.HasSender, Serializable {

    var content: String? = null

    var id: Int = 0

    var read: Boolean = false

    var recipient: String? = null

    var url: String? = null

    /**
     * Defaults to the moment of creation, so an unset value reads as now.
     */
    var sent: LongDate = LongDate.now()

    var sender: String = ""

    var images: List<ImageInfo>? = emptyList()

    override fun getSenderUrl(): String
        = sender

    override fun getSentDate(): LongDate
        = sent

    class WithMessageEvents : MessageV2() {
        var events: List<MessageEvent<*>>? = null
    }
}
