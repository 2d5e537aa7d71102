/*
 * Gives Dagger a way to build PaymentIssueDialog from a FragmentActivity. The provider is stored
 * at construction and only queried inside get(), which delegates to newInstance and so returns a
 * new dialog every time.
 */
package com.eltatra.android.ui.dashboard.v2.dialog;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PaymentIssueDialog_Factory implements Factory<PaymentIssueDialog> {
  private final Provider<FragmentActivity> activityProvider;

  public PaymentIssueDialog_Factory(Provider<FragmentActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public PaymentIssueDialog get() {
    return newInstance(activityProvider.get());
  }

  public static PaymentIssueDialog_Factory create(Provider<FragmentActivity> activityProvider) {
    return new PaymentIssueDialog_Factory(activityProvider);
  }

  // Callable directly when a FragmentActivity is already at hand, bypassing any provider.
  public static PaymentIssueDialog newInstance(FragmentActivity activity) {
    return new PaymentIssueDialog(activity);
  }
}
