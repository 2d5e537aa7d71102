/*
 * Lists the app's boolean feature flags as enum constants, each holding the key it is looked up
 * by, a default value and a debug marker. Most constants use the two-argument constructor, which
 * fixes the default to false. SHOW_HARD_SOFT_BLOCKS, REMOTE_LOG_NETWORK_ERRORS and USE_REAL_SDV
 * pass an explicit true before the FF constant and so default to true. Keys are either
 * 40-character hex literals, the result of StringExtensionsKt.sha1 on a readable name, or a
 * readable name used as-is. Checking whether a flag is on goes through the Config object from the
 * application component.
 */
package com.eltatra.android.config;

import android.content.Context;

import com.eltatra.android.RoverApplication;
import com.eltatra.utils.StringExtensionsKt;

public enum FeatureFlag {

    // Testing
    SHOW_TEST_MENU("57982fd5c5bc3e841afaf0525d4248adc27563ee", FF.ALL_BUILDS),
    IS_ERIC_J("9af22ea02864b7d4cd838a663929d10066879957", FF.ALL_BUILDS),
    IS_JEREMY_F("ecc019f9612940f031c46d2ca9d0867a1189034e", FF.ALL_BUILDS),

    /**
     * Three-argument form: the true is the default value and FF.ALL_BUILDS is the debug marker, so
     * this flag defaults to true and is not marked debug-only.
     */
    SHOW_HARD_SOFT_BLOCKS("e0f284f5f930a6d79d22807b30db255e9850e1fb", true, FF.ALL_BUILDS),
    ROLLOUT_REQUESTER_ASSIGNMENT_DOG_WALKING("3e55627b6e658458ea70dc38fe29b604d0f46647", FF.ALL_BUILDS),
    ROLLOUT_REQUESTER_ASSIGNMENT_DROP_IN("157d3a9ae248d20ae0ac2591d166eeda7ec5afc6", FF.ALL_BUILDS),
    IS_ASSIGNMENT_PROVIDER("b4143585029c719091c8def5b959c81e3bab5129", FF.ALL_BUILDS),
    SHOW_RB_PENDING_SCHEDULE("5f8823d93d925c88e8f9ad21e0b6002568583e0a", FF.ALL_BUILDS),
    ROLLOUT_REQUESTER_HYBRID_DOG_WALKING("52658be38b1b1cdc81a4cf8c5ebf822ccbf143b6", FF.ALL_BUILDS),
    BOOKING_FLOW_LANGUAGE("b6d4d30e8e03760eb819ac192dea18d88db904cc", FF.ALL_BUILDS),
    ROLLOUT_NOTIFICATION_CENTER("1f0a755a7a212710031b56fdfd396e54ef4b56d9", FF.ALL_BUILDS),
    ROLLOUT_INBOX_UPLIFT("f2ab4c31e54dff8db10f77f8b84d873783d10760", FF.ALL_BUILDS),
    ROLLOUT_MARKETING_EVENTS_UPDATES("7b708f7fa414b4d2e28b7f15acf7c512e331249d", FF.ALL_BUILDS),
    ROLLOUT_RECURRING_BILLING_UPDATES_ANDROID("5eab4646f6a0ffcd4c05847ec930c3bb4127aeba", FF.ALL_BUILDS),
    ENABLE_RECOMMENDED_PROVIDERS_DEEPLINK("3dcdaf15f28c734b0175e70c4be53e82df9c0c85", FF.ALL_BUILDS),
    ROLLOUT_BRANCH_MMP_TRANSITION_ANDROID("3eec8110931f726446729c43b6abb0213fb9178e", FF.ALL_BUILDS),
    ROLLOUT_FIREBASE_ANALYTICS_ANDROID("977e49ff084dc700c89a1e58190918a7f6d3e499", FF.ALL_BUILDS),
    ROLLOUT_GROOMING_OWNER_FLEXIBILITY("96bf6f57637c31df921553edf8d48063b6b7c72f", FF.ALL_BUILDS),
    /**
     * The extra parentheses around the key change nothing, and this still resolves to the
     * two-argument constructor like the entries around it.
     */
    KILLSWITCH_SPLUNK_LOGGING(("373816aafeec2877aafd0c7e875bf780a40ca50a"), FF.ALL_BUILDS),
    KILLSWITCH_ANDROID_API_REFACTOR(("3dd13b9c4cd05569f394730389ddf7e68acc2152"), FF.ALL_BUILDS),
    ROLLOUT_MODIFY_RECURRING_SCHEDULE(("343388c67be131193a2e959569438d1de1be6670"), FF.ALL_BUILDS),
    
    /**
     * FF.DEBUG_ONLY passes true as dbg, and the default stays false as it does for every
     * two-argument constant.
     */
    ROLLOUT_CAT_ICON_ANDROID("7800ef59f10b861fb21a77f1dad47977e824543f", FF.DEBUG_ONLY),
    ROLLOUT_REPLIES_TO_SITTER_REVIEWS_ANDROID("e5b0519bdaeac62946f8fd88dca745b95d99469c", FF.ALL_BUILDS),
    ROLLOUT_SHARE_SITTER_PROFILE_ANDROID("10e51e2db0b4da6011513696661035ac17ff6f21", FF.ALL_BUILDS),
    ROLLOUT_BROWSE_GROOMING_PHASE_2("d15880bff38e2c34b5904682ef71afcbc46398e0", FF.ALL_BUILDS),
    /**
     * This constant and those that follow, through ROLLOUT_TODAY_DASHBOARD_IMPROVEMENTS, compute
     * their key with StringExtensionsKt.sha1 when the enum class is initialised. Editing the
     * readable string therefore changes the key that getKey reports.
     */
    SHOW_MESSAGES_SCREEN_REBOOK_BUTTON(StringExtensionsKt.sha1("show_messages_screen_rebook_button"), FF.ALL_BUILDS),
    ROLLOUT_PRICING_ENDPOINT(StringExtensionsKt.sha1("rollout_pricing_endpoint"), FF.ALL_BUILDS),
    ROLLOUT_WELCOME_BACK_REPEAT_ONLY_ANDROID(StringExtensionsKt.sha1("rollout_welcome_back_repeat_only_android"), FF.ALL_BUILDS),
    ROLLOUT_REPORT_A_CONV_REASON_ANDROID(StringExtensionsKt.sha1("rollout_report_a_conv_reason_android"), FF.ALL_BUILDS),
    /**
     * The enum name and the hashed string differ here, and only the string passed to sha1 affects
     * the key.
     */
    ROLLOUT_BLOCK_A_USER_ANDROID(StringExtensionsKt.sha1("rollout_user_to_user_block_android"), FF.ALL_BUILDS),
    ROLLOUT_STC_BLOCK_A_USER_ANDROID(StringExtensionsKt.sha1("rollout_stc_user_to_user_block_android"), FF.DEBUG_ONLY),
    ROLLOUT_LOGGED_OUT_FAVORITING_ANDROID(StringExtensionsKt.sha1("rollout_logged_out_favoriting_and"), FF.DEBUG_ONLY),
    ROLLOUT_SDV_RETRY_SEND(StringExtensionsKt.sha1("rollout_sdv_retry_send"), FF.DEBUG_ONLY),
    ROLLOUT_HOME_PROFILE_V2(StringExtensionsKt.sha1("rollout_home_profile_v2"), FF.ALL_BUILDS),
    ROLLOUT_TODAY_DASHBOARD_IMPROVEMENTS(StringExtensionsKt.sha1("rollout_today_dashboard_stability_improvements_android"), FF.DEBUG_ONLY),

    // Debug
    LOCAL_DETAILED_NETWORK_LOGGING("local_detailed_network_logging", FF.DEBUG_ONLY),
    /**
     * From this group on, keys are the readable strings themselves. The true before FF.ALL_BUILDS
     * makes this flag default to true.
     */
    REMOTE_LOG_NETWORK_ERRORS("remote_log_network_errors", true, FF.ALL_BUILDS),
    FORCE_IN_MEMORY_DB("force_in_memory_db", FF.ALL_BUILDS),
    ALWAYS_SHOW_SAFETY_PROMPT("safety_prompt", FF.ALL_BUILDS),
    DISABLE_DEBUG_MODE("disable_debug_mode", FF.ALL_BUILDS),
    /**
     * Another default-true flag, built through the three-argument constructor like
     * REMOTE_LOG_NETWORK_ERRORS.
     */
    USE_REAL_SDV("real_sdv_client", true, FF.ALL_BUILDS),
    ENABLE_GPS_DEBUGGING("gps_debugging_enabled", FF.ALL_BUILDS),
    SHOW_FILE_DELETER_TOASTS("file_deleter_toasts", FF.ALL_BUILDS),

    ASK_FOR_ZIP_NEXT_TIME("ask_for_zip_next", FF.DEBUG_ONLY),
    RESET_CONFIRMED_AVAIL_STATUS("reset_confirmed_avail", FF.DEBUG_ONLY),
    SHOW_RAW_DATA_IN_INBOX("inbox_show_raw_data", FF.DEBUG_ONLY),
    SHOW_START_TIMES_IN_INBOX("inbox_show_start_times", FF.DEBUG_ONLY),
    JOB_SERVICE_REMOTE_IMAGE_PROCESSOR("job_service_remote_image_processor", FF.ALL_BUILDS),
    USE_PRODUCTION_MAPBOX_URLS("use_prod_mapbox_urls", FF.DEBUG_ONLY),
    MESSAGE_SENDING_DEBUG("message_sending_debug", FF.DEBUG_ONLY),
    WEBVIEW2_ALLOW_INSECURE("webview2_allow_insecure", FF.DEBUG_ONLY),
    ENABLE_WEBVIEW_DEBUGGING("enable_webview_debugging", FF.DEBUG_ONLY),

    DECLINE_EXCLUSIVE_REQUESTS("decline_exclusive_requests", FF.DEBUG_ONLY),
    // Referrals rollout
    NATIVE_REFERRAL_EXPERIENCE("native_referral_experience", FF.DEBUG_ONLY),
    SHOW_GROOMING_REQUESTS("rollout_grooming_requests", FF.DEBUG_ONLY),
    REBOOK_FRAGMENT_REWRITE("rebook_fragment_v2", FF.DEBUG_ONLY),
    ROLLOUT_ASSIGNMENT_CONFIRMATION_REWRITE("rollout_assignment_confirmation_rewrite", FF.DEBUG_ONLY),
    ROLLOUT_SDV_SYNC_IMPROVEMENT("rollout_sdv_data_sync_improvement", FF.DEBUG_ONLY),
    ROLLOUT_VIDEOCALL_TELECOM("rollout_videocall_telecom", FF.DEBUG_ONLY),
    VIDEOCALL_SHOW_CONNECTION_ERRORS("videocall_show_connection_errors", FF.DEBUG_ONLY),
    // Conversation Rollout
    KILLSWITCH_SINGLE_THREADED_CONVERSATION("killswitch_android_single_threaded_conversation", FF.ALL_BUILDS);


    /*
    !!!!!!RULES FOR A "GOOD" FEATURE FLAG!!!!!!
        1) The value should be obfuscated
        2) There is a reason why it needs to be debug
        3) There is a reason why it needs to be developer playable

     */

    protected final String key;
    /**
     * Default carried by the flag; only a call to the three-argument constructor can make it true.
     */
    protected final boolean deflt;
    /**
     * Set from the FF constant passed last to each entry, and true only for FF.DEBUG_ONLY.
     */
    protected final boolean dbg;

    /**
     * The parameter is named debugOnly but is stored in dbg, and the default is fixed to false.
     */
    FeatureFlag(String key, boolean debugOnly) {
        this(key, false, debugOnly);
    }

    /**
     * Every constant ends up here. The fields are final, so a flag's key, default and marker stay
     * fixed once the enum is initialised.
     */
    FeatureFlag(String key, boolean deflt, boolean dbg){
        this.key = key;
        this.deflt = deflt;
        this.dbg = dbg;
    }

    /**
     * Returns the key exactly as built, whether hashed or plain, with no sign of which form it is.
     */
    public String getKey() {
        return key;
    }

    /**
     * Goes to the Config object and checks to see if the flag is enabled
     */
    @Deprecated
    public boolean isEnabled(Context context) {
        // Looks up the Config from the application component on every call and passes this
        // constant to its isEnabled.
        return RoverApplication.component(context).config().isEnabled(this);
    }

    /**
     * Named booleans for the last constructor argument: DEBUG_ONLY is true and ALL_BUILDS is
     * false, so swapping them flips dbg.
     */
    interface FF {
        boolean DEBUG_ONLY = true;
        boolean ALL_BUILDS = false;
    }
}
