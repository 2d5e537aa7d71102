/*
 * Fills a RoverApplication's dependencies from thirteen providers given at construction.
 * injectMembers resolves each provider in turn and passes the value to a static method that writes
 * one field. The daggerV1Factory field is the exception: it receives its provider itself, so no
 * DaggerV1Factory is built during injection. Each static inject method is public, so a caller can
 * set a single field without building the whole injector. afterInject runs only after every field
 * has been written, so that hook can read all of them.
 */
package com.eltatra.android;

import com.eltatra.android.config.Config;
import com.eltatra.android.gcm.BranchioHelper;
import com.eltatra.android.gcm.DeviceHelper;
import com.eltatra.android.gcm.RoverNotificationManager;
import com.eltatra.android.gcm.model.EventStreamHelper;
import com.eltatra.android.injection.AppWorkerFactory;
import com.eltatra.android.injection.DaggerV1Factory;
import com.eltatra.android.injection.RoverDataContainer;
import com.eltatra.android.storage.room.ActiveVisitDao;
import com.eltatra.android.ui.servicedelivery.ActiveVisitNotificationManager;
import com.eltatra.android.videocalls.TwilioNotifyManager;
import com.eltatra.android.videocalls.VideoCallManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Writes every injected field of RoverApplication, then runs its afterInject hook. Fields are
 * assigned directly, so they must stay visible from package com.eltatra.android.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RoverApplication_MembersInjector implements MembersInjector<RoverApplication> {
  // One provider per injected field. None is called until injectMembers runs, so creating this
  // injector builds none of the dependencies.
  private final Provider<EventStreamHelper> eventStreamHelperProvider;

  private final Provider<BranchioHelper> branchHelperProvider;

  private final Provider<Config> configProvider;

  private final Provider<AppWorkerFactory> workerFactoryProvider;

  private final Provider<DaggerV1Factory> daggerV1FactoryProvider;

  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<RoverDataContainer> roverDataContainerProvider;

  private final Provider<RoverNotificationManager> roverNotificationManagerProvider;

  private final Provider<DeviceHelper> deviceHelperProvider;

  private final Provider<VideoCallManager> videoCallManagerProvider;

  private final Provider<TwilioNotifyManager> twilioNotifyManagerProvider;

  private final Provider<ActiveVisitDao> activeVisitDaoProvider;

  // Its value goes to the field named notificationManager, not to roverNotificationManager; the
  // two fields have different types.
  private final Provider<ActiveVisitNotificationManager> notificationManagerProvider;

  // Only stores the providers and calls none of them, so constructing the injector has no effect
  // on the dependency graph.
  public RoverApplication_MembersInjector(Provider<EventStreamHelper> eventStreamHelperProvider,
      Provider<BranchioHelper> branchHelperProvider, Provider<Config> configProvider,
      Provider<AppWorkerFactory> workerFactoryProvider,
      Provider<DaggerV1Factory> daggerV1FactoryProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<RoverDataContainer> roverDataContainerProvider,
      Provider<RoverNotificationManager> roverNotificationManagerProvider,
      Provider<DeviceHelper> deviceHelperProvider, Provider<VideoCallManager> videoCallManagerProvider,
      Provider<TwilioNotifyManager> twilioNotifyManagerProvider,
      Provider<ActiveVisitDao> activeVisitDaoProvider,
      Provider<ActiveVisitNotificationManager> notificationManagerProvider) {
    this.eventStreamHelperProvider = eventStreamHelperProvider;
    this.branchHelperProvider = branchHelperProvider;
    this.configProvider = configProvider;
    this.workerFactoryProvider = workerFactoryProvider;
    this.daggerV1FactoryProvider = daggerV1FactoryProvider;
    this.androidInjectorProvider = androidInjectorProvider;
    this.roverDataContainerProvider = roverDataContainerProvider;
    this.roverNotificationManagerProvider = roverNotificationManagerProvider;
    this.deviceHelperProvider = deviceHelperProvider;
    this.videoCallManagerProvider = videoCallManagerProvider;
    this.twilioNotifyManagerProvider = twilioNotifyManagerProvider;
    this.activeVisitDaoProvider = activeVisitDaoProvider;
    this.notificationManagerProvider = notificationManagerProvider;
  }

  // Static entry point that does the same as the constructor, taking the same thirteen providers
  // in the same order.
  public static MembersInjector<RoverApplication> create(
      Provider<EventStreamHelper> eventStreamHelperProvider,
      Provider<BranchioHelper> branchHelperProvider, Provider<Config> configProvider,
      Provider<AppWorkerFactory> workerFactoryProvider,
      Provider<DaggerV1Factory> daggerV1FactoryProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<RoverDataContainer> roverDataContainerProvider,
      Provider<RoverNotificationManager> roverNotificationManagerProvider,
      Provider<DeviceHelper> deviceHelperProvider, Provider<VideoCallManager> videoCallManagerProvider,
      Provider<TwilioNotifyManager> twilioNotifyManagerProvider,
      Provider<ActiveVisitDao> activeVisitDaoProvider,
      Provider<ActiveVisitNotificationManager> notificationManagerProvider) {
    return new RoverApplication_MembersInjector(eventStreamHelperProvider, branchHelperProvider, configProvider, workerFactoryProvider, daggerV1FactoryProvider, androidInjectorProvider, roverDataContainerProvider, roverNotificationManagerProvider, deviceHelperProvider, videoCallManagerProvider, twilioNotifyManagerProvider, activeVisitDaoProvider, notificationManagerProvider);
  }

  // Writes the field with no null check, so a null from the provider is stored as it is.
  @InjectedFieldSignature("com.eltatra.android.RoverApplication.activeVisitDao")
  public static void injectActiveVisitDao(RoverApplication instance,
      ActiveVisitDao activeVisitDao) {
    instance.activeVisitDao = activeVisitDao;
  }

  // Calls the instance's own post-injection hook. It is kept as a separate step so injectMembers
  // can run it after the last field write.
  public static void injectAfterInject(RoverApplication instance) {
    instance.afterInject();
  }

  @InjectedFieldSignature("com.eltatra.android.RoverApplication.androidInjector")
  public static void injectAndroidInjector(RoverApplication instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }

  @InjectedFieldSignature("com.eltatra.android.RoverApplication.branchHelper")
  public static void injectBranchHelper(RoverApplication instance, BranchioHelper branchHelper) {
    instance.branchHelper = branchHelper;
  }

  @InjectedFieldSignature("com.eltatra.android.RoverApplication.config")
  public static void injectConfig(RoverApplication instance, Config config) {
    instance.config = config;
  }

  // Unlike the other setters, this one takes the Provider itself. RoverApplication's field
  // therefore holds a provider, and each later get call on it decides when a DaggerV1Factory is
  // produced.
  @InjectedFieldSignature("com.eltatra.android.RoverApplication.daggerV1Factory")
  public static void injectDaggerV1Factory(RoverApplication instance,
      Provider<DaggerV1Factory> daggerV1Factory) {
    instance.daggerV1Factory = daggerV1Factory;
  }

  @InjectedFieldSignature("com.eltatra.android.RoverApplication.deviceHelper")
  public static void injectDeviceHelper(RoverApplication instance, DeviceHelper deviceHelper) {
    instance.deviceHelper = deviceHelper;
  }

  @InjectedFieldSignature("com.eltatra.android.RoverApplication.eventStreamHelper")
  public static void injectEventStreamHelper(RoverApplication instance,
      EventStreamHelper eventStreamHelper) {
    instance.eventStreamHelper = eventStreamHelper;
  }

  @InjectedFieldSignature("com.eltatra.android.RoverApplication.notificationManager")
  public static void injectNotificationManager(RoverApplication instance,
      ActiveVisitNotificationManager notificationManager) {
    instance.notificationManager = notificationManager;
  }

  @InjectedFieldSignature("com.eltatra.android.RoverApplication.roverDataContainer")
  public static void injectRoverDataContainer(RoverApplication instance,
      RoverDataContainer roverDataContainer) {
    instance.roverDataContainer = roverDataContainer;
  }

  @InjectedFieldSignature("com.eltatra.android.RoverApplication.roverNotificationManager")
  public static void injectRoverNotificationManager(RoverApplication instance,
      RoverNotificationManager roverNotificationManager) {
    instance.roverNotificationManager = roverNotificationManager;
  }

  @InjectedFieldSignature("com.eltatra.android.RoverApplication.twilioNotifyManager")
  public static void injectTwilioNotifyManager(RoverApplication instance,
      TwilioNotifyManager twilioNotifyManager) {
    instance.twilioNotifyManager = twilioNotifyManager;
  }

  @InjectedFieldSignature("com.eltatra.android.RoverApplication.videoCallManager")
  public static void injectVideoCallManager(RoverApplication instance,
      VideoCallManager videoCallManager) {
    instance.videoCallManager = videoCallManager;
  }

  @InjectedFieldSignature("com.eltatra.android.RoverApplication.workerFactory")
  public static void injectWorkerFactory(RoverApplication instance,
      AppWorkerFactory workerFactory) {
    instance.workerFactory = workerFactory;
  }

  // Calls get on each provider once per injection, in the listed order, so any objects those
  // providers construct are created here in that order. If one get throws, the earlier fields are
  // already written, the later ones are left untouched, and afterInject does not run.
  @Override
  public void injectMembers(RoverApplication instance) {
    injectEventStreamHelper(instance, eventStreamHelperProvider.get());
    injectBranchHelper(instance, branchHelperProvider.get());
    injectConfig(instance, configProvider.get());
    injectWorkerFactory(instance, workerFactoryProvider.get());
    // Passes daggerV1FactoryProvider rather than its get() result, to match the Provider-typed
    // field.
    injectDaggerV1Factory(instance, daggerV1FactoryProvider);
    injectAndroidInjector(instance, androidInjectorProvider.get());
    injectRoverDataContainer(instance, roverDataContainerProvider.get());
    injectRoverNotificationManager(instance, roverNotificationManagerProvider.get());
    injectDeviceHelper(instance, deviceHelperProvider.get());
    injectVideoCallManager(instance, videoCallManagerProvider.get());
    injectTwilioNotifyManager(instance, twilioNotifyManagerProvider.get());
    injectActiveVisitDao(instance, activeVisitDaoProvider.get());
    injectNotificationManager(instance, notificationManagerProvider.get());
    // Must stay last: afterInject may rely on any field set above, and all of them are set by this
    // point.
    injectAfterInject(instance);
  }
}
