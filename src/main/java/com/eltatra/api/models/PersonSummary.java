/*
 * A Person extended with profile content: photos, pets, services, media, attributes, provider
 * profile and responsiveness. Most of these are stored as JSON columns through JsonType. Service
 * lists are filtered on demand by getServices, which the other service helpers build on.
 */
package com.eltatra.api.models;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.eltatra.api.db.JsonType;
import com.eltatra.api.profile.AuthenticatedContext;
import com.eltatra.func.RoverLists;

import java.util.ArrayList;
import java.util.List;

public class PersonSummary extends Person {

    @DatabaseField(persisterClass = JsonType.class)
    @SerializedName("authenticated_context")
    @Nullable
    public AuthenticatedContext authenticatedContext;

    @Nullable
    @DatabaseField
    @SerializedName("can_contact")
    public Boolean canContact;

    @DatabaseField(persisterClass = JsonType.class)
    public ImageInfo profile_photo;

    /**
     * pets and memorializedPets start as empty lists, while services, images and videos stay null
     * until they are filled.
     */
    @DatabaseField(persisterClass = JsonType.class)
    public List<Pet> pets = new ArrayList<>();

    @SerializedName("memorialized_pets")
    @DatabaseField(persisterClass = JsonType.class)
    public List<Pet> memorializedPets = new ArrayList<>();

    @DatabaseField(persisterClass = JsonType.class)
    public List<Service> services;

    @DatabaseField(persisterClass = JsonType.class)
    public List<ImageInfo> images;

    @DatabaseField(persisterClass = JsonType.class)
    public List<VideoInfo> videos;

    @DatabaseField(persisterClass = JsonType.class)
    @JsonAdapter(Attribute.JsonListAdapter.class)
    public List<Attribute> attributes;

    @DatabaseField(persisterClass = JsonType.class)
    public PersonProviderProfile provider_profile;

    @DatabaseField(persisterClass = JsonType.class)
    public PersonResponsiveness responsiveness;

    public int images_count;

    @DatabaseField(persisterClass = JsonType.class)
    public String description;

    /**
     * Uses default_image from Person when no profile photo is set.
     */
    public ImageInfo getProfileOrFallbackPhoto() {
        return this.profile_photo == null ? this.default_image : this.profile_photo;
    }

    /**
     * True when at least one service passes every given filter.
     */
    public boolean providesServices(ServiceFilter... filters) {
        List<Service> services = getServices(filters);
        return !services.isEmpty();
    }

    @NonNull
    public List<Service> getServices(ServiceFilter... filters) {
        // Works on a copy, so filtering never changes the services field; a null field gives an
        // empty list.
        List<Service> serves = services == null ? new ArrayList<>() : new ArrayList<>(services);
        // Reached when the varargs array itself is passed as null; calling with no filters instead
        // skips the loop, and either way every service is returned.
        if (filters == null) {
            return serves;
        }
        // Each filter narrows the result of the previous one, so they combine as AND. For example,
        // with services A (approved, browsable) and B (approved, not browsable), APPROVED keeps
        // both and BROWSABLE then keeps only A.
        for (ServiceFilter serviceFilter : filters) {
            switch(serviceFilter) {
                case APPROVED:
                    serves = RoverLists.filter(serves, service -> service.isApproved);
                    break;
                case BROWSABLE:
                    // A service with no type is dropped, not treated as browsable.
                    serves = RoverLists.filter(serves, service -> service.type != null && service.type.isBrowsable());
                    break;
                case NOT_AWAY:
                    serves = RoverLists.filter(serves, (service) -> !service.is_away);
                    break;
                case ACCEPTING_NEW_CUSTOMERS:
                    serves = RoverLists.filter(serves, service -> service.isAcceptingNewCustomers);
                    break;
                default:
                    break;
            }
        }

        return serves;
    }

    public List<Service> getApprovedAndBrowsableServices() {
        return getServices(ServiceFilter.APPROVED, ServiceFilter.BROWSABLE);
    }

    /**
     * Null-safe equality: two nulls match through a == b, and a.equals(b) is called only when a is
     * non-null.
     */
    static boolean equals(Object a, Object b) {
        return (a == b) || (a != null && a.equals(b));
    }
}
