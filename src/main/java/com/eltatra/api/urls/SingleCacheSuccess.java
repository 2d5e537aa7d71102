package com.eltatra.api.urls;

import dagger.internal.Preconditions;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.SingleObserver;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.plugins.RxJavaPlugins;

/**
 * A single source that can cache its Success value and emit it to SingleObservers.
 *
 * @param <T> the SingleSource value type
 */
public final class SingleCacheSuccess<T> extends Single<T> implements SingleObserver<T> {

  /**
   * EMPTY and TERMINATED are both empty but distinct arrays, compared by identity: EMPTY means no
   * value is cached, TERMINATED means the cached value is ready.
   */
  private static final CacheDisposable[] EMPTY = new CacheDisposable[0];

  @SuppressWarnings("rawtypes")
  private static final CacheDisposable[] TERMINATED = new CacheDisposable[0];

  private CacheStrategy cacheStrategy;

  /**
   * The source observable.
   */
  private final Single<T> source;

  /**
   * The array of observers.
   */
  private final AtomicReference<CacheDisposable<T>[]> observers;

  /**
   * Flag to indicate the source has been consumed and the cached value is available or the
   * source terminated.
   */
  private final AtomicBoolean wip = new AtomicBoolean();

  /**
   * The cache the success value.
   */
  private T value;

  /**
   * Constructs a SingleCacheSuccess with no observers.
   *
   * @param source the source Single to cache
   * @param cacheStrategy decides when the cached value expires
   */
  private SingleCacheSuccess(Single<T> source, CacheStrategy cacheStrategy) {
    this.source = source;
    this.cacheStrategy = cacheStrategy;
    this.observers = new AtomicReference<>(EMPTY);
  }

  /**
   * Adds the given observer to the subscribers array atomically.
   *
   * @param observer the CacheDisposable to add
   * @return true if successful, false otherwise
   */
  private boolean add(CacheDisposable<T> observer) {
    // Copy-on-write: a new array is built each try and swapped in only if nobody changed it
    // meanwhile, otherwise the loop retries.
    for (; ; ) {
      CacheDisposable<T>[] a = observers.get();
      // Once a value is cached no observer is added; the caller emits the cached value instead.
      if (a == TERMINATED) {
        return false;
      }

      int n = a.length;

      @SuppressWarnings("unchecked")
      CacheDisposable<T>[] b = new CacheDisposable[n + 1];
      System.arraycopy(a, 0, b, 0, n);
      b[n] = observer;

      if (observers.compareAndSet(a, b)) {
        return true;
      }
    }
  }

  /**
   * Creates a Single that caches its success value forever.
   *
   * @param <T>    the value type
   * @param source the single source to cache
   * @return the cached Single
   * @throws NullPointerException if source is null
   */
  public static <T> Single<T> create(Single<T> source) {
    Preconditions.checkNotNull(source, "source is null");
    return RxJavaPlugins.onAssembly(new SingleCacheSuccess<T>(source, new InfiniteCacheStrategy()));
  }

  /**
   * Creates a Single that caches its success value for the given time.
   *
   * @param <T>    the value type
   * @param source the single source to cache
   * @param ttl    how long the cached value stays valid
   * @param unit   the unit of ttl
   * @return the cached Single
   * @throws NullPointerException if source or unit is null
   */
  public static <T> Single<T> create(Single<T> source, long ttl, TimeUnit unit) {
    Preconditions.checkNotNull(source, "source is null");
    Preconditions.checkNotNull(unit, "unit is null");
    return RxJavaPlugins.onAssembly(new SingleCacheSuccess<T>(source, new TtlCacheStrategy(ttl, unit)));
  }
  public static <T> Single<T> create(Single<T> source, CacheStrategy cacheStrategy) {
    Preconditions.checkNotNull(source, "source is null");
    Preconditions.checkNotNull(cacheStrategy, "cacheStrategy is null");
    return RxJavaPlugins.onAssembly(new SingleCacheSuccess<T>(source, cacheStrategy));
  }

  /**
   * Removes the CacheDisposable from the subscribers array atomically.
   *
   * @param p the target observer
   */
  @SuppressWarnings("unchecked")
  private void remove(CacheDisposable<T> p) {
    for (; ; ) {
      CacheDisposable<T>[] a = observers.get();
      int n = a.length;

      // Nothing to remove from an empty or terminated array.
      if (n == 0) {
        return;
      }

      int j = -1;

      for (int i = 0; i < n; i++) {
        if (a[i] == p) {
          j = i;
          break;
        }
      }

      if (j < 0) {
        return;
      }

      CacheDisposable<T>[] b;

      // The shared EMPTY array is reused so the identity checks against EMPTY still hold.
      if (n == 1) {
        b = EMPTY;
      } else {
        b = new CacheDisposable[n - 1];
        System.arraycopy(a, 0, b, 0, j);
        System.arraycopy(a, j + 1, b, j, n - j - 1);
      }

      if (observers.compareAndSet(a, b)) {
        return;
      }
    }
  }

  @Override
  public void onError(Throwable e) {
    // Errors are not cached: clearing wip and going back to EMPTY lets the next subscriber
    // subscribe to the source again.
    CacheDisposable<T>[] a = observers.getAndSet(EMPTY);
    wip.set(false);
    for (CacheDisposable<T> cd : a) {
      if (!cd.isDisposed()) {
        cd.actual.onError(e);
      }
    }
    // A subscriber that joined after the swap but before wip was cleared still needs a request.
    if (observers.get().length != 0 && !wip.getAndSet(true)) {
      source.subscribe(this);
    }
  }

  @Override
  public void onSubscribe(Disposable d) {
    // not used
  }

  @Override
  public void onSuccess(T value) {
    // The value and the strategy's timestamp are set before observers switch to TERMINATED, so a
    // subscriber that cannot add reads this value.
    this.value = value;
    cacheStrategy.success();
    for (CacheDisposable<T> cd : observers.getAndSet(TERMINATED)) {
      if (!cd.isDisposed()) {
        cd.actual.onSuccess(value);
      }
    }
  }

  @Override
  protected void subscribeActual(SingleObserver<? super T> observer) {
    CacheDisposable<T> d = new CacheDisposable<T>(observer, this);
    observer.onSubscribe(d);
    // An expired cache resets to the no-value state so this subscriber triggers a new source
    // subscription.
    if (observers.get() == TERMINATED && cacheStrategy.isExpired()
        && observers.compareAndSet(TERMINATED, EMPTY)) {
      wip.set(false);
    }
    if (add(d)) {
      // The observer may have disposed itself inside onSubscribe.
      if (d.isDisposed()) {
        remove(d);
      }

      // Only the first subscriber while no request is running subscribes to the source; the rest
      // wait in the array.
      if (!wip.getAndSet(true)) {
        source.subscribe(this);
      }
    } else {
      // add failed only because the array is TERMINATED, so the cached value is emitted at once.
      observer.onSuccess(value);

    }
  }

  public interface CacheStrategy {
    boolean isExpired();
    void invalidate();
    void success();
  }

  /**
   * Never expires, so after the first success the source is not subscribed again.
   */
  private static class InfiniteCacheStrategy implements CacheStrategy {
    @Override
    public boolean isExpired() {
      return false;
    }

    @Override
    public void invalidate() {

    }

    @Override
    public void success() {
      // do nothing
    }

  }
  public static class TtlCacheStrategy implements CacheStrategy {

    /**
     * 0 means nothing cached: the time since the epoch then exceeds any ordinary ttl, so isExpired
     * returns true until success() runs.
     */
    private AtomicLong cachedTimeMs;
    private long ttlMillis;

    public TtlCacheStrategy(long ttl, TimeUnit unit) {
      cachedTimeMs = new AtomicLong();
      ttlMillis = unit.toMillis(ttl);
    }

    @Override
    public boolean isExpired() {
      // abs treats a clock that moved backwards as elapsed time as well. With a 5 second ttl (5000
      // ms) the value expires only after more than 5000 ms.
      long timeElapsedSinceLastCached = Math.abs(System.currentTimeMillis() - cachedTimeMs.get());
      return timeElapsedSinceLastCached > ttlMillis;
    }

    @Override
    public void invalidate() {
      cachedTimeMs.set(0);
    }

    @Override
    public void success() {
      cachedTimeMs.set(System.currentTimeMillis());
    }

  }

  /**
   * A disposable and a subscriber state.
   *
   * @param <U> the element type
   */
  private static final class CacheDisposable<U> extends AtomicBoolean implements Disposable {

    private static final long serialVersionUID = 4746876330948546833L;

    /**
     * The actual child subscriber.
     */
    final SingleObserver<? super U> actual;

    /**
     * The parent Observable state.
     */
    private final SingleCacheSuccess<U> parent;

    /**
     * Constructs a new CacheDisposable, wraps the actual subscriber and the state.
     *
     * @param actual  the actual child subscriber
     * @param parent  the parent that holds onto the observers array
     */
    CacheDisposable(SingleObserver<? super U> actual, SingleCacheSuccess<U> parent) {
      this.actual = actual;
      this.parent = parent;
    }

    @Override
    public void dispose() {
      // The flag flips once, so remove runs at most once per observer.
      if (compareAndSet(false, true)) {
        parent.remove(this);
      }
    }

    @Override
    public boolean isDisposed() {
      return get();
    }

  }

}
