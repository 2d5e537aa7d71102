/*
 * Adapts providesPickMediaSourceDialog to a Factory. get() fetches a FragmentActivity from its
 * provider and passes it to the module method, which builds a dialog with the flags true and
 * false.
 */
package com.eltatra.android.ui.conversation;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class ConversationActivityModule_ProvidesPickMediaSourceDialogFactory implements Factory<PickMediaSourceDialog> {
  private final ConversationActivityModule module;

  private final Provider<FragmentActivity> activityProvider;

  public ConversationActivityModule_ProvidesPickMediaSourceDialogFactory(
      ConversationActivityModule module, Provider<FragmentActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public PickMediaSourceDialog get() {
    // Nothing is cached, so each get() produces a separate dialog and two injection sites receive
    // two different dialogs.
    return providesPickMediaSourceDialog(module, activityProvider.get());
  }

  public static ConversationActivityModule_ProvidesPickMediaSourceDialogFactory create(
      ConversationActivityModule module, Provider<FragmentActivity> activityProvider) {
    return new ConversationActivityModule_ProvidesPickMediaSourceDialogFactory(module, activityProvider);
  }

  public static PickMediaSourceDialog providesPickMediaSourceDialog(
      ConversationActivityModule instance, FragmentActivity activity) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesPickMediaSourceDialog(activity));
  }
}
