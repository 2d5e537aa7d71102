/*
 * Implements PersistentList on a DB helper that hands each operation or query a DAO keyed by
 * String ids. Writes go through updateOrInsertImpl, which assigns client ids, normalizes the item
 * and merges it into any instance already in the DAO's object cache before createOrUpdate. Most
 * reads and deletes catch SQLException and fall back to null, true or an empty list, while the
 * updateOrInsert methods let failures propagate. Subclasses change what is read by overriding
 * queryForAll, find, iterate and iterator.
 */
package com.eltatra.android.storage;

import android.database.sqlite.SQLiteException;

import com.j256.ormlite.dao.CloseableIterator;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.eltatra.android.storage.db.DB;
import com.eltatra.android.storage.db.SubQuery;
import com.eltatra.api.LogManager;
import com.eltatra.api.models.ClientModelBase;
import com.eltatra.api.models.ModelBase;
import com.eltatra.api.observation.StatefulRoverObservableBase;
import com.eltatra.func.Callback;

import java.lang.reflect.Type;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * An implementation of {@link com.eltatra.android.storage.PersistentList} backed by a SQLite database
 * using ORMlite to make everything magically easier.
 *
 * @param <T> The type of object held by the PersistentList
 */
public class DbPersistentList<T extends ModelBase>
		extends StatefulRoverObservableBase
		implements PersistentList<T> {
	private final Type itemType;
	protected final DB<T> db;

	public DbPersistentList(Type itemType, DB<T> db) {
		this.itemType = itemType;
		this.db = db;
	}

	@Override
	public void clear() {
		try {
			db.execute(new DB.Operation<T>() {
				@Override
				public void execute(final Dao<T, String> dao) throws SQLException {
					// A DeleteBuilder with no where clause removes every row of the table.
					DeleteBuilder<T, String> db = dao.deleteBuilder();
					db.delete();
				}
			});

			// Observers hear only about a clear that succeeded; on failure the exception skips
			// this call.
			notifyObservers();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public long count(final SubQuery<T> subQuery) throws SQLException {
		return db.count(subQuery);
	}

	@Override
	public void close() {
	}

	@Override
	public void delete(final String id) {
		try {
			db.execute(new DB.Operation<T>() {
				@Override
				public void execute(final Dao<T, String> dao) throws SQLException {
					dao.deleteById(id);
				}
			});
		} catch (SQLException e) {
			LogManager.e(DbPersistentList.class.getSimpleName(), "Unexpected error", e);
		}
	}

	@Override
	public T find(final String id) {
		// A missing id, a SQLException or an IllegalStateException raised while querying all yield
		// null.
		try {
			return db.execute(new DB.Query<T, T>() {
				@Override
				public T execute(final Dao<T, String> dao) throws SQLException {
					return dao.queryForId(id);
				}
			});
		} catch (SQLException | IllegalStateException e) {
			return null;
		}
	}

	@Override
	public boolean isEmpty() {
		try {
			return db.execute(new DB.Query<T, Boolean>() {
				@Override
				public Boolean execute(final Dao<T, String> dao) throws SQLException {
					return dao.countOf() == 0;
				}
			});
		} catch (SQLException e) {
			// A failed count reports the list as empty.
			return true;
		}
	}

	@Override
	public void iterate(Callback<Iterable<T>> lambda) {
		db.iterate(lambda);
	}

	public CloseableIterator<T> iterator(final SubQuery<T> subQuery) throws SQLException {
		return db.iterator(subQuery);
	}

	/**
	 * Hook used by toList; subclasses override it to order rows or to decorate the loaded items.
	 */
	protected List<T> queryForAll(Dao<T, String> dao) throws SQLException {
		return dao.queryForAll();
	}

	@Override
	public List<T> toList() {
		try {
			return db.execute(new DB.Query<T, List<T>>() {
				@Override
				public List<T> execute(Dao<T, String> dao) throws SQLException {
					return queryForAll(dao);
				}
			});
		} catch (SQLException e) {
			LogManager.e(DbPersistentList.class.getSimpleName(), "Unexpected error", e);
			return new ArrayList<>();
		}
	}

	@Override
	public void save() {
	}

	private void updateOrInsertImpl(T item, final Dao<T, String> dao) throws SQLException {
		// Client-created models get their id assigned here, before normalizing and before the
		// cache lookup by url.
		if (item instanceof ClientModelBase)
			((ClientModelBase)item).assignId();
		ModelBase m = ModelBase.normalize(item, (Class<T>)itemType);

		{
			// reuse the instance already held in the DAO's object cache, if any
			ModelBase cached = dao.getObjectCache().get((Class<T>) itemType, m.url);

			// When the DAO already caches a different object with this url, the new values are
			// copied into that cached object and it is the one saved, so the cache keeps one
			// instance per url holding the latest data.
			if (cached != null && m != cached) {
                m.copyTo(cached);
                m = cached;
			}

		}

		((Dao) dao).createOrUpdate(m);
	}

	@Override
	public void updateOrInsert(final Iterable<T> items) throws SQLException {
		db.execute(new DB.Operation<T>() {
			@Override
			public void execute(final Dao<T, String> dao) throws SQLException {
				try {
					// callBatchTasks runs the writes for every item in one batch rather than one
					// DAO call per item.
					dao.callBatchTasks(new Callable<Object>() {
						@Override
						public Object call() throws Exception {
							for (T item : items)
								updateOrInsertImpl(item, dao);
							return null;
						}
					});
				}
				catch (Exception ex) {
					// a SQLiteException reporting "no transaction is active" is ignored
					if(!(ex instanceof SQLiteException)) {
						// Any other failure inside the batch, checked or not, is rethrown
						// unchecked, so callers see a RuntimeException here rather than a
						// SQLException.
						throw new RuntimeException(ex.getMessage(), ex);
					}
					else if(!ex.getMessage().contains("no transaction is active")) {
						throw new RuntimeException(ex.getMessage(), ex);
					}
				}
			}
        });

		// Observers are notified once per batch, after all items are written.
		notifyObservers();
	}

	@Override
    public void delete(final Collection<T> items) {
        try {
            db.execute(new DB.Operation<T>() {
                @Override
                public void execute(Dao<T, String> dao) throws SQLException {
                    dao.delete(items);
                }
            });
        } catch (SQLException e) {
            LogManager.e(DbPersistentList.class.getSimpleName(), "Unexpected error", e);
        }
    }

	@Override
	public void updateOrInsert(final T item) throws SQLException {
		db.execute(new DB.Operation<T>() {
			@Override
			public void execute(final Dao<T, String> dao) throws SQLException {
				updateOrInsertImpl(item, dao);
			}
		});

		notifyObservers();
	}

	public void delete(final SubQuery<T> subQuery) {
		try {
			db.execute(new DB.Operation<T>() {
				@Override
				public void execute(Dao<T, String> dao) throws SQLException {
					QueryBuilder<T, String> qb = dao.queryBuilder();
					subQuery.build(qb);

					// Matching rows are loaded and then deleted one by one, not with a single
					// DELETE statement.
					for(T i : qb.query())
						dao.delete(i);
				}
			});
		} catch (SQLException e) {
			LogManager.e(DbPersistentList.class.getSimpleName(), "Unexpected error", e);		}
	}
}
