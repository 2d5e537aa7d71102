package com.eltatra.android.injection;
import com.google.common.collect.ImmutableMap;
import com.eltatra.android.config.Config;
import com.eltatra.android.deeplink.DeepLinkCreator;
import com.eltatra.android.deeplink.DeepLinkLauncher;
import com.eltatra.android.deeplink.DeeplinkParser;
import com.eltatra.android.gcm.DeviceHelper;
import com.eltatra.android.permissions.AndroidPermissionsWrapper;
import com.eltatra.android.permissions.PermissionRequestHandler;
import com.eltatra.android.tracking.ExperimentClient;
import com.eltatra.android.ui.dashboard.v2.adhoc.StartAdHocVisitActivity;
import com.eltatra.android.ui.dashboard.v2.adhoc.StartAdHocVisitActivityModule_StartAdhocVisitFragment;
import com.eltatra.android.ui.videocall.VideoCallOnboardingActivity;
import com.eltatra.android.ui.videocall.VideoCallOnboardingActivity_MembersInjector;
import com.eltatra.android.ui.videocall.VideoCallPresenter;
import com.eltatra.android.ui.videocall.VideoCallReceiverActivity;
import com.eltatra.android.ui.videocall.VideoCallReceiverActivity_MembersInjector;
import com.eltatra.android.ui.videocall.VideoInCallActivity;
import com.eltatra.android.ui.videocall.VideoInCallActivity_MembersInjector;
import com.eltatra.android.ui.videocall.twilio.TwilioWrapper;
import com.eltatra.android.utils.rx.RoverSchedulers;
import com.eltatra.android.wrappers.IntentWrapper;
import com.eltatra.android.wrappers.MainDeepLinkLoaderWrapper;
import com.eltatra.android.wrappers.UriWrapper;
import com.eltatra.android.wrappers.ViewHelperWrapper;
import com.eltatra.api.Api;
import com.eltatra.api.videocall.VideoCallClient;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The primary implementation of ApplicationComponentV2.
 */
@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class DaggerApplicationComponentV2 implements ApplicationComponentV2 {
  // Read by every activity subcomponent when it injects, so it must be set before any inject call.
  // The same holds for the other provider fields below.
  private Provider<Api> apiProvider;

  private Provider<Config> configProvider;

  private Provider<DeviceHelper> deviceHelperProvider;

  private Provider<ExperimentClient> experimentClientProvider;

  // Injects VideoCallOnboardingActivity. It keeps no state, and each member is built again on
  // every inject call.
  private final class VideoCallOnboardingActivitySubcomponentImpl implements ContributeActivityModule_VideoCallOnboardingActivity.VideoCallOnboardingActivitySubcomponent {
    /**
     * The activity is only passed to inject, so the constructor keeps nothing from it.
     */
    private VideoCallOnboardingActivitySubcomponentImpl(VideoCallOnboardingActivity arg0) {

    }

    @Override
    public void inject(VideoCallOnboardingActivity activity) {
      injectVideoCallOnboardingActivity(activity);
    }

    /**
     * Sets the base-class members first and the SharedPreferences member last. The activity comes
     * back with every field set.
     */
    private VideoCallOnboardingActivity injectVideoCallOnboardingActivity(
        VideoCallOnboardingActivity instance) {
      BaseRoverActivity_MembersInjector.injectAndroidInjector(instance, DaggerApplicationComponentV2.this.dispatchingAndroidInjectorOfObject());
      // Each injection gets its own PermissionRequestHandler, with a new AndroidPermissionsWrapper
      // and whatever deviceHelperProvider gives at that moment.
      BaseRoverActivity_MembersInjector.injectPermissionRequestHandler(instance, permissionRequestHandler());
      BaseRoverActivity_MembersInjector.injectDeepLinkLauncher(instance, deepLinkLauncher());
      // navigationPresenter() builds its own DeepLinkLauncher. The presenter and the activity
      // therefore hold two different launchers, each with its own parser.
      BaseRoverActivity_MembersInjector.injectNavigationPresenter(instance, navigationPresenter());
      BaseRoverActivity_MembersInjector.injectExperimentClient(instance, experimentClientProvider.get());
      BaseRoverActivity_MembersInjector.injectLoginHelper(instance, DaggerApplicationComponentV2.this.loginHelper());
      // A fresh RoverSchedulers goes to every activity, so none are shared between activities.
      BaseRoverActivity_MembersInjector.injectSchedulers(instance, new RoverSchedulers());
      VideoCallOnboardingActivity_MembersInjector.injectSharedPreferences(instance, DaggerApplicationComponentV2.this.sharedPreferences());
      return instance;
    }

    private NavigationPresenter navigationPresenter() {
      return new NavigationPresenter(deepLinkCreator(), deepLinkLauncher());
    }

    private PermissionRequestHandler permissionRequestHandler() {
      return new PermissionRequestHandler(new AndroidPermissionsWrapper(), deviceHelperProvider.get());
    }
  }

  private final class VideoCallOnboardingActivitySubcomponentFactory implements ContributeActivityModule_VideoCallOnboardingActivity.VideoCallOnboardingActivitySubcomponent.Factory {
    @Override
    public ContributeActivityModule_VideoCallOnboardingActivity.VideoCallOnboardingActivitySubcomponent create(VideoCallOnboardingActivity arg0) {
      // A null activity throws here, before any subcomponent exists.
      Preconditions.checkNotNull(arg0);
      return new VideoCallOnboardingActivitySubcomponentImpl(arg0);
    }
  }

  // Injects VideoCallReceiverActivity. These helpers repeat those in the other activity
  // subcomponents, so a change to how one dependency is built must be copied into each class.
  private final class VideoCallReceiverActivitySubcomponentImpl implements ContributeActivityModule_VideoCallReceiverActivity.VideoCallReceiverActivitySubcomponent {
    private VideoCallReceiverActivitySubcomponentImpl(VideoCallReceiverActivity arg0) {

    }

    @Override
    public void inject(VideoCallReceiverActivity activity) {
      injectVideoCallReceiverActivity(activity);
    }

    private DeepLinkCreator deepLinkCreator() {
      return new DeepLinkCreator(new UriWrapper(), new IntentWrapper());
    }

    private DeepLinkLauncher deepLinkLauncher() {
      return new DeepLinkLauncher(new UriWrapper(), deeplinkParser(), new ViewHelperWrapper(), new MainDeepLinkLoaderWrapper());
    }

    /**
     * apiProvider.get() runs once per parser. Two parsers are made per injection: one for the
     * activity's launcher and one for the launcher inside NavigationPresenter.
     */
    private DeeplinkParser deeplinkParser() {
      return new DeeplinkParser(apiProvider.get());
    }

    private VideoCallReceiverActivity injectVideoCallReceiverActivity(
        VideoCallReceiverActivity instance) {
      BaseRoverActivity_MembersInjector.injectAndroidInjector(instance, DaggerApplicationComponentV2.this.dispatchingAndroidInjectorOfObject());
      BaseRoverActivity_MembersInjector.injectPermissionRequestHandler(instance, permissionRequestHandler());
      BaseRoverActivity_MembersInjector.injectDeepLinkLauncher(instance, deepLinkLauncher());
      BaseRoverActivity_MembersInjector.injectNavigationPresenter(instance, navigationPresenter());
      BaseRoverActivity_MembersInjector.injectExperimentClient(instance, experimentClientProvider.get());
      BaseRoverActivity_MembersInjector.injectLoginHelper(instance, DaggerApplicationComponentV2.this.loginHelper());
      BaseRoverActivity_MembersInjector.injectSchedulers(instance, new RoverSchedulers());
      VideoCallReceiverActivity_MembersInjector.injectPresenter(instance, videoCallPresenter());
      return instance;
    }

    private NavigationPresenter navigationPresenter() {
      return new NavigationPresenter(deepLinkCreator(), deepLinkLauncher());
    }

    private PermissionRequestHandler permissionRequestHandler() {
      return new PermissionRequestHandler(new AndroidPermissionsWrapper(), deviceHelperProvider.get());
    }

    private VideoCallClient videoCallClient() {
      return new VideoCallClient(videoCallApi());
    }

    /**
     * Each call makes a new presenter, VideoCallClient and TwilioWrapper. The receiver and in-call
     * activities never share a presenter.
     */
    private VideoCallPresenter videoCallPresenter() {
      return new VideoCallPresenter(useAppContextContext(), roverData(), videoCallClient(), new TwilioWrapper(), localBroadcastManagerWrapper());
    }
  }

  // Rejects a null activity with checkNotNull before building the subcomponent.
  private final class VideoCallReceiverActivitySubcomponentFactory implements ContributeActivityModule_VideoCallReceiverActivity.VideoCallReceiverActivitySubcomponent.Factory {
    @Override
    public ContributeActivityModule_VideoCallReceiverActivity.VideoCallReceiverActivitySubcomponent create(VideoCallReceiverActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new VideoCallReceiverActivitySubcomponentImpl(arg0);
    }
  }

  // Injects VideoInCallActivity. It takes the same base-class members as the receiver, plus a
  // toast wrapper and Config.
  private final class VideoInCallActivitySubcomponentImpl implements ContributeActivityModule_VideoInCallActivity.VideoInCallActivitySubcomponent {
    private VideoInCallActivitySubcomponentImpl(VideoInCallActivity arg0) {

    }

    @Override
    public void inject(VideoInCallActivity activity) {
      injectVideoInCallActivity(activity);
    }

    private DeepLinkCreator deepLinkCreator() {
      return new DeepLinkCreator(new UriWrapper(), new IntentWrapper());
    }

    private DeepLinkLauncher deepLinkLauncher() {
      return new DeepLinkLauncher(new UriWrapper(), deeplinkParser(), new ViewHelperWrapper(), new MainDeepLinkLoaderWrapper());
    }

    private DeeplinkParser deeplinkParser() {
      return new DeeplinkParser(apiProvider.get());
    }

    /**
     * Base-class members go in first, then the in-call members. configProvider is read at
     * injection time, not when the subcomponent is created.
     */
    private VideoInCallActivity injectVideoInCallActivity(VideoInCallActivity instance) {
      BaseRoverActivity_MembersInjector.injectAndroidInjector(instance, DaggerApplicationComponentV2.this.dispatchingAndroidInjectorOfObject());
      BaseRoverActivity_MembersInjector.injectPermissionRequestHandler(instance, permissionRequestHandler());
      BaseRoverActivity_MembersInjector.injectDeepLinkLauncher(instance, deepLinkLauncher());
      BaseRoverActivity_MembersInjector.injectNavigationPresenter(instance, navigationPresenter());
      BaseRoverActivity_MembersInjector.injectExperimentClient(instance, experimentClientProvider.get());
      BaseRoverActivity_MembersInjector.injectLoginHelper(instance, DaggerApplicationComponentV2.this.loginHelper());
      BaseRoverActivity_MembersInjector.injectSchedulers(instance, new RoverSchedulers());
      VideoInCallActivity_MembersInjector.injectPresenter(instance, videoCallPresenter());
      VideoInCallActivity_MembersInjector.injectToastWrapper(instance, toastWrapper());
      VideoInCallActivity_MembersInjector.injectConfig(instance, configProvider.get());
      return instance;
    }

    private NavigationPresenter navigationPresenter() {
      return new NavigationPresenter(deepLinkCreator(), deepLinkLauncher());
    }

    private PermissionRequestHandler permissionRequestHandler() {
      return new PermissionRequestHandler(new AndroidPermissionsWrapper(), deviceHelperProvider.get());
    }

    private VideoCallClient videoCallClient() {
      return new VideoCallClient(videoCallApi());
    }

    private VideoCallPresenter videoCallPresenter() {
      return new VideoCallPresenter(useAppContextContext(), roverData(), videoCallClient(), new TwilioWrapper(), localBroadcastManagerWrapper());
    }
  }

  private final class VideoInCallActivitySubcomponentFactory implements ContributeActivityModule_VideoInCallActivity.VideoInCallActivitySubcomponent.Factory {
    @Override
    public ContributeActivityModule_VideoInCallActivity.VideoInCallActivitySubcomponent create(VideoInCallActivity arg0) {
      // Fails fast on a null activity.
      Preconditions.checkNotNull(arg0);
      return new VideoInCallActivitySubcomponentImpl(arg0);
    }
  }

  // Subcomponent for StartAdHocVisitActivity. It also supplies the factory that injects the
  // fragment it hosts.
  private final class StartAdHocVisitActivitySubcomponentImpl implements ContributeActivityModule_ContributeStartAdHocVisitActivity.StartAdHocVisitActivitySubcomponent {
    private final StartAdHocVisitActivity arg0;

    private Provider<StartAdHocVisitActivityModule_StartAdhocVisitFragment.StartAdHocVisitFragmentSubcomponent.Factory> startAdHocVisitFragmentSubcomponentFactoryProvider;

    /**
     * Each get() returns a new fragment subcomponent factory, so no fragment injection reuses one.
     */
    private void initialize(final StartAdHocVisitActivity activity) {
      this.startAdHocVisitFragmentSubcomponentFactoryProvider = new Provider<StartAdHocVisitActivityModule_StartAdhocVisitFragment.StartAdHocVisitFragmentSubcomponent.Factory>() {
        @Override
        public StartAdHocVisitActivityModule_StartAdhocVisitFragment.StartAdHocVisitFragmentSubcomponent.Factory get() {
          return new StartAdHocVisitFragmentSubcomponentFactory();
        }
      };
    }

    private DeepLinkCreator deepLinkCreator() {
      return new DeepLinkCreator(new UriWrapper(), new IntentWrapper());
    }

    private DeepLinkLauncher deepLinkLauncher() {
      return new DeepLinkLauncher(new UriWrapper(), deeplinkParser(), new ViewHelperWrapper(), new MainDeepLinkLoaderWrapper());
    }

    private DeeplinkParser deeplinkParser() {
      return new DeeplinkParser(apiProvider.get());
    }

    /**
     * The call to dispatchingAndroidInjectorOfObject() here has no qualifier, so it uses this
     * class's own method. Unlike the video call activities, this activity gets an injector built
     * from this subcomponent's bindings. This activity takes no members beyond those of the base
     * class.
     */
    private StartAdHocVisitActivity injectStartAdHocVisitActivity(StartAdHocVisitActivity instance) {
      BaseRoverActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseRoverActivity_MembersInjector.injectPermissionRequestHandler(instance, permissionRequestHandler());
      BaseRoverActivity_MembersInjector.injectDeepLinkLauncher(instance, deepLinkLauncher());
      BaseRoverActivity_MembersInjector.injectNavigationPresenter(instance, navigationPresenter());
      BaseRoverActivity_MembersInjector.injectExperimentClient(instance, experimentClientProvider.get());
      BaseRoverActivity_MembersInjector.injectLoginHelper(instance, DaggerApplicationComponentV2.this.loginHelper());
      BaseRoverActivity_MembersInjector.injectSchedulers(instance, new RoverSchedulers());
      return instance;
    }

    /**
     * A new injector is built on every call. The second map is empty, so it resolves only bindings
     * keyed by class and none keyed by name.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }
  }
}
