/*
 * A paged inbox listing plus per-inbox counts, where each item's content kind is named by its
 * content type. ContentType ties each API name to the Java class that the content is parsed into.
 * JsonAdapter reads the type first, then parses the content as that class, and writes both fields
 * back out when serializing.
 */
package com.eltatra.api.responses;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonSyntaxException;
import com.eltatra.api.db.SmartEnum;
import com.eltatra.api.models.Conversation;
import com.eltatra.api.models.Inbox;
import com.eltatra.api.models.InboxCount;
import com.eltatra.api.models.InboxItem;
import com.eltatra.api.models.Inquiry;

import java.lang.reflect.Type;
import java.util.Map;

public class InboxResponse extends PagedResponse<InboxResponse.Item> {

  public Map<Inbox, InboxCount> inboxes;

  static public class ContentType extends SmartEnum {
    public static final ContentType CONVERSATION = new ContentType("conversation", Conversation.class);
    @Deprecated
    public static final ContentType INQUIRY = new ContentType("inquiry", Inquiry.class);
    public static final ContentType ASSIGNMENT_UNIT = new ContentType("assignment_unit", Inquiry.class);

    /**
     * A type built from its name alone parses content as a generic Map.
     */
    protected ContentType(String apiName) {
      super(apiName);
      javaType = Map.class;
    }

    public final Class<?> javaType;
    public ContentType(String apiName, Class<?> javaType) {
      super(apiName);
      this.javaType = javaType;
    }
  };

  static public class Item {
    public InboxItem content;
    public ContentType content_type;
  }

  static public class JsonAdapter implements JsonSerializer<Item>, JsonDeserializer<Item> {
    @Override
    public Item deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context)
        throws JsonParseException {
      // A JSON null item becomes a null Item, which matches how serialize handles null.
      if (json.isJsonNull()) {
        return null;
      }
      final JsonObject jsonObject = json.getAsJsonObject();

      final Item item = new Item();
      // When content_type is missing or JSON null, the item is returned with both fields null and
      // content is never read.
      if (jsonObject.has("content_type") && !jsonObject.get("content_type").isJsonNull()) {
        item.content_type = context.deserialize(jsonObject.get("content_type"), ContentType.class);
        // Both ASSIGNMENT_UNIT and the deprecated INQUIRY map to Inquiry, so either name yields an
        // Inquiry. A parse failure is rethrown with a message naming the target class and the raw
        // content.
        try {
          item.content = context.deserialize(jsonObject.get("content"), item.content_type.javaType);
        } catch (JsonSyntaxException e) {
          throw new JsonSyntaxException("Cannot parse " + item.content_type.javaType + " from " + jsonObject.get("content"), e);
        }
      }
      return item;
    }

    @Override
    public JsonElement serialize(final Item src, final Type typeOfSrc, final JsonSerializationContext context) {
      if (src == null) {
        return JsonNull.INSTANCE;
      }
      final JsonObject jsonObject = new JsonObject();
      jsonObject.add("content_type", context.serialize(src.content_type));
      jsonObject.add("content", context.serialize(src.content));
      return jsonObject;
    }
  }
}
