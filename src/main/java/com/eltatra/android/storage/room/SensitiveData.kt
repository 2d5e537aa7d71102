/*
 * Room entity holding a today item's sensitive details built from API data, with the requester's
 * address flattened into its own columns and each row tied to a parent StoredTodayItem.
 */
package com.eltatra.android.storage.room

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

import com.eltatra.api.models.TodayItemSensitiveData

/**
 * Deleting a StoredTodayItem row also deletes the rows that point to it.
 */
@Entity(foreignKeys = [
    ForeignKey(entity = StoredTodayItem::class,
        parentColumns = arrayOf("uid"),
        childColumns = arrayOf("today_item_uid"),
        onDelete = ForeignKey.CASCADE)
])
data class SensitiveData(
        @PrimaryKey(autoGenerate = true) val uid: Long,
        @Embedded val requesterLocation: RequesterLocation?,
        @ColumnInfo(name = "pet_location") val petLocation: String?,
        @ColumnInfo(name = "conversation_url") val conversationUrl: String,
        @ColumnInfo(name = "today_item_uid") val todayItemUid: Long) {

    // Only petLocation decides emptiness; the address and conversation URL are ignored.
    fun isEmpty(): Boolean = petLocation == null

    companion object {
        /**
         * A uid of 0 lets Room assign the key on insert.
         */
        fun fromApiSensitiveData(conversationUrl: String, apiSensitiveData: TodayItemSensitiveData, todayItemUid: Long): SensitiveData = SensitiveData(
                0,
                RequesterLocation.fromApiPersonAddress(apiSensitiveData.address),
                apiSensitiveData.petLocation,
                conversationUrl,
                todayItemUid)

    }
}
