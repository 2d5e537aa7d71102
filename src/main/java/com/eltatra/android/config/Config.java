/*
 * Keeps the app's remotely configurable values (feature flags, experiments, assignment configs,
 * menu, country configurations, debug option lists) in a ConfigStorage and answers typed queries
 * against it. The constructor seeds every known key with a default, and the update*FromAPI methods
 * later write server values over them. Each read goes through ConfigItem.getActiveValue, so a
 * debug override set through ConfigOverride beats an API value, which beats the default. Methods
 * that change storage synchronize on the Config instance, and ConfigOverride locks the same
 * monitor, so API updates and override edits never interleave.
 */
package com.eltatra.android.config;

import android.content.Context;

import androidx.annotation.VisibleForTesting;

import com.google.common.base.Objects;
import com.eltatra.android.AndroidFWHelper;
import com.eltatra.android.api.ServiceTypeSlug;
import com.eltatra.android.ui.models.CountryConfig;
import com.eltatra.android.utils.inject.UseAppContext;
import com.eltatra.api.LogManager;
import com.eltatra.api.models.AssignmentConfig;
import com.eltatra.api.models.Configuration;
import com.eltatra.api.models.CountryConfiguration;
import com.eltatra.api.models.Experiment;
import com.eltatra.api.models.menu.MenuSections;
import com.eltatra.api.responses.CountryConfigurationResponse;
import com.eltatra.api.responses.PagedResponse;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Holds the state of things configurable via the remote API or by debug overrides.
 * ConfigStorage is dropped underneath, and is asked for configuration parameters based on {@link ConfigKey} keys.
 * This class creates default values from FeatureFlag, Experiment, ConfigKey, and ConfigOptionList object.
 * Overrides are used if set up in a ConfigItem.
 */
@Singleton
public class Config {

    private static final String TAG = "Config";

    private final Context context;

    /**
     * Shared with the inner ConfigOverride, which reads and writes the same items through this
     * reference.
     */
    protected final ConfigStorage configStorage;


    @Inject
    public Config(@UseAppContext Context context, ConfigStorage configStorage) {
        LogManager.d(TAG, "creating Config");
        this.context = context;
        this.configStorage = configStorage;
        // Runs during construction, so every key seeded below already has an item before any
        // getter or update method can be called.
        setConfigItemDefaultsFromStorage();
    }

    /**
     * A missing key reads as false. A stored item whose active value is not a Boolean throws
     * ClassCastException here.
     */
    private boolean getBoolean(final String configKey) {
        final ConfigItem configItem = configStorage.getConfigItem(configKey);
        if (configItem != null) {
            return (boolean) configItem.getActiveValue();
        }
        return false;
    }

    /**
     * A missing key reads as an empty string, never null, unless an item exists whose active value
     * is null.
     */
    private String getString(final String configKey) {
        final ConfigItem configItem = configStorage.getConfigItem(configKey);
        if (configItem != null) {
            return (String) configItem.getActiveValue();
        }

        return "";
    }

    /**
     * Seeds the key with a null default. getLastRemoteUpdateTime then returns 0, because null
     * fails its instanceof Long test.
     */
    private void resetLastRemoteUpdateTime() {
        configStorage.createOrUpdateItemDefault(ConfigKey.LAST_UPDATED_KEY.getKey(), null, false);
    }

    /**
     * Placeholder values for the two assignment keys and the menu, so getAssignmentConfig and
     * getMenu find an item before the matching update*FromAPI call has supplied a real value.
     */
    private void setAssignmentConfigNoOP(boolean forceCreate) {
        configStorage.createOrUpdateItemDefault(ConfigKey.ASSIGNMENT_CONFIG_KEY.getKey(),
                new AssignmentConfig.NoOp(), forceCreate);
        configStorage.createOrUpdateItemDefault(ConfigKey.ASSIGNMENT_DROP_IN_CONFIG_KEY.getKey(),
                new AssignmentConfig.NoOp(), forceCreate);
        configStorage.createOrUpdateItemDefault(ConfigKey.MENU_KEY.getKey(), new MenuSections(), forceCreate);
    }

    /**
     * Each ConfigOptionList default is its first option, for example "use api" for
     * MARKET_OFFERING.
     */
    private void setConfigOptionListItemsFromDefaults(final boolean forceLoad) {
        for (ConfigOptionList configItem : ConfigOptionList.values()) {
            configStorage.createOrUpdateItemDefault(configItem.getKey(), configItem.deflt, forceLoad);
        }
    }

    /**
     * Seeds one item per entry of the bundled configuration-endpoint defaults that storage
     * supplies.
     */
    private void setConfigurationItemsFromDefaults(final boolean forceCreate) {
        com.eltatra.api.models.Configuration configurationEndpointDefaults =
                configStorage.getConfigurationEndpointDefaults();

        for (String configItem : configurationEndpointDefaults.configuration.keySet()) {
            Object defaultValue = configurationEndpointDefaults.configuration.get(configItem);
            // A null default aborts seeding, and with it the constructor, with a RuntimeException
            // naming the key.
            if (defaultValue == null) {
                throw new RuntimeException("configure item " + configItem + " was null");

            } else {
                configStorage.createOrUpdateItemDefault(configItem, defaultValue, forceCreate);
            }
        }
    }

    /**
     * Stores the bundled country list wrapped in a CountryConfig, plus a DefaultConfiguration
     * placeholder for the active-country key.
     */
    private void setCountryConfigurationItemsFromDefaults(final boolean forceLoad) {
        PagedResponse<CountryConfiguration> countryConfigurationResponse = configStorage
                .getCountryConfigurationEndpointDefaults();

        configStorage.createOrUpdateItemDefault(ConfigKey.COUNTRY_CONFIGURATION_KEY.getKey(),
                new CountryConfig(countryConfigurationResponse.results), forceLoad);

        configStorage.createOrUpdateItemDefault(ConfigKey.ACTIVE_COUNTRY_CONFIGURATION_KEY.getKey(),
                new CountryConfiguration.DefaultConfiguration(), forceLoad);
    }

    /**
     * Each experiment item is keyed by its definition key. It carries the default group, default
     * data and debug override group, which ConfigItem.hasActiveDebugOverride later inspects.
     */
    private void setExperimentItemsFromDefaults(final boolean forceLoad) {
        for (com.eltatra.api.models.Experiment.Definition experiment : com.eltatra.api.models.Experiment.Definition.values()) {
            com.eltatra.api.models.Experiment configItem = new com.eltatra.api.models.Experiment(experiment.getKey(),
                    experiment.getDefaultGroup(),
                    experiment.getDefaultData(),
                    experiment.getDebugOverrideGroup());
            configStorage.createOrUpdateItemDefault(configItem.getName(), configItem, forceLoad);
        }
    }

    private void setFeatureFlagItemsFromDefaults(final boolean forceLoad) {
        for (FeatureFlag configItem : FeatureFlag.values()) {
            configStorage.createOrUpdateItemDefault(configItem.key, configItem.deflt, forceLoad);
        }
    }

    /**
     * Accepts the value only when the item's fixed type is the value's class or a supertype of it.
     * For example, a Number item takes an Integer, but a Boolean item given a String throws
     * ClassCastException. An unknown key fails with NullPointerException on configItem.
     */
    private <T> void updateOverriddenValue(String key, Object value, Class<T> clazz) {
        ConfigItem configItem = configStorage.getConfigItem(key);
        if (configItem.clazz.isAssignableFrom(clazz)) {
            configItem.overriddenValue = value;
        } else {
            throw new ClassCastException("key: " + key);
        }
    }

    /**
     * Get the AssignmentConfig for the given service type
     * @return the AssignmentConfig to use
     */
    public AssignmentConfig getAssignmentConfig(String serviceTypeSlug) {
        // Drop-in requests always read the separate drop-in item and ignore the market-offering
        // option.
        if (serviceTypeSlug.equals(ServiceTypeSlug.ASSIGNMENT_DROP_IN.getSlug())) {
            return (AssignmentConfig) configStorage.getConfigItem(ConfigKey.ASSIGNMENT_DROP_IN_CONFIG_KEY.getKey())
                    .getActiveValue();
        } else {
            ConfigItem configItem = configStorage.getConfigItem(ConfigOptionList.MARKET_OFFERING.getKey());
            // A debug option value naming a JSON asset, such as "market_offering_single.json",
            // loads the config from that asset. The default "use api" contains no ".json", so
            // control falls through to the stored API or default value.
            if (configItem != null && ((String) configItem.getActiveValue()).contains(".json")) {
                return AndroidFWHelper.readObjectFromAssets(context,
                        AssignmentConfig.class, (String) configItem.getActiveValue());
            } else {
                return (AssignmentConfig) configStorage.getConfigItem(ConfigKey.ASSIGNMENT_CONFIG_KEY.getKey()).getActiveValue();
            }
        }
    }

    public String getAssignmentSupportPhoneNumber() {
        return getString(ConfigItem.ASSIGNMENT_SUPPORT_PHONE_NUMBER);
    }

    public String getConfirmedAvailabilityStatus() {
        return getString(ConfigOptionList.CONFIRMED_AVAIL_STATUS.getKey());
    }

    public CountryConfig getCountryConfig() {
        // A missing item is logged and replaced by an empty CountryConfig, so callers never get
        // null from this path.
        ConfigItem configItem = configStorage.getConfigItem(ConfigKey.COUNTRY_CONFIGURATION_KEY.getKey());
        if (configItem != null) {
            return (CountryConfig) configItem.getActiveValue();
        }
        LogManager.e(TAG, "Unable to get country configurations.");
        return new CountryConfig(new ArrayList<CountryConfiguration>());
    }

    /**
     * Get any existing experiment from the config
     * @return the experiment
     */
    public Experiment getExperiment(final String experimentKey) {
        // Unknown keys are logged here, and the code after this block returns a no-op experiment
        // for that key instead of null.
        ConfigItem configItem = configStorage.getConfigItem(experimentKey);
        if (configItem != null) {
            return (Experiment) configItem.getActiveValue();
        } else {
            LogManager.e(TAG, "unknown experiment: " + experimentKey);
        }
        //return a no op experiment for unknown keys.
        return Experiment.NoOp(experimentKey);
    }

    /**
     * Gets the last remote update time that was saved in the config
     * @return the last remote update time
     */
    public long getLastRemoteUpdateTime() {
        ConfigItem configItem = configStorage.getConfigItem(ConfigKey.LAST_UPDATED_KEY.getKey());
        // The instanceof test also handles a null active value, such as the one left by
        // resetLastRemoteUpdateTime, which yields 0.
        if (configItem != null && configItem.getActiveValue() instanceof Long) {
            Long activeValue = (Long) configItem.getActiveValue();
            return activeValue != null ? activeValue : 0;
        }
        return 0;
    }

    public MenuSections getMenu() {
        // Relies on setAssignmentConfigNoOP having seeded the menu key. The stored value is a
        // MenuSections placeholder until updateMenuFromAPI runs.
        return (MenuSections) configStorage.getConfigItem(ConfigKey.MENU_KEY.getKey()).getActiveValue();
    }

    public boolean isEnabled(FeatureFlag featureFlag) {
        // Flags marked dbg return their compiled-in default straight away, without consulting
        // storage, overrides or API values.
        if (featureFlag.dbg) {
            return featureFlag.deflt;
        }

        return getBoolean(featureFlag.key);
    }

    public Experiment getExperiment(Experiment.Definition experiment) {
        return getExperiment(experiment.getKey());
    }

    /**
     * Checks if the named experiment is in the specified group or not.
     * @return true if in that group, or if the experiment is not releasable and the group is "control"
     * @deprecated
     */
    @Deprecated
    public boolean isInGroup(Experiment.Definition experiment, final String group) {
        // Only releasable experiments are compared against the stored group. For any other
        // definition, the code after this block reports membership in "control" alone.
        if (experiment.isReleasable()) {
            Experiment realExperiment = getExperiment(experiment);
            if (realExperiment != null) {
                return Objects.equal(realExperiment.getGroup(false), group);
            }
        }

        //denominator / control is returned as the default.
        return "control".equals(group);
    }

    public boolean isInGroup(Experiment.Definition experiment, String[] group) {
        // True as soon as one group matches. An empty array gives false.
        for (String g : group) {
            if (isInGroup(experiment, g)) {
                return true;
            }
        }

        return false;
    }

    public boolean isNewFlagForUser(FeatureFlag flag) {
        ConfigItem item = configStorage.getConfigItem(flag.key);
        if (item != null) {
            // True when the flag's item was marked new either by an API change or by an upgrade.
            // resetNewFlagForUser clears both marks.
            return (item.newFromApiChange || item.newFromUpgrade);
        }

        return false;
    }

    public ConfigOverride overrides() {
        return new ConfigOverride();
    }

    public synchronized void reset() {
        // The storage is cleared first, then only the last-update key is re-seeded, so the next
        // getLastRemoteUpdateTime reads 0.
        configStorage.reset();
        resetLastRemoteUpdateTime();
    }

    public void resetNewFlagForUser(FeatureFlag flag) {
        ConfigItem item = configStorage.getConfigItem(flag.key);
        // Assumes the flag has an item. Both marks are cleared before the single committed write,
        // so isNewFlagForUser then returns false.
        item.newFromApiChange = false;
        item.newFromUpgrade = false;
        configStorage.updateConfigItem(flag.key, item, ConfigStorage.WriteOption.WRITE_AND_COMMIT);
    }

    @VisibleForTesting
    protected void setConfigItemDefaultsFromStorage() {

        // forceCreate is true only when storage reports itself empty, and the same value is passed
        // to every seeding step below.
        final boolean forceCreate = configStorage.isEmpty();

        setConfigurationItemsFromDefaults(forceCreate);
        setFeatureFlagItemsFromDefaults(forceCreate);
        setConfigOptionListItemsFromDefaults(forceCreate);
        setExperimentItemsFromDefaults(forceCreate);
        setCountryConfigurationItemsFromDefaults(forceCreate);
        setAssignmentConfigNoOP(forceCreate);
    }

    /**
     * Update the ConfigKey.ASSIGNMENT_CONFIG_KEY value from the remote api.
     */
    public synchronized void updateAssignmentConfigFromAPI(final AssignmentConfig newValue) {
        // Writes the value as the item's API value. An active debug override still takes
        // precedence in getActiveValue.
        configStorage.updateApiValue(ConfigKey.ASSIGNMENT_CONFIG_KEY.getKey(),
                newValue, ConfigStorage.WriteOption.WRITE_AND_COMMIT);
    }

    /**
     * Replace all of the endpoint values with the argument
     */
    public synchronized void updateConfigurationFromAPI(Configuration configEndpointValues) {
        // Each entry is written with WRITE_ONLY, and one commit follows all three loops. If a key
        // appears in more than one map, the value from the later loop is the last one written.
        for (String key : configEndpointValues.flags.keySet()) {
            Boolean value = configEndpointValues.flags.get(key);
            configStorage.updateApiValue(key, value, ConfigStorage.WriteOption.WRITE_ONLY);
        }

        for (String key : configEndpointValues.configuration.keySet()) {
            Object object = configEndpointValues.configuration.get(key);
            configStorage.updateApiValue(key, object, ConfigStorage.WriteOption.WRITE_ONLY);
        }

        for (String key : configEndpointValues.android_configuration.keySet()) {
            Object object = configEndpointValues.android_configuration.get(key);
            configStorage.updateApiValue(key, object, ConfigStorage.WriteOption.WRITE_ONLY);
        }

        configStorage.commit();
    }

    public synchronized void updateCountryConfigurationFromAPI(CountryConfigurationResponse countryConfigurationResponse) {
        // Server results are wrapped in a CountryConfig, the same type the bundled defaults use,
        // so getCountryConfig's cast works either way.
        configStorage.updateApiValue(ConfigKey.COUNTRY_CONFIGURATION_KEY.getKey(),
                new CountryConfig(countryConfigurationResponse.results), ConfigStorage.WriteOption.WRITE_AND_COMMIT);
    }

    /**
     * Update the ConfigKey.ASSIGNMENT_DROP_IN_CONFIG_KEY value from the remote api.
     */
    public synchronized void updateDropInAssignmentConfigFromAPI(final AssignmentConfig newValue) {
        configStorage.updateApiValue(ConfigKey.ASSIGNMENT_DROP_IN_CONFIG_KEY.getKey(),
                newValue, ConfigStorage.WriteOption.WRITE_AND_COMMIT);
    }

    public synchronized void updateExperimentsFromAPI(List<Experiment> experiments) {
        // Items are keyed by experiment name, matching the definition keys that
        // setExperimentItemsFromDefaults used. The single commit below follows all the writes.
        for (Experiment experiment : experiments) {
            configStorage.updateApiValue(experiment.getName(), experiment, ConfigStorage.WriteOption.WRITE_ONLY);
        }

        configStorage.commit();
    }

    public void updateLastRemoteUpdateTime() {
        // Stored as the item's default with forceCreate false, and the current time in
        // milliseconds is a Long, which getLastRemoteUpdateTime accepts.
        configStorage.createOrUpdateItemDefault(ConfigKey.LAST_UPDATED_KEY.getKey(), System.currentTimeMillis(), false);
    }

    /**
     * Update the ConfigKey.MENU_KEY value from the remote api.
     */
    public synchronized void updateMenuFromAPI(MenuSections newValue) {
        configStorage.updateApiValue(ConfigKey.MENU_KEY.getKey(), newValue, ConfigStorage.WriteOption.WRITE_AND_COMMIT);
    }

    /**
     * An enumeration of the keys for features of the app that will need to get changed from remote config, or debug
     */
    private enum ConfigKey {
        //overwritable items
        ASSIGNMENT_CONFIG_KEY("assignment_config_key"),
        ASSIGNMENT_DROP_IN_CONFIG_KEY("assignment_drop_in_config_key"),
        LAST_UPDATED_KEY("last_updated_key"),
        MENU_KEY("menu"),
        COUNTRY_CONFIGURATION_KEY("country_configuration_key"),
        ACTIVE_COUNTRY_CONFIGURATION_KEY("active_country_configuration_key"),

        //overwritable, but not from the api - debugging items
        MARKET_OFFERING("dbg_" + "market_offering"),

        CONFIRMED_AVAIL_STATUS("dbg_" + "confirmed_avail_status"),

        //Assignment support phone number
        ASSIGNMENT_SUPPORT_PHONE_NUMBER(ConfigItem.ASSIGNMENT_SUPPORT_PHONE_NUMBER);


        /**
         * String key under which ConfigStorage holds the item. Two of these strings match
         * ConfigOptionList keys, so both names reach the same stored item.
         */
        private String key;

        ConfigKey(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }
    }

    /**
     * Gives access to specific ConfigItems for manipulation. You can get all components, set / clear overridden values.
     * Setting and clearing overridden values is synchronized on the Config.
     */
    public class ConfigOverride {

        /**
         * Instances come only from overrides(), which builds a new one on each call. Each one is
         * bound to the enclosing Config.this, and both clear and set lock on it.
         */
        private ConfigOverride() {

        }

        public void clear(FeatureFlag flag) {
            clear(flag.key);
        }

        public List<ConfigItem> getAllConfigItems() {
            return configStorage.getAllConfigItems();
        }

        public boolean isOverridden(String key) {
            // Counts as overridden only when an override is present and differs by reference from
            // the API value if one exists, else from the default.
            ConfigItem item = configStorage.getConfigItem(key);
            if (item != null) {
                Object overriddenValue = item.overriddenValue;
                if (overriddenValue != null) {
                    Object apiValue = item.apiValue;
                    if (apiValue != null) {
                        return apiValue != overriddenValue;
                    } else {
                        return item.defaultValue != overriddenValue;
                    }
                }
            }
            return false;
        }

        public void set(FeatureFlag flag, boolean value) {
            set(flag.key, value);
        }

        public void clear(String key) {
            // Clearing the override lets getActiveValue fall back to the API value, or else to the
            // default. Unknown keys are ignored.
            synchronized (Config.this) {
                ConfigItem item = configStorage.getConfigItem(key);
                if (item != null) {
                    item.overriddenValue = null;
                    configStorage.updateConfigItem(key, item, ConfigStorage.WriteOption.WRITE_AND_COMMIT);
                }
            }
        }

        public void set(String key, Object value) {
            synchronized (Config.this) {
                // Type-checks and stores the override first, so a mismatch throws before anything
                // is committed. A null value throws NullPointerException at getClass.
                updateOverriddenValue(key, value, value.getClass());
                ConfigItem item = configStorage.getConfigItem(key);
                if (item != null) {
                    configStorage.updateConfigItem(key, item, ConfigStorage.WriteOption.WRITE_AND_COMMIT);
                }
            }
        }
    }
}
