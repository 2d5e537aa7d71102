/*
 * Enumerates API endpoints, giving each a name string, a path and, for some, a second path
 * template ending in an {opk} segment. Every entry except NONE has a path under /api/v6/, and
 * NONE, with its empty path, is the default key RoverUrlImpl uses. Entries with no templated form
 * leave withOpk null.
 */
package com.eltatra.api

/**
 * apiName is not always the snake case of the constant: MESSAGES maps to "messaging" and
 * GOOGLE_SIGNUP_LOGIN to "account_signup_google", so neither can be derived from the other.
 */
enum class UrlKey(val apiName: String, val path: String, val withOpk: String? = null) {
  NONE("none", ""),
  ROOT("root", "/api/v6/"),

  ACCOUNT_SIGNUP_EMAIL("account_signup_email", "/api/v6/account/signup/email/"),
  ACCOUNT_SIGNUP_FB("account_signup_facebook", "/api/v6/account/signup/facebook/"),
  GOOGLE_SIGNUP_LOGIN("account_signup_google", "/api/v6/account/signup/google/"),

  ANNOUNCEMENTS_MENU("announcements_menu", "/api/v6/announcements/menu/"),
  ANNOUNCEMENTS_NOTIFS("announcements_notifications", "/api/v6/announcements/notifications/"),
  API_KEY("api_key", "/api/v6/api_key/"),
  API_KEY_FACEBOOK("api_key_facebook", "/api/v6/api_key/facebook/"),
  API_KEY_PASSWORD("api_key_password", "/api/v6/api_key/password/"),

  /**
   * The template /api/v6/assignment/available/{opk}/ extends the list path
   * /api/v6/assignment/available/ by one segment, and the other templated entries follow the same
   * pattern.
   */
  ASSIGNMENT_AVAILABLE("assignment_available", "/api/v6/assignment/available/", "/api/v6/assignment/available/{opk}/"),
  ASSIGNMENT_INQUIRIES("assignment_inquiries", "/api/v6/assignment/inquiries/", "/api/v6/assignment/inquiries/{opk}/"),
  ASSIGNMENT_AVAILABLE_INQUIRIES("assignment_available_inquiries", "/api/v6/assignment/available-inquiries/", "/api/v6/assignment/available-inquiries/{opk}/"),
  ASSIGNMENT_CONFIG("assignment_configuration", "/api/v6/assignment/configuration/"),
  ASSIGNMENT_PRICING("assignment_pricing", "/api/v6/assignment/pricing/"),
  ASSIGNMENT_UNITS("assignment_units", "/api/v6/assignment/units/", "/api/v6/assignment/units/{opk}/"),
  ASSIGNMENT_RECURRING_UNITS("assignment_recurring_units", "/api/v6/assignment/recurring-units/"),
  BATCH("batch", "/api/v6/batch/"),
  BREEDS("breeds", "/api/v6/breeds/"),
  BLOCKING_MODEL("blocking_modal", "/api/v6/blocking-modal/"),
  CONVERSATIONS("conversations", "/api/v6/conversations/", "/api/v6/conversations/{opk}/"),
  MESSAGES("messaging", "/api/v6/messaging/", "/api/v6/messaging/{opk}/"),
  /**
   * Paths nest: this one sits under CONVERSATIONS's /api/v6/conversations/, so a prefix match on
   * path alone cannot tell the two apart.
   */
  CONVERSATIONS_TODAY("conversations_today", "/api/v6/conversations/today/"),
  CONVERSATIONS_TODAY_ADHOC("conversations_adhoc", "/api/v6/conversations/adhoc/"),
  COUNTRY_CONFIGURATION("country_configuration", "/api/v6/country-configuration/"),
  DEVICES("devices", "/api/v6/devices/"),
  EXPERIMENTS("experiments", "/api/v6/experiments/"),
  GEOFENCES("geofences", "/api/v6/geofences/"),
  INBOX("inbox", "/api/v6/inbox/"),
  /**
   * The /messages/ segment here is distinct from the /messaging/ path of MESSAGES.
   */
  MESSAGE_RECEIPT("messages_receipt", "/api/v6/messages/receipt/"),
  ME("me", "/api/v6/me/"),
  PROVIDER_ARCHIVED_REASONS("conversations_provider_archived_reasons", "/api/v6/conversations/provider-archived-reasons/"),
  PEOPLE("people", "/api/v6/people/", "/api/v6/people/{opk}/"),
  PETS("pets", "/api/v6/pets/", "/api/v6/pets/{opk}/"),
  RECURRING_RELATIONSHIPS("recurring_relationships", "/api/v6/recurring-relationships/"),
  REFERRAL_SOURCE_CHOICES("referral_source_choices", "/api/v6/referral-source-choices/"),
  RELATIONSHIPS("relationships", "/api/v6/relationships/"),
  SERVICE_EXPERIENCE("service_experience", "/api/v6/service-experience/"),
  SERVICE_TYPES("service_types", "/api/v6/service-types/"),
  SEARCH("search", "/api/v6/search/"),
  SEARCH_ENDPOINTS("search_endpoints", "/api/v6/search-endpoints/"),
  SERVICE_DELIVERIES("service_deliveries", "/api/v6/service-deliveries/", "/api/v6/service-deliveries/{opk}/"),
  /**
   * Path segments run dashboard then today, the reverse of the constant name.
   */
  TODAY_DASHBOARD("today_dashboard", "/api/v6/dashboard/today/"),
  COMBINED_CONFIG("combined_config", "/api/v6/combined-config/"),
  VIDEOS_UPLOAD_AUTH("videos_upload_authorize", "/api/v6/videos/upload/authorize/");
}
