/*
 * Opens the app's SQLite database through ORMLite, using the table config in R.raw.schema and the
 * version from SchemaHelper, and builds DB wrappers for the model classes. The file name is
 * store<id>.db, with the id taken from RoverData. When the in-memory flag is on and free space is
 * under 10 MB, no name is given and the database lives in memory. Any version change, up or down,
 * drops and recreates every table through SchemaHelper, and each DAO it hands out gets ORMLite's
 * object cache switched on.
 */
package com.eltatra.android.storage.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.StatFs;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.ObjectCache;
import com.j256.ormlite.support.ConnectionSource;
import com.eltatra.android.R;
import com.eltatra.android.RoverApplication;
import com.eltatra.android.RoverData;
import com.eltatra.android.config.FeatureFlag;
import com.eltatra.android.utils.FileDeleter;
import com.eltatra.api.LogManager;
import com.eltatra.api.db.SchemaHelper;
import com.eltatra.api.models.Conversation;
import com.eltatra.api.models.InboxCount;
import com.eltatra.api.models.Inquiry;
import com.eltatra.api.models.Notification;
import com.eltatra.api.models.Person;
import com.eltatra.api.models.Pet;
import com.eltatra.api.models.Self;
import com.eltatra.api.models.Setting;
import com.eltatra.api.models.conversation.Event;
import com.eltatra.api.models.messaging.MessageEvent;
import com.eltatra.api.models.servicedelivery.Geofence;
import com.eltatra.api.models.servicedelivery.Visit;

import java.io.File;
import java.sql.SQLException;

public class DbOpenHelper extends OrmLiteSqliteOpenHelper {

    public DbOpenHelper(Context context) {
        // getDbFile runs before the base constructor, so building the helper may delete cache.db
        // and check free space.
        super(context,  getDbFile(context), null, SchemaHelper.VERSION, R.raw.schema);
    }

    /**
     * Generic factory: the anonymous subclass fetches the DAO for klass from whatever helper
     * execute passes in; several acquire methods delegate here.
     */
    public static <T> DB<T> acquire(Context context, final Class<T> klass) {
        return new DB<T>(context, klass) {
            @Override
            public Dao<T, String> getDao(OrmLiteSqliteOpenHelper helper) throws SQLException {
                return helper.getDao(klass);
            }
        };
    }

    /**
     * Behaves the same as acquire(context, Conversation.class), as do the other hand-written
     * acquire methods for their types.
     */
    public static DB<Conversation> acquireConversations(Context context) {
        return new DB<Conversation>(context, Conversation.class) {
            @Override
            public Dao<Conversation, String> getDao(OrmLiteSqliteOpenHelper helper) throws SQLException {
                return helper.getDao(Conversation.class);
            }
        };
    }

    public static DB<Event> acquireEvents(Context context) {
        return new DB<Event>(context, Event.class) {
            @Override
            public Dao<Event, String> getDao(OrmLiteSqliteOpenHelper helper) throws SQLException {
                return helper.getDao(Event.class);
            }
        };
    }

    public static DB<Geofence> acquireGeofences(Context context) {
        return acquire(context, Geofence.class);
    }

    public static DB<InboxCount> acquireInboxCounts(Context context) {
        return new DB<InboxCount>(context, InboxCount.class) {
            @Override
            public Dao<InboxCount, String> getDao(OrmLiteSqliteOpenHelper helper) throws SQLException {
                return helper.getDao(InboxCount.class);
            }
        };
    }

    public static DB<Inquiry> acquireInquiries(Context context) {
        return new DB<Inquiry>(context, Inquiry.class) {
            @Override
            public Dao<Inquiry, String> getDao(OrmLiteSqliteOpenHelper helper) throws SQLException {
                return helper.getDao(Inquiry.class);
            }
        };
    }

    public static DB<MessageEvent> acquireMessageEvents(Context context) {
        return new DB<MessageEvent>(context, MessageEvent.class) {
            @Override
            public Dao<MessageEvent, String> getDao(OrmLiteSqliteOpenHelper helper) throws SQLException {
                return helper.getDao(MessageEvent.class);
            }
        };
    }

    public static DB<Notification> acquireNotifications(Context context) {
        return new DB<Notification>(context, Notification.class) {
            @Override
            public Dao<Notification, String> getDao(OrmLiteSqliteOpenHelper helper) throws SQLException {
                return helper.getDao(Notification.class);
            }
        };
    }

    public static DB<Person> acquirePersons(Context context) {
        return new DB<Person>(context, Person.class) {
            @Override
            public Dao<Person, String> getDao(OrmLiteSqliteOpenHelper helper) throws SQLException {
                return helper.getDao(Person.class);
            }
        };
    }

    public static DB<Pet> acquirePets(Context context) {
        return new DB<Pet>(context, Pet.class) {
            @Override
            public Dao<Pet, String> getDao(OrmLiteSqliteOpenHelper helper) throws SQLException {
                return helper.getDao(Pet.class);
            }
        };
    }

    public static DB<Self> acquireSelf(Context context) {
        return new DB<Self>(context, Self.class) {
            @Override
            public Dao<Self, String> getDao(OrmLiteSqliteOpenHelper helper) throws SQLException {
                return helper.getDao(Self.class);
            }
        };
    }

    public static DB<Setting> acquireSettings(Context context) {
        return acquire(context, Setting.class);
    }

    public static DB<Visit> acquireVisits(Context context) {
        return acquire(context, Visit.class);
    }

    /**
     * Returns a bare file name, which SQLiteOpenHelper resolves under the app's database
     * directory; a null name opens an in-memory database.
     */
    private static String getDbFile(Context context) {
        RoverData data = RoverApplication.component(context).data();
        // Free space is checked only when the flag is on; with at least 10 MB free, the on-disk
        // file is still used.
        if (RoverApplication.component(context).config().isEnabled(FeatureFlag.FORCE_IN_MEMORY_DB)) {
            if (!hasSufficientFreeSpace(context)) {
                return null;
            }
        }
        // Every open that gets past the in-memory check deletes cache.db from the cache directory.
        RoverApplication.component(context).fileDeleter().deleteNow(new File(context.getCacheDir(), "cache.db"));
        // Example: a database id of 3 gives the name store3.db.
        return getDbFile(context, data.getDbId()).getName();
    }

    public static boolean hasSufficientFreeSpace(Context context) {
        File path = context.getFilesDir();
        StatFs statFs = new StatFs(path.getAbsolutePath());
        // Example: 2,560 available blocks of 4,096 bytes give 10,485,760 free bytes, which is 10
        // after the division below.
        long freeBytes = statFs.getAvailableBlocksLong() * statFs.getBlockSizeLong();
        // Decimal megabytes with integer division: 10,000,000 bytes gives 10 and passes, while
        // 9,999,999 bytes gives 9 and fails.
        long freeMegs = freeBytes / (1000 * 1000);
        return 10L <= freeMegs;
    }

    /**
     * Deletes store0.db through store(dbId-1).db and leaves the current id and any higher ones; a
     * dbId of 0 deletes nothing.
     */
    public static void removeOldDbs(Context context, int dbId) {
        FileDeleter deleter = RoverApplication.component(context).fileDeleter();
        for (int i = 0; i < dbId; ++i) {
            deleter.deleteNow(getDbFile(context, i));
        }
    }

    private static File getDbFile(Context ctx, int dbId) {
        return ctx.getDatabasePath("store" + dbId + ".db");
    }

    @Override
    public <D extends Dao<T, ?>, T> D getDao(Class<T> clazz) throws SQLException {
        // Turns on ORMLite's default object cache only when none is set, so a cache set elsewhere
        // is kept; with the cache on, queries for the same id can return the same instance.
        D dao = super.getDao(clazz);
        ObjectCache objectCache = dao.getObjectCache();
        if (objectCache == null) {
            dao.setObjectCache(true);
        }
        return dao;
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource) {
        try {
            // A schema build failure is rethrown unchecked, which makes the open fail.
            SchemaHelper.create(connectionSource);
        } catch (SQLException e) {
            LogManager.e(DbOpenHelper.class.getName(), "Can't create databases", e);
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Goes through the base class's three-argument onUpgrade, which reaches the override
        // below, so a downgrade also wipes and rebuilds the schema.
        onUpgrade(db, oldVersion, newVersion);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            // Drops before creating, so any version change loses every stored row; nothing is
            // migrated.
            SchemaHelper.drop(connectionSource);
            SchemaHelper.create(connectionSource);
        } catch (SQLException e) {
            LogManager.e(DbOpenHelper.class.getName(), "Can't recreate databases", e);
            throw new RuntimeException(e);
        }
    }
}
