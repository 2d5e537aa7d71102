/*
 * Maps service type slugs to per-type rules: supportsSdv, visitStartsWalk, requiresPhoto and
 * requiresLocationCheck. A lookup scans the constants in declaration order and compares each one's
 * slug with the type's slug. A null or unmatched type falls back to OTHER, whose flags are all
 * false. The Conversation overloads delegate through conversation.service_type.
 */
package com.eltatra.api.models;

public enum ServicePolicy {
    /**
     * The arguments run in the constructor's order. For example, DROP_IN is true, false, true,
     * true: its visits do not start a walk, but it needs a photo and a location check.
     */
    DOG_WALKING(Service.DOG_WALKING_SLUG, true, true, true, true),
    ASSIGNMENT_DOG_WALKING(Service.ASSIGNMENT_DOG_WALKING_SLUG, true, true, true, true),
    ASSIGNMENT_DROP_IN(Service.ASSIGNMENT_DROP_IN_SLUG, true, false, true, true),
    DROP_IN(Service.DROP_IN_SLUG, true, false, true, true),
    DAY_CARE(Service.DAY_CARE_SLUG, true, false, false, false),
    ASSIGNMENT_GROOMING(Service.DOG_GROOMING_SLUG, true, false, false, false),
    /**
     * This slug is a literal with no Service constant, while ASSIGNMENT_GROOMING uses
     * DOG_GROOMING_SLUG.
     */
    GROOMING("dog-grooming", true, false, false, false),
    OTHER("fallback", false, false, false, false);

    protected final String slug;
    public final boolean supportsSdv;
    public final boolean visitStartsWalk;
    public final boolean requiresPhoto;
    public final boolean requiresLocationCheck;


    ServicePolicy(String slug, boolean supportsSdv, boolean visitStartsWalk, boolean requiresPhoto, boolean requiresLocationCheck) {
        this.slug = slug;
        this.supportsSdv = supportsSdv;
        this.visitStartsWalk = visitStartsWalk;
        this.requiresPhoto = requiresPhoto;
        this.requiresLocationCheck = requiresLocationCheck;
    }

    /**
     * Returns a pertinent service policy based on service type slug
     */
    public static ServicePolicy lookup(Service.Type serviceType) {
        if (serviceType != null) {
            for (ServicePolicy policy : ServicePolicy.values()) {
                if (serviceType.getSlug().equals(policy.slug)) {
                    return policy;
                }
            }
        }
        return ServicePolicy.OTHER;
    }

    /**
     * Runs the same scan as lookup, but returns false for null or unmatched types, which agrees
     * with OTHER. For example, "drop-in" gives true and "doggy-day-care" gives false.
     */
    public static boolean requiresLocationToStart(Service.Type serviceType) {
        if (serviceType != null) {
            for (ServicePolicy policy : ServicePolicy.values()) {
                if (serviceType.getSlug().equals(policy.slug)) {
                    return policy.requiresLocationCheck;
                }
            }
        }
        return false;
    }

    /**
     * Returns a pertinent service policy based on conversation's service type slug
     */
    public static ServicePolicy lookup(Conversation conversation) {
        // The conversation must be non-null; a null service_type yields OTHER.
        return lookup(conversation.service_type);
    }

    public static boolean requiresLocationToStart(Conversation conversation) {
        return requiresLocationToStart(conversation.service_type);
    }

    public String getSlug() { return slug; }

}
