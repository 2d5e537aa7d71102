/*
 * Builds MessageThreadAdapter instances for Dagger. get() asks the inflater provider for a
 * LayoutInflater on every call and passes it to newInstance, so each call returns a new adapter.
 */
package com.eltatra.android.ui.messaging;

import android.view.LayoutInflater;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class MessageThreadAdapter_Factory implements Factory<MessageThreadAdapter> {
  private final Provider<LayoutInflater> inflaterProvider;

  public MessageThreadAdapter_Factory(Provider<LayoutInflater> inflaterProvider) {
    this.inflaterProvider = inflaterProvider;
  }

  @Override
  public MessageThreadAdapter get() {
    return newInstance(inflaterProvider.get());
  }

  public static MessageThreadAdapter_Factory create(
      Provider<LayoutInflater> inflaterProvider) {
    return new MessageThreadAdapter_Factory(inflaterProvider);
  }

  /**
   * Lets a caller that already holds an inflater build an adapter without going through a
   * provider.
   */
  public static MessageThreadAdapter newInstance(LayoutInflater inflater) {
    return new MessageThreadAdapter(inflater);
  }
}
