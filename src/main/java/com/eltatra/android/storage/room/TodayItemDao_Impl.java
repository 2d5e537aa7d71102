/*
 * Implements the TodayItemDao operations on a Room database for three tables: StoredTodayItem,
 * SensitiveData and PetNameImage. The constructor builds one insert-or-replace adapter and one
 * update-by-uid adapter for each table, plus a shared delete-all statement. Each write method
 * wraps a single adapter call in its own transaction. Each read acquires a pooled RoomSQLiteQuery,
 * binds its arguments, maps cursor columns by name into constructor arguments, and closes the
 * cursor and releases the query in a finally block. A single LongDateConverter converts the
 * StoredTodayItem start time in both directions, and the nine location columns of SensitiveData
 * are folded into a nullable RequesterLocation.
 */
package com.eltatra.android.storage.room;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.eltatra.api.dates.LongDate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TodayItemDao_Impl extends TodayItemDao {
  // One converter instance serves both StoredTodayItem binders and getTodayItems, so a LongDate is
  // written and read back through the same longDateToLong and longDateFromLong pair.
  private final LongDateConverter __longDateConverter = new LongDateConverter();

  // Every statement below is compiled against this database, and each write method begins and ends
  // its own transaction on it.
  private final RoomDatabase __db;

  // The three insertion adapters pair an INSERT OR REPLACE statement with a bind method whose
  // parameter indexes must follow the column list in that statement exactly.
  private final EntityInsertionAdapter<StoredTodayItem> __insertionAdapterOfStoredTodayItem;

  private final EntityInsertionAdapter<SensitiveData> __insertionAdapterOfSensitiveData;

  private final EntityInsertionAdapter<PetNameImage> __insertionAdapterOfPetNameImage;

  // The three update adapters set every column of the row whose uid matches the entity's uid. The
  // WHERE key is bound as the last parameter.
  private final EntityDeletionOrUpdateAdapter<StoredTodayItem> __updateAdapterOfStoredTodayItem;

  private final EntityDeletionOrUpdateAdapter<SensitiveData> __updateAdapterOfSensitiveData;

  private final EntityDeletionOrUpdateAdapter<PetNameImage> __updateAdapterOfPetNameImage;

  // This is a reusable statement: deleteAllTodayItems acquires it and hands it back with release,
  // so the compiled statement can be reused across calls.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllTodayItems;

  public TodayItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStoredTodayItem = new EntityInsertionAdapter<StoredTodayItem>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a uid of 0 into NULL, which leaves the key for the database to
        // assign. A nonzero uid targets that key, and OR REPLACE overwrites any existing row with
        // the same uid instead of failing. For example, uid 0 inserts a fresh row, and uid 7
        // replaces row 7 if it exists.
        return "INSERT OR REPLACE INTO `StoredTodayItem` (`uid`,`service_slug`,`service_icon_key`,`service_name`,`supports_sdv`,`time_description`,`expected_start_date_time`,`confirm_start_message`,`confirm_start_title`,`conversation_url`,`au_url`,`sdv_deep_link`,`location_description`,`daily_dashboard_id`,`started_at`,`ended_at`,`sdv_url`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StoredTodayItem value) {
        // The uid is a primitive long, so no null check is needed. The value 0 is what the nullif
        // in the SQL reacts to.
        stmt.bindLong(1, value.getUid());
        // Each nullable String column follows the same pattern: a null value binds SQL NULL, and
        // anything else binds as text. Keep each index in step with its position in the column
        // list.
        if (value.getServiceSlug() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getServiceSlug());
        }
        if (value.getServiceIconKey() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getServiceIconKey());
        }
        if (value.getServiceName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getServiceName());
        }
        final int _tmp;
        // The boolean is stored as integer 1 or 0. getTodayItems reads it back as true for any
        // nonzero value.
        _tmp = value.getSupportSDV() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        if (value.getTimeDescription() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTimeDescription());
        }
        // The LongDate is turned into a long by the shared converter before binding. getTodayItems
        // reverses it with longDateFromLong.
        stmt.bindLong(7, __longDateConverter.longDateToLong(value.getExpectedStartDateTime()));
        if (value.getConfirmStartMessage() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getConfirmStartMessage());
        }
        if (value.getConfirmStartTitle() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getConfirmStartTitle());
        }
        if (value.getConversationURL() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getConversationURL());
        }
        if (value.getAssignmentUnitURL() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getAssignmentUnitURL());
        }
        if (value.getSdvDeepLink() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getSdvDeepLink());
        }
        if (value.getLocationDescription() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getLocationDescription());
        }
        if (value.getDashboardId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getDashboardId());
        }
        if (value.getStartedAt() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getStartedAt());
        }
        if (value.getEndedAt() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getEndedAt());
        }
        if (value.getSdvUrl() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getSdvUrl());
        }
      }
    };
    this.__insertionAdapterOfSensitiveData = new EntityInsertionAdapter<SensitiveData>(__db) {
      @Override
      public String createQuery() {
        // The uid uses the same nullif rule as StoredTodayItem. Columns 5 to 13 are not fields of
        // SensitiveData itself; they come from its embedded RequesterLocation.
        return "INSERT OR REPLACE INTO `SensitiveData` (`uid`,`pet_location`,`conversation_url`,`today_item_uid`,`addressLine1`,`addressLine2`,`city`,`state`,`zip`,`neighborhood`,`latitude`,`longitude`,`accessToHome`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SensitiveData value) {
        stmt.bindLong(1, value.getUid());
        if (value.getPetLocation() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPetLocation());
        }
        if (value.getConversationUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getConversationUrl());
        }
        // today_item_uid is a primitive long. getSensitiveDataForItem filters on this value
        // together with conversation_url.
        stmt.bindLong(4, value.getTodayItemUid());
        // The location is fetched once and may be null. The branch below writes either its nine
        // fields or nine NULLs.
        final RequesterLocation _tmpRequesterLocation = value.getRequesterLocation();
        if (_tmpRequesterLocation != null) {
          if (_tmpRequesterLocation.getAddressLine1() == null) {
            stmt.bindNull(5);
          } else {
            stmt.bindString(5, _tmpRequesterLocation.getAddressLine1());
          }
          if (_tmpRequesterLocation.getAddressLine2() == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindString(6, _tmpRequesterLocation.getAddressLine2());
          }
          if (_tmpRequesterLocation.getCity() == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, _tmpRequesterLocation.getCity());
          }
          if (_tmpRequesterLocation.getState() == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _tmpRequesterLocation.getState());
          }
          if (_tmpRequesterLocation.getZip() == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmpRequesterLocation.getZip());
          }
          if (_tmpRequesterLocation.getNeighborhood() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpRequesterLocation.getNeighborhood());
          }
          if (_tmpRequesterLocation.getLatitude() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpRequesterLocation.getLatitude());
          }
          if (_tmpRequesterLocation.getLongitude() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpRequesterLocation.getLongitude());
          }
          if (_tmpRequesterLocation.getAccessToHome() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpRequesterLocation.getAccessToHome());
          }
        } else {
          // A missing location writes NULL into all nine location columns. getSensitiveDataForItem
          // turns such a row back into a null RequesterLocation. A non-null location whose nine
          // fields are all null reads back as null too.
          stmt.bindNull(5);
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
        }
      }
    };
    this.__insertionAdapterOfPetNameImage = new EntityInsertionAdapter<PetNameImage>(__db) {
      @Override
      public String createQuery() {
        // This uses the same nullif(?, 0) key rule and replace-on-conflict behaviour as the other
        // two insert statements, with five columns bound in the order listed.
        return "INSERT OR REPLACE INTO `PetNameImage` (`uid`,`conversation_url`,`name`,`image_small`,`today_item_uid`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PetNameImage value) {
        stmt.bindLong(1, value.getUid());
        if (value.getConversationUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getConversationUrl());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getImageSmall() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImageSmall());
        }
        // today_item_uid is the value getAllPetsForTodayItem matches, together with
        // conversation_url.
        stmt.bindLong(5, value.getTodayItemUid());
      }
    };
    this.__updateAdapterOfStoredTodayItem = new EntityDeletionOrUpdateAdapter<StoredTodayItem>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation abort the statement with an exception. A uid that
        // matches no row changes nothing and raises no error. The uid column is set as well as
        // matched, but both placeholders take getUid, so the key is rewritten to itself.
        return "UPDATE OR ABORT `StoredTodayItem` SET `uid` = ?,`service_slug` = ?,`service_icon_key` = ?,`service_name` = ?,`supports_sdv` = ?,`time_description` = ?,`expected_start_date_time` = ?,`confirm_start_message` = ?,`confirm_start_title` = ?,`conversation_url` = ?,`au_url` = ?,`sdv_deep_link` = ?,`location_description` = ?,`daily_dashboard_id` = ?,`started_at` = ?,`ended_at` = ?,`sdv_url` = ? WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StoredTodayItem value) {
        stmt.bindLong(1, value.getUid());
        if (value.getServiceSlug() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getServiceSlug());
        }
        if (value.getServiceIconKey() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getServiceIconKey());
        }
        if (value.getServiceName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getServiceName());
        }
        final int _tmp;
        _tmp = value.getSupportSDV() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        if (value.getTimeDescription() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTimeDescription());
        }
        stmt.bindLong(7, __longDateConverter.longDateToLong(value.getExpectedStartDateTime()));
        if (value.getConfirmStartMessage() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getConfirmStartMessage());
        }
        if (value.getConfirmStartTitle() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getConfirmStartTitle());
        }
        if (value.getConversationURL() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getConversationURL());
        }
        if (value.getAssignmentUnitURL() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getAssignmentUnitURL());
        }
        if (value.getSdvDeepLink() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getSdvDeepLink());
        }
        if (value.getLocationDescription() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getLocationDescription());
        }
        if (value.getDashboardId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getDashboardId());
        }
        if (value.getStartedAt() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getStartedAt());
        }
        if (value.getEndedAt() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getEndedAt());
        }
        if (value.getSdvUrl() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getSdvUrl());
        }
        // Parameter 18 is the WHERE key. It must equal the value bound at index 1, or the update
        // would move the row to a different key.
        stmt.bindLong(18, value.getUid());
      }
    };
    this.__updateAdapterOfSensitiveData = new EntityDeletionOrUpdateAdapter<SensitiveData>(__db) {
      @Override
      public String createQuery() {
        // Same shape as the StoredTodayItem update. The location columns are bound from the
        // embedded RequesterLocation, and the WHERE uid is parameter 14.
        return "UPDATE OR ABORT `SensitiveData` SET `uid` = ?,`pet_location` = ?,`conversation_url` = ?,`today_item_uid` = ?,`addressLine1` = ?,`addressLine2` = ?,`city` = ?,`state` = ?,`zip` = ?,`neighborhood` = ?,`latitude` = ?,`longitude` = ?,`accessToHome` = ? WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SensitiveData value) {
        stmt.bindLong(1, value.getUid());
        if (value.getPetLocation() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPetLocation());
        }
        if (value.getConversationUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getConversationUrl());
        }
        stmt.bindLong(4, value.getTodayItemUid());
        final RequesterLocation _tmpRequesterLocation = value.getRequesterLocation();
        if (_tmpRequesterLocation != null) {
          if (_tmpRequesterLocation.getAddressLine1() == null) {
            stmt.bindNull(5);
          } else {
            stmt.bindString(5, _tmpRequesterLocation.getAddressLine1());
          }
          if (_tmpRequesterLocation.getAddressLine2() == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindString(6, _tmpRequesterLocation.getAddressLine2());
          }
          if (_tmpRequesterLocation.getCity() == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, _tmpRequesterLocation.getCity());
          }
          if (_tmpRequesterLocation.getState() == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _tmpRequesterLocation.getState());
          }
          if (_tmpRequesterLocation.getZip() == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmpRequesterLocation.getZip());
          }
          if (_tmpRequesterLocation.getNeighborhood() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpRequesterLocation.getNeighborhood());
          }
          if (_tmpRequesterLocation.getLatitude() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpRequesterLocation.getLatitude());
          }
          if (_tmpRequesterLocation.getLongitude() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpRequesterLocation.getLongitude());
          }
          if (_tmpRequesterLocation.getAccessToHome() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpRequesterLocation.getAccessToHome());
          }
        } else {
          // A null location clears all nine stored location columns on update, just as it leaves
          // them NULL on insert.
          stmt.bindNull(5);
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
        }
        // Parameter 14 is the WHERE key, taken from the same getUid as the SET value at index 1.
        stmt.bindLong(14, value.getUid());
      }
    };
    this.__updateAdapterOfPetNameImage = new EntityDeletionOrUpdateAdapter<PetNameImage>(__db) {
      @Override
      public String createQuery() {
        // This sets all five PetNameImage columns on the row whose uid matches. The WHERE key is
        // parameter 6.
        return "UPDATE OR ABORT `PetNameImage` SET `uid` = ?,`conversation_url` = ?,`name` = ?,`image_small` = ?,`today_item_uid` = ? WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PetNameImage value) {
        stmt.bindLong(1, value.getUid());
        if (value.getConversationUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getConversationUrl());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getImageSmall() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImageSmall());
        }
        stmt.bindLong(5, value.getTodayItemUid());
        // Parameter 6 is the row to update, and it repeats the uid bound at index 1.
        stmt.bindLong(6, value.getUid());
      }
    };
    this.__preparedStmtOfDeleteAllTodayItems = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The statement names only the storedtodayitem table. It has no WHERE clause, so it
        // removes every row in that table.
        final String _query = "DELETE FROM storedtodayitem";
        return _query;
      }
    };
  }

  // This DAO declares no extra type converters as required.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void deleteAllTodayItems() {
    // This fails if called from inside a suspending transaction, so this blocking method must be
    // used outside such a transaction.
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released in the finally block
    // only after endTransaction, so it goes back to the shared slot whether or not the delete
    // succeeds.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllTodayItems.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      // setTransactionSuccessful is reached only if the delete does not throw. Otherwise
      // endTransaction rolls the delete back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllTodayItems.release(_stmt);
    }
  }

  @Override
  public List<PetNameImage> getAllPetsForTodayItem(final String conversationURL,
      final long todayItemUid) {
    // With `conversation_url = ?`, a null argument binds NULL, and in SQL NULL = NULL is not true.
    // A null conversationURL therefore matches no rows and yields an empty list.
    final String _sql = "SELECT * FROM petnameimage WHERE conversation_url = ? AND today_item_uid = ?";
    // The 2 is the number of bind arguments. The pooled query is returned with release in the
    // finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (conversationURL == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, conversationURL);
    }
    _argIndex = 2;
    // Argument 2 is the owning today item uid, compared against the today_item_uid column.
    _statement.bindLong(_argIndex, todayItemUid);
    __db.assertNotSuspendingTransaction();
    // false asks for the cursor as returned rather than a copied one, and null means no
    // cancellation signal is used.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are located by name because the query uses SELECT *. A missing column throws
      // instead of returning -1, so a schema mismatch fails at once rather than reading the wrong
      // column.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfConversationUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_url");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImageSmall = CursorUtil.getColumnIndexOrThrow(_cursor, "image_small");
      final int _cursorIndexOfTodayItemUid = CursorUtil.getColumnIndexOrThrow(_cursor, "today_item_uid");
      // The list is pre-sized from the cursor's row count, so zero matches give an empty list,
      // never null.
      final List<PetNameImage> _result = new ArrayList<PetNameImage>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PetNameImage _item;
        final long _tmpUid;
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        final String _tmpConversationUrl;
        // Text columns may hold NULL. They are checked with isNull before getString so a NULL maps
        // to a Java null.
        if (_cursor.isNull(_cursorIndexOfConversationUrl)) {
          _tmpConversationUrl = null;
        } else {
          _tmpConversationUrl = _cursor.getString(_cursorIndexOfConversationUrl);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpImageSmall;
        if (_cursor.isNull(_cursorIndexOfImageSmall)) {
          _tmpImageSmall = null;
        } else {
          _tmpImageSmall = _cursor.getString(_cursorIndexOfImageSmall);
        }
        final long _tmpTodayItemUid;
        _tmpTodayItemUid = _cursor.getLong(_cursorIndexOfTodayItemUid);
        // The constructor takes arguments in the order uid, conversation URL, name, small image,
        // today item uid. Reordering the temporaries breaks this mapping.
        _item = new PetNameImage(_tmpUid,_tmpConversationUrl,_tmpName,_tmpImageSmall,_tmpTodayItemUid);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public SensitiveData getSensitiveDataForItem(final String conversationURL,
      final long todayItemUid) {
    // A null conversationURL matches no row for the same reason as in getAllPetsForTodayItem, so
    // the method returns null.
    final String _sql = "SELECT * FROM sensitivedata WHERE conversation_url = ? AND today_item_uid = ?";
    // This pooled query has two arguments and is released in the finally block at the end of the
    // method.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (conversationURL == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, conversationURL);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, todayItemUid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfPetLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "pet_location");
      final int _cursorIndexOfConversationUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_url");
      final int _cursorIndexOfTodayItemUid = CursorUtil.getColumnIndexOrThrow(_cursor, "today_item_uid");
      final int _cursorIndexOfAddressLine1 = CursorUtil.getColumnIndexOrThrow(_cursor, "addressLine1");
      final int _cursorIndexOfAddressLine2 = CursorUtil.getColumnIndexOrThrow(_cursor, "addressLine2");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfZip = CursorUtil.getColumnIndexOrThrow(_cursor, "zip");
      final int _cursorIndexOfNeighborhood = CursorUtil.getColumnIndexOrThrow(_cursor, "neighborhood");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfAccessToHome = CursorUtil.getColumnIndexOrThrow(_cursor, "accessToHome");
      final SensitiveData _result;
      // Only the first matching row is read. Any further matches are ignored, and no match returns
      // null.
      if(_cursor.moveToFirst()) {
        final long _tmpUid;
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        final String _tmpPetLocation;
        if (_cursor.isNull(_cursorIndexOfPetLocation)) {
          _tmpPetLocation = null;
        } else {
          _tmpPetLocation = _cursor.getString(_cursorIndexOfPetLocation);
        }
        final String _tmpConversationUrl;
        if (_cursor.isNull(_cursorIndexOfConversationUrl)) {
          _tmpConversationUrl = null;
        } else {
          _tmpConversationUrl = _cursor.getString(_cursorIndexOfConversationUrl);
        }
        final long _tmpTodayItemUid;
        _tmpTodayItemUid = _cursor.getLong(_cursorIndexOfTodayItemUid);
        final RequesterLocation _tmpRequesterLocation;
        // A RequesterLocation is built unless all nine location columns are NULL. For example, a
        // row with only city set yields a location with that city and eight null fields. A row
        // with all nine NULL yields a null location.
        if (!(_cursor.isNull(_cursorIndexOfAddressLine1) && _cursor.isNull(_cursorIndexOfAddressLine2) && _cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfZip) && _cursor.isNull(_cursorIndexOfNeighborhood) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfAccessToHome))) {
          final String _tmpAddressLine1;
          if (_cursor.isNull(_cursorIndexOfAddressLine1)) {
            _tmpAddressLine1 = null;
          } else {
            _tmpAddressLine1 = _cursor.getString(_cursorIndexOfAddressLine1);
          }
          final String _tmpAddressLine2;
          if (_cursor.isNull(_cursorIndexOfAddressLine2)) {
            _tmpAddressLine2 = null;
          } else {
            _tmpAddressLine2 = _cursor.getString(_cursorIndexOfAddressLine2);
          }
          final String _tmpCity;
          if (_cursor.isNull(_cursorIndexOfCity)) {
            _tmpCity = null;
          } else {
            _tmpCity = _cursor.getString(_cursorIndexOfCity);
          }
          final String _tmpState;
          if (_cursor.isNull(_cursorIndexOfState)) {
            _tmpState = null;
          } else {
            _tmpState = _cursor.getString(_cursorIndexOfState);
          }
          final String _tmpZip;
          if (_cursor.isNull(_cursorIndexOfZip)) {
            _tmpZip = null;
          } else {
            _tmpZip = _cursor.getString(_cursorIndexOfZip);
          }
          final String _tmpNeighborhood;
          if (_cursor.isNull(_cursorIndexOfNeighborhood)) {
            _tmpNeighborhood = null;
          } else {
            _tmpNeighborhood = _cursor.getString(_cursorIndexOfNeighborhood);
          }
          final String _tmpLatitude;
          if (_cursor.isNull(_cursorIndexOfLatitude)) {
            _tmpLatitude = null;
          } else {
            _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
          }
          final String _tmpLongitude;
          if (_cursor.isNull(_cursorIndexOfLongitude)) {
            _tmpLongitude = null;
          } else {
            _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
          }
          final String _tmpAccessToHome;
          if (_cursor.isNull(_cursorIndexOfAccessToHome)) {
            _tmpAccessToHome = null;
          } else {
            _tmpAccessToHome = _cursor.getString(_cursorIndexOfAccessToHome);
          }
          _tmpRequesterLocation = new RequesterLocation(_tmpAddressLine1,_tmpAddressLine2,_tmpCity,_tmpState,_tmpZip,_tmpNeighborhood,_tmpLatitude,_tmpLongitude,_tmpAccessToHome);
        }  else  {
          _tmpRequesterLocation = null;
        }
        // The constructor takes the location second, ahead of pet location and conversation URL.
        // This differs from the table's column order, so the argument order matters here.
        _result = new SensitiveData(_tmpUid,_tmpRequesterLocation,_tmpPetLocation,_tmpConversationUrl,_tmpTodayItemUid);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<StoredTodayItem> getTodayItems() {
    // The query has no WHERE and no ORDER BY, so it returns every stored item in whatever order
    // SQLite yields. There are zero bind arguments.
    final String _sql = "SELECT * FROM storedtodayitem";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfServiceSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "service_slug");
      final int _cursorIndexOfServiceIconKey = CursorUtil.getColumnIndexOrThrow(_cursor, "service_icon_key");
      final int _cursorIndexOfServiceName = CursorUtil.getColumnIndexOrThrow(_cursor, "service_name");
      // supports_sdv is looked up by name like every other column. Its integer value is converted
      // to a boolean below.
      final int _cursorIndexOfSupportSDV = CursorUtil.getColumnIndexOrThrow(_cursor, "supports_sdv");
      final int _cursorIndexOfTimeDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "time_description");
      final int _cursorIndexOfExpectedStartDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expected_start_date_time");
      final int _cursorIndexOfConfirmStartMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "confirm_start_message");
      final int _cursorIndexOfConfirmStartTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "confirm_start_title");
      final int _cursorIndexOfConversationURL = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_url");
      final int _cursorIndexOfAssignmentUnitURL = CursorUtil.getColumnIndexOrThrow(_cursor, "au_url");
      final int _cursorIndexOfSdvDeepLink = CursorUtil.getColumnIndexOrThrow(_cursor, "sdv_deep_link");
      final int _cursorIndexOfLocationDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "location_description");
      final int _cursorIndexOfDashboardId = CursorUtil.getColumnIndexOrThrow(_cursor, "daily_dashboard_id");
      final int _cursorIndexOfStartedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "started_at");
      final int _cursorIndexOfEndedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "ended_at");
      final int _cursorIndexOfSdvUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sdv_url");
      // Pre-sizing uses the row count. An empty table returns an empty list.
      final List<StoredTodayItem> _result = new ArrayList<StoredTodayItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final StoredTodayItem _item;
        final long _tmpUid;
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        final String _tmpServiceSlug;
        if (_cursor.isNull(_cursorIndexOfServiceSlug)) {
          _tmpServiceSlug = null;
        } else {
          _tmpServiceSlug = _cursor.getString(_cursorIndexOfServiceSlug);
        }
        final String _tmpServiceIconKey;
        if (_cursor.isNull(_cursorIndexOfServiceIconKey)) {
          _tmpServiceIconKey = null;
        } else {
          _tmpServiceIconKey = _cursor.getString(_cursorIndexOfServiceIconKey);
        }
        final String _tmpServiceName;
        if (_cursor.isNull(_cursorIndexOfServiceName)) {
          _tmpServiceName = null;
        } else {
          _tmpServiceName = _cursor.getString(_cursorIndexOfServiceName);
        }
        final boolean _tmpSupportSDV;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSupportSDV);
        // Any nonzero stored integer counts as true, matching the 1 or 0 written by both binders.
        _tmpSupportSDV = _tmp != 0;
        final String _tmpTimeDescription;
        if (_cursor.isNull(_cursorIndexOfTimeDescription)) {
          _tmpTimeDescription = null;
        } else {
          _tmpTimeDescription = _cursor.getString(_cursorIndexOfTimeDescription);
        }
        final LongDate _tmpExpectedStartDateTime;
        final long _tmp_1;
        _tmp_1 = _cursor.getLong(_cursorIndexOfExpectedStartDateTime);
        // The stored long goes through longDateFromLong, the inverse of the longDateToLong used
        // when binding column 7.
        _tmpExpectedStartDateTime = __longDateConverter.longDateFromLong(_tmp_1);
        final String _tmpConfirmStartMessage;
        if (_cursor.isNull(_cursorIndexOfConfirmStartMessage)) {
          _tmpConfirmStartMessage = null;
        } else {
          _tmpConfirmStartMessage = _cursor.getString(_cursorIndexOfConfirmStartMessage);
        }
        final String _tmpConfirmStartTitle;
        if (_cursor.isNull(_cursorIndexOfConfirmStartTitle)) {
          _tmpConfirmStartTitle = null;
        } else {
          _tmpConfirmStartTitle = _cursor.getString(_cursorIndexOfConfirmStartTitle);
        }
        final String _tmpConversationURL;
        if (_cursor.isNull(_cursorIndexOfConversationURL)) {
          _tmpConversationURL = null;
        } else {
          _tmpConversationURL = _cursor.getString(_cursorIndexOfConversationURL);
        }
        final String _tmpAssignmentUnitURL;
        if (_cursor.isNull(_cursorIndexOfAssignmentUnitURL)) {
          _tmpAssignmentUnitURL = null;
        } else {
          _tmpAssignmentUnitURL = _cursor.getString(_cursorIndexOfAssignmentUnitURL);
        }
        final String _tmpSdvDeepLink;
        if (_cursor.isNull(_cursorIndexOfSdvDeepLink)) {
          _tmpSdvDeepLink = null;
        } else {
          _tmpSdvDeepLink = _cursor.getString(_cursorIndexOfSdvDeepLink);
        }
        final String _tmpLocationDescription;
        if (_cursor.isNull(_cursorIndexOfLocationDescription)) {
          _tmpLocationDescription = null;
        } else {
          _tmpLocationDescription = _cursor.getString(_cursorIndexOfLocationDescription);
        }
        final String _tmpDashboardId;
        if (_cursor.isNull(_cursorIndexOfDashboardId)) {
          _tmpDashboardId = null;
        } else {
          _tmpDashboardId = _cursor.getString(_cursorIndexOfDashboardId);
        }
        final String _tmpStartedAt;
        if (_cursor.isNull(_cursorIndexOfStartedAt)) {
          _tmpStartedAt = null;
        } else {
          _tmpStartedAt = _cursor.getString(_cursorIndexOfStartedAt);
        }
        final String _tmpEndedAt;
        if (_cursor.isNull(_cursorIndexOfEndedAt)) {
          _tmpEndedAt = null;
        } else {
          _tmpEndedAt = _cursor.getString(_cursorIndexOfEndedAt);
        }
        final String _tmpSdvUrl;
        if (_cursor.isNull(_cursorIndexOfSdvUrl)) {
          _tmpSdvUrl = null;
        } else {
          _tmpSdvUrl = _cursor.getString(_cursorIndexOfSdvUrl);
        }
        // The 17 constructor arguments follow the same order as the column list of the insert
        // statement. Adding a column needs matching changes in the SQL, both binders, this index
        // list and this call.
        _item = new StoredTodayItem(_tmpUid,_tmpServiceSlug,_tmpServiceIconKey,_tmpServiceName,_tmpSupportSDV,_tmpTimeDescription,_tmpExpectedStartDateTime,_tmpConfirmStartMessage,_tmpConfirmStartTitle,_tmpConversationURL,_tmpAssignmentUnitURL,_tmpSdvDeepLink,_tmpLocationDescription,_tmpDashboardId,_tmpStartedAt,_tmpEndedAt,_tmpSdvUrl);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the row id reported by the insert. With uid 0 this is the newly assigned key; with a
  // nonzero uid it is the row written for that key. The single-row insert still runs inside its
  // own transaction, so an exception rolls it back.
  @Override
  public long insert(final StoredTodayItem todayItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId acquires the adapter's shared statement, binds the entity and executes
      // the insert.
      final long _result = __insertionAdapterOfStoredTodayItem.insertAndReturnId(todayItem);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final SensitiveData sensitiveData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // This has the same transaction and return-id behaviour as the StoredTodayItem insert, using
      // the SensitiveData adapter and its nullif key rule.
      final long _result = __insertionAdapterOfSensitiveData.insertAndReturnId(sensitiveData);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final PetNameImage pet) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // This has the same transaction and return-id behaviour, using the PetNameImage adapter.
      final long _result = __insertionAdapterOfPetNameImage.insertAndReturnId(pet);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // handle returns the number of rows changed, but the count is discarded. An item whose uid
  // matches no row is silently left unsaved.
  @Override
  public void update(final StoredTodayItem todayItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfStoredTodayItem.handle(todayItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final SensitiveData sensitiveData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The SensitiveData update runs in its own transaction. A failed statement throws before
      // setTransactionSuccessful, so endTransaction rolls it back.
      __updateAdapterOfSensitiveData.handle(sensitiveData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final PetNameImage pet) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // As with the other updates, the row count from handle is dropped, so a pet whose uid
      // matches no row is not reported.
      __updateAdapterOfPetNameImage.handle(pet);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
