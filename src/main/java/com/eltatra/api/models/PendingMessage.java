package com.eltatra.api.models;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.eltatra.api.Utils;
import com.eltatra.api.dates.LongDate;
import com.eltatra.api.db.JsonType;
import com.eltatra.api.db.RoverDateType;
import com.eltatra.api.models.conversation.Event;

import java.util.ArrayList;
import java.util.List;

/**
 * This class primarily exists to tie a message submission obj with a uuid to
 * a conversation through which to match a message submission with a returned
 * message for the purpose of removing it from the pending queue
 */
@DatabaseTable
public class PendingMessage extends ModelBase {

    /**
     * Persisted as a table so that queued messages can be stored and matched later by uuid.
     */
    @DatabaseField
    public boolean transcoding;

    @DatabaseField
    public boolean deferred;

    /** For the purposes of debugging the pending message flow */
    public enum DebugAction {
        SUCCESS, FAIL
    }

    @DatabaseField
    protected String uuid;

    @DatabaseField
    public DebugAction debugAction;

    @DatabaseField(foreign = true, foreignAutoRefresh = true)
    public Conversation conversation;

    @DatabaseField
    public String content;

    @DatabaseField(persisterClass = RoverDateType.class)
    public LongDate created;

    @DatabaseField
    public int tries;

    @DatabaseField(persisterClass = JsonType.class)
    public List<String> images = new ArrayList<String>();

    @DatabaseField
    public String video;

    @DatabaseField
    public Boolean isPublic;

    public String getUUID() {
        return uuid;
    }

    @DatabaseField(persisterClass = JsonType.class)
    public List<Event> events;

    /**
     * Leaves uuid, conversation and created unset; ORMLite fills them from the row.
     */
    public PendingMessage() {
        // No-arg constructor required by ORMLite.
    }

    /**
     * The given list replaces the default empty list, so a null here leaves images null.
     */
    public PendingMessage(Conversation conversation, String content, boolean is_public, List<String>images) {
        this(conversation);
        this.content = content;
        this.isPublic = is_public;
        this.images = images;
    }

    public PendingMessage(Conversation conversation, String video) {
        this(conversation);
        this.video = video;
    }

    public PendingMessage(Conversation conversation, DebugAction debugAction) {
        this(conversation);
        this.debugAction = debugAction;
    }

    /**
     * Every public constructor except the no-arg one goes through here. Each gets a fresh uuid and
     * the current time, which is what lets a returned message be matched back to this one.
     */
    private PendingMessage(Conversation conversation) {
        this.uuid = Utils.getUUID();
        this.conversation = conversation;
        this.created = LongDate.now();
    }
}
