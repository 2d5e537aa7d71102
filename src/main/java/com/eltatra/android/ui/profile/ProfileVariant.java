/*
 * Decides which parts of a profile screen to show from two inputs: a service type slug, read once
 * from the launching intent, and the person, injected after construction. The slug fixes
 * isAssignmentProfile for the object's lifetime. The person-based checks read the person on each
 * call and return false while it is absent.
 */
package com.eltatra.android.ui.profile;

import android.content.Context;
import android.net.Uri;

import com.google.common.base.Optional;
import com.eltatra.android.api.ServiceTypeFromSlug;
import com.eltatra.android.api.ServiceTypeSlug;
import com.eltatra.api.models.PersonSummary;
import com.eltatra.api.models.Self;
import com.eltatra.api.models.Service;
import com.eltatra.api.models.ServiceFilter;

import javax.inject.Inject;

public class ProfileVariant {
    /**
     * Set by field injection only after the constructor returns, so the constructor must not read
     * it.
     */
    @Inject
    Optional<PersonSummary> person;
    private final String service_type;
    private final boolean isAssignmentProfile;

    @Inject
    ProfileVariant(ProfileActivity profileActivity) {
        final String param = "service_type";
        Uri data = profileActivity.getIntent().getData();
        // A service type in the link's query takes precedence over the intent extra
        String service_type_param = data != null ? data.getQueryParameter(param) : null;
        if (service_type_param != null) {
            service_type = service_type_param;
        } else if (profileActivity.getIntent().hasExtra("serviceType")) {
            Service.Type serviceType = (Service.Type) profileActivity.getIntent().getSerializableExtra("serviceType");
            // An extra that is present but null leaves service_type null, as if no extra were
            // given.
            service_type = serviceType != null ? serviceType.getSlug() : null;
        } else {
            service_type = null;
        }

        // With no slug the profile is never an assignment profile; otherwise the slug is mapped to
        // a type and tested.
        isAssignmentProfile = service_type != null ?
                ServiceTypeFromSlug.isAssignmentSlug(ServiceTypeFromSlug.serviceTypeFromSlug(service_type))
                : false;
    }

    boolean canContact() {
        return person.isPresent() && !(person.get() instanceof Self) && person.get().providesServices(ServiceFilter.APPROVED, ServiceFilter.BROWSABLE);
    }

    public String providerString(Context context) {
        ServiceTypeSlug serviceType = ServiceTypeFromSlug.serviceTypeFromSlug(service_type);
        // Quantity 1 selects the singular form of the lowercase provider string for the slug's
        // type.
        return context.getResources().getQuantityString(serviceType.getDisplayableText().getProviderStringLowercase(), 1);
    }

    public boolean showAssignmentAboutCard() {
        return isAssignmentProfile;
    }

    public boolean showCertifications() {
        return isAssignmentProfile;
    }

    /**
     * A Self profile shows pets even when its pets list is empty, while others need at least one
     * pet.
     */
    public boolean showPets() {
        return person.isPresent() && (person.get() instanceof Self || person.get().pets.size() > 0);
    }

    boolean showReviews() {
        return person.isPresent() && person.get().reviews_count > 0;
    }

    boolean showServicesTab() {
        return person.isPresent() && person.get().providesServices(ServiceFilter.APPROVED, ServiceFilter.BROWSABLE);
    }
}
