/*
 * A PersonSummary that also carries the signed-in user's private data, stored as one JSON column
 * under the JSON key "private". The nested Private class answers questions about home address, SMS
 * prompting and migration status.
 */
package com.eltatra.api.models;

import com.google.common.base.Strings;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.eltatra.api.db.JsonType;
import com.eltatra.api.models.dogbuddy.DogBuddyMigrationStatus;

public class PersonSummaryWithPrivateData extends PersonSummary {
    public static class Private implements Model {
        protected @Expose(deserialize = true, serialize = true) Boolean sms_notify_opt_out;
        public PersonAddress home;
        public String zip_code;
        public String wizard_complete_profile_url;
        public boolean has_phone_number;
        public DogBuddyMigrationStatus migration_status;

        public boolean hasHome() {
            // A home record with an empty first line counts as no home.
            return home != null && !Strings.isNullOrEmpty(home.address_line1);
        }

        public boolean showSmsPrompt() {
            // null means we didn't request it. Thus we can request it.
            return sms_notify_opt_out == null || sms_notify_opt_out;
        }

        public boolean smsPromptDefault() {
            // With no home on file the user is treated as not in Canada.
            boolean isCanada = home != null && Address.isValidCAPostalCode(home.zip);

            // True only when no preference has been recorded and the home zip is not a valid
            // Canadian postal code.
            return sms_notify_opt_out == null && !isCanada;
        }

        public Boolean getSmsNotifyOptOutPreference() {
            return sms_notify_opt_out;
        }

        public boolean migratedFromDogbuddy() {
            // Any non-null migration status counts as migrated.
            return migration_status != null;
        }
    }

    @DatabaseField(persisterClass = JsonType.class)
    @SerializedName("private")
    public Private private_data;

}
