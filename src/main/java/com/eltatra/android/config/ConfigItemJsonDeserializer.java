/*
 * Rebuilds stored ConfigItems from JSON by reading their recorded "clazz" name and deserializing
 * with a fully parameterized type. Without that type, Gson would fill the generic value fields
 * with plain maps and doubles. Known value classes map to fixed TypeTokens, and any other name
 * falls back to the raw ConfigItem type.
 */
package com.eltatra.android.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.eltatra.android.ui.models.CountryConfig;
import com.eltatra.api.models.AssignmentConfig;
import com.eltatra.api.models.Experiment;
import com.eltatra.api.models.menu.MenuSections;

import java.lang.reflect.Type;

/**
 * Used to instantiate the correct class when deserializing ConfigStorage instances
 */
class ConfigItemJsonDeserializer implements JsonDeserializer<ConfigItem> {

    /**
     * A separate Gson without this deserializer registered, so the fromJson call below does not
     * recurse back into deserialize. Its Class adapter handles the clazz field.
     */
    private final Gson defaultGson = new GsonBuilder().registerTypeAdapter(Class.class, new ClassTypeAdapter()).create();

    private final TypeToken<ConfigItem<Experiment>> experimentTT = new TypeToken<ConfigItem<Experiment>>() {
    };
    private final TypeToken<ConfigItem<AssignmentConfig>> assignmentConfigTT = new TypeToken<ConfigItem<AssignmentConfig>>() {
    };
    /**
     * A dedicated token keeps stored Long values, such as the last-update time, from coming back
     * as Double, so getLastRemoteUpdateTime's instanceof Long test still passes.
     */
    private final TypeToken<ConfigItem<Long>> longConfigTT = new TypeToken<ConfigItem<Long>>() {
    };
    private final TypeToken<ConfigItem<MenuSections>> menuTT = new TypeToken<ConfigItem<MenuSections>>() {
    };
    private final TypeToken<ConfigItem<CountryConfig>> countryConfigTT =
            new TypeToken<ConfigItem<CountryConfig>>() {
            };

    private Type getTypeFor(String clazzString) {
        if (Experiment.class.getCanonicalName().equals(clazzString))
            return experimentTT.getType();
        if (AssignmentConfig.class.getCanonicalName().equals(clazzString)) {
            return assignmentConfigTT.getType();
        }
        if (MenuSections.class.getCanonicalName().equals(clazzString)) {
            return menuTT.getType();
        }
        if (Long.class.getCanonicalName().equals(clazzString)) {
            return longConfigTT.getType();
        }
        if (CountryConfig.class.getCanonicalName().equals(clazzString)) {
            return countryConfigTT.getType();
        } else {
            // Any other name, including Boolean and CharSequence, uses raw ConfigItem, so the
            // value fields come back with Gson's default JSON types.
            return ConfigItem.class;
        }
    }

    @Override
    public ConfigItem deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        final JsonObject jsonObject = json.getAsJsonObject();
        // Every stored item must carry a string "clazz" member. Without it, get returns null and
        // getAsString throws.
        String clazzString = jsonObject.get("clazz").getAsString();
        return defaultGson.fromJson(json, getTypeFor(clazzString));
    }
}
