package com.eltatra;

import javax.inject.Provider;

/**
 * Very simple provider that stores and returns the given instance.
 *
 */
public class SimpleProvider<T> implements Provider<T> {

  /**
   * Every get() returns this same instance, null included if given.
   */
  private final T instance;

  public SimpleProvider(T instance) {
    this.instance = instance;
  }

  @Override
  public T get() {
    return instance;
  }
}
