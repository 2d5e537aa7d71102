/*
 * Stores visits that carry a boolean read column and a start column. Full loads and unread lookups
 * are ordered by start, newest first, and the read flag is changed through direct UPDATE
 * statements rather than by saving whole objects.
 */
package com.eltatra.android.storage;

import androidx.annotation.NonNull;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.eltatra.android.storage.db.DB;
import com.eltatra.api.models.servicedelivery.Visit;

import java.sql.SQLException;
import java.util.List;

public class DbVisitPersistentList extends DbPersistentList<Visit> {

    private final DB<Visit> db;

    public DbVisitPersistentList(DB<Visit> db) {
        super(Visit.class, db);
        this.db = db;
    }

    @NonNull private QueryBuilder<Visit, String> unreadQuery(Dao<Visit, String> dao) throws SQLException {
        QueryBuilder<Visit, String> qb = dao.queryBuilder();
        qb.where().eq("read", false);
        // Passing false to orderBy sorts descending, so the latest start comes first.
        qb.orderBy("start", false);
        return qb;
    }

    public List<Visit> findAllUnread() throws SQLException {
        return db.execute(new DB.Query<Visit, List<Visit>>() {
            @Override
            public List<Visit> execute(Dao<Visit, String> dao) throws SQLException {
                return unreadQuery(dao).query();
            }
        });
    }

    public void markAllAsUnread() throws SQLException {
        db.execute(new DB.Operation<Visit>() {
            @Override
            public void execute(Dao<Visit, String> dao) throws SQLException {
                UpdateBuilder<Visit, String> qb = dao.updateBuilder();
                // The update has no where clause, so every visit row is set unread.
                qb.updateColumnValue("read", false);
                dao.update(qb.prepare());
            }
        });
    }

    public void markAsRead(final Visit visit) throws SQLException {
        db.execute(new DB.Operation<Visit>() {
            @Override
            public void execute(Dao<Visit, String> dao) throws SQLException {
                UpdateBuilder<Visit, String> qb = dao.updateBuilder();
                // Matches the row whose id equals the visit's client_id; only the read column
                // changes, and other fields of the passed visit are not saved.
                qb.where().idEq(visit.client_id);
                qb.updateColumnValue("read", true);
                dao.update(qb.prepare());
            }
        });
    }

    @Override
    protected List<Visit> queryForAll(Dao<Visit, String> dao) throws SQLException {
        // Overrides the base load so toList returns visits with the newest start first.
        return dao.query(dao.queryBuilder().orderBy("start", false).prepare());
    }
}
