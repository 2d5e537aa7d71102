/*
 * Deprecated model holding two server-supplied string maps, constants and urls, and implementing
 * Serializable. The static fields are key names for looking up entries. Each key's value is its
 * own name without the CONSTANT_ or CONSTANTS_ prefix; for example,
 * CONSTANT_TERMS_OF_SERVICE_WEB_URL is "TERMS_OF_SERVICE_WEB_URL". Java serialization of an
 * instance succeeds only if the map implementations it holds are serializable.
 */
package com.eltatra.api.models;

import java.io.Serializable;
import java.util.Map;

@Deprecated
public class ApiMeta extends ModelBase implements Serializable {
    public static final String CONSTANT_BECOME_A_SITTER_URL = "BECOME_A_SITTER_URL";
    public static final String CONSTANT_CUSTOMER_SUPPORT_PHONE_FORMATTED = "CUSTOMER_SUPPORT_PHONE_FORMATTED";
    public static final String CONSTANT_MAX_CALENDAR_DAYS_IN_FUTURE = "MAX_CALENDAR_DAYS_IN_FUTURE";
    public static final String CONSTANT_EMERGENCY_HOTLINE_PHONE_FORMATTED = "EMERGENCY_HOTLINE_PHONE_FORMATTED";
    public static final String CONSTANT_CUSTOMER_SUPPORT_WEB_URL = "CUSTOMER_SUPPORT_WEB_URL";
    public static final String CONSTANT_CONTACT_ROVER_WEB_URL = "CONTACT_ROVER_WEB_URL";
    public static final String CONSTANT_CONTACT_ROVER_AUTH_REDIRECT_WEB_URL = "CONTACT_ROVER_AUTH_REDIRECT_WEB_URL";
    public static final String CONSTANT_WEB_ROVER_WALKERS = "WEB_ROVER_WALKERS";
    public static final String CONSTANT_WEB_ROVER_WALKING_OWNERS = "WEB_ROVER_WALKING_OWNERS";
    public static final String CONSTANT_TERMS_OF_SERVICE_WEB_URL = "TERMS_OF_SERVICE_WEB_URL";
    public static final String CONSTANT_PRIVACY_POLICY_WEB_URL = "PRIVACY_POLICY_WEB_URL";
    public static final String CONSTANTS_PROFILE_SETTINGS = "PROFILE_SETTINGS";
    public static final String CONSTANT_HELP_CENTER_RECURRING_BILLING_HOW_TO_ACTION = "HELP_CENTER_RECURRING_BILLING_HOW_TO_ACTION";
    public static final String CONSTANT_HELP_CENTER_ADHOC_SDV_HOW_TO_ACTION = "HELP_CENTER_ADHOC_SDV_HOW_TO_ACTION";
    public static final String CONSTANT_EMBEDDED_PAYMENT_METHODS_URL = "EMBEDDED_PAYMENT_METHODS_URL";
    public static final String CONSTANT_EMAIL_OPT_OUT_WEB_URL = "EMAIL_OPT_OUT_WEB_URL";
    public static final String CONSTANT_ACCOUNT_SERVICES_URL = "ACCOUNT_SERVICES_URL";

    /**
     * Either map may be null when the JSON lacks it.
     */
    public Map<String, String> constants;
    public Map<String, String> urls;
}
