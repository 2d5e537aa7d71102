/*
 * Persists a pet's name and small image for a stored today item, with each row linked to its
 * parent StoredTodayItem through today_item_uid.
 */
package com.eltatra.android.storage.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

import com.eltatra.api.models.PetNameAndImage

/**
 * Deleting a StoredTodayItem also deletes its PetNameImage rows, and an insert whose
 * today_item_uid matches no uid fails the foreign key check.
 */
@Entity(
    foreignKeys = [
        ForeignKey(
            entity = StoredTodayItem::class,
            parentColumns = arrayOf("uid"),
            childColumns = arrayOf("today_item_uid"),
            onDelete = ForeignKey.CASCADE
        )
    ]
)
data class PetNameImage(
        @PrimaryKey(autoGenerate = true)
        val uid: Long,
        @ColumnInfo(name = "conversation_url")
        val conversationUrl: String,
        @ColumnInfo(name = "name")
        val name: String,
        @ColumnInfo(name = "image_small")
        val imageSmall: String,
        @ColumnInfo(name = "today_item_uid")
        val todayItemUid: Long
) {
    companion object {
        /**
         * Passing 0 as uid lets Room generate the key on insert, and the API's image field is
         * stored in image_small.
         */
        fun fromAPIPetImageName(
            conversationUrl: String,
            apiPetImageName: PetNameAndImage,
            todayItemUid: Long
        ) = PetNameImage(
            0,
            conversationUrl,
            apiPetImageName.name,
            apiPetImageName.image,
            todayItemUid
        )
    }
}
