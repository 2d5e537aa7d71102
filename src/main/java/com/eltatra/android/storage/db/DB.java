/*
 * Wraps an ORMLite DAO for one model class with reference-counted access to the shared
 * DbOpenHelper. Each execute takes a helper from OpenHelperManager, runs a Query or Operation
 * against the DAO from the subclass's getDao, and releases the helper, all under one lock shared
 * by every DB instance. iterator keeps an extra helper reference while its result set is open and
 * releases it on close, on finalization, or when nextThrow returns null. iterate gives a callback
 * an Iterable whose iterators are all closed once the callback returns, and debug builds log any
 * call made on the main thread as an error.
 */
package com.eltatra.android.storage.db;

import android.content.Context;
import android.os.Looper;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.CloseableIterator;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.DatabaseResults;
import com.eltatra.api.LogManager;
import com.eltatra.api.Utils;
import com.eltatra.func.Callback;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class DB<T> {

    /**
     * Model class, used only to name the type in the main-thread warning.
     */
    private final Class<T> type;

    private Context context;

    public DB(Context context, Class<T> type) {
        this.context = context;
        this.type = type;
    }

    /**
     * Only logs and never blocks the call; it does nothing when Utils.DEBUG is false.
     */
    private static void warnIfOnMainThread(Class type) {
        if (!Utils.DEBUG)
            return;

        if (Looper.getMainLooper() == Looper.myLooper()) {
            LogManager.e("Rover DB Storage", type.getSimpleName() + " DB Operation on Main Thread");
        }
    }

    /**
     * Counts rows matching the query's conditions; a null query counts every row in the table.
     */
    public long count(final SubQuery<T> query) throws SQLException {
        return execute(new Query<T, Long>() {
            @Override
            public Long execute(Dao<T, String> dao) throws SQLException {
                QueryBuilder<T, String> q = dao.queryBuilder();
                if (query != null) {
                    query.build(q);
                }
                return q.countOf();
            }
        });
    }

    public void execute(Operation<T> operation) throws SQLException {
        warnIfOnMainThread(type);
        // Every getHelper here is paired with releaseHelper in a finally block. This keeps the
        // helper count balanced even when the operation throws.
        // One operation at a time: ORMLite's createOrUpdate locks its DAO while a batch on another
        // thread holds the database connection, and each would wait for the other.
        synchronized (DB.class) {
            OrmLiteSqliteOpenHelper helper = OpenHelperManager.getHelper(context, DbOpenHelper.class);
            try {
                operation.execute(getDao(helper));
            } finally {
                OpenHelperManager.releaseHelper();
            }
        }
    }

    public void iterate(Callback<Iterable<T>> callback) {
        iterate(callback, null);
    }

    /**
     * The Iterable is valid only inside the callback: each iterator() call opens a new query, and
     * every one opened is closed in the finally block when the callback returns.
     */
    public void iterate(Callback<Iterable<T>> callback, final Callback<T> interceptor) {
        warnIfOnMainThread(type);
        final List<CloseableIterator<T>> iterators = new ArrayList<>();
        try {
            callback.accept(new Iterable<T>() {
                @Override
                public Iterator<T> iterator() {
                    // Holds a helper reference while the inner iterator is built; that inner call
                    // takes its own long-lived reference, so this one is released right after.
                    OpenHelperManager.getHelper(context, DbOpenHelper.class);
                    try {
                        CloseableIterator<T> iter = DB.this.iterator(null, interceptor);
                        iterators.add(iter);
                        return iter;
                    } catch (SQLException ex) {
                        // Iterator.iterator cannot throw checked exceptions, so a query failure
                        // surfaces as a RuntimeException.
                        throw new RuntimeException(ex);
                    } finally {
                        OpenHelperManager.releaseHelper();
                    }
                }
            });
        } finally {
            for (CloseableIterator<T> iter : iterators) {
                iter.closeQuietly();
            }
        }
    }

    public CloseableIterator<T> iterator(final SubQuery<T> query) throws SQLException {
        return iterator(query, null);
    }

    /**
     * The caller owns the returned iterator and must close it, which releases the helper reference
     * taken here.
     */
    public CloseableIterator<T> iterator(final SubQuery<T> query, final Callback<T> interceptor) throws SQLException {
        warnIfOnMainThread(type);
        // This extra reference outlives execute's own get and release pair and keeps the helper
        // open while rows are read outside the DB lock.
        OpenHelperManager.getHelper(context, DbOpenHelper.class);
        final CloseableIterator<T> wrapped;
        try {
            wrapped = execute(new Query<T, CloseableIterator<T>>() {
            @Override
            public CloseableIterator<T> execute(Dao<T, String> dao) throws SQLException {
                QueryBuilder<T, String> q = dao.queryBuilder();
                if (query != null) {
                    query.build(q);
                }
                return q.iterator();
            }
        });
        } catch (SQLException | RuntimeException ex) {
            // A failed query leaves no wrapper to release the reference, so it is dropped here
            // before the exception is rethrown.
            OpenHelperManager.releaseHelper();
            throw ex;
        }
        return new CloseableIterator<T>() {
            // Guards release so repeated close, closeQuietly, finalize or nextThrow calls drop the
            // helper reference only once.
            volatile boolean open = true;

            private void release() {
                if (this.open) {
                    this.open = false;
                    OpenHelperManager.releaseHelper();
                }
            }

            @Override
            public void close() throws IOException {
                try {
                    wrapped.close();
                } finally {
                    release();
                }
            }

            @Override
            public void closeQuietly() {
                wrapped.closeQuietly();
                release();
            }

            @Override
            public T current() throws SQLException {
                // The interceptor sees each model returned through current, first, the move
                // methods, next, nextThrow and previous before the caller does.
                T res = wrapped.current();
                if (interceptor != null) {
                    interceptor.accept(res);
                }
                return res;
            }

            @Override
            protected void finalize() throws Throwable {
                // Backstop for iterators that are never closed: the helper reference is released
                // when the wrapper is garbage collected.
                super.finalize();
                release();
            }

            @Override
            public T first() throws SQLException {
                T res = wrapped.first();
                if (interceptor != null) {
                    interceptor.accept(res);
                }
                return res;
            }

            @Override
            public DatabaseResults getRawResults() {
                return wrapped.getRawResults();
            }

            @Override
            public boolean hasNext() {
                return wrapped.hasNext();
            }

            @Override
            public T moveRelative(int offset) throws SQLException {
                T result = wrapped.moveRelative(offset);
                if (interceptor != null) {
                    interceptor.accept(result);
                }
                return result;
            }

            @Override
            public T moveAbsolute(int position) throws SQLException {
                T result = wrapped.moveAbsolute(position);
                if (interceptor != null) {
                    interceptor.accept(result);
                }
                return result;
            }

            @Override
            public void moveToNext() {
                wrapped.moveToNext();
            }

            @Override
            public T next() {
                T res = wrapped.next();
                if (interceptor != null) {
                    interceptor.accept(res);
                }
                return res;
            }

            @Override
            public T nextThrow() throws SQLException {
                T res = wrapped.nextThrow();
                if (interceptor != null) {
                    interceptor.accept(res);
                }
                // A null from nextThrow means there are no more rows, so the reference is released
                // without waiting for close; the interceptor has already been called with that
                // null.
                if (res == null) {
                    release();
                }
                return res;
            }

            @Override
            public T previous() throws SQLException {
                T res = wrapped.previous();
                if (interceptor != null) {
                    interceptor.accept(res);
                }
                return res;
            }

            @Override
            public void remove() {
                wrapped.remove();
            }
        };
    }

    /**
     * Same locking and helper pairing as execute(Operation), but returns the query's result. An
     * iterator returned this way stays usable after the release only because iterator() holds its
     * own reference.
     */
    public <TResult> TResult execute(Query<T, TResult> operation) throws SQLException {
        warnIfOnMainThread(type);
        synchronized (DB.class) {
            OrmLiteSqliteOpenHelper helper = OpenHelperManager.getHelper(context, DbOpenHelper.class);
            try {
                return operation.execute(getDao(helper));
            } finally {
                OpenHelperManager.releaseHelper();
            }
        }
    }

    /**
     * Implementations return the DAO for T from the given helper, which is only held for the
     * current execute.
     */
    protected abstract Dao<T, String> getDao(OrmLiteSqliteOpenHelper helper) throws SQLException;

    public interface Query<T, TResult> {
        TResult execute(Dao<T, String> dao) throws SQLException;
    }

    public interface Operation<T> {
        void execute(Dao<T, String> dao) throws SQLException;
    }
}
