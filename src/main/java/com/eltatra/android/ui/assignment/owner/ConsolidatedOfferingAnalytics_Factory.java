/*
 * Dagger factory that makes a new ConsolidatedOfferingAnalytics on every get() call, while
 * create() always returns one shared factory, built on first use by the nested holder class.
 */
package com.eltatra.android.ui.assignment.owner;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ConsolidatedOfferingAnalytics_Factory implements Factory<ConsolidatedOfferingAnalytics> {
  @Override
  public ConsolidatedOfferingAnalytics get() {
    return newInstance();
  }

  public static ConsolidatedOfferingAnalytics_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ConsolidatedOfferingAnalytics newInstance() {
    return new ConsolidatedOfferingAnalytics();
  }

  private static final class InstanceHolder {
    private static final ConsolidatedOfferingAnalytics_Factory INSTANCE = new ConsolidatedOfferingAnalytics_Factory();
  }
}
