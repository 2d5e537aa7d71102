/*
 * Sets PetEventEditCard's layoutInflater field from a stored provider. The provider is kept by
 * create or the constructor, and injectMembers fetches one LayoutInflater and passes it to the
 * static setter, which assigns the field directly.
 */
package com.eltatra.android.ui.dashboard;

import android.view.LayoutInflater;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class PetEventEditCard_MembersInjector implements MembersInjector<PetEventEditCard> {
  private final Provider<LayoutInflater> layoutInflaterProvider;

  public PetEventEditCard_MembersInjector(Provider<LayoutInflater> layoutInflaterProvider) {
    this.layoutInflaterProvider = layoutInflaterProvider;
  }

  public static MembersInjector<PetEventEditCard> create(
      Provider<LayoutInflater> layoutInflaterProvider) {
    return new PetEventEditCard_MembersInjector(layoutInflaterProvider);
  }

  /**
   * The card reads this field in onFinishInflate, so injection has to happen before inflation
   * completes.
   */
  @Override
  public void injectMembers(PetEventEditCard instance) {
    injectLayoutInflater(instance, layoutInflaterProvider.get());
  }

  @InjectedFieldSignature("com.eltatra.android.ui.dashboard.PetEventEditCard.layoutInflater")
  public static void injectLayoutInflater(PetEventEditCard instance, LayoutInflater layoutInflater) {
    instance.layoutInflater = layoutInflater;
  }
}
