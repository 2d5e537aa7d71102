package com.eltatra.android.ui.models;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eltatra.android.location.CountryDetector;
import com.eltatra.api.LogManager;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.models.CountryConfiguration;
import com.eltatra.api.models.CountryConfigurationPhoneNumbers;
import com.eltatra.api.models.CountryConfigurationUrls;
import com.eltatra.api.models.WeightUnit;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Holds the available country configurations.
 */
public class CountryConfig {

    private final List<CountryConfiguration> countryConfigurations;

    public CountryConfig(List<CountryConfiguration> countryConfigurations) {
        this.countryConfigurations = countryConfigurations;
    }

    /**
     * @return All the available country configurations
     */
    public List<CountryConfiguration> getAvailableCountries() {
        return countryConfigurations;
    }

    /**
     * @param countryCode The internationally-recognized 2-letter country code.
     * @return A CountryConfiguration corresponding to the requested
     * country code.  If the <code>countryCode</code> does not have an entry in config,
     * a fallback configuration will be returned instead.
     */
    @NonNull
    public CountryConfiguration getByCountryCode(String countryCode) {
        for (CountryConfiguration cc : countryConfigurations) {
            // Matching is case-insensitive, entries with a null code are skipped, and the first
            // matching entry in list order wins.
            if (cc.getCountryCode() != null && cc.getCountryCode().equalsIgnoreCase(countryCode)) {
                return cc;
            }
        }

        // Unknown or null codes fall through to the fallback, which also sends a remote log event.
        return getFallbackConfiguration();
    }

    /**
     * @param key The API key
     * @return The CountryConfiguration associated with the API key's country_code.  This
     * should <b>always</b> return a valid CountryConfiguration object.  If the key does
     * not match a predefined CountryConfiguration, this will return a default one.
     */
    public CountryConfiguration getCountryConfigurationFromApiKey(ApiKey key) {
        CountryConfiguration cc;

        // A null key goes straight to the default configuration. That default comes from
        // CountryConfiguration, not from getFallbackConfiguration, so no remote log is sent on
        // this path.
        if (key != null) {
            for (CountryConfiguration cci : countryConfigurations) {
                if (cci.getCountryCode() != null && cci.getCountryCode().equalsIgnoreCase(key.country_code)) {
                    cc = cci;
                    return cc;
                }
            }
        }

        cc = CountryConfiguration.Companion.getDefaultConfiguration();
        return cc;
    }

    /**
     * Resolves a postal_code to a CountryConfiguration if possible, returning null otherwise.
     *
     * @param postalCode The postal string to be parsed
     * @return The CountryConfiguration to which this postal_code belongs, or null.
     */
    @Nullable
    public CountryConfiguration getCountryConfigurationFromPostalCode(CharSequence postalCode) {

        CountryConfiguration cc = null;

        if (postalCode != null) {
            // The input is trimmed and upper-cased first, so lower-case letters and surrounding
            // spaces in the user's input still match.
            postalCode = postalCode.toString().trim().toUpperCase();
            for(CountryConfiguration i: countryConfigurations){
                String postalRegex = i.getPostalCodeRegex();
                // matches() requires the whole string to fit the pattern. Each pattern is compiled
                // on every call, and when patterns overlap the earliest entry in the list wins.
                if (postalRegex != null && Pattern.compile(postalRegex).matcher(postalCode).matches()) {
                    cc = i;
                    break;
                }
            }
        }
        return cc;
    }

    /**
     * Every call sends a remote log event, even when a US entry is found.
     */
    public CountryConfiguration getFallbackConfiguration() {
        LogManager.Remote.send("using_default_country_config");

        for(CountryConfiguration cc: countryConfigurations) {
            // This comparison is case-sensitive, unlike the lookups above; only an exact "US" code
            // is picked.
            if("US".equals(cc.getCountryCode())) return cc;
        }

        // Used only when the list has no US entry, so an empty list always returns this built-in
        // configuration.
        return new CountryConfiguration("DEFAULT", "0", true, true, true, false,
                new CountryConfigurationUrls("https://www.app.example/tos/",
                        "https://www.app.example/privacy/",
                        "https://www.app.example/become-a-sitter/",
                        "https://support.app.example/"),
                new CountryConfigurationPhoneNumbers("","" ),
                WeightUnit.POUNDS, new ArrayList<>(), "km",
                "DEFAULT", "THE DEFAULT", 20, "USD",
                true, false);
    }

    public boolean isCountrySupported(String countryCode) {
        for(CountryConfiguration cc: countryConfigurations){
            if (cc.getCountryCode() != null && cc.getCountryCode().equalsIgnoreCase(countryCode)){
                return true;
            }
        }
        return false;
    }

    /**
     * Checks if the user is currently in the USA or Canada.
     * @param context A reference to the current context.
     * @return Whether the user is in the USA or Canada.
     */
    public boolean isUsaOrCanada(Context context){
        // A null context reports false instead of attempting detection.
        if(context == null){
            return false;
        }else {
            CountryDetector detected = new CountryDetector(context, Locale.getDefault());
            String countryCode = detected.getCountryCode();
            return countryCode.equalsIgnoreCase("US") || countryCode.equalsIgnoreCase("CA");
        }
    }

    /**
     * Matches postalCode exactly as given, without the trim and upper-casing done in
     * getCountryConfigurationFromPostalCode. Input with spaces or lower-case letters can match
     * there and fail here. A null regex yields false.
     */
    public boolean isPostalCodeValidForCountryConfiguration(CharSequence postalCode, CountryConfiguration cc) {
        String postalRegex = cc.getPostalCodeRegex();
        return postalRegex != null && Pattern.compile(postalRegex).matcher(postalCode).matches();
    }
}
