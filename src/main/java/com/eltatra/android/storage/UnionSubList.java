/*
 * Presents two sublists as one, with the first list's items ahead of the second's. It stores no
 * items and forwards every call, so its size and contents track both lists as they change.
 * Observers and deletes go to both lists, so an observer hears changes from either one.
 */
package com.eltatra.android.storage;

import com.eltatra.api.models.ModelBase;
import com.eltatra.api.observation.RoverObserver;

import java.util.ArrayList;

public class UnionSubList<T extends ModelBase> implements SubList<T> {

    private final SubList<? extends T> firstList;
    private final SubList<? extends T> secondList;

    public UnionSubList(SubList<? extends T> firstList, SubList<? extends T> secondList) {
        this.firstList = firstList;
        this.secondList = secondList;
    }

    @Override
    public void addObserver(RoverObserver observer) {
        firstList.addObserver(observer);
        secondList.addObserver(observer);
    }

    @Override
    public void delete() {
        firstList.delete();
        secondList.delete();
    }

    @Override
    public void deleteObserver(RoverObserver observer) {
        firstList.deleteObserver(observer);
        secondList.deleteObserver(observer);
    }

    @Override
    public T get(int position) {
        int firstSize = firstList.size();
        // Example: the first list holds 3 items; position 2 reads first.get(2), and position 4
        // reads second.get(1).
        return position < firstSize ? firstList.get(position) : secondList.get(position - firstSize);
    }

    @Override
    public boolean isEmpty() {
        return firstList.isEmpty() && secondList.isEmpty();
    }

    @Override
    public int size() {
        return firstList.size() + secondList.size();
    }

    @Override
    public void toArray(T[] array) {
        // The array must hold at least size() items or the copy throws
        // ArrayIndexOutOfBoundsException; each list is copied through toList, the first list
        // before the second.
        int offset = 0;
        for (T item : firstList.toList()) {
            array[offset++] = item;
        }
        for (T item: secondList.toList()) {
            array[offset++] = item;
        }
    }

    @Override
    public ArrayList<T> toList() {
        ArrayList<T> list = new ArrayList<>();
        list.addAll(firstList.toList());
        list.addAll(secondList.toList());
        return list;
    }
}
