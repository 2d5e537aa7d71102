/*
 * Models one experiment assignment as a name, group and data map, plus an optional debug group
 * that callers can choose to read instead of the real one. The nested Definition enum lists known
 * experiments, each with a lookup key, a releasable flag, and a default group and data to fall
 * back on. Two of those constants also carry a debug override group. The NoOp subclass and its
 * same-named factory give a placeholder assignment in the group "missing" when a queried
 * experiment has no entry. Equality and hashing use name, group and data only, so two assignments
 * that differ only in debug group are equal.
 */
package com.eltatra.api.models;

import androidx.annotation.Nullable;

import com.google.common.base.Objects;
import com.google.common.collect.Maps;

import java.io.Serializable;
import java.util.Collections;
import java.util.Map;

import static com.eltatra.utils.StringExtensionsKt.sha1;

/**
 * This class represents an experiment. For now it is mostly used for holding experiment names.
 */
public class Experiment implements Serializable {

    public static final String GRP_VARIANT = "variant";
    public static final String GRP_CONTROL = "control";
    public static final String GRP_SEARCH = "search";
    public static final String GRP_AMBASSADOR = "ambassador";
    public static final String GRP_TOS_AND_PROMO_TEXT_OPT_IN = "ToS_and_Promo_Text_OptIn";
    public static final String GRP_TOS_ONLY = "ToS_only";
    public static final String GRP_EMPM = "empm";
    public static final String GRP_QUEUE = "queue";

    private final String name;
    private final String group;
    private final Map data;
    /**
     * May be null, in which case getGroup(true) falls back to group.
     */
    private final String debugOverrideGroup;

    /**
     * Will tell the consumer about how the experiment is configured. {@link Experiment#getData()}
     * will be the map that was attached to this particular experiment, or an empty map if none was.
     */
    public Experiment(String name, String group, @Nullable Map data, String debugOverrideGroup) {
        this.name = name;
        this.group = group;
        // A null map becomes the immutable empty map, so getData never returns null and callers
        // cannot add to it. A non-null map is stored as passed, so later changes made by its owner
        // show through.
        if (data == null) {
            this.data = Collections.emptyMap();
        } else {
            this.data = data;
        }
        this.debugOverrideGroup = debugOverrideGroup;
    }

    /**
     * Compares name, group and data only, leaving out debugOverrideGroup to match hashCode. The
     * getClass test means a NoOp never equals a plain Experiment, even when their fields are
     * identical.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null || getClass() != o.getClass()) {
            return false;
        }

        Experiment that = (Experiment) o;

        if (!Objects.equal(name, that.name)) {
            return false;
        }
        if (!Objects.equal(group, that.group)) {
            return false;
        }
        if (!Objects.equal(data, that.data)) {
            return false;
        }
        return true;
    }

    public Map getData() {
        return data;
    }

    public String getDebugOverrideGroup() {
        return debugOverrideGroup;
    }

    /**
     * If true, the debug override group is returned when one is set; use with caution!
     */
    public String getGroup(boolean useDebugOverride) {
        // Example: group "control" with override "variant" gives "variant" for true and "control"
        // for false. With no override, both calls give "control".
        if (useDebugOverride && debugOverrideGroup != null) return debugOverrideGroup;

        return group;
    }

    public String getName() {
        return this.name;
    }

    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal assignments always get equal
        // hashes.
        return Objects.hashCode(name, group, data);
    }

    /**
     * Each constant is (key, isReleasable, defaultGroup, defaultData, optional
     * debugOverrideGroup), and a key is either a string literal or sha1 applied to a readable
     * label. Every constant passes null defaultData, so each gets its own empty map. All but
     * ACCOUNT_TO_INSTALL_01_16_2018 default to control. TEST_EXPERIMENT, ASSIGNMENT_REBOOK,
     * ROLLOUT_STATUS_TRACKER and PET_REVIEWS are not releasable.
     */
    public enum Definition {

        TEST_EXPERIMENT("forUnitTestsOnly", false, GRP_CONTROL, null),
        ACCOUNT_TO_INSTALL_01_16_2018("758e60572d061ffa1927e23fe15a07545264cb9a", true, GRP_VARIANT, null),

        ASSIGNMENT_SETTINGS_API("a7c702c3ae84555c6ff17f79c85c1572d06c474d", true, GRP_CONTROL, null),
        REQUESTER_MARKETING_BANNER_BEHAVIOR("c7007a1498accaa4d5fb03a589f8c57643b60a5b", true, GRP_CONTROL, null),
        PROVIDER_MARKETING_BANNER_BEHAVIOR("4743830f6b1f134698df3906f6981d122e457980", true, GRP_CONTROL, null),
        PROVIDER_OWNER_DISTINCTION("405d6a5b789156993413a3e56a816a39b8e68730", true, GRP_CONTROL, null),
        REPEAT_CLIENT_COUNT("7ce254bbb407baee29bc05471052fc074436098b", true, GRP_CONTROL, null),
        SIMPLIFIED_CONTACT_MESSAGING("d689fbe43342f4bf8f4153f5ac624d84d7dcc618", true, GRP_CONTROL, null),
        ASSIGNMENT_REBOOK("4ce0f8b8d3b0ce41de2194d1e65ad4efd4a29827", false, GRP_CONTROL, null),
        TRAVELING_SEARCH_BY_ADDRESS("b4520ca83cf6bd2e0fd3b2455ae2860bdf279f9b", true, GRP_CONTROL, null),
        PRE_MEET_AND_GREET_CALL("bce8b23ad971066e11e72ac448777ce15887e2ae", true, GRP_CONTROL, null),
        ONE_TIME_REPEAT_ANDROID("24c0990ee71672009eaeb911f16ef3cfc302e1c9", true, GRP_CONTROL, null),
        /**
         * Only these two constants use the five-argument constructor, which gives them variant as
         * a debug override group while their default stays control.
         */
        ROLLOUT_ANDROID_CONVERSATION_CREATE("cadc8aca5d09e89e86f0cd0c309d70a50abe3604", true, GRP_CONTROL, null, GRP_VARIANT),
        ROLLOUT_ANDROID_CONVERSATION_MODIFY("9cce41d9e1c171f5fca9ea6ea1e378c5c1de957f", true, GRP_CONTROL, null, GRP_VARIANT),
        HOME_PROFILE(sha1("Android Home Profile V2"), true, GRP_CONTROL, null),
        PET_PROFILE_CARD_IN_CONVERSATION("2fa815022690ce5b04d8306f15909801e112c5e5", true, GRP_CONTROL, null),
        OWNER_LOCATION_GOOGLE_MAP("8939dcdbad1cffca945b905a44c554ed73d0766c", true, GRP_CONTROL, null),
        ROLLOUT_STATUS_TRACKER("8baa18df31ab7ce8e1835d4a920d9aedf803092f", false, GRP_CONTROL, null),
        TIME_ALONE_SEARCH_FILTER("b68cee1fe86cc5b6422eb12d2ccf48258e524ae2", true, GRP_CONTROL, null),
        IMPROVE_ARCHIVE_ACCURACY_ANDROID(sha1("Improve Archive Accuracy Android - 09/10/2020"), true, GRP_CONTROL, null),
        OWNER_PROFILE_PHOTO("840829310b00a1a430a55c7f4938a8a9e4a84415", true, GRP_CONTROL, null),
        PET_CARE_INSTRUCTIONS("8c4fbe9cfdd3ddbbb6338ee4c53b93d716b2a748", true, GRP_CONTROL, null),
        MEET_AND_GREET_SURVEY("4f4476da35d9cf85bb2c495da0dca34e4036319b", true, GRP_CONTROL, null),
        PET_REVIEWS("d2763bd85429e43a9ab0846f0a1e806080bb0c57", false, GRP_CONTROL, null),
        VIDEO_CALL(sha1("Android Video Call V2"), true, GRP_CONTROL, null),
        OWNER_PHONE_VERIFICATION(sha1("experiment_owner_phone_verification_android"), true, GRP_CONTROL, null),
        REBOOK_AVAILABILITY_BANNER("696e20b936fa96c28f47fab6b9f2074d25792e26", true, GRP_CONTROL, null),
        @Deprecated SINGLE_THREAD_CONVERSATION(sha1("Single Thread Conversation"), true, GRP_CONTROL, null),
        DIRECT_BOOKING(sha1("Android Direct Booking v1"), true, GRP_CONTROL, null),
        CREDIT_CARD_POST_REQUEST(sha1("Android Add Credit Card Post Request v1"), true, GRP_CONTROL, null),
        CHATITIVE_OPT_IN_TOS(sha1("Chatitive Opt In ToS"), true, GRP_CONTROL, null),
        SAVED_SITTERS(sha1("Android Saved Sitters 2021-06-01"), true, GRP_CONTROL, null),
        SDV_SEND_BUTTON_UX(sha1("Android SDV Send Button UX Update"), true, GRP_CONTROL, null),
        ANDROID_BRANDING(sha1("Android Branding V2"), true, GRP_CONTROL, null),
        SEARCH_CARD_IMPROVMENTS(sha1("Android Search Card Improvements"), true, GRP_CONTROL, null),
    TIME_OF_DAY_PREFERENCES_PHASE_1(sha1("Android Time of Day Preferences Phase 1"), true, GRP_CONTROL, null);

        private final boolean isReleasable;
        private final String key; // This is the experiment hash
        private final Map<String, Serializable> defaultData;
        private final String defaultGroup;
        private final String debugOverrideGroup;

        Definition(String key, boolean isReleasable, String defaultGroup, @Nullable Map<String, Serializable> defaultData) {
            this.key = key;
            this.isReleasable = isReleasable;
            this.defaultGroup = defaultGroup;
            // A null map becomes a fresh mutable HashMap for each constant. Enum constants are
            // process-wide singletons, so anything put into this map is seen by every later
            // reader.
            this.defaultData = (defaultData == null) ? Maps.newHashMap() : defaultData;
            // The four-argument form leaves no debug override, so getDebugOverrideGroup returns
            // null for these constants.
            this.debugOverrideGroup = null;
        }

        Definition(String key, boolean isReleasable, String defaultGroup, @Nullable Map<String, Serializable> defaultData, String debugOverrideGroup) {
            this.key = key;
            this.isReleasable = isReleasable;
            this.defaultGroup = defaultGroup;
            this.defaultData = (defaultData == null) ? Maps.newHashMap() : defaultData;
            this.debugOverrideGroup = debugOverrideGroup;
        }

        public String getDebugOverrideGroup() {
            return debugOverrideGroup;
        }

        public Map<String, Serializable> getDefaultData() {
            // Returns the stored map itself, so changes made through it last as long as the enum
            // constant.
            return defaultData;
        }

        public String getDefaultGroup() {
            return defaultGroup;
        }


        public String getKey() {
            return key;
        }

        /**
         * Represents whether or not this experiment is ready to be included with a release.
         */
        public boolean isReleasable() {
            return this.isReleasable;
        }
    }

    /**
     * Used to be able to get something from calling Experiment.NoOp() when a queried experiment doesn't exist.
     */
    public static class NoOp extends Experiment {
        /**
         * @param name The Experiment Definition key.
         */
        public NoOp(String name, String group) {
            super(name, group, null, null);
        }
    }

    /**
     * Builds a placeholder whose group is "missing" and whose data is empty; with no override,
     * getGroup returns "missing" for either flag value. The method can share the nested class's
     * name because Java keeps method and type names in separate namespaces.
     */
    public static Experiment NoOp(String name) {
        return new NoOp(name, "missing");
    }
}
