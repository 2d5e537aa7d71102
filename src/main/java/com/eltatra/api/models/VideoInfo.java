/*
 * Uploaded video record with a thumbnail, a progress value, a status, video profiles keyed by
 * string, and the URL of the object it belongs to. As a MessageBase it reports sent as its date
 * and uploaded_by as its sender URL. WithEvents adds a list of conversation events.
 */
package com.eltatra.api.models;

import com.eltatra.api.dates.LongDate;
import com.eltatra.api.models.conversation.Event;

import java.util.List;
import java.util.Map;

public class VideoInfo extends ModelBase implements MessageBase, MessageBase.HasSender {
    public static class WithEvents extends VideoInfo {
        public List<Event> events;
    }


    public String thumbnail_url;
    public String progress;
    public VideoStatus status;
    public Map<String, VideoProfile> profiles;
    public String content_object_url;
    public String uploaded_by;
    public LongDate added;
    public LongDate sent;

    @Override
    public LongDate getSentDate() {
        return sent;
    }

    @Override
    public String getSenderUrl() {
        return uploaded_by;
    }
}
