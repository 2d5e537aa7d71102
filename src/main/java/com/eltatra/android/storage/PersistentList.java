package com.eltatra.android.storage;

import com.eltatra.api.models.ModelBase;
import com.eltatra.api.observation.RoverObservable;
import com.eltatra.func.Callback;

import java.sql.SQLException;
import java.util.Collection;
import java.util.List;

/**
 * This is a list of items persisted to storage.
 *
 * @param <T> The type of item held by the list.
 */
public interface PersistentList<T extends ModelBase> extends RoverObservable {
    void clear();
    void close();

    /**
     * Items are keyed by url; DbPersistentList uses it as the DAO id.
     */
    void delete(String url);
    void delete(Collection<T> items);

    void explicitNotifyObservers();

    T find(String url);
    boolean isEmpty();
    void iterate(Callback<Iterable<T>> lambda);

    void resumeNotifications();
    void save();
    void suspendNotifications();

    List<T> toList();
    /**
     * Both forms insert new items and overwrite stored ones with the same key.
     */
    void updateOrInsert(T item) throws SQLException;
    void updateOrInsert(Iterable<T> items) throws SQLException;
}
