/*
 * Reads and writes today items together with their sensitive data and pet rows, which live in
 * their own tables linked by conversation URL and today item uid. Writes go through upsert, which
 * must insert the parent first so that its returned row id can be stamped into each child before
 * the child is stored. Reads go through getAllTodayItems, which drops stale items in memory and
 * then runs one child query per item to fill the ignored properties.
 */
package com.eltatra.android.storage.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.eltatra.api.dates.LongDate
import java.util.concurrent.TimeUnit

@Dao
abstract class TodayItemDao {

    // Only allow Today items that started/end date is today and after, remove previous days items
    fun getAllTodayItems(): List<StoredTodayItem> {
        // Keeps an item when its expected start is less than a day before LongDate.today(). For
        // example, a start 5 hours earlier gives 5h < 24h and is kept, 30 hours earlier is
        // dropped, and a later start gives a negative difference and is kept. Dropped rows stay in
        // the table.
        val allTodayItems = getTodayItems().filter {
            (it.expectedStartDateTime == null) || (LongDate.today().time - it.expectedStartDateTime.time < TimeUnit.DAYS.toMillis(1))
        }
        allTodayItems.forEach {
            it.sensitiveData = getSensitiveDataForItem(it.conversationURL, it.uid)
        }
        allTodayItems.forEach {
            it.pets = getAllPetsForTodayItem(it.conversationURL, it.uid)
        }

        return allTodayItems
    }

    @Query("SELECT * FROM storedtodayitem")
    abstract fun getTodayItems(): List<StoredTodayItem>

    fun upsert(todayItem: StoredTodayItem) {
        val rowId = insert(todayItem)
        todayItem.sensitiveData?.let {
            val copiedSensitiveData = it.copy(todayItemUid = rowId)
            upsertSensitiveData(copiedSensitiveData)
        }
        todayItem.pets?.let {
            for (pet in it) {
                val copiedPet = pet.copy(todayItemUid = rowId)
                upsertPet(copiedPet)
            }
        }
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(todayItem: StoredTodayItem): Long

    @Update
    abstract fun update(todayItem: StoredTodayItem)

    private fun upsertSensitiveData(sensitiveData: SensitiveData) {


        // Empty sensitive data is skipped entirely, so no row is written for it.
        if(!sensitiveData.isEmpty()) {
            val result = insert(sensitiveData)
            if (result == -1L) {
                // -1 means here is the update
                update(sensitiveData)
            }

        }
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(sensitiveData: SensitiveData): Long

    @Update
    abstract fun update(sensitiveData: SensitiveData)

    private fun upsertPet(pet: PetNameImage) {
        val id = insert(pet)
        if(id == -1L) {
            //Update
            update(pet)
        }
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(pet: PetNameImage) : Long

    @Update
    abstract fun update(pet: PetNameImage)

    @Query("SELECT * FROM sensitivedata WHERE conversation_url = :conversationURL AND today_item_uid = :todayItemUid")
    abstract fun getSensitiveDataForItem(conversationURL: String, todayItemUid: Long): SensitiveData

    @Query("SELECT * FROM petnameimage WHERE conversation_url = :conversationURL AND today_item_uid = :todayItemUid")
    abstract fun getAllPetsForTodayItem(conversationURL: String, todayItemUid: Long): List<PetNameImage>

    @Query("DELETE FROM storedtodayitem")
    abstract fun deleteAllTodayItems()
}
