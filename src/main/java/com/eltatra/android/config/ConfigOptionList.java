package com.eltatra.android.config;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * ConfigOptionLists are generally used for setting up alternate configurations for API calls and display.
 *
 * As these are implementation dependent, they are not updated from the api, but they can be overridden.
 */
public class ConfigOptionList {

    /**
     * Use the api layer (default), or a single, or multiple market offering json asset
     */
    public static final ConfigOptionList MARKET_OFFERING = new ConfigOptionList("dbg_market_offering",
            "use api", "market_offering_single.json", "market_offering_multiple.json");

    public static final ConfigOptionList CONFIRMED_AVAIL_STATUS = new ConfigOptionList(
            "dbg_confirmed_avail_status", "use api",
            "use api - always show card", "fake data - show card", "fake data - up to date");



    private final String key;

    //the first option is the default
    public String deflt;

    public final String[] options;

    private ConfigOptionList(String key, String... options) {
        this.key = key;
        // At least one option is required. An empty list throws ArrayIndexOutOfBoundsException.
        this.deflt = options[0];
        this.options = options;
    }

    /**
     * Returns null when no constant has this key.
     */
    public static ConfigOptionList find(String key) {
        for (ConfigOptionList configItem : ConfigOptionList.values()) {
            if (configItem.getKey().equals(key)) {
                return configItem;
            }
        }
        return null;
    }

    public static List<ConfigOptionList> values() {
        // Reflection collects every static field of this type, so a new constant is picked up
        // without a registry. getDeclaredFields gives no guaranteed order.
        Field[] configOptionListFileds = ConfigOptionList.class.getDeclaredFields();

        List<ConfigOptionList> values = new ArrayList<>();
        for (Field field : configOptionListFileds) {
            try {
                boolean isStatic = Modifier.isStatic(field.getModifiers());
                boolean sameType = field.getType().isAssignableFrom(ConfigOptionList.class);
                if (isStatic && sameType) {
                    // The field is static, so no instance is passed.
                    ConfigOptionList asActualType = (ConfigOptionList) field.get(null);
                    values.add(asActualType);
                }
            } catch (IllegalAccessException iae) {
                //ignore
            }
        }
        return values;
    }

    public String getKey() {
        return key;
    }

    /**
     * Unknown or null values map to index 0, the default option.
     */
    public int indexOf(String value) {
        for (int x = 0; x < options.length; x++) {
            if (options[x].equals(value)) {
                return x;
            }
        }
        //default to using the actual api call.
        return 0;
    }
}
