/*
 * Describes a messaging contact. Gson reads it from JSON, and ORMLite stores it as a single table
 * row. The nested person, phone and URL objects each go into one column as JSON through JsonType,
 * and the event time goes through RoverDateType.
 */
package com.eltatra.api.models.messaging

import com.google.gson.annotations.SerializedName
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable
import com.eltatra.api.dates.LongDate
import com.eltatra.api.db.JsonType
import com.eltatra.api.db.RoverDateType
import com.eltatra.api.models.ModelBase
import com.eltatra.api.models.PersonSummary

@DatabaseTable
class Contact : ModelBase() {

    /**
     * Nullable flags such as this one stay null until set, so a missing value can be told apart
     * from false.
     */
    @SerializedName("can_book_again")
    @DatabaseField
    var canBookAgain: Boolean? = null

    @SerializedName("composer_active")
    @DatabaseField
    var composerIsActive: Boolean? = null

    @SerializedName("display_text")
    @DatabaseField
    var displayText: String? = null

    @SerializedName("flagged_fraud")
    @DatabaseField
    var flaggedFraud: Boolean = false

    @SerializedName("has_unread")
    @DatabaseField
    var hasUnread: Boolean = false

    @SerializedName("is_callable")
    @DatabaseField
    var isCallable: Boolean = false

    @SerializedName("most_recent_event_time")
    @DatabaseField(persisterClass=RoverDateType::class)
    var mostRecentEventTime: LongDate? = null

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException; it is stored
     * as JSON in a single column.
     */
    @DatabaseField(persisterClass=JsonType::class)
    lateinit var person: PersonSummary

    @DatabaseField
    var active: Boolean = false

    @DatabaseField(persisterClass=JsonType::class)
    var phone: ContactPhone? = null

    @DatabaseField(persisterClass=JsonType::class)
    var urls: ContactUrlList? = null
}
