/*
 * Supplies a PickMediaSourceDialog from the module's providesPickMediaSourceDialog. On each get it
 * first resolves a FragmentActivity from its provider, then passes it to the module and rejects a
 * null dialog. The activity therefore must be available before any dialog can be built.
 */
package com.eltatra.android.messaging.thread;

import androidx.fragment.app.FragmentActivity;

import com.eltatra.android.ui.conversation.PickMediaSourceDialog;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class MessageThreadActivityModuleV1_ProvidesPickMediaSourceDialogFactory implements Factory<PickMediaSourceDialog> {
  private final MessageThreadActivityModuleV1 module;

  /**
   * Source of the activity handed to the module for each dialog; it may be backed by the module's
   * providesFragmentActivity.
   */
  private final Provider<FragmentActivity> activityProvider;

  public MessageThreadActivityModuleV1_ProvidesPickMediaSourceDialogFactory(
      MessageThreadActivityModuleV1 module, Provider<FragmentActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public PickMediaSourceDialog get() {
    // The activity is resolved first, so a failure there stops the call before the module is
    // reached.
    return providesPickMediaSourceDialog(module, activityProvider.get());
  }

  public static MessageThreadActivityModuleV1_ProvidesPickMediaSourceDialogFactory create(
      MessageThreadActivityModuleV1 module, Provider<FragmentActivity> activityProvider) {
    return new MessageThreadActivityModuleV1_ProvidesPickMediaSourceDialogFactory(module, activityProvider);
  }

  public static PickMediaSourceDialog providesPickMediaSourceDialog(
      MessageThreadActivityModuleV1 instance, FragmentActivity activity) {
    // A null dialog from the module throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesPickMediaSourceDialog(activity));
  }
}
