/*
 * Creates CleanUpDBWorker instances, taking the Context and WorkerParameters per call and
 * RoverData from an injected provider.
 */
package com.eltatra.android.location;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.eltatra.android.RoverData;

import javax.inject.Inject;
import javax.inject.Provider;

public final class CleanUpDBWorker_AssistedFactory implements CleanUpDBWorker.Factory {
  private final Provider<RoverData> data;

  @Inject
  public CleanUpDBWorker_AssistedFactory(Provider<RoverData> data) {
    this.data = data;
  }

  @Override
  public ListenableWorker create(Context appContext, WorkerParameters params) {
    // data.get() runs on every create, so each worker gets whatever the provider yields at that
    // moment, not a value captured when the factory was built.
    return new CleanUpDBWorker(appContext, params, data.get());
  }
}
