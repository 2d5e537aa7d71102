/*
 * A message-thread event whose typed content is kept alongside a cached JSON copy, so ORMLite can
 * store it as a string column and rebuild it later. The content_type field decides which Java
 * class the JSON is parsed into, both on database load through setContentJson and in the Gson
 * JsonAdapter. The adapter reads and writes only url, added, content_type and content, and on read
 * migrates the old MESSAGE content type to MESSAGE_V2.
 */
package com.eltatra.api.models.messaging;

import androidx.annotation.NonNull;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonSyntaxException;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.eltatra.api.Utils;
import com.eltatra.api.dates.LongDate;
import com.eltatra.api.dates.ShortDate;
import com.eltatra.api.db.RoverDateType;
import com.eltatra.api.db.SmartEnum;
import com.eltatra.api.models.MessageBase;
import com.eltatra.api.models.MessageVideoInfo;
import com.eltatra.api.models.ModelBase;
import com.eltatra.api.models.conversation.EventContentType;

import java.io.Serializable;
import java.lang.reflect.Type;

/** A single event within a message thread. */
@DatabaseTable
public class MessageEvent<T extends Serializable> extends ModelBase implements MessageBase, MessageBase.HasSender {
    /**
     * Not a database column; it is persisted only through contentJson, and its concrete class
     * follows content_type.javaType.
     */
    public T content;

    /** Set locally to {@code true} for events that log outgoing media (images or videos) being uploaded. */
    @DatabaseField public boolean isMediaUploadLog = false;

    /**
     * ORMLite reads and writes this through getContentJson and setContentJson, so loading a row
     * also rebuilds content.
     */
    @DatabaseField(useGetSet = true)
    protected String contentJson;

    @DatabaseField(persisterClass = SmartEnum.StoreType.class) public EventContentType content_type;

    /**
     * Filled from Utils.getUUID() by both constructors, including the one the JSON adapter uses,
     * because the adapter never reads a guid.
     */
    @NonNull @DatabaseField public String guid;

    @DatabaseField(persisterClass = RoverDateType.class) public LongDate added;

    public MessageEvent() {
        guid = Utils.getUUID();
    }

    /**
     * Lazily derived from added; Gson skips transient fields by default, so it is rebuilt on
     * demand.
     */
    private transient ShortDate addedShort;
    @DatabaseField public String personUrl;

    public String getContentJson() {
        // A cached string wins even if content was changed directly; only setContent clears the
        // cache.
        if (contentJson != null) {
            return contentJson;
        }
        contentJson = Utils.getGson().toJson(content);
        return contentJson;
    }

    @Override
    public String getSenderUrl() {
        return content instanceof HasSender ? ((HasSender) content).getSenderUrl() : null;
    }

    @Override
    public LongDate getSentDate() {
        return added;
    }

    public ShortDate getSentDateShort() {
        // If the conversion throws ArithmeticException the field stays null, so the next call
        // tries again and returns null again.
        if (addedShort == null && added != null ) {
            try {
                addedShort = added.toShortDate();
            } catch (ArithmeticException ignored) {
                // invalid timestamp: leave the short date unset
            }
        }
        return addedShort;
    }

    public boolean isLocalImageLog(@NonNull String url) {
        // Uses the url inherited from the base model; all three checks must pass, so a matching
        // image URL on an event not flagged as an upload log returns false.
        return isMediaUploadLog && url.equals(this.url) && content_type == EventContentType.IMAGE;
    }

    public boolean isLocalVideoLog(@NonNull String url) {
        return isMediaUploadLog && url.equals(this.url) && content_type == EventContentType.VIDEO_V2;
    }

    public void setContent(MessageVideoInfo messageVideoInfo) {
        this.content = (T) messageVideoInfo;
        // Clearing the cache makes the next getContentJson serialize the new video info.
        this.contentJson = null;
    }

    public void setContentJson(String contentJson) {
        // content_type must already be set, because its javaType picks the class; the raw string
        // is kept as the cache.
        content = (T) Utils.getGson().fromJson(contentJson, content_type.javaType);
        this.contentJson = contentJson;
    }

    public MessageEvent(String url, EventContentType content_type, LongDate added, T content) {
        this.url = url;
        this.content_type = content_type;
        this.added = added;
        this.content = content;
        this.guid = Utils.getUUID();
    }

    /** used to properly instantiate Messages in a heterogeneous List<MessageEvent> */
    public static class JsonAdapter implements JsonSerializer<MessageEvent>, JsonDeserializer<MessageEvent> {

        @Override
        public MessageEvent deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            if (json.isJsonNull()) return null;
            JsonObject jsonObject = json.getAsJsonObject();
            MessageEvent me = new MessageEvent();
            // A JSON null url is stored as a Java null rather than the string "null".
            me.url = jsonObject.get("url").isJsonNull() ? null : jsonObject.get("url").getAsString();
            me.added = context.deserialize(jsonObject.get("added"), LongDate.class);
            // Compares the raw string with MESSAGE's value string, so old events read as
            // MESSAGE_V2.
            if (jsonObject.get("content_type").getAsString().equals(EventContentType.MESSAGE.valueString)) {
                // migrate EventContentType.MESSAGE -> EventContentType.MESSAGE_V2
                me.content_type = EventContentType.MESSAGE_V2;
            } else {
                me.content_type = context.deserialize(jsonObject.get("content_type"), EventContentType.class);
            }
            JsonElement contentJsonElement = jsonObject.get("content");
            // Keeps the exact incoming JSON text as the cache, so getContentJson returns it
            // without serializing again.
            me.contentJson = contentJsonElement.toString();
            try {
                me.content = context.deserialize(contentJsonElement, me.content_type.javaType);
            } catch (Throwable t) {
                throw new JsonSyntaxException("Cannot parse " + me.content_type.valueString + " " +
                        me.content_type.javaType + " from " + contentJsonElement, t);
            }
            return me;
        }

        @Override
        public JsonElement serialize(MessageEvent src, Type typeOfSrc, JsonSerializationContext context) {
            if (src == null) return JsonNull.INSTANCE;
            JsonObject serialized = new JsonObject();
            // Only these four keys are written; guid, personUrl and isMediaUploadLog are not in
            // the output.
            serialized.add("url", context.serialize(src.url));
            serialized.add("added", context.serialize(src.added));
            serialized.add("content_type", context.serialize(src.content_type));
            serialized.add("content", context.serialize(src.content));
            return serialized;
        }
    }
}
