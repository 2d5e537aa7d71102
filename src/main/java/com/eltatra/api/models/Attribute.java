package com.eltatra.api.models;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A profile or service attribute (e.g. an accepted dog size): its key and value, the text shown
 * for it, its icon, and whether it applies.
 */
public class Attribute implements Model {
    public String key;
    public String value;
    public String text;
    public String icon;
    public boolean active = true;

    /** String resource the screen shows under the text (set by the screen, not the server). */
    public transient int weightStrId;

    /**
     * Reads a list of attributes written either as an array (of attribute objects, or of plain
     * strings, each its own key and text) or as an object mapping keys to values.
     */
    public static class JsonListAdapter implements JsonDeserializer<List<Attribute>>, JsonSerializer<List<Attribute>> {
        @Override
        public List<Attribute> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            List<Attribute> list = new ArrayList<>();
            if (json == null || json.isJsonNull()) {
                return list;
            }
            if (json.isJsonArray()) {
                for (JsonElement e : json.getAsJsonArray()) {
                    if (e.isJsonObject()) {
                        list.add(context.<Attribute>deserialize(e, Attribute.class));
                    } else if (e.isJsonPrimitive()) {
                        Attribute a = new Attribute();
                        a.key = a.value = a.text = e.getAsString();
                        list.add(a);
                    }
                }
            } else if (json.isJsonObject()) {
                for (Map.Entry<String, JsonElement> entry : json.getAsJsonObject().entrySet()) {
                    Attribute a = new Attribute();
                    a.key = entry.getKey();
                    JsonElement v = entry.getValue();
                    a.value = v.isJsonPrimitive() ? v.getAsString() : v.toString();
                    a.text = a.value;
                    list.add(a);
                }
            } else {
                throw new JsonParseException("attributes: array or object expected");
            }
            return list;
        }

        @Override
        public JsonElement serialize(List<Attribute> src, Type typeOfSrc, JsonSerializationContext context) {
            JsonArray array = new JsonArray();
            if (src != null) {
                for (Attribute a : src) {
                    array.add(context.serialize(a, Attribute.class));
                }
            }
            return array;
        }
    }
}
