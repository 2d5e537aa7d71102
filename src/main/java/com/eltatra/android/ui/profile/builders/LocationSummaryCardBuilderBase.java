/*
 * Supplies the attribute list for location summary cards by reading three fixed keys from a map
 * that each subclass picks out of the provider profile.
 */
package com.eltatra.android.ui.profile.builders;

import com.eltatra.android.ui.profile.ProfileVariant;
import com.eltatra.api.models.Attribute;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public abstract class LocationSummaryCardBuilderBase extends AttributeCardBuilderBase {
    @Inject ProfileVariant variant;

    protected abstract Map<String, List<Attribute>> getAttributeMap();


    /**
     * Appends the attributes under key and does nothing when the profile, the map or the entry is
     * null. The profile check comes first because subclasses read the map from the profile.
     */
    private void add(List<Attribute> list, String key) {
        if (providerProfile != null) {
            Map<String, List<Attribute>> map = getAttributeMap();
            if (map != null) {
                List<Attribute> collection = map.get(key);
                if (collection != null) {
                    list.addAll(collection);
                }
            }
        }
    }

    @Override
    protected void collect(List<Attribute> list) {
        // The order is fixed: a map with attributes [a, b] and dogs_experience_attributes [c]
        // yields [a, b, c]. Duplicates are kept.
        add(list, "attributes");
        add(list, "dogs_preferences_attributes");
        add(list, "dogs_experience_attributes");
    }
}
