/*
 * Indexed, observable view of models that can be deleted as a whole; UnionSubList joins two of
 * them end to end.
 */
package com.eltatra.android.storage;

import com.eltatra.api.models.ModelBase;
import com.eltatra.api.observation.RoverObservable;

import java.util.ArrayList;

/**
 * Observable list of models.
 */
public interface SubList<T extends ModelBase> extends RoverObservable {
    ArrayList<T> toList();
    int size();
    boolean isEmpty();
    T get(int position);
    void delete();
    void toArray(T[] array);
}
