/*
 * Creates DeleteReplyDialog instances by passing the activity from roverActivityProvider to the
 * constructor. get() asks the provider again on every call, so each dialog is new and gets
 * whatever activity the provider returns then.
 */
package com.eltatra.android.ui.profile.reviews;

import com.eltatra.android.RoverActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeleteReplyDialog_Factory implements Factory<DeleteReplyDialog> {
  private final Provider<RoverActivity> roverActivityProvider;

  public DeleteReplyDialog_Factory(Provider<RoverActivity> roverActivityProvider) {
    this.roverActivityProvider = roverActivityProvider;
  }

  @Override
  public DeleteReplyDialog get() {
    return newInstance(roverActivityProvider.get());
  }

  public static DeleteReplyDialog_Factory create(Provider<RoverActivity> roverActivityProvider) {
    return new DeleteReplyDialog_Factory(roverActivityProvider);
  }

  // Lets callers build a dialog from an activity they already hold, without going through the
  // provider.
  public static DeleteReplyDialog newInstance(RoverActivity roverActivity) {
    return new DeleteReplyDialog(roverActivity);
  }
}
