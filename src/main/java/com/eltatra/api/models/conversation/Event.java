package com.eltatra.api.models.conversation;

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
import com.eltatra.api.models.ModelBase;

import java.io.Serializable;
import java.lang.reflect.Type;

/**
 * Generic event.
 *
 * Holds JSON data in content_type dependent content.
 */
@DatabaseTable
public class Event<T extends Serializable> extends ModelBase implements MessageBase, MessageBase.HasSender {

    @DatabaseField
    public String conversation;

    @DatabaseField(persisterClass = SmartEnum.StoreType.class)
    public EventContentType content_type;

    @DatabaseField(persisterClass = RoverDateType.class)
    public LongDate added;

    @DatabaseField
    public boolean isMediaUploadLog = false;

    @DatabaseField
    @NonNull
    public String guid;

    // This is the raw content of this event.
    @DatabaseField(useGetSet = true)
    protected String contentJson;

    public T content;

    /**
     * Serializes content once and caches the result. Later changes to content are not reflected
     * here.
     */
    public String getContentJson() {
        if (contentJson != null) { return contentJson; }

        contentJson = Utils.getGson().toJson(content);

        return contentJson;
    }

    /**
     * Every new event, including each one the adapter deserializes, gets a fresh guid, since the
     * JSON carries none.
     */
    public Event() {
        guid = Utils.getUUID();
    }

    public static class JsonAdapter implements JsonSerializer<Event>, JsonDeserializer<Event> {
        @Override
        public Event deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            if (json.isJsonNull()) {
                return null;
            }
            JsonObject jobj = json.getAsJsonObject();

            Event e = new Event();

            // The "url" key must be present; only an explicit JSON null gives a null url.
            e.url = jobj.get("url").isJsonNull() ? null : jobj.get("url").getAsString();
            e.added = context.deserialize(jobj.get("added"), LongDate.class);
            e.content_type = context.deserialize(jobj.get("content_type"), EventContentType.class);

            JsonElement contentJELement = jobj.get("content");
            // Keeps the raw content text exactly as received, so getContentJson() returns it
            // without serializing again.
            e.contentJson = contentJELement.toString();
            try {
                // Any failure, including a missing content_type or one with no javaType, is
                // rethrown as JsonSyntaxException naming the type and the raw content.
                e.content = context.deserialize(contentJELement, e.content_type.javaType);
            } catch (Throwable ex) {
                String auxMessage = "Cannot parse "+(e.content_type == null ? "null" : e.content_type.valueString+" "+e.content_type.javaType)+" from "+ contentJELement;
                throw new JsonSyntaxException(auxMessage, ex);
            }

            return e;
        }

        /**
         * Writes only url, added, content_type and content. guid, conversation and
         * isMediaUploadLog are dropped, so a round trip gets a new guid.
         */
        @Override
        public JsonElement serialize(Event src, Type typeOfSrc, JsonSerializationContext context) {
            if (src == null) {
                return JsonNull.INSTANCE;
            }

            JsonObject jobj = new JsonObject();

            jobj.add("url", context.serialize(src.url));
            jobj.add("added", context.serialize(src.added));
            jobj.add("content_type", context.serialize(src.content_type));
            jobj.add("content", context.serialize(src.content));

            return jobj;
        }
    }

    public Event(String url, EventContentType content_type, LongDate added, T content) {
        this.url = url;
        this.content_type = content_type;
        this.added = added;
        this.content = content;
        guid = Utils.getUUID();
    }

    @Override
    public String getSenderUrl() {
        // Null when the content has no sender.
        return content instanceof HasSender ? ((HasSender)content).getSenderUrl() : null;
    }

    /**
     * Cached on first success. A failed conversion leaves it null, so the next call tries again.
     */
    private transient ShortDate addedShort;

    public ShortDate getSentDateShort() {
        if (addedShort == null && added != null) {
            try {
                addedShort = added.toShortDate();
            } catch(ArithmeticException ignored) {
                addedShort = null;
            }
        }
        return addedShort;
    }
    @Override
    public LongDate getSentDate() {
        return added;
    }

    /**
     * Checks if this event is an upload log event in which it's got an image information located at localurl
     * @param localUrl the magic local url
     * @return true if it is a log event with match all condition.
     */
    public boolean isLocalImageLog(@NonNull String localUrl) {
        // Calling equals on localUrl means a null url just gives false.
        return this.isMediaUploadLog && localUrl.equals(this.url)  && this.content_type == EventContentType.IMAGE;
    }

    /**
     * Checks if this event is an upload log event in which it's got a video information located at localurl
     * @param localUrl the magic local url
     * @return true if it is a log event with match all condition.
     */
    public boolean isLocalVideoLog(@NonNull String localUrl) {
        return this.isMediaUploadLog && localUrl.equals(this.url)  && this.content_type == EventContentType.VIDEO;
    }

    /**
     * System message check.
     */
    public boolean isSystemMessage() {
        // Meet-and-greet events also count as system messages.
        return isMeetAndGreet() ||
                content_type == EventContentType.SYSTEM ||
                content_type == EventContentType.REQUEST ||
                content_type == EventContentType.VISIT_CHECKIN ||
                content_type == EventContentType.VISIT_CHECKOUT;
    }

    // Meet and greet are both system messages and types messages, but are styled differently.
    public boolean isMeetAndGreet() {
        return  content_type == EventContentType.MEET_AND_GREET ||
                content_type == EventContentType.VIRTUAL_MEET_AND_GREET_PROPOSE ||
                content_type == EventContentType.VIRTUAL_REQUEST_SUMMARY ||
                content_type == EventContentType.VIRTUAL_PRE_MEET_AND_GREET_CALL ||
                content_type == EventContentType.VIRTUAL_START_VIDEO_CALL;
    }

    /**
     * Assigns the raw content json of the content object (Will trigger content deserialization which may crash)
     * @param jsonString the raw content string
     */
    public void setContentJson(String jsonString) {
        // Content is parsed before contentJson is stored, so a parse failure leaves the old raw
        // text. content_type must be set first.
        this.content = (T) Utils.getGson().fromJson(jsonString, content_type.javaType);
        this.contentJson = jsonString;
    }
}
