/*
 * Fills the refresher field of a CleanUpDBWorker that has already been constructed. injectMembers
 * resolves the LocaleChangeRefresher provider and passes the value to the static injectRefresher,
 * which writes the field directly. The field therefore has to be accessible from this package.
 */
package com.eltatra.android.location;

import com.eltatra.android.api.refresh.LocaleChangeRefresher;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class CleanUpDBWorker_MembersInjector implements MembersInjector<CleanUpDBWorker> {
  private final Provider<LocaleChangeRefresher> refresherProvider;

  public CleanUpDBWorker_MembersInjector(Provider<LocaleChangeRefresher> refresherProvider) {
    this.refresherProvider = refresherProvider;
  }

  public static MembersInjector<CleanUpDBWorker> create(
      Provider<LocaleChangeRefresher> refresherProvider) {
    return new CleanUpDBWorker_MembersInjector(refresherProvider);
  }

  @Override
  public void injectMembers(CleanUpDBWorker instance) {
    injectRefresher(instance, refresherProvider.get());
  }

  /**
   * The annotation string names the field this method writes by its fully qualified path.
   */
  @InjectedFieldSignature("com.eltatra.android.location.CleanUpDBWorker.refresher")
  public static void injectRefresher(CleanUpDBWorker instance, LocaleChangeRefresher refresher) {
    instance.refresher = refresher;
  }
}
