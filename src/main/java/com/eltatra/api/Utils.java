/*
 * Holds shared JSON settings and helpers. Two Gson instances are built lazily, one writing nulls
 * and one skipping them. Both use the project's type adapters and an Expose-based exclusion rule,
 * and both are rebuilt with pretty printing whenever the DEBUG flag has changed since the last
 * build. The class also masks sensitive values in JSON text depending on the URL it came from,
 * compares CharSequences null-safely, derives a serial version number by hashing a class
 * hierarchy's field names and static values, and makes random UUID strings. The cached Gson fields
 * are plain statics with no locking.
 */
package com.eltatra.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.hash.Hasher;
import com.google.common.hash.Hashing;
import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.eltatra.api.dates.JsonDateDeserializer;
import com.eltatra.api.dates.JsonTimeDeserializer;
import com.eltatra.api.dates.LongDate;
import com.eltatra.api.dates.ShortDate;
import com.eltatra.api.dates.SimpleTime;
import com.eltatra.api.db.SmartEnum;
import com.eltatra.api.models.Price;
import com.eltatra.api.models.PriceObject;
import com.eltatra.api.models.conversation.Event;
import com.eltatra.api.models.messaging.MessageEvent;
import com.eltatra.api.models.payments.PaymentMethod;
import com.eltatra.api.models.payments.PaymentType;
import com.eltatra.api.responses.InboxResponse;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.Charset;
import java.util.UUID;
import java.util.regex.Pattern;

public final class Utils {

    public static final int SLOW_TIMEOUT_SECONDS = 90;
    public static final int STANDARD_TIMEOUT_SECONDS = 60;
    public static boolean VERBOSE = true;
    /**
     * Read by getGson and getGsonSkipNulls; changing it makes the next call to either one build a
     * new instance.
     */
    public static boolean DEBUG = false;

    private static Gson gson;
    /**
     * The DEBUG value the cached gson was built with, so that a change is detected;
     * lastDebugSkipNulls does the same for gsonSkipNulls.
     */
    private static boolean lastDebug;
    private static Gson gsonSkipNulls;
    private static boolean lastDebugSkipNulls;

    /**
     * $1 is the field name captured by the pattern, so "password" : "abc" becomes
     * "password":"******".
     */
    private static final String REPLACEMENT_STRING = "\"$1\":\"******\"";
    private static final String SENSITIVE_FIELDS = "access_token|api_key|auth_token|credit_card_number|cvv|password";
    private static final String[] SENSITIVE_PATH_COMPONENTS = new String[] { "/api_key", "/account", "/creditcard" };
    /**
     * Matches one of the exact quoted key names, up to five whitespace characters on each side of
     * the colon, and a non-empty quoted value made only of non-quote characters; numeric, null or
     * empty values are left as they are.
     */
    private static final Pattern censorValuePattern = Pattern.compile("\"(" + SENSITIVE_FIELDS + ")\"\\s{0,5}:\\s{0,5}\"[^\"]+\"");

    private Utils() {}
    private static Gson buildGson(boolean serializeNulls, boolean prettyPrint) {
        GsonBuilder gsonBuilder = new GsonBuilder()
                .addSerializationExclusionStrategy(new ExclusionStrategy() {
                    @Override
                    public boolean shouldSkipField(FieldAttributes f) {
                        final Expose annotation = f.getAnnotation(Expose.class);
                        return annotation != null && !annotation.serialize();
                    }

                    @Override
                    public boolean shouldSkipClass(Class<?> clazz) {
                        return false;
                    }
                })
                .addDeserializationExclusionStrategy(new ExclusionStrategy() {
                    @Override
                    public boolean shouldSkipField(FieldAttributes f) {
                        final Expose annotation = f.getAnnotation(Expose.class);
                        return annotation != null && !annotation.deserialize();
                    }

                    @Override
                    public boolean shouldSkipClass(Class<?> clazz) {
                        return false;
                    }
                })
                .registerTypeAdapterFactory(new SmartEnum.GsonTypeAdapterFactory())
                .registerTypeAdapter(LongDate.class, new JsonDateDeserializer())
                .registerTypeAdapter(ShortDate.class, new JsonDateDeserializer())
                .registerTypeAdapter(SimpleTime.class, new JsonTimeDeserializer())
                .registerTypeAdapter(PaymentMethod.class, new PaymentType.JsonAdapter())
                .registerTypeAdapter(Event.class, new Event.JsonAdapter())
                .registerTypeAdapter(MessageEvent.class, new MessageEvent.JsonAdapter())
                .registerTypeAdapter(InboxResponse.Item.class, new InboxResponse.JsonAdapter())
                .registerTypeAdapter(Price.class, new Price.JsonAdapter())
                .registerTypeAdapter(PriceObject.class, new PriceObject.JsonAdapter())
                .registerTypeAdapter(CharSequence.class, new TypeAdapter<CharSequence>() {
                    @Override
                    public void write(JsonWriter out, CharSequence value) throws IOException {
                        // Any CharSequence is written as its String form and read back as a
                        // String, and JSON null maps to null in both directions.
                        if(value == null) {
                            out.nullValue();
                        } else {
                            out.value(String.valueOf(value));
                        }
                    }

                    @Override
                    public CharSequence read(JsonReader in) throws IOException {
                        if (in.peek() == JsonToken.NULL) {
                            in.nextNull();
                            return null;
                        }

                        return in.nextString();
                    }
                });

        // Without serializeNulls, Gson leaves null fields out of the output.
        if(serializeNulls)
            gsonBuilder.serializeNulls();

        if(prettyPrint)
            gsonBuilder.setPrettyPrinting();

        return gsonBuilder.create();
    }

    /**
     * Reflection errors are ignored by default, so an unreadable field still adds its name.
     */
    public static long calcSerialVersionUID(final Class c) {
        return calcSerialVersionUID(c, true);
    }

    /**
     * Walks from c up through each superclass, stopping before Object. It feeds in each declared
     * field name except serialVersionUID and, for static fields only, the field's value, so the
     * result changes when fields are added, removed or renamed or a static value changes, but not
     * with instance state. An interface hashes no input, so every interface gets the same value.
     */
    public static long calcSerialVersionUID(final Class c, final boolean ignoreErrors) {
        final Hasher hasher = Hashing.murmur3_128().newHasher();
        if (!c.isInterface()) {
            Class curClass = c;
            while (curClass != Object.class) {
                final Field[] fields = curClass.getDeclaredFields();
                for (final Field f : fields) {
                    // Ignore the actual serialVersionUID
                    if (!"serialVersionUID".equals(f.getName())) {
                        hasher.putString(f.getName(), Charset.defaultCharset());
                        // Needed so that private static fields can be read through get(null).
                        if (!f.isAccessible())
                            f.setAccessible(true);
                        try {
                            final Class t = f.getType();
                            final boolean isPrimitive = t.isPrimitive();
                            // Only static field values contribute to the hash
                            if (Modifier.isStatic(f.getModifiers())) {
                                // Only int, long, float, double and boolean values are hashed;
                                // static byte, short and char fields add just their name.
                                if (isPrimitive) {
                                    if (t == int.class) {
                                        hasher.putInt(f.getInt(null));
                                    } else if (t == long.class) {
                                        hasher.putLong(f.getLong(null));
                                    } else if (t == float.class) {
                                        hasher.putFloat(f.getFloat(null));
                                    } else if (t == double.class) {
                                        hasher.putDouble(f.getDouble(null));
                                    } else if (t == boolean.class) {
                                        hasher.putBoolean(f.getBoolean(null));
                                    }
                                } else {
                                    // A non-null static of a type other than String or the listed
                                    // boxed numbers adds just its name; a null value of any
                                    // reference type adds the text "null".
                                    final Object val = f.get(null);
                                    if (val != null) {
                                        if (t == String.class) {
                                            hasher.putString((String) val, Charset.defaultCharset());
                                        } else if (t == Integer.class) {
                                            hasher.putInt((Integer) val);
                                        } else if (t == Long.class) {
                                            hasher.putLong((Long) val);
                                        } else if (t == Float.class) {
                                            hasher.putFloat((Float) val);
                                        } else if (t == Double.class) {
                                            hasher.putDouble((Double) val);
                                        } else if (t == Boolean.class) {
                                            hasher.putBoolean((Boolean) val);
                                        }
                                    } else {
                                        hasher.putString("null", Charset.defaultCharset());
                                    }
                                }
                            }
                        } catch (IllegalAccessException | IllegalArgumentException e) {
                            // With ignoreErrors false, any reflection failure aborts the whole
                            // hash as a RuntimeException.
                            if (!ignoreErrors)
                                throw new RuntimeException(e);
                        }
                    }
                }
                curClass = curClass.getSuperclass();
            }
        }
        // Keeps the first eight bytes of the 128-bit murmur3 hash.
        return hasher.hash().asLong();
    }

    /**
     * Takes a json response and Url that it was returned from, then censors relevant values if they are known to be sensitive
     * @param content The json to be filtered
     * @param url The url the json was returned from
     * @return The json with value of sensitive fields replaced with '******'
     */
    @Nullable
    public static String censorJsonByUrl(@Nullable String content, String url) {
        // Null or empty content is returned unchanged.
        if (content != null && !content.isEmpty()) {
            for (int i = 0; i < SENSITIVE_PATH_COMPONENTS.length; i++) {
                // A null URL always masks; otherwise masking happens only when the URL contains
                // one of the path parts, such as "/users/account/7". The break makes the
                // replacement run at most once.
                if (url == null || url.contains(SENSITIVE_PATH_COMPONENTS[i])) {
                    content = censorValuePattern.matcher(content).replaceAll(REPLACEMENT_STRING);
                    break;
                }
            }
        }
        return content;
    }

    /**
     * Like equals(Object), but also returns true if both are null
     * @param cs1 a CharSequence or {@code null}
     * @param cs2 another CharSequence or {@code null}
     * @see #equals(Object)
     * @return {@code true} if the CharSequences are both null or both equal
     */
    public static boolean equals(CharSequence cs1, CharSequence cs2) {
        // The same reference, including both null, counts as equal.
        if (cs1 == cs2) {
            return true;
        } else if (cs1 == null || cs2 == null) {
            return false;
        } else {
            final int length = cs1.length();
            //noinspection SimplifiableIfStatement
            if (length == cs2.length()) {
                // Two Strings use String.equals. Mixed types are compared char by char, so a
                // String and a StringBuilder with the same text count as equal, which
                // String.equals would reject.
                if (cs1 instanceof String && cs2 instanceof String) {
                    return cs1.equals(cs2);
                } else {
                    for (int i=0; i<length; i++) {
                        if (cs1.charAt(i) != cs2.charAt(i)) {
                            return false;
                        }
                    }

                    return true;
                }
            } else {
                return false;
            }
        }
    }

    @NonNull
    public static Gson getGson() {
        // The assignment inside the call both records the current DEBUG value and turns pretty
        // printing on or off to match it.
        if(gson == null || lastDebug != DEBUG) {
            gson = buildGson(/* serializeNulls: */ true, /* prettyPrint: */ lastDebug = DEBUG);
        }

        return gson;
    }

    public static Gson getGsonSkipNulls() {
        // Tracked separately from getGson, so each cache rebuilds on its own next call after DEBUG
        // changes.
        if(gsonSkipNulls == null || lastDebugSkipNulls != DEBUG) {
            gsonSkipNulls = buildGson(/* serializeNulls: */ false, /* prettyPrint: */ lastDebugSkipNulls = DEBUG);
        }

        return gsonSkipNulls;
    }

    public static String getUUID() {
        // A new random type 4 UUID in its 36-character hyphenated form on every call.
        return UUID.randomUUID().toString();
    }

    /**
     * Creates and discards anonymous Expose and SerializedName implementations; making instances
     * forces those annotation types to be loaded before they are first needed.
     */
    public static void preloadToPreventCertainCrashes() {
        // Preload annotations so their classes get loaded
        Expose e = new Expose() {
            @Override
            public Class<? extends Annotation> annotationType() {
                return null;
            }

            @Override
            public boolean deserialize() {
                return false;
            }

            @Override
            public boolean serialize() {
                return false;
            }
        };
        SerializedName sn = new SerializedName() {
            @Override
            public Class<? extends Annotation> annotationType() {
                return null;
            }

            @Override
            public String value() {
                return null;
            }

            @Override
            public String[] alternate() {
                return null;
            }
        };
    }
}
