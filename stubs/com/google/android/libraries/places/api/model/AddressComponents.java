// Stand-in for the Google Places SDK (com.google.android.libraries.places), whose era version no registry serves.
package com.google.android.libraries.places.api.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AddressComponents {
    private final List<AddressComponent> components;

    private AddressComponents(List<AddressComponent> components) {
        this.components = Collections.unmodifiableList(new ArrayList<>(components));
    }

    public static AddressComponents newInstance(List<AddressComponent> components) {
        return new AddressComponents(components);
    }

    public List<AddressComponent> asList() {
        return components;
    }
}
