package com.eltatra.api.models.messaging

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable
import com.eltatra.api.Utils
import com.eltatra.api.dates.LongDate
import com.eltatra.api.db.JsonType
import com.eltatra.api.db.RoverDateType
import com.eltatra.api.models.ModelBase
import java.util.ArrayList

/**
 * ORMLite needs the no-argument primary constructor to rebuild rows.
 */
@DatabaseTable
/** A message waiting to be sent, stored in a local database table. */
class PendingMessageV2() : ModelBase() {

    /** If true, this message is held back when the queue is processed. */
    @DatabaseField
    var deferred = false

    /** Raw content of the message. */
    @DatabaseField
    var content: String? = null

    /**
     * ORMLite stores the enum by its name by default, so renaming a constant breaks existing rows.
     */
    @DatabaseField
    var debugAction: DebugAction? = null

    @DatabaseField(persisterClass = JsonType::class)
    var events: List<MessageEvent<*>>? = null

    @DatabaseField(persisterClass = JsonType::class)
    var images: List<String> = ArrayList()

    /** Whether this is potentially a public message. */
    @DatabaseField
    var isPublic: Boolean? = null

    /**
     * This is generated once per new instance, and only this class may reassign it.
     */
    @DatabaseField
    var uUID: String? = Utils.getUUID()
        protected set

    @DatabaseField
    var video: String? = null

    /** Whether currently being transcoded */
    @DatabaseField
    var transcoding = false

    /** Number of send attempts. */
    @DatabaseField
    var tries = 0

    /**
     * A new message gets the current time. A loaded row keeps its stored value.
     */
    @DatabaseField(persisterClass = RoverDateType::class)
    var created: LongDate? = LongDate.now()

    /**
     * The caller's list is kept as passed, not copied.
     */
    constructor(content: String?, pub: Boolean, images: List<String>) : this() {
        this.content = content
        isPublic = pub
        this.images = images
    }

    /**
     * A video-only message has no content and an empty image list.
     */
    constructor(video: String?) : this() {
        this.video = video
    }

    constructor(debugAction: DebugAction?) : this() {
        this.debugAction = debugAction
    }

    enum class DebugAction {
        SUCCESS, FAIL
    }
}
