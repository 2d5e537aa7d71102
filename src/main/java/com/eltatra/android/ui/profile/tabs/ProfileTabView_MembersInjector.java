/*
 * Sets the activity component on any ProfileTabView. The instance method resolves the provider,
 * and the public static setter is shared by the InfoTabView factory and members injector.
 */
package com.eltatra.android.ui.profile.tabs;

import com.eltatra.android.ui.profile.ProfileActivityComponent;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProfileTabView_MembersInjector implements MembersInjector<ProfileTabView> {
  private final Provider<ProfileActivityComponent> componentProvider;

  public ProfileTabView_MembersInjector(Provider<ProfileActivityComponent> componentProvider) {
    this.componentProvider = componentProvider;
  }

  public static MembersInjector<ProfileTabView> create(
      Provider<ProfileActivityComponent> componentProvider) {
    return new ProfileTabView_MembersInjector(componentProvider);
  }

  @Override
  public void injectMembers(ProfileTabView instance) {
    // Resolves the provider on each call and delegates to the static setter.
    injectComponent(instance, componentProvider.get());
  }

  // Writes the package-private field directly. Because the instance type is ProfileTabView, this
  // works for every subclass.
  @InjectedFieldSignature("com.eltatra.android.ui.profile.tabs.ProfileTabView.component")
  public static void injectComponent(ProfileTabView instance, ProfileActivityComponent component) {
    instance.component = component;
  }
}
