/*
 * Serves reads of a SubList from one fetched copy of the wrapped list, built on the first read and
 * dropped whenever the owner observable fires or delete runs. Each owner change is passed on to
 * this list's own observers. The next read after a reset fetches the whole wrapped list again.
 */
package com.eltatra.android.storage;

import com.eltatra.api.models.ModelBase;
import com.eltatra.api.observation.RoverObservable;
import com.eltatra.api.observation.RoverObserver;
import com.eltatra.api.observation.StatefulRoverObservableBase;

import java.util.ArrayList;
import java.util.List;

/**
 * This is a caching wrapper around a SubList. The cache is reset when
 * the supplied observable changes.
 */
public class CachingSubList<T extends ModelBase>
	extends StatefulRoverObservableBase
		implements SubList<T> {
	final SubList<T> wrapped;
	volatile List<T> cache = null;

	public CachingSubList(RoverObservable owner, SubList<T> wrapped) {
		this.wrapped = wrapped;
		owner.addObserver(observer);
	}

	private final RoverObserver observer = new RoverObserver() {
		@Override
		public void update(RoverObservable roverObservable) {
			notifyObservers();
		}
	};

	/**
	 * Double-checked: once filled, the volatile read skips locking, and locking on wrapped lets
	 * only one thread call toList per reset.
	 */
	private List<T> getCache() {
		List<T> c = cache;

		if (c == null) {
			synchronized (wrapped) {
				if ((c = cache) == null)
					cache = c = wrapped.toList();
			}
		}

		return c;
	}

	@Override
	public void delete() {
		wrapped.delete();
		cache = null;
	}

	@Override
	public T get(int position) {
		return getCache().get(position);
	}

	@Override
	public boolean isEmpty() {
		return getCache().isEmpty();
	}

	@Override
	public void notifyObservers() {
		cache = null;
		super.notifyObservers();
	}

	@Override
	public int size() {
		return getCache().size();
	}

	@Override
	public void toArray(T[] a) {
		getCache().toArray(a);
	}

	@Override
	public ArrayList<T> toList() {
		// Returns a copy so callers cannot change the shared cached list.
		return new ArrayList<>(getCache());
	}
}
