/*
 * Chat message in a conversation, with its sender URL and sent time exposed for message handling.
 */
package com.eltatra.api.models;

import com.eltatra.api.dates.LongDate;
import com.eltatra.api.models.conversation.Event;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Message implements MessageBase, MessageBase.HasSender, Serializable {
    public LongDate sent;
    public String sender;
    public String recipient;
    public String conversation;
    public String content;
    public boolean read;
    public int id;
    public String url;
    public ArrayList<ImageInfo> images;

    @Override
    public LongDate getSentDate() {
        return sent;
    }
    @Override
    public String getSenderUrl() {
        return sender;
    }

    /**
     * Same message, extended with its list of conversation events.
     */
    public static class WithEvents extends Message {
        public List<Event> events;
    }
}
