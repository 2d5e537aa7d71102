/*
 * Holds the API root's metadata response as a map of named constants and a map of named URLs, with
 * enums listing key names for each. Lookups stay string-keyed. An enum entry's name property
 * returns its identifier exactly as written, so code that indexes a map by name, as BaseUrlsClient
 * does for Constants, depends on that exact spelling.
 */
package com.eltatra.api.urls

/**
 * As a data class, two instances are equal when both maps are equal. A key absent from the
 * response simply yields null from the map, so a listed enum entry does not guarantee a value.
 */
data class BaseUrl(
        val constants: Map<String, String>,
        val urls: Map<String, String>
) {
    /**
     * Entries are lowercase with underscores, unlike Constants. Nothing here checks that any entry
     * is present in urls, so a lookup can miss.
     */
    enum class Urls {
        country_configuration,
        dashboard_today,
        service_deliveries,
        conversations_provider_archived_reasons,
        frontend_experiments,
        people,
        grooming_prices,
        images_upload_authorize,
        announcements_global,
        assignment_pricing,
        payment_intents,
        assignment_scoring_service_results,
        experiments,
        provider_profile_service_types,
        provider_profile_person_hosting,
        provider_profile_hub,
        videos_upload_s3_sign,
        safety_safety_acknowledgement,
        relationships,
        assignment_inquiries,
        configuration,
        cities_and_neighborhoods,
        background_checks_onfido_jwt,
        assignment_recurring_inquiries,
        admin_availability_time_calendar,
        api_key_facebook,
        combined_config,
        pricing,
        assignment_configuration,
        assignment_recurring_units,
        assignment_meet_and_greets,
        account_signup_email,
        country_configuration_navigation,
        phones,
        announcements,
        recurring_relationships,
        api_key,
        geofences,
        conversations_adhoc,
        search_endpoints,
        conversations_today,
        pets,
        frontend_events,
        people_sitter_scores_hero,
        country_configuration_current,
        availability_appointments,
        service_types,
        provider_profile_person_traveling,
        provider_profile_services_list,
        conversations_post_contact_modal,
        assignment_available_inquiries,
        api_key_password,
        messages_receipt,
        announcements_notifications,
        videos_upload_authorize,
        blocking_modal,
        assignment_scoring_service_tiered_results,
        me,
        assignment_cancel,
        search,
        frontend_current_user,
        conversations,
        assignment_units,
        api_key_google,
        frontend_href_langs,
        account_signup_google,
        batch,
        devices,
        referral_source_choices,
        account_signup_facebook,
        systems_parrot,
        inbox,
        i18n_demand_capture,
        search_optimized,
        grooming_configuration,
        announcements_menu,
        frontend_configuration,
        service_experience,
        breeds,
        frontend_top_cities,
        grooming,
        assignment_available
    }

    /**
     * BaseUrlsClient.getBaseConstant reads constants[entry.name], so MAX_CALENDAR_DAYS_IN_FUTURE
     * looks up the key "MAX_CALENDAR_DAYS_IN_FUTURE". The value comes back as a String even when
     * it holds a number.
     */
    enum class Constants {
        WEB_ROVER_WALKING_OWNERS,
        CUSTOMER_SUPPORT_PHONE_FORMATTED,
        CONTACT_ROVER_WEB_URL,
        WEB_ROVER_WALKERS,
        CUSTOMER_SUPPORT_WEB_URL,
        EMAIL_OPT_OUT_WEB_URL,
        EMERGENCY_HOTLINE_PHONE_FORMATTED,
        HELP_CENTER_RECURRING_BILLING_HOW_TO_ACTION,
        CONFIRMED_AVAILABILITY_BLOG_URL,
        ACCOUNT_SERVICES_URL,
        POSTAL_ADDRESS_WEB_URL,
        PROFILE_SETTINGS,
        PRIVACY_POLICY_WEB_URL,
        EMBEDDED_PAYMENT_METHODS_URL,
        CONTACT_ROVER_AUTH_REDIRECT_WEB_URL,
        TERMS_OF_SERVICE_WEB_URL,
        LOCKBOX_REQUEST_WEB_URL,
        HELP_CENTER_ADHOC_SDV_HOW_TO_ACTION,
        MAX_CALENDAR_DAYS_IN_FUTURE,
        BECOME_A_SITTER_URL
    }
}
