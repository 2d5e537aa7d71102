package com.eltatra.android.storage.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.eltatra.api.dates.LongDate
import com.eltatra.api.models.PetNameAndImage
import com.eltatra.api.models.TodayItem

/**
 * Maps to [api][com.eltatra.api.models.TodayItem]
 */
@Entity
data class StoredTodayItem(
        @PrimaryKey(autoGenerate = true) val uid : Long,
        @ColumnInfo(name = "service_slug") val serviceSlug: String,
        @ColumnInfo(name = "service_icon_key") val serviceIconKey: String,
        @ColumnInfo(name = "service_name") val serviceName: String,
        @ColumnInfo(name = "supports_sdv") val supportSDV: Boolean,
        @ColumnInfo(name = "time_description") val timeDescription: String,
        @ColumnInfo(name = "expected_start_date_time") val expectedStartDateTime: LongDate?,
        @ColumnInfo(name = "confirm_start_message") val confirmStartMessage: String,
        @ColumnInfo(name = "confirm_start_title") val confirmStartTitle: String,
        @ColumnInfo(name = "conversation_url") val conversationURL: String,
        @ColumnInfo(name = "au_url") val assignmentUnitURL: String?,
        @ColumnInfo(name = "sdv_deep_link") val sdvDeepLink: String?,
        @ColumnInfo(name = "location_description") val locationDescription: String?,
        @ColumnInfo(name = "daily_dashboard_id") val dashboardId:String?,
        @ColumnInfo(name = "started_at") val startedAt: String?,
        @ColumnInfo(name = "ended_at") val endedAt: String?,
        @ColumnInfo(name = "sdv_url") val sdvUrl: String?) {
    companion object {

        /**
         * Builds the row with uid 0, which Room's autoGenerate treats as unset so the insert
         * assigns a fresh key; the same API conversationURL is passed into every child so the DAO
         * can later query the children by it.
         */
        fun fromAPITodayItem(apiTodayItem: TodayItem): StoredTodayItem {

            val petImages = mutableListOf<PetNameImage>()

            apiTodayItem
                    .pets
                    .forEach { petNameAndImage: PetNameAndImage ->
                        petImages.add(PetNameImage.fromAPIPetImageName(apiTodayItem.conversationURL,
                                petNameAndImage, 0))
                    }

            val storedTodayItem = StoredTodayItem(
                    0,
                    apiTodayItem.serviceSlug,
                    apiTodayItem.serviceIconKey,
                    apiTodayItem.serviceName,
                    apiTodayItem.supportSDV,
                    apiTodayItem.timeDescription,
                    apiTodayItem.expectedStartDateTime,
                    apiTodayItem.confirmStartMessage,
                    apiTodayItem.confirmStartTitle,
                    apiTodayItem.conversationURL,
                    apiTodayItem.assignmentUnitURL,
                    apiTodayItem.sdvDeepLink,
                    apiTodayItem.locationDescription,
                    apiTodayItem.dashboardId,
                    apiTodayItem.startedAt,
                    apiTodayItem.endedAt,
                    apiTodayItem.sdvUrl)

            // The children are attached after construction because they are not constructor
            // columns; upsert later copies them with todayItemUid set to the inserted row id
            // before storing them.
            storedTodayItem.sensitiveData = SensitiveData.fromApiSensitiveData(apiTodayItem.conversationURL,
                    apiTodayItem.sensitiveData, 0)
            storedTodayItem.pets = petImages

            return storedTodayItem
        }

    }

    /**
     * Not a column, so it stays null on rows read by getTodayItems until getAllTodayItems loads it
     * from the sensitivedata table.
     */
    @Ignore
    var sensitiveData: SensitiveData? = null

    @Ignore
    var pets: List<PetNameImage>? = null

    /**
     * Both helpers return null rather than an empty list when pets were never attached.
     */
    fun getPetImages() = pets?.map { it.imageSmall }

    fun getPetNames() = pets?.map { it.name }

}
