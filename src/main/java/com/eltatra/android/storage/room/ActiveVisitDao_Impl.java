/*
 * Stores and reads the records of a visit in progress in a Room database: pet events keyed by a
 * numeric id and grouped by visit URL, walks keyed by client id and grouped by pending visit id,
 * and photos keyed by a numeric id and grouped by pending visit id. Writes go through insert,
 * delete and update adapters built once in the constructor. Each write runs inside a transaction
 * that commits only if the adapter call returns normally, so one failing item undoes the whole
 * batch. Reads bind their arguments when the method is called, but the query runs each time the
 * returned Rx source is subscribed, and each cursor row is turned back into an entity through the
 * three converter fields. The Rx-returning methods do no database work until subscription, while
 * the three blocking deletes and removeVisitInfo run at once on the calling thread.
 */
package com.eltatra.android.storage.room;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.eltatra.api.dates.LongDate;
import com.eltatra.api.models.servicedelivery.GpsData;
import com.eltatra.api.models.servicedelivery.PendingVisit;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements ActiveVisitDao on one RoomDatabase; every adapter, shared statement and converter
 * below belongs to this instance and is reused by all of its calls.
 */
public final class ActiveVisitDao_Impl implements ActiveVisitDao {
  /**
   * Every transaction and query in this class runs against this database, and the constructor
   * hands it to each adapter and shared statement so they compile their SQL on it.
   */
  private final RoomDatabase __db;

  /**
   * Insert statement for PetEvent; its createQuery and bind must list the same five columns in the
   * same order.
   */
  private final EntityInsertionAdapter<PetEvent> __insertionAdapterOfPetEvent;

  private final EntityInsertionAdapter<VisitWalk> __insertionAdapterOfVisitWalk;

  private final EntityInsertionAdapter<VisitPhoto> __insertionAdapterOfVisitPhoto;

  /**
   * Delete adapters match on id alone, so only the id of the entity passed in matters when
   * deleting.
   */
  private final EntityDeletionOrUpdateAdapter<PetEvent> __deletionAdapterOfPetEvent;

  private final EntityDeletionOrUpdateAdapter<VisitPhoto> __deletionAdapterOfVisitPhoto;

  /**
   * Update adapter for walks; unlike the photo update it is keyed by client_id, because the
   * VisitWalk insert writes no numeric id column.
   */
  private final EntityDeletionOrUpdateAdapter<VisitWalk> __updateAdapterOfVisitWalk;

  private final EntityDeletionOrUpdateAdapter<VisitPhoto> __updateAdapterOfVisitPhoto;

  /**
   * The three shared statements are compiled once and reused by the blocking bulk-delete methods
   * through acquire and release.
   */
  private final SharedSQLiteStatement __preparedStmtOfBlockingDeleteVisitPhotos;

  private final SharedSQLiteStatement __preparedStmtOfBlockingDeleteVisitWalks;

  private final SharedSQLiteStatement __preparedStmtOfBlockingDeletePetEvents;

  /**
   * The converters are created here as fields rather than supplied by the database, so every bind
   * and every row read in this class goes through these same three objects.
   */
  private final LongDateConverter __longDateConverter = new LongDateConverter();

  private final ListStringConverter __listStringConverter = new ListStringConverter();

  private final GpsDataConverter __gpsDataConverter = new GpsDataConverter();

  public ActiveVisitDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPetEvent = new EntityInsertionAdapter<PetEvent>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an event that still has its default id
        // inserts NULL for id and, when id is the table's integer primary key, SQLite chooses the
        // key. A nonzero id is inserted as given, and OR ABORT makes a clash with an existing row
        // fail the statement with an exception.
        return "INSERT OR ABORT INTO `PetEvent` (`id`,`pet`,`event_type`,`timestamp`,`visit_url`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PetEvent value) {
        // Parameter positions follow the column list in createQuery: 1 id, 2 pet, 3 event_type, 4
        // timestamp, 5 visit_url. Reordering one side without the other would write values into
        // the wrong columns.
        stmt.bindLong(1, value.getId());
        // Each nullable string is bound as SQL NULL instead of being passed to bindString, which
        // gives one null branch per text column.
        if (value.getPetUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPetUrl());
        }
        if (value.getEventType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEventType());
        }
        if (value.getTimestamp() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTimestamp());
        }
        if (value.getVisitUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getVisitUrl());
        }
      }
    };
    this.__insertionAdapterOfVisitWalk = new EntityInsertionAdapter<VisitWalk>(__db) {
      @Override
      public String createQuery() {
        // The walk insert lists no id column and has no nullif; rows are found later by client_id
        // and pending_visit_id, as the update adapter and the queries below show.
        return "INSERT OR ABORT INTO `VisitWalk` (`start`,`end`,`client_id`,`pets`,`distance_in_meters`,`gps_data`,`pending_visit_id`,`pet_names`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VisitWalk value) {
        // Start and end pass through longDateToLong and are bound as plain longs, so both columns
        // always receive a number. The queries below treat a stored end of 0 as a walk that is not
        // finished.
        stmt.bindLong(1, __longDateConverter.longDateToLong(value.getStart()));
        stmt.bindLong(2, __longDateConverter.longDateToLong(value.getEnd()));
        if (value.getClientId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getClientId());
        }
        // The pet URL list is flattened into one string by fromListString. A null result is stored
        // as NULL, and the read path passes that NULL back to toListString.
        final String _tmp = __listStringConverter.fromListString(value.getPetUrls());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        // Distance is bound as a long here, but the read path takes it back with getInt.
        stmt.bindLong(5, value.getDistanceInMeters());
        // GPS data is serialized into a single text column by the GPS converter, and null becomes
        // SQL NULL.
        final String _tmp_1 = __gpsDataConverter.fromGpsData(value.getGpsData());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
        // pending_visit_id groups walks by visit; the bulk delete and most walk queries filter on
        // it.
        if (value.getPendingVisitId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPendingVisitId());
        }
        // Pet names are stored in the same flattened form as pet URLs, using the same list
        // converter.
        final String _tmp_2 = __listStringConverter.fromListString(value.getPetNames());
        if (_tmp_2 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_2);
        }
      }
    };
    this.__insertionAdapterOfVisitPhoto = new EntityInsertionAdapter<VisitPhoto>(__db) {
      @Override
      public String createQuery() {
        // Photos use the same nullif trick as events: an id of 0 is inserted as NULL, and any
        // other id is written as given.
        return "INSERT OR ABORT INTO `VisitPhoto` (`id`,`remote_image`,`cache_image`,`pending_visit_id`,`image_icon`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VisitPhoto value) {
        // The id goes in as parameter 1, which nullif maps to NULL when it is 0.
        stmt.bindLong(1, value.getId());
        if (value.getRemoteImage() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRemoteImage());
        }
        if (value.getCacheImage() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCacheImage());
        }
        // The pending_visit_id column is filled from getVisitId; the column name and the accessor
        // name differ, and the read path maps them back the same way.
        if (value.getVisitId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getVisitId());
        }
        if (value.getImageIcon() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getImageIcon());
        }
      }
    };
    this.__deletionAdapterOfPetEvent = new EntityDeletionOrUpdateAdapter<PetEvent>(__db) {
      @Override
      public String createQuery() {
        // Deletes only the row whose id equals the entity's id. An id with no matching row deletes
        // nothing and raises no error.
        return "DELETE FROM `PetEvent` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PetEvent value) {
        // Only the id is bound; the event's other fields play no part in choosing the row.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__deletionAdapterOfVisitPhoto = new EntityDeletionOrUpdateAdapter<VisitPhoto>(__db) {
      @Override
      public String createQuery() {
        // Photo deletion works like event deletion, by id alone.
        return "DELETE FROM `VisitPhoto` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VisitPhoto value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfVisitWalk = new EntityDeletionOrUpdateAdapter<VisitWalk>(__db) {
      @Override
      public String createQuery() {
        // Every column, client_id included, is overwritten in the row whose client_id equals the
        // walk's own. Because SET and WHERE receive the same client_id, the key never changes
        // through this path.
        return "UPDATE OR ABORT `VisitWalk` SET `start` = ?,`end` = ?,`client_id` = ?,`pets` = ?,`distance_in_meters` = ?,`gps_data` = ?,`pending_visit_id` = ?,`pet_names` = ? WHERE `client_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VisitWalk value) {
        // Parameters 1 to 8 follow the SET list, which is the same order the insert adapter uses.
        stmt.bindLong(1, __longDateConverter.longDateToLong(value.getStart()));
        stmt.bindLong(2, __longDateConverter.longDateToLong(value.getEnd()));
        if (value.getClientId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getClientId());
        }
        final String _tmp = __listStringConverter.fromListString(value.getPetUrls());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        stmt.bindLong(5, value.getDistanceInMeters());
        final String _tmp_1 = __gpsDataConverter.fromGpsData(value.getGpsData());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
        if (value.getPendingVisitId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPendingVisitId());
        }
        final String _tmp_2 = __listStringConverter.fromListString(value.getPetNames());
        if (_tmp_2 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_2);
        }
        // Parameter 9 repeats client_id for the WHERE clause. When clientId is null, client_id =
        // NULL is never true in SQL, so no row is updated and no error is raised.
        if (value.getClientId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getClientId());
        }
      }
    };
    this.__updateAdapterOfVisitPhoto = new EntityDeletionOrUpdateAdapter<VisitPhoto>(__db) {
      @Override
      public String createQuery() {
        // Keyed by id, with the id bound both in SET and in WHERE, so the key stays the same and
        // only the four text columns change.
        return "UPDATE OR ABORT `VisitPhoto` SET `id` = ?,`remote_image` = ?,`cache_image` = ?,`pending_visit_id` = ?,`image_icon` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VisitPhoto value) {
        // Parameter 1 is the SET value for id; unlike the insert there is no nullif here, so an id
        // of 0 is written as 0.
        stmt.bindLong(1, value.getId());
        if (value.getRemoteImage() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRemoteImage());
        }
        if (value.getCacheImage() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCacheImage());
        }
        if (value.getVisitId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getVisitId());
        }
        if (value.getImageIcon() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getImageIcon());
        }
        // Parameter 6 is the WHERE id. A photo whose id is 0 matches only a row stored with id 0,
        // so a photo never read back from the table normally updates nothing.
        stmt.bindLong(6, value.getId());
      }
    };
    // SharedSQLiteStatement compiles its SQL once and hands it out through acquire; the blocking
    // delete methods give it back through release.
    this.__preparedStmtOfBlockingDeleteVisitPhotos = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches with =, so a null pending visit id deletes no photos.
        final String _query = "delete from VisitPhoto where pending_visit_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfBlockingDeleteVisitWalks = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every walk of one pending visit, finished or not.
        final String _query = "delete from VisitWalk where pending_visit_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfBlockingDeletePetEvents = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Keyed by visit_url with =, whereas the PetEvent reads below compare with "is". A null
        // visitUrl is therefore found by getEvents but removed by nothing here.
        final String _query = "delete from PetEvent where visit_url = ?";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list because the three converters are instantiated directly as fields instead
   * of being provided from outside.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Completable addEvents(final List<PetEvent> events) {
    // No row is written until the Completable is subscribed, and each subscription runs the whole
    // insert again; an exception thrown in call() reaches the subscriber as onError.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // One transaction wraps the whole list. If the third of five events aborts, the exception
        // leaves call() before setTransactionSuccessful, and endTransaction rolls back the first
        // two as well.
        __db.beginTransaction();
        try {
          __insertionAdapterOfPetEvent.insert(events);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          // endTransaction runs in finally, so the transaction always closes. It commits only when
          // setTransactionSuccessful was reached first.
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public void blockingDeletePetEvents(final String visitUrl) {
    // Room's guard against running this blocking call inside a suspending transaction; the delete
    // itself runs synchronously on the calling thread.
    __db.assertNotSuspendingTransaction();
    // acquire returns the shared compiled statement, or a fresh one if the shared one is already
    // in use. It must go back through release, which the finally block does.
    final SupportSQLiteStatement _stmt = __preparedStmtOfBlockingDeletePetEvents.acquire();
    int _argIndex = 1;
    // A null visitUrl is bound as NULL, which visit_url = ? never matches, so the call then
    // deletes nothing.
    if (visitUrl == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, visitUrl);
    }
    // The delete runs in its own transaction. The row count from executeUpdateDelete is discarded,
    // so callers can't tell whether anything was removed.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released after the transaction ends, inside finally, so a failing delete
      // still returns it for reuse.
      __preparedStmtOfBlockingDeletePetEvents.release(_stmt);
    }
  }

  @Override
  public void blockingDeleteVisitPhotos(final String pendingVisitId) {
    // Same pattern as blockingDeletePetEvents: a synchronous delete of every photo row whose
    // pending_visit_id equals the argument.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfBlockingDeleteVisitPhotos.acquire();
    int _argIndex = 1;
    if (pendingVisitId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, pendingVisitId);
    }
    __db.beginTransaction();
    try {
      // The row count is ignored; deleting photos of a visit that has none succeeds silently.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfBlockingDeleteVisitPhotos.release(_stmt);
    }
  }

  @Override
  public void blockingDeleteVisitWalks(final String pendingVisitId) {
    // Same pattern again for walks: every walk of the pending visit is removed in one statement,
    // finished or not.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfBlockingDeleteVisitWalks.acquire();
    int _argIndex = 1;
    if (pendingVisitId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, pendingVisitId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release happens in finally, so this shared statement is returned even when the delete
      // throws.
      __preparedStmtOfBlockingDeleteVisitWalks.release(_stmt);
    }
  }

  @Override
  public Completable deleteEvents(final List<PetEvent> events) {
    // Deferred like addEvents; each subscription deletes the listed events by id again, and a
    // repeat run finds no rows and changes nothing.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple runs the delete-by-id once per event inside the one transaction. Events
          // with no matching row add nothing, and an exception rolls back any deletions already
          // done.
          __deletionAdapterOfPetEvent.handleMultiple(events);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable deleteImage(final VisitPhoto visitPhotos) {
    // Deletes the single photo whose id matches the one passed in; other fields of the photo are
    // not checked.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfVisitPhoto.handle(visitPhotos);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable deleteImages(final List<VisitPhoto> visitPhotos) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // All photos are deleted inside one transaction, so either every matching row goes or
          // none does.
          __deletionAdapterOfVisitPhoto.handleMultiple(visitPhotos);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Maybe<VisitWalk> getActiveWalk(final String clientId) {
    // The clientId argument is bound against pending_visit_id, not client_id. [end] is bracketed
    // because END is an SQL keyword, and = 0 skips rows whose end is NULL. With several unfinished
    // walks for the visit, LIMIT 1 returns whichever one SQLite reads first.
    final String _sql = "select * from VisitWalk where pending_visit_id = ? and [end] = 0 limit 1";
    // RoomSQLiteQuery.acquire takes a query object from Room's pool sized for one argument, and
    // the argument is bound now at call time, not at subscription.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (clientId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, clientId);
    }
    // With Maybe.fromCallable, a null return completes the Maybe without a value, so "no active
    // walk" reaches the subscriber as onComplete rather than as an error.
    return Maybe.fromCallable(new Callable<VisitWalk>() {
      @Override
      public VisitWalk call() throws Exception {
        // A new cursor is opened on every subscription. The false flag means the cursor is not
        // copied, and null means no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getColumnIndexOrThrow throws when a column is missing from the result, so a renamed
          // column fails at read time instead of filling a field with the wrong data.
          final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
          final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
          final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "client_id");
          final int _cursorIndexOfPetUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "pets");
          final int _cursorIndexOfDistanceInMeters = CursorUtil.getColumnIndexOrThrow(_cursor, "distance_in_meters");
          final int _cursorIndexOfGpsData = CursorUtil.getColumnIndexOrThrow(_cursor, "gps_data");
          final int _cursorIndexOfPendingVisitId = CursorUtil.getColumnIndexOrThrow(_cursor, "pending_visit_id");
          final int _cursorIndexOfPetNames = CursorUtil.getColumnIndexOrThrow(_cursor, "pet_names");
          final VisitWalk _result;
          // moveToFirst returns false for an empty result, which leads to the null result and the
          // empty Maybe.
          if(_cursor.moveToFirst()) {
            final LongDate _tmpStart;
            final long _tmp;
            // Start and end come back as raw longs and are rebuilt into LongDate by the same
            // converter used when binding.
            _tmp = _cursor.getLong(_cursorIndexOfStart);
            _tmpStart = __longDateConverter.longDateFromLong(_tmp);
            final LongDate _tmpEnd;
            final long _tmp_1;
            _tmp_1 = _cursor.getLong(_cursorIndexOfEnd);
            _tmpEnd = __longDateConverter.longDateFromLong(_tmp_1);
            final String _tmpClientId;
            if (_cursor.isNull(_cursorIndexOfClientId)) {
              _tmpClientId = null;
            } else {
              _tmpClientId = _cursor.getString(_cursorIndexOfClientId);
            }
            final List<String> _tmpPetUrls;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfPetUrls)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfPetUrls);
            }
            // A NULL pets column hands null to toListString, and the converter decides what list,
            // if any, that becomes.
            _tmpPetUrls = __listStringConverter.toListString(_tmp_2);
            final int _tmpDistanceInMeters;
            // distance_in_meters is read with getInt even though it is bound with bindLong, so the
            // int range limits what comes back.
            _tmpDistanceInMeters = _cursor.getInt(_cursorIndexOfDistanceInMeters);
            final GpsData _tmpGpsData;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfGpsData)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfGpsData);
            }
            _tmpGpsData = __gpsDataConverter.toGpsData(_tmp_3);
            final String _tmpPendingVisitId;
            if (_cursor.isNull(_cursorIndexOfPendingVisitId)) {
              _tmpPendingVisitId = null;
            } else {
              _tmpPendingVisitId = _cursor.getString(_cursorIndexOfPendingVisitId);
            }
            final List<String> _tmpPetNames;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfPetNames)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfPetNames);
            }
            _tmpPetNames = __listStringConverter.toListString(_tmp_4);
            // Arguments follow VisitWalk's constructor order positionally; adding a column means
            // changing this call in every reader below as well.
            _result = new VisitWalk(_tmpStart,_tmpEnd,_tmpClientId,_tmpPetUrls,_tmpDistanceInMeters,_tmpGpsData,_tmpPendingVisitId,_tmpPetNames);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed in finally, so an exception from a converter does not leak it.
          _cursor.close();
        }
      }

      // The pooled query goes back only when this callable is garbage collected. Until then the
      // same bound query serves every subscription, so subscribing twice runs it twice with the
      // same argument.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<VisitWalk>> getActiveWalks(final String pendingVisitId) {
    // Returns every walk of the visit whatever its end value; nothing in this query filters on
    // end.
    final String _sql = "select * from VisitWalk where pending_visit_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (pendingVisitId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pendingVisitId);
    }
    // RxRoom.createSingle runs the callable on subscription and turns a null result into
    // EmptyResultSetException. This callable always returns a list, which is empty when nothing
    // matches.
    return RxRoom.createSingle(new Callable<List<VisitWalk>>() {
      @Override
      public List<VisitWalk> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
          final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
          final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "client_id");
          final int _cursorIndexOfPetUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "pets");
          final int _cursorIndexOfDistanceInMeters = CursorUtil.getColumnIndexOrThrow(_cursor, "distance_in_meters");
          final int _cursorIndexOfGpsData = CursorUtil.getColumnIndexOrThrow(_cursor, "gps_data");
          final int _cursorIndexOfPendingVisitId = CursorUtil.getColumnIndexOrThrow(_cursor, "pending_visit_id");
          final int _cursorIndexOfPetNames = CursorUtil.getColumnIndexOrThrow(_cursor, "pet_names");
          // The list is pre-sized to the row count so adding rows never resizes it.
          final List<VisitWalk> _result = new ArrayList<VisitWalk>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits each row exactly once and
          // stops at the end.
          while(_cursor.moveToNext()) {
            final VisitWalk _item;
            final LongDate _tmpStart;
            final long _tmp;
            _tmp = _cursor.getLong(_cursorIndexOfStart);
            _tmpStart = __longDateConverter.longDateFromLong(_tmp);
            final LongDate _tmpEnd;
            final long _tmp_1;
            _tmp_1 = _cursor.getLong(_cursorIndexOfEnd);
            _tmpEnd = __longDateConverter.longDateFromLong(_tmp_1);
            final String _tmpClientId;
            if (_cursor.isNull(_cursorIndexOfClientId)) {
              _tmpClientId = null;
            } else {
              _tmpClientId = _cursor.getString(_cursorIndexOfClientId);
            }
            final List<String> _tmpPetUrls;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfPetUrls)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfPetUrls);
            }
            _tmpPetUrls = __listStringConverter.toListString(_tmp_2);
            final int _tmpDistanceInMeters;
            _tmpDistanceInMeters = _cursor.getInt(_cursorIndexOfDistanceInMeters);
            final GpsData _tmpGpsData;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfGpsData)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfGpsData);
            }
            _tmpGpsData = __gpsDataConverter.toGpsData(_tmp_3);
            final String _tmpPendingVisitId;
            if (_cursor.isNull(_cursorIndexOfPendingVisitId)) {
              _tmpPendingVisitId = null;
            } else {
              _tmpPendingVisitId = _cursor.getString(_cursorIndexOfPendingVisitId);
            }
            final List<String> _tmpPetNames;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfPetNames)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfPetNames);
            }
            _tmpPetNames = __listStringConverter.toListString(_tmp_4);
            // Each row becomes a new VisitWalk, built in the same way as in getActiveWalk.
            _item = new VisitWalk(_tmpStart,_tmpEnd,_tmpClientId,_tmpPetUrls,_tmpDistanceInMeters,_tmpGpsData,_tmpPendingVisitId,_tmpPetNames);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Maybe<List<VisitWalk>> getAllActiveWalks() {
    // Unfinished walks across every visit, with no argument bound; = 0 leaves out rows whose end
    // is NULL.
    final String _sql = "select * from VisitWalk where [end] = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The callable always returns a list, so this Maybe emits a value, an empty list when no walk
    // matches, and never completes without one.
    return Maybe.fromCallable(new Callable<List<VisitWalk>>() {
      @Override
      public List<VisitWalk> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
          final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
          final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "client_id");
          final int _cursorIndexOfPetUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "pets");
          final int _cursorIndexOfDistanceInMeters = CursorUtil.getColumnIndexOrThrow(_cursor, "distance_in_meters");
          final int _cursorIndexOfGpsData = CursorUtil.getColumnIndexOrThrow(_cursor, "gps_data");
          final int _cursorIndexOfPendingVisitId = CursorUtil.getColumnIndexOrThrow(_cursor, "pending_visit_id");
          final int _cursorIndexOfPetNames = CursorUtil.getColumnIndexOrThrow(_cursor, "pet_names");
          // An empty table yields an empty list here rather than a null result.
          final List<VisitWalk> _result = new ArrayList<VisitWalk>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final VisitWalk _item;
            final LongDate _tmpStart;
            final long _tmp;
            _tmp = _cursor.getLong(_cursorIndexOfStart);
            _tmpStart = __longDateConverter.longDateFromLong(_tmp);
            final LongDate _tmpEnd;
            final long _tmp_1;
            _tmp_1 = _cursor.getLong(_cursorIndexOfEnd);
            _tmpEnd = __longDateConverter.longDateFromLong(_tmp_1);
            final String _tmpClientId;
            if (_cursor.isNull(_cursorIndexOfClientId)) {
              _tmpClientId = null;
            } else {
              _tmpClientId = _cursor.getString(_cursorIndexOfClientId);
            }
            final List<String> _tmpPetUrls;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfPetUrls)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfPetUrls);
            }
            _tmpPetUrls = __listStringConverter.toListString(_tmp_2);
            final int _tmpDistanceInMeters;
            _tmpDistanceInMeters = _cursor.getInt(_cursorIndexOfDistanceInMeters);
            final GpsData _tmpGpsData;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfGpsData)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfGpsData);
            }
            _tmpGpsData = __gpsDataConverter.toGpsData(_tmp_3);
            final String _tmpPendingVisitId;
            if (_cursor.isNull(_cursorIndexOfPendingVisitId)) {
              _tmpPendingVisitId = null;
            } else {
              _tmpPendingVisitId = _cursor.getString(_cursorIndexOfPendingVisitId);
            }
            final List<String> _tmpPetNames;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfPetNames)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfPetNames);
            }
            _tmpPetNames = __listStringConverter.toListString(_tmp_4);
            _item = new VisitWalk(_tmpStart,_tmpEnd,_tmpClientId,_tmpPetUrls,_tmpDistanceInMeters,_tmpGpsData,_tmpPendingVisitId,_tmpPetNames);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the zero-argument pooled query once the callable is collected, the same as the
        // other reads.
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<VisitWalk>> getCompletedWalks(final String pendingVisitId) {
    // "is not 0" differs from "!= 0" on NULL. For stored end values 0, 1500 and NULL, this returns
    // the 1500 and NULL rows, while != 0 would return only the 1500 row.
    final String _sql = "select * from VisitWalk where pending_visit_id = ? and [end] is not 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (pendingVisitId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pendingVisitId);
    }
    // Emits the list once per subscription; observeCompletedWalks runs the same query as a stream.
    return RxRoom.createSingle(new Callable<List<VisitWalk>>() {
      @Override
      public List<VisitWalk> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
          final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
          final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "client_id");
          final int _cursorIndexOfPetUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "pets");
          final int _cursorIndexOfDistanceInMeters = CursorUtil.getColumnIndexOrThrow(_cursor, "distance_in_meters");
          final int _cursorIndexOfGpsData = CursorUtil.getColumnIndexOrThrow(_cursor, "gps_data");
          final int _cursorIndexOfPendingVisitId = CursorUtil.getColumnIndexOrThrow(_cursor, "pending_visit_id");
          final int _cursorIndexOfPetNames = CursorUtil.getColumnIndexOrThrow(_cursor, "pet_names");
          final List<VisitWalk> _result = new ArrayList<VisitWalk>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final VisitWalk _item;
            final LongDate _tmpStart;
            final long _tmp;
            _tmp = _cursor.getLong(_cursorIndexOfStart);
            _tmpStart = __longDateConverter.longDateFromLong(_tmp);
            final LongDate _tmpEnd;
            final long _tmp_1;
            _tmp_1 = _cursor.getLong(_cursorIndexOfEnd);
            _tmpEnd = __longDateConverter.longDateFromLong(_tmp_1);
            final String _tmpClientId;
            if (_cursor.isNull(_cursorIndexOfClientId)) {
              _tmpClientId = null;
            } else {
              _tmpClientId = _cursor.getString(_cursorIndexOfClientId);
            }
            final List<String> _tmpPetUrls;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfPetUrls)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfPetUrls);
            }
            _tmpPetUrls = __listStringConverter.toListString(_tmp_2);
            final int _tmpDistanceInMeters;
            _tmpDistanceInMeters = _cursor.getInt(_cursorIndexOfDistanceInMeters);
            final GpsData _tmpGpsData;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfGpsData)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfGpsData);
            }
            _tmpGpsData = __gpsDataConverter.toGpsData(_tmp_3);
            final String _tmpPendingVisitId;
            if (_cursor.isNull(_cursorIndexOfPendingVisitId)) {
              _tmpPendingVisitId = null;
            } else {
              _tmpPendingVisitId = _cursor.getString(_cursorIndexOfPendingVisitId);
            }
            final List<String> _tmpPetNames;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfPetNames)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfPetNames);
            }
            _tmpPetNames = __listStringConverter.toListString(_tmp_4);
            _item = new VisitWalk(_tmpStart,_tmpEnd,_tmpClientId,_tmpPetUrls,_tmpDistanceInMeters,_tmpGpsData,_tmpPendingVisitId,_tmpPetNames);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<Integer> getEventCount(final String visitUrl, final String eventType) {
    // "is ?" compares with NULL awareness, so a null eventType counts the events whose event_type
    // is NULL instead of matching nothing.
    final String _sql = "select count(*) from PetEvent where event_type is ? and visit_url is ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Parameter 1 takes eventType and parameter 2 takes visitUrl, the reverse of the method's
    // parameter order, because the SQL names event_type first.
    if (eventType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, eventType);
    }
    _argIndex = 2;
    if (visitUrl == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, visitUrl);
    }
    return RxRoom.createSingle(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // count(*) without GROUP BY always returns exactly one non-null row, so the Single emits
          // 0 when nothing matches.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          // Given one counted row, this null check is not reached for this query; it would turn an
          // empty or NULL result into an error on the Single.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<Integer> getEventCountForPet(final String visitUrl, final String eventType,
      final String petUrl) {
    // Same counting as getEventCount, narrowed by pet; every comparison uses "is", so null
    // arguments match NULL columns.
    final String _sql = "select count(*) from PetEvent where event_type is ? and visit_url is ? and pet is ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (eventType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, eventType);
    }
    _argIndex = 2;
    if (visitUrl == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, visitUrl);
    }
    // petUrl takes parameter 3, after the eventType and visitUrl positions set just above.
    _argIndex = 3;
    if (petUrl == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, petUrl);
    }
    return RxRoom.createSingle(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<PetEvent>> getEvents(final String visitUrl) {
    // "is ?" lets a null visitUrl return the events stored with a NULL visit_url, which the bulk
    // delete above can't remove.
    final String _sql = "select * from PetEvent where visit_url is ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (visitUrl == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, visitUrl);
    }
    return RxRoom.createSingle(new Callable<List<PetEvent>>() {
      @Override
      public List<PetEvent> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPetUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "pet");
          final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "event_type");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfVisitUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "visit_url");
          final List<PetEvent> _result = new ArrayList<PetEvent>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PetEvent _item;
            final String _tmpPetUrl;
            if (_cursor.isNull(_cursorIndexOfPetUrl)) {
              _tmpPetUrl = null;
            } else {
              _tmpPetUrl = _cursor.getString(_cursorIndexOfPetUrl);
            }
            final String _tmpEventType;
            if (_cursor.isNull(_cursorIndexOfEventType)) {
              _tmpEventType = null;
            } else {
              _tmpEventType = _cursor.getString(_cursorIndexOfEventType);
            }
            final String _tmpTimestamp;
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmpTimestamp = null;
            } else {
              _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
            }
            final String _tmpVisitUrl;
            if (_cursor.isNull(_cursorIndexOfVisitUrl)) {
              _tmpVisitUrl = null;
            } else {
              _tmpVisitUrl = _cursor.getString(_cursorIndexOfVisitUrl);
            }
            // PetEvent's constructor takes the four data fields only; the id is assigned afterward
            // through setId, so a new column needs both places updated.
            _item = new PetEvent(_tmpPetUrl,_tmpEventType,_tmpTimestamp,_tmpVisitUrl);
            final long _tmpId;
            // The id is read as a long; when the key was assigned by SQLite on insert, this is how
            // the caller learns it.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<PetEvent>> getEventsAtTimestamp(final String timestamp) {
    // Timestamps are stored as text, so the match is exact string equality with no parsing of
    // dates.
    final String _sql = "select * from PetEvent where timestamp is ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (timestamp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, timestamp);
    }
    return RxRoom.createSingle(new Callable<List<PetEvent>>() {
      @Override
      public List<PetEvent> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPetUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "pet");
          final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "event_type");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfVisitUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "visit_url");
          final List<PetEvent> _result = new ArrayList<PetEvent>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PetEvent _item;
            final String _tmpPetUrl;
            if (_cursor.isNull(_cursorIndexOfPetUrl)) {
              _tmpPetUrl = null;
            } else {
              _tmpPetUrl = _cursor.getString(_cursorIndexOfPetUrl);
            }
            final String _tmpEventType;
            if (_cursor.isNull(_cursorIndexOfEventType)) {
              _tmpEventType = null;
            } else {
              _tmpEventType = _cursor.getString(_cursorIndexOfEventType);
            }
            final String _tmpTimestamp;
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmpTimestamp = null;
            } else {
              _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
            }
            final String _tmpVisitUrl;
            if (_cursor.isNull(_cursorIndexOfVisitUrl)) {
              _tmpVisitUrl = null;
            } else {
              _tmpVisitUrl = _cursor.getString(_cursorIndexOfVisitUrl);
            }
            // Rebuilt the same way as in getEvents, with the constructor fields first and then
            // setId.
            _item = new PetEvent(_tmpPetUrl,_tmpEventType,_tmpTimestamp,_tmpVisitUrl);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<PetEvent>> getEventsForPet(final String visitUrl, final String petUrl) {
    // Both conditions use "is", so either argument may be null to select events whose column is
    // NULL.
    final String _sql = "select * from PetEvent where visit_url is ? and pet is ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (visitUrl == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, visitUrl);
    }
    // The argument order here matches the method's parameters, visitUrl first and then petUrl,
    // unlike the counting queries.
    _argIndex = 2;
    if (petUrl == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, petUrl);
    }
    return RxRoom.createSingle(new Callable<List<PetEvent>>() {
      @Override
      public List<PetEvent> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPetUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "pet");
          final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "event_type");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfVisitUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "visit_url");
          final List<PetEvent> _result = new ArrayList<PetEvent>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PetEvent _item;
            final String _tmpPetUrl;
            if (_cursor.isNull(_cursorIndexOfPetUrl)) {
              _tmpPetUrl = null;
            } else {
              _tmpPetUrl = _cursor.getString(_cursorIndexOfPetUrl);
            }
            final String _tmpEventType;
            if (_cursor.isNull(_cursorIndexOfEventType)) {
              _tmpEventType = null;
            } else {
              _tmpEventType = _cursor.getString(_cursorIndexOfEventType);
            }
            final String _tmpTimestamp;
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmpTimestamp = null;
            } else {
              _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
            }
            final String _tmpVisitUrl;
            if (_cursor.isNull(_cursorIndexOfVisitUrl)) {
              _tmpVisitUrl = null;
            } else {
              _tmpVisitUrl = _cursor.getString(_cursorIndexOfVisitUrl);
            }
            _item = new PetEvent(_tmpPetUrl,_tmpEventType,_tmpTimestamp,_tmpVisitUrl);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<VisitWalk>> getNotCompletedWalks(final String pendingVisitId) {
    // "is 0" and "is not 0" together split every row of a visit, NULL end included. Each walk of a
    // visit therefore appears in exactly one of getNotCompletedWalks and getCompletedWalks.
    final String _sql = "select * from VisitWalk where pending_visit_id = ? and [end] is 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // With a null pending visit id, pending_visit_id = NULL matches nothing and the list comes
    // back empty.
    if (pendingVisitId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pendingVisitId);
    }
    return RxRoom.createSingle(new Callable<List<VisitWalk>>() {
      @Override
      public List<VisitWalk> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
          final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
          final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "client_id");
          final int _cursorIndexOfPetUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "pets");
          final int _cursorIndexOfDistanceInMeters = CursorUtil.getColumnIndexOrThrow(_cursor, "distance_in_meters");
          final int _cursorIndexOfGpsData = CursorUtil.getColumnIndexOrThrow(_cursor, "gps_data");
          final int _cursorIndexOfPendingVisitId = CursorUtil.getColumnIndexOrThrow(_cursor, "pending_visit_id");
          final int _cursorIndexOfPetNames = CursorUtil.getColumnIndexOrThrow(_cursor, "pet_names");
          final List<VisitWalk> _result = new ArrayList<VisitWalk>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final VisitWalk _item;
            final LongDate _tmpStart;
            final long _tmp;
            _tmp = _cursor.getLong(_cursorIndexOfStart);
            _tmpStart = __longDateConverter.longDateFromLong(_tmp);
            final LongDate _tmpEnd;
            final long _tmp_1;
            _tmp_1 = _cursor.getLong(_cursorIndexOfEnd);
            _tmpEnd = __longDateConverter.longDateFromLong(_tmp_1);
            final String _tmpClientId;
            if (_cursor.isNull(_cursorIndexOfClientId)) {
              _tmpClientId = null;
            } else {
              _tmpClientId = _cursor.getString(_cursorIndexOfClientId);
            }
            final List<String> _tmpPetUrls;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfPetUrls)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfPetUrls);
            }
            _tmpPetUrls = __listStringConverter.toListString(_tmp_2);
            final int _tmpDistanceInMeters;
            _tmpDistanceInMeters = _cursor.getInt(_cursorIndexOfDistanceInMeters);
            final GpsData _tmpGpsData;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfGpsData)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfGpsData);
            }
            _tmpGpsData = __gpsDataConverter.toGpsData(_tmp_3);
            final String _tmpPendingVisitId;
            if (_cursor.isNull(_cursorIndexOfPendingVisitId)) {
              _tmpPendingVisitId = null;
            } else {
              _tmpPendingVisitId = _cursor.getString(_cursorIndexOfPendingVisitId);
            }
            final List<String> _tmpPetNames;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfPetNames)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfPetNames);
            }
            _tmpPetNames = __listStringConverter.toListString(_tmp_4);
            _item = new VisitWalk(_tmpStart,_tmpEnd,_tmpClientId,_tmpPetUrls,_tmpDistanceInMeters,_tmpGpsData,_tmpPendingVisitId,_tmpPetNames);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<VisitPhoto>> getVisitPhotos(final String pendingVisitId) {
    // Uses =, so a null pending visit id returns an empty list rather than photos with a NULL
    // visit.
    final String _sql = "select * from VisitPhoto where pending_visit_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (pendingVisitId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pendingVisitId);
    }
    return RxRoom.createSingle(new Callable<List<VisitPhoto>>() {
      @Override
      public List<VisitPhoto> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRemoteImage = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_image");
          final int _cursorIndexOfCacheImage = CursorUtil.getColumnIndexOrThrow(_cursor, "cache_image");
          // The pending_visit_id column feeds VisitPhoto's visitId, the reverse of the mapping in
          // the insert adapter.
          final int _cursorIndexOfVisitId = CursorUtil.getColumnIndexOrThrow(_cursor, "pending_visit_id");
          final int _cursorIndexOfImageIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "image_icon");
          final List<VisitPhoto> _result = new ArrayList<VisitPhoto>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final VisitPhoto _item;
            final String _tmpRemoteImage;
            if (_cursor.isNull(_cursorIndexOfRemoteImage)) {
              _tmpRemoteImage = null;
            } else {
              _tmpRemoteImage = _cursor.getString(_cursorIndexOfRemoteImage);
            }
            final String _tmpCacheImage;
            if (_cursor.isNull(_cursorIndexOfCacheImage)) {
              _tmpCacheImage = null;
            } else {
              _tmpCacheImage = _cursor.getString(_cursorIndexOfCacheImage);
            }
            final String _tmpVisitId;
            if (_cursor.isNull(_cursorIndexOfVisitId)) {
              _tmpVisitId = null;
            } else {
              _tmpVisitId = _cursor.getString(_cursorIndexOfVisitId);
            }
            final String _tmpImageIcon;
            if (_cursor.isNull(_cursorIndexOfImageIcon)) {
              _tmpImageIcon = null;
            } else {
              _tmpImageIcon = _cursor.getString(_cursorIndexOfImageIcon);
            }
            // The photo is built from its four text fields, and its id is set separately just
            // below.
            _item = new VisitPhoto(_tmpRemoteImage,_tmpCacheImage,_tmpVisitId,_tmpImageIcon);
            final long _tmpId;
            // The stored id, as assigned by nullif and SQLite on insert, is copied back so later
            // deletes and updates by id find this row.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Maybe<VisitWalk> getVisitWalkById(final String id) {
    // Matches client_id, the same key updateWalk uses. There is no LIMIT, so if several rows share
    // a client_id, moveToFirst below takes whichever row SQLite returns first.
    final String _sql = "select * from VisitWalk where client_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // An unknown or null id gives no row, and the Maybe completes without a value.
    return Maybe.fromCallable(new Callable<VisitWalk>() {
      @Override
      public VisitWalk call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
          final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
          final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "client_id");
          final int _cursorIndexOfPetUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "pets");
          final int _cursorIndexOfDistanceInMeters = CursorUtil.getColumnIndexOrThrow(_cursor, "distance_in_meters");
          final int _cursorIndexOfGpsData = CursorUtil.getColumnIndexOrThrow(_cursor, "gps_data");
          final int _cursorIndexOfPendingVisitId = CursorUtil.getColumnIndexOrThrow(_cursor, "pending_visit_id");
          final int _cursorIndexOfPetNames = CursorUtil.getColumnIndexOrThrow(_cursor, "pet_names");
          final VisitWalk _result;
          if(_cursor.moveToFirst()) {
            final LongDate _tmpStart;
            final long _tmp;
            _tmp = _cursor.getLong(_cursorIndexOfStart);
            _tmpStart = __longDateConverter.longDateFromLong(_tmp);
            final LongDate _tmpEnd;
            final long _tmp_1;
            _tmp_1 = _cursor.getLong(_cursorIndexOfEnd);
            _tmpEnd = __longDateConverter.longDateFromLong(_tmp_1);
            final String _tmpClientId;
            if (_cursor.isNull(_cursorIndexOfClientId)) {
              _tmpClientId = null;
            } else {
              _tmpClientId = _cursor.getString(_cursorIndexOfClientId);
            }
            final List<String> _tmpPetUrls;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfPetUrls)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfPetUrls);
            }
            _tmpPetUrls = __listStringConverter.toListString(_tmp_2);
            final int _tmpDistanceInMeters;
            _tmpDistanceInMeters = _cursor.getInt(_cursorIndexOfDistanceInMeters);
            final GpsData _tmpGpsData;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfGpsData)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfGpsData);
            }
            _tmpGpsData = __gpsDataConverter.toGpsData(_tmp_3);
            final String _tmpPendingVisitId;
            if (_cursor.isNull(_cursorIndexOfPendingVisitId)) {
              _tmpPendingVisitId = null;
            } else {
              _tmpPendingVisitId = _cursor.getString(_cursorIndexOfPendingVisitId);
            }
            final List<String> _tmpPetNames;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfPetNames)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfPetNames);
            }
            _tmpPetNames = __listStringConverter.toListString(_tmp_4);
            _result = new VisitWalk(_tmpStart,_tmpEnd,_tmpClientId,_tmpPetUrls,_tmpDistanceInMeters,_tmpGpsData,_tmpPendingVisitId,_tmpPetNames);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Completable insertPhoto(final VisitPhoto visitPhotos) {
    // The photo's id of 0 is inserted as NULL through nullif; each subscription inserts it again.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // A conflict under OR ABORT throws here, skips setTransactionSuccessful, and reaches the
          // subscriber as onError.
          __insertionAdapterOfVisitPhoto.insert(visitPhotos);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable insertWalk(final VisitWalk visitWalk) {
    // Inserts the walk on subscription. Without a generated key, repeated subscriptions insert
    // duplicate client_id rows unless the schema rejects them.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // On an abort the exception propagates, endTransaction rolls the insert back, and the
          // Completable errors.
          __insertionAdapterOfVisitWalk.insert(visitWalk);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Flowable<List<VisitWalk>> observeCompletedWalks(final String pendingVisitId) {
    // Same SQL and the same NULL-end behavior as getCompletedWalks.
    final String _sql = "select * from VisitWalk where pending_visit_id = ? and [end] is not 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (pendingVisitId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pendingVisitId);
    }
    // createFlowable emits the list once on subscription and again after each change Room reports
    // for the VisitWalk table, including changes to other visits' walks. The false flag means the
    // query itself does not run inside a transaction.
    return RxRoom.createFlowable(__db, false, new String[]{"VisitWalk"}, new Callable<List<VisitWalk>>() {
      @Override
      public List<VisitWalk> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
          final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
          final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "client_id");
          final int _cursorIndexOfPetUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "pets");
          final int _cursorIndexOfDistanceInMeters = CursorUtil.getColumnIndexOrThrow(_cursor, "distance_in_meters");
          final int _cursorIndexOfGpsData = CursorUtil.getColumnIndexOrThrow(_cursor, "gps_data");
          final int _cursorIndexOfPendingVisitId = CursorUtil.getColumnIndexOrThrow(_cursor, "pending_visit_id");
          final int _cursorIndexOfPetNames = CursorUtil.getColumnIndexOrThrow(_cursor, "pet_names");
          // Each emission builds a fresh list from a fresh cursor, so earlier emitted lists are
          // not changed later.
          final List<VisitWalk> _result = new ArrayList<VisitWalk>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final VisitWalk _item;
            final LongDate _tmpStart;
            final long _tmp;
            _tmp = _cursor.getLong(_cursorIndexOfStart);
            _tmpStart = __longDateConverter.longDateFromLong(_tmp);
            final LongDate _tmpEnd;
            final long _tmp_1;
            _tmp_1 = _cursor.getLong(_cursorIndexOfEnd);
            _tmpEnd = __longDateConverter.longDateFromLong(_tmp_1);
            final String _tmpClientId;
            if (_cursor.isNull(_cursorIndexOfClientId)) {
              _tmpClientId = null;
            } else {
              _tmpClientId = _cursor.getString(_cursorIndexOfClientId);
            }
            final List<String> _tmpPetUrls;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfPetUrls)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfPetUrls);
            }
            _tmpPetUrls = __listStringConverter.toListString(_tmp_2);
            final int _tmpDistanceInMeters;
            _tmpDistanceInMeters = _cursor.getInt(_cursorIndexOfDistanceInMeters);
            final GpsData _tmpGpsData;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfGpsData)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfGpsData);
            }
            _tmpGpsData = __gpsDataConverter.toGpsData(_tmp_3);
            final String _tmpPendingVisitId;
            if (_cursor.isNull(_cursorIndexOfPendingVisitId)) {
              _tmpPendingVisitId = null;
            } else {
              _tmpPendingVisitId = _cursor.getString(_cursorIndexOfPendingVisitId);
            }
            final List<String> _tmpPetNames;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfPetNames)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfPetNames);
            }
            _tmpPetNames = __listStringConverter.toListString(_tmp_4);
            _item = new VisitWalk(_tmpStart,_tmpEnd,_tmpClientId,_tmpPetUrls,_tmpDistanceInMeters,_tmpGpsData,_tmpPendingVisitId,_tmpPetNames);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query stays bound for the stream's whole life and goes back only when the
      // callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void removeVisitInfo(final PendingVisit pendingVisit) {
    // Runs the interface's default removeVisitInfo synchronously inside a transaction, passing it
    // this DAO. Database writes it makes on this thread commit or roll back with this outer
    // transaction.
    __db.beginTransaction();
    try {
      ActiveVisitDao.DefaultImpls.removeVisitInfo(ActiveVisitDao_Impl.this, pendingVisit);
      // The commit is marked only if the default body returns normally; any exception skips this
      // line and the finally rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Completable updateImage(final VisitPhoto visitPhoto) {
    // Updates the photo row with the same id, and subscribing runs the update. A photo absent from
    // the table changes zero rows and raises no error.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the number of rows changed, which is ignored here, so callers can't
          // tell whether the photo existed.
          __updateAdapterOfVisitPhoto.handle(visitPhoto);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable updateWalk(final VisitWalk visitWalk) {
    // Overwrites the walk row whose client_id matches; a null clientId updates nothing, as the
    // adapter's WHERE clause shows.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // All eight columns are rewritten in one statement, so the stored end changing from 0 to
          // a nonzero value moves the walk from the not-completed queries to the completed ones.
          __updateAdapterOfVisitWalk.handle(visitWalk);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }
}
