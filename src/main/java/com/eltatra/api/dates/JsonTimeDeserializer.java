/*
 * Converts SimpleTime values to and from JSON strings for Gson, as a streaming TypeAdapter and as
 * a tree serializer/deserializer. Parsing picks one of three UTC formatters by the string's shape,
 * and any failure is reported through LogManager.Remote and returns null. Writing uses the value's
 * toString.
 */
package com.eltatra.api.dates;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.eltatra.api.LogManager;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Locale;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class JsonTimeDeserializer extends TypeAdapter implements JsonDeserializer, JsonSerializer {
    /**
     * The UTC zone keeps parsed millis as offsets from midnight with no local shift, and the
     * English locale fixes the AM/PM text.
     */
    public static final DateTimeFormatter FORMAT_SERVER = DateTimeFormat.forPattern("hh:mm aa").withZoneUTC().withLocale(Locale.ENGLISH);
    public static final DateTimeFormatter FORMAT_24 = DateTimeFormat.forPattern("HH:mm:ss").withZoneUTC();
    public static final DateTimeFormatter FORMAT_24_SHORT = DateTimeFormat.forPattern("HH:mm").withZoneUTC();

    public static SimpleTime deserialize(String value) {
        if (value != null) {
            try {
                // Shape check: "09:30" has length 5, uses HH:mm and gives 34,200,000 ms;
                // "09:30:15" has ':' at index 5 and uses HH:mm:ss; "09:30 PM" has a space there
                // and uses hh:mm aa.
                if (value.length() == 5)
                    return new SimpleTime(FORMAT_24_SHORT.parseMillis(value));
                else if (value.charAt(5) == ':')
                    return new SimpleTime(FORMAT_24.parseMillis(value));
                else
                    return new SimpleTime(FORMAT_SERVER.parseMillis(value));
            } catch (Exception e) {
                // Also reached when a string shorter than 6 characters, other than length 5, makes
                // charAt(5) throw.
                LogManager.Remote.send(JsonTimeDeserializer.class.getSimpleName(), e);
            }
        }
        return null;
    }

    public static Object serialize(Object date) {
        return date != null ? date.toString() : null;
    }

    @Override
    public Object read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }

        return deserialize(in.nextString());
    }

    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        out.value((String) serialize(value));
    }

    @Override
    public JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
        return context.serialize(serialize(src));
    }

    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // The requested type is ignored; the result is always a SimpleTime or null.
        return deserialize(json.getAsString());
    }
}
