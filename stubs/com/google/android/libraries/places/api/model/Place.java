// Stand-in for the Google Places SDK (com.google.android.libraries.places), whose era version no registry serves.
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public final class Place {

    /**
     * The SDK's Place.Field has many more values, such as PHONE_NUMBER and VIEWPORT; this stub has
     * only these six.
     */
    public enum Field {
        ADDRESS, ADDRESS_COMPONENTS, ID, LAT_LNG, NAME, TYPES
    }

    /**
     * Only sixteen place types are here, while the SDK's Place.Type also lists many kinds of
     * business and place, such as AIRPORT.
     */
    public enum Type {
        ADMINISTRATIVE_AREA_LEVEL_1, ADMINISTRATIVE_AREA_LEVEL_2, COUNTRY, ESTABLISHMENT, GEOCODE,
        LOCALITY, NEIGHBORHOOD, OTHER, POINT_OF_INTEREST, POLITICAL, POSTAL_CODE, PREMISE, ROUTE,
        STREET_ADDRESS, SUBLOCALITY, SUBPREMISE
    }

    private final String id;
    private final String name;
    private final String address;
    private final LatLng latLng;
    private final List<Type> types;
    private final AddressComponents addressComponents;

    private Place(Builder builder) {
        this.id = builder.id;
        this.name = builder.name;
        this.address = builder.address;
        this.latLng = builder.latLng;
        this.types = builder.types;
        this.addressComponents = builder.addressComponents;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getId() { return id; }
    public String getName() { return name; }
    public String getAddress() { return address; }
    public LatLng getLatLng() { return latLng; }
    public List<Type> getTypes() { return types; }
    public AddressComponents getAddressComponents() { return addressComponents; }

    public static final class Builder {
        private String id;
        private String name;
        private String address;
        private LatLng latLng;
        private List<Type> types;
        private AddressComponents addressComponents;

        public Builder setId(String id) { this.id = id; return this; }
        public Builder setName(String name) { this.name = name; return this; }
        public Builder setAddress(String address) { this.address = address; return this; }
        public Builder setLatLng(LatLng latLng) { this.latLng = latLng; return this; }
        public Builder setTypes(List<Type> types) { this.types = types; return this; }
        public Builder setAddressComponents(AddressComponents components) { this.addressComponents = components; return this; }

        public Place build() {
            return new Place(this);
        }
    }
}
