/*
 * Collects the app's shared constants in one class: preference file names and their keys, country
 * codes, channel tags, link strings, notification ids, request codes and state keys. Every member
 * is a public static final field set from a literal, so Java copies each value into the classes
 * that read it; after a value changes, those classes must be recompiled or they keep the old one.
 */
package com.eltatra.android;

public class Constants {

    /**
     * The two file-name strings differ, and a key below only names an entry within the file it is
     * read from and written to.
     */
    public static final String ROVER_PREFS = "roverpreferences";
    public static final String ROVER_PREFS_CLOUDFLARE = "rovercloudflare";

    /**
     * The key strings are what gets stored, so renaming a constant does no harm. Changing its
     * string value orphans data already saved under the old string, and the reader then sees its
     * default.
     */
    public static final String ROVER_PREFS_APP_LAUNCHES = "appLaunches";
    public static final String ROVER_PREFS_HAS_PREVIOUS_LAUNCH = "hasPreviousLaunch";
    public static final String ROVER_PREFS_DISMISSED_RATE_PROMPT_FOREVER = "dismissedZendeskRatePromptForever";
    public static final String ROVER_PREFS_RATE_DIALOG_SHOW_COUNT = "rateDialogShowCount";
    public static final String ROVER_PREFS_SDV_LAST_UPDATED_MILLIS = "SDVLastUpdated";
    public static final String ROVER_PREFS_UNDERSTANDS_SDV_ONBOARDING = "understandsSdvOnboarding";
    public static final String ROVER_PREFS_HAS_DISMISSED_TODAY_REQUIRED = "hasDismissedTodayInfoPanel";
    public static final String ROVER_PREFS_HAS_DISMISSED_RECURRING_INFO = "hasDismissedRecurringInfoPanel";
    public static final String ROVER_PREFS_HAS_DISMISSED_TODAY_NON_SDV_SERVICES = "hasDismissedTodayNonSDVServices";
    public static final String ROVER_PREFS_HAS_DIMISSED_LOCK_RATES_TOOLTIP = "hasDismissedLockRatesTooltip";
    public static final String ROVER_PREFS_HAS_SEEN_MARKET_OFFERING_DISCLAIMER = "hasSeenMarketOfferingDisclaimer";
    public static final String ROVER_PREFS_PRE_CAT_USER = "preCatUser";
    public static final String ROVER_PREFS_HAS_SEEN_DOGBUDDY_CALENDAR_TOOLTIP = "hasSeenDogbuddyCalendarTooltip";
    public static final String ROVER_PREFS_HAS_SEEN_DOGBUDDY_BOOK_ON_ROVER_TOOLTIP = "hasSeenDogbuddyBookOnRoverTooltip";
    public static final String ROVER_PREFS_HAS_SEEN_COMING_FROM_DOGBUDDY_TOOLTIP = "hasSeenComingFromDogBuddyTooltip";
    /**
     * Several keys store a string unlike the constant name: this one holds "hasSeenODWOnboarding",
     * and the three ASSIGNMENT text keys start with "onDemand". Trace saved data by the string
     * value, not the name.
     */
    public static final String ROVER_PREFS_HAS_SEEN_ASSIGNMENT_ONBOARDING = "hasSeenODWOnboarding";
    public static final String ROVER_PREFS_HAS_SEEN_POTTY_BREAK_ONBOARDING = "hasSeenODWPottyBreakOnboarding";
    public static final String ROVER_PREFS_HAS_SEEN_VIDEO_CALL_ONBOARDING = "hasSeenVideoCallOnboarding";
    public static final String ROVER_PREFS_HAS_VISITED_ASSIGNMENT_FORM = "visitedOnDemand";
    public static final String ROVER_PREFS_ASSIGNMENT_PET_LOCATION_TEXT = "onDemandPetLocationText";
    public static final String ROVER_PREFS_ASSIGNMENT_PET_BEHAVIOR_TEXT = "onDemandPetBehaviorText";
    public static final String ROVER_PREFS_ASSIGNMENT_ADDITIONAL_NOTES_TEXT = "onDemandAdditionalNotesText";
    public static final String ROVER_PREFS_HAS_CLICKED_SITTER_SCORES = "clickedSitterScores";
    public static final String ROVER_PREFS_HAS_DIMISSED_INQUIRY_FORM_1 = "hasDismissedInquiry1";
    public static final String ROVER_PREFS_HAS_DIMISSED_INQUIRY_FORM_2 = "hasDismissedInquiry2";
    public static final String ROVER_PREFS_HAS_DIMISSED_INQUIRY_FORM_3 = "hasDismissedInquiry3";
    public static final String ROVER_PREFS_HAS_DISMISSED_INQUIRY_RECURRING_INFO = "hasDismissedInquiryRecurringInfoPanel";
    public static final String ROVER_PREFS_HAS_DISMISSED_INQUIRY_CONFIRMATION_RECURRING_INFO = "hasDismissedInquiryConfirmationRecurringInfoPanel";
    public static final String ROVER_PREFS_LAST_LAUNCH_DATE_MILLIS = "lastLaunchDate";
    public static final String ROVER_PREFS_APP_VERSION = "appVersion";
    public static final String ROVER_PREFS_CURRENT_LOCALE = "lastKnownLocale";
    public static final String ROVER_PREFS_TEST_VERSION_DEPRECATION = "test_version_deprecation";
    public static final String ROVER_PREFS_SHOW_BAS_INTERSTITIAL = "shouldShowBASInterstitial";
    public static final String ROVER_PREFS_INBOX_SORT_MODE = "inboxSortMode";
    public static final String ROVER_PREF_STC_ONBOARDING_SEEN = "stcOnboardingSeen";
    public static final String EXTRA_UNDERSTOOD_PREF = "understoodPref";

    public static final String ROVER_TEST_OVERRIDE_PREFS = "rovertestpreferences";
    /**
     * Holds the same string, "hasPreviousLaunch", as ROVER_PREFS_HAS_PREVIOUS_LAUNCH. The two stay
     * separate only because they are used with different file names, so reading this key against
     * the wrong file returns the other's value.
     */
    public static final String ROVER_TEST_PREFS_HAS_PREVIOUS_LAUNCH = "hasPreviousLaunch";

    /**
     * The codes follow ISO 3166-1 alpha-2, which is why the United Kingdom is "GB" rather than
     * "UK". String equality is case-sensitive, so any code compared against these must use the
     * same upper-case two-letter form.
     */
    public static final String CountryCode_UnitedStates = "US";
    public static final String CountryCode_Canada = "CA";
    public static final String CountryCode_UnitedKingdom = "GB";
    public static final String CountryCode_Italy = "IT";
    public static final String CountryCode_Germany = "DE";
    public static final String CountryCode_France = "FR";
    public static final String CountryCode_Spain = "ES";
    public static final String CountryCode_Sweden = "SE";
    public static final String CountryCode_Norway = "NO";
    public static final String CountryCode_Netherlands = "NL";

    public static final String CHANNEL_DEFAULT = "android";
    public static final String CHANNEL_ACTIVE_VISIT = "android_active-visit";
    public static final String CHANNEL_MEET_AND_GREET = "android_meet-and-greet";
    public static final String CHANNEL_REQUEST_SUMMARY = "android_request-summary";
    public static final String CHANNEL_SITTER_PROFILE = "android_sitter-profile";

    /**
     * NOTIFICATION_ID, VISIT_NOTIFICATION_ID and WALK_NOTIFICATION_ID are distinct (1, 1000 and
     * 1001). Android replaces a posted notification when another is posted with the same id, so
     * two kinds sharing an id would replace each other.
     */
    public static final int NOTIFICATION_ID = 1;

    public static final String CONSTANT_PRIVACY_POLICY_WEB_URL = "https://www.petcare.example/privacy/";
    public static final String CONSTANT_TERMS_OF_SERVICE_WEB_URL = "https://www.petcare.example/tos/";
    public static final String CONSTANT_MOBILE_LOGIN_URL = "https://mobile-login.webapp.petcare-staging.example/";

    /**
     * The value starts with "//" and has no scheme, so a caller must put one such as "https:" in
     * front before it is a loadable URL.
     */
    public static final String FULL_UNCROPPED_DEFAULT_IMAGE_URL_WITHOUT_SCHEME = "//cdn.petcare.example/images/profilable/defaults/large_uncropped.5b6d77c6d519.png";

    public static final int SENDING_OUTGOING_VISITS = 998;

    public static final int VISIT_NOTIFICATION_ID = 1000;

    public static final int WALK_NOTIFICATION_ID = 1001;

    public static final String LAST_NOTIFICATION_UUID = "last_notification_uuid";
    public static final String LAST_RECEIVED_NOTIFICATION = "last_received_notification";
    public static final String LAST_OPENED = "last_opened";
    public static final String LAST_SENT_DATA = "last_sent_data";

    public static final String DOGBUDDY_PRO_TOOLTIP_CALENDAR_URL = "https://petcare.example/localized-redirect/change-availability-dog-capacity/";
    public static final String DOGBUDDY_PRO_TOOLTIP_BOOK_ON_ROVER_URL = "https://petcare.example/localized-redirect/how-to-book-with-a-sitter/";
    public static final String DOGBUDDY_PRO_TOOLTIP_RECURRING_FALLBACK_URL = "rover://web/?url=https://www.petcare.example/blog/how-recurring-bookings-work/";
    /**
     * An HTTP header name; HTTP treats header names as case-insensitive.
     */
    public static final String DOGBUDDY_SIGNUP_REDIRECT_HEADER = "x-rover-dogbuddy-migrated-email";

    public static final String GOOGLE_PHOTOS_PACKAGE_NAME = "com.google.android.apps.photos";

    /**
     * 1000 is also VISIT_NOTIFICATION_ID, and REQUEST_EDIT_PET's 1001 is also
     * WALK_NOTIFICATION_ID. The shared numbers only stay apart while each is compared against
     * values of its own kind.
     */
    public static final int DIALOG_PET_PHOTO_UPLOAD = 1000;

    /**
     * The REQUEST_ codes in this class are 110 and 1001 through 1009, each used once. A result is
     * told apart only by its code, so a new request needs an unused value.
     */
    public static final int REQUEST_ADD_OR_VALIDATE_PHONE_NUMBER = 1009;

    public static final int REQUEST_LOCKED_RATES = 110;

    public static final int REQUEST_BAS_ONBOARDING = 1005;
    public static final int REQUEST_GOOGLE_SIGN_IN = 1006;

    public static final int REQUEST_TEMPLATE_PAGE = 1007;

    public static final int REQUEST_RECURRING_EDIT_CURRENT_WEEK = 1008;

    public static final String RECEIVE_ADD_PET = "add-pet";

    public static final int REQUEST_MAIN_ONBOARDING = 1003;

    public static final int REQUEST_NAV_TO_DEEPLINK = 1004;
    public static final int REQUEST_EDIT_PET = 1001;

    public static final int REQUEST_IMAGES = 1002;

    public static final String STATE_CROPTYPE = "cropType";

    public static final String STATE_NEWIMAGEURI = "newImagesUri";

    public static final String STATE_PENDINGTEMPFILE = "pendingTempFile";

    /**
     * The permission request codes are 1 to 8 and 10, each used once. A permission result is
     * matched to its request by this number, so two flows must not share one.
     */
    public static final int PERMISSIONS_REQUEST_CAMERA = 1;

    public static final int PERMISSIONS_REQUEST_MSW_VIDEO = 2;

    public static final int PERMISSIONS_REQUEST_LOCATION = 3;

    public static final int PERMISSIONS_REQUEST_LOCATION_PROVIDER = 4;

    public static final int PERMISSIONS_REQUEST_LOCATION_TODAY = 5;

    public static final int PERMISSIONS_REQUEST_LOCATION_TODAY_START = 6;

    public static final int PERMISSIONS_REQUEST_LOCATION_TODAY_INLINE_START = 7;

    public static final int PERMISSIONS_REQUEST_LOCATION_TODAY_IN_PROGRESS = 8;

    public static final int PERMISSIONS_REQUEST_VIDEO_CALL = 10;

    public static final String EXTRA_PET = "pet";

    public static final String PREFS_HOME_PROFILE_DIALOG = "home_profile_dialog";

}
