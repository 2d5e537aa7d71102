package com.eltatra.android.config;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.google.common.base.Objects;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.eltatra.android.R;
import com.eltatra.api.LogManager;
import com.eltatra.api.models.Configuration;
import com.eltatra.api.responses.CountryConfigurationResponse;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Persists config items in storage and keeps them cached in memory.
 */
public class ConfigStorage {
    private static final String TAG = ConfigStorage.class.getSimpleName();

    private final StorageWrapper storage;

    protected final Map<String, ConfigItem> cache = new HashMap<>();
    protected final Gson gson;

    @Inject
    public ConfigStorage(StorageWrapper storage) {
        this.storage = storage;
        // Gson must exist before setCacheFromStorage runs, because stored items are deserialised
        // with the ConfigItem and Class adapters registered here.
        gson = new GsonBuilder()
                .registerTypeAdapter(ConfigItem.class, new ConfigItemJsonDeserializer())
                .registerTypeAdapter(Class.class, new ClassTypeAdapter())
                .create();
        // The cache is filled eagerly from storage. Lookups never read storage after construction.
        setCacheFromStorage();
    }


    /* PUBLIC */

    /**
     * Persist the current state to storage
     */
    public void commit(){
        storage.commit();
    }

    /**
     * Sets the default value of a config item. If no item exists for the key, or the default's type
     * does not match the stored item, a new item is created and stored.
     * @param key Config key
     * @param defaultValue Value to use as default
     * @param firstRun if false, a newly created item is marked as new from upgrade
     */
    public void createOrUpdateItemDefault(String key, Object defaultValue, boolean firstRun) {
        ConfigItem configItem = getConfigItem(key);
        // An existing item is kept when the default is null or type-compatible, so its API value
        // and debug override survive. Only the default changes, and only in memory, until the item
        // is next stored.
        if (configItem != null && (defaultValue == null || configItem.clazz.isAssignableFrom(defaultValue.getClass()))) {
            configItem.defaultValue = defaultValue;
        } else {
            // A type mismatch or a missing item replaces the entry, dropping any previous API
            // value or override. If create returns null, nothing is cached or stored.
            configItem = ConfigItem.create(key, defaultValue);
            if (configItem != null) {
                if (!firstRun) {
                    // This is only set when the item is added after the first run, for example a
                    // new key introduced by an upgrade.
                    configItem.newFromUpgrade = true;
                    configItem.newFromUpgradeTimestamp = System.currentTimeMillis();
                }
                cache.put(key, configItem);
                storeConfigItem(configItem, true);
            }
        }
    }

    /**
     * @return a list of all {@link ConfigItem}s in ConfigurationStorage
     */
    List<ConfigItem> getAllConfigItems() {
        // Returns a copy so callers cannot change the cache. The order follows the HashMap and is
        // unspecified.
        return new ArrayList<>(cache.values());
    }

    /**
     * For internal library use. Looks up the {@link ConfigItem} at the key, and returns it if it exists.
     * To find a value, use {@link ConfigStorage#getValue(String)}
     *
     * @param key A valid, non-null key
     * @return {@link ConfigItem} if exists
     */
    @Nullable
    <T> ConfigItem<T> getConfigItem(String key) {
        // The cast is unchecked. Asking for the wrong T only fails later, where the value is used.
        if(cache.containsKey(key)) {
            //noinspection unchecked
            return (ConfigItem<T>) cache.get(key);
        } else {
            return null;
        }
    }


    /**
     * Returns a Configuration object with default values
     * as expected from the REST API
     */
    public Configuration getConfigurationEndpointDefaults() {
        // The raw asset is read and parsed on every call. Nothing here caches it.
        String stringData = storage.
                readJsonFromRawAsset(R.raw.default_config);
        return gson.fromJson(stringData, Configuration.class);
    }


    /** Returns a CountryConfigurationResponse object with default values as expected from the REST API
     */
    public CountryConfigurationResponse getCountryConfigurationEndpointDefaults() {
        String stringData = storage.
                readJsonFromRawAsset(R.raw.default_country_configuration);
        return gson.fromJson(stringData, CountryConfigurationResponse.class);
    }


    /**
     * Returns the active value of the config item at the key.
     * Returns null if no item exists for the key.
     *
     * @param key A valid, non-null key
     * @param <T>   The type of the value to get.
     * @return The active value
     */
    public <T> T getValue(String key) {
        ConfigItem<T> configItem = getConfigItem(key);
        // Returns null both for an unknown key and for an item whose active value is null.
        return configItem != null ? (T) configItem.getActiveValue() : null;
    }


    public boolean isEmpty() {
        // Checks the preference file, not the cache, so items held only in memory do not count.
        return storage.getAll().isEmpty();
    }

    /**
     * Clears the debug override, the API value and the "new" flags of every item, but
     * preserves the default.
     */
    public void reset() {
        // Each item is written without a commit, then a single commit persists the whole batch.
        for (String key : cache.keySet()) {
            ConfigItem configItem = getConfigItem(key);
            if(configItem != null) {
                configItem.overriddenValue = null;
                configItem.apiValue = null;
                configItem.newFromUpgrade = false;
                configItem.newFromApiChange = false;
            }
            storeConfigItem(configItem, false);
        }
        commit();
    }

    @VisibleForTesting
    protected void setCacheFromStorage() {
         Map<String, ?> allPreferences = storage.getAll();
         for(String key : allPreferences.keySet()) {
             Object valObject = allPreferences.get(key);
             // Non-string preference entries are skipped. The cache key is the preference key, not
             // the item's own key field.
             if (valObject instanceof String) {
                 String val = (String) valObject;
                 //noinspection unchecked
                 ConfigItem configItem = gson.fromJson(val, ConfigItem.class);
                 cache.put(key, configItem);
             }
         }
    }

    private <T> void storeConfigItem(@Nullable ConfigItem<T> configItem, boolean commit) {
        // A null item is a no-op, which lets reset and the write options pass lookups through
        // unchecked.
        if(configItem == null) {
            return;
        }
        Type type = new TypeToken<ConfigItem<T>>(){}.getType();
        String jsonType = gson.toJson(configItem, type);
        // Stored under configItem.key, which setCacheFromStorage later reuses as the cache key.
        storage.storeString(configItem.key, jsonType);
        if (commit) { commit(); }
    }


    public <T> void updateApiValue(String key, T value, WriteOption writeOption) {
        // Only keys already in the cache, from a default or from storage, accept API values.
        // Anything else is logged and dropped.
        if (!cache.containsKey(key)) {
            LogManager.d(TAG, "ignoring unknown api value: " + key);
            return;
        }

        // The value's runtime class is checked against the item's declared class in the overload
        // below.
        ConfigItem configItem = updateApiValue(key, value, value.getClass());
        storeConfigItemIfNeeded(configItem, writeOption);
    }


    @VisibleForTesting
    protected void writeAll() {
        // Rewrites every cached item and then commits once.
        for(String key : cache.keySet()) {
            storeConfigItem(cache.get(key), false);
        }
        commit();
    }


    <T> void updateConfigItem(String key, ConfigItem<T> configItem, WriteOption writeOption) {
        // The cache is replaced regardless of writeOption, so NO_WRITE leaves memory and storage
        // out of sync until the next write.
        cache.put(key, configItem);
        storeConfigItemIfNeeded(configItem, writeOption);
    }

    enum WriteOption {
        NO_WRITE,       // Should not persist the change
        WRITE_ONLY,     // Persist the change, don't commit
        WRITE_AND_COMMIT// Persist the change and commit
    }


    private <T> ConfigItem<T> updateApiValue(String key, Object value, Class<T> type) {
        ConfigItem configItem;

        configItem = getConfigItem(key);
        // Rejects values whose class the item cannot hold. For example, an Integer sent to a
        // Boolean item throws.
        if (!configItem.clazz.isAssignableFrom(type)) {
            throw new ClassCastException("key: " + key);
        }
        configItem.hasActiveDebugOverride();
        Object oldValue = configItem.apiValue;
        configItem.apiValue = value;

        // Do not notify the api value changed if you are setting a new value, only if the value actually changed. The
        // feature will still take on the new value above.
        if (oldValue != null && !Objects.equal(oldValue, value)) {
            // Only reached when an earlier API value existed, so the first value received never
            // raises the flag.
            configItem.newFromApiChange = true;
            configItem.newFromApiChangeTimestamp = System.currentTimeMillis();
        }
        return configItem;
    }


    private <T> void storeConfigItemIfNeeded(@Nullable ConfigItem<T> configItem, WriteOption writeOption) {
        if (writeOption == WriteOption.NO_WRITE) {
            return;
        }
        // WRITE_ONLY writes without committing. WRITE_AND_COMMIT also commits.
        storeConfigItem(configItem, writeOption != WriteOption.WRITE_ONLY);
    }

}
