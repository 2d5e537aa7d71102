/*
 * Dagger factory for BranchioHelper. get resolves the Branch, looper and handler wrapper providers
 * and passes them to newInstance, which calls the injectable constructor. No instance is kept
 * here, so any reuse of one helper is left to whatever wraps this factory.
 */
package com.eltatra.android.gcm;

import com.eltatra.android.tracking.BranchWrapper;
import com.eltatra.android.wrappers.HandlerWrapper;
import com.eltatra.android.wrappers.LooperWrapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BranchioHelper_Factory implements Factory<BranchioHelper> {
  private final Provider<BranchWrapper> branchWrapperProvider;

  private final Provider<LooperWrapper> looperWrapperProvider;

  private final Provider<HandlerWrapper> handlerWrapperProvider;

  public BranchioHelper_Factory(Provider<BranchWrapper> branchWrapperProvider,
      Provider<LooperWrapper> looperWrapperProvider,
      Provider<HandlerWrapper> handlerWrapperProvider) {
    this.branchWrapperProvider = branchWrapperProvider;
    this.looperWrapperProvider = looperWrapperProvider;
    this.handlerWrapperProvider = handlerWrapperProvider;
  }

  @Override
  public BranchioHelper get() {
    // Each call builds a helper with its own flags, deep link and callback, so helpers from
    // separate get calls share no initialization state.
    return newInstance(branchWrapperProvider.get(), looperWrapperProvider.get(), handlerWrapperProvider.get());
  }

  public static BranchioHelper_Factory create(Provider<BranchWrapper> branchWrapperProvider,
      Provider<LooperWrapper> looperWrapperProvider,
      Provider<HandlerWrapper> handlerWrapperProvider) {
    return new BranchioHelper_Factory(branchWrapperProvider, looperWrapperProvider, handlerWrapperProvider);
  }

  public static BranchioHelper newInstance(BranchWrapper branchWrapper,
      LooperWrapper looperWrapper, HandlerWrapper handlerWrapper) {
    // Static entry point for callers that already hold the three wrappers; the arguments are
    // passed in constructor order.
    return new BranchioHelper(branchWrapper, looperWrapper, handlerWrapper);
  }
}
