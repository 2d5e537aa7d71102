/*
 * Room data access for the local state of visits in progress: pet events, photos and walks. Events
 * are keyed by the visit's URL, while photos and walks are keyed by the pending visit's client id,
 * and removeVisitInfo uses both keys to clear one visit. Reads return Rx types that run their
 * query when subscribed. Writes return Completables. The blocking deletes run synchronously on the
 * caller's thread, as they do inside the transaction.
 */
package com.eltatra.android.storage.room

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

import com.eltatra.api.models.servicedelivery.PendingVisit

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single

@Dao
interface ActiveVisitDao {

    /**
     * Returns a row count, so a visit with three events of the type gives 3, and a visit with none
     * gives 0 rather than an empty result.
     */
    @Query("select count(*) from PetEvent where event_type is :type and visit_url is :visitUrl")
    fun getEventCount(visitUrl: String, type: String): Single<Int>

    @Query("select count(*) from PetEvent where event_type is :type and visit_url is :visitUrl and pet is :petUrl")
    fun getEventCountForPet(visitUrl: String, type: String, petUrl: String): Single<Int>

    @Insert
    fun addEvents(events: List<PetEvent>): Completable

    @Delete
    fun deleteEvents(events: List<PetEvent>): Completable

    @Query("select * from VisitPhoto where pending_visit_id = :clientId")
    fun getVisitPhotos(clientId: String): Single<List<VisitPhoto>>

    @Insert
    fun insertPhoto(photo: VisitPhoto): Completable

    @Update
    fun updateImage(visitPhoto: VisitPhoto): Completable

    @Delete
    fun deleteImage(visitPhotos: VisitPhoto): Completable

    @Delete
    fun deleteImages(visitPhotos: List<VisitPhoto>): Completable

    @Query("select * from PetEvent where visit_url is :visitUrl")
    fun getEvents(visitUrl: String): Single<List<PetEvent>>

    @Query("select * from PetEvent where timestamp is :timestamp")
    fun getEventsAtTimestamp(timestamp: String): Single<List<PetEvent>>

    @Query("select * from PetEvent where visit_url is :visitUrl and pet is :petUrl")
    fun getEventsForPet(visitUrl: String, petUrl: String): Single<List<PetEvent>>

    /**
     * [end] is bracketed because END is an SQL keyword. An end of 0 marks an unfinished walk, and
     * limit 1 keeps one row, so the Maybe completes empty when no walk is open.
     */
    @Query("select * from VisitWalk where pending_visit_id = :clientId and [end] = 0 limit 1")
    fun getActiveWalk(clientId: String): Maybe<VisitWalk>

    @Query("select * from VisitWalk where pending_visit_id = :clientId")
    fun getActiveWalks(clientId: String): Single<List<VisitWalk>>

    @Query("select * from VisitWalk where [end] = 0")
    fun getAllActiveWalks(): Maybe<List<VisitWalk>>

    @Query("select * from VisitWalk where pending_visit_id = :clientId and [end] is 0")
    fun getNotCompletedWalks(clientId: String): Single<List<VisitWalk>>

    @Query("select * from VisitWalk where pending_visit_id = :clientId and [end] is not 0")
    fun getCompletedWalks(clientId: String): Single<List<VisitWalk>>

    /**
     * Unlike getCompletedWalks, this Flowable emits again each time the VisitWalk table changes.
     */
    @Query("select * from VisitWalk where pending_visit_id = :clientId and [end] is not 0")
    fun observeCompletedWalks(clientId: String): Flowable<List<VisitWalk>>


    @Insert
    fun insertWalk(visitWalk: VisitWalk): Completable

    @Update
    fun updateWalk(visitWalk: VisitWalk): Completable

    @Query("select * from VisitWalk where client_id = :clientId")
    fun getVisitWalkById(clientId: String): Maybe<VisitWalk>

    @Query("delete from VisitPhoto where pending_visit_id = :clientId")
    fun blockingDeleteVisitPhotos(clientId: String)

    @Query("delete from PetEvent where visit_url = :visitUrl")
    fun blockingDeletePetEvents(visitUrl: String)

    @Query("delete from VisitWalk where pending_visit_id = :clientId")
    fun blockingDeleteVisitWalks(clientId: String)

    /**
     * Runs the three deletes in one transaction, so the visit's events, photos and walks are
     * either all removed or all kept. Since it blocks, it throws on the main thread unless the
     * database allows main-thread queries.
     */
    @Transaction
    fun removeVisitInfo(pendingVisit: PendingVisit) {
        pendingVisit.url.let {
            blockingDeletePetEvents(it)
        }

        pendingVisit.client_id.let {
            blockingDeleteVisitPhotos(it)
        }

        pendingVisit.client_id.let {
            blockingDeleteVisitWalks(it)
        }
    }
}
