/*
 * Mutable video message model whose fields all start null and are set after construction; sent and
 * uploadedBy back the MessageBase and HasSender getters.
 */
package com.eltatra.api.models

import com.eltatra.api.dates.LongDate
import com.eltatra.api.models.messaging.MessageEvent

open class MessageVideoInfo : ModelBase(), MessageBase, MessageBase.HasSender {

    var profiles: Map<String, VideoProfile>? = null

    var uploadedBy: String? = null

    var progress: String? = null

    var sent: LongDate? = null

    var added: LongDate? = null

    var contentObjectUrl: String? = null

    var thumbnailUrl: String? = null

    var status: VideoStatus? = null

    /**
     * Set sent and uploadedBy before calling these getters, because !! throws on null.
     */
    override fun getSentDate(): LongDate = sent!!
    override fun getSenderUrl() = uploadedBy!!

    class WithEvents : VideoInfo() {
        // Optional field to attach events to the object.
        var events: List<MessageEvent<*>>? = null
    }
}
