/*
 * Holds a single configuration value in three layers (default, API, debug override) plus the flags
 * that mark it new to the user. getActiveValue resolves the layers in the order override, API
 * value, default. The factory picks a fixed value type from the first value seen, and
 * Config.updateOverriddenValue checks later values against that type.
 */
package com.eltatra.android.config;

import androidx.annotation.Nullable;

import com.google.common.base.Objects;
import com.google.common.base.Preconditions;
import com.eltatra.android.ui.models.CountryConfig;
import com.eltatra.api.models.AssignmentConfig;
import com.eltatra.api.models.CountryConfiguration;
import com.eltatra.api.models.Experiment;
import com.eltatra.api.models.menu.MenuSections;

import java.util.Map;

/**
 * @param <T> underlying type of the ConfigItem
 * For simplicity, we are making all values of a given ConfigItem a fixed type.  Setting them will all
 * require the appropriate types-and if the types are not as expected, a ClassCastException is thrown.  This makes
 * for less error checking on future uses of the items, at the cost of more type checking on insertion.
 */
public class ConfigItem<T> {

    public static final String ASSIGNMENT_SUPPORT_PHONE_NUMBER = "on_demand_phone_number";

    /**
     * Serialized under the name "clazz", which ConfigItemJsonDeserializer reads back by that exact
     * name to choose the concrete type.
     */
    protected final Class clazz;

    protected T defaultValue;

    protected T apiValue;

    protected T overriddenValue;

    protected final String key;

    /**
     * Set by code outside this class and cleared by Config.resetNewFlagForUser.
     * Config.isNewFlagForUser reads them.
     */
    public boolean newFromUpgrade = false;
    public boolean newFromApiChange = false;

    public long newFromUpgradeTimestamp;

    public long newFromApiChangeTimestamp;

    /**
     * clazz must be non-null. The default value may be null.
     */
    protected ConfigItem(String key, Class<T> clazz, T defaultValue) {
        Preconditions.checkNotNull(clazz);
        this.clazz = clazz;
        this.defaultValue = defaultValue;
        this.key = key;
    }

    @Nullable
    protected static ConfigItem create(String key, Object value) {
        // Check order matters. A Long gets Long.class before the broader Number check, so an
        // Integer is typed Number. Values of unlisted types, such as a List, return null.
        if (value instanceof Boolean) {
            return new ConfigItem<>(key, Boolean.class, (Boolean) value);
        }
        if (value instanceof Long) {
            return new ConfigItem<Long>(key, Long.class, (Long) value);
        }
        if (value instanceof Number) {
            return new ConfigItem<>(key, Number.class, (Number) value);
        }
        if (value instanceof CharSequence) {
            return new ConfigItem<CharSequence>(key, CharSequence.class, (CharSequence) value);
        }
        if (value instanceof Map) {
            return new ConfigItem<>(key, Map.class, (Map) value);
        }
        if (value instanceof Experiment) {
            return new ConfigItem<>(key, Experiment.class, (Experiment) value);
        }
        if (value instanceof AssignmentConfig) {
            return new ConfigItem<>(key, AssignmentConfig.class, (AssignmentConfig) value);
        }
        if (value instanceof ConfigOptionList) {
            return new ConfigItem<ConfigOptionList>(key, ConfigOptionList.class, (ConfigOptionList) value);
        }
        if (value instanceof MenuSections) {
            return new ConfigItem<>(key, MenuSections.class, (MenuSections) value);
        }
        if (value instanceof CountryConfig) {
            return new ConfigItem<>(key, CountryConfig.class, (CountryConfig) value);
        }
        if (value instanceof CountryConfiguration) {
            return new ConfigItem<>(key, CountryConfiguration.class, (CountryConfiguration) value);
        }
        // we don't know how to create this Config Value
        return null;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        // Items of different runtime classes are never equal, even with matching fields. The
        // new-user flags and timestamps take no part in equality.
        if (o == null || getClass() != o.getClass()) return false;
        final ConfigItem that = (ConfigItem) o;
        return Objects.equal(clazz, that.clazz) &&
                Objects.equal(key, that.key) &&
                Objects.equal(apiValue, that.apiValue) &&
                Objects.equal(defaultValue, that.defaultValue) &&
                Objects.equal(overriddenValue, that.overriddenValue);
    }

    /**
     * Example: with default false, API value true and no override, the result is true. Setting an
     * override of false then makes the result false.
     */
    public T getActiveValue() {
        if (overriddenValue != null) {
            return overriddenValue;
        }

        if (apiValue != null) {
            return apiValue;
        }

        return defaultValue;
    }

    public String getKey() {
        return key;
    }

    public Class getType() {
        return clazz;
    }

    /**
     * Only experiment items can report a debug override, and only through the default experiment's
     * override group.
     */
    public boolean hasActiveDebugOverride() {
        if (defaultValue instanceof Experiment) {
            return ((Experiment) defaultValue).getDebugOverrideGroup() != null;
        }
        return false;
    }

    public boolean hasApiValue() {
        return apiValue != null;
    }

    @Override
    public int hashCode() {
        // Leaves out key, which stays consistent with equals, because items that are equal have
        // equal values in every hashed field.
        return Objects.hashCode(clazz, apiValue, defaultValue, overriddenValue);
    }
}
