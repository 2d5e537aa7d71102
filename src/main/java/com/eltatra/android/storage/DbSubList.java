/*
 * Presents the rows of a DbPersistentList that match one SubQuery as a SubList, querying the
 * database on each read instead of holding rows. size and isEmpty run a count, and get fetches a
 * single row by offset. toArray and toList stream the full result through a closeable iterator,
 * and delete removes every matching row.
 */
package com.eltatra.android.storage;

import com.j256.ormlite.dao.CloseableIterator;
import com.j256.ormlite.stmt.QueryBuilder;
import com.eltatra.android.storage.db.SubQuery;
import com.eltatra.api.LogManager;
import com.eltatra.api.models.ModelBase;
import com.eltatra.api.observation.RoverObservable;
import com.eltatra.api.observation.RoverObserver;

import java.sql.SQLException;
import java.util.ArrayList;

public class DbSubList<T extends ModelBase> implements SubList<T>, RoverObservable {
	private final DbPersistentList<T> db;
	private final SubQuery query;

	public DbSubList(DbPersistentList<T> db, SubQuery query) {
		this.db = db;
		this.query = query;
	}

	@Override
	public void addObserver(RoverObserver observer) {
		throw new NoSuchMethodError();
	}

	@Override
	public void delete() {
		db.delete(query);
	}

	@Override
	public void deleteObserver(RoverObserver observer) {
		throw new NoSuchMethodError();
	}

	@Override
	public T get(final int position) {
		try {
			CloseableIterator<T> it = db.iterator(new SubQuery<T>() {
				@Override
				public void build(QueryBuilder<T, String> qb) throws SQLException {
					query.build(qb);
					// Appends paging to the caller's query: position 3 gives OFFSET 3 LIMIT 1, the
					// fourth matching row, so each get is a separate query.
					qb.offset((long)position).limit(1L);
				}
			});

			try {
				return it.first();
			} finally {
				// Closing in finally releases the database cursor even when reading fails.
				it.closeQuietly();
			}
		}
		catch(SQLException ex) {
			LogManager.e(DbSubList.class.getName(), "ERROR", ex);
			LogManager.Remote.sendLog("DBSubList", ex, "Error on get() call for " + DbSubList.class.getName());
			throw new RuntimeException(ex);
		}
	}

	@Override
	public boolean isEmpty() {
		return size() == 0;
	}

	@Override
	public int size() {
		try {
			// The long count is narrowed to int; a failed count reads as size 0, which makes
			// isEmpty return true.
			return (int) db.count(query);
		} catch (SQLException e) {
			LogManager.e(DbSubList.class.getName(), "ERROR", e);
			LogManager.Remote.sendLog("DBSubList", e, "Error on size() call for " + DbSubList.class.getName());
			return 0;
		}
	}

	@Override
	public void toArray(T[] a) {
		try {
			CloseableIterator<T> it = db.iterator(query);
			int i = 0;

			try {
				while (it.hasNext()) {
					// The array needs room for every matching row; rows fill it from index 0 and
					// later slots keep their old contents.
					a[i++] = it.next();
				}
			} finally {
				it.closeQuietly();
			}
		} catch (SQLException e) {
			LogManager.e(DbSubList.class.getName(), "ERROR", e);
			LogManager.Remote.sendLog("DBSubList", e, "Error on toArray() call for " + DbSubList.class.getName());
			throw new RuntimeException(e);
		}
	}

	@Override
	public ArrayList<T> toList() {
		ArrayList<T> list = new ArrayList<>();

		try {
			CloseableIterator<T> it = db.iterator(query);

			try {
				while (it.hasNext())
					list.add(it.next());
			} finally {
				it.closeQuietly();
			}
		} catch (SQLException e) {
			LogManager.e(DbSubList.class.getName(), "ERROR", e);
			LogManager.Remote.sendLog("DBSubList", e, "Error on toList() call for " + DbSubList.class.getName());
		}

		return list;
	}
}
