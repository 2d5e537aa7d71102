/*
 * Converts DateBase values to and from JSON strings for Gson, both as a streaming TypeAdapter and
 * as a tree serializer/deserializer that share the static helpers. Output is always the date's
 * toString. Input picks a parser by length and target type, and any 24-character string is read by
 * the fixed millisecond UTC pattern into a LongDate.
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

import java.io.IOException;
import java.lang.reflect.Type;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class JsonDateDeserializer extends TypeAdapter implements JsonDeserializer, JsonSerializer {
    private static DateTimeFormatter buggyFormat = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss'.'SSS'Z'").withZoneUTC();

    static Object deserialize(String value) {
        // With no target type, a string longer than 10 characters becomes a LongDate, and a
        // shorter one, such as a 10-character yyyy-MM-dd, becomes a ShortDate.
        return deserialize(value != null && value.length() > 10 ? LongDate.class : ShortDate.class, value);
    }

    public static Object serialize(Object date) {
        if (date == null) {
            return null;
        } else if (date instanceof DateBase) {
            return date.toString();
        } else {
            // Non-date values raise an Error rather than an exception.
            throw new Error("Unexpected " + date.getClass().getName());
        }
    }

    @Override
    public Object read(JsonReader in) throws IOException {
        // A JSON null must be consumed so the reader advances past it.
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

    public static Object deserialize(Type type, String value) {
        if (value != null) {
            // Checked before the type, so a 24-character value yields a LongDate even when
            // ShortDate was requested; any other type gives null.
            if (value.length() == 24) {
                return new LongDate(buggyFormat.parseMillis(value));
            } else if (LongDate.class.equals(type)) {
                return LongDate.fromString(value);
            } else if (ShortDate.class.equals(type)) {
                return ShortDate.fromString(value);
            }
        }
        return null;
    }

    @Override
    public JsonElement serialize(Object date, Type typeOfSrc, JsonSerializationContext context) {
        return context.serialize(serialize(date));
    }

    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        return deserialize(typeOfT, json.getAsString());
    }
}
